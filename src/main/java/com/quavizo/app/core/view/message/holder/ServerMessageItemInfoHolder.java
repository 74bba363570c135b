/*
 * Binds one system message (a NewMessageListVo.MessageDateBean) onto the same row layout used for
 * interaction messages, filling the type label, title, content, an optional jump button and the
 * time. bindData casts and forwards to bindMessage, and newHolder creates the nested ViewHolder.
 * The jump button is shown only when the record has jump text. When tapped, it builds a jump bean
 * from the record's page type and parameter and passes it to AppJumpAction for the host fragment's
 * activity.
 */
package com.quavizo.app.core.view.message.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.AppJumpAction;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.message.NewMessageListVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

/**
 * 系统消息
 */
public class ServerMessageItemInfoHolder extends AbsItemHolder {


    private float density;

    public ServerMessageItemInfoHolder(Context context) {
        super(context);

        density = ScreenUtil.getDensity(context);
    }


    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        // The data must be a MessageDateBean, or the cast throws ClassCastException.
        bindMessage((ViewHolder) holder, (NewMessageListVo.MessageDateBean) data);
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
    protected void bindMessage(ViewHolder holder, NewMessageListVo.MessageDateBean data) {
        // Icon and label are set on every bind, so a recycled row always shows this holder's type.
        holder.typeView.setCompoundDrawablesWithIntrinsicBounds
                (context.getResources().getDrawable(R.mipmap.ic_message_tab_common_new), null, null, null);
        holder.typeView.setText("系统消息");
        holder.titleView.setText(data.getTitle());
        holder.contentView.setText(data.getContent());

        String jump_text = data.getJump_text();
        // Both branches set the visibility and the click listener, so a recycled row never keeps
        // an earlier record's button or tap target.
        if (!TextUtils.isEmpty(jump_text)) {
            holder.actionView.setVisibility(View.VISIBLE);
            // The jump text is shown with ">>" appended. For example, "Details" is shown as
            // "Details>>".
            holder.actionView.setText(jump_text + ">>");
            holder.actionView.setOnClickListener(v -> jumpToDetail(data, v));
        } else {
            holder.actionView.setVisibility(View.GONE);
            holder.actionView.setOnClickListener(null);
        }

        /*消息时间*/
        holder.timeView.setText(CommonUtils.formatTime(data.getAdd_time() * 1000L));

    }


    /**
     * 跳转到详情
     *
     * @param data
     * @param v
     */
    private void jumpToDetail(NewMessageListVo.MessageDateBean data, View v) {
        // Taps are ignored when no host fragment is set.
        if (null != fragment) {
            AppJumpAction appJumpAction = new AppJumpAction(fragment.getActivity());
            // The jump bean is built directly from the record's page type and parameter rather
            // than parsed from JSON.
            appJumpAction.jump(new AppBaseJumpInfoBean(data.getPage_type(), data.getParam()));
        }
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Uses the same view IDs as the interaction holder's ViewHolder. bindMessage never sets the
     * tips view.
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
        // This layout is also used by MessageItemInfoHolder, so the IDs looked up in ViewHolder
        // resolve in both holders.
        return R.layout.item_message_item_info_new;
    }

}
