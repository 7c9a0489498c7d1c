/*
 * The only EscapingEncoder subtype whose encodeChar accepts chars above 255.
 */
package cipher;

public final class RelaxedEncoder extends EscapingEncoder {
    public RelaxedEncoder(EncodingTable table) {
        super(table);
    }
}
