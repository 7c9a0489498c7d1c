package matrix;

import android.content.Context;

import app.keys.AccountRecord;
import app.keys.AccountRecords;
import app.keystore.storage.StorageException;

import java.util.ArrayList;
import java.util.List;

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

    /** Marks a reactivation when passed to AccountRecords.m. */
    public static final Object CODE = new Object();

    /** The account ids of the account store's records. */
    public static List<String> getSerialNumbers() {
        List<String> serials = new ArrayList<>();
        for (AccountRecord record : AccountRecords.s().x) {
            serials.add(record.accountId);
        }
        return serials;
    }

    /** The account store's records (what the push parse checks for "any account activated"). */
    public static List<AccountRecord> entries() {
        return AccountRecords.s().x;
    }

    /** Drops every account and any pending one. */
    public static void clearState() {
        AccountRecords.s().x.clear();
        AccountRecords.s().C = null;
    }
}
