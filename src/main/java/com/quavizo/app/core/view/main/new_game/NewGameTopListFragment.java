/*
 * Shows a vertical list of games fetched through GameViewModel, with a back-button title header
 * inserted above the list. Reload, state refresh and pull-to-refresh all go through one loader.
 * The loader numbers the returned games by position before showing them. When the list is null or
 * empty, it shows a single EmptyDataVo placeholder instead.
 */
package com.quavizo.app.core.view.main.new_game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.main.new_game.holder.NewGameTopItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.quavizo.app.newproject.R;

import java.util.List;

public class NewGameTopListFragment extends BaseListFragment<GameViewModel> {
    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Item holders read this fragment from the adapter tag. When this list is embedded, the
        // parent fragment is used; otherwise it is this one. The cast throws if the parent is not
        // a BaseFragment.
        BaseFragment parentFragment;
        if (getParentFragment() == null) {
            parentFragment = this;
        } else {
            parentFragment = (BaseFragment) getParentFragment();
        }

        // The adapter picks a holder by the item's class. An EmptyDataVo row gets EmptyItemHolder
        // and a GameInfoVo row gets NewGameTopItemHolder. The chosen fragment is stored under
        // R.id.tag_fragment.
        return new BaseRecyclerAdapter.Builder()
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .bind(GameInfoVo.class, new NewGameTopItemHolder(_mActivity, true))
                .build()
                .setTag(R.id.tag_fragment, parentFragment);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected String getTitle() {
        return "一周新游Top10";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Because the view is inflated with a null root, the layout_ attributes on the root of
        // that XML are not applied until it is added below.
        View layoutView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_game_detail_gift_bag, null);
        layoutView.findViewById(dalviro.com.mvvm.R.id.iv_back).setOnClickListener(this::onBackClick);
        ((TextView) layoutView.findViewById(com.quavizo.app.core.R.id.tv_title)).setText("一周新游Top10");
        layoutView.findViewById(R.id.tv_gift_bag).setVisibility(View.GONE);

        // Index 0 puts the header ahead of the list content that the base class already placed in
        // contentLayout.
        contentLayout.addView(layoutView, 0);
        setLoading(false);
    }

    private void onBackClick(View view) {
        pop();
    }


    @Override
    public Object getExtraData() {
        return null;
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        // Each of the three refresh entry points calls the base behaviour first and then fetches
        // the same list again.
        loadNewGameTopList();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        loadNewGameTopList();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadNewGameTopList();
    }

    private void loadNewGameTopList() {
        // With no view model, nothing is requested, and onAfter never runs to end the refresh
        // indicators.
        if (mViewModel != null) {
            mViewModel.getNewGameTopList(new OnBaseCallback<GameListVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                    refreshAndLoadMoreComplete();
                }

                @Override
                public void onSuccess(GameListVo data) {
                    // A null response is ignored. A response that is not OK keeps the current rows
                    // and only shows its message as a toast.
                    if (data != null) {
                        if (data.isStateOK()) {
                            List<GameInfoVo> list = data.getData();
                            if (list != null && !list.isEmpty()) {
                                // Positions are zero-based in list order. For three games, the
                                // indexes set are 0, 1 and 2.
                                int indexPosition = 0;
                                for (GameInfoVo item : list) {
                                    item.setIndexPosition(indexPosition);
                                    ++indexPosition;
                                }
                                showData(list);
                            } else {
                                // A null or empty list becomes one placeholder row, so the screen
                                // shows the empty holder rather than a blank list.
                                showData(new EmptyDataVo());
                            }
                            showSuccess();
                        } else {
                            ToastT.show(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }
}
