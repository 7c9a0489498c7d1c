package encoders;

/** The push registration's name for the SDK's hex text encoding (app.encoding.Base64Encoder.encode). */
public final class Base64Encoder {
    private Base64Encoder() {
    }

    public static byte[] encode(byte[] data) {
        return app.encoding.Base64Encoder.encode(data);
    }
}
