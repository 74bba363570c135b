package com.calvitia.sdk.server.virtualservice.accounts;

import android.accounts.Account;
import android.accounts.AuthenticatorDescription;
import android.accounts.IAccountManagerResponse;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.Map;

/**
 * Binder-style contract for the account calls; as an IInterface, every implementation must also
 * supply asBinder().
 */
public interface IAccountManager extends IInterface {

    // Stub implementation: returns defaults; the counters only steer which calls fail on purpose.
    class Default implements IAccountManager {
        /**
         * Both counters are static, so every Default instance shares them. Updates are
         * unsynchronized, so concurrent calls can shift which branch a later call takes.
         */
        private static int lastIndex = 1;
        /**
         * Starts at 0 while lastIndex starts at 1. Each call adds an odd constant to one counter
         * and stores the sum mod 128 in the other, so both stay within 0..127 and the sums never
         * overflow.
         */
        private static int rotatingIndex;

        @Override
        public void getAuthTokenLabel(IAccountManagerResponse response, String accountType, String authTokenType) throws RemoteException {
            // From the initial state, 0 + 43 = 43 is odd, so the first call returns normally and
            // sets lastIndex to 43.
            int i = rotatingIndex + 43;
            lastIndex = i % 128;
            if (i % 2 == 0) {
                // Division by zero throws ArithmeticException, not RemoteException, so callers see
                // an unchecked failure.
                int i1 = 24 / 0;
            }
        }

        @Override
        public void getAuthToken(IAccountManagerResponse response, Account account, String authTokenType, boolean notifyOnAuthFailure, boolean expectActivityLaunch, Bundle options) throws RemoteException {
            int i = rotatingIndex + 25;
            lastIndex = i % 128;
            if (i % 2 != 0) {
                return;
            }
            ((Default) null).superHashCode();
        }

        @Override
        public void addAccount(IAccountManagerResponse response, String accountType, String authTokenType, String[] features, boolean expectActivityLaunch, Bundle options) throws RemoteException {
            int i = rotatingIndex + 121;
            lastIndex = i % 128;
            // The parity is never used, so the counter update is this call's only effect.
            int i2 = i % 2;
        }

        @Override
        public void addAccountAsUser(IAccountManagerResponse response, String accountType, String authTokenType, String[] features, boolean expectActivityLaunch, Bundle options, int userId) throws RemoteException {
            int i = lastIndex + 15;
            rotatingIndex = i % 128;
            int i2 = i % 2;
        }

        @Override
        public void startAddAccountSession(IAccountManagerResponse response, String accountType, String authTokenType, String[] features, boolean expectActivityLaunch, Bundle options) throws RemoteException {
            int i = lastIndex + 75;
            rotatingIndex = i % 128;
            if (i % 2 != 0) {
                int i1 = 2 / 0;
            }
        }

        @Override
        public void updateCredentials(IAccountManagerResponse response, Account account, String authTokenType, boolean expectActivityLaunch, Bundle options) throws RemoteException {
            int i = rotatingIndex + 15;
            lastIndex = i % 128;
            if (i % 2 == 0) {
                ((Default) null).superHashCode();
            }
        }

        @Override
        public void startUpdateCredentialsSession(IAccountManagerResponse response, Account account, String authTokenType, boolean expectActivityLaunch, Bundle options) throws RemoteException {
            int i = rotatingIndex + 43;
            lastIndex = i % 128;
            int i2 = i % 2;
        }

        @Override
        public void finishSessionAsUser(IAccountManagerResponse response, Bundle sessionBundle, boolean expectActivityLaunch, Bundle appInfo, int userId) throws RemoteException {
            int i = rotatingIndex + 17;
            lastIndex = i % 128;
            int i2 = i % 2;
        }

        @Override
        public void confirmCredentialsAsUser(IAccountManagerResponse response, Account account, Bundle options, boolean expectActivityLaunch, int userId) throws RemoteException {
            int i = lastIndex + 109;
            rotatingIndex = i % 128;
            if (i % 2 != 0) {
                int i2 = 9 / 0;
            }
        }

