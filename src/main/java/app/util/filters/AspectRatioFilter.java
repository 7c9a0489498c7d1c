/*
 * Predicate over Dimensions that answers whether width divided by height lies within the tolerance
 * of the target ratio.
 */
package app.util.filters;

import app.util.geometry.Dimensions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AspectRatioFilter extends Lambda implements Function1 {
    public final double tolerance;
    public final float target;

    public AspectRatioFilter(double d, float f) {
        super(1);
        this.tolerance = d;
        this.target = f;
    }

    @Override
    public final Object invoke(Object obj) {
        float f;
        Dimensions dimensions = (Dimensions) obj;
        Intrinsics.checkParameterIsNotNull(dimensions, "it");
        int width = dimensions.width;
        // A zero side gives no ratio, so the comparison below fails
        if (width == 0 || dimensions.height == 0) {
            f = Float.NaN;
        } else {
            // The width is cast to float before dividing, so the result keeps its fraction. For
            // example, 1920x1080 gives about 1.778, which passes for target 1.777 with tolerance
            // 0.01, while 1080x1920 gives 0.5625 and fails.
            f = ((float) width) / dimensions.height;
        }
        // The bound is inclusive, so a difference exactly equal to the tolerance still passes.
        return Boolean.valueOf(Math.abs(this.target - f) <= this.tolerance);
    }
}
