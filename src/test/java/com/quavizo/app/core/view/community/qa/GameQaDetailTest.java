package com.quavizo.app.core.view.community.qa;

import static com.quavizo.app.core.view.user.UserAreaScreens.findText;
import static com.quavizo.app.core.view.user.UserAreaScreens.rowOf;
import static com.quavizo.app.core.view.user.UserAreaScreens.waitFor;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.quavizo.app.core.view.message.MessageActivity;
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
public class GameQaDetailTest {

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
    public void theLikedAnswersMessageOpensTheQuestionWithItsAnswers() throws Exception {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        messages.findViewById(R.id.ll_interact_message).performClick();
        waitFor(() -> shown(messages, "小明 赞了我的回答"));
        rowOf(findText(messages, "小明 赞了我的回答")).findViewById(R.id.tv_message_action).performClick();

        waitFor(() -> page(messages) instanceof GameQaDetailFragment
                && shown(messages, "小明 提问") && shown(messages, "周末双倍经验活动时升级更划算。"));
        View qa = page(messages).getView();
        assertNotNull(findText(qa, "魔法学院的卡牌怎么快速升级？"));
        assertNotNull(findText(qa, "玩家一号"));
        assertNotNull(findText(qa, "每天做完学院任务，用经验药水升级最快。"));
    }

    private static Fragment page(MessageActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private static boolean shown(MessageActivity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return findText(activity, text) != null;
    }
}
