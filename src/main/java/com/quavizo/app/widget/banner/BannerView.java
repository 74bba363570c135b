package com.quavizo.app.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * An image carousel: the caller builds one ImageView per item, the pages turn every few seconds
 * and a click reports the page's position.
 */
public class BannerView extends FrameLayout {

    public interface OnBindView {
        List<ImageView> bindView();
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    private final ViewPager viewPager;
    private int delaySeconds = 3;
    private OnBindView onBindView;
    private OnBannerItemClickListener itemClickListener;
    private List<ImageView> views = new ArrayList<>();
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (views.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size());
            }
            postDelayed(this, delaySeconds * 1000L);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerView setDelayTime(int seconds) {
        this.delaySeconds = seconds;
        return this;
    }

    public BannerView setOnBindView(OnBindView onBindView) {
        this.onBindView = onBindView;
        return this;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Builds the pages for {@code dataList} and starts turning them. */
    public BannerView setDataList(List<?> dataList) {
        views = onBindView != null ? onBindView.bindView() : new ArrayList<>();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            views.get(i).setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView view = views.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        removeCallbacks(turnPage);
        postDelayed(turnPage, delaySeconds * 1000L);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
