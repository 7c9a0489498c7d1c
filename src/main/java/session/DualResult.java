package session;

import app.codec.CryptoCore;
import app.codec.FrameFlags;
import app.codec.ParserState;
import app.codec.SettingsState;

/**
 * An open secure-channel session (app.codec.CryptoCore): its flags, the state of its header block
 * and of its count data blocks, its settings and its decrypted bytes. release() wipes the bytes.
 */
public final class DualResult {
    public final FrameFlags frameFlags = new FrameFlags();
    public final SettingsState settings = new SettingsState();
    public ParserState parserState = new ParserState();
    public ParserState[] parserStates = new ParserState[0];
    public int count;
    public byte[] data = new byte[0];

    public void release() {
        CryptoCore.wipeBytes(data);
        CryptoCore.wipeBytes(frameFlags.sessionKey);
    }

    /** Wipes the session's bytes and its derived keys (after the first activation cryptogram). */
    public void clear() {
        release();
        CryptoCore.wipeBytes(frameFlags.intermediateKey);
        CryptoCore.wipeBytes(frameFlags.firstKey);
        CryptoCore.wipeBytes(frameFlags.secondKey);
    }
}
