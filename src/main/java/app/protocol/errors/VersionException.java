/*
 * Checked exception with a fixed message saying the version did not match.
 */
package app.protocol.errors;

public final class VersionException extends Exception {
    public VersionException() {
        super("Incorrect Version: Are you using the right application?");
    }
}
