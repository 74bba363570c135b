/*
 * Binds a GameInfoVo row that shows an icon, a name and a genre, with two click targets. The icon
 * opens the game detail page through the host fragment, and the action button opens
 * BipartitionInstallFragment. The action path follows the bipartition list holder's checks but
 * sends no onGameActionClick notification. The host must allow actions; an installed client
 * package opens the install screen with false. Otherwise a running download blocks it, or it opens
 * with true. Both cases need large memory, or a toast is shown.
 */
package com.quavizo.app.core.view.bipartition.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.quavizo.app.App;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.bipartition.BipartitionInstallFragment;
import com.quavizo.app.core.view.bipartition.utils.MemoryInfoUtils;
import com.quavizo.app.db.bipartition.BipartitionGameDbInstance;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

import java.util.List;

public class GameItemHolder extends AbsItemHolder {
    @Override
    protected void bindData(RecyclerView.ViewHolder mHolder, Object item) {
        bind((GameItemHolder.ViewHolder) mHolder, (GameInfoVo) item);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public GameItemHolder(Context mContext) {
        super(mContext);
    }

    protected void bind(GameItemHolder.ViewHolder holder, GameInfoVo gameInfoVo) {
        GlideUtils.loadGameIcon(context, gameInfoVo.getGameicon(), holder.icon);
        holder.nameText.setText(gameInfoVo.getGamename());
        holder.typeText.setText(gameInfoVo.getGenre_str());

        // Both listeners are reset on each bind, so a recycled view acts on its current game.
        holder.icon.setOnClickListener(v -> onIconClick(gameInfoVo, v));
        holder.actionText.setOnClickListener(v -> onActionClick(gameInfoVo, v));

    }

    private void onIconClick(GameInfoVo gameInfoVo, View v) {
        if (null != fragment) {
            // Passes the game id and game type; without a fragment, the tap is ignored.
            fragment.goGameDetail(gameInfoVo.getGameid(), gameInfoVo.getGame_type());
        }
    }


    private void onActionClick(GameInfoVo gameInfoVo, View v) {

        if (null != fragment) {

            if (fragment.isActionAllowed()) {
                // The installed lookup is keyed on the client package name, not the game id.
                if (BipartitionGameDbInstance.getInstance().isInstalled(gameInfoVo.getClient_package_name())) {
                    if (MemoryInfoUtils.hasLargeMemory(context)) {
                        fragment.startFragment(BipartitionInstallFragment.newInstance(
                                gameInfoVo.getGameid(),
                                false)
                        );
                    } else {
                        ToastT.show("当前设备不支持此功能!");
                    }
                } else {
                    // Only a LOADING task blocks here; a paused download lets the user go on.
                    if (isDownloading(gameInfoVo)) {
                        ToastT.show("游戏" + App.getDownloadText() + "中，请完成后再试！");
                        return;
                    }

                    // Memory is checked after the download, so a downloading game shows the
                    // download toast even on a low-memory device.
                    if (MemoryInfoUtils.hasLargeMemory(context)) {
                        fragment.startFragment(BipartitionInstallFragment.newInstance(gameInfoVo.getGameid(), true));
                    } else {
                        ToastT.show("当前设备不支持此功能!");
                    }
                }
            }

        }
    }

    public GameItemHolder.ViewHolder createViewHolder(View view) {
        GameItemHolder.ViewHolder holder = new GameItemHolder.ViewHolder(view);
        return holder;
    }

    public class ViewHolder extends AbsHolder {

        private ImageView icon;
        private TextView nameText;
        private TextView typeText;
        private TextView actionText;

        public ViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            actionText = (TextView) itemView.findViewById(R.id.tv_action);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bipartition_game_info;
    }


    /**
     * Whether the game's download task is currently in progress.
     */
    private boolean isDownloading(GameInfoVo gameInfoVo) {

        // A linear scan over all download records: the first match with LOADING status returns
        // true, and a null or empty list returns false.
        List<Progress> progressList = DownloadManager.getInstance().getAll();

        if (progressList != null && progressList.size() > 0) {
            for (int i = 0; i < progressList.size(); i++) {
                Progress progress = progressList.get(i);
                if (progress != null && progress.tag.equals(gameInfoVo.getGameDownloadTag()) && progress.status == Progress.LOADING) {
                    return true;
                }
            }
        }
        return false;
    }
}
