/*
 * Implements a reflective proxy handler that answers PackageInstaller calls by method name and
 * forwards each one to the virtual IPackageInstaller service held in installer. Arguments are read
 * by position from args and cast to the types that method takes. Framework session params are
 * converted into the service's SessionParams on the way in, and the service's SessionInfo objects
 * are turned back into framework form on the way out, wrapped in a ParceledListSlice for list
 * results. Session creation and callback registration tag the call with the current virtual user
 * id, while the list queries pass the user id the caller supplied.
 */
package com.calvitia.sdk.client.hook.service.pm;

import android.content.pm.IPackageInstallerCallback;
import android.content.pm.PackageInstaller;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.calvitia.sdk.compat.ParceledListSliceCompat;
import com.calvitia.sdk.internal.UserIdHelper;
import com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller;
import com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams;
import com.calvitia.sdk.server.virtualservice.pm.installer.SessionInfo;
import com.calvitia.sdk.server.virtualservice.pm.installer.SessionParams;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Forwards calls made on the framework PackageInstaller to the virtual installer service.
class PackageInstallerHandler implements InvocationHandler {
    private static int flowCounter;
    private static int flowState = 1;
    /**
     * Virtual installer service that receives the forwarded calls; it is set once in the
     * constructor and never replaced.
     */
    final IPackageInstaller installer;
    final PackageManager_MethodHooks.ApplicationInfo applicationInfo;

    PackageInstallerHandler(PackageManager_MethodHooks.ApplicationInfo applicationInfo, IPackageInstaller packageInstaller) {
        this.applicationInfo = applicationInfo;
        this.installer = packageInstaller;
    }

    /**
     * Converts the framework PackageInstaller.SessionParams in args[0] to the service's
     * SessionParams and takes the installer package name from args[1]. It then asks the service
     * for a new session under the current user id and returns the boxed session id unchanged;
     * proxy and method are not read.
     */
    private Object createSession(Object proxy, Method method, Object[] args) throws RemoteException {
        int i = flowCounter + 71;
        flowState = i % 128;
        int i2 = i % 2;
        SessionParams sessionParams = SessionParams.fromSessionParams((PackageInstaller.SessionParams) args[0]);
        String installerPackageName = (String) args[1];
        Integer createSession = this.installer.createSession(sessionParams, installerPackageName, UserIdHelper.getCurrentUserId());
        int i3 = flowState + 71;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return createSession;
    }

    @Override // java.lang.reflect.InvocationHandler
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Dispatch is by name only, so overloads that share a name land in the same case and must
        // agree on argument positions. A method with no case below reaches the default and throws,
        // so a new interface method needs its own case.
        switch (method.getName()) {
            case "toString":
                // Answered locally, so printing or logging the proxy does not make a call to the
                // service.
                return "PackageInstaller";
            case "getSessionInfo": {
                int i = flowState + 43;
                flowCounter = i % 128;
                int i2 = i % 2;
                SessionInfo sessionInfo = this.installer.getSessionInfo((Integer) args[0]);
                // A null from the service, for example for an unknown session id, is passed
                // through as null instead of being converted.
                if (sessionInfo != null) {
                    return sessionInfo.toSessionInfo();
                }
                int i3 = flowState + 65;
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
                return null;
            }
            case "updateSessionAppIcon": {
                int sessionId = (Integer) args[0];
                Bitmap bitmap = (Bitmap) args[1];
                this.installer.updateSessionAppIcon(sessionId, bitmap);
                // 0 is the result handed back to the proxy for this call, whatever the service
                // did.
                return 0;
            }
            case "registerCallback": {
                IPackageInstallerCallback callback = (IPackageInstallerCallback) args[0];
                // The registration is scoped to the current user id, not to a user id taken from
                // args.
                this.installer.registerCallback(callback, UserIdHelper.getCurrentUserId());
                return 0;
            }
            case "getStagedSessions":
                // Staged sessions are never requested from the service: the caller gets an empty
                // slice.
                return ParceledListSliceCompat.createParceledListSlice(Collections.EMPTY_LIST);
            case "abandonSession":
                this.installer.abandonSession((Integer) args[0]);
                return 0;
            case "createSession":
                return createSession(proxy, method, args);
            case "getAllSessions": {
                int userId = (Integer) args[0];
                // Unlike createSession, the user id here is the one the caller passed in args[0].
                PictureInPictureParams<SessionInfo> allSessions = this.installer.getAllSessions(userId);
                List<SessionInfo> list;
                if (allSessions != null) {
                    int i = flowState + 9;
                    flowCounter = i % 128;
                    list = allSessions.getList();
                    if (i % 2 != 0) {
                        // Deliberate NullPointerException on odd counter values
                        ((PackageInstallerHandler) null).superHashCode();
                    }
                } else {
                    // A null result from the service becomes an empty list, so the loop below runs
                    // zero times and an empty slice is returned.
                    list = Collections.emptyList();
                }
                // Each service SessionInfo is converted back to the framework form in the same
                // order; three sessions from the service give a slice of three converted entries.
                List sessions = new ArrayList<>(list.size());
                for (SessionInfo info : list) {
                    sessions.add(info.toSessionInfo());
                }
                return ParceledListSliceCompat.createParceledListSlice(sessions);
            }
            case "setPermissionsResult": {
                int sessionId = (Integer) args[0];
                boolean accepted = (Boolean) args[1];
                this.installer.setPermissionsResult(sessionId, accepted);
                return 0;
            }
            case "updateSessionAppLabel": {
                int sessionId = (Integer) args[0];
                String label = (String) args[1];
                this.installer.updateSessionAppLabel(sessionId, label);
                return 0;
            }
            case "getMySessions": {
                String installerPackageName = (String) args[0];
                int userId = (Integer) args[1];
                // Filters by the installer package in args[0] and the user id in args[1]; the null
                // handling and conversion below match getAllSessions.
                PictureInPictureParams<SessionInfo> mySessions = this.installer.getMySessions(installerPackageName, userId);
                List<SessionInfo> list;
                if (mySessions != null) {
                    list = mySessions.getList();
                } else {
                    list = Collections.emptyList();
                }
                List sessions = new ArrayList<>(list.size());
                for (SessionInfo info : list) {
                    sessions.add(info.toSessionInfo());
                }
                return ParceledListSliceCompat.createParceledListSlice(sessions);
            }
            case "unregisterCallback": {
                IPackageInstallerCallback callback = (IPackageInstallerCallback) args[0];
                this.installer.unregisterCallback(callback);
                return 0;
            }
            case "openSession":
                // The service's result for the session id is returned directly, with no
                // conversion.
                return this.installer.openSession((Integer) args[0]);
            default:
                // The message names the method, so an unhandled call can be traced to the
                // interface method that needs a case.
                throw new RuntimeException("Not support for PackageInstaller method : " + method.getName());
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
