/*
 * Builds a paged carousel of games for one home-page section. bindData splits the model's game
 * list into pages of rowSize games. For each page, createRowView stacks a 16:9 top media view (a
 * video player or a picture) for the page's first game above one normal game item per game. The
 * finished page views go to DynamicPagerAdapter, which only attaches and detaches them, while
 * IndicatorAdapter draws one dot per page in a horizontal RecyclerView. A page-change listener
 * keeps the selected dot in step with the ViewPager and writes the current page back into the
 * model.
 */
package com.quavizo.app.core.view.main.holder;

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
import android.view.LayoutInflater;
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
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.bt.MainBTPageGameVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.utilcode.SizeUtils;
import com.quavizo.app.glide.GlideRoundTransformNew;
import com.quavizo.app.newproject.R;
import com.quavizo.app.widget.video.CustomMediaPlayer.JZExoPlayer;
import com.quavizo.app.widget.video.JzvdStdVolumeAfterFullscreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The inherited context and fragment fields are used throughout to inflate views, size them and
 * route clicks to game details.
 */
public class GameJXPopularityItemHolder extends BaseItemHolder<MainBTPageGameVo, GameJXPopularityItemHolder.ViewHolder> {
    /**
     * Untyped entry point; it casts to this class's ViewHolder, so it only accepts holders made by
     * createViewHolder.
     */
    protected void bindData(RecyclerView.ViewHolder holder, MainBTPageGameVo data) {
        bindData((GameJXPopularityItemHolder.ViewHolder) holder, data);
    }

