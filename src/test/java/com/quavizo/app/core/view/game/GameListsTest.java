package com.quavizo.app.core.view.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.appointment.GameAppointmentVo;
import com.quavizo.app.core.data.repository.user.welfare.MyFavouriteGameRepository;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.view.main.MainActivity;
import com.quavizo.app.db.table.search.SearchGameDbInstance;
import com.quavizo.app.newproject.R;
import com.quavizo.server.StandInServer;

import com.quavizo.app.model.UserInfoModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** The game lists, reached from the launcher's game tab as the program joins them. */
@RunWith(RobolectricTestRunner.class)
public class GameListsTest {

    private StandInServer server;
    private Activity screen;
    /** Tall enough to show the whole game page; a phone's height where a list must scroll. */
    private int screenHeight = 3000;

    @Before
    public void openGameTab() throws Exception {
        server = StandInServer.start();
        System.setProperty("quavizo.api.host", server.getHost());
        UserInfoModel.getInstance().logout();
        screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        click("游戏");
        waitFor(() -> rows(R.id.recycler_view).size() > 1);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void mainGamePageShowsOneRowOfEachKindTheBackendShips() throws Exception {
        Set<String> kinds = new HashSet<>();
        for (Object row : rows(R.id.recycler_view)) kinds.add(row.getClass().getSimpleName());
        assertEquals(Set.of("GameSearchVo", "GameNavigationListVo", "GameMainPageTodayVo", "GameTagVo", "CollectionListBean",
                "H5PlayedVo", "GameInfoVo", "BannerListVo", "MainBTBannerListVo", "RookiesCouponVo", "MainBTPageGameVo",
                "PopularityGames", "GameListVo", "BoutiqueGameListVo", "AppJumpInfoBean", "GameAlbumVo", "GameAlbumListVo",
                "GameFigurePushVo", "MainPageTryGameVo", "MainPageMoreLikeGameVo", "NewStyleGame", "OldStyleGame",
                "OtherStyleGame", "AntiAddictionVo", "NoMoreDataVo"), kinds);
        assertNotNull(findText(screen.getWindow().getDecorView(), "热门排行"));
        // the whole page laid out: the rows drawn from the backend's data
        screenHeight = 30000;
        waitFor(() -> findText(screen.getWindow().getDecorView(), "猜你喜欢") != null);
        for (String text : new String[]{"《三国霸业》新服火爆开启", "10元\n新人无门槛券", "精选好游", "人气新游", "精品游戏",
                "策略迷合集", "休闲时光", "限时福利", "试玩赚积分", "送800积分", "猜你喜欢", "仙剑奇缘", "魔塔传说", "机甲风暴"}) {
            assertNotNull(text, findText(screen.getWindow().getDecorView(), text));
        }
    }

    @Test
    public void h5GamesShowTheirAdvertWhichOpensItsScreen() throws Exception {
        click("全部", 3);
        waitFor(() -> findText(screen.getWindow().getDecorView(), "方块消消乐") != null
                && screen.findViewById(R.id.iv_advertising).getHeight() > 0);
        screen.findViewById(R.id.iv_advertising).performClick();
        follow();
        waitFor(() -> findText(screen.getWindow().getDecorView(), "严选新游") != null);
        assertNotNull(findText(screen.getWindow().getDecorView(), "严选新游"));
    }

    @Test
    public void genreListPagesAndFilters() throws Exception {
        click("休闲");
        screenHeight = 1280;
        waitFor(() -> rows(R.id.recycler_view).size() >= 12);
        assertEquals(12, rows(R.id.recycler_view).size());
        RecyclerView list = shown(screen.getWindow().getDecorView(), R.id.recycler_view);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> rows(R.id.recycler_view).size() > 12);
        List<?> rows = rows(R.id.recycler_view);
        assertEquals(15, rows.size());
        for (Object row : rows) assertEquals("休闲", ((GameInfoVo) row).getGenre_str());
    }

    @Test
    public void rankingShowsTheBackendsOrder() throws Exception {
        click("全部");
        waitFor(() -> !rows(R.id.recyclerView).isEmpty());
        assertEquals("三国霸业", names(R.id.recyclerView).get(0));
        assertEquals("王者征途", names(R.id.recyclerView).get(1));
        click("折扣榜");
        waitFor(() -> !"三国霸业".equals(names(R.id.recyclerView).get(0)));
        assertEquals(List.of("王者征途", "三国霸业", "星际指挥官"), names(R.id.recyclerView).subList(0, 3));
    }

    @Test
    public void searchFindsAGameAndTheHistoryKeepsTheWord() throws Exception {
        Activity main = screen;
        click("搜索游戏名");
        ((EditText) screen.findViewById(R.id.et_search)).setText("泡泡");
        click("搜索");
        waitFor(() -> !names(R.id.recycler_view).isEmpty());
        assertEquals(List.of("泡泡龙"), names(R.id.recycler_view));
        assertEquals("泡泡", SearchGameDbInstance.getInstance().getTop10ByType(1).get(0).getGamename());

        screen = main;
        click("搜索游戏名");
        click("泡泡");
        waitFor(() -> !names(R.id.recycler_view).isEmpty());
        assertEquals(List.of("泡泡龙"), names(R.id.recycler_view));
        assertEquals(1, SearchGameDbInstance.getInstance().getTop10ByType(1).size());
    }

