/*
 * Checked exception for configuration failures; the no-argument form still carries a cause.
 */
package config;

public final class ConfigException extends Exception {
    public ConfigException() {
        // A fresh Throwable makes getCause non-null.
        super(new Throwable());
    }

    public ConfigException(Throwable cause) {
        super(cause);
    }
}
