package com.calvitia.sdk.u406u4c0u4cf;

import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.client.virtualservice.TaskDescription;
import com.calvitia.sdk.context.ServiceContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.security.IKeystoreService;

/**
 * Client of the virtual keystore service: records which guest uid owns each key alias, so that a
 * guest lists and deletes only its own keys.
 */
public class KeystoreAliasClient extends TaskDescription<IKeystoreService> {
    private static KeystoreAliasClient instance;

    public static KeystoreAliasClient getInstance() {
        synchronized (KeystoreAliasClient.class) {
            if (instance == null) {
                instance = new KeystoreAliasClient();
            }
        }
        return instance;
    }

    private KeystoreAliasClient() {
        super(ServiceContext.KEYSTORE);
    }

    @Override
    public IKeystoreService asInterface(IBinder binder) {
        return IKeystoreService.Stub.asInterface(binder);
    }

    public void addAlias(String alias, int uid, String pkg) {
        try {
            getService().insert(alias, uid, pkg);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public void removeAlias(String alias, int uid, String pkg) {
        try {
            getService().del(alias, uid, pkg);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /** On failure no aliases come back. */
    public String[] filterAliases(String[] aliases, int uid, String pkg) {
        try {
            return getService().list(aliases, uid, pkg);
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return new String[0];
    }
}
