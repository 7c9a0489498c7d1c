/*
 * a returns the Throwable held by an f_2, or null for any other object.
 */
package jc;

import java.io.Serializable;

public abstract class g_2 implements Serializable {
    public static final Throwable a(Object obj) {
        if (obj instanceof f_2) {
            return ((f_2) obj).b;
        }
        return null;
    }
}
