package com.quavizo.app.core.view.game.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.ReportItemVo;
import com.quavizo.app.utils.CommonUtils;
import com.quavizo.app.newproject.R;

/**
 * One of the user's reports: the game, its state, the reason and the day.
 */
public class MyReportItemHolder extends AbsItemHolder<ReportItemVo.DataBean, MyReportItemHolder.ViewHolder> {

    public MyReportItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder holder, ReportItemVo.DataBean data) {
        holder.nameText.setText(data.getGamename() + " · " + data.getStatus_text());
        holder.infoText.setText(data.getContent() + "  " + CommonUtils.formatTimeStamp(data.getAdd_time() * 1000L, "yyyy-MM-dd"));
    }

    @Override
    public ViewHolder newHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_list_plain;
    }

    public class ViewHolder extends AbsHolder {
        private final TextView nameText;
        private final TextView infoText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = findView(R.id.tv_game_name);
            infoText = findView(R.id.tv_info_middle);
        }
    }
}
