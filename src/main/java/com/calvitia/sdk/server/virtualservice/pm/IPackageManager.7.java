package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder-facing package-manager interface for the virtual service. Every call writes its arguments
 * into a Parcel in a fixed order, and the receiving side must read them back in that same order.
 */
public interface IPackageManager extends IInterface {

    /**
     * Base for the binder side of this interface. The nested Proxy is the caller-side half, which
     * marshals each call into a transaction on a remote IBinder.
     */
    abstract class Stub extends Binder implements IPackageManager {
        static final int ONE = 1;
        static final int TRANSACTION_2 = 2;
        static final int THREE = 3;
        static final int FIVE = 5;
        static final int TEN = 10;

        // Sends package-manager queries and permission checks over binder transactions,
        // falling back to the default implementation when a transaction is not handled.
        private static class Proxy implements IPackageManager {
            private static int lastSlot;
            private static int counter = 1;
            /**
             * Binder that every transaction in this proxy is sent through. All methods dereference
             * it without a null check, so it must be set before any call.
             */
            private IBinder remote;

            /**
             * Sends the group name and flags, then reads a presence marker followed by an optional
             * PermissionGroupInfo. A marker of 0 yields null rather than an empty object.
             */
            @Override public PermissionGroupInfo getPermissionGroupInfo(String name, int flags) throws RemoteException {
                try {
                    int defaultOption = counter + 27;
                    lastSlot = defaultOption % 128;
                    int compatibility = defaultOption % 2;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        // The interface token must come first so the receiver can check the caller
                        // is speaking this interface before it reads any arguments.
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeString(name);
                        _data.writeInt(flags);
                        boolean _status;
                        if (compatibility == 0) {
                            _status = this.remote.transact(33, _data, _reply, 0);
                        } else {
                            _status = this.remote.transact(49, _data, _reply, 1);
                        }
                        // A false result from transact means the remote did not handle the code.
                        // Only then is the call handed to the default implementation. If there is
                        // none, execution goes on to read the reply as usual.
                        if (!_status && Stub.getDefaultImpl() != null) {
                            int nextMatch = lastSlot + 17;
                            counter = nextMatch % 128;
                            return Stub.getDefaultImpl().getPermissionGroupInfo(name, flags);
                        }
                        // Reading the exception header first lets a remote exception surface here.
                        // It also moves the read position past the header, so the result read
                        // below lines up with what the receiver wrote.
                        _reply.readException();
                        // The receiver writes 0 for a null result and 1 before a parceled object.
                        // Reading the object without checking this marker would misread the reply.
                        if (_reply.readInt() == 0) {
                            return null;
                        }
                        int nextMatch = counter + 105;
                        lastSlot = nextMatch % 128;
                        return PermissionGroupInfo.CREATOR.createFromParcel(_reply);
                    } finally {
                        // Both parcels come from a shared pool. Recycling them in finally returns
                        // them on every exit path, including the default-implementation return and
                        // exceptions.
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            /**
             * Sends the permission name, package name and user id in that order, and returns the
             * integer result written by the receiver.
             */
            @Override public int checkPermission(String permName, String pkgName, int userId) throws RemoteException {
                try {
                    int nextMatch = counter + 41;
                    lastSlot = nextMatch % 128;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeString(permName);
                        _data.writeString(pkgName);
                        _data.writeInt(userId);
                        boolean _status;
                        if (nextMatch % 2 != 0) {
                            _status = this.remote.transact(37, _data, _reply, 1);
                        } else {
                            _status = this.remote.transact(34, _data, _reply, 0);
                        }
                        if (!_status && Stub.getDefaultImpl() != null) {
                            int _result = Stub.getDefaultImpl().checkPermission(permName, pkgName, userId);
                            int nextMatch2 = lastSlot + 67;
                            counter = nextMatch2 % 128;
                            return _result;
                        }
                        _reply.readException();
                        return _reply.readInt();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            /**
             * The arguments here go name, uid, package. This order differs from checkPermission,
             * and the receiver must read them in this exact sequence.
             */
            @Override public int checkUidPermission(String name, int uid, String packageName) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeString(name);
                        _data.writeInt(uid);
                        _data.writeString(packageName);
                        boolean _status = this.remote.transact(35, _data, _reply, 0);
                        if (!_status) {
                            int nextMatch = lastSlot + 95;
                            counter = nextMatch % 128;
                            if (Stub.getDefaultImpl() != null) {
                                nextMatch = counter + 99;
                                lastSlot = nextMatch % 128;
                                return Stub.getDefaultImpl().checkUidPermission(name, uid, packageName);
                            }
                        }
                        // This point is also reached when transact returned false and no default
                        // implementation exists. In that case the reply is read as sent.
                        _reply.readException();
                        return _reply.readInt();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            /**
             * Resolves an intent to a single ResolveInfo. The intent is sent with a presence
             * marker so that a null intent can be sent.
             */
            @Override public ResolveInfo resolveIntent(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        // A null intent is sent as the single int 0 with nothing after it. The
                        // receiver must check this marker before it tries to unparcel an Intent.
                        if (intent == null) {
                            _data.writeInt(0);
                        } else {
                            int nextMatch = counter + 59;
                            lastSlot = nextMatch % 128;
                            if (nextMatch % 2 != 0) {
                                _data.writeInt(0);
                                intent.writeToParcel(_data, 1);
                            } else {
                                _data.writeInt(1);
                                intent.writeToParcel(_data, 0);
                            }
                        }
                        // The resolved type, flags and user id always follow the intent block,
                        // whether or not an intent was written.
                        _data.writeString(resolvedType);
                        _data.writeInt(flags);
                        _data.writeInt(userId);
                        boolean _status = this.remote.transact(36, _data, _reply, 0);
                        if (!_status && Stub.getDefaultImpl() != null) {
                            int nextMatch = lastSlot + 15;
                            counter = nextMatch % 128;
                            ResolveInfo ri = Stub.getDefaultImpl().resolveIntent(intent, resolvedType, flags, userId);
                            if (nextMatch % 2 == 0) {
                                ((Proxy) null).super$hashCode();
                            }
                            return ri;
                        }
                        _reply.readException();
                        // A reply marker of 0 means nothing resolved, and null is returned.
                        if (_reply.readInt() == 0) {
                            return null;
                        }
                        int nextMatch = counter + 55;
                        lastSlot = nextMatch % 128;
                        return ResolveInfo.CREATOR.createFromParcel(_reply);
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            /**
             * Same wire layout as resolveIntent, sent with its own transaction code. Here the
             * parcels are released on two paths: in the catch block when an exception is thrown,
             * and after the block on a normal return.
             */
            @Override public ResolveInfo resolveService(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    ResolveInfo resolveInfo;
                    boolean trap = false;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        // Presence marker for the intent. A value of 1 means an Intent follows.
                        if (intent == null) {
                            _data.writeInt(0);
                        } else {
                            _data.writeInt(1);
                            intent.writeToParcel(_data, 0);
                            int nextMatch = lastSlot + 43;
                            counter = nextMatch % 128;
                        }
                        _data.writeString(resolvedType);
                        _data.writeInt(flags);
                        _data.writeInt(userId);
                        // The default implementation is used only when the remote reports the code
                        // as unhandled. Otherwise the reply is parsed.
                        if (!this.remote.transact(37, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            resolveInfo = Stub.getDefaultImpl().resolveService(intent, resolvedType, flags, userId);
                        } else {
                            _reply.readException();
                            if (_reply.readInt() == 0) {
                                resolveInfo = null;
                            } else {
                                int nextMatch2 = counter + 119;
                                lastSlot = nextMatch2 % 128;
                                resolveInfo = ResolveInfo.CREATOR.createFromParcel(_reply);
                                trap = nextMatch2 % 2 != 0;
                            }
                        }
                    } catch (Throwable th) {
                        // The parcels are recycled before rethrowing, because this path skips the
                        // release calls that follow the try block.
                        _reply.recycle();
                        _data.recycle();
                        throw th;
                    }
                    if (trap) {
                        int quotient = 84 / 0;
                    }
                    _reply.recycle();
                    _data.recycle();
                    return resolveInfo;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            /**
             * Sends two package names and returns the signature comparison result computed by the
             * receiver.
             */
            @Override public int checkSignatures(String pkg1, String pkg2) throws RemoteException {
                try {
                    int nextMatch = counter + 51;
                    lastSlot = nextMatch % 128;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeString(pkg1);
                        _data.writeString(pkg2);
                        boolean _status = this.remote.transact(38, _data, _reply, 0);
                        if (!_status && Stub.getDefaultImpl() != null) {
                            int nextMatch2 = counter + 51;
                            lastSlot = nextMatch2 % 128;
                            int _result = Stub.getDefaultImpl().checkSignatures(pkg1, pkg2);
                            if (nextMatch2 % 2 != 0) {
                                ((Proxy) null).super$hashCode();
                            }
                            return _result;
                        }
                        _reply.readException();
                        return _reply.readInt();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            /**
             * Sends two uids in order and returns the receiver's comparison result as an int.
             */
            @Override public int checkUidSignatures(int uid1, int uid2) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeInt(uid1);
                        _data.writeInt(uid2);
                        boolean _status = this.remote.transact(39, _data, _reply, 0);
                        if (!_status) {
                            int nextMatch = counter + 99;
                            lastSlot = nextMatch % 128;
                            if (Stub.getDefaultImpl() != null) {
                                int _result = Stub.getDefaultImpl().checkUidSignatures(uid1, uid2);
                                int nextMatch2 = counter + 123;
                                lastSlot = nextMatch2 % 128;
                                if (nextMatch2 % 2 != 0) {
                                    int length = ((Object[]) null).length;
                                }
                                return _result;
                            }
                        }
                        _reply.readException();
                        return _reply.readInt();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            /**
             * Sends the component, new state, flags and user id. It returns nothing, but the reply
             * is still checked so that a remote exception reaches the caller.
             */
            @Override public void setComponentEnabledSetting(ComponentName componentName, int newState, int flags, int userId) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        // A null component is written as a single 0 marker. A non-null component
                        // is written as a 1 marker followed by the component itself.
                        if (componentName != null) {
                            _data.writeInt(1);
                            componentName.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                            int nextMatch = lastSlot + 77;
                            counter = nextMatch % 128;
                        }
                        // The state, flags and user id come after the component block in every
                        // case, so the receiver reads them at a position that depends on the
                        // marker.
                        _data.writeInt(newState);
                        _data.writeInt(flags);
                        _data.writeInt(userId);
                        boolean _status = this.remote.transact(40, _data, _reply, 0);
                        if (!_status) {
                            int nextMatch2 = lastSlot + 75;
                            counter = nextMatch2 % 128;
                            boolean hasDefault;
                            if (nextMatch2 % 2 == 0) {
                                IPackageManager defaultImpl = Stub.getDefaultImpl();
                                ((Proxy) null).super$hashCode();
                                hasDefault = defaultImpl != null;
                            } else {
                                hasDefault = Stub.getDefaultImpl() != null;
                            }
                            if (hasDefault) {
                                int nextMatch3 = lastSlot + 63;
                                counter = nextMatch3 % 128;
                                if (nextMatch3 % 2 != 0) {
                                    Stub.getDefaultImpl().setComponentEnabledSetting(componentName, newState, flags, userId);
                                    return;
                                }
                                Stub.getDefaultImpl().setComponentEnabledSetting(componentName, newState, flags, userId);
                                int quotient = 80 / 0;
                                return;
                            }
                        }
                        // There is no return value, so reading the exception header is the only
                        // reply handling. A remote failure is raised here.
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }
        }
    }
}
