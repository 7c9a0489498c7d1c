package app.keys;

import app.prefs.DevicePreferences;

import java.util.ArrayList;

/**
 * The SDK's store of activated accounts (the shrunk androidx.emoji2.text.w_2 singleton of its
 * callers): s() is the instance and x the account records in activation order. The activation area
 * adds the members that save and load it.
 */
public final class AccountRecords {
    /** The instance; the SDK init (ServiceDefinitions kind 1) replaces it when it sets up the store. */
    public static AccountRecords P;

    public final ArrayList<AccountRecord> x = new ArrayList<>();

    /** The device preferences the store belongs to (set by the SDK init). */
    public DevicePreferences L;

    /** kind: the SDK's store variant (17 = account store). */
    public AccountRecords(int kind) {
    }

    public static synchronized AccountRecords s() {
        if (P == null) {
            P = new AccountRecords(17);
        }
        return P;
    }

    /** The account whose activation has started and not completed, if any. */
    public AccountRecord C;

    /**
     * Saves the store; its records live in memory, so there is nothing to write. The SDK's state
     * follows the saved store (app.repository.AppRepository.loadState), as it does the app's.
     */
    public void C() {
        if (app.repository.AppRepository.manager != null) {
            app.repository.AppRepository.loadState(app.repository.AppRepository.manager);
        }
    }

    /** Removes an account: 0, or 120 (unknown device to deactivate) when it is not stored. */
    public int i(AccountRecord record) {
        return x.remove(record) ? 0 : 120;
    }

    /** The reactivation the SDK's message mapper read last (readReactivation), not yet started. */
    private AccountRecord read;

    /**
     * An activation code read on an activated app (response/ResponseHandlerCoroutine): a pending
     * activation of the account it names, with its device code, that m(MatrixOps.CODE) starts.
     */
    public void readReactivation(int accountId, String deviceCode) {
        read = new AccountRecord();
        read.idUnit = String.valueOf(accountId);
        read.responseCode = deviceCode;
    }

    /**
     * Ends the pending activation (state null: cancel) or restarts it for a reactivation
     * (MatrixOps.CODE): the reactivation read last stays pending. Saves the store: 0.
     */
    public int m(Object state) {
        C = state == matrix.MatrixOps.CODE ? read : null;
        read = null;
        C();
        return 0;
    }
}
