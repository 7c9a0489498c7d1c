/*
 * Value holder for two maps of encrypted entries keyed by name, one for strings and one for byte
 * arrays. Equality and hashing follow the map contents.
 */
package securestorage;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

import model.EncryptedValue;

public final class SecureStorageData {

    /**
     * Strings map.
     */
    public final LinkedHashMap<String, EncryptedValue> stringsMap;

    /**
     * Byte arrays map.
     */
    public final LinkedHashMap<String, EncryptedValue> bytesMap;

    public SecureStorageData(LinkedHashMap<String, EncryptedValue> stringsMap, LinkedHashMap<String, EncryptedValue> bytesMap) {
        this.stringsMap = stringsMap;
        this.bytesMap = bytesMap;
    }

    @Override
    public final String toString() {
        // Prints the whole contents of both maps through each EncryptedValue's own toString.
        return "SecureStorageData(stringsMap=" + stringsMap + ", bytesMap=" + bytesMap + ")";
    }

    @Override
    public final int hashCode() {
        // Both maps must be non-null here, while equals also accepts null maps.
        return (stringsMap.hashCode() * 31) + bytesMap.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecureStorageData)) {
            return false;
        }
        SecureStorageData other = (SecureStorageData) obj;
        // Map equality ignores insertion order, so two LinkedHashMaps with the same entries in a
        // different order are still equal.
        return Intrinsics.areEqual(stringsMap, other.stringsMap) && Intrinsics.areEqual(bytesMap, other.bytesMap);
    }

}
