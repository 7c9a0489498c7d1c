package matrix;

import android.content.Context;

import app.keystore.storage.StorageException;

/**
 * Static checks and state shared by the secure store and the dual-mode classes.
 */
public final class MatrixOps {
    private MatrixOps() {
    }

    /** A store can only be opened with a context: -4306 without one. */
    public static void verifyAccess(Context context, String fileName) throws StorageException {
        if (context == null) {
            throw new StorageException(-4306, null);
        }
    }
}
