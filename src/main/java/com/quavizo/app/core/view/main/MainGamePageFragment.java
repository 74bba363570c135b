package com.quavizo.app.core.view.main;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.banner.BannerListVo;
import com.quavizo.app.core.data.model.game.GameAppointmentOpVo;
import com.quavizo.app.core.data.model.game.GameHallJxHomeVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.game.GameMainPageTodayVo;
import com.quavizo.app.core.data.model.game.GameSearchVo;
import com.quavizo.app.core.data.model.game.appointment.GameAppointmentVo;
import com.quavizo.app.core.data.model.game.bt.MainBTBannerListVo;
import com.quavizo.app.core.data.model.game.bt.MainBTPageGameVo;
import com.quavizo.app.core.data.model.jump.AppJumpInfoBean;
import com.quavizo.app.core.data.model.mainpage.AntiAddictionVo;
import com.quavizo.app.core.data.model.mainpage.GameTagVo;
import com.quavizo.app.core.data.model.mainpage.H5PlayedVo;
import com.quavizo.app.core.data.model.mainpage.HomeBTGameIndexVo;
import com.quavizo.app.core.data.model.mainpage.MainPageMoreLikeGameVo;
import com.quavizo.app.core.data.model.mainpage.MainPageTryGameVo;
import com.quavizo.app.core.data.model.mainpage.boutique.BoutiqueGameListVo;
import com.quavizo.app.core.data.model.mainpage.figurepush.GameFigurePushVo;
import com.quavizo.app.core.data.model.mainpage.gamealbum.GameAlbumListVo;
import com.quavizo.app.core.data.model.mainpage.gamealbum.GameAlbumVo;
import com.quavizo.app.core.data.model.mainpage.navigation.GameNavigationListVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.main.holder.AdBannerItemHolder;
import com.quavizo.app.core.view.main.holder.BoutiqueGameItemHolder;
import com.quavizo.app.core.view.main.holder.GameAlbumItemHolder;
import com.quavizo.app.core.view.main.holder.GameAlbumListItemHolder;
import com.quavizo.app.core.view.main.holder.GameAntiAddictionItemHolder;
import com.quavizo.app.core.view.main.holder.GameBannerItemView;
import com.quavizo.app.core.view.main.holder.GameCollectionItemHolder;
import com.quavizo.app.core.view.main.holder.GameFigurePushItemHolder;
import com.quavizo.app.core.view.main.holder.GameH5PlayedItemHolder;
import com.quavizo.app.core.view.main.holder.GameJXBoutiqueItemHolder;
import com.quavizo.app.core.view.main.holder.GameJXPopularityItemHolder;
import com.quavizo.app.core.view.main.holder.GameMainPageTodayItemHolder;
import com.quavizo.app.core.view.main.holder.GameNavigationItemHolder;
import com.quavizo.app.core.view.main.holder.GameNoMoreItemHolder;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;
import com.quavizo.app.core.view.main.holder.GameReCommonedItemHolder;
import com.quavizo.app.core.view.main.holder.GameSearchItemHolder;
import com.quavizo.app.core.view.main.holder.GameTagItemHolder;
import com.quavizo.app.core.view.main.holder.NewGameNormalItemHolder;
import com.quavizo.app.core.view.main.holder.OldGameNormalItemHolder;
import com.quavizo.app.core.view.main.holder.OtherGameNormalItemHolder;
import com.quavizo.app.core.view.main.holder.bt.GameBTRookieCouponItemHolder;
import com.quavizo.app.core.view.main.holder.bt.GameBTSimpleBannerItemHolder;
import com.quavizo.app.core.view.main.holder.bt.MainPageTryGameItemHolder;
import com.quavizo.app.core.view.main.holder.bt.MainPagerMoreLikeItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.quavizo.app.core.vm.main.BtGameViewModel;

import androidx.lifecycle.ViewModelProvider;
import com.quavizo.app.newproject.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The main game page: the sections of one backend answer, each shown by the row its
 * {@code type} names.
 */
public class MainGamePageFragment extends AbsMainGameListFragment<BtGameViewModel> {

    /** Section type → the bean its row binds. */
    private static final Map<String, Class<?>> SECTION_TYPES = new HashMap<>();

    static {
        SECTION_TYPES.put("search", GameSearchVo.class);
        SECTION_TYPES.put("navigation", GameNavigationListVo.class);
        SECTION_TYPES.put("today", GameMainPageTodayVo.class);
        SECTION_TYPES.put("tag", GameTagVo.class);
        SECTION_TYPES.put("collection", GameHallJxHomeVo.CollectionListBean.class);
        SECTION_TYPES.put("h5_played", H5PlayedVo.class);
        SECTION_TYPES.put("anti_addiction", AntiAddictionVo.class);
        SECTION_TYPES.put("game", GameInfoVo.class);
        SECTION_TYPES.put("new_game", NewStyleGame.class);
        SECTION_TYPES.put("old_game", OldStyleGame.class);
        SECTION_TYPES.put("other_game", OtherStyleGame.class);
        SECTION_TYPES.put("banner", BannerListVo.class);
        SECTION_TYPES.put("ad_banner", AppJumpInfoBean.class);
        SECTION_TYPES.put("bt_banner", MainBTBannerListVo.class);
        SECTION_TYPES.put("jx_boutique", MainBTPageGameVo.class);
        SECTION_TYPES.put("jx_popularity", PopularityGames.class);
        SECTION_TYPES.put("recommend", GameListVo.class);
        SECTION_TYPES.put("boutique", BoutiqueGameListVo.class);
        SECTION_TYPES.put("album", GameAlbumVo.class);
        SECTION_TYPES.put("album_list", GameAlbumListVo.class);
        SECTION_TYPES.put("figure_push", GameFigurePushVo.class);
        SECTION_TYPES.put("rookie_coupon", HomeBTGameIndexVo.RookiesCouponVo.class);
        SECTION_TYPES.put("try_game", MainPageTryGameVo.class);
        SECTION_TYPES.put("more_like", MainPageMoreLikeGameVo.class);
    }

