package app.util.geometry;

/**
 * A width and height in pixels (a camera preview or picture size).
 */
public final class Dimensions {
    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Dimensions && ((Dimensions) o).width == width && ((Dimensions) o).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return "Dimensions(width=" + width + ", height=" + height + ")";
    }
}
