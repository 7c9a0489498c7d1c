package tilemap;

import app.util.BaseProcessor;

/**
 * Maps points of the unit square onto an image quadrilateral with a 3x3 homography held in target
 * (rows a b c / d e f / g h 1): x = (a u + b v + c) / (g u + h v + 1), y likewise with d e f.
 * Built from four corners, unit (0,0), (1,0), (1,1), (0,1) go to corners 0, 1, 2, 3.
 */
public final class PerspectiveTransform {
    public Object target;
    public final boolean oriented;

    /** An empty transform; the caller sets target. */
    public PerspectiveTransform(int flags) {
        this.oriented = true;
    }

    public PerspectiveTransform(CornerSet corners, boolean oriented) {
        this.oriented = oriented;
        float x0 = corners.xs[0], x1 = corners.xs[1], x2 = corners.xs[2], x3 = corners.xs[3];
        float y0 = corners.ys[0], y1 = corners.ys[1], y2 = corners.ys[2], y3 = corners.ys[3];
        float sx = x0 - x1 + x2 - x3;
        float sy = y0 - y1 + y2 - y3;
        float g = 0;
        float h = 0;
        if (sx != 0 || sy != 0) {
            float dx1 = x1 - x2, dx2 = x3 - x2, dy1 = y1 - y2, dy2 = y3 - y2;
            float den = dx1 * dy2 - dx2 * dy1;
            g = (sx * dy2 - dx2 * sy) / den;
            h = (dx1 * sy - sx * dy1) / den;
        }
        target = new FloatMatrix(new float[] {
                x1 - x0 + g * x1, x3 - x0 + h * x3, x0,
                y1 - y0 + g * y1, y3 - y0 + h * y3, y0,
                g, h, 1 }, (short) 3, (short) 3);
    }

    public CornerSet transformPoints(float[] us, float[] vs) {
        float[] m = ((FloatMatrix) target).data;
        CornerSet points = new CornerSet(us.length);
        for (int i = 0; i < us.length; i++) {
            float w = m[6] * us[i] + m[7] * vs[i] + m[8];
            points.set(BaseProcessor.roundToShort((m[0] * us[i] + m[1] * vs[i] + m[2]) / w),
                    BaseProcessor.roundToShort((m[3] * us[i] + m[4] * vs[i] + m[5]) / w), i);
        }
        return points;
    }
}
