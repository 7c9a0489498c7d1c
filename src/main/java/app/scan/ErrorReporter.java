/*
 * Shared camera-error callback: it rejects a null exception, then writes an error entry through
 * the app-wide Logger with an empty argument list.
 */
package app.scan;

import io.fotoapparat.exception.camera.CameraException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import ui.Logger;

import logging.LoggerHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorReporter extends Lambda implements Function1 {

    /**
     * Single shared instance, built once in the static initializer with arity 1, so callers need
     * no new object.
     */
    public final static ErrorReporter INSTANCE;

    static {
        INSTANCE = new ErrorReporter(1);
    }

    public ErrorReporter(final int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(final Object o) {
        final CameraException it = (CameraException) o;
        Intrinsics.checkNotNullParameter(it, "it");
        final Logger logger = LoggerHolder.logger;
        final Object[] empty_ARRAY = new Object[0];
        logger.getClass();
        Logger.logError(empty_ARRAY);
        return Unit.INSTANCE;
    }
}
