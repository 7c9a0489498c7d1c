package packets;

/**
 * Base of the protocol blocks: the result code of the step that produced the block (0 = success).
 */
public abstract class Packet {
    public int code;

    public Packet() {
    }

    public Packet(int code) {
        this.code = code;
    }
}