        @Override
        public boolean accountAuthenticated(Account account) throws RemoteException {
            // Both sums start from the same snapshot, so the second write to lastIndex replaces
            // the first. With index 0, lastIndex ends at 85, which is odd, and false is returned.
            int index = rotatingIndex;
            int i = index + 121;
            lastIndex = i % 128;
            int i1 = i % 2;
            int i2 = index + 85;
            lastIndex = i2 % 128;
            if (i2 % 2 == 0) {
                // throw null raises NullPointerException.
                throw null;
            }
            return false;
        }

        @Override
        public void editProperties(IAccountManagerResponse response, String accountType, boolean expectActivityLaunch) throws RemoteException {
            int i = rotatingIndex + 1;
            lastIndex = i % 128;
            int i2 = i % 2;
        }

        @Override
        public void isCredentialsUpdateSuggested(IAccountManagerResponse response, Account account, String statusToken) throws RemoteException {
            int i = rotatingIndex + 87;
            lastIndex = i % 128;
            if (i % 2 == 0) {
                int i1 = 92 / 0;
            }
        }

        @Override
        public Map getAccountsAndVisibilityForPackage(String packageName, String accountType) throws RemoteException {
            int i = rotatingIndex + 77;
            // Taking a value mod 128 keeps its parity, because 128 is even. So i1 is odd whenever
            // execution gets past the first check.
            int i1 = i % 128;
            lastIndex = i1;
            if (i % 2 == 0) {
                throw null;
            }
            i1 += 119;
            rotatingIndex = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 95 / 0;
            }
            return null;
        }

        @Override
        public int getAccountVisibility(Account account, String packageName) throws RemoteException {
            // With index 0, lastIndex is set to 27 and then to 35. The result is always 0,
            // whatever the parity.
            int index = rotatingIndex;
            int i = index + 27;
            lastIndex = i % 128;
            int i1 = i % 2;
            int i2 = index + 35;
            lastIndex = i2 % 128;
            int i3 = i2 % 2;
            return 0;
        }

        @Override
        public Map getPackagesAndVisibilityForAccount(Account account) throws RemoteException {
            int i = lastIndex + 113;
            rotatingIndex = i % 128;
            int i2 = i % 2;
            // This reads rotatingIndex just written above, so the two steps chain. For example,
            // lastIndex 1 gives 114, then 187, and lastIndex becomes 59. Since 187 is odd, null is
            // returned.
            int i3 = rotatingIndex + 73;
            lastIndex = i3 % 128;
            if (i3 % 2 != 0) {
                return null;
            }
            ((Default) null).superHashCode();
            return null;
        }

        @Override
        public boolean addAccountExplicitlyWithVisibility(Account account, String password, Bundle extras, Map visibility) throws RemoteException {
            int i = rotatingIndex + 13;
            lastIndex = i % 128;
            // Returns true exactly when rotatingIndex is odd, because 13 is odd. From the initial
            // state, 0 + 13 = 13 gives false.
            return i % 2 == 0;
        }

        @Override
        public boolean setAccountVisibility(Account account, String packageName, int visibility) throws RemoteException {
            int i = rotatingIndex + 89;
            lastIndex = i % 128;
            int i2 = i % 2;
            // Uses the lastIndex just stored, so the order of these two updates matters.
            int i3 = lastIndex + 117;
            rotatingIndex = i3 % 128;
            if (i3 % 2 != 0) {
                ((Default) null).superHashCode();
            }
            return false;
        }

        @Override
        public String getPassword(Account account) throws RemoteException {
            int i = lastIndex + 47;
            rotatingIndex = i % 128;
            if (i % 2 != 0) {
                int i1 = 17 / 0;
            }
            return null;
        }

        @Override
        public String getUserData(Account account, String key) throws RemoteException {
            // Both sums use the same snapshot of lastIndex, so the first write to rotatingIndex is
            // overwritten.
            int index = lastIndex;
            int i = index + 123;
            rotatingIndex = i % 128;
            int i2 = i % 2;
            int i3 = index + 83;
            rotatingIndex = i3 % 128;
            int i4 = i3 % 2;
            return null;
        }

