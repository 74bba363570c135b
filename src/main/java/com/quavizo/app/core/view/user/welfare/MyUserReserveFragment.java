/*
 * Lists the user's game reservations in a vertical list with side margins and lets a reservation
 * be cancelled, using GameViewModel for both. Page 1 builds a header row, a GameListVo that holds
 * the is_reserve games, followed by the reserve_do games. Later pages append more reserve_do
 * games. The page and noMoreData fields are shared between the entry points and the response
 * callback. Refresh, retry, the first load and event 20060 reset page to 1, and load-more advances
 * it until a later page comes back empty. Cancelling a reservation posts event 20060, and this
 * fragment's onEvent answers it by reloading from page 1.
 */
package com.quavizo.app.core.view.user.welfare;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameAppointmentOpVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.new_game.NewGameMoreVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.user.UserReserveVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.ui.eventbus.EventCenter;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;
import com.quavizo.app.core.view.main.new_game.holder.NewGameMoreItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.UserReserveHeadItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.quavizo.app.newproject.R;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 我的预约
 */
public class MyUserReserveFragment extends BaseListFragment<GameViewModel> {


    /**
     * Page asked for next. The callback reads this field when the response arrives, so it sees the
     * current value, not a copy of the value that was sent.
     */
    private int page = 1;

    /**
     * Set when a later page returns no data. requestReserves clears it whenever page is 1, so any
     * reload makes load-more possible again.
     */
    private boolean noMoreData = false;


    @Override
    public Object getPageName() {
        return null;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The tag target is the enclosing fragment if there is one, otherwise this fragment, so
        // holders get a BaseFragment under tag_fragment either way.
        BaseFragment parentFragment;
        if (getParentFragment() == null) {
            parentFragment = this;
        } else {
            parentFragment = (BaseFragment) getParentFragment();
        }
        // GameListVo rows go to the reservation header holder, not to a plain list. Game rows use
        // GameNormalItemHolder built with an extra false argument, and NewGameMoreVo is the row
        // added after the last page.
        return new BaseRecyclerAdapter.Builder()
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .bind(GameListVo.class, new UserReserveHeadItemHolder(_mActivity))
                .bind(GameInfoVo.class, new GameNormalItemHolder(_mActivity,false))
                .bind(NewGameMoreVo.class, new NewGameMoreItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, parentFragment)
                .setTag(R.id.tag_sub_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The cast expects the list to sit in a LinearLayout. It sets 20 dp margins on both sides,
        // converted to pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.leftMargin = ScreenUtil.dp2px(_mActivity, 20);
        layoutParams.rightMargin = ScreenUtil.dp2px(_mActivity, 20);
        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        page = 1;
        requestReserves();
    }

    @Override
    protected void onLazyInitView() {
        super.onLazyInitView();
        page = 1;
        requestReserves();
    }

    @Override
    public void onStateRefresh() {
        super.onStateRefresh();
        page = 1;
        requestReserves();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Each load-more asks for the next page until a later page has returned no data. page
        // only returns to 1 through refresh, retry, first load or event 20060.
        if (noMoreData) {
            refreshAndLoadMoreComplete();
            return;
        }
        page++;
        requestReserves();
    }

    @Override
    protected String getTitle() {
        return "我的预约";
    }

    private void requestReserves() {
        if (mViewModel == null) {
            return;
        }
        // Restarting from page 1 clears the no-more flag before the request goes out, so a fresh
        // list can page again.
        if (page == 1) {
            noMoreData = false;
        }
        mViewModel.getUserReserveList(page, new OnBaseCallback<UserReserveVo>() {
            @Override
            public void onSuccess(UserReserveVo userReserveVo) {
                if (userReserveVo != null) {
                    if (userReserveVo.isStateOK()) {
                        UserReserveVo.DataBean data = userReserveVo.getData();
                        if (data != null) {
                            // The check is against the field, not a copy of the page that was
                            // sent. A first-page response builds the list from scratch.
                            if (page == 1) {
                                clearData();
                                // The whole is_reserve list is wrapped in one GameListVo so it
                                // renders as a single header row at the top.
                                GameListVo gameListVo = new GameListVo();
                                gameListVo.setData(userReserveVo.getData().getIs_reserve());
                                // setShowHead(true) is used only when reserve_do has at least one
                                // game. For example, a null or empty reserve_do gives
                                // setShowHead(false), and the list then holds only the header row.
                                if (userReserveVo.getData().getReserve_do() != null && userReserveVo.getData().getReserve_do().size() > 0) {
                                    gameListVo.setShowHead(true);
                                } else {
                                    gameListVo.setShowHead(false);
                                }
                                addData(gameListVo);
                                if (userReserveVo.getData().getReserve_do() != null && userReserveVo.getData().getReserve_do().size() > 0) {
                                    addAllData(userReserveVo.getData().getReserve_do());
                                }
                            } else {
                                if (userReserveVo.getData().getReserve_do() != null && userReserveVo.getData().getReserve_do().size() > 0) {
                                    // Every game on a later page gets game_status 1 before it is
                                    // appended. First-page games are added as they were received.
                                    for (int i = 0; i < userReserveVo.getData().getReserve_do().size(); i ++) {
                                        userReserveVo.getData().getReserve_do().get(i).setGame_status(1);
                                    }
                                    addAllData(userReserveVo.getData().getReserve_do());
                                }
                            }
                        } else {
                            // A null data block on page 1 replaces the list with one empty
                            // placeholder row.
                            if (page == 1) {
                                clearData();
                                addData(new EmptyDataVo());
                            } else {
                                // When a later page returns no data, a NewGameMoreVo row is
                                // appended after the loaded games and no further page is asked for.
                                noMoreData = true;
                                addData(new NewGameMoreVo());
                            }
                        }
                        // One notify covers every branch of an OK response. A non-OK response only
                        // shows the server message and leaves the list as it was.
                        notifyData();
                    } else {
                        ToastT.error(_mActivity, userReserveVo.getMsg());
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                showSuccess();
                // Ends the status view and both spinners for this request. When onLoadMore skips
                // the request, it calls refreshAndLoadMoreComplete itself.
                refreshAndLoadMoreComplete();
            }
        });

    }


    @Override
    public void onEvent(EventCenter eventCenter) {
        super.onEvent(eventCenter);
        // 20060 is the code that cancelReserve posts after an OK response. Receiving it reloads
        // the list from page 1.
        if (eventCenter.getCode() == 20060) {
            page = 1;
            requestReserves();
        }
    }

    /**
     * 取消预约
     * @param gameId
     * @param gameInfoVo
     */
    public void cancelReserve(int gameId,GameInfoVo gameInfoVo) {
        if (mViewModel == null) {
            return;
        }
        // Shows a loading state before the request, and onAfter switches back to the normal state.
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
            public void onSuccess(GameAppointmentOpVo gameAppointmentOpVo) {
                if (gameAppointmentOpVo != null) {
                    if (gameAppointmentOpVo.isStateOK()) {
                        if (gameAppointmentOpVo.getData() != null) {
                            // Only an op of "cancel" shows a success toast; any other op shows
                            // nothing here.
                            switch (gameAppointmentOpVo.getData().getOp()) {
                                case "cancel":
                                    ToastT.success(_mActivity, gameAppointmentOpVo.getMsg());
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Posted on any OK response, even when the data block is null. This
                        // includes this fragment, whose onEvent then reloads from page 1.
                        EventBus.getDefault().post(new EventCenter(20060));
                    } else {
                        ToastT.error(_mActivity, gameAppointmentOpVo.getMsg());
                    }
                }
            }
        });
    }

}
