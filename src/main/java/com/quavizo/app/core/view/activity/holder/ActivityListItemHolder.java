/*
 * Binds one activity list entry (ActivityInfoListVo.DataBean) into a row built from
 * item_list_activity, showing only a picture and a date. The base class takes the layout from
 * getLayoutId and a holder from newHolder, then passes each row and item to the untyped bindData,
 * which casts both and forwards to the typed overload.
 */
package com.quavizo.app.core.view.activity.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.activity.ActivityInfoListVo;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

public class ActivityListItemHolder extends AbsItemHolder {

    /**
     * Both casts are unchecked, so an item of any other type throws ClassCastException here.
     */
    @Override
    protected void bindData( RecyclerView.ViewHolder holder, Object item ) {
        bindData( ( ViewHolder ) holder, ( ActivityInfoListVo.DataBean ) item );
    }

    @Override
    public AbsHolder newHolder( View view ) {
        return createViewHolder(view);
    }

    public ActivityListItemHolder(Context context) {
        super(context);
    }

    /**
     * Glide shows the placeholder until the picture arrives, then the seconds field is turned into
     * milliseconds and formatted as a yyyy-MM-dd date.
     */
    protected void bindData(ViewHolder holder , ActivityInfoListVo.DataBean data){
        Glide.with(context).asBitmap().load(data.getPic()).centerCrop().placeholder(R.mipmap.img_placeholder_v_1).into(holder.gameImage);
        try {
            long fagbuTimeL = Long.parseLong(data.getFabutime())*1000;
            String fagbuTimeStr = CommonUtils.formatTimeStamp(fagbuTimeL,"yyyy-MM-dd");
            holder.timeText.setText(fagbuTimeStr);
        }catch (Exception e){
            e.printStackTrace();
            holder.timeText.setText("");
        }

    }

    public ViewHolder createViewHolder( View view ) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {

        return R.layout.item_list_activity;
    }

    public class ViewHolder extends AbsHolder {
        private TextView timeText;
        private AppCompatImageView gameImage;

        public ViewHolder( View view ) {
            super(view);
            timeText = itemView.findViewById(R.id.tv_time);
            gameImage = itemView.findViewById(R.id.iv_game_image);
        }
    }

}
