/*
 * Binds a list of TaskInfoVo menu entries into item_task_menu rows: the base adapter gets the
 * layout id and a holder factory from this class, and bindItemData fills each row's title, tag
 * text and icon from its item.
 */
package com.quavizo.app.core.view.community.task.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.adapter.abs.AbsAdapter;
import com.quavizo.app.core.data.model.community.task.TaskInfoVo;
import com.quavizo.app.newproject.R;

import java.util.List;

public class TaskMenuAdapter extends AbsAdapter<TaskInfoVo> {

    public TaskMenuAdapter(Context context, List<TaskInfoVo> mList) {
        super(context, mList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_task_menu;
    }

    @Override
    public AbsViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindItemData(RecyclerView.ViewHolder holder, TaskInfoVo item, int position) {
        // The cast holds because createViewHolder only ever returns this ViewHolder type.
        ViewHolder realHolder = (ViewHolder) holder;
        realHolder.titleView.setText(item.getTaskTitle());
        realHolder.tipsView.setText(item.getTaskTag());
        // getIconRes is passed straight to setImageResource, so it must be a valid drawable
        // resource id.
        realHolder.iconView.setImageResource(item.getIconRes());
    }

    class ViewHolder extends AbsViewHolder {

        private TextView titleView;
        private TextView tipsView;
        private ImageView iconView;
        private LinearLayout backgroundView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The title id comes from the core module's R class, while the other ids come from the
            // newproject R class.
            titleView = itemView.findViewById(com.quavizo.app.core.R.id.tv_title);
            tipsView = itemView.findViewById(R.id.tv_tips);
            iconView = itemView.findViewById(R.id.iv_bg);
            backgroundView = itemView.findViewById(R.id.item_background);
        }
    }
}
