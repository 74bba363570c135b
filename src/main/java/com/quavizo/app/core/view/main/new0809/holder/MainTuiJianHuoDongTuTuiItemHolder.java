/*
 * Renders an activity-promotion block with a title, a nested RecyclerView of games, and an
 * optional banner that jumps to mJumpInfoVo. Each bind gives the list a new LinearLayoutManager
 * and a new adapter. The adapter maps GameInfoVo to GameNormalItemHolder and is tagged with the
 * fragment under both tag_fragment and tag_sub_fragment, then it is filled with vo.data. The
 * banner is loaded when jump info exists and cleared when it does not.
 */
package com.quavizo.app.core.view.main.new0809.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainJingXuanDataVo;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

public class MainTuiJianHuoDongTuTuiItemHolder extends BaseItemHolder<MainJingXuanDataVo.HuoDongTuTuiItemDataBeanVo, MainTuiJianHuoDongTuTuiItemHolder.ViewHolder> {

    public MainTuiJianHuoDongTuTuiItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder holder, MainJingXuanDataVo.HuoDongTuTuiItemDataBeanVo vo) {
        // Unlike the other blocks, the title is never hidden. TextView shows a null title as empty
        // text.
        holder.titleView.setText(vo.module_title);
        try {
            // A bad color string is logged, and the title keeps its current color.
            holder.titleView.setTextColor(Color.parseColor(vo.module_title_color));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Replacing the manager and adapter on each bind means a reused holder never keeps the
        // previous module's list. LinearLayoutManager lists items vertically by default.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BaseRecyclerAdapter mAdapter = new BaseRecyclerAdapter.Builder<>()
                .bind(GameInfoVo.class, new GameNormalItemHolder(context))
                .build()
                .setTag(R.id.tag_fragment,fragment)
                .setTag(R.id.tag_sub_fragment,fragment);
        holder.recyclerView.setAdapter(mAdapter);
        // The data is added after the adapter is attached, so the list fills from vo.data for this
        // bind only.
        mAdapter.addAllData(vo.data);

        if (vo.mJumpInfoVo != null) {
            // adjustViewBounds lets the banner take the aspect ratio of the loaded picture. The
            // image loads with 8 rounded corners and a placeholder.
            holder.bannerImage.setAdjustViewBounds(true);

            GlideUtils.loadRoundImage(context, vo.mJumpInfoVo.pic, holder.bannerImage, R.mipmap.img_placeholder_v_2, 8);
            holder.bannerImage.setOnClickListener(view->{
                onBannerClick(vo,view);
            });

        } else {
            // Without jump info, the pending Glide request, the image and the click listener are
            // all cleared. This stops a reused view from showing or opening a previous module's
            // banner.
            Glide.with(context).clear(holder.bannerImage);
            holder.bannerImage.setImageDrawable(null);
            holder.bannerImage.setOnClickListener(null);
        }

    }

    private void onBannerClick(MainJingXuanDataVo.HuoDongTuTuiItemDataBeanVo vo, View view) {
        jump(vo.mJumpInfoVo);
    }

    @Override
    public ViewHolder newHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_page_tj_huodongtutui;
    }

    /**
     * Holds the title, banner, nested list and the tv_more view found in the layout.
     */
    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private ImageView bannerImage;
        private RecyclerView recyclerView;
        private TextView moreView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = findView(R.id.tv_title);
            bannerImage = findView(R.id.image);
            recyclerView = findView(R.id.recyclerview);
            moreView = findView(R.id.tv_more);
        }
    }
}
