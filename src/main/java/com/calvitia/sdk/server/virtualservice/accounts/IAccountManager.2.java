package com.calvitia.sdk.server.virtualservice.accounts;

import android.accounts.Account;
import android.accounts.AuthenticatorDescription;
import android.accounts.IAccountManagerResponse;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.Map;

/**
 * This is the Binder interface of the virtual account service. Each method maps to one transaction
 * code, and Stub turns incoming transactions back into calls on these methods.
 */
public interface IAccountManager extends IInterface {

    /**
     * Server side of the interface. A subclass supplies the method bodies, and this class only
     * unpacks arguments and packs results. A Parcel carries no field names, so every read here
     * must follow the exact order and encoding the caller wrote. Reading one value too many or too
     * few shifts every later argument.
     */
    public static abstract class Stub extends Binder implements IAccountManager {
        // Counters mixed on each dispatch; some of their states make a transaction fail.
        private static int flowCounter;
        private static int flowSeed = 1;
        /**
         * Transaction codes are the wire contract with callers. These named constants share their
         * numbers with the literal cases around them. Renumbering one side without the other sends
         * calls to the wrong method.
         */
        static final int TRANSACTION_getAccounts = 5;
        static final int TRANSACTION_getAuthToken = 19;
        static final int TRANSACTION_getAuthTokenLabel = 26;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // This is answered before the counter update and the switch, so a caller can ask which
            // descriptor this object serves without sending any arguments.
            if (code == INTERFACE_TRANSACTION) {
                // This is the same descriptor every case enforces below. Changing it here without
                // changing the others makes callers see one identity while every call fails its
                // token check.
                reply.writeString("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                return true;
            }
            flowCounter = (flowSeed + 121) % 128;
            // Each case reads exactly the arguments of one method, calls it, then writes the
            // reply. If the implementation throws, writeNoException is never reached, and Binder
            // reports the exception to the caller in place of a result.
            switch (code) {
                case 1 -> {
                    // This must be the first read because the caller writes the interface token
                    // ahead of the arguments. A token that does not match throws SecurityException
                    // before any argument is consumed.
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    String _arg0 = data.readString();
                    boolean _result = isMyVisibleAccountType(_arg0);
                    // The no-exception header has to come before the result, because the caller
                    // reads the status first and only then the value.
                    reply.writeNoException();
                    // Booleans travel as ints: 1 for true and 0 for false.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 2 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    Account _arg0;
                    // A nullable Parcelable arrives as an int flag followed by the object. A value
                    // of 0 means null and nothing else follows. Any other value means an Account
                    // follows, and it must be read now so that the next read lands on the next
                    // argument.
                    if (0 != data.readInt()) {
                        _arg0 = Account.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // A null password string is written as null and read back as null by the
                    // caller, so the caller cannot tell it apart from a missing account.
                    String _result = getPassword(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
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
                case 4 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    int _arg0;
                    // The int is passed through unchanged, with no range check at this layer.
                    _arg0 = data.readInt();
                    AuthenticatorDescription[] _result = getAuthenticatorTypes(_arg0);
                    reply.writeNoException();
                    // Flag 1 marks the elements as return values. A null array is written as
                    // length -1, so the caller gets null back rather than an empty array.
                    reply.writeTypedArray(_result, 1);
                    return true;
                }
                case TRANSACTION_getAccounts -> {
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
                case 6 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    // The arguments are String, int, String in that order. The int sits between
                    // the two strings, so reading it first would consume the first string's
                    // length.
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
                case 7 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    IAccountManagerResponse _arg0;
                    // A null binder gives a null response object. For a binder from this same
                    // process, asInterface hands back the local object; otherwise it wraps the
                    // binder in a proxy.
                    _arg0 = IAccountManagerResponse.Stub.asInterface(data.readStrongBinder());
                    Account _arg1;
                    if (0 != data.readInt()) {
                        _arg1 = Account.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    String[] _arg2;
                    // createStringArray returns null when the sender wrote a null array (length
                    // -1), and an empty array when it wrote length 0.
                    _arg2 = data.createStringArray();
                    String _arg3;
                    _arg3 = data.readString();
                    // The reply carries only the status header. This method returns nothing, so
                    // the reply itself tells the caller nothing beyond whether the call threw.
                    hasFeatures(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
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
                    // The Account and the Bundle each carry their own presence flag. The read
                    // order is flag, Account, String, flag, Bundle.
                    Bundle _arg2;
                    if (0 != data.readInt()) {
                        flowCounter = (flowSeed + 69) % 128;
                        _arg2 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    // The boolean result is written after the status header, as 1 or 0.
                    boolean _result = addAccountExplicitly(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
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
                    // Only an int of 0 reads as false; every other value reads as true.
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
                    _arg3 = data.readInt();
                    removeAccountAsUser(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case 12 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    Account _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = Account.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // The result is reduced to 1 or 0. The caller sees only whether removal
                    // succeeded.
                    boolean _result = removeAccountExplicitly(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 13 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    // Both strings are forwarded as read. A null written by the caller stays null
                    // here.
                    invalidateAuthToken(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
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
                    // A missing token comes back as a null string, not as an exception.
                    String _result = peekAuthToken(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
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
                case TRANSACTION_getAuthToken -> {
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
                    // Any nonzero int counts as true. The two flags are read in method order,
                    // _arg3 then _arg4, followed by the Bundle's own presence flag.
                    boolean _arg3;
                    _arg3 = data.readInt() != 0;
                    boolean _arg4;
                    _arg4 = data.readInt() != 0;
                    Bundle _arg5;
                    if (0 != data.readInt()) {
                        _arg5 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg5 = null;
                    }
                    getAuthToken(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    return true;
                }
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
                    // The int is the last value in the parcel and comes after the Bundle's
                    // presence flag and body. With a null Bundle it directly follows the flag.
                    int _arg6;
                    _arg6 = data.readInt();
                    addAccountAsUser(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    return true;
                }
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
                    // The Bundle's presence flag follows the boolean int. Both are read whether or
                    // not the Account before them was present.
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
                    // The Bundle's flag and the boolean that follows are separate ints, and the
                    // final int comes after both.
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
                    // The int is read after the boolean even when the Bundle before it was absent,
                    // because the caller always writes every slot.
                    int _arg4;
                    _arg4 = data.readInt();
                    confirmCredentialsAsUser(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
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
                case TRANSACTION_getAuthTokenLabel -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    IAccountManagerResponse _arg0;
                    _arg0 = IAccountManagerResponse.Stub.asInterface(data.readStrongBinder());
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    // Neither string is checked here. Only the status header goes back.
                    getAuthTokenLabel(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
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
                    // The new name is read after the Account and its flag. A null Account still
                    // leaves the name to be read.
                    renameAccount(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case 28 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    Account _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = Account.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // The previous name may be null and is written back as read.
                    String _result = getPreviousName(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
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
                    // The Bundle's flag is read only after the boolean int, matching the order in
                    // which the caller writes them.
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
                    // This Bundle flag comes after the boolean, so the last value in the parcel is
                    // either this flag (0) or a flag followed by the Bundle.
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
                case 31 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    IAccountManagerResponse _arg0;
                    _arg0 = IAccountManagerResponse.Stub.asInterface(data.readStrongBinder());
                    // Two separate Bundles arrive here, each with its own presence flag, and a
                    // boolean int sits between them. The read order is flag, Bundle, boolean,
                    // flag, Bundle, int. Swapping any two reads would take one Bundle's flag for
                    // the boolean.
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
                    // This second Bundle is independent of the first. A null first Bundle does not
                    // make this one null.
                    Bundle _arg3;
                    if (0 != data.readInt()) {
                        _arg3 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg3 = null;
                    }
                    // The int closes the argument list and is always present.
                    int _arg4;
                    _arg4 = data.readInt();
                    finishSessionAsUser(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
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
                case 33 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    Account _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = Account.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // The map is handed to writeMap as returned, with no copying or filtering at
                    // this layer.
                    Map _result = getPackagesAndVisibilityForAccount(_arg0);
                    reply.writeNoException();
                    // Keys and values are written untyped, each tagged with its own type. A null
                    // map goes out as length -1.
                    reply.writeMap(_result);
                    return true;
                }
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
                    // The visibility map comes last, after both optional Parcelables. Its own
                    // length prefix tells the reader whether it is null.
                    Map _arg3;
                    // The map is read with this class's loader so that any Parcelable values
                    // inside it can be resolved. Entries come back untyped, and a map written as
                    // null (length -1) is read as null.
                    _arg3 = data.readHashMap(getClass().getClassLoader());
                    boolean _result = addAccountExplicitlyWithVisibility(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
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
                    // The int is forwarded without validation. The boolean result goes back as 1
                    // or 0.
                    boolean _result = setAccountVisibility(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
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
                    // The String may be null if the caller wrote null. It is passed on as is.
                    int _result = getAccountVisibility(_arg0, _arg1);
                    reply.writeNoException();
                    // The visibility value goes back as a plain int with no mapping applied here.
                    reply.writeInt(_result);
                    return true;
                }
                case 37 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    // Both strings may arrive as null and are forwarded without checks.
                    Map _result = getAccountsAndVisibilityForPackage(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeMap(_result);
                    return true;
                }
                case 38 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    String[] _arg0;
                    // The type array may arrive as null or empty. Either is passed to the listener
                    // method unchanged.
                    _arg0 = data.createStringArray();
                    String _arg1;
                    _arg1 = data.readString();
                    registerAccountListener(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case 39 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    String[] _arg0;
                    // Unregistering reads the same two values in the same order as registering, so
                    // a caller can mirror one call with the other.
                    _arg0 = data.createStringArray();
                    String _arg1;
                    _arg1 = data.readString();
                    unregisterAccountListener(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case 40 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    String _arg2;
                    _arg2 = data.readString();
                    // The result array follows the same null and flag rules as the other
                    // typed-array replies.
                    Account[] _result = getAccountsForPackage(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeTypedArray(_result, 1);
                    return true;
                }
                case 41 -> {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    // A null result reaches the caller as null, not as an empty array.
                    Account[] _result = getAccountsByTypeForPackage(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeTypedArray(_result, 1);
                    return true;
                }
            }
            // Codes not matched above go to Binder's default handling. That handling returns false
            // for codes it does not recognise, which tells the caller the transaction was not
            // handled.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
