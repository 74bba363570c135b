package com.calvitia.sdk.event;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder contract through which one process hands a numbered event to another. */
public interface IBinderEventCallback extends IInterface {

    void onReceivedEvent(int eventId, Bundle extras) throws RemoteException;

    abstract class Stub extends Binder implements IBinderEventCallback {
        private static final String DESCRIPTOR = "com.calvitia.sdk.event.IBinderEventCallback";
        static final int TRANSACTION_onReceivedEvent = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** The local stub in the same process, a Proxy across processes, null for a null binder. */
        public static IBinderEventCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IBinderEventCallback) {
                return (IBinderEventCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onReceivedEvent) {
                data.enforceInterface(DESCRIPTOR);
                int eventId = data.readInt();
                Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                this.onReceivedEvent(eventId, extras);
                reply.writeNoException();
                return true;
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBinderEventCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onReceivedEvent(int eventId, Bundle extras) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(eventId);
                    if (extras != null) {
                        _data.writeInt(1);
                        extras.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onReceivedEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
