package com.calvitia.sdk.server.virtualservice.accounts;

import android.os.IBinder;

/**
 * Binder interface for the account manager service; each call is carried as one transaction whose
 * argument layout must match on both sides.
 */
public interface IAccountManager extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    static abstract class Stub extends android.os.Binder implements IAccountManager {
        /**
         * These constants resolve to 1, 2, 3, 5, 9 and 26, since FIRST_CALL_TRANSACTION is 1. The
         * proxy methods pass literal codes 21 to 26, so only OPTION_TWENTY_SIX matches one of
         * them, the code used by getAuthTokenLabel.
         */
        static final int CODE_ONE = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int CODE_TWO = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int CODE_THREE = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int CODE_FIVE = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int CODE_NINE = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int OPTION_TWENTY_SIX = IBinder.FIRST_CALL_TRANSACTION + 25;
        /**
         * Client side of the interface. Each method writes its arguments in a fixed order, and the
         * receiving stub must read them back in exactly that order for the same transaction code.
         */
        private static class Proxy implements IAccountManager {
            /**
             * Every update to these counters is a sum taken modulo 128, so both stay within 0 to
             * 127. They are static, shared by all proxies, and never written into a parcel.
             */
            private static int counterA = 0;
            private static int counterB = 1;
            private android.os.IBinder remote;
            @Override public void addAccountAsUser(android.accounts.IAccountManagerResponse response, java.lang.String accountType, java.lang.String authTokenType, java.lang.String[] features, boolean expectActivityLaunch, android.os.Bundle options, int userId) throws android.os.RemoteException
            {
                // Both parcels come from the pool and are recycled in the finally block, so they
                // are returned even when transact or readException throws.
                android.os.Parcel var_data = android.os.Parcel.obtain();
                android.os.Parcel var_reply = android.os.Parcel.obtain();
                try {
                    // The receiving stub checks this token before unmarshalling, so it must equal
                    // that stub's descriptor or the call is rejected.
                    var_data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    // A null response travels as a null binder, and the receiver then gets null
                    // rather than a callback.
                    var_data.writeStrongBinder((((response!=null))?(response.asBinder()):(null)));
                    var_data.writeString(accountType);
                    var_data.writeString(authTokenType);
                    var_data.writeStringArray(features);
                    // Booleans go over the wire as an int, 1 for true and 0 for false.
                    var_data.writeInt(((expectActivityLaunch)?(1):(0)));

                    // A nullable Parcelable is written as a presence flag: 0 alone when absent, or
                    // 1 followed by the object's own fields. The reader checks the flag first.
                    if (!(((options!=null)))) {
                        var_data.writeInt(0);
                    } else {
                        counterB = (counterA + 35) % 128;

                        var_data.writeInt(1);
                        options.writeToParcel(var_data, 0);
                    }

                    // The user id goes last here; moving it would shift every field the receiver
                    // reads after it.
                    var_data.writeInt(userId);
                    // transact returns false when the remote side has no handler for this code.
                    // Only then is a locally set default implementation called instead, and the
                    // reply is never read.
                    boolean codeValue21 = remote.transact(21, var_data, var_reply, 0);
                    if (!codeValue21) {
                        counterB = (counterA + 39) % 128;

                        if (getDefaultImpl() != null) {
                            counterB = (counterA + 3) % 128;
                            getDefaultImpl().addAccountAsUser(response, accountType, authTokenType, features, expectActivityLaunch, options, userId);
                            return;
                        }
                    }
                    // Rethrows any exception the remote wrote into the reply. It must come before
                    // any result is read from the reply.
                    var_reply.readException();
                } finally {
                    var_reply.recycle();
                    var_data.recycle();
                }
            }

            /**
             * Sent as code 22. It carries no user id, unlike addAccountAsUser.
             */
            @Override
            public void updateCredentials(android.accounts.IAccountManagerResponse response, android.accounts.Account account, java.lang.String authTokenType, boolean expectActivityLaunch, android.os.Bundle options) throws android.os.RemoteException
            {
                android.os.Parcel var_data = android.os.Parcel.obtain();
                android.os.Parcel var_reply = android.os.Parcel.obtain();

                try {
                    var_data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
                    var_data.writeStrongBinder((((response!=null))?(response.asBinder()):(null)));

                    if (!(((account!=null)))) {
                        var_data.writeInt(0);
                    } else {
                        var_data.writeInt(1);
                        account.writeToParcel(var_data, 0);
                    }

                    var_data.writeString(authTokenType);
                    var_data.writeInt(((expectActivityLaunch)?(1):(0)));

                    if ((!((options!=null)))) {
                        var_data.writeInt(0);
                    } else {
                        counterA = (counterB + 55) % 128;

                        var_data.writeInt(1);
                        options.writeToParcel(var_data, 0);
                    }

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

                    var_reply.readException();
                }  finally {
                    var_reply.recycle();
                    var_data.recycle();
                }
            }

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

