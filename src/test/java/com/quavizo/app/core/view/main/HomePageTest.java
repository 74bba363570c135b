package com.quavizo.app.core.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.currency.CurrencyMainFragment;
import com.quavizo.app.core.view.game.GameDetailInfoActivity;
import com.quavizo.app.core.view.game.GameDetailInfoFragment;
import com.quavizo.app.core.view.user.UserAreaScreens;
import com.quavizo.app.newproject.R;
import com.quavizo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    private StandInServer server;
    private MainActivity main;

    @Before
    public void startHomePage() throws Exception {
        server = StandInServer.start();
        System.setProperty("quavizo.api.host", server.getHost());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 800 && rows().isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private List<?> rows() {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        return ((BaseRecyclerAdapter<?>) list.getAdapter()).getData();
    }

    @Test
    public void homePageShowsOneRowForEachSectionTheServerHolds() {
        List<?> rows = rows();
        // the stand-in server ships one section of each of the 23 render types
        assertEquals(24, rows.size());
        Set<Class<?>> kinds = new HashSet<>();
        for (Object row : rows) kinds.add(row.getClass());
        assertEquals(24, kinds.size());
        assertTrue(rows.get(23) instanceof NoMoreDataVo);
        assertNotNull(findText(main.getWindow().getDecorView(), "精选推荐"));
    }

    @Test
    public void tapOnGameOpensItsDetail() {
        View game = findText(main.getWindow().getDecorView(), "魔法学院");
        while (!game.hasOnClickListeners()) game = (View) game.getParent();
        game.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetailInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(106, next.getIntExtra("gameid", 0));

        GameDetailInfoActivity detail = Robolectric.buildActivity(GameDetailInfoActivity.class, next).setup().get();
        GameDetailInfoFragment page = (GameDetailInfoFragment) detail.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals(106, page.getArguments().getInt("gameid"));
        assertNotNull(findText(detail.getWindow().getDecorView(), "游戏详情"));
    }

    @Test
    public void gameMenuIconOpensItsScreenThroughTheRouter() throws Exception {
        layOut(main, 20000);
        View icon = findText(main.getWindow().getDecorView(), "平台币明细");
        while (!icon.hasOnClickListeners()) icon = (View) icon.getParent();
        icon.performClick();
        FragmentHolderActivity page = UserAreaScreens.nextHolder(main);
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.content) instanceof CurrencyMainFragment);
        assertNotNull(findText(page.getWindow().getDecorView(), "充值明细"));
    }

    @Test
    public void containerPictureOpensTheContainersModules() throws Exception {
        layOut(main, 20000);
        View row = findText(main.getWindow().getDecorView(), "游戏合集");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // the container's picture (its game rows have a big_image too)
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            View child = ((ViewGroup) row).getChildAt(i);
            if (child instanceof androidx.constraintlayout.widget.ConstraintLayout) child.findViewById(R.id.big_image).performClick();
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        android.app.Activity page = Robolectric.buildActivity(FragmentHolderActivity.class, next).setup().get();
        for (int i = 0; i < 800 && findText(page.getWindow().getDecorView(), "休闲小游戏") == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            layOut(page, 20000);
        }
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals(10, list.getAdapter().getItemCount());
        // each module's row, drawn from container 7's data: a badge as the module's type says
        // (mianfeiwan: the coupon amount without its fraction; topjingxuan: the pick's label)
        for (String text : new String[]{"精选策略佳作，一次玩个够", "策", "最新上架", "免费玩", "送10元", "送30元", "精选TOP", "编辑推荐",
                "今日单推", "三国霸业", "活动推荐", "疾风赛车", "更多推荐", "新游预约", "策略精选", "查看合集", "休闲小游戏", "没有更多了"}) {
            assertNotNull(text, findText(page.getWindow().getDecorView(), text));
        }
    }

    private static void layOut(android.app.Activity activity, int height) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, height);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
