/*
 * Shows a log row from item_updata_log with a title and a date written with slashes, taking the
 * same ActivityInfoListVo.DataBean as the activity holders. getLayoutId and newHolder supply the
 * base class, and the untyped bindData casts and forwards to the typed overload.
 */
package com.quavizo.app.core.view.activity.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.activity.ActivityInfoListVo;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

public class UpdataLogItemHolder extends BaseItemHolder {

    /**
     * Throws ClassCastException if the item is not an ActivityInfoListVo.DataBean.
     */
    @Override
    protected void bindData( RecyclerView.ViewHolder holder, Object item ) {
        bindData( ( ViewHolder ) holder, ( ActivityInfoListVo.DataBean ) item );
    }

    @Override
    public AbsHolder newHolder( View view ) {
        return createViewHolder(view);
    }

    public UpdataLogItemHolder(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder( View view ) {
        return new ViewHolder(view);
    }

    /**
     * Unlike the activity rows it loads no image. The seconds field times 1000 is formatted with
     * "yyyy/MM/dd", slashes rather than dashes. Any parse or format failure leaves the time empty,
     * so a reused row shows no stale date.
     */
    protected void bindData(ViewHolder holder , ActivityInfoListVo.DataBean data){
        holder.titleText.setText(data.getTitle());
        try {
            long fagbuTimeL = Long.parseLong(data.getFabutime())*1000;
            String fagbuTimeStr = CommonUtils.formatTimeStamp(fagbuTimeL,"yyyy/MM/dd");
            holder.timeText.setText(fagbuTimeStr);
        }catch (Exception e){
            holder.timeText.setText("");
            e.printStackTrace();
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.item_updata_log;
    }

    /**
     * Both views are found once through the base holder's findView when the row is created.
     */
    public class ViewHolder extends AbsHolder {
        private TextView titleText;
        private TextView timeText;

        public ViewHolder( View view ) {
            super(view);
            // tv_title comes from com.quavizo.app.core.R, not the imported R.
            titleText = (TextView) findView(com.quavizo.app.core.R.id.tv_title);
            timeText = (TextView) findView(R.id.tv_time);
        }
    }

}
