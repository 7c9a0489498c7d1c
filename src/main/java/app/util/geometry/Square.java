package app.util.geometry;

/**
 * A camera preview frame-rate range; width is its lower and height its upper bound. A range with
 * equal bounds is fixed ("square").
 */
public final class Square {
    public final int width;
    public final int height;

    public Square(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
