/*
 * Registers handlers for input-method service calls. initialize() builds one handler per method,
 * gets that method's name from decode() and passes the pair to the inherited registerMethod().
 * Three nested handlers do the work: one writes the host package name into an EditorInfo argument
 * before calling through, one forwards the call unchanged through its base class, and one filters
 * the returned input method list. That filter drops entries owned by the host package and adds
 * services that the virtual package manager resolves. decode() reads the shared charTable,
 * charOffset and mode flags, and it serializes on TableCipherState.lock.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.widget.ExpandableListView;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.utils.ArrayUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.calvitia.sdk.handler.ReplaceArgsHandler;
import com.calvitia.sdk.manager.VirtualPackageManager;

public class InputMethodManagerHook extends com.calvitia.sdk.servicehook.ActionBar {
    // Counters of the opaque branch checks below.
    private static int counter;
    private static int seed = 1;

    // Lookup table and mode switches used by decode().
    public static char[] charTable = {};
    public static boolean useBytes = true;
    public static boolean useChars = true;
    public static int charOffset = 64;

    public InputMethodManagerHook(Object obj) {
        super(obj);
    }

    @Override
    protected void initialize() {
        {
            // Each block pairs a fresh handler with one decoded method name, and the name is
            // interned so equal names share one String instance.
            ReplaceArgsHandler.ReplaceVirtualPackage proxy = new ReplaceArgsHandler.ReplaceVirtualPackage();
            // The shift passed to decode() is derived from a ViewConfiguration value, and decode()
            // combines it with each input element to pick a charTable entry.
            int shift = 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] result = new Object[1];
            decode(null, "", null, shift, result);
            registerMethod(((String) result[0]).intern(), proxy);
        }

        {
            // Only the name registered here gets the host-filtering behaviour of
            // InputMethodListHook.
            InputMethodListHook proxy = new InputMethodListHook();
            int shift = 127 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] result = new Object[1];
            decode(null, "", null, shift, result);
            registerMethod(((String) result[0]).intern(), proxy);
        }

        {
            PassThroughHook proxy = new PassThroughHook();
            int shift = (ViewConfiguration.getPressedStateDuration() >> 16) + 127;
            Object[] result = new Object[1];
            decode(null, "", null, shift, result);
            registerMethod(((String) result[0]).intern(), proxy);
        }

        {
            // EditorInfoHook is registered under three decoded names with a separate instance
            // each; the instances hold no per-instance state, so all three behave the same.
            EditorInfoHook proxy = new EditorInfoHook();
            int shift = 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] result = new Object[1];
            decode(null, "", null, shift, result);
            registerMethod(((String) result[0]).intern(), proxy);
        }

        {
            EditorInfoHook proxy = new EditorInfoHook();
            // This shift comes from ExpandableListView.getPackedPositionChild on a packed value of
            // 0L rather than from ViewConfiguration.
            int shift = 126 - ExpandableListView.getPackedPositionChild(0L);
            Object[] result = new Object[1];
            decode(null, "", null, shift, result);
            registerMethod(((String) result[0]).intern(), proxy);
        }

        {
            EditorInfoHook proxy = new EditorInfoHook();
            int shift = 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] result = new Object[1];
            decode(null, "", null, shift, result);
            registerMethod(((String) result[0]).intern(), proxy);
        }

        int i = counter + 75;
        seed = i % 128;
        if (i % 2 == 0) {
            ((InputMethodManagerHook) null).superHashCode();
        }
    }

    // Decodes an obfuscated string through charTable and stores it in out[0].
    private static void decode(String chars, String bytes, int[] codes, int shift, Object[] out) {
        // decode() walks its input from last element to first, so output index k reads input
        // element length-1-k; each element combined with shift indexes charTable, and that entry
        // minus charOffset becomes the output char.
        try {
            byte[] byteArray = bytes != null ? bytes.getBytes("") : null;
            char[] charArray = chars != null ? chars.toCharArray() : null;
            String result;
            // TableCipherState.length and index are shared static fields, so the whole loop must
            // run under TableCipherState.lock; without it, two threads decoding at once would
            // overwrite each other's position.
            synchronized (TableCipherState.lock) {
                char[] table = charTable;
                int offset = charOffset;
                // useBytes is checked first and starts true, so the byte path is taken unless the
                // flag changes; the byte path adds shift to the index, while the char and
                // int-array paths subtract it.
                if (useBytes) {
                    // For a 3-element input, decoded[0] comes from element 2, decoded[1] from
                    // element 1 and decoded[2] from element 0, reversing the order.
                    char[] decoded = new char[TableCipherState.length = byteArray.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        // Java bytes are signed, so the index lies between -128+shift and
                        // 127+shift; an index outside charTable throws, and the catch below
                        // rethrows it.
                        decoded[TableCipherState.index] = (char) (table[byteArray[TableCipherState.length - 1
                                - TableCipherState.index] + shift] - offset);
                        TableCipherState.index++;
                    }
                    result = new String(decoded);
                } else if (useChars) {
                    char[] decoded = new char[TableCipherState.length = charArray.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        decoded[TableCipherState.index] = (char) (table[charArray[TableCipherState.length - 1
                                - TableCipherState.index] - shift] - offset);
                        TableCipherState.index++;
                    }
                    result = new String(decoded);
                } else {
                    char[] decoded = new char[TableCipherState.length = codes.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        decoded[TableCipherState.index] = (char) (table[codes[TableCipherState.length - 1
                                - TableCipherState.index] - shift] - offset);
                        TableCipherState.index++;
                    }
                    result = new String(decoded);
                }
            }
            // The result leaves through out[0] rather than a return value; each caller allocates a
            // one-element array and casts its content to String.
            out[0] = result;
        } catch (Throwable t) {
            // Any failure, including a checked exception, leaves through sneakyThrow unwrapped, so
            // initialize() sees the original exception type.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // Replaces the package name of a passed EditorInfo with the host package.
    static class EditorInfoHook extends ReplaceArgsHandler {
        private static int counter;
        private static int seed = 1;

        private EditorInfoHook() {
        }

        @Override
        public Object invoke(Object obj, Method method, Object... objArr) throws Throwable {
            // Only the EditorInfo at the index that ArrayUtils.indexOfType returns is changed; -1
            // means no EditorInfo was passed, and the arguments go through untouched.
            int index = ArrayUtils.indexOfType(objArr, EditorInfo.class);
            if (index != -1) {
                int i = counter + 59;
                seed = i % 128;
                if (i % 2 != 0) {
                    ((EditorInfo) objArr[index]).packageName = HostContext.getPackageName();
                } else {
                    ((EditorInfo) objArr[index]).packageName = HostContext.getPackageName();
                    ((EditorInfoHook) null).superHashCode();
                }
            }
            // The real method is called by reflection with the edited arguments, and an exception
            // from the target arrives wrapped in InvocationTargetException. Because the EditorInfo
            // is changed in place, the caller's own instance also carries the host package name
            // afterwards.
            Object result = method.invoke(obj, objArr);
            int i = counter + 9;
            seed = i % 128;
            int parity = i % 2;
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Forwards each call to ReplaceArgsHandler.invoke with the arguments as received and adds no
     * argument handling of its own.
     */
    static class PassThroughHook extends ReplaceArgsHandler {
        private static int counter;
        private static int seed = 1;

        private PassThroughHook() {
        }

        @Override
        public Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
            int i = seed + 111;
            counter = i % 128;
            int odd = i % 2 != 0 ? 1 : 0;
            Object result = super.invoke(obj, method, objArr);
            if (odd != 0) {
                ((PassThroughHook) null).superHashCode();
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Hides the host's own input methods and adds the virtual ones in their place.
    static class InputMethodListHook extends ReplaceArgsHandler {
        private static int counter;
        private static int seed = 1;

        private InputMethodListHook() {
        }

        @Override
        public Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
            // The result list is always built fresh, so when the real call fails, the caller gets
            // an empty list instead of an exception once the error is logged.
            List<InputMethodInfo> list = new ArrayList<>();
            Iterator iterator;
            try {
                // The base handler makes the real call; a result that is not a List throws
                // ClassCastException inside this try and is handled the same way.
                iterator = ((List) super.invoke(obj, method, objArr)).iterator();
            } catch (Throwable th) {
                AppLogger.error(th);
                return list;
            }
            int i = seed + 75;
            counter = i % 128;
            int parity = i % 2;
            boolean hostMethodFound = false;
            try {
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    // Elements that are not InputMethodInfo are skipped and never appear in the
                    // returned list.
                    if (!(item instanceof InputMethodInfo)) {
                        continue;
                    }
                    // Entries whose package equals the host package are left out, and the other
                    // entries keep their original order; the code only remembers whether at least
                    // one host entry existed.
                    if (!HostContext.getPackageName().equals(((InputMethodInfo) item).getPackageName())) {
                        list.add((InputMethodInfo) item);
                        int i2 = counter + 23;
                        seed = i2 % 128;
                        int parity2 = i2 % 2;
                    } else {
                        hostMethodFound = true;
                    }
                }
                // Virtual entries are added only when the host had an input method in the list,
                // and they go after all kept entries.
                if (hostMethodFound) {
                    Intent intent = new Intent("");
                    // The query uses the fixed flags value 32896 and a user id taken from
                    // objArr[0], which must be an Integer; the resolved type comes from the host
                    // application's content resolver.
                    List<ResolveInfo> resolved = VirtualPackageManager.getInstance()
                            .queryIntentServices2(intent,
                                    intent.resolveTypeIfNeeded(HostContext.getApplicationContext().getContentResolver()),
                                    32896, ((Integer) objArr[0]).intValue());
                    Context context = VirtualClient.getInst().getContext();
                    Iterator resolvedIterator = resolved.iterator();
                    while (resolvedIterator.hasNext()) {
                        ResolveInfo info = (ResolveInfo) resolvedIterator.next();
                        // Each resolved service becomes an InputMethodInfo built with the virtual
                        // client's context; a constructor failure ends the loop and is caught
                        // below, so entries added earlier stay in the list.
                        list.add(new InputMethodInfo(context, info));
                        int i3 = counter + 87;
                        seed = i3 % 128;
                        int parity3 = i3 % 2;
                    }
                }
            } catch (Throwable th) {
                // Errors are logged and not rethrown, so the returned list holds whatever was
                // added before the failure.
                AppLogger.error(th);
            }
            return list;
        }
    }
}
