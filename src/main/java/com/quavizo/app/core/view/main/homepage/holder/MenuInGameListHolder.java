/*
 * Renders one home-page row made of three parts: an optional two-colour title, a paged strip of
 * navigation icons with a dot indicator, and a featured video or picture above a vertical game
 * list. bindData hands the row bean to bindGameList, which splits the additional data into pages
 * of up to four items, builds each page as a horizontal LinearLayout, and gives the finished page
 * views to a DynamicPagerAdapter. An IndicatorAdapter draws one dot per page, and the pager's page
 * listener keeps the two in step. The first entry of the main data decides whether a video player,
 * a resized bitmap or nothing is shown. The full list then feeds a nested BaseRecyclerAdapter.
 * Taps on nav items go through jump; taps on the featured media open game detail through the
 * fragment.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.main.homepage.holderbean.MenuInGameListHolderBean;
import com.quavizo.app.glide.GlideRoundTransformNew;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;
import com.quavizo.app.widget.video.CustomMediaPlayer.JZExoPlayer;
import com.quavizo.app.widget.video.JzvdStdVolumeAfterFullscreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuInGameListHolder extends BaseItemHolder {

    public MenuInGameListHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_jx_boutique;
    }

    @Override
    public MenuInGameListHolder.ViewHolder newHolder(View view) {
        return new MenuInGameListHolder.ViewHolder(view);
    }

    public class ViewHolder extends AbsHolder {

        /**
         * Number of four-item nav pages for the current bind. It is recomputed on every bind and
         * read by the page listener.
         */
        private int pageCount;
        /**
         * Page views built for the current bind. The pager adapter keeps this same list object, so
         * it is cleared and refilled in place on each rebind.
         */
        private List<View> pageViews = new ArrayList<>();

        private RecyclerView indicatorRecyclerView = (RecyclerView) findView(R.id.indicator_recycler_view);
        private ViewPager viewPager = (ViewPager) findView(R.id.view_pager);
        private TextView titleView = (TextView) findView(com.quavizo.app.core.R.id.tv_title);
        private RecyclerView gameRecyclerView = (RecyclerView) findView(R.id.recycler_view);


        private FrameLayout videoContainer;
        private ImageView bigImage;
        /**
         * Handle of the pending bitmap load for the picture-only case. It is kept so the next bind
         * of this recycled row can cancel it.
         */
        private SimpleTarget<Bitmap> bigImageTarget;
        private RelativeLayout openGameLayout;

        public ViewHolder(View view) {
            super(view);
            videoContainer = (FrameLayout) findView(R.id.fl_game_video);
            bigImage = (ImageView) findView(R.id.big_image);
            openGameLayout = (RelativeLayout) findView(R.id.rl_open_game);
        }

        /**
         * Builds one pager page from up to four nav items laid side by side. Each cell is a
         * quarter of the screen width minus 60dp. For example, a 1080px screen at density 3 gives
         * (1080 - 180) / 4 = 225px per cell.
         */
        protected View createPage(List<MainHomePageDataVo.AdditoionalDataBean> list) {
            LinearLayout pageView = new LinearLayout(context);
            pageView.setOrientation(LinearLayout.HORIZONTAL);
            pageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            pageView.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                View childView = createNavItem(list.get(i));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 60F)) / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                pageView.addView(childView, layoutParams);
            }
            return pageView;
        }
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        MenuInGameListHolder.ViewHolder viewHolder = (MenuInGameListHolder.ViewHolder) holder;
        MenuInGameListHolderBean item = (MenuInGameListHolderBean) data;
        bindGameList(viewHolder, item);
    }

    protected void bindGameList(ViewHolder viewHolder, MenuInGameListHolderBean item) {
        MainHomePageDataVo.DateBean dateBean = item.getDateBean();

        // The title row is hidden only when both title and subtitle are empty. Otherwise the two
        // strings are joined with no separator.
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            viewHolder.titleView.setVisibility(View.GONE);
        } else {
            viewHolder.titleView.setVisibility(View.VISIBLE);
            String title = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                title += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                title += dateBean.getSub_title();
            }
            SpannableString spannableString = new SpannableString(title);
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                try {
                    // An unparsable or missing colour makes parseColor throw. The catch then
                    // leaves that part in the default colour without affecting the other span.
                    ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color()));
                    spannableString.setSpan(colorSpan1, 0, dateBean.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    // invalid color: keep the default text color
                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                try {
                    ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color()));
                    // The subtitle span is measured back from the end of the joined text. For
                    // title "Hot" and subtitle "Games", the text is "HotGames", the title span is
                    // 0..3 and the subtitle span is 8 - 5 = 3..8.
                    spannableString.setSpan(colorSpan2, title.length() - dateBean.getSub_title().length(), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    // invalid color: keep the default text color
                }
            }
            viewHolder.titleView.setText(spannableString);
        }

        //导航部分
        int size = dateBean.getAdditional_data().size();
        // Ceiling division into pages of four. For example, 8 items give 2 pages and 10 items give
        // 3 pages.
        if (size % 4 == 0) {
            viewHolder.pageCount = size / 4;
        } else {
            viewHolder.pageCount = size / 4 + 1;
        }
        viewHolder.pageViews.clear();
        // index runs across all pages and never resets, so the pages take consecutive slices: with
        // 10 items, the pages hold 4, 4 and 2.
        for (int i = 0, index = 0; i < viewHolder.pageCount; i++) {
            List<MainHomePageDataVo.AdditoionalDataBean> unitList = new ArrayList<>();
            for (int j = 0; j < 4 && index < size; j++, index++) {
                unitList.add((MainHomePageDataVo.AdditoionalDataBean) dateBean.getAdditional_data().get(index));
            }

            View pageView = viewHolder.createPage(unitList);
            viewHolder.pageViews.add(pageView);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        viewHolder.indicatorRecyclerView.setLayoutManager(linearLayoutManager);
        // A new indicator adapter is created on each bind with one dot per page. It starts with
        // dot 0 selected, which matches the pager's fresh adapter at page 0.
        IndicatorAdapter adapter = new IndicatorAdapter(viewHolder.pageCount);
        viewHolder.indicatorRecyclerView.setAdapter(adapter);
        // A single page (or none) needs no indicator, so the dots are shown only for two or more
        // pages.
        if (viewHolder.pageCount > 1) {
            viewHolder.indicatorRecyclerView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.indicatorRecyclerView.setVisibility(View.GONE);
        }

        // A fresh adapter is set on each bind, so the pager rebuilds its pages from the newly
        // filled pageViews list.
        DynamicPagerAdapter dynamicPagerAdapter = new DynamicPagerAdapter(viewHolder.pageViews);
        viewHolder.viewPager.setAdapter(dynamicPagerAdapter);

        viewHolder.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                // Selected positions run from 0 to pageCount - 1, so the modulo leaves them
                // unchanged. The whole indicator list is redrawn so that the previous dot also
                // loses its highlight.
                adapter.setSelectedPosition(i % viewHolder.pageCount);
                adapter.notifyDataSetChanged();
            }
        });
        // The limit equals the page count, so the pager keeps every nav page attached instead of
        // destroying and re-adding pages while swiping.
        viewHolder.viewPager.setOffscreenPageLimit(viewHolder.pageViews.size());


        if (dateBean.getData().size() > 0) {
            // The open-game overlay starts hidden. Only the video branch below shows it again, so
            // a recycled row never keeps it in the other cases.
            viewHolder.openGameLayout.setVisibility(View.GONE);
            // A recycled row drops the previous picture's load, so its late bitmap can't land here.
            Glide.with(context).clear(viewHolder.bigImageTarget);
            // Only the first data entry drives the featured media area. The whole list, including
            // this entry, still goes to the game list below.
            MainHomePageDataVo.ImageDataBean imageDataBean = (MainHomePageDataVo.ImageDataBean) dateBean.getData().get(0);
            // Picks the media mode from two fields: picture plus video URL gives a player; a
            // picture with no URL gives a static bitmap; anything else hides the media area.
            if (!TextUtils.isEmpty(imageDataBean.getVideo_pic()) && !TextUtils.isEmpty(imageDataBean.getVideo_url())) {
                viewHolder.videoContainer.setVisibility(View.VISIBLE);
                viewHolder.bigImage.setVisibility(View.GONE);
                viewHolder.findView(R.id.rl_video).setVisibility(View.VISIBLE);
                //有视频链接
                viewHolder.videoContainer.removeAllViews();
                View videoLayout = createVideoView(context, imageDataBean.getVideo_pic(), imageDataBean.getVideo_url());

                viewHolder.videoContainer.addView(videoLayout);

                viewHolder.openGameLayout.setVisibility(View.VISIBLE);
                // In video mode the overlay is the tap target for opening game detail, since the
                // player handles taps on itself.
                viewHolder.openGameLayout.setOnClickListener(v -> onVideoClick(imageDataBean, v));

            } else if (!TextUtils.isEmpty(imageDataBean.getVideo_pic()) && TextUtils.isEmpty(imageDataBean.getVideo_url())) {
                viewHolder.bigImage.setVisibility(View.VISIBLE);
                viewHolder.videoContainer.setVisibility(View.GONE);
                viewHolder.findView(R.id.rl_video).setVisibility(View.VISIBLE);

                // The returned target is stored so the next bind of this row can clear this load
                // at the start of the data branch.
                viewHolder.bigImageTarget = Glide.with(context)
                        .asBitmap().load(imageDataBean.getVideo_pic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .transform(new GlideRoundTransformNew(context, ScreenUtil.dp2px(context, 5F)))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The cast below treats the image's layout params as
                                // RelativeLayout params. The null check skips resizing if the view
                                // has no params yet.
                                if (null != resource && viewHolder.bigImage.getLayoutParams() != null) {
                                    viewHolder.bigImage.setImageBitmap(resource);
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.bigImage.getLayoutParams();
                                    int width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 60F);
                                    // The height keeps the bitmap's aspect ratio at the fixed
                                    // width of screen width minus 60dp. For example, a 600x300
                                    // bitmap at width 900 gets height 300 * 900 / 600 = 450.
                                    int height = resource.getHeight() * width / resource.getWidth();
                                    params.width = width;
                                    params.height = height;
                                    viewHolder.bigImage.setLayoutParams(params);
                                }
                            }
                        });

                // In picture-only mode the picture itself is the tap target. It routes to the same
                // game-detail call as the video overlay.
                viewHolder.bigImage.setOnClickListener(v -> onVideoPicClick(imageDataBean, v));
            } else {
                viewHolder.videoContainer.setVisibility(View.GONE);
                viewHolder.bigImage.setVisibility(View.GONE);
                viewHolder.findView(R.id.rl_video).setVisibility(View.GONE);
            }

            viewHolder.gameRecyclerView.setLayoutManager(new LinearLayoutManager(context));

            // The nested list renders each ImageDataBean with MainGameNormalItemHolder and passes
            // the owning fragment under both fragment tags so those rows can reach it.
            BaseRecyclerAdapter gameAdapter = new BaseRecyclerAdapter.Builder()
                    .bind(MainHomePageDataVo.ImageDataBean.class, new MainGameNormalItemHolder(context))
                    .build()
                    .setTag(R.id.tag_fragment, fragment)
                    .setTag(R.id.tag_sub_fragment, fragment);
            viewHolder.gameRecyclerView.setAdapter(gameAdapter);


            gameAdapter.setDatas(dateBean.getData());
        } else {
            // With no data the video/picture area is hidden. The game list is emptied.
            viewHolder.findView(R.id.rl_video).setVisibility(View.GONE);
            viewHolder.openGameLayout.setVisibility(View.GONE);
            // Removing the adapter empties any game list left over from a previous bind of this
            // recycled row.
            viewHolder.gameRecyclerView.setAdapter(null);
        }

    }


    /**
     * Both media click handlers call goGameDetail only when a fragment is attached. Otherwise a
     * tap does nothing.
     */
    private void onVideoClick(MainHomePageDataVo.ImageDataBean itemData, View view) {
        if (fragment != null) {
            fragment.goGameDetail(itemData.getGameid(), itemData.getGame_type());
        }
    }

    private void onVideoPicClick(MainHomePageDataVo.ImageDataBean itemData, View view) {
        if (fragment != null) {
            fragment.goGameDetail(itemData.getGameid(), itemData.getGame_type());
        }
    }


    /**
     * Builds one nav cell: a 66x50dp icon stretched to fit, above a bold 12sp single-line title
     * cut with an ellipsis. Tapping the cell jumps with the item's page type and parameters.
     */
    private View createNavItem(MainHomePageDataVo.AdditoionalDataBean dataBean) {
        LinearLayout itemView = new LinearLayout(context);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemView.setOrientation(LinearLayout.VERTICAL);
        itemView.setGravity(Gravity.CENTER);

        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams imageViewLp = new LinearLayout.LayoutParams(ScreenUtil.dp2px(context, 66F), ScreenUtil.dp2px(context, 50F));
        imageViewLp.gravity = Gravity.CENTER;
        itemView.addView(imageView, imageViewLp);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideUtils.loadImage(context, dataBean.getIcon(), imageView);

        TextView titleView = new TextView(context);
        LinearLayout.LayoutParams titleViewLp = new LinearLayout.LayoutParams(ScreenUtil.dp2px(context, 66F), ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView.setGravity(Gravity.CENTER);
        titleViewLp.topMargin = ScreenUtil.dp2px(context, 5F);
        titleView.setText(dataBean.getTitle());
        titleView.setIncludeFontPadding(false);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(12);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        itemView.addView(titleView, titleViewLp);
        itemView.setOnClickListener(v -> onNavItemClick(dataBean, v));

        return itemView;
    }

    private void onNavItemClick(MainHomePageDataVo.AdditoionalDataBean dataBean, View view) {
        String page_type = dataBean.getPage_type();
        AppBaseJumpInfoBean.ParamBean param = dataBean.getParam();
        jump(page_type, param);
    }

    /**
     * The player is sized to a 16:9 box at screen width minus 60dp. For example, a width of 900
     * gives (int) (900 / 1.777…) = 506px high. Rounded 5dp corners come from the outline provider
     * together with setClipToOutline.
     */
    private View createVideoView(Context context, String videoPicUrl, String videoUrl) {
        int videoWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 60F);

        JzvdStdVolumeAfterFullscreen jzVideoPlayerStandard = new JzvdStdVolumeAfterFullscreen(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(videoWidth, (int) (videoWidth / (16F / 9F)));
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        jzVideoPlayerStandard.setLayoutParams(layoutParams);
        jzVideoPlayerStandard.setClipToOutline(true);
        jzVideoPlayerStandard.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenUtil.dp2px(context, 5F));
            }
        });

        // When the URL is empty, the player is returned with no thumbnail or source. bindGameList
        // only calls this with a non-empty URL.
        if (TextUtils.isEmpty(videoUrl)) {
            return jzVideoPlayerStandard;
        }
        Glide.with(context).asBitmap().load(videoPicUrl).placeholder(R.mipmap.img_placeholder_v_2).transform(new GlideRoundTransformNew(context, ScreenUtil.dp2px(context, 5F))).into(jzVideoPlayerStandard.thumbImageView);

        Logger.d("视频链接：" + videoUrl, new Object[0]);
        // The player is set up with the URL returned by the app's proxy instead of the raw video
        // URL. Both URLs are logged.
        String proxyUrl = App.getProxy(context).getProxyUrl(videoUrl);
        Logger.d("视频链接(proxyUrl)：" + proxyUrl, new Object[0]);
        // Selects the ExoPlayer-based media interface before setUp loads the source.
        Jzvd.setMediaInterface(new JZExoPlayer());
        jzVideoPlayerStandard.setUp(proxyUrl, "", 1);

        return jzVideoPlayerStandard;
    }

    /**
     * Converts dp to whole pixels with the system display metrics, truncating. For example, 6dp at
     * density 3 gives 18px.
     */
    protected int toPx(int dp) {
        float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
        return (int) margin;
    }

    /**
     * Pager adapter over a list of views built in advance. It adds and removes those views rather
     * than creating them.
     */
    private class DynamicPagerAdapter extends PagerAdapter {
        private List<View> pageViews;
        private Map<Integer, View> viewCache;

        /**
         * Set to 1 by notifyDataSetChanged so that getItemPosition reports every page as changed,
         * forcing the pager to re-instantiate them. instantiateItem resets it to 0.
         */
        private int dataChanged = 0;

        public DynamicPagerAdapter(List<View> pageViews) {
            this.pageViews = pageViews;
            viewCache = new HashMap<>();
        }

        @Override
        public int getItemPosition(Object object) {
            return dataChanged == 1 ? POSITION_NONE : POSITION_UNCHANGED;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // Removes the cache entry for the destroyed position, so the cache holds only attached
            // pages.
            viewCache.remove(position);
        }

        @Override
        public int getCount() {
            return null == pageViews ? 0 : pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            dataChanged = 0;
            View view = pageViews.get(position);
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
     * Dot indicator for the nav pager. Each item is a bare ImageView whose background is the
     * selected or normal dot.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {
        private int itemCount;
        private int selectedPosition = 0;
        private int dotSize = 6;

        private int dotMargin;

        private Drawable selectedDrawable;
        private Drawable normalDrawable;

        public IndicatorAdapter(int itemCount) {
            this.itemCount = itemCount;
            // A 4dp margin on every side of each dot, so neighbouring dots sit 8dp apart.
            dotMargin = toPx(4);

            if (null == selectedDrawable) {
                GradientDrawable selectedGradientDrawable = new GradientDrawable();
                selectedGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                selectedGradientDrawable.setColor(Color.parseColor("#1B9DFE"));
                // The selected dot is a rectangle whose corner radius is half its side. At 6dp
                // (18px at density 3) the radius is 9px, so it renders round like the oval normal
                // dot.
                selectedGradientDrawable.setSize(toPx(dotSize), toPx(dotSize));
                selectedGradientDrawable.setCornerRadius(toPx(dotSize) / 2);

                selectedDrawable = new LayerDrawable(new Drawable[]{selectedGradientDrawable});
            }
            if (null == normalDrawable) {
                GradientDrawable normalGradientDrawable = new GradientDrawable();
                normalGradientDrawable.setShape(GradientDrawable.OVAL);
                normalGradientDrawable.setColor(Color.parseColor("#232323"));
                normalGradientDrawable.setSize(toPx(dotSize), toPx(dotSize));
                normalGradientDrawable.setCornerRadius(toPx(dotSize) / 2);

                normalDrawable = new LayerDrawable(new Drawable[]{normalGradientDrawable});
            }
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(MenuInGameListHolder.this.context);
            RecyclerView.LayoutParams imageViewLp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageViewLp.setMargins(dotMargin, dotMargin, dotMargin, dotMargin);
            imageView.setLayoutParams(imageViewLp);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the dot
            // view.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(imageView) {
            };
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            // Compares against the stored selection. Callers must call notifyDataSetChanged after
            // setSelectedPosition for the change to show.
            imageView.setBackground(position == selectedPosition ? selectedDrawable : normalDrawable);
        }


        @Override
        public int getItemCount() {
            return itemCount;
        }
    }
}
