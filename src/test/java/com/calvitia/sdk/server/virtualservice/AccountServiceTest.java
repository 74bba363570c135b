package com.calvitia.sdk.server.virtualservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;

import com.calvitia.sdk.server.virtualservice.accounts.AccountChangeCallback;
import com.calvitia.sdk.server.virtualservice.accounts.AccountManagerServiceBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The account store behind the account service. (The service itself reports each change through
 * the activity manager, which cannot be built while its hidden strings are blank.)
 */
@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {

    @Test
    public void accountAddedForAGuestUserIsKeptListedAndRemoved() {
        List<String> events = new ArrayList<>();
        AccountChangeCallback callback = new AccountChangeCallback() {
            @Override
            public List<String> getAccountTypes() {
                return List.of("com.guest.account");
            }

            @Override
            public void notifyAccountsChanged(int userId) {
                events.add("changed " + userId);
            }

            @Override
            public void notifyAccountRemoved(Account account, String type, int userId) {
                events.add("removed " + account.name);
            }
        };
        Account account = new Account("player@guest.example", "com.guest.account");
        AccountManagerServiceBase store = new AccountManagerServiceBase(callback);
        assertTrue(store.addAccountExplicitly(account, "secret", null));
        assertFalse(store.addAccountExplicitly(account, "other", null));
        store.setAuthToken(account, "full", "token-1");

        AccountManagerServiceBase reopened = new AccountManagerServiceBase(callback);
        assertArrayEquals(new Account[]{account}, reopened.getAccountsAsUser("com.guest.account", 0, "com.guest.app"));
        assertEquals(0, reopened.getAccountsAsUser("com.guest.account", 1, "com.guest.app").length);
        assertEquals("secret", reopened.getPassword(account));
        assertEquals("token-1", reopened.peekAuthToken(account, "full"));

        assertTrue(reopened.removeAccountExplicitly(account));
        assertEquals(0, new AccountManagerServiceBase(callback).getAccounts(null, "com.guest.app").length);
        assertEquals(List.of("changed 0", "removed player@guest.example", "changed 0"), events);
    }
}
