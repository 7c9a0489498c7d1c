/*
 * Singleton RxJava consumer that treats each value as a Throwable and passes it to Logger.log; a
 * null value fails the parameter check.
 */
package app.error2;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import ui.Logger;

public final class ErrorLogger implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Object value) {
        Throwable throwable = (Throwable) value;
        Intrinsics.checkNotNullParameter(throwable, "it");
        Logger.log(throwable);
    }
}
