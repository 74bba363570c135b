/*
 * Binds a home page section as an image carousel sized to the screen width at a 710:180 ratio.
 * bindCarousel gives the Banner the section's own ImageDataBean list, and the custom ImageLoader
 * casts each element back to a bean to load its picture with Glide into a rounded image view. A
 * tap maps the banner position back into the same list and jumps by that bean's page type and
 * param. An empty or null list hides the banner.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.quavizo.app.core.view.main.homepage.holderbean.MainPhotoCarouselHolderBean;
import com.quavizo.app.newproject.R;
import com.quavizo.app.widget.MyRoundJiaoImageView;

import java.util.List;

public class MainPhotoCarouselHolder extends BaseItemHolder<MainPhotoCarouselHolderBean, MainPhotoCarouselHolder.ViewHolder> {

    @Override
    protected void bindData(ViewHolder viewHolder, MainPhotoCarouselHolderBean o) {
        ViewHolder holder = (ViewHolder) viewHolder;
        MainPhotoCarouselHolderBean bean = (MainPhotoCarouselHolderBean) o;
        bindCarousel(holder, bean);
    }

    @Override
    public ViewHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public MainPhotoCarouselHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_photo_carousel_holder;
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindCarousel(ViewHolder holder, MainPhotoCarouselHolderBean bean) {
        List<MainHomePageDataVo.ImageDataBean> list = bean.getDateBean().getData();
        if (list != null && list.size() > 0) {
            holder.banner.setVisibility(View.VISIBLE);
            // For example, a 1080 px screen at density 3 loses 60 px to the 20 dp margin, giving a
            // width of 1020 px and a height of 1020 * 180 / 710 = 258 px after integer division.
            int screenWidth = ScreenUtil.getScreenWidth(context);
            int bannerWidth = screenWidth - ScreenUtil.dp2px(context, 20);
            int bannerHeight = bannerWidth * 180 / 710;
            // The same params object is given to the banner and to each image view, so every slide
            // takes the banner's size.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(bannerWidth, bannerHeight);
            holder.banner.setLayoutParams(params);
            holder.banner.setBannerStyle(1);
            holder.banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // The path object is an element of the list passed to setImages, so it is an
                    // ImageDataBean here.
                    MainHomePageDataVo.ImageDataBean imageDataBean = (MainHomePageDataVo.ImageDataBean) path;
                    imageView.setLayoutParams(params);
                    // Loads with the holder's context rather than the one the banner passes in.
                    Glide.with(MainPhotoCarouselHolder.this.context).asBitmap().load(imageDataBean.getPic())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .into(imageView);
                }

                @Override
                public ImageView createImageView(Context context) {
                    // Each slide is a rounded image view with a 15 dp corner radius.
                    MyRoundJiaoImageView img = new MyRoundJiaoImageView(context);
                    img.setLayoutParams(params);
                    img.setAllRadius(ScreenUtil.dp2px(MainPhotoCarouselHolder.this.context, 15),false);
                    return img;
                }
            });
            holder.banner.setImages(list);
            holder.banner.setBannerAnimation(Transformer.Default);
            // Autoplay with a 5000 ms interval runs only when the section's additional data list
            // has more than one entry; otherwise autoplay is off.
            if (bean.getDateBean().getAdditional_data().size() > 1) {
                // 设置轮播时间
                holder.banner.setDelayTime(5000);
                // 设置是否循环播放
                holder.banner.isAutoPlay(true);
            } else {
                // 设置是否循环播放
                holder.banner.isAutoPlay(false);
            }
            //设置指示器的样式和位置
            holder.banner.setBannerStyle(1);
            holder.banner.setIndicatorGravity(7);

            // The lambda captures this bind's list, so a tapped position maps into the data shown
            // now.
            holder.banner.setOnBannerListener(position -> onBannerClick(list, position));
            holder.banner.start();
            holder.banner.start();
        } else {
            holder.banner.setVisibility(View.GONE);
        }
    }

    /**
     * A null entry in the list is skipped. Otherwise the jump is built from the bean's page type
     * and param and passed to the inherited jump method.
     */
    private void onBannerClick(List<MainHomePageDataVo.ImageDataBean> list, int position) {
        MainHomePageDataVo.ImageDataBean bean = list.get(position);
        if (bean != null) {
            jump(new AppBaseJumpInfoBean(bean.getPage_type(), bean.getParam()));
        }
    }

    public class ViewHolder extends AbsHolder {

        private Banner banner;

        public ViewHolder(View itemView) {
            super(itemView);
            banner = findView(R.id.banner);
        }
    }
}
