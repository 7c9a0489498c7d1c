package frame;

/**
 * One camera frame handed to the decoder: NV21 bytes and the frame size. The bytes are dropped
 * after decoding.
 */
public final class FrameData {
    public byte[] data;
    public final int width;
    public final int height;
    /** The scan screen's names for width and height (ScanResultHandler.apply). */
    public final int offset;
    public final int length;

    public FrameData(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.offset = width;
        this.length = height;
    }
}
