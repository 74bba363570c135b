package com.fennono.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennono.easyfloat.EasyFloat;
import com.fennono.sdk.ext.ExtKt;
import com.fennono.sdk.utils.FennoNoRuleSpUtils;
import com.zalvono.sdk.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkerRuleTest {
    private OverlayHost host;

    @After
    public void stopGuest() {
        host.stop();
    }

    /** The auto-click panel, opened as the bottom menu's automate handler opens it. */
    private void openPanel() throws Exception {
        host = new OverlayHost().start();
        FennoNoObject.openLinker(host.activity);
        OverlayHost.idle();
    }

    private static RecyclerView layOut(RecyclerView list) {
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return list;
    }

    @Test
    public void aSavedRuleReadsBackAfterARestartAndRestoresItsPoints() throws Exception {
        openPanel();
        host.clickInFloat(R.id.add);
        OverlayHost.clickInDialog(R.id.single);
        String tag = ExtKt.buildTag("linker1", host.activity);
        assertTrue(EasyFloat.isShowing(tag));
        int[] where = EasyFloat.getLocation(tag);

        host.clickInFloat(R.id.record);
        OverlayHost.clickInDialog(R.id.save);
        ((EditText) OverlayHost.dialog().findViewById(R.id.et_input)).setText("跳跃");
        OverlayHost.clickInDialog(R.id.save_ok);
        assertTrue(FennoNoRuleSpUtils.getRecordList().contains("跳跃"));
        host.clickInFloat(R.id.back);
        assertFalse(EasyFloat.isShowing(tag));
        host.stop();

        // A new guest process start: the rule comes back from the preferences.
        openPanel();
        host.clickInFloat(R.id.record);
        RecyclerView rules = layOut(OverlayHost.dialog().findViewById(R.id.rv_record));
        assertEquals(1, rules.getChildCount());
        View row = rules.getChildAt(0);
        assertEquals("跳跃", ((TextView) row.findViewById(R.id.record_name)).getText().toString());
        row.findViewById(R.id.recover).performClick();
        OverlayHost.idle();
        assertTrue(EasyFloat.isShowing(tag));
        assertArrayEquals(where, EasyFloat.getLocation(tag));
        host.clickInFloat(R.id.back);
    }

    @Test
    public void aRuleNeedsPointsAndANameAndCanBeDeleted() throws Exception {
        openPanel();
        host.clickInFloat(R.id.record);
        OverlayHost.clickInDialog(R.id.save);
        assertEquals(View.VISIBLE, OverlayHost.dialog().findViewById(R.id.img_empty).getVisibility());

        // A long press point, then saving without a name keeps the name dialog open.
        host.clickInFloat(R.id.add);
        OverlayHost.clickInDialog(R.id.long_click);
        OverlayHost.clickInDialog(R.id.seek_ok);
        assertTrue(EasyFloat.isShowing(ExtKt.buildTag("linker1", host.activity)));
        host.clickInFloat(R.id.record);
        RecyclerView rules = OverlayHost.dialog().findViewById(R.id.rv_record);
        OverlayHost.clickInDialog(R.id.save);
        OverlayHost.clickInDialog(R.id.save_ok);
        assertTrue(OverlayHost.dialog().isShowing());
        ((EditText) OverlayHost.dialog().findViewById(R.id.et_input)).setText("长按");
        OverlayHost.clickInDialog(R.id.save_ok);

        layOut(rules);
        rules.getChildAt(rules.getChildCount() - 1).findViewById(R.id.delete).performClick();
        OverlayHost.idle();
        OverlayHost.clickInDialog(R.id.confirm);
        assertFalse(FennoNoRuleSpUtils.getRecordList().contains("长按"));
        host.clickInFloat(R.id.back);
    }

    @Test
    public void startStopPlaysTheRuleIntoTheGuestActivity() throws Exception {
        openPanel();
        int[] clicks = {0};
        View game = new View(host.activity);
        game.setOnClickListener(v -> clicks[0]++);
        host.activity.setContentView(game);
        host.clickInFloat(R.id.add);
        OverlayHost.clickInDialog(R.id.single);
        View point = host.floats().get(host.floats().size() - 1);

        host.clickInFloat(R.id.start_stop);
        assertEquals(View.GONE, point.getVisibility());
        for (int i = 0; i < 300 && clicks[0] == 0; i++) {
            Thread.sleep(10);
            OverlayHost.idle();
        }
        assertTrue(clicks[0] > 0);

        host.clickInFloat(R.id.start_stop);
        assertEquals(View.VISIBLE, point.getVisibility());
        Thread.sleep(60);
        OverlayHost.idle();
        int played = clicks[0];
        Thread.sleep(200);
        OverlayHost.idle();
        assertEquals(played, clicks[0]);
        host.clickInFloat(R.id.back);
    }
}
