package tilemap;

/**
 * A row-major float matrix. get and set take the column first, then the row.
 */
public final class FloatMatrix {
    public final float[] data;
    public final short rows;
    public final short columns;

    public FloatMatrix(float[] data, short rows, short columns) {
        this.data = data;
        this.rows = rows;
        this.columns = columns;
    }

    public float get(short column, short row) {
        return data[row * columns + column];
    }

    public void set(float value, short column, short row) {
        data[row * columns + column] = value;
    }
}
