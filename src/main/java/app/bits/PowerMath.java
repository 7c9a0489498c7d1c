package app.bits;

import app.decode.DecodeException;

/**
 * Bit-string helpers of the cryptogram format, and its check: a decoded bit string is a 16-bit
 * payload length L, L payload bits and a CRC-16/CCITT (polynomial 0x1021, start 0xFFFF) over the
 * length and payload bits; anything after the CRC is padding.
 */
public final class PowerMath {

    private PowerMath() {
    }

    /** Bits packed into bytes, first bit as the high bit of byte 0; the last byte is zero-padded. */
    public static byte[] bitsToBytes(boolean[] bits) {
        byte[] bytes = new byte[(bits.length + 7) / 8];
        for (int i = 0; i < bits.length; i++) {
            if (bits[i]) {
                bytes[i / 8] |= (byte) (0x80 >> (i % 8));
            }
        }
        return bytes;
    }

    /** The bits as an unsigned number, first bit highest (at most 64 bits). */
    public static long bitsToLong(boolean[] bits) {
        long value = 0;
        for (boolean bit : bits) {
            value = value << 1 | (bit ? 1 : 0);
        }
        return value;
    }

    /** The low count bits of value, highest first. */
    public static boolean[] toBits(long value, short count) {
        boolean[] bits = new boolean[count];
        for (int i = 0; i < count; i++) {
            bits[i] = (value >>> (count - 1 - i) & 1) != 0;
        }
        return bits;
    }

    public static float power(float base, short exponent) {
        float result = 1;
        for (short i = 0; i < exponent; i++) {
            result *= base;
        }
        return result;
    }

    /** CRC-16/CCITT of the bits, fed one bit at a time. */
    public static int crc16(boolean[] bits, int count) {
        int crc = 0xFFFF;
        for (int i = 0; i < count; i++) {
            boolean top = (crc & 0x8000) != 0;
            crc = crc << 1 & 0xFFFF;
            if (top ^ bits[i]) {
                crc ^= 0x1021;
            }
        }
        return crc;
    }

    /** Checks the length field and CRC and returns the payload bits. */
    public static boolean[] checkAndStrip(boolean[] bits) throws DecodeException {
        if (bits.length < 32) {
            throw new DecodeException("Too few bits");
        }
        int length = (int) bitsToLong(java.util.Arrays.copyOf(bits, 16));
        if (16 + length + 16 > bits.length) {
            throw new DecodeException("Invalid payload length " + length);
        }
        boolean[] crcBits = java.util.Arrays.copyOfRange(bits, 16 + length, 32 + length);
        if (crc16(bits, 16 + length) != bitsToLong(crcBits)) {
            throw new DecodeException("Check bits do not match");
        }
        return java.util.Arrays.copyOfRange(bits, 16, 16 + length);
    }
}
