/*
 * Binds a home-page section made of a colored two-part title, an optional media area and a
 * vertical list of game rows. bindItem reads the section's DateBean and builds the title spans. It
 * then uses the first data entry to choose between an embedded video player from createVideoView,
 * a resized cover image, or no media at all. Finally it puts every entry, the first one included,
 * into a new list adapter. Clicks on the image go through the holder's fragment to open a game's
 * detail page, and IndicatorAdapter with dpToPx draws a row of dots from a count and a selected
 * index.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.orhanobut.logger.Logger;
import com.quavizo.app.App;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.main.homepage.holderbean.CommonListWithMediaHolderBean;
import com.quavizo.app.glide.GlideRoundTransformNew;
import com.quavizo.app.newproject.R;
import com.quavizo.app.widget.video.CustomMediaPlayer.JZExoPlayer;
import com.quavizo.app.widget.video.JzvdStdVolumeAfterFullscreen;

public class CommonListWithMediaItemHolder extends BaseItemHolder {
    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
        bindItem((ViewHolder) holder, (CommonListWithMediaHolderBean) item);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return createViewHolder(itemView);
    }

    public CommonListWithMediaItemHolder(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(View itemView) {
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_slide_with_media_layout;
    }

    /**
     * Each call rebuilds the row, because the holder may be recycled from another section:
     * visibilities, the video container's children, the pending image load and the list adapter
     * are all reset here.
     */
    protected void bindItem(ViewHolder holder, CommonListWithMediaHolderBean bean) {


        MainHomePageDataVo.DateBean itemDataBean = bean.getDateBean();
        //设置标题
        if (TextUtils.isEmpty(itemDataBean.getTitle()) && TextUtils.isEmpty(itemDataBean.getSub_title())) {
            holder.titleView.setVisibility(View.INVISIBLE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            String title = "";
            if (!TextUtils.isEmpty(itemDataBean.getTitle())) {
                title += itemDataBean.getTitle();
            }
            if (!TextUtils.isEmpty(itemDataBean.getSub_title())) {
                title += itemDataBean.getSub_title();
            }
            SpannableString titleStringSpan = new SpannableString(title);
            //设置标题颜色
            if (!TextUtils.isEmpty(itemDataBean.getTitle())) {
                try {
                    // The color is parsed without an emptiness check. A null or malformed color
                    // makes parseColor throw, the exception is swallowed, and that part keeps the
                    // view's default color.
                    titleStringSpan.setSpan(new ForegroundColorSpan(Color.parseColor(itemDataBean.getTitle_color())), 0, itemDataBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            // The subtitle always sits at the end of the joined string, so its span runs from
            // total length minus subtitle length to the end. For title "Hot" and subtitle "Picks",
            // the string is "HotPicks" (8) and the span covers 3 to 8; with no title it covers the
            // whole string.
            int subTitleStartPosition = title.length();
            if (!TextUtils.isEmpty(itemDataBean.getSub_title())) {
                try {
                    titleStringSpan.setSpan(new ForegroundColorSpan(Color.parseColor(itemDataBean.getSub_title_color())), subTitleStartPosition - itemDataBean.getSub_title().length(), subTitleStartPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            holder.titleView.setText(titleStringSpan);
        }

        if (itemDataBean.getData().size() > 0) {
            // Only the first entry decides the media area, and it is cast to ImageDataBean, so an
            // entry of another type would throw ClassCastException here.
            MainHomePageDataVo.ImageDataBean videoDataBean = (MainHomePageDataVo.ImageDataBean) itemDataBean.getData().get(0);
            // Video needs both a cover and a URL, and a cover alone gives a static image. A URL
            // without a cover falls through to the last branch, which hides the media area.
            if (!TextUtils.isEmpty(videoDataBean.getVideo_pic()) && !TextUtils.isEmpty(videoDataBean.getVideo_url())) {
                holder.videoContainer.setVisibility(View.VISIBLE);
                holder.bigImage.setVisibility(View.GONE);
                holder.findView(R.id.rl_video).setVisibility(View.VISIBLE);

                // Removes the player left from an earlier bind, so a recycled holder never stacks
                // two players.
                holder.videoContainer.removeAllViews();

                View videoView = createVideoView(context, videoDataBean.getVideo_pic(), videoDataBean.getVideo_url());

                holder.videoContainer.addView(videoView);
            } else if (!TextUtils.isEmpty(videoDataBean.getVideo_pic()) &&
                    TextUtils.isEmpty(videoDataBean.getVideo_url())) {
                holder.bigImage.setVisibility(View.VISIBLE);
                holder.videoContainer.setVisibility(View.GONE);
                holder.findView(R.id.rl_video).setVisibility(View.VISIBLE);

                // Cancels the load started for whatever this holder showed before, so a late
                // bitmap from that item can't land in this row. The placeholder is then set by
                // hand so the old picture isn't shown while the new one loads.
                Glide.with(context).clear(holder.bigImageTarget);
                holder.bigImage.setImageResource(R.mipmap.img_placeholder_v_2);
                holder.bigImageTarget = Glide.with(context)
                        .asBitmap()
                        .load(videoDataBean.getVideo_pic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .transform(new GlideRoundTransformNew(context, ScreenUtil.dp2px(context, 5f)))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (resource != null) {
                                    // The cast below assumes the image sits in a RelativeLayout.
                                    // If the layout params are null, the bitmap is not applied
                                    // either.
                                    if (holder.bigImage.getLayoutParams() != null) {
                                        holder.bigImage.setImageBitmap(resource);
                                        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) holder.bigImage.getLayoutParams());

                                        // Width is the screen width minus 60dp, the same width
                                        // createVideoView uses, and the height keeps the bitmap's
                                        // aspect ratio with int math: a 900px width and a 600x400
                                        // bitmap give 900*400/600 = 600px.
                                        int displayWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 60f);

                                        int imageHeight = (int) (displayWidth * resource.getHeight() / resource.getWidth());
                                        layoutParams.width = displayWidth;
                                        layoutParams.height = imageHeight;


                                        holder.bigImage.setLayoutParams(layoutParams);
                                    }
                                }
                            }
                        });

                // The click captures this bind's first entry, so a rebound holder gets a listener
                // for its new entry.
                holder.bigImage.setOnClickListener(v -> onGameClick(videoDataBean, v));
            } else {
                holder.videoContainer.setVisibility(View.GONE);
                holder.bigImage.setVisibility(View.GONE);
                holder.findView(R.id.rl_video).setVisibility(View.GONE);
            }


            // A fresh layout manager and adapter are created on every bind rather than reused, and
            // both tag keys are given the same fragment.
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));

            BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder<>()
                    .bind(MainHomePageDataVo.ImageDataBean.class, new MainGameNormalItemHolder(context))
                    .build()
                    .setTag(R.id.tag_fragment, fragment)
                    .setTag(R.id.tag_sub_fragment, fragment);
            holder.recyclerView.setAdapter(adapter);
            adapter.setDatas(itemDataBean.getData());


        } else {
            // With no entries the media area is hidden and the list is emptied.
            holder.findView(R.id.rl_video).setVisibility(View.GONE);
            holder.recyclerView.setAdapter(null);
        }

    }

    /**
     * Does nothing when no fragment is attached to the holder; otherwise it opens the detail page
     * with the entry's game id and type.
     */
    private void onGameClick(MainHomePageDataVo.ImageDataBean imageDataBean, View v) {
        if (fragment != null) {
            fragment.goGameDetail(imageDataBean.getGameid(), imageDataBean.getGame_type());
        }
    }

    /**
     * Builds a player as wide as the static image with a 16:9 height, for example 900px wide gives
     * (int)(900/1.777...) = 506px, and rounds its corners by 5dp through an outline clip.
     */
    private View createVideoView(Context context, String img, String url) {


        int displayWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 60f);

        //创建布局对象
        JzvdStdVolumeAfterFullscreen jzvdStdVolumeAfterFullscreen = new JzvdStdVolumeAfterFullscreen(context);

        FrameLayout.LayoutParams paramsVideoView = new FrameLayout.LayoutParams(
                displayWidth, (int) (displayWidth / (16f / 9f)));
        paramsVideoView.setMargins(0, 0, 0, 0);
        paramsVideoView.gravity = Gravity.CENTER_VERTICAL;
        jzvdStdVolumeAfterFullscreen.setLayoutParams(paramsVideoView);

        // setClipToOutline makes the rounded outline below clip the player's drawing, not only
        // shape its shadow.
        jzvdStdVolumeAfterFullscreen.setClipToOutline(true);
        jzvdStdVolumeAfterFullscreen.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline reads the view's size each time it is computed, so it follows the
                // player's laid-out size rather than the size requested above.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenUtil.dp2px(context, 5f));
            }
        });

        // Without a URL the player is returned bare, with no cover and no source.
        if (TextUtils.isEmpty(url)) {
            return jzvdStdVolumeAfterFullscreen;
        }

        //加载封面图
        Glide.with(context)
                .asBitmap()
                .load(img)
                .placeholder(R.mipmap.img_placeholder_v_2)
                .transform(new GlideRoundTransformNew(context, ScreenUtil.dp2px(context, 5f)))
                .into(jzvdStdVolumeAfterFullscreen.thumbImageView);

        Logger.d("视频链接：" + url);
        // Playback uses the URL returned by the app's proxy, not the raw one; both are logged.
        String proxyUrl = App.getProxy(context).getProxyUrl(url);
        Logger.d("视频链接(proxyUrl)：" + proxyUrl);

        // setMediaInterface is static in Jzvd, so this sets the player engine for every Jzvd
        // player, and it is done before setUp.
        Jzvd.setMediaInterface(new JZExoPlayer());
        //设置播放地址
        jzvdStdVolumeAfterFullscreen.setUp(proxyUrl, "", 1);

        return jzvdStdVolumeAfterFullscreen;
    }

    /**
     * Finds its views once at creation. bigImageTarget holds the last cover-image load so that the
     * next bind can cancel it.
     */
    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private RecyclerView recyclerView;

        private FrameLayout videoContainer;
        private ImageView bigImage;
        private SimpleTarget<Bitmap> bigImageTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) findView(com.quavizo.app.core.R.id.tv_title);
            recyclerView = (RecyclerView) findView(R.id.recycler_view);
            videoContainer = (FrameLayout) findView(R.id.fl_game_video);
            bigImage = (ImageView) findView(R.id.big_image);
        }
    }

    /**
     * Draws one ImageView per dot. The dot at selectedIndex gets a 22dp-wide pill and the others
     * get a plain circle, both dotSize (6dp) high.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {
        private int count;
        private Drawable selectedDrawable; // 选中对应的 drawable
        private Drawable normalDrawable; // 正常对应的 drawable
        private int selectedIndex = 0; // 选中的哪一个
        private int margin; // 每个圆点之间的 margin
        private int dotSize = 6; // 圆点大小


        public IndicatorAdapter(int count) {
            this.count = count;
            margin = dpToPx(4);

            if (selectedDrawable == null) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setColor(Color.parseColor("#0052FE"));

                drawable.setSize(dpToPx(22), dpToPx(dotSize));
                // The corner radius is half the height, so the pill's ends are round. dpToPx(6)/2
                // is integer division, for example 18/2 = 9 at density 3.
                drawable.setCornerRadius(dpToPx(dotSize) / 2);
                selectedDrawable = new LayerDrawable(new Drawable[]{drawable});
            }

            if (normalDrawable == null) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setColor(Color.parseColor("#ECECEC"));

                drawable.setSize(dpToPx(dotSize), dpToPx(dotSize));
                drawable.setCornerRadius(dpToPx(dotSize) / 2);
                normalDrawable = new LayerDrawable(new Drawable[]{drawable});
            }
        }

        /**
         * Only stores the index; the change appears when dots are next bound, for example after
         * setCount.
         */
        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        /**
         * Changing the count rebinds every dot, which also picks up any stored selectedIndex.
         */
        public void setCount(int count) {
            this.count = count;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(context);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins of 4dp on each side give 8dp between neighbouring dots.
            layoutParams.setMargins(margin, margin, margin, margin);
            imageView.setLayoutParams(layoutParams);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            // The same two Drawable instances are set as the background of every dot.
            imageView.setBackground(selectedIndex == position ? selectedDrawable : normalDrawable);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    /**
     * Converts using the system display metrics, not the context's, and truncates toward zero: 4dp
     * at density 2.75 gives 11px.
     */
    protected int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().getDisplayMetrics());
    }
}
