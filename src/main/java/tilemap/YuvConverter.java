/*
 * Reads luma rows of stride bytes and, from chromaOffset, interleaved chroma pairs with one chroma
 * row per two luma rows. It writes opaque pixels row by row from index 0 of the caller's buffer,
 * which must hold width times height ints.
 */
package tilemap;

public final class YuvConverter {
    public short stride;
    public byte[] yuvData;
    public int chromaOffset;

    // Converts a region of semi-planar YUV data into ARGB pixels.
    public final void convertToArgb(final int x, final int y, final int width, final int height, final int[] buffer) {
        final short stride = this.stride;
        final int cofs = this.chromaOffset;
        final byte[] data = this.yuvData;

        int rgb;
        int b, b_;

        int outOfs = 0;
        final int endy = y + height;
        for (int j = y; j < endy; j++) {
            final int offset = x + (j * stride);
            int yReadPos = offset;
            // Odd x steps back one byte so reading starts on a pair boundary: x = 5 starts at byte
            // 4 of the chroma row.
            int uvReadPos = cofs + (j >> 1) * stride + x;
            if ((x & 1) == 1) {
                --uvReadPos;
            }

            int y1 = 0;
            int v1 = 0;
            int u1 = 0;
            for (int i = 0; i < width; i++) {
                y1 = (data[yReadPos] & 0xff) - 16;
                if (y1 < 0) {
                    y1 = 0;
                }

                // Chroma is read only on even i, so two neighbouring pixels share a pair; past the
                // end of data the previous pair is reused.
                if ((i & 1) == 0 && uvReadPos < data.length) {
                    final int uvReadPos_ = uvReadPos + 1;
                    v1 = (data[uvReadPos] & 0xff) - 128;
                    u1 = (data[uvReadPos_] & 0xff) - 128;
                    uvReadPos += 2;
                }

                // Products carry 10 fractional bits and are clamped to 18 bits, so a shift by 10
                // leaves 0..255; Y = 235 with neutral chroma gives 219 * 1192 = 261048, which
                // becomes 254.
                b = y1 * 1192;
                rgb = b + (u1 * 2066);
                b_ = b - (v1 * 833) - (u1 * 400);
                b += v1 * 1634;

                if (rgb < 0) {
                    rgb = 0;
                } else if (rgb > 262143) {
                    rgb = 262143;
                }
                if (b_ < 0) {
                    b_ = 0;
                } else if (b_ > 262143) {
                    b_ = 262143;
                }
                if (b < 0) {
                    b = 0;
                } else if (b > 262143) {
                    b = 262143;
                }
                // b fills the red byte, b_ the green byte and rgb the blue byte, with alpha forced
                // to 255.
                buffer[outOfs] = (0xff000000) | ((b << 6) & 0xff0000) | ((b_ >> 2) & 0xff00) | ((rgb >> 10) & 0xff);

                outOfs++;
                yReadPos++;
            }
        }
    }
}
