// Stand-in for the signing SDK's internal hex utilities (the SDK is not served): upper-case hex
// encoding and decoding, a hex check and wiping of buffers. Written from the app's callers.
package com.cyvevex.digipass.sdk.utils.utilities.internal;

import java.util.Arrays;

public final class Util {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private Util() {
    }

    public static String bytesToHexa(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[i * 2] = DIGITS[(data[i] >> 4) & 15];
            out[i * 2 + 1] = DIGITS[data[i] & 15];
        }
        return new String(out);
    }

    public static byte[] hexaToBytes(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }

    public static boolean isHexaDecimal(String text) {
        return text != null && text.length() % 2 == 0 && text.matches("[0-9A-Fa-f]*");
    }

    public static void wipe(byte[] data) {
        if (data != null) {
            Arrays.fill(data, (byte) 0);
        }
    }
}
