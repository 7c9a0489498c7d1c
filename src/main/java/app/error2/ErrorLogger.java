package app.error2;

import functions.Listener;

import kotlin.jvm.internal.Intrinsics;

import ui.Logger;

/**
 * Error listener; a value that is not a Throwable fails the cast with ClassCastException.
 */
public final class ErrorLogger implements Listener {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Object value) {
        Throwable throwable = (Throwable) value;
        Intrinsics.checkNotNullParameter(throwable, "it");
        Logger.log(new Object[0]);
    }
}
