/*
 * Shows a game ranking page with three type buttons, a header image and a pull-to-refresh list.
 * initView selects the button that matches the type argument by performing a click. onClick
 * records the type, restyles the three buttons and calls loadRanking, which requests that type and
 * refills the list. Each good reply sets the header from the reply's cover, or from a bundled
 * image when there is none, scaled to the screen width; a cover also makes the header open the
 * cover's jump target. The loaded flag lets the first request run without the modal loading
 * dialog, and each later request shows the dialog until onAfter dismisses it.
 */
package com.quavizo.app.core.view.game;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.config.Constants;
import com.quavizo.app.core.AppJumpAction;
import com.quavizo.app.core.data.model.banner.BannerVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainGameRankDataVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.game.holder.GameRankingItemHolder;
import com.quavizo.app.core.view.main.holder.GameNoMoreItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager;
import com.quavizo.app.widget.MMLoading;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements View.OnClickListener for the three type buttons, and onClick branches on their view
 * ids.
 */
public class GameRankingActivityFragment extends BaseFragment<GameViewModel> implements View.OnClickListener {
    /**
     * Holds the current ranking type, one of "hot", "new" or "discount" once initView's click has
     * run. It also serves as the state event tag.
     */
    private String type;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;
    private ImageView topBgImage;
    private TextView typeOneView;
    private TextView typeTwoView;
    private TextView typeThreeView;

