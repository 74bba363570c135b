/*
 * Renders one home-page section as a title line plus a horizontally laid-out row of game cells,
 * one per item in the section's data list. bindHolder colours the title and subtitle, sets up the
 * optional action link, then rebuilds the row from scratch on every bind; createGameItemView
 * inflates and fills each cell, choosing its status label from the item's online time, game type
 * and discount. Clicks on the action link go through the inherited jump, and clicks on a cell go
 * to the inherited fragment, which may be unset.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.main.homepage.holderbean.SingleRowSlideGameListHolderBean;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

public class SingleRowSlideGameListItemHolder extends BaseItemHolder {
    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object bean) {
        bindHolder((ViewHolder) holder, (SingleRowSlideGameListHolderBean) bean);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return createViewHolder(itemView);
    }

    public SingleRowSlideGameListItemHolder(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Requires a non-null date bean with a non-null data list. The title and subtitle are joined
     * into one string with nothing between them, and each part gets its own colour span. For
     * example, title "New" and subtitle "Games" give "NewGames", with spans over 0..3 and 3..8.
     */
    protected void bindHolder(ViewHolder holder, SingleRowSlideGameListHolderBean holderBean) {
        MainHomePageDataVo.DateBean dateBean = holderBean.getDateBean();

        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            // INVISIBLE rather than GONE, so the title row keeps its height when both texts are
            // empty.
            holder.titleView.setVisibility(View.INVISIBLE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            String text = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                text += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                text += dateBean.getSub_title();
            }
            SpannableString spannableString = new SpannableString(text);
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                // Color.parseColor throws on a null or malformed colour string; the empty catch
                // then leaves that part in the view's default text colour.
                try {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())), 0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }catch (Exception e){
                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                try {
                    // The subtitle is always the tail of the joined text, so its span starts at
                    // the total length minus the subtitle length, whether or not a title came
                    // first.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())), text.length() - dateBean.getSub_title().length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }catch (Exception e){
                }
            }
            holder.titleView.setText(spannableString);
        }

        if (dateBean.getAdditional_data() != null && dateBean.getAdditional_data().size() > 0) {
            holder.actionView.setVisibility(View.VISIBLE);
            // Only the first additional entry is shown, and onAdditionalClick reads that same
            // first entry when clicked.
            holder.actionView.setText(dateBean.getAdditional_data().get(0).getTitle());
            holder.actionView.setOnClickListener(v -> onAdditionalClick(dateBean, v));
        } else {
            holder.actionView.setVisibility(View.GONE);
        }
        // The action icon is hidden in every case; only the text link is used in this section.
        holder.actionIconView.setVisibility(View.GONE);

        // The holder is recycled by RecyclerView, so cells from the previous bind must be removed
        // or they would pile up.
        holder.containerLayout.removeAllViews();
        for (int i = 0; i < dateBean.getData().size(); i++) {
            View view = createGameItemView(dateBean.getData().get(i));
            // Each cell is 1/3.6 of the screen width; on a 1080 px screen that is 300 px, so about
            // three and a half cells fit across.
            LinearLayout.LayoutParams gp = new LinearLayout.LayoutParams(
                    (int) (ScreenUtil.getScreenWidth(context) / 3.6f),
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            holder.containerLayout.addView(view, gp);
        }
    }

    private void onAdditionalClick(MainHomePageDataVo.DateBean dateBean, View v) {
        jump(dateBean.getAdditional_data().get(0).getPage_type(), dateBean.getAdditional_data().get(0).getParam());
    }

    private View createGameItemView(MainHomePageDataVo.ImageDataBean imageDataBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_page_new_game, null);

        TextView tv_date = view.findViewById(R.id.tv_date);
        TextView tv_coupon = view.findViewById(R.id.tv_coupon);
        TextView tv_online_text = view.findViewById(R.id.tv_online_text);
        ImageView iv_game_icon = view.findViewById(R.id.iv_game_icon);
        TextView iv_game_tag = view.findViewById(R.id.iv_game_tag);
        TextView tv_game_name = view.findViewById(R.id.tv_game_name);
        TextView tv_other_name = view.findViewById(R.id.tv_other_name);

        // online_time is treated as seconds; the long literal 1000L turns it into milliseconds
        // using long arithmetic.
        tv_date.setText(CommonUtils.formatTimeStamp(imageDataBean.getOnline_time() * 1000L, "MM-dd"));

        tv_coupon.setVisibility(imageDataBean.getCoupon_amount() > 0 ? View.VISIBLE : View.GONE);

        // A result of 0 means the online time falls on today, which takes priority over every
        // type-based label.
        int openserver = CommonUtils.getDaysFromToday(imageDataBean.getOnline_time() * 1000L);
        if (0 == openserver) {
            tv_online_text.setText("今日首发");
        } else {
            // Game type 1 shows its first label, or a fixed fallback label when there are none.
            // Game type 2 shows a discount. Any other type keeps whatever text the freshly
            // inflated layout holds.
            if (imageDataBean.getGame_type() == 1) {
                if (imageDataBean.getLabels() != null && imageDataBean.getLabels().size() > 0) {
                    tv_online_text.setText(imageDataBean.getLabels().get(0));
                } else {
                    tv_online_text.setText("品质新游");
                }
            } else if (imageDataBean.getGame_type() == 2) {
                // 1: normal discount, 2: flash discount
                int discountType = imageDataBean.showDiscount();
                if (discountType == 1 || discountType == 2) {
                    if (discountType == 1) {
                        // A discount of exactly 10.0 gets the fallback label instead of a discount
                        // figure. Otherwise the float is concatenated as-is, so 3.5f becomes
                        // "3.5折" and 5.0f becomes "5.0折".
                        if (imageDataBean.getDiscount() == 10.0f) {
                            tv_online_text.setText("品质新游");
                        } else {
                            tv_online_text.setText(imageDataBean.getDiscount() + "折");
                        }
                    } else if (discountType == 2) {
                        if (imageDataBean.getFlash_discount() == 10.0f) {
                            tv_online_text.setText("品质新游");
                        } else {
                            tv_online_text.setText(imageDataBean.getFlash_discount() + "折");
                        }
                    }
                }
            }
        }

        GlideUtils.loadGameIcon(context, imageDataBean.getGameicon(), iv_game_icon);
        iv_game_tag.setVisibility(View.GONE);
        tv_game_name.setText(imageDataBean.getGamename());
        if (!TextUtils.isEmpty(imageDataBean.getOtherGameName())) {
            tv_other_name.setVisibility(View.VISIBLE);
            tv_other_name.setText(imageDataBean.getOtherGameName());
        } else {
            tv_other_name.setVisibility(View.GONE);
        }

        // Each cell gets its own listener capturing its own item, so a tap opens that cell's game.
        view.setOnClickListener(view1 -> onGameClick(imageDataBean, view1));

        return view;
    }

    private void onGameClick(MainHomePageDataVo.ImageDataBean bean, View v) {
        // fragment is an inherited field; when it is null the tap does nothing.
        if (fragment != null) {
            fragment.goGameDetail(bean.getGameid(), bean.getGame_type());
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_main_page_style_1;
    }

    /**
     * Caches the section's title, action link, action icon and the row container, so bindHolder
     * can reach them on every rebind.
     */
    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private ImageView actionIconView;
        private TextView actionView;
        private LinearLayout containerLayout;

        public ViewHolder(View view) {
            super(view);
            titleView = findView(com.quavizo.app.core.R.id.tv_title);
            actionIconView = findView(R.id.iv_action);
            actionView = findView(R.id.tv_action);
            containerLayout = findView(R.id.ll_container);
        }
    }
}
