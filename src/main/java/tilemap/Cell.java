package tilemap;

/**
 * One tile of the TileMap grid: its area, its inner sampling area, its colour histograms and its
 * per-channel thresholds (thresholds).
 */
public final class Cell {
    public short x;
    public short y;
    public short width;
    public short height;
    public short innerX;
    public short innerY;
    public short innerWidth;
    public short innerHeight;
    /** Three 256-bin channel histograms. */
    public int[][] histograms;
    /** Red, green and blue thresholds. */
    public short[] thresholds;
}
