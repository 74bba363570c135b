package com.calvitia.sdk.server.virtualservice.am;
/**
 * Binder interface of the virtual activity manager service (VirtualActivityManagerService): processes,
 * activity stack, broadcasts, intent senders and services of the guest apps.
 */
public interface IActivityManager extends android.os.IInterface
{
    /** Default implementation for IActivityManager. */
    public static class Default implements com.calvitia.sdk.server.virtualservice.am.IActivityManager
    {
        @Override public int getUidByPid(int pid) throws android.os.RemoteException
        {
            return 0;
        }
        @Override public boolean isAppPid(int pid) throws android.os.RemoteException
        {
            return false;
        }
        @Override public java.lang.String getAppProcessName(int pid) throws android.os.RemoteException
        {
            return null;
        }
        @Override public java.util.List<java.lang.String> getProcessPkgList(int pid) throws android.os.RemoteException
        {
            return null;
        }
        @Override public int startActivities(android.content.Intent[] intent, java.lang.String[] resolvedTypes, android.os.IBinder resultTo, android.os.Bundle bOptions, java.lang.String resultWho, int userId) throws android.os.RemoteException
        {
            return 0;
        }
        @Override public int startActivity(android.content.Intent intent, android.content.pm.ActivityInfo targetActivity, android.os.IBinder resultTo, android.os.Bundle bOptions, java.lang.String resultWho, int requestCode, java.lang.String profilerInfo, int flags) throws android.os.RemoteException
        {
            return 0;
        }
        @Override public boolean startActivityIntentSender(android.os.IBinder iIntentSender, android.content.Intent fillInIntent, android.os.IBinder resultTo, java.lang.String resultWho, int requestCode, android.os.Bundle options, int flagsMask, int flagsValues) throws android.os.RemoteException
        {
            return false;
        }
        @Override public int startActivityFromHistory(android.content.Intent intent) throws android.os.RemoteException
        {
            return 0;
        }
        @Override public void restartAppProcess(java.lang.String hostPkgName, java.lang.String packageName) throws android.os.RemoteException
        {
        }
        @Override public boolean bindProcess(java.lang.String stubProcessName, java.lang.String packageName, java.lang.String processName) throws android.os.RemoteException
        {
            return false;
        }
        @Override public void onApplicationBinded(java.lang.String processName) throws android.os.RemoteException
        {
        }
        @Override public boolean isApplicationRunning(java.lang.String packageName, boolean force) throws android.os.RemoteException
        {
            return false;
        }
        @Override public boolean isActivityRunning(java.lang.String intent) throws android.os.RemoteException
        {
            return false;
        }
        @Override public void frontActivity(java.lang.String token) throws android.os.RemoteException
        {
        }
        @Override public void killApplication(java.lang.String packageName) throws android.os.RemoteException
        {
        }
        @Override public void killProcess(java.lang.String processName) throws android.os.RemoteException
        {
        }
        @Override public android.content.pm.ActivityInfo resolveActivityInfo(android.content.Intent target, int flags, int userId) throws android.os.RemoteException
        {
            return null;
        }
        @Override public com.calvitia.sdk.server.virtualservice.am.AppTaskInfo getTaskInfo(int taskId) throws android.os.RemoteException
        {
            return null;
        }
        @Override public java.util.List<com.calvitia.sdk.server.virtualservice.am.AppTaskInfo> getTaskInfoList(java.lang.String packageName) throws android.os.RemoteException
        {
            return null;
        }
        @Override public void registerReceiver(java.lang.String targetPackage, java.lang.String packageName, android.content.IIntentReceiver iReceiver, android.content.IntentFilter filter, int flags, int userId) throws android.os.RemoteException
        {
        }
        @Override public void unregisterReceiver(android.content.IIntentReceiver iReceiver) throws android.os.RemoteException
        {
        }
        @Override public android.os.IBinder acquireProviderClient(int userId, android.content.pm.ProviderInfo providerInfo) throws android.os.RemoteException
        {
            return null;
        }
        @Override public boolean broadcastFinish(android.os.IBinder who) throws android.os.RemoteException
        {
            return false;
        }
        @Override public void addOrUpdateIntentSender(com.calvitia.sdk.server.virtualservice.am.IntentSenderData data, int e) throws android.os.RemoteException
        {
        }
        @Override public void removeIntentSender(android.os.IBinder token) throws android.os.RemoteException
        {
        }
        @Override public com.calvitia.sdk.server.virtualservice.am.IntentSenderData getIntentSender(android.os.IBinder who) throws android.os.RemoteException
        {
            return null;
        }
        @Override public void setAppInactive(java.lang.String packageName, boolean z, int i) throws android.os.RemoteException
        {
        }
        @Override public boolean isAppInactive(java.lang.String str, int userId) throws android.os.RemoteException
        {
            return false;
        }
        @Override public int getAppPid(java.lang.String hostPackageName, int ctId, java.lang.String processName) throws android.os.RemoteException
        {
            return 0;
        }
        @Override public void activityCreated(android.os.IBinder activity, android.os.IBinder resultTo, int requestCode) throws android.os.RemoteException
        {
        }
        @Override public void activityFinish(android.os.IBinder who) throws android.os.RemoteException
        {
        }
        @Override public java.lang.String getCallingPackage(android.os.IBinder token) throws android.os.RemoteException
        {
            return null;
        }
        @Override public android.content.ComponentName getCallingActivity(android.os.IBinder token, java.lang.String packageName) throws android.os.RemoteException
        {
            return null;
        }
        @Override public void activityResumed(android.os.IBinder activity) throws android.os.RemoteException
        {
        }
        @Override public android.content.ComponentName getActivityClassForToken(android.os.IBinder token) throws android.os.RemoteException
        {
            return null;
        }
        @Override public java.lang.String getPackageForToken(android.os.IBinder token) throws android.os.RemoteException
        {
            return null;
        }
        @Override public int checkPermission(java.lang.String permission, int pid, int uid, java.lang.String packageName) throws android.os.RemoteException
        {
            return 0;
        }
        @Override public void activityDestroyed(android.os.IBinder who) throws android.os.RemoteException
        {
        }
        @Override public boolean clearApplicationUserData(java.lang.String packageName, boolean keepState, android.content.pm.IPackageDataObserver observer, int userId) throws android.os.RemoteException
        {
            return false;
        }
        @Override public java.util.List<com.calvitia.sdk.server.virtualservice.am.RunningServiceInfoEx> getServices(java.lang.String packageName, int maxNum, int flags) throws android.os.RemoteException
        {
            return null;
        }
        @Override public java.util.List<com.calvitia.sdk.server.virtualservice.am.RunningServiceInfoEx> getRunningServices(int i) throws android.os.RemoteException
        {
            return null;
        }
        @Override public void sendBroadcastToApp(android.content.Intent intent) throws android.os.RemoteException
        {
        }
        @Override public java.util.List<android.app.ActivityManager.RunningTaskInfo> getTasks(int i) throws android.os.RemoteException
        {
            return null;
        }
        @Override public boolean finishActivityAffinity(android.os.IBinder activity) throws android.os.RemoteException
        {
            return false;
        }
        @Override public java.util.List<java.lang.String> getRunningPackageNames() throws android.os.RemoteException
        {
            return null;
        }
        @Override public java.util.List<java.lang.String> getRunningProcessNames() throws android.os.RemoteException
        {
            return null;
        }
        @Override public void sendBroadcast(android.content.Intent intent) throws android.os.RemoteException
        {
        }
        @Override public android.content.pm.ActivityInfo getActivityInfoForToken(android.os.IBinder who) throws android.os.RemoteException
        {
            return null;
        }
        @Override public int initProcess(java.lang.String packageName, java.lang.String processName) throws android.os.RemoteException
        {
            return 0;
        }
        @Override public int queryStubIdByPkgNameAndProcessName(java.lang.String packageName, java.lang.String processName) throws android.os.RemoteException
        {
            return 0;
        }
        @Override public java.util.List<android.app.ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws android.os.RemoteException
        {
            return null;
        }
        @Override public android.app.ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo(int pid) throws android.os.RemoteException
        {
            return null;
        }
        @Override public void forceStopPackage(java.lang.String packageName, int userId) throws android.os.RemoteException
        {
        }
        @Override public boolean startInstrumentation(android.content.ComponentName className, java.lang.String profileFile, int flags, android.os.Bundle arguments, android.app.IInstrumentationWatcher watcher, android.app.IUiAutomationConnection connection, int userId, java.lang.String abi) throws android.os.RemoteException
        {
            return false;
        }
        @Override public void handleDownloadCompleteIntent(android.content.Intent intent) throws android.os.RemoteException
        {
        }
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.calvitia.sdk.server.virtualservice.am.IActivityManager
    {
        private static final java.lang.String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.am.IActivityManager";
        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
          * Cast an IBinder object into an com.calvitia.sdk.server.virtualservice.am.IActivityManager interface,
          * generating a proxy if needed.
          */
        public static com.calvitia.sdk.server.virtualservice.am.IActivityManager asInterface(android.os.IBinder obj)
        {
            if ((obj==null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof com.calvitia.sdk.server.virtualservice.am.IActivityManager))) {
                return ((com.calvitia.sdk.server.virtualservice.am.IActivityManager)iin);
            }
            return new com.calvitia.sdk.server.virtualservice.am.IActivityManager.Stub.Proxy(obj);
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
                case TRANSACTION_getUidByPid:
                {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _result = this.getUidByPid(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isAppPid:
                {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _result = this.isAppPid(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case TRANSACTION_getAppProcessName:
                {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    java.lang.String _result = this.getAppProcessName(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getProcessPkgList:
                {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    java.util.List<java.lang.String> _result = this.getProcessPkgList(_arg0);
                    reply.writeNoException();
                    reply.writeStringList(_result);
                    return true;
                }
                case TRANSACTION_startActivities:
                {
                    data.enforceInterface(descriptor);
                    android.content.Intent[] _arg0;
                    _arg0 = data.createTypedArray(android.content.Intent.CREATOR);
                    java.lang.String[] _arg1;
                    _arg1 = data.createStringArray();
                    android.os.IBinder _arg2;
                    _arg2 = data.readStrongBinder();
                    android.os.Bundle _arg3;
                    if ((0!=data.readInt())) {
                        _arg3 = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg3 = null;
                    }
                    java.lang.String _arg4;
                    _arg4 = data.readString();
                    int _arg5;
                    _arg5 = data.readInt();
                    int _result = this.startActivities(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_startActivity:
                {
                    data.enforceInterface(descriptor);
                    android.content.Intent _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = android.content.Intent.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    android.content.pm.ActivityInfo _arg1;
                    if ((0!=data.readInt())) {
                        _arg1 = android.content.pm.ActivityInfo.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg1 = null;
                    }
                    android.os.IBinder _arg2;
                    _arg2 = data.readStrongBinder();
                    android.os.Bundle _arg3;
                    if ((0!=data.readInt())) {
                        _arg3 = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg3 = null;
                    }
                    java.lang.String _arg4;
                    _arg4 = data.readString();
                    int _arg5;
                    _arg5 = data.readInt();
                    java.lang.String _arg6;
                    _arg6 = data.readString();
                    int _arg7;
                    _arg7 = data.readInt();
                    int _result = this.startActivity(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_startActivityIntentSender:
                {
                    data.enforceInterface(descriptor);
                    android.os.IBinder _arg0;
                    _arg0 = data.readStrongBinder();
                    android.content.Intent _arg1;
                    if ((0!=data.readInt())) {
                        _arg1 = android.content.Intent.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg1 = null;
                    }
                    android.os.IBinder _arg2;
                    _arg2 = data.readStrongBinder();
                    java.lang.String _arg3;
                    _arg3 = data.readString();
                    int _arg4;
                    _arg4 = data.readInt();
                    android.os.Bundle _arg5;
                    if ((0!=data.readInt())) {
                        _arg5 = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg5 = null;
                    }
                    int _arg6;
                    _arg6 = data.readInt();
                    int _arg7;
                    _arg7 = data.readInt();
                    boolean _result = this.startActivityIntentSender(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7);
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case TRANSACTION_startActivityFromHistory:
                {
                    data.enforceInterface(descriptor);
                    android.content.Intent _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = android.content.Intent.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    int _result = this.startActivityFromHistory(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_restartAppProcess:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.restartAppProcess(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_bindProcess:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    boolean _result = this.bindProcess(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case TRANSACTION_onApplicationBinded:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.onApplicationBinded(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isApplicationRunning:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    boolean _arg1;
                    _arg1 = (0!=data.readInt());
                    boolean _result = this.isApplicationRunning(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case TRANSACTION_isActivityRunning:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    boolean _result = this.isActivityRunning(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case TRANSACTION_frontActivity:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.frontActivity(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_killApplication:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.killApplication(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_killProcess:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.killProcess(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_resolveActivityInfo:
                {
                    data.enforceInterface(descriptor);
                    android.content.Intent _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = android.content.Intent.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    android.content.pm.ActivityInfo _result = this.resolveActivityInfo(_arg0, _arg1, _arg2);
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
                case TRANSACTION_getTaskInfo:
                {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    com.calvitia.sdk.server.virtualservice.am.AppTaskInfo _result = this.getTaskInfo(_arg0);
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
                case TRANSACTION_getTaskInfoList:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.util.List<com.calvitia.sdk.server.virtualservice.am.AppTaskInfo> _result = this.getTaskInfoList(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_registerReceiver:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    android.content.IIntentReceiver _arg2;
                    _arg2 = android.content.IIntentReceiver.Stub.asInterface(data.readStrongBinder());
                    android.content.IntentFilter _arg3;
                    if ((0!=data.readInt())) {
                        _arg3 = android.content.IntentFilter.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg3 = null;
                    }
                    int _arg4;
                    _arg4 = data.readInt();
                    int _arg5;
                    _arg5 = data.readInt();
                    this.registerReceiver(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterReceiver:
                {
                    data.enforceInterface(descriptor);
                    android.content.IIntentReceiver _arg0;
                    _arg0 = android.content.IIntentReceiver.Stub.asInterface(data.readStrongBinder());
                    this.unregisterReceiver(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_acquireProviderClient:
                {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    android.content.pm.ProviderInfo _arg1;
                    if ((0!=data.readInt())) {
                        _arg1 = android.content.pm.ProviderInfo.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg1 = null;
                    }
                    android.os.IBinder _result = this.acquireProviderClient(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                case TRANSACTION_broadcastFinish:
                {
                    data.enforceInterface(descriptor);
                    android.os.IBinder _arg0;
                    _arg0 = data.readStrongBinder();
                    boolean _result = this.broadcastFinish(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case TRANSACTION_addOrUpdateIntentSender:
                {
                    data.enforceInterface(descriptor);
                    com.calvitia.sdk.server.virtualservice.am.IntentSenderData _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = com.calvitia.sdk.server.virtualservice.am.IntentSenderData.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    int _arg1;
                    _arg1 = data.readInt();
                    this.addOrUpdateIntentSender(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeIntentSender:
                {
                    data.enforceInterface(descriptor);
                    android.os.IBinder _arg0;
                    _arg0 = data.readStrongBinder();
                    this.removeIntentSender(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getIntentSender:
                {
                    data.enforceInterface(descriptor);
                    android.os.IBinder _arg0;
                    _arg0 = data.readStrongBinder();
                    com.calvitia.sdk.server.virtualservice.am.IntentSenderData _result = this.getIntentSender(_arg0);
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
                case TRANSACTION_setAppInactive:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    boolean _arg1;
                    _arg1 = (0!=data.readInt());
                    int _arg2;
                    _arg2 = data.readInt();
                    this.setAppInactive(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isAppInactive:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    boolean _result = this.isAppInactive(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case TRANSACTION_getAppPid:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    int _result = this.getAppPid(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_activityCreated:
                {
                    data.enforceInterface(descriptor);
                    android.os.IBinder _arg0;
                    _arg0 = data.readStrongBinder();
                    android.os.IBinder _arg1;
                    _arg1 = data.readStrongBinder();
                    int _arg2;
                    _arg2 = data.readInt();
                    this.activityCreated(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_activityFinish:
                {
                    data.enforceInterface(descriptor);
                    android.os.IBinder _arg0;
                    _arg0 = data.readStrongBinder();
                    this.activityFinish(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCallingPackage:
                {
                    data.enforceInterface(descriptor);
                    android.os.IBinder _arg0;
                    _arg0 = data.readStrongBinder();
                    java.lang.String _result = this.getCallingPackage(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getCallingActivity:
                {
                    data.enforceInterface(descriptor);
                    android.os.IBinder _arg0;
                    _arg0 = data.readStrongBinder();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    android.content.ComponentName _result = this.getCallingActivity(_arg0, _arg1);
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
                case TRANSACTION_activityResumed:
                {
                    data.enforceInterface(descriptor);
                    android.os.IBinder _arg0;
                    _arg0 = data.readStrongBinder();
                    this.activityResumed(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getActivityClassForToken:
                {
                    data.enforceInterface(descriptor);
                    android.os.IBinder _arg0;
                    _arg0 = data.readStrongBinder();
                    android.content.ComponentName _result = this.getActivityClassForToken(_arg0);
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
                case TRANSACTION_getPackageForToken:
                {
                    data.enforceInterface(descriptor);
                    android.os.IBinder _arg0;
                    _arg0 = data.readStrongBinder();
                    java.lang.String _result = this.getPackageForToken(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_checkPermission:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    java.lang.String _arg3;
                    _arg3 = data.readString();
                    int _result = this.checkPermission(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_activityDestroyed:
                {
                    data.enforceInterface(descriptor);
                    android.os.IBinder _arg0;
                    _arg0 = data.readStrongBinder();
                    this.activityDestroyed(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_clearApplicationUserData:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    boolean _arg1;
                    _arg1 = (0!=data.readInt());
                    android.content.pm.IPackageDataObserver _arg2;
                    _arg2 = android.content.pm.IPackageDataObserver.Stub.asInterface(data.readStrongBinder());
                    int _arg3;
                    _arg3 = data.readInt();
                    boolean _result = this.clearApplicationUserData(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case TRANSACTION_getServices:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    java.util.List<com.calvitia.sdk.server.virtualservice.am.RunningServiceInfoEx> _result = this.getServices(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getRunningServices:
                {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    java.util.List<com.calvitia.sdk.server.virtualservice.am.RunningServiceInfoEx> _result = this.getRunningServices(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_sendBroadcastToApp:
                {
                    data.enforceInterface(descriptor);
                    android.content.Intent _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = android.content.Intent.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    this.sendBroadcastToApp(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getTasks:
                {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    java.util.List<android.app.ActivityManager.RunningTaskInfo> _result = this.getTasks(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_finishActivityAffinity:
                {
                    data.enforceInterface(descriptor);
                    android.os.IBinder _arg0;
                    _arg0 = data.readStrongBinder();
                    boolean _result = this.finishActivityAffinity(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case TRANSACTION_getRunningPackageNames:
                {
                    data.enforceInterface(descriptor);
                    java.util.List<java.lang.String> _result = this.getRunningPackageNames();
                    reply.writeNoException();
                    reply.writeStringList(_result);
                    return true;
                }
                case TRANSACTION_getRunningProcessNames:
                {
                    data.enforceInterface(descriptor);
                    java.util.List<java.lang.String> _result = this.getRunningProcessNames();
                    reply.writeNoException();
                    reply.writeStringList(_result);
                    return true;
                }
                case TRANSACTION_sendBroadcast:
                {
                    data.enforceInterface(descriptor);
                    android.content.Intent _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = android.content.Intent.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    this.sendBroadcast(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getActivityInfoForToken:
                {
                    data.enforceInterface(descriptor);
                    android.os.IBinder _arg0;
                    _arg0 = data.readStrongBinder();
                    android.content.pm.ActivityInfo _result = this.getActivityInfoForToken(_arg0);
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
                case TRANSACTION_initProcess:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    int _result = this.initProcess(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_queryStubIdByPkgNameAndProcessName:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    int _result = this.queryStubIdByPkgNameAndProcessName(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getRunningAppProcesses:
                {
                    data.enforceInterface(descriptor);
                    java.util.List<android.app.ActivityManager.RunningAppProcessInfo> _result = this.getRunningAppProcesses();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getRunningAppProcessInfo:
                {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    android.app.ActivityManager.RunningAppProcessInfo _result = this.getRunningAppProcessInfo(_arg0);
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
                case TRANSACTION_forceStopPackage:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.forceStopPackage(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startInstrumentation:
                {
                    data.enforceInterface(descriptor);
                    android.content.ComponentName _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = android.content.ComponentName.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    int _arg2;
                    _arg2 = data.readInt();
                    android.os.Bundle _arg3;
                    if ((0!=data.readInt())) {
                        _arg3 = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg3 = null;
                    }
                    android.app.IInstrumentationWatcher _arg4;
                    _arg4 = android.app.IInstrumentationWatcher.Stub.asInterface(data.readStrongBinder());
                    android.app.IUiAutomationConnection _arg5;
                    _arg5 = android.app.IUiAutomationConnection.Stub.asInterface(data.readStrongBinder());
                    int _arg6;
                    _arg6 = data.readInt();
                    java.lang.String _arg7;
                    _arg7 = data.readString();
                    boolean _result = this.startInstrumentation(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7);
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case TRANSACTION_handleDownloadCompleteIntent:
                {
                    data.enforceInterface(descriptor);
                    android.content.Intent _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = android.content.Intent.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    this.handleDownloadCompleteIntent(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default:
                {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        private static class Proxy implements com.calvitia.sdk.server.virtualservice.am.IActivityManager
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
            @Override public int getUidByPid(int pid) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pid);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getUidByPid, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getUidByPid(pid);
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
            @Override public boolean isAppPid(int pid) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pid);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isAppPid, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isAppPid(pid);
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
            @Override public java.lang.String getAppProcessName(int pid) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pid);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getAppProcessName, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getAppProcessName(pid);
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
            @Override public java.util.List<java.lang.String> getProcessPkgList(int pid) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.util.List<java.lang.String> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pid);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getProcessPkgList, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getProcessPkgList(pid);
                    }
                    _reply.readException();
                    _result = _reply.createStringArrayList();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public int startActivities(android.content.Intent[] intent, java.lang.String[] resolvedTypes, android.os.IBinder resultTo, android.os.Bundle bOptions, java.lang.String resultWho, int userId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedArray(intent, 0);
                    _data.writeStringArray(resolvedTypes);
                    _data.writeStrongBinder(resultTo);
                    if ((bOptions!=null)) {
                        _data.writeInt(1);
                        bOptions.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeString(resultWho);
                    _data.writeInt(userId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_startActivities, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().startActivities(intent, resolvedTypes, resultTo, bOptions, resultWho, userId);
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
            @Override public int startActivity(android.content.Intent intent, android.content.pm.ActivityInfo targetActivity, android.os.IBinder resultTo, android.os.Bundle bOptions, java.lang.String resultWho, int requestCode, java.lang.String profilerInfo, int flags) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((intent!=null)) {
                        _data.writeInt(1);
                        intent.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    if ((targetActivity!=null)) {
                        _data.writeInt(1);
                        targetActivity.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(resultTo);
                    if ((bOptions!=null)) {
                        _data.writeInt(1);
                        bOptions.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeString(resultWho);
                    _data.writeInt(requestCode);
                    _data.writeString(profilerInfo);
                    _data.writeInt(flags);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_startActivity, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().startActivity(intent, targetActivity, resultTo, bOptions, resultWho, requestCode, profilerInfo, flags);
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
            @Override public boolean startActivityIntentSender(android.os.IBinder iIntentSender, android.content.Intent fillInIntent, android.os.IBinder resultTo, java.lang.String resultWho, int requestCode, android.os.Bundle options, int flagsMask, int flagsValues) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(iIntentSender);
                    if ((fillInIntent!=null)) {
                        _data.writeInt(1);
                        fillInIntent.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(resultTo);
                    _data.writeString(resultWho);
                    _data.writeInt(requestCode);
                    if ((options!=null)) {
                        _data.writeInt(1);
                        options.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(flagsMask);
                    _data.writeInt(flagsValues);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_startActivityIntentSender, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().startActivityIntentSender(iIntentSender, fillInIntent, resultTo, resultWho, requestCode, options, flagsMask, flagsValues);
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
            @Override public int startActivityFromHistory(android.content.Intent intent) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((intent!=null)) {
                        _data.writeInt(1);
                        intent.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_startActivityFromHistory, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().startActivityFromHistory(intent);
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
            @Override public void restartAppProcess(java.lang.String hostPkgName, java.lang.String packageName) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(hostPkgName);
                    _data.writeString(packageName);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_restartAppProcess, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().restartAppProcess(hostPkgName, packageName);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public boolean bindProcess(java.lang.String stubProcessName, java.lang.String packageName, java.lang.String processName) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(stubProcessName);
                    _data.writeString(packageName);
                    _data.writeString(processName);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_bindProcess, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().bindProcess(stubProcessName, packageName, processName);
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
            @Override public void onApplicationBinded(java.lang.String processName) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(processName);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onApplicationBinded, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onApplicationBinded(processName);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public boolean isApplicationRunning(java.lang.String packageName, boolean force) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeInt(((force)?(1):(0)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isApplicationRunning, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isApplicationRunning(packageName, force);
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
            @Override public boolean isActivityRunning(java.lang.String intent) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(intent);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isActivityRunning, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isActivityRunning(intent);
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
            @Override public void frontActivity(java.lang.String token) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(token);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_frontActivity, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().frontActivity(token);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public void killApplication(java.lang.String packageName) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_killApplication, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().killApplication(packageName);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public void killProcess(java.lang.String processName) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(processName);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_killProcess, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().killProcess(processName);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public android.content.pm.ActivityInfo resolveActivityInfo(android.content.Intent target, int flags, int userId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.content.pm.ActivityInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((target!=null)) {
                        _data.writeInt(1);
                        target.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(flags);
                    _data.writeInt(userId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_resolveActivityInfo, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().resolveActivityInfo(target, flags, userId);
                    }
                    _reply.readException();
                    if ((0!=_reply.readInt())) {
                        _result = android.content.pm.ActivityInfo.CREATOR.createFromParcel(_reply);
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
            @Override public com.calvitia.sdk.server.virtualservice.am.AppTaskInfo getTaskInfo(int taskId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                com.calvitia.sdk.server.virtualservice.am.AppTaskInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(taskId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getTaskInfo, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getTaskInfo(taskId);
                    }
                    _reply.readException();
                    if ((0!=_reply.readInt())) {
                        _result = com.calvitia.sdk.server.virtualservice.am.AppTaskInfo.CREATOR.createFromParcel(_reply);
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
            @Override public java.util.List<com.calvitia.sdk.server.virtualservice.am.AppTaskInfo> getTaskInfoList(java.lang.String packageName) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.util.List<com.calvitia.sdk.server.virtualservice.am.AppTaskInfo> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getTaskInfoList, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getTaskInfoList(packageName);
                    }
                    _reply.readException();
                    _result = _reply.createTypedArrayList(com.calvitia.sdk.server.virtualservice.am.AppTaskInfo.CREATOR);
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public void registerReceiver(java.lang.String targetPackage, java.lang.String packageName, android.content.IIntentReceiver iReceiver, android.content.IntentFilter filter, int flags, int userId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(targetPackage);
                    _data.writeString(packageName);
                    _data.writeStrongBinder((((iReceiver!=null))?(iReceiver.asBinder()):(null)));
                    if ((filter!=null)) {
                        _data.writeInt(1);
                        filter.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(flags);
                    _data.writeInt(userId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_registerReceiver, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().registerReceiver(targetPackage, packageName, iReceiver, filter, flags, userId);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public void unregisterReceiver(android.content.IIntentReceiver iReceiver) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((iReceiver!=null))?(iReceiver.asBinder()):(null)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterReceiver, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().unregisterReceiver(iReceiver);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public android.os.IBinder acquireProviderClient(int userId, android.content.pm.ProviderInfo providerInfo) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.os.IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    if ((providerInfo!=null)) {
                        _data.writeInt(1);
                        providerInfo.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_acquireProviderClient, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().acquireProviderClient(userId, providerInfo);
                    }
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public boolean broadcastFinish(android.os.IBinder who) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(who);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_broadcastFinish, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().broadcastFinish(who);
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
            @Override public void addOrUpdateIntentSender(com.calvitia.sdk.server.virtualservice.am.IntentSenderData data, int e) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((data!=null)) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(e);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_addOrUpdateIntentSender, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().addOrUpdateIntentSender(data, e);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public void removeIntentSender(android.os.IBinder token) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(token);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_removeIntentSender, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().removeIntentSender(token);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public com.calvitia.sdk.server.virtualservice.am.IntentSenderData getIntentSender(android.os.IBinder who) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                com.calvitia.sdk.server.virtualservice.am.IntentSenderData _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(who);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getIntentSender, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getIntentSender(who);
                    }
                    _reply.readException();
                    if ((0!=_reply.readInt())) {
                        _result = com.calvitia.sdk.server.virtualservice.am.IntentSenderData.CREATOR.createFromParcel(_reply);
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
            @Override public void setAppInactive(java.lang.String packageName, boolean z, int i) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeInt(((z)?(1):(0)));
                    _data.writeInt(i);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setAppInactive, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setAppInactive(packageName, z, i);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public boolean isAppInactive(java.lang.String str, int userId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(str);
                    _data.writeInt(userId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isAppInactive, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isAppInactive(str, userId);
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
            @Override public int getAppPid(java.lang.String hostPackageName, int ctId, java.lang.String processName) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(hostPackageName);
                    _data.writeInt(ctId);
                    _data.writeString(processName);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getAppPid, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getAppPid(hostPackageName, ctId, processName);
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
            @Override public void activityCreated(android.os.IBinder activity, android.os.IBinder resultTo, int requestCode) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(activity);
                    _data.writeStrongBinder(resultTo);
                    _data.writeInt(requestCode);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_activityCreated, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().activityCreated(activity, resultTo, requestCode);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public void activityFinish(android.os.IBinder who) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(who);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_activityFinish, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().activityFinish(who);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public java.lang.String getCallingPackage(android.os.IBinder token) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(token);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getCallingPackage, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getCallingPackage(token);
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
            @Override public android.content.ComponentName getCallingActivity(android.os.IBinder token, java.lang.String packageName) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.content.ComponentName _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(token);
                    _data.writeString(packageName);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getCallingActivity, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getCallingActivity(token, packageName);
                    }
                    _reply.readException();
                    if ((0!=_reply.readInt())) {
                        _result = android.content.ComponentName.CREATOR.createFromParcel(_reply);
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
            @Override public void activityResumed(android.os.IBinder activity) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(activity);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_activityResumed, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().activityResumed(activity);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public android.content.ComponentName getActivityClassForToken(android.os.IBinder token) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.content.ComponentName _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(token);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getActivityClassForToken, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getActivityClassForToken(token);
                    }
                    _reply.readException();
                    if ((0!=_reply.readInt())) {
                        _result = android.content.ComponentName.CREATOR.createFromParcel(_reply);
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
            @Override public java.lang.String getPackageForToken(android.os.IBinder token) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(token);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getPackageForToken, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getPackageForToken(token);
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
            @Override public int checkPermission(java.lang.String permission, int pid, int uid, java.lang.String packageName) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(permission);
                    _data.writeInt(pid);
                    _data.writeInt(uid);
                    _data.writeString(packageName);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_checkPermission, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().checkPermission(permission, pid, uid, packageName);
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
            @Override public void activityDestroyed(android.os.IBinder who) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(who);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_activityDestroyed, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().activityDestroyed(who);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public boolean clearApplicationUserData(java.lang.String packageName, boolean keepState, android.content.pm.IPackageDataObserver observer, int userId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeInt(((keepState)?(1):(0)));
                    _data.writeStrongBinder((((observer!=null))?(observer.asBinder()):(null)));
                    _data.writeInt(userId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_clearApplicationUserData, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().clearApplicationUserData(packageName, keepState, observer, userId);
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
            @Override public java.util.List<com.calvitia.sdk.server.virtualservice.am.RunningServiceInfoEx> getServices(java.lang.String packageName, int maxNum, int flags) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.util.List<com.calvitia.sdk.server.virtualservice.am.RunningServiceInfoEx> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeInt(maxNum);
                    _data.writeInt(flags);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getServices, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getServices(packageName, maxNum, flags);
                    }
                    _reply.readException();
                    _result = _reply.createTypedArrayList(com.calvitia.sdk.server.virtualservice.am.RunningServiceInfoEx.CREATOR);
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public java.util.List<com.calvitia.sdk.server.virtualservice.am.RunningServiceInfoEx> getRunningServices(int i) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.util.List<com.calvitia.sdk.server.virtualservice.am.RunningServiceInfoEx> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(i);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getRunningServices, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getRunningServices(i);
                    }
                    _reply.readException();
                    _result = _reply.createTypedArrayList(com.calvitia.sdk.server.virtualservice.am.RunningServiceInfoEx.CREATOR);
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public void sendBroadcastToApp(android.content.Intent intent) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((intent!=null)) {
                        _data.writeInt(1);
                        intent.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sendBroadcastToApp, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sendBroadcastToApp(intent);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public java.util.List<android.app.ActivityManager.RunningTaskInfo> getTasks(int i) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.util.List<android.app.ActivityManager.RunningTaskInfo> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(i);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getTasks, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getTasks(i);
                    }
                    _reply.readException();
                    _result = _reply.createTypedArrayList(android.app.ActivityManager.RunningTaskInfo.CREATOR);
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public boolean finishActivityAffinity(android.os.IBinder activity) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(activity);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_finishActivityAffinity, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().finishActivityAffinity(activity);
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
            @Override public java.util.List<java.lang.String> getRunningPackageNames() throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.util.List<java.lang.String> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getRunningPackageNames, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getRunningPackageNames();
                    }
                    _reply.readException();
                    _result = _reply.createStringArrayList();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public java.util.List<java.lang.String> getRunningProcessNames() throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.util.List<java.lang.String> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getRunningProcessNames, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getRunningProcessNames();
                    }
                    _reply.readException();
                    _result = _reply.createStringArrayList();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public void sendBroadcast(android.content.Intent intent) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((intent!=null)) {
                        _data.writeInt(1);
                        intent.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sendBroadcast, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sendBroadcast(intent);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public android.content.pm.ActivityInfo getActivityInfoForToken(android.os.IBinder who) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.content.pm.ActivityInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(who);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getActivityInfoForToken, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getActivityInfoForToken(who);
                    }
                    _reply.readException();
                    if ((0!=_reply.readInt())) {
                        _result = android.content.pm.ActivityInfo.CREATOR.createFromParcel(_reply);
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
            @Override public int initProcess(java.lang.String packageName, java.lang.String processName) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeString(processName);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_initProcess, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().initProcess(packageName, processName);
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
            @Override public int queryStubIdByPkgNameAndProcessName(java.lang.String packageName, java.lang.String processName) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeString(processName);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_queryStubIdByPkgNameAndProcessName, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().queryStubIdByPkgNameAndProcessName(packageName, processName);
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
            @Override public java.util.List<android.app.ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.util.List<android.app.ActivityManager.RunningAppProcessInfo> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getRunningAppProcesses, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getRunningAppProcesses();
                    }
                    _reply.readException();
                    _result = _reply.createTypedArrayList(android.app.ActivityManager.RunningAppProcessInfo.CREATOR);
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public android.app.ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo(int pid) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.app.ActivityManager.RunningAppProcessInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pid);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getRunningAppProcessInfo, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getRunningAppProcessInfo(pid);
                    }
                    _reply.readException();
                    if ((0!=_reply.readInt())) {
                        _result = android.app.ActivityManager.RunningAppProcessInfo.CREATOR.createFromParcel(_reply);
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
            @Override public void forceStopPackage(java.lang.String packageName, int userId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeInt(userId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_forceStopPackage, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().forceStopPackage(packageName, userId);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public boolean startInstrumentation(android.content.ComponentName className, java.lang.String profileFile, int flags, android.os.Bundle arguments, android.app.IInstrumentationWatcher watcher, android.app.IUiAutomationConnection connection, int userId, java.lang.String abi) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((className!=null)) {
                        _data.writeInt(1);
                        className.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeString(profileFile);
                    _data.writeInt(flags);
                    if ((arguments!=null)) {
                        _data.writeInt(1);
                        arguments.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((watcher!=null))?(watcher.asBinder()):(null)));
                    _data.writeStrongBinder((((connection!=null))?(connection.asBinder()):(null)));
                    _data.writeInt(userId);
                    _data.writeString(abi);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_startInstrumentation, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().startInstrumentation(className, profileFile, flags, arguments, watcher, connection, userId, abi);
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
            @Override public void handleDownloadCompleteIntent(android.content.Intent intent) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((intent!=null)) {
                        _data.writeInt(1);
                        intent.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_handleDownloadCompleteIntent, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().handleDownloadCompleteIntent(intent);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public static com.calvitia.sdk.server.virtualservice.am.IActivityManager sDefaultImpl;
        }
        static final int TRANSACTION_getUidByPid = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_isAppPid = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getAppProcessName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getProcessPkgList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_startActivities = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_startActivity = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_startActivityIntentSender = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_startActivityFromHistory = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_restartAppProcess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_bindProcess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_onApplicationBinded = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_isApplicationRunning = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_isActivityRunning = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_frontActivity = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_killApplication = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_killProcess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_resolveActivityInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_getTaskInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_getTaskInfoList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_registerReceiver = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_unregisterReceiver = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_acquireProviderClient = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_broadcastFinish = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
        static final int TRANSACTION_addOrUpdateIntentSender = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
        static final int TRANSACTION_removeIntentSender = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
        static final int TRANSACTION_getIntentSender = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
        static final int TRANSACTION_setAppInactive = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
        static final int TRANSACTION_isAppInactive = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
        static final int TRANSACTION_getAppPid = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
        static final int TRANSACTION_activityCreated = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
        static final int TRANSACTION_activityFinish = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);
        static final int TRANSACTION_getCallingPackage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);
        static final int TRANSACTION_getCallingActivity = (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);
        static final int TRANSACTION_activityResumed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);
        static final int TRANSACTION_getActivityClassForToken = (android.os.IBinder.FIRST_CALL_TRANSACTION + 34);
        static final int TRANSACTION_getPackageForToken = (android.os.IBinder.FIRST_CALL_TRANSACTION + 35);
        static final int TRANSACTION_checkPermission = (android.os.IBinder.FIRST_CALL_TRANSACTION + 36);
        static final int TRANSACTION_activityDestroyed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 37);
        static final int TRANSACTION_clearApplicationUserData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 38);
        static final int TRANSACTION_getServices = (android.os.IBinder.FIRST_CALL_TRANSACTION + 39);
        static final int TRANSACTION_getRunningServices = (android.os.IBinder.FIRST_CALL_TRANSACTION + 40);
        static final int TRANSACTION_sendBroadcastToApp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 41);
        static final int TRANSACTION_getTasks = (android.os.IBinder.FIRST_CALL_TRANSACTION + 42);
        static final int TRANSACTION_finishActivityAffinity = (android.os.IBinder.FIRST_CALL_TRANSACTION + 43);
        static final int TRANSACTION_getRunningPackageNames = (android.os.IBinder.FIRST_CALL_TRANSACTION + 44);
        static final int TRANSACTION_getRunningProcessNames = (android.os.IBinder.FIRST_CALL_TRANSACTION + 45);
        static final int TRANSACTION_sendBroadcast = (android.os.IBinder.FIRST_CALL_TRANSACTION + 46);
        static final int TRANSACTION_getActivityInfoForToken = (android.os.IBinder.FIRST_CALL_TRANSACTION + 47);
        static final int TRANSACTION_initProcess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 48);
        static final int TRANSACTION_queryStubIdByPkgNameAndProcessName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 49);
        static final int TRANSACTION_getRunningAppProcesses = (android.os.IBinder.FIRST_CALL_TRANSACTION + 50);
        static final int TRANSACTION_getRunningAppProcessInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 51);
        static final int TRANSACTION_forceStopPackage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 52);
        static final int TRANSACTION_startInstrumentation = (android.os.IBinder.FIRST_CALL_TRANSACTION + 53);
        static final int TRANSACTION_handleDownloadCompleteIntent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 54);
        public static boolean setDefaultImpl(com.calvitia.sdk.server.virtualservice.am.IActivityManager impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
        public static com.calvitia.sdk.server.virtualservice.am.IActivityManager getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
    public int getUidByPid(int pid) throws android.os.RemoteException;
    public boolean isAppPid(int pid) throws android.os.RemoteException;
    public java.lang.String getAppProcessName(int pid) throws android.os.RemoteException;
    public java.util.List<java.lang.String> getProcessPkgList(int pid) throws android.os.RemoteException;
    public int startActivities(android.content.Intent[] intent, java.lang.String[] resolvedTypes, android.os.IBinder resultTo, android.os.Bundle bOptions, java.lang.String resultWho, int userId) throws android.os.RemoteException;
    public int startActivity(android.content.Intent intent, android.content.pm.ActivityInfo targetActivity, android.os.IBinder resultTo, android.os.Bundle bOptions, java.lang.String resultWho, int requestCode, java.lang.String profilerInfo, int flags) throws android.os.RemoteException;
    public boolean startActivityIntentSender(android.os.IBinder iIntentSender, android.content.Intent fillInIntent, android.os.IBinder resultTo, java.lang.String resultWho, int requestCode, android.os.Bundle options, int flagsMask, int flagsValues) throws android.os.RemoteException;
    public int startActivityFromHistory(android.content.Intent intent) throws android.os.RemoteException;
    public void restartAppProcess(java.lang.String hostPkgName, java.lang.String packageName) throws android.os.RemoteException;
    public boolean bindProcess(java.lang.String stubProcessName, java.lang.String packageName, java.lang.String processName) throws android.os.RemoteException;
    public void onApplicationBinded(java.lang.String processName) throws android.os.RemoteException;
    public boolean isApplicationRunning(java.lang.String packageName, boolean force) throws android.os.RemoteException;
    public boolean isActivityRunning(java.lang.String intent) throws android.os.RemoteException;
    public void frontActivity(java.lang.String token) throws android.os.RemoteException;
    public void killApplication(java.lang.String packageName) throws android.os.RemoteException;
    public void killProcess(java.lang.String processName) throws android.os.RemoteException;
    public android.content.pm.ActivityInfo resolveActivityInfo(android.content.Intent target, int flags, int userId) throws android.os.RemoteException;
    public com.calvitia.sdk.server.virtualservice.am.AppTaskInfo getTaskInfo(int taskId) throws android.os.RemoteException;
    public java.util.List<com.calvitia.sdk.server.virtualservice.am.AppTaskInfo> getTaskInfoList(java.lang.String packageName) throws android.os.RemoteException;
    public void registerReceiver(java.lang.String targetPackage, java.lang.String packageName, android.content.IIntentReceiver iReceiver, android.content.IntentFilter filter, int flags, int userId) throws android.os.RemoteException;
    public void unregisterReceiver(android.content.IIntentReceiver iReceiver) throws android.os.RemoteException;
    public android.os.IBinder acquireProviderClient(int userId, android.content.pm.ProviderInfo providerInfo) throws android.os.RemoteException;
    public boolean broadcastFinish(android.os.IBinder who) throws android.os.RemoteException;
    public void addOrUpdateIntentSender(com.calvitia.sdk.server.virtualservice.am.IntentSenderData data, int e) throws android.os.RemoteException;
    public void removeIntentSender(android.os.IBinder token) throws android.os.RemoteException;
    public com.calvitia.sdk.server.virtualservice.am.IntentSenderData getIntentSender(android.os.IBinder who) throws android.os.RemoteException;
    public void setAppInactive(java.lang.String packageName, boolean z, int i) throws android.os.RemoteException;
    public boolean isAppInactive(java.lang.String str, int userId) throws android.os.RemoteException;
    public int getAppPid(java.lang.String hostPackageName, int ctId, java.lang.String processName) throws android.os.RemoteException;
    public void activityCreated(android.os.IBinder activity, android.os.IBinder resultTo, int requestCode) throws android.os.RemoteException;
    public void activityFinish(android.os.IBinder who) throws android.os.RemoteException;
    public java.lang.String getCallingPackage(android.os.IBinder token) throws android.os.RemoteException;
    public android.content.ComponentName getCallingActivity(android.os.IBinder token, java.lang.String packageName) throws android.os.RemoteException;
    public void activityResumed(android.os.IBinder activity) throws android.os.RemoteException;
    public android.content.ComponentName getActivityClassForToken(android.os.IBinder token) throws android.os.RemoteException;
    public java.lang.String getPackageForToken(android.os.IBinder token) throws android.os.RemoteException;
    public int checkPermission(java.lang.String permission, int pid, int uid, java.lang.String packageName) throws android.os.RemoteException;
    public void activityDestroyed(android.os.IBinder who) throws android.os.RemoteException;
    public boolean clearApplicationUserData(java.lang.String packageName, boolean keepState, android.content.pm.IPackageDataObserver observer, int userId) throws android.os.RemoteException;
    public java.util.List<com.calvitia.sdk.server.virtualservice.am.RunningServiceInfoEx> getServices(java.lang.String packageName, int maxNum, int flags) throws android.os.RemoteException;
    public java.util.List<com.calvitia.sdk.server.virtualservice.am.RunningServiceInfoEx> getRunningServices(int i) throws android.os.RemoteException;
    public void sendBroadcastToApp(android.content.Intent intent) throws android.os.RemoteException;
    public java.util.List<android.app.ActivityManager.RunningTaskInfo> getTasks(int i) throws android.os.RemoteException;
    public boolean finishActivityAffinity(android.os.IBinder activity) throws android.os.RemoteException;
    public java.util.List<java.lang.String> getRunningPackageNames() throws android.os.RemoteException;
    public java.util.List<java.lang.String> getRunningProcessNames() throws android.os.RemoteException;
    public void sendBroadcast(android.content.Intent intent) throws android.os.RemoteException;
    public android.content.pm.ActivityInfo getActivityInfoForToken(android.os.IBinder who) throws android.os.RemoteException;
    public int initProcess(java.lang.String packageName, java.lang.String processName) throws android.os.RemoteException;
    public int queryStubIdByPkgNameAndProcessName(java.lang.String packageName, java.lang.String processName) throws android.os.RemoteException;
    public java.util.List<android.app.ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws android.os.RemoteException;
    public android.app.ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo(int pid) throws android.os.RemoteException;
    public void forceStopPackage(java.lang.String packageName, int userId) throws android.os.RemoteException;
    public boolean startInstrumentation(android.content.ComponentName className, java.lang.String profileFile, int flags, android.os.Bundle arguments, android.app.IInstrumentationWatcher watcher, android.app.IUiAutomationConnection connection, int userId, java.lang.String abi) throws android.os.RemoteException;
    public void handleDownloadCompleteIntent(android.content.Intent intent) throws android.os.RemoteException;
}
