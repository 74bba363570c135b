/*
 * Shows a game ranking list inside a NestedScrollView with pull-to-refresh, plus either a
 * horizontal strip of ranking tabs or a fixed title when a type is passed in. rankingType is
 * shared state. It starts from the "type" argument, is sent as the "type" request parameter, is
 * replaced by the type the server marks as current, and changes when a tab is tapped.
 * loadRankingData runs whenever the page becomes visible, on pull-to-refresh and on tab selection.
 * Each OK response clears the list, numbers the games from 1, marks the matching tab and, on the
 * first response only, builds the tab adapter.
 */
package com.quavizo.app.core.view.game;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.config.Constants;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainGameRankDataVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.game.holder.GameRankingItemHolder;
import com.quavizo.app.core.view.main.holder.GameNoMoreItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager;

import java.util.HashMap;
import java.util.Map;

import dalviro.com.mvvm.R;

public class NewGameRankingActivityFragment extends BaseFragment<GameViewModel> {
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;
    private NestedScrollView scrollView;

    private SwipeRefreshLayout refreshLayout;
    /**
     * Allows pull-to-refresh only while the scroll view is at its very top, so a downward drag in
     * scrolled content scrolls instead of refreshing. It is added in initView and removed in
     * onDestroyView.
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = () -> {
        refreshLayout.setEnabled(scrollView.getScrollY() == 0);
    };
    private TextView emptyBgView;
    private RecyclerView tabRecyclerView;
    /**
     * An empty value means no "type" parameter is sent, so the server picks the ranking and its
     * returned type is adopted below.
     */
    private String rankingType;

