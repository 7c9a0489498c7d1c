package app.model2;

/**
 * Plain mutable holder; every field is public and set by callers without checks.
 */
public final class TransactionRecord {
    public byte typeCode;
    public byte statusCode;
    public byte modeCode;

    public String token;
    public String nonce;
    public String sessionId;
    public String signature;
    public String label;

    public boolean valid;

    // Bytes after the fixed fields of a parsed record, as hex (app.emoji.ActivationValidator).
    public String extraData;
}
