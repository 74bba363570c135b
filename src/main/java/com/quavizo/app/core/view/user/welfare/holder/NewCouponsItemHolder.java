/*
 * Binds one coupon row in a coupon list. bindData casts the row item to UserCombineVo.CombineBean
 * and the RecyclerView holder to the nested ViewHolder. bindCoupon then sets colors, text and
 * visibility, and wires four click handlers. The usable or greyed look depends on the couponType
 * string of the host fragment, which must be a NewMyCouponsListFragment or the cast fails. Clicks
 * go back to the inherited fragment for game detail, browser or coupon detail, while the tips icon
 * opens a usage dialog built here.
 */
package com.quavizo.app.core.view.user.welfare.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.welfare.UserCombineVo;
import com.quavizo.app.core.ui.dialog.CustomDialog;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.user.welfare.MyCouponsDetailFragment;
import com.quavizo.app.core.view.user.welfare.NewMyCouponsListFragment;
import com.quavizo.app.newproject.R;

/**
 * 某数据列表itemHolder 必须继承于 {@link AbsItemHolder}
 */
public class NewCouponsItemHolder extends AbsItemHolder {
    public NewCouponsItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_coupon_list_new;
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
        bindCoupon((ViewHolder) holder, (UserCombineVo.CombineBean) item);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    /**
     * Each branch sets both states of every view it touches, because a recycled row keeps whatever
     * the previous coupon set.
     */
    protected void bindCoupon(ViewHolder holder, UserCombineVo.CombineBean bean) {
        // Casts the inherited fragment on every bind: another fragment type throws
        // ClassCastException, and a null fragment throws NullPointerException when couponType is
        // read.
        String couponType = ((NewMyCouponsListFragment) fragment).couponType;
        // Only the exact string "usable" gets the unused backgrounds and #FF5A5A text; any other
        // value, including null, falls to the grey used-style branch.
        if ("usable".equals(couponType)) {
            //可用
            holder.leftLayout.setBackgroundResource(R.mipmap.ic_coupon_unused_bg_left_new);
            holder.rightLayout.setBackgroundResource(R.mipmap.ic_coupon_unused_bg_right_new);
            holder.priceTypeView.setTextColor(Color.parseColor("#FF5A5A"));
            holder.priceView.setTextColor(Color.parseColor("#FF5A5A"));
            holder.conditionView.setTextColor(Color.parseColor("#FF5A5A"));
        } else {
            holder.leftLayout.setBackgroundResource(R.mipmap.ic_coupon_used_bg_left_new);
            holder.rightLayout.setBackgroundResource(R.mipmap.ic_coupon_used_bg_right_new);
            holder.priceTypeView.setTextColor(Color.parseColor("#999999"));
            holder.priceView.setTextColor(Color.parseColor("#999999"));
            holder.conditionView.setTextColor(Color.parseColor("#999999"));
        }
        // Type 1 coupons hide the price-type label and tips row and show the action row; every
        // other type does the reverse.
        if (bean.getType() == 1) {
            holder.priceTypeView.setVisibility(View.GONE);
            holder.tipsLayout.setVisibility(View.GONE);
            holder.actionLayout.setVisibility(View.VISIBLE);

            // A game id above zero selects the single-game label; missing game info or an id of
            // zero or less shows the generic range label.
            if (bean.getGameinfo() != null
                    && bean.getGameinfo().getGameid() > 0) {
                holder.rangeView.setText("适用单游戏");
            } else {
                holder.rangeView.setText("适用范围");
            }
        } else {
            holder.priceTypeView.setVisibility(View.VISIBLE);
            holder.tipsLayout.setVisibility(View.VISIBLE);
            holder.actionLayout.setVisibility(View.GONE);
        }
        // Removes every ".00" occurrence, so "10.00" shows as "10" while "9.90" stays as is;
        // getBalance and getCondition must be non-null or contains throws.
        if (bean.getBalance().contains(".00")) {
            holder.priceView.setText(bean.getBalance().replace(".00", ""));
        } else {
            holder.priceView.setText(bean.getBalance());
        }
        if (bean.getCondition().contains(".00")) {
            holder.conditionView.setText(bean.getCondition().replace(".00", ""));
        } else {
            holder.conditionView.setText(bean.getCondition());
        }
        holder.nameView.setText(bean.getTitle());
        holder.expiryView.setText(bean.getExpiry());
        // Tips text is shown only for non-type-1 coupons that have range data; for a "url" tip the
        // icon is hidden and the text itself opens the link when tapped.
        if (bean.getRange() != null) {
            if (bean.getType() == 1) {
                holder.tipsView.setText("");
                holder.tipsIcon.setVisibility(View.GONE);
            } else {
                holder.tipsView.setText(bean.getRange().getText());
                if ("url".equals(bean.getRange().getTip_type())) {
                    holder.tipsIcon.setVisibility(View.GONE);
                } else {
                    holder.tipsIcon.setVisibility(View.VISIBLE);
                }
            }

        } else {
            holder.tipsView.setText("");
            holder.tipsIcon.setVisibility(View.GONE);
        }

        // The label tag appears only in the usable list, so used or expired coupons never show it
        // even when a label is set.
        if (!TextUtils.isEmpty(bean.getLabel()) && "usable".equals(couponType)) {
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText(bean.getLabel());
        } else {
            holder.tagView.setVisibility(View.GONE);
        }

        // Listeners are reassigned on every bind and capture the current bean, so a recycled row
        // never acts on the coupon it showed before.
        holder.tipsView.setOnClickListener(view -> openTipUrl(bean, view));
        holder.tipsIcon.setOnClickListener(this::onTipClick);
        holder.rangeView.setOnClickListener(view -> onActionClick(bean, view));
        holder.detailView.setOnClickListener(view -> onDetailClick(bean, view));
    }

