/*
 * EscapingEncoder registered under id 4 in EncoderRegistry's map.
 */
package cipher;

public final class PlainEncoder extends EscapingEncoder {
    public PlainEncoder(EncodingTable table) {
        super(table);
    }
}
