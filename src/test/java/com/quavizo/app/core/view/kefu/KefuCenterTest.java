package com.quavizo.app.core.view.kefu;

import static com.quavizo.app.core.view.user.UserAreaScreens.findText;
import static com.quavizo.app.core.view.user.UserAreaScreens.nextHolder;
import static com.quavizo.app.core.view.user.UserAreaScreens.rowOf;
import static com.quavizo.app.core.view.user.UserAreaScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.game.GameDetailInfoActivity;
import com.quavizo.app.core.view.user.UserAreaScreens;
import com.quavizo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class KefuCenterTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = UserAreaScreens.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theGameDetailsContactRowShowsTheServiceAndATappedQuestionItsAnswer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailInfoActivity.class)
                .putExtra("gameid", 106).putExtra("game_type", 1);
        GameDetailInfoActivity detail = Robolectric.buildActivity(GameDetailInfoActivity.class, intent).setup().get();
        waitFor(() -> shown(detail, "联系客服"));
        findText(detail, "联系客服").performClick();

        FragmentHolderActivity kefu = nextHolder(detail);
        waitFor(() -> shown(kefu, "客服QQ：800012345") && shown(kefu, "如何申请游戏退款？"));
        assertNotNull(findText(kefu, "服务时间：每天 9:00-23:00"));
        assertNotNull(findText(kefu, "忘记密码怎么找回？"));

        rowOf(findText(kefu, "如何申请游戏退款？")).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("在游戏详情的福利页点游戏退款，按提示提交申请，审核结果会以消息通知。", shadowOf(answer).getMessage().toString());
    }

    private static boolean shown(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2560);
        return findText(activity, text) != null;
    }
}
