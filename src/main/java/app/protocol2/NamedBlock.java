package app.protocol2;

/**
 * No constructor sets name or key, so both stay null until assigned.
 */
public final class NamedBlock extends KeyedBlock {

    public String name;

    public NamedBlock() {
    }

    public NamedBlock(int typeCode) {
        super(typeCode);
    }

    public NamedBlock(byte[] data, int typeCode, int modeCode) {
        super(data, typeCode, modeCode);
    }
}
