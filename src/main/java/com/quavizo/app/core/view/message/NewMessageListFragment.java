/*
 * Shows pages of system messages from MessageViewModel.getNewMessageList inside a BaseListFragment
 * list, through the base class's clear and add helpers. The type read from the "message_type"
 * argument decides paging: refresh and load-more request data only when it is 2, while initView
 * and onReloadData always request the current page. A first-page response replaces the list with
 * either a placeholder or the data, and saves the first item's id as "message_max"; later pages
 * append, or end paging when empty. initView also reports the type through setFragmentResult.
 */
package com.quavizo.app.core.view.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.config.Constants;
import com.quavizo.app.core.data.model.message.NewMessageListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.message.holder.ServerMessageItemInfoHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.message.MessageViewModel;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.sp.SPUtils;

public class NewMessageListFragment extends BaseListFragment<MessageViewModel> {


    /**
     * Defaults to 0; only the value 2 lets onRefresh and onLoadMore request data.
     */
    private int messageType = 0;

    /**
     * 1 means the first page; -1 marks that an empty later page was received, and onLoadMore then
     * stops.
     */
    private int page = 1;
    private int pageSize = 12;

    /**
     * The arguments bundle is empty, so getArguments is non-null but has no "message_type", and
     * the type stays 0.
     */
    public static NewMessageListFragment newInstance() {
        Bundle args = new Bundle();
        NewMessageListFragment fragment = new NewMessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getPageName() {
        return Constants.PAGE_NEW_MESSAGE_LIST;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // When not nested, the fragment itself is used as the parent tag, so holders can always
        // read both tag_fragment and tag_sub_fragment.
        BaseFragment parentFragment = getParentFragment() == null ? this : (BaseFragment) getParentFragment();
        return new BaseRecyclerAdapter.Builder()
                .bind(NewMessageListVo.MessageDateBean.class, new ServerMessageItemInfoHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, parentFragment)
                .setTag(R.id.tag_sub_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public int getPageSize() {
        // Gives 12 to the base list; requestMessages sends only the page number.
        return pageSize;
    }

    @Override
    public void initView(Bundle state) {
        // Read before super.initView, so the type is set before base setup and the first load.
        if (getArguments() != null) {
            messageType = getArguments().getInt("message_type", messageType);
        }
        super.initView(state);
        // The status-bar strip is hidden and both list gestures are turned off, so the first load
        // comes only from loadData.
        findViewById(R.id.fl_status_bar).setVisibility(View.GONE);
        setPullRefreshEnabled(false);
        setLoadingMoreEnabled(false);
        loadData();

        Bundle bundle = new Bundle();
        bundle.putInt("message_type", messageType);
        // Reports the resolved type back with result code -1.
        setFragmentResult(-1, bundle);
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        loadData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // With the default type 0, a refresh does nothing beyond the base call.
        if (messageType == 2) {
            page = 1;
            requestMessages();
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (messageType == 2) {
            // A negative page means an empty later page was already received, so no further
            // request is made.
            if (page < 0) {
                return;
            }
            // The page number is raised before requesting, so the callback appends instead of
            // replacing.
            page++;
            requestMessages();
        }
    }

    private void loadData() {
        requestMessages();
    }

    private void requestMessages() {
        if (mViewModel != null) {
            // onAfter shows the content and ends the refresh and load-more indicators; onSuccess
            // fills the list.
            mViewModel.getNewMessageList(page, new OnBaseCallback<NewMessageListVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                    refreshAndLoadMoreComplete();
                }

                @Override
                public void onSuccess(NewMessageListVo vo) {
                    // Only an OK response with non-null data changes the list; otherwise a
                    // non-null response shows its message as a toast.
                    if (vo != null && vo.isStateOK() && vo.getData() != null) {
                        if (page == 1) {
                            // First page: the list is cleared, then either a placeholder or the
                            // data is added, after the first item's id is saved.
                            clearData();
                            if (vo.getData().size() == 0) {
                                addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                            } else {
                                //保存最新一条数据的ID
                                NewMessageListVo.MessageDateBean bean = vo.getData().get(0);
                                new SPUtils("SP_COMMON_NAME").putInt("message_max", bean.getId());
                                addAllData(vo.getData());
                            }
                        } else {
                            if (vo.getData().size() == 0) {
                                // An empty later page ends paging: the footer shows no more and
                                // page becomes -1.
                                setListNoMore(true);
                                page = -1;
                            } else {
                                addAllData(vo.getData());
                            }
                        }
                    } else {
                        if (vo != null) {
                            ToastT.show(_mActivity, vo.getMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    protected boolean isRefreshEnabled() {
        // Reports refresh as enabled to the base list, even though initView turns off the pull
        // gesture.
        return true;
    }
}
