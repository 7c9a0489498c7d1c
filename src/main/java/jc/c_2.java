/*
 * Comparable version value held as one packed int. A shared instance is kept in x, and toString
 * gives the matching dotted form.
 */
package jc;

public final class c_2 implements Comparable {
    public static final c_2 x = new c_2();
    public final int b;

    public c_2() {
        // Version 2.0.21 packed as major << 16 | minor << 8 | patch
        b = 131093;
    }

    @Override
    public final int compareTo(Object obj) {
        c_2 other = (c_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
        // Ordering uses the difference of the packed values. For example, against 2.1.0 packed as
        // 131328, this returns 131093 - 131328 = -235, so this instance sorts first.
        return b - other.b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        c_2 other;
        if (obj instanceof c_2) {
            other = (c_2) obj;
        } else {
            other = null;
        }
        if (other == null) {
            return false;
        }
        // Equality and hashCode both use only b, so they agree with compareTo returning zero.
        return b == other.b;
    }

    @Override
    public final int hashCode() {
        return b;
    }

    @Override
    public final String toString() {
        return "2.0.21";
    }
}
