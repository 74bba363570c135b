/*
 * Redirects sync and content-observer calls, which arrive here as reflective invocations, to the
 * AccessibilityNodeProvider singleton when they concern an account type or content authority this
 * layer handles, and passes the rest to the real target. Account-based handlers check argument
 * count and runtime types first. They then ask the accounts Application singleton whether it has
 * the account's type, and only on a match call the corresponding provider method; everything else
 * falls through to the inherited ReplaceArgsHandler.invoke. Observer registration and notification
 * are routed by URI instead: hasEnabledProvider asks VirtualPackageManager whether the authority
 * resolves to an enabled provider. The shared observers list records observers registered through
 * the provider path, so the unregister handler can tell which side owns each observer.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.accounts.Account;
import android.content.ISyncStatusObserver;
import android.content.SyncInfo;
import android.content.SyncRequest;
import android.content.pm.ProviderInfo;
import android.database.IContentObserver;
import android.os.Build;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.reflect.RefHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.calvitia.sdk.handler.ReplaceArgsHandler;
import com.calvitia.sdk.manager.VirtualPackageManager;

public class ContentService_MethodHooks {
    private static int stateCounter = 1;
    /**
     * Holds only observers that TaskStackBuilder registered through the provider path; ClipData
     * removes one entry per unregister and uses that removal to decide whether the provider or the
     * real target gets the unregister call. An observer added twice is stored twice and needs two
     * removals. The synchronized wrapper keeps concurrent add and remove calls from corrupting the
     * list.
     */
    static List<IContentObserver> observers = Collections.synchronizedList(new ArrayList<IContentObserver>());
    private static int stateIndex;

    static {
        int step = stateCounter + 125;
        stateIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * Reports whether the URI's authority belongs to an enabled provider, delegating the lookup to
     * isAuthorityEnabled. The notify and register handlers treat true as "handle through
     * AccessibilityNodeProvider" and false as "invoke the real target".
     */
    static boolean hasEnabledProvider(android.net.Uri uri) {
        int step = ContentService_MethodHooks.stateIndex + 109;
        stateCounter = step % 128;
        int parity = step % 2 == 0 ? 0 : 1;
        boolean enabled = isAuthorityEnabled(uri);
        if (parity == 0) {
            try {
                int trap = 23 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return enabled;
    }

    /**
     * Looks up the URI's authority with resolveContentProvider3 and flags 0, and starts from false
     * so that any failed lookup answers no. The authority string is passed on exactly as
     * getAuthority returns it, including null for a URI without one.
     */
    private static boolean isAuthorityEnabled(android.net.Uri uri) {
        VirtualPackageManager view = VirtualPackageManager.getInstance();
        String authority = uri.getAuthority();
        boolean enabled = false;
        ProviderInfo info = view.resolveContentProvider3(authority, 0);
        // The null test runs before info.enabled is read, so an unresolved authority and a
        // resolved but disabled provider both leave the result false; only a non-null, enabled
        // ProviderInfo sets it to true.
        if ((info != null ? 1 : 0) == 1 && info.enabled) {
            int step = stateIndex + 91;
            int slot = stateCounter = step % 128;
            int parity = step % 2;
            int hop = slot + 33;
            stateIndex = hop % 128;
            int hopParity = hop % 2;
            enabled = true;
        }
        return enabled;
    }

    /**
     * Handles a call whose first four arguments are Account, String, Bundle and Long. For an
     * account type known to the accounts Application singleton, these values go to
     * addPeriodicSync2 and the real target is not called.
     */
    public static class TaskDescription extends ReplaceArgsHandler {
        private static int lastSlot;
        private static int nextSlot = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            int slot = nextSlot;
            int step = slot + 111;
            lastSlot = step % 128;
            int parity = step % 2;
            if (args != null) {
                slot += 43;
                int hop = slot % 128;
                lastSlot = hop;
                int hopParity = slot % 2;
                // Requires more than three arguments, an Account first and a String second, before
                // anything is cast. A shorter array or a different first type, such as a null
                // account, skips straight to super.invoke.
                if (args.length > 3 && args[0] instanceof Account && (args[1] instanceof String ? 6 : 69) == 6) {
                    hop += 119;
                    nextSlot = hop % 128;
                    int skipParity = hop % 2;
                    // The Application singleton is written with its full package name because the
                    // nested handler class named Application in this file shadows the simple name.
                    // The Bundle and Long checks here must pass before the account type is looked
                    // up.
                    if (args[2] instanceof android.os.Bundle && (args[3] instanceof Long ? 0 : 1) == 0
                            && com.calvitia.sdk.client.virtualservice.accounts.Application.getInstance()
                            .hasAccountType(((Account) args[0]).type)) {
                        // The Long is unboxed to a primitive for addPeriodicSync2, which is safe
                        // because of the instanceof check above. Returning null ends the call
                        // here, so the real target never sees a periodic-sync request for a
                        // handled account.
                        AccessibilityNodeProvider.getInstance()
                                .addPeriodicSync2((Account) args[0], (String) args[1], (android.os.Bundle) args[2],
                                        ((Long) args[3]).longValue());
                        return null;
                    }
                }
            }
            // Any call that failed one of the checks reaches here with its argument array
            // untouched and is handled by the inherited invoke; its result is returned as is.
            Object result = super.invoke(target, method, args);
            int jump = lastSlot + 17;
            nextSlot = jump % 128;
            int jumpParity = jump % 2;
            return result;
        }
    }

    /**
     * Handles (Account, String, Bundle) calls with at least three arguments by passing them to
     * removePeriodicSync2 when the account type is known. Both arms of the parity test perform the
     * same Account check, so the counter does not change which calls are taken over.
     */
    public static class PictureInPictureParams extends ReplaceArgsHandler {
        private static int lastSlot;
        private static int nextSlot = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            if (args != null && args.length > 2) {
                int step = lastSlot + 95;
                nextSlot = step % 128;
                if ((step % 2 == 0 ? (args[0] instanceof Account ? 1 : 0) != 0
                        : (args[0] instanceof Account ? 1 : 0) != 0)
                        && args[1] instanceof String && args[2] instanceof android.os.Bundle
                        && com.calvitia.sdk.client.virtualservice.accounts.Application.getInstance()
                        .hasAccountType(((Account) args[0]).type)) {
                    // After the provider call, null is returned without consulting the real
                    // target; an unknown account type or a missing Bundle falls through instead.
                    AccessibilityNodeProvider.getInstance()
                            .removePeriodicSync2((Account) args[0], (String) args[1], (android.os.Bundle) args[2]);
                    int hop = nextSlot + 119;
                    lastSlot = hop % 128;
                    int hopParity = hop % 2;
                    return null;
                }
            }
            return super.invoke(target, method, args);
        }
    }

    /**
     * Needs at least two arguments with an Account first. When the guard below passes, the result
     * of getIsSyncableAsUser2 for that account and the second argument as authority is returned in
     * place of the real target's answer.
     */
    public static class StateListAnimator extends ReplaceArgsHandler {
        private static int lastSlot;
        private static int nextSlot = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            if (args != null) {
                int slot = nextSlot;
                int step = slot + 55;
                lastSlot = step % 128;
                int parity = step % 2;
                if (args.length > 1 && (args[0] instanceof Account ? 0 : 1) == 0) {
                    slot += 55;
                    lastSlot = slot % 128;
                    if ((slot % 2 != 0 ? args[0] instanceof String : (args[1] instanceof String ? 53 : 32) != 32)
                            && com.calvitia.sdk.client.virtualservice.accounts.Application.getInstance()
                            .hasAccountType(((Account) args[0]).type)) {
                        int hop = lastSlot + 59;
                        nextSlot = hop % 128;
                        int hopParity = hop % 2;
                        // The provider's value is returned directly, so for a handled account the
                        // real target's syncable state is never read.
                        return AccessibilityNodeProvider.getInstance()
                                .getIsSyncableAsUser2((Account) args[0], (String) args[1]);
                    }
                }
            }
            return super.invoke(target, method, args);
        }
    }

    /**
     * Handles (Account, String, Integer) calls with more than two arguments by forwarding them to
     * setIsSyncable2. A null args array is tested first, so args.length is read only after that
     * test.
     */
    public static class BroadcastReceiver extends ReplaceArgsHandler {
        private static int lastSlot;
        private static int nextSlot = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            if ((args != null ? 7 : 10) != 10) {
                int length = args.length;
                int fallback = 75;
                if ((length > 2 ? 75 : 55) == 75 && args[0] instanceof Account) {
                    int slot = lastSlot;
                    int step = slot + 121;
                    nextSlot = step % 128;
                    int parity = step % 2;
                    if ((args[1] instanceof String ? 1 : 0) != 0 && (args[2] instanceof Integer ? 76 : fallback) == 76) {
                        int hop = slot + 57;
                        nextSlot = hop % 128;
                        int hopParity = hop % 2;
                        // The 95/57 ternary inverts hasAccountType: a known type yields 57, which
                        // passes the test, and an unknown type yields 95, which drops through to
                        // super.invoke.
                        if ((!com.calvitia.sdk.client.virtualservice.accounts.Application.getInstance()
                                .hasAccountType(((Account) args[0]).type) ? 95 : 57) != 95) {
                            // The Integer is unboxed to an int for setIsSyncable2. For example,
                            // arguments (account, authority, 1) with a known type become
                            // setIsSyncable2(account, authority, 1), and null is returned.
                            AccessibilityNodeProvider.getInstance()
                                    .setIsSyncable2((Account) args[0], (String) args[1], ((Integer) args[2]).intValue());
                            return null;
                        }
                    }
                }
            }
            Object result = super.invoke(target, method, args);
            int jump = lastSlot + 9;
            nextSlot = jump % 128;
            int jumpParity = jump % 2;
            return result;
        }
    }

    /**
     * Needs at least two arguments with an Account first and a String second. For a known account
     * type, isSyncActive2 answers in place of the real target.
     */
    public static class PendingIntent extends ReplaceArgsHandler {
        private static int lastSlot;
        private static int nextSlot = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            if ((args != null ? 46 : 7) == 46 && (args.length > 1 ? 66 : 40) == 66
                    && (args[0] instanceof Account ? 47 : 62) == 47) {
                int step = lastSlot + 5;
                nextSlot = step % 128;
                if ((step % 2 == 0 ? (args[1] instanceof String ? 63 : 1) == 63 : args[1] instanceof String)
                        && com.calvitia.sdk.client.virtualservice.accounts.Application.getInstance()
                        .hasAccountType(((Account) args[0]).type)) {
                    int hop = lastSlot + 115;
                    nextSlot = hop % 128;
                    AccessibilityNodeProvider provider;
                    Account account;
                    Object authorityArg;
                    if (hop % 2 == 0) {
                        provider = AccessibilityNodeProvider.getInstance();
                        account = (Account) args[1];
                        authorityArg = args[1];
                    } else {
                        provider = AccessibilityNodeProvider.getInstance();
                        account = (Account) args[0];
                        authorityArg = args[1];
                    }
                    // The third argument to isSyncActive2 is always null here, whichever branch
                    // set the account and authority.
                    return provider.isSyncActive2(account, (String) authorityArg, null);
                }
            }
            Object result = super.invoke(target, method, args);
            int jump = lastSlot + 77;
            nextSlot = jump % 128;
            if (jump % 2 == 0) {
                try {
                    int trap = 3 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }
    }

    /**
     * Never inspects its arguments and never reaches the real target. Every call returns the list
     * from getCurrentSyncs2, so callers see only syncs known to the provider.
     */
    public static class Application extends ReplaceArgsHandler {
        private static int lastSlot;
        private static int nextSlot = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            int step = lastSlot + 71;
            nextSlot = step % 128;
            List<SyncInfo> syncs;
            if ((step % 2 == 0 ? 83 : 21) != 21) {
                syncs = AccessibilityNodeProvider.getInstance().getCurrentSyncs2();
                try {
                    int trap = 96 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                syncs = AccessibilityNodeProvider.getInstance().getCurrentSyncs2();
            }
            int hop = lastSlot + 45;
            nextSlot = hop % 128;
            int hopParity = hop % 2;
            return syncs;
        }
    }

    /**
     * Takes over (Account, String) calls for a known account type and returns isSyncPending2's
     * answer. A call that does not match falls through to the inherited invoke.
     */
    public static class Fragment extends ReplaceArgsHandler {
        private static int lastSlot;
        private static int nextSlot = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            int step = lastSlot + 71;
            int slot = step % 128;
            nextSlot = slot;
            int parity = step % 2;
            if (args != null) {
                slot += 43;
                lastSlot = slot % 128;
                if (((slot % 2 != 0 ? 1 : 0) != 0 ? args.length > 0 : (args.length > 1 ? 0 : 1) == 0)
                        && (args[0] instanceof Account ? 56 : 41) == 56 && args[1] instanceof String
                        && com.calvitia.sdk.client.virtualservice.accounts.Application.getInstance()
                        .hasAccountType(((Account) args[0]).type)) {
                    int hop = nextSlot + 115;
                    lastSlot = hop % 128;
                    AccessibilityNodeProvider provider;
                    Account account;
                    Object authorityArg;
                    if (hop % 2 != 0) {
                        provider = AccessibilityNodeProvider.getInstance();
                        account = (Account) args[0];
                        authorityArg = args[0];
                    } else {
                        provider = AccessibilityNodeProvider.getInstance();
                        account = (Account) args[0];
                        authorityArg = args[1];
                    }
                    // The third argument is passed as null, and the Boolean from the provider
                    // becomes the call's result.
                    Boolean pending = provider.isSyncPending2(account, (String) authorityArg, null);
                    int skip = nextSlot + 111;
                    lastSlot = skip % 128;
                    if (skip % 2 != 0) {
                        try {
                            ((ContentService_MethodHooks.Fragment) null).superHashCode();
                            return pending;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return pending;
                }
            }
            Object result = super.invoke(target, method, args);
            int jump = nextSlot + 45;
            lastSlot = jump % 128;
            if (jump % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Handles calls whose first two arguments are an Integer and an ISyncStatusObserver by
     * registering the observer with AccessibilityNodeProvider. No account check applies, so every
     * such call is taken over, and a null args array is sent to super.invoke on either parity
     * branch.
     */
    public static class Activity extends ReplaceArgsHandler {
        private static int lastSlot;
        private static int nextSlot = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            int step = lastSlot + 89;
            nextSlot = step % 128;
            if (step % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (args == null) {
                    return super.invoke(target, method, args);
                }
            } else if ((args != null ? 0 : 1) != 0) {
                return super.invoke(target, method, args);
            }
            // For example, arguments (6, observer) become addStatusChangeListener2(6, observer),
            // and null is returned. A first argument that is not an Integer leaves the call to the
            // real target.
            if (args.length > 1 && (args[0] instanceof Integer ? 1 : 0) != 0
                    && (args[1] instanceof ISyncStatusObserver ? 33 : 40) != 40) {
                AccessibilityNodeProvider.getInstance()
                        .addStatusChangeListener2(((Integer) args[0]).intValue(), (ISyncStatusObserver) args[1]);
                int hop = nextSlot + 85;
                lastSlot = hop % 128;
                if (hop % 2 != 0) {
                    try {
                        int trap = 43 / 0;
                        return null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return null;
            }
            return super.invoke(target, method, args);
        }
    }

    /**
     * Any call whose first argument is an ISyncStatusObserver is answered by
     * removeStatusChangeListener2 and returns null. Like the add handler, it has no account check,
     * so listeners are removed from the provider side only.
     */
    public static class VoiceInteractor extends ReplaceArgsHandler {
        private static int lastSlot;
        private static int nextSlot = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            int step = lastSlot + 3;
            nextSlot = step % 128;
            int parity = step % 2;
            if ((args != null ? 1 : 0) != 0 && args.length > 0 && (args[0] instanceof ISyncStatusObserver ? 1 : 0) == 1) {
                AccessibilityNodeProvider.getInstance().removeStatusChangeListener2((ISyncStatusObserver) args[0]);
                return null;
            }
            Object result = super.invoke(target, method, args);
            int hop = lastSlot + 17;
            nextSlot = hop % 128;
            int hopParity = hop % 2;
            return result;
        }
    }

    /**
     * Takes over any call whose first argument is a Boolean and applies it through
     * setMasterSyncAutomatically. A null array, an empty array or a non-Boolean first argument
     * goes to super.invoke.
     */
    public static class ComponentName extends ReplaceArgsHandler {
        private static int lastSlot;
        private static int nextSlot = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            if ((args != null ? 1 : 0) != 1 || (args.length <= 0 ? 0 : 1) == 0 || !(args[0] instanceof Boolean)) {
                Object result = super.invoke(target, method, args);
                int step = nextSlot + 47;
                lastSlot = step % 128;
                int parity = step % 2;
                return result;
            }
            // With no account to test, the value is applied for every caller, e.g. false turns the
            // provider's master setting off. Null is returned, so the real target's master setting
            // is left unchanged.
            AccessibilityNodeProvider.getInstance().setMasterSyncAutomatically(((Boolean) args[0]).booleanValue());
            int step = lastSlot + 85;
            nextSlot = step % 128;
            int parity = step % 2;
            return null;
        }
    }

    /**
     * Ignores its arguments and never calls the real target; every call returns
     * getMasterSyncAutomatically's Boolean. This pairs with ComponentName's handler, so reads
     * reflect what was set there.
     */
    public static class LoaderManager extends ReplaceArgsHandler {
        private static int lastSlot;
        private static int nextSlot = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            int step = nextSlot + 55;
            lastSlot = step % 128;
            int parity = step % 2;
            Boolean masterSyncAutomatically = AccessibilityNodeProvider.getInstance().getMasterSyncAutomatically();
            int hop = lastSlot + 97;
            nextSlot = hop % 128;
            int hopParity = hop % 2;
            return masterSyncAutomatically;
        }
    }

    /**
     * Handles (Account, String) calls with more than one argument. For a known account type, it
     * returns the provider's periodic-sync list in place of the real target's.
     */
    public static class FragmentManager extends ReplaceArgsHandler {
        private static int lastSlot;
        private static int nextSlot = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            if ((args != null ? 0 : 1) != 1 && (args.length > 1 ? 70 : 62) != 62 && args[0] instanceof Account) {
                int slot = lastSlot;
                int step = slot + 91;
                nextSlot = step % 128;
                int parity = step % 2;
                if ((args[1] instanceof String ? 1 : 0) == 1) {
                    slot += 41;
                    nextSlot = slot % 128;
                    if (slot % 2 == 0
                            ? com.calvitia.sdk.client.virtualservice.accounts.Application.getInstance()
                            .hasAccountType(((Account) args[0]).type)
                            : (com.calvitia.sdk.client.virtualservice.accounts.Application.getInstance()
                            .hasAccountType(((Account) args[0]).type) ? 22 : 10) == 22) {
                        int hop = lastSlot + 23;
                        nextSlot = hop % 128;
                        int hopParity = hop % 2;
                        // Both arms of the parity ternary test the same hasAccountType result, so
                        // only the account type decides whether this return runs. The third
                        // argument to getPeriodicSyncs2 is null.
                        return AccessibilityNodeProvider.getInstance()
                                .getPeriodicSyncs2((Account) args[0], (String) args[1], null);
                    }
                }
            }
            Object result = super.invoke(target, method, args);
            int jump = lastSlot + 37;
            nextSlot = jump % 128;
            int jumpParity = jump % 2;
            return result;
        }
    }

    /**
     * Handles (Account, String, Boolean) calls with more than two arguments. For a known account
     * type, the Boolean goes to setSyncAutomatically and null is returned; any other call reaches
     * super.invoke.
     */
    public static class ComponentCallbacks extends ReplaceArgsHandler {
        private static int lastSlot;
        private static int nextSlot = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            int step = nextSlot + 121;
            lastSlot = step % 128;
            if (step % 2 != 0) {
                int marker;
                try {
                    ((ComponentCallbacks) null).superHashCode();
                    marker = args != null ? 60 : 36;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker != 60) {
                    return super.invoke(target, method, args);
                }
            } else if ((args != null ? 0 : 1) != 0) {
                return super.invoke(target, method, args);
            }
            if (args.length > 2 && args[0] instanceof Account && (args[1] instanceof String ? 0 : 1) != 1) {
                int hop = nextSlot + 79;
                int slot = hop % 128;
                lastSlot = slot;
                int hopParity = hop % 2;
                if (args[2] instanceof Boolean) {
                    slot += 89;
                    nextSlot = slot % 128;
                    if (slot % 2 == 0
                            ? com.calvitia.sdk.client.virtualservice.accounts.Application.getInstance()
                            .hasAccountType(((Account) args[1]).type)
                            : com.calvitia.sdk.client.virtualservice.accounts.Application.getInstance()
                            .hasAccountType(((Account) args[0]).type)) {
                        int skip = nextSlot + 71;
                        lastSlot = skip % 128;
                        AccessibilityNodeProvider provider;
                        Account account;
                        String authority;
                        Object syncArg;
                        if ((skip % 2 != 0 ? 92 : 54) != 54) {
                            provider = AccessibilityNodeProvider.getInstance();
                            account = (Account) args[1];
                            authority = (String) args[1];
                            syncArg = args[5];
                        } else {
                            provider = AccessibilityNodeProvider.getInstance();
                            account = (Account) args[0];
                            authority = (String) args[1];
                            syncArg = args[2];
                        }
                        // The Boolean argument is unboxed to a primitive for setSyncAutomatically,
                        // which the instanceof Boolean test above permits.
                        provider.setSyncAutomatically(account, authority, ((Boolean) syncArg).booleanValue());
                        return null;
                    }
                }
            }
            return super.invoke(target, method, args);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Handles (Account, String) calls for a known account type by returning
     * getSyncAutomatically2's answer. The inverted 0/1 ternary passes only when hasAccountType is
     * true.
     */
    public static class Dialog extends ReplaceArgsHandler {
        private static int lastSlot;
        private static int nextSlot = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            if (args != null && (args.length > 1 ? 1 : 0) != 0) {
                int step = lastSlot + 95;
                nextSlot = step % 128;
                if (((step % 2 == 0 ? 0 : 1) != 0 ? (args[0] instanceof Account ? 95 : 84) == 95
                        : (args[0] instanceof Account ? 40 : 90) != 90) && args[1] instanceof String
                        && (com.calvitia.sdk.client.virtualservice.accounts.Application.getInstance()
                        .hasAccountType(((Account) args[0]).type) ? 0 : 1) != 1) {
                    int hop = lastSlot + 115;
                    nextSlot = hop % 128;
                    AccessibilityNodeProvider provider;
                    Account account;
                    Object authorityArg;
                    if (hop % 2 == 0) {
                        provider = AccessibilityNodeProvider.getInstance();
                        account = (Account) args[1];
                        authorityArg = args[1];
                    } else {
                        provider = AccessibilityNodeProvider.getInstance();
                        account = (Account) args[0];
                        authorityArg = args[1];
                    }
                    return provider.getSyncAutomatically2(account, (String) authorityArg);
                }
            }
            Object result = super.invoke(target, method, args);
            int jump = lastSlot + 91;
            nextSlot = jump % 128;
            int jumpParity = jump % 2;
            return result;
        }
    }

    /**
     * Handles (Account, String) calls with more than one argument by cancelling the sync through
     * cancelSync2 for a known account type. The labeled block lets a null args array skip the
     * checks and reach super.invoke.
     */
    public static class ActionBar extends ReplaceArgsHandler {
        private static int lastSlot;
        private static int nextSlot = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            int step = lastSlot + 85;
            nextSlot = step % 128;
            dispatch: {
                if (step % 2 == 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (args == null) {
                        break dispatch;
                    }
                } else if ((args != null ? 33 : 91) == 91) {
                    // With args null, breaking out of dispatch goes straight to super.invoke, so
                    // args.length below is never read on a null array.
                    break dispatch;
                }
                if (args.length > 1 && (args[0] instanceof Account ? 1 : 0) == 1
                        && (args[1] instanceof String ? 60 : 47) == 60
                        && (com.calvitia.sdk.client.virtualservice.accounts.Application.getInstance()
                        .hasAccountType(((Account) args[0]).type) ? 1 : 0) != 0) {
                    AccessibilityNodeProvider.getInstance()
                            .cancelSync2((Account) args[0], (String) args[1], (android.content.ComponentName) null);
                    return null;
                }
            }
            Object result = super.invoke(target, method, args);
            int hop = nextSlot + 45;
            lastSlot = hop % 128;
            int hopParity = hop % 2;
            return result;
        }
    }

    /**
     * Routes a sync request to the provider when it names an account of a known type. The two
     * labeled blocks give three outcomes: passThrough means the real target handles the call,
     * failed means a printed error followed by the real target, and success means sync2 runs and
     * null is returned.
     */
    public static class ComponentCallbacks2 extends ReplaceArgsHandler {
        private static int lastSlot;
        private static int nextSlot = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            int slot = lastSlot;
            int fallback = 9;
            int step = slot + 9;
            nextSlot = step % 128;
            int parity = step % 2;
            // The position of the first SyncRequest among the arguments; -1 means none was found,
            // and the call goes directly to super.invoke.
            int requestIndex = ReplaceArgsHandler.indexOfInstance(args, SyncRequest.class);
            passThrough: {
                if (requestIndex != -1) {
                    int hop = nextSlot + 37;
                    lastSlot = hop % 128;
                    int hopParity = hop % 2;
                    SyncRequest request = (SyncRequest) args[requestIndex];
                    Throwable error;
                    failed: {
                        try {
                            // The account is read from the request's private mAccountToSync field
                            // through RefHelper; any exception from that reflective read is caught
                            // below rather than stopping the call.
                            Account account = (Account) RefHelper.getObjectField(request, "mAccountToSync");
                            // A request without an account, or one whose account type
                            // hasAccountType does not recognize (9 instead of 20), breaks out to
                            // the real target without calling sync2.
                            if ((account != null ? 54 : 42) != 54) {
                                break passThrough;
                            }
                            if ((com.calvitia.sdk.client.virtualservice.accounts.Application.getInstance()
                                    .hasAccountType(account.type) ? 20 : fallback) != 20) {
                                break passThrough;
                            }
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        int skip = nextSlot + 55;
                        lastSlot = skip % 128;
                        int skipParity = skip % 2;
                        try {
                            // If sync2 throws, the error is stored and control leaves the failed
                            // block, so the same request is then handed to the real target as
                            // well.
                            AccessibilityNodeProvider.getInstance().sync2(request);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        int jump = lastSlot + 115;
                        nextSlot = jump % 128;
                        if ((jump % 2 == 0 ? 0 : 1) != 0) {
                            return null;
                        }
                        try {
                            int trap = 6 / 0;
                            return null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // Reached only from the failed block. After printing the stack trace,
                    // execution continues to super.invoke, so a failed redirection degrades to
                    // normal handling.
                    error.printStackTrace();
                }
            }
            return super.invoke(target, method, args);
        }
    }

    /**
     * Handles (Account, String, Bundle) calls with more than two arguments for a known account
     * type. It passes the account, authority and extras to requestSync2 and returns null instead
     * of calling the real target.
     */
    public static class AssistContent extends ReplaceArgsHandler {
        private static int lastSlot;
        private static int nextSlot = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            if ((args != null ? 1 : 0) == 1 && (args.length > 2 ? 1 : 0) == 1
                    && (args[0] instanceof Account ? 33 : 57) != 57 && args[1] instanceof String) {
                int step = lastSlot + 13;
                nextSlot = step % 128;
                if ((step % 2 == 0 ? (args[4] instanceof android.os.Bundle ? 19 : 22) == 19
                        : args[2] instanceof android.os.Bundle)
                        && (com.calvitia.sdk.client.virtualservice.accounts.Application.getInstance()
                        .hasAccountType(((Account) args[0]).type) ? 26 : 20) == 26) {
                    int hop = nextSlot + 55;
                    lastSlot = hop % 128;
                    AccessibilityNodeProvider provider;
                    Account account;
                    String authority;
                    Object extrasArg;
                    if (hop % 2 != 0) {
                        provider = AccessibilityNodeProvider.getInstance();
                        account = (Account) args[0];
                        authority = (String) args[1];
                        extrasArg = args[3];
                    } else {
                        provider = AccessibilityNodeProvider.getInstance();
                        account = (Account) args[0];
                        authority = (String) args[1];
                        extrasArg = args[2];
                    }
                    // The extras Bundle is cast only after the instanceof check in the guard, and
                    // the real target is skipped once requestSync2 returns.
                    provider.requestSync2(account, authority, (android.os.Bundle) extrasArg);
                    return null;
                }
            }
            return super.invoke(target, method, args);
        }
    }

    /**
     * Splits a change notification by URI. URIs whose authority has an enabled provider go to
     * notifyChange2 with the current user id, and the rest go to the real target through
     * Method.invoke. Argument fixes are applied first, so both paths see the same adjusted array.
     */
    public static class SharedElementCallback extends ReplaceArgsHandler {
        private static int lastSlot;
        private static int nextSlot = 1;

        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            // On API 24 and later, when six or more arguments arrive, the sixth is overwritten
            // before any use. The real invocations below therefore receive the new value, not the
            // caller's.
            if (Build.VERSION.SDK_INT >= 24 && (args.length >= 6 ? 0 : 1) == 0) {
                args[5] = 22;
            }
            IContentObserver observer = (IContentObserver) args[1];
            // Unboxing casts: a null in args[2] would throw NullPointerException here, before any
            // routing decision.
            boolean selfNotify = (Boolean) args[2];
            boolean syncFlag;
            // newer platforms pass an int flag set here instead of a boolean
            if (args[3] instanceof Integer) {
                // Only bit 0 of the flag set decides syncFlag. For example, flags 3 give 3 & 1 =
                // 1, so true; flags 2 give 0, so false.
                if ((((Integer) args[3]).intValue() & 1) != 0) {
                    int step = lastSlot + 13;
                    nextSlot = step % 128;
                    int parity = step % 2;
                    syncFlag = true;
                } else {
                    int step = lastSlot + 53;
                    nextSlot = step % 128;
                    int parity = step % 2;
                    syncFlag = false;
                }
            } else {
                syncFlag = (Boolean) args[3];
            }
            // On this path args[0] is a Uri array, and the last-zero-int replacement is applied
            // once before the loop, so every per-URI real call inherits it.
            if (AndroidVersionCompat.isAndroid11OrLater()) {
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                android.net.Uri[] uris = (android.net.Uri[]) args[0];
                int length = uris.length;
                // Each URI is routed on its own. For example, two URIs where only the second has
                // an enabled provider produce one real call for the first and one notifyChange2
                // for the second. An empty array does nothing and still returns 0.
                for (int i = 0; (i < length ? 0 : 1) != 1; i++) {
                    android.net.Uri uri = uris[i];
                    if ((ContentService_MethodHooks.hasEnabledProvider(uri) ? 0 : 1) != 0) {
                        // Cloning the array keeps the original args intact while single[0] is
                        // replaced by a one-element Uri array. The clone is shallow, so the other
                        // arguments are the same objects as in args.
                        Object[] single = args.clone();
                        single[0] = new android.net.Uri[]{uri};
                        method.invoke(target, single);
                    } else {
                        int hop = lastSlot + 55;
                        nextSlot = hop % 128;
                        if (hop % 2 == 0) {
                            // notifyChange2 receives the observer, the selfNotify value and the
                            // decoded syncFlag from before the loop, plus the id from
                            // UserIdHelper.getCurrentUserId.
                            AccessibilityNodeProvider.getInstance()
                                    .notifyChange2(uri, observer, selfNotify, syncFlag,
                                            com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId());
                            try {
                                ((ContentService_MethodHooks.SharedElementCallback) null).superHashCode();
                            } catch (Throwable e) {
                                throw e;
                            }
                        } else {
                            AccessibilityNodeProvider.getInstance()
                                    .notifyChange2(uri, observer, selfNotify, syncFlag,
                                            com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId());
                        }
                    }
                }
                // 0 is returned once the loop is done, regardless of what the per-URI real calls
                // returned.
                return 0;
            }
            // Before Android 11, args[0] holds a single Uri, which decides on its own between the
            // real target and the provider.
            android.net.Uri uri = (android.net.Uri) args[0];
            if ((ContentService_MethodHooks.hasEnabledProvider(uri) ? 77 : 29) != 77) {
                // The zero-int replacement is applied only on the real-target path, and that
                // call's own result is returned.
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                return method.invoke(target, args);
            }
            int step = nextSlot + 79;
            lastSlot = step % 128;
            if ((step % 2 != 0 ? 28 : 89) != 28) {
                AccessibilityNodeProvider.getInstance()
                        .notifyChange2(uri, observer, selfNotify, syncFlag, com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId());
                return 0;
            }
            // Both parity arms make the same notifyChange2 call and return 0, so the counter does
            // not change the outcome.
            AccessibilityNodeProvider.getInstance()
                    .notifyChange2(uri, observer, selfNotify, syncFlag, com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId());
            return 0;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Unregisters an observer. If the observer is in the shared observers list, it is removed and
     * unregisterContentObserver2 is called on the provider; otherwise the call goes to the real
     * target.
     */
    public static class ClipData extends ReplaceArgsHandler {
        private static int lastSlot;
        private static int nextSlot = 1;

        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            IContentObserver observer = (IContentObserver) args[0];
            if ((observer != null ? 78 : 35) == 78) {
                int step = lastSlot + 113;
                nextSlot = step % 128;
                int parity = step % 2;
                // remove returns true only when the observer was present, and it removes just one
                // occurrence, so an observer added twice needs two unregister calls before later
                // ones reach the real target.
                if ((ContentService_MethodHooks.observers.remove(observer) ? 1 : 0) == 1) {
                    int hop = nextSlot + 37;
                    lastSlot = hop % 128;
                    if (hop % 2 != 0) {
                        AccessibilityNodeProvider.getInstance().unregisterContentObserver2(observer);
                        try {
                            int trap = 45 / 0;
                            return null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    AccessibilityNodeProvider.getInstance().unregisterContentObserver2(observer);
                    return null;
                }
            }
            // A null observer, or one never registered through the provider path, is passed to the
            // real target with the original arguments.
            return method.invoke(target, args);
        }
    }

    /**
     * Registers an observer. For a URI whose authority has an enabled provider, it records the
     * observer and registers it through the provider with the current user id; otherwise it
     * adjusts the arguments and invokes the real target.
     */
    public static class TaskStackBuilder extends ReplaceArgsHandler {
        private static int lastSlot;
        private static int nextSlot = 1;

        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int sdk = Build.VERSION.SDK_INT;
            int enabledMarker = 1;
            // On API 24 and later, when the argument array is long enough, args[4] is overwritten
            // before the URI is examined, so the real call below also receives the changed value.
            if (sdk >= 24) {
                int step = nextSlot + 27;
                lastSlot = step % 128;
                if ((step % 2 != 0 ? 0 : 1) != 0 ? args.length >= 5 : args.length >= 2) {
                    args[4] = 22;
                    int hop = nextSlot + 45;
                    lastSlot = hop % 128;
                    int hopParity = hop % 2;
                }
            }
            android.net.Uri uri = (android.net.Uri) args[0];
            // Unboxing cast: a null in args[1] throws NullPointerException before any registration
            // happens.
            boolean notifyDescendants = (Boolean) args[1];
            IContentObserver observer = (IContentObserver) args[2];
            // enabledMarker is 1, so this test passes exactly when hasEnabledProvider returns
            // true.
            if ((!ContentService_MethodHooks.hasEnabledProvider(uri) ? 0 : enabledMarker) != 0) {
                int step = nextSlot + 63;
                lastSlot = step % 128;
                int parity = step % 2;
                // The observer is added before the provider registration, so ClipData's later
                // unregister finds it and sends that call to the provider instead of the real
                // target.
                ContentService_MethodHooks.observers.add(observer);
                AccessibilityNodeProvider.getInstance()
                        .registerContentObserver2(uri, notifyDescendants, observer,
                                com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId());
                // 0 is returned as the registration result whenever the provider path is taken.
                Integer registered = 0;
                int jump = nextSlot + 47;
                lastSlot = jump % 128;
                int jumpParity = jump % 2;
                return registered;
            }
            // On the real-target path, replaceZeroIntArg adjusts args in place before the
            // reflective invoke, and that call's result is returned.
            ReplaceArgsHandler.replaceZeroIntArg(args);
            return method.invoke(target, args);
        }
    }
}
