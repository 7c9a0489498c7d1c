/*
 * EscapingEncoder with the default charset, registered under id 2.
 */
package cipher;

public final class DefaultEncoder extends EscapingEncoder {
    public DefaultEncoder(EncodingTable table) {
        super(table);
    }
}
