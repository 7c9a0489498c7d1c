/*
 * Holds the paints, path and gradient stops used to draw a shadow. fillPaint takes the strong
 * shadow color and clearPaint gets color 0, which has zero alpha. cornerPaint and edgePaint start
 * as dithered FILL paints. The static color arrays are created zero-filled, next to fixed stop
 * positions.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPaints {
    public static final int[] ambientColors;
    public static final float[] ambientPositions;

    public final Paint clearPaint;
    public final Paint cornerPaint;
    public final Paint edgePaint;

    public final Paint fillPaint;
    public final Path shadowPath;
    /**
     * Four color slots pair with the four spotPositions entries, the first two of which both sit
     * at 0.
     */
    public static final int[] spotColors = new int[4];
    public static final float[] spotPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    /**
     * All three colors start from -16777216, which is 0xFF000000 (opaque black), combined with 68,
     * 20 and 0 for the strong, medium and clear variants.
     */
    public final int shadowColorStrong = d0.ColorUtils.setAlphaComponent(-16777216, 68);
    public final int shadowColorMedium = d0.ColorUtils.setAlphaComponent(-16777216, 20);
    public final int shadowColorClear = d0.ColorUtils.setAlphaComponent(-16777216, 0);

    static {
        int[] colors = new int[3];
        ambientColors = colors;
        ambientPositions = new float[]{0.0f, 0.5f, 1.0f};
    }

    public ShadowPaints() {
        Path path = new Path();
        this.shadowPath = path;
        Paint paint = new Paint();
        this.clearPaint = paint;
        Paint paint2 = new Paint();
        this.fillPaint = paint2;
        int strongShadow = shadowColorStrong;
        paint2.setColor(strongShadow);
        paint.setColor(0);
        // 4 = Paint.DITHER_FLAG
        Paint cornerPaint = new Paint(4);
        cornerPaint.setStyle(Paint.Style.FILL);
        this.cornerPaint = cornerPaint;
        // The Paint copy constructor duplicates cornerPaint's flags and style, so later changes to
        // either paint do not affect the other.
        this.edgePaint = new Paint(cornerPaint);
    }
}
