/*
 * Immutable pair of two nullable values, with equality and hashing by both parts and a text form
 * of "(b, x)".
 */
package jc;

import java.io.Serializable;

public final class e implements Serializable {
    public final Object b;
    public final Object x;

    public e(Object b, Object x) {
        this.b = b;
        this.x = x;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof e)) {
            return false;
        }
        e other = (e) obj;
        // areEqual treats two nulls as equal and otherwise calls equals on the first argument.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(b, other.b)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(x, other.x)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object b = this.b;
        // A null part hashes as 0. So (null, null) hashes to 0, and (a, null) hashes to
        // a.hashCode() * 31.
        int result = (b == null ? 0 : b.hashCode()) * 31;
        Object x = this.x;
        return result + (x != null ? x.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + b + ", " + x + ")";
    }
}
