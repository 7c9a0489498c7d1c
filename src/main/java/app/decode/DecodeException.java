package app.decode;

/**
 * A scanned image or payload could not be decoded.
 */
public class DecodeException extends Exception {

    public DecodeException(String message) {
        super(message);
    }
}
