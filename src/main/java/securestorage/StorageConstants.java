/*
 * Shared storage constants: two separators read from CommonUtils and a key prefix built from a
 * byte table when the class loads.
 */
package securestorage;

import app.util.CommonUtils;

public abstract class StorageConstants {

    public static final String keyPrefix;

    /**
     * Separator between key-value pairs.
     */
    public static final String separatorKeyValuePairs = CommonUtils.readEncodedLiteralThree();

    public static final String separatorKeyValue = CommonUtils.readEncodedLiteralTwo();

    static {
        var prefix = new int[]{217, 217, 217, 223};
        byte[] byteArray = new byte[prefix.length];
        for (int i = 0; i < prefix.length; i++) {
            // Each entry is shifted down by 169; the "- i + i" terms cancel, so the position has
            // no effect.
            byteArray[i] = (byte) (prefix[i] - 169 - i + i);
        }
        keyPrefix = new String(byteArray);
        CommonUtils.readEncodedLiteralOne();
    }

}