                    var_data.writeStrongBinder((((response!=null))?(response.asBinder()):(null)));
                    var_data.writeString(accountType);
                    var_data.writeInt(((expectActivityLaunch)?(1):(0)));

                    // Sent as code 23 with flags 0, so the call blocks until the reply arrives.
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

                    var_reply.readException();

                    int next = counterA + 89;
                    counterB = next % 128;
                    if (next % 2 == 0) {
                        // always throws NullPointerException
                        ((Proxy) null).super$hashCode();
                    }
                } finally {
                    var_reply.recycle();
                    var_data.recycle();
                }
            }

            /**
             * Sent as code 24. Here the options flag and bundle come before the boolean and user
             * id, which is the reverse of addAccountAsUser, so each method's order has to be kept
             * as is.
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
                        ((Proxy) null).super$hashCode();
                    }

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

                    if (options != null) {
                        var_data.writeInt(1);
                        options.writeToParcel(var_data, 0);
                        counterB = (counterA + 55) % 128;
                    } else {
                        var_data.writeInt(0);
                        counterA = (counterB + 21) % 128;
                    }

                    var_data.writeInt(((expectActivityLaunch)?(1):(0)));
                    var_data.writeInt(userId);

                    // Passing userId through keeps the call scoped to that user even when it falls
                    // back to the default implementation.
                    if (!remote.transact(24, var_data, var_reply, 0)) {
                        counterA = (counterB + 83) % 128;
                        if (((getDefaultImpl()) != null)) {
                            Stub.getDefaultImpl().confirmCredentialsAsUser(response, account, options, expectActivityLaunch, userId);
                            return;
                        }
                    }

                    var_reply.readException();
                } finally {
                    var_reply.recycle();
                    var_data.recycle();
                }
            }

            /**
             * Sent as code 25. This is the only method here that reads a value back from the
             * reply.
             */
            @Override public boolean accountAuthenticated(android.accounts.Account account) throws android.os.RemoteException
            {
                android.os.Parcel var_data = android.os.Parcel.obtain();
                android.os.Parcel var_reply = android.os.Parcel.obtain();

                try {
                    var_data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");

                    if (!(((account!=null)))) {
                        var_data.writeInt(0);
                    } else {
                        counterA = (counterB + 73) % 128;

                        var_data.writeInt(1);
                        account.writeToParcel(var_data, 0);
                    }

                    boolean codeVal69 = remote.transact(25, var_data, var_reply, 0);

                    if (!codeVal69) {
                        counterA = (counterB + 71) % 128;
                        if (getDefaultImpl() != null) {
                            // The default implementation's answer is returned directly, because
                            // nothing was written to the reply parcel.
                            return Stub.getDefaultImpl().accountAuthenticated(account);
                        }
                    }

                    var_reply.readException();
                    // Any nonzero int counts as true. This is read only after readException has
                    // confirmed the remote call did not fail.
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
             * Sent as code 26, the value of OPTION_TWENTY_SIX. The label itself comes back through
             * the response callback, not through the reply parcel.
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
                        ((Proxy) null).super$hashCode();
                    }

                    var_data.writeStrongBinder((((response!=null))?(response.asBinder()):(null)));
                    var_data.writeString(accountType);
                    var_data.writeString(authTokenType);

                    if (!remote.transact(26, var_data, var_reply, 0)) {
                        int next = counterB + 21;
                        counterA = next % 128;
                        if (next % 2 != 0) {
                            Stub.getDefaultImpl();
                            // always throws NullPointerException
                            ((Proxy) null).super$hashCode();
                        }

                        if (((getDefaultImpl()) != null)) {
                            Stub.getDefaultImpl().getAuthTokenLabel(response, accountType, authTokenType);
                            return;
                        }
                    }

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
        }
    }

}
