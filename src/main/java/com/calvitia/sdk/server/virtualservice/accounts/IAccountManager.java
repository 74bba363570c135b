package com.calvitia.sdk.server.virtualservice.accounts;

import android.accounts.Account;
import android.accounts.AuthenticatorDescription;
import android.accounts.IAccountManagerResponse;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.Map;

/**
 * Account-manager contract carried over binder. Void methods that take an IAccountManagerResponse
 * have no return value, so their outcome can only reach the caller through that callback.
 */
public interface IAccountManager extends IInterface {
    boolean accountAuthenticated(Account account) throws RemoteException;

    void addAccount(IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures, boolean expectActivityLaunch, Bundle bundle) throws RemoteException;

    void addAccountAsUser(IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures, boolean expectActivityLaunch, Bundle bundle, int userId) throws RemoteException;

    boolean addAccountExplicitly(Account account, String password, Bundle extras) throws RemoteException;

    boolean addAccountExplicitlyWithVisibility(Account account, String password, Bundle extras, Map packageToVisibility) throws RemoteException;

    void clearPassword(Account account) throws RemoteException;

    void confirmCredentialsAsUser(IAccountManagerResponse response, Account account, Bundle options, boolean expectActivityLaunch, int userId) throws RemoteException;

    void editProperties(IAccountManagerResponse response, String accountType, boolean expectActivityLaunch) throws RemoteException;

    void finishSessionAsUser(IAccountManagerResponse response, Bundle sessionBundle, boolean expectActivityLaunch, Bundle appInfo, int userId) throws RemoteException;

    int getAccountVisibility(Account account, String packageName) throws RemoteException;

    Account[] getAccounts(String accountType, String opPackageName) throws RemoteException;

    Map getAccountsAndVisibilityForPackage(String packageName, String accountType) throws RemoteException;

    Account[] getAccountsAsUser(String accountType, int userId, String opPackageName) throws RemoteException;

    void getAccountsByFeatures(IAccountManagerResponse response, String accountType, String[] features, String opPackageName) throws RemoteException;

    Account[] getAccountsByTypeForPackage(String type, String packageName, String opPackageName) throws RemoteException;

    Account[] getAccountsForPackage(String packageName, int uid, String opPackageName) throws RemoteException;

    void getAuthToken(IAccountManagerResponse response, Account account, String authTokenType, boolean notifyOnAuthFailure, boolean expectActivityLaunch, Bundle bundle) throws RemoteException;

    void getAuthTokenLabel(IAccountManagerResponse response, String accountType, String authTokenType) throws RemoteException;

    AuthenticatorDescription[] getAuthenticatorTypes(int userId) throws RemoteException;

    Map getPackagesAndVisibilityForAccount(Account account) throws RemoteException;

    String getPassword(Account account) throws RemoteException;

    String getPreviousName(Account account) throws RemoteException;

    String getUserData(Account account, String key) throws RemoteException;

    void hasFeatures(IAccountManagerResponse response, Account account, String[] features, String opPackageName) throws RemoteException;

    void invalidateAuthToken(String accountType, String authToken) throws RemoteException;

    void isCredentialsUpdateSuggested(IAccountManagerResponse response, Account account, String statusToken) throws RemoteException;

    boolean isMyVisibleAccountType(String accountType) throws RemoteException;

    String peekAuthToken(Account account, String authTokenType) throws RemoteException;

    void registerAccountListener(String[] accountTypes, String opPackageName) throws RemoteException;

    void removeAccount(IAccountManagerResponse response, Account account, boolean expectActivityLaunch) throws RemoteException;

    void removeAccountAsUser(IAccountManagerResponse response, Account account, boolean expectActivityLaunch, int userId) throws RemoteException;

    boolean removeAccountExplicitly(Account account) throws RemoteException;

    void renameAccount(IAccountManagerResponse response, Account account, String newName) throws RemoteException;

    boolean setAccountVisibility(Account account, String packageName, int visibility) throws RemoteException;

    void setAuthToken(Account account, String authTokenType, String authToken) throws RemoteException;

    void setPassword(Account account, String password) throws RemoteException;

    void setUserData(Account account, String key, String value) throws RemoteException;

    void startAddAccountSession(IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures, boolean expectActivityLaunch, Bundle optionsIn) throws RemoteException;

    void startUpdateCredentialsSession(IAccountManagerResponse response, Account account, String authTokenType, boolean expectActivityLaunch, Bundle optionsIn) throws RemoteException;

    void unregisterAccountListener(String[] accountTypes, String opPackageName) throws RemoteException;

    void updateCredentials(IAccountManagerResponse response, Account account, String authTokenType, boolean expectActivityLaunch, Bundle loginOptions) throws RemoteException;

