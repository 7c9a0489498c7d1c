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

    /** a followed by b. */
    public static byte[] concat(byte[] a, byte[] b) {
        return kotlin.collections.ArraysKt.plus(a, b);
    }

    /** Each byte as eight bits, high bit first. */
    public static boolean[] bytesToBits(byte[] bytes) {
        boolean[] bits = new boolean[bytes.length * 8];
        for (int i = 0; i < bits.length; i++) {
            bits[i] = (bytes[i >> 3] >> (7 - (i & 7)) & 1) != 0;
        }
        return bits;
    }

    /** The bits packed into bytes (as bitsToBytes). */
    public static byte[] packBits(boolean[] bits) {
        return bitsToBytes(bits);
    }

    /**
     * The deactivation header bits (8) as the decoder reads them; they are already in reading
     * order, so nothing changes. Throws when the header is not 8 bits.
     */
    public static void normalizeHeader(boolean[] header) {
        if (header.length != 8) {
            throw new IllegalArgumentException("Header must be 8 bits");
        }
    }

    /** The deactivation body bits as the decoder reads them; already in reading order. */
    public static void normalizePayload(boolean[] payload) {
        if (payload.length % 8 != 0) {
            throw new IllegalArgumentException("Payload must be whole bytes");
        }
    }
}
