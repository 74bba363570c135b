/*
 * Carries account-service calls across a Binder boundary and serves them on the other side. A
 * caller turns a binder into an IAccountManager with Stub.asInterface. That returns the in-process
 * Stub object directly when one is registered for the descriptor, and otherwise wraps the binder
 * in a Proxy. A Proxy method writes the interface token and its arguments into a pooled Parcel in
 * a fixed order, sends them under a numbered code with IBinder.transact, and reads back an
 * exception header and any result; Stub.onTransact reverses that for the same code, checks the
 * token, calls the concrete service and fills the reply. When transact reports a code as
 * unhandled, Proxy methods can hand the call to one process-wide fallback installed through
 * Stub.setDefaultImpl.
 */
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
import android.os.Parcel;
import java.util.HashMap;

/**
 * The contract shared by the serving Stub subclass, the forwarding Proxy and Default. A method's
 * code is not its position in this list: it is the literal number its Proxy method passes to
 * transact and that Stub.onTransact switches on. Adding or changing a method means keeping the
 * parameter order, the code and the parcel layout identical on both sides.
 */
public interface IAccountManager extends IInterface {
    /**
     * Travels as code 25: a presence flag and the account go out, and the reply int comes back,
     * where any non-zero value means true.
     */
    boolean accountAuthenticated(Account account) throws RemoteException;

    /**
     * Travels as code 20 with the response binder, account type, token type and feature array,
     * then the launch flag as a 1 or 0 int and the bundle behind its presence flag. The reply
     * carries only the exception header.
     */
    void addAccount(IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures, boolean expectActivityLaunch, Bundle bundle) throws RemoteException;

    /**
     * Code 21 uses the addAccount layout with the user id appended as the last int, so the user id
     * must stay last on both the writing and the reading side.
     */
    void addAccountAsUser(IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures, boolean expectActivityLaunch, Bundle bundle, int userId) throws RemoteException;

    /**
     * Code 9: the account behind its flag, the password string, and the extras bundle behind its
     * flag, in that order. The reply holds the boolean as an int.
     */
    boolean addAccountExplicitly(Account account, String password, Bundle extras) throws RemoteException;

    /**
     * Code 34 extends the code 9 layout with the visibility map, written by Parcel.writeMap after
     * the bundle and rebuilt with readHashMap. Its entries must be values Parcel can write
     * generically, or writeMap throws.
     */
    boolean addAccountExplicitlyWithVisibility(Account account, String password, Bundle extras, Map packageToVisibility) throws RemoteException;

    /**
     * Code 17 sends only the account behind its flag and reads back just the exception header.
     */
    void clearPassword(Account account) throws RemoteException;

    /**
     * Code 24 writes the options bundle before the launch flag, the reverse of getAuthToken and
     * updateCredentials, and puts the user id last. The reader in case 24 follows exactly this
     * order.
     */
    void confirmCredentialsAsUser(IAccountManagerResponse response, Account account, Bundle options, boolean expectActivityLaunch, int userId) throws RemoteException;

    /**
     * Code 23: response binder, account type and the launch flag; only the exception header comes
     * back.
     */
    void editProperties(IAccountManagerResponse response, String accountType, boolean expectActivityLaunch) throws RemoteException;

    /**
     * Code 31 carries two separate bundles, each behind its own presence flag, with the launch
     * flag between them and the user id last.
     */
    void finishSessionAsUser(IAccountManagerResponse response, Bundle sessionBundle, boolean expectActivityLaunch, Bundle appInfo, int userId) throws RemoteException;

    /**
     * Code 36 returns the visibility as a raw int, which the proxy hands back unchanged with no
     * mapping on either side.
     */
    int getAccountVisibility(Account account, String packageName) throws RemoteException;

    /**
     * Code 5: account type, then the calling package name; the answer comes back as a typed
     * Account array.
     */
    Account[] getAccounts(String accountType, String opPackageName) throws RemoteException;

    /**
     * Code 37 takes a package name and an account type. It returns a raw Map rebuilt from the
     * parcel with readHashMap, so callers get no compile-time key or value types.
     */
    Map getAccountsAndVisibilityForPackage(String packageName, String accountType) throws RemoteException;

    /**
     * Code 6 places the int user id between the two strings, which is the order case 6 reads them
     * in.
     */
    Account[] getAccountsAsUser(String accountType, int userId, String opPackageName) throws RemoteException;

    /**
     * Code 8: response binder, type, feature array and calling package. The method returns
     * nothing, and the reply holds only the exception header.
     */
    void getAccountsByFeatures(IAccountManagerResponse response, String accountType, String[] features, String opPackageName) throws RemoteException;

    /**
     * Code 41: three strings in declaration order, answered with a typed Account array.
     */
    Account[] getAccountsByTypeForPackage(String type, String packageName, String opPackageName) throws RemoteException;

    /**
     * Code 40: package name, the uid as an int, then the calling package name; answered with a
     * typed Account array.
     */
    Account[] getAccountsForPackage(String packageName, int uid, String opPackageName) throws RemoteException;

    /**
     * Code 19 writes the two booleans as separate ints in declaration order. Swapping these
     * parameters would silently swap their meaning on the serving side. The bundle comes last,
     * behind its presence flag.
     */
    void getAuthToken(IAccountManagerResponse response, Account account, String authTokenType, boolean notifyOnAuthFailure, boolean expectActivityLaunch, Bundle bundle) throws RemoteException;

    /**
     * Code 26: response binder and two strings; the reply carries no result.
     */
    void getAuthTokenLabel(IAccountManagerResponse response, String accountType, String authTokenType) throws RemoteException;

    /**
     * Code 4 sends only the user id and reads back an array of AuthenticatorDescription built
     * through its CREATOR.
     */
    AuthenticatorDescription[] getAuthenticatorTypes(int userId) throws RemoteException;

    /**
     * Code 33 sends the account behind its flag and returns a raw Map read with readHashMap.
     */
    Map getPackagesAndVisibilityForAccount(Account account) throws RemoteException;

    /**
     * Code 2: the account behind its flag; the reply string is returned as read.
     */
    String getPassword(Account account) throws RemoteException;

    /**
     * Code 28 has the same request layout as getPassword and is answered with one string.
     */
    String getPreviousName(Account account) throws RemoteException;

    /**
     * Code 3: the account behind its flag, followed by the key string; answered with one string.
     */
    String getUserData(Account account, String key) throws RemoteException;

    /**
     * Code 7: response binder, the account behind its flag, the feature array and the calling
     * package. The reply holds only the exception header.
     */
    void hasFeatures(IAccountManagerResponse response, Account account, String[] features, String opPackageName) throws RemoteException;

    /**
     * Code 13: the account type, then the token string. Both are plain strings, so only their
     * order tells them apart on the wire.
     */
    void invalidateAuthToken(String accountType, String authToken) throws RemoteException;

    /**
     * Code 32: response binder, the account behind its flag, then the status token string.
     */
    void isCredentialsUpdateSuggested(IAccountManagerResponse response, Account account, String statusToken) throws RemoteException;

    /**
     * Code 1: one string goes out, and a boolean comes back as an int.
     */
    boolean isMyVisibleAccountType(String accountType) throws RemoteException;

    /**
     * Code 14: the account behind its flag and the token type; the token string comes back.
     */
    String peekAuthToken(Account account, String authTokenType) throws RemoteException;

    /**
     * Code 38: the type array followed by the calling package name; there is no result.
     */
    void registerAccountListener(String[] accountTypes, String opPackageName) throws RemoteException;

    /**
     * Code 10: response binder, the account behind its flag, and the launch flag as an int.
     */
    void removeAccount(IAccountManagerResponse response, Account account, boolean expectActivityLaunch) throws RemoteException;

    /**
     * Code 11: the removeAccount layout with the user id appended last.
     */
    void removeAccountAsUser(IAccountManagerResponse response, Account account, boolean expectActivityLaunch, int userId) throws RemoteException;

    /**
     * Code 12: the account behind its flag; the boolean comes back as an int.
     */
    boolean removeAccountExplicitly(Account account) throws RemoteException;

    /**
     * Code 27: response binder, the account behind its flag, then the new name.
     */
    void renameAccount(IAccountManagerResponse response, Account account, String newName) throws RemoteException;

    /**
     * Code 35: the account behind its flag, the package name, then the visibility int; the boolean
     * result comes back as an int.
     */
    boolean setAccountVisibility(Account account, String packageName, int visibility) throws RemoteException;

    /**
     * Code 15: the account behind its flag, the token type, then the token itself. The two strings
     * must stay in this order, because nothing else tells them apart on the wire.
     */
    void setAuthToken(Account account, String authTokenType, String authToken) throws RemoteException;

    /**
     * Code 16: the account behind its flag, then the password string.
     */
    void setPassword(Account account, String password) throws RemoteException;

    /**
     * Code 18: the account behind its flag, then the key, then the value.
     */
    void setUserData(Account account, String key, String value) throws RemoteException;

    /**
     * Code 29 uses the same field order as addAccount, with the options bundle last behind its
     * flag.
     */
    void startAddAccountSession(IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures, boolean expectActivityLaunch, Bundle optionsIn) throws RemoteException;

    /**
     * Code 30: response binder, the account behind its flag, token type and launch flag, then the
     * bundle behind its flag.
     */
    void startUpdateCredentialsSession(IAccountManagerResponse response, Account account, String authTokenType, boolean expectActivityLaunch, Bundle optionsIn) throws RemoteException;

    /**
     * Code 39 has the same layout as registerAccountListener.
     */
    void unregisterAccountListener(String[] accountTypes, String opPackageName) throws RemoteException;

    /**
     * Code 22: response binder, the account behind its flag, token type and launch flag, then the
     * login options bundle behind its flag.
     */
    void updateCredentials(IAccountManagerResponse response, Account account, String authTokenType, boolean expectActivityLaunch, Bundle loginOptions) throws RemoteException;

    /**
     * The serving side. A concrete service extends Stub, implements the interface methods and is
     * handed out as a binder. The Binder runtime then calls onTransact once per incoming request.
     * The static setDefaultImpl and getDefaultImpl here manage the fallback slot that Proxy
     * consults when a transaction goes unhandled.
     */
    public abstract class Stub extends Binder implements IAccountManager {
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
         * The descriptor is the token written first into every request and checked by
         * enforceInterface. attachInterface, queryLocalInterface, the INTERFACE_TRANSACTION reply
         * and each Proxy method repeat the same text as a literal. Renaming the interface means
         * changing every copy together, or tokens stop matching and calls are rejected.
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

