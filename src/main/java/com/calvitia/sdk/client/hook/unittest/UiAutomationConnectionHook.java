/*
 * Registers handlers by method name for a UI automation connection. connect goes to a shared
 * Connect, which builds an accessibility connection proxy backed by an
 * ILiteAccessibilityServiceConnection. Shell commands go to a content provider named after the
 * host package, and the other listed methods return null. Connect is static, so every hook shares
 * it and uses the connection set by the most recent constructor.
 */
package com.calvitia.sdk.client.hook.unittest;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.accessibilityservice.IAccessibilityServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.view.accessibility.AccessibilityWindowInfo;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.reflect.RefHelper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import com.calvitia.sdk.servicehook.MethodHandler;

public class UiAutomationConnectionHook extends com.calvitia.sdk.servicehook.ActionBar {

    private static Connect application = new Connect();

    public UiAutomationConnectionHook(Object origin, ILiteAccessibilityServiceConnection connection) {
        super(origin);
        // Overwrites the connection on the shared Connect, so hooks created earlier switch to this
        // one too.
        application.setConnection(connection);
    }

    @Override
    protected void initialize() {
        super.initialize();
        registerMethod("connect", application);
        registerMethod("disconnect", new ReturnNull());
        registerMethod("shutdown", new ReturnNull());
        registerMethod("adoptShellPermissionIdentity", new ReturnNull());
        registerMethod("dropShellPermissionIdentity", new ReturnNull());
        registerMethod("getAdoptedShellPermissions", new ReturnNull());
        registerMethod("grantRuntimePermission", new ReturnNull());
        registerMethod("revokeRuntimePermission", new ReturnNull());
        // Both shell command variants share one handler and ignore any arguments after the command
        // string.
        registerMethod("executeShellCommand", new ExecuteShellCommand());
        registerMethod("executeShellCommandWithStderr", new ExecuteShellCommand());
    }

    private class ExecuteShellCommand extends MethodHandler {

        @Override
        public Object invoke(Object who, Method method, Object[] args) throws Throwable {
            // the command is passed to the host's shell content provider
            Uri uri = Uri.parse("content://" + HostContext.getPackageName() + ".shell.provider/");
            HostContext.getApplicationContext().getContentResolver().call(uri, "shell", (String) args[0], null);
            // Null is returned whatever the provider call yields, so callers get no command output
            // from this handler.
            return null;
        }
    }

    private class ReturnNull extends MethodHandler {

        @Override
        public Object invoke(Object who, Method method, Object[] args) throws Throwable {
            return null;
        }
    }

    public static class Connect extends MethodHandler {

        private ILiteAccessibilityServiceConnection connection;

        public void setConnection(ILiteAccessibilityServiceConnection connection) {
            this.connection = connection;
        }

        @Override
        public Object invoke(Object who, Method method, Object[] args) throws Throwable {
            // Each call on the proxy is dispatched by method name to the connection field, which
            // is read at call time, so a later setConnection also affects proxies already handed
            // out.
            Object callback = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IAccessibilityServiceConnection.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object p, Method m, Object[] ag) throws Throwable {
                    String methodName = m.getName();
                    if (methodName.equals("performGlobalAction")) {
                        return connection.performGlobalAction((Integer) ag[0]);
                    } else if (methodName.equals("getServiceInfo")) {
                        return connection.getServiceInfo();
                    } else if (methodName.equals("findFocus")) {
                        return connection.findFocus((Integer) ag[0]);
                    } else if (methodName.equals("setServiceInfo")) {
                        // setServiceInfo falls through to the final return null, as do all names
                        // not matched here.
                        connection.setServiceInfo((AccessibilityServiceInfo) ag[0]);
                    } else if (methodName.equals("getWindows")) {
                        List<AccessibilityWindowInfo> accessibilityWindowInfoList = connection.getWindows();
                        // The window list is wrapped by reflection in a WindowListSparseArray and
                        // stored under key 0.
                        Class clazz = Class.forName("android.view.accessibility.AccessibilityWindowInfo$WindowListSparseArray");
                        Object windowListSparseArray = clazz.newInstance();
                        RefHelper.callMethod(windowListSparseArray, "put", 0, accessibilityWindowInfoList);
                        return windowListSparseArray;
                    } else if (methodName.equals("getWindowsOnAllDisplays")) {
                        // The connection is only asked on Android 11 (R) and later, and earlier
                        // versions get null.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            return connection.getWindowsOnAllDisplays();
                        } else {
                            return null;
                        }
                    } else if (methodName.equals("getRootInActiveWindow")) {
                        return connection.getRootInActiveWindow();
                    }
                    return null;
                }
            });
            // The proxy is passed to init on the first argument together with 1 and null, and
            // init's return value becomes the result of connect.
            return RefHelper.callMethod(args[0], "init", callback, 1, null);
        }
    }
}
