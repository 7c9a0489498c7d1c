package app.spec;

/**
 * The layout of a cryptogram kind as its decoders read it: length is the bit count of the
 * variable response field that OtpGenerator blanks at bit 236; normalWidth and extendedWidth are
 * the character counts of a transaction's text without and with an amount header. app.keys.KeyKind
 * is the same spec with the message length and payload size.
 */
public class AlgorithmSpec {
    public final int length;
    public final int normalWidth;
    public final int extendedWidth;

    public AlgorithmSpec(int length, int normalWidth, int extendedWidth) {
        this.length = length;
        this.normalWidth = normalWidth;
        this.extendedWidth = extendedWidth;
    }
}
