/*
 * Shows a horizontally scrolling, snap-to-page carousel of cards inside an inflated layout, with
 * an indicator row and optional timed auto-advance. Callers configure it through chained setters,
 * either setData with an image loader or setBannerAdapter, and then call start. start builds a
 * CardAdapter, attaches snapping and the layout manager, and wires up clicks and page changes.
 * Auto-play is a self-reposting runnable on a WeakHandler: a touch pauses it, a release restarts
 * it, and pause and resume let the host control it. Whichever of setData or setBannerAdapter was
 * called last decides which data path start uses, because setBannerAdapter clears the image list.
 */
package com.quavizo.app.core.card_banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.library.R;
import com.quavizo.app.core.card_banner.adapter.BannerAdapter;
import com.quavizo.app.core.card_banner.adapter.CardAdapter;
import com.quavizo.app.core.card_banner.imageloader.CardImageLoader;
import com.quavizo.app.core.card_banner.mode.BaseTransformer;
import com.quavizo.app.core.card_banner.mode.ScaleYTransformer;
import com.quavizo.app.core.card_banner.view.CardView;
import com.quavizo.app.core.card_banner.vo.ImageData;
import com.quavizo.app.core.indicator.CircleIndicator2;
import com.quavizo.app.core.recyclerpager.SnapPageScrollListener;

import java.util.List;

/**
 * 支持卡片式图片轮播广告
 */

public class CardBanner extends FrameLayout {

    private CardAdapter cardAdapter;

    /**
     * Horizontal and not reversed; setupAdapter attaches it together with the PagerSnapHelper, so
     * each fling settles on a single card.
     */
    private LinearLayoutManager layoutManager;

    private CircleIndicator2 indicator;

    /**
     * 展示卡片的列表
     */
    private CardView cardView;

    /**
     * 屏幕宽度
     */
    private int screenWidth;

    private OnItemClickListener itemClickListener;

    /**
     * Runs the auto-play task. The WeakHandler holds each posted runnable strongly until it runs
     * or is removed, while the message queue reaches it only through weak references.
     */
    private WeakHandler handler = new WeakHandler();

    /**
     * RecyclerView的滑动动画
     */
    private BaseTransformer transformer;

    /**
     * 图片展示的集合
     */
    private List<ImageData> imageDataList;

    private CardImageLoader imageLoader;

    private int mainTitleTextColor = Color.WHITE;// 主标题文字颜色
    private int subtitleTextColor = Color.WHITE;// 副标题文字颜色
    private int mainTitleTextSize = 15;// 主标题文字大小
    private int subtitleTextSize = 12;// 副标题文字大小
    /**
     * Becomes a pixel size when XML attributes are present; CardAdapter subtracts it twice from
     * the screen width to get each card's width.
     */
    private int borderWidth = 30;// 卡片左右两侧留出的宽度
    private int radius = 8;// cardImage的圆角值
    /**
     * After readAttributes this holds half of the configured divider, because CardAdapter pads
     * both sides of every card with it and two neighbouring paddings add up to the full gap.
     */
    private int dividerWidth = 0;// item之间的距离
    private PagerSnapHelper snapHelper = new PagerSnapHelper();

    private static final int MAX_SAFE_INT = Integer.MAX_VALUE / 4;

    private boolean autoPlay = true;// 是否自动播放轮播图
    /**
     * Item count checked by the auto-play runnable, taken from the list size in setData or from
     * getCount in setBannerAdapter; auto-advance needs at least two items.
     */
    private int dataCount = 0;
    /**
     * Delay in milliseconds used both for the first post and for every repost of the auto-play
     * task.
     */
    private int autoPlayInterval = 3500;
    private BannerAdapter bannerAdapter;
    private Context context;

    public CardBanner(Context context) {
        this(context, null);
    }

    public CardBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    /**
     * Attributes are read before anything else so the sizes are ready before an adapter is built;
     * card width is based on the display width, not on this view's width.
     */
    private void init(AttributeSet attrs) {
        readAttributes(context, attrs);
        // Inflates into this FrameLayout with attachToRoot true, so the findViewById calls that
        // follow search the new children.
        View contentView = LayoutInflater.from(context).inflate(R.layout.card_banner, this, true);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        cardView = contentView.findViewById(R.id.card_view);
        indicator = findViewById(R.id.indicator);
        // Default page animation. setTransformer replaces it, and it is only applied to cardView
        // in setupAdapter, so any replacement must happen before start.
        transformer = new ScaleYTransformer();
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.card_banner);

        // Each fallback is the current field default passed through BannerUtils, so an attribute
        // missing from the XML still yields a value; getDimensionPixelSize returns whole pixels.
        borderWidth = typeArray.getDimensionPixelSize(R.styleable.card_banner_border_width, BannerUtils.dp2px(context, borderWidth));
        radius = typeArray.getDimensionPixelSize(R.styleable.card_banner_radius, BannerUtils.dp2px(context, radius));

        mainTitleTextColor = typeArray.getColor(R.styleable.card_banner_main_title_text_color, mainTitleTextColor);
        subtitleTextColor = typeArray.getColor(R.styleable.card_banner_subtitle_title_text_color, subtitleTextColor);

