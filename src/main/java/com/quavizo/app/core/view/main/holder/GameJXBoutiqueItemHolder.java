/*
 * Binds one featured-games section in a recycler list from a MainBTPageGameVo, which supplies a
 * title, a list of GameInfoVo and, through its first game, an optional video or cover image.
 * bindGameItem splits the games into pages of four. It builds each page as a row of icon views
 * through ViewHolder.createRow and createGameItemView, and hands those views to
 * DynamicPagerAdapter for a ViewPager. The pager's page-selected callback moves the
 * IndicatorAdapter dot strip and stores the page in item.pageIndex. The same game list also fills
 * a vertical list of GameNormalItemHolder rows. bindData forwards each bind to bindGameItem.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.orhanobut.logger.Logger;
import com.quavizo.app.App;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.bt.MainBTPageGameVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.glide.GlideRoundTransformNew;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;
import com.quavizo.app.widget.video.CustomMediaPlayer.JZExoPlayer;
import com.quavizo.app.widget.video.JzvdStdVolumeAfterFullscreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameJXBoutiqueItemHolder extends BaseItemHolder {

    public GameJXBoutiqueItemHolder(Context context) {
        super(context);
    }

    /**
     * Builds this class's own holder type; newHolder delegates here, so every holder passed to
     * bindData is created by this method.
     */
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }


    /**
     * Rebuilds every child view and adapter on each call, because a recycled ViewHolder may still
     * carry pages, listeners and media from the item it showed before.
     */
    protected void bindGameItem(ViewHolder holder, MainBTPageGameVo item) {
        // A null or empty title hides the title view entirely instead of leaving an empty row.
        if (TextUtils.isEmpty(item.getMainTitle())) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(item.getMainTitle());
        }

        int totalItems = item.getGameInfoVoList().size();
        // Ceiling division by four. For example, 10 games give 10 % 4 = 2, so 10 / 4 + 1 = 3
        // pages; 8 games give exactly 2; an empty list gives 0 pages.
        holder.pageCount = totalItems % 4 == 0 ? totalItems / 4 : (totalItems / 4 + 1);
        // The holder is reused, so pages from a previous bind must be dropped before new ones are
        // appended.
        holder.pageViews.clear();

        int index = 0;
        for (int i = 0; i < holder.pageCount; i++) {
            List<GameInfoVo> rowData = new ArrayList<>();
            // index runs across all pages, so only the last page can be short: 10 games give pages
            // of 4, 4 and 2 items.
            for (int j = 0; j < 4 && index < totalItems; j++, index++) {
                rowData.add(item.getGameInfoVoList().get(index));
            }
            View rowView = holder.createRow(rowData);
            holder.pageViews.add(rowView);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
        holder.indicatorRecyclerView.setLayoutManager(layoutManager);

        // The indicator gets one dot per page and starts with dot 0 selected.
        IndicatorAdapter indicatorAdapter = new IndicatorAdapter(holder.pageCount);
        holder.indicatorRecyclerView.setAdapter(indicatorAdapter);

        // 设置ViewPager适配器
        DynamicPagerAdapter adapter = new DynamicPagerAdapter(holder.pageViews);
        holder.viewPager.setAdapter(adapter);

        // setOnPageChangeListener replaces any listener set by an earlier bind, so only the
        // current item's indicator and model receive page changes.
        holder.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The indicator index is kept within 0..pageCount-1. setSelectedIndex does not
                // refresh the dots by itself, which is why notifyDataSetChanged follows.
                indicatorAdapter.setSelectedIndex(position % holder.pageCount);
                indicatorAdapter.notifyDataSetChanged();
                item.pageIndex = position;
            }
        });


        // Keeps every prebuilt page attached to the pager, so swiping never destroys and re-adds
        // page views. With zero pages, ViewPager raises any limit below 1 to its default.
        holder.viewPager.setOffscreenPageLimit(holder.pageViews.size());

        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The same list also feeds a vertical list of GameNormalItemHolder rows. The fragment is
        // passed under both tag keys so those rows can reach it.
        BaseRecyclerAdapter adapter1 = new BaseRecyclerAdapter.Builder<>()
                .bind(GameInfoVo.class, new GameNormalItemHolder(context))
                .build()
                .setTag(R.id.tag_fragment, fragment)
                .setTag(R.id.tag_sub_fragment, fragment);
        holder.recyclerView.setAdapter(adapter1);
        adapter1.setDatas(item.getGameInfoVoList());

        // Only the first game is checked for media; the other games never affect the video area.
        if (item.getGameInfoVoList().size() > 0) {
            GameInfoVo videoGame = item.getGameInfoVoList().get(0);
            // A cover plus a video URL selects the player. The container is emptied first so a
            // rebind does not stack a second player next to the old one.
            if (!TextUtils.isEmpty(videoGame.getVideo_pic()) && !TextUtils.isEmpty(videoGame.getVideo_url())) {
                holder.videoContainer.setVisibility(View.VISIBLE);
                holder.bigImageView.setVisibility(View.GONE);
                holder.findView(R.id.rl_video).setVisibility(View.VISIBLE);
                holder.videoContainer.removeAllViews();
                View videoView = createVideoView(this.context, videoGame.getVideo_pic(), videoGame.getVideo_url());
                holder.videoContainer.addView(videoView);
            } else if (!TextUtils.isEmpty(videoGame.getVideo_pic()) && TextUtils.isEmpty(videoGame.getVideo_url())) {
                holder.bigImageView.setVisibility(View.VISIBLE);
                holder.videoContainer.setVisibility(View.GONE);
                holder.findView(R.id.rl_video).setVisibility(View.VISIBLE);

                ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                        .asBitmap()
                        .load(videoGame.getVideo_pic())
                        .override(Target.SIZE_ORIGINAL)
                        .placeholder(R.mipmap.img_placeholder_v_2))
                        .transform(new GlideRoundTransformNew(context, ScreenUtil.dp2px(context, 5.0F))))
                        .into(new BitmapImageViewTarget(holder.bigImageView) {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // If the bitmap is missing or the view has no layout params yet,
                                // the image is left unchanged rather than risking a null cast.
                                if (resource == null || holder.bigImageView.getLayoutParams() == null) {
                                    return;
                                }

                                holder.bigImageView.setImageBitmap(resource);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bigImageView.getLayoutParams();
                                // The width is the screen width minus 60dp, and the height keeps
                                // the bitmap's aspect. For example, a 1080px screen at density 3
                                // gives w = 1080 - 180 = 900; a 600x300 bitmap then gives h = 900
                                // * 300 / 600 = 450. Multiplying before dividing keeps integer
                                // precision.
                                int w = ScreenUtil.getScreenWidth((Context) context) - ScreenUtil.dp2px(context, 60.0F);
                                int h = w * resource.getHeight() / resource.getWidth();
                                layoutParams.width = w;
                                layoutParams.height = h;
                                holder.bigImageView.setLayoutParams(layoutParams);
                            }
                        });
                holder.bigImageView.setOnClickListener(v -> {
                    onGameClick(videoGame, v);
                });
            } else {
                // Without a cover image the whole video block is hidden, even when a video URL
                // exists.
                holder.videoContainer.setVisibility(View.GONE);
                holder.bigImageView.setVisibility(View.GONE);
                holder.findView(R.id.rl_video).setVisibility(View.GONE);
            }
        } else {
            // An empty game list has no first game, so the media block is hidden.
            holder.findView(R.id.rl_video).setVisibility(View.GONE);
        }

        // Marks the model as bound once all views above have been set up.
        item.setLoad(true);
    }

    /**
     * Opens the detail page for the game's id and type; does nothing while no fragment is
     * attached.
     */
    private void onGameClick(GameInfoVo gameVo, View view) {
        if (fragment != null) {
            fragment.goGameDetail(gameVo.getGameid(), gameVo.getGame_type());
        }
    }


    /**
     * Builds one grid cell: a 66x50dp icon centered above the game name. The name is a 66dp-wide,
     * single-line, 12sp bold label ending in an ellipsis when too long.
     */
    private View createGameItemView(GameInfoVo gameInfoVo) {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        ImageView iconImageView = new ImageView(context);
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(ScreenUtil.dp2px(context, 66.0F), ScreenUtil.dp2px(context, 50.0F));
        iconLayoutParams.gravity = Gravity.CENTER;
        layout.addView(iconImageView, iconLayoutParams);
        GlideUtils.loadImage(context, gameInfoVo.getGameicon(), iconImageView);

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ScreenUtil.dp2px(context, 66.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;
        textParams.topMargin = ScreenUtil.dp2px(context, 3.0F);
        textView.setText(gameInfoVo.getGamename());
        textView.setIncludeFontPadding(false);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(12);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        layout.addView(textView, textParams);
        return layout;
    }


    /**
     * Creates a player sized to the same width as the cover image, screen width minus 60dp, with a
     * 16:9 height. For example, w = 900 gives 900 / (16/9) = 506.25, cut to 506px.
     */
    private View createVideoView(Context context, String coverUrl, String videoUrl) {
        int w = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 60.0F);
        JzvdStdVolumeAfterFullscreen stdVolumeAfterFullscreen = new JzvdStdVolumeAfterFullscreen(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, (int) (w / (16f / 9)));
        layoutParams.setMargins(ScreenUtil.dp2px(context, 10.0F), 0, 0, 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        stdVolumeAfterFullscreen.setLayoutParams(layoutParams);
        stdVolumeAfterFullscreen.setClipToOutline(true); // 设置为true以裁剪到轮廓
        // Rounds the player's clip outline by 5dp to match the Glide-rounded covers; the clip only
        // applies because clipToOutline was enabled.
        stdVolumeAfterFullscreen.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // 构建圆角矩形路径
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenUtil.dp2px(context, 5.0F)); // 5是圆角半径
            }
        });
        // An empty URL returns a player with no cover or source. bindGameItem only calls this
        // method with a non-empty URL.
        if (TextUtils.isEmpty(videoUrl)) {
            return stdVolumeAfterFullscreen;
        }
        ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .asBitmap()
                .load(coverUrl)
                .placeholder(R.mipmap.img_placeholder_v_2))
                .transform(new GlideRoundTransformNew(context, ScreenUtil.dp2px(context, 5.0F))))
                .into(stdVolumeAfterFullscreen.thumbImageView);
        Logger.d("视频链接：" + videoUrl, new Object[0]);
        // The player is given the URL returned by App.getProxy for this video, not videoUrl
        // itself.
        String proxyUrl = App.getProxy(context).getProxyUrl(videoUrl);
        Logger.d("视频链接(proxyUrl)：" + proxyUrl, new Object[0]);
        // The media backend is set through a static call, so it applies beyond this one player,
        // and it is set before setUp.
        Jzvd.setMediaInterface(new JZExoPlayer());
        stdVolumeAfterFullscreen.setUp(proxyUrl, "", 1);
        return stdVolumeAfterFullscreen;
    }


    /**
     * Renders one dot per page. The selected page gets a 22x6dp blue pill and the others get 6dp
     * grey circles. All dots share these two drawable instances.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {
        private int selectedIndex = 0;
        private int count;
        private int dotMargin;
        private int dotSize = 6;

        private Drawable selectedDrawable;
        private Drawable normalDrawable;

        public IndicatorAdapter(int count) {
            this.count = count;
            this.dotMargin = dpToPx(4);
            if (selectedDrawable == null) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                // 设置背景色
                drawable.setColor(Color.parseColor("#0052FE"));
                // 设置尺寸
                drawable.setSize(dpToPx(22), dpToPx(dotSize));
                // 设置圆角
                drawable.setCornerRadius(dpToPx(dotSize) / 2);
                selectedDrawable = new LayerDrawable(new Drawable[]{drawable});
            }

            if (normalDrawable == null) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                // 设置背景色
                drawable.setColor(Color.parseColor("#ECECEC"));
                // 设置尺寸
                drawable.setSize(dpToPx(dotSize), dpToPx(dotSize));
                // 设置圆角
                drawable.setCornerRadius(dpToPx(dotSize) / 2);
                normalDrawable = new LayerDrawable(new Drawable[]{drawable});
            }

        }

        /**
         * Only stores the index; callers must call notifyDataSetChanged to redraw, as
         * onPageSelected does.
         */
        public void setSelectedIndex(int index) {
            this.selectedIndex = index;
        }

        /**
         * Unlike setSelectedIndex, this refreshes the dots itself.
         */
        public void setCount(int count) {
            this.count = count;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The ImageView wraps its content, so each dot's size comes from the background
            // drawable's size set in the constructor, plus 4dp margins on every side.
            ImageView imageView = new ImageView(context);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(dotMargin, dotMargin, dotMargin, dotMargin);
            imageView.setLayoutParams(params);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            // Exactly one position, the one equal to selectedIndex, gets the pill; any index
            // outside 0..count-1 leaves every dot grey.
            if (selectedIndex == position) {
                imageView.setBackground(selectedDrawable);
            } else {
                imageView.setBackground(normalDrawable);
            }
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    /**
     * Caches the card's views. pageCount and pageViews are written by bindGameItem and read later
     * by the pager listener and DynamicPagerAdapter.
     */
    public class ViewHolder extends AbsHolder {
        private int pageCount;
        private List<View> pageViews = new ArrayList<>();
        private RecyclerView indicatorRecyclerView;
        private ViewPager viewPager;
        private TextView titleView;
        private RecyclerView recyclerView;
        private FrameLayout videoContainer;
        private ImageView bigImageView;


        public ViewHolder(View itemView) {
            super(itemView);
            indicatorRecyclerView = (RecyclerView) findView(R.id.indicator_recycler_view);
            viewPager = (ViewPager) findView(R.id.view_pager);
            titleView = (TextView) findView(com.quavizo.app.core.R.id.tv_title);
            recyclerView = (RecyclerView) findView(R.id.recycler_view);
            videoContainer = (FrameLayout) findView(R.id.fl_game_video);
            bigImageView = (ImageView) findView(R.id.big_image);
        }

        // 创建一个显示多个图标的视图
        protected View createRow(List<GameInfoVo> rowData) {
            // Each cell gets a quarter of (screen width minus 60dp). For example, 900px gives
            // 225px per cell, so a short last page leaves empty space on its right.
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            rowLayout.removeAllViews();
            for (int i = 0; i < rowData.size(); i++) {
                View imageView = createGameItemView(rowData.get(i));
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                        (ScreenUtil.getScreenWidth((Context) context) - ScreenUtil.dp2px(context, 60.0F)) / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageParams.gravity = Gravity.CENTER;
                rowLayout.addView(imageView, imageParams);
            }
            return rowLayout;
        }

    }

    /**
     * Uses the system display metrics rather than the context's, and the int cast rounds down. For
     * example, 6dp at density 2.75 gives 16.5, stored as 16px.
     */
    protected int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }


    /**
     * Serves the prebuilt page views as they are. After notifyDataSetChanged, getItemPosition
     * reports POSITION_NONE, making the pager drop and re-add its pages. The flag is reset by the
     * next instantiateItem.
     */
    private class DynamicPagerAdapter extends PagerAdapter {
        private List<View> pages;
        private int dataChanged = 0;
        private Map<Integer, View> viewsByPosition;

        public DynamicPagerAdapter(List<View> pages) {
            this.pages = pages;
            this.viewsByPosition = new HashMap<>();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return dataChanged == 0 ? POSITION_UNCHANGED : POSITION_NONE;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; pages still holds it, so instantiateItem can add the same
            // view again later.
            container.removeView((View) object);
            viewsByPosition.remove(position);
        }

        @Override
        public int getCount() {
            return pages == null ? 0 : pages.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            dataChanged = 0;
            // The page view must have no parent here, or addView throws. destroyItem removing it
            // from the container is what keeps this true.
            View page = pages.get(position);
            container.addView(page);
            viewsByPosition.put(position, page);
            return page;
        }

        @Override
        public void notifyDataSetChanged() {
            dataChanged = 1;
            super.notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page is identified by its view object itself, since instantiateItem returns the
            // view.
            return view == object;
        }
    }

    /**
     * This layout must contain every id that ViewHolder looks up, or those fields stay null and
     * bindGameItem fails.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_main_jx_boutique;
    }


    @Override
    public AbsHolder newHolder(View itemView) {
        return createViewHolder(itemView);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object extraData) {
        // The holder must come from newHolder and extraData must be a MainBTPageGameVo; otherwise
        // these casts throw ClassCastException.
        bindGameItem((GameJXBoutiqueItemHolder.ViewHolder) holder, (MainBTPageGameVo) extraData);
    }

}
