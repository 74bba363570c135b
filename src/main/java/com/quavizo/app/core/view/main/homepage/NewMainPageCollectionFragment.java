/*
 * Loads one home-page collection, chosen by the page id passed to newInstance, and shows its
 * sections as rows of a RecyclerView inside a pull-to-refresh layout. initView reads the id, then
 * initViews wires the views and adapter, then loadData asks the view model for the page. The
 * success callback clears the adapter, turns each section into a holder bean chosen by its
 * render_type string, adds one closing row (a "no more" footer or an empty placeholder) and
 * refreshes the list once. Pull-to-refresh runs loadData again, and a scroll listener on the
 * nested scroll view allows refresh only while the content sits at its top.
 */
package com.quavizo.app.core.view.main.homepage;

import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.main.homepage.holder.BannerRichHolder;
import com.quavizo.app.core.view.main.homepage.holder.BannerSectionHolder;
import com.quavizo.app.core.view.main.homepage.holder.CommonListWithMediaItemHolder;
import com.quavizo.app.core.view.main.homepage.holder.GameListMultiRowHolder;
import com.quavizo.app.core.view.main.homepage.holder.GameListSimpleHolder;
import com.quavizo.app.core.view.main.homepage.holder.GameListSimpleHolderV2;
import com.quavizo.app.core.view.main.homepage.holder.GameListTabHolder;
import com.quavizo.app.core.view.main.homepage.holder.HotGameWithMenuListHolder;
import com.quavizo.app.core.view.main.homepage.holder.LunboGameListHolder;
import com.quavizo.app.core.view.main.homepage.holder.MainGameContainerHolder;
import com.quavizo.app.core.view.main.homepage.holder.MainIconMenuListHolder;
import com.quavizo.app.core.view.main.homepage.holder.MainPhotoCarouselHolder;
import com.quavizo.app.core.view.main.homepage.holder.MainSignleGameHolder;
import com.quavizo.app.core.view.main.homepage.holder.MainSlideGameListItemHolder;
import com.quavizo.app.core.view.main.homepage.holder.MainSlideGameListItemHolderV2;
import com.quavizo.app.core.view.main.homepage.holder.MenuInGameListHolder;
import com.quavizo.app.core.view.main.homepage.holder.NarrowPicNavigationHolder;
import com.quavizo.app.core.view.main.homepage.holder.NewGameHeavyItemHolder;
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
import com.quavizo.app.core.view.main.homepage.holderbean.GameListSimpleHolderBeanV2;
import com.quavizo.app.core.view.main.homepage.holderbean.GameListTabHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.HotGameWithMenuHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.LunboGameListHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.MainGameContainerHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.MainIconMenuHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.MainPhotoCarouselHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.MainSignleGameHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.MainSlideGameListHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.MainSlideGameListHolderBeanV2;
import com.quavizo.app.core.view.main.homepage.holderbean.MenuInGameListHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.NarrowPicNavigationHolderBean;
import com.quavizo.app.core.view.main.homepage.holderbean.NewGameHeavyHolderBean;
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
 * 首页合集页面
 */
public class NewMainPageCollectionFragment extends BaseFragment<BtGameViewModel> {

