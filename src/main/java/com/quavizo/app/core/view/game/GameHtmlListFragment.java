/*
 * Shows H5 games in two tabs, selected and new, under a header with an optional ad banner.
 * initView reads the starting tab, turns off refresh and paging, adds the header and requests the
 * whole list once, keeping the response in htmlListData. Tab clicks only restyle the header and
 * set tabType, then refreshListByTab rebuilds the rows from the kept response, so switching tabs
 * makes no new request. The banner is loaded with Glide and resized to the screen width when its
 * bitmap arrives.
 */
package com.quavizo.app.core.view.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.AppJumpAction;
import com.quavizo.app.core.data.model.banner.BannerVo;
import com.quavizo.app.core.data.model.game.GameHtmlItemVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.game.holder.HtmlGameItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.quavizo.app.newproject.R;

public class GameHtmlListFragment extends BaseListFragment<GameViewModel> {
    /**
     * 1 shows the selection list and 2 the new list; refreshListByTab leaves the rows untouched
     * for any other value.
     */
    private int tabType = 1;

    private ImageView adImageView;

    /**
     * Whole response from gameH5List; both tab lists and the banner come from it.
     */
    private GameHtmlItemVo htmlListData;


    public static GameHtmlListFragment newInstance(int tabId){
        GameHtmlListFragment fragment = new GameHtmlListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder()
                .bind(GameInfoVo.class, new HtmlGameItemHolder(_mActivity))
                .bind(EmptyDataVo.class,new EmptyItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment,this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void initView(Bundle state) {
        // A bundle without "tab_id" gives 0, which matches neither tab until one is tapped.
        if (getArguments()!=null){
            tabType = getArguments().getInt("tab_id",0);
        }
        super.initView(state);
        setTitleText("H5游戏");
        setListViewBackgroundColor(Color.parseColor("#F2F2F2"));
        // Both are off; every row comes from the single gameH5List response.
        setPullRefreshEnabled(false);
        setLoadingMoreEnabled(false);
        View headerView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_game_html_head,null);
        adImageView = headerView.findViewById(R.id.iv_advertising);

        // Each handler gets the inflated header so it can restyle that header's labels and
        // indicators directly.
        headerView.findViewById(R.id.ll_tag).setOnClickListener(v -> selectTagTab(headerView,v));
        headerView.findViewById(R.id.ll_new).setOnClickListener(v -> selectNewTab(headerView,v));

        addListHeaderView(headerView);

        // Loaded right away in initView, not on lazy init.
        loadGameH5List();
    }

    @Override
    public Object getPageName() {
        return null;
    }

    /**
     * tv_select and view_1 belong to this tab, tv_new and view_2 to the other; the chosen tab gets
     * dark text and the rounded indicator drawable, the other grey text and the F2F2F2 list
     * background.
     */
    private void selectTagTab(View rootView,View v){
        ((TextView)rootView.findViewById(R.id.tv_select)).setTextColor(Color.parseColor("#232323"));
        ((TextView)rootView.findViewById(R.id.tv_new)).setTextColor(Color.parseColor("#9B9B9B"));

        rootView.findViewById(R.id.view_1).setBackgroundResource(R.drawable.shape_1b9dfe_90_radius);
        rootView.findViewById(R.id.view_2).setBackgroundColor(Color.parseColor("#F2F2F2"));
        tabType = 1;
        // Before the first response arrives this only records the tab; the load applies it
        // afterwards.
        refreshListByTab();
    }

    private void selectNewTab(View rootView,View v){
        ((TextView)rootView.findViewById(R.id.tv_select)).setTextColor(Color.parseColor("#9B9B9B"));
        ((TextView)rootView.findViewById(R.id.tv_new)).setTextColor(Color.parseColor("#232323"));

        rootView.findViewById(R.id.view_1).setBackgroundColor(Color.parseColor("#F2F2F2"));
        rootView.findViewById(R.id.view_2).setBackgroundResource(R.drawable.shape_1b9dfe_90_radius);
        tabType = 2;
        refreshListByTab();
    }

    private void loadGameH5List(){
        if (mViewModel!=null){
            mViewModel.gameH5List(new OnBaseCallback<GameHtmlItemVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                }

                @Override
                public void onSuccess(GameHtmlItemVo vo) {
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            if (vo.getData()!=null){
                                htmlListData = vo;
                                // The banner shows only when the cover list has a non-null first
                                // item; otherwise the ad view is hidden.
                                if (vo.getData().getCover()!=null&&!vo.getData().getCover().isEmpty()&&vo.getData().getCover().get(0)!=null){
                                    adImageView.setVisibility(View.VISIBLE);
                                    // Only the first cover entry is used, cast to BannerVo.
                                    final BannerVo adBean = (BannerVo) vo.getData().getCover().get(0);
                                    RequestBuilder<Bitmap> requestBuilder = Glide.with(_mActivity).asBitmap()
                                            .load(adBean.getPic())
                                            .placeholder(R.mipmap.img_placeholder_v_2);

                                    ((RequestBuilder)requestBuilder).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                            // If the view has no layout params yet, the bitmap is
                                            // not set at all.
                                            if (bitmap != null && adImageView.getLayoutParams() != null) {
                                                adImageView.setImageBitmap(bitmap);
                                                ViewGroup.LayoutParams layoutParams = adImageView.getLayoutParams();
                                                int sw = ScreenUtil.getScreenWidth((Context) _mActivity);
                                                // Height keeps the bitmap's aspect ratio at full
                                                // screen width, using integer math with the multiply
                                                // first; for example a 750x300 image on a 1080 px
                                                // screen gives 300*1080/750 = 432.
                                                int sh = bitmap.getHeight() * sw / bitmap.getWidth();
                                                layoutParams.width = sw;
                                                layoutParams.height = sh;
                                                adImageView.setLayoutParams(layoutParams);
                                            }
                                        }
                                    });

                                    // The click uses the adBean captured from this response.
                                    adImageView.setOnClickListener(v -> onBannerClick(adBean, v));
                                }else {
                                    adImageView.setVisibility(View.GONE);
                                }
                                // Applies whichever tab is current, including one tapped while the
                                // request was running.
                                refreshListByTab();
                            }
                        } else {
                            ToastT.show(vo.getMsg());
                        }
                    }
                }

                private void onBannerClick(BannerVo vo, View view) {
                    // The banner's page type and parameter decide where AppJumpAction navigates.
                    AppBaseJumpInfoBean infoBean = new AppBaseJumpInfoBean(vo.getPage_type(), vo.getParam());
                    AppJumpAction appJumpAction = new AppJumpAction(_mActivity);
                    appJumpAction.jump(infoBean);
                }
            });
        }
    }



    private void refreshListByTab(){
        // Returns before the first successful load, so tab taps then change only styling and
        // tabType.
        if (htmlListData == null || htmlListData.getData()==null){
            return;
        }
        if (tabType==2){
            // Rows are cleared and refilled from the kept response; a null or empty list becomes
            // one empty-data placeholder row.
            clearData();
            if (htmlListData.getData().getNew_list()!=null&&!htmlListData.getData().getNew_list().isEmpty()){
                addAllData(htmlListData.getData().getNew_list());
            }else {
                addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
            }
        }else if (tabType==1){
            clearData();
            if (htmlListData.getData().getSelection_list()!=null&&!htmlListData.getData().getSelection_list().isEmpty()){
                addAllData(htmlListData.getData().getSelection_list());
            }else {
                addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
            }
        }
        // Runs for every tab value, including one that matches no branch.
        notifyData();
    }

    @Override
    protected boolean isCacheEnabled() {
        return true;
    }
}
