package pixels;

import app.keys.AccountRecords;
import app.repository.AppRepository;

/**
 * The SDK's cancel of its in-progress activation (DualModeReset, on the main thread): the account
 * store drops the started activation and the SDK state is loaded again from the stored activations.
 */
public final class PixelSource {
    private PixelSource() {
    }

    public static void clearPixels() {
        AccountRecords.s().m(null);
        if (AppRepository.manager != null) {
            AppRepository.loadState(AppRepository.manager);
        }
    }
}
