/*
 * Thread-safe lazy holder. a() runs the initializer at most once while holding the lock on C,
 * stores the result in x and then drops the initializer. Until then, x holds the j_2.a marker.
 * isInitialized and toString test that marker without forcing the computation, and getValue just
 * calls a().
 */
package jc;

import java.io.Serializable;

public final class h implements kotlin.Lazy, Serializable {
    public kotlin.jvm.functions.Function0 b;
    /**
     * Volatile, so the first read in a(), done without the lock, sees a value stored by another
     * thread.
     */
    public volatile Object x;
    public final Object C;

    public h(kotlin.jvm.functions.Function0 initializer) {
        b = initializer;
        x = j_2.a;
        C = this;
    }

    public final Object a() {
        Object current = this.x;
        j_2 uninitialized = j_2.a;
        if (current != uninitialized) {
            return current;
        }
        // Checked again under the lock so the initializer runs only once
        Object value;
        synchronized (C) {
            value = this.x;
            if (value == uninitialized) {
                kotlin.jvm.functions.Function0 initializer = this.b;
                kotlin.jvm.internal.Intrinsics.checkNotNull(initializer);
                // If invoke throws, x keeps the marker and b is kept, so the next call runs the
                // initializer again.
                value = initializer.invoke();
                this.x = value;
                // Dropping the initializer releases whatever it captured once the value is stored.
                this.b = null;
            }
        }
        return value;
    }

    @Override
    public final Object getValue() {
        return a();
    }

    @Override
    public final boolean isInitialized() {
        return x != j_2.a;
    }

    @Override
    public final String toString() {
        if (x != j_2.a) {
            return String.valueOf(a());
        }
        return "Lazy value not initialized yet.";
    }
}
