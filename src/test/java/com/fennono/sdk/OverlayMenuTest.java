package com.fennono.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calvitia.sdk.model.ConfigurationContext;
import com.fennono.sdk.callback.FennoNoActivityCallbackDelegate;
import com.fennono.sdk.ext.Ext;
import com.fennono.sdk.permission.FennoNoRecordManager;
import com.zalvono.sdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OverlayMenuTest {
    private OverlayHost host;

    @Before
    public void startGuest() throws Exception {
        host = new OverlayHost().start();
    }

    @After
    public void stopGuest() {
        host.stop();
    }

    @Test
    public void withoutALicenceTheMenuShowsExitAndCloseAndExitKillsTheTaggedApp() {
        host.clickInFloat(R.id.operate_float);
        assertEquals(View.GONE, OverlayHost.dialog().findViewById(R.id.operate_func_window_automate_ll).getVisibility());
        assertEquals(View.GONE, OverlayHost.dialog().findViewById(R.id.operate_func_window_split_ll).getVisibility());
        assertEquals(View.GONE, OverlayHost.dialog().findViewById(R.id.operate_func_window_record_ll).getVisibility());
        assertEquals(View.VISIBLE, OverlayHost.dialog().findViewById(R.id.operate_func_window_close).getVisibility());

        OverlayHost.clickInDialog(R.id.operate_func_window_exit_ll);
        assertEquals("确认是否退出游戏", ((TextView) OverlayHost.dialog().findViewById(R.id.content)).getText().toString());
        OverlayHost.clickInDialog(R.id.confirm);

        int kill = host.engineCalls.indexOf("forceStopApp");
        assertTrue(host.engineCalls.toString(), kill >= 0);
        assertEquals(host.activity.getPackageName(), host.engineArgs.get(kill)[0]);
    }

    @Test
    public void splitAsksForPictureInPictureAndTheGameViewMovesIntoTheFloat() {
        SurfaceView game = new SurfaceView(host.activity);
        FrameLayout content = new FrameLayout(host.activity);
        content.addView(game, 400, 300);
        host.activity.setContentView(content);
        OverlayHost.idle();

        // What the menu's split handler (onSplitClick) does, its row being refused without a licence.
        FennoNoObject.sendFennoNoBinderBroadcast(new Intent("command_" + Ext.getCurrentTag()).putExtra("command_id", "force_pip"));
        FennoNoConfigContextBuilder pip = new FennoNoConfigContextBuilder();
        pip.setFennoNoForcePictureInPicture(true);
        FennoNoObject.setFennoNoConfigurationContext(pip);
        OverlayHost.idle();

        int broadcast = host.engineCalls.indexOf("sendBroadcast");
        Intent sent = (Intent) host.engineArgs.get(broadcast)[0];
        assertEquals("command_" + Ext.getCurrentTag(), sent.getAction());
        assertEquals("force_pip", sent.getStringExtra("command_id"));
        int apply = host.engineCalls.indexOf("applyConfiguration");
        assertTrue(((ConfigurationContext) host.engineArgs.get(apply)[0]).isForcePictureInPicture());
        // The guest's receiver moved the game view out of the activity into the float's container.
        assertEquals(R.id.game_view_container_fl, ((View) game.getParent()).getId());
    }

    @Test
    public void recordFloatRecordsAfterTheCaptureConsentTheEngineHandsBack() {
        host.clickInFloat(R.id.operate_float);
        // The record row is hidden without a licence; its views keep the menu's own handlers.
        OverlayHost.clickInDialog(R.id.operate_func_window_record_hd);
        assertEquals(2, FennoNoRecordManager.INSTANCE.getQuality());
        OverlayHost.clickInDialog(R.id.operate_func_window_record);
        host.clickInFloat(R.id.float_video_record_enter);
        host.clickInFloat(R.id.float_video_record_menu_start);

        // The engine hands the consent for the capture request (777) to the activity delegate.
        new FennoNoActivityCallbackDelegate().onActivityResult(host.activity, 777, Activity.RESULT_OK, new Intent());
        OverlayHost.idle();
        View playing = null;
        for (View v : host.floats()) {
            if (v.findViewById(R.id.float_video_record_play_ll) != null) {
                playing = v.findViewById(R.id.float_video_record_play_ll);
            }
        }
        assertEquals(View.VISIBLE, playing.getVisibility());
        host.clickInFloat(R.id.float_video_record_play_iv);
        assertEquals("录屏完成", ShadowToast.getTextOfLatestToast());
        host.clickInFloat(R.id.float_video_record_menu_close);
        assertEquals(1, FennoNoRecordManager.INSTANCE.getQuality());
    }
}
