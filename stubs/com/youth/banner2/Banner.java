// Stand-in for banner 2.x as the app bundles it under com.youth.banner2 (a renamed copy no registry
// serves; the served 2.2.3 lives in com.youth.banner, where the 1.x stand-in stands): pages from a
// BannerAdapter in a ViewPager2; a tap reports the page's data.
package com.youth.banner2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner2.adapter.BannerAdapter;
import com.youth.banner2.config.IndicatorConfig;
import com.youth.banner2.indicator.RectangleIndicator;
import com.youth.banner2.listener.OnBannerListener;

public class Banner extends FrameLayout {

    private final ViewPager2 viewPager;
    private OnBannerListener listener;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @SuppressWarnings("unchecked")
    public Banner setAdapter(final BannerAdapter adapter) {
        viewPager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return (RecyclerView.ViewHolder) adapter.onCreateHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Object data = adapter.getData(position);
                adapter.onBindView(holder, data, position, getItemCount());
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.OnBannerClick(data, position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return adapter.getRealCount();
            }
        });
        return this;
    }

    public Banner addBannerLifecycleObserver(LifecycleOwner owner) {
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setIndicator(RectangleIndicator indicator) {
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        return this;
    }

    public Banner setIndicatorMargins(IndicatorConfig.Margins margins) {
        return this;
    }

    public Banner isAutoLoop(boolean isAutoLoop) {
        return this;
    }
}
