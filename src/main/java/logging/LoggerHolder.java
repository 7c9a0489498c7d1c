package logging;

import ui.Logger;

/**
 * The shared logger instance that callers read before logging (LoggerHolder.logger).
 */
public final class LoggerHolder {
    public static final Logger logger = new Logger();

    private LoggerHolder() {
    }
}
