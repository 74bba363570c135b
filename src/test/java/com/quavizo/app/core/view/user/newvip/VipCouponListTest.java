package com.quavizo.app.core.view.user.newvip;

import static com.quavizo.app.core.view.user.UserAreaScreens.findText;
import static com.quavizo.app.core.view.user.UserAreaScreens.nextHolder;
import static com.quavizo.app.core.view.user.UserAreaScreens.rowOf;
import static com.quavizo.app.core.view.user.UserAreaScreens.waitFor;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.core.AppJumpAction;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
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
public class VipCouponListTest {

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
    public void theHubsGameWelfareListsTheMemberCouponsEachClaimedOnce() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        findText(main, "会员").performClick();
        ViewGroup welfare = main.findViewById(R.id.ll_container_welfare);
        waitFor(() -> welfare.getChildCount() == 5);
        welfare.getChildAt(4).performClick();
        FragmentHolderActivity page = nextHolder(main);
        waitFor(() -> findText(page, "满200元可用") != null && findText(page, "全部BT游戏可用") != null);

        rowOf(findText(page, "全部BT游戏可用")).findViewById(com.quavizo.app.core.R.id.tv_confirm).performClick();
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()) && findText(page, "已领") != null);
        rowOf(findText(page, "全部BT游戏可用")).findViewById(com.quavizo.app.core.R.id.tv_confirm).performClick();
        waitFor(() -> "已领取".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theOlderPagesGiftPackMenuListsTheGamesWithMemberGiftPacks() throws Exception {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        new AppJumpAction(start).jump(new AppBaseJumpInfoBean("user_vip", null));
        FragmentHolderActivity vip = nextHolder(start);
        RecyclerView menus = vip.findViewById(R.id.rv_vip_menu);
        waitFor(() -> menus.getAdapter().getItemCount() == 5);
        menus.scrollToPosition(4);
        UserAreaScreens.idle();
        menus.getLayoutManager().findViewByPosition(4).findViewById(R.id.tv_action).performClick();
        FragmentHolderActivity page = nextHolder(vip);
        waitFor(() -> findText(page, "会员礼包：元宝*500，高级强化石*5") != null && findText(page, "星海远征") != null);
    }
}
