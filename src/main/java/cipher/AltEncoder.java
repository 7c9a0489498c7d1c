/*
 * EscapingEncoder with the default charset, registered under id 1.
 */
package cipher;

public final class AltEncoder extends EscapingEncoder {
    public AltEncoder(EncodingTable table) {
        super(table);
    }
}
