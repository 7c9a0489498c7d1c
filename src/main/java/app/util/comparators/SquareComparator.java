package app.util.comparators;

import java.util.Comparator;

import app.util.geometry.Square;

/**
 * Orders frame-rate ranges by their upper bound, then by their lower bound.
 */
public final class SquareComparator implements Comparator<Object> {
    public static final SquareComparator INSTANCE = new SquareComparator();

    @Override
    public int compare(Object first, Object second) {
        Square a = (Square) first;
        Square b = (Square) second;
        int byUpper = Integer.compare(a.height, b.height);
        return byUpper != 0 ? byUpper : Integer.compare(a.width, b.width);
    }
}
