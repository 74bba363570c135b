/*
 * Shows the paged list of upcoming games open for reservation and lets the user reserve or cancel
 * one. Every refresh path resets pageIndex to 1 and calls loadAppointments, while load-more
 * advances it. The shared pageIndex field decides whether a response replaces or extends the list,
 * and a failed later page rolls it back. submitAppointment sends the reserve or cancel request and
 * shows a share dialog after a reservation or a toast after a cancellation. It then posts event
 * 20060, which onEvent turns into a reload from page 1, and sharing itself runs only for a
 * logged-in user and reports its outcome on LiveBus.
 */
package com.quavizo.app.core.view.main.new_game;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mvvm.event.LiveBus;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.config.Constants;
import com.quavizo.app.core.data.model.game.GameAppointmentOpVo;
import com.quavizo.app.core.data.model.game.appointment.GameAppointmentVo;
import com.quavizo.app.core.data.model.new_game.NewGameAppointmentListVo;
import com.quavizo.app.core.data.model.new_game.NewGameMoreVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.tool.utilcode.ScreenUtils;
import com.quavizo.app.core.ui.dialog.CustomDialog;
import com.quavizo.app.core.ui.eventbus.EventCenter;
import com.quavizo.app.core.view.main.holder.GameAppointmentTabItemHolder;
import com.quavizo.app.core.view.main.new_game.holder.NewGameMoreItemHolder;
import com.quavizo.app.core.view.user.welfare.GameWelfareTabFragment;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.quavizo.app.newproject.R;
import com.quavizo.app.share.ShareHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 新游预约列表
 *
 */
public class NewGameAppointmentFragment extends BaseListFragment<GameViewModel> {

