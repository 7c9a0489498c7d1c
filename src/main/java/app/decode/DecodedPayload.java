package app.decode;

/**
 * What CommonUtils.decodeMatrixPayload read from one frame, under the names its callers use: x
 * holds the module classes (short[]); b is set for a code of another format version, whose hex
 * text (or null) is in C.
 */
public final class DecodedPayload {
    public Object x;
    public boolean b;
    public Object C;
}
