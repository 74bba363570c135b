/*
 * Binds one home-page list row that shows a colored title, an optional description, an optional
 * "more" link and a swipeable image carousel with a page indicator. The list machinery calls
 * newHolder to wrap the inflated row in a ViewHolder, then calls the generic bindData, which casts
 * and forwards to the typed bindData. That method reads the row's DateBean, fills the text views,
 * sizes the ViewPager and installs a new MyAdapter over the bean's image list. It also adds a page
 * listener that slides the indicator bar. Taps on the link and on each carousel page are handed to
 * the inherited jump with the entry's page type and parameter.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.main.homepage.holderbean.BannerRichHolderBean;
import com.quavizo.app.newproject.R;

import java.util.List;

public class BannerRichHolder extends BaseItemHolder {

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
        // Both casts are unchecked, so the item passed here must be a BannerRichHolderBean and the
        // holder one made by newHolder, or a ClassCastException is thrown.
        bindData((ViewHolder) holder, (BannerRichHolderBean) item);
    }

    @Override
    public AbsHolder newHolder(View v) {
        return createViewHolder(v);
    }

    public BannerRichHolder(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Looks up the row's child views once, when the row is created, so each later bind reuses
     * them; titleView is found with the core module's id while the others use the app's R.
     */
    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private TextView moreView;
        private TextView descriptionView;
        private ViewPager viewPager;

        private LinearLayout progressLayout;
        private View progressView;

        public ViewHolder(View v) {
            super(v);

            titleView = v.findViewById(com.quavizo.app.core.R.id.tv_title);
            moreView = v.findViewById(R.id.tv_more);

            descriptionView = v.findViewById(R.id.tv_description);
            viewPager = v.findViewById(R.id.viewPager);

            progressLayout = (LinearLayout) findView(R.id.ll_progress);
            progressView = findView(R.id.view_progress);
        }
    }

    protected void bindData(ViewHolder holder, BannerRichHolderBean objBean) {
        final MainHomePageDataVo.DateBean dateBean = objBean.getDateBean();
        // TextUtils.isEmpty treats null and "" alike, so the title view is hidden only when both
        // parts are missing.
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            String title = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                title += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                title += dateBean.getSub_title();
            }

            // Title and subtitle are joined with no separator; for title "Hot" and subtitle
            // "Games" the text is "HotGames", the title span covers 0 to 3 and the subtitle span 3
            // to 8.
            SpannableString spannableString = new SpannableString(title);
            if (!TextUtils.isEmpty(dateBean.getTitle()) && !TextUtils.isEmpty(dateBean.getTitle_color())) {
                // Color.parseColor throws for a string it cannot parse; catching here leaves that
                // part in the view's default color instead of failing the whole bind.
                try {
                    ForegroundColorSpan topSpan = new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color()));
                    spannableString.setSpan(topSpan, 0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title()) && !TextUtils.isEmpty(dateBean.getSub_title_color())) {
                try {
                    ForegroundColorSpan titleColorSpan = new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color()));
                    // The subtitle is always the tail of the joined text, so its start is the
                    // total length minus its own length, which also holds when the title part is
                    // empty.
                    spannableString.setSpan(titleColorSpan, title.length() - dateBean.getSub_title().length(), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {

                }
            }

            holder.titleView.setText(spannableString);
        }

        if (!TextUtils.isEmpty(dateBean.getDescription())) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(dateBean.getDescription());
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }

        // Only the first additional entry is used, for the link text, its color and its target.
        if (dateBean.getAdditional_data() != null && dateBean.getAdditional_data().size() > 0) {
            holder.moreView.setVisibility(View.VISIBLE);

            holder.moreView.setText(dateBean.getAdditional_data().get(0).getTitle());
            try {
                if (!TextUtils.isEmpty(dateBean.getAdditional_data().get(0).getTitle_color())) {
                    holder.moreView.setTextColor(Color.parseColor(dateBean.getAdditional_data().get(0).getTitle_color()));
                }
            } catch (Exception e) {
            }

            holder.moreView.setOnClickListener(v -> openAdditionalPage(dateBean, v));
        } else {
            holder.moreView.setVisibility(View.GONE);
        }

        //设置viewPager高度
        ViewGroup.LayoutParams viewPagerLayoutParams = holder.viewPager.getLayoutParams();
        // The pager is the screen width less 60dp, with a 710:320 aspect; a 1020 px width gives
        // 1020*320/710 = 459 px height after integer division.
        viewPagerLayoutParams.width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 60);
        viewPagerLayoutParams.height = viewPagerLayoutParams.width * 320 / 710;
        holder.viewPager.setLayoutParams(viewPagerLayoutParams);

        // A new adapter is set on every bind so the reused row shows this bean's images, and an
        // offscreen limit equal to the image count keeps all pages alive instead of recreating
        // them while swiping.
        MyAdapter adapter = new MyAdapter(context, dateBean.getData());
        holder.viewPager.setAdapter(adapter);
        holder.viewPager.setOffscreenPageLimit(dateBean.getData().size());
        holder.viewPager.setCurrentItem(0);

        // The indicator track is 26dp wide and split into one segment per image; Math.max avoids
        // dividing by zero on an empty list, giving the full width. If dp2px(26) is 78 px and
        // there are 4 images, the bar is 19 px and starts at the left edge.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.progressView.getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.width = ScreenUtil.dp2px(context, 26) / Math.max(1, dateBean.getData().size());
        holder.progressView.setLayoutParams(layoutParams);

        holder.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            // Offsets the bar by one segment per page, computed in dp before converting; with 4
            // images, page 2 gets a left margin of dp2px(13). The same layoutParams object from
            // the bind is mutated, so the bar keeps the width set there.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // move the progress indicator to the selected page's slot
                layoutParams.leftMargin = ScreenUtil.dp2px(context, ((26f / dateBean.getData().size()) * position));
                holder.progressView.setLayoutParams(layoutParams);
            }
        });

        // With one image or none there is nothing to page through, so the indicator is hidden.
        if (dateBean.getData().size() > 1) {
            holder.progressLayout.setVisibility(View.VISIBLE);
        } else {
            holder.progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the first additional entry again at tap time, so it relies on the list still holding
     * that entry as it did at bind.
     */
    private void openAdditionalPage(MainHomePageDataVo.DateBean dateBean, View v) {
        jump(dateBean.getAdditional_data().get(0).getPage_type(), dateBean.getAdditional_data().get(0).getParam());
    }


    /**
     * Converts with the system display metrics rather than this holder's context and truncates the
     * float result toward zero.
     */
    protected int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_signle_game_list;
    }

    /**
     * Serves one page per image entry; the list reference is kept as given, so getCount follows
     * its current size.
     */
    public class MyAdapter extends PagerAdapter {
        private Context context;
        private List<MainHomePageDataVo.ImageDataBean> images;

        public MyAdapter(Context context, List<MainHomePageDataVo.ImageDataBean> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final MainHomePageDataVo.ImageDataBean data = images.get(position);
            View mView = View.inflate(context, R.layout.item_main_banner_rich, null);
            ImageView image = mView.findViewById(R.id.iv_image);
            // Each page's image gets the same size as the pager, so the picture fills the page.
            ViewGroup.LayoutParams viewPagerLayoutParams = image.getLayoutParams();
            viewPagerLayoutParams.width = ScreenUtil.getScreenWidth(BannerRichHolder.this.context) - ScreenUtil.dp2px(BannerRichHolder.this.context, 60);
            viewPagerLayoutParams.height = viewPagerLayoutParams.width * 320 / 710;
            image.setLayoutParams(viewPagerLayoutParams);
            // Loads into a SimpleTarget that sets the bitmap by hand; the placeholder shows while
            // loading and again if the load fails.
            Glide.with(BannerRichHolder.this.context)
                    .asBitmap()
                    .load(data.getPic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .error(R.mipmap.img_placeholder_v_2)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            image.setImageBitmap(bitmap);
                        }
                    });

            mView.setOnClickListener(v -> openPage(data, v));

            // The inflated page is both added to the container and returned as its key, which is
            // why isViewFromObject can compare by identity and destroyItem can remove it by
            // casting the key back to a View.
            container.addView(mView);
            return mView;
        }

        private void openPage(MainHomePageDataVo.ImageDataBean data, View v) {
            jump(data.getPage_type(), data.getParam());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
