package app.codec;

/**
 * What the SDK derives from an activation for a push message on the activation-id path
 * (notification/TransactionParser.buildTransactionInfo): the key flags byte (keyByte), the
 * decrypted message text (token), the response code over it (session), and a parsed token (body).
 * Each derivation fills its own field.
 */
public final class PushSessionData {
    public byte keyByte;
    public Object token;
    public String session;
    public Object body;
}
