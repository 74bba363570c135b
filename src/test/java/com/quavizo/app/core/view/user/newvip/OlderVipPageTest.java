package com.quavizo.app.core.view.user.newvip;

import static com.quavizo.app.core.view.user.UserAreaScreens.findText;
import static com.quavizo.app.core.view.user.UserAreaScreens.nextHolder;
import static com.quavizo.app.core.view.user.UserAreaScreens.rowOf;
import static com.quavizo.app.core.view.user.UserAreaScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.core.AppJumpAction;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.view.FragmentHolderActivity;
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
public class OlderVipPageTest {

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

    /** The row of the page's list at the position, scrolled into view. */
    private static android.view.View row(FragmentHolderActivity page, int position) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        UserAreaScreens.idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String claimText(FragmentHolderActivity page, int position) {
        return ((TextView) row(page, position).findViewById(com.quavizo.app.core.R.id.tv_confirm)).getText().toString();
    }

    private static FragmentHolderActivity openPage() throws Exception {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        new AppJumpAction(start).jump(new AppBaseJumpInfoBean("user_vip", null));
        FragmentHolderActivity page = nextHolder(start);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        RecyclerView menus = page.findViewById(R.id.rv_vip_menu);
        waitFor(() -> list.getAdapter().getItemCount() == 11 && menus.getAdapter().getItemCount() == 5);
        return page;
    }

    @Test
    public void pageShowsTheMenusCouponsAndTheWeeksDailyRewards() throws Exception {
        FragmentHolderActivity page = openPage();
        assertNotNull(findText(page, "交易减免"));
        assertNotNull(findText(row(page, 1), "每月代金券"));
        assertNotNull(findText(row(page, 2), "全部BT游戏可用"));
        assertNotNull(findText(row(page, 10), "周日"));
    }

    @Test
    public void theAdCarouselsCentreCardOpensTheScreenItsPageTypeNames() throws Exception {
        FragmentHolderActivity page = openPage();
        waitFor(() -> findText(page, "转游福利") != null);
        rowOf(findText(page, "转游福利")).performClick();
        FragmentHolderActivity transfer = nextHolder(page);
        waitFor(() -> findText(transfer, "星海远征") != null);
    }

    @Test
    public void aClaimedCouponStaysClaimedWhenThePageIsOpenedAgain() throws Exception {
        FragmentHolderActivity page = openPage();
        assertEquals("领取", claimText(page, 2));
        row(page, 2).findViewById(com.quavizo.app.core.R.id.tv_confirm).performClick();
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));

        FragmentHolderActivity again = openPage();
        assertEquals("已领", claimText(again, 2));
        assertEquals("领取", claimText(again, 3));
    }
}
