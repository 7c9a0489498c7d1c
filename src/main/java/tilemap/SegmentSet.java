package tilemap;

/**
 * Runs of turns along a traced boundary: the turn sum, length and start index of each run.
 */
public final class SegmentSet {
    public ShortList sums;
    public ShortList counts;
    public ShortList starts;
}
