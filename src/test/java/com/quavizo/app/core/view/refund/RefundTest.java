package com.quavizo.app.core.view.refund;

import static com.quavizo.app.core.view.user.UserAreaScreens.findText;
import static com.quavizo.app.core.view.user.UserAreaScreens.nextHolder;
import static com.quavizo.app.core.view.user.UserAreaScreens.rowOf;
import static com.quavizo.app.core.view.user.UserAreaScreens.waitFor;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quavizo.app.core.view.FragmentHolderActivity;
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
public class RefundTest {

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
    public void aRefundShowsItsStateAndASecondIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailInfoActivity.class)
                .putExtra("gameid", 106).putExtra("game_type", 1);
        GameDetailInfoActivity detail = Robolectric.buildActivity(GameDetailInfoActivity.class, intent).setup().get();
        detail.findViewById(R.id.tv_tab_welfare).performClick();
        View root = detail.getWindow().getDecorView();
        // the detail's tabs are laid out on a screen's size, as GameDetailTest does
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2560);
        waitFor(() -> findText(detail, "游戏退款：不满意可申请退款") != null);
        ((View) findText(detail, "游戏退款：不满意可申请退款").getParent()).findViewById(R.id.iv).performClick();

        FragmentHolderActivity page = nextHolder(detail);
        waitFor(() -> findText(page, "可退金额：￥30") != null);
        assertNotNull(findText(rowOf(findText(page, "星海远征")), "已退款"));
        TextView status = rowOf(findText(page, "魔法学院")).findViewById(R.id.tv_refund_status);
        waitFor(() -> "可退款".contentEquals(status.getText()));

        rowOf(status).findViewById(R.id.tv_refund_apply).performClick();
        waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "已退款".contentEquals(((TextView) rowOf(findText(page, "魔法学院")).findViewById(R.id.tv_refund_status)).getText()));

        rowOf(findText(page, "魔法学院")).findViewById(R.id.tv_refund_apply).performClick();
        waitFor(() -> "该游戏已退款".equals(ShadowToast.getTextOfLatestToast()));
    }
}
