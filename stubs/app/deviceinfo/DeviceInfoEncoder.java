package app.deviceinfo;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The SDK's device information record: entries of tag (1 byte), length (2 bytes, big-endian) and
 * value, written into buffer in call order. A null value writes an empty entry.
 */
public final class DeviceInfoEncoder {
    public ByteArrayOutputStream buffer;

    public void writeValue(byte[] value, int tag) {
        int length = value == null ? 0 : value.length;
        buffer.write(tag);
        buffer.write((length >> 8) & 0xFF);
        buffer.write(length & 0xFF);
        if (length > 0) {
            buffer.write(value, 0, length);
        }
    }

    public void writeString(int tag, String value) {
        writeValue(value == null ? null : value.getBytes(StandardCharsets.UTF_8), tag);
    }
}
