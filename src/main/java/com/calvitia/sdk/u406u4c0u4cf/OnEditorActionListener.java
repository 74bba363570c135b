/*
 * Wraps the "domain_verification" service as a lazily created single instance. It converts binders
 * into IDomainVerificationManager proxies and reads one package's domain verification state for a
 * given user.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.content.pm.verify.domain.DomainVerificationUserState;
import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.pm.verify.domain.IDomainVerificationManager;

public final class OnEditorActionListener extends com.calvitia.sdk.client.virtualservice.TaskDescription {
    private static OnEditorActionListener instance;

    public static OnEditorActionListener getInstance() {
        // The check and the creation share one lock, so concurrent first calls build only one
        // instance.
        synchronized (OnEditorActionListener.class) {
            if (instance == null) {
                instance = new OnEditorActionListener();
            }
        }
        return instance;
    }

    public OnEditorActionListener() {
        super("domain_verification");
    }

    @Override
    public IInterface asInterface(IBinder service) {
        // Delegates to asDomainManager so both methods produce the same proxy type.
        return asDomainManager(service);
    }

    public IDomainVerificationManager asDomainManager(IBinder service) {
        return IDomainVerificationManager.Stub.asInterface(service);
    }

    public DomainVerificationUserState getUserState(String pkgName, int userId) {
        try {
            IDomainVerificationManager dv = (IDomainVerificationManager) getService();
            return dv.getDomainVerificationUserState(pkgName, userId);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }
}
