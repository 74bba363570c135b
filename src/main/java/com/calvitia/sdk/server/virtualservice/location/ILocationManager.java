package com.calvitia.sdk.server.virtualservice.location;
/**
 * Binder interface of the virtual location service (VirtualLocationManagerService).
 */
public interface ILocationManager extends android.os.IInterface
{
    /** Default implementation for ILocationManager. */
    public static class Default implements com.calvitia.sdk.server.virtualservice.location.ILocationManager
    {
        @Override public void requestLocationUpdates(android.location.LocationRequest request, android.location.ILocationListener listener, android.app.PendingIntent intent, java.lang.String packageName, java.lang.String attributionTag, java.lang.String listenerIdentifier) throws android.os.RemoteException
        {
        }
        @Override public void removeUpdates(android.location.ILocationListener listener, android.app.PendingIntent intent, java.lang.String packageName) throws android.os.RemoteException
        {
        }
        @Override public void locationCallbackFinished(android.location.ILocationListener listener) throws android.os.RemoteException
        {
        }
        @Override public android.location.Location getLastLocation(android.location.LocationRequest request, java.lang.String packageName, java.lang.String attributionTag) throws android.os.RemoteException
        {
            return null;
        }
        @Override public android.location.Location getLastLocationApi31(java.lang.String provider, android.location.LastLocationRequest request, java.lang.String packageName, java.lang.String attributionTag) throws android.os.RemoteException
        {
            return null;
        }
        @Override public void registerLocationListener(java.lang.String provider, android.location.LocationRequest request, android.location.ILocationListener listener, java.lang.String packageName, java.lang.String attributionTag, java.lang.String listenerIdentifier) throws android.os.RemoteException
        {
        }
        @Override public void unregisterLocationListener(android.location.ILocationListener listener) throws android.os.RemoteException
        {
        }
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.calvitia.sdk.server.virtualservice.location.ILocationManager
    {
        private static final java.lang.String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.location.ILocationManager";
        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
          * Cast an IBinder object into an com.calvitia.sdk.server.virtualservice.location.ILocationManager interface,
          * generating a proxy if needed.
          */
        public static com.calvitia.sdk.server.virtualservice.location.ILocationManager asInterface(android.os.IBinder obj)
        {
            if ((obj==null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof com.calvitia.sdk.server.virtualservice.location.ILocationManager))) {
                return ((com.calvitia.sdk.server.virtualservice.location.ILocationManager)iin);
            }
            return new com.calvitia.sdk.server.virtualservice.location.ILocationManager.Stub.Proxy(obj);
        }
        @Override public android.os.IBinder asBinder()
        {
            return this;
        }
        @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_requestLocationUpdates:
                {
                    data.enforceInterface(descriptor);
                    android.location.LocationRequest _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = android.location.LocationRequest.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    android.location.ILocationListener _arg1;
                    _arg1 = android.location.ILocationListener.Stub.asInterface(data.readStrongBinder());
                    android.app.PendingIntent _arg2;
                    if ((0!=data.readInt())) {
                        _arg2 = android.app.PendingIntent.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg2 = null;
                    }
                    java.lang.String _arg3;
                    _arg3 = data.readString();
                    java.lang.String _arg4;
                    _arg4 = data.readString();
                    java.lang.String _arg5;
                    _arg5 = data.readString();
                    this.requestLocationUpdates(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeUpdates:
                {
                    data.enforceInterface(descriptor);
                    android.location.ILocationListener _arg0;
                    _arg0 = android.location.ILocationListener.Stub.asInterface(data.readStrongBinder());
                    android.app.PendingIntent _arg1;
                    if ((0!=data.readInt())) {
                        _arg1 = android.app.PendingIntent.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg1 = null;
                    }
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    this.removeUpdates(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_locationCallbackFinished:
                {
                    data.enforceInterface(descriptor);
                    android.location.ILocationListener _arg0;
                    _arg0 = android.location.ILocationListener.Stub.asInterface(data.readStrongBinder());
                    this.locationCallbackFinished(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getLastLocation:
                {
                    data.enforceInterface(descriptor);
                    android.location.LocationRequest _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = android.location.LocationRequest.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    android.location.Location _result = this.getLastLocation(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    if ((_result!=null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getLastLocationApi31:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    android.location.LastLocationRequest _arg1;
                    if ((0!=data.readInt())) {
                        _arg1 = android.location.LastLocationRequest.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg1 = null;
                    }
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    java.lang.String _arg3;
                    _arg3 = data.readString();
                    android.location.Location _result = this.getLastLocationApi31(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    if ((_result!=null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_registerLocationListener:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    android.location.LocationRequest _arg1;
                    if ((0!=data.readInt())) {
                        _arg1 = android.location.LocationRequest.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg1 = null;
                    }
                    android.location.ILocationListener _arg2;
                    _arg2 = android.location.ILocationListener.Stub.asInterface(data.readStrongBinder());
                    java.lang.String _arg3;
                    _arg3 = data.readString();
                    java.lang.String _arg4;
                    _arg4 = data.readString();
                    java.lang.String _arg5;
                    _arg5 = data.readString();
                    this.registerLocationListener(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterLocationListener:
                {
                    data.enforceInterface(descriptor);
                    android.location.ILocationListener _arg0;
                    _arg0 = android.location.ILocationListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterLocationListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default:
                {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        private static class Proxy implements com.calvitia.sdk.server.virtualservice.location.ILocationManager
        {
            private android.os.IBinder mRemote;
            Proxy(android.os.IBinder remote)
            {
                mRemote = remote;
            }
            @Override public android.os.IBinder asBinder()
            {
                return mRemote;
            }
            public java.lang.String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }
            @Override public void requestLocationUpdates(android.location.LocationRequest request, android.location.ILocationListener listener, android.app.PendingIntent intent, java.lang.String packageName, java.lang.String attributionTag, java.lang.String listenerIdentifier) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((request!=null)) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
                    if ((intent!=null)) {
                        _data.writeInt(1);
                        intent.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeString(packageName);
                    _data.writeString(attributionTag);
                    _data.writeString(listenerIdentifier);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_requestLocationUpdates, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().requestLocationUpdates(request, listener, intent, packageName, attributionTag, listenerIdentifier);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public void removeUpdates(android.location.ILocationListener listener, android.app.PendingIntent intent, java.lang.String packageName) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
                    if ((intent!=null)) {
                        _data.writeInt(1);
                        intent.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeString(packageName);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_removeUpdates, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().removeUpdates(listener, intent, packageName);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public void locationCallbackFinished(android.location.ILocationListener listener) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_locationCallbackFinished, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().locationCallbackFinished(listener);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public android.location.Location getLastLocation(android.location.LocationRequest request, java.lang.String packageName, java.lang.String attributionTag) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.location.Location _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((request!=null)) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeString(packageName);
                    _data.writeString(attributionTag);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getLastLocation, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getLastLocation(request, packageName, attributionTag);
                    }
                    _reply.readException();
                    if ((0!=_reply.readInt())) {
                        _result = android.location.Location.CREATOR.createFromParcel(_reply);
                    }
                    else {
                        _result = null;
                    }
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public android.location.Location getLastLocationApi31(java.lang.String provider, android.location.LastLocationRequest request, java.lang.String packageName, java.lang.String attributionTag) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.location.Location _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(provider);
                    if ((request!=null)) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeString(packageName);
                    _data.writeString(attributionTag);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getLastLocationApi31, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getLastLocationApi31(provider, request, packageName, attributionTag);
                    }
                    _reply.readException();
                    if ((0!=_reply.readInt())) {
                        _result = android.location.Location.CREATOR.createFromParcel(_reply);
                    }
                    else {
                        _result = null;
                    }
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public void registerLocationListener(java.lang.String provider, android.location.LocationRequest request, android.location.ILocationListener listener, java.lang.String packageName, java.lang.String attributionTag, java.lang.String listenerIdentifier) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(provider);
                    if ((request!=null)) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
                    _data.writeString(packageName);
                    _data.writeString(attributionTag);
                    _data.writeString(listenerIdentifier);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_registerLocationListener, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().registerLocationListener(provider, request, listener, packageName, attributionTag, listenerIdentifier);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public void unregisterLocationListener(android.location.ILocationListener listener) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterLocationListener, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().unregisterLocationListener(listener);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public static com.calvitia.sdk.server.virtualservice.location.ILocationManager sDefaultImpl;
        }
        static final int TRANSACTION_requestLocationUpdates = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_removeUpdates = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_locationCallbackFinished = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getLastLocation = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getLastLocationApi31 = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_registerLocationListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_unregisterLocationListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        public static boolean setDefaultImpl(com.calvitia.sdk.server.virtualservice.location.ILocationManager impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
        public static com.calvitia.sdk.server.virtualservice.location.ILocationManager getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
    public void requestLocationUpdates(android.location.LocationRequest request, android.location.ILocationListener listener, android.app.PendingIntent intent, java.lang.String packageName, java.lang.String attributionTag, java.lang.String listenerIdentifier) throws android.os.RemoteException;
    public void removeUpdates(android.location.ILocationListener listener, android.app.PendingIntent intent, java.lang.String packageName) throws android.os.RemoteException;
    public void locationCallbackFinished(android.location.ILocationListener listener) throws android.os.RemoteException;
    public android.location.Location getLastLocation(android.location.LocationRequest request, java.lang.String packageName, java.lang.String attributionTag) throws android.os.RemoteException;
    public android.location.Location getLastLocationApi31(java.lang.String provider, android.location.LastLocationRequest request, java.lang.String packageName, java.lang.String attributionTag) throws android.os.RemoteException;
    public void registerLocationListener(java.lang.String provider, android.location.LocationRequest request, android.location.ILocationListener listener, java.lang.String packageName, java.lang.String attributionTag, java.lang.String listenerIdentifier) throws android.os.RemoteException;
    public void unregisterLocationListener(android.location.ILocationListener listener) throws android.os.RemoteException;
}
