// Stand-in for the BouncyCastle AES/EAX classes that app/push2/NotificationMapper uses with their fields inlined
// (the real bcprov API does not fit those field accesses); built on javax.crypto AES.
package params;

/** Key and start block of the counter stream (detection.DetectionResult) inside an EAX box. */
public final class AeadParameters {
    public final KeyParameter key;
    public final byte[] nonce;

    public AeadParameters(KeyParameter key, byte[] nonce) {
        this.key = key;
        this.nonce = nonce.clone();
    }
}
