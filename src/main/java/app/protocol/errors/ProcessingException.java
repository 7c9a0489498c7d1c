/*
 * Checked exception that only passes the message its caller supplies to Exception.
 */
package app.protocol.errors;

public final class ProcessingException extends Exception {
    public ProcessingException(String str) {
        super(str);
    }
}
