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
import com.quavizo.app.core.view.game.GameDetailInfoActivity;
import com.quavizo.app.core.view.game.GameDetailInfoFragment;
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
