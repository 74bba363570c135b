package com.calvitia.sdk.client.virtualservice.accounts;

import android.accounts.AuthenticatorDescription;
import android.content.Context;
import android.os.IBinder;

import com.calvitia.sdk.client.virtualservice.TaskDescription;
import com.calvitia.sdk.internal.UserIdHelper;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.accounts.IAccountManager;

/**
 * Client of the virtual account manager: tells whether an account type is one of the virtual
 * apps' authenticators, so that its sync calls stay inside the engine.
 */
public class Application extends TaskDescription<IAccountManager> {
    private static Application instance;

    public static Application getInstance() {
        synchronized (Application.class) {
            if (instance == null) {
                instance = new Application();
            }
        }
        return instance;
    }

    private Application() {
        super(Context.ACCOUNT_SERVICE);
    }

    @Override
    public IAccountManager asInterface(IBinder binder) {
        return IAccountManager.Stub.asInterface(binder);
    }

    /** False when the type is null, unknown, or the service cannot be reached. */
    public boolean hasAccountType(String type) {
        if (type == null) {
            return false;
        }
        try {
            AuthenticatorDescription[] types = getService().getAuthenticatorTypes(UserIdHelper.getCurrentUserId());
            if (types != null) {
                for (AuthenticatorDescription description : types) {
                    if (type.equals(description.type)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return false;
    }
}
