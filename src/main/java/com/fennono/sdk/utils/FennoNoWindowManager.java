/*
 * Reads the framework's global lists of attached window views and their layout params by
 * reflection, after calling the hidden-API unseal helper. It records each view whose window type
 * is not FIRST_APPLICATION_WINDOW into a shared static map. The map is never cleared here, so
 * entries build up across calls, and a view seen again has its params replaced.
 */
package com.fennono.sdk.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.calvitia.sdk.utils.HideApiUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * 主要收集Dialog
 **/

public class FennoNoWindowManager {
    /**
     * 画中画时存储原生View和LayoutParams
     */
    public static HashMap<View, WindowManager.LayoutParams> viewParams = new HashMap<>();

    /**
     * 画中画时，收集Dialog信息，方便画中画恢复显示
     */
    public static HashMap<View, WindowManager.LayoutParams> collectWindows(Activity activity) {
        try {
            HideApiUtils.unsealHiddenApi();
            Class<?> clazz = Class.forName("android.view.WindowManagerGlobal");
            Method method1 = clazz.getDeclaredMethod("getInstance");
            method1.setAccessible(true);
            //获取实例得到windowManagerGlobal对象
            Object windowManagerGlobal = method1.invoke(null);

            Field field1 = clazz.getDeclaredField("mViews");
            field1.setAccessible(true);
            //获取WindowManagerGlobal的实例中的mViews
            List<View> mViews = (List<View>) field1.get(windowManagerGlobal);


            Field field2 = clazz.getDeclaredField("mParams");
            field2.setAccessible(true);
            //获取WindowManagerGlobal的实例中的mParams
            List<WindowManager.LayoutParams> mParams = (List<WindowManager.LayoutParams>) field2.get(windowManagerGlobal);

            //遍历得到弹窗
            for (int i = 0; i < mViews.size(); i++) {
                View view = mViews.get(i);
                WindowManager.LayoutParams params = mParams.get(i);
                // This filter skips windows of type FIRST_APPLICATION_WINDOW and keeps every other
                // type, such as dialog windows.
                if (params.type != WindowManager.LayoutParams.FIRST_APPLICATION_WINDOW) {
                    viewParams.put(view, params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The shared static map is returned as is, so if reflection fails it holds whatever
        // earlier calls recorded.
        return viewParams;
    }
}
