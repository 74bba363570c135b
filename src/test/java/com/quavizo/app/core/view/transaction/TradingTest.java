package com.quavizo.app.core.view.transaction;

import static com.quavizo.app.core.view.user.UserAreaScreens.findText;
import static com.quavizo.app.core.view.user.UserAreaScreens.nextHolder;
import static com.quavizo.app.core.view.user.UserAreaScreens.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.main.MainActivity;
import com.quavizo.app.core.view.user.UserAreaScreens;
import com.quavizo.app.newproject.R;
import com.quavizo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TradingTest {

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
    public void tradingTabOpensMarketOfGoodsOnSaleAndItsFeedOfSoldOnes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        findText(main, "交易").performClick();
        main.findViewById(R.id.con_2).performClick();
        FragmentHolderActivity market = nextHolder(main);
        RecyclerView list = market.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertNotNull(findText(market, "满级法师号"));
        assertNull(findText(market, "战士小号"));

        findText(market, "成交动态").performClick();
        FragmentHolderActivity feed = nextHolder(market);
        RecyclerView sold = feed.findViewById(R.id.recycler_view);
        waitFor(() -> sold.getAdapter().getItemCount() == 1);
        assertNotNull(findText(feed, "战士小号"));
    }
}
