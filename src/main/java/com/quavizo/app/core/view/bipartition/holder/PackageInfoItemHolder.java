/*
 * Renders one installable game in a list: its icon, name and an action button whose label and
 * style come from either the local install database or the game's stored download progress.
 * Binding reads the item, then, when a stored download exists, restores its task and registers a
 * tag-keyed listener that keeps the button and notification in step. The listener also opens the
 * install screen once the file is on disk. The holder remembers the task and tag so the listener
 * can be unregistered when the view is recycled. Clicks route to the owning list fragment, which
 * is cast to BipartitionListFragment on every use.
 */
package com.quavizo.app.core.view.bipartition.holder;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fennono.sdk.FennoNoObject;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.IOUtils;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameDownloadTimeExtraVo;
import com.quavizo.app.core.data.model.game.GameExtraVo;
import com.quavizo.app.core.tool.AppUtil;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.bipartition.BipartitionInstallFragment;
import com.quavizo.app.core.view.bipartition.BipartitionListFragment;
import com.quavizo.app.core.view.bipartition.utils.MemoryInfoUtils;
import com.quavizo.app.db.bipartition.BipartitionGameDbInstance;
import com.quavizo.app.db.bipartition.BipartitionGameVo;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;
import com.quavizo.app.notify.DownloadNotifyManager;
import com.quavizo.app.utils.DownloadUtils;

import java.io.File;
import java.util.List;

public class PackageInfoItemHolder extends AbsItemHolder {

