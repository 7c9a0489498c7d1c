/*
 * Shared, stateless error consumer exposed as INSTANCE. It requires a non-null Throwable, then
 * calls the static Logger.logError with an empty argument array.
 */
package app.galvelin;

import ui.Logger;

import logging.LoggerHolder;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

public final class LogErrorConsumer implements Consumer {
    public static final LogErrorConsumer INSTANCE;

    static {
        LogErrorConsumer logErrorConsumer;
        INSTANCE = logErrorConsumer = new LogErrorConsumer();
    }

    @Override
    public final void accept(Object object) {
        Intrinsics.checkNotNullParameter((Object)((Throwable)object), (String)"it");
        Logger logger = LoggerHolder.logger;
        Object[] objectArray = new Object[]{};
        // Throws NullPointerException if LoggerHolder.logger is null, even though logError itself
        // is static.
        logger.getClass();
        Logger.logError(objectArray);
    }
}
