package app.protocol2;

import packets.Packet;

public final class HeaderBlock extends Packet {
    /**
     * Stays 0 until assigned, because no constructor sets it.
     */
    public byte flags;

    public HeaderBlock() {
    }

    public HeaderBlock(int typeCode) {
        super(typeCode);
    }
}
