/*
 * Binds a banner row: a carousel of rounded images sized from the screen width, one image per
 * banner entry. The base holder creates the ViewHolder through newHolder, and bindData casts the
 * item to BannerListVo and hands it to bindBanner. bindBanner sizes the banner, then hides it when
 * there is no data, or supplies an image-building callback, the data list and a click listener. A
 * click runs the entry's jump info and reports a statistics event keyed by the entry's game type.
 * When the row is attached inside a staggered grid it is made to span every column.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.banner.BannerListVo;
import com.quavizo.app.core.data.model.banner.BannerVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.glide.GlideRoundTransformNew;
import com.quavizo.app.network.statistics.JiuYaoStatisticsApi;
import com.quavizo.app.newproject.R;
import com.quavizo.app.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

public class GameBannerItemView extends BaseItemHolder {
    /**
     * Width-to-height ratio of the banner: height is the screen width divided by this value.
     */
    private float itemRatio = 2.3f;
    /**
     * Field initializers run after the super constructor returns, so context is whatever the base
     * class assigned there.
     */
    private float screenDensity = ScreenUtil.getDensity(context);

    public GameBannerItemView(Context context) {
        super(context);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return createViewHolder(itemView);
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindBanner((ViewHolder) holder, (BannerListVo) data);
    }

    protected void bindBanner(ViewHolder holder, BannerListVo bannerList) {
        // Example: a 1080px-wide screen gives 1080 / 2.3 ≈ 469.57, truncated to 469px. Width is
        // -1, match parent.
        int mHeight = (int) ((float) ScreenUtil.getScreenWidth(context) / itemRatio);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, mHeight);
        // 14dp margin on each side. At density 3.0 that is 42px.
        params.rightMargin = (int) ((screenDensity * 14f));
        params.leftMargin = (int) ((screenDensity * 14f));
        holder.banner.setLayoutParams(params);
        // The size is set before this check, so an empty or null list still takes up the banner's
        // space but binds nothing and shows nothing.
        if (bannerList.getData() == null || bannerList.getData().isEmpty()) {
            holder.banner.setVisibility(View.INVISIBLE);
            return;
        }
        holder.banner.setVisibility(View.VISIBLE);
        holder.banner
                .setDelayTime(5)
                .setOnBindView(new BannerView.OnBindView() {
                    @Override
                    public List<ImageView> bindView() {
                        List<ImageView> viewList = new ArrayList<>();
                        if (bannerList.getData() != null) {
                            for (int i = 0; i < bannerList.getData().size(); i++) {
                                BannerVo bannerVo = bannerList.getData().get(i);
                                ImageView imageView = new ImageView(context);
                                imageView.setAdjustViewBounds(true);
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));

                                // 16dp horizontal padding inside each page, on top of the banner's
                                // own margins.
                                int padding = ScreenUtil.dp2px(context, 16);
                                imageView.setPadding(padding, 0, padding, 0);

                                viewList.add(imageView);
                                Glide.with(context)
                                        .asBitmap()
                                        .load(bannerVo.getPic())
                                        .transform(new GlideRoundTransformNew(context, 6))
                                        .placeholder(R.mipmap.img_placeholder_v_2)
                                        .into(imageView);
                            }
                        }
                        return viewList;
                    }
                })
                .setDataList(bannerList.getData());

        // The listener captures this bind's list, so a click resolves against the data shown at
        // that time.
        holder.banner.setOnBannerItemClickListener(position -> onBannerClick(bannerList, position));
    }

    private void onBannerClick(BannerListVo bannerList, int position) {
        // An out-of-range position or other failure is caught and only printed, so a bad click
        // cannot crash the list.
        try {
            BannerVo bannerVo = bannerList.getData().get(position);
            // A null entry leaves the type at 0, which reports nothing.
            int gameId = 0;
            if (bannerVo != null) {
                jump(bannerVo.getJumpInfo());
                gameId = bannerVo.getGame_type();
            }
            // Types 1 to 4 each report a fixed pair of codes plus the 1-based slot. Example: type
            // 2 at position 0 calls reportEvent(2, 21, 1). Any other type reports nothing.
            switch (gameId) {
                case 0:
                    break;
                case 1:
                    JiuYaoStatisticsApi.getInstance().reportEvent(1, 3, position + 1);
                    break;
                case 2:
                    JiuYaoStatisticsApi.getInstance().reportEvent(2, 21, position + 1);
                    break;
                case 3:
                    JiuYaoStatisticsApi.getInstance().reportEvent(3, 40, position + 1);
                    break;
                case 4:
                    JiuYaoStatisticsApi.getInstance().reportEvent(4, 58, position + 1);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The cast assumes attached holders of this type were created by newHolder.
        getPosition((GameBannerItemView.ViewHolder) holder);
    }

    public void getPosition(ViewHolder holder) {
        // The super call keeps the base class's attach handling before the span is changed.
        super.onViewAttachedToWindow(holder);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)
                holder.itemView.getLayoutParams();
        // Under any other layout manager the params are left as they are.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp =
                    (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            lp.setFullSpan(true);//跨列显示
        }

    }

    /**
     * Static, so it holds no reference to the item holder. It only caches the banner view from the
     * layout.
     */
    static class ViewHolder extends AbsHolder {
        private BannerView banner;

        ViewHolder(View itemView) {
            super(itemView);
            banner = (BannerView) findView(R.id.banner);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must hold a BannerView with id banner, or the cast in ViewHolder fails.
        return R.layout.common_banner_view;
    }
}