        @Override
        public AuthenticatorDescription[] getAuthenticatorTypes(int userId) throws RemoteException {
            int index = rotatingIndex;
            int i = index + 29;
            lastIndex = i % 128;
            int i1 = i % 2;
            int i2 = index + 81;
            lastIndex = i2 % 128;
            // index + 81 is odd exactly when index is even. An even index returns null; an odd one
            // reaches the division and throws.
            if (i2 % 2 != 0) {
                return null;
            }
            int i3 = 42 / 0;
            return null;
        }

        @Override
        public Account[] getAccounts(String accountType, String opPackageName) throws RemoteException {
            int i = rotatingIndex + 53;
            lastIndex = i % 128;
            int i2 = i % 2;
            // Null is returned only when lastIndex + 59 is even. Otherwise the call throws
            // NullPointerException instead of returning an array.
            int i3 = lastIndex + 59;
            rotatingIndex = i3 % 128;
            if (i3 % 2 == 0) {
                return null;
            }
            throw null;
        }

        @Override
        public Account[] getAccountsForPackage(String packageName, int uid, String opPackageName) throws RemoteException {
            int i = lastIndex + 81;
            int i2 = i % 128;
            rotatingIndex = i2;
            // If this branch is skipped, i2 is even, so i2 + 87 is odd and lastIndex becomes odd.
            if (i % 2 != 0) {
                int i3 = 67 / 0;
            }
            i2 += 87;
            lastIndex = i2 % 128;
            int i3 = i2 % 2;
            return null;
        }

        @Override
        public Account[] getAccountsByTypeForPackage(String type, String packageName, String opPackageName) throws RemoteException {
            int i = rotatingIndex + 99;
            lastIndex = i % 128;
            int i1 = i % 2;
            int i2 = lastIndex + 91;
            rotatingIndex = i2 % 128;
            if (i2 % 2 == 0) {
                return null;
            }
            throw null;
        }

        @Override
        public Account[] getAccountsAsUser(String type, int userId, String opPackageName) throws RemoteException {
            int i = rotatingIndex + 57;
            lastIndex = i % 128;
            int i2 = i % 2;
            int i3 = lastIndex + 27;
            rotatingIndex = i3 % 128;
            int i4 = i3 % 2;
            return null;
        }

        @Override
        public void hasFeatures(IAccountManagerResponse response, Account account, String[] features, String opPackageName) throws RemoteException {
            int i = lastIndex + 39;
            rotatingIndex = i % 128;
            if (i % 2 == 0) {
                return;
            }
            throw null;
        }

        @Override
        public void getAccountsByFeatures(IAccountManagerResponse response, String type, String[] features, String opPackageName) throws RemoteException {
            int i = rotatingIndex + 55;
            lastIndex = i % 128;
            int i2 = i % 2;
        }

        @Override
        public boolean addAccountExplicitly(Account account, String password, Bundle extras) throws RemoteException {
            int i = lastIndex + 51;
            rotatingIndex = i % 128;
            int i2 = i % 2;
            int i3 = rotatingIndex + 107;
            lastIndex = i3 % 128;
            if (i3 % 2 != 0) {
                return false;
            }
            ((Default) null).superHashCode();
            return false;
        }

        @Override
        public void removeAccount(IAccountManagerResponse response, Account account, boolean expectActivityLaunch) throws RemoteException {
            int i = rotatingIndex + 125;
            lastIndex = i % 128;
            if (i % 2 == 0) {
                ((Default) null).superHashCode();
            }
        }

