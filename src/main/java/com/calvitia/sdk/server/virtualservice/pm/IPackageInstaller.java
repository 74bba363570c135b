package com.calvitia.sdk.server.virtualservice.pm;
/**
 * Binder interface of the virtual package installer (VirtualPackageInstallerService): the guest apps'
 * PackageInstaller sessions.
 */
public interface IPackageInstaller extends android.os.IInterface
{
    /** Default implementation for IPackageInstaller. */
    public static class Default implements com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller
    {
        @Override public int createSession(com.calvitia.sdk.server.virtualservice.pm.installer.SessionParams params, java.lang.String installerPackageName, int userId) throws android.os.RemoteException
        {
            return 0;
        }
        @Override public void updateSessionAppIcon(int sessionId, android.graphics.Bitmap appIcon) throws android.os.RemoteException
        {
        }
        @Override public void updateSessionAppLabel(int sessionId, java.lang.String appLabel) throws android.os.RemoteException
        {
        }
        @Override public void abandonSession(int sessionId) throws android.os.RemoteException
        {
        }
        @Override public android.content.pm.IPackageInstallerSession openSession(int sessionId) throws android.os.RemoteException
        {
            return null;
        }
        @Override public com.calvitia.sdk.server.virtualservice.pm.installer.SessionInfo getSessionInfo(int sessionId) throws android.os.RemoteException
        {
            return null;
        }
        @Override public com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams getAllSessions(int userId) throws android.os.RemoteException
        {
            return null;
        }
        @Override public com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams getMySessions(java.lang.String installerPackageName, int userId) throws android.os.RemoteException
        {
            return null;
        }
        @Override public void registerCallback(android.content.pm.IPackageInstallerCallback callback, int userId) throws android.os.RemoteException
        {
        }
        @Override public void unregisterCallback(android.content.pm.IPackageInstallerCallback callback) throws android.os.RemoteException
        {
        }
        @Override public void setPermissionsResult(int sessionId, boolean accepted) throws android.os.RemoteException
        {
        }
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller
    {
        private static final java.lang.String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller";
        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
          * Cast an IBinder object into an com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller interface,
          * generating a proxy if needed.
          */
        public static com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller asInterface(android.os.IBinder obj)
        {
            if ((obj==null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller))) {
                return ((com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller)iin);
            }
            return new com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller.Stub.Proxy(obj);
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
                case TRANSACTION_createSession:
                {
                    data.enforceInterface(descriptor);
                    com.calvitia.sdk.server.virtualservice.pm.installer.SessionParams _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = com.calvitia.sdk.server.virtualservice.pm.installer.SessionParams.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    int _arg2;
                    _arg2 = data.readInt();
                    int _result = this.createSession(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_updateSessionAppIcon:
                {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    android.graphics.Bitmap _arg1;
                    if ((0!=data.readInt())) {
                        _arg1 = android.graphics.Bitmap.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg1 = null;
                    }
                    this.updateSessionAppIcon(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateSessionAppLabel:
                {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.updateSessionAppLabel(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_abandonSession:
                {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.abandonSession(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_openSession:
                {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    android.content.pm.IPackageInstallerSession _result = this.openSession(_arg0);
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result!=null))?(_result.asBinder()):(null)));
                    return true;
                }
                case TRANSACTION_getSessionInfo:
                {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    com.calvitia.sdk.server.virtualservice.pm.installer.SessionInfo _result = this.getSessionInfo(_arg0);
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
                case TRANSACTION_getAllSessions:
                {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams _result = this.getAllSessions(_arg0);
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
                case TRANSACTION_getMySessions:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams _result = this.getMySessions(_arg0, _arg1);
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
                case TRANSACTION_registerCallback:
                {
                    data.enforceInterface(descriptor);
                    android.content.pm.IPackageInstallerCallback _arg0;
                    _arg0 = android.content.pm.IPackageInstallerCallback.Stub.asInterface(data.readStrongBinder());
                    int _arg1;
                    _arg1 = data.readInt();
                    this.registerCallback(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback:
                {
                    data.enforceInterface(descriptor);
                    android.content.pm.IPackageInstallerCallback _arg0;
                    _arg0 = android.content.pm.IPackageInstallerCallback.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setPermissionsResult:
                {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _arg1;
                    _arg1 = (0!=data.readInt());
                    this.setPermissionsResult(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default:
                {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        private static class Proxy implements com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller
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
            @Override public int createSession(com.calvitia.sdk.server.virtualservice.pm.installer.SessionParams params, java.lang.String installerPackageName, int userId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((params!=null)) {
                        _data.writeInt(1);
                        params.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeString(installerPackageName);
                    _data.writeInt(userId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_createSession, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().createSession(params, installerPackageName, userId);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public void updateSessionAppIcon(int sessionId, android.graphics.Bitmap appIcon) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sessionId);
                    if ((appIcon!=null)) {
                        _data.writeInt(1);
                        appIcon.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_updateSessionAppIcon, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().updateSessionAppIcon(sessionId, appIcon);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public void updateSessionAppLabel(int sessionId, java.lang.String appLabel) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sessionId);
                    _data.writeString(appLabel);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_updateSessionAppLabel, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().updateSessionAppLabel(sessionId, appLabel);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public void abandonSession(int sessionId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sessionId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_abandonSession, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().abandonSession(sessionId);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public android.content.pm.IPackageInstallerSession openSession(int sessionId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.content.pm.IPackageInstallerSession _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sessionId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_openSession, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().openSession(sessionId);
                    }
                    _reply.readException();
                    _result = android.content.pm.IPackageInstallerSession.Stub.asInterface(_reply.readStrongBinder());
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public com.calvitia.sdk.server.virtualservice.pm.installer.SessionInfo getSessionInfo(int sessionId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                com.calvitia.sdk.server.virtualservice.pm.installer.SessionInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sessionId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getSessionInfo, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getSessionInfo(sessionId);
                    }
                    _reply.readException();
                    if ((0!=_reply.readInt())) {
                        _result = com.calvitia.sdk.server.virtualservice.pm.installer.SessionInfo.CREATOR.createFromParcel(_reply);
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
            @Override public com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams getAllSessions(int userId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getAllSessions, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getAllSessions(userId);
                    }
                    _reply.readException();
                    if ((0!=_reply.readInt())) {
                        _result = com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams.CREATOR.createFromParcel(_reply);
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
            @Override public com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams getMySessions(java.lang.String installerPackageName, int userId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(installerPackageName);
                    _data.writeInt(userId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getMySessions, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getMySessions(installerPackageName, userId);
                    }
                    _reply.readException();
                    if ((0!=_reply.readInt())) {
                        _result = com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams.CREATOR.createFromParcel(_reply);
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
            @Override public void registerCallback(android.content.pm.IPackageInstallerCallback callback, int userId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
                    _data.writeInt(userId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().registerCallback(callback, userId);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public void unregisterCallback(android.content.pm.IPackageInstallerCallback callback) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().unregisterCallback(callback);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public void setPermissionsResult(int sessionId, boolean accepted) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sessionId);
                    _data.writeInt(((accepted)?(1):(0)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setPermissionsResult, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setPermissionsResult(sessionId, accepted);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public static com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller sDefaultImpl;
        }
        static final int TRANSACTION_createSession = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_updateSessionAppIcon = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_updateSessionAppLabel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_abandonSession = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_openSession = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getSessionInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getAllSessions = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getMySessions = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_setPermissionsResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        public static boolean setDefaultImpl(com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
        public static com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
    public int createSession(com.calvitia.sdk.server.virtualservice.pm.installer.SessionParams params, java.lang.String installerPackageName, int userId) throws android.os.RemoteException;
    public void updateSessionAppIcon(int sessionId, android.graphics.Bitmap appIcon) throws android.os.RemoteException;
    public void updateSessionAppLabel(int sessionId, java.lang.String appLabel) throws android.os.RemoteException;
    public void abandonSession(int sessionId) throws android.os.RemoteException;
    public android.content.pm.IPackageInstallerSession openSession(int sessionId) throws android.os.RemoteException;
    public com.calvitia.sdk.server.virtualservice.pm.installer.SessionInfo getSessionInfo(int sessionId) throws android.os.RemoteException;
    public com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams getAllSessions(int userId) throws android.os.RemoteException;
    public com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams getMySessions(java.lang.String installerPackageName, int userId) throws android.os.RemoteException;
    public void registerCallback(android.content.pm.IPackageInstallerCallback callback, int userId) throws android.os.RemoteException;
    public void unregisterCallback(android.content.pm.IPackageInstallerCallback callback) throws android.os.RemoteException;
    public void setPermissionsResult(int sessionId, boolean accepted) throws android.os.RemoteException;
}
