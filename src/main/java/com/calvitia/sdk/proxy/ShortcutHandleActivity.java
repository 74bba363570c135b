/*
 * Opens a shortcut by reading two intent URIs from the extras: a required target intent and an
 * optional splash intent. With no splash, the target goes straight to VirtualActivityManager. With
 * a splash, only the splash is started through the normal activity launcher, carrying the target
 * intent and the instance ID as extras for it to act on.
 */
package com.calvitia.sdk.proxy;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.calvitia.sdk.u406u4c0u4cf.VirtualActivityManager;

import java.net.URISyntaxException;

/**
 * 处理快捷方式：有开屏页时先启动开屏页，否则直接启动目标intent。
 */
public class ShortcutHandleActivity extends android.app.Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing first only marks the activity to close; the rest of onCreate still runs and
        // does the launching.
        finish();
        Intent intent = getIntent();
        if (intent == null){
            return;
        }
        //开屏页关联的实例ID
        int instanceId = intent.getIntExtra("_calvitia_user_id_", 0);
        //开屏页的intent
        Intent splashIntent = null;
        String splashUri = intent.getStringExtra("_calvitia_splash_");
        if (splashUri != null) {
            try {
                // A malformed splash URI leaves splashIntent null, so the code falls back to
                // launching the target directly.
                splashIntent = Intent.parseUri(splashUri, 0);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

        //要启动的目标intent
        String pkg = intent.getStringExtra("_calvitia_uri_");
        Intent targetIntent = null;
        if (pkg != null) {
            try {
                // A missing or malformed target URI leaves targetIntent null, and the method
                // returns without starting anything.
                targetIntent = Intent.parseUri(pkg, 0);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        if(targetIntent == null){
            return;
        }
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
            // Drops any selector parsed from the URI, so the launch resolves by the target
            // intent's own fields instead.
            targetIntent.setSelector(null);
        }
        if (splashIntent == null) {//没有开屏，直接启动
            try {
                VirtualActivityManager.getInstance().startActivity(targetIntent);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } else {//有开屏，先启动开屏
            splashIntent.putExtra(Intent.EXTRA_INTENT, targetIntent);
            // Instance ID defaults to 0 when the extra is absent, and it is stored under the
            // EXTRA_CC key.
            splashIntent.putExtra(Intent.EXTRA_CC, instanceId);
            // Uses this activity's own startActivity, not VirtualActivityManager; the target
            // intent is not launched here at all.
            startActivity(splashIntent);
        }
    }
}
