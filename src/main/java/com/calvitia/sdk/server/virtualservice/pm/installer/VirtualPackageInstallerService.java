package com.calvitia.sdk.server.virtualservice.pm.installer;

import android.app.PackageInstallObserver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.IPackageInstallerCallback;
import android.content.pm.IPackageInstallerSession;
import android.content.pm.PackageInstaller;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.SparseArray;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.HostEnvironment;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller;
import com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * The guest apps' PackageInstaller: sessions staged under the virtual space's session dirs and,
 * on commit, installed into the virtual space by the package manager.
 */
public class VirtualPackageInstallerService extends IPackageInstaller.Stub implements TaskDescription {
    private static VirtualPackageInstallerService sDefault;
    private final SparseArray<PackageInstallerSession> sessions = new SparseArray<>();
    private final RemoteCallbackList<IPackageInstallerCallback> callbacks = new RemoteCallbackList<>();
    private final SecureRandom random = new SecureRandom();
    private final HandlerThread installThread = new HandlerThread("virtual_package_installer");
    private final Context context = HostContext.getApplicationContext();
    private final Application internalCallback = new Application() {
        @Override
        public void onSessionProgressChanged(PackageInstallerSession session, float progress) {
            broadcast(session.sessionId, callback -> callback.onSessionProgressChanged(session.sessionId, progress));
        }

        @Override
        public void onSessionActiveChanged(PackageInstallerSession session, boolean active) {
            broadcast(session.sessionId, callback -> callback.onSessionActiveChanged(session.sessionId, active));
        }

        @Override
        public void onSessionSealed(PackageInstallerSession session) {
            AppLogger.debug("session " + session.sessionId + " sealed");
        }

        @Override
        public void onSessionPrepared(PackageInstallerSession session) {
            AppLogger.debug("session " + session.sessionId + " prepared");
        }

        @Override
        public void onSessionFinished(PackageInstallerSession session, boolean success) {
            broadcast(session.sessionId, callback -> callback.onSessionFinished(session.sessionId, success));
            synchronized (sessions) {
                sessions.remove(session.sessionId);
            }
        }
    };

    /**
     * What a session reports to its service.
     */
    public interface Application {
        void onSessionProgressChanged(PackageInstallerSession session, float progress);

        void onSessionActiveChanged(PackageInstallerSession session, boolean active);

        void onSessionSealed(PackageInstallerSession session);

        void onSessionPrepared(PackageInstallerSession session);

        void onSessionFinished(PackageInstallerSession session, boolean success);
    }

    private interface CallbackCall {
        void call(IPackageInstallerCallback callback) throws RemoteException;
    }

    /**
     * Hands a session's result to the committer's status receiver, as the platform's installer
     * does: the session id, status, message and package name in the fill-in intent.
     */
    static class StateListAnimator extends PackageInstallObserver {
        private final Context context;
        private final IntentSender target;
        private final int sessionId;
        private final int userId;

        StateListAnimator(Context context, IntentSender target, int sessionId, int userId) {
            this.context = context;
            this.target = target;
            this.sessionId = sessionId;
            this.userId = userId;
        }

