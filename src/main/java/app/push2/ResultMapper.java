package app.push2;

import common.HexValidator;

import app.reactive.Observable;

import http.HttpResponseWrapper;

import functions.Listener;

import intrinsics.Intrinsics;

public final class ResultMapper implements Listener {

    public final int mode;

    /**
     * The shared instance uses mode 0, which returns the Observable unchanged.
     */
    public static final ResultMapper INSTANCE = new ResultMapper();

    /**
     * Selects mode 1, which converts HTTP responses through HexValidator.fromResponse.
     */
    public ResultMapper(PushRegistrationContext session) {
        this.mode = 1;
    }

    public ResultMapper() {
        this.mode = 0;
    }

    @Override
    public final Object apply(Object responseObj) {
        return switch (mode) {
            case 0 -> {
                final Observable observable = (Observable) responseObj;
                Intrinsics.checkNotNullParameter(observable, "it");
                yield observable;
            }
            // Every mode other than 0 expects an HttpResponseWrapper; any other object fails the
            // cast.
            default -> {
                final HttpResponseWrapper response = (HttpResponseWrapper) responseObj;
                Intrinsics.checkNotNullParameter(response, "it");
                yield HexValidator.fromResponse(response);
            }
        };
    }
}
