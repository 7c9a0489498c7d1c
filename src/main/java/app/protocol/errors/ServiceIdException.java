/*
 * Checked exception with a fixed message saying the service identifier did not match.
 */
package app.protocol.errors;

public final class ServiceIdException extends Exception {
    public ServiceIdException() {
        super("Incorrect ServiceId: Are you using the right service?");
    }
}
