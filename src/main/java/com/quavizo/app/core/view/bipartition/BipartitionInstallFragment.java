package com.quavizo.app.core.view.bipartition;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvitia.sdk.CalviTia;
import com.fennono.sdk.FennoNoObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.quavizo.app.App;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.game.GameDownloadTimeExtraVo;
import com.quavizo.app.core.data.model.game.GameExtraVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.bipartition.utils.DialogAsyncTask;
import com.quavizo.app.core.vm.bipartition.BipartitionViewModel;
import com.quavizo.app.db.bipartition.BipartitionGameDbInstance;
import com.quavizo.app.db.bipartition.BipartitionGameVo;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

import java.io.File;

/**
 * A game in the clone space: downloads its APK (over OkServer), installs it into the clone space
 * (through the overlay's facade) and launches it there. Opened with {@code start} true it goes on
 * by itself with the next of these steps the game needs; the button does the same.
 */
public class BipartitionInstallFragment extends BaseFragment<BipartitionViewModel> {

    private int gameid;
    private boolean start;
    private GameInfoVo game;
    private DownloadTask task;
    private boolean installing;

    private ImageView iconView;
    private TextView nameView;
    private TextView stateView;
    private ProgressBar progressBar;
    private TextView actionView;

    public static BipartitionInstallFragment newInstance(int gameid, boolean start) {
        BipartitionInstallFragment fragment = new BipartitionInstallFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("gameid", gameid);
        bundle.putBoolean("start", start);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return "游戏双开";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bipartition_install;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        gameid = getArguments().getInt("gameid");
        start = getArguments().getBoolean("start");
        iconView = findViewById(R.id.iv_icon);
        nameView = findViewById(R.id.tv_name);
        stateView = findViewById(R.id.tv_install_state);
        progressBar = findViewById(R.id.pb_download);
        actionView = findViewById(R.id.tv_action);
        actionView.setOnClickListener(v -> {
            if (game != null && isActionAllowed()) {
                nextStep();
            }
        });
    }

