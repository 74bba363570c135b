/*
 * Renders one row of item_main_activity in one of two looks chosen by the entry's type. Type 1
 * shows a card with picture, game name, title and a date, and type 2 shows a line with icon, title
 * and a labelled date and time. The ViewHolder finds the views of both looks up front, and the
 * typed bindData hides both layouts before showing the one that matches. As in the sibling
 * holders, getLayoutId and newHolder feed the base class, and the untyped bindData casts and
 * forwards.
 */
package com.quavizo.app.core.view.activity.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.activity.ActivityInfoListVo;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

public class MainActivityListItemHolder extends BaseItemHolder {


    /**
     * Unchecked casts: the item must be an ActivityInfoListVo.DataBean.
     */
    @Override
    protected void bindData( RecyclerView.ViewHolder holder, Object item ) {
        bindData( ( ViewHolder ) holder, ( ActivityInfoListVo.DataBean ) item );
    }

    @Override
    public AbsHolder newHolder( View view ) {
        return createViewHolder(view);
    }

    public MainActivityListItemHolder(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder( View view ) {
        return new ViewHolder(view);
    }

    /**
     * Hiding both layouts first matters because rows are reused: without it, a row that last
     * showed a type 1 item could keep its card visible under a type 2 item.
     */
    protected void bindData(ViewHolder holder , ActivityInfoListVo.DataBean data){
        holder.type1Layout.setVisibility(View.GONE);
        holder.type2Layout.setVisibility(View.GONE);
        // Any type other than 1 or 2 leaves both layouts hidden, so the row shows no content.
        if(data.getType()==1){
            holder.type1Layout.setVisibility(View.VISIBLE);
            Glide.with(context).asBitmap().load(data.getPic()).centerCrop().placeholder(R.mipmap.img_placeholder_v_1).into(holder.gameImage);
            holder.nameText.setText(data.getGamename());
            holder.contentText.setText(data.getTitle());
            // The card shows the date only: the seconds value times 1000 is formatted as
            // yyyy-MM-dd, and a parse failure blanks the field.
            try {
                long fagbuTimeL = Long.parseLong(data.getFabutime())*1000;
                String fagbuTimeStr = CommonUtils.formatTimeStamp(fagbuTimeL,"yyyy-MM-dd");
                holder.timeText.setText(fagbuTimeStr);
            }catch (Exception e){
                e.printStackTrace();
                holder.timeText.setText("");
            }

        }else if(data.getType()==2){
            holder.type2Layout.setVisibility(View.VISIBLE);
            Glide.with(context).asBitmap().load(data.getIcon()).centerCrop().placeholder(R.mipmap.ic_placeholder).into(holder.gameIcon);
            holder.activityNameText.setText(data.getTitle());
            // Type 2 formats to the minute and adds the same fixed label as
            // AnnouncementListItemHolder; on failure the whole text, label included, is cleared.
            try {
                long fagbuTimeL = Long.parseLong(data.getFabutime())*1000;
                String fagbuTimeStr = CommonUtils.formatTimeStamp(fagbuTimeL,"yyyy-MM-dd HH:mm");
                holder.activityTimeText.setText("发布时间："+fagbuTimeStr);
            }catch (Exception e){
                e.printStackTrace();
                holder.activityTimeText.setText("");
            }
        }

    }

    @Override
    public int getLayoutId() {

        return R.layout.item_main_activity;
    }

    /**
     * Fields are grouped by look: the first five belong to the type 1 card, the rest to the type 2
     * line, and both sets are found in every row.
     */
    public class ViewHolder extends AbsHolder {
        private CardView type1Layout;
        private AppCompatImageView gameImage;
        private TextView nameText;
        private TextView contentText;
        private TextView timeText;

        private LinearLayout type2Layout;
        private ImageView gameIcon;
        private TextView activityNameText;
        private TextView activityTimeText;
        private ImageView moreIcon;

        public ViewHolder( View view ) {
            super(view);

            type1Layout = (CardView) findView(R.id.layout_activity_type_1);
            gameImage = (AppCompatImageView) findView(R.id.iv_game_image);
            nameText = (TextView) findView(R.id.tv_name);
            // tv_content is taken from com.quavizo.app.core.R rather than the imported R, so the
            // layout has to use that module's id.
            contentText = (TextView) findView(com.quavizo.app.core.R.id.tv_content);
            timeText = (TextView) findView(R.id.tv_time);

            type2Layout = (LinearLayout) findView(R.id.layout_activity_type_2);
            gameIcon = (ImageView) findView(R.id.gameIconIV);
            activityNameText = (TextView) findView(R.id.tv_activity_name);
            activityTimeText = (TextView) findView(R.id.tv_activity_time);
            moreIcon = (ImageView) findView(R.id.iv_activity_more);

        }
    }

}
