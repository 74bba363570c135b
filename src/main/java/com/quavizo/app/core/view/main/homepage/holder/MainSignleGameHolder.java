/*
 * Binds a home-page section built around one featured game. The first entry of the section's data
 * list supplies the title and picks the media area. It shows an embedded video player when both a
 * cover and a video URL exist, a rounded cover image sized to the bitmap's aspect ratio when only
 * a cover exists, and otherwise hides the media area. Under it, the whole data list, first entry
 * included, is shown as vertical game rows whose adapter carries the holder's fragment as tags.
 * The ViewHolder keeps the pending Glide cover target, so a recycled row can cancel its earlier
 * load before new data is bound.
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
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.quavizo.app.core.view.main.homepage.holderbean.MainSignleGameHolderBean;
import com.quavizo.app.glide.GlideRoundTransformNew;
import com.quavizo.app.newproject.R;
import com.quavizo.app.widget.video.CustomMediaPlayer.JZExoPlayer;
import com.quavizo.app.widget.video.JzvdStdVolumeAfterFullscreen;

/**
 * The holder pairs MainSignleGameHolderBean data with the inner ViewHolder, and the base class
 * uses getLayoutId to inflate each row.
 */
public class MainSignleGameHolder extends BaseItemHolder<MainSignleGameHolderBean, MainSignleGameHolder.ViewHolder> {

    public MainSignleGameHolder(Context context) {
        super(context);
    }

