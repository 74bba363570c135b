package com.calvitia.sdk.server.virtualservice.pm;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ParceledListSlice;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Binder contract for the virtual package service. Each Proxy method writes the interface
 * descriptor, then its arguments in a fixed order, and reads the reply in the order the receiving
 * side writes it, so any change must be made on both ends together.
 */
public interface IPackageManager extends IInterface {

    /**
     * Binder-side base of the interface. Its nested Proxy is the client half that turns each
     * method into a transaction on a remote binder.
     */
    public static abstract class Stub extends Binder implements IPackageManager {
        static final int ONE = 1;
        static final int TRANSACTION_2 = 2;
        static final int THREE = 3;

        static final int FIVE = 5;

        static final int TEN = 10;
        static final int TRANSACTION_20 = 20;

        // Sends each call to the remote binder; when the remote side does not handle it,
        // the call goes to the default implementation if one is set.
        private static class Proxy implements IPackageManager {
            /**
             * Both fields are static, so every Proxy instance and every calling thread shares them
             * without locking. Each update reduces with % 128, so both always stay within 0..127.
             * For example, counter 1 plus 51 gives 52, so lastSlot becomes 52.
             */
            private static int lastSlot;
            private static int counter = 1;
            /**
             * Every transaction in this class goes to this binder. Calls sent with flag 0 wait for
             * the reply.
             */
            private IBinder remote;

