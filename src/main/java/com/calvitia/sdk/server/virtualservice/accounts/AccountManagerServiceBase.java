package com.calvitia.sdk.server.virtualservice.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.accounts.IAccountManagerResponse;
import android.os.Bundle;
import android.text.TextUtils;

import com.calvitia.sdk.context.HostEnvironment;
import com.calvitia.sdk.internal.UserIdHelper;
import com.calvitia.sdk.logger.AppLogger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The account store of the virtual space: each user's accounts with their passwords, user data,
 * auth tokens and per-package visibility, kept in data/system/accounts.json of the virtual root.
 * No guest authenticator is bound here: the calls that need one (adding through an authenticator,
 * fetching a token the store does not hold, confirming or updating credentials, sessions) answer
 * the response with a bind failure, as the system does when an authenticator cannot be reached.
 */
public class AccountManagerServiceBase {
    private final AccountChangeCallback callback;
    private final List<VirtualAccount> accounts = new ArrayList<>();
    private final Map<String, Set<String>> accountListeners = new HashMap<>();
    private final File storeFile;

    public AccountManagerServiceBase(AccountChangeCallback callback) {
        this.callback = callback;
        this.storeFile = new File(HostEnvironment.getStore().getSystemDir(), "accounts.json");
        load();
    }

    private static int callingUser() {
        return UserIdHelper.getCallingUserId();
    }

    private VirtualAccount find(int userId, Account account) {
        if (account == null) {
            return null;
        }
        for (VirtualAccount va : accounts) {
            if (va.userId == userId && va.account.equals(account)) {
                return va;
            }
        }
        return null;
    }

    private Account[] list(int userId, String type) {
        List<Account> result = new ArrayList<>();
        synchronized (accounts) {
            for (VirtualAccount va : accounts) {
                if (va.userId == userId && (type == null || type.equals(va.account.type))) {
                    result.add(va.account);
                }
            }
        }
        return result.toArray(new Account[0]);
    }

    public Account[] getAccounts(String accountType, String opPackageName) {
        return list(callingUser(), accountType);
    }

    public Account[] getAccountsForPackage(String packageName, int uid, String opPackageName) {
        return list(UserIdHelper.getUserIdFromUid(uid), null);
    }

    public Account[] getAccountsByTypeForPackage(String type, String packageName, String opPackageName) {
        return list(callingUser(), type);
    }

    public Account[] getAccountsAsUser(String type, int userId, String opPackageName) {
        return list(userId, type);
    }

    public VirtualAccount[] getAllAccounts(int[] userIds) {
        List<VirtualAccount> result = new ArrayList<>();
        synchronized (accounts) {
            for (VirtualAccount va : accounts) {
                for (int userId : userIds) {
                    if (va.userId == userId) {
                        result.add(va);
                    }
                }
            }
        }
        return result.toArray(new VirtualAccount[0]);
    }

    public String getPassword(Account account) {
        synchronized (accounts) {
            VirtualAccount va = find(callingUser(), account);
            return va == null ? null : va.password;
        }
    }

    public void setPassword(Account account, String password) {
        int userId = callingUser();
        synchronized (accounts) {
            VirtualAccount va = find(userId, account);
            if (va == null) {
                return;
            }
            va.password = password;
            va.authTokens.clear();
            save();
        }
        callback.notifyAccountsChanged(userId);
    }

    public void clearPassword(Account account) {
        setPassword(account, null);
    }

    public String getUserData(Account account, String key) {
        synchronized (accounts) {
            VirtualAccount va = find(callingUser(), account);
            return va == null ? null : va.userData.get(key);
        }
    }

    public void setUserData(Account account, String key, String value) {
        synchronized (accounts) {
            VirtualAccount va = find(callingUser(), account);
            if (va == null || key == null) {
                return;
            }
            if (value == null) {
                va.userData.remove(key);
            } else {
                va.userData.put(key, value);
            }
            save();
        }
    }

    public String peekAuthToken(Account account, String authTokenType) {
        synchronized (accounts) {
            VirtualAccount va = find(callingUser(), account);
            return va == null ? null : va.authTokens.get(authTokenType);
        }
    }

    public void setAuthToken(Account account, String authTokenType, String authToken) {
        synchronized (accounts) {
            VirtualAccount va = find(callingUser(), account);
            if (va == null || authTokenType == null) {
                return;
            }
            if (authToken == null) {
                va.authTokens.remove(authTokenType);
            } else {
                va.authTokens.put(authTokenType, authToken);
            }
            save();
        }
    }

    public void invalidateAuthToken(String accountType, String authToken) {
        if (accountType == null || authToken == null) {
            return;
        }
        int userId = callingUser();
        synchronized (accounts) {
            boolean changed = false;
            for (VirtualAccount va : accounts) {
                if (va.userId == userId && accountType.equals(va.account.type)) {
                    changed |= va.authTokens.values().removeIf(authToken::equals);
                }
            }
            if (changed) {
                save();
            }
        }
    }

    public boolean addAccountExplicitly(Account account, String password, Bundle extras) {
        return addAccountExplicitlyWithVisibility(account, password, extras, null);
    }

