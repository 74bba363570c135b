/*
 * Binds one game row of the home page list: icon, name, suffix name, up to three tag chips or a
 * summary line, a genre line, a play-count or launch-time line, first, switch and reserve markers,
 * one discount panel and an optional full-width background picture. bindGameItem drives the whole
 * bind and calls bindDiscountViews. It resets each view it touches to a known visibility, because
 * the same ViewHolder is reused for other rows. Clicks on the row or the picture go to game detail
 * through the inherited fragment field, which applyTags fills from the item view's tags; while
 * that field is null, a click navigates nowhere. onGameClick also reports statistics events for
 * the row.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.Setting;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.glide.GlideRoundTransformNew;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.network.statistics.JiuYaoStatisticsApi;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Item holder for ImageDataBean rows; the constructor flags decide whether the background picture
 * and the launch time are shown for every row this instance binds.
 */
public class MainGameNormalItemHolder extends AbsItemHolder<MainHomePageDataVo.ImageDataBean, MainGameNormalItemHolder.ViewHolder> {

    /**
     * Name width cap in dp, recomputed on each bind as 240 minus widthReduction and then turned
     * into pixels for nameText.setMaxWidth.
     */
    private int maxNameWidth;

    /**
     * Number of dp taken off the 240 dp name width; only the (Context, int) constructor sets it,
     * e.g. 40 gives a 200 dp cap.
     */
    public int widthReduction;

    /**
     * Read back from the item view's tag_sub_fragment tag in applyTags.
     */
    private BaseFragment subFragment;

    /**
     * 是否显示在线时间
     */
    private boolean showOnlineTime;

    /**
     * 显示大图背景
     */
    private boolean showBackground;

    /**
     * Filled with ScreenUtil.getDensity(context) in the constructors.
     */
    private float screenWidth;

    /**
     * Colour strings from the R.array.color_list resource, looked up by getColor.
     */
    protected List<String> colorList;

    @Override
    public void bindData(ViewHolder viewHolder, MainHomePageDataVo.ImageDataBean data) {
        ViewHolder holder = (ViewHolder) viewHolder;
        MainHomePageDataVo.ImageDataBean bean = (MainHomePageDataVo.ImageDataBean) data;
        bindGameItem(holder, bean);
    }

    @Override
    public ViewHolder newHolder(View view) {
        return createViewHolder(view);
    }

    /**
     * Delegates with showBackground false, so this instance never shows background pictures and
     * leaves showOnlineTime false.
     */
    public MainGameNormalItemHolder(Context context) {
        this(context, false);
    }

    /**
     * Sets widthReduction after delegating, so the shared constructor's setup still runs;
     * bindGameItem applies the value on the next bind.
     */
    public MainGameNormalItemHolder(Context context, int widthReduction) {
        this(context, false);
        this.widthReduction = widthReduction;
    }

    public MainGameNormalItemHolder(Context context, boolean showBackground) {
        super(context);
        this.showBackground = showBackground;
        screenWidth = ScreenUtil.getDensity(context);
        colorList = Arrays.asList(context.getResources().getStringArray(R.array.color_list));
    }

    /**
     * Repeats the setup of the two-argument constructor instead of delegating, and also sets
     * showOnlineTime.
     */
    public MainGameNormalItemHolder(Context context, boolean showBackground, boolean showOnlineTime) {
        super(context);
        this.showBackground = showBackground;
        this.showOnlineTime = showOnlineTime;
        screenWidth = ScreenUtil.getDensity(context);
        colorList = Arrays.asList(context.getResources().getStringArray(R.array.color_list));
    }

