package securestorage;

/**
 * Reads a stored secure-store file into a session and reports through its ResultDispatcher.
 */
public interface StorageDecoder {
    void decode(String fileContent, String fileName, String userSecret, boolean wrapped, byte[] dataEncryptionKey, byte[] derivedKey) throws Exception;
}
