package tilemap;

/**
 * A traced region: the direction of each boundary step (cells), the boundary points (corners),
 * the turn sequence and its segments.
 */
public final class DetectionResult {
    public final int kind;
    public final boolean closed;
    public short[] cells;
    public CornerSet corners;
    public ShortList turns;
    public SegmentSet segments;

    public DetectionResult(int kind, boolean closed) {
        this.kind = kind;
        this.closed = closed;
    }
}