    public PackageInfoItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_package_info;
    }

    /**
     * Chooses one of three button states in a fixed order: installed locally, then a stored
     * download under the item's tag, then the layout defaults. The click listeners are set again
     * on every bind so they capture the current item rather than one from an earlier bind.
     */
    protected void bindData(ViewHolder viewHolder, BipartitionGameVo data) {
        GlideUtils.loadImage(context, data.getGameicon(), viewHolder.iconView);
        viewHolder.nameView.setText(data.getGamename());
        viewHolder.iconView.setOnClickListener((view) -> {
            openGame(data, view);
        });

        // An installed package wins even when a finished download record also exists, so the
        // button shows the launch style without looking at progress.
        if (BipartitionGameDbInstance.getInstance().isInstalled(data.getPackage_name())) {
            viewHolder.actionView.setText("启动");
            viewHolder.actionView.setBackgroundResource(R.drawable.shape_55c0fe_5571fe_big_radius);
            viewHolder.actionView.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (hasDownloadTag(data.getGame_download_tag())) {
            // The record is read again through the download manager because hasDownloadTag only
            // answers whether one exists.
            Progress progress = null;
            try {
                progress = DownloadManager.getInstance().get(data.getGame_download_tag());
                DownloadTask downloadTask = OkDownload.restore(progress);
                GameExtraVo gameInfo = (GameExtraVo) progress.extra1;
                // The suffix gives this holder's listener its own key on the shared task, so
                // unregistering it on recycle leaves listeners registered under other tags in
                // place.
                String tag = data.getGame_download_tag() + "_bipartition";
                // The button is drawn from the stored state straight away, so a paused or finished
                // download shows correctly before any callback arrives.
                updateButton(viewHolder, progress);
                if (downloadTask != null) {
                    downloadTask.register(new DownloadListener(tag) {

                        @Override
                        public void onStart(Progress progress) {

                        }

                        @Override
                        public void onProgress(Progress progress) {
                            // Each progress tick refreshes both the button and the system
                            // notification, and updateButton may also write the accumulated
                            // download time back to the database.
                            updateButton(viewHolder, progress);
                            DownloadNotifyManager.getInstance().notifyProgress(progress);
                        }

                        @Override
                        public void onError(Progress progress) {
                            progress.exception.printStackTrace();
                            GameExtraVo gameInfo = (GameExtraVo) progress.extra1;
                            DownloadNotifyManager.getInstance().cancelNotification(gameInfo.getGameid());
                            Toast.makeText(context, R.string.string_download_game_fail, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFinish(Object t, Progress progress) {
                            onDownloadFinished((File) t, progress);
                        }

                        @Override
                        public void onRemove(Progress progress) {
                            GameExtraVo gameInfo = (GameExtraVo) progress.extra1;
                            DownloadNotifyManager.getInstance().cancelNotification(gameInfo.getGameid());
                        }

                        // Acts only when the file at the recorded path exists. It reports the
                        // stored download time, runs the extra file handling for type 2 only, and
                        // then opens the install screen with true from the finally block, so that
                        // screen opens even if the file handling throws.
                        public void onDownloadFinished(File t, Progress progress) {
                            File file = new File(progress.filePath);
                            if (file.exists()) {
                                GameDownloadTimeExtraVo gameDownloadTimeExtraVo = (GameDownloadTimeExtraVo) progress.extra2;
                                // The report uses gameInfo from the enclosing bind, read from
                                // extra1 when the listener was created, not from the progress
                                // passed to this callback.
                                if (fragment != null && gameDownloadTimeExtraVo != null) {
                                    ((BipartitionListFragment) fragment).reportDownloadTime(gameDownloadTimeExtraVo.getId(), gameDownloadTimeExtraVo.getType(), gameDownloadTimeExtraVo.getDownload_time(), gameInfo.getGameid());
                                }

                                try {
                                    if (gameDownloadTimeExtraVo != null && gameDownloadTimeExtraVo.getType() == 2) {
                                        DownloadUtils.handleDownloadedFile(file, (GameExtraVo) progress.extra1);
                                    }
                                } catch (Exception e) {
                                } finally {
                                    if (fragment != null) {
                                        ((BipartitionListFragment) fragment).startFragment(BipartitionInstallFragment.newInstance(data.getGameid(), true));
                                    }
                                }
                            }
                        }
                    });
                    // The task and tag are stored only when a task was restored, so unregisterTask
                    // has nothing to undo for items without one.
                    viewHolder.bindTask(tag, downloadTask);
                }
            } catch (Exception e) {
            }
        } else {
            // These defaults were captured from the inflated layout, which undoes a launch or
            // progress style left on a recycled view by an earlier item.
            viewHolder.actionView.setText(viewHolder.defaultActionText);
            viewHolder.actionView.setBackground(viewHolder.defaultActionBackground);
            viewHolder.actionView.setTextColor(viewHolder.defaultActionTextColors);
        }

        viewHolder.actionView.setOnClickListener((view) -> {
            onActionClick(data, view);
        });
        viewHolder.iconView.setOnLongClickListener((view)->{
            return onItemLongClick(data, view);
        });
    }

    private void openGame(BipartitionGameVo data, View view) {
        if (fragment != null) {
            ((BipartitionListFragment) fragment).openGameDetail(data.getGameid(), data.getGame_type());
        }
    }

    private boolean onItemLongClick(BipartitionGameVo data, View view) {
        if (fragment != null && fragment.isActionAllowed()){
            ((BipartitionListFragment) fragment).onGameLongClick(data);
        }
        // Returns true, so the long press is consumed and the icon's click listener does not fire
        // afterwards.
        return true;
    }

    /**
     * Does nothing unless the fragment exists and allows actions, and shows a toast instead on
     * devices that fail the large-memory check. Otherwise it always opens the install screen,
     * passing false for an installed package or a download in any state not listed below, and true
     * when there is no record, when the download is FINISH, NONE, PAUSE, ERROR or WAITING, or when
     * the package is not installed.
     */
    private void onActionClick(BipartitionGameVo data, View view) {
        if (fragment != null && fragment.isActionAllowed()){
            if (MemoryInfoUtils.hasLargeMemory(context)) {
                if (BipartitionGameDbInstance.getInstance().isInstalled(data.getPackage_name())) {
                    ((BipartitionListFragment) fragment).startFragment(BipartitionInstallFragment.newInstance(data.getGameid(),false));
                } else {
                    Progress progress = DownloadManager.getInstance().get(data.getGame_download_tag());
                    if (progress != null) {
                        if (progress.status == Progress.FINISH) {
                            // A finished download whose package is still being installed is
                            // blocked with a toast, so a second install is not started for the
                            // same package.
                            boolean isInstallationInProgress = FennoNoObject.isFennoNoPackageInstallationInProgress(data.getPackage_name());
                            if (isInstallationInProgress) {
                                ToastT.show("当前应用正在安装中，请稍侯再试!");
                            } else {
                                ((BipartitionListFragment) fragment).startFragment(BipartitionInstallFragment.newInstance(data.getGameid(),true));
                            }
                        } else if (progress.status == Progress.NONE || progress.status == Progress.PAUSE || progress.status == Progress.ERROR || progress.status == Progress.WAITING) {
                            ((BipartitionListFragment) fragment).startFragment(BipartitionInstallFragment.newInstance(data.getGameid(),true));
                        } else {
                            ((BipartitionListFragment) fragment).startFragment(BipartitionInstallFragment.newInstance(data.getGameid(),false));
                        }
                    } else {
                        ((BipartitionListFragment) fragment).startFragment(BipartitionInstallFragment.newInstance(data.getGameid(),true));
                    }
                }
            } else {
                ToastT.show("当前设备不支持此功能!");
            }
        }
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object obj) {
        bindData((ViewHolder) holder, (BipartitionGameVo) obj);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Besides the views, the holder stores the task and listener tag registered at bind time and
     * the action view's original text, background and text colours.
     */
    public class ViewHolder extends AbsHolder{
        private ConstraintLayout rootLayout;
        private ImageView iconView;
        private TextView nameView;
        private TextView actionView;

        private DownloadTask task;
        private String taskTag;
        private CharSequence defaultActionText;
        private Drawable defaultActionBackground;
        private ColorStateList defaultActionTextColors;

        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.cl_root);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            actionView = itemView.findViewById(R.id.tv_action);
            // These are read once in the constructor, before any bind changes the view, so they
            // keep the layout's own appearance.
            defaultActionText = actionView.getText();
            defaultActionBackground = actionView.getBackground();
            defaultActionTextColors = actionView.getTextColors();
        }

        public void bindTask(String tag, DownloadTask task) {
            this.taskTag = tag;
            this.task = task;
        }

        /**
         * Both the tag and the task must be set. A holder whose item never had a restored task
         * skips the call.
         */
        public void unregisterTask() {
            if (taskTag != null && task != null) {
                task.unRegister(taskTag);
            }
        }
    }

    /**
     * Runs the base recycle handling first, then detaches this holder's download listener so later
     * progress events stop writing into a view that now shows another item.
     */
    public void getPosition(ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        viewHolder.unregisterTask();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        getPosition((ViewHolder) viewHolder);
    }

    /**
     * A null progress leaves the button unchanged. LOADING and WAITING show a percentage, while
     * NONE, PAUSE and ERROR each get a text label with the outlined style. FINISH shows the launch
     * label when the client package is installed, otherwise the install label if the file exists
     * and the launch label if it does not.
     */
    private void updateButton(ViewHolder holder, Progress progress) {
        if (progress != null) {
            if (progress.status == Progress.LOADING || progress.status == Progress.WAITING) {
                // Keeps two decimals. For example, fraction 0.12345 gives round(1234.5) = 1235,
                // then 1235 / 100 = 12.35, shown as "12.35%", while fraction 0.5 gives "50.0%".
                StringBuilder tsHeadContent = new StringBuilder(Math.round(progress.fraction * 10000) * 1.0f / 100 + "%");
                holder.actionView.setText(tsHeadContent);
                holder.actionView.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);
                holder.actionView.setTextColor(Color.parseColor("#4E76FF"));
            } else if (progress.status == Progress.NONE) {
                holder.actionView.setText("继续");
                holder.actionView.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);
                holder.actionView.setTextColor(Color.parseColor("#4E76FF"));
            } else if (progress.status == Progress.PAUSE) {
                holder.actionView.setText("继续");
                holder.actionView.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);
                holder.actionView.setTextColor(Color.parseColor("#4E76FF"));
            } else if (progress.status == Progress.ERROR) {
                holder.actionView.setText("中断");
                holder.actionView.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);
                holder.actionView.setTextColor(Color.parseColor("#4E76FF"));
            } else if (progress.status == Progress.FINISH) {
                GameExtraVo gameInfo = (GameExtraVo) progress.extra1;
                String packageName = gameInfo.getClient_package_name();
                if (!TextUtils.isEmpty(packageName) && AppUtil.isAppInstalled(context, packageName)) {
                    holder.actionView.setText("启动");
                    holder.actionView.setBackgroundResource(R.drawable.shape_55c0fe_5571fe_big_radius);
                    holder.actionView.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    // The file at the recorded path is checked because a finished record can
                    // outlive the file it describes.
                    File file = new File(progress.filePath);
                    if (file.exists()) {
                        holder.actionView.setText("安装");
                    } else {
                        holder.actionView.setText("启动");
                    }
                    holder.actionView.setBackgroundResource(R.drawable.shape_55c0fe_5571fe_big_radius);
                    holder.actionView.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }

            // Download time builds up only while the download is LOADING or WAITING, measured from
            // the time stored at the last refresh.
            GameDownloadTimeExtraVo gameDownloadTimeExtraVo = (GameDownloadTimeExtraVo) progress.extra2;
            if (gameDownloadTimeExtraVo != null && (progress.status == Progress.LOADING || progress.status == Progress.WAITING)) {
                long downloadTime = gameDownloadTimeExtraVo.getDownload_time();
                long diffTime = System.currentTimeMillis() - gameDownloadTimeExtraVo.getLast_refresh_time();
                // Only gaps under one second are added, so a pause between refreshes is not
                // counted. With the last refresh 400 ms ago, 400 is added; with it 5000 ms ago,
                // nothing is added and only the refresh time moves forward.
                if (diffTime < 1000) {
                    downloadTime += System.currentTimeMillis() - gameDownloadTimeExtraVo.getLast_refresh_time();
                    gameDownloadTimeExtraVo.setDownload_time(downloadTime);
                }
                gameDownloadTimeExtraVo.setLast_refresh_time(System.currentTimeMillis());
                ContentValues contentValues = new ContentValues();
                // The whole extra2 object is serialized and written under the record's tag, so the
                // running total survives the app being restarted.
                contentValues.put("extra2", IOUtils.toByteArray(progress.extra2));
                DownloadManager.getInstance().update(contentValues, progress.tag);
                Log.e("progress", ((GameDownloadTimeExtraVo) progress.extra2).getDownload_time() + "");
            }
        }
    }

    /**
     * Maps the stored download state to a task action. A startable state starts the task through
     * the fragment's runChecked, LOADING pauses it, and FINISH launches the installed client or
     * restarts the download when the file is gone. A null gameInfo or a missing record does
     * nothing.
     */
    private void handleTaskAction(GameExtraVo gameInfo) {
        if (gameInfo == null) return;
        Progress progress = DownloadManager.getInstance().get(gameInfo.getGame_download_tag());
        if (progress != null) {
            DownloadTask task = OkDownload.restore(progress);
            // Any download that is not running, including WAITING, is started only through
            // runChecked, so that any check it performs comes before the download begins.
            if (progress.status == Progress.NONE || progress.status == Progress.PAUSE || progress.status == Progress.ERROR || progress.status == Progress.WAITING) {
                if (fragment != null) {
                    fragment.runChecked(() -> startTask(task));
                }
            } else if (progress.status == Progress.LOADING) {
                if (task != null) {
                    task.pause();
                }
            } else if (progress.status == Progress.FINISH) {
                // A finished download whose client is not installed and whose file still exists is
                // left alone here, since installing it is not handled in this method.
                String packageName = gameInfo.getClient_package_name();
                if (!TextUtils.isEmpty(packageName) && AppUtil.isAppInstalled(context, packageName)) {
                    AppUtil.launchApp(context, packageName);
                } else {
                    File file = new File(progress.filePath);
                    if (!file.exists()) {
                        if (fragment != null) {
                            fragment.runChecked(() -> {
                                restartTask(task);
                            });
                        }
                    }
                }
            }
        }
    }

    private static void startTask(DownloadTask task) {
        if (task != null)
            task.start();
    }

    private static void restartTask(DownloadTask task) {
        task.restart();
    }

    /**
     * Scans every stored download record in order and stops at the first whose tag equals the
     * given one. An empty or null list, or a null tag, gives false.
     */
    private boolean hasDownloadTag(String tag) {
        List<Progress> allProgressList = DownloadManager.getInstance().getAll();
        if (allProgressList != null && allProgressList.size() > 0) {
            for (int i = 0; i < allProgressList.size(); i++) {
                Progress progress = allProgressList.get(i);
                if (progress != null && progress.tag.equals(tag)) {
                    return true;
                }
            }
        }
        return false;
    }
}
