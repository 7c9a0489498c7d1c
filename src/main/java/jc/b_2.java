/*
 * Unchecked NullPointerException subclass that only forwards its message.
 */
package jc;

public final class b_2 extends NullPointerException {
    public b_2(String str) {
        super(str);
    }
}
