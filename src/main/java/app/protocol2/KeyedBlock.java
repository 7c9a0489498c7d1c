package app.protocol2;

import app.codec.CryptoCore;

/**
 * Only the four-argument constructor sets key. Its order (typeCode, modeCode, data, key) differs
 * from the three-argument form.
 */
public class KeyedBlock extends BaseBlock {

    public byte[] key;
    /** The challenge of the response that follows (the block's data: the keys of the first activation cryptogram). */
    public byte[] challenge;

    public KeyedBlock(int typeCode, int modeCode, byte[] data, byte[] key) {
        super(data, typeCode, modeCode);
        this.key = CryptoCore.copyOf(key);
    }

    public KeyedBlock() {
    }

    public KeyedBlock(int typeCode) {
        super(typeCode);
    }

    public KeyedBlock(byte[] data, int typeCode, int modeCode) {
        super(data, typeCode, modeCode);
        this.challenge = CryptoCore.copyOf(data);
    }
}
