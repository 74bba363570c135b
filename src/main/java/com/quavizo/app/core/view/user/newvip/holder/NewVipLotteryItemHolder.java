/*
 * Binds one lottery-log row: the winner's nickname and a line reading 获得 followed by the prize
 * title in bold. The text colour depends on whether the row belongs to the logged-in user. That
 * user's entry is highlighted only when it sits at the first position. Every other case gets the
 * default dark text.
 */
package com.quavizo.app.core.view.user.newvip.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.user.newvip.LotteryLogVo;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.newproject.R;

public class NewVipLotteryItemHolder extends AbsItemHolder {
    public NewVipLotteryItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vip_lottery_item;
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
        bindLotteryLog((ViewHolder) holder, (LotteryLogVo.DataBean) item);
    }

    protected void bindLotteryLog(ViewHolder holder, LotteryLogVo.DataBean item) {
        holder.nicknameText.setText(item.getUser_nickname());
        // The bold span starts at index 2, the length of 获得, and covers the title's length. For a
        // title 红包 of 2 chars, it bolds indices 2 to 4 of 获得红包.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("获得" + item.getTitle());
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 2, item.getTitle().length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.contentText.setText(spannableStringBuilder);

        // The login check and the non-null user info check guard the uid comparison. A matching
        // uid alone does not highlight the row; layout position 0 is also required.
        if (UserInfoModel.getInstance().isLogined() && UserInfoModel.getInstance().getUserInfo() != null && UserInfoModel.getInstance().getUserInfo().getUid() == item.getUid()) {
            //当前用户
            if (holder.getLayoutPosition() == 0) {
                holder.nicknameText.setTextColor(Color.parseColor("#FF3333"));
                holder.contentText.setTextColor(Color.parseColor("#FF3333"));
            } else {
                holder.nicknameText.setTextColor(Color.parseColor("#232323"));
                holder.contentText.setTextColor(Color.parseColor("#232323"));
            }
        } else {
            // Colours are set in every branch because a recycled view keeps whatever colour was
            // applied last.
            holder.nicknameText.setTextColor(Color.parseColor("#232323"));
            holder.contentText.setTextColor(Color.parseColor("#232323"));
        }
    }

    @Override
    public AbsHolder newHolder(View v) {
        return createViewHolder(v);
    }

    public ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    public class ViewHolder extends AbsHolder {
        private TextView nicknameText;
        private TextView contentText;

        public ViewHolder(View v) {
            super(v);
            nicknameText = itemView.findViewById(R.id.tv_nickname);
            // The content id is read from the core module's R class, while the nickname id comes
            // from this module's R class.
            contentText = itemView.findViewById(com.quavizo.app.core.R.id.tv_content);
        }
    }
}
