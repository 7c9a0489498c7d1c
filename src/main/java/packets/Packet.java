package packets;

/**
 * Base of the protocol blocks: the result code of the step that produced the block (0 = success).
 * A block made without a code is the default block of a step that failed unexpectedly: GENERIC_ERROR.
 */
public abstract class Packet {
    /** The code of a step that failed unexpectedly (no specific error code). */
    public static final int GENERIC_ERROR = -4000;

    public int code;

    public Packet() {
        this.code = GENERIC_ERROR;
    }

    public Packet(int code) {
        this.code = code;
    }
}