    /**
     * Read from the "page_id" argument in initView; stays null when the fragment has no arguments,
     * and is then passed as null to getHomePageData.
     */
    private String pageId;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private NestedScrollView nestedScrollView;
    /**
     * Built in initViews and used without a null check in the loadData callback, so initViews must
     * run before loadData, as initView does.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * Kept in a final field so onDestroyView removes the same listener instance it added; a new
     * method reference made at removal time would be a different object, and
     * removeOnScrollChangedListener would not match it.
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = this::updateRefreshEnabled;

    /**
     * Stores the id in the arguments Bundle under "page_id", the key initView reads back; Fragment
     * arguments are kept when the framework re-creates the fragment, so the id survives that.
     */
    public static NewMainPageCollectionFragment newInstance(String pageId) {
        Bundle bundle = new Bundle();
        bundle.putString("page_id", pageId);
        NewMainPageCollectionFragment fragment = new NewMainPageCollectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected String getPageName() {
        return "首页-homepage";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_page_collection_new;
    }

    @Override
    public int getContentLayoutId() {
        return R.id.ll_content_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The id is read before loadData runs, because the request built there sends pageId.
        if (getArguments() != null) {
            pageId = getArguments().getString("page_id");
        }
        // Base initialization runs first; initViews and loadData follow it, and they use
        // findViewById, _mActivity and mViewModel from BaseFragment.
        super.initView(savedInstanceState);
        initViews();
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only delegates; showing the fragment again does not reload its data.
        super.onHiddenChanged(hidden);
    }

    /**
     * Finds the views, builds the adapter and hooks up refresh and scroll handling; the listener
     * added here is removed in onDestroyView.
     */
    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        nestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        // A LinearLayoutManager lays the section rows out in a single vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Each bind pairs a bean class with the holder that draws it, so the adapter picks a row's
        // layout from the class of the object added. Every bean class that loadData adds has a
        // binding here, including EmptyDataVo and NoMoreDataVo. The fragment itself is stored on
        // the adapter under both tag keys.
        adapter = new BaseRecyclerAdapter.Builder<>()
                .bind(NarrowPicNavigationHolderBean.class, new NarrowPicNavigationHolder(_mActivity))
                .bind(MenuInGameListHolderBean.class, new MenuInGameListHolder(_mActivity))
                .bind(SingleRowSlideGameListHolderBean.class, new SingleRowSlideGameListItemHolder(_mActivity))
                .bind(SlideListWithMediaHolderBean.class, new SlideListWithMediaItemHolder(_mActivity))
                .bind(CommonListWithMediaHolderBean.class, new CommonListWithMediaItemHolder(_mActivity))
                .bind(MainGameContainerHolderBean.class, new MainGameContainerHolder(_mActivity))
                .bind(MainSignleGameHolderBean.class, new MainSignleGameHolder(_mActivity))
                .bind(HotGameWithMenuHolderBean.class, new HotGameWithMenuListHolder(_mActivity))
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
                .bind(MainSlideGameListHolderBeanV2.class, new MainSlideGameListItemHolderV2(_mActivity))
                .bind(NewGameHeavyHolderBean.class, new NewGameHeavyItemHolder(_mActivity))
                .bind(GameListSimpleHolderBeanV2.class, new GameListSimpleHolderV2(_mActivity))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .bind(NoMoreDataVo.class, new NewNoDataItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this)
                .setTag(R.id.tag_sub_fragment, this);
        // Attaching the adapter here means the list exists, still empty, before the first response
        // arrives.
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // The refresh spinner cycles through these five colors while it spins.
        swipeRefreshLayout.setColorSchemeResources(R.color.color_3478f6, android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // A pull runs onRefresh, which reloads the page; the spinner is stopped in the success
        // callback, not here.
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        // The observer reports scroll changes in the view tree, and each report re-checks
        // nestedScrollView's offset through updateRefreshEnabled.
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    public void onDestroyView() {
        // nestedScrollView is assigned only in initViews, so it is null if the view is destroyed
        // before that ran.
        if (nestedScrollView != null) {
            // Removed before the view goes away, so the listener stops reading the destroyed views
            // and the observer no longer holds this fragment.
            nestedScrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
        super.onDestroyView();
    }

    /**
     * Reloads the whole page; because the callback clears the adapter first, a refresh replaces
     * the rows instead of adding to them. Protected, so a subclass can change what a refresh does.
     */
    protected void onRefresh() {
        loadData();
    }

    /**
     * 仅在内容滚动到顶部时允许下拉刷新
     */
    private void updateRefreshEnabled() {
        // Example: at scrollY 0 the layout is enabled and a pull starts a refresh; at scrollY 120
        // it is disabled, so the pull scrolls the content back up instead.
        int scrollY = nestedScrollView.getScrollY();
        swipeRefreshLayout.setEnabled(scrollY == 0);
    }

    /**
     * 滚动到顶部
     */
    public void scrollToTop() {
        // Jumps straight to the origin; the smooth scroll that follows targets the same point.
        // Needs initViews to have run, since nestedScrollView is set there. Reaching scrollY 0
        // lets the scroll listener turn pull-to-refresh back on.
        nestedScrollView.scrollTo(0, 0);
        nestedScrollView.smoothScrollTo(0, 0);
    }

    private void loadData() {
        // With no view model nothing is requested and the current rows stay on screen.
        if (mViewModel != null) {
            mViewModel.getHomePageData(pageId, new OnBaseCallback<MainHomePageDataVo>() {
                @Override
                public void onSuccess(MainHomePageDataVo data) {
                    // Switches the base page to its content state as soon as any response arrives,
                    // before the response is checked.
                    showSuccess();
                    // The spinner is only running after a pull, so on the first load this check
                    // does nothing.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // A null response changes nothing, and the rows already shown stay.
                    if (data != null) {
                        if (data.isStateOK()) {
                            // Old rows are cleared only inside the OK branch, so a failed response
                            // leaves the previous page visible.
                            adapter.clear();
                            // A null or empty section list skips the loop and goes straight to the
                            // empty placeholder added below.
                            if (data.getData() != null && data.getData().size() > 0) {
                                boolean hasData = false;
                                // Sections become rows in the order the server sends them, at most
                                // one row for each section.
                                for (int i = 0; i < data.getData().size(); i++) {
                                    MainHomePageDataVo.DateBean dateBean = data.getData().get(i);
                                    // The strings must match the server's render_type values
                                    // exactly, spelling included; a type with no case here adds no
                                    // row and is dropped silently.
                                    switch (dateBean.getRender_type()) {
                                        case "banner_rich":
                                            BannerRichHolderBean bannerRichHolderBean = new BannerRichHolderBean();
                                            bannerRichHolderBean.setData(dateBean);
                                            adapter.addData(bannerRichHolderBean);
                                            break;
                                        case "photo_carousel":
                                            MainPhotoCarouselHolderBean photoCarouselHolderBean = new MainPhotoCarouselHolderBean();
                                            photoCarouselHolderBean.setData(dateBean);
                                            // Unlike most cases, the carousel row is added only
                                            // when its inner list has items, so an empty carousel
                                            // leaves no blank row. narrow_pic_navigation follows
                                            // the same rule; the other types are added even when
                                            // their inner list is empty.
                                            if (dateBean.getData() != null && dateBean.getData().size() > 0) {
                                                adapter.addData(photoCarouselHolderBean);
                                            }
                                            break;
                                        case "icon_menu":
                                            MainIconMenuHolderBean iconMenuHolderBean = new MainIconMenuHolderBean();
                                            iconMenuHolderBean.setData(dateBean);
                                            adapter.addData(iconMenuHolderBean);
                                            break;
                                        case "narrow_pic_navigation":
                                            NarrowPicNavigationHolderBean narrowPicNavigationHolderBean = new NarrowPicNavigationHolderBean();
                                            narrowPicNavigationHolderBean.setData(dateBean);
                                            if (dateBean.getData() != null && dateBean.getData().size() > 0) {
                                                adapter.addData(narrowPicNavigationHolderBean);
                                            }
                                            break;
                                        case "lunbo_game_list":
                                            LunboGameListHolderBean lunboGameListHolderBean = new LunboGameListHolderBean();
                                            lunboGameListHolderBean.setData(dateBean);
                                            adapter.addData(lunboGameListHolderBean);
                                            break;
                                        case "hot_game_with_menu":
                                            HotGameWithMenuHolderBean hotGameWithMenuHolderBean = new HotGameWithMenuHolderBean();
                                            hotGameWithMenuHolderBean.setData(dateBean);
                                            adapter.addData(hotGameWithMenuHolderBean);
                                            break;
                                        case "slide_game_list":
                                            MainSlideGameListHolderBean gameListHolderBean = new MainSlideGameListHolderBean();
                                            gameListHolderBean.setData(dateBean);
                                            adapter.addData(gameListHolderBean);
                                            break;
                                        // The V2 beans are separate classes with their own
                                        // bindings, so "slide_game_list_v2" and "slide_game_list"
                                        // are drawn by different holders.
                                        case "slide_game_list_v2":
                                            MainSlideGameListHolderBeanV2 gameListHolderBeanV2 = new MainSlideGameListHolderBeanV2();
                                            gameListHolderBeanV2.setData(dateBean);
                                            adapter.addData(gameListHolderBeanV2);
                                            break;
                                        case "game_list_simple_v2":
                                            GameListSimpleHolderBeanV2 gameListSimpleHolderBeanV2 = new GameListSimpleHolderBeanV2();
                                            gameListSimpleHolderBeanV2.setData(dateBean);
                                            adapter.addData(gameListSimpleHolderBeanV2);
                                            break;
                                        case "signle_game_list":
                                            SignleGameListHolderBean signleGameListHolderBean = new SignleGameListHolderBean();
                                            signleGameListHolderBean.setData(dateBean);
                                            adapter.addData(signleGameListHolderBean);
                                            break;
                                        case "game_container":
                                            MainGameContainerHolderBean mainGameContainerHolderBean = new MainGameContainerHolderBean();
                                            mainGameContainerHolderBean.setData(dateBean);
                                            adapter.addData(mainGameContainerHolderBean);
                                            break;
                                        case "game_list_simple":
                                            GameListSimpleHolderBean gameListSimpleHolderBean = new GameListSimpleHolderBean();
                                            gameListSimpleHolderBean.setData(dateBean);
                                            adapter.addData(gameListSimpleHolderBean);
                                            break;
                                        case "game_list_multi_row":
                                            GameListMultiRowHolderBean gameListMultiRowHolderBean = new GameListMultiRowHolderBean();
                                            gameListMultiRowHolderBean.setData(dateBean);
                                            adapter.addData(gameListMultiRowHolderBean);
                                            break;
                                        case "signle_game":
                                            MainSignleGameHolderBean signleGameHolderBean = new MainSignleGameHolderBean();
                                            signleGameHolderBean.setData(dateBean);
                                            adapter.addData(signleGameHolderBean);
                                            break;
                                        case "game_list_tab":
                                            GameListTabHolderBean mainGameListTabHolderBean = new GameListTabHolderBean();
                                            mainGameListTabHolderBean.setData(dateBean);
                                            adapter.addData(mainGameListTabHolderBean);
                                            break;
                                        case "slide_list_with_media":
                                            SlideListWithMediaHolderBean slideListWithMediaHolderBean = new SlideListWithMediaHolderBean();
                                            slideListWithMediaHolderBean.setData(dateBean);
                                            adapter.addData(slideListWithMediaHolderBean);
                                            break;
                                        case "scroll_game_menu":
                                            ScrollGameMenuHolderBean scrollGameMenuHolderBean = new ScrollGameMenuHolderBean();
                                            scrollGameMenuHolderBean.setData(dateBean);
                                            adapter.addData(scrollGameMenuHolderBean);
                                            break;
                                        case "scroll_icon_menu":
                                            ScrollIconMenuHolderBean scrollIconMenuHolderBean = new ScrollIconMenuHolderBean();
                                            scrollIconMenuHolderBean.setData(dateBean);
                                            adapter.addData(scrollIconMenuHolderBean);
                                            break;
                                        case "common_list_with_media":
                                            CommonListWithMediaHolderBean commonListWithMediaHolderBean = new CommonListWithMediaHolderBean();
                                            commonListWithMediaHolderBean.setData(dateBean);
                                            adapter.addData(commonListWithMediaHolderBean);
                                            break;
                                        case "menu_in_gamelist":
                                            MenuInGameListHolderBean menuInGameListHolderBean = new MenuInGameListHolderBean();
                                            menuInGameListHolderBean.setData(dateBean);
                                            adapter.addData(menuInGameListHolderBean);
                                            break;
                                        case "new_game_heavy":
                                            NewGameHeavyHolderBean newGameHeavyHolderBean = new NewGameHeavyHolderBean();
                                            newGameHeavyHolderBean.setData(dateBean);
                                            adapter.addData(newGameHeavyHolderBean);
                                            break;
                                        case "single_row_slide_game_list":
                                            SingleRowSlideGameListHolderBean singleRowSlideGameListHolderBean = new SingleRowSlideGameListHolderBean();
                                            singleRowSlideGameListHolderBean.setData(dateBean);
                                            adapter.addData(singleRowSlideGameListHolderBean);
                                            break;
                                        case "banner_section":
                                            BannerSectionHolderBean bannerSectionHolderBean = new BannerSectionHolderBean();
                                            bannerSectionHolderBean.setData(dateBean);
                                            adapter.addData(bannerSectionHolderBean);
                                            break;
                                    }
                                }
                                // The adapter was cleared above, so any item now is a section row.
                                hasData = adapter.getItemCount() > 0;
                                // Example: sections ["banner_rich", "photo_carousel" with an empty
                                // list, "unknown"] give one banner row, so the count is 1 and the
                                // footer makes it 2 rows. If all three were unknown the count
                                // would be 0 and only the empty placeholder would show.
                                if (hasData) {
                                    adapter.addData(new NoMoreDataVo());
                                } else {
                                    // Reached when sections came back but none made a row, because
                                    // of unknown types or empty carousel or navigation lists.
                                    adapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                                }
                            } else {
                                // The same placeholder image as the no-rows case, so an empty
                                // response and a response with no drawable sections look the same.
                                adapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                            }
                            // One full refresh after the whole batch of clear and add calls
                            // rebinds every row at once.
                            adapter.notifyDataSetChanged();
                        } else {
                            // When the response is not OK, the server's message is shown as a
                            // toast and the list is left as it was.
                            ToastT.show(data.getMsg());
                        }
                    }
                }
            });
        }
    }
}
