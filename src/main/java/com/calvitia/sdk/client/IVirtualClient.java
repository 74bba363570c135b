package com.calvitia.sdk.client;

import android.app.IInstrumentationWatcher;
import android.app.IUiAutomationConnection;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.calvitia.sdk.server.virtualservice.am.RunningServiceInfoEx;

import java.util.List;

/**
 * Binder of a guest process, handed to the server by the stub provider (bundle key "client"). The
 * server drives the guest's activities, receivers and providers through it.
 */
public interface IVirtualClient extends IInterface {

    IBinder getAppThread() throws RemoteException;

    void handleNewIntent(String callingPackage, IBinder token, Intent intent) throws RemoteException;

    void finishActivity(IBinder token) throws RemoteException;

    boolean finishReceiver(IBinder who) throws RemoteException;

    IBinder acquireProviderClient(ProviderInfo info) throws RemoteException;

    List<RunningServiceInfoEx> getServices() throws RemoteException;

    boolean isAppRunning() throws RemoteException;

    void bindApplicationFromInstrumentation(String packageName, ApplicationInfo info, ComponentName className,
            Bundle arguments, IInstrumentationWatcher watcher, IUiAutomationConnection connection)
            throws RemoteException;

    abstract class Stub extends Binder implements IVirtualClient {
        private static final String DESCRIPTOR = "com.calvitia.sdk.client.IVirtualClient";
        static final int TRANSACTION_getAppThread = 1;
        static final int TRANSACTION_handleNewIntent = 2;
        static final int TRANSACTION_finishActivity = 3;
        static final int TRANSACTION_finishReceiver = 4;
        static final int TRANSACTION_acquireProviderClient = 5;
        static final int TRANSACTION_getServices = 6;
        static final int TRANSACTION_isAppRunning = 7;
        static final int TRANSACTION_bindApplicationFromInstrumentation = 8;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IVirtualClient asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IVirtualClient) {
                return (IVirtualClient) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getAppThread: {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder result = getAppThread();
                    reply.writeNoException();
                    reply.writeStrongBinder(result);
                    return true;
                }
                case TRANSACTION_handleNewIntent: {
                    data.enforceInterface(DESCRIPTOR);
                    String callingPackage = data.readString();
                    IBinder token = data.readStrongBinder();
                    Intent intent = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
                    handleNewIntent(callingPackage, token, intent);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_finishActivity: {
                    data.enforceInterface(DESCRIPTOR);
                    finishActivity(data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_finishReceiver: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = finishReceiver(data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_acquireProviderClient: {
                    data.enforceInterface(DESCRIPTOR);
                    ProviderInfo info = data.readInt() != 0 ? ProviderInfo.CREATOR.createFromParcel(data) : null;
                    IBinder result = acquireProviderClient(info);
                    reply.writeNoException();
                    reply.writeStrongBinder(result);
                    return true;
                }
                case TRANSACTION_getServices: {
                    data.enforceInterface(DESCRIPTOR);
                    List<RunningServiceInfoEx> result = getServices();
                    reply.writeNoException();
                    reply.writeTypedList(result);
                    return true;
                }
                case TRANSACTION_isAppRunning: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = isAppRunning();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_bindApplicationFromInstrumentation: {
                    data.enforceInterface(DESCRIPTOR);
                    String packageName = data.readString();
                    ApplicationInfo info = data.readInt() != 0 ? ApplicationInfo.CREATOR.createFromParcel(data) : null;
                    ComponentName className = data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null;
                    Bundle arguments = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    IInstrumentationWatcher watcher = IInstrumentationWatcher.Stub.asInterface(data.readStrongBinder());
                    IUiAutomationConnection connection = IUiAutomationConnection.Stub.asInterface(data.readStrongBinder());
                    bindApplicationFromInstrumentation(packageName, info, className, arguments, watcher, connection);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IVirtualClient {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public IBinder getAppThread() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getAppThread, data, reply, 0);
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void handleNewIntent(String callingPackage, IBinder token, Intent intent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(callingPackage);
                    data.writeStrongBinder(token);
                    if (intent != null) {
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_handleNewIntent, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void finishActivity(IBinder token) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(token);
                    remote.transact(TRANSACTION_finishActivity, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean finishReceiver(IBinder who) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(who);
                    remote.transact(TRANSACTION_finishReceiver, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder acquireProviderClient(ProviderInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_acquireProviderClient, data, reply, 0);
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<RunningServiceInfoEx> getServices() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getServices, data, reply, 0);
                    reply.readException();
                    return reply.createTypedArrayList(RunningServiceInfoEx.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isAppRunning() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isAppRunning, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void bindApplicationFromInstrumentation(String packageName, ApplicationInfo info,
                    ComponentName className, Bundle arguments, IInstrumentationWatcher watcher,
                    IUiAutomationConnection connection) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    writeOptional(data, info);
                    writeOptional(data, className);
                    writeOptional(data, arguments);
                    data.writeStrongBinder(watcher != null ? watcher.asBinder() : null);
                    data.writeStrongBinder(connection != null ? connection.asBinder() : null);
                    remote.transact(TRANSACTION_bindApplicationFromInstrumentation, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            private static void writeOptional(Parcel data, android.os.Parcelable value) {
                if (value != null) {
                    data.writeInt(1);
                    value.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
            }
        }
    }
}
