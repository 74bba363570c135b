package com.quavizo.app.core.view.community.integral;

import static com.quavizo.app.core.view.user.UserAreaScreens.findText;
import static com.quavizo.app.core.view.user.UserAreaScreens.nextHolder;
import static com.quavizo.app.core.view.user.UserAreaScreens.rowOf;
import static com.quavizo.app.core.view.user.UserAreaScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.core.view.FragmentHolderActivity;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntegralPagesTest {

    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = UserAreaScreens.startServer();
        UserAreaScreens.login(server);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        findText(main, "会员").performClick();
    }

    @After
    public void tearDown() {
        UserInfoModel.getInstance().logout();
        server.stop();
    }

    @Test
    public void theHubsPointBalanceOpensTheUsersPointRecords() throws Exception {
        main.findViewById(R.id.tv_activi_integral).performClick();
        FragmentHolderActivity page = nextHolder(main);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor(() -> findText(page, "兑换：1元代金券") != null);
        assertEquals(3, list.getLayoutManager().getItemCount());
        assertEquals("-50", ((TextView) rowOf(findText(page, "兑换：1元代金券")).findViewById(R.id.tv_integral_change)).getText().toString());
        assertEquals("+250", ((TextView) rowOf(findText(page, "完成新手任务")).findViewById(R.id.tv_integral_change)).getText().toString());
    }

    @Test
    public void anExchangeTakesThePointsAndIsRefusedWhenTheyAreShort() throws Exception {
        main.findViewById(R.id.ll_activi_integral).performClick();
        FragmentHolderActivity mall = nextHolder(main);
        waitFor(() -> findText(mall, "30天省钱卡") != null && findText(mall, "250积分") != null);
        rowOf(findText(mall, "5元代金券")).findViewById(R.id.tv_exchange).performClick();
        waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // 300 points less 250: the 150 of 3元代金券 are short now
        rowOf(findText(mall, "3元代金券")).findViewById(R.id.tv_exchange).performClick();
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
    }
}