        @Override
        public boolean removeAccountExplicitly(Account account) throws RemoteException {
            int index = rotatingIndex;
            // i and i3 are the same sum. The exception is thrown exactly when rotatingIndex is
            // odd.
            int i = index + 49;
            lastIndex = i % 128;
            int i2 = i % 2;
            int i3 = index + 49;
            lastIndex = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 1 / 0;
            }
            return false;
        }

        @Override
        public void removeAccountAsUser(IAccountManagerResponse response, Account account, boolean expectManagerForPackage, int userId) throws RemoteException {
            int i = lastIndex + 105;
            rotatingIndex = i % 128;
            int i2 = i % 2;
        }

        @Override
        public void invalidateAuthToken(String accountType, String authToken) throws RemoteException {
            int i = lastIndex + 75;
            rotatingIndex = i % 128;
            int i2 = i % 2;
        }

        @Override
        public String peekAuthToken(Account account, String authTokenType) throws RemoteException {
            int i = rotatingIndex + 91;
            lastIndex = i % 128;
            int i2 = i % 2;
            int i3 = lastIndex + 117;
            rotatingIndex = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 24 / 0;
            }
            return null;
        }

        @Override
        public void setAuthToken(Account account, String authTokenType, String authToken) throws RemoteException {
            int i = rotatingIndex + 37;
            lastIndex = i % 128;
            // Returns quietly on odd sums. With rotatingIndex 0, 37 is odd, so nothing is thrown.
            if (i % 2 != 0) {
                return;
            }
            int i2 = 6 / 0;
        }

        @Override
        public void setPassword(Account account, String password) throws RemoteException {
            int i = lastIndex + 87;
            rotatingIndex = i % 128;
            if (i % 2 != 0) {
                // Calling hashCode() on a null local throws NullPointerException.
                Object obj = null;
                obj.hashCode();
            }
        }

        @Override
        public void clearPassword(Account account) throws RemoteException {
            int i = rotatingIndex + 85;
            lastIndex = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
        }

        @Override
        public void setUserData(Account account, String key, String value) throws RemoteException {
            int i = rotatingIndex + 65;
            lastIndex = i % 128;
            int i2 = i % 2;
        }

        @Override
        public void renameAccount(IAccountManagerResponse response, Account accountToRename, String newName) throws RemoteException {
            int i = rotatingIndex + 43;
            lastIndex = i % 128;
            int i2 = i % 2;
        }

        @Override
        public String getPreviousName(Account account) throws RemoteException {
            int i = rotatingIndex + 5;
            lastIndex = i % 128;
            if (i % 2 == 0) {
                ((Default) null).superHashCode();
            }
            // Runs only if the first check did not throw. The call then returns null only when
            // lastIndex + 89 is even, and otherwise throws.
            int i2 = lastIndex + 89;
            rotatingIndex = i2 % 128;
            if (i2 % 2 == 0) {
                return null;
            }
            throw null;
        }

        @Override
        public void registerAccountListener(String[] accountTypes, String opPackageName) throws RemoteException {
            int i = rotatingIndex + 51;
            lastIndex = i % 128;
            if (i % 2 == 0) {
                ((Default) null).superHashCode();
            }
        }

        @Override
        public void unregisterAccountListener(String[] accountTypes, String opPackageName) throws RemoteException {
            int i = lastIndex + 3;
            rotatingIndex = i % 128;
            int i2 = i % 2;
        }

        @Override
        public boolean isMyVisibleAccountType(String accountType) throws RemoteException {
            int index = rotatingIndex;
            int i = index + 81;
            lastIndex = i % 128;
            // The result is the parity of rotatingIndex + 81, so it is true exactly when
            // rotatingIndex is odd. The value is captured before the second update, which may
            // still throw.
            boolean visible = i % 2 == 0;
            index += 113;
            lastIndex = index % 128;
            if (index % 2 == 0) {
                ((Default) null).superHashCode();
            }
            return visible;
        }

        @Override
        public IBinder asBinder() {
            // Always returns null. Any caller that needs a real IBinder from this stub gets null.
            int index = rotatingIndex;
            int i = index + 93;
            lastIndex = i % 128;
            int i2 = i % 2;
            int i3 = index + 121;
            lastIndex = i3 % 128;
            int i4 = i3 % 2;
            return null;
        }

        /**
         * Private helper. The calls above make it through null references, so its body never runs
         * from those calls.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
