/*
 * Mutable holder of parser progress, error details, byte counts and a session block. Every field
 * is public, and nothing here checks or resets it.
 */
package app.codec;

public final class ParserState {
    public boolean finished;
    public boolean opening;
    public byte errType;
    public String errMsg;
    public boolean errFlag;
    public byte statusLine;
    public int consumed;
    public int failTimes;
    public boolean protEnabled;
    public byte valLen;
    public long totalRead;
    public long totalWritten;
    public int stage;
    /**
     * Fixed eight-byte scratch buffers for reading and writing.
     */
    public byte[] readBuf = new byte[8];
    public byte[] writeBuf = new byte[8];
    public ParserDetails details = new ParserDetails();

    // The bytes of the session block this state reads (CryptoCore.openSession).
    public byte[] block;
}
