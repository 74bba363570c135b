package com.quavizo.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mvvm.base.AbsViewModel;
import com.mvvm.base.BaseMvvmFragment;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.AppJumpAction;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.ui.eventbus.EventCenter;
import com.quavizo.app.core.ui.receiver.NetStateReceiver;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.game.GameDetailInfoActivity;
import com.quavizo.app.core.view.kefu.NewKefuCenterFragment;
import com.quavizo.app.core.view.login.LoginActivity;
import com.quavizo.app.core.view.user.CertificationFragment;
import com.quavizo.app.model.UserInfoModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The app's base page: the MVVM fragment plus a title bar (shown when getTitle or setTitleText
 * gives a title; its back arrow pops the page), EventCenter events from EventBus, the login check
 * and opening a page in its own FragmentHolderActivity.
 */
public abstract class BaseFragment<T extends AbsViewModel> extends BaseMvvmFragment<T> {

    /** The game detail screen; it joins the build with the game screens. */

    protected float density;

    private View titleBar;
    private boolean seenBefore;
    private boolean lastLogined;
    private long lastActionTime = -1000;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        density = getResources().getDisplayMetrics().density;
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        String title = getTitle();
        if (title != null) {
            setTitleText(title);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        onFragmentStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentResume();
    }

    @Override
    public void onPause() {
        onFragmentPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        onFragmentDestroyView();
        super.onDestroyView();
    }

    /**
     * Each time the page becomes visible; the first time also lazy-inits it. A page shown again
     * gets onReenter, and onReloadData when the user logged in or out while it was away.
     */
    @Override
    protected void onSupportVisible() {
        super.onSupportVisible();
        boolean logined = UserInfoModel.getInstance().isLogined();
        if (seenBefore) {
            onReenter();
            if (logined != lastLogined) {
                onReloadData();
            }
        }
        seenBefore = true;
        lastLogined = logined;
    }

    protected void onFragmentStart() {
    }

    protected void onFragmentResume() {
    }

    protected void onFragmentPause() {
    }

    protected void onFragmentDestroyView() {
    }

    /**
     * Pull-to-refresh or a reload asks the page for its data again.
     */
    protected void onRefresh() {
    }

    protected void onReenter() {
    }

    protected void onReloadData() {
    }

