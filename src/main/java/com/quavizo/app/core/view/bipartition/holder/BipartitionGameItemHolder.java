/*
 * Binds a GameInfoVo row in the bipartition game list and sends its action button to the install
 * screen. bind fills the icon, name, optional suffix and genre, then sets the click handler.
 * onActionClick checks that the host fragment allows actions and notifies it as a
 * BipartitionListFragment. It then opens BipartitionInstallFragment with false when the client
 * package is in the bipartition database, and with true otherwise. The not-installed path first
 * asks isDownloading and refuses while the game is downloading; both paths also need large memory.
 */
package com.quavizo.app.core.view.bipartition.holder;

import android.content.Context;
import android.text.TextUtils;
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
import com.quavizo.app.core.view.bipartition.BipartitionListFragment;
import com.quavizo.app.core.view.bipartition.utils.MemoryInfoUtils;
import com.quavizo.app.db.bipartition.BipartitionGameDbInstance;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

import java.util.List;

public class BipartitionGameItemHolder extends AbsItemHolder {
    @Override
    protected void bindData(RecyclerView.ViewHolder mHolder, Object item) {
        bind((BipartitionGameItemHolder.ViewHolder) mHolder, (GameInfoVo) item);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public BipartitionGameItemHolder(Context mContext) {
        super(mContext);
    }

    protected void bind(BipartitionGameItemHolder.ViewHolder holder, GameInfoVo gameInfoVo) {
        GlideUtils.loadGameIcon(context, gameInfoVo.getGameicon(), holder.icon);
        holder.nameText.setText(gameInfoVo.getGamename());
        holder.suffixText.setText(gameInfoVo.getOtherGameName());
        // The suffix is hidden with GONE when empty or null, and visibility is set in both
        // branches, so a recycled row never keeps the previous row's suffix state.
        if (TextUtils.isEmpty(gameInfoVo.getOtherGameName())) {
            holder.suffixText.setVisibility(View.GONE);
        } else {
            holder.suffixText.setVisibility(View.VISIBLE);
        }
        holder.middleText.setText(gameInfoVo.getGenre_str());

        // The lambda captures this row's gameInfoVo, so each rebind replaces the listener and a
        // click always acts on the current item.
        holder.actionText.setOnClickListener(v -> onActionClick(gameInfoVo, v));
    }

    private void onActionClick(GameInfoVo gameInfoVo, View v) {

        // With no fragment, the click is dropped silently.
        if (null != fragment) {

            // The cast to BipartitionListFragment throws ClassCastException if this holder is
            // hosted elsewhere. onGameActionClick runs before the install and memory checks, so it
            // fires even when a toast follows.
            if (fragment.isActionAllowed()) {
                ((BipartitionListFragment) fragment).onGameActionClick();
                // When the package is installed in the bipartition store, the install fragment
                // opens with false, and the download check is skipped.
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
                    // Returning here keeps the install screen from opening while the game's
                    // download is still LOADING.
                    if (isDownloading(gameInfoVo)) {
                        ToastT.show("游戏" + App.getDownloadText() + "中，请完成后再试！");
                        return;
                    }

                    if (MemoryInfoUtils.hasLargeMemory(context)) {
                        fragment.startFragment(BipartitionInstallFragment.newInstance(gameInfoVo.getGameid(), true));
                    } else {
                        ToastT.show("当前设备不支持此功能!");
                    }
                }
            }

        }
    }

    public BipartitionGameItemHolder.ViewHolder createViewHolder(View view) {
        BipartitionGameItemHolder.ViewHolder holder = new BipartitionGameItemHolder.ViewHolder(view);
        return holder;
    }

    public class ViewHolder extends AbsHolder {

        private ImageView icon;
        private TextView nameText;
        private TextView suffixText;
        private TextView middleText;
        private TextView actionText;

        public ViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.iv_game_icon);
            nameText = (TextView) itemView.findViewById(R.id.tv_game_name);
            suffixText = (TextView) itemView.findViewById(R.id.tv_game_suffix);
            middleText = (TextView) itemView.findViewById(R.id.tv_info_middle);
            actionText = (TextView) itemView.findViewById(R.id.tv_action);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bipartition_item;
    }

    /**
     * Whether the game's download task is currently in progress.
     */
    private boolean isDownloading(GameInfoVo gameInfoVo) {

        // Reads every task the download manager holds. Only a task whose tag equals the game's
        // download tag and whose status is LOADING counts, so paused, waiting or finished tasks
        // return false, as does a null or empty list.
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
