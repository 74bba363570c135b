/*
 * Feeds home-page image beans into a banner carousel. The banner library calls onCreateHolder and
 * onBindView, which forward to createItemHolder and bindItem with typed arguments. A bean whose
 * game id is 0 shows only its picture. Any other id also shows a game info panel, and its name,
 * chips, tags, play count and discount badge are rebuilt on every bind because holders are reused
 * between pages. After binding, a task posted to the view queue limits the title width once the
 * suffix and badge have been measured, and the holder sizes the picture from the screen width when
 * it is created.
 */
package com.quavizo.app.core.view.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.youth.banner2.adapter.BannerAdapter;
import com.quavizo.app.Setting;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;
import com.quavizo.app.widget.MarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class MainTopBannerAdapter extends BannerAdapter {
    /**
     * Used for Glide loads, screen and density lookups and building chips. The inner ViewHolder
     * reads it too, so it has to be set, as the constructor does, before any holder is built.
     */
    private Context context;

    /**
     * The casts assume the banner was given ImageDataBean items and holders made by
     * onCreateHolder. The size argument is passed on to bindItem but is not read there.
     */
    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        bindItem((ViewHolder) holder, (MainHomePageDataVo.ImageDataBean) data, position, size);
    }

    /**
     * The viewType is passed through but does not change the layout; every page inflates the same
     * item layout.
     */
    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * The bean list goes to BannerAdapter, which hands each item back through onBindView.
     */
    public MainTopBannerAdapter(Context context,List<MainHomePageDataVo.ImageDataBean> beanList) {
        super(beanList);
        this.context=context;
    }

    /**
     * The inflated root gets MATCH_PARENT in both directions, replacing the params from inflate,
     * so each page fills the banner's area.
     */
    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_top_banner,parent,false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    /**
     * Every view that one branch shows is hidden or set again by another branch, so a reused
     * holder never keeps state from the page it showed before.
     */
    public void bindItem(ViewHolder holder, MainHomePageDataVo.ImageDataBean data, int position, int pageCount) {
        // Both branches load the same picture with the same placeholder and error image. Only a
        // nonzero id goes on to fill the info panel.
        if(data.getGameid()==0){
            Glide.with(context).load(data.getPic()).placeholder(R.mipmap.img_placeholder_v_5).error(R.mipmap.img_placeholder_v_5).into(holder.bannerImage);
            holder.gameInfoLayout.setVisibility(View.GONE);
        }else{
            holder.gameInfoLayout.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.getPic()).placeholder(R.mipmap.img_placeholder_v_5).error(R.mipmap.img_placeholder_v_5).into(holder.bannerImage);
            holder.gameNameText.setText(data.getGamename());

            if (!TextUtils.isEmpty(data.getOtherGameName())){
                holder.suffixText.setVisibility(View.VISIBLE);
                holder.suffixText.setText(data.getOtherGameName());
            }else {
                holder.suffixText.setVisibility(View.GONE);
            }
            boolean hasFlexBoxLayout = false;

            // Removes the chips from the previous bind first; without this step a recycled page
            // would pile up old labels.
            holder.flexBoxLayout.removeAllViews();
            holder.flexBoxLayout.setVisibility(View.VISIBLE);
            holder.bottomInfoText.setVisibility(View.GONE);
            List<String> labels = new ArrayList<>();
            // Only the first two labels become chips. Example: labels [a, b, c] give chips a and
            // b, and if the accelerate condition below also holds, a third chip "可加速" follows
            // them.
            if (data.getLabels() != null && data.getLabels().size() > 0) {
                if(data.getLabels().size()>2){
                    labels.addAll(data.getLabels().subList(0,2));
                }else{
                    labels.addAll(data.getLabels());
                }
                for (String label : labels) {
                    FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                            FlexboxLayout.LayoutParams.WRAP_CONTENT,
                            FlexboxLayout.LayoutParams.WRAP_CONTENT
                    );
                    // The 4dp right margin is turned into pixels by hand using the screen density,
                    // for example 12px at density 3.
                    layoutParams.rightMargin = (int) (4f * ScreenUtil.getDensity(context));
                    holder.flexBoxLayout.addView(createLabelView(label), layoutParams);
                }
                hasFlexBoxLayout = true;
            }
            //是否加速
            if (Setting.HIDE_ACCELERATE_LABEL != 1 && data.getAccelerate_status() != 0) {

                // Reached only when the global HIDE_ACCELERATE_LABEL flag is not 1 and the bean's
                // accelerate status is nonzero. This chip uses the same 4dp spacing as the label
                // chips.
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.rightMargin = (int) (4f * ScreenUtil.getDensity(context));
                holder.flexBoxLayout.addView(createLabelView("可加速"), layoutParams);
                hasFlexBoxLayout = true;
            }


            // When no chip was added (labels null or empty, and no accelerate chip), the chip row
            // is hidden and the game summary takes its place. Otherwise the summary stays hidden
            // from the reset above.
            if (!hasFlexBoxLayout) {
                holder.flexBoxLayout.setVisibility(View.GONE);
                holder.bottomInfoText.setVisibility(View.VISIBLE);
                holder.bottomInfoText.setText(data.getGame_summary());
            }

            // The first-tag visibility set here and in the reset below is overwritten by the
            // reserve branch that follows, which alone decides its final state.
            holder.firstTagText.setVisibility(View.GONE);

            if (data.getIs_first() == 1) {
                holder.firstTagText.setVisibility(View.VISIBLE);
            } else {
                holder.firstTagText.setVisibility(View.GONE);
            }
            holder.middleInfoText.setText(data.getGenre_str());

            // Resets both tags and the reserve layout to hidden, so the branch below only has to
            // turn on what applies.
            holder.firstTagText.setVisibility(View.GONE);
            holder.switchTagText.setVisibility(View.GONE);
            holder.reserveTagLayout.setVisibility(View.GONE);
            // The play-count text is filled in even when the branches below hide it.
            holder.playCountText.setText(CommonUtils.formatNumber(data.getPlay_count())+"人在玩");
            // A reserved game shows only the reserve layout and hides both tags, the play count
            // and its divider line.
            if (data.isIs_reserve_status()) {
                holder.firstTagText.setVisibility(View.GONE);
                holder.switchTagText.setVisibility(View.GONE);
                holder.playCountText.setVisibility(View.GONE);
                holder.lineView.setVisibility(View.GONE);
                holder.reserveTagLayout.setVisibility(View.VISIBLE);
            } else {
                //重置
                holder.reserveTagLayout.setVisibility(View.GONE);
                // When both the first flag and switch_2 are 1, both tags show and the play count
                // and divider are hidden.
                if (data.getIs_first() == 1 && data.getSwitch_2() == 1) {
                    holder.playCountText.setVisibility(View.GONE);
                    holder.lineView.setVisibility(View.GONE);
                    if (data.getIs_first() == 1) {
                        holder.firstTagText.setVisibility(View.VISIBLE);
                    }
                    if (data.getSwitch_2() == 1) {
                        holder.switchTagText.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Otherwise each tag follows its own flag, and the play count with its divider
                    // shows only when the count is above zero. Example: is_first 1, switch_2 0 and
                    // play_count 0 show the first tag and hide the count and the line.
                    if (data.getIs_first() == 1) {
                        holder.firstTagText.setVisibility(View.VISIBLE);
                    }
                    if (data.getSwitch_2() == 1) {
                        holder.switchTagText.setVisibility(View.VISIBLE);
                    }
                    if (data.getPlay_count() > 0) {
                        holder.playCountText.setVisibility(View.VISIBLE);
                        holder.lineView.setVisibility(View.VISIBLE);
                    } else {
                        holder.playCountText.setVisibility(View.GONE);
                        holder.lineView.setVisibility(View.GONE);
                    }
                }
            }



            //1:单折，2:闪折
            int showDiscount = data.showDiscount();

            // showDiscount() chooses where the badge number comes from: 1 reads getDiscount, 2
            // reads getFlash_discount, and any other value shows a badge only for a selected game.
            if (showDiscount == 1 || showDiscount == 2) {
                if (showDiscount == 1) {
                    /*折扣设置*/
                    if (data.getDiscount() <= 0 || data.getDiscount() >= 10) {


                        // A discount outside the open range 0 to 10 gives no number to show. The
                        // badge then shows bold 14sp white text chosen in the order free,
                        // unshared, selected, and a bean with none of these flags gets no badge.
                        // Example: discount 0 with free set to 1 shows "免费版".
                        if (data.getFree() == 1) {
                            holder.discountLayout.setVisibility(View.VISIBLE);
                            holder.gameDiscountLayout.setVisibility(View.GONE);
                            holder.discountTipsText.setText("免费版");
                            holder.discountTipsText.setTextSize(14);
                            holder.discountTipsText.setTextColor(Color.parseColor("#FFFFFF"));
                            holder.discountTipsText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else if (data.getUnshared() == 1) {
                            holder.discountLayout.setVisibility(View.VISIBLE);
                            holder.gameDiscountLayout.setVisibility(View.GONE);
                            holder.discountTipsText.setText("专服\n游戏");
                            holder.discountTipsText.setTextSize(14);
                            holder.discountTipsText.setTextColor(Color.parseColor("#FFFFFF"));
                            holder.discountTipsText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else if (data.getSelected_game() == 1) {
                            holder.discountLayout.setVisibility(View.VISIBLE);
                            holder.gameDiscountLayout.setVisibility(View.GONE);
                            holder.discountTipsText.setText("精品\n游戏");
                            holder.discountTipsText.setTextSize(14);
                            holder.discountTipsText.setTextColor(Color.parseColor("#FFFFFF"));
                            holder.discountTipsText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            holder.discountLayout.setVisibility(View.GONE);
                        }

                    } else {

                        // A discount strictly between 0 and 10 shows the number with a smaller
                        // 10sp normal tip. Text size, colour and typeface are all set again
                        // because the text-only path may have styled this holder in an earlier
                        // bind.
                        holder.discountLayout.setVisibility(View.VISIBLE);
                        holder.gameDiscountLayout.setVisibility(View.VISIBLE);

                        holder.gameDiscountText.setText(String.valueOf(data.getDiscount()));
                        holder.discountTipsText.setTextSize(10);
                        holder.discountTipsText.setTextColor(Color.parseColor("#DEE5FF"));
                        holder.discountTipsText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                        // The tip text is chosen in this order: free, unshared, selected, a
                        // built-in discount strictly between 0 and 10, game type 1, and finally
                        // the default text.
                        if (data.getFree() == 1) {
                            holder.discountTipsText.setText("免费版");
                        } else if (data.getUnshared() == 1) {
                            holder.discountTipsText.setText("专服游戏");
                        } else if (data.getSelected_game() == 1) {
                            holder.discountTipsText.setText("精品游戏");
                        } else if (data.getBuilt_in_discount() > 0 && data.getBuilt_in_discount() < 10) {
                            holder.discountTipsText.setText("内置打折");
                        } else if (data.getGame_type() == 1) {
                            holder.discountTipsText.setText("首充折扣");
                        } else {
                            holder.discountTipsText.setText("自动打折");
                        }
                    }
                } else if (showDiscount == 2) {
                    /*水印角标 闪游折扣*/

                    if (data.getFlash_discount() <= 0 || data.getFlash_discount() >= 10) {

                        // Same text-only fallback as the single-discount path, but it depends on
                        // whether the flash discount is in range.
                        if (data.getFree() == 1) {
                            holder.discountLayout.setVisibility(View.VISIBLE);
                            holder.gameDiscountLayout.setVisibility(View.GONE);
                            holder.discountTipsText.setText("免费版");
                            holder.discountTipsText.setTextSize(14);
                            holder.discountTipsText.setTextColor(Color.parseColor("#FFFFFF"));
                            holder.discountTipsText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else if (data.getUnshared() == 1) {
                            holder.discountLayout.setVisibility(View.VISIBLE);
                            holder.gameDiscountLayout.setVisibility(View.GONE);
                            holder.discountTipsText.setText("专服\n游戏");
                            holder.discountTipsText.setTextSize(14);
                            holder.discountTipsText.setTextColor(Color.parseColor("#FFFFFF"));
                            holder.discountTipsText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else if (data.getSelected_game() == 1) {
                            holder.discountLayout.setVisibility(View.VISIBLE);
                            holder.gameDiscountLayout.setVisibility(View.GONE);
                            holder.discountTipsText.setText("精品\n游戏");
                            holder.discountTipsText.setTextSize(14);
                            holder.discountTipsText.setTextColor(Color.parseColor("#FFFFFF"));
                            holder.discountTipsText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            holder.discountLayout.setVisibility(View.GONE);
                        }
                    } else {

                        // A flash discount in range shows its number. The tip chain matches the
                        // single-discount one but has no built-in discount step.
                        holder.discountLayout.setVisibility(View.VISIBLE);
                        holder.gameDiscountLayout.setVisibility(View.VISIBLE);

                        holder.gameDiscountText.setText(String.valueOf(data.getFlash_discount()));
                        holder.discountTipsText.setTextSize(10);
                        holder.discountTipsText.setTextColor(Color.parseColor("#DEE5FF"));
                        holder.discountTipsText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                        if (data.getFree() == 1) {
                            holder.discountTipsText.setText("免费版");
                        } else if (data.getUnshared() == 1) {
                            holder.discountTipsText.setText("专服游戏");
                        } else if (data.getSelected_game() == 1) {
                            holder.discountTipsText.setText("精品游戏");
                        } else if (data.getGame_type() == 1) {
                            holder.discountTipsText.setText("首充折扣");
                        } else {
                                holder.discountTipsText.setText("自动打折");
                        }

                    }
                }
            } else {
                // With no discount mode, only a selected game shows the two-line text badge.
                if (data.getSelected_game()==1) {
                    holder.discountLayout.setVisibility(View.VISIBLE);
                    holder.gameDiscountLayout.setVisibility(View.GONE);
                    holder.discountTipsText.setText("精品\n游戏");
                    holder.discountTipsText.setTextSize(14);
                    holder.discountTipsText.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.discountTipsText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    holder.discountLayout.setVisibility(View.GONE);
                }
            }

            // Posted so it runs after layout, when the suffix and badge have their measured
            // widths. Called directly here, it would read widths from an earlier layout, or zero
            // before the first one.
            holder.suffixText.post(()->{
                adjustTitleWidth(holder);
            });



        }
    }
    /**
     * Limits the name to the width left beside the suffix and the badge. Example: a 1080px screen
     * at density 3 gives 1080 - 210 (70dp) - badge 150 - suffix 120 = 600px.
     */
    private void adjustTitleWidth(ViewHolder holder){
        int releaseDescWidth = holder.suffixText.getWidth();
        //折扣描述宽度
        int discountLayoutWidth = holder.discountLayout.getWidth();
        int allReducedWidth = discountLayoutWidth + releaseDescWidth;
        int maxWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 70.0f) - allReducedWidth;
        holder.gameNameText.setMaxWidth(maxWidth);
        holder.gameNameText.requestFocus();
    }
    /**
     * Builds one chip. The "可加速" text gets orange text inside a rounded 0.5dp outline with no
     * fill; any other label gets light grey text on a rounded translucent fill. Both use 9.5sp
     * text and 6dp by 2dp padding, and turning off font padding keeps the chip close around the
     * text.
     */
    private View createLabelView(String label) {
        TextView tv = new TextView(context);
        tv.setText(label);
        tv.setIncludeFontPadding(false);
        if (!"可加速".equals(label)) {
            tv.setTextColor(Color.parseColor("#DFDFDF"));
            tv.setTextSize(9.5f);
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(ScreenUtil.dp2px(context, 2.0f));
            gd.setColor(Color.parseColor("#26FFFFFF"));
            tv.setBackground(gd);
        } else {
            tv.setTextColor(Color.parseColor("#FFAA44"));
            tv.setTextSize(9.5f);
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(ScreenUtil.dp2px(context, 2.0f));
            gd.setStroke(ScreenUtil.dp2px(context, 0.5f), Color.parseColor("#F6AB3E"));
            tv.setBackground(gd);
        }
        int px2 = ScreenUtil.dp2px(context, 6.0f);
        int px1 = ScreenUtil.dp2px(context, 2.0f);
        tv.setPadding(px2, px1, px2, px1);
        return tv;
    }

    /**
     * A non-static inner class, so it can read the adapter's context to size the picture when it
     * is constructed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView bannerImage;
        public MarqueeTextView gameNameText;
        public TextView middleInfoText;
        public FlexboxLayout flexBoxLayout;
        public TextView bottomInfoText;
        private TextView firstTagText;
        private TextView switchTagText;
        public TextView suffixText;
        public TextView playCountText;
        public LinearLayout reserveTagLayout;
        private View lineView;
        private LinearLayout discountLayout;
        private LinearLayout gameDiscountLayout;
        private TextView gameDiscountText;
        private TextView discountTipsText;
        private LinearLayout gameInfoLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.iv_banner);
            gameNameText = itemView.findViewById(R.id.tv_game_name);
            middleInfoText = itemView.findViewById(R.id.tv_info_middle);
            flexBoxLayout = itemView.findViewById(R.id.flex_box_layout);
            bottomInfoText = itemView.findViewById(R.id.tv_info_bottom);
            firstTagText = itemView.findViewById(R.id.tv_game_first_tag);
            switchTagText = itemView.findViewById(R.id.tv_game_switch_tag);
            suffixText = itemView.findViewById(R.id.tv_game_suffix);
            playCountText = itemView.findViewById(R.id.tv_play_count);
            reserveTagLayout = itemView.findViewById(R.id.ll_game_reserve_tag);
            lineView = itemView.findViewById(R.id.view_line);
            discountLayout = itemView.findViewById(R.id.ll_discount);
            gameDiscountLayout = itemView.findViewById(R.id.ll_game_discount);
            gameDiscountText = itemView.findViewById(R.id.tv_game_discount);
            discountTipsText = itemView.findViewById(R.id.tv_discount_tips);
            gameInfoLayout = itemView.findViewById(R.id.ll_game_info);

            // The picture width is the screen width minus 20dp, and the height keeps a 750:900
            // ratio. It multiplies before dividing so integer maths does not cut digits early.
            // Example: a 1080px screen at density 3 gives width 1020 and height 1020*900/750 =
            // 1224.
            ViewGroup.LayoutParams layoutParams = bannerImage.getLayoutParams();
            layoutParams.width = ScreenUtil.getScreenWidth(context)-ScreenUtil.dp2px(context,20);
            layoutParams.height = layoutParams.width*900/750;
            bannerImage.setLayoutParams(layoutParams);
            // The cast requires the info panel's parent to be a ConstraintLayout. The panel's
            // bottom margin is one fifth of the picture width, 204px in the example above.
            ConstraintLayout.LayoutParams gameInfoLayoutParams = (ConstraintLayout.LayoutParams) gameInfoLayout.getLayoutParams();
            gameInfoLayoutParams.setMargins(0,0,0,layoutParams.width/5);
            gameInfoLayout.setLayoutParams(gameInfoLayoutParams);


        }
    }
}
