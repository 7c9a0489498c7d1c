package tilemap;

/**
 * Points with short coordinates, held as two parallel arrays.
 */
public final class CornerSet {
    public short[] xs;
    public short[] ys;

    public CornerSet(int count) {
        this(new short[count], 0, new short[count]);
    }

    public CornerSet(short[] xs, int flags, short[] ys) {
        this.xs = xs;
        this.ys = ys;
    }

    public void set(short x, short y, int index) {
        xs[index] = x;
        ys[index] = y;
    }
}
