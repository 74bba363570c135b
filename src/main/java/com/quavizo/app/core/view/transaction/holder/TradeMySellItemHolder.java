/*
 * Fills one row of a list of the user's posted sell orders from a TradeMySellInfoVo. getLayoutId
 * names the row layout, newHolder wraps each inflated row in a ViewHolder that looks up its child
 * views once, and bindData casts each row object before handing it to fillItem. fillItem writes
 * the game icon, names, registration age and pay total, then switches views on or off depending on
 * whether ban text and another game name are present.
 */
package com.quavizo.app.core.view.transaction.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.transaction.TradeMySellInfoVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.StringUtil;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;
import com.quavizo.app.widget.imageview.ClipRoundImageView;

/**
 * @Description: 小号我发布的订单列表item
 */
public class TradeMySellItemHolder extends AbsItemHolder {

    public TradeMySellItemHolder(Context context) {
        super(context);
    }

    protected float itemWidth = ScreenUtil.getDensity(context);

    @Override
    public int getLayoutId() {
        return R.layout.item_transaction_mysell_list;
    }

    /**
     * Returns the concrete ViewHolder; newHolder delegates here and hands it back typed as the
     * base AbsHolder.
     */
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return createViewHolder(itemView);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
        fillItem((ViewHolder) holder, (TradeMySellInfoVo) item);
    }

    protected void fillItem(ViewHolder holder, final TradeMySellInfoVo vo) {
        GlideUtils.loadImage(context, vo.getGame_icon(), holder.gameIcon, R.mipmap.ic_placeholder);
        holder.gameNameView.setText(vo.getGamename());
        holder.userNameView.setText(vo.getXh_showname());
        // Values are joined into fixed labels: a registration day of 30 shows 创建30天, and a pay
        // total of 100 shows 100元.
        holder.regDayView.setText("创建" + vo.getXh_reg_day() + "天");
        holder.payTotalView.setText(vo.getXh_pay_game_total() + "元");

        // Null and empty ban text end in the same state: the ban icon shows while the info text
        // and both extra icons are gone. Every branch sets all four views, because a recycled row
        // still has the visibility left by its previous item.
        if (vo.getBan_trade_info() != null) {
            if (!StringUtil.isEmpty(vo.getBan_trade_info())) {
                // INVISIBLE rather than GONE keeps the icon's space in the layout while the ban
                // message is shown.
                holder.banTradeIcon.setVisibility(View.INVISIBLE);
                holder.banTradeInfoView.setVisibility(View.VISIBLE);
                holder.banTradeInfoView.setText(vo.getBan_trade_info());
                holder.icon1.setVisibility(View.VISIBLE);
                holder.icon2.setVisibility(View.VISIBLE);
            } else {
                holder.banTradeIcon.setVisibility(View.VISIBLE);
                holder.banTradeInfoView.setVisibility(View.GONE);
                holder.icon1.setVisibility(View.GONE);
                holder.icon2.setVisibility(View.GONE);
            }
        } else {
            holder.banTradeIcon.setVisibility(View.VISIBLE);
            holder.banTradeInfoView.setVisibility(View.GONE);
            holder.icon1.setVisibility(View.GONE);
            holder.icon2.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and an empty string alike, so only a non-empty other-game
        // name shows the suffix. The GONE branch clears any suffix a recycled row still shows.
        if (!TextUtils.isEmpty(vo.getOtherGameName())) {
            holder.suffixView.setVisibility(View.VISIBLE);
            holder.suffixView.setText(vo.getOtherGameName());
        } else {
            holder.suffixView.setVisibility(View.GONE);
        }
    }

    /**
     * Each child view is found once, when the row is inflated, so fillItem can reuse these
     * references on every bind instead of searching the view tree again.
     */
    public class ViewHolder extends AbsHolder {
        private LinearLayout rootLayout;
        private ClipRoundImageView gameIcon;
        private TextView gameNameView;
        private TextView showNameView;
        private TextView userNameView;
        private TextView payTotalView;
        private TextView regDayView;
        private ImageView banTradeIcon;
        private TextView banTradeInfoView;
        private ImageView icon1;
        private ImageView icon2;
        private TextView suffixView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout = findView(R.id.rootView);
            gameIcon = findView(R.id.iv_transaction_image2);
            gameNameView = findView(R.id.tv_transaction_game_name);
            showNameView = findView(R.id.tv_xh_showname);
            userNameView = findView(R.id.tv_xh_username);
            payTotalView = findView(R.id.tv_xh_pay_total);
            regDayView = findView(R.id.tv_xh_reg_day);
            banTradeIcon = findView(R.id.iv_ban_trade_info);
            banTradeInfoView = findView(R.id.tv_ban_trade_info);
            icon1 = findView(R.id.iv_1);
            icon2 = findView(R.id.iv_2);
            suffixView = itemView.findViewById(R.id.tv_game_suffix);
        }
    }
}
