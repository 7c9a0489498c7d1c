package decoding;

/**
 * A secret could not be decoded or derived (the push registration catches it around the KMDENC
 * derivation). app.encoding.EncodingException, which key derivation throws, is one.
 */
public class DecodeException extends Exception {
    public DecodeException() {
    }

    public DecodeException(String message) {
        super(message);
    }

    public DecodeException(Throwable cause) {
        super(cause);
    }
}
