package app.protocol2;

public final class LabeledBlock extends BaseBlock {
    public String label;

    /**
     * Argument order here is type, mode, label, data. The three-argument form takes data first.
     */
    public LabeledBlock(int typeCode, int modeCode, String label, byte[] data) {
        super(data, typeCode, modeCode);
        this.label = label;
    }

    public LabeledBlock() {
    }

    public LabeledBlock(int typeCode) {
        super(typeCode);
    }

    public LabeledBlock(byte[] data, int typeCode, int modeCode) {
        super(data, typeCode, modeCode);
    }

    // The session payload a challenge response leaves for the next step (CryptoCore.buildResponse).
    public byte[] sessionKey;
}
