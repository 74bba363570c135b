package com.fennono.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.calvitia.sdk.CalviTia;
import com.calvitia.sdk.ILiteClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.model.ConfigurationContext;
import com.calvitia.sdk.model.ResultParcel;
import com.fennono.sdk.callback.FennoNoApplicationLifecycleDelegate;
import com.fennono.sdk.ext.Ext;
import com.fennono.sdk.ext.RuleConfigManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A guest app's process as the engine sets it up for the overlay: the host context, the overlay's
 * lifecycle delegate on the application, a guest activity, and the engine's client, which records
 * the calls it gets (broadcasts it delivers in this process).
 */
final class OverlayHost {
    final Application app = RuntimeEnvironment.getApplication();
    final List<String> engineCalls = Collections.synchronizedList(new ArrayList<>());
    final List<Object[]> engineArgs = Collections.synchronizedList(new ArrayList<>());
    /** What the engine answers, by method name, where the default below does not fit. */
    final Map<String, Object> engineAnswers = new ConcurrentHashMap<>();
    ActivityController<Activity> controller;
    Activity activity;

    OverlayHost start() throws Exception {
        // FileProvider keeps the folders of the first app it met in this JVM; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        HostContext.init(app);
        HostContext.attachApplication(app);
        Ext.setCurrentTag("");
        ILiteClient engine = (ILiteClient) Proxy.newProxyInstance(ILiteClient.class.getClassLoader(),
                new Class<?>[]{ILiteClient.class}, (proxy, method, args) -> {
                    engineCalls.add(method.getName());
                    engineArgs.add(args == null ? new Object[0] : args);
                    if (engineAnswers.containsKey(method.getName())) {
                        return engineAnswers.get(method.getName());
                    }
                    switch (method.getName()) {
                        case "sendBroadcast":
                            app.sendBroadcast((Intent) args[0]);
                            return null;
                        case "getConfigurationContext":
                            return ConfigurationContext.DEFAULT_CONFIG;
                        case "uninstallPackage":
                            return ResultParcel.success();
                        case "isPackageInstalled":
                            return true;
                        default:
                            return method.getReturnType() == boolean.class ? false : null;
                    }
                });
        Field api = CalviTia.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(CalviTia.get(), engine);
        app.registerActivityLifecycleCallbacks(new FennoNoApplicationLifecycleDelegate());
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        // A new process holds no auto-click config yet.
        RuleConfigManager.INSTANCE.pollConfig(activity);
        idle();
        return this;
    }

    void answer(String method, Object result) {
        engineAnswers.put(method, result);
    }

    void stop() {
        controller.pause().stop().destroy();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The floats on the window manager, newest last. */
    List<View> floats() {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    /** Clicks the view with this id in the newest float that has it. */
    void clickInFloat(int id) {
        List<View> views = floats();
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i).findViewById(id);
            if (v != null) {
                v.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no float holds " + app.getResources().getResourceName(id));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void clickInDialog(int id) {
        dialog().findViewById(id).performClick();
        idle();
    }
}
