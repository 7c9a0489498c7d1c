package app.keys;

import app.spec.AlgorithmSpec;

/**
 * A kind of cryptogram: the bit length of its message and the size of its encrypted payload
 * (keyMode: the payload bits from bit 236, after the 44-bit header, the 64-bit MAC and the 128-bit
 * IV). As an AlgorithmSpec, its response field is the payload and its text holds 16-bit groups of
 * three characters after the 12-bit (no amount) or 44-bit (amount) transaction header.
 */
public final class KeyKind extends AlgorithmSpec {
    public final int messageLength;
    public final int keyMode;

    public KeyKind(int messageLength, int keyMode) {
        super(keyMode, (keyMode - 12) / 16 * 3, (keyMode - 44) / 16 * 3);
        this.messageLength = messageLength;
        this.keyMode = keyMode;
    }
}
