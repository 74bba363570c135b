/*
 * Supplies an endless list of banner cards by reporting Integer.MAX_VALUE items whenever there is
 * data, and maps each position back with modulo. It has two data sources: an ImageData list drawn
 * into its own banner_item layout with a CardImageLoader, or a caller's BannerAdapter that creates
 * and binds its own holders. Every bound card is sized from the values passed to the constructor
 * and is tagged with both its real index and its raw position.
 */
package com.quavizo.app.core.card_banner.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.R;
import com.quavizo.app.core.card_banner.imageloader.CardImageLoader;
import com.quavizo.app.core.card_banner.view.RoundedImageView;
import com.quavizo.app.core.card_banner.vo.ImageData;

import java.util.List;

/**
 * 卡片轮播图的适配器
 */

public class CardAdapter extends RecyclerView.Adapter {

    /**
     * RecyclerView部分的ViewHolder
     */
    public class ViewHolder extends BannerViewHolder {

        /**
         * 卡片图片
         */
        public RoundedImageView imageView;// item_img

        /**
         * 主标题
         */
        public TextView titleText;// main_text

        /**
         * 副标题
         */
        public TextView subtitleText;// subtitle_text


        /**
         * Looks up the three views once, so binding only sets their contents.
         */
        public ViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.item_img);
            titleText = v.findViewById(R.id.main_text);
            subtitleText = v.findViewById(R.id.subtitle_text);
        }
    }

    private CardImageLoader imageLoader;

    private Context context;
    private int titleTextSize;
    private int subtitleTextSize;

    /**
     * 屏幕宽度
     */
    private int itemWidth;
    /**
     * 卡片两侧留出的宽度
     */
    private int itemSpacing;
    /**
     * 卡片左右内边距
     */
    private int itemPadding;

    private List<ImageData> imageDataList;

    /**
     * 自定义适配器的数据个数
     */
    private int bannerCount = 0;

    private BannerAdapter bannerAdapter;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Both creation paths return a BannerViewHolder, so this cast holds.
        bindBannerViewHolder((BannerViewHolder) viewHolder, position);
    }

    /**
     * width is the screen width, spacing is the border on each side, and padding is the per-side
     * half of the divider.
     */
    public CardAdapter(Context ctx, int width, int spacing, int padding) {
        context = ctx;
        itemWidth = width;
        itemSpacing = spacing;
        itemPadding = padding;
    }

    public void setImageDataList(List<ImageData> images) {
        imageDataList = images;
    }

    public void setBannerAdapter(BannerAdapter bannerAdapter) {
        this.bannerAdapter = bannerAdapter;
    }

    public void setImageLoader(CardImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * 动态设置卡片轮播图中的主副标题的大小
     */
    public void setTextSizes(int mainTitleTextSize, int subtitleTextSize) {
        this.titleTextSize = mainTitleTextSize;
        this.subtitleTextSize = subtitleTextSize;
    }

    public void setBannerCount(int count) {
        this.bannerCount = count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createBannerViewHolder(viewGroup, i);
    }

    public BannerViewHolder createBannerViewHolder(ViewGroup viewGroup, int i) {
        // The built-in layout is used unless both a count and a BannerAdapter were given; in
        // image-list mode bannerCount stays 0, so this branch is taken.
        if (bannerCount == 0 || bannerAdapter == null) {
            View v = LayoutInflater.from(context).inflate(R.layout.banner_item, viewGroup, false);
            return new ViewHolder(v);
        }
        return bannerAdapter.createViewHolder(viewGroup, i);
    }

    public void bindBannerViewHolder(BannerViewHolder bannerViewHolder, int position) {

        // Real index, e.g. 3 images at position 7 gives 7 % 3 = 1. The divisor is nonzero here
        // because getItemCount reports 0 when both sources are empty.
        bannerViewHolder.itemView.setTag(R.id.key_position, position % (imageDataList != null ? imageDataList.size() : bannerCount));
        bannerViewHolder.itemView.setTag(R.id.key_item, position);

        bannerViewHolder.itemView.setPadding(itemPadding, 0, itemPadding, 0);
        // Screen width minus the border on both sides, e.g. 1080 − 2 × 90 = 900px, so the edges of
        // the neighbouring cards stay visible.
        bannerViewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth - itemSpacing * 2, ViewGroup.LayoutParams.MATCH_PARENT));

        if (bannerCount == 0 || bannerAdapter == null) {
            ViewHolder viewHolder = (ViewHolder) bannerViewHolder;
            viewHolder.titleText.setText(imageDataList.get(position % imageDataList.size()).getMainTitle());
            // Applied in pixels, exactly as given to setTextSizes.
            viewHolder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            viewHolder.subtitleText.setText(imageDataList.get(position % imageDataList.size()).getSubtitle());
            viewHolder.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize);
            //用户可以选择自己的图片加载器
            if (imageLoader != null) {
                // Without a loader, the image view keeps whatever it showed before.
                imageLoader.loadImage(context, viewHolder.imageView, imageDataList.get(position % imageDataList.size()).getImage());
            }
        } else {
            // The caller's adapter only sees indices 0 to bannerCount − 1.
            bannerAdapter.bindViewHolder(bannerViewHolder, position % bannerCount);
        }

    }

    /**
     * 有数据时返回Integer.MAX_VALUE，实现无限循环滑动
     */
    @Override
    public int getItemCount() {
        if (bannerCount == 0 && imageDataList == null) {
            return 0;
        }
        if (imageDataList == null) {
            // A large fixed count lets the list keep scrolling onward with no visible end.
            return Integer.MAX_VALUE;
        }
        return imageDataList.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    public int getBannerCount() {
        return bannerCount;
    }

    /* 根据传入的数值i，返回真实数据中的位置 */
    public int getRealPosition(int i) {
        // A count of 0 or 1 always maps to 0; otherwise, e.g., 4 items and position 10 give 2.
        if (bannerCount <= 1) {
            return 0;
        }
        return i % bannerCount;
    }
}
