package com.quavizo.app.core.view.user.newvip;

import static com.quavizo.app.core.view.user.UserAreaScreens.findText;
import static com.quavizo.app.core.view.user.UserAreaScreens.nextHolder;
import static com.quavizo.app.core.view.user.UserAreaScreens.rowOf;
import static com.quavizo.app.core.view.user.UserAreaScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.core.data.model.user.newvip.BirthdayRewardVo;
import com.quavizo.app.core.data.model.user.newvip.LotteryLogVo;
import com.quavizo.app.core.data.repository.user.UserRepository;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.game.GameDetailInfoActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipHubTest {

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
    public void hubShowsTheMembershipAndADrawLandsInTheLotteryLog() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        findText(main, "会员").performClick();
        TextView validity = main.findViewById(R.id.tv_vip_validity);
        waitFor(() -> validity.getText().toString().startsWith("会员有效至：2030"));

        ViewGroup welfare = main.findViewById(R.id.ll_container_welfare);
        waitFor(() -> welfare.getChildCount() > 0);
        // the page's texts are laid out with a size, below the pull-to-refresh's scroll view
        assertTrue(validity.getHeight() > 0 && welfare.getChildAt(0).getHeight() > 0);
        welfare.getChildAt(0).performClick();
        UserAreaScreens.idle();
        ShadowDialog.getLatestDialog().findViewById(com.quavizo.app.core.R.id.tv_confirm).performClick();
        waitFor(() -> "明天再来".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(com.quavizo.app.core.R.id.tv_confirm)).getText()));

        LotteryLogVo[] log = new LotteryLogVo[1];
        new UserRepository().getLotteryLog(new OnBaseCallback<LotteryLogVo>() {
            @Override
            public void onSuccess(LotteryLogVo vo) {
                log[0] = vo;
            }
        });
        waitFor(() -> log[0] != null);
        assertEquals(2, log[0].getData().size());
        assertEquals("玩家一号", log[0].getData().get(0).getUser_nickname());
        assertTrue(log[0].getData().get(0).getTitle().matches("5元现金卡|10积分"));
    }

    @Test
    public void aMemberClaimsTheHubsCouponAndANonMemberIsRefused() throws Exception {
        TextView claim = couponAction();
        assertEquals("¥10", ((TextView) rowOf(claim).findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("领取", claim.getText().toString());
        claim.performClick();
        waitFor(() -> "去使用".contentEquals(claim.getText()));
        assertEquals("去使用", couponAction().getText().toString());

        UserAreaScreens.login(server, "newcomer");
        TextView refused = couponAction();
        assertEquals("领取", refused.getText().toString());
        refused.performClick();
        waitFor(() -> "请先开通会员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("领取", refused.getText().toString());
    }

    @Test
    public void theHubsAdvertActivitiesAndBenefitGamesOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        findText(main, "会员").performClick();
        waitFor(() -> findText(main, "星海远征") != null && findText(main, "魔法学院会员周") != null);
        String[][] opens = {{"转游会员礼", "转游福利"}, {"任务中心", "新手任务"}, {"小号回收", "回收记录"}};
        for (String[] open : opens) {
            tap(findText(main, open[0]));
            FragmentHolderActivity page = nextHolder(main);
            waitFor(() -> findText(page, open[1]) != null);
        }
        for (String game : new String[]{"魔法学院会员周", "星海远征"}) {
            tap(findText(main, game));
            assertEquals(GameDetailInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Clicks the view, or the nearest holder of it that takes clicks. */
    private static void tap(android.view.View view) {
        while (!view.hasOnClickListeners()) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
    }

    /** The button of the hub's coupon row (¥10, 满50元可用), on a hub opened afresh. */
    private static TextView couponAction() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        findText(main, "会员").performClick();
        waitFor(() -> findText(main, "满50元可用") != null);
        return rowOf(findText(main, "满50元可用")).findViewById(R.id.tv_action);
    }

    @Test
    public void aMemberClaimsTheBirthdayRewardOnce() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        findText(main, "会员").performClick();
        ViewGroup welfare = main.findViewById(R.id.ll_container_welfare);
        waitFor(() -> welfare.getChildCount() > 3 && findText(welfare.getChildAt(3), "生日福利") != null);
        welfare.getChildAt(3).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "领取生日福利") != null);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "领取生日福利").performClick();
        waitFor(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "生日礼券") != null);

        welfare.getChildAt(3).performClick();
        waitFor(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "10元生日券") != null);
        TextView draw = ShadowDialog.getLatestDialog().findViewById(R.id.tv_draw);
        assertEquals("已领取", draw.getText().toString());
        assertTrue(!draw.isEnabled());
        // a second claim this year is refused
        BirthdayRewardVo[] again = new BirthdayRewardVo[1];
        new UserRepository().getBirthdayReward(new OnBaseCallback<BirthdayRewardVo>() {
            @Override
            public void onSuccess(BirthdayRewardVo vo) {
                again[0] = vo;
            }
        });
        waitFor(() -> again[0] != null);
        assertEquals("今年的生日礼已领取", again[0].getMsg());
    }

    @Test
    public void dailyTasksListsTheDailyTasks() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        findText(main, "会员").performClick();
        main.findViewById(R.id.ll_activi_task).performClick();
        FragmentHolderActivity tasks = nextHolder(main);
        RecyclerView list = tasks.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && findText(tasks, "每日签到") != null);
    }

    @Test
    public void aUserWithoutARealNameIsCertifiedAndThenGoesOnToPay() throws Exception {
        UserAreaScreens.login(server, "newcomer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        findText(main, "会员").performClick();
        main.findViewById(R.id.tv_open_vip).performClick();
        FragmentHolderActivity open = nextHolder(main);
        RecyclerView cards = open.findViewById(R.id.recyclerView);
        waitFor(() -> cards.getAdapter().getItemCount() > 0 && cards.getHeight() > 0);
        open.findViewById(com.quavizo.app.core.R.id.tv_confirm).performClick();

        FragmentHolderActivity cert = nextHolder(open);
        cert.findViewById(R.id.btn_cert_submit).performClick();
        assertEquals("请输入真实姓名和身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) cert.findViewById(R.id.et_real_name)).setText("李四");
        ((EditText) cert.findViewById(R.id.et_id_card)).setText("110101199505051234");
        cert.findViewById(R.id.btn_cert_submit).performClick();
        waitFor(cert::isFinishing);
        assertEquals("yes", UserInfoModel.getInstance().getUserInfo().getAdult());

        open.findViewById(com.quavizo.app.core.R.id.tv_confirm).performClick();
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
    }
}
