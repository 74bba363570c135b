package com.calvitia.sdk.server.virtualservice.accounts;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * Binder interface for the virtual account service. Each Proxy method marshals its arguments in a
 * fixed order and sends them under a fixed transaction code that the receiving side must agree on.
 */
public interface IAccountManager extends IInterface {

    public static abstract class Stub extends Binder implements IAccountManager {
        static final int CODE_FIVE = 5;
        static final int CODE_ONE = 1;
        static final int CODE_THREE = 3;
        static final int CODE_TWO = 2;
        static final int OPTION_TWENTY_SIX = 26;
        static final int CODE_NINE = 9;

        /**
         * Client side of the interface. Each method writes its arguments into a request parcel,
         * calls the remote binder, and reads the result from the reply. When the remote does not
         * handle a call and Stub has a default implementation, that implementation answers
         * instead.
         */
        private static class Proxy implements IAccountManager {
            // Counters that only steer the inserted branches of the call paths
            private static int flowState;
            private static int flowSeed = 1;
            private IBinder remote;

            @Override // com.calvitia.sdk.server.virtualservice.accounts.IAccountManager
            public boolean addAccountExplicitlyWithVisibility(Account account, String str, Bundle bundle, Map map) throws RemoteException {
                try {
                    // Both parcels come from a shared pool. Each must be recycled exactly once on
                    // every return and throw path, as each branch below does, and must not be
                    // touched afterwards.
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    boolean z;
                    Throwable th;
                    l1: {
                        try {
                            // The descriptor goes first so the receiving side can check that the
                            // call is meant for this interface.
                            obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                            z = true;
                            if (account != null) {
                                // Null marker: 1 followed by the account's own parcel form, or a
                                // lone 0 for null. The receiver must read the marker before
                                // unmarshalling, so the two sides have to agree on it.
                                obtain.writeInt(1);
                                account.writeToParcel(obtain, 0);
                            } else {
                                obtain.writeInt(0);
                            }
                            obtain.writeString(str);
                            // Same marker for the bundle: a lone 0 for null, or 1 followed by the
                            // bundle's contents.
                            if ((bundle != null ? 0 : 1) != 0) {
                                obtain.writeInt(0);
                            } else {
                                obtain.writeInt(1);
                                bundle.writeToParcel(obtain, 0);
                            }
                            // On the wire the arguments go in the order account, string, bundle,
                            // map. The receiver reads them in this exact order, so reordering any
                            // write breaks the call.
                            obtain.writeMap(map);
                            // A handled call jumps ahead to read the reply. When transact returns
                            // false, the default implementation registered with Stub answers if
                            // there is one. If there is none, the reply is still read.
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
                            if (Stub.getDefaultImpl() == null) {
                                break l1;
                            }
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
                    int i;
                    try {
                        obtain2.readException();
                        // The reply carries the result as an int. Any nonzero value means true and
                        // 0 means false.
                        i = obtain2.readInt() != 0 ? 0 : 1;
                    } catch (Throwable th1) {
                        th = th1;
                        obtain2.recycle();
                        obtain.recycle();
                        throw th;
                    }
                    if (i != 1) {
                        int i2 = flowSeed + 81;
                        flowState = i2 % 128;
                        int i3 = i2 % 2;
                    } else {
                        z = false;
                    }
                    obtain2.recycle();
                    obtain.recycle();
                    return z;
                } catch (Throwable th2) {
                    // By the time an exception from marshalling or from the call reaches here, the
                    // inner handlers have already recycled both parcels. It is rethrown as is,
                    // checked or not.
                    throw rethrow(th2);
                }
            }

            /**
             * Parcel layout: account null marker and body, package string, then the visibility
             * int.
             */
            @Override // com.calvitia.sdk.server.virtualservice.accounts.IAccountManager
            public boolean setAccountVisibility(Account account, String str, int i) throws RemoteException {
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    Throwable th;
                    l1: {
                        int i1;
                        try {
                            obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                            if ((account != null ? 49 : 42) != 42) {
                                obtain.writeInt(1);
                                account.writeToParcel(obtain, 0);
                            } else {
                                obtain.writeInt(0);
                            }
                            obtain.writeString(str);
                            obtain.writeInt(i);
                            // The default implementation is used only when the call was not
                            // handled and one is set. In every other case, including transact
                            // returning false with no default, the reply is read.
                            if (!this.remote.transact(35, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                                break l1;
                            }
                            obtain2.readException();
                            // A nonzero reply int means true.
                            i1 = obtain2.readInt() != 0 ? 0 : 1;
                        } catch (Throwable th1) {
                            th = th1;
                            obtain2.recycle();
                            obtain.recycle();
                            throw th;
                        }
                        boolean z;
                        if (i1 != 0) {
                            z = false;
                        } else {
                            int i2 = flowState + 27;
                            flowSeed = i2 % 128;
                            int i3 = i2 % 2;
                            z = true;
                        }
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
                    int i1 = flowSeed + 27;
                    flowState = i1 % 128;
                    int i2 = i1 % 2;
                    boolean accountVisibility;
                    l2: {
                        try {
                            if (i2 != 0) {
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
             * Parcel layout: account null marker and body, then the package string. The reply is
             * an exception slot followed by the visibility int.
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
                            // The same fallback rule applies. The reply carries the visibility as
                            // a plain int, which is returned unchanged.
                            if (!this.remote.transact(36, obtain, obtain2, 0)
                                    && (Stub.getDefaultImpl() != null ? 70 : 60) == 70) {
                                break l1;
                            }
                            obtain2.readException();
                            readInt = obtain2.readInt();
                        } catch (Throwable th1) {
                            th = th1;
                            obtain2.recycle();
                            obtain.recycle();
                            throw th;
                        }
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
                            accountVisibility2 = Stub.getDefaultImpl().getAccountVisibility(account, str);
                        } catch (Throwable th1) {
                            th = th1;
                            obtain2.recycle();
                            obtain.recycle();
                            throw th;
                        }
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
                            // Only when transact returns false and a default implementation is
                            // present does the call go there. Any other case reads the reply.
                            if ((!this.remote.transact(37, obtain, obtain2, 0) ? 84 : 3) != 3
                                    && (Stub.getDefaultImpl() != null ? 25 : 42) == 25) {
                                break l1;
                            }
                            obtain2.readException();
                            // The map is read with this proxy's class loader, so any Parcelable
                            // values it holds must be of classes that loader can resolve.
                            map = obtain2.readHashMap(getClass().getClassLoader());
                        } catch (Throwable th1) {
                            th = th1;
                            obtain2.recycle();
                            obtain.recycle();
                            throw th;
                        }
                        obtain2.recycle();
                        obtain.recycle();
                        int i = flowSeed + 17;
                        flowState = i % 128;
                        int i1 = i % 2;
                        return map;
                    }
                    int i = flowState + 123;
                    flowSeed = i % 128;
                    int i1 = i % 2;
                    Map accountsAndVisibilityForPackage;
                    try {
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
                            // A null array is written as a length of -1, which the reading side
                            // turns back into null.
                            obtain.writeStringArray(strArr);
                            obtain.writeString(str);
                            IBinder remote = this.remote;
                            i = 0;
                            // Flag 0 makes this a two-way call, so registration waits for the
                            // reply and for any exception it carries. A handled call goes on to
                            // read the reply. An unhandled one goes to the default implementation
                            // if set, and otherwise still reads the reply.
                            if ((!remote.transact(38, obtain, obtain2, 0) ? 94 : 25) == 25) {
                                break l1;
                            }
                        } catch (Throwable th1) {
                            th = th1;
                            obtain2.recycle();
                            obtain.recycle();
                            throw th;
                        }
                        int i1 = flowSeed + 87;
                        flowState = i1 % 128;
                        int i2 = i1 % 2;
                        try {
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
                        obtain2.recycle();
                        obtain.recycle();
                        return;
                    }
                    try {
                        // readException rethrows any exception the receiver wrote into the reply.
                        // This call has no other reply data.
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
                            // Routing matches registration: a handled call reads the reply, and an
                            // unhandled one goes to the default implementation when one is set.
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
                                Stub.getDefaultImpl().unregisterAccountListener(strArr, str);
                            } catch (Throwable th1) {
                                th = th1;
                                obtain2.recycle();
                                obtain.recycle();
                                throw th;
                            }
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
                            obtain.writeInt(i);
                            obtain.writeString(str2);
                            // Only an unhandled call with a default implementation present is
                            // redirected. Otherwise the reply is read.
                            if (!this.remote.transact(40, obtain, obtain2, 0)
                                    && (Stub.getDefaultImpl() == null ? 1 : 0) != 1) {
                                break l1;
                            }
                            obtain2.readException();
                            // Account.CREATOR rebuilds each element. A null array written by the
                            // receiver comes back as null, so callers must handle a null result as
                            // well as an empty one.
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
                    int i3 = flowState + 31;
                    flowSeed = i3 % 128;
                    int i4 = i3 % 2;
                    Account[] accountsForPackage;
                    try {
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
                                // When transact returns true, the reply is read below. Otherwise
                                // the default implementation answers if present, and the reply is
                                // read if not.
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
                            obtain = Parcel.obtain();
                            obtain2 = Parcel.obtain();
                            try {
                                obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                                obtain.writeString(str);
                                obtain.writeString(str2);
                                obtain.writeString(str3);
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
                    Account[] accountArr;
                    try {
                        obtain2.readException();
                        // As above, a null array from the receiver comes back as null rather than
                        // empty.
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
                // T is inferred as RuntimeException at each call site, so a checked exception such
                // as RemoteException passes through unchanged and unwrapped. The method never
                // returns; its declared return type only lets callers write "throw rethrow(...)"
                // so the compiler treats that path as ending.
                throw (T) thrown;
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
