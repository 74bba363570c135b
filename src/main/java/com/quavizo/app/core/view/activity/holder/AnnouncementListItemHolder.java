/*
 * Shows an announcement row from item_list_announcement using the same ActivityInfoListVo.DataBean
 * type: an icon from getIcon, the title, and a date with hours and minutes after a fixed label.
 * getLayoutId names the layout, and newHolder builds the ViewHolder. The untyped bindData casts
 * the row and item and forwards them to the typed overload.
 */
package com.quavizo.app.core.view.activity.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.activity.ActivityInfoListVo;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

public class AnnouncementListItemHolder extends AbsItemHolder {

    /**
     * Unchecked casts: the item must be an ActivityInfoListVo.DataBean or a ClassCastException
     * follows.
     */
    @Override
    protected void bindData( RecyclerView.ViewHolder holder, Object item ) {
        bindData( ( ViewHolder ) holder, ( ActivityInfoListVo.DataBean ) item );
    }

    @Override
    public AbsHolder newHolder( View view ) {
        return createViewHolder(view);
    }

    public AnnouncementListItemHolder(Context context) {
        super(context);
    }

    /**
     * Loads the icon field with the small placeholder instead of the picture, and formats the time
     * to the minute with "yyyy-MM-dd HH:mm".
     */
    protected void bindData(ViewHolder holder , ActivityInfoListVo.DataBean data){
        Glide.with(context).asBitmap().load(data.getIcon()).centerCrop().placeholder(R.mipmap.ic_placeholder).into(holder.iconView);
        holder.titleText.setText(data.getTitle());
        try {
            long fagbuTimeL = Long.parseLong(data.getFabutime())*1000;
            String fagbuTimeStr = CommonUtils.formatTimeStamp(fagbuTimeL,"yyyy-MM-dd HH:mm");
            // The fixed label is prepended only on success; the catch clears the whole text, label
            // included.
            holder.timeText.setText("发布时间："+fagbuTimeStr);
        }catch (Exception e){
            holder.timeText.setText("");
            e.printStackTrace();
        }
    }

    public ViewHolder createViewHolder( View view ) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {

        return R.layout.item_list_announcement;
    }

    /**
     * All four views are found once through the row view's findViewById when the holder is
     * created.
     */
    public class ViewHolder extends AbsHolder {

        private ImageView iconView;
        private TextView titleText;
        private TextView timeText;
        private ImageView moreIcon;

        public ViewHolder( View view ) {
            super(view);

            iconView = view.findViewById(R.id.gameIconIV);
            titleText = view.findViewById(R.id.tv_activity_name);
            timeText = view.findViewById(R.id.tv_activity_time);
            moreIcon = view.findViewById(R.id.iv_activity_more);
        }
    }

}
