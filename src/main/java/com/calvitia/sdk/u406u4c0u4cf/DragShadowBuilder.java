/*
 * Keeps keystore alias bookkeeping for the running virtual client in step with the real service
 * calls. Every alias change or listing goes through KeystoreAliasClient under the client's uid and
 * package name. initialize picks the binder method names by platform level. Android 12 and later
 * get getSecurityLevel, listEntries and deleteKey. Older versions get list, del, insert,
 * generateKey and an import method whose name depends on Android 10. Handlers that add or remove
 * aliases do so before forwarding with super.invoke, and handlers that list filter the real result
 * afterwards. Where these handlers catch a bookkeeping failure, they log it with AppLogger.warn
 * and still return the real call or its unfiltered result.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.text.TextUtils;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import com.calvitia.sdk.servicehook.MethodHandler;

public class DragShadowBuilder extends OverridableServiceHook {
    private static int hookCounter;
    private static int hookState = 1;

    public DragShadowBuilder(Object o) {
        super(o);
    }

    @Override
    protected void initialize() {
        int next = hookCounter + 21;
        hookState = next % 128;
        int parity = next % 2;
        // This branch returns right after registering, so none of the older method names below are
        // hooked on Android 12 and later.
        if (AndroidVersionCompat.isAndroid12OrLater()) {
            registerMethod("getSecurityLevel", new Application());

            registerMethod("listEntries", new PendingIntent());

            registerMethod("deleteKey", new DragShadowBuilder.TaskDescription());
            int after = hookCounter + 49;
            hookState = after % 128;
            int afterParity = after % 2;
            return;
        }
        registerMethod("list", new Fragment());

        registerMethod("del", new ActionBar());

        registerMethod("insert", new LoaderManager());

        registerMethod("generateKey", new Activity());
        // importKey on Android 10 and later and import_key below it share StateListAnimator, which
        // reads the alias from args[1] and args[0] respectively.
        if (AndroidVersionCompat.isAndroid10OrLater()) {
            registerMethod("importKey", new StateListAnimator());
        } else {
            registerMethod("import_key", new StateListAnimator());

            // Below Android 10 both generate and generateKey go to Activity, so an alias is
            // recorded whichever name the service uses.
            registerMethod("generate", new Activity());
        }
    }

    /**
     * Handles deleteKey. args[0] is an object whose alias field is read by reflection, and the
     * alias is removed from the registry before the real delete is forwarded. A missing field, a
     * non-String value or a registry failure is logged, and the call is still forwarded.
     */
    public static class TaskDescription extends MethodHandler {
        private static int counter;
        private static int state = 1;

        @Override
        public Object invoke(Object x, Method method, Object[] args) throws Throwable {
            int next = state + 13;
            counter = next % 128;
            int parity = next % 2;
            try {
                String alias = (String) RefHelper.getObjectField(args[0], "alias");
                KeystoreAliasClient.getInstance().removeAlias(alias, VirtualClient.getInst().getVirtualClientUid(), VirtualClient.getInst().getVirtualClientPkgName());
            } catch (Throwable th) {
                AppLogger.warn(th);
                return super.invoke(x, method, args);
            }
            int after = state + 67;
            counter = after % 128;
            int afterParity = after % 2;
            return super.invoke(x, method, args);
        }
    }

    /**
     * Handles listEntries. The real call runs first, and its array of entry objects is then
     * narrowed to the aliases the client registry allows for this uid and package.
     */
    public static class PendingIntent extends MethodHandler {
        private static int counter;
        private static int state = 1;

        @Override
        public Object invoke(Object x, Method method, Object[] args) throws Throwable {
            Object orig = super.invoke(x, method, args);
            Object[] entries;
            Object[] result;
            try {
                entries = (Object[]) orig;
                // A null or empty result is returned unchanged, which also keeps entries[0] from
                // being read when there is no entry.
                if (entries == null) {
                    return entries;
                }
                int next = counter + 115;
                state = next % 128;
                int parity = next % 2;
                if (parity == 0) {
                    int entryCount = entries.length;
                    int trap = 22 / 0;
                    if (entryCount == 0) {
                        return entries;
                    }
                } else if (entries.length == 0) {
                    return entries;
                }
                int length = entries.length;
                // The aliases are gathered in the same order as entries, so the filter sees the
                // service's own ordering.
                String[] aliases = new String[length];
                for (int i = 0; i < entries.length; i++) {
                    aliases[i] = (String) RefHelper.getObjectField(entries[i], "alias");
                    int step = state + 1;
                    counter = step % 128;
                    int stepParity = step % 2;
                }
                String[] realAliases = KeystoreAliasClient.getInstance().filterAliases(aliases, VirtualClient.getInst().getVirtualClientUid(), VirtualClient.getInst().getVirtualClientPkgName());
                // The result array uses the runtime class of entries[0] as its element type, so
                // callers that cast it to that entry array type still work. Its length is the
                // filtered count. For example, entries with aliases a, b and c and a filter answer
                // of [c, a] give [entry c, entry a].
                result = (Object[]) Array.newInstance(entries[0].getClass(), realAliases.length);
                // Keep only the entries whose alias survived the filter, in the filtered order.
                for (int outIndex = 0; outIndex < realAliases.length; outIndex++) {
                    String alias = realAliases[outIndex];
                    for (int j = 0; j < length; j++) {
                        Object entry = entries[j];
                        // The inner search stops at the first match, so if two entries share an
                        // alias, every slot for that alias gets the earlier entry.
                        if (TextUtils.equals(alias, (String) RefHelper.getObjectField(entry, "alias"))) {
                            result[outIndex] = entry;
                            break;
                        }
                    }
                }
            } catch (Throwable th) {
                // Any failure while reading fields or filtering returns the service's original
                // array untouched.
                AppLogger.warn(th);
                return orig;
            }
            int after = counter + 7;
            state = after % 128;
            if (after % 2 == 0) {
                ((DragShadowBuilder.PendingIntent) null).superHashCode();
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Handles getSecurityLevel. No alias is touched here: the returned object is handed to
     * OnAttachStateChangeListener, createBinderProxy builds a proxy around it, and that proxy is
     * returned instead, so later calls on the security level object pass through it. Nothing is
     * caught, so an exception from the real call or from building the proxy reaches the caller.
     */
    public static class Application extends MethodHandler {
        private static int counter;
        private static int state = 1;

        @Override
        public Object invoke(Object x, Method method, Object[] args) throws Throwable {
            Object raw = super.invoke(x, method, args);
            com.calvitia.sdk.servicehook.ActionBar listener = new OnAttachStateChangeListener(raw);
            listener.createBinderProxy();
            Object proxy = listener.getProxy();
            int next = state + 29;
            counter = next % 128;
            int parity = next % 2;
            return proxy;
        }
    }

    /**
     * Handles generateKey and generate. The alias is taken from args[1] on Android 10 and later
     * and from args[0] before, and it is recorded before the key is generated. A recording failure
     * is only logged, and generation still goes ahead.
     */
    public static class Activity extends MethodHandler {
        private static int counter;
        private static int state = 1;

        @Override
        public Object invoke(Object x, Method method, Object[] args) throws Throwable {
            int next = state + 75;
            counter = next % 128;
            int parity = next % 2;
            try {
                Object alias = AndroidVersionCompat.isAndroid10OrLater() ? args[1] : args[0];
                int step = state + 57;
                counter = step % 128;
                int stepParity = step % 2;
                KeystoreAliasClient.getInstance().addAlias((String) alias, VirtualClient.getInst().getVirtualClientUid(), VirtualClient.getInst().getVirtualClientPkgName());
            } catch (Throwable th) {
                AppLogger.warn(th);
            }
            return super.invoke(x, method, args);
        }
    }

    public static class StateListAnimator extends MethodHandler {
        private static int counter;
        private static int state = 1;

        @Override
        public Object invoke(Object x, Method method, Object[] args) throws Throwable {
            int next = counter + 9;
            state = next % 128;
            int parity = next % 2;
            try {
                Object alias;
                // The comparison is true only when the platform is below Android 10, so args[0] is
                // used there and args[1] otherwise.
                if ((AndroidVersionCompat.isAndroid10OrLater() ? 'Z' : '>') == '>') {
                    alias = args[0];
                } else {
                    int step = state + 43;
                    counter = step % 128;
                    int stepParity = step % 2;
                    alias = args[1];
                    int last = counter + 51;
                    state = last % 128;
                    int lastParity = last % 2;
                }
                KeystoreAliasClient.getInstance().addAlias((String) alias, VirtualClient.getInst().getVirtualClientUid(), VirtualClient.getInst().getVirtualClientPkgName());
            } catch (Throwable th) {
                AppLogger.warn(th);
            }
            return super.invoke(x, method, args);
        }
    }

    /**
     * Handles del. Both branches remove args[0] from the registry for the current uid and package,
     * so the parity test picks a path but not the outcome. The real delete is forwarded even when
     * removal fails.
     */
    public static class ActionBar extends MethodHandler {
        private static int counter;
        private static int state = 1;

        @Override
        public Object invoke(Object x, Method method, Object[] args) throws Throwable {
            Object result;
            int next = counter + 85;
            state = next % 128;
            boolean even = (next % 2 == 0);
            try {
                if (!even) {
                    String alias = (String) args[0];
                    KeystoreAliasClient instance = KeystoreAliasClient.getInstance();
                    int uid = VirtualClient.getInst().getVirtualClientUid();
                    String pkgName = VirtualClient.getInst().getVirtualClientPkgName();
                    instance.removeAlias(alias, uid, pkgName);
                } else {
                    String alias2 = (String) args[0];
                    KeystoreAliasClient instance2 = KeystoreAliasClient.getInstance();
                    int uid2 = VirtualClient.getInst().getVirtualClientUid();
                    String pkgName2 = VirtualClient.getInst().getVirtualClientPkgName();
                    instance2.removeAlias(alias2, uid2, pkgName2);
                }
            } catch (Throwable th) {
                AppLogger.warn(th);
            }
            result = super.invoke(x, method, args);
            int after = counter + 115;
            state = after % 128;
            if (!(after % 2 == 0)) {
                return result;
            }
            int length = ((Object[]) null).length;
            return result;
        }
    }

    /**
     * Handles insert. It records args[0] as an alias of the current client before forwarding, and
     * if recording fails it logs the failure and forwards anyway.
     */
    public static class LoaderManager extends MethodHandler {
        private static int counter;
        private static int state = 1;

        @Override
        public Object invoke(Object x, Method method, Object[] args) throws Throwable {
            int next = counter + 17;
            state = next % 128;
            boolean even = (next % 2 == 0);
            try {
                if (!even) {
                    String alias = (String) args[0];
                    KeystoreAliasClient instance = KeystoreAliasClient.getInstance();
                    int uid = VirtualClient.getInst().getVirtualClientUid();
                    String pkgName = VirtualClient.getInst().getVirtualClientPkgName();
                    instance.addAlias(alias, uid, pkgName);
                } else {
                    String alias2 = (String) args[0];
                    KeystoreAliasClient instance2 = KeystoreAliasClient.getInstance();
                    int uid2 = VirtualClient.getInst().getVirtualClientUid();
                    String pkgName2 = VirtualClient.getInst().getVirtualClientPkgName();
                    instance2.addAlias(alias2, uid2, pkgName2);
                }
            } catch (Throwable th) {
                AppLogger.warn(th);
                return super.invoke(x, method, args);
            }
            int after = counter + 87;
            state = after % 128;
            int afterParity = after % 2;
            return super.invoke(x, method, args);
        }
    }

    /**
     * Handles list. The real String[] of aliases is replaced by the subset the registry allows for
     * this uid and package. A non-String[] result or a registry failure is logged, and the
     * unfiltered result is returned.
     */
    public static class Fragment extends MethodHandler {
        private static int counter;
        private static int state = 1;

        @Override
        public Object invoke(Object x, Method method, Object[] args) throws Throwable {
            int next = counter + 7;
            state = next % 128;
            int parity = next % 2;
            Object result = super.invoke(x, method, args);
            try {
                result = KeystoreAliasClient.getInstance().filterAliases((String[]) result, VirtualClient.getInst().getVirtualClientUid(), VirtualClient.getInst().getVirtualClientPkgName());
            } catch (Throwable th) {
                AppLogger.warn(th);
                return result;
            }
            int after = state + 9;
            counter = after % 128;
            if (after % 2 == 0) {
                return result;
            }
            int trap = 23 / 0;
            return result;
        }
    }
}
