/*
 * Binds one interaction message (a MessageVo) onto a list row that shows a type label, title,
 * content, optional tips, one optional action button and a time. bindData casts the holder to the
 * nested ViewHolder and the data to MessageVo, then hands both to bindMessage. newHolder builds
 * that ViewHolder from the inflated layout. When the record carries action text, that text is
 * added to the content on its own line as a coloured, clickable link that parses the record's
 * action JSON into a jump target. The action button either copies the content or opens a comment
 * or question detail page, and each bind writes the record back through the message database
 * singleton.
 */
package com.quavizo.app.core.view.message.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.google.gson.Gson;
import com.quavizo.app.core.AppJumpAction;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.community.comment.CommentDetailFragment;
import com.quavizo.app.core.view.community.qa.GameQaDetailFragment;
import com.quavizo.app.db.table.message.MessageDbInstance;
import com.quavizo.app.db.table.message.MessageVo;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

/**
 * 互动消息
 */
public class MessageItemInfoHolder extends AbsItemHolder {

    /**
     * Read once from the context in the constructor, and multiplied by dp values such as the 6 dp
     * padding of the copy icon.
     */
    private float density;
    /**
     * Taken from the inherited fragment in readFragmentTag and used as the context of the
     * copy-success toast.
     */
    private Activity activity;

    public MessageItemInfoHolder(Context context) {
        super(context);

        density = ScreenUtil.getDensity(context);
    }

    @Override
    public void readFragmentTag(View fragmentTag) {
        super.readFragmentTag(fragmentTag);

        // Runs after the super call and reads the activity of the inherited fragment field.
        activity = fragment.getActivity();
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindMessage((ViewHolder) holder, (MessageVo) data);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }


    /**
     * 绑定消息数据
     *
     * @param holder holder
     * @param data   数据
     */
    protected void bindMessage(ViewHolder holder, MessageVo data) {
        // Icon and label are set on every bind, so a recycled row always shows this holder's type.
        holder.typeView.setCompoundDrawablesWithIntrinsicBounds
                (context.getResources().getDrawable(R.mipmap.ic_message_tab_comment_new), null, null, null);
        holder.typeView.setText("互动消息");

        holder.titleView.setText(data.getMessage_title());

        String message_content = data.getMessage_content();
        String message_content_action_text = data.getMessage_content_action_text();

        if (!TextUtils.isEmpty(message_content_action_text)) {
            StringBuilder content = new StringBuilder(message_content);
            content.append("\n");
            content.append(message_content_action_text);
            // The span covers just the appended action text and not the newline. For example,
            // content "Hi" and action text "Open" give "Hi\nOpen" of length 7, so start = 7 - 4 =
            // 3 and end = 7.
            int start = content.length() - message_content_action_text.length();
            int end = content.length();
            SpannableString spannableString = new SpannableString(content.toString());
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Underline is added to the existing paint flags, keeping the others. The super
                    // call then applies the link colour and underline.
                    ds.setFlags(ds.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    super.updateDrawState(ds);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    /*点击*/
                    AppJumpAction appJumpAction = new AppJumpAction(fragment.getActivity());

                    // The action string is parsed with Gson on each tap, not at bind time, and the
                    // result goes to AppJumpAction for the fragment's current activity.
                    appJumpAction.jump(new Gson().fromJson(data.getMessage_content_action(), AppBaseJumpInfoBean.class));

                }
            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The colour span covers the same range as the click span, so only the link text takes
            // the fixed colour.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#377AFF")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            //使链接可点击
            holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());

            holder.contentView.setText(spannableString);
        } else {
            // Without action text the content is shown as plain text, with no link span.
            holder.contentView.setText(message_content);
        }

        /*消息提示*/
        holder.tipsView.setVisibility(View.GONE);
        // The tips view was hidden just above and is shown again only for non-empty tips, so a
        // recycled row never keeps the tips of an earlier message.
        String message_tips = data.getMessage_tips();
        if (!TextUtils.isEmpty(message_tips)) {
            holder.tipsView.setVisibility(View.VISIBLE);
            holder.tipsView.setText(message_tips);
        }

        /*消息动作*/
        holder.actionView.setVisibility(View.GONE);
        // Only the value 1 turns a flag on. Copy takes priority: when both flags are 1, only the
        // copy button is shown.
        if (data.getIs_copy_message_content() == 1) {
            /*复制内容*/
            holder.actionView.setVisibility(View.VISIBLE);
            holder.actionView.setText("复制内容");
            // Copies message_content, the raw content without any appended action text.
            holder.actionView.setOnClickListener(v -> copyContent(message_content, v));
            holder.actionView.setCompoundDrawablesWithIntrinsicBounds
                    (context.getResources().getDrawable(R.mipmap.ic_message_action_content_copy), null, null, null);
            // Turns the 6 dp gap into pixels. At density 3.0 it gives 18 px.
            holder.actionView.setCompoundDrawablePadding((int) (6 * density));
        } else if (data.getIs_go_the_original() == 1) {
            holder.actionView.setVisibility(View.VISIBLE);
            holder.actionView.setText("查看原文 >>>");
            holder.actionView.setOnClickListener(v -> jumpToDetail(data, v));
        }

        /*消息时间*/
        holder.timeView.setText(CommonUtils.formatTime(data.getCreate_time() * 1000L));

        //更新本地数据库中的消息
        MessageDbInstance.getInstance().updateMessage(data);
    }

    /**
     * 复制内容到剪贴板
     *
     * @param message_content 消息内容
     * @param v
     */
    private void copyContent(String message_content, View v) {
        // A toast appears only when the copy helper reports success. Otherwise nothing is shown.
        if (CommonUtils.copyToClipboard(context, message_content)) {
            ToastT.success(activity, "复制成功");
        }
    }

    /**
     * 跳转到详情
     *
     * @param data
     * @param v
     */
    private void jumpToDetail(MessageVo data, View v) {
        // With no host fragment the tap is ignored.
        if (null != fragment) {
            // Action types 1, 2 and 3 open the comment detail for the record's comment id, and
            // type 4 opens the question detail. Any other type does nothing.
            switch (data.getAction_type()) {
                case 1:
                case 2:
                case 3:
                    fragment.start(CommentDetailFragment.newInstance(data.getComment_id(), -1));
                    break;
                case 4:
                    //问题
                    fragment.start(GameQaDetailFragment.newInstance(data.getQuestion_id()));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called by newHolder to build the row's ViewHolder.
     */
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Looks up the six TextViews once per inflated row, so bindMessage only sets their contents.
     */
    public class ViewHolder extends AbsHolder {
        private TextView typeView;
        private TextView titleView;
        private TextView contentView;
        private TextView tipsView;
        private TextView actionView;
        private TextView timeView;

        public ViewHolder(View itemView) {
            super(itemView);
            typeView = (TextView) itemView.findViewById(R.id.tv_message_type);
            titleView = (TextView) itemView.findViewById(R.id.tv_message_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_message_content);
            tipsView = (TextView) itemView.findViewById(R.id.tv_message_tips);
            actionView = (TextView) itemView.findViewById(R.id.tv_message_action);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    @Override
    public int getLayoutId() {
        // This layout is also used by ServerMessageItemInfoHolder, so both holders find the same
        // view IDs.
        return R.layout.item_message_item_info_new;
    }

}