        // Halved because the adapter uses it as left and right padding on every card, e.g. a 20px
        // divider gives 10px per side and 20px between two cards.
        dividerWidth = typeArray.getDimensionPixelSize(R.styleable.card_banner_divider_width, BannerUtils.dp2px(context, dividerWidth)) / 2;
        mainTitleTextSize = typeArray.getDimensionPixelSize(R.styleable.card_banner_main_title_text_size, BannerUtils.sp2px(context, mainTitleTextSize));
        subtitleTextSize = typeArray.getDimensionPixelSize(R.styleable.card_banner_subtitle_title_text_size, BannerUtils.sp2px(context, subtitleTextSize));

        // The TypedArray must be recycled after use, and every value has already been copied into
        // a field by this point.
        typeArray.recycle();
    }

    //设置图片
    public CardBanner setData(List<ImageData> images) {
        // Passing null throws on size(). A list set here is used by setupAdapter in preference to
        // any BannerAdapter.
        imageDataList = images;
        dataCount = images.size();
        return this;
    }

    //设置图片加载器
    public CardBanner setImageLoader(CardImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public CardBanner setTransformer(BaseTransformer transformer) {
        this.transformer = transformer;
        return this;
    }

    // 设置卡片点击的监听事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    //展示图片
    public void start() {
        // Must come after the setters, since the adapter is built here from the values set so far.
        setupAdapter();
        if (autoPlay) {
            startAutoPlay();
        }
    }

    private void setupAdapter() {
        cardView.setViewMode(transformer);
        snapHelper.attachToRecyclerView(cardView);
        cardView.setLayoutManager(layoutManager);

        cardView.setOnCenterItemClickListener(new CardView.OnCenterItemClickListener() {

            @Override
            public void onCenterItemClick(View view) {
                if (itemClickListener != null) {
                    // CardAdapter set this tag to the adapter position modulo the item count, so
                    // the listener gets a data index, e.g. 2 for position 5 with 3 items.
                    itemClickListener.onItemClick((Integer) view.getTag(R.id.key_position));
                }
            }
        });
        cardAdapter = new CardAdapter(context, screenWidth, borderWidth, dividerWidth);
        if (imageDataList != null) {
            // An image list without a loader is rejected before anything is handed to the adapter.
            if (imageLoader == null) {
                throw new RuntimeException("[CardBanner] --> please set CardImageLoader");
            }
            cardAdapter.setImageLoader(imageLoader);
            cardView.setDataCount(imageDataList.size());
            cardAdapter.setImageDataList(imageDataList);
        } else {
            // Reached when setData was never called or setBannerAdapter cleared the list; if no
            // adapter was set either, start fails here.
            if (bannerAdapter == null) {
                throw new RuntimeException("[CardBanner] --> please set BannerAdapter");
            }
            cardView.setDataCount(dataCount);
            cardAdapter.setBannerCount(dataCount);
            cardAdapter.setBannerAdapter(bannerAdapter);
        }

        cardAdapter.setTextSizes(mainTitleTextSize, subtitleTextSize);
        cardView.setAdapter(cardAdapter);

        // Set indicator number and current page
        indicator.createIndicators(cardAdapter.getBannerCount(), 0);

        // Scroll listener
        cardView.addOnScrollListener(new SnapPageScrollListener() {
            @Override
            public void onPageSelected(int currentItem) {
                // getRealPosition maps the endless scroll position back to a real index before the
                // indicator is animated.
                indicator.animatePageSelected(cardAdapter.getRealPosition(currentItem));
            }
        });
    }

    public CardBanner setAutoPlayInterval(int autoPlayInterval) {
        this.autoPlayInterval = autoPlayInterval;
        return this;
    }

    public CardBanner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public CardBanner setBannerAdapter(BannerAdapter bannerAdapter) {
        // Clearing the list makes setupAdapter take the custom-adapter path; getCount is read
        // once, here.
        this.imageDataList = null;
        this.dataCount = bannerAdapter.getCount();
        this.bannerAdapter = bannerAdapter;
        return this;
    }

    /**
     * 自动播放的Runnable
     */
    private int nextPosition = 0;
    /**
     * Moves the list one card past the current item and schedules itself again. Once autoPlay is
     * false or there are fewer than two items it stops reposting, which ends the loop.
     */
    private final Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (dataCount > 1) {
                if (autoPlay) {
                    nextPosition = cardView.getCurrentItem() + 1;
                    cardView.smoothScrollToPosition(nextPosition);
                    handler.postDelayed(autoPlayRunnable, autoPlayInterval);
                }
            }
        }
    };

    private void startAutoPlay() {
        if (autoPlay) {
            // Removing before posting keeps at most one auto-play task pending, so repeated
            // touches do not stack timers.
            handler.removeCallbacks(autoPlayRunnable);
            handler.postDelayed(autoPlayRunnable, autoPlayInterval);
        }
    }

    private void stopAutoPlay() {
        if (autoPlay) {
            handler.removeCallbacks(autoPlayRunnable);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pauses on finger down and restarts the full interval on release, cancel or an outside
        // touch; the event is still passed on so the list can be dragged.
        if (autoPlay) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stopAutoPlay();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_OUTSIDE:
                    startAutoPlay();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 重新开始自动播放
     */
    public void resume() {
        // Unlike startAutoPlay this posts even when autoPlay is false, but the runnable then
        // returns without scrolling or reposting.
        handler.removeCallbacks(autoPlayRunnable);
        handler.postDelayed(autoPlayRunnable, autoPlayInterval);
    }


    public void pause() {
        handler.removeCallbacks(autoPlayRunnable);
    }

    /**
     * Receives the data index read from the card's key_position tag, not the endless adapter
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
