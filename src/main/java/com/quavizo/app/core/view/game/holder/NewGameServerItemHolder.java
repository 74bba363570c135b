package com.quavizo.app.core.view.game.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.utils.CommonUtils;
import com.quavizo.app.newproject.R;

/**
 * A server opening: the server name and its opening time, the next one to open marked.
 */
public class NewGameServerItemHolder extends AbsItemHolder<GameInfoVo.ServerListBean, NewGameServerItemHolder.ViewHolder> {

    public NewGameServerItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder holder, GameInfoVo.ServerListBean data) {
        holder.nameText.setText(data.getServername());
        // A begin time of 0 is the notice row shown when the game has no servers.
        holder.infoText.setText(data.getBegintime() == 0 ? "" : CommonUtils.formatTimeStamp(data.getBegintime() * 1000L, "MM-dd HH:mm")
                + (data.isTheNewest() ? " 即将开服" : ""));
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
