package tilemap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;

import app.bits.BitPacker;
import app.bits.PowerMath;
import app.crypto2.CryptoUtils;

/**
 * Test helper: draws a colour code in the format the app's decoder reads (tilemap.LookupTables,
 * app.bits) as a binary PPM image for the camera stand-in (system property scan.camera.image).
 * A 640 x 480 white frame holds a black square ring, 20 px thick, around a one-module white margin
 * and 25 x 25 modules of 12 px; module (a, b) is drawn at row a, column b of the grid.
 */
public final class CodeImages {
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;
    private static final int MODULE = 12;
    private static final int RING = 20;
    private static final int[][] COLOURS = { { 255, 255, 255 }, { 255, 0, 0 }, { 0, 255, 0 }, { 0, 0, 255 } };
    private static final int[][] ALIGNMENT = { { 1, 1 }, { 12, 0 }, { 24, 0 }, { 0, 12 }, { 12, 12 }, { 24, 12 }, { 0, 24 }, { 12, 24 }, { 24, 24 } };

    private CodeImages() {
    }

    /** The cryptogram header: 8-bit version, 4-bit type, 6-bit service, 25-bit account, 1 flag bit, then body. */
    public static boolean[] message(int version, int type, int service, int account, boolean[] body) {
        boolean[] bits = new boolean[44 + body.length];
        put(bits, 0, version, 8);
        put(bits, 8, type, 4);
        put(bits, 12, service, 6);
        put(bits, 18, account, 25);
        System.arraycopy(body, 0, bits, 44, body.length);
        return bits;
    }

    /**
     * A version-3 code of length bits sealed as the decoder opens it (app.secret.KeyDerivation.unwrapBits):
     * payload AES-CTR encrypted under kenc from bit 236, the IV at bit 108, the first 64 bits of
     * HMAC-SHA256 under kmac (over the code with a zero MAC field) at bit 44.
     */
    public static boolean[] sealed(int type, int account, int length, boolean[] payload, byte[] kenc, byte[] kmac, byte iv)
            throws GeneralSecurityException {
        boolean[] bits = message(3, type, 1, account, new boolean[length - 44]);
        byte[] vector = new byte[16];
        Arrays.fill(vector, iv);
        byte[] plain = PowerMath.bitsToBytes(Arrays.copyOf(payload, length - 236));
        boolean[] encrypted = PowerMath.bytesToBits(CryptoUtils.cipher(Cipher.ENCRYPT_MODE, (byte) 3, (byte) 4, kenc, vector, 16, plain));
        System.arraycopy(PowerMath.bytesToBits(vector), 0, bits, 108, 128);
        System.arraycopy(encrypted, 0, bits, 236, length - 236);
        System.arraycopy(PowerMath.bytesToBits(CryptoUtils.hmac("HmacSHA256", kmac, kmac.length, PowerMath.bitsToBytes(bits))), 0, bits, 44, 64);
        return bits;
    }

    /** A transaction's text in 16-bit groups of three base-40 characters, written from bit offset. */
    public static boolean[] text(boolean[] payload, int offset, String text) {
        String alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ =&%";
        for (int group = 0; offset + 16 * group + 16 <= payload.length; group++) {
            int value = 0;
            for (int i = group * 3; i < group * 3 + 3; i++) {
                value = value * 40 + alphabet.indexOf(i < text.length() ? text.charAt(i) : ' ');
            }
            put(payload, offset + 16 * group, value, 16);
        }
        return payload;
    }

    /** Writes the image of payload to a temporary file; damaged repaints a block of modules. */
    public static File write(boolean[] payload, boolean damaged) throws IOException {
        File file = File.createTempFile("code", ".ppm");
        file.deleteOnExit();
        Files.write(file.toPath(), image(modules(payload), damaged));
        return file;
    }

    /** Module classes of payload: length, payload and CRC, Hamming (8,4) coded, two bits a module. */
    static short[] modules(boolean[] payload) {
        boolean[] stream = new boolean[604];
        put(stream, 0, payload.length, 16);
        System.arraycopy(payload, 0, stream, 16, payload.length);
        put(stream, 16 + payload.length, PowerMath.crc16(stream, 16 + payload.length), 16);
        boolean[] raw = new boolean[1210];
        for (int w = 0; w < 151; w++) {
            boolean d1 = stream[4 * w], d2 = stream[4 * w + 1], d3 = stream[4 * w + 2], d4 = stream[4 * w + 3];
            boolean[] c = { d1 ^ d2 ^ d4, d1 ^ d3 ^ d4, d1, d2 ^ d3 ^ d4, d2, d3, d4, false };
            for (int i = 0; i < 7; i++) {
                c[7] ^= c[i];
            }
            System.arraycopy(c, 0, raw, 8 * w, 8);
        }
        short[] modules = new short[625];
        int symbol = 0;
        for (int k = 0; k < 625; k++) {
            if (BitPacker.isDataModule(k)) {
                modules[k] = (short) ((raw[2 * symbol] ? 2 : 0) + (raw[2 * symbol + 1] ? 1 : 0));
                symbol++;
            }
        }
        return modules;
    }

    static byte[] image(short[] modules, boolean damaged) {
        int[][] pixels = new int[HEIGHT * WIDTH][];
        Arrays.fill(pixels, COLOURS[0]);
        int side = 27 * MODULE;
        int top = (HEIGHT - side) / 2;
        int left = (WIDTH - side) / 2;
        fill(pixels, top - RING, left - RING, side + 2 * RING, side + 2 * RING, new int[] { 0, 0, 0 });
        fill(pixels, top, left, side, side, COLOURS[0]);
        for (int b = 0; b < 25; b++) {
            for (int a = 0; a < 25; a++) {
                int row = top + (a + 1) * MODULE;
                int column = left + (b + 1) * MODULE;
                int index = b * 25 + a;
                if (index == 0) {
                    fill(pixels, row, column, MODULE, MODULE, new int[] { 0, 0, 0 });
                } else if (isAlignment(a, b)) {
                    fill(pixels, row + 4, column + 4, 4, 4, COLOURS[3]);
                } else if (a >= 3 && a <= 5 && b <= 2) {
                    fill(pixels, row, column, MODULE, MODULE, COLOURS[a == 4 ? 3 : 0]);
                } else {
                    int colour = modules[index];
                    if (damaged && a >= 8 && a < 16 && b >= 8 && b < 12) {
                        colour = (colour + 1) % 4;
                    }
                    fill(pixels, row, column, MODULE, MODULE, COLOURS[colour]);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] header = ("P6\n" + WIDTH + " " + HEIGHT + "\n255\n").getBytes(StandardCharsets.US_ASCII);
        out.write(header, 0, header.length);
        for (int[] pixel : pixels) {
            out.write(pixel[0]);
            out.write(pixel[1]);
            out.write(pixel[2]);
        }
        return out.toByteArray();
    }

    private static boolean isAlignment(int a, int b) {
        for (int[] point : ALIGNMENT) {
            if (point[0] == a && point[1] == b) {
                return true;
            }
        }
        return false;
    }

    private static void fill(int[][] pixels, int row, int column, int height, int width, int[] colour) {
        for (int r = row; r < row + height; r++) {
            Arrays.fill(pixels, r * WIDTH + column, r * WIDTH + column + width, colour);
        }
    }

    private static void put(boolean[] bits, int offset, long value, int count) {
        System.arraycopy(PowerMath.toBits(value, (short) count), 0, bits, offset, count);
    }
}
