package com.fennono.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.calvitia.sdk.model.ResultParcel;
import com.fennono.sdk.model.AppItemEnhance;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** The 32-bit helper's screens, started by the 64-bit host with a callback binder. */
@RunWith(RobolectricTestRunner.class)
public class Ext32HelperTest {
    private OverlayHost host;
    private final BlockingQueue<String[]> answers = new ArrayBlockingQueue<>(4);

    @Before
    public void startHelper() throws Exception {
        host = new OverlayHost().start();
    }

    @After
    public void stopHelper() {
        host.stop();
    }

    private Intent withCallback(Intent intent, android.os.IBinder binder) {
        Bundle bundle = new Bundle();
        bundle.putBinder("callback", binder);
        return intent.putExtra("callback", bundle);
    }

    private final IExtInstallCallback.Stub installCallback = new IExtInstallCallback.Stub() {
        @Override
        public void onResult(String appItemJson, String message) {
            answers.add(new String[]{appItemJson, message});
        }
    };

    @Test
    public void installFromIntentAnswersTheCallbackWithTheInstalledApp() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.game.tank";
        installed.lastUpdateTime = 1234L;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = "com.game.tank";
        Bundle data = new Bundle();
        data.putString("package_name", "com.game.tank");
        host.answer("installPackage", ResultParcel.success(data));
        host.answer("getPackageInfo", installed);

        Intent intent = new Intent(host.app, FennoNoExtInstallActivity.class)
                .putExtra("mPath", "/data/local/tmp/tank.apk")
                .putExtra("hostPackageName", "com.host64")
                .putExtra("mSourceApkPath", "/sdcard/tank.apk");
        Robolectric.buildActivity(FennoNoExtInstallActivity.class, withCallback(intent, installCallback)).setup();

        String[] answer = answers.poll(5, TimeUnit.SECONDS);
        AppItemEnhance item = new Gson().fromJson(answer[0], AppItemEnhance.class);
        assertEquals("com.game.tank", item.getPackageName());
        assertTrue(item.isExt32());
        assertEquals("/sdcard/tank.apk", item.getApkPath());
        assertEquals(1234L, item.getLastUpdateTime());
        assertTrue(answer[1], answer[1].startsWith("content://com.quavizo.app.newproject.file.provider/"));
        assertTrue(host.engineCalls.contains("setPackageConfiguration"));
    }

    @Test
    public void anEmptyPathOrAFailedInstallAnswersWithTheReason() throws Exception {
        Intent empty = new Intent(host.app, FennoNoExtInstallActivity.class).putExtra("mPath", "");
        Robolectric.buildActivity(FennoNoExtInstallActivity.class, withCallback(empty, installCallback)).setup();
        String[] answer = answers.poll(5, TimeUnit.SECONDS);
        assertNull(answer[0]);
        assertEquals("安装路径为空！", answer[1]);

        host.answer("installPackage", ResultParcel.create(ResultParcel.ERROR_FILE_NOT_FOUND, "no apk", null));
        Intent missing = new Intent(host.app, FennoNoExtInstallActivity.class).putExtra("mPath", "/nowhere.apk");
        Robolectric.buildActivity(FennoNoExtInstallActivity.class, withCallback(missing, installCallback)).setup();
        answer = answers.poll(5, TimeUnit.SECONDS);
        assertNull(answer[0]);
        assertEquals("no apk", answer[1]);
    }

    @Test
    public void uninstallFromIntentAnswersSuccess() throws Exception {
        Intent intent = new Intent(host.app, FennoNoExtUnInstallActivity.class).putExtra("mPackageName", "com.game.tank");
        Robolectric.buildActivity(FennoNoExtUnInstallActivity.class, withCallback(intent, new IExtUnInstallCallback.Stub() {
            @Override
            public void onSuccess(String packageName) {
                answers.add(new String[]{packageName});
            }

            @Override
            public void onFailure(String message) {
                answers.add(new String[]{"failed " + message});
            }
        })).setup();
        assertEquals("com.game.tank", answers.poll(5, TimeUnit.SECONDS)[0]);
        assertTrue(host.engineCalls.contains("uninstallPackage"));
    }
}
