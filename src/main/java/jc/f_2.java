/*
 * Wraps a non-null Throwable as a failure value, which g_2.a reads back out.
 */
package jc;

import java.io.Serializable;

public final class f_2 implements Serializable {
    public final Throwable b;

    public f_2(Throwable exception) {
        // Rejecting null here lets hashCode call b.hashCode without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "exception");
        b = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof f_2) {
            Throwable other = ((f_2) obj).b;
            // Throwable does not override equals, so two failures are equal only when they wrap
            // the same exception object.
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.b, other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return b.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + b + ")";
    }
}