    /**
     * Any type other than the three known ones ends up as "hot", because initView then clicks the
     * first button.
     */
    public static GameRankingActivityFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        GameRankingActivityFragment fragment = new GameRankingActivityFragment();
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
        return R.layout.fragment_game_ranking;
    }

    /**
     * String.valueOf turns a null type into the text "null" rather than failing.
     */
    @Override
    protected String getStateEventTag() {
        return String.valueOf(type);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            // A missing type key defaults to "hot".
            type = getArguments().getString("type", "hot");
        }
        findViewById(dalviro.com.mvvm.R.id.iv_back).setOnClickListener(view -> {
            onBackClick(view);
        });
        typeOneView = (TextView) findViewById(R.id.tv_type_1);
        typeTwoView = (TextView) findViewById(R.id.tv_type_2);
        typeThreeView = (TextView) findViewById(R.id.tv_type_3);
        topBgImage = (ImageView) findViewById(R.id.iv_top_bg);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Pushes the title bar down by the status bar height. A new LayoutParams with MATCH_PARENT
        // width and WRAP_CONTENT height replaces the one from the layout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, ScreenUtil.getStatusBarHeight(_mActivity), 0, 0);
        findViewById(dalviro.com.mvvm.R.id.rl_title_bar).setLayoutParams(params);

        // Created before the performClick below, because loadRanking's callbacks use it.
        loading = new MMLoading.Builder(_mActivity).setMessage("加载中").setCancelable(false).setCancelOutside(false).build();

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_3478f6, android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refresh();
        });

        RecyclerViewNoBugLinearLayoutManager manager = new RecyclerViewNoBugLinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(manager);
        adapter = new BaseRecyclerAdapter.Builder<>()
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .bind(GameInfoVo.class, new GameRankingItemHolder(_mActivity))
                .bind(NoMoreDataVo.class, new GameNoMoreItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, viewType, data) -> {
            onItemClick(view, viewType, data);
        });

        typeOneView.setOnClickListener(this);
        typeTwoView.setOnClickListener(this);
        typeThreeView.setOnClickListener(this);

        // performClick goes through onClick, so the first request and the button styling share one
        // path. For example, "discount" selects the third button and loads that list.
        if (type.equals("hot")) {
            typeOneView.performClick();
        } else if (type.equals("new")) {
            typeTwoView.performClick();
        } else if (type.equals("discount")) {
            typeThreeView.performClick();
        } else {
            typeOneView.performClick();
        }
    }

    private void onBackClick(View view) {
        pop();
    }

    /**
     * Pull-to-refresh reloads the current type.
     */
    private void refresh() {
        loadRanking(type);
    }

    /**
     * Only items that are GameInfoVo open the detail page.
     */
    private void onItemClick(View view, int viewType, Object data) {
        if (data instanceof GameInfoVo) {
            GameInfoVo gameInfoVo = (GameInfoVo) data;
            start(GameDetailInfoFragment.newInstance(gameInfoVo.getGameid(), gameInfoVo.getGame_type()));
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
     * Makes no request here, because initView's click has already requested the list.
     */
    @Override
    protected void onLazyInitView() {
        super.onLazyInitView();
    }

    private void stopRefresh() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Requests the given type and, on a good reply, sets the header and replaces the list rows. It
     * does nothing when the view model is absent.
     */
    public void loadRanking(String type) {
        if (mViewModel != null) {
            Map<String, String> map = new HashMap<>();
            map.put("type", type);
            mViewModel.getGameRankingList(map, new OnBaseCallback<MainGameRankDataVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                    // The fragment's first request skips the dialog. From the second request on,
                    // for example after a button click or a pull, the modal dialog shows.
                    if(!loaded) {
                        loaded = true;
                    } else {
                        loading.show();
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                    stopRefresh();
                    // Dismisses only when the dialog is showing, which covers the first request
                    // that never showed it.
                    if(loading.isShowing()) {
                        loading.dismiss();
                    }
                }

                @Override
                public void onSuccess(MainGameRankDataVo data) {
                    if (null == data) {
                        return;
                    }
                    if (data.isStateOK()) {
                        if (data.data != null) {
                            // A cover replaces the header with its picture and makes the header
                            // clickable. Without one, the bundled image is loaded and the click
                            // handler is cleared, so a previous cover's target is not kept.
                            if (data.data.cover != null) {
                                topBgImage.setVisibility(View.VISIBLE);
                                BannerVo cover = data.data.cover;
                                Glide.with(_mActivity).asBitmap()
                                        .load(cover.getPic())
                                        .placeholder(R.mipmap.img_placeholder_v_2)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                // Skips the resize when the header has no layout
                                                // params to adjust.
                                                if (resource != null && topBgImage.getLayoutParams() != null) {
                                                    topBgImage.setImageBitmap(resource);
                                                    ViewGroup.LayoutParams layoutParams = topBgImage.getLayoutParams();
                                                    int widthPixels = ScreenUtil.getScreenWidth(_mActivity);
                                                    // Keeps the bitmap's aspect ratio at full screen
                                                    // width, and multiplies before dividing to keep
                                                    // integer precision. For example, a 750×400 bitmap
                                                    // on a 1080-pixel-wide screen gets height 400 × 1080
                                                    // / 750 = 576.
                                                    int heightPixels = resource.getHeight() * widthPixels / resource.getWidth();
                                                    layoutParams.width = widthPixels;
                                                    layoutParams.height = heightPixels;
                                                    topBgImage.setLayoutParams(layoutParams);
                                                }
                                            }
                                        });

                                topBgImage.setOnClickListener(view -> {
                                    onBannerClick(cover, view);
                                });
                            } else {
                                Glide.with(_mActivity).asBitmap()
                                        .load(R.mipmap.ic_game_ranking_1)
                                        .placeholder(R.mipmap.img_placeholder_v_2)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                if (resource != null && topBgImage.getLayoutParams() != null) {
                                                    topBgImage.setImageBitmap(resource);
                                                    ViewGroup.LayoutParams layoutParams = topBgImage.getLayoutParams();
                                                    int widthPixels = ScreenUtil.getScreenWidth(_mActivity);
                                                    int heightPixels = resource.getHeight() * widthPixels / resource.getWidth();
                                                    layoutParams.width = widthPixels;
                                                    layoutParams.height = heightPixels;
                                                    topBgImage.setLayoutParams(layoutParams);
                                                }
                                            }
                                        });


                                topBgImage.setOnClickListener(null);
                            }

                            // Cleared first, so an empty or missing list leaves the adapter with
                            // no rows.
                            adapter.clear();
                            if (data.data.list != null && !data.data.list.isEmpty()) {
                                // Assigns 1-based positions in server order, so the top game gets
                                // 1.
                                int i = 1;
                                for (GameInfoVo gameInfoVo : data.data.list) {
                                    gameInfoVo.setIndexPosition(i);
                                    i++;
                                }
                                adapter.addAllData(data.data.list);
                            }
                            adapter.notifyDataSetChanged();
                            // Scrolls back to the first row after each refill.
                            recyclerView.smoothScrollToPosition(0);
                        }
                    } else {
                        // On a non-OK state the server message is shown, and the header and list
                        // stay unchanged.
                        ToastT.warning(data.getMsg());
                    }
                }

                // Turns the cover's page type and parameter into a jump bean and hands it to
                // AppJumpAction.
                private void onBannerClick(BannerVo bannerVo, View view) {
                    AppBaseJumpInfoBean jumpInfoBean = new AppBaseJumpInfoBean(
                            bannerVo.getPage_type(), bannerVo.getParam());
                    new AppJumpAction(_mActivity)
                            .jump(jumpInfoBean);
                }
            });
        }
    }

    /**
     * Each branch stores its type and gives the chosen button the round white background with blue
     * text. It clears the other two buttons to no background and white text, then loads. Ids other
     * than the three buttons do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_type_1:
                type = "hot";
                typeOneView.setBackgroundResource(R.drawable.ts_shape_round_ffffff_40);
                typeTwoView.setBackground(null);
                typeThreeView.setBackground(null);
                typeOneView.setTextColor(Color.parseColor("#0089F8"));
                typeTwoView.setTextColor(Color.parseColor("#FFFFFF"));
                typeThreeView.setTextColor(Color.parseColor("#FFFFFF"));
                loadRanking(type);
                break;
            case R.id.tv_type_2:
                type = "new";
                typeOneView.setBackground(null);
                typeTwoView.setBackgroundResource(R.drawable.ts_shape_round_ffffff_40);
                typeThreeView.setBackground(null);
                typeOneView.setTextColor(Color.parseColor("#FFFFFF"));
                typeTwoView.setTextColor(Color.parseColor("#0089F8"));
                typeThreeView.setTextColor(Color.parseColor("#FFFFFF"));
                loadRanking(type);
                break;
            case R.id.tv_type_3:
                type = "discount";
                typeOneView.setBackground(null);
                typeTwoView.setBackground(null);
                typeThreeView.setBackgroundResource(R.drawable.ts_shape_round_ffffff_40);
                typeOneView.setTextColor(Color.parseColor("#FFFFFF"));
                typeTwoView.setTextColor(Color.parseColor("#FFFFFF"));
                typeThreeView.setTextColor(Color.parseColor("#0089F8"));
                loadRanking(type);
                break;
        }
    }

    /**
     * Built in initView and used by the onBefore and onAfter callbacks of loadRanking.
     */
    private MMLoading loading;
    /**
     * Stays false until the first loadRanking call reaches onBefore.
     */
    private boolean loaded = false;
}
