package com.quavizo.app.core.view.user.newvip;

import static com.quavizo.app.core.view.user.UserAreaScreens.findText;
import static com.quavizo.app.core.view.user.UserAreaScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.quavizo.app.core.data.model.user.newvip.LotteryLogVo;
import com.quavizo.app.core.data.repository.user.UserRepository;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.view.main.MainActivity;
import com.quavizo.app.core.view.user.UserAreaScreens;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.newproject.R;
import com.quavizo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VipHubTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = UserAreaScreens.startServer();
        UserAreaScreens.login(server);
    }

    @After
    public void tearDown() {
        UserInfoModel.getInstance().logout();
        server.stop();
    }

    @Test
    public void hubShowsTheMembershipAndADrawLandsInTheLotteryLog() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        findText(main, "会员").performClick();
        TextView validity = main.findViewById(R.id.tv_vip_validity);
        waitFor(() -> validity.getText().toString().startsWith("会员有效至：2030"));

        ViewGroup welfare = main.findViewById(R.id.ll_container_welfare);
        waitFor(() -> welfare.getChildCount() > 0);
        welfare.getChildAt(0).performClick();
        UserAreaScreens.idle();
        ShadowDialog.getLatestDialog().findViewById(com.quavizo.app.core.R.id.tv_confirm).performClick();
        waitFor(() -> "明天再来".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(com.quavizo.app.core.R.id.tv_confirm)).getText()));

        LotteryLogVo[] log = new LotteryLogVo[1];
        new UserRepository().getLotteryLog(new OnBaseCallback<LotteryLogVo>() {
            @Override
            public void onSuccess(LotteryLogVo vo) {
                log[0] = vo;
            }
        });
        waitFor(() -> log[0] != null);
        assertEquals(2, log[0].getData().size());
        assertEquals("玩家一号", log[0].getData().get(0).getUser_nickname());
        assertTrue(log[0].getData().get(0).getTitle().matches("5元现金卡|10积分"));
    }
}
