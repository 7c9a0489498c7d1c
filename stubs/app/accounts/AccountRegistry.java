package app.accounts;

import java.util.ArrayList;

import app.message.NotificationAccount;

/**
 * The SDK's list of the accounts registered for push messages (its notification reader's account
 * list): one entry for each registration code that the SDK decoded (serial number, its hex form,
 * the server's URL index). The push transaction calls find their account and server here.
 */
public class AccountRegistry {
    private static final AccountRegistry INSTANCE = new AccountRegistry();

    private final ArrayList<NotificationAccount> users = new ArrayList<>();

    protected AccountRegistry() {
    }

    public static AccountRegistry getInstance() {
        return INSTANCE;
    }

    /** The registered accounts, in registration order; an account registered again replaces its entry. */
    public synchronized ArrayList<NotificationAccount> getUsers() {
        return new ArrayList<>(users);
    }

    /** The same list under the name of the push fetch (privanix.BackgroundTask). */
    public ArrayList<NotificationAccount> getAccounts() {
        return getUsers();
    }

    public synchronized void add(NotificationAccount account) {
        users.removeIf(user -> user.hexSerialNumber.equals(account.hexSerialNumber));
        users.add(account);
    }
}
