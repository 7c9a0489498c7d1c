package app.codec;

/**
 * Checked exception carrying only a numeric error code, with no message.
 */
public final class ProtocolException2 extends Exception {
    public final int errorCode;

    public ProtocolException2(int errorCode) {
        this.errorCode = errorCode;
    }
}
