/*
 * Binds one game row in a RecyclerView list: icon, name, up to three small tags or a summary line,
 * genre, a play-count or launch-date line, reserve and switch markers, a discount badge and an
 * optional full-width banner image. bindData casts the item to GameInfoVo and hands it to
 * bindGameItem, which resets the tag row, markers and badges before setting them so a recycled row
 * keeps nothing from its previous item, then leaves badge choice to updateDiscountViews. Taps on
 * the row or banner open the game detail through the fragment that setExtraTags reads from the
 * item view's tags, so no navigation happens until that call has stored one. Row taps also report
 * each of the item's event ids. Subclasses can swap the layout and view holder through getLayoutId
 * and createViewHolder while reusing this binding.
 */
package com.quavizo.app.core.view.main.new_game.holder;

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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.Setting;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.main.homepage.holder.MainGameNormalItemHolder;
import com.quavizo.app.glide.GlideRoundTransformNew;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.network.statistics.JiuYaoStatisticsApi;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class NewGameStartingItemHolder extends BaseItemHolder {

    /**
     * Colors read from the color_list string array resource; getColor cycles through them by
     * position.
     */
    protected List<String> colorList;

    private float screenWidth;

    /**
     * When true and the item has a non-empty bg_pic, the banner is loaded and shown; otherwise it
     * is hidden on every bind.
     */
    private boolean showBigImage;

    /**
     * Selects the launch-date text built from online_time instead of the played-count text for the
     * playCount view.
     */
    private boolean showOnlineTime;

    private BaseFragment subFragment;
    /**
     * Width in dp taken off 240 dp to cap the game name; it stays 0 unless the int constructor
     * sets it.
     */
    public int reservedWidth;
    private int maxNameWidth;

    public NewGameStartingItemHolder(Context context) {
        this(context, false);
    }

    /**
     * Chains to the single-flag constructor with false, so showOnlineTime is also false;
     * reservedWidth is assigned after that call returns.
     */
    public NewGameStartingItemHolder(Context context, int reservedWidth) {
        this(context, false);
        this.reservedWidth = reservedWidth;
    }

    public NewGameStartingItemHolder(Context context, boolean showBigImage) {
        super(context);
        this.showBigImage = showBigImage;
        this.screenWidth = ScreenUtil.getDensity(this.context);
        // The resource array is wrapped as a fixed-size List; getColor only reads from it.
        colorList = Arrays.asList(this.context.getResources().getStringArray(R.array.color_list));
    }

    public NewGameStartingItemHolder(Context context, boolean showBigImage, boolean showOnlineTime) {
        super(context);
        this.showBigImage = showBigImage;
        this.showOnlineTime = showOnlineTime;
        this.screenWidth = ScreenUtil.getDensity(this.context);
        colorList = Arrays.asList(this.context.getResources().getStringArray(R.array.color_list));
    }

    public String getColor(int position) {
        // Positions inside the list index it directly, larger ones wrap: with 5 colors, position 7
        // gives 7 % 5 = 2. An empty list makes the modulo throw ArithmeticException, so the
        // resource must hold at least one color.
        return colorList.size() > position ? colorList.get(position) : colorList.get(position % colorList.size());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_normal;
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, Object data) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindGameItem(viewHolder, (GameInfoVo) data);
    }

    public void bindGameItem(ViewHolder holder, GameInfoVo gameInfoVo) {
        // Recomputed on every bind from reservedWidth: reservedWidth 40 gives 200, which is
        // converted from dp to pixels before it caps the name below.
        maxNameWidth = 240 - reservedWidth;
        GlideUtils.loadGameIcon(context, gameInfoVo.getGameicon(), holder.gameIcon);
        int gameType = gameInfoVo.getGame_type();
        holder.rootLayout.setVisibility(View.VISIBLE);
        // The listener captures this item and the game type read above, so a recycled row always
        // reports and navigates for its current item.
        holder.rootLayout.setOnClickListener(v -> reportEvents(gameInfoVo, gameType, v));

        String gamename = gameInfoVo.getGamename();
        holder.gameName.setText(gamename);

        // 标签
        holder.tagsLayout.removeAllViews();
        // Old label views were cleared by the line above; the tag row starts visible and the
        // summary line hidden, and both are swapped below when no tag gets added.
        holder.tagsLayout.setVisibility(View.VISIBLE);
        holder.bottomInfo.setVisibility(View.GONE);
        boolean hasTags = false;
        // A null or empty label list adds nothing here, but the accelerate tag below can still set
        // hasTags.
        if (gameInfoVo.getLabels() != null && !gameInfoVo.getLabels().isEmpty()) {
            hasTags = true;
            List<String> labels = gameInfoVo.getLabels();

            if (labels.size() > 2) {
                // Keeps at most the first two labels; subList returns a view, so the item's own
                // list is left unchanged.
                labels = labels.subList(0, 2);
            }
            for (String label : labels) {
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Density times 4 gives a 4 dp gap in pixels, truncated by the int cast (density
                // 2.75 gives 11).
                layoutParams.rightMargin = (int) (ScreenUtil.getDensity(context) * 4);
                View labelView = createLabelView(label);
                holder.tagsLayout.addView(labelView, layoutParams);
            }
        }
        // Added after the labels, so a row can carry up to three tags. Skipped when
        // Setting.HIDE_ACCELERATE_LABEL is 1.
        if (Setting.HIDE_ACCELERATE_LABEL != 1 && gameInfoVo.getAccelerate_status() != 0) {
            hasTags = true;
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = (int) (ScreenUtil.getDensity(context) * 4);
            // This text must match the string createLabelView compares against, or the tag is
            // drawn in the plain grey style.
            View accelerateView = createLabelView("可加速");
            holder.tagsLayout.addView(accelerateView, layoutParams);
        }

        if (!hasTags) {
            // With no tags at all, the row shows the game summary in place of the tag row.
            holder.tagsLayout.setVisibility(View.GONE);
            holder.bottomInfo.setVisibility(View.VISIBLE); holder.bottomInfo.setText(gameInfoVo.getGame_summary());
        }

        // 后缀文字
        if (!TextUtils.isEmpty(gameInfoVo.getOtherGameName())) {
            holder.suffixText.setVisibility(View.VISIBLE);
            holder.suffixText.setText(gameInfoVo.getOtherGameName());
        } else {
            holder.suffixText.setVisibility(View.GONE);
        }

        holder.middleInfo.setText(gameInfoVo.getGenre_str());
        // firstTag is always hidden by this holder; switchTag and reserveTag are cleared here and
        // set again by the status branches below.
        holder.firstTag.setVisibility(View.GONE);
        holder.switchTag.setVisibility(View.GONE);
        holder.reserveTag.setVisibility(View.GONE);
        holder.playCount.setTextColor(Color.parseColor("#4E76FF"));

        String playcount;
        if (!showOnlineTime) {
            // Default mode: a formatted play count followed by a "played" suffix.
            playcount = CommonUtils.formatNumber(gameInfoVo.getPlay_count()) + "人玩过";
            holder.playCount.setText(playcount);
        } else {
            // online_time is in seconds; multiplying by 1000L makes it milliseconds in long
            // arithmetic, so large second values do not overflow int.
            int i = CommonUtils.getDaysFromToday(gameInfoVo.getOnline_time() * 1000L);
            // A day difference of 0 uses the same-day pattern with the launch hour; any other
            // value uses the month-and-day pattern.
            if (i == 0) {
                holder.playCount.setText(CommonUtils.formatTimeStamp(gameInfoVo.getOnline_time() * 1000L, "今日HH点首发"));
            } else {
                holder.playCount.setText(CommonUtils.formatTimeStamp(gameInfoVo.getOnline_time() * 1000L, "MM月dd日上线"));
            }
        }
        // A reservable game shows only the reserve marker; playCount is hidden, so its count or
        // date text is not shown even though it was set above.
        if (gameInfoVo.isIs_reserve_status()) {
            // 预约状态

            holder.firstTag.setVisibility(View.GONE);
            holder.switchTag.setVisibility(View.GONE);
            holder.playCount.setVisibility(View.GONE);
            holder.reserveTag.setVisibility(View.VISIBLE);

        } else {
            holder.reserveTag.setVisibility(View.GONE);
            if (gameInfoVo.getSwitch_2() == 1) {
                holder.switchTag.setVisibility(View.VISIBLE);

                // playCount is hidden whenever the play count is 0 or less, and that also hides
                // the launch-date text when showOnlineTime is true.
                if (gameInfoVo.getPlay_count() > 0) {
                    holder.playCount.setVisibility(View.VISIBLE);
                } else {
                    holder.playCount.setVisibility(View.GONE);
                }

            } else {
                holder.switchTag.setVisibility(View.GONE);

                if (gameInfoVo.getPlay_count() > 0) {
                    holder.playCount.setVisibility(View.VISIBLE);
                } else {
                    holder.playCount.setVisibility(View.GONE);
                }
            }
        }

        // Badges are chosen after the status markers; updateDiscountViews hides all of them first,
        // so the order of these calls does not matter to it.
        updateDiscountViews(holder, gameInfoVo);


        // Applies the cap computed at the start of this method; it has to be reset here because
        // the holder's reservedWidth can differ from the last bind.
        holder.gameName.setMaxWidth(ScreenUtil.dp2px(context, maxNameWidth));
// 大图
        if (showBigImage && !TextUtils.isEmpty(gameInfoVo.getBg_pic())) {
            holder.bigImage.setVisibility(View.VISIBLE);
            // asBitmap hands the target a Bitmap so its real pixel size can drive the banner's
            // layout size, and SIZE_ORIGINAL keeps Glide from scaling it down to the view first.
            Glide.with(context)
            .asBitmap()
            .load(gameInfoVo.getBg_pic())
            .placeholder(R.mipmap.img_placeholder_v_2).transform(new GlideRoundTransformNew(context, 6))
            .override(Target.SIZE_ORIGINAL)
            .into(new BitmapImageViewTarget(holder.bigImage) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Without a bitmap or layout params the callback returns before setting the
                    // image, so the view keeps the placeholder.
                    if (resource == null || holder.bigImage.getLayoutParams() == null) {
                        return;
                    }
                    holder.bigImage.setImageBitmap(resource);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bigImage.getLayoutParams();
                    // Banner width is the screen width minus 12 dp on each side: on a 1080 px
                    // screen, if dp2px gives 36 px, width2 is 1008.
                    int width2 = (ScreenUtil.getScreenWidth((Context) context) - (ScreenUtil.dp2px(context, 12f) * 2));
                    // Height keeps the bitmap's aspect ratio using integer math, multiplying
                    // before dividing: a 1200 x 600 bitmap at width2 1008 gives 600 * 1008 / 1200
                    // = 504.
                    int height2 = resource.getHeight() * width2 / resource.getWidth();
                    layoutParams.width = width2;
                    layoutParams.height = height2;
                    holder.bigImage.setLayoutParams(layoutParams);
                }
            });
            // A banner tap only navigates; unlike a row tap it reports no statistics events.
            holder.bigImage.setOnClickListener(v -> reportClick(gameInfoVo, v));
        } else {
            holder.bigImage.setVisibility(View.GONE);
        }
    }

    private void reportEvents(GameInfoVo gameInfoVo, int gameType, View v) {
        // fragment is null until setExtraTags finds one in the item view's tags, and then the tap
        // skips navigation but still reports events.
        if (fragment != null) {
            fragment.goGameDetail(gameInfoVo.getGameid(), gameType);
        }

        int eventPosition = gameInfoVo.getEventPosition();
        List<Integer> eventList = gameInfoVo.getEventList();
        if (eventList != null && eventList.size() > 0) {

            for (Integer eventId : eventList) {
                // The game type is passed through as the first argument, so type 2 with events [7,
                // 9] sends reportEvent(2, 7, pos) and reportEvent(2, 9, pos); types outside 1 to 4
                // report nothing.
                switch (gameType) {
                    case 1:
                        JiuYaoStatisticsApi.getInstance().reportEvent(1, eventId, eventPosition);
                        break;
                    case 2:
                        JiuYaoStatisticsApi.getInstance().reportEvent(2, eventId, eventPosition);
                        break;
                    case 3:
                        JiuYaoStatisticsApi.getInstance().reportEvent(3, eventId, eventPosition);
                        break;
                    case 4:
                        JiuYaoStatisticsApi.getInstance().reportEvent(4, eventId, eventPosition);
                        break;
                }
            }
        }
    }

    private void reportClick(GameInfoVo gameInfoVo, View v) {
        if (fragment != null) {
            fragment.goGameDetail(gameInfoVo.getGameid(), gameInfoVo.getGame_type());
        }
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    /**
     * Looks up every bound view by id once; any layout returned by getLayoutId, including a
     * subclass's, must contain all these ids or binding hits a null view.
     */
    public static class ViewHolder extends AbsHolder {

        private ImageView bigImage;
        public ImageView gameIcon;

        public TextView gameName;

        public TextView middleInfo;

        public FlexboxLayout tagsLayout;

        private TextView suffixText;

        public TextView bottomInfo;

        private TextView firstTag;

        private TextView switchTag;

        public LinearLayout reserveTag;

        public TextView playCount;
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
        public LinearLayout rootLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ll_rootview);
            gameIcon = itemView.findViewById(R.id.gameIconIV);
            gameName = itemView.findViewById(R.id.tv_game_name);
            middleInfo = itemView.findViewById(R.id.tv_info_middle);
            tagsLayout = itemView.findViewById(R.id.flex_box_layout);
            bottomInfo = itemView.findViewById(R.id.tv_info_bottom);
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

    public void setExtraTags(MainGameNormalItemHolder.ViewHolder holder, HashMap<Integer, Object> tagsMap) {
        // Each entry is stored as a keyed tag on the item view, so a later entry overwrites an
        // earlier tag with the same key.
        if (tagsMap != null && tagsMap.size() > 0) {
            for (Integer key : tagsMap.keySet()) {
                holder.itemView.setTag(key, tagsMap.get(key));
            }
        }
        // Read after the copy above, so a map that carries R.id.tag_fragment sets the fragment
        // used for navigation; a missing tag leaves it null.
        this.fragment = (BaseFragment) holder.itemView.getTag(R.id.tag_fragment);
        this.subFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_sub_fragment);
    }

    /**
     * 创建标签View
     */
    private View createLabelView(String text) {
        // Builds a small outlined tag; the exact accelerate text gets the orange style and every
        // other label the grey one, so a server label with that same text is drawn orange too.
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setIncludeFontPadding(false);
        // The float overload of setTextSize takes scaled pixels, so the tag follows the user's
        // font scale.
        textView.setTextSize(9.5f);
        if (!"可加速".equals(text)) {
            textView.setTextColor(Color.parseColor("#666666"));
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(ScreenUtil.dp2px(context, 2));
            shape.setStroke(ScreenUtil.dp2px(context, 0.5f), Color.parseColor("#9E9E9E"));
            textView.setBackground(shape);
        } else {
            textView.setTextColor(Color.parseColor("#FFAA44"));
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(ScreenUtil.dp2px(context, 2));
            shape.setStroke(ScreenUtil.dp2px(context, 0.5f), Color.parseColor("#F6AB3E"));
            textView.setBackground(shape);
        }
        // 4 dp of horizontal and 2 dp of vertical padding inside the stroke.
        textView.setPadding(ScreenUtil.dp2px(context, 4), ScreenUtil.dp2px(context, 2), ScreenUtil.dp2px(context, 4), ScreenUtil.dp2px(context, 2));
        return textView;
    }

    /**
     * 更新优惠方式View
     */
    private void updateDiscountViews(ViewHolder holder, GameInfoVo gameInfoVo) {
        // All six badge layouts and discountText3 are hidden first, so exactly the one branch
        // below decides what shows.
        holder.discountLayout1.setVisibility(View.GONE);
        holder.discountLayout2.setVisibility(View.GONE);
        holder.discountLayout3.setVisibility(View.GONE);
        holder.discountLayout4.setVisibility(View.GONE);
        holder.discountLayout5.setVisibility(View.GONE);
        holder.discountLayout6.setVisibility(View.GONE);
        holder.discountText3.setVisibility(View.GONE);


        // Type 1 takes the rate from discount and type 2 from flash_discount; any other value goes
        // to the branch with no rate.
        int showDiscountType = gameInfoVo.showDiscount();

        if (showDiscountType == 1 || showDiscountType == 2) {
            if (showDiscountType == 1) {
                // A rate counts only when it is strictly between 0 and 10; 0, 10 and anything
                // outside fall back to the no-rate badges.
                if (gameInfoVo.getDiscount() <= 0 || gameInfoVo.getDiscount() >= 10) {
                    // In every branch the order is free, then unshared, then selected, then the
                    // default, so a free game that is also unshared shows only the free badge.
                    if (gameInfoVo.getFree() == 1) {
                        holder.discountLayout4.setVisibility(View.VISIBLE);
                        holder.discountText4.setVisibility(View.GONE);
                    } else if (gameInfoVo.getUnshared() == 1) {
                        holder.discountLayout6.setVisibility(View.VISIBLE);
                    } else if (gameInfoVo.getSelected_game() == 1) {
                        holder.discountLayout2.setVisibility(View.VISIBLE);
                    } else {
                        holder.discountText3.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (gameInfoVo.getFree() == 1) {
                        holder.discountLayout4.setVisibility(View.VISIBLE);
                        holder.discountText4.setVisibility(View.VISIBLE);
                        // The free badge carries the rate with the 折 suffix; the other badges
                        // below get the bare number.
                        holder.discountText4.setText(gameInfoVo.getDiscount() + "折");
                    } else if (gameInfoVo.getUnshared() == 1) {
                        holder.discountLayout5.setVisibility(View.VISIBLE);
                        holder.discountText5.setText(String.valueOf(gameInfoVo.getDiscount()));
                    } else if (gameInfoVo.getSelected_game() == 1) {
                        holder.discountLayout3.setVisibility(View.VISIBLE);
                        // The selected badge writes its number into discountText2 inside
                        // discountLayout3.
                        holder.discountText2.setText(String.valueOf(gameInfoVo.getDiscount()));
                        holder.discountText3.setVisibility(View.GONE);
                    } else {
                        holder.discountLayout1.setVisibility(View.VISIBLE);
                        holder.discountText1.setText(String.valueOf(gameInfoVo.getDiscount()));
                    }
                }

            } else if (showDiscountType == 2) {

                // Same selection as type 1, fed from flash_discount: a flash rate of 3 on an
                // unshared, non-free game shows discountLayout5 with "3".
                if (gameInfoVo.getFlash_discount() <= 0 || gameInfoVo.getFlash_discount() >= 10) {
                    if (gameInfoVo.getFree() == 1) {
                        holder.discountLayout4.setVisibility(View.VISIBLE);
                        holder.discountText4.setVisibility(View.GONE);
                    } else if (gameInfoVo.getUnshared() == 1) {
                        holder.discountLayout6.setVisibility(View.VISIBLE);
                    } else if (gameInfoVo.getSelected_game() == 1) {
                        holder.discountLayout2.setVisibility(View.VISIBLE);
                    } else {
                        holder.discountText3.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (gameInfoVo.getFree() == 1) {
                        holder.discountLayout4.setVisibility(View.VISIBLE);
                        holder.discountText4.setVisibility(View.VISIBLE);
                        holder.discountText4.setText((gameInfoVo.getFlash_discount()) + "折");
                    } else if (gameInfoVo.getUnshared() == 1) {
                        holder.discountLayout5.setVisibility(View.VISIBLE);
                        holder.discountText5.setText(String.valueOf(gameInfoVo.getFlash_discount()));
                    } else if (gameInfoVo.getSelected_game() == 1) {
                        holder.discountLayout3.setVisibility(View.VISIBLE);
                        holder.discountText2.setText(String.valueOf(gameInfoVo.getFlash_discount()));
                        holder.discountText3.setVisibility(View.GONE);
                    } else {
                        holder.discountLayout1.setVisibility(View.VISIBLE);
                        holder.discountText1.setText(String.valueOf(gameInfoVo.getFlash_discount()));
                    }
                }
            }
        } else {
            // Without a rate type, the badge depends only on the free, unshared and selected
            // flags, the same as the out-of-range cases above.
            if (gameInfoVo.getFree() == 1) {
                holder.discountLayout4.setVisibility(View.VISIBLE);
                holder.discountText4.setVisibility(View.GONE);
            } else if (gameInfoVo.getUnshared() == 1) {
                holder.discountLayout6.setVisibility(View.VISIBLE);
            } else if (gameInfoVo.getSelected_game() == 1) {
                holder.discountLayout2.setVisibility(View.VISIBLE);
            } else {
                holder.discountText3.setVisibility(View.VISIBLE);
            }
        }
    }
}
