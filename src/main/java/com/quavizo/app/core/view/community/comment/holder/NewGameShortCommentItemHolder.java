/*
 * Fills a ViewFlipper with one card per short comment in a GameShortCommentVo, each showing the
 * commenter's avatar and text. Each bind clears the flipper first, so recycled rows never keep old
 * cards, and a null or empty list leaves it empty. A tap anywhere on the flipper goes to the host
 * fragment, which is cast to GameDetailInfoFragment.
 */
package com.quavizo.app.core.view.community.comment.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.community.comment.CommentInfoVo;
import com.quavizo.app.core.data.model.game.GameShortCommentVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.game.GameDetailInfoFragment;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

public class NewGameShortCommentItemHolder extends AbsItemHolder {

    private float density = ScreenUtil.getDensity(context);

    public NewGameShortCommentItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_info_short_comment_list;
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object o) {
        // The adapter must supply this class's ViewHolder and a GameShortCommentVo; other types
        // fail the casts.
        bindShortComments((ViewHolder) holder, (GameShortCommentVo) o);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindShortComments(ViewHolder holder, GameShortCommentVo data) {
        // Clearing comes before the null and empty checks, so missing data also removes the
        // previous cards.
        holder.flipper.removeAllViews();
        if (data != null && data.getShort_comment_list() != null && data.getShort_comment_list().size() > 0) {
            for (CommentInfoVo.DataBean bindData : data.getShort_comment_list()) {
                // Inflated without a parent; addView below attaches each card to the flipper in
                // list order.
                View inflate = LayoutInflater.from(context).inflate(R.layout.viewflipper_item_short_comment, null, false);

                GlideUtils.loadCircleImage(context, bindData.getIcon(), inflate.findViewById(R.id.iv_icon), R.mipmap.ic_user_login_new_sign);
                LinearLayout layout = inflate.findViewById(R.id.layout_bg);
                TextView tvContent = inflate.findViewById(com.quavizo.app.core.R.id.tv_content);
                tvContent.setText(bindData.getContent());
                ImageView ivIcon = inflate.findViewById(R.id.iv_icon);
                // The dark card and circle backgrounds and orange text are applied only when a
                // fragment is attached; otherwise the layout's own styling stays.
                if (fragment != null) {
                    layout.setBackground(fragment.getResources().getDrawable(R.drawable.shape_32323c_radius_6));
                    ivIcon.setBackground(fragment.getResources().getDrawable(R.drawable.shape_32323c_radius_circle));
                    tvContent.setTextColor(Color.parseColor("#FF9100"));
                }

                holder.flipper.addView(inflate);
            }
        }
        // Set even when no cards were added, so an empty flipper still forwards taps.
        holder.flipper.setOnClickListener(this::onShortCommentsClick);
    }

    private void onShortCommentsClick(View view) {
        // No-op without a fragment; otherwise the host must be a GameDetailInfoFragment for the
        // cast to succeed.
        if (fragment != null) {
            ((GameDetailInfoFragment) fragment).onShortCommentsClick();
        }
    }

    public class ViewHolder extends AbsHolder {
        private ViewFlipper flipper;

        public ViewHolder(View v) {
            super(v);

            flipper = v.findViewById(R.id.viewflipper);
        }
    }
}
