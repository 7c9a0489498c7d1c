package tilemap;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// The scan job turns each camera frame (NV21: luma plane, then interleaved V/U) into ARGB here.
public class YuvConverterTest {

    @Test
    public void convertsLumaAndChromaToArgb() {
        // 2x2 frame: luma 235 (white), 128, 128, 16 (black); one V/U pair for all four
        YuvConverter converter = new YuvConverter();
        converter.stride = 2;
        converter.chromaOffset = 4;
        converter.yuvData = new byte[] {(byte) 235, (byte) 128, (byte) 128, 16, (byte) 128, (byte) 128};
        int[] out = new int[4];
        converter.convertToArgb(0, 0, 2, 2, out);
        assertEquals(0xFFFEFEFE, out[0]);
        assertEquals(0xFF828282, out[1]);
        assertEquals(0xFF000000, out[3]);

        // a strong V (red difference) saturates red and leaves blue at the luma level
        converter.yuvData = new byte[] {(byte) 128, (byte) 128, (byte) 128, (byte) 128, (byte) 255, (byte) 128};
        converter.convertToArgb(0, 0, 2, 2, out);
        assertEquals(0xFFFF1B82, out[0]);
    }
}
