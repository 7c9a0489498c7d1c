/*
 * RxJava mapping function with two behaviours chosen by the constructor. The shared INSTANCE and
 * the no-argument constructor give mode 0, which returns the given Single unchanged. The
 * constructor taking a context ignores it and gives mode 1, which passes a Retrofit Response to
 * HexValidator.fromResponse. Both modes reject a null argument through checkNotNullParameter.
 */
package app.push2;

import common.HexValidator;

import io.reactivex.rxjava3.core.Single;

import retrofit2.Response;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ResultMapper implements Function {

    public final int mode;

    public static final ResultMapper INSTANCE = new ResultMapper();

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
                final Single observable = (Single) responseObj;
                Intrinsics.checkNotNullParameter(observable, "it");
                yield observable;
            }
            default -> {
                final Response response = (Response) responseObj;
                Intrinsics.checkNotNullParameter(response, "it");
                yield HexValidator.fromResponse(response);
            }
        };
    }
}
