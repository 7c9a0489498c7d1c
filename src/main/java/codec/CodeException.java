package codec;

/**
 * Thrown when a code string or a token's text cannot be encoded or parsed.
 */
public class CodeException extends Exception {
    public CodeException(Throwable cause) {
        super(cause);
    }
}
