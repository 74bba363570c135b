package com.calvitia.sdk.server.virtualservice.accounts;

import android.accounts.Account;

import java.util.HashMap;
import java.util.Map;

/** One account of one virtual user as AccountManagerServiceBase keeps it. */
public class VirtualAccount {
    public int userId;
    public Account account;
    public String password;
    public String previousName;
    public long lastAuthenticatedTime;
    public final Map<String, String> userData = new HashMap<>();
    public final Map<String, String> authTokens = new HashMap<>();
    public final Map<String, Integer> visibility = new HashMap<>();

    public VirtualAccount(int userId, Account account) {
        this.userId = userId;
        this.account = account;
    }

    @Override
    public String toString() {
        return "VirtualAccount{userId=" + userId + ", account=" + account + "}";
    }
}