    @Override
    public AbsHolder newHolder(View contentView) {
        return createViewHolder(contentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_jx_popularity_layout;
    }

    public GameJXPopularityItemHolder(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(View contentView) {
        return new ViewHolder(contentView);
    }


    /**
     * Rebuilds every page view from scratch on each bind and installs new pager and indicator
     * adapters, then marks the model as loaded.
     */
    protected void bindData(ViewHolder holder, MainBTPageGameVo data) {

        // A null or empty title hides the title view instead of showing blank space.
        if (TextUtils.isEmpty(data.getMainTitle())) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(data.getMainTitle());
        }

        int totalGames = data.getGameInfoVoList().size();
        // rowSize is used as a divisor and as the page length below, so it must be positive.
        int rowSize = data.getRowSize(); // 每页的游戏数量

        // 更新ViewPager的高度，根据每页的行数来调整
        ViewGroup.LayoutParams layoutParams = holder.viewPager.getLayoutParams();
        if (layoutParams != null) {
            // h is the height of a 16:9 media view that is the screen width minus 60dp wide; for
            // example, 1080 px at density 3 gives (1080 - 180) / 1.7777778 = 506 px.
            int h = (int) ((ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 60f)) / 1.7777778f);
            // The pager is 110dp per game plus the media height in dp, converted back to px; with
            // rowSize 3 and the 506 px example, that is about 330 + 169 = 499dp.
            layoutParams.height = ScreenUtil.dp2px(context, (rowSize * 110) + SizeUtils.px2dp(context, h));
            holder.viewPager.setLayoutParams(layoutParams);
        }

        // 计算页数
        holder.pageCount = totalGames % rowSize == 0 ? (totalGames / rowSize) : (totalGames / rowSize + 1);

        // 清空之前的页面容器列表，准备重新填充
        holder.pageViews.clear();

        // currentPosition walks the game list once across all pages. With 7 games and rowSize 3,
        // the ceiling division above gives 3 pages holding games 0–2, 3–5 and 6, and the inner
        // break ends the last page early.
        int currentPosition = 0;
        for (int i = 0; i < holder.pageCount; i++) {
            List<GameInfoVo> rowScum = new ArrayList<>();
            for (int j = 0; j < rowSize; j++) {
                if (currentPosition < totalGames) {
                    GameInfoVo game = data.getGameInfoVoList().get(currentPosition);
                    rowScum.add(game);
                    currentPosition++;
                } else {
                    break;
                }
            }
            // 创建每页的游戏列表视图
            View pageView = holder.createRowView( rowScum);
            // Pages are built as finished views here, before any adapter exists, so the pager only
            // attaches them later.
            holder.pageViews.add(pageView);
        }

        // 收集每页的第一个游戏
        List<GameInfoVo> topGames = new ArrayList<>();
        for (int i = 0; i < holder.pageCount; i++) {
            GameInfoVo topGame = data.getGameInfoVoList().get(i * rowSize);
            topGames.add(topGame);
        }




        // 设置 RecyclerView 和 ViewPager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        // A fresh layout manager and adapters are set on every bind, so nothing from a previously
        // bound model carries over.
        holder.indicatorRecyclerView.setLayoutManager(layoutManager);

        GameJXPopularityItemHolder.IndicatorAdapter indicatorAdapter = new GameJXPopularityItemHolder.IndicatorAdapter(holder.pageCount);
        holder.indicatorRecyclerView.setAdapter(indicatorAdapter);

        // The adapter stores holder.pageViews itself, not a copy, so it sees any later change to
        // that list.
        DynamicPagerAdapter pagerAdapter = new DynamicPagerAdapter(holder.pageViews);
        holder.viewPager.setAdapter(pagerAdapter);

        holder.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // setSelectedPosition does not notify, so the full refresh on the next line is
                // what redraws the dots; the modulo keeps the index below pageCount.
                indicatorAdapter.setSelectedPosition(position%holder.pageCount);
                indicatorAdapter.notifyDataSetChanged();
                // The selected page is written back into the model as pageIndex.
                data.pageIndex = position;
            }
        });

        // A limit equal to the page count keeps every pre-built page attached, so swiping does not
        // destroy and re-add pages.
        holder.viewPager.setOffscreenPageLimit(holder.pageViews.size());

        data.setLoad(true);
    }

    /**
     * 创建顶部图片视图
     */
    private View createTopImageView(GameInfoVo topGame) {
        // 从布局文件中加载顶部图片视图
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the XML root's layout params are not applied; rowContainer
        // later adds it with its own defaults.
        View topImageView = inflater.inflate(R.layout.item_game_top_image, null);

        // 访问布局中的组件
        final ImageView imageView = (ImageView) topImageView.findViewById(R.id.big_image);
        final FrameLayout flGameVideo = (FrameLayout) topImageView.findViewById(R.id.fl_game_video);

        // A video is shown only when both a cover and a URL exist; a cover alone shows a picture,
        // and anything else shows the placeholder image.
        if ((!TextUtils.isEmpty(topGame.getVideo_pic()) && !TextUtils.isEmpty(topGame.getVideo_url()))) {
            flGameVideo.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            //添加视频控件
            flGameVideo.removeAllViews();
            flGameVideo.addView(this.createVideoPlayer(context, topGame.getVideo_pic(), topGame.getVideo_url()));
        } else if (!TextUtils.isEmpty(topGame.getVideo_pic()) && TextUtils.isEmpty(topGame.getVideo_url())) {
            // Only this picture branch registers the tap handler on the image.
            imageView.setVisibility(View.VISIBLE);
            flGameVideo.setVisibility(View.GONE);
            //加载图片
            Glide.with(context)
                    .asBitmap()
                    .load(topGame.getVideo_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .error(R.mipmap.img_placeholder_v_2)
                    .transform(new GlideRoundTransformNew(context, ScreenUtil.dp2px(context, 5.0f)))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The cast below requires the image's parent in item_game_top_image to
                            // be a RelativeLayout.
                            if (null != resource && null != imageView.getLayoutParams()) {
                                imageView.setImageBitmap(resource);

                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                                // This uses the same size as the video player: screen width minus
                                // 60dp at 16:9, for example 900 × 506 px on a 1080 px, density 3
                                // screen.
                                int w = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 60f);
                                params.width = w;
                                params.height = (int) (w / 1.7777778f);

                                imageView.setLayoutParams(params);
                            }

                        }
                    });

            //设置点击事件
            imageView.setOnClickListener(v -> onItemClick(topGame,v));
        } else {
            // Reached when there is no cover, including a URL without a cover; it loads the local
            // placeholder through the same rounded transform.
            flGameVideo.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);

            //加载图片
            Glide.with(context)
                    .asBitmap()
                    .load(R.mipmap.img_placeholder_v_2)
                      .placeholder(R.mipmap.img_placeholder_v_2)
                    .error(R.mipmap.img_placeholder_v_2)
                    .transform(new GlideRoundTransformNew(context, ScreenUtil.dp2px(context, 5.0f)))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (null != resource && null != imageView.getLayoutParams()) {
                                imageView.setImageBitmap(resource);

                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                                int w = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 60f);
                                params.width = w;
                                params.height = (int) (w / 1.7777778f);

                                imageView.setLayoutParams(params);
                            }
                        }
                    });
        }

        return topImageView;
    }

    /**
     * Does nothing if no fragment is attached.
     */
    private void onItemClick(GameInfoVo gameInfoVo, View view) {
        if (fragment != null) {
            fragment.goGameDetail(gameInfoVo.getGameid(),gameInfoVo.getGame_type());
        }
    }


    /**
     * 创建普通项视图
     */
    private View createNormalItemView(GameInfoVo gameInfoVo) {
        // 从布局文件中加载普通项视图
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each normal item reuses GameNormalItemHolder's layout and binding instead of duplicating
        // that code here.
        View normalItemView = inflater.inflate(R.layout.item_game_normal, null);

        //访问布局中的组件
        GameNormalItemHolder.ViewHolder viewHolder = new GameNormalItemHolder.ViewHolder(normalItemView);
        GameNormalItemHolder gameNormalItemHolder = new GameNormalItemHolder(context, 50);

        //设置fragment tag
        HashMap<Integer, Object> viewTagMap = new HashMap<>();
        // The hosting fragment goes under tag_fragment, the same key GameMainPageTodayItemHolder
        // sets on its adapter, so the nested holder gets the same fragment this holder uses.
        viewTagMap.put(R.id.tag_fragment, fragment);
        gameNormalItemHolder.attachFragments(viewHolder, viewTagMap);
        //设置其他数据
        gameNormalItemHolder.bindData(viewHolder, gameInfoVo);

        return normalItemView;
    }

    /**
     * pageCount and pageViews are per-holder state that each bindData call overwrites.
     */
    public class ViewHolder extends AbsHolder {

        private RecyclerView indicatorRecyclerView;
        private TextView titleView;
        private ViewPager viewPager;
        private int pageCount;
        private List<View> pageViews = new ArrayList<>();

        public ViewHolder(View itemView) {
            super(itemView);

            indicatorRecyclerView = findView(R.id.indicator_recycler_view);
            viewPager = findView(R.id.view_pager);
            titleView = findView(com.quavizo.app.core.R.id.tv_title);
        }

        /**
         * currentRow must hold at least one game because of get(0); bindData only creates a page
         * when at least one game is left for it.
         */
        protected View createRowView( List<GameInfoVo> currentRow) {
            // 创建一行的根容器，这里使用线性布局
            LinearLayout rowContainer = new LinearLayout(context);
            rowContainer.setOrientation(LinearLayout.VERTICAL); // 设置为垂直排列
            rowContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // 设置宽高为填充父视图和自适应内容

            rowContainer.removeAllViews();

            // 创建顶部图片视图
            View topImageView = createTopImageView(currentRow.get(0));
            // The page's first game appears twice: once as the top media view and again as the
            // first normal item below it.
            rowContainer.addView(topImageView);

            // 为每个游戏创建普通项视图
            for (int j = 0; j < currentRow.size(); j++) {
                View normalItemView = createNormalItemView(currentRow.get(j));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every item spans the full width and is centered inside the vertical container.
                layoutParams.gravity = Gravity.CENTER;
                rowContainer.addView(normalItemView, layoutParams);
            }


            return rowContainer;
        }

    }


    /**
     * Creates a player the same size as the top picture, with a 10dp left margin and centered
     * vertically in its FrameLayout.
     */
    private View createVideoPlayer(Context context, String videoImgUrl, String videoUrl) {

        // 视频容器
        int w = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 60f);
        int h = (int) (w / 1.7777778f);
        final JzvdStdVolumeAfterFullscreen player = new JzvdStdVolumeAfterFullscreen(context);
        FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(w, h);
        videoParams.setMargins(ScreenUtil.dp2px(context, 10f), 0, 0, 0);
        videoParams.gravity = Gravity.CENTER_VERTICAL;
        player.setLayoutParams(videoParams);

        //设置圆角
        player.setClipToOutline(true);
        // Clipping to this outline rounds the player's corners by 5dp, matching the 5dp Glide
        // transform used on pictures.
        player.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenUtil.dp2px(context, 5.0f));
            }
        });

        // Returns a bare player with no cover or source; createTopImageView only calls this with a
        // non-empty URL.
        if (TextUtils.isEmpty(videoUrl)) {
            //视频链接为空
            return player;
        }

        //视频封面加载
        Glide.with(context).asBitmap()
                .load(videoImgUrl)
                .placeholder(R.mipmap.img_placeholder_v_2)
                .transform(new GlideRoundTransformNew(context, ScreenUtil.dp2px(context, 5.0f)))
                .into(player.thumbImageView);

        Logger.d("视频链接：" + videoUrl);
        // Playback uses the URL returned by the app's proxy instead of the raw video URL.
        String proxyUrl = App.getProxy(context).getProxyUrl(videoUrl);
        Logger.d("视频链接(proxyUrl)：" + proxyUrl);
        // setMediaInterface is static on Jzvd, so this engine choice is not limited to this one
        // player.
        Jzvd.setMediaInterface(new JZExoPlayer());
        //设置播放内核和视频地址

        player.setUp(proxyUrl, "", 1);

        return player;
    }

    /**
     * Uses the system display metrics rather than the context; for example, 4dp at density 3 is 12
     * px.
     */
    protected int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Serves views that were built in advance and never inflates pages itself, so getCount and
     * positions follow the shared pageViews list.
     */
    private class DynamicPagerAdapter extends PagerAdapter {

        private List<View> pageViews;
        private Map<Integer, View> instantiatedViews;
        /**
         * 0 makes getItemPosition keep the existing pages; 1, set by notifyDataSetChanged, makes
         * the pager drop and re-instantiate them.
         */
        private int refreshFlag = 0; // 0-流畅时 ---1-刷新了view时

        public DynamicPagerAdapter(List<View> pageViews) {
            this.pageViews = pageViews;
            instantiatedViews = new HashMap<>();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE after a refresh forces every attached page to go through
            // destroyItem and instantiateItem again.
            return refreshFlag == 0 ? POSITION_UNCHANGED : POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // instantiatedViews tracks the pages currently attached, keyed by position.
            instantiatedViews.remove(Integer.valueOf(position));
        }

        @Override
        public int getCount() {
            return pageViews == null ? 0 : pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page object is the view itself, so identity comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Resetting the flag once pages are re-created means later layout passes report them
            // as unchanged.
            refreshFlag = 0;
            View rootView = pageViews.get(position);
            container.addView(rootView);

            instantiatedViews.put(Integer.valueOf(position), rootView);
            return rootView;
        }

        public void notifyDataSetChanged() {
            // The flag must be set before super runs, because super queries getItemPosition during
            // the refresh.
            refreshFlag = 1;
            super.notifyDataSetChanged();
        }
    }

    /**
     * Each dot is a plain ImageView whose background is either a 22 × 6dp rounded bar for the
     * selected page or a 6dp circle for the others.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private int itemCount; // 指示器的数量
        private int selectedPosition = 0; // 当前选中的指示器位置
        private Drawable selectedDrawable; // 选中的指示器样式
        private Drawable unselectedDrawable; // 未选中的指示器样式

        private int dotMargin; // 指示器项的外边距
        private int dotSize = 6; // 指示器项的大小
        // 构造函数
        public IndicatorAdapter(int itemCount) {
            this.itemCount = itemCount;
            // The 4dp margin is applied on all four sides, so adjacent dots sit 8dp apart.
            dotMargin = dp2px(4);
            // 初始化选中的指示器样式
            if (selectedDrawable == null) {
                GradientDrawable selectedSize = new GradientDrawable();
                selectedSize.setShape(GradientDrawable.RECTANGLE);
                selectedSize.setColor(Color.parseColor("#0052FE")); // 指示器颜色
                // Width 22dp and height 6dp are converted to px; at density 3 that is 66 × 18 px.
                selectedSize.setSize(dp2px(22), dp2px(dotSize)); // 指示器长宽 WxH

                // 设置圆角
                float cornerRadius = dp2px(dotSize) / 2; // 圆角半径
                // Half the height in px, using integer division (18 / 2 = 9 px at density 3),
                // turns the rectangle's ends into semicircles.
                selectedSize.setCornerRadius(cornerRadius);

                selectedDrawable = new LayerDrawable(new Drawable[]{selectedSize});
            }


            // 初始化未选中的指示器样式
            if (unselectedDrawable == null) {
                GradientDrawable unselectedSize = new GradientDrawable();
                // An oval with equal 6dp sides gives a circle for unselected pages.
                unselectedSize.setShape(GradientDrawable.OVAL);
                unselectedSize.setColor(Color.parseColor("#ECECEC")); // 指示器颜色
                unselectedSize.setSize(dp2px(dotSize), dp2px(dotSize)); // 指示器长宽 WxH
                unselectedSize.setCornerRadius(dp2px(dotSize) / 2);
                unselectedDrawable = new LayerDrawable(new Drawable[]{unselectedSize});
            }
        }

        // 设置选中的指示器位置
        public void setSelectedPosition(int position) {
            // Does not refresh the list; the caller must notify for the change to show.
            this.selectedPosition = position;
        }

        // 设置指示器的数量
        public void setItemCount(int itemCount) {
            // Unlike setSelectedPosition, this refreshes the list immediately.
            this.itemCount = itemCount;
            notifyDataSetChanged();
        }

        // 创建 ViewHolder，用于适配指示器
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With wrap_content and no image, the view takes its size from the background
            // drawable's set size.
            ImageView indicator = new ImageView(context);
            // 设置指示器的外边距
            RecyclerView.LayoutParams indicatorParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            indicatorParams.setMargins(dotMargin, dotMargin, dotMargin, dotMargin); // 设置四个方向的外边距
            indicator.setLayoutParams(indicatorParams);

            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the dot.
            return new RecyclerView.ViewHolder(indicator) {
            };
        }

        // 绑定 ViewHolder，设置指示器的样式
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView indicator = (ImageView) holder.itemView;
            // Exactly one dot, the one matching selectedPosition, gets the selected drawable.
            if (selectedPosition == position) {
                indicator.setBackground(selectedDrawable);
            } else {
                indicator.setBackground(unselectedDrawable);
            }
        }

        // 返回指示器的数量
        @Override
        public int getItemCount() {
            return itemCount;
        }

    }

}
