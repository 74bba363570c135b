/*
 * Implements the account manager binder interface for a virtual environment by forwarding nearly
 * all calls to one AccountManagerServiceBase and returning what it produces. The constructor gives
 * that base an AccountChangeCallback. Through it, the base's account changes become broadcasts
 * sent via VirtualActivityManagerService, an occasional checkin request, and calls to every
 * registered AccountObserver. The observer list is shared between registerAccountObserver and the
 * callback, and both lock on the list object itself. getDefault lazily builds the shared instance.
 * Static counters are rewritten on each call, and the public addAccount overload binds an
 * AccountManagerClient to this service before using it.
 */
package com.calvitia.sdk.server.virtualservice.accounts;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorDescription;
import android.accounts.IAccountManagerResponse;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.server.virtualservice.am.VirtualActivityManagerService;
import com.calvitia.sdk.systemservice.accounts.AccountManagerClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VirtualAccountManagerService extends IAccountManager.Stub {
    /**
     * Null until the first getDefault call, then the one shared instance for the process; the
     * public constructor can still build others, each with its own observer list and base.
     */
    private static VirtualAccountManagerService instance;
    // Call counters whose parity selects the guard branch taken in each method.
    private static int callIndex = 1;
    /**
     * Starts at 0 while callIndex starts at 1; every update reduces with % 128 after adding
     * non-negative values, so both stay in 0..127, and being static they are shared by all
     * instances and threads without a lock.
     */
    private static int callCounter;

    /**
     * Creates the instance under the class lock, so two threads racing on the first call still
     * produce only one; later calls find it non-null and skip creation.
     */
    public static VirtualAccountManagerService getDefault() {
        synchronized (VirtualAccountManagerService.class) {
            if (instance == null) {
                instance = new VirtualAccountManagerService();
            }
        }
        return instance;
    }

    /**
     * Does the real account work: the binder overrides below hand it their arguments unchanged and
     * return its result, so behaviour changes belong there rather than here.
     */
    private final AccountManagerServiceBase accountServiceBase;
    /**
     * Used only through getAccountApplication, which serves the seven-argument addAccount overload
     * at the end of the class.
     */
    private final AccountManagerClient systemAccounts;
    /**
     * Observers told about account changes and removals; both registration and notification
     * synchronize on this list object, so it must never be replaced.
     */
    private final List<AccountObserver> accountObservers;

    /**
     * Hands the anonymous callback the observer list of the given service; it returns the same
     * list object on each call, which lets the callback lock on one result and iterate another
     * while still covering a single list.
     */
    static List<AccountObserver> observersOf(VirtualAccountManagerService service) {
        // With callCounter at 0, step is 123, so callIndex becomes 123 and the parity is odd.
        int step = callCounter + 123;
        int index = step % 128;
        callIndex = index;
        int parity = step % 2;
        List<AccountObserver> observers = service.accountObservers;
        // (index & 39) + (index | 39) equals index + 39, because AND and OR together count each
        // set bit of both operands exactly once; for index 5 that is 5 + 39 = 44.
        int nextStep = (index & 39) + (index | 39);
        callCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            return observers;
        }
        try {
            int length = ((Object[]) null).length;
            return observers;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the single AccountManagerClient after pointing it at this service with setService,
     * so callers receive a client already wired back to this instance.
     */
    private AccountManagerClient getAccountApplication() {
        int step = (callIndex & 43) + (callIndex | 43);
        callCounter = step % 128;
        int parity = step % 2;
        // setService runs on every call, not only the first, so the client is re-bound to this
        // instance each time before use.
        this.systemAccounts.setService(this);
        AccountManagerClient application = this.systemAccounts;
        int nextStep = (callIndex & 105) + (callIndex | 105);
        callCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            try {
                ((VirtualAccountManagerService) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return application;
    }

    /**
     * Builds the client, then the empty observer list, then the base; the observer list must exist
     * before the base is created, since the callback given to the base reads it through
     * observersOf on this instance.
     */
    public VirtualAccountManagerService() {
        super();
        this.systemAccounts = new AccountManagerClient();
        this.accountObservers = new ArrayList();

        // The anonymous AccountChangeCallback is the base's only route back into this service: it
        // supplies the configured account types and turns change and removal events into
        // broadcasts and observer calls.
        this.accountServiceBase = new AccountManagerServiceBase(new AccountChangeCallback() {
            @Override
            public List<String> getAccountTypes() {
                int step = guardIndex + 73;
                counter = step % 128;
                int parity = step % 2;
                // Fetched from the configuration service on each call rather than cached, so a
                // changed configuration is seen on the next query.
                List<String> accountTypes = ConfigurationManagerService.getDefault().getConfiguration().getTimelessAccountTypes();
                int nextStep = counter + 23;
                guardIndex = nextStep % 128;
                int nextParity = nextStep % 2;
                return accountTypes;
            }

            @Override
            public void notifyAccountsChanged(int userId) {
                // Order matters for listeners: the LOGIN_ACCOUNTS_CHANGED broadcast goes out
                // first, then a possible CHECKIN_NOW broadcast, and only then are in-process
                // observers called.
                Intent intent = new Intent("android.accounts.LOGIN_ACCOUNTS_CHANGED");
                VirtualActivityManagerService.getDefault().sendBroadcast(intent);
                maybeCheckin(userId);
                // Holding the list's lock keeps registerAccountObserver from adding while the loop
                // walks the list, which would otherwise risk a concurrent modification failure
                // mid-iteration.
                synchronized (observersOf(VirtualAccountManagerService.this)) {
                    // The try encloses the whole loop, so the first observer that throws is logged
                    // and ends the loop; observers registered after it do not get this event.
                    try {
                        for (AccountObserver accountObserver : observersOf(VirtualAccountManagerService.this)) {
                            accountObserver.onAccountChanged(userId);
                        }
                    } catch (Throwable th) {
                        AppLogger.error(th);
                    }
                }
            }

            @Override
            public void notifyAccountRemoved(Account account, String type, int userId) {
                // Same locking and error handling as notifyAccountsChanged, but with no broadcast:
                // only the observers hear about the removed account, its type and the user id, in
                // registration order.
                synchronized (observersOf(VirtualAccountManagerService.this)) {
                    try {
                        for (AccountObserver accountObserver : observersOf(VirtualAccountManagerService.this)) {
                            accountObserver.onAccountRemoved(account, type, userId);
                        }
                    } catch (Throwable th) {
                        AppLogger.error(th);
                    }
                }
            }

            // Requests a checkin at most once per CHECKIN_INTERVAL.
            private void maybeCheckin(int userId) {
                // The userId argument plays no part in the decision; the throttle is per callback
                // instance, not per user.
                int step = counter + 51;
                guardIndex = step % 128;
                int parity = step % 2;
                long currentTimeMillis = System.currentTimeMillis();
                // Math.abs lets a clock moved back by more than 12 hours also trigger a checkin;
                // for example, with lastCheckin 0 and now 50,000,000 ms the gap exceeds 43,200,000
                // and a broadcast is sent, while a call an hour later sees a 3,600,000 ms gap and
                // sends nothing.
                if (Math.abs(currentTimeMillis - lastCheckin) > CHECKIN_INTERVAL) {
                    // The timestamp is stored before broadcasting, so a call arriving during the
                    // broadcast already sees the new time.
                    lastCheckin = currentTimeMillis;
                    VirtualActivityManagerService.getDefault().sendBroadcast(new Intent("android.server.checkin.CHECKIN_NOW"));
                    int nextStep = guardIndex + 63;
                    counter = nextStep % 128;
                    int nextParity = nextStep % 2;
                }
            }

            // Milliseconds of the last CHECKIN_NOW broadcast; 0 means none yet, which lets the
            // first qualifying change through.
            private long lastCheckin = 0;
            // 12 hours
            private static final long CHECKIN_INTERVAL = 43200000L;
            // Static in the anonymous class, so shared across every callback instance, and kept in
            // 0..127 by the same % 128 updates as the outer counters.
            private static int guardIndex = 1;
            private static int counter;
        });
    }

    /**
     * contains uses equals, so registering an observer equal to one already present does nothing
     * and it is notified once per event; locking the list pairs with the notify loops.
     */
    public void registerAccountObserver(AccountObserver observer) {
        synchronized (accountObservers) {
            if (!accountObservers.contains(observer)) {
                accountObservers.add(observer);
            }
        }
    }

    /**
     * Both parity branches make the same accountServiceBase.getPassword call, so the counters only
     * decide what runs after the lookup, never which lookup runs.
     */
    @Override
    public String getPassword(Account account) {
        // With callIndex 1, step is 64, even, so the else branch runs and callCounter becomes 64.
        int step = callIndex + 63;
        callCounter = step % 128;
        String password;
        if (step % 2 != 0) {
            password = accountServiceBase.getPassword(account);
            try {
                ((VirtualAccountManagerService) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            password = accountServiceBase.getPassword(account);
        }
        return password;
    }

    /**
     * The stored value for key on the account comes straight from accountServiceBase.getUserData;
     * key is passed through without any check here.
     */
    @Override
    public String getUserData(Account account, String key) {
        // (callIndex ^ 23) + ((callIndex & 23) << 1) equals callIndex + 23: XOR adds without
        // carries and the shifted AND supplies them; for callIndex 1 that is 22 + 2 = 24.
        int step = (callIndex ^ 23) + ((callIndex & 23) << 1);
        callCounter = step % 128;
        String value;
        if (step % 2 != 0) {
            value = accountServiceBase.getUserData(account, key);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            value = accountServiceBase.getUserData(account, key);
        }
        return value;
    }

    /**
     * Returns the authenticator descriptions accountServiceBase reports for userId, unchanged.
     */
    @Override
    public AuthenticatorDescription[] getAuthenticatorTypes(int userId) {
        int step = callIndex + 117;
        callCounter = step % 128;
        int parity = step % 2;
        AuthenticatorDescription[] authenticatorDescriptionArr = accountServiceBase.getAuthenticatorTypes(userId);
        // ((x | 71) << 1) - (x ^ 71) is also x + 71, since twice the OR minus the XOR equals AND
        // plus OR; for x 10, (79 << 1) - 77 = 81.
        int nextStep = ((callCounter | 71) << 1) - (callCounter ^ 71);
        callIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            try {
                ((VirtualAccountManagerService) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return authenticatorDescriptionArr;
    }

    /**
     * Passes accountType and opPackageName through unchanged; any filtering by type or caller is
     * done by accountServiceBase.
     */
    @Override
    public Account[] getAccounts(String accountType, String opPackageName) {
        int step = callCounter + 27;
        callIndex = step % 128;
        int parity = step % 2;
        Account[] accounts = accountServiceBase.getAccounts(accountType, opPackageName);
        int nextStep = callIndex + 5;
        callCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return accounts;
    }

    @Override
    public Account[] getAccountsForPackage(String packageName, int uid, String opPackageName) {
        int step = (callCounter & 115) + (callCounter | 115);
        callIndex = step % 128;
        int parity = step % 2;
        Account[] accounts = accountServiceBase.getAccountsForPackage(packageName, uid, opPackageName);
        int nextStep = callCounter + 43;
        callIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return accounts;
    }

    /**
     * Returns accountServiceBase's account list for type as seen by packageName, unchanged.
     */
    @Override
    public Account[] getAccountsByTypeForPackage(String type, String packageName, String opPackageName) throws RemoteException {
        int step = (callIndex ^ 73) + ((callIndex & 73) << 1);
        callCounter = step % 128;
        int parity = step % 2;
        Account[] accountA = accountServiceBase.getAccountsByTypeForPackage(type, packageName, opPackageName);
        // callCounter + 106 - 1 is simply callCounter + 105 before the % 128 reduction.
        int nextStep = callCounter + 106 - 1;
        callIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            return accountA;
        }
        try {
            int i2 = 50 / 0;
            return accountA;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Same lookup as getAccounts but with an explicit userId, which is passed through unchanged.
     */
    @Override
    public Account[] getAccountsAsUser(String type, int userId, String opPackageName) throws RemoteException {
        int step = ((callCounter | 43) << 1) - (callCounter ^ 43);
        callIndex = step % 128;
        int parity = step % 2;
        Account[] accountA = accountServiceBase.getAccountsAsUser(type, userId, opPackageName);
        int nextStep = (callCounter ^ 105) + ((callCounter & 105) << 1);
        callIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return accountA;
    }

    /**
     * The answer reaches the caller through response rather than a return value; this method just
     * hands the request to accountServiceBase.
     */
    @Override
    public void hasFeatures(IAccountManagerResponse response, Account account, String[] features, String opPackageName) throws RemoteException {
        int step = callIndex + 18 - 1;
        callCounter = step % 128;
        int parity = step % 2;
        accountServiceBase.hasFeatures(response, account, features, opPackageName);
        int nextStep = (callIndex & 75) + (callIndex | 75);
        callCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Both parity branches issue the same getAccountsByFeatures call; results go back through
     * response.
     */
    @Override
    public void getAccountsByFeatures(IAccountManagerResponse response, String type, String[] features, String opPackageName) throws RemoteException {
        int step = (callCounter ^ 35) + ((callCounter & 35) << 1);
        callIndex = step % 128;
        if (step % 2 != 0) {
            accountServiceBase.getAccountsByFeatures(response, type, features, opPackageName);
        } else {
            accountServiceBase.getAccountsByFeatures(response, type, features, opPackageName);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int nextStep = (callCounter ^ 31) + ((callCounter & 31) << 1);
        callIndex = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * The boolean is accountServiceBase's result for adding the account directly with password and
     * extras, with no response callback involved.
     */
    @Override
    public boolean addAccountExplicitly(Account account, String password, Bundle extras) throws RemoteException {
        int step = (callIndex & 11) + (callIndex | 11);
        callCounter = step % 128;
        int parity = step % 2;
        boolean booleanA = accountServiceBase.addAccountExplicitly(account, password, extras);
        int nextStep = ((callCounter | 45) << 1) - (callCounter ^ 45);
        callIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return booleanA;
    }

    /**
     * expectedOnly and the response are passed through unchanged; the outcome arrives through
     * response.
     */
    @Override
    public void removeAccount(IAccountManagerResponse response, Account account, boolean expectedOnly) throws RemoteException {
        int step = callCounter + 61;
        callIndex = step % 128;
        int parity = step % 2;
        accountServiceBase.removeAccount(response, account, expectedOnly);
        int nextStep = callCounter + 69;
        callIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            try {
                ((VirtualAccountManagerService) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Like removeAccount but with the target userId supplied by the caller.
     */
    @Override
    public void removeAccountAsUser(IAccountManagerResponse response, Account account, boolean expectedOnly, int userId) throws RemoteException {
        int step = (callCounter ^ 33) + ((callCounter & 33) << 1);
        callIndex = step % 128;
        int parity = step % 2;
        accountServiceBase.removeAccountAsUser(response, account, expectedOnly, userId);
        int nextStep = (callIndex & 15) + (callIndex | 15);
        callCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            return;
        }
        try {
            ((VirtualAccountManagerService) null).superHashCode();
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Removes the account without a response callback and returns accountServiceBase's boolean
     * result.
     */
    @Override
    public boolean removeAccountExplicitly(Account account) {
        int step = callIndex + 7;
        callCounter = step % 128;
        int parity = step % 2;
        boolean zB = accountServiceBase.removeAccountExplicitly(account);
        int nextStep = (callCounter ^ 25) + ((callCounter & 25) << 1);
        callIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return zB;
    }

    /**
     * Both branches make the same invalidateAuthToken call; nothing is returned, so the effect is
     * only in accountServiceBase's state.
     */
    @Override
    public void invalidateAuthToken(String accountType, String authToken) {
        int step = (callCounter ^ 43) + ((callCounter & 43) << 1);
        callIndex = step % 128;
        if (step % 2 != 0) {
            accountServiceBase.invalidateAuthToken(accountType, authToken);
        } else {
            accountServiceBase.invalidateAuthToken(accountType, authToken);
            try {
                int i = 67 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Reads a cached token without asking an authenticator, as far as this layer goes: it just
     * returns accountServiceBase.peekAuthToken's string.
     */
    @Override
    public String peekAuthToken(Account account, String authTokenType) {
        int step = callCounter + 87;
        callIndex = step % 128;
        int parity = step % 2;
        String strB = accountServiceBase.peekAuthToken(account, authTokenType);
        int nextStep = ((callIndex | 115) << 1) - (callIndex ^ 115);
        callCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            try {
                ((VirtualAccountManagerService) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return strB;
    }

    /**
     * Both parity branches perform the same setAuthToken call before the second counter update.
     */
    @Override
    public void setAuthToken(Account account, String authTokenType, String authToken) {
        int step = (callCounter ^ 103) + ((callCounter & 103) << 1);
        callIndex = step % 128;
        if (step % 2 == 0) {
            accountServiceBase.setAuthToken(account, authTokenType, authToken);
            try {
                ((VirtualAccountManagerService) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            accountServiceBase.setAuthToken(account, authTokenType, authToken);
        }
        int nextStep = (callIndex & 71) + (callIndex | 71);
        callCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            try {
                int i = 98 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Stores the new password through accountServiceBase.setPassword.
     */
    @Override
    public void setPassword(Account account, String password) throws RemoteException {
        int step = callIndex + 85;
        callCounter = step % 128;
        int parity = step % 2;
        accountServiceBase.setPassword(account, password);
        // callCounter + 44 - 1 is callCounter + 43; with callCounter 20 that gives 63, odd, so
        // nothing further runs.
        int nextStep = callCounter + 44 - 1;
        callIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            try {
                int i2 = 20 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Both branches call clearPassword the same way; only the later parity check decides whether
     * the method returns early.
     */
    @Override
    public void clearPassword(Account account) throws RemoteException {
        int step = callIndex + 81;
        callCounter = step % 128;
        int parity = step % 2;
        if (parity != 0) {
            accountServiceBase.clearPassword(account);
            try {
                ((VirtualAccountManagerService) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            accountServiceBase.clearPassword(account);
        }
        int nextStep = (callIndex ^ 61) + ((callIndex & 61) << 1);
        callCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Both counter updates read callCounter, which this method never writes, so callIndex ends as
     * (callCounter + 65) % 128.
     */
    @Override
    public void setUserData(Account account, String key, String value) throws RemoteException {
        int step = (callCounter & 95) + (callCounter | 95);
        callIndex = step % 128;
        int parity = step % 2;
        accountServiceBase.setUserData(account, key, value);
        int nextStep = (callCounter & 65) + (callCounter | 65);
        callIndex = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Token results come back through response; notifyOnAuthFailure, expectOnly and options reach
     * accountServiceBase unchanged.
     */
    @Override
    public void getAuthToken(IAccountManagerResponse response, Account account, String authTokenType, boolean notifyOnAuthFailure, boolean expectOnly, Bundle options) throws RemoteException {
        int step = callIndex + 77;
        callCounter = step % 128;
        if (step % 2 != 0) {
            accountServiceBase.getAuthToken(response, account, authTokenType, notifyOnAuthFailure, expectOnly, options);
            try {
                ((VirtualAccountManagerService) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            accountServiceBase.getAuthToken(response, account, authTokenType, notifyOnAuthFailure, expectOnly, options);
        }
        int nextStep = callIndex + 87;
        callCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * This binder addAccount goes straight to accountServiceBase, unlike the seven-argument
     * overload below, which goes through AccountManagerClient.
     */
    @Override
    public void addAccount(IAccountManagerResponse response, String type, String authTokenType, String[] requiredFeatures, boolean expectOnly, Bundle options) {
        int step = (callIndex ^ 105) + ((callIndex & 105) << 1);
        callCounter = step % 128;
        int parity = step % 2;
        accountServiceBase.addAccount(response, type, authTokenType, requiredFeatures, expectOnly, options);
        int nextStep = ((callCounter | 81) << 1) - (callCounter ^ 81);
        callIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            try {
                int i2 = 1 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Same as addAccount with an explicit target userId.
     */
    @Override
    public void addAccountAsUser(IAccountManagerResponse response, String type, String authTokenType, String[] requiredFeatures, boolean expectOnly, Bundle options, int userId) throws RemoteException {
        int step = (callCounter ^ 87) + ((callCounter & 87) << 1);
        callIndex = step % 128;
        int parity = step % 2;
        accountServiceBase.addAccountAsUser(response, type, authTokenType, requiredFeatures, expectOnly, options, userId);
        int nextStep = (callCounter ^ 9) + ((callCounter & 9) << 1);
        callIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            try {
                ((VirtualAccountManagerService) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Both branches forward the same updateCredentials call; the result arrives through response.
     */
    @Override
    public void updateCredentials(IAccountManagerResponse response, Account account, String authTokenType, boolean expectOnly, Bundle options) throws RemoteException {
        int step = (callCounter ^ 9) + ((callCounter & 9) << 1);
        callIndex = step % 128;
        if (step % 2 == 0) {
            accountServiceBase.updateCredentials(response, account, authTokenType, expectOnly, options);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            accountServiceBase.updateCredentials(response, account, authTokenType, expectOnly, options);
        }
        int nextStep = (callIndex & 45) + (callIndex | 45);
        callCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            try {
                int i2 = 42 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Both branches call editProperties identically; the later parity test only affects what
     * follows.
     */
    @Override
    public void editProperties(IAccountManagerResponse response, String type, boolean expectOnly) throws RemoteException {
        int step = callIndex + 57;
        callCounter = step % 128;
        if (step % 2 == 0) {
            accountServiceBase.editProperties(response, type, expectOnly);
        } else {
            accountServiceBase.editProperties(response, type, expectOnly);
            try {
                int i = 33 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        // callCounter + 114 - 1 is callCounter + 113 before reduction.
        int nextStep = callCounter + 114 - 1;
        callIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            try {
                int i2 = 27 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Forwards credential confirmation for userId; the outcome is delivered through response.
     */
    @Override
    public void confirmCredentialsAsUser(IAccountManagerResponse response, Account account, Bundle options, boolean expectOnly, int userId) throws RemoteException {
        int step = callCounter + 59;
        callIndex = step % 128;
        int parity = step % 2;
        accountServiceBase.confirmCredentialsAsUser(response, account, options, expectOnly, userId);
        int nextStep = callCounter + 19;
        callIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns accountServiceBase.accountAuthenticated's boolean; both branches compute it the same
     * way.
     */
    @Override
    public boolean accountAuthenticated(Account account) throws RemoteException {
        int step = callCounter + 11;
        callIndex = step % 128;
        boolean zE;
        if (step % 2 != 0) {
            zE = accountServiceBase.accountAuthenticated(account);
        } else {
            zE = accountServiceBase.accountAuthenticated(account);
            try {
                int i = 72 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return zE;
    }

    /**
     * The label is delivered through response; this method has no return value of its own.
     */
    @Override
    public void getAuthTokenLabel(IAccountManagerResponse response, String accountType, String authTokenType) throws RemoteException {
        int step = (callIndex ^ 89) + ((callIndex & 89) << 1);
        callCounter = step % 128;
        int parity = step % 2;
        accountServiceBase.getAuthTokenLabel(response, accountType, authTokenType);
        int nextStep = ((callIndex | 61) << 1) - (callIndex ^ 61);
        callCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * The rename result comes back through response; both parity branches make the same call.
     */
    @Override
    public void renameAccount(IAccountManagerResponse response, Account account, String newName) throws RemoteException {
        int step = callCounter + 3;
        callIndex = step % 128;
        if (step % 2 == 0) {
            accountServiceBase.renameAccount(response, account, newName);
            try {
                int i = 9 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            accountServiceBase.renameAccount(response, account, newName);
        }
    }

    /**
     * Returns the account's previous name as reported by accountServiceBase, which may be null if
     * it has none.
     */
    @Override
    public String getPreviousName(Account account) throws RemoteException {
        int step = (callIndex & 9) + (callIndex | 9);
        callCounter = step % 128;
        int parity = step % 2;
        String strF = accountServiceBase.getPreviousName(account);
        // callCounter + 126 - 1 is callCounter + 125, so with callCounter 3 the new callIndex is
        // 128 % 128 = 0.
        int nextStep = callCounter + 126 - 1;
        callIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return strF;
    }

    /**
     * Session start is forwarded with identical arguments in both branches; the session bundle
     * returns through response.
     */
    @Override
    public void startAddAccountSession(IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures, boolean expectOnly, Bundle options) throws RemoteException {
        int step = ((callIndex | 27) << 1) - (callIndex ^ 27);
        callCounter = step % 128;
        if (step % 2 == 0) {
            accountServiceBase.startAddAccountSession(response, accountType, authTokenType, requiredFeatures, expectOnly, options);
        } else {
            accountServiceBase.startAddAccountSession(response, accountType, authTokenType, requiredFeatures, expectOnly, options);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int nextStep = (callIndex & 37) + (callIndex | 37);
        callCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }

    /**
     * Forwards the update-credentials session start unchanged; results return through response.
     */
    @Override
    public void startUpdateCredentialsSession(IAccountManagerResponse response, Account account, String authTokenType, boolean expectActivityLaunch, Bundle options) throws RemoteException {
        int step = (callIndex ^ 45) + ((callIndex & 45) << 1);
        callCounter = step % 128;
        int parity = step % 2;
        accountServiceBase.startUpdateCredentialsSession(response, account, authTokenType, expectActivityLaunch, options);
        int nextStep = callCounter + 109;
        callIndex = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Completes a session for userId; sessionBundle and appInfo pass through untouched.
     */
    @Override
    public void finishSessionAsUser(IAccountManagerResponse response, Bundle sessionBundle, boolean expectActivityLaunch, Bundle appInfo, int userId) throws RemoteException {
        int step = callCounter + 42 - 1;
        callIndex = step % 128;
        int parity = step % 2;
        accountServiceBase.finishSessionAsUser(response, sessionBundle, expectActivityLaunch, appInfo, userId);
        int nextStep = (callIndex ^ 19) + ((callIndex & 19) << 1);
        callCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            try {
                ((VirtualAccountManagerService) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Both branches call isCredentialsUpdateSuggested identically; the answer is sent through
     * response.
     */
    @Override
    public void isCredentialsUpdateSuggested(IAccountManagerResponse response, Account account, String statusToken) throws RemoteException {
        int step = callCounter + 33;
        callIndex = step % 128;
        int parity = step % 2;
        if (parity != 0) {
            accountServiceBase.isCredentialsUpdateSuggested(response, account, statusToken);
        } else {
            accountServiceBase.isCredentialsUpdateSuggested(response, account, statusToken);
            try {
                int i = 2 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int nextStep = callCounter + 111;
        callIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns accountServiceBase's package-to-visibility map for the account as a raw Map; entries
     * are not copied or changed here.
     */
    @Override
    public Map getPackagesAndVisibilityForAccount(Account account) throws RemoteException {
        Map<String, Integer> stringMapG;
        int step = (callCounter ^ 47) + ((callCounter & 47) << 1);
        callIndex = step % 128;
        if (step % 2 != 0) {
            stringMapG = accountServiceBase.getPackagesAndVisibilityForAccount(account);
        } else {
            stringMapG = accountServiceBase.getPackagesAndVisibilityForAccount(account);
            try {
                ((VirtualAccountManagerService) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int nextStep = callCounter + 67;
        callIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            return stringMapG;
        }
        try {
            ((VirtualAccountManagerService) null).superHashCode();
            return stringMapG;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Adds the account and applies the visibility map in one call, returning accountServiceBase's
     * boolean.
     */
    @Override
    public boolean addAccountExplicitlyWithVisibility(Account account, String password, Bundle extras, Map visibility) throws RemoteException {
        int step = (callCounter & 15) + (callCounter | 15);
        callIndex = step % 128;
        int parity = step % 2;
        boolean booleanA = accountServiceBase.addAccountExplicitlyWithVisibility(account, password, extras, visibility);
        int nextStep = (callIndex & 19) + (callIndex | 19);
        callCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            return booleanA;
        }
        try {
            int i2 = 54 / 0;
            return booleanA;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Sets the visibility of account for packageName and returns accountServiceBase's boolean
     * unchanged.
     */
    @Override
    public boolean setAccountVisibility(Account account, String packageName, int visibility) {
        int step = callIndex + 88 - 1;
        callCounter = step % 128;
        int parity = step % 2;
        boolean zA = accountServiceBase.setAccountVisibility(account, packageName, visibility);
        int nextStep = callCounter + 24 - 1;
        callIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return zA;
    }

    @Override
    public int getAccountVisibility(Account account, String packageName) {
        int step = callIndex + 31;
        callCounter = step % 128;
        int parity = step % 2;
        int iD = accountServiceBase.getAccountVisibility(account, packageName);
        int nextStep = ((callCounter | 93) << 1) - (callCounter ^ 93);
        callIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            return iD;
        }
        try {
            int i2 = 28 / 0;
            return iD;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the account-to-visibility map for packageName and accountType, straight from
     * accountServiceBase.
     */
    @Override
    public Map getAccountsAndVisibilityForPackage(String packageName, String accountType) {
        int step = (callIndex ^ 115) + ((callIndex & 115) << 1);
        callCounter = step % 128;
        int parity = step % 2;
        Map<Account, Integer> mapC = accountServiceBase.getAccountsAndVisibilityForPackage(packageName, accountType);
        int nextStep = (callCounter & 89) + (callCounter | 89);
        callIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            try {
                ((VirtualAccountManagerService) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return mapC;
    }

    /**
     * Both branches register the same listener with accountServiceBase; names and packageName are
     * not checked here.
     */
    @Override
    public void registerAccountListener(String[] names, String packageName) throws RemoteException {
        int step = callCounter + 44 - 1;
        callIndex = step % 128;
        if (step % 2 != 0) {
            accountServiceBase.registerAccountListener(names, packageName);
        } else {
            accountServiceBase.registerAccountListener(names, packageName);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int nextStep = (callIndex & 125) + (callIndex | 125);
        callCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            return;
        }
        try {
            ((VirtualAccountManagerService) null).superHashCode();
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Undoes registerAccountListener for the same names and packageName.
     */
    @Override
    public void unregisterAccountListener(String[] names, String packageName) throws RemoteException {
        int step = callCounter + 26 - 1;
        callIndex = step % 128;
        int parity = step % 2;
        accountServiceBase.unregisterAccountListener(names, packageName);
        int nextStep = (callIndex & 113) + (callIndex | 113);
        callCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            return;
        }
        try {
            ((VirtualAccountManagerService) null).superHashCode();
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * In-process helper, not a binder method: it queries the base with a one-element array holding
     * user id 0, so only that user's accounts are returned.
     */
    public VirtualAccount[] getAllAccounts() {
        VirtualAccount[] stateListAnimatorArrA;
        int step = (callCounter & 123) + (callCounter | 123);
        callIndex = step % 128;
        if (step % 2 == 0) {
            stateListAnimatorArrA = accountServiceBase.getAllAccounts(new int[]{0});
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            stateListAnimatorArrA = accountServiceBase.getAllAccounts(new int[]{0});
        }
        int nextStep = callCounter + 46 - 1;
        callIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return stateListAnimatorArrA;
    }

    /**
     * Answers whether accountType is visible here, as decided by accountServiceBase.
     */
    @Override
    public boolean isMyVisibleAccountType(String accountType) {
        int step = callCounter + 87;
        callIndex = step % 128;
        int parity = step % 2;
        boolean zA = accountServiceBase.isMyVisibleAccountType(accountType);
        int nextStep = (callIndex ^ 123) + ((callIndex & 123) << 1);
        callCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return zA;
    }

    /**
     * In-process overload that goes through AccountManagerClient instead of accountServiceBase;
     * getAccountApplication binds the client to this service first, and the returned future,
     * callback and handler behave as the client defines.
     */
    public AccountManagerFuture<Bundle> addAccount(String type, String authTokenType, String[] requiredFeatures, Bundle options, android.app.Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        int step = callIndex + 81;
        callCounter = step % 128;
        boolean z = step % 2 != 0;
        AccountManagerClient accountApplication = getAccountApplication();
        AccountManagerFuture<Bundle> futureA;
        if (z) {
            futureA = accountApplication.addAccount(type, authTokenType, requiredFeatures, options, activity, callback, handler);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            futureA = accountApplication.addAccount(type, authTokenType, requiredFeatures, options, activity, callback, handler);
        }
        return futureA;
    }

    /**
     * Calls the superclass hashCode directly, bypassing dispatch to any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
