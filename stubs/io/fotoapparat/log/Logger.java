/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat, not served): its logger.
 */
package io.fotoapparat.log;

public interface Logger {

    void log(String message);

    /** Logs the name of the calling method. */
    default void recordMethod() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        log(trace.length > 1 ? trace[1].getMethodName() : "");
    }
}
