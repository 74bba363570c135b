package com.calvitia.sdk.client.hook.unittest;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.UiAutomation;
import android.util.SparseArray;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import java.util.List;

/** The host's UiAutomation behind the connection a guest's test is given. */
public class LiteServiceConnection extends ILiteAccessibilityServiceConnection.Stub {
    private final UiAutomation uiAutomation;

    public LiteServiceConnection(UiAutomation uiAutomation) {
        this.uiAutomation = uiAutomation;
    }

    @Override
    public boolean performGlobalAction(int action) {
        return uiAutomation.performGlobalAction(action);
    }

    @Override
    public AccessibilityServiceInfo getServiceInfo() {
        return uiAutomation.getServiceInfo();
    }

    @Override
    public void setServiceInfo(AccessibilityServiceInfo info) {
        uiAutomation.setServiceInfo(info);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        return uiAutomation.findFocus(focus);
    }

    @Override
    public List<AccessibilityWindowInfo> getWindows() {
        return uiAutomation.getWindows();
    }

    @Override
    public SparseArray<List<AccessibilityWindowInfo>> getWindowsOnAllDisplays() {
        return uiAutomation.getWindowsOnAllDisplays();
    }

    @Override
    public AccessibilityNodeInfo getRootInActiveWindow() {
        return uiAutomation.getRootInActiveWindow();
    }
}