    public ViewHolder newHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_signle_game;
    }

    @Override
    protected void bindData(ViewHolder holder, MainSignleGameHolderBean bean) {
        MainHomePageDataVo.DateBean dateBean = bean.getDateBean();
        // Rows are recycled, so a cover load from an earlier bind may still be in flight; clearing
        // it stops an old bitmap from landing in bigImage after the row shows other data.
        if (holder.coverTarget != null) {
            Glide.with(context).clear(holder.coverTarget);
            holder.coverTarget = null;
        }
        // Only the first element drives the title and media area; with an empty list the media
        // area is hidden and neither the title nor the game list is rebound.
        if (dateBean.getData().size() > 0) {
            MainHomePageDataVo.ImageDataBean imageDataBean = dateBean.getData().get(0);
            if (imageDataBean != null) {

                holder.titleView.setText(imageDataBean.getTitle());

                // Video branch: it runs only when both the cover and the video URL are non-empty.
                if (!TextUtils.isEmpty(imageDataBean.getVideo_pic()) && !TextUtils.isEmpty(imageDataBean.getVideo_url())) {
                    holder.videoContainer.setVisibility(View.VISIBLE);
                    holder.bigImage.setVisibility(View.GONE);
                    holder.findView(R.id.rl_video).setVisibility(View.VISIBLE);
                    // The container is emptied first so that rebinding a recycled row does not
                    // stack a second player beside the old one.
                    holder.videoContainer.removeAllViews();

                    View videoView = createVideoView(context, imageDataBean.getVideo_pic(), imageDataBean.getVideo_url());

                    holder.videoContainer.addView(videoView);
                } else if (!TextUtils.isEmpty(imageDataBean.getVideo_pic()) && TextUtils.isEmpty(imageDataBean.getVideo_url())) {
                    holder.bigImage.setVisibility(View.VISIBLE);
                    holder.videoContainer.setVisibility(View.GONE);
                    holder.findView(R.id.rl_video).setVisibility(View.VISIBLE);
                    holder.coverTarget = Glide.with(context)
                            .asBitmap()
                            .load(imageDataBean.getVideo_pic())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .transform(new GlideRoundTransformNew(context, ScreenUtil.dp2px(context, 5f)))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    // The width is the screen minus 60dp, and the height keeps the
                                    // bitmap's ratio with integer truncation; for example, a
                                    // 1080px screen at density 3 gives 1080-180=900, and a 600x400
                                    // bitmap gives 900*400/600=600.
                                    if (bitmap != null && holder.bigImage.getLayoutParams() != null) {
                                        holder.bigImage.setImageBitmap(bitmap);
                                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bigImage.getLayoutParams();
                                        int screenWidth = ScreenUtil.getScreenWidth(context);
                                        int width = (screenWidth - ScreenUtil.dp2px(context, 60f));
                                        int height = (width * bitmap.getHeight()) / bitmap.getWidth();
                                        layoutParams.width = width;
                                        layoutParams.height = height;
                                        holder.bigImage.setLayoutParams(layoutParams);
                                    }
                                }

                                // When Glide clears this target, for example through the clear
                                // call at the top of bindData, the placeholder is put back so no
                                // recycled bitmap stays on screen.
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                    holder.bigImage.setImageDrawable(placeholder);
                                }
                            });
                    // The click listener is attached only in the cover-only branch; it opens game
                    // detail for the first entry.
                    holder.bigImage.setOnClickListener(view -> onItemClick(imageDataBean, view));

                } else {
                    // With neither a cover nor a video, the whole media block is hidden.
                    holder.videoContainer.setVisibility(View.GONE);
                    holder.bigImage.setVisibility(View.GONE);
                    holder.findView(R.id.rl_video).setVisibility(View.GONE);
                }



        /* 更新 主页游戏列表 */
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));

                // A new layout manager and adapter are created on every bind; the adapter maps
                // ImageDataBean items to MainGameNormalItemHolder rows, and both tag slots receive
                // the same fragment.
                BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder<>()
                        .bind(MainHomePageDataVo.ImageDataBean.class, new MainGameNormalItemHolder(context))
                        .build()
                        .setTag(R.id.tag_fragment, fragment)
                        .setTag(R.id.tag_sub_fragment, fragment)
                        ;

                holder.recyclerView.setAdapter(adapter);

                // The full list is passed, so the featured first entry also appears as a normal
                // row.
                adapter.setDatas(dateBean.getData());

            }
        } else {
            holder.findView(R.id.rl_video).setVisibility(View.GONE);
        }


    }

    /**
     * Navigation needs the fragment; when it is null the click does nothing.
     */
    private void onItemClick(MainHomePageDataVo.ImageDataBean bean, View v) {
        if (fragment != null) {
            fragment.goGameDetail(bean.getGameid(), bean.getGame_type());
        }
    }

    /**
     * Builds a player sized to the screen width minus 60dp with a 16:9 height; for example, a
     * width of 900 gives (int)(900/1.77777778)=506.
     */
    private View createVideoView(Context context, String imageUrl, String videoUrl) {

        int screenWidth = ScreenUtil.getScreenWidth(context);//获取屏幕宽度
        int width = (screenWidth - ScreenUtil.dp2px(context, 60f));

        JzvdStdVolumeAfterFullscreen jzvdStdVolumeAfterFullscreen = new JzvdStdVolumeAfterFullscreen(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, (int) (width / 1.77777778f));
        params.setMargins(0, 0, 0, 0);
        params.gravity = Gravity.CENTER_VERTICAL;
        jzvdStdVolumeAfterFullscreen.setLayoutParams(params);
        jzvdStdVolumeAfterFullscreen.setClipToOutline(true);
        // Together with setClipToOutline, this outline clips the player and its children to a
        // rectangle with 5dp rounded corners.
        jzvdStdVolumeAfterFullscreen.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenUtil.dp2px(context, 5f));
            }
        });

        // Without a video URL the player is returned bare, with no thumbnail and no source;
        // bindData only calls this with a non-empty URL.
        if (TextUtils.isEmpty(videoUrl)) {
            return jzvdStdVolumeAfterFullscreen;
        }

        // The cover goes into the player's own thumbnail view, so it shows until playback starts.
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .placeholder(R.mipmap.img_placeholder_v_2)
                .transform(new GlideRoundTransformNew(context, ScreenUtil.dp2px(context, 5f)))
                .into(jzvdStdVolumeAfterFullscreen.thumbImageView);

        Logger.d("视频链接：" + videoUrl, new Object[0]);


        // Playback uses the URL returned by the App-level proxy rather than the raw video URL;
        // both are logged.
        String proxyUrl = App.getProxy(context).getProxyUrl(videoUrl);

        Logger.d("视频链接(proxyUrl)：" + proxyUrl, new Object[0]);


        // setMediaInterface is called on the Jzvd class, so the ExoPlayer-backed engine is set for
        // players globally, and it is set here before setUp on this player.
        Jzvd.setMediaInterface(new JZExoPlayer());
        jzvdStdVolumeAfterFullscreen.setUp(proxyUrl, "", 1);

        return jzvdStdVolumeAfterFullscreen;
    }


    /**
     * Indicator strip: it has count items, the selected one drawn as a 22x6dp blue pill and the
     * others as 6dp grey circles; it relies on the outer class's context and dpToPx.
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

            // The drawable fields are always null at this point, so both drawables are built on
            // every construction.
            if (selectedDrawable == null) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setColor(Color.parseColor("#0052FE"));
                gradientDrawable.setSize(dpToPx(22), dpToPx(indicatorSize));
                // A corner radius of half the 6dp height gives the rectangle fully rounded ends.
                gradientDrawable.setCornerRadius(dpToPx(indicatorSize) / 2);
                selectedDrawable = new LayerDrawable(new Drawable[]{gradientDrawable});
            }

            if (normalDrawable == null) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.OVAL);
                gradientDrawable.setColor(Color.parseColor("#ECECEC"));
                gradientDrawable.setSize(dpToPx(indicatorSize), dpToPx(indicatorSize));
                gradientDrawable.setCornerRadius(dpToPx(indicatorSize) / 2);
                normalDrawable = new LayerDrawable(new Drawable[]{gradientDrawable});
            }

        }

        /**
         * This does not notify the adapter; a caller must call notifyDataSetChanged for the dots
         * to redraw.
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
            // Each indicator is a bare ImageView that shows its drawable as a background and has a
            // 4dp margin on every side.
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
            // All unselected positions share the single normalDrawable instance.
            imageView.setBackground(selectedIndex == position ? selectedDrawable : normalDrawable);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    /**
     * Converts using the system display metrics and truncates; for example, 4dp at density 2.75
     * gives (int)11.0=11.
     */
    protected int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Holds the row's views and the cover target of the current bind; the title id comes from the
     * core module's R class, the rest from the app's R.
     */
    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private RecyclerView recyclerView;
        private FrameLayout videoContainer;
        private ImageView bigImage;
        private SimpleTarget<Bitmap> coverTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = findView(com.quavizo.app.core.R.id.tv_title);
            recyclerView = findView(R.id.recycler_view);
            videoContainer = findView(R.id.fl_game_video);
            bigImage = findView(R.id.big_image);
        }

    }
}
