/*
 * Binds one game row in a list: icon, name, genre, up to two labels plus an accelerate label (or
 * the summary when no tag is added), first-release, switch and reserve markers, play count, a
 * discount badge and, when enabled at construction, a wide background image. bindData drives every
 * step and resets each view it may toggle first, since a ViewHolder is reused across games. Clicks
 * on the row or on the background image go to goGameDetail on the fragment that attachFragments
 * reads from the item view's tags. Navigation therefore happens only after attachFragments has
 * found that tag. Glide callbacks for the background are matched against the target stored on the
 * holder, so a late bitmap from an earlier binding is dropped.
 */
package com.quavizo.app.core.view.main.holder;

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
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * @description:游戏
 */
public class GameNormalItemHolder extends AbsItemHolder<GameInfoVo, GameNormalItemHolder.ViewHolder> {

    /**
     * Set only by the boolean constructor. The other two constructors pass false, so background
     * images appear only for holders built with true.
     */
    private boolean showBackground;
    private float screenWidth;

    public GameNormalItemHolder(Context context) {
        this(context, false);
    }

    /**
     * Chains to the false constructor, then sets widthOffset, which bindData subtracts from the
     * 240 dp name width.
     */
    public GameNormalItemHolder(Context context, int widthOffset) {
        this(context, false);
        this.widthOffset = widthOffset;
    }

    public GameNormalItemHolder(Context context, boolean b) {
        super(context);
        this.showBackground = b;
        this.screenWidth = ScreenUtil.getDensity(context);
        // Loads the color_list string array once per holder. getColorAt reads from it.
        colorList = Arrays.asList(context.getResources().getStringArray(R.array.color_list));
    }

    protected List<String> colorList;

    /**
     * Picks a color cyclically: positions past the end wrap by modulo, e.g. with 5 colors position
     * 7 gives index 2. The position must be zero or more and color_list must be non-empty,
     * otherwise get or the modulo throws.
     */
    public String getColorAt(int position) {
        if (position < colorList.size()) {
            return colorList.get(position);
        } else {
            return colorList.get(position % colorList.size());
        }
    }

