package app.encoding;

/**
 * A value could not be encoded or derived (key derivation, cryptogram fields). The SDK's
 * CryptoException is one.
 */
public class EncodingException extends decoding.DecodeException {
    public EncodingException() {
    }

    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(Throwable cause) {
        super(cause);
    }
}
