package model;

/**
 * One value of an open secure store, encrypted under the session's data encryption key.
 */
public final class EncryptedValue {
    public final byte[] iv;
    public final byte[] cipherText;

    public EncryptedValue(byte[] iv, byte[] cipherText) {
        this.iv = iv;
        this.cipherText = cipherText;
    }
}
