/*
 * Handlers that intercept calls to the platform location service from an app running inside the
 * SDK and pass them to the SDK's LocationManagerClient, usually under the virtual client's package
 * name. Handlers that register or request updates first clean the LocationRequest with
 * resetRequestFlags. The request-updates and register-listener handlers also call
 * forceFusedProvider, which may switch a passive request to the fused provider after a lookup that
 * is cached once per process. Where arguments sit depends on the Android SDK level, so several
 * handlers branch on Build.VERSION.SDK_INT. decodeString relies on the cipher keys that initKeys
 * sets, and on the lock and index counter it shares with BroadcastReceiver.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.location.ILocationListener;
import android.location.LastLocationRequest;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.Build;
import android.os.WorkSource;
import android.text.TextUtils;
import android.util.TypedValue;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.location.Ref_LocationRequest;
import com.calvitia.sdk.utils.ArrayUtils;

import java.lang.reflect.Method;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

class UpdateAppearance {

    /**
     * The four key fields are read only by decodeString. initKeys assigns them when the class
     * loads.
     */
    public static char cipherKeyB;
    public static char cipherKeyC;
    public static char cipherKeyD;
    public static char cipherKeyA;

    static {
        // Running this in the static initializer sets the keys before any handler can reach
        // decodeString.
        initKeys();
    }

    /**
     * Finds the first ILocationListener among the arguments and reports its callback as finished.
     * It returns null and never forwards the call.
     */
    static class ActionBar extends ReplaceArgsHandler {
        
        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            // With no arguments there is no listener to report, so the call ends here.
            if (args == null) {
                return null;
            }
            int chosenIndex = ArrayUtils.indexOfType(args, ILocationListener.class, 0);
            // A negative index, or a null at that position, is treated as no listener, and nothing
            // is reported.
            if (chosenIndex >= 0 && args[chosenIndex] != null) {
                com.calvitia.sdk.client.virtualservice.location.LocationManagerClient.getInstance().onLocationCallbackFinished((ILocationListener) args[chosenIndex]);
            }
            return null;
        }
    }

    /**
     * Adds no behaviour of its own and defers fully to ReplaceVirtualPackage.
     */
    static class Activity extends ReplaceArgsHandler.ReplaceVirtualPackage {
        

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            return super.invoke(who, method, args);
        }
    }

    static class PendingIntent extends ReplaceArgsHandler.ReplaceVirtualPackage {
        

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            return super.invoke(who, method, args);
        }
    }

    /**
     * Removes updates with the listener from args[0] and the PendingIntent from args[1], under the
     * virtual package name. It returns null, so the real service does not see the removal.
     */
    static class Fragment extends ReplaceArgsHandler.ReplaceVirtualPackage {
        

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            ILocationListener listener = (ILocationListener) args[0];
            android.app.PendingIntent pendingIntent = (android.app.PendingIntent) args[1];
            com.calvitia.sdk.client.virtualservice.location.LocationManagerClient.getInstance().removeLocationUpdates(
                    listener, pendingIntent, VirtualClient.getInst().getVirtualClientPkgName()
            );
            return null;
        }
    }

    /**
     * Replaces the first string argument and then forwards the call. Any Throwable is logged, and
     * the handler returns false for boolean methods or null otherwise, so the caller gets a
     * default value instead of an exception.
     */
    static class Application extends ReplaceArgsHandler {
        

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            try {
                ReplaceArgsHandler.replaceFirstStringArg(args);
                return super.invoke(who, method, args);
            } catch (Throwable e) {
                AppLogger.warn(e);
                if (method.getReturnType() == boolean.class) {
                    return false;
                } else {
                    return null;
                }
            }
        }
    }

    /**
     * Inherits PendingIntent's behaviour unchanged.
     */
    static class FragmentManager extends PendingIntent {
        
    }

    /**
     * Requests location updates. It expects the request, the listener and the PendingIntent in
     * args 0 to 2, and it does not read args[3].
     */
    static class LoaderManager extends ReplaceArgsHandler {

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            LocationRequest locationRequest = (LocationRequest) args[0];
            ILocationListener listener = (ILocationListener) args[1];
            android.app.PendingIntent pendingIntent = (android.app.PendingIntent) args[2];
            // The flags are reset and the provider adjusted before forwarding, so the client
            // receives the modified request.
            resetRequestFlags(locationRequest);
            forceFusedProvider(locationRequest);
            String attributeTag;
            String listenerId;
            // Only Android 11 passes the extra string arguments
            if (Build.VERSION.SDK_INT == 30) {
                attributeTag = (String) args[4];
                listenerId = (String) args[5];
            } else {
                attributeTag = null;
                listenerId = null;
            }
            com.calvitia.sdk.client.virtualservice.location.LocationManagerClient.getInstance().requestLocationUpdates2(
                    locationRequest, listener, pendingIntent, VirtualClient.getInst().getVirtualClientPkgName(), attributeTag, listenerId
            );
            return null;
        }
    }

    /**
     * Returns the last known location through the client, always passing the virtual package name.
     */
    static class StateListAnimator extends ReplaceArgsHandler {
        

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            String pkgName = VirtualClient.getInst().getVirtualClientPkgName();
            // From SDK 31 the arguments are the attribution id at 0, a LastLocationRequest at 1
            // and a package name at 3. args[2] is not read, and both package names reach the
            // client.
            if (Build.VERSION.SDK_INT >= 31) {
                String attributionId = (String) args[0];
                LastLocationRequest lastLocationRequest = (LastLocationRequest) args[1];
                String packageName = (String) args[3];
                return com.calvitia.sdk.client.virtualservice.location.LocationManagerClient.getInstance().getLastLocationApi312(
                        attributionId, lastLocationRequest, pkgName, packageName
                );
            }
            // Before SDK 31 a LocationRequest sits at args[0]. Only its flags are reset; its
            // provider is not rewritten.
            LocationRequest locationRequest = (LocationRequest) args[0];
            resetRequestFlags(locationRequest);
            String attributeTag;
            if (Build.VERSION.SDK_INT == 30) {
                attributeTag = (String) args[2];
            } else {
                attributeTag = null;
            }
            return com.calvitia.sdk.client.virtualservice.location.LocationManagerClient.getInstance().getLastKnownLocation(
                    locationRequest, pkgName, attributeTag
            );
        }
    }

    /**
     * Registers a listener through registerLocationListener2, after the same request clean-up as
     * LoaderManager.
     */
    public static class TaskDescription extends ReplaceArgsHandler.ReplacePackageFrom {

        public TaskDescription() {
            super(2);
        }

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            // Argument layout is tag at 0, request at 1, listener at 2, package at 4 and a string
            // at 5. args[3] is not read here.
            String outerTag = (String) args[0];
            LocationRequest locReq = (LocationRequest) args[1];
            ILocationListener locListener = (ILocationListener) args[2];
            String packageName = (String) args[4];
            String inStr = (String) args[5];

            resetRequestFlags(locReq);
            forceFusedProvider(locReq);
            com.calvitia.sdk.client.virtualservice.location.LocationManagerClient.getInstance().registerLocationListener2(
                    outerTag, locReq, locListener, VirtualClient.getInst().getVirtualClientPkgName(), packageName, inStr
            );
            return null;
        }
    }

    /**
     * A null request is left alone. Each reflective field is touched only when its
     * Ref_LocationRequest handle is non-null.
     */
    private static void resetRequestFlags(LocationRequest request) {
        if (request == null) {
            return;
        }
        if (Ref_LocationRequest.mHideFromAppOps != null) {
            Ref_LocationRequest.mHideFromAppOps.set(request, false);
        }
        // On Android 12 and later the existing WorkSource is emptied in place. On earlier versions
        // the field is set to null instead.
        if (AndroidVersionCompat.isAndroid12OrLater()
                && Ref_LocationRequest.mWorkSource != null) {
            WorkSource workSource = (WorkSource) Ref_LocationRequest.mWorkSource.get(request);
            if (workSource != null) {
                workSource.clear();
            }
        } else if (Ref_LocationRequest.mWorkSource != null) {
            Ref_LocationRequest.mWorkSource.set(request, null);
        }
    }

    /**
     * fusedProviderAvailable and providerChecked are guarded by lock. Once providerChecked is true
     * the cached answer is returned and never recomputed.
     */
    private static boolean fusedProviderAvailable;
    private static boolean providerChecked;
    private static final Object lock = new Object();

    // The provider lookup is done once and only for the package matching the encoded name
    private static boolean isFusedProviderAvailable(String packageName, String provider) {
        // complexToFloat of 0 is 0.0, so the sign expression adds 0 and the length passed to
        // decodeString works out to 22.
        float complexValue = TypedValue.complexToFloat(0);
        Object[] decoded = new Object[1];
        decodeString("", (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 22, decoded);
        // When the package does not match, false is returned without reading or setting the cache.
        if (!TextUtils.equals(packageName, ((String) decoded[0]).intern())) {
            return false;
        }
        synchronized (lock) {
            if (!providerChecked) {
                // The flag is set before the query, so the system service is consulted at most
                // once per process.
                providerChecked = true;
                // "location" is the platform's LOCATION_SERVICE name.
                LocationManager locationManager = (LocationManager) HostContext.getApplicationContext().getSystemService("location");
                if (locationManager.getProvider(provider) != null) {
                    fusedProviderAvailable = true;
                }
            }
            return fusedProviderAvailable;
        }
    }

    // Redirects passive requests to the fused provider when it is available
    private static void forceFusedProvider(LocationRequest request) {
        // The provider is read through reflection. Only a provider equal to "passive" is
        // considered for rewriting.
        String curProvider = Ref_LocationRequest.getProvider.invoke(request);
        if (curProvider != null && curProvider.equals(LocationManager.PASSIVE_PROVIDER)) {
            // The request is rewritten to "fused" only when the package check passes and a fused
            // provider exists.
            if (isFusedProviderAvailable(VirtualClient.getInst().getVirtualClientPkgName(), "fused")) {
                Ref_LocationRequest.mProvider.set(request, "fused");
            }
        }
    }

    static void initKeys() {
        cipherKeyB = (char) 0x8a3a;
        cipherKeyC = (char) 0xc877;
        cipherKeyD = (char) 0xd5cb;
        cipherKeyA = (char) 0x4b4c;
    }

    // Decrypts the input two chars at a time and stores the first strLength chars in statePtr[0]
    private static void decodeString(String input, int strLength, Object[] statePtr) {

        // The ciphertext is read as a char array and decrypted into a new array of the same
        // length.
        char[] inputArr = input == null ? null : input.toCharArray();
        int count;
        char[] write;
        int state;
        // BroadcastReceiver.lock serializes use of the shared BroadcastReceiver.index counter, so
        // concurrent calls cannot interleave.
        synchronized (BroadcastReceiver.lock) {
            write = new char[inputArr.length];
            BroadcastReceiver.index = 0;
            char[] tmpBlock = new char[2];

            // Each pass takes a block of two chars, at index and index+1, and advances index by 2.
            while (BroadcastReceiver.index < inputArr.length) {
                tmpBlock[0] = inputArr[BroadcastReceiver.index];
                tmpBlock[1] = inputArr[BroadcastReceiver.index + 1];
                // Each block starts its 16 rounds from the same state value.
                state = 0xe370;
                count = 0;

                while (count < 0x10) {
                    int num = state + tmpBlock[0];
                    int leftShifted = tmpBlock[0] << 4;
                    char k0 = cipherKeyC;
                    int rightShifted = tmpBlock[0] >>> 5;
                    char k1 = cipherKeyD;
                    // The second char loses a mix of the first char, the state and keys C and D.
                    // The sum is computed in int and cast to char, so it wraps modulo 65536.
                    tmpBlock[1] = (char) (tmpBlock[1] - (num ^ (leftShifted + k0) ^ (rightShifted + k1)));
                    int num2 = state + tmpBlock[1];
                    int leftShifted2 = tmpBlock[1] << 4;
                    char k4 = cipherKeyA;
                    int rightShifted2 = tmpBlock[1] >>> 5;
                    char k5 = cipherKeyB;
                    // The first char is then updated the same way from the new second char using
                    // keys A and B.
                    tmpBlock[0] = (char) (tmpBlock[0] - (num2 ^ (leftShifted2 + k4) ^ (rightShifted2 + k5)));
                    // The state drops by 0x9e37 per round. Rounds run in reverse key order, second
                    // half first.
                    state -= 0x9e37;
                    count++;
                }

                write[BroadcastReceiver.index] = tmpBlock[0];
                write[BroadcastReceiver.index + 1] = tmpBlock[1];
                BroadcastReceiver.index += 2;
            }
            // Only the first strLength decrypted chars become the result string.
            input = new String(write, 0, strLength);

            statePtr[0] = input;
        }
    }

    /**
     * Unregisters the listener taken from args[0] and returns null without calling the real
     * service.
     */
    public static class Dialog extends ReplaceArgsHandler {
        

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            ILocationListener listener = (ILocationListener) args[0];
            com.calvitia.sdk.client.virtualservice.location.LocationManagerClient.getInstance().unregisterLocationListener2(
                    listener
            );
            return null;
        }
    }
}
