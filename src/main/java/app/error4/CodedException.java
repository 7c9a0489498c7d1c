/*
 * Checked exception that carries an integer error code along with the exception that caused it.
 */
package app.error4;

public final class CodedException extends Exception {
    public final int errorCode;

    public CodedException(int errorCode, Exception cause) {

        super(cause);
        this.errorCode = errorCode;
    }
}