    @Test
    public void aSearchedGameOpensItsDetail() throws Exception {
        click("搜索游戏名");
        ((EditText) screen.findViewById(R.id.et_search)).setText("星");
        click("搜索");
        waitFor(() -> !names(R.id.recycler_view).isEmpty());
        assertEquals(List.of("星际指挥官"), names(R.id.recycler_view));
        click("星际指挥官");
        // the game lists' game: its detail is its list entry
        waitFor(() -> findText(screen.getWindow().getDecorView(), "星际指挥官·精品手游") != null);
        assertTrue(screen instanceof GameDetailInfoActivity);
        assertNotNull(findText(screen.getWindow().getDecorView(), "星际指挥官"));
    }

    @Test
    public void reservingAGameChangesItsButtonInTheReservationList() throws Exception {
        click("全部", 1);
        waitFor(() -> findText(screen.getWindow().getDecorView(), "预约") != null);
        assertEquals("极速飞车", ((GameAppointmentVo) rows(R.id.recycler_view).get(0)).getGamename());
        Activity newGames = screen;
        click("预约");
        // not logged in: the login screen comes first
        ((EditText) screen.findViewById(R.id.et_username)).setText("player");
        ((EditText) screen.findViewById(R.id.et_password)).setText("123456");
        Activity login = screen;
        click("登录");
        waitFor(login::isFinishing);
        screen = newGames;
        click("预约");
        waitFor(() -> findText(screen.getWindow().getDecorView(), "已预约") != null);
        assertEquals(1, ((GameAppointmentVo) rows(R.id.recycler_view).get(0)).getGame_status());
        assertEquals("极速飞车", ((GameAppointmentVo) rows(R.id.recycler_view).get(0)).getGamename());

        // 我的预约 opens 我的游戏: its tabs, the user's favourites (a long press cancels one) and played games
        click("我的预约");
        assertTrue(findText(screen.getWindow().getDecorView(), "正在玩").getHeight() > 0);
        click("我的收藏");
        waitFor(() -> findText(screen.getWindow().getDecorView(), "三国霸业") != null);
        View favourite = findText(screen.getWindow().getDecorView(), "魔法学院");
        while (!favourite.isLongClickable()) favourite = (View) favourite.getParent();
        favourite.performLongClick();
        waitFor(() -> findText(screen.getWindow().getDecorView(), "魔法学院") == null);
        BaseVo[] again = new BaseVo[1];
        new MyFavouriteGameRepository().cancelFavouriteGame(106, new OnBaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo vo) {
                again[0] = vo;
            }
        });
        waitFor(() -> again[0] != null);
        assertFalse(again[0].isStateOK());
        click("正在玩");
        waitFor(() -> findText(screen.getWindow().getDecorView(), "星海远征") != null);
        assertNotNull(findText(screen.getWindow().getDecorView(), "魔法学院"));
    }

    // ---- driving the screens ----

    private void click(String text) throws Exception {
        click(text, 0);
    }

    /** Clicks the {@code nth} (from 0) view showing {@code text}. */
    private void click(String text, int nth) throws Exception {
        List<View> found = new ArrayList<>();
        waitFor(() -> { found.clear(); findTexts(screen.getWindow().getDecorView(), text, found); return found.size() > nth; });
        View view = found.size() > nth ? found.get(nth) : null;
        assertNotNull("no view " + text + " in " + texts(screen.getWindow().getDecorView()), view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        follow();
    }

    private void follow() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            View root = screen.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, screenHeight);
        }
    }

    private List<?> rows(int listId) {
        RecyclerView list = shown(screen.getWindow().getDecorView(), listId);
        if (list == null || list.getAdapter() == null) return List.of();
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        while (!(adapter instanceof BaseRecyclerAdapter)) {
            try {
                java.lang.reflect.Field inner = adapter.getClass().getDeclaredField("adapter");
                inner.setAccessible(true);
                adapter = (RecyclerView.Adapter<?>) inner.get(adapter);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return ((BaseRecyclerAdapter<?>) adapter).getData();
    }

    private List<String> names(int listId) {
        List<String> names = new ArrayList<>();
        for (Object row : rows(listId)) if (row instanceof GameInfoVo) names.add(((GameInfoVo) row).getGamename());
        return names;
    }

    /** Whether the view is on the (tall) screen (not a ViewPager page beside it). */
    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.getVisibility() == View.VISIBLE && at[0] >= 0 && at[0] < 720;
    }

    private static RecyclerView shown(View view, int id) {
        if (!onScreen(view)) return null;
        if (view.getId() == id && view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void findTexts(View view, String text, List<View> found) {
        if (!onScreen(view)) return;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findTexts(((ViewGroup) view).getChildAt(i), text, found);
        }
    }

    private static String texts(View view) {
        if (!onScreen(view)) return "";
        String out = view instanceof TextView ? ((TextView) view).getText() + "|" : "";
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out += texts(((ViewGroup) view).getChildAt(i));
        return out;
    }

    static View findText(View view, String text) {
        if (!onScreen(view)) return null;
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
