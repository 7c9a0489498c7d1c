package app.protocol2;

import app.codec.CryptoCore;

import packets.Packet;

public abstract class BaseBlock extends Packet {

    public byte[] data;
    public int mode;

    public BaseBlock(byte[] data, int typeCode, int modeCode) {
        super(typeCode);
        this.data = CryptoCore.copyOf(data);
        this.mode = modeCode;
    }

    /**
     * The no-argument and type-only constructors leave data null and mode 0.
     */
    public BaseBlock() {
    }

    public BaseBlock(int typeCode) {
        super(typeCode);
    }
}
