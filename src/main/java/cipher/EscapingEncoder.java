/*
 * Encodes single characters into a limited alphabet of uppercase letters, digits, space, fixed
 * symbols and '%XX' escapes, and decodes one escape back. Each instance pairs the shared escape
 * map with its own EncodingTable and charset. The table's maps give the first-choice escapes, and
 * raw charset bytes are used only for characters that no table covers.
 */
package cipher;

import codec.CodeException;
import util.HexValidator;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class EscapingEncoder {
    public static final HashMap escapeChars;
    public final String charsetName;
    public final EncodingTable encodingTable;

    static {
        HashMap map = new HashMap();
        map.put("\n", "&");
        map.put("\t", "=");
        escapeChars = map;
    }

    /**
     * Keys must be Byte, since each one is cast. The first key whose value equals the input gives
     * '%' plus two uppercase hex digits; key (byte)0xA4 gives "%A4", because %02X prints a
     * negative Byte unsigned. Returns null when the map is null or lacks the value.
     */
    public static String hexEscapeForValue(String value, Map map) {
        if (map != null && map.containsValue(value)) {
            Iterator	iterator = map.keySet().iterator();
            String	hexKeyString;
            Object	currentKey;
            Object	keyMatch;

            for (;iterator.hasNext();) {
                currentKey = iterator.next();
                hexKeyString = String.format("%02X", new Object[] {(Byte)currentKey});
                keyMatch = map.get(currentKey);
                if (value.equals(keyMatch)) {
                    return new StringBuilder().append("%").append(hexKeyString).toString();
                } else {
                    continue;
                }
            }
        }
        return null;
    }

    /**
     * Reverse lookup in escapeChars: "&" gives "\n", "=" gives "\t", and anything else gives null.
     */
    public static String findKeyForValue(String value) {
        Iterator	iterator	= escapeChars.entrySet().iterator();
        Map.Entry	entry;
        for (;iterator.hasNext();) {
            entry = (Map.Entry)iterator.next();

            if (value.equals((String)entry.getValue())) {
                return (String)entry.getKey();
            }
        }

        return null;
    }

    public final String encodeChar(char v) throws CodeException, UnsupportedEncodingException {
        String		char_string = String.valueOf(v);
        String		encodedHex;
        StringBuilder	encodedString;
        byte[]		inputBytes;

        // Only uppercase letters, digits and space pass through unchanged; lowercase letters go on
        // to the escape steps.
        if ("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ ".contains(char_string)) {
                return char_string;
        }

        if (escapeChars.containsKey(char_string)) {
            return (String)escapeChars.get(char_string);
        }

        encodedHex = EscapingEncoder.hexEscapeForValue(char_string, encodingTable.decodeMap);
        if (encodedHex != null) {
            return encodedHex;
        }

        encodedHex = EscapingEncoder.hexEscapeForValue(char_string, encodingTable.encodeMap);
        if (encodedHex != null) {
            return encodedHex;
        }

        // Every encoder except RelaxedEncoder rejects chars above 255.
        if (!(this instanceof RelaxedEncoder) && 255 < v) {
            throw new CodeException(null);
        }

        // The cast keeps only the low 8 bits, so for RelaxedEncoder the char U+0141 is checked as
        // byte 0x41.
        if (encodingTable.reservedBytes.contains((byte)v)) {
            throw new CodeException(null);
        }

        // getBytes throws UnsupportedEncodingException for an unsupported charsetName.
        inputBytes	= char_string.getBytes(charsetName);
        if (encodingTable.decodeMap.containsKey(inputBytes[0])) {
            throw new CodeException(null);
        }

        encodedString = new StringBuilder("%");
        encodedHex = "";

        StringBuilder hexText = new StringBuilder(encodedHex);
        for (byte b : inputBytes) {
            // Masking makes the byte unsigned, and a single digit gets a leading zero, so byte
            // 0x0A becomes "0A" and 'é' in ISO-8859-15 becomes "%E9".
            String onlyHex = Integer.toHexString(b & 0xFF);

            if (onlyHex.length() == 1) {
                hexText.append('0');
            }
            hexText.append(onlyHex);
        }

        encodedString.append(hexText.toString().toUpperCase());

        return encodedString.toString();
    }

    /**
     * Reads the two characters after index without checking the one at index, and needs index + 3
     * <= length. For "AB%E9" at index 2 it reads "E9", which maps through decodeMap if that map
     * holds the byte, or else through the charset ("é" in ISO-8859-15). Reserved bytes and non-hex
     * text throw CodeException.
     */
    public final String decodeEscape(int index, String cCode) throws CodeException, UnsupportedEncodingException {
        if (3 + index > cCode.length()) {
            throw new CodeException(null);
        }
        String	escaped_char	= cCode.substring(index + 1, 3 + index);
        if (!HexValidator.isHex(escaped_char)) {
            throw new CodeException(null);
        }
        byte	b = (byte)Integer.parseInt(escaped_char, 16);
        if (!encodingTable.reservedBytes.contains(b)) {
            if (encodingTable.decodeMap.containsKey(b)) {
                return (String)encodingTable.decodeMap.get(b);
            }

            return new String(new byte[] {b}, charsetName);
        }

        throw new CodeException(null);
    }

    /**
     * The one-argument form uses ISO-8859-15.
     */
    public EscapingEncoder(EncodingTable ratableEncodingTable) {
        this(ratableEncodingTable, "ISO-8859-15");
    }

    public EscapingEncoder(EncodingTable table, String charsetName) {
        encodingTable = table;
        this.charsetName = charsetName;
    }
}
