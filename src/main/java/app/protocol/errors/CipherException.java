/*
 * Checked exception that only passes the message its caller supplies to Exception.
 */
package app.protocol.errors;

public final class CipherException extends Exception {
    public CipherException(String str) {
        super(str);
    }
}
