/*
 * Binds one reply row in a comment-detail list: author avatar, nickname, level and VIP badges,
 * reply time, reply text with an optional clickable "回复@nickname:" prefix, and a like counter.
 * bindData casts the generic holder and item, then bindReplyView fills the views that ViewHolder
 * looked up once. Clicks on the avatar, the nickname or the prefix open a user page through the
 * inherited fragment. Clicks on the reply text and the like button go to that fragment only when
 * it is a CommentDetailFragment.
 */
package com.quavizo.app.core.view.community.comment.holder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.community.CommunityInfoVo;
import com.quavizo.app.core.data.model.community.comment.CommentInfoVo;
import com.quavizo.app.core.view.community.comment.CommentDetailFragment;
import com.quavizo.app.core.view.community.user.CommunityUserFragment;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;
import com.quavizo.app.widget.imageview.ClipRoundImageView;

public class CommentDetailReplyHolder extends AbsItemHolder {

    public CommentDetailReplyHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
        // The casts assume the adapter pairs this binder with ReplyInfoVo items; any other item
        // type throws ClassCastException here.
        bindReplyView((CommentDetailReplyHolder.ViewHolder) holder, (CommentInfoVo.ReplyInfoVo) item);
    }

    @Override
    public AbsHolder newHolder(View view) {
        // Delegates to createViewHolder, so a subclass can supply its own holder type by
        // overriding that one method.
        return createViewHolder(view);
    }

    public CommentDetailReplyHolder.ViewHolder createViewHolder(View view) {
        return new CommentDetailReplyHolder.ViewHolder(view);
    }

    protected void bindReplyView(CommentDetailReplyHolder.ViewHolder holder, CommentInfoVo.ReplyInfoVo replyInfoVo) {

        final CommunityInfoVo community_info = replyInfoVo.getCommunity_info();
        // Both branches set every view and listener, because rows are recycled; without the else
        // branch a reply with no author would show the previous row's avatar, name and click
        // targets.
        if (null != community_info) {
            GlideUtils.loadImage(context, community_info.getUser_icon(), holder.portraitView, R.mipmap.ic_user_login_new_sign);
            holder.nicknameView.setText(community_info.getUser_nickname());
            holder.userLevelLayout.setVisibility(View.VISIBLE);
            UserInfoModel.setUserLevel(community_info.getUser_level(), holder.userLevelIcon, holder.userLevelText);
            holder.portraitView.setOnClickListener(v -> onUserIconClick(community_info, v));
            holder.nicknameView.setOnClickListener(v -> onUserNicknameClick(community_info, v));

            UserInfoModel.setVipLevel(community_info.getVip_level(), holder.vipLevelIcon, holder.vipLevelText);
            // A missing vip_member object is treated the same as a non-member, so the month-card
            // badge is hidden.
            if (community_info.getVip_member() != null) {
                UserInfoModel.showMonthCard(community_info.getVip_member().isVipMember(), holder.monthCardLayout);
            } else {
                UserInfoModel.showMonthCard(false, holder.monthCardLayout);
            }
        } else {
            holder.portraitView.setImageResource(R.mipmap.ic_user_login_new_sign);
            holder.nicknameView.setText("");
            holder.userLevelLayout.setVisibility(View.GONE);
            holder.portraitView.setOnClickListener(null);
            holder.nicknameView.setOnClickListener(null);
            UserInfoModel.setVipLevel(0, holder.vipLevelIcon, holder.vipLevelText);
            UserInfoModel.showMonthCard(false, holder.monthCardLayout);
        }

        try {
            // Reply time is in seconds and is scaled to milliseconds, e.g. 90 becomes 90000; the L
            // suffix keeps the product in long arithmetic. Any formatting failure is only printed,
            // leaving the time view's previous text.
            long replyTime = replyInfoVo.getReply_time() * 1000L;
            holder.replyTimeView.setText(CommonUtils.formatTimeStamp(replyTime, "MM-dd HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        CommunityInfoVo to_community_info = replyInfoVo.getTo_community_info();

        // With no target user, the id falls back to 0 and the nickname to empty, which suppresses
        // the prefix below.
        int userId = to_community_info == null ? 0 : to_community_info.getUser_id();
        String nickName = to_community_info == null ? "" : to_community_info.getUser_nickname();

        String indexString = "";
        int offset = 0;

        // offset is only a flag marking that a prefix was built.
        if (!TextUtils.isEmpty(nickName)) {
            indexString = "回复@" + nickName + ":";
            offset = 1;
        }

        String _content = replyInfoVo.getContent();

        SpannableString spannableString = new SpannableString(indexString + _content);

        final int linkColor = ContextCompat.getColor(context, R.color.color_336ba7);

        if (offset == 1) {
            int end = indexString.length();
            // The span starts at index 2, skipping the two leading characters, so only
            // "@nickname:" is coloured and clickable; for nickname "Ann" the prefix is 8
            // characters long and the span covers 2 to 8.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View v) {
                    openUserPage(userId);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Drops the default link underline and applies the link colour instead.
                    ds.setUnderlineText(false);
                    ds.setColor(linkColor);
                }
            }, 2, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The content span runs from the end of the prefix to the end of the text; with no prefix
        // start is 0 and the whole text is clickable. It sets no colour, so the TextView's own
        // colour stays.
        int start = indexString.length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                onReplyContentClick(replyInfoVo);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans and
        // neither span would react.
        holder.replyContentView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.replyContentView.setText(spannableString);


        holder.praiseView.setText(String.valueOf(replyInfoVo.getLike_count()));
        // A value of 1 marks a reply the user already liked: orange text, selected icon, and a
        // disabled view, so the click listener set below cannot fire again.
        if (replyInfoVo.getMe_like() == 1) {
            //已点赞
            holder.praiseView.setTextColor(ContextCompat.getColor(context, R.color.color_ff8f19));
            holder.praiseView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_new_game_comment_like_select), null, null, null);

            holder.praiseView.setEnabled(false);
        } else {
            //未点赞
            holder.praiseView.setTextColor(ContextCompat.getColor(context, dalviro.com.mvvm.R.color.color_999999));
            holder.praiseView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_new_game_comment_like), null, null, null);

            holder.praiseView.setEnabled(true);
        }
        // The listener is attached in both cases; only the enabled state decides whether it can
        // run.
        holder.praiseView.setOnClickListener(v -> onLikeClick(replyInfoVo, v));
    }

    /**
     * The view argument is unused; the avatar and nickname handlers behave the same way.
     */
    private void onUserIconClick(CommunityInfoVo communityInfoVo, View view) {
        if (null != communityInfoVo) {
            openUserPage(communityInfoVo.getUser_id());
        }
    }

    private void onUserNicknameClick(CommunityInfoVo communityInfoVo, View view) {
        if (null != communityInfoVo) {
            openUserPage(communityInfoVo.getUser_id());
        }
    }

    private void onLikeClick(CommentInfoVo.ReplyInfoVo replyInfoVo, View view) {
        if (null != replyInfoVo) {
            likeReply(replyInfoVo.getRid());

        }
    }

    /**
     * Liking is handled only by CommentDetailFragment; with any other fragment, or none, the click
     * does nothing.
     */
    private void likeReply(int rid) {
        if (null != fragment) {
            if (fragment instanceof CommentDetailFragment) {
                CommentDetailFragment commentDetailFragment = (CommentDetailFragment) fragment;
                commentDetailFragment.likeReply(rid);
            }
        }
    }

    /**
     * Passes the whole reply so CommentDetailFragment can act on the tapped reply.
     */
    private void onReplyContentClick(CommentInfoVo.ReplyInfoVo replyInfoVo){
        if (null != fragment) {
            if (fragment instanceof CommentDetailFragment) {
                CommentDetailFragment commentDetailFragment = (CommentDetailFragment) fragment;
                commentDetailFragment.onReplyClick(replyInfoVo);
            }
        }
    }

    /**
     * Used by the avatar, nickname and prefix clicks; the prefix passes the target user's id,
     * which may be 0 when that user was missing.
     */
    private void openUserPage(int userId) {
        if (null != fragment) {
            fragment.start(CommunityUserFragment.newInstance(userId));
        }
    }

    @Override
    public int getLayoutId() {
        // Layout whose ids ViewHolder looks up.
        return R.layout.item_comment_detail_reply;
    }

    /**
     * A non-static inner class, so each instance is tied to its binder. Views are found once in
     * the constructor so binding does not search the tree again.
     */
    public class ViewHolder extends AbsHolder {

        private ClipRoundImageView portraitView;
        private TextView nicknameView;
        private TextView replyContentView;
        private TextView replyTimeView;
        private TextView praiseView;

        private FrameLayout userLevelLayout;
        private ImageView userLevelIcon;
        private TextView userLevelText;

        private TextView vipLevelText;
        private ImageView vipLevelIcon;
        private FrameLayout monthCardLayout;

        /**
         * Every field is filled here, and bindReplyView uses all of them, so each id must exist in
         * the item layout.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            portraitView = findView(R.id.civ_portrait);
            nicknameView = findView(R.id.tv_user_nickname_1);
            replyContentView = findView(R.id.tv_comment_reply);
            replyTimeView = findView(R.id.tv_comment_time);
            praiseView = findView(R.id.tv_reply_praise);

            userLevelLayout = findView(R.id.fl_user_level);
            userLevelIcon = findView(R.id.iv_user_level);
            userLevelText = findView(R.id.tv_user_level);

            vipLevelText = findView(R.id.tv_user_vip_level);
            vipLevelIcon = findView(R.id.iv_user_vip_level);
            monthCardLayout = findView(R.id.fl_user_month_card);
        }
    }
}
