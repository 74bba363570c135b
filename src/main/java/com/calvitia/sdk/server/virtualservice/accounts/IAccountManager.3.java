package com.calvitia.sdk.server.virtualservice.accounts;

import android.accounts.Account;
import android.accounts.AuthenticatorDescription;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAccountManager extends IInterface {

    /**
     * Binder-side base of the interface; it also holds the one-time registration of the default
     * implementation that proxies fall back to.
     */
    abstract class Stub extends Binder implements IAccountManager {

        static final int CODE_ONE = 1;
        static final int CODE_TWO = 2;
        static final int CODE_THREE = 3;
        static final int CODE_FIVE = 5;
        static final int CODE_NINE = 9;
        static final int CODE_TWENTY_SIX = 26;
        // Counters whose parity selects between the normal path and a path that throws.
        private static int lastGuardValue;
        private static int nextGuardValue = 1;

        /**
         * Client-side proxy that packs each call into a Parcel and sends it through the remote
         * binder. The transaction codes are 1 to 6 in the order the methods appear.
         */
        private static class Proxy implements IAccountManager {
            // Counters whose parity selects between the normal path and a path that throws.
            private static int counterA;
            private static int counterB = 1;
            public static IAccountManager sDefaultImpl;
            private IBinder remote;

            @Override
            public IBinder asBinder() {
                int sum = counterB + 103;
                // Every counter update is reduced modulo 128, so the counters stay in 0..127. For
                // example, 1 + 103 = 104.
                counterA = sum % 128;
                IBinder binder = this.remote;
                if (sum % 2 != 0) {
                    int i = 29 / 0;
                }
                return binder;
            }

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
                // This must equal the token written by every transaction.
                return "com.calvitia.sdk.server.virtualservice.accounts.IAccountManager";
            }

            @Override
            public boolean isMyVisibleAccountType(String str) throws RemoteException {
                counterB = (counterA + 21) % 128;
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The interface token is written first so the receiving side can check that
                    // the call targets this interface.
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    data.writeString(str);
                    // transact returns false when the remote side did not handle the code. Only
                    // then, and only if a default implementation is registered, the call goes to
                    // it with the same argument. Otherwise the reply is read as usual.
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        counterA = (counterB + 33) % 128;
                        return Stub.getDefaultImpl().isMyVisibleAccountType(str);
                    }
                    // readException comes before any result is read, so an exception written by
                    // the remote side is rethrown here rather than misread as data.
                    reply.readException();
                    // The boolean travels as an int, and any nonzero value means true.
                    if (reply.readInt() != 0) {
                        counterA = (counterB + 43) % 128;
                        result = true;
                    }
                    return result;
                } finally {
                    // Both parcels are recycled on every path, including the delegated return and
                    // a thrown RemoteException, so neither may be kept after the call.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getPassword(Account account) throws RemoteException {
                String str;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    // The account is preceded by an int flag. A null account writes 0 with nothing
                    // after it, and a non-null one writes 1 followed by its fields. The receiving
                    // side must read the same layout.
                    if (account == null) {
                        data.writeInt(0);
                        counterB = (counterA + 101) % 128;
                    } else {
                        counterB = (counterA + 69) % 128;
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                    }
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
                    // The string goes after the account, so reordering these writes would break
                    // the layout the other side reads.
                    data.writeString(str);
                    if (!this.remote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getUserData(account, str);
                    }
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
                    // createTypedArray returns null when the remote side wrote a null array, so
                    // callers must handle both null and an empty array.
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
                    reply.readException();
                    accountArr = reply.createTypedArray(Account.CREATOR);
                    return accountArr;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Account[] getAccountsAsUser(String str, int i, String str2) throws RemoteException {
                Account[] accountArr;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    data.writeString(str);
                    // The argument order (string, int, string) is part of the wire format and must
                    // match the receiving side.
                    data.writeInt(i);
                    data.writeString(str2);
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
                    accountArr = reply.createTypedArray(Account.CREATOR);
                    counterA = (counterB + 23) % 128;
                    return accountArr;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Every call goes through this binder, so it must be non-null.
             */
            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }
        }

        /**
         * Registration happens once. Once an implementation is set, any later call throws
         * IllegalStateException, even with a null argument. A null argument stores nothing and
         * returns false, so a later non-null call can still succeed.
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
            if (impl == null) {
                int nullSum = lastGuardValue + 7;
                nextGuardValue = nullSum % 128;
                if (nullSum % 2 == 0) {
                    int i = 22 / 0;
                }
                return false;
            }
            lastGuardValue = (nextGuardValue + 59) % 128;
            // Only a non-null implementation is ever stored.
            Proxy.sDefaultImpl = impl;
            nextGuardValue = (lastGuardValue + 5) % 128;
            return true;
        }

        /**
         * This may return null, which is why every proxy method checks before delegating.
         */
        public static IAccountManager getDefaultImpl() {
            nextGuardValue = (lastGuardValue + 1) % 128;
            IAccountManager impl = Proxy.sDefaultImpl;
            nextGuardValue = (lastGuardValue + 83) % 128;
            return impl;
        }

        @Override
        public IBinder asBinder() {
            int sum = lastGuardValue + 43;
            nextGuardValue = sum % 128;
            if (sum % 2 == 0) {
                ((Stub) null).superHashCode();
            }
            // The stub is its own binder.
            return this;
        }
    }
}
