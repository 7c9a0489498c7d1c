/*
 * Holds a byte array together with a bit length and converts between hex text, bytes and printable
 * forms. The String constructor parses hex with decodeHex. toString and encodeToString pass the
 * bytes to Base64Encoder.encode, and toCode turns the first five characters of that output into
 * letters. Equality and hashCode depend only on the bytes, so instances that differ only in
 * bitLength are equal.
 */
package app.secret;

import app.encoding.Base64Encoder;
import app.messaging.internal.ActivationException;

import java.math.BigInteger;
import java.util.Arrays;

public final class HexSecret {
    public final int bitLength;
    public final byte[] data;

    public HexSecret(byte[] bArr, int i) {
        this.bitLength = i;
        this.data = bArr;
    }

    public static String encodeToString(byte[] data) {
        return new String(Base64Encoder.encode(data));
    }

    public static byte[] decodeHex(String str) {
        // Null, empty and unparsable input all return an empty array instead of throwing.
        if (str == null || str.length() == 0) {
            return new byte[0];
        }
        try {
            BigInteger bigInteger = new BigInteger(str, 16);
            // Allows one byte per two digits, rounded up: "abc" parses to 0x0abc and gives {0x0a,
            // 0xbc}.
            byte[] bArr = new byte[(str.length() + 1) / 2];
            byte[] byteArray = bigInteger.toByteArray();
            int length = bArr.length - byteArray.length;
            // toByteArray can add a leading sign byte, as when "ff" gives {0x00, 0xff}; a negative
            // difference drops those extra leading bytes. A positive difference, as when "0001"
            // gives {0x01}, leaves zero bytes in front.
            if (length < 0) {
                for (int i = 0; i < bArr.length; i++) {
                    bArr[i] = byteArray[i - length];
                }
            } else {
                for (int i6 = 0; i6 < byteArray.length; i6++) {
                    bArr[i6 + length] = byteArray[i6];
                }
            }
            return bArr;
        } catch (NumberFormatException unused) {
            return new byte[0];
        }
    }

    /** Maps the first five hex digits of the encoded data onto a 16-letter alphabet. */
    public static String toCode(byte[] data) {
        String str = new String(Base64Encoder.encode(data));
        StringBuffer stringBuffer = new StringBuffer(5);
        // The encoded string needs at least five characters, or charAt throws
        // StringIndexOutOfBoundsException.
        for (int i6 = 0; i6 < 5; i6++) {
            char charAt = str.charAt(i6);
            int i;
            if (charAt >= '0' && charAt <= '9') {
                i = charAt - '0';
            } else {
                if (charAt < 'a' || charAt > 'f') {
                    throw new ActivationException("Invalid hexadecimal character: " + charAt, 14);
                }
                // Subtracting 'W' (87) maps 'a' (97) to 10 and 'f' to 15. Any character outside
                // 0-9 and a-f throws ActivationException with code 14.
                i = charAt - 'W';
            }
            if (i < 0 || i >= 16) {
                throw new ActivationException("Invalid hexadecimal character position: " + i, 14);
            }
            stringBuffer.append("BCDFGHKMNPQRSTXZ".charAt(i));
        }
        return stringBuffer.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof HexSecret)) {
            byte[] bArr = ((HexSecret) obj).data;
            if (bArr.length != this.data.length) {
                return false;
            }
            for (int i = 0; i < bArr.length; i++) {
                if (bArr[i] != this.data[i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        return encodeToString(this.data);
    }

    public HexSecret(String str, int i) {
        this.bitLength = i;
        this.data = decodeHex(str);
    }
}
