package app.crypto2;

/**
 * The outcome of a cipher call: status 0 with the output, or a non-zero status (1: the cipher
 * failed) and no output.
 */
public final class CryptoResult {
    public final int status;
    public final byte[] output;

    public CryptoResult(int status, byte[] output) {
        this.status = status;
        this.output = output;
    }
}
