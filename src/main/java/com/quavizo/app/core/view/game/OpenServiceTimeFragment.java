/*
 * Shows a game's server opening schedule in a two-column grid placed inside a swipe-to-refresh
 * container. The game id arrives through the fragment arguments, and initView reads it, builds the
 * list, wires the refresh and back actions, then loads once. Each load asks the view model for the
 * server list, sorts it by begin time, flags the earliest upcoming server as the newest and
 * replaces the adapter's data. An empty result shows a single fixed message row instead.
 */
package com.quavizo.app.core.view.game;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameServerDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.view.game.holder.NewGameServerItemHolder;
import com.quavizo.app.core.view.main.holder.GameNoMoreItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.quavizo.app.newproject.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OpenServiceTimeFragment extends BaseFragment<GameViewModel> {

    /**
     * Found in initViews; the recycler view is added into it at runtime, so it must be assigned
     * before setupRecyclerView runs.
     */
    SwipeRefreshLayout refreshLayout;
    ImageView backButton;
    private BaseRecyclerAdapter serverAdapter;

    /**
     * Zero means no game was given, and requestServerList then sends no request.
     */
    int gameId;

    private XRecyclerView recyclerView;

    /**
     * The key "gameid" must match the key read back in initView.
     */
    public static OpenServiceTimeFragment newInstance(int gameId) {
        OpenServiceTimeFragment openServiceFragment = new OpenServiceTimeFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("gameid", gameId);
        openServiceFragment.setArguments(bundle);

        return openServiceFragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read before super.initView so the id is already set when initViews triggers the first
        // load; without arguments it stays 0.
        if (getArguments() != null) {
            gameId = getArguments().getInt("gameid");
        }
        super.initView(savedInstanceState);

        initViews();
    }

    private void initViews() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // This id comes from a different R class than the other lookups in this fragment.
        backButton = (ImageView) findViewById(dalviro.com.mvvm.R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        setupRecyclerView();
        // A swipe and the first display share loadData, so every refresh reloads the whole list.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        loadData();
    }

    protected void onRefresh() {
        loadData();
    }

    private void loadData() {
        requestServerList();
    }

    private void setupRecyclerView() {
        // Built in code rather than taken from the layout, and sized to fill its parent.
        recyclerView = new XRecyclerView(_mActivity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setPadding(0, 20, 0, 0);
        recyclerView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 2));

        // The adapter picks a holder by each item's class, and the fragment is stored on it as a
        // tag under R.id.tag_fragment.
        serverAdapter = new BaseRecyclerAdapter.Builder()
                .bind(GameInfoVo.ServerListBean.class, new NewGameServerItemHolder(_mActivity))
                .bind(NoMoreDataVo.class, new GameNoMoreItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(serverAdapter);

        // Inflated with no parent, so layout attributes on the header's root element are not
        // applied.
        View headerView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_game_detail_server_head, null);
        recyclerView.addHeaderView(headerView);

        // XRecyclerView's own pull refresh is off, so only the outer SwipeRefreshLayout reacts to
        // a pull.
        recyclerView.setPullRefreshEnabled(false);

        refreshLayout.addView(recyclerView);

    }

    private void requestServerList() {
        if (null == mViewModel || gameId == 0) {
            return;
        }
        mViewModel.getServerList(gameId, new OnBaseCallback<GameServerDataVo>() {
            @Override
            public void onFailure(String msg) {
                // On failure the current list stays as it is; only the loading state and the
                // spinner end.
                super.onFailure(msg);
                showSuccess();
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(GameServerDataVo data) {
                showSuccess();
                refreshLayout.setRefreshing(false);
                // A null or not-OK response also leaves the list unchanged once the spinner stops.
                if (null != data && data.isStateOK()) {
                    if (data.getData() != null && data.getData().size() > 0) {

                        List<GameInfoVo.ServerListBean> allServerData = data.getData();
                        // Sorts the returned list in place in ascending order, so the loop below
                        // meets upcoming servers in start order.
                        Collections.sort(allServerData, (o1, o2) -> Long.compare(o1.getBegintime(), o2.getBegintime()));


                        boolean isFirstNew = false;
                        for (GameInfoVo.ServerListBean bean : allServerData) {
                            // begintime is treated as seconds, so a value of 5 becomes 5000 ms
                            // before it is compared with the clock.
                            long startTimeMillis = bean.getBegintime() * 1000L; // 确保使用正确的时间戳
                            if (startTimeMillis > System.currentTimeMillis()) {
                                // Example: with sorted times past, past, T1, T2, where T1 and T2
                                // are in the future, only T1 is flagged; every other row is set
                                // false, which also clears flags left from an earlier load.
                                if (!isFirstNew) {
                                    bean.setTheNewest(true);
                                    isFirstNew = true; // 标记为第一个新开服
                                } else {
                                    bean.setTheNewest(false);
                                }
                            } else {
                                bean.setTheNewest(false);
                            }
                        }

                        // Replaces the whole data set and redraws every row.
                        serverAdapter.setDatas(allServerData);
                        serverAdapter.notifyDataSetChanged();

                    } else {
                        // A missing or empty list becomes one row with id "000", begin time 0 and
                        // a fixed message as its name, so the grid under the header is not left
                        // blank.
                        List<GameInfoVo.ServerListBean> tempList = new ArrayList<>();

                        GameInfoVo.ServerListBean serverListBean = new GameInfoVo.ServerListBean();
                        serverListBean.setServerid("000");
                        serverListBean.setBegintime(0L);
                        serverListBean.setServername("请以游戏内实际开服为准");
                        tempList.add(serverListBean);

                        serverAdapter.setDatas(tempList);
                        serverAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    protected void onFragmentDestroyView() {
        super.onFragmentDestroyView();
    }


    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
    }

    @Override
    public Object getExtraData() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this fragment, which must contain swipe_refresh_layout.
        return R.layout.fragment_open_service;
    }


    @Override
    public int getContentLayoutId() {
        // Tells the base fragment which view in that layout holds the content.
        return R.id.swipe_refresh_layout;
    }
}
