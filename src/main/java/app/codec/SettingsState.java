package app.codec;

/**
 * Plain mutable settings record; label and content start null, numbers zero, flags false.
 */
public final class SettingsState {
    public byte kind;
    public String label;
    public byte[] content;
    public boolean enabled;
    public int minValue;
    public int maxValue;
    public boolean required;
    public byte format;
    public byte keyType;
    public byte algorithm;
    public int length;
    public byte mode;
    public boolean visible;
    public boolean editable;
    public boolean confirmed;
    public byte primaryFlags;
    public byte secondaryFlags;
    public boolean locked;

    // A derived session's settings (CryptoCore.deriveSession): whether the token gave a session,
    // its key payload, which key transform applies to it, and the session secret.
    public boolean ready;
    public byte[] payload;
    public boolean usePrimary;
    public String secret;

    /** The number of blocks of the opened first activation cryptogram. */
    public int value;
}
