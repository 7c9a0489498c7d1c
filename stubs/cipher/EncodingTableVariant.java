/*
 * Stub: stands in for the signing SDK's numbered table variants (see EncodingTable.java).
 */
package cipher;

public final class EncodingTableVariant extends EncodingTable {
    public final int variant;

    public EncodingTableVariant(int variant) {
        this.variant = variant;
    }
}
