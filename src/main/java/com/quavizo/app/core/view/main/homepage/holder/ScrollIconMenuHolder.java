/*
 * Binds a home-page row of icon shortcuts inside a horizontal scroll view, each item one
 * spanCount-th of the screen wide, with a small indicator bar that follows the scroll position.
 * When there are more items than fit on screen, bindData also starts an RxJava timer that scrolls
 * the row right and then back once. That timer is held in the disposable field, so a later bind
 * cancels the previous run first. Clicking an icon wraps its page type and param in an
 * AppBaseJumpInfoBean and passes it to jump.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.main.homepage.holderbean.ScrollIconMenuHolderBean;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 滚动图标列表
 */
public class ScrollIconMenuHolder extends BaseItemHolder<ScrollIconMenuHolderBean, ScrollIconMenuHolder.ViewHolder> {

    /**
     * Subscription of the current auto-scroll, or null when none runs. It is shared between
     * bindData, which cancels it before rebinding, and the subscriber, which clears it when the
     * scroll finishes.
     */
    private Disposable disposable;

    /**
     * Number of icons visible across the screen width; the constructor argument replaces this
     * default.
     */
    private int spanCount = 5;

    public ScrollIconMenuHolder(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    @Override
    public ViewHolder newHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindData(ViewHolder holder, ScrollIconMenuHolderBean scrollIconMenuHolderBean) {
        final MainHomePageDataVo.DateBean dateBean = scrollIconMenuHolderBean.getDateBean();

        // Cleared first so that rebinding a recycled view does not append duplicate items.
        holder.containerLayout.removeAllViews();
        int width = ScreenUtil.getScreenWidth(context);

        for (final MainHomePageDataVo.ImageDataBean imageDataBean : dateBean.getData()) {
            View view = createItemView(imageDataBean);
            // Each item is screen width / spanCount wide, so exactly spanCount items fill one
            // screen; for example, 1080 px and span 5 give 216 px per item.
            LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(width / spanCount, LinearLayout.LayoutParams.MATCH_PARENT);

            view.setOnClickListener(v -> {
                onItemClick(imageDataBean,v);
            });

            holder.containerLayout.addView(view, itemLayoutParams);
        }

        final LinearLayout.LayoutParams layoutParams_progress = (LinearLayout.LayoutParams) holder.progressView.getLayoutParams();
        // The indicator width is 26dp scaled by visible/total items. With 26dp = 78 px, 9 items
        // and span 5 give 78 / 9 * 5 = 40 px, since the division truncates first. When nothing
        // overflows, the whole progress bar is hidden.
        if (dateBean.getData().size() <= spanCount) {
            layoutParams_progress.width = ScreenUtil.dp2px(context, 26);
            holder.progressLayout.setVisibility(View.GONE);
        } else {
            layoutParams_progress.width = ScreenUtil.dp2px(context, 26) / dateBean.getData().size() * spanCount;
            holder.progressLayout.setVisibility(View.VISIBLE);
        }
        holder.progressView.setLayoutParams(layoutParams_progress);

        // View.setOnScrollChangeListener exists only from API 23, so on older devices the
        // indicator does not move.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            holder.scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(layoutParams_progress, width, dateBean, holder, v, scrollX, scrollY, oldScrollX, oldScrollY));
        }

        // Any previous auto-scroll is cancelled before a new one may start, so two timers never
        // drive the same row.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        if (dateBean.getData().size() > spanCount) {

            int maxWidth = 0;
            // Scroll distance: if fewer than 3 items overflow, the row scrolls to its end
            // (overflow count × item width); otherwise it scrolls 2.5 item widths. With width 1080
            // and span 5, 7 items give 2 × 216 = 432, and 9 items give 216 × 2.5 = 540.
            if (dateBean.getData().size() - spanCount < 3) {
                maxWidth = ScreenUtil.getScreenWidth(context) / spanCount * (dateBean.getData().size() - spanCount);
            } else {
                maxWidth = (int) (ScreenUtil.getScreenWidth(context) / spanCount * 2.5);
            }
            final int distance = maxWidth;
            // Caps the per-tick step so the run takes roughly 60 ticks at full speed; a distance
            // of 540 gives 9 px per tick.
            final int maxStep = maxWidth / 60;

            // 自动向右滚动到 distance，再滚回起点后停止
            disposable = Observable.interval(1000, 5, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        // The first tick comes after 1 s and then every 5 ms on the main thread.
                        // These fields are this subscriber's own state: direction, current scroll
                        // offset and current step size.
                        boolean isIncrease = true;
                        int position = 0;
                        int step = 0;

                        @Override
                        public void accept(Long aLong) throws Exception {
                            Path path = new Path();
                            path.quadTo(0, 0, distance, 0);

                            // On the way out, step grows by 1 per tick up to maxStep, so the
                            // scroll accelerates (1, 2, 3 … 9 px per tick for 540). The final move
                            // is clamped to distance, and the next tick flips the direction.
                            if (isIncrease) {
                                if (position >= distance) {
                                    isIncrease = false;
                                } else {
                                    if (step < maxStep) {
                                        step++;
                                    }
                                    position += step;
                                    if (position <= distance) {
                                        holder.scrollView.scrollTo(position, 0);
                                    } else {
                                        holder.scrollView.scrollTo(distance, 0);
                                    }
                                }
                            } else {
                                // On the way back, position drops by the current step each tick
                                // and the scroll is clamped at 0. Once position reaches 0, the
                                // subscription disposes itself and clears the shared field.
                                if (position <= 0) {
                                    disposable.dispose();
                                    disposable = null;
                                } else {
                                    position -= step;
                                    if (step == 1) {
                                        step--;
                                    }
                                    if (position >= 0) {
                                        holder.scrollView.scrollTo(position, 0);
                                    } else {
                                        holder.scrollView.scrollTo(0, 0);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    private void onItemClick(MainHomePageDataVo.ImageDataBean imageDataBean, View view) {
        jump(new AppBaseJumpInfoBean(imageDataBean.getPage_type(), imageDataBean.getParam()));
    }

    private void onScrollChanged(LinearLayout.LayoutParams layoutParams_progress, int width, MainHomePageDataVo.DateBean dateBean, ViewHolder holder, View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Indicator offset = scrollX / total content width × 26dp; the float cast keeps the ratio
        // from truncating to 0. For example, scrollX 540 with content 216 × 9 = 1944 and a 78 px
        // track gives 21 px.
        layoutParams_progress.leftMargin = (int) (scrollX / ((float) (width / spanCount * dateBean.getData().size())) * ScreenUtil.dp2px(context, 26));
        holder.progressView.setLayoutParams(layoutParams_progress);
    }

    /**
     * Builds each item in code: a vertical LinearLayout holding a 50dp image loaded from pic, with
     * a 12sp bold title below it.
     */
    private View createItemView(MainHomePageDataVo.ImageDataBean imageDataBean) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_VERTICAL);

        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams_image = new LinearLayout.LayoutParams(ScreenUtil.dp2px(context, 50), ScreenUtil.dp2px(context, 50));
        layoutParams_image.gravity = Gravity.CENTER;
        layoutParams_image.topMargin = ScreenUtil.dp2px(context, 6);
        item.addView(imageView, layoutParams_image);

        GlideUtils.loadImage(context, imageDataBean.getPic(), imageView);

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams_text = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_text.gravity = Gravity.CENTER;
        layoutParams_text.leftMargin = ScreenUtil.dp2px(context, 5);
        layoutParams_text.rightMargin = ScreenUtil.dp2px(context, 5);
        layoutParams_text.topMargin = ScreenUtil.dp2px(context, 10);
        layoutParams_text.bottomMargin = ScreenUtil.dp2px(context, 6);
        textView.setText(imageDataBean.getTitle());
        textView.setIncludeFontPadding(false);
        textView.setTextSize(12);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        item.addView(textView, layoutParams_text);

        return item;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_scroll_icon_menu;
    }

    /**
     * Caches the scroll view, the item container and the progress bar views; the scroll view's id
     * is taken from the core module's R class.
     */
    public class ViewHolder extends AbsHolder {
        private HorizontalScrollView scrollView;
        private LinearLayout containerLayout;
        private LinearLayout progressLayout;
        private View progressView;

        public ViewHolder(View itemView) {
            super(itemView);
            scrollView = (HorizontalScrollView) findView(com.quavizo.app.core.R.id.scrollView);
            containerLayout = (LinearLayout) findView(R.id.ll_container);
            progressLayout = (LinearLayout) findView(R.id.ll_progress);
            progressView = (View) findView(R.id.view_progress);
        }
    }
}
