package com.quavizo.app.core.view.recycle;

import static com.quavizo.app.core.view.user.UserAreaScreens.findText;
import static com.quavizo.app.core.view.user.UserAreaScreens.nextHolder;
import static com.quavizo.app.core.view.user.UserAreaScreens.waitFor;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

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
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RecycleTest {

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
    public void theTradingMenusRecycleTileListsTheUsersSmallAccounts() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        findText(main, "交易").performClick();
        main.findViewById(R.id.con_3).performClick();
        FragmentHolderActivity recycle = nextHolder(main);
        RecyclerView games = recycle.findViewById(R.id.recycler_view);
        waitFor(() -> games.getAdapter().getItemCount() == 1 && findText(recycle, "小号3") != null);
    }

    @Test
    public void aRecycledAccountLeavesTheListAndIsListedInTheRecords() throws Exception {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        new AppJumpAction(start).jump(new AppBaseJumpInfoBean("xh_recycle", null));
        FragmentHolderActivity recycle = nextHolder(start);
        RecyclerView games = recycle.findViewById(R.id.recycler_view);
        waitFor(() -> games.getAdapter().getItemCount() == 1 && findText(recycle, "小号3") != null);
        assertNull(findText(recycle, "小号2"));

        ((View) findText(recycle, "小号3").getParent().getParent()).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> findText(recycle, "小号1") != null && findText(recycle, "小号3") == null);

        findText(recycle, "回收记录").performClick();
        FragmentHolderActivity records = nextHolder(recycle);
        RecyclerView rows = records.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        waitFor(() -> findText(records, "小号3") != null && findText(records, "小号2") != null);
    }
}
