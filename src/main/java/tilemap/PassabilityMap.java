package tilemap;

/**
 * A width x height grid of pixels that are either passable (allowed) or not.
 */
public abstract class PassabilityMap {

    public PassabilityMap(short width, short height) {
    }

    public abstract float getPassability(short x, short y);

    public abstract short getWidth();

    public abstract short getHeight();

    public boolean isInBounds(short x, short y) {
        return x >= 0 && y >= 0 && x < getWidth() && y < getHeight();
    }
}
