/*
 * Wraps the system account service, looked up under the name account, as a replaceable singleton.
 * getInstance builds it on first use, and createInstance swaps in a fresh instance with a newly
 * looked-up binder. Adding accounts goes through reflection so the calling-package argument can be
 * passed when isAndroid12OrLater holds, and any failure there becomes false. Account queries
 * instead call the typed interface and let RemoteException reach the caller.
 */
package com.calvitia.sdk.context.systemservice;

import android.accounts.Account;
import android.accounts.IAccountManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.internal.UserIdHelper;
import com.calvitia.sdk.reflect.RefHelper;

import java.util.Map;

public class HostAccountManager extends ActionBar {
    private static HostAccountManager instance;

    @Override
    public IInterface wrapBinder(IBinder iBinder) {
        return asAccountManager(iBinder);
    }

    public static HostAccountManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    static void createInstance() {
        instance = new HostAccountManager();
    }

    protected HostAccountManager() {
        super("account");
    }

    public IAccountManager asAccountManager(IBinder iBinder) {
        return IAccountManager.Stub.asInterface(iBinder);
    }

    /**
     * A null account throws inside the try, so it is logged and reported as false like any other
     * failure. A null result from the reflective call also ends up as false, because it fails when
     * unboxed.
     */
    public boolean addAccount(Account account, String str, Bundle bundle) {
        try {
            if (account == null) {
                throw new IllegalArgumentException("account is null");
            } else if (AndroidVersionCompat.isAndroid12OrLater()) {
                // newer system services take the calling package as an extra argument
                return ((Boolean) RefHelper.callMethod(getService(), "addAccountExplicitly", account, str, bundle, HostContext.getPackageName())).booleanValue();
            } else {
                return (Boolean) com.calvitia.sdk.reflect.RefHelper.callMethod(getService(), "addAccountExplicitly", account, str, bundle);
            }
        } catch (Throwable th) {
            AppLogger.error(th);
            return false;
        }
    }

    /**
     * Follows the same rules as addAccount, with the visibility map passed before the package name
     * on newer versions.
     */
    public boolean addAccountWithVisibility(Account account, String str, Bundle bundle, Map<String, Integer> map) {
        try {
            if (account == null) {
                throw new IllegalArgumentException("account is null");
            } else if (AndroidVersionCompat.isAndroid12OrLater()) {
                return ((Boolean) RefHelper.callMethod(getService(), "addAccountExplicitlyWithVisibility", account, str, bundle, map, HostContext.getPackageName())).booleanValue();
            } else {
                return (Boolean) com.calvitia.sdk.reflect.RefHelper.callMethod(getService(), "addAccountExplicitlyWithVisibility", account, str, bundle, map);
            }
        } catch (Throwable th) {
            AppLogger.error(th);
        }
        return false;
    }

    /**
     * Uses the user id from UserIdHelper.getCurrentUserId.
     */
    public Account[] getAccounts(String str) throws RemoteException {
        return getAccountsAsUser(str, UserIdHelper.getCurrentUserId());
    }

    /**
     * The package sent is the op package name from API 29 and the plain package name before that.
     * From API 30, a RemoteException is rethrown as the unchecked exception built by
     * rethrowFromSystemServer; earlier, it is rethrown as is.
     */
    public Account[] getAccountsAsUser(String str, int i) throws RemoteException {
        try {
            return ((IAccountManager) getService()).getAccountsAsUser(str, i, Build.VERSION.SDK_INT >= 29 ? HostContext.getApplicationContext().getOpPackageName() : HostContext.getApplicationContext().getPackageName());
        } catch (RemoteException e) {
            if (Build.VERSION.SDK_INT >= 30) {
                throw e.rethrowFromSystemServer();
            }
            throw e;
        }
    }
}
