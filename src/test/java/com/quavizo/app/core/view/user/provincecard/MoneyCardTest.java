package com.quavizo.app.core.view.user.provincecard;

import static com.quavizo.app.core.view.user.UserAreaScreens.findText;
import static com.quavizo.app.core.view.user.UserAreaScreens.nextHolder;
import static com.quavizo.app.core.view.user.UserAreaScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.core.AppJumpAction;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.user.MoneyCardInfoVo;
import com.quavizo.app.core.data.model.user.SuperRewardVo;
import com.quavizo.app.core.data.repository.user.VipMemberRepository;
import com.quavizo.app.core.inner.OnBaseCallback;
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
public class MoneyCardTest {

    private StandInServer server;
    private FragmentHolderActivity card;

    @Before
    public void setUp() throws Exception {
        server = UserAreaScreens.startServer();
        UserAreaScreens.login(server);
        card = open();
    }

    private static FragmentHolderActivity open() throws Exception {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        new AppJumpAction(start).jump(new AppBaseJumpInfoBean("money_card", null));
        FragmentHolderActivity page = nextHolder(start);
        waitFor(() -> "30".contentEquals(((TextView) page.findViewById(R.id.tv_mouth_amount)).getText()));
        return page;
    }

    @After
    public void tearDown() {
        UserInfoModel.getInstance().logout();
        server.stop();
    }

    @Test
    public void buyingACardEndsUnpaidAndGrantsNothing() throws Exception {
        assertNotNull(findText(card, "有效至：当前未开通"));
        card.findViewById(R.id.tv_purchase).performClick();
        FragmentHolderActivity buy = nextHolder(card);
        assertEquals("订单：月卡", ((TextView) buy.findViewById(R.id.tv_card)).getText().toString());
        buy.findViewById(com.quavizo.app.core.R.id.tv_confirm).performClick();
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));

        MoneyCardInfoVo[] info = new MoneyCardInfoVo[1];
        new VipMemberRepository().getMoneyCardInfo(new OnBaseCallback<MoneyCardInfoVo>() {
            @Override
            public void onSuccess(MoneyCardInfoVo vo) {
                info[0] = vo;
            }
        });
        waitFor(() -> info[0] != null);
        assertEquals("no", info[0].getData().getOpen_money_card());
        assertEquals(1700000000L, info[0].getData().getUser_card_expiry_time());
    }

    @Test
    public void aCardHolderTakesTheDailyCouponOnceADay() throws Exception {
        UserAreaScreens.login(server, "newcomer");
        FragmentHolderActivity mine = open();
        TextView obtain = mine.findViewById(R.id.tv_coupon_obtain);
        TextView count = mine.findViewById(R.id.tv_coupon_count);
        waitFor(() -> "领取".contentEquals(obtain.getText()) && "1".contentEquals(count.getText()));
        obtain.performClick();
        waitFor(() -> "已领".contentEquals(obtain.getText()));
        assertEquals("0", count.getText().toString());

        FragmentHolderActivity again = open();
        waitFor(() -> "已领".contentEquals(((TextView) again.findViewById(R.id.tv_coupon_obtain)).getText()));
        SuperRewardVo[] second = new SuperRewardVo[1];
        new VipMemberRepository().getCardReward(new OnBaseCallback<SuperRewardVo>() {
            @Override
            public void onSuccess(SuperRewardVo vo) {
                second[0] = vo;
            }
        });
        waitFor(() -> second[0] != null);
        assertEquals("今日已领取", second[0].getMsg());
    }

    @Test
    public void recordsPageListsTheUsersOrdersAndChanges() throws Exception {
        card.findViewById(R.id.tv_history).performClick();
        FragmentHolderActivity records = nextHolder(card);
        RecyclerView list = records.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        RecyclerView.Adapter<?> orders = list.getAdapter();
        records.findViewById(R.id.change).performClick();
        waitFor(() -> list.getAdapter() != orders && list.getAdapter().getItemCount() == 1);
    }
}
