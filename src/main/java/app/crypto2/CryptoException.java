package app.crypto2;

public final class CryptoException extends Exception {
    public final int errorCode;

    public CryptoException(int errorCode) {
        this.errorCode = errorCode;
    }

    public CryptoException(int errorCode, Exception cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
