package com.quavizo.app.core.view.transfer;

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
public class TransferTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = UserAreaScreens.startServer();
    }

    @After
    public void tearDown() {
        UserInfoModel.getInstance().logout();
        server.stop();
    }

    /** The transfer games list, opened by its page type, once the backend's games show. */
    private static FragmentHolderActivity openGames() throws Exception {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        new AppJumpAction(start).jump(new AppBaseJumpInfoBean("transfer", null));
        FragmentHolderActivity games = nextHolder(start);
        RecyclerView list = games.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && findText(games, "星海远征") != null);
        return games;
    }

    private static FragmentHolderActivity openGame(FragmentHolderActivity games) throws Exception {
        rowOf(findText(games, "魔法学院")).performClick();
        FragmentHolderActivity game = nextHolder(games);
        waitFor(() -> findText(game, "奖励：元宝*2000") != null);
        return game;
    }

    @Test
    public void anApplyTakesItsPointsAndShowsInTheRecordsAndTheCount() throws Exception {
        UserAreaScreens.login(server);
        FragmentHolderActivity game = openGame(openGames());
        game.findViewById(R.id.tv_transfer_apply).performClick();
        waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));

        FragmentHolderActivity games = openGames();
        TextView count = games.findViewById(R.id.tv_transfer_count);
        waitFor(() -> "1".contentEquals(count.getText()));
        games.findViewById(R.id.ll_my_transfers).performClick();
        waitFor(() -> findText(games, "转游记录") != null && findText(games, "-200") != null);
        assertNotNull(findText(games, "100"));
    }

    @Test
    public void aTierCostingMorePointsThanTheUserHasIsRefused() throws Exception {
        UserAreaScreens.login(server);
        FragmentHolderActivity game = openGame(openGames());
        waitFor(() -> findText(game, "消耗点数：500") != null);
        rowOf(findText(game, "消耗点数：500")).findViewById(R.id.tv_transfer_apply).performClick();
        assertEquals("! 暂未达到申请条件", ShadowToast.getTextOfLatestToast());
    }
}
