package com.calvitia.sdk.server.virtualservice.accounts;

import android.accounts.Account;

import java.util.List;

/** How AccountManagerServiceBase reads the configured account types and reports its changes. */
public interface AccountChangeCallback {
    List<String> getAccountTypes();

    void notifyAccountsChanged(int userId);

    void notifyAccountRemoved(Account account, String type, int userId);
}
