package com.calvitia.sdk.client.hook.service.am;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.internal.ActivityManagerClient;
import com.calvitia.sdk.internal.DecoderState;
import com.calvitia.sdk.jni.Native;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.internal.UserIdHelper;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityManager;
import com.calvitia.sdk.server.virtualservice.am.IntentSenderData;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.ComponentUtils;
import com.calvitia.sdk.utils.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;
import com.calvitia.sdk.servicehook.MethodHandler;

public class ActivityManager_MethodHooks {
    private static int guardSeed;
    private static int guardState = 1;

    /**
     * Replaces a leading String argument with the host package name. With no arguments, or a first
     * argument that is not a String, the call goes through unchanged.
     */
    public static class ReplaceCallingPackage extends MethodHandler {
        private static int guardSeed;
        private static int guardState = 1;

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            int seed = ReplaceCallingPackage.guardSeed;
            int temp1 = seed + 87;
            guardState = temp1 % 128;
            int temp2 = temp1 % 2;
            boolean needReplaceName = args.length > 0;
            if (needReplaceName) {
                int temp3 = seed + 121;
                guardState = temp3 % 128;
                int temp4 = temp3 % 2;
                needReplaceName = args[0] instanceof String;
                if (needReplaceName) {
                    args[0] = HostContext.getPackageName();
                }
            }
            return method.invoke(receiver, args);
        }
    }

    /**
     * Drops the virtual record of the sender before the system cancels it. A null sender skips the
     * removal, but the call still goes through.
     */
    public static class CancelIntentSender extends MethodHandler {
        private static int guardSeed;
        private static int guardState = 1;

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            int temp = guardSeed + 87;
            guardState = temp % 128;
            int temp2 = temp % 2;
            boolean isFail;
            IInterface iInterface;
            if (temp2 == 0) {
                iInterface = (IInterface) args[1];
                isFail = iInterface == null;
            } else {
                iInterface = (IInterface) args[0];
                isFail = iInterface == null;
            }
            if (!isFail) {
                int temp1 = guardState + 73;
                guardSeed = temp1 % 128;
                int temp3 = temp1 % 2;
                IBinder iBinder;
                if (temp3 == 0) {
                    iBinder = iInterface.asBinder();
                    ActivityManagerClient.getInstance().removeIntentSender2(iBinder);
                } else {
                    iBinder = iInterface.asBinder();
                    ActivityManagerClient.getInstance().removeIntentSender2(iBinder);
                    int length = ((Object[]) null).length;
                }
            }
            Object res = method.invoke(receiver, args);
            int temp4 = guardSeed + 87;
            guardState = temp4 % 128;
            int temp5 = temp4 % 2;
            if (temp5 == 0) {
                ((CancelIntentSender) null).hashCode();
            }
            return res;
        }
    }

    /**
     * A null first argument never reaches the system; an Integer is returned in place of the
     * system's answer. Needs at least one argument.
     */
    public static class DefaultResultForNullArg extends MethodHandler {
        private static int guardSeed;
        private static int guardState = 1;

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            int seed = DefaultResultForNullArg.guardSeed;
            int temp = seed + 63;
            guardState = temp % 128;
            int temp1 = temp % 2;
            boolean hasArg = args[0] != null;
            if (hasArg) {
                return method.invoke(receiver, args);
            } else {
                int temp2 = seed + 17;
                guardState = temp2 % 128;
                int temp3 = temp2 % 2;
                return temp3 == 0 ? Integer.valueOf(1) : Integer.valueOf(0);
            }
        }
    }

    /**
     * Wraps a Uri in the first argument through IntentRedirector.redirectUri before the call. A null first
     * argument is passed as is.
     */
    public static class ReplaceUriArg extends MethodHandler {
        private static int guardSeed;
        private static int guardState = 1;

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            int temp = guardState + 75;
            guardSeed = temp % 128;
            int temp2 = temp % 2;
            if (args[0] != null) {
                int temp3 = guardState + 121;
                guardSeed = temp3 % 128;
                boolean hasUri = temp3 % 2 == 0 ? args[0] instanceof Uri : args[1] instanceof Uri;
                if (hasUri) {
                    args[0] = com.calvitia.sdk.helper.IntentRedirector.redirectUri(0, (Uri) args[0], null);
                    int temp1 = guardState + 103;
                    guardSeed = temp1 % 128;
                    int temp4 = temp1 % 2;
                }
            }
            return super.invoke(receiver, method, args);
        }
    }

    /**
     * Reports the virtual client's uid and package as the creator, in place of the host values the
     * system fills in.
     */
    public static class GetPendingIntentInfo extends MethodHandler {

        private static int guardSeed;
        private static int guardState = 1;

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            int temp = guardState + 61;
            guardSeed = temp % 128;
            int i1 = temp % 2;
            Object result = method.invoke(receiver, args);
            int uid = VirtualClient.getInst().getVirtualClientUid();
            String packageName = VirtualClient.getInst().getVirtualClientPkgName();
            Ref_ActivityManager.PendingIntentInfo.mCreatorUid.set(result, uid);
            Ref_ActivityManager.PendingIntentInfo.mCreatorPackage.set(result, packageName);
            int temp2 = guardState + 1;
            guardSeed = temp2 % 128;
            if (temp2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return result;
        }
    }

    /**
     * Rewrites activity intents that point at host-only targets.
     */
    public static class StartActivity extends MethodHandler {

        private static final String SCHEME_FILE = "file";
        private static final String SCHEME_PACKAGE = "package";
        private static final String SCHEME_CONTENT = "content";
        private static int guardSeed;
        private static int guardState = 1;
        public static boolean decodeFromBytes = true;
        public static boolean decodeFromChars = true;
        public static int decodeShift = 120;

        // Copies the data of a file or content uri where the host can reach it.
        private boolean copyDataUriToCache(Intent intent) {
            Uri uri = intent.getData();
            if ("file".equals(uri.getScheme())) {
                Native.a(new File(uri.getPath()).getAbsolutePath());
                return true;
            }
            // A content uri is copied into the host cache directory. A read or write failure is
            // only logged, and true is still returned.
            if ("content".equals(uri.getScheme())) {
                OutputStream outputStream = null;
                java.io.InputStream inputStream = null;
                // Only the file name is used so the copy stays inside the cache directory
                File out = new File(HostContext.getApplicationContext().getCacheDir(),
                        new File(uri.getLastPathSegment()).getName());
                try {
                    inputStream = HostContext.getApplicationContext().getContentResolver().openInputStream(uri);
                    outputStream = new FileOutputStream(out);
                    byte[] buffer = new byte[1024];
                    int length;
                    // read returns -1 at end of stream; a 0 also ends the loop.
                    while ((length = inputStream.read(buffer)) > 0) {
                        int temp1 = guardState + 39;
                        guardSeed = temp1 % 128;
                        int temp3 = temp1 % 2;
                        outputStream.write(buffer, 0, length);
                    }
                    outputStream.flush();
                } catch (IOException e) {
                    AppLogger.warn(e);
                } finally {
                    IOUtils.closeQuietly(inputStream);
                    IOUtils.closeQuietly(outputStream);
                }
                int temp = guardState + 105;
                guardSeed = temp % 128;
                int temp2 = temp % 2;
                return true;
            }
            return false;
        }

        /**
         * True only for a "package" scheme; the intent must carry data.
         */
        private boolean isPackageUri(Intent intent) {
            int temp = guardSeed + 121;
            guardState = temp % 128;
            int temp2 = temp % 2;
            Uri uri;
            if (temp2 == 0) {
                uri = intent.getData();
                boolean notPackage = !("package".equals(uri.getScheme()));
                int length = ((Object[]) null).length;
                if (notPackage) {
                    return false;
                }
            } else {
                uri = intent.getData();
                if (!("package".equals(uri.getScheme()))) {
                    return false;
                }
            }
            uri.getSchemeSpecificPart();
            int temp3 = guardState + 87;
            guardSeed = temp3 % 128;
            if (temp3 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return true;
        }

        // Sends the permission manager screen of the permission controller to the app details settings instead.
        private boolean redirectPermissionToAppSettings(Intent intent) {
            boolean hasComponent = intent.getComponent() != null;
            if (hasComponent) {
                int temp = guardState + 17;
                guardSeed = temp % 128;
                int i1 = temp % 2;

                if ("com.google.android.permissioncontroller".equals(intent.getComponent().getPackageName())) {
                    temp = guardState + 77;
                    guardSeed = temp % 128;
                    i1 = temp % 2;
                    if ("com.android.permissioncontroller.permission.ui.ManagePermissionsActivity".equals(intent.getComponent().getClassName())) {
                        int temp3 = guardSeed + 41;
                        guardState = temp3 % 128;
                        int temp2 = temp3 % 2;
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setComponent(null);
                        intent.setData(Uri.fromParts("package", HostContext.getPackageName(), null));
                        // Settings.EXTRA_APP_PACKAGE exists from API 26, so older releases get
                        // only the package uri.
                        if (Build.VERSION.SDK_INT >= 26) {
                            intent.putExtra("android.provider.extra.APP_PACKAGE", HostContext.getPackageName());
                        }
                        temp = guardState + 91;
                        guardSeed = temp % 128;
                        if (temp % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                        return true;
                    }
                }

            }
            int temp4 = guardSeed + 97;
            guardState = temp4 % 128;
            int temp5 = temp4 % 2;
            if (temp5 == 0) {
                int length = ((Object[]) null).length;
            }
            return false;
        }

        /**
         * Builds a string from one of three inputs, chosen by decodeFromBytes, then
         * decodeFromChars, then the int array. Each input is read from its last element to its
         * first, and the result goes into args[0].
         */
        private static void decodeString(String str1, int[] intArray, String str2, int size, Object[] args) {
            char[] charStr2 = str2 != null ? str2.toCharArray() : null;
            // ISO-8859-1 maps each char to one byte, so the byte count equals the string length.
            byte[] byteStr1 = str1 != null ? str1.getBytes(StandardCharsets.ISO_8859_1) : null;
            Object lock = DecoderState.lock;
            String result;
            // The cursor and length live in static DecoderState fields, so every decode must hold
            // DecoderState.lock.
            synchronized (lock) {
                char[] table = decodeTable;
                int offset = decodeShift;
                if (decodeFromBytes) {
                    DecoderState.length = byteStr1.length;
                    char[] charArr = new char[DecoderState.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        charArr[DecoderState.index] = (char) (table[byteStr1[DecoderState.length - 1 - DecoderState.index] + size] - offset);
                        DecoderState.index += 1;
                    }
                    result = new String(charArr);
                } else if (decodeFromChars) {
                    DecoderState.length = charStr2.length;
                    char[] charArr2 = new char[DecoderState.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        charArr2[DecoderState.index] = (char) (table[charStr2[DecoderState.length - 1 - DecoderState.index] - size] - offset);
                        DecoderState.index += 1;
                    }
                    result = new String(charArr2);
                } else {
                    DecoderState.length = intArray.length;
                    char[] charArr3 = new char[DecoderState.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        charArr3[DecoderState.index] = (char) (table[intArray[DecoderState.length - 1 - DecoderState.index] - size] - offset);
                        DecoderState.index += 1;
                    }
                    result = new String(charArr3);
                }
            }
            args[0] = result;
        }
    }

    public static class GetIntentSender extends MethodHandler {

        private static int guardSeed;
        private static int guardState = 1;

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            // The caller's package is kept before being swapped for the host package, because the
            // virtual record of the sender stores the original name.
            String packageName = (String) args[1];
            args[1] = HostContext.getPackageName();
            // A trailing Integer is taken as the user id and is always sent as the host user.
            if (args[args.length - 1] instanceof Integer) {
                int temp = guardSeed + 87;
                guardState = temp % 128;
                int temp2 = temp % 2;
                if (temp2 == 0) {
                    args[args.length * 0] = UserIdHelper.getCurrentUserId();
                } else {
                    args[args.length - 1] = UserIdHelper.getCurrentUserId();
                }
            }
            // The type is an ActivityManager.INTENT_SENDER_* value; a foreground-service sender
            // (5) is requested as a plain service sender (4).
            int type = (int) args[0];
            // Resolve types and flags are expected at the two slots right after the Intent array.
            final int intentChooseParamIndex = ArrayUtils.indexOfType(args, Intent[].class);

            Intent[] intents = (Intent[]) args[intentChooseParamIndex];
            String[] resolveTypes = (String[]) args[1 + intentChooseParamIndex];
            int flags = (int) args[2 + intentChooseParamIndex];
            int userId = UserIdHelper.getCurrentUserId();
            boolean hasIntents = intents.length > 0;
            if (hasIntents) {
                // Only the last intent of the array is redirected and recorded.
                Intent intent = intents[intents.length - 1];
                if (type != 2) {
                    if (type == 5) {
                        args[0] = 4;
                    }
                } else if (ActivityManagerClient.getInstance().resolveActivityInfo2(intent, 0) == null) {
                    int temp4 = guardState + 117;
                    guardSeed = temp4 % 128;
                    int temp5 = temp4 % 2;
                    IInterface intentSender = (IInterface) method.invoke(receiver, args);
                    if (intentSender != null) {
                        IBinder token = intentSender.asBinder();
                        IntentSenderData intentSenderData = new IntentSenderData(packageName, intent, token, type, userId, flags);
                        ActivityManagerClient.getInstance().addOrUpdateIntentSender2(intentSenderData);
                    }
                    return intentSender;
                }
                // The proxy call gets a resolve type array of one null, so the intent's own
                // resolve type is copied onto its data here first.
                if (resolveTypes != null && resolveTypes.length >= intents.length) {
                    intent.setDataAndType(intent.getData(), resolveTypes[intents.length - 1]);
                }
                boolean canRemoveFlag = !(Build.VERSION.SDK_INT < 23);
                if (canRemoveFlag) {
                    int temp6 = guardState + 71;
                    guardSeed = temp6 % 128;
                    if (temp6 % 2 != 0) {
                        flags ^= 0xfbffffff;
                    } else {
                        // Clears the 0x04000000 bit (PendingIntent.FLAG_IMMUTABLE).
                        flags &= 0xfbffffff;
                    }
                }

                flags = flags & ~8;
                flags = flags & ~0x80;
                boolean updateCurrent = (flags & 0x8000000) != 0;
                boolean cancelCurrent = (flags & 0x10000000) != 0;
                // Update-current is turned into cancel-current: 0xd7ffffff clears 0x20000000 and
                // 0x08000000, so 0x08000000 becomes 0x10000000.
                if (updateCurrent && !cancelCurrent) {
                    flags = flags & 0xd7ffffff | 0x10000000;
                }
                Intent parsedIntent = ComponentUtils.wrapIntent(userId, type, packageName, intent, flags);
                // A null proxy intent returns null without making any system call.
                if (parsedIntent == null) {
                    return null;
                }
                // The system only ever sees the single proxy intent.
                args[intentChooseParamIndex] = new Intent[]{parsedIntent};
                args[1 + intentChooseParamIndex] = new String[]{null};
                // Tested again after the conversion above, so an update-current request also takes
                // this path.
                boolean cancelsCurrent = (flags & 0x10000000) != 0;
                if (cancelsCurrent) {
                    int temp1 = guardSeed + 49;
                    guardState = temp1 % 128;
                    int temp7 = temp1 % 2;
                    if (AndroidVersionCompat.isSamsung()) {
                        // Look up the existing sender without creating one and cancel its alarms
                        args[2 + intentChooseParamIndex] = 0x20000000;
                        IInterface intentSender2 = (IInterface) method.invoke(receiver, args);
                        if (intentSender2 != null) {
                            PendingIntent pendingIntent = IntentSenderData.getPendingIntent(intentSender2.asBinder());
                            if (pendingIntent != null) {
                                AlarmManager alarmManager = (AlarmManager) HostContext.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                                if (alarmManager != null) {
                                    try {
                                        // A failure here is logged so that the sender is still
                                        // created below.
                                        alarmManager.cancel(pendingIntent);
                                    } catch (Throwable th) {
                                        AppLogger.warn(th);
                                    }
                                }
                            }
                        }
                    }
                }
                // Restores the real flags, which the Samsung lookup above overwrote.
                args[2 + intentChooseParamIndex] = flags;
                IInterface intentSender3 = (IInterface) method.invoke(receiver, args);
                if (intentSender3 != null) {
                    IBinder token2 = intentSender3.asBinder();
                    IntentSenderData intentSenderData2 = new IntentSenderData(packageName, intent, token2, type, userId, flags);
                    ActivityManagerClient.getInstance().addOrUpdateIntentSender2(intentSenderData2);
                }
                return intentSender3;
            }
            // An empty Intent array is passed through unchanged and not recorded.
            return method.invoke(receiver, args);
        }
    }

    /**
     * Behaves exactly like GetIntentSender.
     */
    public static class GetIntentSenderCompat extends GetIntentSender {
    }

    /**
     * Answers from the virtual service list of the client package; the system method is never
     * called. args[0] is the maximum count and args[1] the flags.
     */
    public static class GetServices extends MethodHandler {
        private static int guardSeed;
        private static int guardState = 1;

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            int temp = guardSeed + 53;
            guardState = temp % 128;
            int temp2 = temp % 2;
            int maxNum = (int) args[0];
            int flags = (int) args[1];
            List<ActivityManager.RunningServiceInfo> serviceList2 = ActivityManagerClient.getInstance()
                    .getServices2(VirtualClient.getInst().getVirtualClientPkgName(), maxNum, flags);
            int temp3 = guardSeed + 47;
            guardState = temp3 % 128;
            int temp4 = temp3 % 2;
            return serviceList2;
        }
    }
}
