package com.calvitia.sdk.server.virtualservice.accounts;

import android.accounts.Account;
import android.accounts.IAccountManagerResponse;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.Map;

/**
 * Binder interface for the account service. The nested Proxy turns each call into a Parcel and
 * sends it to the remote binder.
 */
public interface IAccountManager extends IInterface {


    /**
     * Binder base for the service side. It also holds the Proxy used on the calling side.
     */
    abstract class Stub extends Binder implements IAccountManager {
        static final int CODE_ONE = 1;
        static final int CODE_TWO = 2;
        static final int CODE_THREE = 3;
        static final int CODE_FIVE = 5;
        static final int CODE_NINE = 9;
        static final int STATE_NINETEEN = 19;

        private static class Proxy implements IAccountManager {
            // Scratch counters that are stepped along the call paths.
            private static int counterA;
            /**
             * Every assignment to these counters has the form (counter + positive constant) % 128,
             * and they start at 0 and 1. They therefore stay within 0..127, and the sums cannot
             * overflow. Example: with counterA at 0, renameAccount sets counterB to 119.
             */
            private static int counterB = 1;
            private IBinder remote;


            @Override
            public void renameAccount(IAccountManagerResponse accountManagerResponse, Account account, String newName) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        // This must be written first. The receiving side checks this descriptor
                        // before it reads any argument, so the string has to stay identical to the
                        // interface's name.
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                        data.writeStrongBinder((accountManagerResponse != null) ? accountManagerResponse.asBinder() : null);
                        // Nullable Parcelable convention: a 1 marker followed by the account, or a
                        // lone 0 for null. The reader relies on the marker to decide whether to
                        // unparcel.
                        if (account != null) {
                            data.writeInt(1);
                            account.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                        data.writeString(newName);
                        // Code 27 selects this method on the receiving side. Codes 27 to 33 in
                        // this class each pair with one argument layout, so they must not be
                        // reused or swapped. Flags 0 make the call synchronous, so the reply is
                        // filled when transact returns. A false return means the code was not
                        // handled, and only then is the default implementation tried.
                        if (!remote.transact(27, data, reply, 0)) {
                            int step = counterA + 119;
                            counterB = step % 128;
                            if (Stub.getDefaultImpl() != null) {
                                Stub.getDefaultImpl().renameAccount(accountManagerResponse, account, newName);
                                reply.recycle();
                                data.recycle();
                                return;
                            }
                        }
                        // readException must come before any result is read. It rethrows an
                        // exception that the remote wrote into the reply, and otherwise consumes
                        // the success header.
                        reply.readException();
                    } catch (Throwable th) {
                        // Parcels are recycled by hand rather than in a finally block. Every exit,
                        // including the early return after delegation, must therefore recycle each
                        // parcel exactly once.
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                    reply.recycle();
                    data.recycle();
                    int step = counterA + 53;
                    counterB = step % 128;
                    if (step % 2 == 0) {
                        // always throws a NullPointerException
                        int length = ((Object[]) null).length;
                    }
                } catch (Throwable undeclared$) {
                    // Anything thrown in the body, checked or not, passes through rethrow$ before
                    // it leaves the method.
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public String getPreviousName(Account account) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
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
                        // The reply is read when the remote handled the call. It is also read when
                        // the remote did not handle it and there is no default implementation to
                        // ask instead.
                        if (remote.transact(28, data, reply, 0) || Stub.getDefaultImpl() == null) {
                            reply.readException();
                            String result = reply.readString();
                            reply.recycle();
                            data.recycle();
                            return result;
                        }
                        int step = counterA + 97;
                        counterB = step % 128;
                        String previousName = Stub.getDefaultImpl().getPreviousName(account);
                        reply.recycle();
                        data.recycle();
                        return previousName;
                    } catch (Throwable th) {
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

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
                        // The binder is taken inside the try so that a failure in asBinder still
                        // recycles both parcels.
                        binder = response != null ? response.asBinder() : null;
                    } catch (Throwable th) {
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                    if (binder == null && response == null) {
                        int nullStep = counterA + 61;
                        counterB = nullStep % 128;
                    }
                    try {
                        // This is the wire order: binder, account type, token type, feature array,
                        // launch flag, then the optional bundle. The receiver reads the fields in
                        // the same order.
                        data.writeStrongBinder(binder);
                        data.writeString(accountType);
                        data.writeString(authTokenType);
                        // A null array is written with length -1, so it arrives as null rather
                        // than empty.
                        data.writeStringArray(requiredFeatures);
                        // Booleans cross the parcel as int 1 or 0.
                        data.writeInt(expectActivityLaunch ? 1 : 0);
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
                        reply.readException();
                    } catch (Throwable th) {
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                    reply.recycle();
                    data.recycle();
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public void startUpdateCredentialsSession(IAccountManagerResponse response, Account account, String authTokenType, boolean expectActivityLaunch, Bundle options) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                        IBinder binder;
                        if (response != null) {
                            binder = response.asBinder();
                        } else {
                            binder = null;
                            int step = counterA + 121;
                            counterB = step % 128;
                        }
                        // A null response is sent as a null binder, so the receiver gets no
                        // callback to report to.
                        data.writeStrongBinder(binder);
                        if (account != null) {
                            int step = counterA + 5;
                            counterB = step % 128;
                            data.writeInt(1);
                            account.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                        data.writeString(authTokenType);
                        data.writeInt(expectActivityLaunch ? 1 : 0);
                        if (options == null) {
                            data.writeInt(0);
                        } else {
                            data.writeInt(1);
                            options.writeToParcel(data, 0);
                        }
                        // Delegation and reading the reply exclude each other. Both paths fall
                        // through to the single recycle below.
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
                    reply.recycle();
                    data.recycle();
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public void finishSessionAsUser(IAccountManagerResponse response, Bundle sessionBundle, boolean expectActivityLaunch, Bundle appInfo, int userId) throws RemoteException {
                try {
                    int step = counterB + 125;
                    counterA = step % 128;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    } catch (Throwable th) {
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                    IBinder binder;
                    if (response != null) {
                        int binderStep = counterB + 15;
                        counterA = binderStep % 128;
                        try {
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
                        data.writeStrongBinder(binder);
                        // Each bundle carries its own presence marker. sessionBundle and appInfo
                        // are therefore independent, and either may be null.
                        if (sessionBundle == null) {
                            data.writeInt(0);
                        } else {
                            data.writeInt(1);
                            sessionBundle.writeToParcel(data, 0);
                        }
                        data.writeInt(expectActivityLaunch ? 1 : 0);
                        if (appInfo == null) {
                            data.writeInt(0);
                        } else {
                            data.writeInt(1);
                            appInfo.writeToParcel(data, 0);
                        }
                        // userId goes last because the receiver reads it after appInfo.
                        data.writeInt(userId);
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
                    reply.recycle();
                    data.recycle();
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }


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
                            ((Proxy) null).super$hashCode();
                        }
                        data.writeStrongBinder(response != null ? response.asBinder() : null);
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
                        data.writeString(statusToken);
                        // When the default implementation handles the call, the parcels are
                        // recycled here and the method returns. The reply is not read on that
                        // path.
                        if (!remote.transact(32, data, reply, 0) && Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().isCredentialsUpdateSuggested(response, account, statusToken);
                            reply.recycle();
                            data.recycle();
                            return;
                        }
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
                    throw rethrow$(undeclared$);
                }
            }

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
                        boolean fromDefault = false;
                        packagesAndVisibilityForAccount = null;
                        if (!remote.transact(33, data, reply, 0)) {
                            int step = counterA + 85;
                            counterB = step % 128;
                            if (Stub.getDefaultImpl() != null) {
                                packagesAndVisibilityForAccount = Stub.getDefaultImpl().getPackagesAndVisibilityForAccount(account);
                                fromDefault = true;
                            }
                        }
                        // fromDefault stops the reply from being read after delegation, because
                        // nothing came back through it. In that case the map is whatever the
                        // default implementation returned, and it may be null.
                        if (!fromDefault) {
                            reply.readException();
                            // The map comes back untyped and is rebuilt with this class's loader,
                            // so any Parcelable values in it must be loadable through that loader.
                            packagesAndVisibilityForAccount = reply.readHashMap(getClass().getClassLoader());
                        }
                    } catch (Throwable th) {
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                    reply.recycle();
                    data.recycle();
                    return packagesAndVisibilityForAccount;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

        }
    }
}
