/*
 * Shows one home-page collection as a vertical list of sections, built from a single server
 * request keyed by a page id. newInstance stores the id in the fragment arguments, and initView
 * reads it back into pageId. Reload, state refresh and pull-to-refresh each call loadData.
 * loadData asks the BtGameViewModel for the page, wraps each entry whose render_type matches a
 * known value in the matching holder bean, and appends it with addData; createAdapter maps each
 * such bean class to the holder that draws it. A footer item ends the list: a no-more-data row
 * when at least one entry matched, an empty-data placeholder otherwise.
 */
package com.quavizo.app.core.view.main.homepage;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.main.AbsMainGameListFragment;
import com.quavizo.app.core.view.main.homepage.holder.BannerRichHolder;
import com.quavizo.app.core.view.main.homepage.holder.BannerSectionHolder;
import com.quavizo.app.core.view.main.homepage.holder.CommonListWithMediaItemHolder;
import com.quavizo.app.core.view.main.homepage.holder.GameListMultiRowHolder;
import com.quavizo.app.core.view.main.homepage.holder.GameListSimpleHolder;
import com.quavizo.app.core.view.main.homepage.holder.GameListTabHolder;
import com.quavizo.app.core.view.main.homepage.holder.HotGameWithMenuListHolder;
import com.quavizo.app.core.view.main.homepage.holder.LunboGameListHolder;
import com.quavizo.app.core.view.main.homepage.holder.MainGameContainerHolder;
import com.quavizo.app.core.view.main.homepage.holder.MainIconMenuListHolder;
import com.quavizo.app.core.view.main.homepage.holder.MainPhotoCarouselHolder;
import com.quavizo.app.core.view.main.homepage.holder.MainSignleGameHolder;
import com.quavizo.app.core.view.main.homepage.holder.MainSlideGameListItemHolder;
import com.quavizo.app.core.view.main.homepage.holder.MenuInGameListHolder;
import com.quavizo.app.core.view.main.homepage.holder.NarrowPicNavigationHolder;
import com.quavizo.app.core.view.main.homepage.holder.ScrollGameMenuHolder;
import com.quavizo.app.core.view.main.homepage.holder.ScrollIconMenuHolder;
import com.quavizo.app.core.view.main.homepage.holder.SignleGameListHolder;
import com.quavizo.app.core.view.main.homepage.holder.SingleRowSlideGameListItemHolder;
import com.quavizo.app.core.view.main.homepage.holder.SlideListWithMediaItemHolder;
import com.quavizo.app.core.view.main.homepage.holderbean.BannerRichHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.BannerSectionHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.CommonListWithMediaHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.GameListMultiRowHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.GameListSimpleHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.GameListTabHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.HotGameWithMenuHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.LunboGameListHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.MainGameContainerHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.MainIconMenuHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.MainPhotoCarouselHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.MainSignleGameHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.MainSlideGameListHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.MenuInGameListHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.NarrowPicNavigationHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.ScrollGameMenuHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.ScrollIconMenuHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.SignleGameListHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.SingleRowSlideGameListHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.SlideListWithMediaHolderBean;
import com.quavizo.app.core.view.main.new0809.holder.NewNoDataItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.main.BtGameViewModel;
import com.quavizo.app.newproject.R;

/**
 * The type argument fixes the view model class; loadData reaches it through the inherited
 * mViewModel field and sends no request while that field is null.
 */
public class MainPageCollectionFragment extends AbsMainGameListFragment<BtGameViewModel> {
    /**
     * Set only in initView from the "page_id" argument. It stays null when the fragment has no
     * arguments, and that null is then what loadData passes to getHomePageData.
     */
    private String pageId;
    /**
     * Factory that puts pageId in the arguments Bundle rather than in a constructor, because
     * Android restores a fragment's arguments when it recreates the fragment. The key written here
     * must match the one initView reads.
     */
    public static MainPageCollectionFragment newInstance(String pageId) {
        MainPageCollectionFragment fragment = new MainPageCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page_id", pageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Each bean class passed to addData in loadData is drawn by the holder registered for it
        // here, so this list and the switch in loadData change together. Both tags point at this
        // fragment so the holders can reach it.
        return new BaseRecyclerAdapter.Builder<>()
                .bind(NarrowPicNavigationHolderBean.class, new NarrowPicNavigationHolder(_mActivity))
                .bind(MenuInGameListHolderBean.class, new MenuInGameListHolder(_mActivity))
                .bind(SingleRowSlideGameListHolderBean.class, new SingleRowSlideGameListItemHolder(_mActivity))
                .bind(SlideListWithMediaHolderBean.class, new SlideListWithMediaItemHolder(_mActivity))
                .bind(CommonListWithMediaHolderBean.class, new CommonListWithMediaItemHolder(_mActivity))
                .bind(MainGameContainerHolderBean.class, new MainGameContainerHolder(_mActivity))
                .bind(MainSignleGameHolderBean.class,new MainSignleGameHolder(_mActivity))
                .bind(HotGameWithMenuHolderBean.class,new HotGameWithMenuListHolder(_mActivity))
                .bind(MainSlideGameListHolderBean.class, new MainSlideGameListItemHolder(_mActivity))
                .bind(MainPhotoCarouselHolderBean.class, new MainPhotoCarouselHolder(_mActivity))
                .bind(MainIconMenuHolderBean.class, new MainIconMenuListHolder(_mActivity))
                .bind(LunboGameListHolderBean.class, new LunboGameListHolder(_mActivity))
                .bind(ScrollIconMenuHolderBean.class, new ScrollIconMenuHolder(_mActivity, 5))
                .bind(ScrollGameMenuHolderBean.class, new ScrollGameMenuHolder(_mActivity))
                .bind(GameListTabHolderBean.class, new GameListTabHolder(_mActivity))
                .bind(SignleGameListHolderBean.class, new SignleGameListHolder(_mActivity))
                .bind(GameListSimpleHolderBean.class, new GameListSimpleHolder(_mActivity))
                .bind(GameListMultiRowHolderBean.class, new GameListMultiRowHolder(_mActivity))
                .bind(BannerRichHolderBean.class, new BannerRichHolder(_mActivity))
                .bind(BannerSectionHolderBean.class, new BannerSectionHolder(_mActivity))
                .bind(EmptyDataVo.class,new EmptyItemHolder(_mActivity))
                .bind(NoMoreDataVo.class, new NewNoDataItemHolder(_mActivity))
                .build().setTag(R.id.tag_fragment,this)
                .setTag(R.id.tag_sub_fragment,this);
    }

