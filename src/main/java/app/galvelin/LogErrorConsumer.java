package app.galvelin;

import ui.Logger;

import vf.LoggerHolder;

import wc.Intrinsics;

public final class LogErrorConsumer implements qb.b_2 {
    /**
     * A single shared instance; the class holds no state.
     */
    public static final LogErrorConsumer INSTANCE;

    static {
        LogErrorConsumer logErrorConsumer;
        INSTANCE = logErrorConsumer = new LogErrorConsumer();
    }

    @Override
    public final void accept(Object object) {
        Intrinsics.f((Object)((Throwable)object), (String)"it");
        Logger logger = LoggerHolder.logger;
        Object[] objectArray = new Object[]{};
        logger.getClass();
        // Only an empty argument array is logged; the Throwable itself is not passed on.
        Logger.logError(objectArray);
    }
}
