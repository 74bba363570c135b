/*
 * Renders a home-page row holding a carousel of navigation banners and one tappable picture.
 * bindContent shows the banner only when the additional data is non-empty. It feeds that data's
 * beans straight to the banner as its images, and a custom ImageLoader turns each bean into a
 * rounded image. The first entry of the main data supplies the picture; when that entry is
 * missing, the picture and its click are cleared, so a recycled row keeps no stale content. Banner
 * and picture taps both build an AppBaseJumpInfoBean from the tapped bean's page type and
 * parameters, then call jump.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.main.homepage.holderbean.NarrowPicNavigationHolderBean;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;
import com.quavizo.app.widget.MyRoundJiaoImageView;

import java.util.List;

public class NarrowPicNavigationHolder extends BaseItemHolder {

    public NarrowPicNavigationHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_page_narrow_pic_navication_holder;
    }

    @Override
    public ViewHolder newHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends AbsHolder {

        private ImageView rankImage = (ImageView) findView(R.id.iv_rank);
        private Banner banner = (Banner) findView(R.id.banner);

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        NarrowPicNavigationHolder.ViewHolder viewHolder = (NarrowPicNavigationHolder.ViewHolder) holder;
        NarrowPicNavigationHolderBean item = (NarrowPicNavigationHolderBean) data;
        bindContent(viewHolder, item);
    }

    protected void bindContent(ViewHolder viewHolder, NarrowPicNavigationHolderBean item) {
        List<MainHomePageDataVo.ImageDataBean> data = item.getDateBean().getData();
        List<MainHomePageDataVo.AdditoionalDataBean> additional_data = item.getDateBean().getAdditional_data();


        if (additional_data != null && additional_data.size() > 0) {

            viewHolder.banner.setVisibility(View.VISIBLE);
            viewHolder.banner.setBannerStyle(1);

            viewHolder.banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context viewContext, Object path, ImageView imageView) {
                    // The banner's images are the AdditoionalDataBean objects themselves, so each
                    // path is cast back to a bean to get its icon URL.
                    MainHomePageDataVo.AdditoionalDataBean bean = (MainHomePageDataVo.AdditoionalDataBean) path;
                    Glide.with(context).asBitmap().load(bean.getIcon()).placeholder(R.mipmap.img_placeholder_v_2).into(imageView);
                }

                @Override
                public ImageView createImageView(Context viewContext) {
                    MyRoundJiaoImageView imageView = new MyRoundJiaoImageView(viewContext);
                    // Each banner page is screen width minus 150dp wide and 100dp high, with 5dp
                    // rounded corners.
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 150F), ScreenUtil.dp2px(context, 100F)));
                    imageView.setAllRadius(ScreenUtil.dp2px(context, 5F), false);
                    return imageView;
                }
            });

            viewHolder.banner.setImages(item.getDateBean().getAdditional_data());
            viewHolder.banner.setBannerAnimation(Transformer.Default);
            // Auto-play with a 5000 ms interval only when there is more than one entry. A single
            // banner stays still.
            if (item.getDateBean().getAdditional_data().size() > 1) {
                viewHolder.banner.setDelayTime(5000);
                //设置是否自动轮播（不设置则默认自动）
                viewHolder.banner.isAutoPlay(true);
            } else {
                viewHolder.banner.isAutoPlay(false);
            }

            viewHolder.banner.setBannerStyle(1);

            viewHolder.banner.setIndicatorGravity(7);

            // The click position indexes into the same list given to setImages, so it maps to the
            // tapped bean.
            viewHolder.banner.setOnBannerListener(position -> onBannerClick(additional_data, position));

            viewHolder.banner.start();
        } else {
            viewHolder.banner.setVisibility(View.GONE);
        }

        // The picture and its click are set only when the first entry is non-null. Otherwise the
        // picture and its click are cleared.
        if (data != null && data.size() > 0 && data.get(0) != null) {
            MainHomePageDataVo.ImageDataBean imageDataBean = data.get(0);
            GlideUtils.loadImage(context, imageDataBean.getIcon(), viewHolder.rankImage);
            viewHolder.rankImage.setOnClickListener(v -> onPicClick(imageDataBean, v));
        } else {
            // Cancels any pending load for this view before emptying it, so a late result from an
            // earlier bind cannot fill the cleared picture.
            Glide.with(context).clear(viewHolder.rankImage);
            viewHolder.rankImage.setImageDrawable(null);
            viewHolder.rankImage.setOnClickListener(null);
        }


    }

    private void onBannerClick(List<MainHomePageDataVo.AdditoionalDataBean> list, int position) {
        // A null entry in the list is skipped without a jump.
        MainHomePageDataVo.AdditoionalDataBean bean = list.get(position);
        if (bean != null) {
            jump(new AppBaseJumpInfoBean(bean.getPage_type(), bean.getParam()));
        }
    }

    private void onPicClick(MainHomePageDataVo.ImageDataBean bean, View view) {
        jump(new AppBaseJumpInfoBean(bean.getPage_type(), bean.getParam()));
    }
}