    /**
     * Sections stack in a single vertical column, in the order loadData adds them.
     */
    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    /**
     * This page gives the base class no extra payload.
     */
    @Override
    public Object getExtraData() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // pageId is read before super.initView, so it is already in place before any base-class
        // setup runs.
        if (getArguments() != null) {
            pageId = getArguments().getString("page_id");
        }
        super.initView(savedInstanceState);
        setStatusBarColor(Color.parseColor("#FFFFFF"));
        // Pull-to-refresh reaches onRefresh and so loadData. Load-more stays off because one
        // getHomePageData call returns the whole page and nothing here requests a further page.
        setPullRefreshEnabled(true);
        setLoadingMoreEnabled(false);
    }

    /**
     * Reload, state refresh and pull-to-refresh each let the base class do its own handling first,
     * then send the same loadData request, so all three give the same list for the same pageId.
     */
    @Override
    protected void onReloadData() {
        super.onReloadData();
        loadData();
    }

    @Override
    public void onStateRefresh() {
        super.onStateRefresh();
        loadData();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        loadData();
    }

    /**
     * Reload, retry and refresh all run this same request for the current pageId. It does nothing
     * while mViewModel is null.
     */
    private void loadData() {
        if (mViewModel != null) {
            mViewModel.getHomePageData(pageId, new OnBaseCallback<MainHomePageDataVo>() {
                @Override
                public void onBefore() {
                    // Runs before the response arrives on every load path, pull-to-refresh
                    // included. It switches to the loading state and calls hideRefresh before the
                    // list is rebuilt.
                    super.onBefore();
                    showLoading();
                    hideRefresh();
                }

                @Override
                public void onSuccess(MainHomePageDataVo data) {
                    // A null response is ignored: nothing is added, no state change is made and no
                    // toast appears.
                    if (data != null) {
                        if (data.isStateOK()) {
                            // Success state is entered as soon as the response reports OK, before
                            // any item is appended, including when the list turns out to be empty.
                            showSuccess();

                            // A null or empty data list skips the loop and goes straight to the
                            // empty placeholder in the outer else branch.
                            if (data.getData() != null && data.getData().size() > 0) {
                                boolean hasData = false;
                                // Entries are handled in response order, so sections appear on
                                // screen in the same order the server lists them.
                                for (int i = 0; i < data.getData().size(); i++) {
                                    MainHomePageDataVo.DateBean bean = data.getData().get(i);
                                    String type = bean.getRender_type();
                                    // Each case wraps the whole entry bean, not just its inner
                                    // data, in a new holder bean and appends it. The case strings
                                    // must match the server's render_type values exactly, case
                                    // included, because a String switch compares with equals.
                                    // Adding a render type here also needs a bind for its bean
                                    // class in createAdapter.
                                    switch (type) {
                                        case "narrow_pic_navigation":
                                            NarrowPicNavigationHolderBean mNarrow = new NarrowPicNavigationHolderBean();
                                            mNarrow.setData(bean);
                                            // This is the only case that checks the entry's inner
                                            // data. When that data is null the bean is dropped,
                                            // but the case still breaks normally, so the entry
                                            // still counts toward hasData.
                                            if (bean.getData() != null) {
                                                addData(mNarrow);
                                            }
                                            break;
                                        case "menu_in_gamelist":
                                            MenuInGameListHolderBean mMenu = new MenuInGameListHolderBean();
                                            mMenu.setData(bean);
                                            addData(mMenu);
                                            break;
                                        case "single_row_slide_game_list":
                                            SingleRowSlideGameListHolderBean mSingle = new SingleRowSlideGameListHolderBean();
                                            mSingle.setData(bean);
                                            addData(mSingle);
                                            break;
                                        case "slide_list_with_media":
                                            SlideListWithMediaHolderBean mSlide = new SlideListWithMediaHolderBean();
                                            mSlide.setData(bean);
                                            addData(mSlide);
                                            break;
                                        case "common_list_with_media":
                                            CommonListWithMediaHolderBean mCommon = new CommonListWithMediaHolderBean();
                                            mCommon.setData(bean);
                                            addData(mCommon);
                                            break;
                                        case "game_container":
                                            MainGameContainerHolderBean mContent = new MainGameContainerHolderBean();
                                            mContent.setData(bean);
                                            addData(mContent);
                                            break;
                                        case "signle_game":
                                            MainSignleGameHolderBean mSignle = new MainSignleGameHolderBean();
                                            mSignle.setData(bean);
                                            addData(mSignle);
                                            break;
                                        case "hot_game_with_menu":
                                            HotGameWithMenuHolderBean mHtogame = new HotGameWithMenuHolderBean();
                                            mHtogame.setData(bean);
                                            addData(mHtogame);
                                            break;
                                        case "slide_game_list":
                                            MainSlideGameListHolderBean mSlideGame = new MainSlideGameListHolderBean();
                                            mSlideGame.setData(bean);
                                            addData(mSlideGame);
                                            break;
                                        case "photo_carousel":
                                            MainPhotoCarouselHolderBean mPhotoCarousel = new MainPhotoCarouselHolderBean();
                                            mPhotoCarousel.setData(bean);
                                            addData(mPhotoCarousel);
                                            break;
                                        case "icon_menu":
                                            MainIconMenuHolderBean mIconMenu = new MainIconMenuHolderBean();
                                            mIconMenu.setData(bean);
                                            addData(mIconMenu);
                                            break;
                                        case "lunbo_game_list":
                                            LunboGameListHolderBean mLunboGameList = new LunboGameListHolderBean();
                                            mLunboGameList.setData(bean);
                                            addData(mLunboGameList);
                                            break;
                                        case "scroll_icon_menu":
                                            ScrollIconMenuHolderBean mScrollIcon = new ScrollIconMenuHolderBean();
                                            mScrollIcon.setData(bean);
                                            addData(mScrollIcon);
                                            break;
                                        case "scroll_game_menu":
                                            ScrollGameMenuHolderBean mScrollGame = new ScrollGameMenuHolderBean();
                                            mScrollGame.setData(bean);
                                            addData(mScrollGame);
                                            break;
                                        case "game_list_tab":
                                            GameListTabHolderBean mListTab = new GameListTabHolderBean();
                                            mListTab.setData(bean);
                                            addData(mListTab);
                                            break;
                                        case "signle_game_list":
                                            SignleGameListHolderBean mListSignle = new SignleGameListHolderBean();
                                            mListSignle.setData(bean);
                                            addData(mListSignle);
                                            break;
                                        case "game_list_simple":
                                            GameListSimpleHolderBean mListSimple = new GameListSimpleHolderBean();
                                            mListSimple.setData(bean);
                                            addData(mListSimple);
                                            break;
                                        case "game_list_multi_row":
                                            GameListMultiRowHolderBean mListMulti = new GameListMultiRowHolderBean();
                                            mListMulti.setData(bean);
                                            addData(mListMulti);
                                            break;
                                        case "banner_rich":
                                            BannerRichHolderBean mBannerRich = new BannerRichHolderBean();
                                            mBannerRich.setData(bean);
                                            addData(mBannerRich);
                                            break;
                                        case "banner_section":
                                            BannerSectionHolderBean mBannerSection = new BannerSectionHolderBean();

                                            mBannerSection.setData(bean);
                                            addData(mBannerSection);
                                            break;
                                        default:
                                            // Unknown render types are skipped. continue jumps to
                                            // the next entry and bypasses the hasData assignment
                                            // below, so an unrecognized section is neither shown
                                            // nor counted.
                                            continue;
                                    }
                                    // marked for every entry whose render type matched a case
                                    hasData = true;
                                }
                                // hasData is set only for entries that matched a case, so a list
                                // with no matching entry shows the empty placeholder.
                                if (hasData) {
                                    // Example: entries of type icon_menu and then an unknown type
                                    // give one MainIconMenuHolderBean followed by this footer. A
                                    // list holding only unknown types adds no beans and takes the
                                    // else branch to the empty placeholder instead.
                                    addData(new NoMoreDataVo());
                                } else {
                                    // Uses the same image resource as the empty-list branch below,
                                    // so a response whose entries all have unknown types looks the
                                    // same as one with no entries.
                                    addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                                }
                            } else {
                                addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                            }

                            // Called only after every section bean and the footer have been added,
                            // and only on the OK path.
                            hideContent();
                        } else {
                            // A non-OK state adds no list items and skips showSuccess; only the
                            // server's message is shown, as a toast.
                            ToastT.show(data.getMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    protected String getTitle() {
        // A fixed title string; it is the same for every pageId.
        return "首页-合集";
    }
}
