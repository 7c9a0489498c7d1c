package segment;

import android.content.Context;

import securestorage.ResultDispatcher;
import securestorage.StorageCrypto;
import securestorage.StorageDecoder;

/**
 * Decoder of the other secure-store file versions; they share the body layout of StorageCrypto,
 * the version only selects the keystore alias.
 */
public final class SegmentSet implements StorageDecoder {
    public String version;
    public Context context;
    public ResultDispatcher callback;

    @Override
    public void decode(String fileContent, String fileName, String userSecret, boolean wrapped, byte[] dataEncryptionKey, byte[] derivedKey) throws Exception {
        callback.complete(StorageCrypto.read(fileContent, derivedKey, dataEncryptionKey));
    }
}
