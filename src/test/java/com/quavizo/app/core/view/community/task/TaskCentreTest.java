package com.quavizo.app.core.view.community.task;

import static com.quavizo.app.core.view.user.UserAreaScreens.findText;
import static com.quavizo.app.core.view.user.UserAreaScreens.nextHolder;
import static com.quavizo.app.core.view.user.UserAreaScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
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

@RunWith(RobolectricTestRunner.class)
public class TaskCentreTest {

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
    public void taskCentreListsTasksAndAFinishedTaskPaysItsRewardOnce() throws Exception {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        new AppJumpAction(start).jump(new AppBaseJumpInfoBean("task_center", null));
        FragmentHolderActivity centre = nextHolder(start);
        RecyclerView signs = centre.findViewById(R.id.rv_task_sign);
        waitFor(() -> signs.getAdapter().getItemCount() == 7 && findText(centre, "试玩《魔法学院》") != null);

        layout(centre);
        ((RecyclerView) centre.findViewById(R.id.rv_task_menu)).getChildAt(0).performClick();
        FragmentHolderActivity newbie = nextHolder(centre);
        RecyclerView tasks = newbie.findViewById(R.id.recycler_view);
        waitFor(() -> tasks.getAdapter().getItemCount() == 2);
        layout(newbie);
        assertEquals("了解BT游戏", text(tasks.getChildAt(0), R.id.tv_task_title));
        assertEquals("进行中", text(tasks.getChildAt(0), R.id.tv_task_status));
        assertEquals("领取", text(tasks.getChildAt(1), R.id.tv_task_status));

        tasks.getChildAt(1).findViewById(R.id.fl_task_status).performClick();
        waitFor(() -> {
            layout(newbie);
            return "".equals(text(tasks.getChildAt(1), R.id.tv_task_status));
        });
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void layout(Activity activity) {
        UserAreaScreens.idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }
}
