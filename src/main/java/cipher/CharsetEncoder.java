/*
 * EscapingEncoder with an explicit charset; registered with ISO-8859-5 under id 3.
 */
package cipher;

public final class CharsetEncoder extends EscapingEncoder {
    public CharsetEncoder(EncodingTable table, String charsetName) {
        super(table, charsetName);
    }
}
