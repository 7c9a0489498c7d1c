package jc;

import java.io.Serializable;

/**
 * Computes a value on first access and caches it.
 */
public final class h implements Serializable {
    public wc.j_2 b;
    /**
     * Volatile so the unlocked first read sees a value published by another thread.
     */
    public volatile Object x;
    public final Object C;

    public h(vc.a_2 initializer) {
        b = (wc.j_2) initializer;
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
                wc.j_2 initializer = this.b;
                wc.i.c(initializer);
                // If the initializer throws, x stays unset and b is kept, so the next call
                // retries.
                value = ((vc.a_2) initializer).a();
                this.x = value;
                // Released after success, so the initializer is not held once the value exists.
                this.b = null;
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        // Reads the value only if it is already set and never triggers initialization.
        if (x != j_2.a) {
            return String.valueOf(a());
        }
        return "Lazy value not initialized yet.";
    }
}
