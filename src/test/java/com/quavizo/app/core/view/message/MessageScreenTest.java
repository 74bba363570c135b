package com.quavizo.app.core.view.message;

import static com.quavizo.app.core.view.user.UserAreaScreens.findText;
import static com.quavizo.app.core.view.user.UserAreaScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.core.view.community.comment.CommentDetailFragment;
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
public class MessageScreenTest {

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
    public void messagesComeFromTheBackendAndAReadOneStaysReadAfterReopening() throws Exception {
        MessageActivity first = open();
        waitFor(() -> {
            layout(first);
            return findText(first, "省钱卡上线") != null;
        });
        showInteractions(first);
        RecyclerView interactions = interactions(first);
        // newest first, both unread
        assertEquals("小红 回复了我", title(interactions, 0));
        assertEquals("未读", tips(interactions, 0));
        interactions.getChildAt(0).performClick();
        layout(first);
        assertEquals(View.GONE, interactions.getChildAt(0).findViewById(R.id.tv_message_tips).getVisibility());

        MessageActivity again = open();
        showInteractions(again);
        RecyclerView reopened = interactions(again);
        assertEquals("小红 回复了我", title(reopened, 0));
        assertEquals(View.GONE, reopened.getChildAt(0).findViewById(R.id.tv_message_tips).getVisibility());
        assertEquals("未读", tips(reopened, 1));
    }

    @Test
    public void aReplyMessageOpensTheUsersCommentWithItsReplies() throws Exception {
        MessageActivity messages = open();
        showInteractions(messages);
        interactions(messages).getChildAt(0).findViewById(R.id.tv_message_action).performClick();

        waitFor(() -> {
            layout(messages);
            Fragment page = messages.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            return page instanceof CommentDetailFragment && findText(page.getView(), "小红") != null;
        });
        View detail = messages.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
        assertNotNull(findText(detail, "玩家一号"));
        assertNotNull(findText(detail, "新手引导有点长，后面很好玩。"));
        assertNotNull(findText(detail, "同意，后面的剧情也好。"));
    }

    private MessageActivity open() throws Exception {
        return Robolectric.buildActivity(MessageActivity.class).setup().get();
    }

    private static void showInteractions(MessageActivity activity) {
        activity.findViewById(R.id.ll_interact_message).performClick();
        UserAreaScreens.idle();
    }

    private RecyclerView interactions(MessageActivity activity) throws Exception {
        Fragment main = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        Fragment list = null;
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f instanceof MessageListFragment) list = f;
        }
        assertNotNull(list);
        RecyclerView recycler = list.getView().findViewById(R.id.recycler_view);
        waitFor(() -> recycler.getAdapter().getItemCount() == 3);
        layout(activity);
        return recycler;
    }

    private static void layout(MessageActivity activity) {
        UserAreaScreens.idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_message_title)).getText().toString();
    }

    private static String tips(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_message_tips)).getText().toString();
    }
}
