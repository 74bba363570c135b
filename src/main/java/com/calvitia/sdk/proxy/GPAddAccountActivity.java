/*
 * Drives an add-account round trip for the "com.google" type through the virtual account service,
 * then reports the resulting account to whoever started this activity. onCreate calls
 * startAddAccount, which forwards the intent's options to VirtualAccountManagerService.addAccount
 * with this activity as the callback. run receives the authenticator's answer. When that answer
 * holds an intent, run saves the current account list in existingAccounts and launches the intent
 * with request code 2. onActivityResult then takes the account from the returned extras, or else
 * from a diff against the saved list, and finishes with that account or with a cancel.
 */
package com.calvitia.sdk.proxy;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.R;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.app.Ref_Activity;
import com.calvitia.sdk.server.virtualservice.accounts.VirtualAccountManagerService;
import com.calvitia.sdk.server.virtualservice.am.VirtualActivityManagerService;
import com.calvitia.sdk.u406u4c0u4cf.VoiceInteractor;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class GPAddAccountActivity extends Activity implements AccountManagerCallback<Bundle> {

    public static final int REQUEST_ADD_ACCOUNT = 2;
    /**
     * encodedShorts, encodedBytes, decodeSeed, indexBase and charBias are read only by
     * decodeString; the byte table is used while encodedBytes is non-null, otherwise the short
     * table.
     */
    public static short[] encodedShorts;
    private final String googleAccountType;
    public static byte[] encodedBytes;
    /**
     * Snapshot of the accounts taken in run just before the authenticator intent is launched;
     * onActivityResult treats any account missing from it as the newly added one.
     */
    private Parcelable[] existingAccounts;
    public static int decodeSeed;
    public static int indexBase;
    public static int charBias;
    public static final String USER_ID_EXTRA = "_calvitia_user_id_";
    /**
     * Filled in startAddAccount from the extra named like USER_ID_EXTRA, defaulting to 0.
     */
    private int userId;

    public GPAddAccountActivity() {
        this.googleAccountType = "com.google";
        this.existingAccounts = null;
        this.userId = 0;
    }

    /**
     * Result -1 is Activity.RESULT_OK, and the two keys match the ones onActivityResult reads from
     * the authenticator's reply.
     */
    private void returnAccountResult(final String authAccount, final String accountType) {
        final Bundle bundle = new Bundle();
        bundle.putString("authAccount", authAccount);
        bundle.putString("accountType", accountType);
        this.setResult(-1, new Intent().putExtras(bundle));
        this.finish();
    }

    protected void startAddAccount(final String s) {
        final Intent intent = this.getIntent();
        // When the caller sent no addAccountOptions bundle, a new one is built holding only
        // callerUid, callerPid and androidPackageName, each copied from the top-level extras only
        // if present.
        Bundle bundleExtra = intent.getBundleExtra("addAccountOptions");
        if (bundleExtra == null) {
            bundleExtra = new Bundle();
            final Bundle extras = intent.getExtras();
            if (extras != null) {
                if (extras.containsKey("callerUid")) {
                    bundleExtra.putInt("callerUid", extras.getInt("callerUid"));
                }
                if (extras.containsKey("callerPid")) {
                    bundleExtra.putInt("callerPid", extras.getInt("callerPid"));
                }
                if (extras.containsKey("androidPackageName")) {
                    bundleExtra.putString("androidPackageName", extras.getString("androidPackageName"));
                }
            }
        }
        final String[] stringArrayExtra = this.getIntent().getStringArrayExtra("addAccountRequiredFeatures");
        final String stringExtra = this.getIntent().getStringExtra("authTokenType");
        this.userId = this.getIntent().getIntExtra("_calvitia_user_id_", 0);
        // Passing this as the AccountManagerCallback makes run() the receiver of the outcome.
        VirtualAccountManagerService.getDefault().addAccount(s, stringExtra, stringArrayExtra, bundleExtra, null, this, null);
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        // Zero animations on entry, matching finish(), which suppresses the exit animation the
        // same way.
        this.overridePendingTransition(0, 0);
        this.getWindow().getDecorView();
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_google_add_account);
        this.startAddAccount(this.googleAccountType);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Result 0 (RESULT_CANCELED) goes straight to the cancel path; so does any result other
        // than -1 for request code 2.
        if (resultCode != 0) {
            if (resultCode == -1 && requestCode == REQUEST_ADD_ACCOUNT) {
                String authAccount = null;
                String accountType = null;
                if (intent != null) {
                    authAccount = intent.getStringExtra("authAccount");
                    accountType = intent.getStringExtra("accountType");
                }
                // The reply lacked a name or a type, so the account is found by comparing the
                // current list with the snapshot from run.
                if (authAccount == null || accountType == null) {
                    // Pick the first account that was not present before the add-account flow started
                    final Object[] decoded = new Object[1];
                    decodeString((short) (ViewConfiguration.getEdgeSlop() >> 16),
                            (byte) (32 - (byte) KeyEvent.getModifierMetaStateMask()),
                            936134909 - Color.red(0),
                            -12 - ExpandableListView.getPackedPositionChild(0L),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 1465153849,
                            decoded);
                    // The second argument is the string decodeString writes into decoded[0],
                    // interned before use.
                    final Account[] accounts = VirtualAccountManagerService.getDefault()
                            .getAccounts(accountType, ((String) decoded[0]).intern());
                    final Set<Account> knownAccounts = new HashSet<>();
                    for (final Parcelable parcelable : this.existingAccounts) {
                        knownAccounts.add((Account) parcelable);
                    }
                    // The first account in the returned order that is not in the snapshot wins; if
                    // every account was already known, both values stay as they were.
                    for (final Account account : accounts) {
                        if (!knownAccounts.contains(account)) {
                            authAccount = account.name;
                            accountType = account.type;
                            break;
                        }
                    }
                }
                // Succeeds when at least one of the two is known, so the returned bundle may carry
                // a null name or type.
                if (authAccount != null || accountType != null) {
                    this.returnAccountResult(authAccount, accountType);
                    return;
                }
            }
        }
        this.setResult(0);
        this.finish();
    }

    @Override
    public void run(final AccountManagerFuture<Bundle> accountManagerFuture) {
        try {
            // getResult is where OperationCanceledException, IOException and
            // AuthenticatorException surface.
            final Bundle result = accountManagerFuture.getResult();
            final Intent intent = (Intent) result.getParcelable("intent");
            final String string = result.getString("accountType");
            // An intent in the result means the authenticator needs its own screen before an
            // account exists.
            if (intent != null) {
                final Object[] decoded = new Object[1];
                final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                decodeString((short) (TextUtils.indexOf("", '0', 0, 0) + 1),
                        (byte) (33 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 936134909,
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 11,
                        1465153849 - (android.os.Process.myPid() >> 22),
                        decoded);
                // The snapshot must be taken before the screen starts, or onActivityResult would
                // have nothing to diff against.
                this.existingAccounts = VirtualAccountManagerService.getDefault().getAccounts(string, ((String) decoded[0]).intern());
                // Clear FLAG_ACTIVITY_NEW_TASK
                intent.setFlags(intent.getFlags() & 0xEFFFFFFF);
                // Started through the virtual activity manager with this activity's token from
                // Ref_Activity.mToken, so the reply arrives in onActivityResult under request code
                // 2.
                VirtualActivityManagerService.getDefault().startActivityForResult(intent, REQUEST_ADD_ACCOUNT, Ref_Activity.mToken.get(this));
                return;
            }
        }
        catch (OperationCanceledException ex) {
            // A cancelled request ends as RESULT_CANCELED with no data.
            this.setResult(0);
            this.finish();
            return;
        }
        catch (IOException | AuthenticatorException e) {
            AppLogger.warn(e);
        }
        // Reached when the result had no intent or after an IO or authenticator failure; the
        // caller then receives errorMessage under result -1, not a cancel.
        final Bundle bundle = new Bundle();
        bundle.putString("errorMessage", "failed communicating with server");
        this.setResult(-1, new Intent().putExtras(bundle));
        this.finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the closing transition is also suppressed.
        this.overridePendingTransition(0, 0);
    }

    static {
        GPAddAccountActivity.encodedBytes = new byte[0];
        GPAddAccountActivity.decodeSeed = 33;
        GPAddAccountActivity.indexBase = -936134909;
        GPAddAccountActivity.charBias = -1465153750;
        GPAddAccountActivity.encodedShorts = null;
    }

    // Decodes an obfuscated string from the encoded tables into out[0]
    private static void decodeString(final short key, final byte mask, final int offset, final int lengthBias, final int firstChar, final Object[] out) {
        final String decoded;
        // index, current, previous and count live in VoiceInteractor as shared static fields, so
        // the whole decode holds VoiceInteractor.lock.
        synchronized (VoiceInteractor.lock) {
            final StringBuilder sb = new StringBuilder();
            // Length is lengthBias plus decodeSeed; the sentinel -1 means the length is instead
            // read from the table at indexBase + offset, plus decodeSeed.
            int length = lengthBias + GPAddAccountActivity.decodeSeed;
            final boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (GPAddAccountActivity.encodedBytes != null) {
                    length = (byte) (GPAddAccountActivity.encodedBytes[GPAddAccountActivity.indexBase + offset] + GPAddAccountActivity.decodeSeed);
                }
                else {
                    length = (short) (GPAddAccountActivity.encodedShorts[GPAddAccountActivity.indexBase + offset] + GPAddAccountActivity.decodeSeed);
                }
            }
            // A length of zero or less leaves the builder empty, so out[0] becomes an empty
            // string.
            if (length > 0) {
                // Example: with length 3 and no table length, index starts at offset + 1 +
                // indexBase and the loop reads that entry and the one below it; with a table
                // length, the extra 1 keeps the read from reaching the length entry itself.
                VoiceInteractor.index = offset + length - 2 + GPAddAccountActivity.indexBase + (lengthFromTable ? 1 : 0);
                // The first character comes from firstChar plus charBias, not from the table, so
                // count starts at 1.
                VoiceInteractor.current = (char) (firstChar + GPAddAccountActivity.charBias);
                sb.append(VoiceInteractor.current);
                VoiceInteractor.previous = VoiceInteractor.current;
                VoiceInteractor.count = 1;
                while (VoiceInteractor.count < length) {
                    if (GPAddAccountActivity.encodedBytes != null) {
                        final byte value = GPAddAccountActivity.encodedBytes[VoiceInteractor.index--];
                        // Each further character is the previous one plus (entry + key) XOR mask,
                        // truncated to a char, while index walks down the table.
                        VoiceInteractor.current = (char) (VoiceInteractor.previous + ((byte) (value + key) ^ mask));
                    }
                    else {
                        final short value = GPAddAccountActivity.encodedShorts[VoiceInteractor.index--];
                        VoiceInteractor.current = (char) (VoiceInteractor.previous + ((short) (value + key) ^ mask));
                    }
                    sb.append(VoiceInteractor.current);
                    VoiceInteractor.previous = VoiceInteractor.current;
                    ++VoiceInteractor.count;
                }
            }
            decoded = sb.toString();
        }
        // The result is written to out after the lock is released, since only the local string is
        // needed here.
        out[0] = decoded;
    }
}
