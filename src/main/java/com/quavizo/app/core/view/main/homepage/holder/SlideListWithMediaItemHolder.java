/*
 * Binds a home-page section into a paged carousel where each page holds up to three games. Each
 * page starts with a media header for the page's first game, then shows a normal game row for
 * every game on the page, including that first one. bindHolder splits the data list into pages,
 * stores the page views and their count on the ViewHolder, and builds a page adapter plus a
 * dot-indicator adapter. A page-change listener keeps the indicator's selected dot in step with
 * the pager. The header is a video player, a rounded image or a placeholder image, depending on
 * which media URLs the item has. All views are built with the inherited context, and taps are
 * forwarded to the inherited fragment when it is set.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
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
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.orhanobut.logger.Logger;
import com.quavizo.app.App;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.utilcode.SizeUtils;
import com.quavizo.app.core.view.main.homepage.holderbean.SlideListWithMediaHolderBean;
import com.quavizo.app.glide.GlideRoundTransformNew;
import com.quavizo.app.newproject.R;
import com.quavizo.app.widget.video.CustomMediaPlayer.JZExoPlayer;
import com.quavizo.app.widget.video.JzvdStdVolumeAfterFullscreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlideListWithMediaItemHolder extends BaseItemHolder {
    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object bean) {
        bindHolder((ViewHolder) holder, (SlideListWithMediaHolderBean) bean);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return createViewHolder(itemView);
    }

    public SlideListWithMediaItemHolder(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    protected void bindHolder(ViewHolder holder, SlideListWithMediaHolderBean holderBean) {
        MainHomePageDataVo.DateBean dateBean = holderBean.getDateBean();

        // Same title colouring as in the single-row section: the texts are joined without a
        // separator, and each part's span is skipped when its colour fails to parse.
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.titleView.setVisibility(View.INVISIBLE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            String text = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                text += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                text += dateBean.getSub_title();
            }
            SpannableString spannableString = new SpannableString(text);
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                try {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())), 0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }catch (Exception e){
                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                try {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())), text.length() - dateBean.getSub_title().length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }catch (Exception e){
                }
            }
            holder.titleView.setText(spannableString);
        }

        // The pager height is a fixed 330 dp plus the 16:9 header height plus 10 pixels converted
        // to dp. With a 1080 px screen at density 3, w = 1080 − 180 = 900 px, so h = 506 px, about
        // 169 dp, and the height ends up around 502 dp, or about 1506 px.
        int originDataSize = dateBean.getData().size();
        ViewGroup.LayoutParams pagerLp = holder.viewPager.getLayoutParams();
        if (null != pagerLp) {
            int w = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 60.0f);
            // 16:9 video area
            int h = (int) (w / 1.7777778f);
            pagerLp.height = ScreenUtil.dp2px(context, 330 + SizeUtils.px2dp(context, h) + SizeUtils.px2dp(context, 10.0f));
            holder.viewPager.setLayoutParams(pagerLp);
        }

        // Ceiling division by three. Seven items give three pages of 3, 3 and 1 items, and zero
        // items give zero pages.
        int pageCount = originDataSize % 3 == 0 ? originDataSize / 3 : (originDataSize / 3 + 1);
        holder.pageCount = pageCount;

        // The holder is recycled, so pages from the previous bind are dropped before new ones are
        // built.
        holder.pageViews.clear();
        int num = 0;
        // num carries across pages, so items are dealt out in order and only the last page can be
        // short. Every page gets at least one item, which createPage depends on.
        for (int i = 0; i < pageCount; i++) {
            List<MainHomePageDataVo.ImageDataBean> pageData = new ArrayList<>();
            for (int j = 0; j < 3; j++) {
                if (num < originDataSize) {
                    pageData.add(dateBean.getData().get(num));
                    ++num;
                } else {
                    break;
                }
            }
            View page = holder.createPage(pageData);
            holder.pageViews.add(page);
        }

        List<MainHomePageDataVo.ImageDataBean> indexPageData = new ArrayList<>();
        // i * 3 always stays below the data size, because pageCount is the ceiling of size / 3.
        for (int i = 0; i < pageCount; i++) {
            indexPageData.add(dateBean.getData().get(i * 3));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.indicatorRecyclerView.setLayoutManager(layoutManager);
        // A new indicator adapter is created on every bind, with one dot per page.
        IndicatorAdapter indicatorAdapter = new IndicatorAdapter(holder.pageCount);
        holder.indicatorRecyclerView.setAdapter(indicatorAdapter);

        DynamicPagerAdapter adapter = new DynamicPagerAdapter(holder.pageViews);
        holder.viewPager.setAdapter(adapter);
        holder.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                super.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // setSelectedIndex does not refresh the dots by itself, so the explicit notify
                // that follows is required. With three pages, selecting position 2 highlights dot
                // 2.
                indicatorAdapter.setSelectedIndex(position % holder.pageCount);
                indicatorAdapter.notifyDataSetChanged();
            }
        });
        // Raises ViewPager's default limit of one neighbouring page so every page stays
        // instantiated; views the pager does keep out are re-added from the list when scrolled
        // back to.
        holder.viewPager.setOffscreenPageLimit(holder.pageViews.size());
    }

    /**
     * When both the picture and the video URL are present, it embeds a video player. With only a
     * picture, it loads a rounded image. Otherwise, including a video URL with no picture, it
     * shows the placeholder. After loading, the image is sized to screen width minus 60 dp at a
     * 16:9 ratio. The cast requires the image's parent in this layout to be a RelativeLayout.
     */
    private View createVideoItemView(MainHomePageDataVo.ImageDataBean imageDataBean) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_game_top_image, null);
        ImageView imageView = itemView.findViewById(R.id.big_image);
        FrameLayout frameLayout = itemView.findViewById(R.id.fl_game_video);
        if (!TextUtils.isEmpty(imageDataBean.getVideo_pic()) && !TextUtils.isEmpty(imageDataBean.getVideo_url())) {
            frameLayout.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            frameLayout.removeAllViews();
            View view = createVideoView(context, imageDataBean.getVideo_pic(), imageDataBean.getVideo_url());
            frameLayout.addView(view);
        } else if (!TextUtils.isEmpty(imageDataBean.getVideo_pic()) && TextUtils.isEmpty(imageDataBean.getVideo_url())) {
            imageView.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
            Glide.with(context)
                    .asBitmap()
                    .load(imageDataBean.getVideo_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .error(R.mipmap.img_placeholder_v_2)
                    .transform(new GlideRoundTransformNew(context, ScreenUtil.dp2px(context, 5.0f)))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // Layout params are checked before the cast, since the bitmap can
                            // arrive at any time after the request.
                            if (bitmap != null && imageView.getLayoutParams() != null) {
                                imageView.setImageBitmap(bitmap);
                                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                                int w = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 60.0f);
                                lp.width = w;
                                int h = (int) (w / 1.7777778f);
                                lp.height = h;
                                imageView.setLayoutParams(lp);
                            }
                        }
                    });
        } else {
            frameLayout.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .asBitmap()
                    .load(R.mipmap.img_placeholder_v_2)
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .error(R.mipmap.img_placeholder_v_2)
                    .transform(new GlideRoundTransformNew(context, ScreenUtil.dp2px(context, 5.0f)))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            if (bitmap != null && imageView.getLayoutParams() != null) {
                                imageView.setImageBitmap(bitmap);
                                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                                int w = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 60.0f);
                                lp.width = w;
                                int h = (int) (w / 1.7777778f);
                                lp.height = h;
                                imageView.setLayoutParams(lp);
                            }
                        }
                    });
        }
        // The listener is attached only to the image view, which is hidden in the video branch, so
        // a video header itself opens no game detail.
        imageView.setOnClickListener(view -> onGameClick(imageDataBean, view));

        return itemView;
    }

    private void onGameClick(MainHomePageDataVo.ImageDataBean bean, View v) {
        if (fragment != null) {
            fragment.goGameDetail(bean.getGameid(), bean.getGame_type());
        }
    }

    /**
     * Reuses MainGameNormalItemHolder's binding for one game row. The tag map hands it this
     * section's fragment under R.id.tag_fragment, so the row can reach the same fragment.
     */
    private View createNormalItemView(MainHomePageDataVo.ImageDataBean imageDataBean) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_game_normal, null);
        MainGameNormalItemHolder.ViewHolder viewHolder = new MainGameNormalItemHolder.ViewHolder(itemView);
        MainGameNormalItemHolder holder = new MainGameNormalItemHolder(context, 50);
        HashMap<Integer, Object> tagMap = new HashMap<>();
        tagMap.put(R.id.tag_fragment, fragment);
        holder.applyTags(viewHolder, tagMap);
        holder.bindGameItem(viewHolder, imageDataBean);
        return itemView;
    }

    /**
     * Builds a player sized to screen width minus 60 dp at 16:9, and clips it to a 5 dp rounded
     * outline so its corners match the rounded thumbnails.
     */
    private View createVideoView(Context context, String url, String videoUrl) {

        int mImageViewW = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 60.0f);
        JzvdStdVolumeAfterFullscreen videoView = new JzvdStdVolumeAfterFullscreen(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                mImageViewW,
                (int) (mImageViewW / 1.7777778f)
        );
        lp.setMargins(0, 0, 0, 0);
        lp.gravity = Gravity.CENTER_VERTICAL;
        videoView.setLayoutParams(lp);
        videoView.setClipToOutline(true);
        videoView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenUtil.dp2px(context, 5.0f));
            }
        });
        if (TextUtils.isEmpty(videoUrl)) return videoView;

        // The poster is loaded into the player's thumbImageView, so it shows before playback
        // starts.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .placeholder(R.mipmap.img_placeholder_v_2)
                .transform(new GlideRoundTransformNew(context, ScreenUtil.dp2px(context, 5.0f)))
                .into(videoView.thumbImageView);

        Logger.d("视频链接：" + videoUrl, new Object[0]);
        // The URL is rewritten through the App's proxy before being handed to the player; both
        // forms are logged.
        videoUrl = App.getProxy(context).getProxyUrl(videoUrl);
        Logger.d("视频链接(proxyUrl)：" + videoUrl, new Object[0]);
        // setMediaInterface is called on the class, so it is static and switches every Jzvd player
        // created afterwards to JZExoPlayer.
        Jzvd.setMediaInterface(new JZExoPlayer());
        videoView.setUp(videoUrl, "", 1);

        return videoView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_jx_popularity_layout;
    }

    /**
     * pageViews and pageCount are written by bindHolder and read by the page-change listener and
     * the adapters. The page adapter keeps a reference to this same pageViews list.
     */
    public class ViewHolder extends AbsHolder {
        private List<View> pageViews;
        private int pageCount;
        private RecyclerView indicatorRecyclerView;
        private ViewPager viewPager;
        private TextView titleView;

        public ViewHolder(View view) {
            super(view);
            pageViews = new ArrayList<>();
            indicatorRecyclerView = findView(R.id.indicator_recycler_view);
            viewPager = findView(R.id.view_pager);
            titleView = findView(com.quavizo.app.core.R.id.tv_title);
        }

        /**
         * Requires a non-empty list, because the header is built from item 0. That item then
         * appears twice, as the header and as the first normal row.
         */
        protected View createPage(List<MainHomePageDataVo.ImageDataBean> pageData) {
            LinearLayout frameLayout = new LinearLayout(context);
            frameLayout.setOrientation(LinearLayout.VERTICAL);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            frameLayout.setLayoutParams(layoutParams);
            frameLayout.removeAllViews();

            View videoView = createVideoItemView(pageData.get(0));
            frameLayout.addView(videoView);
            for (int i = 0; i < pageData.size(); i++) {
                View view = createNormalItemView(pageData.get(i));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                lp.gravity = Gravity.CENTER;
                frameLayout.addView(view, lp);
            }

            return frameLayout;
        }
    }

    /**
     * Serves the pre-built page views directly, so each page object is its own view. reloadFlag
     * makes the pager rebuild every page after notifyDataSetChanged; it is set there and cleared
     * the next time a page is instantiated.
     */
    private class DynamicPagerAdapter extends PagerAdapter {
        private Map<Integer, View> viewMap;
        private List<View> views;
        private int reloadFlag = 0;

        public DynamicPagerAdapter(List<View> views) {
            this.views = views;
            viewMap = new HashMap<>();
        }

        @Override
        public int getItemPosition(Object object) {
            // after notifyDataSetChanged() every page is rebuilt
            return reloadFlag == 0 ? POSITION_UNCHANGED : POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is detached; it stays in the list, so instantiateItem can add it again
            // later.
            container.removeView((View) object);
            viewMap.remove(position);
        }

        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key.
            return arg0 == arg1;
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            reloadFlag = 0;
            View view = views.get(position);
            container.addView(view);
            viewMap.put(position, view);
            return view;
        }

        @Override
        public void notifyDataSetChanged() {
            reloadFlag = 1;
            super.notifyDataSetChanged();
        }
    }

    /**
     * Draws one dot per page. The selected dot is a blue 6 dp square with a 3 dp corner radius;
     * the other dots are dark 6 dp ovals. Each item is an empty ImageView whose background
     * drawable decides its size, with 4 dp margins on every side.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {
        private int count;

        private int selectedIndex = 0;
        private int dotMargin;
        private int dotSize = 6;
        private Drawable selectedDrawable;
        private Drawable normalDrawable;

        public IndicatorAdapter(int count) {
            this.count = count;
            dotMargin = dp2px(4);

            if (selectedDrawable == null) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setColor(Color.parseColor("#1B9DFE"));
                gradientDrawable.setSize(dp2px(dotSize), dp2px(dotSize));
                gradientDrawable.setCornerRadius(dp2px(dotSize) / 2);
                selectedDrawable = new LayerDrawable(new Drawable[]{gradientDrawable});
            }

            if (normalDrawable == null) {
                GradientDrawable gradientDrawable2 = new GradientDrawable();
                gradientDrawable2.setShape(GradientDrawable.OVAL);
                gradientDrawable2.setColor(Color.parseColor("#232323"));
                gradientDrawable2.setSize(dp2px(dotSize), dp2px(dotSize));
                gradientDrawable2.setCornerRadius(dp2px(dotSize) / 2);
                normalDrawable = new LayerDrawable(new Drawable[]{gradientDrawable2});
            }
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }


        /**
         * Unlike setSelectedIndex, this refreshes the dots itself.
         */
        public void setCount(int count) {
            this.count = count;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(context);

            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(dotMargin, dotMargin, dotMargin, dotMargin);
            imageView.setLayoutParams(layoutParams);

            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            // Only the dot at selectedIndex gets the highlighted drawable. Both drawable instances
            // are shared by all dots.
            if (selectedIndex == position) {
                view.setBackground(selectedDrawable);
            } else {
                view.setBackground(normalDrawable);
            }
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    /**
     * Uses the system display metrics, so no Context is needed; the float result is truncated. At
     * density 3, 6 dp gives 18 px and 4 dp gives 12 px.
     */
    protected int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, Resources.getSystem().getDisplayMetrics());
    }
}
