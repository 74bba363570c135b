/*
 * Shows a list of new games in a pull-to-refresh scroll view, with a sideways row of tabs above it
 * that picks which list type the server returns. initView wires the views, onLazyInitView makes
 * the first request, and loadData fills the list and, from the first reply carrying tabs, builds
 * the tab adapter, whose clicks change the type field and call loadData again. The type field is
 * shared state: it is sent as the request parameter, overwritten from the server's reply, and read
 * by onEvent to decide whether to reload. submitAppointment sends a reserve or cancel request,
 * posts event code 20060 to the EventBus and reloads, and onEvent reloads on that code while the
 * reserve type is current.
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.config.Constants;
import com.quavizo.app.core.data.model.game.GameAppointmentOpVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.appointment.GameAppointmentVo;
import com.quavizo.app.core.data.model.game.new0809.MainGameRankDataVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.ui.eventbus.EventCenter;
import com.quavizo.app.core.view.game.holder.GameRankingItemHolder;
import com.quavizo.app.core.view.main.holder.GameAppointmentTabItemHolder;
import com.quavizo.app.core.view.main.holder.GameNoMoreItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @function 新游活动
 */
public class GameNewestActivityFragment extends BaseFragment<GameViewModel> {
    /**
     * Request type sent with each load. When it is empty the parameter is left out and the
     * server's reply picks the tab, after which loadData stores the reply's type here.
     */
    private String type;
    /**
     * Controls whether the title bar is shown. Only the one-argument newInstance sets it to true,
     * and the getBoolean default is false.
     */
    private boolean hasTitle;
    private SwipeRefreshLayout swipeRefreshLayout;
    private NestedScrollView nestedScrollView;
    private RecyclerView recyclerView;
    private RecyclerView tabRecyclerView;
    private BaseRecyclerAdapter adapter;
    private TextView emptyView;
    /**
     * Kept in a final field because each evaluation of a method reference makes a new listener
     * object. onDestroyView must remove this exact instance for the view tree observer to drop it.
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = this::onScrollChanged;

    /**
     * Builds the fragment without a title bar and without a type, so the first request carries no
     * type parameter.
     */
    public static GameNewestActivityFragment newInstance() {
        Bundle args = new Bundle();
        args.putBoolean("hasTitle", false);
        GameNewestActivityFragment fragment = new GameNewestActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the fragment with the title bar shown and a starting type that the first request
     * sends.
     */
    public static GameNewestActivityFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putBoolean("hasTitle", true);
        GameNewestActivityFragment fragment = new GameNewestActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getStateEventKey() {
        return Constants.EVENT_KEY_GAME_STATE;
    }

    @Override
    public int getContentLayoutId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_ranking_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            // A missing key yields the empty string rather than null, so loadData's isEmpty check
            // covers both factory paths.
            type = getArguments().getString("type", "");
            hasTitle = getArguments().getBoolean("hasTitle", false);
        }
        if (hasTitle) {
            findViewById(R.id.ll_title).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_title).setVisibility(View.GONE);
        }
        findViewById(dalviro.com.mvvm.R.id.iv_back).setOnClickListener(view -> {
            onBackClick(view);
        });
        ((TextView) findViewById(com.quavizo.app.core.R.id.tv_title)).setText("新游");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tabRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_tab);
        emptyView = (TextView) findViewById(R.id.iv_empty_bg);
        nestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_3478f6, android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshData();
        });

        RecyclerViewNoBugLinearLayoutManager manager = new RecyclerViewNoBugLinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(manager);
        // Items are routed to holders by their class. GameInfoVo rows use the ranking holder,
        // while GameAppointmentVo rows, which are produced only by the reserve branch of loadData,
        // use the appointment holder.
        adapter = new BaseRecyclerAdapter.Builder<>()
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .bind(GameInfoVo.class, new GameRankingItemHolder(_mActivity, true, false))
                .bind(GameAppointmentVo.class, new GameAppointmentTabItemHolder(_mActivity))
                .bind(NoMoreDataVo.class, new GameNoMoreItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, viewType, data) -> {
            onItemClick(view, viewType, data);
        });

        // The tab strip scrolls sideways, and its adapter is set later in loadData, not here.
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRecyclerView.setLayoutManager(layoutManager);

        // Registered on the scroll view's tree observer so that onScrollChanged can allow
        // pull-to-refresh only at the top.
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view that is destroyed before initView assigned the field.
        if (nestedScrollView != null) {
            nestedScrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
        super.onDestroyView();
    }

    private void onBackClick(View view) {
        pop();
    }

    /**
     * Pull-to-refresh reloads with the current type, so the selected tab is kept.
     */
    private void refreshData() {
        loadData();
    }

    /**
     * Only items that are GameInfoVo open the detail page, and any other item is ignored.
     */
    private void onItemClick(View view, int viewType, Object data) {
        if (data instanceof GameInfoVo) {
            GameInfoVo gameInfoVo = (GameInfoVo) data;
            start(GameDetailInfoFragment.newInstance(gameInfoVo.getGameid(), gameInfoVo.getGame_type()));
        }
    }

    /**
     * Pull-to-refresh stays enabled only while the scroll view is at offset 0. At any other offset
     * a downward drag scrolls the content instead of starting a refresh.
     */
    private void onScrollChanged() {
        if (nestedScrollView.getScrollY() == 0) {
            swipeRefreshLayout.setEnabled(true);
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    /**
     * Loads the list the first time the fragment is shown. Later reloads come from
     * pull-to-refresh, tab clicks, submitAppointment and onEvent.
     */
    @Override
    protected void onLazyInitView() {
        super.onLazyInitView();
        loadData();
    }

    /**
     * Touches the spinner only when one is running, so it also works after loads that no pull
     * started.
     */
    private void stopRefresh() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Builds the request from type and, on a good reply, clears the adapter, numbers the games and
     * marks the tab that matches the reply's type. It then fills the list with game rows, or with
     * their appointment objects when the type is "reserve". It does nothing when the view model is
     * absent.
     */
    public void loadData() {
        if (mViewModel != null) {
            Map<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(type)) {
                map.put("type", type);
            }
            mViewModel.getNewestGameList(map, new OnBaseCallback<MainGameRankDataVo> () {
                @Override
                public void onBefore() {
                    super.onBefore();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Switches the base state to content and ends the pull spinner once the
                    // request is done.
                    showSuccess();
                    stopRefresh();
                }

                @Override
                public void onSuccess(MainGameRankDataVo data) {
                    // A null reply or a null data block leaves the current list untouched.
                    if (null == data) {
                        return;
                    }
                    if (data.isStateOK()) {
                        if (data.data != null) {
                            // Cleared before filling, so a reload never appends to the previous
                            // tab's rows.
                            adapter.clear();
                            if (data.data.list != null && !data.data.list.isEmpty()) {
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                                // Stores a 1-based position on each game, so three games get 1, 2
                                // and 3 in server order.
                                int i = 1;
                                for (GameInfoVo gameInfoVo : data.data.list) {
                                    gameInfoVo.setIndexPosition(i);
                                    i++;
                                }

                                // The reply's type decides which tab is marked and becomes the new
                                // request type. For example, an empty starting type becomes
                                // whatever type the server answered with.
                                if (data.data.tabs != null && data.data.tabs.size() > 0) {
                                    for (int index = 0; index < data.data.tabs.size(); index++) {
                                        if (data.data.type.equals(data.data.tabs.get(index).type)) {
                                            data.data.tabs.get(index).isLabelSelect = true;
                                            type = data.data.type;
                                        }
                                    }
                                }

                                // For the reserve list each game is swapped for its
                                // GameAppointmentVo, so the adapter binds the appointment holder
                                // instead of the ranking holder. The row count stays the same.
                                if ("reserve".equals(data.data.type)) {
                                    List<GameAppointmentVo> gameAppointmentVoList = new ArrayList<>();
                                    for (int index = 0; index < data.data.list.size(); index++) {
                                        gameAppointmentVoList.add(data.data.list.get(index).getGameAppointmentVo());
                                    }
                                    adapter.addAllData(gameAppointmentVoList);
                                } else {
                                    adapter.addAllData(data.data.list);
                                }
                            } else {
                                // An empty or missing list hides the recycler and shows the empty
                                // text, and the adapter stays cleared.
                                recyclerView.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                            // Both calls bring the scroll view back to the top after new content,
                            // which lets onScrollChanged enable pull-to-refresh again.
                            nestedScrollView.scrollTo(0, 0);
                            nestedScrollView.smoothScrollTo(0, 0);

                            // The tab adapter is built once, from the first response with tabs,
                            // and keeps that response; later loads do not replace the tab labels
                            // or count, and tab clicks change the selection flags on that first
                            // response.
                            if (tabRecyclerView.getAdapter() == null && data.data.tabs != null) {
                                tabRecyclerView.setAdapter(new RecyclerView.Adapter() {
                                    @Override
                                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                        return new MyViewHolder(LayoutInflater.from(_mActivity).inflate(R.layout.item_main_game_list_tab_item, parent, false));
                                    }

                                    @Override
                                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                                        MyViewHolder myViewHolder = (MyViewHolder) holder;
                                        myViewHolder.label.setText(data.data.tabs.get(position).label);

                                        // The selected tab gets blue text, the blue outlined
                                        // background and bold type. The other tabs get grey text,
                                        // the grey outline and normal weight.
                                        if (data.data.tabs.get(position).isLabelSelect) {
                                            myViewHolder.label.setTextColor(Color.parseColor("#4E76FF"));
                                            myViewHolder.label.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);
                                            myViewHolder.label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                        } else {
                                            myViewHolder.label.setTextColor(Color.parseColor("#666666"));
                                            myViewHolder.label.setBackgroundResource(R.drawable.ts_shape_666666_big_radius_with_line);
                                            myViewHolder.label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                        }

                                        myViewHolder.itemView.setOnClickListener(view -> {
                                            onTabClick(data, position, view);
                                        });
                                    }

                                    // Marks only the clicked tab as selected and stores its type
                                    // so the next request carries it, then calls loadData. It
                                    // finally redraws every tab so the styles follow the flags.
                                    private void onTabClick(MainGameRankDataVo data, int position, View view) {
                                        for (int i = 0; i < data.data.tabs.size(); i++) {
                                            if (position == i) {
                                                data.data.tabs.get(i).isLabelSelect = true;

                                                type = data.data.tabs.get(i).type;
                                                loadData();
                                            } else {
                                                data.data.tabs.get(i).isLabelSelect = false;
                                            }
                                        }

                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public int getItemCount() {
                                        // Fixed to the tab count of the first response with tabs.
                                        return data.data.tabs.size();
                                    }

                                    class MyViewHolder extends RecyclerView.ViewHolder {
                                        private TextView label;

                                        public MyViewHolder(View itemView) {
                                            super(itemView);
                                            label = (TextView) itemView.findViewById(R.id.tv_tab);
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        // A non-OK state shows the server message and leaves the list as it was.
                        ToastT.warning(data.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Sends a reserve or cancel request for gameId, showing the base loading state before it and
     * returning to content after. gameAppointmentVo is only passed through to the success
     * handlers.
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
                public void onSuccess(GameAppointmentOpVo data) {
                    if (null == data) {
                        return;
                    }
                    if (data.isStateOK()) {
                        if (data.getData() != null) {
                            // The server's op names the action that happened, and each of the two
                            // known ops posts code 20060. Whenever the data block is present, the
                            // list is reloaded after the switch, whether the op is known or not.
                            switch (data.getData().getOp()) {
                                case "reserve":
                                    String msg = data.getMsg();
                                    GameNewestActivityFragment.this.onReserveSuccess(gameAppointmentVo, msg);
                                    break;
                                case "cancel":
                                    GameNewestActivityFragment.this.onReserveCancel(gameAppointmentVo);
                                    ToastT.success(_mActivity, data.getMsg());
                                    break;
                                default:
                                    break;
                            }

                            loadData();
                        }
                    } else {
                        // A failed state shows the server message without reloading.
                        ToastT.warning(_mActivity, data.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Reloads only on code 20060, the code the reservation handlers post, and only while "reserve"
     * is the current type.
     */
    @Override
    public void onEvent(EventCenter eventCenter) {
        super.onEvent(eventCenter);
        if (eventCenter.getCode() == 20060
                && "reserve".equals(type)) {
            loadData();
        }
    }

    /** A game got reserved: the server's word, and the other lists hear of the change. */
    private void onReserveSuccess(GameAppointmentVo gameAppointmentVo, String msg) {
        ToastT.success(_mActivity, msg);
        EventBus.getDefault().post(new EventCenter<>(20060));
    }

    /** A reservation got cancelled: the other lists hear of the change. */
    private void onReserveCancel(GameAppointmentVo gameAppointmentVo) {
        EventBus.getDefault().post(new EventCenter<>(20060));
    }

    /**
     * Lets callers jump back to the top, using the same two calls that loadData makes after
     * filling.
     */
    public void scrollToTop() {
        nestedScrollView.scrollTo(0, 0);
        nestedScrollView.smoothScrollTo(0, 0);
    }
}
