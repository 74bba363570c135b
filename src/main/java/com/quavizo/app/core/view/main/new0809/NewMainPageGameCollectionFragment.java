package com.quavizo.app.core.view.main.new0809;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameHallJxHomeVo;
import com.quavizo.app.core.data.model.game.new0809.GameCollectionTextVo;
import com.quavizo.app.core.data.model.game.new0809.MainJingXuanDataVo;
import com.quavizo.app.core.data.model.game.new0809.MainXingYouDataVo;
import com.quavizo.app.core.data.model.game.new0809.item.CommonStyle1DataBeanVo;
import com.quavizo.app.core.data.model.game.new0809.item.MainPageItemVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.main.new0809.holder.MainStyle1ItemHolder;
import com.quavizo.app.core.view.main.new0809.holder.MainStyle2ItemHolder;
import com.quavizo.app.core.view.main.new0809.holder.MainTuiJianDanTuiItemHolder;
import com.quavizo.app.core.view.main.new0809.holder.MainTuiJianHuoDongTuTuiItemHolder;
import com.quavizo.app.core.view.main.new0809.holder.MainTuiJingMoreTuiJianItemHolder;
import com.quavizo.app.core.view.main.new0809.holder.NewGameCollectionTextItemHolder;
import com.quavizo.app.core.view.main.new0809.holder.NoDataItemHolder;
import com.quavizo.app.core.view.main.new0809.holder.TagGameNormalItemHolder;
import com.quavizo.app.core.view.main.new0809.holder.TagGameNormalItemHolder1;
import com.quavizo.app.core.vm.main.BtGameViewModel;
import com.quavizo.app.newproject.R;

import java.util.HashMap;
import java.util.Map;

/**
 * A game container of the home page (arguments {@code container_id} and {@code hasTitle}): its
 * modules from one backend answer, each shown by the row its {@code render_type} names.
 */
public class NewMainPageGameCollectionFragment extends BaseListFragment<BtGameViewModel> {

    /** Module render_type → the bean its row binds. */
    private static final Map<String, Class<?>> MODULE_TYPES = new HashMap<>();

    static {
        MODULE_TYPES.put("text", GameCollectionTextVo.class);
        MODULE_TYPES.put("style1", MainXingYouDataVo.ZuiXingShangJiaDataBeanVo.class);
        MODULE_TYPES.put("style2", CommonStyle1DataBeanVo.class);
        MODULE_TYPES.put("dantui", MainJingXuanDataVo.DanTuiItemDataBeanVo.class);
        MODULE_TYPES.put("huodongtutui", MainJingXuanDataVo.HuoDongTuTuiItemDataBeanVo.class);
        MODULE_TYPES.put("moretuijian", MainJingXuanDataVo.MoreTuiJianDataBeanVo.class);
        MODULE_TYPES.put("tag_game", MainPageItemVo.class);
        MODULE_TYPES.put("tag_game1", TagGameList1.class);
    }

    /** A game list the second tagged-game row shows. */
    public static class TagGameList1 extends MainPageItemVo {
    }

    private String containerId;

    public static NewMainPageGameCollectionFragment newInstance(boolean hasTitle, int containerId) {
        NewMainPageGameCollectionFragment fragment = new NewMainPageGameCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("container_id", String.valueOf(containerId));
        bundle.putBoolean("hasTitle", hasTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .bind(GameCollectionTextVo.class, new NewGameCollectionTextItemHolder(_mActivity))
                .bind(MainXingYouDataVo.ZuiXingShangJiaDataBeanVo.class, new MainStyle1ItemHolder(_mActivity))
                .bind(CommonStyle1DataBeanVo.class, new MainStyle2ItemHolder(_mActivity))
                .bind(MainJingXuanDataVo.DanTuiItemDataBeanVo.class, new MainTuiJianDanTuiItemHolder(_mActivity))
                .bind(MainJingXuanDataVo.HuoDongTuTuiItemDataBeanVo.class, new MainTuiJianHuoDongTuTuiItemHolder(_mActivity))
                .bind(MainJingXuanDataVo.MoreTuiJianDataBeanVo.class, new MainTuiJingMoreTuiJianItemHolder(_mActivity))
                .bind(MainPageItemVo.class, new TagGameNormalItemHolder(_mActivity))
                .bind(TagGameList1.class, new TagGameNormalItemHolder1(_mActivity))
                .bind(NoMoreDataVo.class, new NoDataItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this)
                .setTag(R.id.tag_sub_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected boolean isPagingEnabled() {
        return false;
    }

    @Override
    protected String getTitle() {
        return getArguments() != null && getArguments().getBoolean("hasTitle") ? "游戏合集" : null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            containerId = getArguments().getString("container_id");
        }
        super.initView(savedInstanceState);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        if (mViewModel != null) {
            mViewModel.getIndexGameList(containerId, new OnBaseCallback<GameHallJxHomeVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    refreshAndLoadMoreComplete();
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
                        for (JsonObject module : vo.getData()) {
                            Class<?> type = module.has("render_type") ? MODULE_TYPES.get(module.get("render_type").getAsString()) : null;
                            if (type != null) {
                                addData(gson.fromJson(module, type));
                            }
                        }
                    }
                    NoMoreDataVo footer = new NoMoreDataVo();
                    footer.msg = "没有更多了";
                    addData(footer);
                    notifyData();
                }
            });
        }
    }
}
