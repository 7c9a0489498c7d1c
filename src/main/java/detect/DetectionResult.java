package detect;

/**
 * The key material CryptoCore.detectKeyInfo finds for a record: primary (the stored activation
 * key, empty when none), secondary (the record's key salt) and tertiary (its nonce bytes).
 */
public final class DetectionResult {
    public Object primary;
    public Object secondary;
    public Object tertiary;
}
