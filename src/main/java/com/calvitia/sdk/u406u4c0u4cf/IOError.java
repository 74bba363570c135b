/*
 * Classifies storage permission names for Android 13 and later, and packs permission results into
 * a request intent. a() checks that the device runs Android 13 or later and that the host targets
 * SDK 33 or higher. a(String) and b(String) use that check to flag READ_EXTERNAL_STORAGE and
 * WRITE_EXTERNAL_STORAGE. c(String) tests whether a name is in the media list e. a(String[],
 * int[]) counts how many listed media permissions were granted, and b(String[], int[]) stores a
 * names-and-results pair as two extras whose names come from the private decoder.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.permission.IPermissionManager;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class IOError {
    public static final String a = "*";
    public static final String b = "android.permission.READ_MEDIA_AUDIO";
    public static final String c = "android.permission.READ_MEDIA_IMAGES";
    public static final String d = "android.permission.READ_MEDIA_VIDEO";
    /**
     * Same action string that b(String[], int[]) uses for the intent it builds.
     */
    public static final String f = "android.content.pm.action.REQUEST_PERMISSIONS";
    public static final String g = null;
    public static final String h = null;
    // Key used by the string decoder.
    public static long i;
    // Counters driving the opaque branches.
    private static int k;
    /**
     * Holds the three media read permissions. Arrays.asList returns a fixed-size list, so add or
     * remove would throw. a(String[], int[]) uses its size, 3, as the number of grants it needs.
     */
    public static final List<String> e;
    private static int l;
    private IPermissionManager j;

    static {
        l = 1;
        // Sets the mask i during class initialisation, so every later decode in b(String[], int[])
        // sees it.
        b();
        e = Arrays.asList(new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO"});
        int next = k + 17;
        l = next % 128;
        int parity = next % 2;
    }

    public void a(IPermissionManager permissionManager) {
        int next = k + 1;
        l = next % 128;
        int trap = next % 2 != 0 ? 0 : 1;
        this.j = permissionManager;
        if (trap != 0) {
            try {
                ((IOError) null).super$hashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    public Intent b(String[] permissions, int[] grantResults) {
        // The permission names and the grant codes go into two extras, keeping the order and
        // indexes the caller gave them.
        Intent intent = new Intent("android.content.pm.action.REQUEST_PERMISSIONS");
        long nanos = SystemClock.elapsedRealtimeNanos();
        // Signum of the time since boot plus 13648: any positive reading gives 13649, the decode
        // key for the first extra name.
        int namesKey = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 13648;
        Object[] names = new Object[1];
        a("",
                namesKey, names);
        // The decoded name is read back from the one-slot array the decoder writes into. intern()
        // yields the canonical instance of that string.
        intent.putExtra(((String) names[0]).intern(), permissions);
        int resultsKey = 44053 - TextUtils.indexOf("", "");
        Object[] results = new Object[1];
        a("",
                resultsKey, results);
        intent.putExtra(((String) results[0]).intern(), grantResults);
        int next = k + 25;
        l = next % 128;
        int parity = next % 2;
        return intent;
    }

    // True on Android 13+ when the host targets SDK 33 or higher.
    public static boolean a() {
        int next = l + 7;
        k = next % 128;
        int parity = next % 2;
        boolean supported;
        // The ternary codes stand for booleans: 10 means Android 13 or later, so != 20 is that
        // test. Because of the &&, the target SDK is read only on those devices.
        if ((AndroidVersionCompat.isAndroid13OrLater() ? 10 : 20) != 20 && HostContext.getTargetSdkVersion() >= 33) {
            int next1 = l + 85;
            int counter = k = next1 % 128;
            int parity1 = next1 % 2;
            supported = true;
            int next2 = counter + 43;
            l = next2 % 128;
            int parity2 = next2 % 2;
        } else {
            supported = false;
        }
        return supported;
    }

    public static boolean a(String permission) {
        // Calling equals on the literal makes a null permission give false instead of throwing.
        boolean equals = "android.permission.READ_EXTERNAL_STORAGE".equals(permission);
        boolean result = false;
        int next;
        if ((equals ? 1 : 0) != 0) {
            int next1 = k + 1;
            l = next1 % 128;
            int parity1 = next1 % 2;
            // 56 stands for a() returning true, and only then is the result true. On older devices
            // or lower targets, READ_EXTERNAL_STORAGE is not flagged.
            if ((a() ? 56 : 92) != 92) {
                result = true;
            } else {
                next = l + 25;
                k = next % 128;
                int parity2 = next % 2;
            }
        } else {
            next = l + 25;
            k = next % 128;
            int parity1 = next % 2;
        }
        int next3 = k + 93;
        l = next3 % 128;
        if (next3 % 2 == 0) {
            try {
                ((IOError) null).super$hashCode();
                return result;
            } catch (Throwable t) {
                throw t;
            }
        }
        return result;
    }

    public static boolean b(String permission) {
        int next = l + 7;
        k = next % 128;
        int parity = next % 2;
        // 47 marks an exact match of WRITE_EXTERNAL_STORAGE, and null never matches. 11 below
        // marks a() being true, and both must hold for a true result.
        if (("android.permission.WRITE_EXTERNAL_STORAGE".equals(permission) ? 47 : 84) == 47) {
            int next1 = l + 105;
            k = next1 % 128;
            int parity1 = next1 % 2;
            if ((a() ? 11 : 20) == 11) {
                int next2 = l + 93;
                k = next2 % 128;
                int parity2 = next2 % 2;
                return true;
            }
        }
        return false;
    }

    public static boolean c(String permission) {
        int next = k + 107;
        l = next % 128;
        Iterator<String> iterator;
        if ((next % 2 == 0 ? 43 : 88) != 88) {
            iterator = IOError.e.iterator();
            try {
                ((IOError) null).super$hashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            iterator = IOError.e.iterator();
        }
        int found;
        // Linear scan of e. found is reset on each pass, and the loop returns false once the
        // iterator runs out, so a name not in e, or null, gives false.
        do {
            boolean hasNext = iterator.hasNext();
            found = 0;
            if (!hasNext) {
                return false;
            }
            int next1 = l + 111;
            k = next1 % 128;
            int parity1 = next1 % 2;
            if (iterator.next().equals(permission)) {
                found = 1;
            }
        } while (found == 0);
        return true;
    }

    // True when every media permission appears among the granted results.
    public static boolean a(String[] permissions, int[] grantResults) {
        // Walks permissions and grantResults in parallel by index. A grant code of 0 is
        // PackageManager.PERMISSION_GRANTED, and only such entries whose name is in e add to
        // grantedCount.
        int next = k + 75;
        l = next % 128;
        int parity = next % 2;
        boolean allGranted = false;
        int index = 0;
        int grantedCount = 0;
        while (true) {
            int matched = 1;
            Exception error;
            failed: {
                String permission;
                int grantResult;
                try {
                    // Reading a length or an element can throw for a null array, or when
                    // grantResults is shorter than permissions. The catch then leaves the labelled
                    // block and goes to the log.
                    if (index >= permissions.length) {
                        break;
                    }
                    permission = permissions[index];
                    grantResult = grantResults[index];
                } catch (Exception caught) {
                    error = caught;
                    break failed;
                }
                if (grantResult == 0) {
                    int next1 = k + 13;
                    l = next1 % 128;
                    int parity1 = next1 % 2;
                    boolean contains;
                    try {
                        contains = IOError.e.contains(permission);
                    } catch (Exception caught) {
                        error = caught;
                        break failed;
                    }
                    if (!contains) {
                        matched = 0;
                    }
                    if (matched != 0) {
                        int next2 = k + 59;
                        l = next2 % 128;
                        if (next2 % 2 == 0) {
                            grantedCount += 113;
                        } else {
                            grantedCount++;
                        }
                    }
                }
                index++;
                int next3 = k + 3;
                l = next3 % 128;
                int parity3 = next3 % 2;
                continue;
            }
            // On a caught exception the loop ends, but the count so far is still compared. A null
            // permissions array leaves the count at 0, so the result is false.
            AppLogger.error("isReadExternalStorageCompatGranted error -> " + error.getMessage());
            break;
        }
        // With three names in e, three granted media entries are needed. For example, granted
        // AUDIO, IMAGES and VIDEO gives 3 and true, while a denied VIDEO leaves 2 and false.
        if ((grantedCount == IOError.e.size() ? 1 : 0) == 1) {
            int next4 = l + 71;
            k = next4 % 128;
            int parity4 = next4 % 2;
            allGranted = true;
        }
        return allGranted;
    }

    // Decodes an XOR-encoded string into out[0].
    private static void a(String encoded, int key, Object[] out) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        // The index and key live in shared ClipData fields, so holding the lock keeps two
        // concurrent decodes from overwriting each other's position.
        synchronized (ClipData.lock) {
            ClipData.key = key;
            char[] result = new char[chars.length];
            ClipData.index = 0;
            while (ClipData.index < chars.length) {
                // Each char is XORed with index times key and with the mask i, then narrowed to 16
                // bits. At index 0 the key term is zero, so only i applies.
                result[ClipData.index] = (char) (int) (chars[ClipData.index] ^ ClipData.index * ClipData.key ^ i);
                ClipData.index++;
            }
            decoded = new String(result);
        }
        out[0] = decoded;
    }

    static void b() {
        // Assigns the mask that the decoder XORs into every char.
        i = -8778368565655607189L;
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
