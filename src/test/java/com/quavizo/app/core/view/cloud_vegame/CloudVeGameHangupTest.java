package com.quavizo.app.core.view.cloud_vegame;

import static com.quavizo.app.core.view.user.UserAreaScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.data.repository.login.LoginRepository;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.view.main.MainActivity;
import com.quavizo.app.model.UserInfoModel;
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

@RunWith(RobolectricTestRunner.class)
public class CloudVeGameHangupTest {

    private StandInServer server;
    private ActivityController<CloudVeGameHangupActivity> controller;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        System.setProperty("quavizo.api.host", server.getHost());
        UserInfoModel.getInstance().logout();
    }

    @After
    public void stop() {
        if (controller != null) {
            controller.get().finish();
            controller.pause().stop().destroy();
        }
        UserInfoModel.getInstance().logout();
        server.stop();
    }

    @Test
    public void ownCloudDeviceGoesIntoHangup() throws Exception {
        new LoginRepository().loginByPassword("player", "123456", new OnBaseCallback<UserInfoVo>() {
            @Override
            public void onSuccess(UserInfoVo vo) {
                UserInfoModel.getInstance().saveUserInfo(vo.getData());
            }
        });
        waitFor(() -> UserInfoModel.getInstance().isLogined());

        CloudVeGameHangupActivity hangup = open();
        waitFor(() -> hangup.findViewById(R.id.ll_content_layout).getVisibility() == View.GONE);
        assertEquals("✓ 进入挂机模式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutLoginNoKeyIsGiven() throws Exception {
        open();
        waitFor(() -> "✕ 数据异常,稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    private CloudVeGameHangupActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CloudVeGameHangupActivity.start3(main, "9001", "101", "game_101", "", "星海远征", "", 99);
        controller = Robolectric.buildActivity(CloudVeGameHangupActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        return controller.get();
    }
}
