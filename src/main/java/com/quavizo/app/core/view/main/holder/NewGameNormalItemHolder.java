/*
 * Fills one game list row from a GameInfoVo: icon, name with an optional suffix, genre, tag chips
 * or a summary, one status badge and one discount badge. bindData sets every part of the row that
 * it uses on each call, so a row that is bound again shows no state from its previous item.
 * bindTags copies the view tags and reads the fragment references from them. A row click reads
 * that fragment only when it happens, so bindTags must have run first for the click to open the
 * game detail page. After that the click reports every event id of the item to the statistics API.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.Setting;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.network.statistics.JiuYaoStatisticsApi;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class NewGameNormalItemHolder extends AbsItemHolder<GameInfoVo, NewGameNormalItemHolder.ViewHolder> {

    /**
     * Filled once in the constructor from the color_list string array; getColor reads it by
     * position.
     */
    protected List<String> colorList;

    private boolean compact;
    private float screenScale;

    /**
     * Width in dp taken from the 240 dp cap on the game name; it stays 0 unless the int
     * constructor is used.
     */
    private int widthOffset;

    /**
     * Read from the R.id.tag_sub_fragment view tag in bindTags.
     */
    private BaseFragment subFragment;

    /**
     * Recomputed at the start of every bindData call as 240 minus widthOffset, in dp; for example
     * an offset of 40 gives 200 dp.
     */
    private int maxNameWidth;

    public NewGameNormalItemHolder(Context context) {
        this(context, false);
    }

    /**
     * The offset is assigned after delegating, so a holder built this way always has compact set
     * to false.
     */
    public NewGameNormalItemHolder(Context context, int widthOffset) {
        this(context, false);
        this.widthOffset = widthOffset;
    }

    /**
     * Stores the compact flag and the display density, and loads the color list here, so the
     * resource is read once per holder and not once per row.
     */
    public NewGameNormalItemHolder(Context context, boolean compact) {
        super(context);
        this.compact = compact;
        screenScale = ScreenUtil.getDensity(this.context);
        colorList = Arrays.asList(this.context.getResources().getStringArray(R.array.color_list));
    }

    /**
     * Positions past the end wrap around: with five colors, position 7 gives index 7 % 5 = 2. The
     * position must not be negative, and the list must not be empty, or the get or the modulo
     * throws.
     */
    public String getColor(int position) {
        if (position < colorList.size()) {
            return colorList.get(position);
        }
        return colorList.get(position % colorList.size());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_normal_new;
    }

    @Override
    public ViewHolder newHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public void bindData(ViewHolder holder, GameInfoVo vo) {
        // The cap is rebuilt from widthOffset on every bind rather than kept from the last item;
        // it is converted to pixels at the end of this method.
        maxNameWidth = 240 - widthOffset;
        GlideUtils.loadGameIcon(context, vo.getGameicon(), holder.gameIcon);
        // Captured here so the click listener reports with the type the row was bound with.
        final int game_type = vo.getGame_type();
        holder.rootLayout.setVisibility(View.VISIBLE);
        holder.rootLayout.setOnClickListener(v -> {
            reportEvents(vo, game_type, v);
        });
        //游戏名
        String gameName = vo.getGamename();
        holder.gameName.setText(gameName);

        // Chips from an earlier bind of this same view are removed first, so they do not pile up
        // when the view is reused.
        holder.tagLayout.removeAllViews();
        holder.tagLayout.setVisibility(View.VISIBLE);
        holder.bottomInfo.setVisibility(View.GONE);

        boolean hasTag = false;

        //标签
        if (vo.getLabels() != null && !vo.getLabels().isEmpty()) {
            // Only the first two labels are shown; for example, five labels give two chips. The
            // accelerate chip below can raise the total to three.
            List<String> labels = vo.getLabels().size() > 2 ? vo.getLabels().subList(0, 2) : vo.getLabels();
            for (String label : labels) {
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                // A 4 dp gap after each chip, from the density times 4 and cut down to a whole
                // pixel.
                layoutParams.rightMargin = (int) (ScreenUtil.getDensity(context) * 4f);
                holder.tagLayout.addView(createLabelView(label), layoutParams);
            }
            hasTag = true;
        }
        // The accelerate chip is added only when the global HIDE_ACCELERATE_LABEL switch is not 1
        // and the item's accelerate status is non-zero.
        if (Setting.HIDE_ACCELERATE_LABEL != 1 && vo.getAccelerate_status() != 0) {
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = (int) (ScreenUtil.getDensity(context) * 4f);
            holder.tagLayout.addView(createLabelView("可加速"), layoutParams);
            hasTag = true;
        }

        // With no chip at all, the tag row is hidden and the game summary takes its place, so
        // exactly one of the two is visible.
        if (!hasTag) {
            holder.tagLayout.setVisibility(View.GONE);
            holder.bottomInfo.setVisibility(View.VISIBLE);
            holder.bottomInfo.setText(vo.getGame_summary());
        }

        // 后缀类型
        if (!TextUtils.isEmpty(vo.getOtherGameName())) {
            holder.suffixText.setVisibility(View.VISIBLE);
            holder.suffixText.setText(vo.getOtherGameName());
        } else {
            holder.suffixText.setVisibility(View.GONE);
        }
        //中间信息：游戏类型
        holder.middleInfo.setText(vo.getGenre_str());
        //隐藏标签
        holder.firstTag.setVisibility(View.GONE);
        holder.switchTag.setVisibility(View.GONE);
        holder.reserveTag.setVisibility(View.GONE);
        // The text is set even when the count ends up hidden, so a later visibility change shows a
        // current value.
        holder.playCount.setText(CommonUtils.formatNumber(vo.getPlay_count()) + "人玩过");
        //预约：优先展示
        if (vo.isIs_reserve_status()) {
            holder.firstTag.setVisibility(View.GONE);
            holder.switchTag.setVisibility(View.GONE);
            holder.playCount.setVisibility(View.GONE);
            holder.reserveTag.setVisibility(View.VISIBLE);
        } else {
            holder.reserveTag.setVisibility(View.GONE);
            // The first-release and switch badges can both show at once, and either one hides the
            // play count.
            if (vo.getIs_first() == 1 || vo.getSwitch_2() == 1) {
                holder.playCount.setVisibility(View.GONE);
                //首发
                if (vo.getIs_first() == 1) {
                    holder.firstTag.setVisibility(View.VISIBLE);
                }
                //高自切
                if (vo.getSwitch_2() == 1) {
                    holder.switchTag.setVisibility(View.VISIBLE);
                }
            } else {
                holder.firstTag.setVisibility(View.GONE);
                holder.switchTag.setVisibility(View.GONE);
                // The play count is shown only when it is above zero, so a game with no plays
                // shows no badge in this slot.
                if (vo.getPlay_count() > 0) {
                    holder.playCount.setVisibility(View.VISIBLE);
                } else {
                    holder.playCount.setVisibility(View.GONE);
                }
            }
        }

        //折扣信息
        bindDiscount(holder, vo);

        //限制游戏名所占空间的宽度
        holder.gameName.setMaxWidth(ScreenUtil.dp2px(context, maxNameWidth));

    }

    /**
     * Opens the detail page only when a fragment has been set by bindTags. Statistics are sent
     * even when no fragment is set. For game_type 3 and event list [5, 8], it calls reportEvent(3,
     * 5, pos) and then reportEvent(3, 8, pos). Types outside 1 to 4 report nothing.
     */
    private void reportEvents(GameInfoVo vo, int game_type, View v) {
        if (fragment != null) {
            fragment.goGameDetail(vo.getGameid(), game_type);
        }

        int eventPosition = vo.getEventPosition();
        List<Integer> eventList = vo.getEventList();
        if (eventList != null && eventList.size() > 0) {
            for (Integer item : eventList) {
                switch (game_type) {
                    case 1:
                        JiuYaoStatisticsApi.getInstance().reportEvent(1, item, eventPosition);
                        break;
                    case 2:
                        JiuYaoStatisticsApi.getInstance().reportEvent(2, item, eventPosition);
                        break;
                    case 3:
                        JiuYaoStatisticsApi.getInstance().reportEvent(3, item, eventPosition);
                        break;
                    case 4:
                        JiuYaoStatisticsApi.getInstance().reportEvent(4, item, eventPosition);
                        break;
                    default:
                        break;  // 默认都不报事件
                }
            }
        }
    }


    /**
     * Every map entry is written as a keyed tag on the item view before the two fragment tags are
     * read back, so a map that carries those ids takes effect at once. The fragment is kept on
     * this object, not on the ViewHolder, so a click uses the value from the latest bindTags call.
     * A tag of another type makes the cast throw.
     */
    public void bindTags(ViewHolder holder, HashMap<Integer, Object> tags) {
        if (tags != null && tags.size() > 0) {
            for (int tagId : tags.keySet()) {
                holder.itemView.setTag(tagId, tags.get(tagId));
            }
        }
        fragment = (BaseFragment) holder.itemView.getTag(R.id.tag_fragment);
        subFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_sub_fragment);
    }

    /**
     * Builds one chip as a TextView with no font padding, 9.5 sp text, a 2 dp corner radius, a 0.5
     * dp outline and 4 dp by 2 dp padding.
     */
    private View createLabelView(String labelName) {
        TextView labelText = new TextView(context);
        labelText.setText(labelName);
        labelText.setIncludeFontPadding(false);
        labelText.setTextSize(9.5f);
        // The accelerate label gets the orange text and outline, and every other label gets the
        // gray style.
        if (!"可加速".equals(labelName)) {
            labelText.setTextColor(Color.parseColor("#666666"));
            GradientDrawable grayDrawable = new GradientDrawable();
            grayDrawable.setCornerRadius(ScreenUtil.dp2px(context, 2f));
            grayDrawable.setStroke(ScreenUtil.dp2px(context, 0.5f), Color.parseColor("#9E9E9E"));
            labelText.setBackground(grayDrawable);
        } else {
            labelText.setTextColor(Color.parseColor("#FFAA44"));
            GradientDrawable orangeDrawable = new GradientDrawable();
            orangeDrawable.setCornerRadius(ScreenUtil.dp2px(context, 2f));
            orangeDrawable.setStroke(ScreenUtil.dp2px(context, 0.5f), Color.parseColor("#F6AB3E"));
            labelText.setBackground(orangeDrawable);
        }
        labelText.setPadding(ScreenUtil.dp2px(context, 4f), ScreenUtil.dp2px(context, 2f), ScreenUtil.dp2px(context, 4f), ScreenUtil.dp2px(context, 2f));
        return labelText;
    }

    /**
     * 折扣信息
     */
    private void bindDiscount(final ViewHolder holder, final GameInfoVo vo) {
        //折扣按钮
        int discountType;//0-不显示,1-折扣,2-闪打
        // All six discount layouts and discount3Text are hidden first, so only the branch taken
        // below decides what shows.
        holder.discount1Layout.setVisibility(View.GONE);
        holder.discount2Layout.setVisibility(View.GONE);
        holder.discount3Layout.setVisibility(View.GONE);
        holder.discount4Layout.setVisibility(View.GONE);
        holder.discount5Layout.setVisibility(View.GONE);
        holder.discount6Layout.setVisibility(View.GONE);

        holder.discount3Text.setVisibility(View.GONE);

        discountType = vo.showDiscount();

        // Types 1 and 2 follow the same steps, but type 1 reads getDiscount and type 2 reads
        // getFlash_discount.
        if (discountType == 1 || discountType == 2) {
            if (discountType == 1) {
                // A value of 0 or less, or of 10 or more, is not shown as a number. The row then
                // falls back to the same badges as the no-discount branch: free, then unshared,
                // then selected, then discount3Text.
                if (vo.getDiscount() <= 0 || vo.getDiscount() >= 10) {
                    if (vo.getFree() == 1) {
                        // discount4Text is not reset at the top, so every free branch sets its
                        // visibility itself.
                        holder.discount4Layout.setVisibility(View.VISIBLE);
                        holder.discount4Text.setVisibility(View.GONE);
                    } else if (vo.getUnshared() == 1) {
                        holder.discount6Layout.setVisibility(View.VISIBLE);
                    } else if (vo.getSelected_game() == 1) {
                        holder.discount2Layout.setVisibility(View.VISIBLE);
                    } else {
                        holder.discount3Text.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A value strictly between 0 and 10 is shown as a number. For example, 5 with
                    // free set to 1 shows discount4Layout with the text "5折", and 5 on an item
                    // with no flag set shows discount1Layout with "5".
                    if (vo.getFree() == 1) {
                        holder.discount4Layout.setVisibility(View.VISIBLE);
                        holder.discount4Text.setVisibility(View.VISIBLE);
                        holder.discount4Text.setText(vo.getDiscount() + "折");
                    } else if (vo.getUnshared() == 1) {
                        holder.discount5Layout.setVisibility(View.VISIBLE);
                        holder.discount5Text.setText(String.valueOf(vo.getDiscount()));
                    } else if (vo.getSelected_game() == 1) {
                        // The selected-game layout takes its number through discount2Text.
                        holder.discount3Layout.setVisibility(View.VISIBLE);
                        holder.discount2Text.setText(String.valueOf(vo.getDiscount()));
                        holder.discount3Text.setVisibility(View.GONE);
                    } else {
                        holder.discount1Layout.setVisibility(View.VISIBLE);
                        holder.discount1Text.setText(String.valueOf(vo.getDiscount()));
                    }
                }
            } else if (discountType == 2) {
                // Same range check as for type 1, with the flash value.
                if (vo.getFlash_discount() <= 0 || vo.getFlash_discount() >= 10) {
                    if (vo.getFree() == 1) {
                        holder.discount4Layout.setVisibility(View.VISIBLE);
                        holder.discount4Text.setVisibility(View.GONE);
                    } else if (vo.getUnshared() == 1) {
                        holder.discount6Layout.setVisibility(View.VISIBLE);
                    } else if (vo.getSelected_game() == 1) {
                        holder.discount2Layout.setVisibility(View.VISIBLE);
                    } else {
                        holder.discount3Text.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (vo.getFree() == 1) {
                        holder.discount4Layout.setVisibility(View.VISIBLE);
                        holder.discount4Text.setVisibility(View.VISIBLE);
                        holder.discount4Text.setText(vo.getFlash_discount() + "折");
                    } else if (vo.getUnshared() == 1) {
                        holder.discount5Layout.setVisibility(View.VISIBLE);
                        holder.discount5Text.setText(String.valueOf(vo.getFlash_discount()));
                    } else if (vo.getSelected_game() == 1) {
                        holder.discount3Layout.setVisibility(View.VISIBLE);
                        holder.discount2Text.setText(String.valueOf(vo.getFlash_discount()));
                        holder.discount3Text.setVisibility(View.GONE);
                    } else {
                        holder.discount1Layout.setVisibility(View.VISIBLE);
                        holder.discount1Text.setText(String.valueOf(vo.getFlash_discount()));
                    }
                }
            }
        } else {
            // Used for type 0 and for any other value; the priority runs free, unshared, selected,
            // then the plain discount3Text.
            if (vo.getFree() == 1) {
                holder.discount4Layout.setVisibility(View.VISIBLE);
                holder.discount4Text.setVisibility(View.GONE);
            } else if (vo.getUnshared() == 1) {
                holder.discount6Layout.setVisibility(View.VISIBLE);
            } else if (vo.getSelected_game() == 1) {
                holder.discount2Layout.setVisibility(View.VISIBLE);
            } else {
                // Only the text is shown here, and discount3Layout stays hidden.
                holder.discount3Text.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Looks up each view once by id when it is built. discount6Layout has no matching text field,
     * since the binding code above only shows or hides it and never sets a value on it.
     */
    public static class ViewHolder extends AbsHolder {
        public LinearLayout rootLayout;

        public ImageView gameIcon;
        /**
         * Its maximum width is set on every bind from maxNameWidth.
         */
        public TextView gameName;//游戏名称
        /**
         * 游戏类型
         */
        public TextView middleInfo;
        public TextView bottomInfo;
        /**
         * Gets one TextView chip per label, plus the accelerate chip, and is cleared on every
         * bind.
         */
        public FlexboxLayout tagLayout;
        private TextView firstTag;//首发
        private TextView switchTag;//高自切
        private TextView suffixText;//游戏名后缀
        public TextView playCount;//玩过人数
        public LinearLayout reserveTag;//预约游戏icon


        public LinearLayout discount1Layout;
        public LinearLayout discount2Layout;
        public LinearLayout discount3Layout;
        /**
         * 免费
         */
        public LinearLayout discount4Layout;
        /**
         * Used when the game is unshared and has a discount value that can be shown.
         */
        public LinearLayout discount5Layout;
        /**
         * Used when the game is unshared and has no discount value that can be shown.
         */
        public LinearLayout discount6Layout;

        public TextView discount1Text;
        public TextView discount2Text;
        public TextView discount3Text;
        public TextView discount4Text;
        public TextView discount5Text;


        public ViewHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.ll_rootview);
            gameIcon = view.findViewById(R.id.gameIconIV);
            gameName = view.findViewById(R.id.tv_game_name);
            middleInfo = view.findViewById(R.id.tv_info_middle);
            tagLayout = view.findViewById(R.id.flex_box_layout);
            bottomInfo = view.findViewById(R.id.tv_info_bottom);
            firstTag = view.findViewById(R.id.tv_game_first_tag);
            switchTag = view.findViewById(R.id.tv_game_switch_tag);
            suffixText = view.findViewById(R.id.tv_game_suffix);
            playCount = view.findViewById(R.id.tv_play_count);
            reserveTag = view.findViewById(R.id.ll_game_reserve_tag);
            discount1Layout = view.findViewById(R.id.ll_discount_1);
            discount2Layout = view.findViewById(R.id.ll_discount_2);
            discount3Layout = view.findViewById(R.id.ll_discount_3);
            discount4Layout = view.findViewById(R.id.ll_discount_4);
            discount5Layout = view.findViewById(R.id.ll_discount_5);
            discount6Layout = view.findViewById(R.id.ll_discount_6);
            discount1Text = view.findViewById(R.id.tv_discount_1);
            discount2Text = view.findViewById(R.id.tv_discount_2);
            discount3Text = view.findViewById(R.id.tv_discount_3);
            discount4Text = view.findViewById(R.id.tv_discount_4);
            discount5Text = view.findViewById(R.id.tv_discount_5);
        }
    }
}