    /** A game the newer game row shows. */
    public static class NewStyleGame extends GameInfoVo {
    }

    /** A game the older game row (with its big picture) shows. */
    public static class OldStyleGame extends GameInfoVo {
    }

    /** A game the other-platform game row shows. */
    public static class OtherStyleGame extends GameInfoVo {
    }

    /** Games paged by popularity, a picture or video over each page. */
    public static class PopularityGames extends MainBTPageGameVo {
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .bind(GameSearchVo.class, new GameSearchItemHolder(_mActivity))
                .bind(GameNavigationListVo.class, new GameNavigationItemHolder(_mActivity))
                .bind(GameMainPageTodayVo.class, new GameMainPageTodayItemHolder(_mActivity))
                .bind(GameTagVo.class, new GameTagItemHolder(_mActivity))
                .bind(GameHallJxHomeVo.CollectionListBean.class, new GameCollectionItemHolder(_mActivity))
                .bind(H5PlayedVo.class, new GameH5PlayedItemHolder(_mActivity))
                .bind(AntiAddictionVo.class, new GameAntiAddictionItemHolder(_mActivity))
                .bind(GameInfoVo.class, new GameNormalItemHolder(_mActivity))
                .bind(NewStyleGame.class, new NewGameNormalItemHolder(_mActivity))
                .bind(OldStyleGame.class, new OldGameNormalItemHolder(_mActivity))
                .bind(OtherStyleGame.class, new OtherGameNormalItemHolder(_mActivity))
                .bind(BannerListVo.class, new GameBannerItemView(_mActivity))
                .bind(AppJumpInfoBean.class, new AdBannerItemHolder(_mActivity))
                .bind(MainBTBannerListVo.class, new GameBTSimpleBannerItemHolder(_mActivity))
                .bind(MainBTPageGameVo.class, new GameJXBoutiqueItemHolder(_mActivity))
                .bind(PopularityGames.class, new GameJXPopularityItemHolder(_mActivity))
                .bind(GameListVo.class, new GameReCommonedItemHolder(_mActivity, 0))
                .bind(BoutiqueGameListVo.class, new BoutiqueGameItemHolder(_mActivity))
                .bind(GameAlbumVo.class, new GameAlbumItemHolder(_mActivity))
                .bind(GameAlbumListVo.class, new GameAlbumListItemHolder(_mActivity))
                .bind(GameFigurePushVo.class, new GameFigurePushItemHolder(_mActivity))
                .bind(HomeBTGameIndexVo.RookiesCouponVo.class, new GameBTRookieCouponItemHolder(_mActivity))
                .bind(MainPageTryGameVo.class, new MainPageTryGameItemHolder(_mActivity))
                .bind(MainPageMoreLikeGameVo.class, new MainPagerMoreLikeItemHolder(_mActivity))
                .bind(NoMoreDataVo.class, new GameNoMoreItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setLoadingMoreEnabled(false);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        if (mViewModel != null) {
            mViewModel.getGameHallData(new OnBaseCallback<GameHallJxHomeVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    hideRefresh();
                    hideContent();
                }

                @Override
                public void onSuccess(GameHallJxHomeVo vo) {
                    if (vo == null) {
                        return;
                    }
                    if (!vo.isStateOK()) {
                        ToastT.show(_mActivity, vo.getMsg());
                        return;
                    }
                    clearData();
                    Gson gson = new Gson();
                    if (vo.getData() != null) {
                        for (JsonObject section : vo.getData()) {
                            Class<?> type = section.has("type") ? SECTION_TYPES.get(section.get("type").getAsString()) : null;
                            if (type != null) {
                                addData(gson.fromJson(section, type));
                            }
                        }
                    }
                    addData(new NoMoreDataVo());
                    notifyData();
                }
            });
        }
    }

    /** Reserves a coming game shown on this page (or cancels its reservation), then reloads the page. */
    public void submitAppointment(int gameId, GameAppointmentVo gameAppointmentVo) {
        new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(_mActivity.getApplication()))
                .get(GameViewModel.class).gameAppointment(gameId, new OnBaseCallback<GameAppointmentOpVo>() {
            @Override
            public void onSuccess(GameAppointmentOpVo vo) {
                if (vo != null && vo.isStateOK()) {
                    onRefresh();
                } else if (vo != null) {
                    ToastT.show(_mActivity, vo.getMsg());
                }
            }
        });
    }
}
