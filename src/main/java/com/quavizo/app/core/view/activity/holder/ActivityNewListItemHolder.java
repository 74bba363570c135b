/*
 * Fills a row of item_list_activity_new with an activity entry's picture, title and date, using a
 * different placeholder image from ActivityListItemHolder and adding a title view. The base class
 * takes the layout from getLayoutId and a holder from newHolder. The untyped bindData casts each
 * row and item before calling the typed overload.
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

public class ActivityNewListItemHolder extends AbsItemHolder {

    /**
     * Both casts are unchecked; an item that is not an ActivityInfoListVo.DataBean throws
     * ClassCastException.
     */
    @Override
    protected void bindData( RecyclerView.ViewHolder holder, Object item ) {
        bindData( ( ViewHolder ) holder, ( ActivityInfoListVo.DataBean ) item );
    }

    @Override
    public AbsHolder newHolder( View view ) {
        return createViewHolder(view);
    }

    public ActivityNewListItemHolder(Context context) {
        super(context);
    }

    /**
     * The title is set before the try block, so it still shows when the date cannot be parsed.
     */
    protected void bindData(ViewHolder holder , ActivityInfoListVo.DataBean data){
        Glide.with(context).asBitmap().load(data.getPic()).centerCrop().placeholder(R.mipmap.img_placeholder_v_2).into(holder.gameImage);
        holder.titleText.setText(data.getTitle());
        try {
            // Converts seconds to milliseconds, e.g. "1600000000" becomes 1600000000000. A parse
            // failure jumps to the catch, which blanks the time.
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

        return R.layout.item_list_activity_new;
    }

    /**
     * Views are looked up once through the base holder's findView and kept for every later bind of
     * this row.
     */
    public class ViewHolder extends AbsHolder {
        private AppCompatImageView gameImage;
        private TextView titleText;
        private TextView timeText;


        public ViewHolder( View view ) {
            super(view);
            gameImage = (AppCompatImageView) findView(R.id.iv_game_image);
            // tv_title comes from com.quavizo.app.core.R, not the R imported above, so the layout
            // must use that module's id.
            titleText = (TextView) findView(com.quavizo.app.core.R.id.tv_title);
            timeText = (TextView) findView(R.id.tv_time);
        }
    }

}
