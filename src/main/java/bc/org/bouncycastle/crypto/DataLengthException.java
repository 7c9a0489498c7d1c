/*
 * Unchecked exception that carries only a message string, so callers need not declare it.
 */
package bc.org.bouncycastle.crypto;

public class DataLengthException
        extends RuntimeException {
    /**
     * base constructor.
     *
     */
    public DataLengthException(String message) {
        super(message);
    }

}
