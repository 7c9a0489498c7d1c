/*
 * Checked exception that only passes the message its caller supplies to Exception.
 */
package app.protocol.errors;

public final class CryptogramException extends Exception {
    public CryptogramException(String str) {
        super(str);
    }
}
