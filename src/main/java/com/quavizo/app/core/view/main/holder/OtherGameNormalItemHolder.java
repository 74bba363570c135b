/*
 * Fills one recycled list row from a GameInfoVo and wires its click. bindData casts the row and
 * item, then bindItem sets the icon, name, suffix and genre. It adds up to two labels plus an
 * optional accelerate tag, or shows the summary when there are none. It then picks the reserve,
 * first-release, switch or play-count badges, and updateDiscountViews picks one discount badge.
 * Clicks go through reportEvents, which uses the fragment that bindTags reads from the item view's
 * tags, so bindTags must run for navigation to happen.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import java.util.Iterator;
import java.util.List;

public class OtherGameNormalItemHolder extends AbsItemHolder {
    /**
     * Loaded once from the R.array.color_list resource in the constructor; getColor is the only
     * reader and cycles through it.
     */
    protected List<String> colorList;
    private boolean compact;
    private float density;
    /**
     * Set by bindTags from the item view's R.id.tag_sub_fragment tag, next to the fragment field
     * used for navigation.
     */
    private BaseFragment subFragment;
    /**
     * Measured in dp: bindItem resets it to 240 - offset on every bind and converts it to pixels
     * only when it is applied to the game name.
     */
    private int maxWidth;//文字最大宽度
    /**
     * Subtracted from the 240dp name width on each bind, so offset 40 gives a 200dp cap; a later
     * change takes effect on the next bindItem.
     */
    public int offset = 0;

    @Override
    public void bindData(RecyclerView.ViewHolder holder, Object item) {
        // The holder must be the ViewHolder built by newHolder and the item a GameInfoVo; anything
        // else fails the cast with ClassCastException.
        bindItem((ViewHolder) holder, (GameInfoVo) item);
    }

    @Override
    public AbsHolder newHolder(View inflate) {
        return createViewHolder(inflate);
    }

    public OtherGameNormalItemHolder(Context context) {
        this(context, false);
    }

    /**
     * Delegates first, so compact is false and offset is only assigned after the colors and
     * density are loaded.
     */
    public OtherGameNormalItemHolder(Context context, int offset) {
        this(context, false);
        this.offset = offset;
    }



    public OtherGameNormalItemHolder(Context context, boolean compact) {
        super(context);
        this.compact = compact;
        // Read through this.context, which the superclass constructor has already set.
        density = ScreenUtil.getDensity(this.context);
        String[] stringArray = this.context.getResources().getStringArray(R.array.color_list);
        // Arrays.asList gives a fixed-size list backed by the resource array, so the list cannot
        // grow or shrink.
        this.colorList = Arrays.asList(stringArray);
    }

    /**
     * Wraps the index around the list: with 5 colors, i = 7 gives index 7 % 5 = 2. i must be
     * non-negative and the array non-empty, or the lookup or the modulo throws.
     */
    public String getColor(int i) {
        if (i < this.colorList.size()) {
            return (String) this.colorList.get(i);
        }
        return (String) this.colorList.get(i % this.colorList.size());
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder viewHolder, final GameInfoVo gameInfoVo) {
        // Recomputed on every bind so that a change to offset reaches rows that are being reused.
        maxWidth = 240 - offset;
        GlideUtils.loadGameIcon(context, gameInfoVo.getGameicon(), viewHolder.gameIcon);

        final int gameType = gameInfoVo.getGame_type();
        // Rows are recycled, so every view state is set again on each bind instead of relying on
        // what the previous item left behind.
        viewHolder.rootView.setVisibility(View.VISIBLE);

        // The lambda captures this item's data; rebinding replaces the listener, so a recycled row
        // never opens the game it showed before.
        viewHolder.rootView.setOnClickListener(view -> reportEvents(gameInfoVo,gameType,view));

        String gameName = gameInfoVo.getGamename();
        viewHolder.gameName.setText(gameName);


        // Tags from the previous item would pile up in a recycled row without this clear.
        viewHolder.flexBoxLayout.removeAllViews();
        viewHolder.flexBoxLayout.setVisibility(View.VISIBLE);
        viewHolder.infoBottom.setVisibility(View.GONE);
        boolean isTagShow = false;
        if (gameInfoVo.getLabels() != null && !gameInfoVo.getLabels().isEmpty()) {
            isTagShow = true;
            List<String> labelList;
            // subList is a view of the first two labels: ["A","B","C"] shows A and B and drops C.
            if (gameInfoVo.getLabels().size() > 2) {
                labelList = gameInfoVo.getLabels().subList(0, 2);
            } else {
                labelList = gameInfoVo.getLabels();
            }
            for (String label : labelList) {
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A 4dp right gap, from the display density, separates neighbouring tags.
                layoutParams.rightMargin = (int) (ScreenUtil.getDensity(context) * 4f);
                viewHolder.flexBoxLayout.addView(createTagView(label), layoutParams);
            }
        }
        // The "可加速" tag is added only when Setting.HIDE_ACCELERATE_LABEL is not 1 and the game's
        // accelerate status is nonzero. It counts as a tag, so it also hides the summary line.
        if(Setting.HIDE_ACCELERATE_LABEL!=1){
            if (gameInfoVo.getAccelerate_status() != 0) {
                isTagShow = true;
                FlexboxLayout.LayoutParams layoutParams1 = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.rightMargin = (int) (ScreenUtil.getDensity(context) * 4f);
                viewHolder.flexBoxLayout.addView(createTagView("可加速"), layoutParams1);
            }
        }
        // The tag row and the summary line share one slot: the summary is shown only when neither
        // a label nor the accelerate tag was added.
        if (!isTagShow) {
            viewHolder.flexBoxLayout.setVisibility(View.GONE);
            viewHolder.infoBottom.setVisibility(View.VISIBLE);
            viewHolder.infoBottom.setText(gameInfoVo.getGame_summary());
        }

        if (!TextUtils.isEmpty(gameInfoVo.getOtherGameName())) {
            viewHolder.suffix.setVisibility(View.VISIBLE);
            viewHolder.suffix.setText(gameInfoVo.getOtherGameName());
        } else {
            viewHolder.suffix.setVisibility(View.GONE);
        }

        viewHolder.infoMiddle.setText(gameInfoVo.getGenre_str());

        // All three badges start hidden, and the branches below show only the ones that apply to
        // this item.
        viewHolder.firstTag.setVisibility(View.GONE);
        viewHolder.switchTag.setVisibility(View.GONE);
        viewHolder.reserveTag.setVisibility(View.GONE);
        // The text is set even when the view is hidden below. This way the row never keeps the
        // previous item's count.
        viewHolder.playCount.setText(CommonUtils.formatNumber(gameInfoVo.getPlay_count()) + "人玩过");

        // Reserve status wins over every other badge and also hides the play count.
        if (gameInfoVo.isIs_reserve_status()) {
            viewHolder.firstTag.setVisibility(View.GONE);
            viewHolder.switchTag.setVisibility(View.GONE);
            viewHolder.playCount.setVisibility(View.GONE);
            viewHolder.reserveTag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.reserveTag.setVisibility(View.GONE);

            // When a game is both first-release and switch, both badges show and the play count is
            // hidden.
            if (gameInfoVo.getIs_first() == 1 && gameInfoVo.getSwitch_2() == 1) {//首发 切换 游戏
                viewHolder.playCount.setVisibility(View.GONE);
                if (gameInfoVo.getIs_first() == 1) {
                    viewHolder.firstTag.setVisibility(View.VISIBLE);
                }
                if (gameInfoVo.getSwitch_2() == 1) {
                    viewHolder.switchTag.setVisibility(View.VISIBLE);
                }

            } else {
                // Otherwise each badge follows its own flag, and the count shows only when it is
                // above zero: is_first 1, switch_2 0, play_count 1200 shows the first badge and
                // the count.
                if (gameInfoVo.getIs_first() == 1) {
                    viewHolder.firstTag.setVisibility(View.VISIBLE);
                }
                if (gameInfoVo.getSwitch_2() == 1) {
                    viewHolder.switchTag.setVisibility(View.VISIBLE);
                }
                if (gameInfoVo.getPlay_count() > 0) {
                    viewHolder.playCount.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.playCount.setVisibility(View.GONE);
                }
            }
        }

        //折扣控件判断
        updateDiscountViews(viewHolder, gameInfoVo);

        // Applied after every other view is set, so the dp width from the top of the method
        // becomes pixels here.
        viewHolder.gameName.setMaxWidth(ScreenUtil.dp2px(context, maxWidth));
    }

    /**
     * Opens the detail page only when a fragment was bound through bindTags. It then sends one
     * statistics report per event id, with the game type as the first argument for types 1 to 4;
     * other types send nothing. For example, type 2 with events [5, 9] at position 3 calls
     * reportEvent(2,5,3) and then reportEvent(2,9,3).
     */
    private void reportEvents(GameInfoVo gameInfoVo,int gameType,View v){
        if (fragment != null) {
            fragment.goGameDetail(gameInfoVo.getGameid(), gameType);
        }
        int eventPosition = gameInfoVo.getEventPosition();
        List<Integer> eventList = gameInfoVo.getEventList();

        if (eventList != null && eventList.size() > 0) {
            for (Integer eventId : eventList) {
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
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Stores each map entry as an item-view tag keyed by its id, then reads the fragment and
     * sub-fragment back from those tags. The read happens even for a null or empty map, so the
     * values come from whatever tags the view already holds, or null.
     */
    public void bindTags(ViewHolder viewHolder, HashMap<Integer, Object> hashMap) {
        if (hashMap != null && hashMap.size() > 0) {
            Iterator it = hashMap.keySet().iterator();
            while (it.hasNext()) {
                int intValue = ((Integer) it.next()).intValue();
                viewHolder.itemView.setTag(intValue, hashMap.get(Integer.valueOf(intValue)));
            }
        }
        this.fragment = (BaseFragment) viewHolder.itemView.getTag(R.id.tag_fragment);
        this.subFragment = (BaseFragment) viewHolder.itemView.getTag(R.id.tag_sub_fragment);
    }

    /**
     * Builds one tag chip: 9.5sp text with no font padding, a 2dp-rounded background with a 0.5dp
     * stroke, and 4dp horizontal and 2dp vertical padding.
     */
    private View createTagView(String labelName) {
        TextView labelTextView = new TextView(context);
        labelTextView.setText(labelName);
        labelTextView.setIncludeFontPadding(false);
        labelTextView.setTextSize(9.5f);

        // The style is chosen by exact text, so a server label that reads 可加速 also gets the orange
        // accelerate look; every other label is grey.
        if(!"可加速".equals(labelName)){
            labelTextView.setTextColor(Color.parseColor("#666666"));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(ScreenUtil.dp2px(context, 2f));
            bg.setStroke(ScreenUtil.dp2px(context, 0.5f), Color.parseColor("#9E9E9E"));
            labelTextView.setBackground(bg);
        }else {
            labelTextView.setTextColor(Color.parseColor("#FFAA44"));

            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(ScreenUtil.dp2px(context, 2f));
            bg.setStroke(ScreenUtil.dp2px(context, 0.5f), Color.parseColor("#F6AB3E"));
            labelTextView.setBackground(bg);
        }

        labelTextView.setPadding(ScreenUtil.dp2px(context, 4f), ScreenUtil.dp2px(context, 2f)
                , ScreenUtil.dp2px(context, 4f)
                , ScreenUtil.dp2px(context, 2f));
        return labelTextView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_normal_other;
    }

    /**
     * Looks up each child view once by id in item_game_normal_other, so bindItem can reuse the
     * references on every bind.
     */
    public static class ViewHolder extends AbsHolder {
        public LinearLayout rootView;
        public ImageView gameIcon;
        public TextView gameName,infoBottom;
        public TextView infoMiddle;
        public FlexboxLayout flexBoxLayout;

        private TextView suffix, firstTag, switchTag;
        public TextView playCount;
        public LinearLayout reserveTag;

        /**
         * At most one of these six badges is visible at a time. Layouts 1, 3 and 5 show a number
         * in texts 1, 2 and 5, layouts 2 and 6 show none, and layout 4 has an optional "折" text in
         * discountText4.
         */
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

        public ViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.ll_rootview);
            gameIcon = view.findViewById(R.id.gameIconIV);
            gameName = view.findViewById(R.id.tv_game_name);
            infoMiddle = view.findViewById(R.id.tv_info_middle);
            flexBoxLayout = view.findViewById(R.id.flex_box_layout);
            infoBottom = view.findViewById(R.id.tv_info_bottom);

            firstTag = view.findViewById(R.id.tv_game_first_tag);
            switchTag = view.findViewById(R.id.tv_game_switch_tag);
            suffix = view.findViewById(R.id.tv_game_suffix);
            playCount = view.findViewById(R.id.tv_play_count);
            reserveTag = view.findViewById(R.id.ll_game_reserve_tag);

            discountLayout1 = view.findViewById(R.id.ll_discount_1);
            discountLayout2 = view.findViewById(R.id.ll_discount_2);
            discountLayout3 = view.findViewById(R.id.ll_discount_3);
            discountLayout4 = view.findViewById(R.id.ll_discount_4);
            discountLayout5 = view.findViewById(R.id.ll_discount_5);
            discountLayout6 = view.findViewById(R.id.ll_discount_6);

            discountText1 = view.findViewById(R.id.tv_discount_1);
            discountText2 = view.findViewById(R.id.tv_discount_2);
            discountText3 = view.findViewById(R.id.tv_discount_3);
            discountText4 = view.findViewById(R.id.tv_discount_4);
            discountText5 = view.findViewById(R.id.tv_discount_5);
        }
    }

    /**
     * 游戏折扣信息
     */
    private void updateDiscountViews(ViewHolder viewHolder, GameInfoVo gameInfoVo) {

        // Every badge and the stand-alone discountText3 are hidden first so that one branch below
        // can switch on a single badge for this item.
        viewHolder.discountLayout1.setVisibility(View.GONE);
        viewHolder.discountLayout2.setVisibility(View.GONE);
        viewHolder.discountLayout3.setVisibility(View.GONE);

        viewHolder.discountLayout4.setVisibility(View.GONE);
        viewHolder.discountLayout5.setVisibility(View.GONE);
        viewHolder.discountLayout6.setVisibility(View.GONE);

        viewHolder.discountText3.setVisibility(View.GONE);

        // Type 1 takes its value from getDiscount and type 2 from getFlash_discount; any other
        // type goes to the branch without a number at the end.
        int discountType = gameInfoVo.showDiscount();
        if (discountType == 1 || discountType == 2) {
            if (discountType == 1) {
                // Only values strictly between 0 and 10 count as a discount: 0 or 10 take the
                // no-number badges, while 5 takes the numbered ones.
                if (gameInfoVo.getDiscount() <= 0 || gameInfoVo.getDiscount() >= 10) {
                    // Priority is free, then unshared, then selected, and the plain discountText3
                    // is the fallback; the same order holds in every branch.
                    if (gameInfoVo.getFree() == 1) {
                        viewHolder.discountLayout4.setVisibility(View.VISIBLE);
                        viewHolder.discountText4.setVisibility(View.GONE);
                    } else if (gameInfoVo.getUnshared() == 1) {
                        viewHolder.discountLayout6.setVisibility(View.VISIBLE);
                    } else if (gameInfoVo.getSelected_game() == 1) {
                        viewHolder.discountLayout2.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.discountText3.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (gameInfoVo.getFree() == 1) {
                        viewHolder.discountLayout4.setVisibility(View.VISIBLE);
                        viewHolder.discountText4.setVisibility(View.VISIBLE);
                        // A discount of 5 shows as "5折" inside the free badge.
                        viewHolder.discountText4.setText(gameInfoVo.getDiscount() + "折");
                    } else if (gameInfoVo.getUnshared() == 1) {
                        viewHolder.discountLayout5.setVisibility(View.VISIBLE);
                        viewHolder.discountText5.setText(String.valueOf(gameInfoVo.getDiscount()));
                    } else if (gameInfoVo.getSelected_game() == 1) {
                        viewHolder.discountLayout3.setVisibility(View.VISIBLE);
                        viewHolder.discountText2.setText(String.valueOf(gameInfoVo.getDiscount()));
                        viewHolder.discountText3.setVisibility(View.GONE);
                    } else {
                        viewHolder.discountLayout1.setVisibility(View.VISIBLE);
                        viewHolder.discountText1.setText(String.valueOf(gameInfoVo.getDiscount()));
                    }
                }
            } else if (discountType == 2) {
                // The same rules as type 1 apply, only read from the flash discount value.
                if (gameInfoVo.getFlash_discount() <= 0 || gameInfoVo.getFlash_discount() >= 10) {
                    if (gameInfoVo.getFree() == 1) {
                        viewHolder.discountLayout4.setVisibility(View.VISIBLE);
                        viewHolder.discountText4.setVisibility(View.GONE);
                    } else if (gameInfoVo.getUnshared() == 1) {
                        viewHolder.discountLayout6.setVisibility(View.VISIBLE);
                    } else if (gameInfoVo.getSelected_game() == 1) {
                        viewHolder.discountLayout2.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.discountText3.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (gameInfoVo.getFree() == 1) {
                        viewHolder.discountLayout4.setVisibility(View.VISIBLE);
                        viewHolder.discountText4.setVisibility(View.VISIBLE);
                        viewHolder.discountText4.setText(gameInfoVo.getFlash_discount() + "折");
                    } else if (gameInfoVo.getUnshared() == 1) {
                        viewHolder.discountLayout5.setVisibility(View.VISIBLE);
                        viewHolder.discountText5.setText(String.valueOf(gameInfoVo.getFlash_discount()));
                    } else if (gameInfoVo.getSelected_game() == 1) {
                        viewHolder.discountLayout3.setVisibility(View.VISIBLE);
                        viewHolder.discountText2.setText(String.valueOf(gameInfoVo.getFlash_discount()));
                        viewHolder.discountText3.setVisibility(View.GONE);
                    } else {
                        viewHolder.discountLayout1.setVisibility(View.VISIBLE);
                        viewHolder.discountText1.setText(String.valueOf(gameInfoVo.getFlash_discount()));
                    }
                }
            }
        } else {
            // With no discount type, the badges follow the same order as the no-number branches
            // above.
            if (gameInfoVo.getFree() == 1) {
                viewHolder.discountLayout4.setVisibility(View.VISIBLE);
                viewHolder.discountText4.setVisibility(View.GONE);
            } else if (gameInfoVo.getUnshared() == 1) {
                viewHolder.discountLayout6.setVisibility(View.VISIBLE);
            } else if (gameInfoVo.getSelected_game() == 1) {
                viewHolder.discountLayout2.setVisibility(View.VISIBLE);
            } else {
                viewHolder.discountText3.setVisibility(View.VISIBLE);
            }
        }

    }
}
