/*
 * Binds one comment row: author avatar and nickname, release time, reward-type icon, like and
 * reply counts, text, up to three picture thumbnails and a short reply preview. bindComment fills
 * the ViewHolder from a CommentInfoVo.DataBean and sets click listeners that send work to the
 * inherited fragment field: opening comment detail or user pages, liking, previewing pictures, or
 * opening a bottom reply dialog. Every fragment-driven action does nothing when that field is
 * null. Liking and the reward icon cast the host to GameDetailInfoFragment, and sending only runs
 * when it is one. The reply dialog is built on first use and then reused, with editingCommentId
 * naming the comment the next send answers.
 */
package com.quavizo.app.core.view.community.comment.holder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.PreviewActivity;
import com.donkingliang.imageselector.entry.Image;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.community.CommunityInfoVo;
import com.quavizo.app.core.data.model.community.comment.CommentInfoVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.tool.utilcode.KeyboardUtils;
import com.quavizo.app.core.ui.dialog.CustomDialog;
import com.quavizo.app.core.view.community.comment.CommentDetailFragment;
import com.quavizo.app.core.view.community.user.CommunityUserFragment;
import com.quavizo.app.core.view.game.GameDetailInfoFragment;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;
import com.quavizo.app.widget.imageview.ClipRoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 评论项
 */
public class NewCommentItemHolder extends AbsItemHolder {
    /**
     * Built lazily by the first showReplyDialog call and reused for every later reply opened from
     * this holder.
     */
    private CustomDialog replyDialog;
    /**
     * Input of the reply dialog; stays null until the dialog is first built, and both the text
     * watcher and sendComment read it only after that.
     */
    private EditText commentEditText;
    /**
     * Send button of the reply dialog; the text watcher enables it only while the trimmed input is
     * non-empty.
     */
    private TextView releaseView;
    /**
     * Cid of the comment being answered; -1 means no target yet, and sendComment sends nothing
     * while it is -1.
     */
    private int editingCommentId = -1;
    /**
     * Total reply count stored by the last renderReplies call; bindReplyText reads it to label the
     * "view all" row, so it must be set before that row is bound.
     */
    private int replyCount;

