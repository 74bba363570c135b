package com.fennono.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennono.sdk.permission.FennoNoRecordManager;
import com.fennono.sdk.utils.FennoNoVideoFilesService;
import com.zalvono.sdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The record folder (and the FileProvider's roots) are fixed at first use in a process, while each
 * Robolectric test gets its own folders: this class runs in a sandbox of its own (the extra
 * instrumented package only sets it apart), with one test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.fennono.sdk.permission")
public class RecordingsTest {
    private OverlayHost host;
    private File dir;

    @Before
    public void startGuest() throws Exception {
        host = new OverlayHost().start();
        dir = new File(FennoNoRecordManager.INSTANCE.getOutputPath());
        dir.mkdirs();
        for (File f : dir.listFiles()) {
            f.delete();
        }
    }

    @After
    public void stopGuest() {
        host.stop();
    }

    /** Opens the recordings from the bottom menu and runs the service it starts; returns the list. */
    private RecyclerView openRecordings() throws Exception {
        // The app's start has started the engine's guard service; only the menu's start is read.
        shadowOf(host.app).clearStartedServices();
        host.clickInFloat(R.id.operate_float);
        OverlayHost.clickInDialog(R.id.operate_func_window_video);
        Intent started = shadowOf(host.app).getNextStartedService();
        assertEquals(FennoNoVideoFilesService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(FennoNoVideoFilesService.class, started).create().startCommand(0, 1);
        View root = OverlayHost.dialog().getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.float_video_record_list_recyclerview);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0
                && root.findViewById(R.id.float_video_record_list_empty).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            OverlayHost.idle();
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return list;
    }

    @Test
    public void recordingsAreListedNewestFirstAndOneCanBeDeleted() throws Exception {
        File older = new File(dir, "video_1.mp4");
        File newer = new File(dir, "video_2.mp4");
        assertTrue(older.createNewFile() && newer.createNewFile() && new File(dir, "notes.txt").createNewFile());
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);

        RecyclerView list = openRecordings();
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("video_2.mp4", ((TextView) first.findViewById(R.id.item_record_video_filename)).getText().toString());

        first.performLongClick();
        OverlayHost.idle();
        assertEquals("确定删除视频?", ((TextView) OverlayHost.dialog().findViewById(R.id.content)).getText().toString());
        OverlayHost.clickInDialog(R.id.confirm);
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(1, list.getAdapter().getItemCount());

        // A tap plays the recording from the provider's uri.
        list.getChildAt(0).performClick();
        OverlayHost.idle();
        VideoView player = OverlayHost.dialog().findViewById(R.id.float_video_record_play_videoview);
        assertTrue(shadowOf(player).getVideoURIString().endsWith("/record/video_1.mp4"));
        OverlayHost.clickInDialog(R.id.float_video_record_play_replay_back_);

        // Deleting the last one leaves the empty view.
        list.getChildAt(0).performLongClick();
        OverlayHost.idle();
        OverlayHost.clickInDialog(R.id.confirm);
        assertEquals(View.VISIBLE, list.getRootView().findViewById(R.id.float_video_record_list_empty).getVisibility());
    }
}
