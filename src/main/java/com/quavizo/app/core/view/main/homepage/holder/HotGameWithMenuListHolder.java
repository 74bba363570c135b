/*
 * Binds a home-page hot-game section: a two-colour heading, one featured game shown as a large
 * rounded image with its name, and a grid of up to three menu tiles. bindMenuWithGame first resets
 * the featured views. It then loads the first entry of the DateBean's data through Glide into a
 * target stored on the ViewHolder, so the next bind of the same row can cancel it. The menu grid
 * gets a fresh adapter that draws AdditoionalDataBean entries through HotGameMenuListHolder.
 * Clicks on the image or on the game info area open the first game's detail page through the
 * fragment.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.main.homepage.holderbean.HotGameWithMenuHolderBean;
import com.quavizo.app.glide.GlideRoundTransformNew;
import com.quavizo.app.newproject.R;

/**
 * 文件描述：首页-热门游戏推荐带菜单
 *
 */
public class HotGameWithMenuListHolder extends BaseItemHolder {

    public HotGameWithMenuListHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder viewHolder, Object data) {
        ViewHolder holder = (ViewHolder) viewHolder;
        HotGameWithMenuHolderBean holderBean = (HotGameWithMenuHolderBean) data;
        bindMenuWithGame(holder, holderBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_hot_game_with_menu;
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindMenuWithGame(ViewHolder holder, HotGameWithMenuHolderBean holderBean) {

        MainHomePageDataVo.DateBean dateBean = holderBean.getDateBean();

        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            String titleStr = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                titleStr += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                titleStr += dateBean.getSub_title();
            }
            SpannableString spannableString = new SpannableString(titleStr);
            // Unlike the list sections, a colour span is tried whenever its text part is
            // non-empty; if parsing the colour throws, the exception is swallowed and that part
            // keeps the default colour.
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                try {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())), 0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                try {
                    // The sub-title span starts at total length minus sub-title length, e.g. "New"
                    // + "Games" gives a span from 3 to 8.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())), titleStr.length() - dateBean.getSub_title().length(), titleStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            holder.titleView.setText(spannableString);
        }



        // Cancels any image load still pending for this recycled row and blanks its name, image
        // and click, so an older bitmap cannot land here and an empty data list leaves nothing
        // behind.
        Glide.with(context).clear(holder.bigImageTarget);
        holder.gameNameView.setText("");
        holder.bigImageView.setImageBitmap(null);
        holder.bigImageView.setOnClickListener(null);
        // Only the first data entry is featured; a null first entry leaves the reset state in
        // place.
        if (dateBean.getData().size() > 0){
            MainHomePageDataVo.ImageDataBean imageDataBean = dateBean.getData().get(0);
            if (imageDataBean != null){
                holder.gameNameView.setText(imageDataBean.getGamename());

                // The target is kept on the holder so the clear call above can cancel it on the
                // next bind.
                holder.bigImageTarget = Glide.with(context)
                        .asBitmap()
                        .load(imageDataBean.getPic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .transform(new GlideRoundTransformNew(context, 5))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Scales the image to the screen width less 60 dp, keeping its
                                // aspect ratio: a 1080 px screen minus 180 px (60 dp at density 3)
                                // gives a width of 900 px, and a 600x300 bitmap then gets
                                // 300*900/600 = 450 px height. Multiplying before dividing keeps
                                // integer precision.
                                if (resource != null && holder.bigImageView.getLayoutParams() != null) {
                                    holder.bigImageView.setImageBitmap(resource);
                                    // The cast requires the image's parent to be a LinearLayout.
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.bigImageView.getLayoutParams();
                                    int sWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 60);
                                    int sHeight = resource.getHeight() * sWidth / resource.getWidth();
                                    params.width = sWidth;
                                    params.height = sHeight;
                                    holder.bigImageView.setLayoutParams(params);
                                }
                            }
                        });

                holder.bigImageView.setOnClickListener(v -> {
                    onBigImageClick(imageDataBean,v);
                });

            }
        }

        // This area reads the first data entry when clicked, not at bind time, and does nothing
        // when the list is empty or no fragment is set.
        holder.findView(R.id.ll_game_info).setOnClickListener(v -> {
            onGameDataClick(dateBean,v);
        });

        // Three columns, matching the three-tile cap below.
        holder.menuRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        BaseRecyclerAdapter menuAdapter = new BaseRecyclerAdapter.Builder<>()
                .bind(MainHomePageDataVo.AdditoionalDataBean.class, new HotGameMenuListHolder(context))
                .build()
                .setTag(R.id.tag_fragment, fragment)
                .setTag(R.id.tag_sub_fragment, fragment);

        holder.menuRecyclerView.setAdapter(menuAdapter);

        //如果大于3个，只取前面3个
        if(dateBean.getAdditional_data().size()>3){
            // subList returns a view backed by the original list, e.g. five entries give tiles for
            // indices 0 to 2.
            menuAdapter.setDatas(dateBean.getAdditional_data().subList(0,3));
        }else{
            menuAdapter.setDatas(dateBean.getAdditional_data());
        }

    }

    /**
     * 大图 点击
     * @param imageDataBean
     * @param v
     */
    private void onBigImageClick(MainHomePageDataVo.ImageDataBean imageDataBean, View v) {
        // Without a fragment the click is ignored.
        if(this.fragment != null){
            this.fragment.goGameDetail(imageDataBean.getGameid(),imageDataBean.getGame_type());
        }
    }

    /**
     * 游戏信息区域 点击
     * @param dateBean
     * @param v
     */
    private void onGameDataClick(MainHomePageDataVo.DateBean dateBean, View v) {
        if(this.fragment != null && dateBean.getData().size() > 0){
            MainHomePageDataVo.ImageDataBean imageDataBean  = dateBean.getData().get(0);
            this.fragment.goGameDetail(imageDataBean.getGameid(),imageDataBean.getGame_type());
        }
    }


    protected int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }


    /**
     * bigImageTarget persists across binds of this view so that stale loads can be cleared; the
     * other fields are looked up by id once.
     */
    public class ViewHolder extends AbsHolder {

        private TextView titleView;
        private RecyclerView menuRecyclerView;
        private TextView gameNameView;
        private ImageView bigImageView;
        private SimpleTarget<Bitmap> bigImageTarget;

        public ViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) findView(com.quavizo.app.core.R.id.tv_title);
            menuRecyclerView = (RecyclerView) findView(R.id.recycler_view);
            gameNameView = (TextView) findView(R.id.tv_gamename);
            bigImageView = (ImageView) findView(R.id.big_image);

        }
    }
}
