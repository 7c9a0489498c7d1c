/*
 * Checked exception with a fixed message saying that the error detection step failed.
 */
package app.protocol.errors;

public final class ErrorDetectionException extends Exception {
    public ErrorDetectionException() {
        super("The Error Detection Module failed during execution.");
    }
}
