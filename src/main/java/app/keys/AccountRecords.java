package app.keys;

import java.util.ArrayList;

/**
 * The SDK's store of activated accounts (the shrunk androidx.emoji2.text.w_2 singleton of its
 * callers): s() is the instance and x the account records in activation order. The activation area
 * adds the members that save and load it.
 */
public final class AccountRecords {
    private static final AccountRecords INSTANCE = new AccountRecords();

    public final ArrayList<AccountRecord> x = new ArrayList<>();

    private AccountRecords() {
    }

    public static AccountRecords s() {
        return INSTANCE;
    }
}
