package com.quavizo.app.core.view.tryplay;

import static com.quavizo.app.core.view.user.UserAreaScreens.findText;
import static com.quavizo.app.core.view.user.UserAreaScreens.rowOf;
import static com.quavizo.app.core.view.user.UserAreaScreens.waitFor;

import android.content.Intent;
import android.view.View;

import com.quavizo.app.core.view.game.GameDetailInfoActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TryGameTaskTest {

    private StandInServer server;
    private GameDetailInfoActivity detail;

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
    public void aRewardIsClaimedOnceAfterJoining() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailInfoActivity.class)
                .putExtra("gameid", 106).putExtra("game_type", 1);
        detail = Robolectric.buildActivity(GameDetailInfoActivity.class, intent).setup().get();
        detail.findViewById(R.id.tv_tab_welfare).performClick();
        View root = detail.getWindow().getDecorView();
        // the detail's tabs are laid out on a screen's size, as GameDetailTest does
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2560);
        waitFor(() -> findText(detail, "玩游戏，最高奖励800积分/每人") != null);
        detail.findViewById(R.id.ll_try_game).performClick();
        waitFor(() -> findText(detail, "最高奖励800积分/每人") != null && findText(detail, "+600积分") != null);

        claim("请先参加试玩");
        findText(detail, "参加").performClick();
        waitFor(() -> "参加成功".equals(ShadowToast.getTextOfLatestToast()) && findText(detail, "已参加") != null);
        claim("领取成功");
        waitFor(() -> findText(rowOf(findText(detail, "下载并登录游戏")), "已领取") != null);
        claim("您已领取过该奖励");
    }

    /** Taps the first task's button and waits for the toast. */
    private void claim(String toast) throws Exception {
        View row = rowOf(findText(detail, "下载并登录游戏"));
        row.findViewById(R.id.tv_task_get).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }
}
