package com.calvitia.sdk.server.virtualservice.accounts;

import android.accounts.Account;

/** Told by VirtualAccountManagerService when a user's accounts change or one is removed. */
public interface AccountObserver {
    void onAccountChanged(int userId);

    void onAccountRemoved(Account account, String type, int userId);
}
