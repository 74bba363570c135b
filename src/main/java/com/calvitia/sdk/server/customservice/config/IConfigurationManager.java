package com.calvitia.sdk.server.customservice.config;
/**
 * Binder interface of the SDK configuration service (ConfigurationManagerService).
 */
public interface IConfigurationManager extends android.os.IInterface
{
    /** Default implementation for IConfigurationManager. */
    public static class Default implements com.calvitia.sdk.server.customservice.config.IConfigurationManager
    {
        @Override public void setConfiguration(com.calvitia.sdk.model.ConfigurationContext configuration, boolean persistent) throws android.os.RemoteException
        {
        }
        @Override public com.calvitia.sdk.model.ConfigurationContext getConfiguration() throws android.os.RemoteException
        {
            return null;
        }
        @Override public void setPackageConfiguration(java.lang.String packageName, com.calvitia.sdk.model.PackageConfiguration packageConfiguration, boolean persistent) throws android.os.RemoteException
        {
        }
        @Override public com.calvitia.sdk.model.PackageConfiguration getPackageConfiguration(java.lang.String packageName) throws android.os.RemoteException
        {
            return null;
        }
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.calvitia.sdk.server.customservice.config.IConfigurationManager
    {
        private static final java.lang.String DESCRIPTOR = "com.calvitia.sdk.server.customservice.config.IConfigurationManager";
        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
          * Cast an IBinder object into an com.calvitia.sdk.server.customservice.config.IConfigurationManager interface,
          * generating a proxy if needed.
          */
        public static com.calvitia.sdk.server.customservice.config.IConfigurationManager asInterface(android.os.IBinder obj)
        {
            if ((obj==null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof com.calvitia.sdk.server.customservice.config.IConfigurationManager))) {
                return ((com.calvitia.sdk.server.customservice.config.IConfigurationManager)iin);
            }
            return new com.calvitia.sdk.server.customservice.config.IConfigurationManager.Stub.Proxy(obj);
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
                case TRANSACTION_setConfiguration:
                {
                    data.enforceInterface(descriptor);
                    com.calvitia.sdk.model.ConfigurationContext _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = com.calvitia.sdk.model.ConfigurationContext.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    boolean _arg1;
                    _arg1 = (0!=data.readInt());
                    this.setConfiguration(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getConfiguration:
                {
                    data.enforceInterface(descriptor);
                    com.calvitia.sdk.model.ConfigurationContext _result = this.getConfiguration();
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
                case TRANSACTION_setPackageConfiguration:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    com.calvitia.sdk.model.PackageConfiguration _arg1;
                    if ((0!=data.readInt())) {
                        _arg1 = com.calvitia.sdk.model.PackageConfiguration.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg1 = null;
                    }
                    boolean _arg2;
                    _arg2 = (0!=data.readInt());
                    this.setPackageConfiguration(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPackageConfiguration:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    com.calvitia.sdk.model.PackageConfiguration _result = this.getPackageConfiguration(_arg0);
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
                default:
                {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        private static class Proxy implements com.calvitia.sdk.server.customservice.config.IConfigurationManager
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
            @Override public void setConfiguration(com.calvitia.sdk.model.ConfigurationContext configuration, boolean persistent) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((configuration!=null)) {
                        _data.writeInt(1);
                        configuration.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(((persistent)?(1):(0)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setConfiguration, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setConfiguration(configuration, persistent);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public com.calvitia.sdk.model.ConfigurationContext getConfiguration() throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                com.calvitia.sdk.model.ConfigurationContext _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getConfiguration, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getConfiguration();
                    }
                    _reply.readException();
                    if ((0!=_reply.readInt())) {
                        _result = com.calvitia.sdk.model.ConfigurationContext.CREATOR.createFromParcel(_reply);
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
            @Override public void setPackageConfiguration(java.lang.String packageName, com.calvitia.sdk.model.PackageConfiguration packageConfiguration, boolean persistent) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    if ((packageConfiguration!=null)) {
                        _data.writeInt(1);
                        packageConfiguration.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(((persistent)?(1):(0)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setPackageConfiguration, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setPackageConfiguration(packageName, packageConfiguration, persistent);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public com.calvitia.sdk.model.PackageConfiguration getPackageConfiguration(java.lang.String packageName) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                com.calvitia.sdk.model.PackageConfiguration _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getPackageConfiguration, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getPackageConfiguration(packageName);
                    }
                    _reply.readException();
                    if ((0!=_reply.readInt())) {
                        _result = com.calvitia.sdk.model.PackageConfiguration.CREATOR.createFromParcel(_reply);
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
            public static com.calvitia.sdk.server.customservice.config.IConfigurationManager sDefaultImpl;
        }
        static final int TRANSACTION_setConfiguration = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getConfiguration = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_setPackageConfiguration = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getPackageConfiguration = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        public static boolean setDefaultImpl(com.calvitia.sdk.server.customservice.config.IConfigurationManager impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
        public static com.calvitia.sdk.server.customservice.config.IConfigurationManager getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
    public void setConfiguration(com.calvitia.sdk.model.ConfigurationContext configuration, boolean persistent) throws android.os.RemoteException;
    public com.calvitia.sdk.model.ConfigurationContext getConfiguration() throws android.os.RemoteException;
    public void setPackageConfiguration(java.lang.String packageName, com.calvitia.sdk.model.PackageConfiguration packageConfiguration, boolean persistent) throws android.os.RemoteException;
    public com.calvitia.sdk.model.PackageConfiguration getPackageConfiguration(java.lang.String packageName) throws android.os.RemoteException;
}
