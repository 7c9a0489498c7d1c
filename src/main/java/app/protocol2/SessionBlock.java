package app.protocol2;

import app.model2.TransactionRecord;

import packets.Packet;

public final class SessionBlock extends Packet {
    /**
     * Null until assigned, because the constructors set only the type code.
     */
    public TransactionRecord session;

    public SessionBlock() {
    }

    public SessionBlock(int typeCode) {
        super(typeCode);
    }
}
