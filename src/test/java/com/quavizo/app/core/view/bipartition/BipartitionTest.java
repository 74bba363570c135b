package com.quavizo.app.core.view.bipartition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvitia.sdk.CalviTia;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.main.MainActivity;
import com.quavizo.app.newproject.R;
import com.quavizo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class BipartitionTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        System.setProperty("quavizo.api.host", server.getHost());
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void setMemoryMb(long mb) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = mb * 1024 * 1024;
        ActivityManager am = (ActivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setMemoryInfo(info);
    }

    @Test
    public void cloningScreenOpensFromHomeAndItsAddTileListsTheGamesToClone() throws Exception {
        setMemoryMb(8192);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(waitForText(main, "游戏双开"));
        Activity list = Robolectric.buildActivity(FragmentHolderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertNotNull(waitForText(list, "添加游戏"));
        click(waitForView(list, R.id.iv_add));
        assertNotNull(waitForText(list, "星海远征"));
        assertNotNull(waitForText(list, "双开版"));
    }

    @Test
    public void gameAddedFromTheListIsDownloadedInstalledIntoTheEngineAndShownInstalled() throws Exception {
        setMemoryMb(8192);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(waitForText(main, "游戏双开"));
        ActivityController<FragmentHolderActivity> list = Robolectric.buildActivity(FragmentHolderActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        click(waitForView(list.get(), R.id.iv_add));
        click(waitForText(list.get(), "安装"));
        Activity install = Robolectric.buildActivity(FragmentHolderActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
        assertNotNull(waitForText(install, "已安装"));
        assertTrue(CalviTia.get().isInstalled("com.quavizo.fixture.starsea"));
        list.pause().resume();
        assertNotNull(waitForText(list.get(), "启动"));
    }

    @Test
    public void smallMemoryDeviceGetsOnlyAToast() throws Exception {
        setMemoryMb(4096);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(waitForText(main, "游戏双开"));
        Activity list = Robolectric.buildActivity(FragmentHolderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(waitForView(list, R.id.iv_add));
        assertEquals("当前设备不支持此功能!", ShadowToast.getTextOfLatestToast());
    }

    private static void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        // a user's pace: the screens take one action per half second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View waitForText(Activity activity, String text) throws InterruptedException {
        return waitFor(() -> {
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 2560);
            return findText(root, text);
        });
    }

    private static View waitForView(Activity activity, int id) throws InterruptedException {
        return waitFor(() -> {
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 2560);
            return root.findViewById(id);
        });
    }

    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 800 && found.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(found.get());
        return found.get();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
