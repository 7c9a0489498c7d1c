package tilemap;

public final class ShortPoint {
    public short x;
    public short y;

    public ShortPoint(short x, short y) {
        this.x = x;
        this.y = y;
    }
}