    /**
     * Server side of the contract. Subclasses implement the methods, and clients obtain an
     * instance through asInterface rather than constructing one.
     */
    public abstract class Stub extends Binder implements IAccountManager {
        /**
         * Transaction codes run from 1 to 41 in alphabetical method order, split across two
         * blocks. Both ends of the binder route calls by these numbers, so adding or reordering a
         * method must keep client and server numbering identical.
         */
        static final int TRANSACTION_isMyVisibleAccountType = 27;
        static final int TRANSACTION_peekAuthToken = 28;
        static final int TRANSACTION_registerAccountListener = 29;
        static final int TRANSACTION_removeAccount = 30;
        static final int TRANSACTION_removeAccountAsUser = 31;
        static final int TRANSACTION_removeAccountExplicitly = 32;
        static final int TRANSACTION_renameAccount = 33;
        static final int TRANSACTION_setAccountVisibility = 34;
        static final int TRANSACTION_setAuthToken = 35;
        static final int TRANSACTION_setPassword = 36;
        static final int TRANSACTION_setUserData = 37;
        static final int TRANSACTION_startAddAccountSession = 38;
        static final int TRANSACTION_startUpdateCredentialsSession = 39;
        static final int TRANSACTION_unregisterAccountListener = 40;
        static final int TRANSACTION_updateCredentials = 41;
        /**
         * This is the interface token. The constructor and asInterface repeat the same literal,
         * and all three must stay equal, or the local lookup fails and every caller gets a Proxy.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.accounts.IAccountManager";
        // Counters that only drive the scrambled control flow in asInterface.
        private static int lastGuardValue;
        private static int guardCounter = 1;
        static final int TRANSACTION_accountAuthenticated = 1;
        static final int TRANSACTION_addAccount = 2;
        static final int TRANSACTION_addAccountAsUser = 3;
        static final int TRANSACTION_addAccountExplicitly = 4;
        static final int TRANSACTION_addAccountExplicitlyWithVisibility = 5;
        static final int TRANSACTION_clearPassword = 6;
        static final int TRANSACTION_confirmCredentialsAsUser = 7;
        static final int TRANSACTION_editProperties = 8;
        static final int TRANSACTION_finishSessionAsUser = 9;
        static final int TRANSACTION_getAccountVisibility = 10;
        static final int TRANSACTION_getAccounts = 11;
        static final int TRANSACTION_getAccountsAndVisibilityForPackage = 12;
        static final int TRANSACTION_getAccountsAsUser = 13;
        static final int TRANSACTION_getAccountsByFeatures = 14;
        static final int TRANSACTION_getAccountsByTypeForPackage = 15;
        static final int TRANSACTION_getAccountsForPackage = 16;
        static final int TRANSACTION_getAuthToken = 17;
        static final int TRANSACTION_getAuthTokenLabel = 18;
        static final int TRANSACTION_getAuthenticatorTypes = 19;
        static final int TRANSACTION_getPackagesAndVisibilityForAccount = 20;
        static final int TRANSACTION_getPassword = 21;
        static final int TRANSACTION_getPreviousName = 22;
        static final int TRANSACTION_getUserData = 23;
        static final int TRANSACTION_hasFeatures = 24;
        static final int TRANSACTION_invalidateAuthToken = 25;
        static final int TRANSACTION_isCredentialsUpdateSuggested = 26;

        public Stub() {
            // Registering this object under the descriptor lets asInterface in the same process
            // hand back the Stub itself instead of marshalling calls through a Proxy.
            attachInterface(this, "com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
        }

        /**
         * Turns a binder into an IAccountManager. A null binder gives null, and a Stub attached in
         * this process is returned as is. Anything else is wrapped in a new Proxy on every call,
         * so callers should keep the result rather than convert repeatedly.
         */
        public static IAccountManager asInterface(IBinder binder) {
            int counter = guardCounter;
            // (a & b) + (a | b) always equals a + b, so this is counter + 3. The initial counter
            // of 1 gives 4, which is stored in lastGuardValue. The parity picks which null check
            // runs, but both return null for a null binder.
            int mixed = (counter & 3) + (counter | 3);
            lastGuardValue = mixed % 128;
            int step;
            if ((mixed % 2 != 0 ? 0 : 1) != 1) {
                int nullMarker;
                try {
                    int trap = 26 / 0;
                    nullMarker = binder == null ? 63 : 72;
                } catch (Throwable e) {
                    throw e;
                }
                if (nullMarker == 63) {
                    step = (counter & 0x31) + (counter | 0x31);
                    lastGuardValue = step % 128;
                    int parity = step % 2;
                    return null;
                }
            } else if ((binder == null ? 0 : 1) != 1) {
                // By the same identity this is counter + 0x31, so a counter of 1 yields 50. Only
                // the guard field changes here, and the result is null either way.
                step = (counter & 0x31) + (counter | 0x31);
                lastGuardValue = step % 128;
                int parity = step % 2;
                return null;
            }
            // This is non-null only when the binder lives in this process and was attached under
            // this descriptor; a remote binder falls through to the Proxy.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
            if ((queryLocalInterface != null ? 1 : 0) == 1) {
                // Adds 1 to the guard and wraps it at 128, so 4 becomes 5 on a first call.
                // Whichever parity branch follows, the same instanceof test decides whether the
                // local object is returned.
                int next = lastGuardValue + 2 - 1;
                guardCounter = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 0) {
                    boolean isLocal = queryLocalInterface instanceof IAccountManager;
                    int localMarker;
                    try {
                        int trap = 67 / 0;
                        localMarker = isLocal ? 1 : 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (localMarker == 1) {
                        return (IAccountManager) queryLocalInterface;
                    }
                } else if ((queryLocalInterface instanceof IAccountManager ? 28 : 12) == 28) {
                    return (IAccountManager) queryLocalInterface;
                }
            }
            Proxy proxy = new Proxy(binder);
            // This is guardCounter + 3 modulo 128, so 5 becomes 8. The value only updates the
            // guard and never changes which object is returned.
            int next = guardCounter + 4 - 1;
            lastGuardValue = next % 128;
            if (next % 2 != 0) {
                try {
                    int trap = 80 / 0;
                    return proxy;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return proxy;
        }
    }
}
