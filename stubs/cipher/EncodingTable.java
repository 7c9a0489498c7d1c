/*
 * Stub: stands in for the signing SDK's character table of one code encoder (its content is not
 * in the project). decodeMap and encodeMap map a byte to the text it stands for; reservedBytes
 * are bytes that may not be escaped. This stand-in holds no entries, so the encoders in cipher/
 * escape every other character as its plain charset bytes ("%41").
 */
package cipher;

import java.util.HashMap;
import java.util.HashSet;

public class EncodingTable {
    public final HashMap<Byte, String> decodeMap = new HashMap<>();
    public final HashMap<Byte, String> encodeMap = new HashMap<>();
    public final HashSet<Byte> reservedBytes = new HashSet<>();
}