    /**
     * Cycles through colorList by position: with five colours, position 7 maps to 7 % 5 = 2. A
     * position below the list size is used directly, which picks the same index the modulo would.
     */
    public String getColor(int position) {
        String color;
        if (position < colorList.size()) {
            color = colorList.get(position);
        } else {
            color = colorList.get(position % colorList.size());
        }
        return color;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_normal;
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Binds every part of the row from dataBean. Each branch sets visibility both ways, or the
     * view is reset first, so nothing from a previously bound row shows through when the holder is
     * recycled.
     */
    public void bindGameItem(ViewHolder holder, MainHomePageDataVo.ImageDataBean dataBean) {
        // With widthReduction 0 the cap is 240 dp; it is applied to nameText near the end of the
        // bind.
        maxNameWidth = 240 - widthReduction;
        //游戏icon
        GlideUtils.loadGameIcon(context, dataBean.getGameicon(), holder.gameIcon);
        //游戏类型
        int gameType = dataBean.getGame_type();
        long time;
        holder.rootLayout.setVisibility(View.VISIBLE);
        //跳转游戏详情
        holder.rootLayout.setOnClickListener(v -> onGameClick(dataBean, gameType, v));

        //名称
        String otherGameName = dataBean.getGamename();
        holder.nameText.setText(otherGameName);

        //第一行标签
        holder.labelsLayout.removeAllViews();
        // Chips from the last bound row were removed just above. Labels default to visible and the
        // summary to hidden until it is known whether any chip was added.
        holder.labelsLayout.setVisibility(View.VISIBLE);
        holder.bottomInfoText.setVisibility(View.GONE);
        boolean hasTag = false;
        // Only the first two server labels become chips, so four labels give two chips. Each chip
        // gets a 4 dp right margin, computed from the display density.
        if (dataBean.getLabels() != null && !dataBean.getLabels().isEmpty()) {
            List<String> labels = dataBean.getLabels();
            if (labels.size() > 2) {
                labels = labels.subList(0, 2);
            }
            for (String label : labels) {
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = (int) (ScreenUtil.getDensity(context) * 4);
                holder.labelsLayout.addView(createLabelView(label), params);
            }
            hasTag = true;
        }
        // An extra accelerate chip is added when the global setting does not hide it and
        // accelerate_status is non-zero, so a row shows at most three chips.
        if (Setting.HIDE_ACCELERATE_LABEL != 1 && dataBean.getAccelerate_status() != 0) {
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = (int) (ScreenUtil.getDensity(context) * 4);
            holder.labelsLayout.addView(createLabelView("可加速"), params);
            hasTag = true;
        }
        // With no chip at all, the flex box is hidden and the game summary takes its place.
        if (!hasTag) {
            holder.labelsLayout.setVisibility(View.GONE);
            holder.bottomInfoText.setVisibility(View.VISIBLE);
            holder.bottomInfoText.setText(dataBean.getGame_summary());
        }


        // The suffix line shows only for a non-empty other game name, and is hidden otherwise so a
        // recycled row does not keep an old suffix.
        if (!TextUtils.isEmpty(dataBean.getOtherGameName())) {
            holder.suffixText.setVisibility(View.VISIBLE);
            holder.suffixText.setText(dataBean.getOtherGameName());
        } else {
            holder.suffixText.setVisibility(View.GONE);
        }


        //第二行类型
        //分中游手游H5游戏等
        holder.middleInfoText.setText(dataBean.getGenre_str());


        // All three marker views start hidden; the branches below only turn on what this row
        // needs.
        holder.firstTagText.setVisibility(View.GONE);
        holder.switchTagText.setVisibility(View.GONE);
        holder.reserveTagLayout.setVisibility(View.GONE);
        // In the default mode the line shows the formatted play count; with showOnlineTime it
        // shows the launch time instead, and its visibility is still decided by the marker logic
        // below.
        if (!showOnlineTime) {
            //玩过该游戏的人数
            holder.playCountText.setText(CommonUtils.formatNumber(dataBean.getPlay_count()) + "人玩过");
        } else {
            // online_time is in seconds, so it is multiplied by 1000 to get milliseconds. A launch
            // on the current day uses the hour pattern; any other day uses the month-and-day
            // pattern.
            time = dataBean.getOnline_time();
            if (CommonUtils.getDaysFromToday(time * 1000L) == 0) {
                holder.playCountText.setText(CommonUtils.formatTimeStamp(time * 1000L, "今日HH点首发"));
            } else {
                holder.playCountText.setText(CommonUtils.formatTimeStamp(time * 1000L, "MM月dd日上线"));
            }
        }

        //是否首发和是否转载  这个和预约是两排的
        if (dataBean.isIs_reserve_status()) {
            // A reservable game shows only the reserve marker and hides the play-count line and
            // both tags.
            holder.firstTagText.setVisibility(View.GONE);
            holder.switchTagText.setVisibility(View.GONE);
            holder.playCountText.setVisibility(View.GONE);
            holder.reserveTagLayout.setVisibility(View.VISIBLE);
        } else {
            //预约
            holder.reserveTagLayout.setVisibility(View.GONE);
            // When is_first and switch_2 are both 1, both tags show and the play-count line is
            // hidden to make room for them.
            if (dataBean.getIs_first() == 1 && dataBean.getSwitch_2() == 1) {
                holder.playCountText.setVisibility(View.GONE);

                if (dataBean.getIs_first() == 1) {
                    holder.firstTagText.setVisibility(View.VISIBLE);
                }
                if (dataBean.getSwitch_2() == 1) {
                    holder.switchTagText.setVisibility(View.VISIBLE);
                }
            } else {
                // Otherwise each tag shows on its own flag. The play-count line shows only for a
                // play count above zero, so a count of 0 hides it even in launch-time mode.
                if (dataBean.getIs_first() == 1) {
                    holder.firstTagText.setVisibility(View.VISIBLE);
                }
                if (dataBean.getSwitch_2() == 1) {
                    holder.switchTagText.setVisibility(View.VISIBLE);
                }
                if (dataBean.getPlay_count() > 0) {
                    holder.playCountText.setVisibility(View.VISIBLE);
                } else {
                    holder.playCountText.setVisibility(View.GONE);
                }
            }
        }

        // The ImageDataBean is passed where a GameInfoVo is expected, so it must extend that type.
        bindDiscountViews(holder, dataBean);

        // Applied after the rest of the bind; dp2px turns the dp cap into pixels for the current
        // screen.
        holder.nameText.setMaxWidth(ScreenUtil.dp2px(context, maxNameWidth));

        //背景大图
        if (showBackground && !TextUtils.isEmpty(dataBean.getBg_pic())) {
            // The picture shows only when the instance was built with showBackground and this row
            // has a bg_pic URL.
            holder.bigImage.setVisibility(View.VISIBLE);
            // SIZE_ORIGINAL keeps the decoded bitmap at its native size, so its aspect ratio can
            // set the view height. The rounded transform uses a radius of 6.
            Glide.with(context).asBitmap().load(dataBean.getBg_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .transform(new GlideRoundTransformNew(context, 6))
                    .override(Target.SIZE_ORIGINAL)
                    .into((new BitmapImageViewTarget(holder.bigImage) {
                        // Sizes the view from the loaded bitmap instead of only setting the image,
                        // and skips the work when there is no bitmap or no layout params yet.
                        @Override
                        protected void setResource(Bitmap resource) {
                            if (resource != null) {
                                if (holder.bigImage.getLayoutParams() != null) {
                                    holder.bigImage.setImageBitmap(resource);
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bigImage.getLayoutParams();

                                    //屏幕宽度减去左右边距
                                    int availableWidth = ScreenUtil.getScreenWidth(context)
                                            - ScreenUtil.dp2px(context, 12) * 2;
                                    // Height keeps the bitmap's aspect ratio. On a 1080 px screen
                                    // at density 3 the available width is 1080 - 72 = 1008; a 750
                                    // × 300 bitmap then gives 1008 * 300 / 750 = 403 px after
                                    // integer division.
                                    int height = availableWidth * resource.getHeight() / resource.getWidth();

                                    layoutParams.width = availableWidth;
                                    layoutParams.height = height;
                                    holder.bigImage.setLayoutParams(layoutParams);
                                }
                            }

                        }
                    }));
            // Clicking the picture opens the same game detail as the row.
            holder.bigImage.setOnClickListener(v -> onBgPicClick(dataBean, v));
        } else {
            // Clearing the pending Glide request stops a load started for a previous row from
            // landing in this recycled view.
            Glide.with(context).clear(holder.bigImage);
            holder.bigImage.setVisibility(View.GONE);
        }
    }

    /**
     * Navigates first, then reports each event id of the row, with gameType as the first argument
     * and the row's event position as the last. Game types outside 1 to 4 report nothing, a null
     * or empty event list skips reporting, and a null fragment skips only the navigation.
     */
    private void onGameClick(MainHomePageDataVo.ImageDataBean dataBean, int gameType, View v) {
        if (fragment != null) {
            fragment.goGameDetail(dataBean.getGameid(), gameType);
        }
        int position = dataBean.getEventPosition();
        List<Integer> eventIdList = dataBean.getEventList();

        if (eventIdList != null && eventIdList.size() > 0) {
            for (Integer eventId : eventIdList) {
                switch (gameType) {
                    case 1:
                        JiuYaoStatisticsApi.getInstance().reportEvent(1, eventId, position);
                        break;
                    case 2:
                        JiuYaoStatisticsApi.getInstance().reportEvent(2, eventId, position);
                        break;
                    case 3:
                        JiuYaoStatisticsApi.getInstance().reportEvent(3, eventId, position);
                        break;
                    case 4:
                        JiuYaoStatisticsApi.getInstance().reportEvent(4, eventId, position);
                        break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * Unlike onGameClick, reads the game type from the bean at click time and reports no
     * statistics.
     */
    private void onBgPicClick(MainHomePageDataVo.ImageDataBean dataBean, View v) {
        if (fragment != null) {
            fragment.goGameDetail(dataBean.getGameid(), dataBean.getGame_type());
        }
    }

    /**
     * Copies each tag onto the item view under its integer key, then reads both fragments back
     * from the view. Values tagged earlier on the view stay in effect when tags is null or empty.
     */
    public void applyTags(ViewHolder holder, HashMap<Integer, Object> tags) {
        if (tags != null && tags.size() > 0) {
            for (int key : tags.keySet()) {
                holder.itemView.setTag(key, tags.get(key));
            }
        }
        this.fragment = (BaseFragment) holder.itemView.getTag(R.id.tag_fragment);
        this.subFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_sub_fragment);
    }



    /**
     * Builds one chip: the accelerate text gets an orange outline and text, and any other label
     * gets grey. Both use a 2 dp corner, a 0.5 dp stroke, text size 9.5 without font padding, and
     * 4 dp by 2 dp padding.
     */
    private View createLabelView(String labelStr) {
        TextView textView = new TextView(context);
        textView.setText(labelStr);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(9.5f);
        if (!"可加速".equals(labelStr)) {
            textView.setTextColor(Color.parseColor("#666666"));
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(ScreenUtil.dp2px(context, 2));
            drawable.setStroke(ScreenUtil.dp2px(context, 0.5f), Color.parseColor("#9E9E9E"));
            textView.setBackground(drawable);
        } else {
            textView.setTextColor(Color.parseColor("#FFAA44"));
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(ScreenUtil.dp2px(context, 2));
            drawable.setStroke(ScreenUtil.dp2px(context, 0.5f), Color.parseColor("#F6AB3E"));
            textView.setBackground(drawable);
        }
        textView.setPadding(ScreenUtil.dp2px(context, 4), ScreenUtil.dp2px(context, 2),
                ScreenUtil.dp2px(context, 4), ScreenUtil.dp2px(context, 2));
        return textView;
    }


    /**
     * 绑定折扣面板数据
     *
     * @param holder
     * @param gameInfoVo
     */
    private void bindDiscountViews(ViewHolder holder, GameInfoVo gameInfoVo) {
        // All six discount panels and discount3Text start hidden, so each bind then shows exactly
        // one panel or the plain discount3Text.
        holder.discount1Layout.setVisibility(View.GONE);
        holder.discount2Layout.setVisibility(View.GONE);
        holder.discount3Layout.setVisibility(View.GONE);
        holder.discount4Layout.setVisibility(View.GONE);
        holder.discount5Layout.setVisibility(View.GONE);
        holder.discount6Layout.setVisibility(View.GONE);
        holder.discount3Text.setVisibility(View.GONE);

        // showDiscount 1 reads the normal discount and 2 reads the flash discount; any other value
        // goes to the no-discount branch at the end.
        int showDiscount = gameInfoVo.showDiscount();
        if (showDiscount == 1 || showDiscount == 2) {
            if (showDiscount == 1) {
                //存在折扣
                if (gameInfoVo.getDiscount() <= 0 || gameInfoVo.getDiscount() >= 10) {
                    // Reached when the discount is 0 or less, or 10 or more, which counts as no
                    // discount. Free wins over unshared, unshared over selected game, and
                    // discount3Text is the last choice.
                    if (gameInfoVo.getFree() == 1) {
                        holder.discount4Layout.setVisibility(View.VISIBLE);
                        holder.discount4Text.setVisibility(View.GONE);
                    } else if (gameInfoVo.getUnshared() == 1) {
                        holder.discount6Layout.setVisibility(View.VISIBLE);
                    } else if (gameInfoVo.getSelected_game() == 1) {
                        holder.discount2Layout.setVisibility(View.VISIBLE);
                    } else {
                        holder.discount3Text.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A discount strictly between 0 and 10 goes into the first matching panel, in
                    // the same priority order. For example, a discount of 3 on a free game shows
                    // discount4Layout with the value followed by 折.
                    if (gameInfoVo.getFree() == 1) {
                        holder.discount4Layout.setVisibility(View.VISIBLE);
                        holder.discount4Text.setVisibility(View.VISIBLE);
                        holder.discount4Text.setText(gameInfoVo.getDiscount() + "折");
                    } else if (gameInfoVo.getUnshared() == 1) {
                        holder.discount5Layout.setVisibility(View.VISIBLE);
                        holder.discount5Text.setText(String.valueOf(gameInfoVo.getDiscount()));
                    } else if (gameInfoVo.getSelected_game() == 1) {
                        // The selected-game case shows discount3Layout, writes the value into
                        // discount2Text and keeps discount3Text hidden.
                        holder.discount3Layout.setVisibility(View.VISIBLE);
                        holder.discount2Text.setText(String.valueOf(gameInfoVo.getDiscount()));
                        holder.discount3Text.setVisibility(View.GONE);
                    } else {
                        holder.discount1Layout.setVisibility(View.VISIBLE);
                        holder.discount1Text.setText(String.valueOf(gameInfoVo.getDiscount()));
                    }
                }
            } else if (showDiscount == 2) {
                //存在折扣
                if (gameInfoVo.getFlash_discount() <= 0 || gameInfoVo.getFlash_discount() >= 10) {
                    // Same fallback as for the normal discount, keyed on flash_discount.
                    if (gameInfoVo.getFree() == 1) {
                        holder.discount4Layout.setVisibility(View.VISIBLE);
                        holder.discount4Text.setVisibility(View.GONE);
                    } else if (gameInfoVo.getUnshared() == 1) {
                        holder.discount6Layout.setVisibility(View.VISIBLE);
                    } else if (gameInfoVo.getSelected_game() == 1) {
                        holder.discount2Layout.setVisibility(View.VISIBLE);
                    } else {
                        holder.discount3Text.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Same panel priority as the normal discount, filled with flash_discount.
                    if (gameInfoVo.getFree() == 1) {
                        holder.discount4Layout.setVisibility(View.VISIBLE);
                        holder.discount4Text.setVisibility(View.VISIBLE);
                        holder.discount4Text.setText(gameInfoVo.getFlash_discount() + "折");
                    } else if (gameInfoVo.getUnshared() == 1) {
                        holder.discount5Layout.setVisibility(View.VISIBLE);
                        holder.discount5Text.setText(String.valueOf(gameInfoVo.getFlash_discount()));
                    } else if (gameInfoVo.getSelected_game() == 1) {
                        holder.discount3Layout.setVisibility(View.VISIBLE);
                        holder.discount2Text.setText(String.valueOf(gameInfoVo.getFlash_discount()));
                        holder.discount3Text.setVisibility(View.GONE);
                    } else {
                        holder.discount1Layout.setVisibility(View.VISIBLE);
                        holder.discount1Text.setText(String.valueOf(gameInfoVo.getFlash_discount()));
                    }
                }
            }
        } else {
            // With no discount to show, only the free, unshared or selected-game panel appears,
            // and otherwise discount3Text.
            if (gameInfoVo.getFree() == 1) {
                holder.discount4Layout.setVisibility(View.VISIBLE);
                holder.discount4Text.setVisibility(View.GONE);
            } else if (gameInfoVo.getUnshared() == 1) {
                holder.discount6Layout.setVisibility(View.VISIBLE);
            } else if (gameInfoVo.getSelected_game() == 1) {
                holder.discount2Layout.setVisibility(View.VISIBLE);
            } else {
                holder.discount3Text.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Looks up each view of R.layout.item_game_normal once per inflated row; bindGameItem assumes
     * each of these ids exists in that layout.
     */
    public static class ViewHolder extends AbsHolder {
        public LinearLayout rootLayout;
        public ImageView gameIcon;

        //游戏名称
        public TextView nameText;

        //第二行类型
        //分中游手游H5游戏等
        public TextView middleInfoText;

        //标签
        public FlexboxLayout labelsLayout;
        //底部文本信息 当无标签的时候显示
        public TextView bottomInfoText;

        private TextView firstTagText;
        private TextView switchTagText;
        private TextView suffixText;

        //人数多少玩过显示
        public TextView playCountText;


        //预约标签层
        public LinearLayout reserveTagLayout;


        //折扣内容
        public LinearLayout discount1Layout;
        public LinearLayout discount2Layout;
        public LinearLayout discount3Layout;
        public LinearLayout discount4Layout;
        public LinearLayout discount5Layout;
        public LinearLayout discount6Layout;
        public TextView discount1Text;
        public TextView discount2Text;
        public TextView discount3Text;
        public TextView discount4Text;
        public TextView discount5Text;


        /**
         * bindGameItem casts its layout params to RelativeLayout.LayoutParams, so its parent has
         * to be a RelativeLayout.
         */
        private ImageView bigImage;


        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ll_rootview);
            gameIcon = itemView.findViewById(R.id.gameIconIV);
            //游戏名称
            nameText = itemView.findViewById(R.id.tv_game_name);

            middleInfoText = itemView.findViewById(R.id.tv_info_middle);

            //标签
            labelsLayout = itemView.findViewById(R.id.flex_box_layout);

            bottomInfoText = itemView.findViewById(R.id.tv_info_bottom);

            //第二行标签首发和转载
            firstTagText = itemView.findViewById(R.id.tv_game_first_tag);
            switchTagText = itemView.findViewById(R.id.tv_game_switch_tag);

            suffixText = itemView.findViewById(R.id.tv_game_suffix);
            //人数多少玩过显示
            playCountText = itemView.findViewById(R.id.tv_play_count);

            //预约标签
            reserveTagLayout = itemView.findViewById(R.id.ll_game_reserve_tag);

            //这里的折扣
            discount1Layout = itemView.findViewById(R.id.ll_discount_1);
            discount2Layout = itemView.findViewById(R.id.ll_discount_2);
            discount3Layout = itemView.findViewById(R.id.ll_discount_3);
            discount4Layout = itemView.findViewById(R.id.ll_discount_4);
            discount5Layout = itemView.findViewById(R.id.ll_discount_5);
            discount6Layout = itemView.findViewById(R.id.ll_discount_6);
            discount1Text = itemView.findViewById(R.id.tv_discount_1);
            discount2Text = itemView.findViewById(R.id.tv_discount_2);
            discount3Text = itemView.findViewById(R.id.tv_discount_3);
            discount4Text = itemView.findViewById(R.id.tv_discount_4);
            discount5Text = itemView.findViewById(R.id.tv_discount_5);

            bigImage = itemView.findViewById(R.id.big_image);

        }
    }
}