    public boolean addAccountExplicitlyWithVisibility(Account account, String password, Bundle extras, Map visibility) {
        if (account == null) {
            return false;
        }
        int userId = callingUser();
        synchronized (accounts) {
            if (find(userId, account) != null) {
                return false;
            }
            VirtualAccount va = new VirtualAccount(userId, account);
            va.password = password;
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (value != null) {
                        va.userData.put(key, value.toString());
                    }
                }
            }
            if (visibility != null) {
                for (Object entry : visibility.entrySet()) {
                    Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
                    va.visibility.put((String) e.getKey(), (Integer) e.getValue());
                }
            }
            accounts.add(va);
            save();
        }
        callback.notifyAccountsChanged(userId);
        return true;
    }

    public boolean removeAccountExplicitly(Account account) {
        return removeAccountInternal(callingUser(), account);
    }

    private boolean removeAccountInternal(int userId, Account account) {
        synchronized (accounts) {
            VirtualAccount va = find(userId, account);
            if (va == null) {
                return false;
            }
            accounts.remove(va);
            save();
        }
        callback.notifyAccountRemoved(account, account.type, userId);
        callback.notifyAccountsChanged(userId);
        return true;
    }

    public void removeAccount(IAccountManagerResponse response, Account account, boolean expectedOnly) {
        removeAccountAsUser(response, account, expectedOnly, callingUser());
    }

    public void removeAccountAsUser(IAccountManagerResponse response, Account account, boolean expectedOnly, int userId) {
        Bundle result = new Bundle();
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, removeAccountInternal(userId, account));
        sendResult(response, result);
    }

    public boolean accountAuthenticated(Account account) {
        synchronized (accounts) {
            VirtualAccount va = find(callingUser(), account);
            if (va == null) {
                return false;
            }
            va.lastAuthenticatedTime = System.currentTimeMillis();
            save();
            return true;
        }
    }

    public void renameAccount(IAccountManagerResponse response, Account account, String newName) {
        int userId = callingUser();
        Account renamed = null;
        synchronized (accounts) {
            VirtualAccount va = find(userId, account);
            if (va != null && newName != null && find(userId, new Account(newName, account.type)) == null) {
                va.previousName = account.name;
                va.account = new Account(newName, account.type);
                renamed = va.account;
                save();
            }
        }
        if (renamed == null) {
            sendError(response, AccountManager.ERROR_CODE_BAD_ARGUMENTS, "account not renamed");
            return;
        }
        callback.notifyAccountsChanged(userId);
        Bundle result = new Bundle();
        result.putString(AccountManager.KEY_ACCOUNT_NAME, renamed.name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, renamed.type);
        sendResult(response, result);
    }

    public String getPreviousName(Account account) {
        synchronized (accounts) {
            VirtualAccount va = find(callingUser(), account);
            return va == null ? null : va.previousName;
        }
    }

    public boolean setAccountVisibility(Account account, String packageName, int visibility) {
        synchronized (accounts) {
            VirtualAccount va = find(callingUser(), account);
            if (va == null || packageName == null) {
                return false;
            }
            va.visibility.put(packageName, visibility);
            save();
            return true;
        }
    }

    public int getAccountVisibility(Account account, String packageName) {
        synchronized (accounts) {
            VirtualAccount va = find(callingUser(), account);
            Integer visibility = va == null ? null : va.visibility.get(packageName);
            return visibility == null ? AccountManager.VISIBILITY_UNDEFINED : visibility;
        }
    }

    public Map<String, Integer> getPackagesAndVisibilityForAccount(Account account) {
        synchronized (accounts) {
            VirtualAccount va = find(callingUser(), account);
            return va == null ? new HashMap<>() : new HashMap<>(va.visibility);
        }
    }

    public Map<Account, Integer> getAccountsAndVisibilityForPackage(String packageName, String accountType) {
        Map<Account, Integer> result = new HashMap<>();
        for (Account account : list(callingUser(), accountType)) {
            result.put(account, getAccountVisibility(account, packageName));
        }
        return result;
    }

    public void registerAccountListener(String[] accountTypes, String packageName) {
        synchronized (accountListeners) {
            Set<String> types = accountListeners.get(packageName);
            if (types == null) {
                types = new HashSet<>();
                accountListeners.put(packageName, types);
            }
            if (accountTypes != null) {
                for (String type : accountTypes) {
                    types.add(type);
                }
            }
        }
    }

    public void unregisterAccountListener(String[] accountTypes, String packageName) {
        synchronized (accountListeners) {
            Set<String> types = accountListeners.get(packageName);
            if (types == null) {
                return;
            }
            if (accountTypes != null) {
                for (String type : accountTypes) {
                    types.remove(type);
                }
            }
            if (accountTypes == null || types.isEmpty()) {
                accountListeners.remove(packageName);
            }
        }
    }

    /** The configured account types are the ones the virtual space shows as its own. */
    public boolean isMyVisibleAccountType(String accountType) {
        List<String> types = callback.getAccountTypes();
        return accountType != null && types != null && types.contains(accountType);
    }

    /** No guest authenticator is registered in the store. */
    public AuthenticatorDescription[] getAuthenticatorTypes(int userId) {
        return new AuthenticatorDescription[0];
    }

    public void getAccountsByFeatures(IAccountManagerResponse response, String type, String[] features, String opPackageName) {
        if (features != null && features.length > 0) {
            bindFailure(response);
            return;
        }
        Bundle result = new Bundle();
        result.putParcelableArray(AccountManager.KEY_ACCOUNTS, list(callingUser(), type));
        sendResult(response, result);
    }

    /** A token the store holds is handed out; fetching a new one needs the authenticator. */
    public void getAuthToken(IAccountManagerResponse response, Account account, String authTokenType, boolean notifyOnAuthFailure, boolean expectOnly, Bundle options) {
        String authToken = peekAuthToken(account, authTokenType);
        if (authToken == null) {
            bindFailure(response);
            return;
        }
        Bundle result = new Bundle();
        result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
        result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        sendResult(response, result);
    }

    public void hasFeatures(IAccountManagerResponse response, Account account, String[] features, String opPackageName) {
        bindFailure(response);
    }

    public void addAccount(IAccountManagerResponse response, String type, String authTokenType, String[] requiredFeatures, boolean expectOnly, Bundle options) {
        bindFailure(response);
    }

    public void addAccountAsUser(IAccountManagerResponse response, String type, String authTokenType, String[] requiredFeatures, boolean expectOnly, Bundle options, int userId) {
        bindFailure(response);
    }

    public void updateCredentials(IAccountManagerResponse response, Account account, String authTokenType, boolean expectOnly, Bundle options) {
        bindFailure(response);
    }

    public void editProperties(IAccountManagerResponse response, String type, boolean expectOnly) {
        bindFailure(response);
    }

    public void confirmCredentialsAsUser(IAccountManagerResponse response, Account account, Bundle options, boolean expectOnly, int userId) {
        bindFailure(response);
    }

    public void getAuthTokenLabel(IAccountManagerResponse response, String accountType, String authTokenType) {
        bindFailure(response);
    }

    public void startAddAccountSession(IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures, boolean expectOnly, Bundle options) {
        bindFailure(response);
    }

    public void startUpdateCredentialsSession(IAccountManagerResponse response, Account account, String authTokenType, boolean expectActivityLaunch, Bundle options) {
        bindFailure(response);
    }

    public void finishSessionAsUser(IAccountManagerResponse response, Bundle sessionBundle, boolean expectActivityLaunch, Bundle appInfo, int userId) {
        bindFailure(response);
    }

    public void isCredentialsUpdateSuggested(IAccountManagerResponse response, Account account, String statusToken) {
        bindFailure(response);
    }

    private static void bindFailure(IAccountManagerResponse response) {
        sendError(response, AccountManager.ERROR_CODE_REMOTE_EXCEPTION, "bind failure");
    }

    private static void sendError(IAccountManagerResponse response, int code, String message) {
        if (response == null) {
            return;
        }
        try {
            response.onError(code, message);
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
    }

    private static void sendResult(IAccountManagerResponse response, Bundle result) {
        if (response == null) {
            return;
        }
        try {
            response.onResult(result);
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
    }

    private void load() {
        if (!storeFile.exists()) {
            return;
        }
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(storeFile.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject o = array.getJSONObject(i);
                    VirtualAccount va = new VirtualAccount(o.getInt("userId"), new Account(o.getString("name"), o.getString("type")));
                    va.password = o.optString("password", null);
                    va.previousName = o.optString("previousName", null);
                    va.lastAuthenticatedTime = o.optLong("lastAuthenticatedTime");
                    readStrings(o.optJSONObject("userData"), va.userData);
                    readStrings(o.optJSONObject("authTokens"), va.authTokens);
                    JSONObject visibility = o.optJSONObject("visibility");
                    if (visibility != null) {
                        for (Iterator<String> keys = visibility.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            va.visibility.put(key, visibility.getInt(key));
                        }
                    }
                    accounts.add(va);
                } catch (Throwable e) {
                    AppLogger.error(e);
                }
            }
        } catch (Throwable e) {
            AppLogger.error(e);
        }
    }

    private static void readStrings(JSONObject o, Map<String, String> into) throws Exception {
        if (o == null) {
            return;
        }
        for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
            String key = keys.next();
            into.put(key, o.getString(key));
        }
    }

    private void save() {
        try {
            JSONArray array = new JSONArray();
            for (VirtualAccount va : accounts) {
                JSONObject o = new JSONObject();
                o.put("userId", va.userId);
                o.put("name", va.account.name);
                o.put("type", va.account.type);
                if (!TextUtils.isEmpty(va.password)) {
                    o.put("password", va.password);
                }
                if (va.previousName != null) {
                    o.put("previousName", va.previousName);
                }
                o.put("lastAuthenticatedTime", va.lastAuthenticatedTime);
                o.put("userData", new JSONObject(va.userData));
                o.put("authTokens", new JSONObject(va.authTokens));
                o.put("visibility", new JSONObject(va.visibility));
                array.put(o);
            }
            storeFile.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(storeFile)) {
                out.write(array.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable e) {
            AppLogger.error(e);
        }
    }
}
