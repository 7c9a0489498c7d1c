package app.codec;

/**
 * Checked exception carrying only a numeric error code, with no message.
 */
public final class ProtocolException2 extends Exception {
    public final int errorCode;
    // The same code under the name util.CommonUtils reads.
    public final int errorNumber;

    public ProtocolException2(int errorCode) {
        this.errorCode = errorCode;
        this.errorNumber = errorCode;
    }
}
