package com.quavizo.app.core.view.cloud_vegame;

import static com.quavizo.app.core.view.user.UserAreaScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.quavizo.app.core.data.model.game.VeTokenVo;
import com.quavizo.app.core.ui.eventbus.EventCenter;
import com.quavizo.app.core.view.main.MainActivity;
import com.quavizo.app.newproject.R;
import com.quavizo.server.StandInServer;
import com.volcengine.cloudgame.VeGameEngine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CloudVeGameTrialTest {

    private StandInServer server;
    private ActivityController<CloudVeGameDemoActivity> controller;
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        System.setProperty("quavizo.api.host", server.getHost());
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        if (controller != null) {
            controller.get().finish();
            controller.pause().stop().destroy();
        }
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onEvent(EventCenter event) {
        events.add(event.getCode());
    }

    @Test
    public void trialCountsDownToItsExpiryAndEnds() throws Exception {
        CloudVeGameDemoActivity game = open("ok", System.currentTimeMillis() / 1000 + 60);
        waitFor(() -> game.findViewById(R.id.ll_content_layout).getVisibility() == View.GONE);
        assertTrue(VeGameEngine.getInstance().isPlaying());

        game.findViewById(R.id.iv_float_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.timeOverView.getText().toString().startsWith("试玩时间:00:0"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("试玩时间结束", game.timeOverView.getText().toString());
        assertTrue(events.contains(20033));
    }

    @Test
    public void refusedTokenEndsTheTrialAtOnce() throws Exception {
        CloudVeGameDemoActivity game = open("error", 0);
        assertTrue(game.isFinishing());
        assertFalse(VeGameEngine.getInstance().isPlaying());
        assertEquals("试玩已结束", ShadowToast.getTextOfLatestToast());
        assertTrue(events.contains(20033));
    }

    private CloudVeGameDemoActivity open(String state, long expireTime) {
        VeTokenVo token = new Gson().fromJson("{\"state\":\"" + state + "\",\"msg\":\"\",\"data\":{\"uid\":\"1001\",\"expire_time\":"
                + expireTime + ",\"result\":{\"ak\":\"ak\",\"sk\":\"sk\",\"token\":\"tk\"}}}", VeTokenVo.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CloudVeGameDemoActivity.start2(main, "1001", "101", "game_101", "", "星海远征", "", token);
        Intent intent = shadowOf(main).getNextStartedActivity();
        controller = Robolectric.buildActivity(CloudVeGameDemoActivity.class, intent).setup();
        return controller.get();
    }
}