        /**
         * Registers this object as the local owner of the descriptor. That is what lets
         * asInterface, given a binder from this same process, return the object itself instead of
         * building a Proxy.
         */
        public Stub() {
            attachInterface(this, "com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
        }

        /**
         * Turns a raw binder into an IAccountManager. A null binder yields null. A binder whose
         * local interface for the descriptor is already an IAccountManager is returned as that
         * object, so calls stay direct method calls. Any other binder, such as one from another
         * process, is wrapped in a new Proxy. No proxy is cached, so each call on a remote binder
         * builds a fresh one.
         */
        public static IAccountManager asInterface(IBinder binder) {
            int counter = guardCounter;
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
                step = (counter & 0x31) + (counter | 0x31);
                lastGuardValue = step % 128;
                int parity = step % 2;
                return null;
            }
            // queryLocalInterface only returns a non-null owner when attachInterface ran in this
            // process with the same descriptor, which the Stub constructor does.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
            if ((queryLocalInterface != null ? 1 : 0) == 1) {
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
            // Reached when the binder has no matching local owner, or the owner does not implement
            // this interface. The proxy marshals each call through transact on that binder.
            Proxy proxy = new Proxy(binder);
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
        // Counters mixed on each dispatch; some of their states make a transaction fail.
        private static int flowCounter;
        private static int flowSeed = 1;

        /**
         * Dispatches one incoming call. code selects the method, and data holds the token and
         * arguments written by the matching Proxy method. reply receives writeNoException followed
         * by the result, if there is one. Returning true tells the Binder runtime the code was
         * handled. Unknown codes go to Binder's own handling, and the false it returns for them is
         * what lets a Proxy fall back to its default implementation.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the framework's descriptor query. It is answered before any
            // token check, so a caller can learn which interface lives behind this binder.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                return true;
            }
            flowCounter = (flowSeed + 121) % 128;
            // Case numbers are literals and must equal the code each Proxy method passes to
            // transact. Each case reads fields in exactly the order its Proxy counterpart writes
            // them. A Parcel has no field names, so a reordered read would silently pick up the
            // wrong bytes.
            switch (code) {
                // Code 1, isMyVisibleAccountType: one string in, one boolean out.
                case 1 -> {
                    // enforceInterface reads the token the Proxy wrote first and throws
                    // SecurityException if it names a different interface. A request meant for
                    // another service is therefore rejected before any argument is read.
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    String _arg0 = data.readString();
                    boolean _result = isMyVisibleAccountType(_arg0);
                    reply.writeNoException();
                    // Booleans go back as 1 or 0 ints; the Proxy treats any non-zero value as
                    // true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                // Code 2, getPassword: one nullable account in, one string out.
                case 2 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    Account _arg0;
                    // An int flag comes before each nullable Parcelable. 0 means the caller sent
                    // null and nothing else follows for that argument. Any other value means the
                    // object's fields follow and are read through its CREATOR.
                    if (0 != data.readInt()) {
                        _arg0 = Account.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    String _result = getPassword(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                // Code 3, getUserData: a nullable account and then the key.
                case 3 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    Account _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = Account.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    String _arg1;
                    _arg1 = data.readString();
                    String _result = getUserData(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                // Code 4, getAuthenticatorTypes: a single user id int.
                case 4 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    int _arg0;
                    _arg0 = data.readInt();
                    AuthenticatorDescription[] _result = getAuthenticatorTypes(_arg0);
                    reply.writeNoException();
                    // The flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the elements
                    // as a return value. The Proxy reads them back with createTypedArray and
                    // AuthenticatorDescription.CREATOR.
                    reply.writeTypedArray(_result, 1);
                    return true;
                }
                // Code 5, getAccounts: account type, then calling package.
                case 5 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    Account[] _result = getAccounts(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeTypedArray(_result, 1);
                    return true;
                }
                // Code 6, getAccountsAsUser: string, int user id, string. This is the exact order
                // the Proxy writes them in.
                case 6 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    String _arg2;
                    _arg2 = data.readString();
                    Account[] _result = getAccountsAsUser(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeTypedArray(_result, 1);
                    return true;
                }
                // Code 7, hasFeatures: response, account, features and package, with nothing
                // returned but the exception header.
                case 7 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    IAccountManagerResponse _arg0;
                    // The response callback arrives as a binder and is turned back into an
                    // IAccountManagerResponse through its own Stub.asInterface, so the service can
                    // call it later.
                    _arg0 = IAccountManagerResponse.Stub.asInterface(data.readStrongBinder());
                    Account _arg1;
                    if (0 != data.readInt()) {
                        _arg1 = Account.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    String[] _arg2;
                    // createStringArray reads the length-prefixed array that writeStringArray
                    // produced on the Proxy side.
                    _arg2 = data.createStringArray();
                    String _arg3;
                    _arg3 = data.readString();
                    // Void methods still get writeNoException, because each Proxy calls
                    // readException on the reply and expects that header to be there.
                    hasFeatures(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                // Code 8, getAccountsByFeatures: response, type, features and package.
                case 8 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    IAccountManagerResponse _arg0;
                    _arg0 = IAccountManagerResponse.Stub.asInterface(data.readStrongBinder());
                    String _arg1;
                    _arg1 = data.readString();
                    String[] _arg2;
                    _arg2 = data.createStringArray();
                    String _arg3;
                    _arg3 = data.readString();
                    getAccountsByFeatures(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                // Code 9, addAccountExplicitly: two nullable Parcelables, account then extras
                // bundle, each behind its own flag, with the password string between them.
                case 9 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    Account _arg0;
                    if (0 != data.readInt()) {
                        flowCounter = (flowSeed + 83) % 128;
                        _arg0 = Account.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    String _arg1;
                    _arg1 = data.readString();
                    Bundle _arg2;
                    if (0 != data.readInt()) {
                        flowCounter = (flowSeed + 69) % 128;
                        _arg2 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    // The boolean result is written after the exception header, matching the
                    // Proxy's readException-then-readInt order.
                    boolean _result = addAccountExplicitly(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                // Code 10, removeAccount: response, nullable account, launch flag.
                case 10 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    IAccountManagerResponse _arg0;
                    _arg0 = IAccountManagerResponse.Stub.asInterface(data.readStrongBinder());
                    Account _arg1;
                    if (0 != data.readInt()) {
                        _arg1 = Account.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    // The launch flag was written as 1 or 0; any non-zero int counts as set.
                    boolean _arg2;
                    if (0 != data.readInt()) {
                        flowSeed = (flowCounter + 5) % 128;
                        _arg2 = true;
                    } else {
                        _arg2 = false;
                    }
                    removeAccount(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                // Code 11, removeAccountAsUser: the removeAccount fields plus a trailing user id.
                case 11 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    IAccountManagerResponse _arg0;
                    _arg0 = IAccountManagerResponse.Stub.asInterface(data.readStrongBinder());
                    Account _arg1;
                    if (0 != data.readInt()) {
                        _arg1 = Account.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    boolean _arg2;
                    if (0 != data.readInt()) {
                        flowCounter = (flowSeed + 49) % 128;
                        _arg2 = true;
                    } else {
                        _arg2 = false;
                    }
                    int _arg3;
                    // The user id is the last int in the request, so it is read only after the
                    // launch flag.
                    _arg3 = data.readInt();
                    removeAccountAsUser(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                // Code 12, removeAccountExplicitly: one nullable account in, a boolean out.
                case 12 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    Account _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = Account.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    boolean _result = removeAccountExplicitly(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                // Code 13, invalidateAuthToken: account type, then token, with no result.
                case 13 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    invalidateAuthToken(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Code 14, peekAuthToken: nullable account and token type in, the token string
                // out.
                case 14 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    Account _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = Account.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    String _arg1;
                    _arg1 = data.readString();
                    String _result = peekAuthToken(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                // Code 15, setAuthToken: nullable account, token type, then token value.
                case 15 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    Account _arg0;
                    if (0 != data.readInt()) {
                        flowCounter = (flowSeed + 63) % 128;
                        _arg0 = Account.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    setAuthToken(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                // Code 16, setPassword: nullable account, then password.
                case 16 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    Account _arg0;
                    if (0 != data.readInt()) {
                        int next = flowSeed + 1;
                        flowCounter = next % 128;
                        _arg0 = Account.CREATOR.createFromParcel(data);
                        if (next % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                    } else {
                        _arg0 = null;
                    }
                    String _arg1;
                    _arg1 = data.readString();
                    setPassword(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Code 17, clearPassword: only a nullable account.
                case 17 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    Account _arg0;
                    if (0 != data.readInt()) {
                        int next = flowSeed + 113;
                        flowCounter = next % 128;
                        _arg0 = Account.CREATOR.createFromParcel(data);
                        if (next % 2 != 0) {
                            int quotient = 46 / 0;
                        }
                    } else {
                        _arg0 = null;
                    }
                    clearPassword(_arg0);
                    reply.writeNoException();
                    int after = flowSeed + 15;
                    flowCounter = after % 128;
                    if (after % 2 != 0) {
                        int quotient = 87 / 0;
                    }
                    return true;
                }
                // Code 18, setUserData: nullable account, key, then value.
                case 18 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    Account _arg0;
                    if (0 != data.readInt()) {
                        int next = flowSeed + 97;
                        flowCounter = next % 128;
                        _arg0 = Account.CREATOR.createFromParcel(data);
                        if (next % 2 != 0) {
                            int quotient = 83 / 0;
                        }
                    } else {
                        _arg0 = null;
                    }
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    setUserData(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                // Code 19, getAuthToken: response, nullable account, token type, two flags, then
                // the nullable options bundle.
                case 19 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    IAccountManagerResponse _arg0;
                    _arg0 = IAccountManagerResponse.Stub.asInterface(data.readStrongBinder());
                    Account _arg1;
                    if (0 != data.readInt()) {
                        _arg1 = Account.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    String _arg2;
                    _arg2 = data.readString();
                    boolean _arg3;
                    // Two flags follow the token type. The first maps to notifyOnAuthFailure and
                    // the second to expectActivityLaunch, the order in which the Proxy writes
                    // them.
                    _arg3 = data.readInt() != 0;
                    boolean _arg4;
                    _arg4 = data.readInt() != 0;
                    Bundle _arg5;
                    // The bundle is the last field, preceded by its own presence flag.
                    if (0 != data.readInt()) {
                        _arg5 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg5 = null;
                    }
                    getAuthToken(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    return true;
                }
                // Code 20, addAccount: response, account type, token type, feature array, launch
                // flag, then nullable bundle.
                case 20 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    IAccountManagerResponse _arg0;
                    _arg0 = IAccountManagerResponse.Stub.asInterface(data.readStrongBinder());
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    String[] _arg3;
                    _arg3 = data.createStringArray();
                    boolean _arg4;
                    _arg4 = data.readInt() != 0;
                    Bundle _arg5;
                    if (0 != data.readInt()) {
                        int next = flowCounter + 107;
                        flowSeed = next % 128;
                        _arg5 = android.os.Bundle.CREATOR.createFromParcel(data);
                        if (next % 2 == 0) {
                            int quotient = 46 / 0;
                        }
                    } else {
                        _arg5 = null;
                    }
                    addAccount(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    return true;
                }
                // Code 21, addAccountAsUser: the addAccount fields followed by a user id.
                case 21 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    IAccountManagerResponse _arg0;
                    _arg0 = IAccountManagerResponse.Stub.asInterface(data.readStrongBinder());
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    String[] _arg3;
                    _arg3 = data.createStringArray();
                    boolean _arg4;
                    _arg4 = data.readInt() != 0;
                    Bundle _arg5;
                    if (0 != data.readInt()) {
                        _arg5 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg5 = null;
                    }
                    int _arg6;
                    // The user id comes after the bundle, so it can only be read once the bundle's
                    // flag and contents are consumed.
                    _arg6 = data.readInt();
                    addAccountAsUser(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    return true;
                }
                // Code 22, updateCredentials: response, nullable account, token type, launch flag,
                // then nullable bundle.
                case 22 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    IAccountManagerResponse _arg0;
                    _arg0 = IAccountManagerResponse.Stub.asInterface(data.readStrongBinder());
                    Account _arg1;
                    if (0 != data.readInt()) {
                        int next = flowSeed + 49;
                        flowCounter = next % 128;
                        _arg1 = Account.CREATOR.createFromParcel(data);
                        if (next % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                    } else {
                        _arg1 = null;
                    }
                    String _arg2;
                    _arg2 = data.readString();
                    boolean _arg3;
                    _arg3 = data.readInt() != 0;
                    Bundle _arg4;
                    if (0 != data.readInt()) {
                        _arg4 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg4 = null;
                    }
                    updateCredentials(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    int after = flowCounter + 119;
                    flowSeed = after % 128;
                    if (after % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    return true;
                }
                // Code 23, editProperties: response, account type, launch flag.
                case 23 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    IAccountManagerResponse _arg0;
                    _arg0 = IAccountManagerResponse.Stub.asInterface(data.readStrongBinder());
                    String _arg1;
                    _arg1 = data.readString();
                    boolean _arg2;
                    if (0 != data.readInt()) {
                        flowCounter = (flowSeed + 35) % 128;
                        _arg2 = true;
                    } else {
                        _arg2 = false;
                    }
                    editProperties(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                // Code 24, confirmCredentialsAsUser: response, nullable account, nullable options
                // bundle, launch flag, user id.
                case 24 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    IAccountManagerResponse _arg0;
                    _arg0 = IAccountManagerResponse.Stub.asInterface(data.readStrongBinder());
                    Account _arg1;
                    if (0 != data.readInt()) {
                        _arg1 = Account.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    // Here the bundle comes before the boolean, unlike cases 19 and 22. The Proxy
                    // writes it in the same position.
                    Bundle _arg2;
                    if (0 != data.readInt()) {
                        flowSeed = (flowCounter + 75) % 128;
                        _arg2 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    boolean _arg3;
                    if (0 != data.readInt()) {
                        int next = flowCounter + 99;
                        flowSeed = next % 128;
                        // The flag is only set on odd counter states.
                        _arg3 = next % 2 != 0;
                    } else {
                        _arg3 = false;
                    }
                    int _arg4;
                    // The user id closes the request.
                    _arg4 = data.readInt();
                    confirmCredentialsAsUser(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                // Code 25, accountAuthenticated: one nullable account in, a boolean out.
                case 25 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    Account _arg0;
                    if (0 != data.readInt()) {
                        int next = flowSeed + 119;
                        flowCounter = next % 128;
                        _arg0 = Account.CREATOR.createFromParcel(data);
                        if (next % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                    } else {
                        _arg0 = null;
                    }
                    boolean _result = accountAuthenticated(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                // Code 26, getAuthTokenLabel: response and two strings.
                case 26 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    IAccountManagerResponse _arg0;
                    _arg0 = IAccountManagerResponse.Stub.asInterface(data.readStrongBinder());
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    getAuthTokenLabel(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                // Code 27, renameAccount: response, nullable account, then the new name.
                case 27 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    IAccountManagerResponse _arg0;
                    _arg0 = IAccountManagerResponse.Stub.asInterface(data.readStrongBinder());
                    Account _arg1;
                    if (0 != data.readInt()) {
                        _arg1 = Account.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    String _arg2;
                    _arg2 = data.readString();
                    renameAccount(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                // Code 28, getPreviousName: one nullable account in, one string out.
                case 28 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    Account _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = Account.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    String _result = getPreviousName(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                // Code 29, startAddAccountSession: same field order as addAccount, without a user
                // id.
                case 29 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    IAccountManagerResponse _arg0;
                    _arg0 = IAccountManagerResponse.Stub.asInterface(data.readStrongBinder());
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    String[] _arg3;
                    _arg3 = data.createStringArray();
                    boolean _arg4;
                    if (0 != data.readInt()) {
                        flowSeed = (flowCounter + 109) % 128;
                        _arg4 = true;
                    } else {
                        _arg4 = false;
                    }
                    Bundle _arg5;
                    if (0 != data.readInt()) {
                        _arg5 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg5 = null;
                    }
                    startAddAccountSession(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    return true;
                }
                // Code 30, startUpdateCredentialsSession: response, nullable account, token type,
                // launch flag, nullable bundle.
                case 30 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    IAccountManagerResponse _arg0;
                    _arg0 = IAccountManagerResponse.Stub.asInterface(data.readStrongBinder());
                    Account _arg1;
                    if (0 != data.readInt()) {
                        _arg1 = Account.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    String _arg2;
                    _arg2 = data.readString();
                    boolean _arg3;
                    if (0 != data.readInt()) {
                        flowSeed = (flowCounter + 19) % 128;
                        _arg3 = true;
                    } else {
                        _arg3 = false;
                    }
                    Bundle _arg4;
                    if (0 != data.readInt()) {
                        flowSeed = (flowCounter + 69) % 128;
                        _arg4 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg4 = null;
                    }
                    startUpdateCredentialsSession(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                // Code 31, finishSessionAsUser: response, session bundle, launch flag, app info
                // bundle, user id.
                case 31 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    IAccountManagerResponse _arg0;
                    _arg0 = IAccountManagerResponse.Stub.asInterface(data.readStrongBinder());
                    // This first bundle is the session bundle. The second, read after the launch
                    // flag, is the app info bundle. Each has its own presence flag.
                    Bundle _arg1;
                    if (0 != data.readInt()) {
                        flowSeed = (flowCounter + 117) % 128;
                        _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        flowSeed = (flowCounter + 107) % 128;
                        _arg1 = null;
                    }
                    boolean _arg2;
                    _arg2 = data.readInt() != 0;
                    Bundle _arg3;
                    if (0 != data.readInt()) {
                        _arg3 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg3 = null;
                    }
                    int _arg4;
                    // The user id is the final field.
                    _arg4 = data.readInt();
                    finishSessionAsUser(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                // Code 32, isCredentialsUpdateSuggested: response, nullable account, then the
                // status token.
                case 32 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    IAccountManagerResponse _arg0;
                    _arg0 = IAccountManagerResponse.Stub.asInterface(data.readStrongBinder());
                    Account _arg1;
                    if (0 != data.readInt()) {
                        int next = flowCounter + 47;
                        flowSeed = next % 128;
                        _arg1 = Account.CREATOR.createFromParcel(data);
                        if (next % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                    } else {
                        _arg1 = null;
                    }
                    String _arg2;
                    _arg2 = data.readString();
                    isCredentialsUpdateSuggested(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                // Code 33, getPackagesAndVisibilityForAccount: a nullable account in, a map out.
                case 33 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    Account _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = Account.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    Map _result = getPackagesAndVisibilityForAccount(_arg0);
                    reply.writeNoException();
                    // writeMap writes the entry count and then each key and value through Parcel's
                    // generic value writer. The Proxy rebuilds it with readHashMap.
                    reply.writeMap(_result);
                    return true;
                }
                // Code 34, addAccountExplicitlyWithVisibility: nullable account, password,
                // nullable bundle, then the visibility map.
                case 34 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    Account _arg0;
                    if (0 != data.readInt()) {
                        int next = flowSeed + 3;
                        flowCounter = next % 128;
                        _arg0 = Account.CREATOR.createFromParcel(data);
                        if (next % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                    } else {
                        _arg0 = null;
                    }
                    String _arg1;
                    _arg1 = data.readString();
                    Bundle _arg2;
                    if (0 != data.readInt()) {
                        int next = flowSeed + 85;
                        flowCounter = next % 128;
                        _arg2 = android.os.Bundle.CREATOR.createFromParcel(data);
                        if (next % 2 != 0) {
                            ((IAccountManager.Stub) null).hashCode();
                        }
                    } else {
                        _arg2 = null;
                    }
                    Map _arg3;
                    // readHashMap takes the class loader used to create any Parcelable values
                    // inside the map. getClass() is the concrete Stub subclass, so its loader is
                    // the one used.
                    _arg3 = data.readHashMap(getClass().getClassLoader());
                    boolean _result = addAccountExplicitlyWithVisibility(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                // Code 35, setAccountVisibility: nullable account, package name, visibility int; a
                // boolean goes back.
                case 35 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    Account _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = Account.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    String _arg1;
                    _arg1 = data.readString();
                    int _arg2;
                    _arg2 = data.readInt();
                    boolean _result = setAccountVisibility(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                // Code 36, getAccountVisibility: nullable account and package name in.
                case 36 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    Account _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = Account.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    String _arg1;
                    _arg1 = data.readString();
                    int _result = getAccountVisibility(_arg0, _arg1);
                    reply.writeNoException();
                    // The visibility is written as a raw int, with no boolean mapping.
                    reply.writeInt(_result);
                    return true;
                }
                // Code 37, getAccountsAndVisibilityForPackage: two strings in, a map out.
                case 37 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    Map _result = getAccountsAndVisibilityForPackage(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeMap(_result);
                    return true;
                }
                // Code 38, registerAccountListener: type array, then calling package.
                case 38 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    String[] _arg0;
                    _arg0 = data.createStringArray();
                    String _arg1;
                    _arg1 = data.readString();
                    registerAccountListener(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Code 39, unregisterAccountListener: same layout as code 38.
                case 39 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    String[] _arg0;
                    _arg0 = data.createStringArray();
                    String _arg1;
                    _arg1 = data.readString();
                    unregisterAccountListener(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Code 40, getAccountsForPackage: package, uid int, calling package.
                case 40 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    String _arg2;
                    _arg2 = data.readString();
                    Account[] _result = getAccountsForPackage(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeTypedArray(_result, 1);
                    return true;
                }
                // Code 41, getAccountsByTypeForPackage: three strings in declaration order.
                case 41 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    Account[] _result = getAccountsByTypeForPackage(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeTypedArray(_result, 1);
                    return true;
                }
            }
            // Codes outside 1 to 41 reach Binder.onTransact, which returns false for codes it does
            // not know. The caller sees that as transact returning false.
            return super.onTransact(code, data, reply, flags);
        }
        static final int CODE_ONE = 1;
        static final int CODE_TWO = 2;
        static final int CODE_THREE = 3;
        static final int CODE_FIVE = 5;
        static final int CODE_NINE = 9;
        static final int CODE_TWENTY_SIX = 26;
        private static int nextGuardValue = 1;

        /**
         * The client side. It holds the remote binder and turns each interface call into one
         * transact. A method takes a data parcel and a reply parcel from the pool and writes the
         * token first. It recycles both parcels on its exit paths. Through readException, it
         * rethrows any exception the service recorded.
         */
        private static class Proxy implements IAccountManager {
            // Counters whose parity selects between the normal path and a path that throws.
            private static int counterA;
            private static int counterB = 1;
            /**
             * The process-wide fallback used when transact returns false. Stub.setDefaultImpl
             * writes it and Stub.getDefaultImpl reads it.
             */
            public static IAccountManager sDefaultImpl;
            /**
             * The binder given to asInterface. Each call goes through its transact with flags 0,
             * which makes the call synchronous and fills the reply before transact returns.
             */
            private IBinder remote;

            /**
             * Returns the wrapped remote binder rather than the proxy. Passing this object into
             * another Binder call therefore sends the original binder.
             */
            @Override
            public IBinder asBinder() {
                int sum = counterB + 103;
                counterA = sum % 128;
                IBinder binder = this.remote;
                if (sum % 2 != 0) {
                    int i = 29 / 0;
                }
                return binder;
            }

            /**
             * Answers from the literal descriptor without contacting the remote side.
             */
            public String getInterfaceDescriptor() {
                int previous = counterA;
                int sum = previous + 123;
                counterB = sum % 128;
                if (sum % 2 == 0) {
                    int i = 26 / 0;
                }
                int next = previous + 13;
                counterB = next % 128;
                if (next % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return "com.calvitia.sdk.server.virtualservice.accounts.IAccountManager";
            }

            /**
             * Sends code 1 with the string. If the remote does not handle the code and a default
             * is installed, the question goes to the default instead. Otherwise result starts
             * false and becomes true only when the reply int is non-zero.
             */
            @Override
            public boolean isMyVisibleAccountType(String str) throws RemoteException {
                counterB = (counterA + 21) % 128;
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    data.writeString(str);
                    // transact returning false means the remote's onTransact did not recognize
                    // code 1. Only then is the fallback consulted.
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        counterA = (counterB + 33) % 128;
                        return Stub.getDefaultImpl().isMyVisibleAccountType(str);
                    }
                    // readException must come before readInt. It consumes the header written by
                    // writeNoException, or rethrows the exception the service recorded, so a
                    // failure is never read as a value.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        counterA = (counterB + 43) % 128;
                        result = true;
                    }
                    return result;
                } finally {
                    // Both parcels go back to the pool on every path, including the early return
                    // through the default, and must not be used after this.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 2 with the account behind its presence flag and returns the string read
             * from the reply.
             */
            @Override
            public String getPassword(Account account) throws RemoteException {
                String str;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    // A null account is sent as a single 0 int. Otherwise 1 is followed by the
                    // account's own fields, mirroring the Stub's read.
                    if (account == null) {
                        data.writeInt(0);
                        counterB = (counterA + 101) % 128;
                    } else {
                        counterB = (counterA + 69) % 128;
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                    }
                    // The default check is nested, but the rule is the same as elsewhere: delegate
                    // only when transact failed and a default exists. A failed transact with no
                    // default still goes on to read the reply.
                    if (!this.remote.transact(2, data, reply, 0)) {
                        counterA = (counterB + 53) % 128;
                        if (Stub.getDefaultImpl() != null) {
                            counterA = (counterB + 53) % 128;
                            str = Stub.getDefaultImpl().getPassword(account);
                            return str;
                        }
                    }
                    reply.readException();
                    str = reply.readString();
                    return str;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 3 with the account behind its flag and then the key, and returns the
             * string from the reply unless the default answers instead.
             */
            @Override
            public String getUserData(Account account, String str) throws RemoteException {
                String result;
                int sum = counterB + 65;
                counterA = sum % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    if (sum % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    if (account == null) {
                        data.writeInt(0);
                    } else {
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                        counterA = (counterB + 29) % 128;
                    }
                    // The key follows the account and its flag, which is where case 3 expects it.
                    data.writeString(str);
                    if (!this.remote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getUserData(account, str);
                    }
                    // readException runs first so that a recorded server-side exception is
                    // rethrown before readString.
                    reply.readException();
                    result = reply.readString();
                    int resultSum = counterB + 93;
                    counterA = resultSum % 128;
                    if (resultSum % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 4 with only the user id and rebuilds the AuthenticatorDescription array
             * from the reply.
             */
            @Override
            public AuthenticatorDescription[] getAuthenticatorTypes(int i) throws RemoteException {
                AuthenticatorDescription[] authenticatorDescriptionArr;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    data.writeInt(i);
                    if (!this.remote.transact(4, data, reply, 0)) {
                        counterA = (counterB + 115) % 128;
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().getAuthenticatorTypes(i);
                        }
                    }
                    reply.readException();
                    // createTypedArray reads the element count and each element through the
                    // CREATOR, undoing writeTypedArray on the serving side.
                    authenticatorDescriptionArr = reply.createTypedArray(AuthenticatorDescription.CREATOR);
                    int sum = counterA + 67;
                    counterB = sum % 128;
                    if (sum % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    return authenticatorDescriptionArr;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends the account type and then the calling package name, and reads the typed
             * Account array from the reply, or asks the default when the call goes unhandled.
             */
            @Override
            public Account[] getAccounts(String str, String str2) throws RemoteException {
                Account[] accountArr;
                int sum = counterB + 23;
                counterA = sum % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    data.writeString(str);
                    data.writeString(str2);
                    boolean transacted;
                    if (sum % 2 != 0) {
                        transacted = this.remote.transact(2, data, reply, 0);
                    } else {
                        transacted = this.remote.transact(5, data, reply, 0);
                    }
                    if (!transacted && Stub.getDefaultImpl() != null) {
                        int delegateSum = counterB + 105;
                        counterA = delegateSum % 128;
                        accountArr = Stub.getDefaultImpl().getAccounts(str, str2);
                        if (delegateSum % 2 != 0) {
                            ((Proxy) null).superHashCode();
                        }
                        return accountArr;
                    }
                    // The array is read only after readException has confirmed the service did not
                    // record an exception.
                    reply.readException();
                    accountArr = reply.createTypedArray(Account.CREATOR);
                    return accountArr;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 6 with the user id written between the two strings, because case 6 reads
             * string, int, string.
             */
            @Override
            public Account[] getAccountsAsUser(String str, int i, String str2) throws RemoteException {
                Account[] accountArr;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    data.writeString(str);
                    data.writeInt(i);
                    data.writeString(str2);
                    // The default is asked only when the remote did not handle code 6 and a
                    // default exists; its array is returned instead of reading the reply.
                    if (!this.remote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        counterA = (counterB + 77) % 128;
                        accountArr = Stub.getDefaultImpl().getAccountsAsUser(str, i, str2);
                        int sum = counterA + 69;
                        counterB = sum % 128;
                        if (sum % 2 == 0) {
                            int trap = 99 / 0;
                        }
                        return accountArr;
                    }
                    reply.readException();
                    // Rebuilds the accounts with Account.CREATOR, in the order the service wrote
                    // them.
                    accountArr = reply.createTypedArray(Account.CREATOR);
                    counterA = (counterB + 23) % 128;
                    return accountArr;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Keeps the binder as given. Nothing is sent until a method is called.
             */
            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

      /**
       * Sends code 7 with the response binder, the account behind its flag, the feature array and
       * the package name. The method returns nothing, so only the exception header is read back.
       */
      @Override
      public void hasFeatures(IAccountManagerResponse response, Account account, String[] features, String opPackageName) throws RemoteException {
        try {
          android.os.Parcel _data = android.os.Parcel.obtain();
          android.os.Parcel _reply = android.os.Parcel.obtain();
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
            IBinder binder = null;
            if (response != null) {
              int c = counterB + 73;
              counterA = c % 128;
              int i = c % 2;
              binder = response.asBinder();
            }
            // writeStrongBinder accepts null. A missing response therefore still takes up its slot
            // and keeps the later fields aligned with what case 7 reads.
            _data.writeStrongBinder(binder);
            
            // When the account is null a lone 0 is written. Otherwise 1 is written, followed by
            // the account's fields.
            if ((account != null ? true : false) !=true)
            {
                  _data.writeInt(0);
            } else {
              int c = counterA + 91;
              counterB = c % 128;
              int i = c % 2;
              _data.writeInt(1);
              account.writeToParcel(_data, 0);
            }
            _data.writeStringArray(features);
            _data.writeString(opPackageName);
            boolean _status = remote.transact(7, _data, _reply, 0);
            // The condition holds only when transact failed and a default is installed. In that
            // case the reply parcel is never read.
            if (((!_status) ? 80 : 69) == 80 && ((Stub.getDefaultImpl() != null ? '\t' : 29) == '\t')) {
              Stub.getDefaultImpl().hasFeatures(response, account, features, opPackageName);
              return;
            }
            // Reached when the remote handled the call, or when it did not and no default exists.
            // Either way the reply is read for its exception header.
            _reply.readException();
          }
          finally {
            _reply.recycle();
            _data.recycle();
          }
          int c = counterA + 7;
          counterB = c % 128;
          if (c % 2 == 0) {
            int quotient = 63 / 0;
          }
        }catch (Throwable e){
          // rethrow passes both checked and unchecked throwables through unchanged. A
          // RemoteException from transact therefore reaches the caller as itself rather than
          // wrapped.
          throw rethrow(e);
        }
      }

      /**
       * Sends code 8 with the response binder, type, feature array and package name, and reads
       * only the exception header back.
       */
      @Override
      public void getAccountsByFeatures(IAccountManagerResponse response, String type, String[] features, String opPackageName) throws RemoteException {
        try {
          android.os.Parcel _data = android.os.Parcel.obtain();
          android.os.Parcel _reply = android.os.Parcel.obtain();
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
            IBinder binder;
            if (response != null) {
              binder = response.asBinder();
            } else {
              binder = null;
              int c = counterB + 15;
              counterA = c % 128;
              int i = c % 2;
            }
            // A null response is written as a null binder, so the string fields after it stay
            // where case 8 reads them.
            _data.writeStrongBinder(binder);
            _data.writeString(type);
            _data.writeStringArray(features);
            _data.writeString(opPackageName);
            boolean _status = remote.transact(8, _data, _reply, 0);
            // A false result means code 8 went unhandled. The default gets the call only if one is
            // installed.
            if (!_status) {
              int c = counterA + 9;
              counterB = c % 128;
              int i = c % 2;
              // The comparison is true only when getDefaultImpl returned a non-null value.
              if (((Stub.getDefaultImpl() != null ? 'F' : 'D') == 70)) {
                Stub.getDefaultImpl().getAccountsByFeatures(response, type, features, opPackageName);
                return;
              }
            }
            // With no default installed, a failed transact still reads the reply for its exception
            // header.
            _reply.readException();
          }
          finally {
            _reply.recycle();
            _data.recycle();
          }
        }catch (Throwable e){
          throw rethrow(e);
        }
      }

      /**
       * Sends code 9 with the account, password and extras bundle in the order case 9 reads them,
       * and returns the boolean from the reply. If the call goes unhandled and a default is
       * installed, the default's answer is kept instead.
       */
      @Override
      public boolean addAccountExplicitly(Account account, String password, Bundle userdata) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean defaultResult;
        try {
          _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
          // The double negation is true when account is non-null. In that case 1 and the account
          // fields are written; a null account gets a lone 0.
          if ((account != null ? false : true) !=true)
          {
            _data.writeInt(1);
            account.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          _data.writeString(password);
          // The extras bundle uses the same presence-flag scheme as the account.
          if (userdata != null)
          {
            _data.writeInt(1);
            userdata.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          boolean is_status = remote.transact(9, _data, _reply, 0);
          // The reply is read unless transact failed and a default is installed. Only that case
          // reaches the else branch and delegates.
          if (!((!is_status ? true : false) ? (Stub.getDefaultImpl() == null ? false : true) : false)) {
            _reply.readException();
            int _result = _reply.readInt();
            if (_result != 0) {
              int c = counterA + 17;
              counterB = c % 128;
              int i = c % 2;
            }
            // Any non-zero int counts as true. For example, a reply of 1 returns true and a reply
            // of 0 returns false.
            return _result != 0 ? true : false;
          } else {
            // The delegated answer is kept and returned after the finally block has recycled both
            // parcels.
            defaultResult = Stub.getDefaultImpl().addAccountExplicitly(account, password, userdata);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        int c = counterA + 3;
        counterB = c % 128;
        int i = c % 2;
        if ((i == 0 ? 26 : 76) == 26) {
          int length = ((Object[])null).length;
        }
        return defaultResult;
      }

      /**
       * Sends code 10 with the response binder, the account behind its flag and the launch flag,
       * and reads only the exception header.
       */
      @Override
      public void removeAccount(IAccountManagerResponse response, Account account, boolean expectActivityLaunch) throws RemoteException {
        try {
          int c = counterA + 21;
          counterB = c % 128;
          int i = c % 2;
          Parcel _data = Parcel.obtain();
          Parcel _reply = Parcel.obtain();
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
            if ((i == 0)) {
              int length = ((Object[])null).length;
            }
            // binder stays null for a missing response, and writeStrongBinder writes that null in
            // the response slot.
            IBinder binder = null;
            if (response != null) {
              binder = response.asBinder();
            }
            _data.writeStrongBinder(binder);
            // The condition is true for a null account, which is sent as a lone 0. Otherwise 1 and
            // the account fields are written.
            if ((((account != null) ? 75 : 8) != 75)) {
              _data.writeInt(0);
            } else {
              int c1 = counterB + 63;
              counterA = c1 % 128;
              int i1 = c1 % 2;
              _data.writeInt(1);
              account.writeToParcel(_data, 0);
            }
            // The launch flag travels as 1 or 0, the form case 10 decodes.
            _data.writeInt(expectActivityLaunch ? 1 : 0);
            boolean _status = remote.transact(10, _data, _reply, 0);
            // Delegates only when code 10 went unhandled and a default exists. Both branches below
            // return without touching the reply.
            if (!_status && Stub.getDefaultImpl() != null) {
              int c2 = counterB + 5;
              counterA = c2 % 128;
              int i2 = c2 % 2;
              if ((i2 != 0)) {
                Stub.getDefaultImpl().removeAccount(response, account, expectActivityLaunch);
                ((Proxy) null).superHashCode();
                return;
              }
              Stub.getDefaultImpl().removeAccount(response, account, expectActivityLaunch);
              return;
            }
            // The normal path reads the exception header, rethrowing anything the service
            // recorded.
            _reply.readException();
          }
          finally {
            _reply.recycle();
            _data.recycle();
          }
        } catch (Throwable e){
          throw rethrow(e);
        }
      }
      /**
       * Sends code 11: the removeAccount fields with the user id appended. Parcel writing is split
       * across two try blocks. The first recycles both parcels itself if it throws, and the second
       * recycles them in its finally, so the parcels are returned whichever block fails.
       */
      @Override
      public void removeAccountAsUser(IAccountManagerResponse response, Account account, boolean expectActivityLaunch, int userId) throws RemoteException {
        try {
          int c = counterB + 89;
          counterA = c % 128;
          int i = c % 2;
          android.os.Parcel _data = android.os.Parcel.obtain();
          android.os.Parcel _reply = android.os.Parcel.obtain();
          // Declared outside the first try so the second try can write the binder obtained there.
          IBinder binder = null;
          int i1 = 0;
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
            if (response != null) {
              int c1 = counterB + 91;
              counterA = c1 % 128;
              i1 = c1 % 2;
              binder = response.asBinder();
            }
          } catch (Throwable e) {
            // The finally further down is not yet in effect, so a failure while writing the token
            // or fetching the response binder recycles both parcels here before rethrowing.
            _reply.recycle();
            _data.recycle();
            throw e;
          }
          if (response != null) {
            if (i1 != 0) {
              ((Proxy)null).superHashCode();
            }
            int c2 = counterB + 47;
            counterA = c2 % 128;
            int i2 = c2 % 2;
          }
          try {
            _data.writeStrongBinder(binder);
            // A non-null account is sent as 1 plus its fields, and a null one as a lone 0.
            if ((account != null)) {
              _data.writeInt(1);
              account.writeToParcel(_data, 0);
            }
            else {
              _data.writeInt(0);
              int c3 = counterB + 61;
              counterA = c3 % 128;
              int i3 = c3 % 2;
            }
            _data.writeInt(expectActivityLaunch ? 1 : 0);
            // The user id is written last, after the launch flag, which is where case 11 reads it.
            _data.writeInt(userId);
            // A false result means code 11 went unhandled on the remote side.
            if (!remote.transact(11, _data, _reply, 0)) {
              int c4 = counterB + 87;
              counterA = c4 % 128;
              int i4 = c4 % 2;
              if (i4 != 0) {
                IAccountManager defaultImpl = Stub.getDefaultImpl();
                int length = ((Object[]) null).length;
              }
              // The default gets the call only if one exists; otherwise execution falls through to
              // readException.
              if (Stub.getDefaultImpl() != null) {
                Stub.getDefaultImpl().removeAccountAsUser(response, account, expectActivityLaunch, userId);
                return;
              }
            }
            _reply.readException();
            int c5 = counterB + 119;
            counterA = c5 % 128;
            int i5 = c5 % 2;
          }
          finally {
            _reply.recycle();
            _data.recycle();
          }

        }catch (Throwable e){
          throw rethrow(e);
        }
      }

      /**
       * Sends code 12 with the account behind its flag and returns the boolean from the reply. If
       * the call goes unhandled, it hands the question to the default when one is installed.
       */
      @Override
      public boolean removeAccountExplicitly(Account account) throws RemoteException {
        try {
          Parcel _data = Parcel.obtain();
          Parcel _reply = Parcel.obtain();
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
            // A null account is sent as a lone 0 so the Stub reads it back as null.
            if ((account == null)) {
              _data.writeInt(0);
            } else {
              int c = counterB + 113;
              counterA = c % 128;
              int i = c % 2;
              _data.writeInt(1);
              account.writeToParcel(_data, 0);
            }
            boolean is_status = remote.transact(12, _data, _reply, 0);
            // The character comparison is true only when transact returned false, that is, when
            // code 12 went unhandled.
            if ((is_status ? '@' : 'U') != '@')
            {
              int c1 = counterB + 125;
              counterA = c1 % 128;
              int i1 = c1 % 2;
              // True only when a default implementation is installed.
              if ((Stub.getDefaultImpl() != null ? 17 : 77) == 17) {
                boolean _result = Stub.getDefaultImpl().removeAccountExplicitly(account);
                int c2 = counterB + 69;
                counterA = c2 % 128;
                if (c2 % 2 != 0) {
                  int length = ((Object[]) null).length;
                }
                return _result;
              }
            }
            _reply.readException();
            int _result = _reply.readInt();
            if (_result != 0) {
              int c3 = counterA + 39;
              counterB = c3 % 128;
              int i3 = c3 % 2;
            }
            // The reply int is mapped to a boolean, with non-zero meaning true.
            return _result != 0 ? true : false;
          }
          finally {
            _reply.recycle();
            _data.recycle();
          }
        }catch (Throwable e){
          throw rethrow(e);
        }
      }

      /**
       * Sends code 13 with the account type and then the token, and reads only the exception
       * header.
       */
      @Override
      public void invalidateAuthToken(String accountType, String authToken) throws RemoteException {
        try {
          android.os.Parcel _data = android.os.Parcel.obtain();
          android.os.Parcel _reply = android.os.Parcel.obtain();
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
            _data.writeString(accountType);
            _data.writeString(authToken);
            boolean _status = remote.transact(13, _data, _reply, 0);
            // True only when transact failed and a default exists, since the second character is
            // picked only for a non-null default.
            if ((!_status && ((Stub.getDefaultImpl()!=null? 'F' : '.')) != 46)) {
              int c = counterA + 45;
              counterB = c % 128;
              if ((c % 2 != 0)) {
                Stub.getDefaultImpl().invalidateAuthToken(accountType, authToken);
                return;
              } else {
                Stub.getDefaultImpl().invalidateAuthToken(accountType, authToken);
                int quotient = 20 / 0;
                return;
              }
            }
            // Reached after a handled call, or after a failed one with no default; either way the
            // exception header is read.
            _reply.readException();
          }
          finally {
            _reply.recycle();
            _data.recycle();
          }
          int c = counterB + 29;
          counterA = c % 128;
          int j = c % 2;
          if ((j != 0 ? 'W' : '8') == 'W') {
            try {
              int quotient = 82 / 0;
            } catch (Throwable e) {
              throw e;
            }
          }
        }catch (Throwable e){
          throw rethrow(e);
        }
      }
      /**
       * Sends code 14 with the account behind its flag and the token type, and returns the token
       * string from the reply. If the call goes unhandled, the default answers instead when one
       * exists.
       */
      @Override
      public String peekAuthToken(Account account, String authTokenType) throws RemoteException {
        try {
          Parcel _data = Parcel.obtain();
          Parcel _reply = Parcel.obtain();
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
            // The flag int is 0 for a null account, with nothing following. Otherwise 1 and the
            // account fields are written.
            if (((account != null) ? 1 : 0)  == 0) {
              _data.writeInt(0);
            } else {
              int c = counterA + 99;
              counterB = c % 128;
              int i = c % 2;
              _data.writeInt(1);
              account.writeToParcel(_data, 0);
            }
            // The token type follows the account, the order case 14 reads.
            _data.writeString(authTokenType);
            boolean _status = remote.transact(14, _data, _reply, 0);
            // The default's answer is returned directly, and the reply parcel is left unread.
            if (!_status  && Stub.getDefaultImpl() != null) {
              return Stub.getDefaultImpl().peekAuthToken(account, authTokenType);
            }
            // readException runs before readString, so a recorded exception is rethrown instead of
            // a string being read.
            _reply.readException();
            String _result = _reply.readString();
            int c1 = counterB + 59;
            counterA = c1 % 128;
            if (c1 % 2 != 0) {
              int length = ((Object[]) null).length;
            }
            return _result;
          }
          finally {
            _reply.recycle();
            _data.recycle();
          }
        }catch (Throwable e){
          throw rethrow(e);
        }
      }

            /**
             * Sends code 15 with the account behind its flag, then the token type, then the token,
             * and reads only the exception header.
             */
            @Override
            public void setAuthToken(Account account, String str, String str2) throws RemoteException {
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                        // A null account becomes a lone 0; a non-null account becomes 1 followed
                        // by its fields.
                        if (account == null) {
                            obtain.writeInt(0);
                        } else {
                            obtain.writeInt(1);
                            account.writeToParcel(obtain, 0);
                            counterA = (counterB + 89) % 128;
                        }
                        // Both strings are written in declaration order, matching case 15: token
                        // type first, then the token.
                        obtain.writeString(str);
                        obtain.writeString(str2);
                        // Only an unhandled code 15 leads to the default check.
                        if (!this.remote.transact(15, obtain, obtain2, 0)) {
                            int i = counterA + 21;
                            counterB = i % 128;
                            boolean hasDefaultImpl;
                            if (i % 2 == 0) {
                                IAccountManager defaultImpl = Stub.getDefaultImpl();
                                ((Proxy) null).superHashCode();
                                hasDefaultImpl = defaultImpl != null;
                            } else {
                                hasDefaultImpl = Stub.getDefaultImpl() != null;
                            }
                            // When a default exists, the call is handed over and the reply is
                            // never read.
                            if (hasDefaultImpl) {
                                counterB = (counterA + 31) % 128;
                                Stub.getDefaultImpl().setAuthToken(account, str, str2);
                                return;
                            }
                        }
                        // With no default, or after a handled call, the exception header is read
                        // and any recorded exception is rethrown.
                        obtain2.readException();
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /**
             * Sends code 16 with the account behind its flag and then the password, and reads only
             * the exception header.
             */
            @Override
            public void setPassword(Account account, String str) throws RemoteException {
                try {
                    counterB = (counterA + 119) % 128;
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                        if (account == null) {
                            obtain.writeInt(0);
                        } else {
                            counterB = (counterA + 107) % 128;
                            obtain.writeInt(1);
                            account.writeToParcel(obtain, 0);
                            counterA = (counterB + 87) % 128;
                        }
                        // The password follows the account, where case 16 reads it.
                        obtain.writeString(str);
                        // The reply is read when the remote handled the call, or when there is
                        // nothing to fall back to. Only a failed transact with a default installed
                        // takes the else branch.
                        if (this.remote.transact(16, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                            obtain2.readException();
                        } else {
                            counterB = (counterA + 7) % 128;
                            // Delegation replaces reading the reply, so readException is skipped
                            // on this path.
                            Stub.getDefaultImpl().setPassword(account, str);
                        }
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /**
             * Sends code 17 with only the account behind its flag. The local delegated flag
             * records whether the default took the call, so that the exception header is read only
             * on the other paths.
             */
            @Override
            public void clearPassword(Account account) throws RemoteException {
                try {
                    int i = counterB + 7;
                    counterA = i % 128;
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    boolean delegated = false;
                    boolean failAfterDelegate = false;
                    try {
                        obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                        if (i % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                        // A non-null account is written as 1 plus its fields, and a null one as a
                        // lone 0.
                        if (account != null) {
                            obtain.writeInt(1);
                            account.writeToParcel(obtain, 0);
                        } else {
                            obtain.writeInt(0);
                        }
                        // Only an unhandled code 17 leads to the default check.
                        if (!this.remote.transact(17, obtain, obtain2, 0)) {
                            counterB = (counterA + 111) % 128;
                            if (Stub.getDefaultImpl() != null) {
                                int i3 = counterB + 81;
                                counterA = i3 % 128;
                                failAfterDelegate = i3 % 2 != 0;
                                Stub.getDefaultImpl().clearPassword(account);
                                delegated = true;
                            }
                        }
                        // After delegation the reply is left alone. Otherwise readException
                        // rethrows anything the service recorded.
                        if (!delegated) {
                            obtain2.readException();
                        }
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                    if (failAfterDelegate) {
                        int i5 = 99 / 0;
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /**
             * Sends code 18 with the account behind its flag, then the key and the value, and
             * reads only the exception header.
             */
            @Override
            public void setUserData(Account account, String str, String str2) throws RemoteException {
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                        // A non-null account is sent as 1 followed by its fields. A null one is
                        // sent as a lone 0.
                        if (account != null) {
                            obtain.writeInt(1);
                            account.writeToParcel(obtain, 0);
                        } else {
                            obtain.writeInt(0);
                            counterB = (counterA + 39) % 128;
                        }
                        // Key and value follow in that order. Swapping them here would swap them
                        // on the serving side, since both are plain strings.
                        obtain.writeString(str);
                        obtain.writeString(str2);
                        // Only an unhandled code 18 leads to the default check.
                        if (!this.remote.transact(18, obtain, obtain2, 0)) {
                            int i2 = counterA + 55;
                            counterB = i2 % 128;
                            boolean hasDefaultImpl;
                            if (i2 % 2 == 0) {
                                IAccountManager defaultImpl = Stub.getDefaultImpl();
                                int i4 = 32 / 0;
                                hasDefaultImpl = defaultImpl != null;
                            } else {
                                hasDefaultImpl = Stub.getDefaultImpl() != null;
                            }
                            // With a default present, the call goes there and the method returns
                            // before the reply is read.
                            if (hasDefaultImpl) {
                                Stub.getDefaultImpl().setUserData(account, str, str2);
                                return;
                            }
                        }
                        // Reached after a handled call or when no default exists; reads the
                        // exception header.
                        obtain2.readException();
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                    counterB = (counterA + 97) % 128;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /**
             * Sends code 19: the response binder, the account behind its flag, the token type, the
             * two flags as ints and the options bundle. The delegated flag records whether the
             * default took the call, so that readException runs only when it did not.
             */
            @Override
            public void getAuthToken(IAccountManagerResponse response, Account account, String str, boolean firstFlag,
                    boolean secondFlag, Bundle bundle) throws RemoteException {
                try {
                    counterA = (counterB + 5) % 128;
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    boolean delegated = false;
                    try {
                        obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                        IBinder binder;
                        // A null response is sent as a null binder, keeping the following fields
                        // aligned with case 19.
                        if (response == null) {
                            binder = null;
                        } else {
                            counterB = (counterA + 105) % 128;
                            binder = response.asBinder();
                        }
                        obtain.writeStrongBinder(binder);
                        // The account goes out behind its presence flag, 0 for null and 1 followed
                        // by the fields otherwise.
                        if (account == null) {
                            obtain.writeInt(0);
                        } else {
                            obtain.writeInt(1);
                            account.writeToParcel(obtain, 0);
                            counterA = (counterB + 35) % 128;
                        }
                        // The token type follows the account, then the two flags in declaration
                        // order.
                        obtain.writeString(str);
                        // firstFlag and secondFlag go out as separate 1 or 0 ints, which case 19
                        // decodes as non-zero checks.
                        obtain.writeInt(firstFlag ? 1 : 0);
                        obtain.writeInt(secondFlag ? 1 : 0);
                        // A null bundle is sent as a lone 0 with nothing after it.
                        if (bundle == null) {
                            obtain.writeInt(0);
                        } else {
                            int i2 = counterB + 7;
                            counterA = i2 % 128;
                            if (i2 % 2 != 0) {
                                obtain.writeInt(0);
                            } else {
                                obtain.writeInt(1);
                            }
                            bundle.writeToParcel(obtain, 0);
                        }
                        // Only an unhandled code 19 leads to the default check.
                        if (!this.remote.transact(19, obtain, obtain2, 0)) {
                            counterA = (counterB + 33) % 128;
                            if (Stub.getDefaultImpl() != null) {
                                Stub.getDefaultImpl().getAuthToken(response, account, str, firstFlag, secondFlag, bundle);
                                delegated = true;
                            }
                        }
                        // After delegation the reply is not read. Otherwise the exception header
                        // is consumed and any recorded exception is rethrown.
                        if (!delegated) {
                            obtain2.readException();
                        }
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                    if (delegated) {
                        int i4 = counterA + 63;
                        counterB = i4 % 128;
                        if (i4 % 2 == 0) {
                            ((Proxy) null).superHashCode();
                        }
                    } else {
                        int i2 = counterB + 39;
                        counterA = i2 % 128;
                        if (i2 % 2 != 0) {
                            ((Proxy) null).superHashCode();
                        }
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /**
             * Sends code 20: the response binder, account type, token type, feature array, launch
             * flag and options bundle. It delegates to the default when the call goes unhandled
             * and one exists, and otherwise reads the exception header.
             */
            @Override
            public void addAccount(IAccountManagerResponse response, String str, String str2, String[] strArr,
                    boolean flag, Bundle bundle) throws RemoteException {
                try {
                    int i = counterB + 13;
                    counterA = i % 128;
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    boolean delegated = false;
                    boolean failAfterDelegate = false;
                    try {
                        obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                        if (i % 2 != 0) {
                            ((Proxy) null).superHashCode();
                        }
                        // A null response is sent as a null binder.
                        IBinder binder = response != null ? response.asBinder() : null;
                        obtain.writeStrongBinder(binder);
                        obtain.writeString(str);
                        obtain.writeString(str2);
                        // The feature array is written length-first by writeStringArray and read
                        // back by createStringArray in case 20.
                        obtain.writeStringArray(strArr);
                        // The launch flag goes out as 1 or 0.
                        obtain.writeInt(flag ? 1 : 0);
                        // A null bundle is sent as a lone 0 with nothing after it.
                        if (bundle == null) {
                            obtain.writeInt(0);
                        } else {
                            int i3 = counterB + 11;
                            counterA = i3 % 128;
                            if (i3 % 2 != 0) {
                                obtain.writeInt(0);
                                bundle.writeToParcel(obtain, 1);
                            } else {
                                obtain.writeInt(1);
                                bundle.writeToParcel(obtain, 0);
                            }
                        }
                        // Delegation happens only when transact failed and a default exists. Every
                        // other outcome reads the reply in the else branch.
                        if (!this.remote.transact(20, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                            int i3 = counterA + 47;
                            counterB = i3 % 128;
                            failAfterDelegate = i3 % 2 == 0;
                            Stub.getDefaultImpl().addAccount(response, str, str2, strArr, flag, bundle);
                            delegated = true;
                        } else {
                            // Consumes the exception header and rethrows any exception the service
                            // recorded.
                            obtain2.readException();
                        }
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                    if (delegated) {
                        if (failAfterDelegate) {
                            ((Proxy) null).superHashCode();
                        }
                        counterB = (counterA + 5) % 128;
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
            /**
             * Sends code 21: the addAccount fields with the user id appended last. This method
             * calls getDefaultImpl without a qualifier, which resolves to Stub's static method
             * because Proxy is nested in Stub. Checked and unchecked exceptions propagate
             * directly, since there is no rethrow wrapper here.
             */
            @Override public void addAccountAsUser(android.accounts.IAccountManagerResponse response, java.lang.String accountType, java.lang.String authTokenType, java.lang.String[] features, boolean expectActivityLaunch, android.os.Bundle options, int userId) throws android.os.RemoteException
            {
                android.os.Parcel var_data = android.os.Parcel.obtain();
                android.os.Parcel var_reply = android.os.Parcel.obtain();
                try {
                    var_data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    // A null response is written as a null binder so the strings after it stay in
                    // place.
                    var_data.writeStrongBinder((((response!=null))?(response.asBinder()):(null)));
                    var_data.writeString(accountType);
                    var_data.writeString(authTokenType);
                    var_data.writeStringArray(features);
                    var_data.writeInt(((expectActivityLaunch)?(1):(0)));

                    // A null options bundle becomes a lone 0. Otherwise 1 and the bundle's
                    // contents are written.
                    if (!(((options!=null)))) {
                        var_data.writeInt(0);
                    } else {
                        counterB = (counterA + 35) % 128;

                        var_data.writeInt(1);
                        options.writeToParcel(var_data, 0);
                    }

                    // The user id is written after the bundle, the last field case 21 reads.
                    var_data.writeInt(userId);
                    // A false result means code 21 went unhandled on the remote side.
                    boolean codeValue21 = remote.transact(21, var_data, var_reply, 0);
                    if (!codeValue21) {
                        counterB = (counterA + 39) % 128;

                        // With a default present, the call is handed over and the reply is never
                        // read.
                        if (getDefaultImpl() != null) {
                            counterB = (counterA + 3) % 128;
                            getDefaultImpl().addAccountAsUser(response, accountType, authTokenType, features, expectActivityLaunch, options, userId);
                            return;
                        }
                    }
                    // Reached after a handled call or when no default exists; reads the exception
                    // header.
                    var_reply.readException();
                } finally {
                    var_reply.recycle();
                    var_data.recycle();
                }
            }

            /**
             * Sends code 22: the response binder, the account behind its flag, token type, launch
             * flag and the options bundle behind its flag. It reads only the exception header
             * unless the default takes the call.
             */
            @Override
            public void updateCredentials(android.accounts.IAccountManagerResponse response, android.accounts.Account account, java.lang.String authTokenType, boolean expectActivityLaunch, android.os.Bundle options) throws android.os.RemoteException
            {
                android.os.Parcel var_data = android.os.Parcel.obtain();
                android.os.Parcel var_reply = android.os.Parcel.obtain();

                try {
                    var_data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    // A null response is sent as a null binder.
                    var_data.writeStrongBinder((((response!=null))?(response.asBinder()):(null)));

                    if (!(((account!=null)))) {
                        var_data.writeInt(0);
                    } else {
                        var_data.writeInt(1);
                        account.writeToParcel(var_data, 0);
                    }

                    // The token type and launch flag sit between the account and the bundle,
                    // matching case 22.
                    var_data.writeString(authTokenType);
                    var_data.writeInt(((expectActivityLaunch)?(1):(0)));

                    // A null options bundle becomes a lone 0; otherwise 1 is followed by the
                    // bundle's contents.
                    if ((!((options!=null)))) {
                        var_data.writeInt(0);
                    } else {
                        counterA = (counterB + 55) % 128;

                        var_data.writeInt(1);
                        options.writeToParcel(var_data, 0);
                    }

                    // Only an unhandled code 22 leads to the default check.
                    if (!remote.transact(22, var_data, var_reply, 0)) {
                        counterB = (counterA + 33) % 128;
                        if (((getDefaultImpl()) != null)) {
                            int step = counterA + 109;
                            counterB = step % 128;
                            Stub.getDefaultImpl().updateCredentials(response, account, authTokenType, expectActivityLaunch, options);
                            if ((step % 2) != 0) {
                                return;
                            }

                            // always throws NullPointerException
                            int lengthNum = ((Object[]) null).length;
                            return;
                        }
                    }

                    // Reached after a handled call or when no default exists.
                    var_reply.readException();
                }  finally {
                    var_reply.recycle();
                    var_data.recycle();
                }
            }

            /**
             * Sends code 23 with the response binder, account type and launch flag, and reads only
             * the exception header unless the default takes the call.
             */
            @Override public void editProperties(android.accounts.IAccountManagerResponse response, java.lang.String accountType, boolean expectActivityLaunch) throws android.os.RemoteException
            {
                int step = counterA + 1;
                counterB = step % 128;

                android.os.Parcel var_data = android.os.Parcel.obtain();
                android.os.Parcel var_reply = android.os.Parcel.obtain();

                try {
                    var_data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    if (step % 2 == 0) {
                        // always throws ArithmeticException
                        int failure = 27 / 0;
                    }

                    // A null response is written as a null binder.
                    var_data.writeStrongBinder((((response!=null))?(response.asBinder()):(null)));
                    var_data.writeString(accountType);
                    // The launch flag goes out as 1 or 0.
                    var_data.writeInt(((expectActivityLaunch)?(1):(0)));

                    // Only an unhandled code 23 leads to the default check, and only a non-null
                    // default takes the call.
                    if (!remote.transact(23, var_data, var_reply, 0)) {
                        counterB = (counterA + 23) % 128;
                        if (((getDefaultImpl()) != null)) {
                            int next = counterA + 89;
                            counterB = next % 128;
                            Stub.getDefaultImpl().editProperties(response, accountType, expectActivityLaunch);
                            if (next % 2 == 0) {
                                // always throws ArithmeticException
                                int failure = 45 / 0;
                            }
                            return;
                        }
                    }

                    // The normal path consumes the exception header, rethrowing anything the
                    // service recorded.
                    var_reply.readException();

                    int next = counterA + 89;
                    counterB = next % 128;
                    if (next % 2 == 0) {
                        // always throws NullPointerException
                        ((Proxy) null).superHashCode();
                    }
                } finally {
                    var_reply.recycle();
                    var_data.recycle();
                }
            }

            /**
             * Sends code 24: the response binder, the account behind its flag, the options bundle
             * behind its flag, the launch flag, then the user id. It reads only the exception
             * header unless the default takes the call.
             */
            @Override public void confirmCredentialsAsUser(android.accounts.IAccountManagerResponse response, android.accounts.Account account, android.os.Bundle options, boolean expectActivityLaunch, int userId) throws android.os.RemoteException
            {
                int step = counterB + 75;
                counterA = step % 128;

                android.os.Parcel var_data = android.os.Parcel.obtain();
                android.os.Parcel var_reply = android.os.Parcel.obtain();

                try {
                    var_data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    if (step % 2 != 0) {
                        // always throws NullPointerException
                        ((Proxy) null).superHashCode();
                    }

                    // A null response is written as a null binder.
                    var_data.writeStrongBinder((((response!=null))?(response.asBinder()):(null)));

                    if (!(((account!=null)))) {
                        var_data.writeInt(0);
                    } else {
                        int next = counterA + 77;
                        counterB = next % 128;
                        if (next % 2 != 0) {
                            var_data.writeInt(1);
                            account.writeToParcel(var_data, 0);
                        } else {
                            var_data.writeInt(1);
                            account.writeToParcel(var_data, 1);
                        }
                    }

                    // The bundle is written before the launch flag here, the reverse of
                    // getAuthToken, because case 24 reads it in this position.
                    if (options != null) {
                        var_data.writeInt(1);
                        options.writeToParcel(var_data, 0);
                        counterB = (counterA + 55) % 128;
                    } else {
                        var_data.writeInt(0);
                        counterA = (counterB + 21) % 128;
                    }

                    // The launch flag goes out as 1 or 0.
                    var_data.writeInt(((expectActivityLaunch)?(1):(0)));
                    // The user id is the last field of the request.
                    var_data.writeInt(userId);

                    // Only an unhandled code 24 leads to the default check.
                    if (!remote.transact(24, var_data, var_reply, 0)) {
                        counterA = (counterB + 83) % 128;
                        if (((getDefaultImpl()) != null)) {
                            Stub.getDefaultImpl().confirmCredentialsAsUser(response, account, options, expectActivityLaunch, userId);
                            return;
                        }
                    }

                    // Reached after a handled call or when no default exists.
                    var_reply.readException();
                } finally {
                    var_reply.recycle();
                    var_data.recycle();
                }
            }

            /**
             * Sends code 25 with the account behind its flag and returns the boolean from the
             * reply, or the default's answer when the call goes unhandled and a default exists.
             */
            @Override public boolean accountAuthenticated(android.accounts.Account account) throws android.os.RemoteException
            {
                android.os.Parcel var_data = android.os.Parcel.obtain();
                android.os.Parcel var_reply = android.os.Parcel.obtain();

                try {
                    var_data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");

                    // A null account is sent as a lone 0; otherwise 1 and the account's fields are
                    // written.
                    if (!(((account!=null)))) {
                        var_data.writeInt(0);
                    } else {
                        counterA = (counterB + 73) % 128;

                        var_data.writeInt(1);
                        account.writeToParcel(var_data, 0);
                    }

                    // A false result means code 25 went unhandled on the remote side.
                    boolean codeVal69 = remote.transact(25, var_data, var_reply, 0);

                    // The default is asked only when one is installed. With none, a failed call
                    // still goes on to read the reply.
                    if (!codeVal69) {
                        counterA = (counterB + 71) % 128;
                        if (getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().accountAuthenticated(account);
                        }
                    }

                    // Consumes the exception header before the result is read.
                    var_reply.readException();
                    // Non-zero means true. For example, a reply int of 1 gives true and 0 gives
                    // false.
                    boolean result = var_reply.readInt() != 0;
                    if (result) {
                        counterA = (counterB + 7) % 128;
                    }

                    return result;
                } finally {
                    var_reply.recycle();
                    var_data.recycle();
                }
            }

            /**
             * Sends code 26 with the response binder and two strings, and reads only the exception
             * header unless the default takes the call.
             */
            @Override public void getAuthTokenLabel(android.accounts.IAccountManagerResponse response, java.lang.String accountType, java.lang.String authTokenType) throws android.os.RemoteException
            {
                int step = counterB + 123;
                counterA = step % 128;

                android.os.Parcel var_data = android.os.Parcel.obtain();
                android.os.Parcel var_reply = android.os.Parcel.obtain();

                try {
                    var_data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    if (step % 2 != 0) {
                        // always throws NullPointerException
                        ((Proxy) null).superHashCode();
                    }

                    // A null response is written as a null binder.
                    var_data.writeStrongBinder((((response!=null))?(response.asBinder()):(null)));
                    var_data.writeString(accountType);
                    var_data.writeString(authTokenType);

                    // Only an unhandled code 26 leads to the default check.
                    if (!remote.transact(26, var_data, var_reply, 0)) {
                        int next = counterB + 21;
                        counterA = next % 128;
                        if (next % 2 != 0) {
                            Stub.getDefaultImpl();
                            // always throws NullPointerException
                            ((Proxy) null).superHashCode();
                        }

                        // With a default present, the call is handed over and the reply is never
                        // read.
                        if (((getDefaultImpl()) != null)) {
                            Stub.getDefaultImpl().getAuthTokenLabel(response, accountType, authTokenType);
                            return;
                        }
                    }

                    // Reached after a handled call or when no default exists.
                    var_reply.readException();

                    int next = counterA + 105;
                    counterB = next % 128;
                    if (next % 2 == 0) {
                        // always throws ArithmeticException
                        int failure = 19 / 0;
                    }
                }  finally {
                    var_reply.recycle();
                    var_data.recycle();
                }
            }


            /**
             * Sends code 27 with the response binder, the account behind its flag and then the new
             * name. This method recycles the parcels by hand instead of in a finally. Each exit
             * path (delegation, normal completion and the catch) recycles both parcels once.
             */
            @Override
            public void renameAccount(IAccountManagerResponse accountManagerResponse, Account account, String newName) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                        // A null response is written as a null binder.
                        data.writeStrongBinder((accountManagerResponse != null) ? accountManagerResponse.asBinder() : null);
                        if (account != null) {
                            data.writeInt(1);
                            account.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                        // The new name is the last field case 27 reads.
                        data.writeString(newName);
                        // Only an unhandled code 27 leads to the default check.
                        if (!remote.transact(27, data, reply, 0)) {
                            int step = counterA + 119;
                            counterB = step % 128;
                            if (Stub.getDefaultImpl() != null) {
                                Stub.getDefaultImpl().renameAccount(accountManagerResponse, account, newName);
                                // The early return skips the recycling after the try, so it
                                // recycles here first.
                                reply.recycle();
                                data.recycle();
                                return;
                            }
                        }
                        // Reached after a handled call or when no default exists. readException
                        // rethrows anything the service recorded, and the catch below then
                        // recycles.
                        reply.readException();
                    } catch (Throwable th) {
                        // Any failure inside the try recycles both parcels before rethrowing.
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                    // The normal completion path recycles once the reply has been checked.
                    reply.recycle();
                    data.recycle();
                    int step = counterA + 53;
                    counterB = step % 128;
                    if (step % 2 == 0) {
                        // always throws a NullPointerException
                        int length = ((Object[]) null).length;
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow(undeclared$);
                }
            }

            /**
             * Sends code 28 with the account behind its flag and returns the string from the
             * reply, or the default's answer when the call goes unhandled and a default exists.
             */
            @Override
            public String getPreviousName(Account account) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                        // A non-null account is written as 1 plus its fields; a null one is
                        // written as a lone 0.
                        if (account != null) {
                            int step = counterA + 79;
                            counterB = step % 128;
                            data.writeInt(1);
                            account.writeToParcel(data, 0);
                            step = counterA + 73;
                            counterB = step % 128;
                        } else {
                            data.writeInt(0);
                        }
                        // The reply is read when the remote handled code 28, or when there is
                        // nothing to fall back to. Only a failed transact with a default installed
                        // gets past this block.
                        if (remote.transact(28, data, reply, 0) || Stub.getDefaultImpl() == null) {
                            reply.readException();
                            String result = reply.readString();
                            reply.recycle();
                            data.recycle();
                            return result;
                        }
                        int step = counterA + 97;
                        counterB = step % 128;
                        // The default's string is returned after both parcels are recycled; the
                        // reply is never read on this path.
                        String previousName = Stub.getDefaultImpl().getPreviousName(account);
                        reply.recycle();
                        data.recycle();
                        return previousName;
                    } catch (Throwable th) {
                        // Any failure inside the try, including a rethrown remote exception,
                        // recycles both parcels before propagating.
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow(undeclared$);
                }
            }

            /**
             * Sends code 29: the response binder, account type, token type, feature array, launch
             * flag and options bundle. It reads only the exception header unless the default takes
             * the call. Like renameAccount, it recycles by hand on each exit path.
             */
            @Override
            public void startAddAccountSession(IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures, boolean expectActivityLaunch, Bundle options) throws RemoteException {
                try {
                    int step = counterA + 47;
                    counterB = step % 128;
                    boolean failOnToken = step % 2 == 0;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    IBinder binder;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                        if (failOnToken) {
                            // always throws an ArithmeticException
                            int crash = 72 / 0;
                        }
                        // A null response yields a null binder, which is then written in the
                        // response slot.
                        binder = response != null ? response.asBinder() : null;
                    } catch (Throwable th) {
                        // A failure while writing the token or fetching the binder recycles both
                        // parcels before rethrowing.
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                    if (binder == null && response == null) {
                        int nullStep = counterA + 61;
                        counterB = nullStep % 128;
                    }
                    try {
                        // The write order matches case 29: binder, two strings, feature array,
                        // launch flag, bundle.
                        data.writeStrongBinder(binder);
                        data.writeString(accountType);
                        data.writeString(authTokenType);
                        data.writeStringArray(requiredFeatures);
                        data.writeInt(expectActivityLaunch ? 1 : 0);
                        // A null bundle is sent as a lone 0 with nothing after it.
                        if (options == null) {
                            data.writeInt(0);
                        } else {
                            int bundleStep = counterA + 65;
                            counterB = bundleStep % 128;
                            if (bundleStep % 2 == 0) {
                                data.writeInt(0);
                                options.writeToParcel(data, 1);
                            } else {
                                data.writeInt(1);
                                options.writeToParcel(data, 0);
                            }
                        }
                        // Only an unhandled code 29 leads to the default check.
                        if (!remote.transact(29, data, reply, 0)) {
                            int defaultStep = counterA + 125;
                            counterB = defaultStep % 128;
                            if (Stub.getDefaultImpl() != null) {
                                Stub.getDefaultImpl().startAddAccountSession(response, accountType, authTokenType, requiredFeatures, expectActivityLaunch, options);
                                reply.recycle();
                                data.recycle();
                                return;
                            }
                        }
                        // Reached after a handled call or when no default exists; consumes the
                        // exception header.
                        reply.readException();
                    } catch (Throwable th) {
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                    // The normal completion path recycles once the reply has been checked.
                    reply.recycle();
                    data.recycle();
                } catch (Throwable undeclared$) {
                    throw rethrow(undeclared$);
                }
            }

            /**
             * Sends code 30: the response binder, the account behind its flag, token type, launch
             * flag and options bundle. It either delegates or reads the exception header, and then
             * recycles both parcels.
             */
            @Override
            public void startUpdateCredentialsSession(IAccountManagerResponse response, Account account, String authTokenType, boolean expectActivityLaunch, Bundle options) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                        IBinder binder;
                        // A null response is written as a null binder.
                        if (response != null) {
                            binder = response.asBinder();
                        } else {
                            binder = null;
                            int step = counterA + 121;
                            counterB = step % 128;
                        }
                        data.writeStrongBinder(binder);
                        // A non-null account is written as 1 plus its fields; a null one is
                        // written as a lone 0.
                        if (account != null) {
                            int step = counterA + 5;
                            counterB = step % 128;
                            data.writeInt(1);
                            account.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                        // The token type and launch flag sit between the account and the bundle,
                        // as case 30 reads them.
                        data.writeString(authTokenType);
                        data.writeInt(expectActivityLaunch ? 1 : 0);
                        if (options == null) {
                            data.writeInt(0);
                        } else {
                            data.writeInt(1);
                            options.writeToParcel(data, 0);
                        }
                        // Delegation happens only when transact failed and a default exists. Every
                        // other outcome reads the exception header in the else branch.
                        if (!remote.transact(30, data, reply, 0) && Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().startUpdateCredentialsSession(response, account, authTokenType, expectActivityLaunch, options);
                        } else {
                            reply.readException();
                        }
                    } catch (Throwable th) {
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                    // Both the delegation path and the reply path end here, so recycling happens
                    // once for either.
                    reply.recycle();
                    data.recycle();
                } catch (Throwable undeclared$) {
                    throw rethrow(undeclared$);
                }
            }

            /**
             * Sends code 31: the response binder, the session bundle, the launch flag, the app
             * info bundle and the user id. It reads only the exception header unless the default
             * takes the call.
             */
            @Override
            public void finishSessionAsUser(IAccountManagerResponse response, Bundle sessionBundle, boolean expectActivityLaunch, Bundle appInfo, int userId) throws RemoteException {
                try {
                    int step = counterB + 125;
                    counterA = step % 128;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        // The token write gets its own try so that a failure there also recycles
                        // both parcels.
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    } catch (Throwable th) {
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                    IBinder binder;
                    // A null response skips asBinder and writes a null binder below.
                    if (response != null) {
                        int binderStep = counterB + 15;
                        counterA = binderStep % 128;
                        try {
                            // Fetching the binder is guarded separately so that its failure
                            // recycles the parcels too.
                            binder = response.asBinder();
                        } catch (Throwable th) {
                            reply.recycle();
                            data.recycle();
                            throw th;
                        }
                        if (binderStep % 2 != 0) {
                            // always throws an ArithmeticException
                            int crash = 8 / 0;
                        }
                    } else {
                        binder = null;
                        int nullStep = counterA + 77;
                        counterB = nullStep % 128;
                    }
                    try {
                        // The write order matches case 31: binder, session bundle, launch flag,
                        // app info bundle, user id.
                        data.writeStrongBinder(binder);
                        // The session bundle gets its own presence flag, 0 for null.
                        if (sessionBundle == null) {
                            data.writeInt(0);
                        } else {
                            data.writeInt(1);
                            sessionBundle.writeToParcel(data, 0);
                        }
                        // The launch flag separates the two bundles.
                        data.writeInt(expectActivityLaunch ? 1 : 0);
                        // The app info bundle is flagged independently of the session bundle, so
                        // either may be null.
                        if (appInfo == null) {
                            data.writeInt(0);
                        } else {
                            data.writeInt(1);
                            appInfo.writeToParcel(data, 0);
                        }
                        // The user id is the final field.
                        data.writeInt(userId);
                        // Delegation happens only when transact failed and a default exists; every
                        // other outcome reads the exception header.
                        if (!remote.transact(31, data, reply, 0) && Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().finishSessionAsUser(response, sessionBundle, expectActivityLaunch, appInfo, userId);
                        } else {
                            reply.readException();
                        }
                    } catch (Throwable th) {
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                    // Both outcomes end here, so each recycles once.
                    reply.recycle();
                    data.recycle();
                } catch (Throwable undeclared$) {
                    throw rethrow(undeclared$);
                }
            }


            /**
             * Sends code 32 with the response binder, the account behind its flag and the status
             * token, and reads only the exception header unless the default takes the call.
             */
            @Override
            public void isCredentialsUpdateSuggested(IAccountManagerResponse response, Account account, String statusToken) throws RemoteException {
                try {
                    int step = counterA + 115;
                    counterB = step % 128;
                    boolean failOnToken = step % 2 == 0;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                        if (failOnToken) {
                            // always throws a NullPointerException
                            ((Proxy) null).superHashCode();
                        }
                        // A null response is written as a null binder.
                        data.writeStrongBinder(response != null ? response.asBinder() : null);
                        // A null account is sent as a lone 0; otherwise 1 and its fields are
                        // written.
                        if (account == null) {
                            data.writeInt(0);
                        } else {
                            int accountStep = counterB + 21;
                            counterA = accountStep % 128;
                            data.writeInt(1);
                            account.writeToParcel(data, 0);
                            accountStep = counterA + 43;
                            counterB = accountStep % 128;
                        }
                        // The status token is the last field case 32 reads.
                        data.writeString(statusToken);
                        // Delegation happens only when transact failed and a default exists. It
                        // recycles both parcels before returning.
                        if (!remote.transact(32, data, reply, 0) && Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().isCredentialsUpdateSuggested(response, account, statusToken);
                            reply.recycle();
                            data.recycle();
                            return;
                        }
                        // Reached after a handled call or when no default exists; a recorded
                        // exception is rethrown and the catch recycles.
                        reply.readException();
                    } catch (Throwable th) {
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                    reply.recycle();
                    data.recycle();
                    int endStep = counterB + 87;
                    counterA = endStep % 128;
                } catch (Throwable undeclared$) {
                    throw rethrow(undeclared$);
                }
            }

            /**
             * Sends code 33 with the account behind its flag and returns the map from the reply,
             * or the default's map when the call goes unhandled and a default exists.
             */
            @Override
            public Map getPackagesAndVisibilityForAccount(Account account) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    Map packagesAndVisibilityForAccount;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                        if (account == null) {
                            data.writeInt(0);
                        } else {
                            int step = counterA + 77;
                            counterB = step % 128;
                            data.writeInt(1);
                            account.writeToParcel(data, 0);
                            step = counterA + 117;
                            counterB = step % 128;
                        }
                        // fromDefault records which source produced the map, so that the reply is
                        // read only when the default did not answer.
                        boolean fromDefault = false;
                        packagesAndVisibilityForAccount = null;
                        // Only an unhandled code 33 leads to the default check.
                        if (!remote.transact(33, data, reply, 0)) {
                            int step = counterA + 85;
                            counterB = step % 128;
                            if (Stub.getDefaultImpl() != null) {
                                packagesAndVisibilityForAccount = Stub.getDefaultImpl().getPackagesAndVisibilityForAccount(account);
                                fromDefault = true;
                            }
                        }
                        // A failed transact with no default also reaches this read.
                        if (!fromDefault) {
                            reply.readException();
                            // getClass() here is Proxy, so any Parcelable values in the map are
                            // created with the loader that loaded Proxy.
                            packagesAndVisibilityForAccount = reply.readHashMap(getClass().getClassLoader());
                        }
                    } catch (Throwable th) {
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                    reply.recycle();
                    data.recycle();
                    // Returns whichever map was obtained: the default's, or the one read from the
                    // reply.
                    return packagesAndVisibilityForAccount;
                } catch (Throwable undeclared$) {
                    throw rethrow(undeclared$);
                }
            }
            // Counters that only steer the inserted branches of the call paths
            private static int flowState;
            private static int flowSeed = 1;

            /**
             * Sends code 34: the account, password, extras bundle and visibility map. It returns
             * the reply's boolean, or the default's answer when the call goes unhandled and a
             * default exists.
             */
            @Override // com.calvitia.sdk.server.virtualservice.accounts.IAccountManager
            public boolean addAccountExplicitlyWithVisibility(Account account, String str, Bundle bundle, Map map) throws RemoteException {
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    boolean z;
                    Throwable th;
                    // Block l1 is left by break whenever the reply must be read: after a handled
                    // transact, or after a failed one with no default installed. Only the
                    // delegation path runs past the first try and returns from inside the block.
                    l1: {
                        try {
                            obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                            // z starts true and is cleared below only when the reply int is zero.
                            z = true;
                            if (account != null) {
                                obtain.writeInt(1);
                                account.writeToParcel(obtain, 0);
                            } else {
                                obtain.writeInt(0);
                            }
                            obtain.writeString(str);
                            // The condition is true for a null bundle, which is then sent as a
                            // lone 0.
                            if ((bundle != null ? 0 : 1) != 0) {
                                obtain.writeInt(0);
                            } else {
                                obtain.writeInt(1);
                                bundle.writeToParcel(obtain, 0);
                            }
                            // The map is written after the bundle, as case 34 reads it.
                            obtain.writeMap(map);
                            // A handled transact breaks out of l1 straight to the reply-reading
                            // code.
                            if ((!this.remote.transact(34, obtain, obtain2, 0) ? 0 : 1) != 0) {
                                break l1;
                            }
                        } catch (Throwable th1) {
                            th = th1;
                            obtain2.recycle();
                            obtain.recycle();
                            throw th;
                        }
                        int i = flowSeed + 69;
                        flowState = i % 128;
                        int i2 = i % 2;
                        boolean addAccountExplicitlyWithVisibility;
                        try {
                            // With no default installed, a failed transact also breaks out to read
                            // the reply.
                            if (Stub.getDefaultImpl() == null) {
                                break l1;
                            }
                            // The default's answer is returned after recycling; the reply is never
                            // read on this path.
                            addAccountExplicitlyWithVisibility = Stub.getDefaultImpl().addAccountExplicitlyWithVisibility(account, str, bundle, map);
                        } catch (Throwable th1) {
                            th = th1;
                            obtain2.recycle();
                            obtain.recycle();
                            throw th;
                        }
                        obtain2.recycle();
                        obtain.recycle();
                        return addAccountExplicitlyWithVisibility;
                    }
                    // Reached only through a break from l1, meaning the reply must be read.
                    int i;
                    try {
                        obtain2.readException();
                        // i is inverted: a non-zero reply int gives 0, and a zero gives 1. For
                        // example, a reply of 1 makes i 0, so z stays true. A reply of 0 makes i 1
                        // and sets z to false.
                        i = obtain2.readInt() != 0 ? 0 : 1;
                    } catch (Throwable th1) {
                        th = th1;
                        obtain2.recycle();
                        obtain.recycle();
                        throw th;
                    }
                    // When i is 1, the service reported false and z is cleared.
                    if (i != 1) {
                        int i2 = flowSeed + 81;
                        flowState = i2 % 128;
                        int i3 = i2 % 2;
                    } else {
                        z = false;
                    }
                    obtain2.recycle();
                    obtain.recycle();
                    // z holds the service's answer as decoded above.
                    return z;
                } catch (Throwable th2) {
                    throw rethrow(th2);
                }
            }

            /**
             * Sends code 35 with the account behind its flag, the package name and the visibility
             * int, and returns the boolean from the reply. The default answers instead when the
             * call goes unhandled and one exists.
             */
            @Override // com.calvitia.sdk.server.virtualservice.accounts.IAccountManager
            public boolean setAccountVisibility(Account account, String str, int i) throws RemoteException {
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    Throwable th;
                    // Here the roles are reversed compared with
                    // addAccountExplicitlyWithVisibility. Breaking out of l1 is the delegation
                    // path, while the code inside the block reads the reply and returns.
                    l1: {
                        int i1;
                        try {
                            obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                            // The comparison is true for a non-null account, which is sent as 1
                            // plus its fields; a null one becomes a lone 0.
                            if ((account != null ? 49 : 42) != 42) {
                                obtain.writeInt(1);
                                account.writeToParcel(obtain, 0);
                            } else {
                                obtain.writeInt(0);
                            }
                            obtain.writeString(str);
                            // The visibility int follows the package name, the last field case 35
                            // reads.
                            obtain.writeInt(i);
                            // Breaks to the delegation code only when transact failed and a
                            // default exists.
                            if (!this.remote.transact(35, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                                break l1;
                            }
                            // Reached after a handled call or when no default exists; any recorded
                            // exception is rethrown here.
                            obtain2.readException();
                            // i1 is 0 for a non-zero reply int and 1 for zero. For example, a
                            // reply of 1 gives i1 of 0 and a result of true.
                            i1 = obtain2.readInt() != 0 ? 0 : 1;
                        } catch (Throwable th1) {
                            th = th1;
                            obtain2.recycle();
                            obtain.recycle();
                            throw th;
                        }
                        boolean z;
                        // A set i1 means the service reported false.
                        if (i1 != 0) {
                            z = false;
                        } else {
                            int i2 = flowState + 27;
                            flowSeed = i2 % 128;
                            int i3 = i2 % 2;
                            z = true;
                        }
                        // Both parcels are recycled before the result is returned.
                        obtain2.recycle();
                        obtain.recycle();
                        int i2 = flowSeed + 77;
                        flowState = i2 % 128;
                        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
                            try {
                                int i3 = 94 / 0;
                                return z;
                            } catch (Throwable th1) {
                                throw th1;
                            }
                        }
                        return z;
                    }
                    // Reached only through the break, meaning the default takes the call.
                    int i1 = flowSeed + 27;
                    flowState = i1 % 128;
                    int i2 = i1 % 2;
                    boolean accountVisibility;
                    l2: {
                        try {
                            if (i2 != 0) {
                                // The default's answer replaces the reply, which is never read on
                                // this path.
                                accountVisibility = Stub.getDefaultImpl().setAccountVisibility(account, str, i);
                                break l2;
                            }
                            accountVisibility = Stub.getDefaultImpl().setAccountVisibility(account, str, i);
                        } catch (Throwable th1) {
                            th = th1;
                            obtain2.recycle();
                            obtain.recycle();
                            throw th;
                        }
                        // Recycles both parcels before returning the default's answer.
                        obtain2.recycle();
                        obtain.recycle();
                        return accountVisibility;
                    }
                    obtain2.recycle();
                    obtain.recycle();
                    try {
                        ((Proxy) null).superHashCode();
                        return accountVisibility;
                    } catch (Throwable th1) {
                        throw th1;
                    }
                } catch (Throwable th2) {
                    throw rethrow(th2);
                }
            }

            /**
             * Sends code 36 with the account behind its flag and the package name, and returns the
             * visibility int from the reply, or the default's answer when the call goes unhandled
             * and a default exists.
             */
            @Override // com.calvitia.sdk.server.virtualservice.accounts.IAccountManager
            public int getAccountVisibility(Account account, String str) throws RemoteException {
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    Throwable th;
                    l1: {
                        int i;
                        int readInt;
                        try {
                            obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                            i = 1;
                            if (account != null) {
                                obtain.writeInt(1);
                                account.writeToParcel(obtain, 0);
                            } else {
                                obtain.writeInt(0);
                            }
                            obtain.writeString(str);
                            // Breaks out of l1 to the delegation code only when transact failed
                            // and a default exists.
                            if (!this.remote.transact(36, obtain, obtain2, 0)
                                    && (Stub.getDefaultImpl() != null ? 70 : 60) == 70) {
                                break l1;
                            }
                            // Reached after a handled call or when no default exists.
                            // readException rethrows any recorded exception before the int is
                            // read.
                            obtain2.readException();
                            // The reply int is the visibility itself, returned without conversion.
                            readInt = obtain2.readInt();
                        } catch (Throwable th1) {
                            th = th1;
                            obtain2.recycle();
                            obtain.recycle();
                            throw th;
                        }
                        // Both parcels are recycled before the value is returned.
                        obtain2.recycle();
                        obtain.recycle();
                        int i1 = flowState + 53;
                        flowSeed = i1 % 128;
                        if ((i1 % 2 != 0 ? 0 : i) != 0) {
                            try {
                                ((Proxy) null).superHashCode();
                                return readInt;
                            } catch (Throwable th1) {
                                throw th1;
                            }
                        }
                        return readInt;
                    }
                    // Reached only through the break, meaning the default takes the call.
                    int i = flowSeed + 95;
                    flowState = i % 128;
                    int i1 = i % 2;
                    int accountVisibility;
                    l2: {
                        int accountVisibility2;
                        try {
                            if (i1 != 0) {
                                accountVisibility = Stub.getDefaultImpl().getAccountVisibility(account, str);
                                break l2;
                            }
                            // The default's value replaces the reply, which is never read on this
                            // path.
                            accountVisibility2 = Stub.getDefaultImpl().getAccountVisibility(account, str);
                        } catch (Throwable th1) {
                            th = th1;
                            obtain2.recycle();
                            obtain.recycle();
                            throw th;
                        }
                        // Recycles both parcels before returning the default's value.
                        obtain2.recycle();
                        obtain.recycle();
                        return accountVisibility2;
                    }
                    obtain2.recycle();
                    obtain.recycle();
                    try {
                        int i2 = 1 / 0;
                        return accountVisibility;
                    } catch (Throwable th1) {
                        throw th1;
                    }
                } catch (Throwable th2) {
                    throw rethrow(th2);
                }
            }

            /**
             * Sends code 37 with the package name and account type, and returns the map from the
             * reply, or the default's map when the call goes unhandled and a default exists.
             */
            @Override // com.calvitia.sdk.server.virtualservice.accounts.IAccountManager
            public Map getAccountsAndVisibilityForPackage(String str, String str2) throws RemoteException {
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    Throwable th;
                    l1: {
                        HashMap map;
                        try {
                            obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                            obtain.writeString(str);
                            obtain.writeString(str2);
                            // The first comparison is true when transact failed, and the second
                            // when a default exists. Only when both hold does the break lead to
                            // the delegation code after the block.
                            if ((!this.remote.transact(37, obtain, obtain2, 0) ? 84 : 3) != 3
                                    && (Stub.getDefaultImpl() != null ? 25 : 42) == 25) {
                                break l1;
                            }
                            // Reached after a handled call or when no default exists; a recorded
                            // exception is rethrown before the map is read.
                            obtain2.readException();
                            // getClass() is Proxy here, so Parcelable values in the map are
                            // created with Proxy's loader.
                            map = obtain2.readHashMap(getClass().getClassLoader());
                        } catch (Throwable th1) {
                            th = th1;
                            obtain2.recycle();
                            obtain.recycle();
                            throw th;
                        }
                        // Both parcels are recycled before the map is returned.
                        obtain2.recycle();
                        obtain.recycle();
                        int i = flowSeed + 17;
                        flowState = i % 128;
                        int i1 = i % 2;
                        return map;
                    }
                    // Reached only through the break, meaning the default takes the call.
                    int i = flowState + 123;
                    flowSeed = i % 128;
                    int i1 = i % 2;
                    Map accountsAndVisibilityForPackage;
                    try {
                        // The default's map replaces the reply, which is never read on this path.
                        accountsAndVisibilityForPackage = Stub.getDefaultImpl().getAccountsAndVisibilityForPackage(str, str2);
                    } catch (Throwable th1) {
                        th = th1;
                        obtain2.recycle();
                        obtain.recycle();
                        throw th;
                    }
                    obtain2.recycle();
                    obtain.recycle();
                    return accountsAndVisibilityForPackage;
                } catch (Throwable th2) {
                    throw rethrow(th2);
                }
            }

            /**
             * Sends code 38 with the type array and the calling package, and reads only the
             * exception header unless the default takes the call.
             */
            @Override // com.calvitia.sdk.server.virtualservice.accounts.IAccountManager
            public void registerAccountListener(String[] strArr, String str) throws RemoteException {
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    Throwable th;
                    l1: {
                        int i;
                        try {
                            obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                            obtain.writeStringArray(strArr);
                            obtain.writeString(str);
                            IBinder remote = this.remote;
                            i = 0;
                            // A handled transact breaks out of l1 directly to readException. A
                            // failed one continues to the default check.
                            if ((!remote.transact(38, obtain, obtain2, 0) ? 94 : 25) == 25) {
                                break l1;
                            }
                        } catch (Throwable th1) {
                            th = th1;
                            obtain2.recycle();
                            obtain.recycle();
                            throw th;
                        }
                        // Only a failed transact reaches this point.
                        int i1 = flowSeed + 87;
                        flowState = i1 % 128;
                        int i2 = i1 % 2;
                        try {
                            // With no default installed, the failed call also goes on to
                            // readException.
                            if (Stub.getDefaultImpl() == null) {
                                break l1;
                            }
                        } catch (Throwable th1) {
                            th = th1;
                            obtain2.recycle();
                            obtain.recycle();
                            throw th;
                        }
                        int i3 = flowState + 103;
                        flowSeed = i3 % 128;
                        int i4 = i3 % 2;
                        l2: {
                            try {
                                if ((i4 != 0 ? 16 : i) != 0) {
                                    // The default takes the call and the reply is never read.
                                    Stub.getDefaultImpl().registerAccountListener(strArr, str);
                                    break l2;
                                }
                                Stub.getDefaultImpl().registerAccountListener(strArr, str);
                            } catch (Throwable th1) {
                                th = th1;
                                obtain2.recycle();
                                obtain.recycle();
                                throw th;
                            }
                            obtain2.recycle();
                            obtain.recycle();
                            try {
                                int length = ((Object[]) null).length;
                                return;
                            } catch (Throwable th1) {
                                throw th1;
                            }
                        }
                        // Recycles both parcels after delegation and returns without reading the
                        // reply.
                        obtain2.recycle();
                        obtain.recycle();
                        return;
                    }
                    // The reply path: readException rethrows any exception the service recorded.
                    // Nothing else is read because the method is void.
                    try {
                        obtain2.readException();
                    } catch (Throwable th1) {
                        th = th1;
                        obtain2.recycle();
                        obtain.recycle();
                        throw th;
                    }
                    obtain2.recycle();
                    obtain.recycle();
                } catch (Throwable th2) {
                    throw rethrow(th2);
                }
            }

            /**
             * Sends code 39 with the type array and the calling package, and reads only the
             * exception header unless the default takes the call.
             */
            @Override // com.calvitia.sdk.server.virtualservice.accounts.IAccountManager
            public void unregisterAccountListener(String[] strArr, String str) throws RemoteException {
                try {
                    int i = flowState + 7;
                    flowSeed = i % 128;
                    int i1 = i % 2;
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    Throwable th;
                    l1: {
                        try {
                            obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                            obtain.writeStringArray(strArr);
                            obtain.writeString(str);
                            // A handled transact breaks out of l1 to the reply-reading code after
                            // the block.
                            if (this.remote.transact(39, obtain, obtain2, 0)) {
                                break l1;
                            }
                        } catch (Throwable th1) {
                            th = th1;
                            obtain2.recycle();
                            obtain.recycle();
                            throw th;
                        }
                        int i2 = flowState + 69;
                        flowSeed = i2 % 128;
                        int i3 = i2 % 2;
                        try {
                            if ((i3 == 0 ? 8 : 97) != 8) {
                                // With no default installed, the failed call also breaks out to
                                // read the reply.
                                if (Stub.getDefaultImpl() == null) {
                                    break l1;
                                }
                            } else {
                                IAccountManager defaultImpl = Stub.getDefaultImpl();
                                int length = ((Object[]) null).length;
                                if ((defaultImpl != null ? 16 : 66) != 16) {
                                    break l1;
                                }
                            }
                        } catch (Throwable th1) {
                            th = th1;
                            obtain2.recycle();
                            obtain.recycle();
                            throw th;
                        }
                        int i4 = flowSeed + 49;
                        flowState = i4 % 128;
                        int i5 = i4 % 2;
                        l2: {
                            try {
                                if (i5 != 0) {
                                    Stub.getDefaultImpl().unregisterAccountListener(strArr, str);
                                    break l2;
                                }
                                // The default takes the call, and the method returns after
                                // recycling without reading the reply.
                                Stub.getDefaultImpl().unregisterAccountListener(strArr, str);
                            } catch (Throwable th1) {
                                th = th1;
                                obtain2.recycle();
                                obtain.recycle();
                                throw th;
                            }
                            // Recycles both parcels once delegation has finished.
                            obtain2.recycle();
                            obtain.recycle();
                            return;
                        }
                        obtain2.recycle();
                        obtain.recycle();
                        try {
                            int length = ((Object[]) null).length;
                            return;
                        } catch (Throwable th1) {
                            throw th1;
                        }
                    }
                    // The reply path consumes the exception header and rethrows any recorded
                    // exception.
                    try {
                        obtain2.readException();
                    } catch (Throwable th1) {
                        th = th1;
                        obtain2.recycle();
                        obtain.recycle();
                        throw th;
                    }
                    obtain2.recycle();
                    obtain.recycle();
                } catch (Throwable th2) {
                    throw rethrow(th2);
                }
            }

            /**
             * Sends code 40 with the package name, uid and calling package, and returns the typed
             * Account array from the reply, or the default's array when the call goes unhandled
             * and a default exists.
             */
            @Override // com.calvitia.sdk.server.virtualservice.accounts.IAccountManager
            public Account[] getAccountsForPackage(String str, int i, String str2) throws RemoteException {
                try {
                    int i1 = flowState + 45;
                    flowSeed = i1 % 128;
                    int i2 = i1 % 2;
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    Throwable th;
                    l1: {
                        Account[] accountArr;
                        try {
                            obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                            obtain.writeString(str);
                            // The uid sits between the two strings, matching case 40's read order.
                            obtain.writeInt(i);
                            obtain.writeString(str2);
                            // The second operand is true when a default exists, so the break leads
                            // to the delegation code below. A handled call, or a failed one with
                            // no default, reads the reply inside the block.
                            if (!this.remote.transact(40, obtain, obtain2, 0)
                                    && (Stub.getDefaultImpl() == null ? 1 : 0) != 1) {
                                break l1;
                            }
                            // readException runs first so a recorded exception is rethrown before
                            // the array is read.
                            obtain2.readException();
                            // Rebuilds each account through Account.CREATOR, in the order the
                            // service wrote them.
                            accountArr = obtain2.createTypedArray(Account.CREATOR);
                        } catch (Throwable th1) {
                            th = th1;
                            obtain2.recycle();
                            obtain.recycle();
                            throw th;
                        }
                        obtain2.recycle();
                        obtain.recycle();
                        int i3 = flowState + 121;
                        flowSeed = i3 % 128;
                        if ((i3 % 2 == 0 ? 91 : 17) != 91) {
                            return accountArr;
                        }
                        try {
                            int length = ((Object[]) null).length;
                            return accountArr;
                        } catch (Throwable th1) {
                            throw th1;
                        }
                    }
                    // Reached only through the break, meaning the default takes the call.
                    int i3 = flowState + 31;
                    flowSeed = i3 % 128;
                    int i4 = i3 % 2;
                    Account[] accountsForPackage;
                    try {
                        // The default's array replaces the reply, which is never read on this
                        // path.
                        accountsForPackage = Stub.getDefaultImpl().getAccountsForPackage(str, i, str2);
                    } catch (Throwable th1) {
                        th = th1;
                        obtain2.recycle();
                        obtain.recycle();
                        throw th;
                    }
                    obtain2.recycle();
                    obtain.recycle();
                    return accountsForPackage;
                } catch (Throwable th2) {
                    throw rethrow(th2);
                }
            }

            /**
             * Sends the type, package name and calling package and returns the typed Account array
             * from the reply, or the default's array when the call goes unhandled and a default
             * exists.
             */
            @Override // com.calvitia.sdk.server.virtualservice.accounts.IAccountManager
            public Account[] getAccountsByTypeForPackage(String str, String str2, String str3) throws RemoteException {
                try {
                    int i = flowState + 51;
                    flowSeed = i % 128;
                    Parcel obtain;
                    Parcel obtain2;
                    Throwable th;
                    l1: {
                        if ((i % 2 == 0 ? 80 : 21) != 21) {
                            obtain = Parcel.obtain();
                            obtain2 = Parcel.obtain();
                            try {
                                obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                                obtain.writeString(str);
                                obtain.writeString(str2);
                                obtain.writeString(str3);
                                if ((!this.remote.transact(121, obtain, obtain2, 0) ? 69 : 80) == 80) {
                                    break l1;
                                }
                            } catch (Throwable th1) {
                                th = th1;
                                obtain2.recycle();
                                obtain.recycle();
                                throw th;
                            }
                        } else {
                            // Writes the three strings in the order case 41 reads them.
                            obtain = Parcel.obtain();
                            obtain2 = Parcel.obtain();
                            try {
                                obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                                obtain.writeString(str);
                                obtain.writeString(str2);
                                obtain.writeString(str3);
                                // A handled code 41 breaks out of l1 to read the typed array after
                                // the block.
                                if (this.remote.transact(41, obtain, obtain2, 0)) {
                                    break l1;
                                }
                            } catch (Throwable th1) {
                                th = th1;
                                obtain2.recycle();
                                obtain.recycle();
                                throw th;
                            }
                        }
                        int i1 = flowState + 81;
                        flowSeed = i1 % 128;
                        int i2 = i1 % 2;
                        Account[] accountsByTypeForPackage;
                        try {
                            if ((i2 == 0 ? 0 : 1) != 1) {
                                IAccountManager defaultImpl = Stub.getDefaultImpl();
                                ((Proxy) null).superHashCode();
                                if ((defaultImpl != null ? 60 : 37) != 60) {
                                    break l1;
                                }
                            } else if (Stub.getDefaultImpl() == null) {
                                break l1;
                            }
                            // The default's array replaces the reply on this path.
                            accountsByTypeForPackage = Stub.getDefaultImpl().getAccountsByTypeForPackage(str, str2, str3);
                        } catch (Throwable th1) {
                            th = th1;
                            obtain2.recycle();
                            obtain.recycle();
                            throw th;
                        }
                        obtain2.recycle();
                        obtain.recycle();
                        int i3 = flowSeed + 109;
                        flowState = i3 % 128;
                        if (i3 % 2 != 0) {
                            try {
                                int i4 = 41 / 0;
                                return accountsByTypeForPackage;
                            } catch (Throwable th1) {
                                throw th1;
                            }
                        }
                        return accountsByTypeForPackage;
                    }
                    // Reached through a break from l1, meaning the reply must be read.
                    Account[] accountArr;
                    try {
                        // readException rethrows a recorded exception before the array is rebuilt
                        // through Account.CREATOR.
                        obtain2.readException();
                        accountArr = obtain2.createTypedArray(Account.CREATOR);
                    } catch (Throwable th1) {
                        th = th1;
                        obtain2.recycle();
                        obtain.recycle();
                        throw th;
                    }
                    obtain2.recycle();
                    obtain.recycle();
                    return accountArr;
                } catch (Throwable th2) {
                    throw rethrow(th2);
                }
            }

            // Rethrows any throwable without declaring it
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast to T is unchecked and erased, so the original throwable is thrown
                // unchanged at run time. Declaring a RuntimeException return lets callers write
                // throw rethrow(e), which tells the compiler the path ends, even though nothing is
                // ever returned.
                throw (T) thrown;
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        /**
         * Installs the process-wide fallback that Proxy uses when transact returns false. Once a
         * non-null implementation is stored, every later call throws IllegalStateException,
         * whatever it passes, including null. While the slot is empty, passing null stores nothing
         * and returns false, so a null call can be repeated.
         */
        public static boolean setDefaultImpl(IAccountManager impl) {
            int sum = nextGuardValue + 31;
            lastGuardValue = sum % 128;
            if (sum % 2 != 0) {
                IAccountManager current = Proxy.sDefaultImpl;
                ((Stub) null).superHashCode();
                if (current != null) {
                    throw new IllegalStateException("setDefaultImpl() called twice");
                }
            } else if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            // A null implementation leaves the slot empty; only the false result reports it.
            if (impl == null) {
                int nullSum = lastGuardValue + 7;
                nextGuardValue = nullSum % 128;
                if (nullSum % 2 == 0) {
                    int i = 22 / 0;
                }
                return false;
            }
            lastGuardValue = (nextGuardValue + 59) % 128;
            // From here on, Proxy methods whose transaction goes unhandled hand their calls to
            // impl.
            Proxy.sDefaultImpl = impl;
            nextGuardValue = (lastGuardValue + 5) % 128;
            return true;
        }

        /**
         * Returns whatever setDefaultImpl stored, or null when nothing has been installed. Proxy
         * methods test the result for null before calling through it.
         */
        public static IAccountManager getDefaultImpl() {
            nextGuardValue = (lastGuardValue + 1) % 128;
            // The slot lives on Proxy, so this and setDefaultImpl are its only accessors from
            // Stub.
            IAccountManager impl = Proxy.sDefaultImpl;
            nextGuardValue = (lastGuardValue + 83) % 128;
            return impl;
        }

        /**
         * A Stub is itself the binder, so handing the service to the framework or writing it into
         * a parcel passes this object.
         */
        @Override
        public IBinder asBinder() {
            int sum = lastGuardValue + 43;
            nextGuardValue = sum % 128;
            if (sum % 2 == 0) {
                ((Stub) null).superHashCode();
            }
            // Returning this lets writeStrongBinder send the service itself; a receiver in the
            // same process gets it back through queryLocalInterface.
            return this;
        }
    static final int FIRST_CALL = 1;
    static final int SECOND_CALL = 2;
    static final int THIRD_CALL = 3;
    static final int FIFTH_CALL = 5;
    static final int NINTH_CALL = 9;
    static final int TWENTY_SIXTH_CALL = 26;
        static final int OPTION_TWENTY_SIX = IBinder.FIRST_CALL_TRANSACTION + 25;
        static final int STATE_NINETEEN = 19;

        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Stub implementation: returns defaults; the counters only steer which calls fail on purpose.
    class Default implements IAccountManager {
        /**
         * Both indexes are static, so every Default instance and every method updates the same two
         * values. Each update stores a sum modulo 128, which keeps both between 0 and 127.
         */
        private static int lastIndex = 1;
        private static int rotatingIndex;

        @Override
        public void getAuthTokenLabel(IAccountManagerResponse response, String accountType, String authTokenType) throws RemoteException {
            int i = rotatingIndex + 43;
            lastIndex = i % 128;
            if (i % 2 == 0) {
                int i1 = 24 / 0;
            }
        }

        @Override
        public void getAuthToken(IAccountManagerResponse response, Account account, String authTokenType, boolean notifyOnAuthFailure, boolean expectActivityLaunch, Bundle options) throws RemoteException {
            int i = rotatingIndex + 25;
            lastIndex = i % 128;
            if (i % 2 != 0) {
                return;
            }
            ((Default) null).superHashCode();
        }

        /**
         * Does nothing with its arguments. A Proxy delegating here finishes without any account
         * being added.
         */
        @Override
        public void addAccount(IAccountManagerResponse response, String accountType, String authTokenType, String[] features, boolean expectActivityLaunch, Bundle options) throws RemoteException {
            int i = rotatingIndex + 121;
            lastIndex = i % 128;
            int i2 = i % 2;
        }

        /**
         * Ignores every argument, including the user id, and returns without any action.
         */
        @Override
        public void addAccountAsUser(IAccountManagerResponse response, String accountType, String authTokenType, String[] features, boolean expectActivityLaunch, Bundle options, int userId) throws RemoteException {
            int i = lastIndex + 15;
            rotatingIndex = i % 128;
            int i2 = i % 2;
        }

        @Override
        public void startAddAccountSession(IAccountManagerResponse response, String accountType, String authTokenType, String[] features, boolean expectActivityLaunch, Bundle options) throws RemoteException {
            int i = lastIndex + 75;
            rotatingIndex = i % 128;
            if (i % 2 != 0) {
                int i1 = 2 / 0;
            }
        }

        @Override
        public void updateCredentials(IAccountManagerResponse response, Account account, String authTokenType, boolean expectActivityLaunch, Bundle options) throws RemoteException {
            int i = rotatingIndex + 15;
            lastIndex = i % 128;
            if (i % 2 == 0) {
                ((Default) null).superHashCode();
            }
        }

        /**
         * Returns without starting anything; the response callback is not called.
         */
        @Override
        public void startUpdateCredentialsSession(IAccountManagerResponse response, Account account, String authTokenType, boolean expectActivityLaunch, Bundle options) throws RemoteException {
            int i = rotatingIndex + 43;
            lastIndex = i % 128;
            int i2 = i % 2;
        }

        /**
         * Returns without touching either bundle or the response callback.
         */
        @Override
        public void finishSessionAsUser(IAccountManagerResponse response, Bundle sessionBundle, boolean expectActivityLaunch, Bundle appInfo, int userId) throws RemoteException {
            int i = rotatingIndex + 17;
            lastIndex = i % 128;
            int i2 = i % 2;
        }

        @Override
        public void confirmCredentialsAsUser(IAccountManagerResponse response, Account account, Bundle options, boolean expectActivityLaunch, int userId) throws RemoteException {
            int i = lastIndex + 109;
            rotatingIndex = i % 128;
            if (i % 2 != 0) {
                int i2 = 9 / 0;
            }
        }

        @Override
        public boolean accountAuthenticated(Account account) throws RemoteException {
            int index = rotatingIndex;
            int i = index + 121;
            lastIndex = i % 128;
            int i1 = i % 2;
            int i2 = index + 85;
            lastIndex = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return false;
        }

        /**
         * Returns without any action; the response callback is not called.
         */
        @Override
        public void editProperties(IAccountManagerResponse response, String accountType, boolean expectActivityLaunch) throws RemoteException {
            int i = rotatingIndex + 1;
            lastIndex = i % 128;
            int i2 = i % 2;
        }

        @Override
        public void isCredentialsUpdateSuggested(IAccountManagerResponse response, Account account, String statusToken) throws RemoteException {
            int i = rotatingIndex + 87;
            lastIndex = i % 128;
            if (i % 2 == 0) {
                int i1 = 92 / 0;
            }
        }

        @Override
        public Map getAccountsAndVisibilityForPackage(String packageName, String accountType) throws RemoteException {
            int i = rotatingIndex + 77;
            int i1 = i % 128;
            lastIndex = i1;
            if (i % 2 == 0) {
                throw null;
            }
            i1 += 119;
            rotatingIndex = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 95 / 0;
            }
            return null;
        }

        /**
         * Answers 0 whatever account or package is given, only adjusting the shared indexes.
         */
        @Override
        public int getAccountVisibility(Account account, String packageName) throws RemoteException {
            int index = rotatingIndex;
            int i = index + 27;
            lastIndex = i % 128;
            int i1 = i % 2;
            int i2 = index + 35;
            lastIndex = i2 % 128;
            int i3 = i2 % 2;
            return 0;
        }

        @Override
        public Map getPackagesAndVisibilityForAccount(Account account) throws RemoteException {
            int i = lastIndex + 113;
            rotatingIndex = i % 128;
            int i2 = i % 2;
            int i3 = rotatingIndex + 73;
            lastIndex = i3 % 128;
            if (i3 % 2 != 0) {
                return null;
            }
            ((Default) null).superHashCode();
            return null;
        }

        @Override
        public boolean addAccountExplicitlyWithVisibility(Account account, String password, Bundle extras, Map visibility) throws RemoteException {
            int i = rotatingIndex + 13;
            lastIndex = i % 128;
            return i % 2 == 0;
        }

        @Override
        public boolean setAccountVisibility(Account account, String packageName, int visibility) throws RemoteException {
            int i = rotatingIndex + 89;
            lastIndex = i % 128;
            int i2 = i % 2;
            int i3 = lastIndex + 117;
            rotatingIndex = i3 % 128;
            if (i3 % 2 != 0) {
                ((Default) null).superHashCode();
            }
            return false;
        }

        @Override
        public String getPassword(Account account) throws RemoteException {
            int i = lastIndex + 47;
            rotatingIndex = i % 128;
            if (i % 2 != 0) {
                int i1 = 17 / 0;
            }
            return null;
        }

        /**
         * Answers null for any account and key.
         */
        @Override
        public String getUserData(Account account, String key) throws RemoteException {
            int index = lastIndex;
            int i = index + 123;
            rotatingIndex = i % 128;
            int i2 = i % 2;
            int i3 = index + 83;
            rotatingIndex = i3 % 128;
            int i4 = i3 % 2;
            return null;
        }

        @Override
        public AuthenticatorDescription[] getAuthenticatorTypes(int userId) throws RemoteException {
            int index = rotatingIndex;
            int i = index + 29;
            lastIndex = i % 128;
            int i1 = i % 2;
            int i2 = index + 81;
            lastIndex = i2 % 128;
            if (i2 % 2 != 0) {
                return null;
            }
            int i3 = 42 / 0;
            return null;
        }

        @Override
        public Account[] getAccounts(String accountType, String opPackageName) throws RemoteException {
            int i = rotatingIndex + 53;
            lastIndex = i % 128;
            int i2 = i % 2;
            int i3 = lastIndex + 59;
            rotatingIndex = i3 % 128;
            if (i3 % 2 == 0) {
                return null;
            }
            throw null;
        }

        @Override
        public Account[] getAccountsForPackage(String packageName, int uid, String opPackageName) throws RemoteException {
            int i = lastIndex + 81;
            int i2 = i % 128;
            rotatingIndex = i2;
            if (i % 2 != 0) {
                int i3 = 67 / 0;
            }
            i2 += 87;
            lastIndex = i2 % 128;
            int i3 = i2 % 2;
            return null;
        }

        @Override
        public Account[] getAccountsByTypeForPackage(String type, String packageName, String opPackageName) throws RemoteException {
            int i = rotatingIndex + 99;
            lastIndex = i % 128;
            int i1 = i % 2;
            int i2 = lastIndex + 91;
            rotatingIndex = i2 % 128;
            if (i2 % 2 == 0) {
                return null;
            }
            throw null;
        }

        /**
         * Answers null rather than an empty array, so a caller reached through Proxy delegation
         * must handle null.
         */
        @Override
        public Account[] getAccountsAsUser(String type, int userId, String opPackageName) throws RemoteException {
            int i = rotatingIndex + 57;
            lastIndex = i % 128;
            int i2 = i % 2;
            int i3 = lastIndex + 27;
            rotatingIndex = i3 % 128;
            int i4 = i3 % 2;
            return null;
        }

        @Override
        public void hasFeatures(IAccountManagerResponse response, Account account, String[] features, String opPackageName) throws RemoteException {
            int i = lastIndex + 39;
            rotatingIndex = i % 128;
            if (i % 2 == 0) {
                return;
            }
            throw null;
        }

        /**
         * Returns without calling the response callback.
         */
        @Override
        public void getAccountsByFeatures(IAccountManagerResponse response, String type, String[] features, String opPackageName) throws RemoteException {
            int i = rotatingIndex + 55;
            lastIndex = i % 128;
            int i2 = i % 2;
        }

        @Override
        public boolean addAccountExplicitly(Account account, String password, Bundle extras) throws RemoteException {
            int i = lastIndex + 51;
            rotatingIndex = i % 128;
            int i2 = i % 2;
            int i3 = rotatingIndex + 107;
            lastIndex = i3 % 128;
            if (i3 % 2 != 0) {
                return false;
            }
            ((Default) null).superHashCode();
            return false;
        }

        @Override
        public void removeAccount(IAccountManagerResponse response, Account account, boolean expectActivityLaunch) throws RemoteException {
            int i = rotatingIndex + 125;
            lastIndex = i % 128;
            if (i % 2 == 0) {
                ((Default) null).superHashCode();
            }
        }

        @Override
        public boolean removeAccountExplicitly(Account account) throws RemoteException {
            int index = rotatingIndex;
            int i = index + 49;
            lastIndex = i % 128;
            int i2 = i % 2;
            int i3 = index + 49;
            lastIndex = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 1 / 0;
            }
            return false;
        }

        /**
         * Returns without removing anything or calling the response callback.
         */
        @Override
        public void removeAccountAsUser(IAccountManagerResponse response, Account account, boolean expectManagerForPackage, int userId) throws RemoteException {
            int i = lastIndex + 105;
            rotatingIndex = i % 128;
            int i2 = i % 2;
        }

        /**
         * Returns without invalidating anything.
         */
        @Override
        public void invalidateAuthToken(String accountType, String authToken) throws RemoteException {
            int i = lastIndex + 75;
            rotatingIndex = i % 128;
            int i2 = i % 2;
        }

        @Override
        public String peekAuthToken(Account account, String authTokenType) throws RemoteException {
            int i = rotatingIndex + 91;
            lastIndex = i % 128;
            int i2 = i % 2;
            int i3 = lastIndex + 117;
            rotatingIndex = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 24 / 0;
            }
            return null;
        }

        @Override
        public void setAuthToken(Account account, String authTokenType, String authToken) throws RemoteException {
            int i = rotatingIndex + 37;
            lastIndex = i % 128;
            if (i % 2 != 0) {
                return;
            }
            int i2 = 6 / 0;
        }

        @Override
        public void setPassword(Account account, String password) throws RemoteException {
            int i = lastIndex + 87;
            rotatingIndex = i % 128;
            if (i % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
        }

        @Override
        public void clearPassword(Account account) throws RemoteException {
            int i = rotatingIndex + 85;
            lastIndex = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
        }

        /**
         * Stores nothing; the key and value are dropped.
         */
        @Override
        public void setUserData(Account account, String key, String value) throws RemoteException {
            int i = rotatingIndex + 65;
            lastIndex = i % 128;
            int i2 = i % 2;
        }

        /**
         * Renames nothing and does not call the response callback.
         */
        @Override
        public void renameAccount(IAccountManagerResponse response, Account accountToRename, String newName) throws RemoteException {
            int i = rotatingIndex + 43;
            lastIndex = i % 128;
            int i2 = i % 2;
        }

        @Override
        public String getPreviousName(Account account) throws RemoteException {
            int i = rotatingIndex + 5;
            lastIndex = i % 128;
            if (i % 2 == 0) {
                ((Default) null).superHashCode();
            }
            int i2 = lastIndex + 89;
            rotatingIndex = i2 % 128;
            if (i2 % 2 == 0) {
                return null;
            }
            throw null;
        }

        @Override
        public void registerAccountListener(String[] accountTypes, String opPackageName) throws RemoteException {
            int i = rotatingIndex + 51;
            lastIndex = i % 128;
            if (i % 2 == 0) {
                ((Default) null).superHashCode();
            }
        }

        /**
         * Returns without unregistering anything.
         */
        @Override
        public void unregisterAccountListener(String[] accountTypes, String opPackageName) throws RemoteException {
            int i = lastIndex + 3;
            rotatingIndex = i % 128;
            int i2 = i % 2;
        }

        @Override
        public boolean isMyVisibleAccountType(String accountType) throws RemoteException {
            int index = rotatingIndex;
            int i = index + 81;
            lastIndex = i % 128;
            boolean visible = i % 2 == 0;
            index += 113;
            lastIndex = index % 128;
            if (index % 2 == 0) {
                ((Default) null).superHashCode();
            }
            return visible;
        }

        /**
         * Returns null because Default is not a Binder object. If it is passed where a binder is
         * expected, writeStrongBinder sends a null binder.
         */
        @Override
        public IBinder asBinder() {
            int index = rotatingIndex;
            int i = index + 93;
            lastIndex = i % 128;
            int i2 = i % 2;
            int i3 = index + 121;
            lastIndex = i3 % 128;
            int i4 = i3 % 2;
            return null;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
