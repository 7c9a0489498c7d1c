/*
 * One Function1 class whose selector picks one of four behaviours, each exposed as a shared
 * instance. Two behaviours are predicates testing whether a Square has equal sides. The other two
 * reduce an Iterable to its largest element, one by SquareComparator and one by width times
 * height. Both reducers return null for an empty Iterable, and every selector above 2 takes the
 * area path.
 */
package app.util.filters;

import app.util.comparators.SquareComparator;
import app.util.geometry.Dimensions;
import app.util.geometry.Square;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShapeFilter extends Lambda implements Function1 {
    public static final ShapeFilter IS_SQUARE = new ShapeFilter(1, 0);
    public static final ShapeFilter IS_NOT_SQUARE = new ShapeFilter(1, 1);
    public static final ShapeFilter LARGEST_ITEM = new ShapeFilter(1, 2);
    public static final ShapeFilter LARGEST_AREA = new ShapeFilter(1, 3);
    /**
     * Fixed at construction and read by the switch in invoke on every call.
     */
    public final int selector;

    public ShapeFilter(int arity, int selector) {
        super(arity);
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        switch (this.selector) {
            case 0:
                Square square = (Square) obj;
                Intrinsics.checkParameterIsNotNull(square, "it");
                // Sides are compared as exact integers, so 100x100 counts as square and 100x101
                // does not.
                if (square.height == square.width) {
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 1:
                Square square2 = (Square) obj;
                Intrinsics.checkParameterIsNotNull(square2, "it");
                // This is the exact negation of selector 0, so each Square passes exactly one of
                // the two filters.
                if (!(square2.height == square2.width)) {
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 2:
                Iterable iterable = (Iterable) obj;
                Intrinsics.checkParameterIsNotNull(iterable, "receiver$0");
                Iterator it = iterable.iterator();
                if (!it.hasNext()) {
                    return null;
                }
                // Keep the greatest element according to the comparator
                Object next = it.next();
                while (it.hasNext()) {
                    Object next2 = it.next();
                    // Only a strictly greater element replaces the current one, so among elements
                    // that compare equal, the first in iteration order is kept.
                    if (SquareComparator.INSTANCE.compare(next, next2) < 0) {
                        next = next2;
                    }
                }
                // The result is cast to Square, so the Iterable must hold Squares.
                return (Square) next;
            default:
                Iterable iterable2 = (Iterable) obj;
                Intrinsics.checkParameterIsNotNull(iterable2, "receiver$0");
                Iterator it2 = iterable2.iterator();
                if (!it2.hasNext()) {
                    return null;
                }
                // Keep the element with the largest width * height
                Object next3 = it2.next();
                Dimensions dimensions = (Dimensions) next3;
                int maxArea = dimensions.width * dimensions.height;
                while (it2.hasNext()) {
                    Object next4 = it2.next();
                    Dimensions dimensions2 = (Dimensions) next4;
                    int area = dimensions2.width * dimensions2.height;
                    // The strict comparison keeps the first of equal areas. For 3x4, 2x6 and 5x5
                    // the areas are 12, 12 and 25, so 5x5 is returned; without 5x5, 3x4 would win
                    // over 2x6.
                    if (maxArea < area) {
                        next3 = next4;
                        maxArea = area;
                    }
                }
                return (Dimensions) next3;
        }
    }
}
