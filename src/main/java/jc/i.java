/*
 * Unchecked ClassCastException subclass that only passes its message to the superclass.
 */
package jc;

public final class i extends ClassCastException {
    public i(String str) {
        super(str);
    }
}
