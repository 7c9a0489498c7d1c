/*
 * Builds a notification endpoint URL when called. The base URL registered under urlIndex gets
 * /cronto/notification appended in mode 0 and /vasco/notification in any other mode. A missing
 * entry throws IllegalArgumentException rather than producing a URL with a null base.
 */
package app.push2;

import app.endpoints.EndpointRegistry;

import java.util.concurrent.Callable;

public final class NotificationUrlProvider implements Callable {

    public final int urlIndex;
    public final int mode;

    public NotificationUrlProvider(int urlIndex, int mode) {
        this.mode = mode;
        this.urlIndex = urlIndex;
    }

    @Override
    public final Object call() {
        return switch (mode) {
            case 0 -> {
                final String url = (String) EndpointRegistry.endpointsById.get(urlIndex);
                if (url == null)
                    throw new IllegalArgumentException("Incorrect notification urlIndex");
                yield url + "/cronto/notification";
            }
            default -> {
                final String url2 = (String) EndpointRegistry.endpointsById.get(urlIndex);
                if (url2 == null)
                    throw new IllegalArgumentException("Incorrect notification urlIndex");
                yield url2 + "/vasco/notification";
            }
        };
    }
}
