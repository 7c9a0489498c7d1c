/*
 * Checked exception for crypto failures, made with or without a message; getCause is overridden to
 * return its own cause field.
 */
package bc.org.bouncycastle.crypto;

public class CryptoException
        extends Exception {
    private Throwable cause;

    public CryptoException() {
        super();
    }

    public CryptoException(String message) {
        super(message);
    }

    @Override
    public Throwable getCause() {
        return cause;
    }
}