    public static NewGameRankingActivityFragment newInstance() {
        NewGameRankingActivityFragment fragment = new NewGameRankingActivityFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A non-empty type puts the page in fixed-title mode: the title bar is shown and the tab strip
     * is hidden.
     */
    public static NewGameRankingActivityFragment newInstanceWithType(String type) {
        NewGameRankingActivityFragment fragment = new NewGameRankingActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getPageName() {
        return Constants.PAGE_GAME_RANKING;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if ( getArguments() != null){
            // The "" default turns a missing key into the same empty value that selects tab mode.
            rankingType = getArguments().getString("type","");
        }

        findViewById(R.id.iv_back).setOnClickListener((v) -> {
            pop();
        });

        recyclerView = (RecyclerView) findViewById(com.quavizo.app.newproject.R.id.recyclerView);
        tabRecyclerView = (RecyclerView) findViewById(com.quavizo.app.newproject.R.id.recycler_view_tab);
        emptyBgView = (TextView) findViewById(com.quavizo.app.newproject.R.id.iv_empty_bg);
        scrollView = (NestedScrollView) findViewById(com.quavizo.app.newproject.R.id.nestedScrollView);
        // Title mode and tab mode are mutually exclusive: exactly one of ll_title and the tab
        // RecyclerView is visible.
        if (!TextUtils.isEmpty(rankingType)){
            findViewById(com.quavizo.app.newproject.R.id.ll_title).setVisibility(View.VISIBLE);
            tabRecyclerView.setVisibility(View.GONE);
        }else{
            findViewById(com.quavizo.app.newproject.R.id.ll_title).setVisibility(View.GONE);
            tabRecyclerView.setVisibility(View.VISIBLE);
        }
        refreshLayout = (SwipeRefreshLayout) findViewById(com.quavizo.app.newproject.R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(com.quavizo.app.newproject.R.color.color_3478f6,
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // A pull reloads with the current rankingType, and onAfter stops the spinner through
        // stopRefreshing.
        refreshLayout.setOnRefreshListener(() -> {
            loadRankingData();
        });

        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(_mActivity);

        recyclerView.setLayoutManager(layoutManager);

        adapter = new BaseRecyclerAdapter.Builder<>()
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .bind(GameInfoVo.class, new GameRankingItemHolder(_mActivity, false))
                .bind(NoMoreDataVo.class, new GameNoMoreItemHolder(_mActivity))
                .build()
                .setTag(com.quavizo.app.newproject.R.id.tag_fragment, NewGameRankingActivityFragment.this);
        recyclerView.setAdapter(adapter);

        // Only GameInfoVo rows open the detail page, using the game's id and type; taps on other
        // row types are ignored.
        adapter.setOnItemClickListener((v, position, o) -> {
            if (o instanceof GameInfoVo) {
                GameInfoVo vo = (GameInfoVo) o;
                startFragment(GameDetailInfoFragment.newInstance(vo.getGameid(), vo.getGame_type()));
            }
        });

        // Lays the ranking tabs out horizontally; their adapter is only attached after the first
        // successful response.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(_mActivity);
        layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        tabRecyclerView.setLayoutManager(layoutManager1);

        // Registered on the scroll view's tree observer, which is why onDestroyView has to remove
        // it again.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);

    }

    @Override
    public void onDestroyView() {
        // Guards against a destroy that happens before initView has assigned scrollView.
        if (scrollView != null) {
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
        super.onDestroyView();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
    }

    @Override
    protected void onSupportVisible() {
        super.onSupportVisible();
        // Reloads on every return to visibility, so switching back to this page always fetches a
        // fresh ranking.
        loadRankingData();
    }

    @Override
    public int getContentLayoutId(){
        return com.quavizo.app.newproject.R.id.ll_content_layout;
    }

    @Override
    public int getLayoutId(){
        return com.quavizo.app.newproject.R.layout.fragment_game_ranking_new;
    }

    /**
     * Does nothing unless the spinner is showing, so it is harmless after loads that were not
     * started by a pull.
     */
    private void stopRefreshing() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    public void scrollToTop() {
        scrollView.scrollTo(0, 0);
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Public so that other code can trigger a reload; it also calls itself when a tab is selected.
     */
    public void loadRankingData() {
        if (null == mViewModel) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The type is only sent when one is known; otherwise the request carries no parameters.
        if (!TextUtils.isEmpty(rankingType)){
            params.put("type",rankingType);
        }
        mViewModel.getGameRankingList(params, new OnBaseCallback<MainGameRankDataVo>() {
            @Override
            public void onBefore() {
                super.onBefore();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs after every request, so the loading view and the pull spinner both end even
                // when onSuccess returns early.
                showSuccess();
                stopRefreshing();
            }

            @Override
            public void onSuccess(MainGameRankDataVo vo) {
                if (null != vo) {
                    if (vo.isStateOK()) {
                        if (null != vo.data) {
                            // Clearing happens only when the response has a data block; a missing
                            // block leaves the old rows in place.
                            adapter.clear();

                            // An empty result hides the list and shows the empty text view;
                            // numbering and tab marking are skipped in that case.
                            if (vo.data.list == null || vo.data.list.isEmpty()) {
                                recyclerView.setVisibility(View.GONE);
                                emptyBgView.setVisibility(View.VISIBLE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyBgView.setVisibility(View.GONE);
                                // Gives each game its 1-based rank in response order: a list of
                                // three is numbered 1, 2 and 3.
                                int position = 1;
                                for (GameInfoVo gameInfoVo : vo.data.list) {
                                    gameInfoVo.setIndexPosition(position);
                                    position++;
                                }
                                // Marks the tab whose type equals the response's type, adopts that
                                // type as rankingType, and in title mode shows that tab's label as
                                // the title.
                                if (vo.data.ranking != null && vo.data.ranking.size() > 0) {
                                    for (int i = 0; i < vo.data.ranking.size(); i++) {
                                        if ((vo.data.type).equals(vo.data.ranking.get(i).type)) {
                                            vo.data.ranking.get(i).isLabelSelect = true;
                                            rankingType = vo.data.type;
                                            if (!TextUtils.isEmpty(vo.data.type) && findViewById(com.quavizo.app.newproject.R.id.ll_title).getVisibility() == View.VISIBLE) {
                                                ((TextView) findViewById(com.quavizo.app.core.R.id.tv_title)).setText(vo.data.ranking.get(i).label);
                                            }
                                        }
                                    }
                                }
                                adapter.addAllData(vo.data.list);
                            }

                            adapter.notifyDataSetChanged();
                            // Jumps back to the top so a new ranking starts at its first entry.
                            scrollView.scrollTo(0, 0);
                            scrollView.smoothScrollTo(0, 0);

                            // The tab adapter is created only once. Its labels and selection flags
                            // come from the ranking list of the response that created it, so later
                            // responses do not change the tabs shown.
                            if (null == tabRecyclerView.getAdapter()) {
                                tabRecyclerView.setAdapter(new RecyclerView.Adapter() {
                                    @NonNull
                                    @Override
                                    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                                        View view = LayoutInflater.from(_mActivity).inflate(com.quavizo.app.newproject.R.layout.item_main_game_list_tab_item, parent, false);
                                        MyViewHolder holder = new MyViewHolder(view);
                                        return holder;
                                    }

                                    @Override
                                    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                                        MyViewHolder myViewHolder = (MyViewHolder) holder;
                                        myViewHolder.tabText.setText(vo.data.ranking.get(position).label);
                                        // The selected tab is drawn bold with the blue outline;
                                        // the others are normal weight with the grey outline.
                                        if (vo.data.ranking.get(position).isLabelSelect) {
                                            myViewHolder.tabText.setTextColor(Color.parseColor("#4E76FF"));
                                            myViewHolder.tabText.setBackgroundResource(com.quavizo.app.newproject.R.drawable.ts_shape_4e76ff_big_radius_with_line);
                                            myViewHolder.tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                        } else {
                                            myViewHolder.tabText.setTextColor(Color.parseColor("#666666"));
                                            myViewHolder.tabText.setBackgroundResource(com.quavizo.app.newproject.R.drawable.ts_shape_666666_big_radius_with_line);
                                            myViewHolder.tabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                        }
                                        myViewHolder.itemView.setOnClickListener((v) -> {
                                            selectTab(vo, position, v);
                                        });
                                    }

                                    // Sets the flag only on the tapped tab and clears the rest,
                                    // stores that tab's type as rankingType, sends one request for
                                    // it and redraws the tabs. For example, tapping index 1 of
                                    // three tabs gives flags false, true, false.
                                    private void selectTab(MainGameRankDataVo vo, int position, View v) {
                                        for (int i = 0; i < vo.data.ranking.size(); i++) {
                                            if (position == i) {
                                                vo.data.ranking.get(i).isLabelSelect = true;
                                                rankingType = vo.data.ranking.get(i).type;
                                                loadRankingData();
                                            } else {
                                                vo.data.ranking.get(i).isLabelSelect = false;
                                            }
                                        }
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public int getItemCount() {
                                        // A response with no ranking list produces an empty tab
                                        // strip.
                                        return vo.data.ranking == null ? 0 : vo.data.ranking.size();
                                    }

                                    class MyViewHolder extends RecyclerView.ViewHolder {
                                        private TextView tabText;

                                        /**
                                         * Every tab is forced to 80 by 30 dp, converted to pixels
                                         * for the current screen density.
                                         */
                                        public MyViewHolder(@NonNull View itemView) {
                                            super(itemView);
                                            tabText = itemView.findViewById(com.quavizo.app.newproject.R.id.tv_tab);
                                            ViewGroup.LayoutParams layoutParams = tabText.getLayoutParams();
                                            layoutParams.width = ScreenUtil.dp2px(_mActivity, 80.0F);
                                            layoutParams.height = ScreenUtil.dp2px(_mActivity, 30.0F);
                                            tabText.setLayoutParams(layoutParams);
                                        }
                                    }
                                });
                            }

                        }
                    } else {
                        // A non-OK response only shows its message; the list and tabs keep their
                        // previous content.
                        ToastT.show(vo.getMsg());
                    }
                }
            }
        });
    }
}
