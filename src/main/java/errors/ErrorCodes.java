package errors;

import app.keystore.storage.StorageException;

/**
 * Turns a failed crypto result's flags into the storage error that carries them.
 */
public final class ErrorCodes {
    private ErrorCodes() {
    }

    public static void raise(int flags) throws StorageException {
        throw new StorageException(flags, null);
    }
}