    @Override
    protected void onLazyInitView() {
        super.onLazyInitView();
        mViewModel.getContainerGames(gameid, new OnBaseCallback<GameListVo>() {
            @Override
            public void onSuccess(GameListVo vo) {
                if (!vo.isStateOK() || vo.getData() == null || vo.getData().isEmpty()) {
                    ToastT.show(_mActivity, vo.getMsg());
                    return;
                }
                game = vo.getData().get(0);
                nameView.setText(game.getGamename());
                GlideUtils.loadGameIcon(_mActivity, game.getGameicon(), iconView);
                Progress progress = DownloadManager.getInstance().get(game.getGameDownloadTag());
                if (progress != null) {
                    listen(OkDownload.restore(progress));
                }
                showState();
                if (start && !BipartitionGameDbInstance.getInstance().isInstalled(game.getClient_package_name())
                        && (progress == null || (progress.status != Progress.LOADING && progress.status != Progress.WAITING))) {
                    nextStep();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (task != null) {
            task.unRegister(listenerTag());
        }
        super.onDestroyView();
    }

    /** Launch when installed, install a downloaded APK, pause a running download, else download. */
    private void nextStep() {
        String packageName = game.getClient_package_name();
        if (BipartitionGameDbInstance.getInstance().isInstalled(packageName)) {
            CalviTia.get().launchApplication(packageName);
            return;
        }
        Progress progress = DownloadManager.getInstance().get(game.getGameDownloadTag());
        if (progress != null && progress.status == Progress.FINISH && new File(progress.filePath).exists()) {
            install(progress.filePath);
        } else if (progress != null && (progress.status == Progress.LOADING || progress.status == Progress.WAITING)) {
            OkDownload.restore(progress).pause();
        } else {
            runChecked(() -> download(progress));
        }
    }

    /** Adds the game to the cloned list and downloads (or resumes, or redoes) its APK. */
    private void download(Progress progress) {
        BipartitionGameVo vo = new BipartitionGameVo();
        vo.setGameid(game.getGameid());
        vo.setGamename(game.getGamename());
        vo.setGame_type(game.getGame_type());
        vo.setGameicon(game.getGameicon());
        vo.setGenre_str(game.getGenre_str());
        vo.setPackage_name(game.getClient_package_name());
        vo.setGame_download_tag(game.getGameDownloadTag());
        BipartitionGameDbInstance.getInstance().save(vo);
        if (progress == null) {
            listen(OkDownload.request(game.getGameDownloadTag(), OkGo.<File>get(game.getAndroid_url()))
                    .folder(new File(App.getContext().getExternalFilesDir(null), "apk").getPath())
                    .extra1(new GameExtraVo(game.getGameid(), game.getGameDownloadTag(), game.getClient_package_name()))
                    .extra2(new GameDownloadTimeExtraVo(game.getGameid(), GameDownloadTimeExtraVo.TYPE_BIPARTITION))
                    .save());
            task.start();
        } else if (progress.status == Progress.FINISH) {
            listen(OkDownload.restore(progress));
            task.restart();
        } else {
            listen(OkDownload.restore(progress));
            task.start();
        }
    }

    /** Installs the APK into the clone space, showing a wait dialog meanwhile. */
    private void install(String apkPath) {
        if (installing || FennoNoObject.isFennoNoPackageInstallationInProgress(game.getClient_package_name())) {
            return;
        }
        installing = true;
        showState();
        new DialogAsyncTask<Void, Void, Boolean>(_mActivity) {
            @Override
            protected void onPreExecute() {
                showDialog("正在安装…");
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                return FennoNoObject.installPackage(apkPath, null).isSuccess();
            }

            @Override
            protected void onPostExecute(Boolean succeed) {
                super.onPostExecute(succeed);
                installing = false;
                if (!isAdded()) {
                    return;
                }
                ToastT.show(_mActivity, succeed ? "安装成功" : "安装失败，请稍后重试");
                showState();
            }
        }.execute();
    }

    private String listenerTag() {
        return game.getGameDownloadTag() + "_install";
    }

    private void listen(DownloadTask downloadTask) {
        task = downloadTask;
        task.register(new DownloadListener(listenerTag()) {
            @Override
            public void onStart(Progress progress) {
                showState();
            }

            @Override
            public void onProgress(Progress progress) {
                showState();
            }

            @Override
            public void onError(Progress progress) {
                ToastT.show(_mActivity, getString(R.string.string_download_game_fail));
                showState();
            }

            @Override
            public void onFinish(Object t, Progress progress) {
                showState();
                if (start) {
                    install(((File) t).getPath());
                }
            }

            @Override
            public void onRemove(Progress progress) {
                showState();
            }
        });
    }

    /** The game's state: installed, downloaded, downloading (with its share) or not downloaded. */
    private void showState() {
        if (game == null || !isAdded()) {
            return;
        }
        Progress progress = DownloadManager.getInstance().get(game.getGameDownloadTag());
        progressBar.setProgress(progress == null ? 0 : Math.round(progress.fraction * 100));
        if (BipartitionGameDbInstance.getInstance().isInstalled(game.getClient_package_name())) {
            stateView.setText("已安装");
            actionView.setText("启动");
        } else if (installing) {
            stateView.setText("安装中");
            actionView.setText("安装中");
        } else if (progress == null) {
            stateView.setText("未" + App.getDownloadText());
            actionView.setText(App.getDownloadText());
        } else if (progress.status == Progress.LOADING || progress.status == Progress.WAITING) {
            stateView.setText(App.getDownloadText() + "中 " + Math.round(progress.fraction * 100) + "%");
            actionView.setText("暂停");
        } else if (progress.status == Progress.FINISH && new File(progress.filePath).exists()) {
            stateView.setText("已" + App.getDownloadText());
            actionView.setText("安装");
        } else if (progress.status == Progress.FINISH) {
            stateView.setText("安装包已删除");
            actionView.setText(App.getDownloadText());
        } else {
            stateView.setText(progress.status == Progress.ERROR ? App.getDownloadText() + "中断" : "已暂停");
            actionView.setText("继续");
        }
    }
}
