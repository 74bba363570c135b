package com.quavizo.app.core.view.main;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameAppointmentOpVo;
import com.quavizo.app.core.data.model.game.GameHallJxHomeVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameMainPageTodayVo;
import com.quavizo.app.core.data.model.game.GameSearchVo;
import com.quavizo.app.core.data.model.game.appointment.GameAppointmentVo;
import com.quavizo.app.core.data.model.mainpage.AntiAddictionVo;
import com.quavizo.app.core.data.model.mainpage.GameTagVo;
import com.quavizo.app.core.data.model.mainpage.H5PlayedVo;
import com.quavizo.app.core.data.model.mainpage.navigation.GameNavigationListVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.main.holder.GameAntiAddictionItemHolder;
import com.quavizo.app.core.view.main.holder.GameCollectionItemHolder;
import com.quavizo.app.core.view.main.holder.GameH5PlayedItemHolder;
import com.quavizo.app.core.view.main.holder.GameMainPageTodayItemHolder;
import com.quavizo.app.core.view.main.holder.GameNavigationItemHolder;
import com.quavizo.app.core.view.main.holder.GameNoMoreItemHolder;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;
import com.quavizo.app.core.view.main.holder.GameSearchItemHolder;
import com.quavizo.app.core.view.main.holder.GameTagItemHolder;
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
