package com.quavizo.app.core.view.tryplay.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.tryplay.TryGameItemVo;
import com.quavizo.app.core.view.tryplay.TryGameTaskFragment;
import com.quavizo.app.newproject.R;

/**
 * The trial's game: its name, the most points it pays and the 参加 button (已参加 once joined).
 */
public class TryGameInfoHolder extends AbsItemHolder {

    public TryGameInfoHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_try_game_info;
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindTrial((ViewHolder) holder, (TryGameItemVo.DataBean) data);
    }

    protected void bindTrial(ViewHolder holder, TryGameItemVo.DataBean trial) {
        holder.nameText.setText(trial.getGamename());
        holder.totalText.setText("最高奖励" + trial.getTotal() + "积分/每人");
        holder.joinText.setText(trial.getIs_join() == 1 ? "已参加" : "参加");
        holder.joinText.setOnClickListener(v -> {
            if (fragment instanceof TryGameTaskFragment) {
                ((TryGameTaskFragment) fragment).joinTrial();
            }
        });
    }

    public class ViewHolder extends AbsHolder {

        private TextView nameText;
        private TextView totalText;
        private TextView joinText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = findView(R.id.tv_game_name);
            totalText = findView(R.id.tv_try_game_total);
            joinText = findView(R.id.tv_try_game_join);
        }
    }
}
