package com.quavizo.app.core.view.game;

import static com.quavizo.app.core.view.user.UserAreaScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.data.repository.game.GameRepository;
import com.quavizo.app.core.data.repository.login.LoginRepository;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.donkingliang.imageselector.PreviewActivity;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.login.LoginActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The game detail page (opened as a tap on a game opens it) with the stand-in backend: its rows
 * by tab, claiming a gift card, liking and replying to comments, a user's footprint; and the
 * claim rules of the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {

    private StandInServer server;
    private GameDetailInfoActivity detail;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        System.setProperty("quavizo.api.host", server.getHost());
        UserInfoModel.getInstance().logout();
    }

    @After
    public void stopServer() {
        UserInfoModel.getInstance().logout();
        server.stop();
    }

    @Test
    public void detailShowsTheGameAndItsRowsByTab() throws Exception {
        openDetail(106);
        waitFor(() -> texts().contains("《魔法学院》开服冲榜活动"));
        assertTrue(texts().contains("在魔法学院学习咒语，收集魔法卡牌。"));
        waitFor(() -> texts().contains("领券中心"));

        click(R.id.tv_tab_welfare);
        waitFor(() -> texts().contains("玩游戏，最高奖励800积分/每人"));
        List<String> welfare = texts();
        assertTrue(welfare.contains("《魔法学院》新手礼包"));
        assertTrue(welfare.contains("游戏退款：不满意可申请退款"));
        // the recharge pack shows its label
        assertTrue(welfare.contains("充值专享"));

        click(R.id.tv_tab_activity);
        waitFor(() -> texts().contains("《魔法学院》周末双倍经验"));
    }

    @Test
    public void claimingAGiftCardShowsItsCodeOnce() throws Exception {
        login();
        openDetail(106);
        waitFor(() -> texts().contains("《魔法学院》开服冲榜活动"));
        click(R.id.tv_tab_welfare);
        cardRow("《魔法学院》新手礼包").findViewById(R.id.tv_receive).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("NEW106-0001", ((TextView) dialog.findViewById(R.id.tv_card_code)).getText().toString());
        // the card is loaded again: one code fewer
        waitFor(() -> "2".contentEquals(((TextView) cardRow("《魔法学院》新手礼包").findViewById(R.id.tv_game_card_left)).getText()));

        cardRow("《魔法学院》新手礼包").findViewById(R.id.tv_receive).performClick();
        waitFor(() -> "您已领取过该礼包".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCardWithNoCodesLeftGivesOneGivenOutBefore() throws Exception {
        login();
        openDetail(106);
        waitFor(() -> texts().contains("《魔法学院》开服冲榜活动"));
        click(R.id.tv_tab_welfare);
        TextView tao = cardRow("《魔法学院》开服礼包").findViewById(R.id.tv_receive);
        assertEquals("淘号", tao.getText().toString());
        tao.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        String code = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_card_code)).getText().toString();
        assertTrue(code, code.startsWith("OPEN106-"));
    }

    @Test
    public void claimingWithoutALoginOpensTheLoginScreen() throws Exception {
        openDetail(106);
        waitFor(() -> texts().contains("《魔法学院》开服冲榜活动"));
        click(R.id.tv_tab_welfare);
        cardRow("《魔法学院》新手礼包").findViewById(R.id.tv_receive).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aLikeAndAReplyChangeTheCommentRows() throws Exception {
        login();
        openDetail(106);
        waitFor(() -> texts().contains("《魔法学院》开服冲榜活动"));
        click(R.id.tv_tab_comment);
        waitFor(() -> texts().contains("画面很精美，玩法也有深度，推荐！"));
        View row = commentRow("画面很精美，玩法也有深度，推荐！");
        TextView likes = row.findViewById(R.id.tv_comment_like);
        assertEquals("1", likes.getText().toString());
        likes.performClick();
        waitFor(() -> "2".contentEquals(((TextView) commentRow("画面很精美，玩法也有深度，推荐！").findViewById(R.id.tv_comment_like)).getText()));
        assertFalse(commentRow("画面很精美，玩法也有深度，推荐！").findViewById(R.id.tv_comment_like).isEnabled());

        commentRow("画面很精美，玩法也有深度，推荐！").findViewById(R.id.tv_comments).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("说得对");
        dialog.findViewById(R.id.tv_comment_release).performClick();
        waitFor(() -> "2".contentEquals(((TextView) commentRow("画面很精美，玩法也有深度，推荐！").findViewById(R.id.tv_comments)).getText()));
        assertFalse(dialog.isShowing());
        assertTrue(texts().contains("查看全部2条回复 >"));
    }

    @Test
    public void aCommentOpensWithItsRepliesAndAReplyCanBeLiked() throws Exception {
        login();
        openDetail(106);
        waitFor(() -> texts().contains("《魔法学院》开服冲榜活动"));
        click(R.id.tv_tab_comment);
        waitFor(() -> texts().contains("画面很精美，玩法也有深度，推荐！"));
        commentRow("画面很精美，玩法也有深度，推荐！").findViewById(R.id.iv_comment_pic_1).performClick();
        assertEquals(PreviewActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        commentRow("画面很精美，玩法也有深度，推荐！").performClick();
        waitFor(() -> texts().contains("同感，已经玩了一周了。"));
        assertTrue(texts().contains("评论详情"));
        View praise = ((View) findText("同感，已经玩了一周了。").getParent()).findViewById(R.id.tv_reply_praise);
        praise.performClick();
        waitFor(() -> "1".contentEquals(((TextView) ((View) findText("同感，已经玩了一周了。").getParent()).findViewById(R.id.tv_reply_praise)).getText()));
    }

    @Test
    public void theFootprintOfACommentsAuthorListsTheirGames() throws Exception {
        openDetail(106);
        waitFor(() -> texts().contains("新手引导有点长，后面很好玩。"));
        click(R.id.tv_tab_comment);
        commentRow("新手引导有点长，后面很好玩。").findViewById(R.id.civ_portrait).performClick();
        waitFor(() -> texts().contains("游戏足迹"));
        findText("游戏足迹").performClick();
        waitFor(() -> texts().contains("星海远征"));
        List<String> texts = texts();
        assertTrue(texts.indexOf("魔法学院") < texts.indexOf("星海远征"));
    }

    @Test
    public void aCouponClaimNeedsALogin() throws Exception {
        assertTrue(call(l -> new GameRepository().getGameCoupon(706, l)).isNoLogin());
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void theCouponPageFromTheWelfareBarClaimsACouponOnce() throws Exception {
        login();
        openDetail(106);
        waitFor(() -> texts().contains("《魔法学院》开服冲榜活动"));
        click(R.id.tv_tab_welfare);
        click(R.id.tv_game_coupon);
        FragmentHolderActivity page = UserAreaScreens.nextHolder(detail);
        waitFor(() -> UserAreaScreens.findText(page, "10元代金券") != null);
        TextView status = inRow(page, "10元代金券", R.id.tv_status);
        assertEquals("领取", status.getText().toString());
        status.performClick();
        waitFor(() -> "✓ 领取成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "已领".contentEquals(inRow(page, "10元代金券", R.id.tv_status).getText()));

        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof GameDetailCouponListFragment) ((GameDetailCouponListFragment) f).receiveGameCoupon(706);
        }
        waitFor(() -> "✕ 您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));

        // the claimed coupon and recharge card show under 我的优惠券's 可用; the card opens its records
        assertTrue(call(l -> new GameRepository().getRechargeCard(806, l)).isStateOK());
        page.findViewById(R.id.tv_instructions_top).performClick();
        FragmentHolderActivity mine = UserAreaScreens.nextHolder(page);
        TextView usable = mine.findViewById(R.id.tv_game_coupon_tips);
        waitFor(() -> UserAreaScreens.findText(mine, "10元代金券") != null && UserAreaScreens.findText(mine, "6元充值卡") != null
                && "2".contentEquals(usable.getText()));
        assertTrue(mine.findViewById(R.id.tv_game_coupon_name).getHeight() > 0);
        inRow(mine, "6元充值卡", R.id.tv_coupon_detail).performClick();
        waitFor(() -> UserAreaScreens.findText(mine, java.time.LocalDate.now() + " 领取6元充值卡") != null);
    }

    @Test
    public void theActivityMenusCouponItemListsTheGamesCoupons() throws Exception {
        openDetail(106);
        waitFor(() -> texts().contains("领券中心"));
        View row = findText("领券中心");
        while (row.findViewById(R.id.tv_activity_action) == null) row = (View) row.getParent();
        row.findViewById(R.id.tv_activity_action).performClick();
        waitFor(() -> texts().contains("10元代金券"));
        assertTrue(texts().contains("* 以下券仅限《魔法学院》可用"));
    }

    @Test
    public void theGiftPageFromTheWelfareBarShowsAClaimedPacksCode() throws Exception {
        login();
        openDetail(106);
        waitFor(() -> texts().contains("《魔法学院》开服冲榜活动"));
        click(R.id.tv_tab_welfare);
        click(R.id.tv_game_gift);
        FragmentHolderActivity page = UserAreaScreens.nextHolder(detail);
        waitFor(() -> UserAreaScreens.findText(page, "《魔法学院》新手礼包") != null);
        inRow(page, "《魔法学院》新手礼包", R.id.tv_receive).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("NEW106-0001", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_card_code)).getText().toString());
        waitFor(() -> UserAreaScreens.findText(page, "NEW106-0001") != null);

        // 我的礼包 lists the claimed pack with its game and code
        inRow(page, "《魔法学院》新手礼包", R.id.tv_user_gift).performClick();
        FragmentHolderActivity mine = UserAreaScreens.nextHolder(page);
        waitFor(() -> UserAreaScreens.findText(mine, "NEW106-0001") != null);
        assertNotNull(UserAreaScreens.findText(mine, "《魔法学院》新手礼包"));
        assertNotNull(UserAreaScreens.findText(mine, "魔法学院"));
    }

    // ---- helpers ----

    /** Opens the detail page with the extras BaseFragment.goGameDetail gives it. */
    private void openDetail(int gameid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailInfoActivity.class)
                .putExtra("gameid", gameid).putExtra("game_type", 1);
        detail = Robolectric.buildActivity(GameDetailInfoActivity.class, intent).setup().get();
    }

    private void login() throws Exception {
        UserInfoVo vo = (UserInfoVo) call(l -> new LoginRepository().loginByPassword("player", "123456", l));
        UserInfoModel.getInstance().saveUserInfo(vo.getData());
    }

    private BaseVo call(java.util.function.Consumer<OnBaseCallback<BaseVo>> request) throws Exception {
        BaseVo[] reply = new BaseVo[1];
        request.accept(new OnBaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo vo) {
                reply[0] = vo;
            }
        });
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    private void click(int id) throws Exception {
        detail.findViewById(id).performClick();
        layout();
    }

    /** The view {@code id} in the row showing {@code text} on {@code page}. */
    private static TextView inRow(FragmentHolderActivity page, String text, int id) {
        View row = UserAreaScreens.findText(page, text);
        while (row.findViewById(id) == null) row = (View) row.getParent();
        return row.findViewById(id);
    }

    private View cardRow(String name) {
        return (View) findText(name).getParent().getParent();
    }

    private View commentRow(String content) {
        View view = findText(content);
        while (view.getId() != R.id.fl_rootView) view = (View) view.getParent();
        return view;
    }

    private View findText(String text) {
        layout();
        View found = findText(detail.getWindow().getDecorView(), text);
        assertNotNull(text, found);
        return found;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private List<String> texts() {
        layout();
        List<String> texts = new ArrayList<>();
        collect(detail.getWindow().getDecorView(), texts);
        return texts;
    }

    private void layout() {
        View root = detail.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2560);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