    @Override
    public ViewHolder newHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_normal;
    }

    /**
     * Width in dp taken off the 240 dp limit for the game name. It is read on every bind, so a
     * change applies to rows bound afterwards.
     */
    public int widthOffset;

    /**
     * Each view is reset before it is set because the holder may still show a previous game.
     * summaryText and tagsLayout depend on whether any tag was added, so the tag steps must run
     * before the summary check.
     */
    @Override
    public void bindData(final ViewHolder holder, final GameInfoVo gameEntity) {
        // Example: widthOffset 40 gives 200 dp, which is converted to pixels near the end of this
        // method as the name's max width.
        itemMaxWidth = 240 - widthOffset;
        GlideUtils.loadGameIcon(context, gameEntity.getGameicon(), holder.gameIcon);
        final int game_type = gameEntity.getGame_type();
        holder.rootView.setVisibility(View.VISIBLE);
        // game_type is captured now, so a click opens the type the row was bound with.
        holder.rootView.setOnClickListener(v -> onTagClick(gameEntity, game_type, v));

        String gameName = gameEntity.getGamename();

        holder.gameName.setText(gameName);

        boolean tagFlag = false;
        // Drops the labels added for the previous game before new ones are appended.
        holder.tagsLayout.removeAllViews();
        holder.tagsLayout.setVisibility(View.VISIBLE);
        holder.summaryText.setVisibility(View.GONE);

        if (gameEntity.getLabels()!=null && !gameEntity.getLabels().isEmpty()){
            tagFlag = true;
            List<String> labels;
            // Only the first two labels are shown; for example, three labels yield the first two.
            if (gameEntity.getLabels().size() > 2) {
                labels = gameEntity.getLabels().subList(0, 2);
            } else {
                labels = gameEntity.getLabels();
            }

            for(String labelStr:labels){
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // 4 dp right margin, truncated to whole pixels by the int cast.
                params.rightMargin = (int)(4 * ScreenUtil.getDensity(context));
                holder.tagsLayout.addView(
                        createLabelView(labelStr), params);
            }
        }

        // The accelerate label is added after the others unless Setting.HIDE_ACCELERATE_LABEL is
        // 1, so a row can carry up to three tags.
        if (Setting.HIDE_ACCELERATE_LABEL != 1 && gameEntity.getAccelerate_status() != 0) {
            tagFlag = true;
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = (int) (4 * ScreenUtil.getDensity(context));
            holder.tagsLayout.addView(createLabelView("可加速"), params);
        }

        // With no tag at all, the summary text takes the tags' place.
        if (!tagFlag) {
            holder.tagsLayout.setVisibility(View.GONE);
            holder.summaryText.setVisibility(View.VISIBLE);
            holder.summaryText.setText(gameEntity.getGame_summary());
        }

        if (!TextUtils.isEmpty(gameEntity.getOtherGameName())) {
            holder.suffixText.setVisibility(View.VISIBLE);
            holder.suffixText.setText(gameEntity.getOtherGameName());
        } else {
            holder.suffixText.setVisibility(View.GONE);
        }

        holder.genreText.setText(gameEntity.getGenre_str());

        // All three markers are cleared first, and the branches below turn on only what this game
        // needs.
        holder.firstTag.setVisibility(View.GONE);
        holder.switchTag.setVisibility(View.GONE);
        holder.reserveTag.setVisibility(View.GONE);

        // The text is set even when the count is hidden below.
        holder.playCount.setText(CommonUtils.formatNumber(gameEntity.getPlay_count()) + "人玩过");

        // A reservable game shows only the reserve marker and hides the first and switch markers
        // and the play count.
        if (gameEntity.isIs_reserve_status()) {//新游戏预约标签
            holder.firstTag.setVisibility(View.GONE);
            holder.switchTag.setVisibility(View.GONE);
            holder.playCount.setVisibility(View.GONE);
            holder.reserveTag.setVisibility(View.VISIBLE);
        } else {
            holder.reserveTag.setVisibility(View.GONE);
            // When both flags are 1, both markers show and the play count is hidden. Otherwise
            // each marker follows its own flag, and the count shows only when it is above zero.
            if (gameEntity.getIs_first() == 1 && gameEntity.getSwitch_2() == 1) {//首发
                holder.playCount.setVisibility(View.GONE);
                if (gameEntity.getIs_first() == 1) {
                    holder.firstTag.setVisibility(View.VISIBLE);
                }
                if (gameEntity.getSwitch_2() == 1) {
                    holder.switchTag.setVisibility(View.VISIBLE);
                }
            } else {
                if (gameEntity.getIs_first() == 1) {
                    holder.firstTag.setVisibility(View.VISIBLE);
                }
                if (gameEntity.getSwitch_2() == 1) {
                    holder.switchTag.setVisibility(View.VISIBLE);
                }
                if (gameEntity.getPlay_count()>0) {
                    holder.playCount.setVisibility(View.VISIBLE);
                } else {
                    holder.playCount.setVisibility(View.GONE);
                }
            }
        }

        // Runs after the markers, and the badge views it toggles are separate from them.
        bindDiscountBadge(holder, gameEntity);

        // Caps the name at itemMaxWidth dp, converted to pixels for this context.
        holder.gameName.setMaxWidth(ScreenUtil.dp2px(context, itemMaxWidth));

        // A background is shown only when this holder was built with showBackground and the game
        // has a non-empty bg_pic.
        if (showBackground && !TextUtils.isEmpty(gameEntity.getBg_pic())) {
            holder.bigImage.setVisibility(View.VISIBLE);
            // The new target is stored on the holder before Glide starts, so the callback can tell
            // whether it still belongs to the row's current binding.
            Glide.with(context)
                    .asBitmap()
                    .load(gameEntity.getBg_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .into(holder.bigImageTarget = new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The callback may come after the view's layout params are gone or the
                            // row is rebound, so the bitmap, the target and the params are checked first.
                            if (resource != null && holder.bigImageTarget == this && holder.bigImage.getLayoutParams() != null) {
                                holder.bigImage.setImageBitmap(resource);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bigImage.getLayoutParams();
                                // Scales the bitmap to the screen width minus 12 dp on each side,
                                // keeping its aspect ratio. Multiplying before dividing keeps
                                // integer precision. Example: a 1080 px screen with 36 px per 12
                                // dp gives 1008, so a 500×250 bitmap becomes 1008×504. The cast
                                // needs big_image's parent to be a RelativeLayout.
                                int maxWidth =  ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 12) * 2;
                                int h = resource.getHeight() * maxWidth / resource.getWidth();
                                layoutParams.width = maxWidth;
                                layoutParams.height = h;
                                holder.bigImage.setLayoutParams(layoutParams);
                            }
                        }
                    });

            // Opens the same detail page as the row, using the game's type read at click time.
            holder.bigImage.setOnClickListener(v -> {
                onGameClick(gameEntity, v);
            });
        } else {
            holder.bigImage.setVisibility(View.GONE);
            // Clearing the target makes any pending callback from an earlier bind fail the
            // identity check. An old bitmap then never lands in a row without a background.
            holder.bigImageTarget = null;
        }
    }


    /**
     * 展示折扣标签
     */
    private void bindDiscountBadge(ViewHolder holder, GameInfoVo data) {
        // Hides every badge first because the holder is reused. Exactly one outcome below then
        // shows a single badge layout, or discountText3 alone.
        holder.discountLayout1.setVisibility(View.GONE);
        holder.discountLayout2.setVisibility(View.GONE);
        holder.discountLayout3.setVisibility(View.GONE);
        holder.discountLayout4.setVisibility(View.GONE);
        holder.discountLayout5.setVisibility(View.GONE);
        holder.discountLayout6.setVisibility(View.GONE);

        holder.discountText3.setVisibility(View.GONE);

        // showDiscount selects the rate: 1 reads getDiscount, 2 reads getFlash_discount, and any
        // other value shows badges without a rate. In every case the priority is free, then
        // unshared, then selected game, then plain.
        int showDiscountType = data.showDiscount();
        if (showDiscountType == 1 || showDiscountType == 2) {
            if (showDiscountType == 1) {
                // A rate of zero or less, or of ten or more, counts as no discount and falls back
                // to the rate-less badges. For example, a rate of 10 on a plain game shows only
                // discountText3.
                if (data.getDiscount() <= 0 || data.getDiscount() >= 10) {
                    if (data.getFree() == 1) {//免费游戏
                        holder.discountLayout4.setVisibility(View.VISIBLE);
                        holder.discountText4.setVisibility(View.GONE);
                    } else if (data.getUnshared() == 1) {//独家游戏
                        holder.discountLayout6.setVisibility(View.VISIBLE);
                    } else if (data.getSelected_game() == 1) {//精选游戏
                        holder.discountLayout2.setVisibility(View.VISIBLE);
                    } else {
                        holder.discountText3.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Example: a rate of 5 on an unshared game shows discountLayout5 with "5",
                    // while a free game shows discountLayout4 with the rate followed by 折.
                    if (data.getFree() == 1) {//免费游戏
                        holder.discountLayout4.setVisibility(View.VISIBLE);
                        holder.discountText4.setVisibility(View.VISIBLE);
                        holder.discountText4.setText(data.getDiscount() + "折");
                    } else if (data.getUnshared() == 1) {//独家游戏
                        holder.discountLayout5.setVisibility(View.VISIBLE);
                        holder.discountText5.setText(String.valueOf(data.getDiscount()));
                    } else if (data.getSelected_game() == 1) {
                        holder.discountLayout3.setVisibility(View.VISIBLE);
                        holder.discountText2.setText(String.valueOf(data.getDiscount()));
                        holder.discountText3.setVisibility(View.GONE);
                    } else {
                        holder.discountLayout1.setVisibility(View.VISIBLE);
                        holder.discountText1.setText(String.valueOf(data.getDiscount()));
                    }
                }
            } else if (showDiscountType == 2) {//限时折扣
                // Same rules as type 1, using the flash rate instead.
                if (data.getFlash_discount() <= 0 || data.getFlash_discount() >= 10) {
                    if (data.getFree() == 1) {//免费游戏
                        holder.discountLayout4.setVisibility(View.VISIBLE);
                        holder.discountText4.setVisibility(View.GONE);
                    } else if (data.getUnshared() == 1) {//独家游戏
                        holder.discountLayout6.setVisibility(View.VISIBLE);
                    } else if (data.getSelected_game() == 1) {//精选游戏
                        holder.discountLayout2.setVisibility(View.VISIBLE);
                    } else {
                        holder.discountText3.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (data.getFree() == 1) {//免费游戏
                        holder.discountLayout4.setVisibility(View.VISIBLE);
                        holder.discountText4.setVisibility(View.VISIBLE);
                        holder.discountText4.setText(data.getFlash_discount() + "折");
                    } else if (data.getUnshared() == 1) {//独家游戏
                        holder.discountLayout5.setVisibility(View.VISIBLE);
                        holder.discountText5.setText(String.valueOf(data.getFlash_discount()));
                    } else if (data.getSelected_game() == 1) {
                        holder.discountLayout3.setVisibility(View.VISIBLE);
                        holder.discountText2.setText(String.valueOf(data.getFlash_discount()));
                        holder.discountText3.setVisibility(View.GONE);
                    } else {
                        holder.discountLayout1.setVisibility(View.VISIBLE);
                        holder.discountText1.setText(String.valueOf(data.getFlash_discount()));
                    }
                }
            }
        } else {
            if (data.getFree() == 1) {//免费游戏
                holder.discountLayout4.setVisibility(View.VISIBLE);
                holder.discountText4.setVisibility(View.GONE);
            } else if (data.getUnshared() == 1) {//独家游戏
                holder.discountLayout6.setVisibility(View.VISIBLE);
            } else if (data.getSelected_game() == 1) {
                holder.discountLayout2.setVisibility(View.VISIBLE);
            } else {
                holder.discountText3.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Read from the tag_sub_fragment tag by attachFragments.
     */
    private BaseFragment subFragment;

    /**
     * Does nothing until attachFragments has found a fragment tag.
     */
    private void onGameClick(GameInfoVo gameInfo, View v) {
        if (fragment != null) {
            fragment.goGameDetail(gameInfo.getGameid(), gameInfo.getGame_type());
        }
    }

    /**
     * Same as onGameClick, but uses the game_type captured when the row was bound.
     */
    private void onTagClick(GameInfoVo gameInfo, int game_type, View v) {
        if (fragment != null) {
            fragment.goGameDetail(gameInfo.getGameid(), game_type);
        }
    }

    /**
     * Copies each map entry onto the item view as a keyed tag, then reads the two fragment tags
     * back. Tags stay on the view, so with a null or empty map the fragments come from earlier
     * calls, or are null if never set. View.setTag(int, Object) needs its keys to be resource ids.
     * The fragment fields belong to this holder object, so the last call wins for every row it
     * binds.
     */
    public void attachFragments(ViewHolder holder, HashMap<Integer, Object> objectHashMap) {
        if (objectHashMap != null && objectHashMap.size() > 0) {
            for (int key : objectHashMap.keySet()) {
                holder.itemView.setTag(key, objectHashMap.get(key));
            }
        }
        this.fragment = (BaseFragment) holder.itemView.getTag(R.id.tag_fragment);
        this.subFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_sub_fragment);
    }


    /**
     * Builds one pill label: 9.5 scaled-pixel text with no font padding, 4 dp by 2 dp padding, and
     * a 0.5 dp outline with 2 dp rounded corners.
     */
    private View createLabelView(String labelStr) {
        TextView textView = new TextView(context);
        textView.setText(labelStr);
        textView.setIncludeFontPadding(false);


        textView.setTextSize(9.5f);

        // Text equal to the accelerate label gets the orange colors, and any server label with
        // that same text is styled the same way.
        if (!"可加速".equals(labelStr)) {
            textView.setTextColor(Color.parseColor("#666666"));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(ScreenUtil.dp2px(context, 2));
            gradientDrawable.setStroke(ScreenUtil.dp2px(context, 0.5f), Color.parseColor("#9E9E9E"));
            textView.setBackground(gradientDrawable);
        } else {
            textView.setTextColor(Color.parseColor("#FFAA44"));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(ScreenUtil.dp2px(context, 2));
            gradientDrawable.setStroke(ScreenUtil.dp2px(context, 0.5f), Color.parseColor("#F6AB3E"));
            textView.setBackground(gradientDrawable);
        }
        textView.setPadding(ScreenUtil.dp2px(context, 4), ScreenUtil.dp2px(context, 2),
                ScreenUtil.dp2px(context, 4), ScreenUtil.dp2px(context, 2));
        return textView;
    }

    private boolean hasFlag;

    /**
     * Name width limit in dp, recomputed at the start of each bindData.
     */
    private int itemMaxWidth;

    /**
     * Looks up each child view once by id when the row is created, and bindData reuses these
     * references on every bind.
     */
    public static class ViewHolder extends AbsHolder {
        public LinearLayout rootView;
        public ImageView gameIcon;
        public TextView gameName;
        public TextView genreText;
        public FlexboxLayout tagsLayout;
        public TextView summaryText;
        private TextView firstTag;
        private TextView switchTag;
        private TextView suffixText;
        public TextView playCount;
        public LinearLayout reserveTag;


        public LinearLayout discountLayout1;
        public LinearLayout discountLayout2;
        public LinearLayout discountLayout3;
        public LinearLayout discountLayout4;
        public LinearLayout discountLayout5;
        public LinearLayout discountLayout6;

        public TextView discountText1;
        public TextView discountText2;
        public TextView discountText3;
        public TextView discountText4;
        public TextView discountText5;

        private ImageView bigImage;
        /**
         * The Glide target of the latest background load. It is null until the first background
         * bind and after a bind without a background.
         */
        private SimpleTarget<Bitmap> bigImageTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.ll_rootview);
            gameIcon = itemView.findViewById(R.id.gameIconIV);
            gameName = itemView.findViewById(R.id.tv_game_name);
            genreText = itemView.findViewById(R.id.tv_info_middle);
            tagsLayout = itemView.findViewById(R.id.flex_box_layout);
            summaryText = itemView.findViewById(R.id.tv_info_bottom);

            firstTag = itemView.findViewById(R.id.tv_game_first_tag);
            switchTag = itemView.findViewById(R.id.tv_game_switch_tag);
            suffixText = itemView.findViewById(R.id.tv_game_suffix);
            playCount = itemView.findViewById(R.id.tv_play_count);
            reserveTag = itemView.findViewById(R.id.ll_game_reserve_tag);

            discountLayout1 = itemView.findViewById(R.id.ll_discount_1);
            discountLayout2 = itemView.findViewById(R.id.ll_discount_2);
            discountLayout3 = itemView.findViewById(R.id.ll_discount_3);
            discountLayout4 = itemView.findViewById(R.id.ll_discount_4);
            discountLayout5 = itemView.findViewById(R.id.ll_discount_5);
            discountLayout6 = itemView.findViewById(R.id.ll_discount_6);

            discountText1 = itemView.findViewById(R.id.tv_discount_1);
            discountText2 = itemView.findViewById(R.id.tv_discount_2);
            discountText3 = itemView.findViewById(R.id.tv_discount_3);
            discountText4 = itemView.findViewById(R.id.tv_discount_4);
            discountText5 = itemView.findViewById(R.id.tv_discount_5);

            bigImage = itemView.findViewById(R.id.big_image);
        }
    }
}
