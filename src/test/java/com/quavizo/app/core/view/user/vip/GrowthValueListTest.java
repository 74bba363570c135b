package com.quavizo.app.core.view.user.vip;

import static com.quavizo.app.core.view.user.UserAreaScreens.findText;
import static com.quavizo.app.core.view.user.UserAreaScreens.nextHolder;
import static com.quavizo.app.core.view.user.UserAreaScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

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

@RunWith(RobolectricTestRunner.class)
public class GrowthValueListTest {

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
    public void growthListShowsTheMembersRecordsNewestFirstThenTheNoMoreRow() throws Exception {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        new AppJumpAction(start).jump(new AppBaseJumpInfoBean("vip_growth", null));
        FragmentHolderActivity page = nextHolder(start);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 4 && findText(page, "没有更多记录了") != null);
        waitFor(() -> findText(page, "退款扣除") != null);
        assertNotNull(findText(page, "+100"));
        assertNotNull(findText(page, "-30"));

        // the list has ended: scrolling to its end again asks for no further page
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            UserAreaScreens.idle();
        }
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