    public NewCommentItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_comment_list_new;
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object o) {
        // The adapter must pass the ViewHolder made by newHolder and a CommentInfoVo.DataBean
        // item; any other types make these casts throw ClassCastException.
        bindComment((ViewHolder) holder, (CommentInfoVo.DataBean) o);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindComment(ViewHolder holder, CommentInfoVo.DataBean bindData) {
        CommunityInfoVo communityInfo = bindData.getCommunity_info();
        if (communityInfo != null) {
            GlideUtils.loadCircleImage(context, communityInfo.getUser_icon()
                    , holder.avatarView, R.mipmap.ic_user_login_new_sign);
            holder.nicknameView.setText(communityInfo.getUser_nickname());
        }
        // The top-level nickname overrides the community nickname only when it is non-empty or no
        // community info exists. Example: community name "A" with an empty top-level nickname
        // keeps "A"; a top-level "B" replaces it; with no community info the top-level value is
        // used even if empty.
        if (communityInfo == null || !TextUtils.isEmpty(bindData.getNickname())) {
            holder.nicknameView.setText(bindData.getNickname());
        }
        if (communityInfo == null || !TextUtils.isEmpty(bindData.getIcon())) {
            GlideUtils.loadCircleImage(context, bindData.getIcon()
                    , holder.avatarView, R.mipmap.ic_user_login_new_sign);
        }
        try {
            // release_time is in seconds; multiplying by 1000L gives milliseconds in long
            // arithmetic, e.g. 5 becomes 5000. If formatting throws, the time view keeps its old
            // text, which on a recycled row is the previous comment's time.
            long time = bindData.getRelease_time() * 1000L;
            String fbrq = CommonUtils.formatTime(time);
            holder.timeView.setText(fbrq);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Hidden first so a recycled row drops a stale icon; it reappears only when
        // reward_integral is positive and type_id is 1 or 2, each type with its own image.
        holder.integralIcon.setVisibility(View.GONE);
        if (bindData.getReward_integral() > 0) {
            if (bindData.getType_id() == 1) {
                holder.integralIcon.setVisibility(View.VISIBLE);
                holder.integralIcon.setImageResource(R.mipmap.ic_game_detail_comment_type_review);
            } else if (bindData.getType_id() == 2) {
                holder.integralIcon.setVisibility(View.VISIBLE);
                holder.integralIcon.setImageResource(R.mipmap.ic_game_detail_comment_type_strategy);
            }
        }

        holder.likeCountView.setText(String.valueOf(bindData.getLike_count()));
        holder.commentCountView.setText(String.valueOf(bindData.getReply_count()));
        // A liked comment gets the selected icon and a disabled like view, so its click listener
        // does not fire again; unliked rows re-enable the view because rows are recycled.
        if (bindData.getMe_like() == 1) {
            holder.likeCountView.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
                    .getDrawable(R.mipmap.ic_new_game_comment_like_select), null, null, null);
            holder.likeCountView.setEnabled(false);
        } else {
            holder.likeCountView.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
                    .getDrawable(R.mipmap.ic_new_game_comment_like), null, null, null);
            holder.likeCountView.setEnabled(true);
        }
        holder.contentView2.setText(bindData.getContent());

        List<CommentInfoVo.PicInfoVo> picInfoVoList = bindData.getPics();
        // All picture slots are hidden first, then shown by count: one picture shows pic1, two add
        // pic2, three add the third frame, and more than three add a "+N" overlay, e.g. five
        // pictures give "+2". Pictures past the third get no thumbnail but remain in the list
        // passed to the preview.
        if (picInfoVoList != null && picInfoVoList.size() > 0) {
            holder.picsLayout.setVisibility(View.VISIBLE);
            holder.pic1View.setVisibility(View.GONE);
            holder.pic2View.setVisibility(View.GONE);
            holder.pic3Frame.setVisibility(View.GONE);
            holder.picShadowFrame.setVisibility(View.GONE);
            if (picInfoVoList.size() >= 1) {
                holder.pic1View.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(context, picInfoVoList.get(0).getPic_path()
                        , holder.pic1View, R.mipmap.ic_placeholder);
            }
            if (picInfoVoList.size() >= 2) {
                holder.pic2View.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(context, picInfoVoList.get(1).getPic_path()
                        , holder.pic2View, R.mipmap.ic_placeholder);
            }
            if (picInfoVoList.size() >= 3) {
                holder.pic3Frame.setVisibility(View.VISIBLE);
                holder.pic3View.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(context, picInfoVoList.get(2).getPic_path()
                        , holder.pic3View, R.mipmap.ic_placeholder);

                if (picInfoVoList.size() > 3) {
                    holder.picShadowFrame.setVisibility(View.VISIBLE);
                    holder.morePicsView.setText("+" + String.valueOf(picInfoVoList.size() - 3));
                }
            }
        } else {
            holder.picsLayout.setVisibility(View.GONE);
        }

        if (bindData.getReply_list() != null && bindData.getReply_list().size() > 0) {
            holder.replyFrame.setVisibility(View.VISIBLE);

            // Working on a copy means clearing it and adding the marker never changes the bean's
            // own reply_list.
            List<CommentInfoVo.ReplyInfoVo> list = new ArrayList<>();
            list.addAll(bindData.getReply_list());
            CommentInfoVo.ReplyInfoVo replyInfoVo = new CommentInfoVo.ReplyInfoVo();
            // When reply_count is above 1, only the first reply is kept, followed by a blank
            // ReplyInfoVo with cid -1 that bindReplyText draws as the "view all" row. With a count
            // of 0 or 1, every reply_list entry is shown. Example: reply_count 7 gives two rows,
            // the first reply and then "查看全部7条回复 >".
            int showNum = bindData.getReply_count();
            if (showNum > 1) {
                replyInfoVo.setCid(-1);

                list.clear();
                list.add(bindData.getReply_list().get(0));
                list.add(replyInfoVo);
            }
            renderReplies(holder, list, showNum);
        } else {
            holder.replyFrame.setVisibility(View.GONE);
        }

        // Listeners are reset on each bind so every lambda captures this row's bindData. The root
        // and the reply frame both open the detail page with no reply position.
        holder.rootLayout.setOnClickListener(view -> onCommentDetailClick(bindData, view));
        holder.replyFrame.setOnClickListener(view -> onReplyCountClick(bindData, view));
        holder.commentCountView.setOnClickListener(view -> onReplyClick(bindData, view));

        holder.avatarView.setOnClickListener(view -> onAvatarClick(bindData, view));
        holder.nicknameView.setOnClickListener(view -> onNicknameClick(bindData, view));

        holder.likeCountView.setOnClickListener(view -> onLikeClick(bindData, view));

        holder.pic1View.setOnClickListener(view -> onFirstPicClick(bindData, view));
        holder.pic2View.setOnClickListener(view -> onSecondPicClick(bindData, view));
        holder.pic3View.setOnClickListener(view -> onThirdPicClick(bindData, view));
        holder.picShadowFrame.setOnClickListener(view -> onMorePicsClick(bindData, view));

        // The reward icon asks the host GameDetailInfoFragment to handle its integral click.
        holder.integralIcon.setOnClickListener(this::onCommentEntryClick);
    }

    /**
     * 查看评论详情
     *
     * @param bindData 评论详情
     * @param view     view
     */
    private void onCommentDetailClick(CommentInfoVo.DataBean bindData, View view) {
        // Goes through openCommentDetail, which passes position -1 because no single reply was
        // tapped.
        openCommentDetail(bindData.getCid());
    }

    /**
     * 回复列表
     *
     * @param bindData 评论详情
     * @param view     view
     */
    private void onReplyCountClick(CommentInfoVo.DataBean bindData, View view) {
        openCommentDetail(bindData.getCid());
    }

    /**
     * 回复评论
     * @param bindData 评论详情
     * @param view     view
     */
    private void onReplyClick(CommentInfoVo.DataBean bindData, View view) {
        // Goes through replyToComment, which asks for login before showing the dialog.
        replyToComment(bindData.getCid());
    }

    private void onAvatarClick(CommentInfoVo.DataBean bindData, View view) {
        openUserProfile(bindData.getUid());
    }

    private void onNicknameClick(CommentInfoVo.DataBean bindData, View view) {
        openUserProfile(bindData.getUid());
    }

    private void onLikeClick(CommentInfoVo.DataBean bindData, View view) {
        likeComment(bindData.getCid());
    }

    private void onFirstPicClick(CommentInfoVo.DataBean bindData, View view) {
        previewPics(bindData.getPics(), 0);
    }

    private void onSecondPicClick(CommentInfoVo.DataBean bindData, View view) {
        previewPics(bindData.getPics(), 1);
    }

    private void onThirdPicClick(CommentInfoVo.DataBean bindData, View view) {
        previewPics(bindData.getPics(), 2);
    }

    /**
     * The "+N" overlay sits on the third picture, so it opens the preview at index 2, as the third
     * thumbnail does.
     */
    private void onMorePicsClick(CommentInfoVo.DataBean bindData, View view) {
        previewPics(bindData.getPics(), 2);
    }

    private void onCommentEntryClick(View view) {
        scrollToComments();
    }

    /**
     * Rebuilds the reply rows from scratch on each bind: old rows are removed so recycled layouts
     * never pile up. Each entry becomes a full-width TextView with 4dp top and bottom padding.
     */
    private void renderReplies(ViewHolder holder, List<CommentInfoVo.ReplyInfoVo> replies, int totalReplies) {
        replyCount = totalReplies;
        holder.replyListLayout.removeAllViews();
        for (int i = 0; i < replies.size(); i++) {
            CommentInfoVo.ReplyInfoVo reply = replies.get(i);
            TextView textView = new TextView(context);
            bindReplyText(textView, reply, i);
            textView.setPadding(0, (int) (4 * density), 0, (int) (4 * density));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.replyListLayout.addView(textView, lp);
        }
    }

    /**
     * 绑定回复文本
     * @param textView 文本
     * @param replyInfoVo 回复信息
     * @param index 索引
     */
    public void bindReplyText(TextView textView, CommentInfoVo.ReplyInfoVo replyInfoVo, int index) {
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setLineSpacing(0, 1.1f);

        // One 14dp size span, converted to pixels through density, shared by the nickname ranges
        // below.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) (14f * density));

        // cid -1 marks the synthetic row added by bindComment; it shows the stored replyCount in
        // bold 13sp and has no clickable parts.
        if (replyInfoVo.getCid() == -1) {
            String showAllText = "查看全部" + replyCount + "条回复 >";
            textView.setTextSize(13);
            textView.setText(showAllText);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(Color.parseColor("#333333"));
        } else {
            CommunityInfoVo communityInfo = replyInfoVo.getCommunity_info();
            CommunityInfoVo toCommunityInfo = replyInfoVo.getTo_community_info();
            String toNickname = toCommunityInfo == null ? null : toCommunityInfo.getUser_nickname();
            String replyContent = replyInfoVo.getContent();

            String nickname = replyInfoVo.getNickname();
            if (TextUtils.isEmpty(nickname)) {
                // The nickname falls back to the community nickname and then to an empty string,
                // so the index arithmetic below never meets null.
                nickname = communityInfo == null || TextUtils.isEmpty(communityInfo.getUser_nickname()) ? "" : communityInfo.getUser_nickname();
            }
            toNickname = TextUtils.isEmpty(toNickname) ? "" : toNickname;
            boolean hasFormatReplyStr = false;
            if (!TextUtils.isEmpty(toNickname)) {
                toNickname = "回复@" + toNickname;
                hasFormatReplyStr = true;
            }

            // Example: nickname "Ann", target "Bob" and content "hi" give "Ann回复@Bob: hi", 15
            // characters. With no target it is "Ann: hi".
            String sourceText = nickname + toNickname + ": " + replyContent;
            final SpannableString replySpan = new SpannableString(sourceText);

            final int color = Color.parseColor("#333333");

            int startIndex = 0;
            int endIndex = nickname.length();
            // endIndexSpecial is one past the nickname; the final size span uses it, so it also
            // covers the character right after the name.
            int endIndexSpecial = endIndex + 1;
            final ClickableSpan userNicknameSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(color);
                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }

                @Override
                public void onClick(View widget) {
                    openUserProfile(replyInfoVo.getUid());
                }
            };
            // The first range, 0 to 3 in the example, opens the reply author's profile.
            replySpan.setSpan(userNicknameSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            if (hasFormatReplyStr) {
                // startIndex1 skips the two characters of "回复", so only "@Bob" is clickable. In
                // the example it runs from 5 to 9, and 9 is the colon.
                int startIndex1 = endIndex + 2;
                int endIndex1 = nickname.length() + toNickname.length() + 1;
                ClickableSpan toUserNicknameSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(color);
                        ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onClick(View widget) {
                        openUserProfile(replyInfoVo.getTouid());
                    }
                };
                replySpan.setSpan(toUserNicknameSpan, startIndex1, endIndex1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                replySpan.setSpan(sizeSpan, startIndex1, endIndex1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // Start of the content span: the colon's index when a target exists (9 in the
            // example), or one past the nickname without one ("Ann: hi" gives 4, so " hi" is
            // clickable).
            int startIndex2 = nickname.length() + toNickname.length() + 1;
            ClickableSpan commentContentSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    // index is this row's position in the rendered list, so the first reply opens
                    // detail at position 0.
                    openCommentDetailAt(replyInfoVo.getCid(), index);
                }
            };
            replySpan.setSpan(commentContentSpan, startIndex2, replySpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            replySpan.setSpan(sizeSpan, startIndex, endIndexSpecial, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod is needed for taps on the ClickableSpans to reach their onClick
            // methods.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(replySpan);
        }
    }

    /**
     * 打开用户主页
     */
    private void openUserProfile(int uid) {
        // With no attached fragment, a tap does nothing.
        if (fragment != null) {
            fragment.start(CommunityUserFragment.newInstance(uid));
        }
    }

    /**
     * 打开评论详情
     */
    private void openCommentDetail(int cid) {
        // Position -1 means the detail page opens without a specific reply selected.
        openCommentDetailAt(cid, -1);
    }

    private void openCommentDetailAt(int cid, int position) {
        if (fragment != null) {
            fragment.start(CommentDetailFragment.newInstance(cid, position));
        }
    }

    /**
     * 点赞
     * @param cid 评论id
     */
    private void likeComment(int cid) {
        // Liking needs a logged-in user and casts the host to GameDetailInfoFragment, where the
        // request is made.
        if (fragment != null && fragment.checkLogin()) {
            ((GameDetailInfoFragment) fragment).likeGameComment(cid);
        }
    }

    /**
     * 查看图片详情
     */
    private void previewPics(List<CommentInfoVo.PicInfoVo> pics, int position) {
        // The Image list is built from all pictures, not just the three thumbnails, so position
        // indexes the same order as the thumbnails. Each PicInfoVo's pic_path and high_pic_path
        // are passed to a new Image.
        if (fragment != null && pics != null) {
            ArrayList<Image> selects = new ArrayList<>();
            Image image;
            for (CommentInfoVo.PicInfoVo picInfoVo : pics) {
                image = new Image();
                image.a(1);
                image.a(picInfoVo.getPic_path());
                image.c(picInfoVo.getHigh_pic_path());
                selects.add(image);
            }
            PreviewActivity.a(fragment.getActivity(), selects, true, position, true);
        }
    }

    private void scrollToComments() {
        // Casts the host to GameDetailInfoFragment and hands it the reward-icon click.
        if (fragment != null) {
            ((GameDetailInfoFragment) fragment).onCommentIntegralClick();
        }
    }

    /**
     * 回复评论
     * @param cid 上一级评论id
     */
    private void replyToComment(int cid) {
        // Login is checked before the dialog is created or shown.
        if (fragment != null && fragment.checkLogin()) {
            showReplyDialog(cid);
        }
    }

    /**
     * 展示回复评论dialog
     * @param cid 上一级评论id
     */
    private void showReplyDialog(int cid) {
        // Set on every open, so the reused dialog always answers the comment tapped last.
        this.editingCommentId = cid;
        // The view, watcher, listeners and background are created only once; later opens reuse
        // them.
        if (replyDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_edit_comment, null);
            replyDialog = new CustomDialog(this.context, view, -1, -2, Gravity.BOTTOM);
            commentEditText = view.findViewById(R.id.et_comment);
            releaseView = view.findViewById(R.id.tv_comment_release);
            commentEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String tempString = commentEditText.getText().toString().trim();
                    // Trimmed input longer than 149 characters is cut to its first 149, which also
                    // drops leading spaces. The setText call fires afterTextChanged again, and
                    // with 149 characters it stops there. The cursor is then moved to the end.
                    if (tempString.length() > 149) {
                        String string = tempString.substring(0, 149);
                        commentEditText.setText(string);
                        commentEditText.setSelection(commentEditText.getText().toString().length());
                        ToastT.warning(context, "亲，字数超过啦~");
                    }
                    // The length is measured before truncation, but a cut string is never empty,
                    // so the enabled state still matches the field.
                    if (tempString.length() == 0) {
                        releaseView.setEnabled(false);
                        releaseView.setTextColor(ContextCompat.getColor(context, R.color.color_b7b7b7));
                    } else {
                        releaseView.setEnabled(true);
                        releaseView.setTextColor(ContextCompat.getColor(context, R.color.color_1b9dfe));
                    }
                }
            });
            releaseView.setOnClickListener(this::onSendReplyClick);
            replyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing on dismiss makes the next open start empty. Hiding the keyboard is
                    // posted so it runs after the dismiss completes.
                    commentEditText.getText().clear();
                    commentEditText.post(this::restoreKeyboard);
                }

                private void restoreKeyboard() {
                    KeyboardUtils.hideSoftInput(context, commentEditText);
                }
            });

            // Rounded input background: 18dp corner radius and a 1dp stroke, converted to pixels
            // through density.
            final GradientDrawable editTextDrawable = new GradientDrawable();
            editTextDrawable.setColor(ContextCompat.getColor(context, R.color.color_f4f5f6));
            editTextDrawable.setCornerRadius(18 * density);
            editTextDrawable.setStroke((int) (1 * density), ContextCompat.getColor(context, R.color.color_efefef));
            commentEditText.setBackground(editTextDrawable);
            commentEditText.setHint("回复Ta");
        }
        // Posted so the keyboard request runs on a later message-loop turn, after
        // replyDialog.show() below has returned.
        commentEditText.post(this::showKeyboard);
        replyDialog.show();
    }

    /**
     * 发表回复
     */
    private void onSendReplyClick(View view) {
        sendComment();
    }

    /**
     * 弹出软键盘
     */
    private void showKeyboard() {
        KeyboardUtils.showSoftInput(context, commentEditText);
    }

    /**
     * 评论
     */
    private void sendComment() {
        // Rechecks login at send time and rejects blank trimmed content with a warning.
        if (fragment != null && fragment.checkLogin()) {
            String content = commentEditText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastT.warning(context, "请输入内容");
                return;
            }
            // Anything over 150 trimmed characters is refused.
            if (content.length() > 150){
                ToastT.warning(context, "亲，字数超过了~");
                return;
            }
            // A reply goes out only when a target cid is set and the host is a
            // GameDetailInfoFragment; the dialog and send button are passed along with the text
            // and cid.
            if (editingCommentId != -1 && fragment instanceof GameDetailInfoFragment) {
                ((GameDetailInfoFragment) fragment).sendReply(replyDialog, releaseView, content, "", editingCommentId);
            }
        }
    }

    /**
     * Computed once per holder instance and used to turn dp constants such as 4, 14 and 18 into
     * pixel sizes.
     */
    private float density = ScreenUtil.getDensity(context);

    /**
     * Looks up every row view once by id, so bindComment works only with these cached fields.
     */
    public class ViewHolder extends AbsHolder{

        private LinearLayout rootLayout;
        private ClipRoundImageView avatarView;
        private TextView nicknameView;
        private TextView timeView;
        private TextView contentView2;
        private LinearLayout picsLayout;
        private ImageView pic1View;
        private ImageView pic2View;
        private FrameLayout pic3Frame;
        private ImageView pic3View;
        private FrameLayout picShadowFrame;
        private TextView morePicsView;
        private FrameLayout replyFrame;
        private LinearLayout replyListLayout;
        private ImageView integralIcon;
        private TextView commentCountView;
        private TextView likeCountView;

        public ViewHolder(View v) {
            super(v);

            rootLayout = findView(R.id.fl_rootView);
            avatarView = findView(R.id.civ_portrait);
            nicknameView = findView(R.id.tv_user_nickname);
            timeView = findView(R.id.tv_time);
            contentView2 = findView(R.id.tv_comment_content);
            picsLayout = findView(R.id.ll_comment_pics);
            pic1View = findView(R.id.iv_comment_pic_1);
            pic2View = findView(R.id.iv_comment_pic_2);
            pic3Frame = findView(R.id.fl_comment_pic_3);
            pic3View = findView(R.id.iv_comment_pic_3);
            picShadowFrame = findView(R.id.fl_comment_pic_shadow);
            morePicsView = findView(R.id.tv_more_comment_pic);
            replyFrame = findView(R.id.fl_comment_reply);
            replyListLayout = findView(R.id.ll_reply_list);
            integralIcon = findView(R.id.iv_comment_integral);
            commentCountView = findView(R.id.tv_comments);
            likeCountView = findView(R.id.tv_comment_like);
        }
    }

}
