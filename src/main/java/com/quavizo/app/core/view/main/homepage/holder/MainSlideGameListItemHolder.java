/*
 * Binds a home-page section that shows a titled horizontal carousel of games with three rows per
 * page. The title joins title and sub_title into one string, and each part gets a color parsed
 * from its own color string. bindData splits the data into pages of up to three, builds every page
 * at once as a vertical stack of game rows bound through MainGameNormalItemHolder, and gives those
 * views to DynamicPagerAdapter. A page-change listener moves the selected dot in a horizontal
 * RecyclerView of indicators, one per page. The ViewHolder keeps the page views and the page count
 * between those steps.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.main.homepage.holderbean.MainSlideGameListHolderBean;
import com.quavizo.app.newproject.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainSlideGameListItemHolder extends BaseItemHolder<MainSlideGameListHolderBean, MainSlideGameListItemHolder.ViewHolder> {

    public MainSlideGameListItemHolder(Context context) {
        super(context);
    }

    public ViewHolder newHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_jx_popularity_layout;
    }

    @Override
    protected void bindData(ViewHolder holder, MainSlideGameListHolderBean bean) {
        MainHomePageDataVo.DateBean dateBean = bean.getDateBean();
        // When both parts are empty the title becomes INVISIBLE rather than GONE, so its space
        // stays reserved in the layout.
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.titleView.setVisibility(View.INVISIBLE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            // The parts are joined with no separator; for example, title "Hot" and sub_title "
            // Games" give "Hot Games", with the title span at 0..3 and the sub-title span at
            // 9-6=3..9.
            String titleStr = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                titleStr = titleStr + dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                titleStr = titleStr + dateBean.getSub_title();
            }
            SpannableString spannableString = new SpannableString(titleStr);
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                // Any exception from parsing the color, for example an unrecognised color string,
                // is swallowed, and that part keeps the view's default text color.
                try {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color()));
                    spannableString.setSpan(foregroundColorSpan, 0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {

                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                try {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color()));
                    // The sub-title is always the tail of the string, so its span is measured back
                    // from the end.
                    spannableString.setSpan(foregroundColorSpan, titleStr.length() - dateBean.getSub_title().length(), titleStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                } catch (Exception e) {

                }
            }
            holder.titleView.setText(spannableString);
        }

        int size = dateBean.getData().size();

        // The pager height is forced to 330dp on every bind, since the wrap-content pages give it
        // no usable height of its own.
        ViewGroup.LayoutParams layoutParams = holder.viewPager.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = ScreenUtil.dp2px(this.context, 330);
            holder.viewPager.setLayoutParams(layoutParams);
        }

        // Ceiling division: 7 items give 7/3+1=3 pages, 6 give 2, and 0 give 0.
        holder.pageCount = size % 3 == 0 ? (size / 3) : (size / 3 + 1);
        // Pages from an earlier bind of this recycled holder are dropped before new ones are
        // built.
        holder.pageViews.clear();
        int i = 0;
        for (int j = 0; j < holder.pageCount; j++) {
            List<MainHomePageDataVo.ImageDataBean> dataList = new ArrayList<>();
            int n = 0;
            // The index i carries across pages, so 7 items split into pages of 3, 3 and 1 in
            // order.
            while (n < 3 && i < size) {
                dataList.add(dateBean.getData().get(i++));
                n++;
            }
            View vPageView = holder.createPageView(dataList);
            holder.pageViews.add(vPageView);
        }

        // Collects the first item of each page; k*3 always stays below size because pageCount is
        // the ceiling of size/3.
        List<MainHomePageDataVo.ImageDataBean> indicatorList = new ArrayList<>();
        for (int k = 0; k < holder.pageCount; k++) {
            indicatorList.add(dateBean.getData().get(k * 3));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.indicatorRecycler.setLayoutManager(layoutManager);

        // There is one indicator dot per page.
        IndicatorAdapter indicatorAdapter = new IndicatorAdapter(holder.pageCount);
        holder.indicatorRecycler.setAdapter(indicatorAdapter);


        DynamicPagerAdapter pagerAdapter = new DynamicPagerAdapter(holder.pageViews);
        holder.viewPager.setAdapter(pagerAdapter);

        // setOnPageChangeListener replaces the listener from any earlier bind, so a recycled
        // holder does not pile up listeners.
        holder.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                int pageCount = holder.pageCount;
                // Position is always below pageCount here, so the modulo leaves it unchanged; the
                // whole strip is notified so that both the old and the new dot redraw.
                indicatorAdapter.setSelectedIndex(position % pageCount);
                indicatorAdapter.notifyDataSetChanged();

            }
        });
        // Setting the offscreen limit to the number of pages keeps every page attached once it has
        // been created.
        holder.viewPager.setOffscreenPageLimit(holder.pageViews.size());


    }

    /**
     * Serves the pre-built page views by position; the dataChanged flag makes getItemPosition
     * return POSITION_NONE after notifyDataSetChanged, so the pager re-instantiates its pages, and
     * instantiateItem resets the flag.
     */
    private class DynamicPagerAdapter extends PagerAdapter {
        private List<View> views;
        private Map<Integer, View> viewCache;

        private int dataChanged = 0;

        public DynamicPagerAdapter(List<View> pageViews) {
            views = pageViews;
            viewCache = new HashMap<>();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            if (dataChanged == 0) {
                return POSITION_UNCHANGED;
            }
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The removed view is detached from the pager and its position entry is dropped from
            // viewCache.
            container.removeView((View) object);
            viewCache.remove(position);
        }

        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the view itself, so identity comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Re-instantiation means the change has been handled, so later getItemPosition calls
            // report UNCHANGED again.
            dataChanged = 0;
            View view = views.get(position);
            container.addView(view);
            viewCache.put(position, view);
            return view;
        }

        @Override
        public void notifyDataSetChanged() {
            dataChanged = 1;
            super.notifyDataSetChanged();
        }
    }

    /**
     * Inflates one game row without a parent and binds it through a fresh MainGameNormalItemHolder
     * built with the value 50; the fragment is passed in as a tag, the way the adapter-built rows
     * get it.
     */
    private View createGameItemView(MainHomePageDataVo.ImageDataBean gameData) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_normal, null);
        MainGameNormalItemHolder.ViewHolder holder = new MainGameNormalItemHolder.ViewHolder(view);
        MainGameNormalItemHolder mainGameNormalItemHolder = new MainGameNormalItemHolder(context, 50);
        HashMap<Integer, Object> tagMap = new HashMap<>();
        tagMap.put(R.id.tag_fragment, fragment);
        mainGameNormalItemHolder.applyTags(holder, tagMap);
        mainGameNormalItemHolder.bindData(holder, gameData);

        return view;
    }


    /**
     * Keeps the pages and page count of the current bind, so the page listener reads the same
     * pageCount that built the indicators.
     */
    public class ViewHolder extends AbsHolder {
        private List<View> pageViews;

        private int pageCount;

        private RecyclerView indicatorRecycler;
        private ViewPager viewPager;
        private TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            pageViews = new ArrayList<>();
            indicatorRecycler = findView(R.id.indicator_recycler_view);
            viewPager = findView(R.id.view_pager);
            titleView = findView(com.quavizo.app.core.R.id.tv_title);
        }

        /**
         * Stacks up to three game rows vertically into one page; it uses the outer class's context
         * and createGameItemView.
         */
        protected View createPageView(List<MainHomePageDataVo.ImageDataBean> items) {
            LinearLayout pageContainer = new LinearLayout(context);
            pageContainer.setOrientation(LinearLayout.VERTICAL);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            pageContainer.setLayoutParams(layoutParams);
            pageContainer.removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                View itemView = createGameItemView(items.get(i));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // Each row fills the page width and is centred within its own cell.
                params.gravity = Gravity.CENTER;
                pageContainer.addView(itemView, params);
            }

            return pageContainer;
        }
    }


    /**
     * Indicator strip for the pages: the selected dot is a 6dp blue square whose corner radius
     * makes it round, and the others are 6dp dark circles.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {
        private int count;
        private int selectedIndex = 0;
        private Drawable selectedDrawable;
        private Drawable normalDrawable;
        private int indicatorSize = 6;
        private int margin;

        public IndicatorAdapter(int count) {
            this.count = count;
            margin = dpToPx(4);

            if (selectedDrawable == null) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setColor(Color.parseColor("#1B9DFE"));
                gradientDrawable.setSize(dpToPx(indicatorSize), dpToPx(indicatorSize));
                gradientDrawable.setCornerRadius(dpToPx(indicatorSize) / 2);
                selectedDrawable = new LayerDrawable(new Drawable[]{gradientDrawable});
            }

            if (normalDrawable == null) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.OVAL);
                gradientDrawable.setColor(Color.parseColor("#232323"));
                gradientDrawable.setSize(dpToPx(indicatorSize), dpToPx(indicatorSize));
                gradientDrawable.setCornerRadius(dpToPx(indicatorSize) / 2);
                normalDrawable = new LayerDrawable(new Drawable[]{gradientDrawable});
            }

        }

        /**
         * This does not redraw the dots; the page listener calls notifyDataSetChanged right after
         * it.
         */
        public void setSelectedIndex(int index) {
            selectedIndex = index;
        }

        public void setCount(int count) {
            this.count = count;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each indicator is an ImageView that shows its drawable as a background and has a 4dp
            // margin on every side.
            ImageView imageView = new ImageView(context);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);  // 设置外边距为4dp
            imageView.setLayoutParams(params);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            imageView.setBackground(selectedIndex == position ? selectedDrawable : normalDrawable);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    /**
     * Converts using the system display metrics and truncates toward zero; for example, 6dp at
     * density 2 gives 12.
     */
    protected int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, Resources.getSystem().getDisplayMetrics());
    }
}
