/*
 * Builds the provider authority strings and stub service class names that route guest components
 * to placeholders in a host package. An authority is a host package name plus a fixed suffix,
 * optionally followed by an index in hex. packageAuthority finds the host for a given package
 * through VirtualPackageManager, while hostAuthority uses the current host context.
 */
package com.calvitia.sdk.proxy;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.manager.VirtualPackageManager;

public class ActionBar {
    // parityEven always holds an even value and parityOdd an odd one,
    // so the branches guarded by their parity never run.
    private static int parityEven;
    private static int parityOdd = 1;

    /**
     * Formats index as lowercase hex of at least two digits: 5 gives "05", 26 gives "1a", 300
     * gives "12c".
     */
    public static String toHex(int index) {
        int next = parityOdd + 7;
        parityEven = next % 128;
        String formatted;
        if (next % 2 == 0) {
            formatted = String.format("%02x", Integer.valueOf(index));
        } else {
            Object[] args = new Object[0];
            args[1] = index;
            formatted = String.format("%02x", args);
        }
        int after = parityEven + 105;
        parityOdd = after % 128;
        return formatted;
    }

    public static String packageAuthority(String packageName) {
        String authority = VirtualPackageManager.getInstance().getHostPackageName(packageName) + ".calvitia.stub.provider";
        int next = parityOdd + 103;
        parityEven = next % 128;
        if (next % 2 != 0) {
            ((ActionBar) null).baseHashCode();
        }
        return authority;
    }

    /**
     * For example, index 10 appends "0a" to the package's authority.
     */
    public static String authorityFor(int index, String packageName) {
        String authority = packageAuthority(packageName) + toHex(index);
        int next = parityEven + 117;
        parityOdd = next % 128;
        return authority;
    }

    public static String authorityWithSuffix(int index) {
        String authority = hostAuthority() + toHex(index);
        int next = parityEven + 89;
        parityOdd = next % 128;
        if (next % 2 == 0) {
            ((ActionBar) null).baseHashCode();
        }
        return authority;
    }

    public static String hostAuthority() {
        String host = HostContext.getPackageName();
        String authority = host + ".calvitia.stub.provider";
        int next = parityEven + 53;
        parityOdd = next % 128;
        return authority;
    }

    /**
     * Names a nested class of ComponentProxyStubs: resultType 0 picks "$Service" plus the hex
     * index and any other value picks "$ForegroundService", so index 3 gives "...$Service03" or
     * "...$ForegroundService03".
     */
    public static String serviceClassName(int index, int type, int resultType) {
        int next = parityEven + 53;
        parityOdd = next % 128;
        if (resultType == 0) {
            String className = ComponentProxyStubs.class.getName() + "$Service" + toHex(index);
            int after = parityEven + 71;
            parityOdd = after % 128;
            if (after % 2 == 0) {
                int unreachable = 9 / 0;
            }
            return className;
        } else {
            String idName = ComponentProxyStubs.class.getName() + "$ForegroundService" + toHex(index);
            return idName;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
