/*
 * Single marker instance that h compares against to detect a value not yet computed.
 */
package jc;

public final class j_2 {
    public static final j_2 a = new j_2();
}
