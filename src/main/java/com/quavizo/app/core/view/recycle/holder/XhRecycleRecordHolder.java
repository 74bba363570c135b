/*
 * Binds one entry of a recycle record list: its formatted time, game icon and name, an optional
 * suffix, genre, account name and voucher total, plus a cancel control shown only when the record
 * allows it. newHolder wraps the item view in the nested ViewHolder. That holder's constructor
 * also gives the reward label a tinted background with one rounded corner. bindData casts the item
 * to XhRecycleRecordVo and fills the holder. Tapping the cancel control passes the record to
 * cancelRecycle, but only when the holder's fragment is an XhRecycleRecordListFragment.
 */
package com.quavizo.app.core.view.recycle.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.recycle.XhRecycleRecordVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.recycle.XhRecycleRecordListFragment;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

public class XhRecycleRecordHolder extends AbsItemHolder {

    public ViewHolder createViewHolder(View holderView) {
        return new ViewHolder(holderView);
    }

    protected void bindRecord(ViewHolder holder, XhRecycleRecordVo vo) {
        // The creation time is scaled by 1000 before formatting. The 1000L literal makes the
        // multiplication long, so a value such as 1700000000 gives 1700000000000 instead of
        // overflowing an int.
        holder.timeView.setText(CommonUtils.formatTimeStamp(vo.getCreate_time() * 1000L, "yyyy/MM/dd HH:mm"));
        GlideUtils.loadGameIcon(context, vo.getGame_icon(), holder.gameIcon);
        holder.gameName.setText(vo.getGamename());
        // TextUtils.isEmpty treats null and an empty string alike, and both hide the suffix. The
        // GONE branch resets a reused holder whose previous record had a suffix.
        if (!TextUtils.isEmpty(vo.getOtherGameName())) {
            holder.suffixView.setVisibility(View.VISIBLE);
            holder.suffixView.setText(vo.getOtherGameName());
        } else {
            holder.suffixView.setVisibility(View.GONE);
        }
        holder.genreView.setText(vo.getGenre_str());
        holder.accountView.setText(vo.getXh_showname());
        holder.rewardView.setText("回收代金券总额：" + vo.getHs_gold_total());
        // The visibility is set on every bind, so a reused holder never keeps the cancel control
        // from an earlier cancellable record.
        holder.redemptionView.setVisibility(vo.isAble_cancel() ? View.VISIBLE : View.GONE);

        // The listener is reattached on each bind, even when the control is hidden, so a reused
        // holder always reports its current record.
        holder.redemptionView.setOnClickListener(view -> onCancelClick(vo, view));
    }

    private void onCancelClick(XhRecycleRecordVo vo, View view) {
        // With any other fragment type, or none, the tap is ignored.
        if (fragment != null && fragment instanceof XhRecycleRecordListFragment) {
            ((XhRecycleRecordListFragment) fragment).cancelRecycle(vo);
        }
    }

    public XhRecycleRecordHolder(Context context) {
        super(context);
    }

    @Override
    public AbsHolder newHolder(View holderView) {
        return createViewHolder(holderView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_xh_recycle_record;
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object o) {
        // Every item bound here must be an XhRecycleRecordVo; any other type throws
        // ClassCastException at this cast.
        bindRecord((ViewHolder) holder, (XhRecycleRecordVo) o);
    }

    public class ViewHolder extends AbsHolder {

        private TextView timeView;
        private ImageView gameIcon;
        private TextView gameName;
        private TextView suffixView;
        private TextView accountView;
        private TextView rewardView;
        private TextView genreView;
        private TextView redemptionView;

        public ViewHolder(View itemView) {
            super(itemView);

            timeView = (TextView) findView(R.id.tv_recycle_time);
            gameIcon = (ImageView) findView(R.id.iv_game_icon);
            gameName = (TextView) findView(R.id.tv_game_name);
            suffixView = (TextView) itemView.findViewById(R.id.tv_game_suffix);
            accountView = (TextView) findView(R.id.tv_xh_account);
            rewardView = (TextView) findView(R.id.tv_reward_real);
            genreView = (TextView) findView(R.id.tv_game_genre);
            redemptionView = (TextView) findView(R.id.tv_xh_account_redemption);

            // The background does not depend on the record, so it is built once per holder instead
            // of on every bind.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor("#FFF5F4"));
            float radius = ScreenUtil.dp2px(context, 6f);
            // 设置圆角半径，左上角，右上角，右下角，左下角
            float[] radiuss = new float[] {0, 0, 0, 0, radius, radius, 0, 0};
            // Only the values at indexes 4 and 5, the bottom-right corner, are non-zero, so just
            // that corner is rounded, by 6 dp converted to pixels.
            drawable.setCornerRadii(radiuss);

            rewardView.setBackground(drawable);
        }
    }

}
