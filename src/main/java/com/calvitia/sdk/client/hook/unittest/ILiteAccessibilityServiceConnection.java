package com.calvitia.sdk.client.hook.unittest;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.util.SparseArray;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import java.util.List;

/**
 * The host's UiAutomation as a guest's test sees it: the accessibility calls the guest's
 * UiAutomation connection makes are answered by the host's (UiAutomationConnectionHook).
 */
public interface ILiteAccessibilityServiceConnection extends IInterface {
    String DESCRIPTOR = "com.calvitia.sdk.client.hook.unittest.ILiteAccessibilityServiceConnection";

    boolean performGlobalAction(int action);

    AccessibilityServiceInfo getServiceInfo();

    void setServiceInfo(AccessibilityServiceInfo info);

    AccessibilityNodeInfo findFocus(int focus);

    List<AccessibilityWindowInfo> getWindows();

    SparseArray<List<AccessibilityWindowInfo>> getWindowsOnAllDisplays();

    AccessibilityNodeInfo getRootInActiveWindow();

    /** The binder side, handed to the guest in its instrumentation arguments. */
    abstract class Stub extends Binder implements ILiteAccessibilityServiceConnection {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ILiteAccessibilityServiceConnection asInterface(IBinder binder) {
            return binder == null ? null : (ILiteAccessibilityServiceConnection) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
