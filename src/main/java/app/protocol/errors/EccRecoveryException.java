/*
 * Checked exception with a fixed message saying that error correction could not recover.
 */
package app.protocol.errors;

public final class EccRecoveryException extends Exception {
    public EccRecoveryException() {
        super("The Error Correction module failed to recover from errors.");
    }
}
