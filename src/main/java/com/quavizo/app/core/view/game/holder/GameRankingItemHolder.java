/*
 * Fills a recycled game-list row from a GameInfoVo. The row shows an icon, an optional rank badge,
 * the name and a suffix, up to two labels plus an accelerate label (or else a summary line), the
 * genre, online time or play count, first, switch and reserve tags, a discount badge chosen by
 * bindDiscount, and an optional full-width cover picture. bindData casts its arguments and hands
 * them to bindGame, which sets every optional view on each call so nothing from a previously bound
 * game survives recycling. The fragment used by the click handlers is not kept per row: bindTags
 * copies it from the item view's tags into a field shared by every row this instance binds.
 * Constructor flags fix, for the whole instance, whether rank badges and cover pictures appear.
 */
package com.quavizo.app.core.view.game.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.Setting;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.glide.GlideRoundTransformNew;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class GameRankingItemHolder extends AbsItemHolder {

    /**
     * bindGame subtracts this from a 240 dp title width, so an offset of 40 caps names at 200 dp.
     * It stays 0 unless the int constructor sets it.
     */
    public int widthOffset ;

    /**
     * When false, the rank badge view is removed from the layout on every bind.
     */
    private boolean showRanking = true;

    /**
     * Controls whether bindGame loads the cover picture at all; false keeps the cover hidden for
     * every row.
     */
    private boolean showBigImage;
    private float screenWidth;
    /**
     * Palette loaded once per instance from a string-array resource; getColor indexes into it.
     */
    protected List<String> colorList ;

    /**
     * Recomputed in dp at the start of every bindGame from widthOffset.
     */
    private int titleMaxWidth ;

    /**
     * Read back from the item view's tag in bindTags, and null when that tag is absent.
     */
    private BaseFragment subFragment;

    /**
     * Rank badges stay on with this constructor; only the cover picture is configurable.
     */
    public GameRankingItemHolder(Context context,boolean showBigImage) {
        super(context);
        this.showBigImage = showBigImage;
        screenWidth =  ScreenUtil.getDensity(context);
        colorList = Arrays.asList(context.getResources().getStringArray(R.array.color_list));
    }

    public GameRankingItemHolder(Context context,boolean showBigImage, boolean showRanking) {
        super(context);
        this.showBigImage = showBigImage;
        this.showRanking = showRanking;
        screenWidth =  ScreenUtil.getDensity(context);
        colorList = Arrays.asList(context.getResources().getStringArray(R.array.color_list));
    }
    /**
     * Plain row: ranking shown, no cover picture, no width offset.
     */
    public GameRankingItemHolder(Context context){
        this(context,false);
    }

    /**
     * The offset is set after delegating, so it takes effect on the next bindGame call.
     */
    public GameRankingItemHolder(Context context,int widthOffset){
        this(context,false);
        this.widthOffset = widthOffset;
    }

    /**
     * Wraps around the palette so any non-negative position gets a color: with five entries,
     * position 7 yields entry 2.
     */
    public String getColor(int pos){
        if (pos < colorList.size()){
            return colorList.get(pos);
        }else{
            return colorList.get(pos % colorList.size());
        }
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public ViewHolder createViewHolder(View view){
        return new ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindGame((ViewHolder) holder,(GameInfoVo) data);
    }

    /**
     * Each optional view is set on both branches of its condition, because the same holder is
     * reused for different games.
     */
    public void bindGame(final GameRankingItemHolder.ViewHolder holder, GameInfoVo data){
        // With the default offset of 0 this is 240, still in dp until it is converted before
        // setMaxWidth near the end.
        titleMaxWidth = 240 - widthOffset;

        GlideUtils.loadGameIcon(context,data.getGameicon(),holder.gameIcon);

        if (showRanking){
            holder.indexText.setVisibility(View.VISIBLE);
            // Positions 1 to 3 get an image badge and empty text. Every other position shows its
            // number after a leading space with no background, so position 12 displays " 12".
            switch (data.getIndexPosition()){
                case 1:
                    // The text is cleared so a recycled row does not show an earlier number over
                    // the badge image.
                    holder.indexText.setText("");
                    holder.indexText.setBackgroundResource(R.mipmap.ic_game_ranking_2);
                    break;
                case 2:
                    holder.indexText.setText("");
                    holder.indexText.setBackgroundResource(R.mipmap.ic_game_ranking_3);
                    break;
                case 3:
                    holder.indexText.setText("");
                    holder.indexText.setBackgroundResource(R.mipmap.ic_game_ranking_4);
                    break;
                default:
                    holder.indexText.setText(" "+data.getIndexPosition());
                    // Removes any badge image left over from an earlier top-three row.
                    holder.indexText.setBackground(null);
                    break;
            }
        }else{
            holder.indexText.setVisibility(View.GONE);
        }

        int gameType = data.getGame_type();
        // Set to 1 once any label view is added; it decides between the label strip and the
        // summary line below.
        int hasTag = 0;
        holder.rootView.setVisibility(View.VISIBLE);
        // The listener reads the shared fragment field when tapped, not when bound, so a later
        // bindTags call changes where older rows navigate.
        holder.rootView.setOnClickListener(v -> {
            if (fragment!=null) {
                fragment.goGameDetail(data.getGameid(), gameType);
            }
        });
        String gameName = data.getGamename();
        holder.gameName.setText(gameName);
        // Cleared first because labels below are added, not replaced.
        holder.flexBoxLayout.removeAllViews();
        if (data.getLabels() != null && !data.getLabels().isEmpty()) {
            hasTag = 1;

            List<String> labels = data.getLabels();
            // Only the first two server labels are shown. subList is a view over the original
            // list, not a copy.
            if (labels.size()>2){
                labels = data.getLabels().subList(0, 2);
            }

            for (String labelStr : labels){
                FlexboxLayout.LayoutParams labelParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 4 dp margin is density times 4, truncated to int: at density 2.75 the right
                // margin is 11 px.
                labelParams.setMargins(0, 0, (int) (4 * ScreenUtil.getDensity(context)), 0);
                holder.flexBoxLayout.addView(createLabelView(labelStr),labelParams);
            }
        }
        // The accelerate label comes after the server labels, so a row can show up to three
        // labels.
        if(Setting.HIDE_ACCELERATE_LABEL != 1 && data.getAccelerate_status() != 0){
            hasTag = 1;
            FlexboxLayout.LayoutParams labelParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            labelParams.setMargins(0, 0, (int) (4 * ScreenUtil.getDensity(context)), 0);
            holder.flexBoxLayout.addView(createLabelView("可加速"),labelParams);
        }
        // With no label at all, the strip is hidden and the game summary takes its place.
        if (hasTag == 0){
            holder.flexBoxLayout.setVisibility(View.GONE);
            holder.infoBottom.setVisibility(View.VISIBLE);
            holder.infoBottom.setText(data.getGame_summary());
        }else{
            holder.flexBoxLayout.setVisibility(View.VISIBLE);
            holder.infoBottom.setVisibility(View.GONE);
        }

//        游戏后缀
        if (!TextUtils.isEmpty(data.getOtherGameName())){
            holder.suffixText.setVisibility(View.VISIBLE);
            holder.suffixText.setText(data.getOtherGameName());
        }else{
            holder.suffixText.setVisibility(View.GONE);
        }
        holder.infoMiddle.setText(data.getGenre_str());

        // These are reset first because the branches below only turn tags on.
        holder.firstTag.setVisibility(View.GONE);
        holder.switchTag.setVisibility(View.GONE);
        holder.reserveTagLayout.setVisibility(View.GONE);
        // A nonzero online time is multiplied by 1000 before formatting. Otherwise the text is the
        // formatted play count plus a fixed suffix. The visibility set here can still be
        // overridden below.
        if (data.getOnline_time() != 0){
            holder.playCountText.setVisibility(View.VISIBLE);
            holder.playCountText.setText(CommonUtils.formatTime(data.getOnline_time()*1000));
        } else {
            holder.playCountText.setVisibility(View.VISIBLE);
            holder.playCountText.setText(CommonUtils.formatNumber(data.getPlay_count()) + "人玩过");
        }

        // A reserved game shows only the reservation layout, hiding the play text even when an
        // online time was set above.
        if (data.isIs_reserve_status()){
            holder.firstTag.setVisibility(View.GONE);
            holder.switchTag.setVisibility(View.GONE);
            holder.playCountText.setVisibility(View.GONE);
            holder.reserveTagLayout.setVisibility(View.VISIBLE);
        } else{
            holder.reserveTagLayout.setVisibility(View.GONE);
            // With both flags set, both tags are shown and the play text is hidden.
            if (data.getIs_first() == 1 && data.getSwitch_2() == 1){
                holder.playCountText.setVisibility(View.GONE);
                if (data.getIs_first() == 1) {
                    holder.firstTag.setVisibility(View.VISIBLE);
                }
                if (data.getSwitch_2() == 1) {
                    holder.switchTag.setVisibility(View.VISIBLE);
                }
            } else {
                if (data.getIs_first() == 1) {
                    holder.firstTag.setVisibility(View.VISIBLE);
                }
                if (data.getSwitch_2() == 1) {
                    holder.switchTag.setVisibility(View.VISIBLE);
                }
                // Here the play text's visibility depends on play_count alone. A game with an
                // online time but zero plays therefore hides the online-time text set above.
                if (data.getPlay_count() > 0){
                    holder.playCountText.setVisibility(View.VISIBLE);
                } else{
                    holder.playCountText.setVisibility(View.GONE);
                }
            }
        }

        // The discount badge resets and fills its own views.
        bindDiscount(holder,data);

        // titleMaxWidth is in dp and is converted to pixels here.
        holder.gameName.setMaxWidth(ScreenUtil.dp2px(context,titleMaxWidth));

        if (showBigImage){
            // A recycled row drops the previous game's load, so its late bitmap can't land here.
            Glide.with(context).clear(holder.bigImageTarget);
            // A null or empty picture URL hides the cover.
            if (!TextUtils.isEmpty(data.getBg_pic())){
                holder.bigImage.setVisibility(View.VISIBLE);
                // The target is kept on the holder so the next bind of this row can clear it.
                holder.bigImageTarget = Glide.with(context)
                        .asBitmap()
                        .load(data.getBg_pic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .transform(new GlideRoundTransformNew(context, 15))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                // Existing layout params are needed for resizing; without them the
                                // bitmap is not applied.
                                if (bitmap != null && holder.bigImage.getLayoutParams() != null) {
                                    holder.bigImage.setImageBitmap(bitmap);
                                    // The cast requires the cover's parent to be a RelativeLayout;
                                    // any other parent layout throws ClassCastException.
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.bigImage.getLayoutParams();
                                    // The cover spans the screen width minus 40 dp and keeps the
                                    // bitmap's aspect ratio. On a 1080 px screen at density 3 the
                                    // width is 960 px, and a 600x300 bitmap gets a height of 480.
                                    // Multiplying before dividing keeps integer precision.
                                    int width = (ScreenUtil.getScreenWidth(context)- ScreenUtil.dp2px(context,40f));
                                    int height = width * bitmap.getHeight() / bitmap.getWidth();
                                    params.width = width;
                                    params.height = height;
                                    holder.bigImage.setLayoutParams(params);
                                }
                            }
                        });
                // Same navigation as the row itself; it is attached only when a picture exists.
                holder.bigImage.setOnClickListener(v -> {
                    if (fragment!=null) {
                        fragment.goGameDetail(data.getGameid(), data.getGame_type());
                    }
                });
            }else{
                holder.bigImage.setVisibility(View.GONE);
            }
        } else {
            holder.bigImage.setVisibility(View.GONE);
        }
    }

    /**
     * Copies each tag entry onto the item view, then reads the fragment and sub-fragment back from
     * the view. Values set by an earlier call remain if this map omits them, and a null or empty
     * map only re-reads them. View.setTag(int, Object) requires resource ids as keys.
     */
    public void bindTags(final GameRankingItemHolder.ViewHolder holder, HashMap<Integer, Object> tags) {
        if (tags != null && tags.size() > 0) {
            for (int key : tags.keySet()) {
                holder.itemView.setTag(key, tags.get(key));
            }
        }
        // This assigns the shared field used by every row's click listener, not only this
        // holder's.
        this.fragment = (BaseFragment) holder.itemView.getTag(R.id.tag_fragment);
        this.subFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_sub_fragment);

    }

    @Override
    public int getLayoutId() {
        // This layout is inflated for each row, and its ids must match those looked up in
        // ViewHolder.
        return R.layout.item_game_ranking;
    }



    /**
     * Builds one pill label: 9.5 sp text without font padding, 2 dp rounded corners, a 0.5 dp
     * outline and 4 dp by 2 dp padding. The accelerate text gets orange text and outline; every
     * other label gets grey.
     */
    private View createLabelView(String text){
        TextView labelText = new TextView(context);
        labelText.setText(text);
        labelText.setIncludeFontPadding(false);
        labelText.setTextSize(9.5f);
        if (!"可加速".equals(text)){
            labelText.setTextColor(Color.parseColor("#666666"));

            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(ScreenUtil.dp2px(context,2f));
            bg.setStroke(ScreenUtil.dp2px(context,0.5f),Color.parseColor("#9E9E9E"));
            labelText.setBackground(bg);
        }else{
            labelText.setTextColor(Color.parseColor("#FFAA44"));

            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(ScreenUtil.dp2px(context,2f));
            bg.setStroke(ScreenUtil.dp2px(context,0.5f),Color.parseColor("#F6AB3E"));
            labelText.setBackground(bg);
        }
        labelText.setPadding(ScreenUtil.dp2px(context,4f),ScreenUtil.dp2px(context,2f),ScreenUtil.dp2px(context,4f),ScreenUtil.dp2px(context,2f));
        return labelText;
    }

    /**
     * Shows at most one discount presentation per row. All six layouts and the standalone text
     * start hidden, then a single branch reveals views.
     */
    private void bindDiscount(final GameRankingItemHolder.ViewHolder myHolder, GameInfoVo data){
        myHolder.discountLayout1.setVisibility(View.GONE);
        myHolder.discountLayout2.setVisibility(View.GONE);
        myHolder.discountLayout3.setVisibility(View.GONE);
        myHolder.discountLayout4.setVisibility(View.GONE);
        myHolder.discountLayout5.setVisibility(View.GONE);
        myHolder.discountLayout6.setVisibility(View.GONE);
        myHolder.discountText3.setVisibility(View.GONE);

        // Mode 1 reads the regular discount and mode 2 the flash discount. Any other value falls
        // to the branch without a number.
        int discountMode = data.showDiscount();
        if (discountMode == 1 || discountMode == 2) {
            switch (discountMode) {
                case 1:
                    //折扣
                    if (data.getDiscount() > 0f && data.getDiscount() < 10f) {
                        if (data.getFree() == 1) {
                            myHolder.discountLayout4.setVisibility(View.VISIBLE);
                            // discountText4 is made visible again because the number-less free
                            // branch hides it.
                            myHolder.discountText4.setVisibility(View.VISIBLE);
                            myHolder.discountText4.setText(data.getDiscount() + "折");
                        } else if (data.getUnshared() == 1) {
                            myHolder.discountLayout5.setVisibility(View.VISIBLE);
                            myHolder.discountText5.setText(String.valueOf(data.getDiscount()));
                        } else if (data.getSelected_game() == 1) {
                            myHolder.discountLayout3.setVisibility(View.VISIBLE);
                            myHolder.discountText2.setText(String.valueOf(data.getDiscount()));
                            myHolder.discountText3.setVisibility(View.GONE);
                        } else {
                            myHolder.discountLayout1.setVisibility(View.VISIBLE);
                            myHolder.discountText1.setText(String.valueOf(data.getDiscount()));
                        }
                    } else {
                        // Without a usable value, the same priority picks a badge without a
                        // number; the plain case shows only discountText3.
                        if (data.getFree() == 1) {
                            myHolder.discountLayout4.setVisibility(View.VISIBLE);
                            myHolder.discountText4.setVisibility(View.GONE);
                        } else if (data.getUnshared() == 1) {
                            myHolder.discountLayout6.setVisibility(View.VISIBLE);
                        } else if (data.getSelected_game() == 1) {
                            myHolder.discountLayout2.setVisibility(View.VISIBLE);
                        } else {
                            myHolder.discountText3.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 2:
                    //闪折
                    if (data.getFlash_discount() > 0f && data.getFlash_discount() < 10f) {
                        if (data.getFree() == 1) {
                            myHolder.discountLayout4.setVisibility(View.VISIBLE);
                            myHolder.discountText4.setVisibility(View.VISIBLE);
                            myHolder.discountText4.setText(data.getFlash_discount() + "折");
                        } else if (data.getUnshared() == 1) {
                            myHolder.discountLayout5.setVisibility(View.VISIBLE);
                            myHolder.discountText5.setText(String.valueOf(data.getFlash_discount()));
                        } else if (data.getSelected_game() == 1) {
                            myHolder.discountLayout3.setVisibility(View.VISIBLE);
                            myHolder.discountText2.setText(String.valueOf(data.getFlash_discount()));
                            myHolder.discountText3.setVisibility(View.GONE);
                        } else {
                            myHolder.discountLayout1.setVisibility(View.VISIBLE);
                            myHolder.discountText1.setText(String.valueOf(data.getFlash_discount()));
                        }
                    } else {
                        if (data.getFree() == 1) {
                            myHolder.discountLayout4.setVisibility(View.VISIBLE);
                            myHolder.discountText4.setVisibility(View.GONE);
                        } else if (data.getUnshared() == 1) {
                            myHolder.discountLayout6.setVisibility(View.VISIBLE);
                        } else if (data.getSelected_game() == 1) {
                            myHolder.discountLayout2.setVisibility(View.VISIBLE);
                        } else {
                            myHolder.discountText3.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        } else {
            // Same number-less ladder as the out-of-range case above.
            if (data.getFree() == 1) {
                myHolder.discountLayout4.setVisibility(View.VISIBLE);
                myHolder.discountText4.setVisibility(View.GONE);
            } else if (data.getUnshared() == 1) {
                myHolder.discountLayout6.setVisibility(View.VISIBLE);
            } else if (data.getSelected_game() == 1) {
                myHolder.discountLayout2.setVisibility(View.VISIBLE);
            } else {
                myHolder.discountText3.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Looks up each child view once per inflated row, so each bind reuses the same references.
     */
    public static class ViewHolder extends AbsHolder {

        public FlexboxLayout flexBoxLayout;
        public TextView infoBottom;
        public LinearLayout rootView;
        public ImageView gameIcon;
        public TextView gameName;
        public TextView infoMiddle;
        private TextView switchTag, firstTag,suffixText;
        public TextView playCountText;
        public LinearLayout reserveTagLayout;

        public LinearLayout discountLayout1,discountLayout2,discountLayout3,discountLayout4,discountLayout5,discountLayout6;
        public TextView discountText1,discountText2,discountText3,discountText4,discountText5;

        private ImageView bigImage;
        /**
         * The last Glide target started for this row; it stays null until the first cover load.
         */
        private SimpleTarget<Bitmap> bigImageTarget;

        private TextView indexText;

        public ViewHolder(View view) {
            super(view);

            rootView = (LinearLayout) view.findViewById(R.id.ll_rootview);
            gameIcon = (ImageView) view.findViewById(R.id.gameIconIV);
            gameName = (TextView) view.findViewById(R.id.tv_game_name);
            infoMiddle = (TextView) view.findViewById(R.id.tv_info_middle);
            flexBoxLayout = (FlexboxLayout) view.findViewById(R.id.flex_box_layout);
            infoBottom = (TextView) view.findViewById(R.id.tv_info_bottom);
            firstTag = (TextView) view.findViewById(R.id.tv_game_first_tag);
            switchTag = (TextView) view.findViewById(R.id.tv_game_switch_tag);
            suffixText = (TextView) view.findViewById(R.id.tv_game_suffix);
            playCountText = (TextView) view.findViewById(R.id.tv_play_count);
            reserveTagLayout = (LinearLayout) view.findViewById(R.id.ll_game_reserve_tag);

            discountLayout1 = (LinearLayout) view.findViewById(R.id.ll_discount_1);
            discountLayout2 = (LinearLayout) view.findViewById(R.id.ll_discount_2);
            discountLayout3 = (LinearLayout) view.findViewById(R.id.ll_discount_3);
            discountLayout4 = (LinearLayout) view.findViewById(R.id.ll_discount_4);
            discountLayout5 = (LinearLayout) view.findViewById(R.id.ll_discount_5);
            discountLayout6 = (LinearLayout) view.findViewById(R.id.ll_discount_6);
            discountText1 = view.findViewById(R.id.tv_discount_1);
            discountText2 = view.findViewById(R.id.tv_discount_2);
            discountText3 = view.findViewById(R.id.tv_discount_3);
            discountText4 = view.findViewById(R.id.tv_discount_4);
            discountText5 = view.findViewById(R.id.tv_discount_5);

            bigImage = view.findViewById(R.id.big_image);
            // This view is found through AbsHolder's findView rather than directly on the passed
            // view.
            indexText = (TextView) findView(R.id.tv_index);
        }

    }
}
