/*
 * Immutable packet that pairs a DualResult with a header string array and a size, alongside the
 * type given to Packet.
 */
package app.codec;

import packets.Packet;

import session.DualResult;

public final class HeaderBlock extends Packet {
    public final DualResult result;
    public final String[] headers;
    public final int size;

    public HeaderBlock(int type, DualResult dualResult, String[] headers, int size) {
        super(type);
        this.result = dualResult;
        this.headers = headers;
        this.size = size;
    }
}
