/*
 * Shows a home-page list item holding a square image carousel and routes taps on its slides.
 * newHolder builds the ViewHolder, which sizes the banner once when it is created. bindData casts
 * the item to LunboGameListHolderBean and fills the banner from its DateBean list. Each tap is
 * resolved by position against that same list in onBannerItemClick, which ignores the tap while
 * the inherited fragment is null.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner2.Banner;
import com.youth.banner2.config.IndicatorConfig;
import com.youth.banner2.indicator.RectangleIndicator;
import com.youth.banner2.listener.OnBannerListener;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.AppJumpAction;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.main.adapter.MainTopBannerAdapter;
import com.quavizo.app.core.view.main.homepage.holderbean.LunboGameListHolderBean;
import com.quavizo.app.newproject.R;

public class LunboGameListHolder extends BaseItemHolder {
    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        // Both casts assume this holder is only bound with its own ViewHolder type and bean; any
        // other type throws ClassCastException.
        bindBanner((ViewHolder) holder, (LunboGameListHolderBean) data);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return newViewHolder(view);
    }

    public LunboGameListHolder(Context context) {
        super(context);
    }

    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends AbsHolder {
        private Banner banner = findView(R.id.banner);

        public ViewHolder(View contentView) {
            super(contentView);
            // square banner: screen width minus 20dp
            ViewGroup.LayoutParams bp = banner.getLayoutParams();
            // Example: a 1080px-wide screen at 3x density gives 1080 - 60 = 1020, so the banner is
            // 1020 by 1020 px.
            bp.width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 20);
            bp.height = bp.width;
            banner.setLayoutParams(bp);
        }
    }

    protected void bindBanner(ViewHolder viewHolder, LunboGameListHolderBean data) {
        MainHomePageDataVo.DateBean dateBean = data.getDateBean();
        // A null or empty list hides the whole banner and returns before any adapter or click
        // listener is set for that item.
        if (dateBean.getData()!=null&&dateBean.getData().size()>0){
            viewHolder.banner.setVisibility(View.VISIBLE);
        }else{
            viewHolder.banner.setVisibility(View.GONE);
            return;
        }
        // A new adapter is made on every bind, so a recycled holder shows this item's list.
        MainTopBannerAdapter bannerAdapter = new MainTopBannerAdapter(context, dateBean.getData());
        //轮播图适配器
        viewHolder.banner.setAdapter(bannerAdapter);
        // The context must implement LifecycleOwner, or this cast throws.
        viewHolder.banner.addBannerLifecycleObserver((LifecycleOwner) context);
        //轮播图点击事件
        viewHolder.banner.setOnBannerListener((OnBannerListener<Object>) (data1, position) -> onBannerItemClick(dateBean, data1, position));

        viewHolder.banner.setIndicator(new RectangleIndicator(context));
        viewHolder.banner.setIndicatorGravity(2);
        // The indicator gets zero left and top margins and 10dp right and bottom margins.
        viewHolder.banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, ScreenUtil.dp2px(context, 10), ScreenUtil.dp2px(context, 10)));
        // Slides are not advanced on a timer.
        viewHolder.banner.isAutoLoop(false);
    }

    /**
     * Position indexes topData.getData() directly, so that list must still match what the adapter
     * was given at bind time. A gameid of 0 means a generic jump built from page_type and param.
     * Any other id opens that game's detail page with its game_type.
     */
    private void onBannerItemClick(MainHomePageDataVo.DateBean topData, Object data1, int position) {
        if (fragment == null) return;
        if (topData.getData().get(position).getGameid() == 0) {
            new AppJumpAction(fragment.getActivity())
                    .jump(new AppBaseJumpInfoBean(topData.getData().get(position).getPage_type(),
                            topData.getData().get(position).getParam()));
        } else {
            fragment.goGameDetail(topData.getData().get(position).getGameid(), topData.getData().get(position).getGame_type());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_lunbo_game_list;
    }
}
