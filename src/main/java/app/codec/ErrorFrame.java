/*
 * Packet carrying an error frame's raw bytes as a serializable payload, with the type passed to
 * Packet.
 */
package app.codec;

import java.io.Serializable;

import packets.Packet;

public final class ErrorFrame extends Packet {
    public Serializable payload;

    public ErrorFrame() {
    }

    public ErrorFrame(byte[] bytes, int type) {
        super(type);
        this.payload = bytes;
    }

    public ErrorFrame(int type) {
        super(type);
    }
}