    /**
     * Data the page hands to its host; null for none.
     */
    public Object getExtraData() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
    }

    /**
     * Title shown in the title bar; null shows none.
     */
    protected String getTitle() {
        return null;
    }

    /**
     * Name of the page for statistics.
     */
    protected Object getPageName() {
        return null;
    }

    public void setTitleText(String title) {
        if (titleBar == null) {
            LinearLayout rootLayout = rootView.findViewById(dalviro.com.mvvm.R.id.ll_rootView);
            titleBar = LayoutInflater.from(getContext()).inflate(dalviro.com.mvvm.R.layout.layout_title_bar, rootLayout, false);
            rootLayout.addView(titleBar, 0);
            titleBar.findViewById(dalviro.com.mvvm.R.id.iv_back).setOnClickListener(v -> pop());
        }
        ((TextView) titleBar.findViewById(com.quavizo.app.core.R.id.tv_title)).setText(title);
    }

    /** Shows or hides the title bar (set up by setTitleText). */
    public void setTitleBarVisibility(int visibility) {
        if (titleBar != null) {
            titleBar.setVisibility(visibility);
        }
    }

    public boolean checkLogin() {
        if (UserInfoModel.getInstance().isLogined()) {
            return true;
        }
        ToastT.show(_mActivity, "请先登录");
        startActivity(new Intent(_mActivity, LoginActivity.class));
        return false;
    }

    /**
     * Whether the logged-in user has a mobile number bound; otherwise says so.
     */
    public boolean checkUserBindPhone() {
        UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getMobile())) {
            ToastT.show(_mActivity, "请先绑定手机号");
            return false;
        }
        return true;
    }

    /**
     * Whether the logged-in user is real-name certified; otherwise opens the certification page.
     */
    public boolean checkUserRealName() {
        UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getReal_name()) || TextUtils.isEmpty(userInfo.getId_card())) {
            ToastT.show(_mActivity, "请先实名认证");
            startFragment(CertificationFragment.newInstance());
            return false;
        }
        return true;
    }

    /**
     * Whether the logged-in user may claim: a user the real-name check found under age may not.
     */
    public boolean checkUserState() {
        UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getAdult()) && !"yes".equals(userInfo.getAdult())) {
            ToastT.show(_mActivity, "未成年用户暂不能领取");
            return false;
        }
        return true;
    }

    /**
     * Opens the detail page of a game (extras gameid and game_type).
     */
    public void goGameDetail(int gameid, int gameType) {
        Intent intent = new Intent(_mActivity, GameDetailInfoActivity.class);
        intent.putExtra("gameid", gameid);
        intent.putExtra("game_type", gameType);
        startActivity(intent);
    }

    /**
     * Opens the page in its own FragmentHolderActivity.
     */
    public void startFragment(SupportFragment fragment) {
        FragmentHolderActivity.startFragmentInActivity(_mActivity, fragment);
    }

    /**
     * Whether a tapped action may run: not when another ran less than 0.5 s ago (a double tap).
     */
    public boolean isActionAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastActionTime < 500) {
            return false;
        }
        lastActionTime = now;
        return true;
    }

    /**
     * Runs a network action when the network is up; otherwise says so.
     */
    public void runChecked(Runnable action) {
        if (!NetStateReceiver.isConnected()) {
            ToastT.show(_mActivity, "网络不可用，请检查网络");
            return;
        }
        action.run();
    }

    /**
     * Shows the text in a popup below the anchor; a tap outside closes it.
     */
    public void showTipsPopup(String text, View anchor) {
        TextView textView = new TextView(_mActivity);
        textView.setText(text);
        textView.setTextColor(0xFFFFFFFF);
        textView.setBackgroundColor(0xCC353535);
        int padding = (int) (10 * density);
        textView.setPadding(padding, padding, padding, padding);
        PopupWindow popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor, 0, 0, Gravity.END);
    }

    /**
     * Shows the title bar, with no title until one is set.
     */
    public void initActionBar() {
        if (titleBar == null) {
            setTitleText("");
        }
    }

    public void setTitleColor(int color) {
        initActionBar();
        ((TextView) titleBar.findViewById(com.quavizo.app.core.R.id.tv_title)).setTextColor(color);
    }

    public void setBackIcon(int resId) {
        initActionBar();
        ((ImageView) titleBar.findViewById(dalviro.com.mvvm.R.id.iv_back)).setImageResource(resId);
    }

    public void setTitleLineVisibility(int visibility) {
        initActionBar();
        titleBar.findViewById(dalviro.com.mvvm.R.id.title_bottom_line).setVisibility(visibility);
    }

    /**
     * Shows the page's error view; a tap on it loads the page again.
     */
    public void showErrorTag() {
        showError("加载失败，点击重试");
    }

    /**
     * Opens the customer-service centre.
     */
    public void goKefuCenter() {
        startFragment(new NewKefuCenterFragment());
    }

    /**
     * Dark status-bar text (for a light page top) or light text.
     */
    public void setStatusBarTextDark(boolean dark) {
        View decor = _mActivity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setTitleVisible(boolean visible) {
        initActionBar();
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the screen the jump names (AppJumpAction).
     */
    public void jumpTo(AppBaseJumpInfoBean jumpInfoBean) {
        new AppJumpAction(_mActivity).jump(jumpInfoBean);
    }

    /**
     * Whether the page is still attached to a live activity.
     */
    public boolean isAvailable() {
        return isAdded() && _mActivity != null && !_mActivity.isFinishing();
    }
}
