package com.calvitia.sdk.server.virtualservice.notification;
/**
 * Binder interface of the virtual notification service (VirtualNotificationManagerService): id and tag
 * remapping, channels, enable flags and notification listeners of the guest apps.
 */
public interface INotificationManager extends android.os.IInterface
{
    /** Default implementation for INotificationManager. */
    public static class Default implements com.calvitia.sdk.server.virtualservice.notification.INotificationManager
    {
        @Override public int dealNotificationId(int id, java.lang.String pkg, java.lang.String tag, int userId) throws android.os.RemoteException
        {
            return 0;
        }
        @Override public java.lang.String dealNotificationTag(int id, java.lang.String pkg, java.lang.String tag, int userId) throws android.os.RemoteException
        {
            return null;
        }
        @Override public void addNotification(int id, java.lang.String tag, java.lang.String pkg, int userId) throws android.os.RemoteException
        {
        }
        @Override public void addNotificationWithOrigin(int id, int orgId, java.lang.String tag, java.lang.String orgTag, java.lang.String pkg, int userId) throws android.os.RemoteException
        {
        }
        @Override public int getOrgNotificationId(int id, java.lang.String tag, java.lang.String pkg, int userId) throws android.os.RemoteException
        {
            return 0;
        }
        @Override public java.lang.String getOrgNotificationTag(int id, java.lang.String tag, java.lang.String pkg, int userId) throws android.os.RemoteException
        {
            return null;
        }
        @Override public void cancelAllNotifications(java.lang.String pkg, int userId) throws android.os.RemoteException
        {
        }
        @Override public void setNotificationsEnabledForPackage(java.lang.String pkg, int userId, boolean enabled) throws android.os.RemoteException
        {
        }
        @Override public boolean areNotificationsEnabledForPackage(java.lang.String pkg, int userId) throws android.os.RemoteException
        {
            return false;
        }
        @Override public boolean isNotificationListenerAccessGranted(android.content.ComponentName component) throws android.os.RemoteException
        {
            return false;
        }
        @Override public void createNotificationChannels(java.lang.String pkg, java.util.List channels) throws android.os.RemoteException
        {
        }
        @Override public boolean deleteNotificationChannel(java.lang.String pkg, java.lang.String channelId) throws android.os.RemoteException
        {
            return false;
        }
        @Override public void createNotificationChannelGroups(java.lang.String pkg, java.util.List groups) throws android.os.RemoteException
        {
        }
        @Override public boolean deleteNotificationChannelGroup(java.lang.String pkg, java.lang.String groupId) throws android.os.RemoteException
        {
            return false;
        }
        @Override public java.lang.String getAvaliableNotificationListeners() throws android.os.RemoteException
        {
            return null;
        }
        @Override public com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams getNotificationChannelsForPackage(java.lang.String pkg, boolean includeDeleted) throws android.os.RemoteException
        {
            return null;
        }
        @Override public com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams getNotificationChannelGroupsForPackage(java.lang.String pkg, boolean includeDeleted) throws android.os.RemoteException
        {
            return null;
        }
        @Override public java.util.List getAllListeners() throws android.os.RemoteException
        {
            return null;
        }
        @Override public void onListenerConnected(android.service.notification.NotificationRankingUpdate update) throws android.os.RemoteException
        {
        }
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.calvitia.sdk.server.virtualservice.notification.INotificationManager
    {
        private static final java.lang.String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.notification.INotificationManager";
        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
          * Cast an IBinder object into an com.calvitia.sdk.server.virtualservice.notification.INotificationManager interface,
          * generating a proxy if needed.
          */
        public static com.calvitia.sdk.server.virtualservice.notification.INotificationManager asInterface(android.os.IBinder obj)
        {
            if ((obj==null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof com.calvitia.sdk.server.virtualservice.notification.INotificationManager))) {
                return ((com.calvitia.sdk.server.virtualservice.notification.INotificationManager)iin);
            }
            return new com.calvitia.sdk.server.virtualservice.notification.INotificationManager.Stub.Proxy(obj);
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
                case TRANSACTION_dealNotificationId:
                {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    int _arg3;
                    _arg3 = data.readInt();
                    int _result = this.dealNotificationId(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_dealNotificationTag:
                {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    int _arg3;
                    _arg3 = data.readInt();
                    java.lang.String _result = this.dealNotificationTag(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_addNotification:
                {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    int _arg3;
                    _arg3 = data.readInt();
                    this.addNotification(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addNotificationWithOrigin:
                {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    java.lang.String _arg3;
                    _arg3 = data.readString();
                    java.lang.String _arg4;
                    _arg4 = data.readString();
                    int _arg5;
                    _arg5 = data.readInt();
                    this.addNotificationWithOrigin(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getOrgNotificationId:
                {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    int _arg3;
                    _arg3 = data.readInt();
                    int _result = this.getOrgNotificationId(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getOrgNotificationTag:
                {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    int _arg3;
                    _arg3 = data.readInt();
                    java.lang.String _result = this.getOrgNotificationTag(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_cancelAllNotifications:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.cancelAllNotifications(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setNotificationsEnabledForPackage:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    boolean _arg2;
                    _arg2 = (0!=data.readInt());
                    this.setNotificationsEnabledForPackage(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_areNotificationsEnabledForPackage:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    boolean _result = this.areNotificationsEnabledForPackage(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case TRANSACTION_isNotificationListenerAccessGranted:
                {
                    data.enforceInterface(descriptor);
                    android.content.ComponentName _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = android.content.ComponentName.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    boolean _result = this.isNotificationListenerAccessGranted(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case TRANSACTION_createNotificationChannels:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.util.List _arg1;
                    java.lang.ClassLoader cl = (java.lang.ClassLoader)this.getClass().getClassLoader();
                    _arg1 = data.readArrayList(cl);
                    this.createNotificationChannels(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_deleteNotificationChannel:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    boolean _result = this.deleteNotificationChannel(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case TRANSACTION_createNotificationChannelGroups:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.util.List _arg1;
                    java.lang.ClassLoader cl = (java.lang.ClassLoader)this.getClass().getClassLoader();
                    _arg1 = data.readArrayList(cl);
                    this.createNotificationChannelGroups(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_deleteNotificationChannelGroup:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    boolean _result = this.deleteNotificationChannelGroup(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case TRANSACTION_getAvaliableNotificationListeners:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _result = this.getAvaliableNotificationListeners();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getNotificationChannelsForPackage:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    boolean _arg1;
                    _arg1 = (0!=data.readInt());
                    com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams _result = this.getNotificationChannelsForPackage(_arg0, _arg1);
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
                case TRANSACTION_getNotificationChannelGroupsForPackage:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    boolean _arg1;
                    _arg1 = (0!=data.readInt());
                    com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams _result = this.getNotificationChannelGroupsForPackage(_arg0, _arg1);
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
                case TRANSACTION_getAllListeners:
                {
                    data.enforceInterface(descriptor);
                    java.util.List _result = this.getAllListeners();
                    reply.writeNoException();
                    reply.writeList(_result);
                    return true;
                }
                case TRANSACTION_onListenerConnected:
                {
                    data.enforceInterface(descriptor);
                    android.service.notification.NotificationRankingUpdate _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = android.service.notification.NotificationRankingUpdate.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    this.onListenerConnected(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default:
                {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        private static class Proxy implements com.calvitia.sdk.server.virtualservice.notification.INotificationManager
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
            @Override public int dealNotificationId(int id, java.lang.String pkg, java.lang.String tag, int userId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeString(pkg);
                    _data.writeString(tag);
                    _data.writeInt(userId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_dealNotificationId, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().dealNotificationId(id, pkg, tag, userId);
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
            @Override public java.lang.String dealNotificationTag(int id, java.lang.String pkg, java.lang.String tag, int userId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeString(pkg);
                    _data.writeString(tag);
                    _data.writeInt(userId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_dealNotificationTag, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().dealNotificationTag(id, pkg, tag, userId);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public void addNotification(int id, java.lang.String tag, java.lang.String pkg, int userId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeString(tag);
                    _data.writeString(pkg);
                    _data.writeInt(userId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_addNotification, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().addNotification(id, tag, pkg, userId);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public void addNotificationWithOrigin(int id, int orgId, java.lang.String tag, java.lang.String orgTag, java.lang.String pkg, int userId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeInt(orgId);
                    _data.writeString(tag);
                    _data.writeString(orgTag);
                    _data.writeString(pkg);
                    _data.writeInt(userId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_addNotificationWithOrigin, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().addNotificationWithOrigin(id, orgId, tag, orgTag, pkg, userId);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public int getOrgNotificationId(int id, java.lang.String tag, java.lang.String pkg, int userId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeString(tag);
                    _data.writeString(pkg);
                    _data.writeInt(userId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getOrgNotificationId, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getOrgNotificationId(id, tag, pkg, userId);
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
            @Override public java.lang.String getOrgNotificationTag(int id, java.lang.String tag, java.lang.String pkg, int userId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeString(tag);
                    _data.writeString(pkg);
                    _data.writeInt(userId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getOrgNotificationTag, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getOrgNotificationTag(id, tag, pkg, userId);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public void cancelAllNotifications(java.lang.String pkg, int userId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeInt(userId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_cancelAllNotifications, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().cancelAllNotifications(pkg, userId);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public void setNotificationsEnabledForPackage(java.lang.String pkg, int userId, boolean enabled) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeInt(userId);
                    _data.writeInt(((enabled)?(1):(0)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setNotificationsEnabledForPackage, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setNotificationsEnabledForPackage(pkg, userId, enabled);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public boolean areNotificationsEnabledForPackage(java.lang.String pkg, int userId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeInt(userId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_areNotificationsEnabledForPackage, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().areNotificationsEnabledForPackage(pkg, userId);
                    }
                    _reply.readException();
                    _result = (0!=_reply.readInt());
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public boolean isNotificationListenerAccessGranted(android.content.ComponentName component) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((component!=null)) {
                        _data.writeInt(1);
                        component.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isNotificationListenerAccessGranted, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isNotificationListenerAccessGranted(component);
                    }
                    _reply.readException();
                    _result = (0!=_reply.readInt());
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public void createNotificationChannels(java.lang.String pkg, java.util.List channels) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeList(channels);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_createNotificationChannels, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().createNotificationChannels(pkg, channels);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public boolean deleteNotificationChannel(java.lang.String pkg, java.lang.String channelId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeString(channelId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_deleteNotificationChannel, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().deleteNotificationChannel(pkg, channelId);
                    }
                    _reply.readException();
                    _result = (0!=_reply.readInt());
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public void createNotificationChannelGroups(java.lang.String pkg, java.util.List groups) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeList(groups);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_createNotificationChannelGroups, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().createNotificationChannelGroups(pkg, groups);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public boolean deleteNotificationChannelGroup(java.lang.String pkg, java.lang.String groupId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeString(groupId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_deleteNotificationChannelGroup, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().deleteNotificationChannelGroup(pkg, groupId);
                    }
                    _reply.readException();
                    _result = (0!=_reply.readInt());
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public java.lang.String getAvaliableNotificationListeners() throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getAvaliableNotificationListeners, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getAvaliableNotificationListeners();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams getNotificationChannelsForPackage(java.lang.String pkg, boolean includeDeleted) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeInt(((includeDeleted)?(1):(0)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getNotificationChannelsForPackage, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getNotificationChannelsForPackage(pkg, includeDeleted);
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
            @Override public com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams getNotificationChannelGroupsForPackage(java.lang.String pkg, boolean includeDeleted) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeInt(((includeDeleted)?(1):(0)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getNotificationChannelGroupsForPackage, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getNotificationChannelGroupsForPackage(pkg, includeDeleted);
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
            @Override public java.util.List getAllListeners() throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.util.List _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getAllListeners, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getAllListeners();
                    }
                    _reply.readException();
                    java.lang.ClassLoader cl = (java.lang.ClassLoader)this.getClass().getClassLoader();
                    _result = _reply.readArrayList(cl);
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public void onListenerConnected(android.service.notification.NotificationRankingUpdate update) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((update!=null)) {
                        _data.writeInt(1);
                        update.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onListenerConnected, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onListenerConnected(update);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public static com.calvitia.sdk.server.virtualservice.notification.INotificationManager sDefaultImpl;
        }
        static final int TRANSACTION_dealNotificationId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_dealNotificationTag = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_addNotification = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_addNotificationWithOrigin = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getOrgNotificationId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getOrgNotificationTag = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_cancelAllNotifications = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_setNotificationsEnabledForPackage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_areNotificationsEnabledForPackage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_isNotificationListenerAccessGranted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_createNotificationChannels = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_deleteNotificationChannel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_createNotificationChannelGroups = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_deleteNotificationChannelGroup = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_getAvaliableNotificationListeners = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_getNotificationChannelsForPackage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_getNotificationChannelGroupsForPackage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_getAllListeners = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_onListenerConnected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
        public static boolean setDefaultImpl(com.calvitia.sdk.server.virtualservice.notification.INotificationManager impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
        public static com.calvitia.sdk.server.virtualservice.notification.INotificationManager getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
    public int dealNotificationId(int id, java.lang.String pkg, java.lang.String tag, int userId) throws android.os.RemoteException;
    public java.lang.String dealNotificationTag(int id, java.lang.String pkg, java.lang.String tag, int userId) throws android.os.RemoteException;
    public void addNotification(int id, java.lang.String tag, java.lang.String pkg, int userId) throws android.os.RemoteException;
    public void addNotificationWithOrigin(int id, int orgId, java.lang.String tag, java.lang.String orgTag, java.lang.String pkg, int userId) throws android.os.RemoteException;
    public int getOrgNotificationId(int id, java.lang.String tag, java.lang.String pkg, int userId) throws android.os.RemoteException;
    public java.lang.String getOrgNotificationTag(int id, java.lang.String tag, java.lang.String pkg, int userId) throws android.os.RemoteException;
    public void cancelAllNotifications(java.lang.String pkg, int userId) throws android.os.RemoteException;
    public void setNotificationsEnabledForPackage(java.lang.String pkg, int userId, boolean enabled) throws android.os.RemoteException;
    public boolean areNotificationsEnabledForPackage(java.lang.String pkg, int userId) throws android.os.RemoteException;
    public boolean isNotificationListenerAccessGranted(android.content.ComponentName component) throws android.os.RemoteException;
    public void createNotificationChannels(java.lang.String pkg, java.util.List channels) throws android.os.RemoteException;
    public boolean deleteNotificationChannel(java.lang.String pkg, java.lang.String channelId) throws android.os.RemoteException;
    public void createNotificationChannelGroups(java.lang.String pkg, java.util.List groups) throws android.os.RemoteException;
    public boolean deleteNotificationChannelGroup(java.lang.String pkg, java.lang.String groupId) throws android.os.RemoteException;
    public java.lang.String getAvaliableNotificationListeners() throws android.os.RemoteException;
    public com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams getNotificationChannelsForPackage(java.lang.String pkg, boolean includeDeleted) throws android.os.RemoteException;
    public com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams getNotificationChannelGroupsForPackage(java.lang.String pkg, boolean includeDeleted) throws android.os.RemoteException;
    public java.util.List getAllListeners() throws android.os.RemoteException;
    public void onListenerConnected(android.service.notification.NotificationRankingUpdate update) throws android.os.RemoteException;
}
