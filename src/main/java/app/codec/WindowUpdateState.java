/*
 * Holds a window update's type, increment and attached byte data.
 */
package app.codec;

public final class WindowUpdateState {
    public byte type;
    public int increment;
    public byte[] data;
}
