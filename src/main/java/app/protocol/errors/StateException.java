/*
 * Checked exception that only passes the message its caller supplies to Exception.
 */
package app.protocol.errors;

public final class StateException extends Exception {
    public StateException(String str) {
        super(str);
    }
}