    /**
     * Creates the fragment with an empty argument bundle; this class reads no arguments from it.
     */
    public static NewGameAppointmentFragment newInstance() {
        NewGameAppointmentFragment fragment = new NewGameAppointmentFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getExtraData() {
        return null;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The adapter carries the hosting parent fragment under tag_fragment, or this fragment
        // itself when it is not nested, and this fragment under tag_sub_fragment in both cases.
        BaseFragment fragment = getParentFragment() == null ? this : (BaseFragment) getParentFragment();

        // Each row class maps to one holder: EmptyDataVo for a first page with no games,
        // GameAppointmentVo for a game row, and NewGameMoreVo for the footer appended when a later
        // page comes back empty.
        return new BaseRecyclerAdapter.Builder<>()
                // 空数据
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                // 新游预约
                .bind(GameAppointmentVo.class, new GameAppointmentTabItemHolder(_mActivity))
                // 更多
                .bind(NewGameMoreVo.class, new NewGameMoreItemHolder(_mActivity))

                .build()
                .setTag(R.id.tag_fragment, fragment)
                .setTag(R.id.tag_sub_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected String getTitle() {
        return "新游预约";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The custom top bar is inserted at index 0 of headerLayout so it comes before any header
        // view already there; its back button pops this fragment and its subscribe button opens
        // the welfare tabs.
        View vTopLayout = LayoutInflater.from(_mActivity).inflate(R.layout.layout_game_appointment_top, null);
        vTopLayout.findViewById(dalviro.com.mvvm.R.id.iv_back).setOnClickListener(v -> {
            onBackClick(v);
        });
        vTopLayout.findViewById(R.id.tv_subscribe).setOnClickListener(v -> {
            onSubscribeClick(v);
        });

        headerLayout.addView(vTopLayout, 0);

        // The cast requires the RecyclerView's layout params to be LinearLayout params, otherwise
        // it throws ClassCastException; both side margins become 20dp converted to pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.leftMargin = ScreenUtil.dp2px(_mActivity, 20f);
        layoutParams.rightMargin = ScreenUtil.dp2px(_mActivity, 20f);
        recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * 返回事件
     * @param view 返回button
     */
    private void onBackClick(View view) {
        pop();
    }

    /**
     * 跳转福利页面
     */
    private void onSubscribeClick(View view) {
        // Opens GameWelfareTabFragment with tab index 2.
        startFragment(GameWelfareTabFragment.newInstance(2));
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        // Reload, state refresh and pull-to-refresh all restart from page 1, so the next
        // successful response with rows clears the list before adding them.
        pageIndex = 1;
        loadAppointments();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        pageIndex = 1;
        loadAppointments();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        pageIndex = 1;
        loadAppointments();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Advances before the request, and onAfter steps back if that page fails. Example: at page
        // 2, load-more requests page 3, a failure returns pageIndex to 2, and the next load-more
        // asks for page 3 again.
        pageIndex++;
        loadAppointments();
    }

    /**
     * Page currently requested; 1 means a response replaces the list, any higher value means it
     * appends.
     */
    private int pageIndex = 1;

    /**
     * Does nothing when mViewModel is null. The callback reads pageIndex when the response
     * arrives, not when the request was sent.
     */
    private void loadAppointments() {
        if (mViewModel != null) {
            mViewModel.getNewGameAppointmentList(pageIndex, new OnBaseCallback<NewGameAppointmentListVo>() {
                // Set only when the server answers with an OK state, even one with no rows;
                // onAfter uses it to decide whether to undo a page increment.
                private boolean loaded;

                @Override
                public void onSuccess(NewGameAppointmentListVo vo) {
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            loaded = true;
                            // With rows, page 1 clears first and later pages append. Without rows,
                            // page 1 becomes a single empty marker and a later page gets a
                            // NewGameMoreVo footer; loaded stays true here, so pageIndex keeps its
                            // advanced value.
                            if (vo.getData() != null && !vo.getData().isEmpty()) {
                                if (pageIndex == 1) {
                                    clearData();
                                }
                                addAllData(vo.getData());
                            } else {
                                if (pageIndex == 1) {
                                    clearData();
                                    addData(new EmptyDataVo());
                                } else {
                                    addData(new NewGameMoreVo());
                                }
                            }
                            notifyData();
                        } else {
                            // A non-OK response leaves the list untouched and only shows the
                            // server message; a null response changes nothing.
                            ToastT.error(_mActivity, vo.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Runs after success or failure: the content view is shown and any refresh or
                    // load-more spinner is stopped before the page rollback check.
                    showSuccess();
                    refreshAndLoadMoreComplete();
                    if (!loaded && pageIndex > 1) {
                        pageIndex--;
                    }
                }
            });
        }

    }

    @Override
    public void onEvent(EventCenter eventCenter) {
        super.onEvent(eventCenter);

        // 20060 is posted by submitAppointment after every OK response. It reloads from page 1,
        // so the list is cleared first.
        if (eventCenter.getCode() == 20060) {
            // 预约
            pageIndex = 1;
            loadAppointments();
        }
    }

    /**
     * Sends a reservation request for gameId; gameAppointmentVo only supplies the name and icon
     * used by the share dialog. A loading view is shown from onBefore until onAfter.
     */
    public void submitAppointment(int gameId, GameAppointmentVo gameAppointmentVo) {
        if (mViewModel != null) {
            mViewModel.gameAppointment(gameId, new OnBaseCallback<GameAppointmentOpVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                    showLoading();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                }

                @Override
                public void onSuccess(GameAppointmentOpVo vo) {
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            if (vo.getData() != null) {
                                // The response op decides the feedback: reserve opens the share
                                // dialog with a fixed invitation text and the server's share URL,
                                // cancel shows the server message, and any other op shows nothing.
                                switch (vo.getData().getOp()) {
                                    case "reserve":
                                        String msg = vo.getMsg();
                                        msg = "快来和我一起备战！！！";
                                        showShareDialog(gameAppointmentVo.getGamename(), msg, vo.getData().getShare_url(), gameAppointmentVo.getGameicon());
                                        break;
                                    case "cancel":
                                        ToastT.success(_mActivity, vo.getMsg());
                                        break;
                                }
                            }

                            // Posted for every OK response, including one with no data, so this
                            // fragment and any other receiver handling 20060 reload.
                            EventBus.getDefault().post(new EventCenter<>(20060));
                        } else {
                            ToastT.error(_mActivity, vo.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * 分享弹窗
     *
     * @param title     标题
     * @param content   内容
     * @param share_url 分享url
     * @param icon_url  图标url
     */
    private void showShareDialog(String title, String content, String share_url, String icon_url) {
        // The dialog spans the full screen width, wraps its content height and is centred; only
        // the confirm button gets a listener here.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.dialog_share_tips, null);

        CustomDialog dialog = new CustomDialog(_mActivity, view, ScreenUtils.getScreenWidth((Context) _mActivity), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        dialog.findViewById(com.quavizo.app.core.R.id.tv_confirm).setOnClickListener(v -> {
            shareAfterLogin(dialog, title, content, share_url, icon_url, v);
        });
        dialog.show();
    }

    /**
     * 登录后关闭弹窗并分享
     */
    private void shareAfterLogin(CustomDialog dialog, String title, String content, String share_url, String icon_url, View v) {
        // When checkLogin returns false the method returns before dismissing, so the dialog stays
        // open for another try.
        if (!checkLogin()) {
            return;
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The share outcome goes to LiveBus under SHARE_RESULT_EVENT as a string: 1 for success,
        // -1 for error, 0 for cancel.
        ShareHelper shareHelper = new ShareHelper(_mActivity, new ShareHelper.OnShareListener() {
            @Override
            public void onSuccess() {
                LiveBus.getInstance().postEvent(Constants.SHARE_RESULT_EVENT, "1");
            }

            @Override
            public void onError(String message) {
                LiveBus.getInstance().postEvent(Constants.SHARE_RESULT_EVENT, "-1");
            }

            @Override
            public void onCancel() {
                LiveBus.getInstance().postEvent(Constants.SHARE_RESULT_EVENT, "0");
            }
        });

        shareHelper.share(title, content, share_url, icon_url);
    }
}
