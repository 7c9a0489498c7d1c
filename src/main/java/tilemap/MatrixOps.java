package tilemap;

/**
 * Array arithmetic for the region finder.
 */
public final class MatrixOps {

    private MatrixOps() {
    }

    /** The sum of the values; callers divide by the count themselves. */
    public static float mean(short[] values) {
        float sum = 0;
        for (short value : values) {
            sum += value;
        }
        return sum;
    }

    public static float sum(float[] values) {
        float sum = 0;
        for (float value : values) {
            sum += value;
        }
        return sum;
    }

    public static float[] cube(float[] values) {
        float[] result = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i] * values[i] * values[i];
        }
        return result;
    }

    public static float[] offsetBy(short[] values, float offset) {
        float[] result = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i] + offset;
        }
        return result;
    }

    /** Determinant of a 2x2 matrix. */
    public static float determinant(FloatMatrix matrix) {
        float[] d = matrix.data;
        return d[0] * d[3] - d[1] * d[2];
    }
}
