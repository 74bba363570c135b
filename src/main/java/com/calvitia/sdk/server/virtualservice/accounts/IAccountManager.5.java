package com.calvitia.sdk.server.virtualservice.accounts;

import android.accounts.Account;
import android.accounts.IAccountManagerResponse;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for the virtual account service. Stub is the receiving side, and Proxy turns
 * each call into a parcel sent to a remote binder.
 */
public interface IAccountManager extends IInterface {
    public static abstract class Stub extends Binder implements IAccountManager {
        static final int CODE_FIVE = 5;
        static final int CODE_NINE = 9;
        static final int CODE_ONE = 1;
        static final int CODE_THREE = 3;
        static final int CODE_TWO = 2;

        /**
         * Client-side marshaller. Each method writes the interface token and then its arguments in
         * a fixed order. It sends them under one transaction code, 15 through 20, which must match
         * the code the stub dispatches on.
         */
        private static class Proxy implements IAccountManager {
            private static int counterA;
            private static int counterB = 1;
            /**
             * Every call is sent through this binder.
             */
            private IBinder remote;

            /**
             * Sends transaction 15 with the account, then two strings, in that order.
             */
            @Override
            public void setAuthToken(Account account, String str, String str2) throws RemoteException {
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    try {
                        // The token must match the descriptor the receiving stub checks. Otherwise
                        // the remote side rejects the transaction.
                        obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                        // A null account is sent as a lone 0 marker. A non-null one is sent as 1
                        // followed by the account's own parcel form. The receiver reads the marker
                        // first, so the write order must match its read order exactly.
                        if (account == null) {
                            obtain.writeInt(0);
                        } else {
                            obtain.writeInt(1);
                            account.writeToParcel(obtain, 0);
                            counterA = (counterB + 89) % 128;
                        }
                        // Parcel.writeString accepts null, so a null token type or token value
                        // travels as null rather than failing here.
                        obtain.writeString(str);
                        obtain.writeString(str2);
                        // Flag 0 makes this a blocking two-way call. transact returns false only
                        // when the receiver does not handle code 15. Only in that case is a
                        // registered default implementation used instead of the remote side.
                        if (!this.remote.transact(15, obtain, obtain2, 0)) {
                            int i = counterA + 21;
                            counterB = i % 128;
                            boolean hasDefaultImpl;
                            if (i % 2 == 0) {
                                IAccountManager defaultImpl = Stub.getDefaultImpl();
                                ((Proxy) null).super$hashCode();
                                hasDefaultImpl = defaultImpl != null;
                            } else {
                                hasDefaultImpl = Stub.getDefaultImpl() != null;
                            }
                            if (hasDefaultImpl) {
                                counterB = (counterA + 31) % 128;
                                Stub.getDefaultImpl().setAuthToken(account, str, str2);
                                // Returning here skips readException, because no reply was written
                                // into obtain2 when the transaction was not handled. The finally
                                // block still recycles both parcels.
                                return;
                            }
                        }
                        // Rethrows any exception the remote side wrote into the reply. Without
                        // this, a failure in the remote service would look like success to the
                        // caller.
                        obtain2.readException();
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            /**
             * Sends transaction 16 with the account and one string.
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
                        obtain.writeString(str);
                        // The reply is read when the remote side handled the call or when no
                        // default implementation exists. Only the unhandled-with-default case
                        // forwards instead.
                        if (this.remote.transact(16, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                            obtain2.readException();
                        } else {
                            counterB = (counterA + 7) % 128;
                            Stub.getDefaultImpl().setPassword(account, str);
                        }
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            /**
             * Sends transaction 17 with only the account. A null account is sent as the 0 marker.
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
                        if (account != null) {
                            obtain.writeInt(1);
                            account.writeToParcel(obtain, 0);
                        } else {
                            obtain.writeInt(0);
                        }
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
                        // After forwarding to the default implementation, the reply parcel holds
                        // nothing to read, so readException is skipped.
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
                    throw rethrow$(thrown);
                }
            }

            /**
             * Sends transaction 18 with the account, then two strings, in the same layout as
             * setAuthToken.
             */
            @Override
            public void setUserData(Account account, String str, String str2) throws RemoteException {
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                        if (account != null) {
                            obtain.writeInt(1);
                            account.writeToParcel(obtain, 0);
                        } else {
                            obtain.writeInt(0);
                            counterB = (counterA + 39) % 128;
                        }
                        obtain.writeString(str);
                        obtain.writeString(str2);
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
                            if (hasDefaultImpl) {
                                Stub.getDefaultImpl().setUserData(account, str, str2);
                                return;
                            }
                        }
                        obtain2.readException();
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                    counterB = (counterA + 97) % 128;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            /**
             * Sends transaction 19. The response callback goes first, then the account, the
             * string, two booleans and the optional bundle.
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
                        // A null callback is written as a null binder, so the remote side receives
                        // null rather than a proxy.
                        if (response == null) {
                            binder = null;
                        } else {
                            counterB = (counterA + 105) % 128;
                            binder = response.asBinder();
                        }
                        obtain.writeStrongBinder(binder);
                        if (account == null) {
                            obtain.writeInt(0);
                        } else {
                            obtain.writeInt(1);
                            account.writeToParcel(obtain, 0);
                            counterA = (counterB + 35) % 128;
                        }
                        obtain.writeString(str);
                        // Booleans travel as ints, with 1 for true and 0 for false. The receiver
                        // must read them in this same order.
                        obtain.writeInt(firstFlag ? 1 : 0);
                        obtain.writeInt(secondFlag ? 1 : 0);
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
                        if (!this.remote.transact(19, obtain, obtain2, 0)) {
                            counterA = (counterB + 33) % 128;
                            if (Stub.getDefaultImpl() != null) {
                                Stub.getDefaultImpl().getAuthToken(response, account, str, firstFlag, secondFlag, bundle);
                                delegated = true;
                            }
                        }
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
                            ((Proxy) null).super$hashCode();
                        }
                    } else {
                        int i2 = counterB + 39;
                        counterA = i2 % 128;
                        if (i2 % 2 != 0) {
                            ((Proxy) null).super$hashCode();
                        }
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            /**
             * Sends transaction 20. The layout is callback, two strings, a string array, one
             * boolean and the optional bundle.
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
                            ((Proxy) null).super$hashCode();
                        }
                        // The callback is passed as its binder so the remote side can call back
                        // into this process.
                        IBinder binder = response != null ? response.asBinder() : null;
                        obtain.writeStrongBinder(binder);
                        obtain.writeString(str);
                        obtain.writeString(str2);
                        // Parcel.writeStringArray accepts a null array and encodes it as a length
                        // of -1, so the receiver gets null back.
                        obtain.writeStringArray(strArr);
                        obtain.writeInt(flag ? 1 : 0);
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
                        // Forwarding happens only when the remote side did not handle code 20 and
                        // a default implementation is registered. Every other case reads the
                        // reply, which rethrows any remote exception.
                        if (!this.remote.transact(20, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                            int i3 = counterA + 47;
                            counterB = i3 % 128;
                            failAfterDelegate = i3 % 2 == 0;
                            Stub.getDefaultImpl().addAccount(response, str, str2, strArr, flag, bundle);
                            delegated = true;
                        } else {
                            obtain2.readException();
                        }
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                    if (delegated) {
                        if (failAfterDelegate) {
                            ((Proxy) null).super$hashCode();
                        }
                        counterB = (counterA + 5) % 128;
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }
        }
    }
}