        @Override
        public void onPackageInstalled(String basePackageName, int returnCode, String msg, Bundle extras) {
            Intent fillIn = new Intent();
            fillIn.putExtra(PackageInstaller.EXTRA_SESSION_ID, sessionId);
            fillIn.putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, basePackageName);
            fillIn.putExtra(PackageInstaller.EXTRA_STATUS, returnCode == PackageInstallerSession.INSTALL_SUCCEEDED
                    ? PackageInstaller.STATUS_SUCCESS : PackageInstaller.STATUS_FAILURE);
            fillIn.putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, msg);
            fillIn.putExtra("android.content.pm.extra.LEGACY_STATUS", returnCode);
            if (target == null) {
                return;
            }
            try {
                target.sendIntent(context, 0, fillIn, null, null);
            } catch (IntentSender.SendIntentException e) {
                AppLogger.warn(e);
            }
        }
    }

    public static VirtualPackageInstallerService getDefault() {
        synchronized (VirtualPackageInstallerService.class) {
            if (sDefault == null) {
                sDefault = new VirtualPackageInstallerService();
            }
        }
        return sDefault;
    }

    private VirtualPackageInstallerService() {
        installThread.start();
    }

    @Override
    public PackageInstallerSession getSession(int sessionId) {
        synchronized (sessions) {
            return sessions.get(sessionId);
        }
    }

    @Override
    public int createSession(SessionParams params, String installerPackageName, int userId) {
        int sessionId;
        PackageInstallerSession session;
        synchronized (sessions) {
            do {
                sessionId = random.nextInt(Integer.MAX_VALUE - 1) + 1;
            } while (sessions.get(sessionId) != null);
            session = new PackageInstallerSession(internalCallback, context, installThread.getLooper(), installerPackageName,
                    sessionId, userId, Binder.getCallingUid(), params, HostEnvironment.getStore().getSessionDir(sessionId), this);
            sessions.put(sessionId, session);
        }
        final int id = sessionId;
        broadcast(id, callback -> callback.onSessionCreated(id));
        return sessionId;
    }

    @Override
    public void updateSessionAppIcon(int sessionId, Bitmap appIcon) {
        PackageInstallerSession session = requireSession(sessionId);
        session.sessionParams.appIcon = appIcon;
        broadcast(sessionId, callback -> callback.onSessionBadgingChanged(sessionId));
    }

    @Override
    public void updateSessionAppLabel(int sessionId, String appLabel) {
        PackageInstallerSession session = requireSession(sessionId);
        session.sessionParams.appLabel = appLabel;
        broadcast(sessionId, callback -> callback.onSessionBadgingChanged(sessionId));
    }

    @Override
    public void abandonSession(int sessionId) throws RemoteException {
        requireSession(sessionId).abandon();
    }

    @Override
    public IPackageInstallerSession openSession(int sessionId) {
        PackageInstallerSession session = requireSession(sessionId);
        try {
            session.open();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return session;
    }

    @Override
    public SessionInfo getSessionInfo(int sessionId) {
        PackageInstallerSession session = getSession(sessionId);
        return session == null ? null : session.generateInfo();
    }

    @Override
    public PictureInPictureParams getAllSessions(int userId) {
        return listSessions(null, userId);
    }

    @Override
    public PictureInPictureParams getMySessions(String installerPackageName, int userId) {
        return listSessions(installerPackageName, userId);
    }

    private PictureInPictureParams listSessions(String installerPackageName, int userId) {
        List<SessionInfo> result = new ArrayList<>();
        synchronized (sessions) {
            for (int i = 0; i < sessions.size(); i++) {
                PackageInstallerSession session = sessions.valueAt(i);
                if (session.userId == userId && (installerPackageName == null
                        || installerPackageName.equals(session.installerPackageName))) {
                    result.add(session.generateInfo());
                }
            }
        }
        return new PictureInPictureParams<>(result);
    }

    @Override
    public void registerCallback(IPackageInstallerCallback callback, int userId) {
        callbacks.register(callback, userId);
    }

    @Override
    public void unregisterCallback(IPackageInstallerCallback callback) {
        callbacks.unregister(callback);
    }

    @Override
    public void setPermissionsResult(int sessionId, boolean accepted) {
        requireSession(sessionId).onPermissionsResult(accepted);
    }

    private PackageInstallerSession requireSession(int sessionId) {
        PackageInstallerSession session = getSession(sessionId);
        if (session == null || session.creatorUid != Binder.getCallingUid()) {
            throw new SecurityException("Caller has no access to session " + sessionId);
        }
        return session;
    }

    /**
     * Tells the callbacks registered for the session's user.
     */
    private synchronized void broadcast(int sessionId, CallbackCall call) {
        PackageInstallerSession session = getSession(sessionId);
        int n = callbacks.beginBroadcast();
        try {
            for (int i = 0; i < n; i++) {
                Object userId = callbacks.getBroadcastCookie(i);
                if (session != null && userId instanceof Integer && (Integer) userId != session.userId) {
                    continue;
                }
                try {
                    call.call(callbacks.getBroadcastItem(i));
                } catch (RemoteException ignored) {
                    // the callback's process is gone; the list drops it
                }
            }
        } finally {
            callbacks.finishBroadcast();
        }
    }
}