    /**
     * Opens the range URL in BrowserActivity only when the tip type is "url", the URL is non-empty
     * and a fragment is attached; otherwise the tap does nothing.
     */
    private void openTipUrl(UserCombineVo.CombineBean bean, View view) {
        if (bean.getRange() != null
                && "url".equals(bean.getRange().getTip_type())
                && !TextUtils.isEmpty(bean.getRange().getUrl())
                && fragment != null) {
            BrowserActivity.openUrl(
                    fragment.getActivity(),
                    bean.getRange().getUrl()
            );
        }
    }

    private void onTipClick(View view) {
        showTipsDialog();
    }

    /**
     * Prefers game detail when the game id is positive; only without one does it fall back to a
     * "url" range, and with neither the tap does nothing.
     */
    private void onActionClick(UserCombineVo.CombineBean bean, View view) {
        if (fragment != null) {

            if (bean.getGameinfo() != null
                    && bean.getGameinfo().getGameid() > 0) {

                fragment.goGameDetail(bean.getGameinfo().getGameid(), bean.getGameinfo().getGame_type());

            } else if (bean.getRange() != null
                    && "url".equals(bean.getRange().getTip_type())
                    && !TextUtils.isEmpty(bean.getRange().getUrl())) {
                BrowserActivity.openUrl(fragment.getActivity(), bean.getRange().getUrl());
            }

        }
    }

    /**
     * Hands a MyCouponsDetailFragment built from this bean to fragment.start only when checkLogin
     * returns true.
     */
    private void onDetailClick(UserCombineVo.CombineBean bean, View view) {
        if (fragment != null
                && fragment.checkLogin()) {
            fragment.start(MyCouponsDetailFragment.newInstance(bean));
        }
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * 代金券使用说明 弹窗
     */
    private void showTipsDialog() {
        // A new dialog is inflated on every tap: full width, wrap-content height, centred.
        CustomDialog dialog = new CustomDialog(context,
                LayoutInflater.from(context).inflate(R.layout.layout_dialog_game_coupon_tips, null),
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        TextView contentView2 = dialog.findViewById(R.id.tv_content_2);
        TextView contentView3 = dialog.findViewById(R.id.tv_content_3);
        // This id comes from the core module's R, so the dialog layout must define the confirm
        // button under that id.
        TextView button = dialog.findViewById(com.quavizo.app.core.R.id.tv_confirm);

        SpannableStringBuilder ss2 = new SpannableStringBuilder("2、通过游戏浮标领取的代金券，只能用于领取的小号");
        // Span offsets are character indices into the literal with an exclusive end, so 2 to 8
        // bolds the six characters after the leading number prefix; any edit to the text needs new
        // offsets, or spans land on the wrong characters or throw IndexOutOfBoundsException past
        // the end.
        ss2.setSpan(new StyleSpan(Typeface.BOLD), 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView2.setText(ss2);
        SpannableStringBuilder ss3 = new SpannableStringBuilder("3、通过app或书签等游戏页面领取的代金券，可用于任一小号。但如果小号使用过同类的本券，则不能重复使用。需要切换没有用过的小号去使用，如该券为无限可领的，或标注可重复用，才可以继续使用");
        ss3.setSpan(new StyleSpan(Typeface.BOLD), 2, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second text gets a one-character bold span at index 30, and a #4E76FF color run
        // starts right after it at 31 and ends before 52.
        ss3.setSpan(new StyleSpan(Typeface.BOLD), 30, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss3.setSpan(new ForegroundColorSpan(Color.parseColor("#4E76FF")), 31, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentView3.setText(ss3);
        button.setOnClickListener(v -> dismissDialog(dialog, v));
        dialog.show();
    }

    /**
     * The isShowing check makes extra taps harmless once the dialog is already dismissed.
     */
    private static void dismissDialog(CustomDialog dialog, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Caches the row's views once per inflated view, so bindCoupon does no lookups. Its private
     * fields are reachable from the outer holder because this is an inner class.
     */
    public class ViewHolder extends AbsHolder {

        private LinearLayout leftLayout;
        private LinearLayout rightLayout;
        private TextView priceTypeView;
        private TextView priceView;
        private TextView conditionView;
        private TextView nameView;
        private TextView expiryView;
        private LinearLayout tipsLayout;
        private TextView tipsView;
        private ImageView tipsIcon;
        private LinearLayout actionLayout;
        private TextView rangeView;
        private TextView detailView;
        private TextView tagView;

        public ViewHolder(View itemView) {
            super(itemView);
            leftLayout = itemView.findViewById(R.id.ll_coupon_left);
            rightLayout = itemView.findViewById(R.id.ll_coupon_right);
            priceTypeView = itemView.findViewById(R.id.tv_coupon_price_type);
            priceView = itemView.findViewById(R.id.tv_coupon_price);
            conditionView = itemView.findViewById(R.id.tv_coupon_condition);
            nameView = itemView.findViewById(R.id.tv_coupon_name);
            expiryView = itemView.findViewById(R.id.tv_coupon_expiry);
            tipsLayout = itemView.findViewById(R.id.ll_coupon_tips);
            tipsView = itemView.findViewById(R.id.tv_coupon_tips);
            tipsIcon = itemView.findViewById(R.id.iv_coupon_tips);
            actionLayout = itemView.findViewById(R.id.ll_coupone_action);
            rangeView = itemView.findViewById(R.id.tv_coupon_range);
            detailView = itemView.findViewById(R.id.tv_coupon_detail);
            tagView = itemView.findViewById(R.id.tv_tag);
        }
    }
}
