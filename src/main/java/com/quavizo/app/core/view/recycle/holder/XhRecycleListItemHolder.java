/*
 * Renders one game card in a recycling list. The card has a header with the game's icon, name and
 * recycle ratio on a tinted background, and under it one inflated row for each account in the
 * game's account list. newHolder wraps the item view in the nested ViewHolder. bindData casts the
 * item to XhGameRecycleVo and fills that holder. Tapping an account row passes both the game and
 * that account to the holder's fragment, but only when that fragment is an XhRecycleMainFragment.
 */
package com.quavizo.app.core.view.recycle.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.recycle.XhGameRecycleVo;
import com.quavizo.app.core.data.model.recycle.XhRecycleItemVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.recycle.XhRecycleMainFragment;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

/**
 * @describe 小号回收 item
 */
public class XhRecycleListItemHolder extends AbsItemHolder {

    /**
     * Screen density, read when the holder is constructed (after the superclass constructor has
     * run); bindGameRecycle multiplies dp sizes by it to get pixels.
     */
    private float density = ScreenUtil.getDensity(context);

    public ViewHolder createViewHolder(View holderView) {
        return new ViewHolder(holderView);
    }

    protected void bindGameRecycle(ViewHolder holder, XhGameRecycleVo vo) {
        // Holders are reused for other games, so the previous game's account rows must be removed
        // first, or new rows would be appended after them.
        holder.accountContainer.removeAllViews();
        GlideUtils.loadGameIcon(context, vo.getGameicon(), holder.gameIcon);
        holder.gameName.setText(vo.getGamename());
        holder.recycleRate.setText("回收比例：" + vo.getRecycle_ratio());

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(context,R.color.color_fff8f1));
        // Five dp in pixels: with a density of 3 the radius is 15 px.
        float radius = 5 * density;
        // 设置圆角半径，左上角，右上角，右下角，左下角
        float[] radiuss = new float[] {0, 0, radius, radius, radius, radius, 0, 0};
        // The array holds an x and a y radius for each corner, so only the top-right and
        // bottom-right corners are rounded and the left side stays square.
        drawable.setCornerRadii(radiuss);

        holder.topLayout.setBackground(drawable);

        // A null account list leaves the container empty, while the header is still filled in.
        if (vo.getXh_list() != null) {
            for (int i = 0; i < vo.getXh_list().size(); i++) {
                holder.accountContainer.addView(createRecycleItemView(vo, vo.getXh_list().get(i)));
            }
        }
    }

    private View createRecycleItemView(XhGameRecycleVo all, XhRecycleItemVo vo) {
        // Inflated with no parent, so the root layout params from the XML are dropped and addView
        // gives the row the container's default params.
        View accountView = LayoutInflater.from(context).inflate(R.layout.item_game_xh_recycle_list, null);
        TextView xhAccountView = (TextView) accountView.findViewById(R.id.tv_xh_account);
        TextView xhRechargeView = (TextView) accountView.findViewById(R.id.tv_xh_recharge);
        TextView xhRecyclePriceView = (TextView) accountView.findViewById(R.id.tv_xh_recycle_price);

        xhAccountView.setText(vo.getXh_showname());
        xhRechargeView.setText("实际充值：" + vo.getRmb_total() + "元");
        xhRecyclePriceView.setText(vo.getRecycle_gold());

        // The lambda captures both the game and this account, so a tap reports the exact pair
        // shown in this row.
        accountView.setOnClickListener(view -> onRecycleItemClick(all, vo, view));

        return accountView;
    }

    private void onRecycleItemClick(XhGameRecycleVo all, XhRecycleItemVo itemVo, View view) {
        // Any other fragment type, or none, makes the tap do nothing.
        if (fragment != null && fragment instanceof XhRecycleMainFragment) {
            ((XhRecycleMainFragment) fragment).onXhAccountItemClick(all, itemVo);
        }
    }

    public XhRecycleListItemHolder(Context context) {
        super(context);
    }

    @Override
    public AbsHolder newHolder(View holderView) {
        return createViewHolder(holderView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_xh_recycle;
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object o) {
        // Every item bound here must be an XhGameRecycleVo; any other type throws
        // ClassCastException at this cast.
        bindGameRecycle((ViewHolder) holder, (XhGameRecycleVo) o);
    }

    public class ViewHolder extends AbsHolder {

        private ImageView gameIcon;
        private TextView gameName;
        private TextView recycleRate;
        private LinearLayout accountContainer;
        private RelativeLayout topLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            gameIcon = (ImageView) findView(R.id.iv_game_icon);
            gameName = (TextView) findView(R.id.tv_game_name);
            recycleRate = (TextView) findView(R.id.tv_xh_recycle_rate);
            accountContainer = (LinearLayout) findView(R.id.ll_list_xh_account);
            topLayout = (RelativeLayout) findView(R.id.ll_xh_recycle_top);
        }
    }

}