            @Override
            public int getUidForSharedUser(String sharedUserName) throws RemoteException {
                try {
                    int counter = this.counter + 51;
                    this.lastSlot = counter % 128;
                    int parity = counter % 2;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    Throwable error;
                    readReply: {
                        int zero;
                        try {
                            // Under the standard AIDL scheme the receiving side checks this token
                            // against its own descriptor before reading arguments, so this string
                            // must stay identical on both ends.
                            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                            _data.writeString(sharedUserName);
                            IBinder remote = this.remote;
                            zero = 0;
                            // transact returns false when the remote binder does not handle the
                            // code. Only in that case is the default implementation consulted
                            // instead of the reply.
                            if ((!remote.transact(9, _data, _reply, 0) ? 80 : 13) == 13) {
                                break readReply;
                            }
                        } catch (Throwable t) {
                            error = t;
                            // Parcels from Parcel.obtain are pooled. Every exit path, including
                            // each failure, recycles both of them exactly once before leaving.
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int counter2 = this.lastSlot + 23;
                        this.counter = counter2 % 128;
                        int parity2 = counter2 % 2;
                        int _result;
                        try {
                            // When no default implementation is set, control falls through and the
                            // reply is read anyway.
                            if ((IPackageManager.Stub.getDefaultImpl() == null ? 1 : zero) == 1) {
                                break readReply;
                            }
                            _result = IPackageManager.Stub.getDefaultImpl().getUidForSharedUser(sharedUserName);
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        _reply.recycle();
                        _data.recycle();
                        return _result;
                    }
                    int uid;
                    try {
                        // readException must come before the result. It rethrows an exception the
                        // remote side wrote in place of a result, and only after it does the int
                        // uid follow.
                        _reply.readException();
                        uid = _reply.readInt();
                    } catch (Throwable t) {
                        error = t;
                        _reply.recycle();
                        _data.recycle();
                        throw error;
                    }
                    _reply.recycle();
                    _data.recycle();
                    int counter2 = this.lastSlot + 121;
                    this.counter = counter2 % 128;
                    int parity2 = counter2 % 2;
                    return uid;
                } catch (Throwable undeclared) {
                    // Anything thrown in the body, including RemoteException, is passed to
                    // rethrow$, and whatever that returns is what this method throws.
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public String getReferrer(String packageName) throws RemoteException {
                try {
                    int counter = this.counter + 5;
                    this.lastSlot = counter % 128;
                    int parity = counter % 2;
                    int zero = 0;
                    Parcel _data;
                    Parcel _reply;
                    Throwable error;
                    readReply: {
                        if (parity != 0) {
                            _data = Parcel.obtain();
                            _reply = Parcel.obtain();
                            try {
                                _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                // The package name is the only argument. It is written right after
                                // the token, where the receiver reads it.
                                _data.writeString(packageName);
                                if ((!this.remote.transact(3, _data, _reply, 1) ? 0 : 1) != 0) {
                                    break readReply;
                                }
                            } catch (Throwable t) {
                                error = t;
                                _reply.recycle();
                                _data.recycle();
                                throw error;
                            }
                        } else {
                            _data = Parcel.obtain();
                            _reply = Parcel.obtain();
                            try {
                                _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                _data.writeString(packageName);
                                if (this.remote.transact(10, _data, _reply, 0)) {
                                    break readReply;
                                }
                            } catch (Throwable t) {
                                error = t;
                                _reply.recycle();
                                _data.recycle();
                                throw error;
                            }
                        }
                        // This is reached only when transact reported the code as unhandled.
                        int counter2 = this.counter + 103;
                        this.lastSlot = counter2 % 128;
                        int parity2 = counter2 % 2;
                        String _result;
                        try {
                            if (parity2 != 0) {
                                IPackageManager defaultImpl = IPackageManager.Stub.getDefaultImpl();
                                int trap = 81 / 0;
                                if (defaultImpl == null) {
                                    break readReply;
                                }
                            } else if ((IPackageManager.Stub.getDefaultImpl() != null ? 1 : zero) != 1) {
                                break readReply;
                            }
                            _result = IPackageManager.Stub.getDefaultImpl().getReferrer(packageName);
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        _reply.recycle();
                        _data.recycle();
                        return _result;
                    }
                    String referrer;
                    try {
                        _reply.readException();
                        // The reply holds the exception header first and then one string. Reading
                        // in any other order would misread the parcel.
                        referrer = _reply.readString();
                    } catch (Throwable t) {
                        error = t;
                        _reply.recycle();
                        _data.recycle();
                        throw error;
                    }
                    _reply.recycle();
                    _data.recycle();
                    return referrer;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public String getHostPackageName(String packageName) throws RemoteException {
                try {
                    int counter = this.counter + 65;
                    this.lastSlot = counter % 128;
                    int parity = counter % 2;
                    int notHandled = 21;
                    int one = 1;
                    Parcel _data;
                    Parcel _reply;
                    Throwable error;
                    failed: {
                        readReply: {
                            if (parity != 0) {
                                _data = Parcel.obtain();
                                _reply = Parcel.obtain();
                                try {
                                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                    _data.writeString(packageName);
                                    if ((!this.remote.transact(21, _data, _reply, 1) ? 30 : 0) == 0) {
                                        break readReply;
                                    }
                                } catch (Throwable t) {
                                    error = t;
                                    // The parcels are not recycled here. The failed block after
                                    // readReply does it, so recycling happens once per call.
                                    break failed;
                                }
                            } else {
                                _data = Parcel.obtain();
                                _reply = Parcel.obtain();
                                try {
                                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                    _data.writeString(packageName);
                                    if ((this.remote.transact(11, _data, _reply, 0) ? 7 : notHandled) == 7) {
                                        break readReply;
                                    }
                                } catch (Throwable t) {
                                    error = t;
                                    break failed;
                                }
                            }
                            try {
                                // A missing default implementation sends control to the reply
                                // read, the same as a handled transaction.
                                if ((IPackageManager.Stub.getDefaultImpl() != null ? 0 : 1) == 1) {
                                    break readReply;
                                }
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            int counter2 = this.counter + 47;
                            this.lastSlot = counter2 % 128;
                            int parity2 = counter2 % 2;
                            String _result;
                            trapped: {
                                try {
                                    if ((parity2 == 0 ? 0 : one) != 0) {
                                        _result = IPackageManager.Stub.getDefaultImpl().getHostPackageName(packageName);
                                        break trapped;
                                    }
                                    _result = IPackageManager.Stub.getDefaultImpl().getHostPackageName(packageName);
                                } catch (Throwable t) {
                                    error = t;
                                    break failed;
                                }
                                _reply.recycle();
                                _data.recycle();
                                return _result;
                            }
                            _reply.recycle();
                            _data.recycle();
                            try {
                                int trap = 56 / 0;
                                return _result;
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                        String hostPackageName;
                        try {
                            _reply.readException();
                            // The reply is read only after readException has confirmed the remote
                            // side did not report an error.
                            hostPackageName = _reply.readString();
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        _reply.recycle();
                        _data.recycle();
                        return hostPackageName;
                    }
                    // This is the single cleanup point for every failure jumped to through the
                    // failed label.
                    _reply.recycle();
                    _data.recycle();
                    throw error;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public String getServerPackageName() throws RemoteException {
                try {
                    int counter = this.counter + 31;
                    this.lastSlot = counter % 128;
                    int parity = counter % 2;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int zero;
                    Throwable error;
                    readReply: {
                        try {
                            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                            IBinder remote = this.remote;
                            zero = 0;
                            if (remote.transact(12, _data, _reply, 0)) {
                                break readReply;
                            }
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int counter2 = this.counter + 65;
                        this.lastSlot = counter2 % 128;
                        int parity2 = counter2 % 2;
                        try {
                            // A null default implementation leads to reading the reply, as if
                            // transact had succeeded.
                            if ((IPackageManager.Stub.getDefaultImpl() != null ? 0 : 1) == 1) {
                                break readReply;
                            }
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int counter3 = this.lastSlot + 17;
                        this.counter = counter3 % 128;
                        int parity3 = counter3 % 2;
                        String _result;
                        try {
                            _result = IPackageManager.Stub.getDefaultImpl().getServerPackageName();
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        _reply.recycle();
                        _data.recycle();
                        return _result;
                    }
                    String serverPackageName;
                    try {
                        _reply.readException();
                        // The result is one string after the exception header, and it may be null
                        // if the remote side wrote null.
                        serverPackageName = _reply.readString();
                    } catch (Throwable t) {
                        error = t;
                        _reply.recycle();
                        _data.recycle();
                        throw error;
                    }
                    _reply.recycle();
                    _data.recycle();
                    int counter2 = this.counter + 115;
                    this.lastSlot = counter2 % 128;
                    if ((counter2 % 2 != 0 ? 1 : zero) != 0) {
                        try {
                            int length = ((Object[]) null).length;
                            return serverPackageName;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    return serverPackageName;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public int getPackageUid(String packageName, int userId, int flags) throws
                    RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    Throwable error;
                    readReply: {
                        try {
                            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                            _data.writeString(packageName);
                            _data.writeInt(userId);
                            _data.writeInt(flags);
                            // The condition is true only when transact returned false, meaning the
                            // code was unhandled. A handled call skips straight to reading the
                            // reply.
                            if ((!this.remote.transact(13, _data, _reply, 0) ? 1 : 0) != 1) {
                                break readReply;
                            }
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int counter = this.counter + 47;
                        this.lastSlot = counter % 128;
                        int parity = counter % 2;
                        try {
                            if ((parity != 0 ? 80 : 72) != 72) {
                                IPackageManager defaultImpl = IPackageManager.Stub.getDefaultImpl();
                                int length = ((Object[]) null).length;
                                if (defaultImpl == null) {
                                    break readReply;
                                }
                            } else if (IPackageManager.Stub.getDefaultImpl() == null) {
                                break readReply;
                            }
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int counter2 = this.lastSlot + 5;
                        this.counter = counter2 % 128;
                        int parity2 = counter2 % 2;
                        int _result;
                        try {
                            _result = IPackageManager.Stub.getDefaultImpl().getPackageUid(packageName, userId, flags);
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        _reply.recycle();
                        _data.recycle();
                        return _result;
                    }
                    int uid;
                    try {
                        _reply.readException();
                        // The uid is the only value after the exception header.
                        uid = _reply.readInt();
                    } catch (Throwable t) {
                        error = t;
                        _reply.recycle();
                        _data.recycle();
                        throw error;
                    }
                    _reply.recycle();
                    _data.recycle();
                    return uid;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public IPackageInstaller getPackageInstaller() throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    Throwable error;
                    readReply: {
                        try {
                            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                            // A handled transaction jumps to readReply. An unhandled one tries the
                            // default implementation.
                            if ((!this.remote.transact(14, _data, _reply, 0) ? 20 : 28) == 28) {
                                break readReply;
                            }
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int counter = this.lastSlot + 45;
                        this.counter = counter % 128;
                        int parity = counter % 2;
                        IPackageInstaller _result;
                        try {
                            if (IPackageManager.Stub.getDefaultImpl() == null) {
                                break readReply;
                            }
                            _result = IPackageManager.Stub.getDefaultImpl().getPackageInstaller();
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        _reply.recycle();
                        _data.recycle();
                        int counter2 = this.counter + 23;
                        this.lastSlot = counter2 % 128;
                        if ((counter2 % 2 != 0 ? 53 : 29) != 53) {
                            return _result;
                        }
                        try {
                            int trap = 22 / 0;
                            return _result;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    IPackageInstaller installer;
                    try {
                        _reply.readException();
                        // The strong binder read from the reply is wrapped in the
                        // IPackageInstaller proxy interface before being returned.
                        installer = IPackageInstaller.Stub.asInterface(_reply.readStrongBinder());
                    } catch (Throwable t) {
                        error = t;
                        _reply.recycle();
                        _data.recycle();
                        throw error;
                    }
                    _reply.recycle();
                    _data.recycle();
                    return installer;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public Intent getLaunchIntentForPackage(String packageName) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    Throwable error;
                    delegate: {
                        Intent _result;
                        try {
                            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                            _data.writeString(packageName);
                            IBinder remote = this.remote;
                            int zero = 0;
                            boolean handled = remote.transact(15, _data, _reply, 0);
                            Intent none = null;
                            // The default implementation is used only when transact is unhandled
                            // and a default is set. In every other case, including unhandled with
                            // no default, the reply is read.
                            if (!handled && (IPackageManager.Stub.getDefaultImpl() != null ? 1 : 0) == 1) {
                                break delegate;
                            }
                            // readException runs before the marker, so a remote error surfaces as
                            // an exception rather than as a null Intent.
                            _reply.readException();
                            // For example, a marker of 0 returns null without touching
                            // Intent.CREATOR, while a marker of 1 parses an Intent from the rest
                            // of the reply.
                            _result = (_reply.readInt() == 0 ? 1 : zero) != 1 ? Intent.CREATOR.createFromParcel(_reply)
                                    : none;
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        _reply.recycle();
                        _data.recycle();
                        return _result;
                    }
                    int counter = this.lastSlot + 121;
                    this.counter = counter % 128;
                    int parity = counter % 2;
                    Intent launchIntent;
                    try {
                        // This is reached only from the delegate break, so the reply parcel was
                        // never read on this path.
                        launchIntent = IPackageManager.Stub.getDefaultImpl().getLaunchIntentForPackage(packageName);
                    } catch (Throwable t) {
                        error = t;
                        _reply.recycle();
                        _data.recycle();
                        throw error;
                    }
                    _reply.recycle();
                    _data.recycle();
                    int counter2 = this.lastSlot + 105;
                    this.counter = counter2 % 128;
                    if ((counter2 % 2 == 0 ? 16 : 52) != 16) {
                        return launchIntent;
                    }
                    try {
                        int length = ((Object[]) null).length;
                        return launchIntent;
                    } catch (Throwable t) {
                        throw t;
                    }
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public ParceledListSlice<PackageInfo> getInstalledPackages(int flags) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    ParceledListSlice<PackageInfo> _result;
                    delegated: {
                        ParceledListSlice slice;
                        sliceRead: {
                            Throwable error;
                            try {
                                _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                _data.writeInt(flags);
                                // When the call is delegated, the default implementation's result
                                // is returned as is and the reply is never read. The parcels are
                                // still recycled at the delegated exit.
                                if (!this.remote.transact(16, _data, _reply, 0)
                                        && (IPackageManager.Stub.getDefaultImpl() != null ? 1 : 0) == 1) {
                                    _result = IPackageManager.Stub.getDefaultImpl().getInstalledPackages(flags);
                                    break delegated;
                                }
                                _reply.readException();
                                // A zero marker ends the read with a null slice, so callers must
                                // handle null as well as an empty list.
                                if (_reply.readInt() == 0) {
                                    slice = null;
                                    break sliceRead;
                                }
                            } catch (Throwable t) {
                                error = t;
                                _reply.recycle();
                                _data.recycle();
                                throw error;
                            }
                            int counter = this.lastSlot + 13;
                            this.counter = counter % 128;
                            int parity = counter % 2;
                            try {
                                if (parity != 0) {
                                    // ParceledListSlice.CREATOR reads the slice from the current
                                    // position of the reply, which is directly after the marker.
                                    slice = ParceledListSlice.CREATOR.createFromParcel(_reply);
                                    break sliceRead;
                                }
                                slice = ParceledListSlice.CREATOR.createFromParcel(_reply);
                            } catch (Throwable t) {
                                error = t;
                                _reply.recycle();
                                _data.recycle();
                                throw error;
                            }
                            try {
                                int trap = 63 / 0;
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                        _reply.recycle();
                        _data.recycle();
                        int counter = this.counter + 3;
                        this.lastSlot = counter % 128;
                        if ((counter % 2 != 0 ? 0 : 1) != 1) {
                            try {
                                int trap = 93 / 0;
                                return slice;
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                        return slice;
                    }
                    // Cleanup for the delegated path only. The reply-read path recycles its
                    // parcels before returning the slice.
                    _reply.recycle();
                    _data.recycle();
                    return _result;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public List<String> getInstalledPackageNames() throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    Throwable error;
                    readReply: {
                        int zero;
                        try {
                            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                            IBinder remote = this.remote;
                            zero = 0;
                            if ((!remote.transact(17, _data, _reply, 0) ? 1 : 0) != 1) {
                                break readReply;
                            }
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int counter = this.lastSlot + 83;
                        this.counter = counter % 128;
                        int parity = counter % 2;
                        List<String> _result;
                        try {
                            // The condition is 0 only when no default implementation is set, and
                            // that case reads the reply instead.
                            if ((IPackageManager.Stub.getDefaultImpl() != null ? 1 : zero) == 0) {
                                break readReply;
                            }
                            _result = IPackageManager.Stub.getDefaultImpl().getInstalledPackageNames();
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        _reply.recycle();
                        _data.recycle();
                        return _result;
                    }
                    ArrayList<String> names;
                    try {
                        _reply.readException();
                        // createStringArrayList returns null when the writer recorded a null list,
                        // which is a length of -1. An empty list comes back as an empty ArrayList.
                        names = _reply.createStringArrayList();
                    } catch (Throwable t) {
                        error = t;
                        _reply.recycle();
                        _data.recycle();
                        throw error;
                    }
                    _reply.recycle();
                    _data.recycle();
                    int counter = this.lastSlot + 57;
                    this.counter = counter % 128;
                    int parity = counter % 2;
                    return names;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

        }

    }

}
