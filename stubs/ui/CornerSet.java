package ui;

import androidx.fragment.app.FragmentActivity;

import securestorage.ResultDispatcher;
import securestorage.StorageCrypto;
import securestorage.StorageDecoder;

/**
 * Decoder of the current secure-store file version ("0006"), see StorageCrypto for the format.
 * It is built with the activity for a user prompt; this format needs none.
 */
public final class CornerSet implements StorageDecoder {
    public ResultDispatcher callback;

    public CornerSet(FragmentActivity activity) {
    }

    @Override
    public void decode(String fileContent, String fileName, String userSecret, boolean wrapped, byte[] dataEncryptionKey, byte[] derivedKey) throws Exception {
        callback.complete(StorageCrypto.read(fileContent, derivedKey, dataEncryptionKey));
    }
}
