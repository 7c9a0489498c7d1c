/*
 * Holds a ping's status byte and whether it was acknowledged.
 */
package app.codec;

public final class PingState {
    public byte status;
    public boolean acknowledged;
}
