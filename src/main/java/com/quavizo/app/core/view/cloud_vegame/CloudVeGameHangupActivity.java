/*
 * Streams a cloud game session into a full-screen container, then registers a hangup with the
 * backend and switches the cloud pod to session mode 1. onCreate copies the launch extras and
 * calls initViews, which starts a simulated progress bar that climbs to 80%. initEngine prepares
 * the engine once per process, and requestVeToken fetches credentials that startGameEngine turns
 * into a play config. Engine callbacks then drive the rest: onPlaySuccess finishes the progress
 * bar to 100% and hides the loading overlay, and onServiceInit wires up the message channel,
 * clarity, pod-control and input services. The progress timer, loadProgress, the popup menu and
 * videoStreamProfileId are shared across these callbacks.
 */
package com.quavizo.app.core.view.cloud_vegame;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.volcengine.androidcloud.common.log.AcLog;
import com.volcengine.androidcloud.common.model.StreamStats;
import com.volcengine.cloudcore.common.mode.LocalStreamStats;
import com.volcengine.cloudcore.common.mode.QueueInfo;
import com.volcengine.cloudgame.GamePlayConfig;
import com.volcengine.cloudgame.VeGameEngine;
import com.volcengine.cloudphone.apiservice.GamePodControlService;
import com.volcengine.cloudphone.apiservice.IMessageChannel;
import com.volcengine.cloudphone.apiservice.LocalInputManager;
import com.volcengine.cloudphone.apiservice.StreamProfileChangeCallBack;
import com.volcengine.cloudphone.apiservice.StreamProfileManager;
import com.volcengine.cloudphone.apiservice.outinterface.ICloudCoreManagerStatusListener;
import com.volcengine.cloudphone.apiservice.outinterface.IGamePlayerListener;
import com.volcengine.cloudphone.apiservice.outinterface.IStreamListener;
import com.quavizo.app.Setting;
import com.quavizo.app.base.BaseActivity;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.VeTokenVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.tool.utilcode.SizeUtils;
import com.quavizo.app.core.ui.dialog.CustomDialog;
import com.quavizo.app.core.ui.eventbus.EventCenter;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.browser.BrowserCloudPayActivity;
import com.quavizo.app.core.view.kefu.NewKefuCenterFragment;
import com.quavizo.app.core.view.transaction.util.CustomPopWindow;
import com.quavizo.app.core.vm.cloud.CloudViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.newproject.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.litepal.LitePal;

/**
 * Acts as the engine's player listener and stream listener, and as the click target of the
 * floating button. The floating button opens or closes the popup menu, which shows the latency,
 * the current clarity, support and exit actions.
 */
public class CloudVeGameHangupActivity extends BaseActivity<CloudViewModel> implements IGamePlayerListener, IStreamListener, VeGameFloatManager.OnClick {
    /** 游戏ID */
    protected String gameId;
    /** Template source gameId */
    protected String tsGameId;

    /** gid */
    protected String gid;
    /** 小图标原始 */
    protected String iconUrl;
    /** 游戏名称 */
    protected String gameName;
     /** 其它名称 */
    protected String otherName;

    /** reservedId */
    protected String reservedId = "";

    /** 排队优先级 */
    protected int queuePriority;
    private final String logTag = "VeGameEngineActivity";
    /**
     * View the engine renders into; it is passed to the play config and must be found by initViews
     * before startGameEngine runs.
     */
    private FrameLayout gameContainer;
    private GamePlayConfig playConfig;
    private GamePlayConfig.Builder playConfigBuilder;
    /**
     * Null until onServiceInit runs, so every clarity switch checks it first and does nothing
     * while it is missing.
     */
    private StreamProfileManager streamProfileManager;
    LinearLayoutCompat lineUpLayout;
    TextView lineUpText;
    ConstraintLayout contentLayout;
    TextView progressText;
    ProgressBar progressBar;
    private TextView definitionText;
    CustomPopWindow popWindow;
    private TextView networkStateText;
    View popMenuView;
    int orientation = 1;
    /**
     * Percentage shown by both progress timers: phase one raises it by 2 up to 80, and phase two
     * (after onPlaySuccess) raises it by 1 up to 100.
     */
    int loadProgress = 0;
    /**
     * Starts at 14 to match the videoStreamProfileId(14) passed in startGameEngine; it is
     * overwritten by the clarityId in onPlaySuccess and by each successful clarity change, and
     * showMenu turns it into a label.
     */
    int videoStreamProfileId = 14;
    /**
     * Holds whichever progress timer is running; onPlaySuccess replaces it with a new one, and the
     * failure paths cancel it so its ticks stop overwriting the error text.
     */
    Timer loadingTimer;
    /**
     * Fallback menu width in pixels, used by showMenu until popMenuView has been laid out and
     * reports a real width.
     */
    int menuWidth = 645;

    /**
     * 启动挂机页面（不带预约ID）
     */
    public static void start3(Activity activity, String gid, String tsGameId, String gameId, String iconUrl, String gameName, String otherName, int priority) {
        // The extra keys must match the keys read in onCreate; the empty reservedId makes
        // startGameEngine send queuePriority instead of a reserved ID, and onPlaySuccess then
        // calls startHangup.
        Intent intent = new Intent(activity, CloudVeGameHangupActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("ts_gameId", tsGameId);
        intent.putExtra("gameId", gameId);
        intent.putExtra("icon", iconUrl);
        intent.putExtra("gameName", gameName);
        intent.putExtra("otherName", otherName);
        intent.putExtra("reservedId", "");
        intent.putExtra("queuePriority", priority);
        activity.startActivity(intent);
    }

    /**
     * 启动挂机页面（带预约ID）
     */
    public static void start4(Activity activity, String gid, String tsGameId, String gameId, String iconUrl, String gameName, String otherName, String reservedId, int priority) {
        // Same extras as start3 but with a reserved ID; a non-empty value makes startGameEngine
        // pass it to the engine, and onPlaySuccess skips the startHangup request.
        Intent intent = new Intent(activity, CloudVeGameHangupActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("ts_gameId", tsGameId);
        intent.putExtra("gameId", gameId);
        intent.putExtra("icon", iconUrl);
        intent.putExtra("gameName", gameName);
        intent.putExtra("otherName", otherName);
        intent.putExtra("reservedId", reservedId);
        intent.putExtra("queuePriority", priority);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras go into fields before super.onCreate. A missing queuePriority extra falls back to
        // 99.
        gid = getIntent().getStringExtra("gid");
        tsGameId = getIntent().getStringExtra("ts_gameId");
        gameId = getIntent().getStringExtra("gameId");
        iconUrl = getIntent().getStringExtra("icon");
        gameName = getIntent().getStringExtra("gameName");
        otherName = getIntent().getStringExtra("otherName");
        reservedId = getIntent().getStringExtra("reservedId");
        queuePriority = getIntent().getIntExtra("queuePriority", 99);
        super.onCreate(savedInstanceState);
        setFullScreen(true);
        showSuccess();
        // Sticky immersive mode hides the status and navigation bars; after a swipe reveals them,
        // they hide again on their own.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // initViews has to run before requestVeToken, because the token failure callback and the
        // engine callbacks write to progressText, contentLayout and the floating button that it
        // sets up.
        initViews();
        initEngine();
        requestVeToken();
    }

    /**
     * Fetches streaming credentials for gid through the view model; only a success leads on to
     * startGameEngine.
     */
    private void requestVeToken() {
        mViewModel.getVeToken(gid, new OnNetWorkListener<VeTokenVo>() {
            @Override
            public void onBefore() {}

            @Override
            public void onSuccess(VeTokenVo veTokenVo) {
                startGameEngine(veTokenVo);
            }

            @Override
            public void onFailure(String errorMsg) {
                // Cancelling the timer first stops its next tick from replacing the failure
                // message with the loading percentage.
                if (loadingTimer != null) {
                    loadingTimer.cancel();
                }
                progressText.setText("加载失败,请退出后重试或联系客服");
                contentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAfter() {
                // Runs after either result, so the base page state is set back to its content view
                // whether the token request succeeded or failed.
                showSuccess();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releasing the floating manager with this activity detaches the floating button from the
        // window; clearing popWindow makes onMyClick and showMenu return early from here on.
        super.onDestroy();
        popWindow = null;
        VeGameFloatManager.getInstance(CloudVeGameHangupActivity.this).release(CloudVeGameHangupActivity.this);
    }

    private void startGameEngine(VeTokenVo vo) {
        // A response without data or result ends here with an error toast and no engine start, and
        // the loading overlay keeps showing.
        if (vo.getData() == null || vo.getData().getResult() == null) {
            ToastT.error("数据异常,稍后重试");
            return;
        }

        String ak = vo.getData().getResult().getAk();
        String sk = vo.getData().getResult().getSk();
        String sessonToken = vo.getData().getResult().getToken();
        // roundId stays "roundId_" and sdk_extension stays empty for a guest; a logged-in user
        // with uid 42 gets "roundId_42" and an extension of "42_<token>_ds".
        String roundId = "roundId_";
        String uid = vo.getData().getUid();
        Map<String, String> extra = new HashMap<>();
        String sdk_extension = "";

        //判断登录
        if (UserInfoModel.getInstance().isLogined()) {
            UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
            roundId = "roundId_" + userInfo.getUid();
            sdk_extension = userInfo.getUid() + "_" + userInfo.getToken() + "_ds";
        }

        // Storage settings for the debug_info extra, built from the ak and sk in the token
        // response.
        Map<String, String> sourceInfo = new HashMap<>();
        sourceInfo.put("ak", ak);
        sourceInfo.put("sk", sk);
        sourceInfo.put("bucket", "batu_game");
        sourceInfo.put("endpoint", "tos-cn-beijing.volces.com");
        sourceInfo.put("region", "cn-beijing");
        sourceInfo.put("ak", ak);
        buildDebugJson(sourceInfo);

        // Nests the storage settings under "config" and builds the archive key from tsGameId, so a
        // tsGameId of 7 gives "test/batu_game_7.zip".
        Map<String, Object> info = new HashMap<>();
        info.put("config",sourceInfo);
        info.put("schema","btd_tos");
        info.put("key", "test/batu_game_" + tsGameId + ".zip");

        String key = "debug_info";
        // Gson serializes the nested maps into one JSON string, and the engine receives it as the
        // debug_info extra.
        String value = new Gson().toJson(info);
        extra.put(key, value);
        Log.d(logTag, " debug_info----json set");
        Log.d(logTag, "roundId: " + roundId);
        Log.d(logTag, "userId: " + uid);
        Log.d(logTag, "get_extra set: " + !sdk_extension.isEmpty());
        Log.d(logTag, "gameId: " + gameId);
        Log.d(logTag, "reservedId: " + reservedId);
        extra.put("get_extra", sdk_extension);
        extra.put("enable_browser", "true");
        playConfigBuilder = new GamePlayConfig.Builder();
        // The builder reads the same ak, sk and token as the storage map, and registers this
        // activity as the stream listener; the player listener is passed separately to start
        // below.
        playConfigBuilder.userId(uid).ak(ak).sk(sk).token(sessonToken).container(gameContainer)
                .extra(extra).roundId(roundId).gameId(gameId)
                .videoStreamProfileId(14).streamListener(this);
        // A reserved ID and a queue priority are never both set: a non-empty reservedId wins, and
        // otherwise the priority taken from the intent (99 by default) is used.
        if (!reservedId.isEmpty()) {
            playConfigBuilder.reservedId(reservedId);
        } else {
            playConfigBuilder.queuePriority(queuePriority);
        }

        playConfig = playConfigBuilder.build();
        // Starting is asynchronous: the results arrive through onQueueUpdate, onPlaySuccess,
        // onServiceInit or onError on this activity.
        VeGameEngine.getInstance().start(playConfig, this);
    }

    private void initEngine() {
        // The flag lives in Setting, so it is shared by every launch in the process; once a
        // prepare has succeeded, later activities skip this step.
        if (Setting.veGameEnginePrepared) {
            return;
        }

        final VeGameEngine engine = VeGameEngine.getInstance();
        // The listener is added right after prepare and is what sets the flag, so a failed prepare
        // leaves the flag false and the next launch tries again.
        engine.prepare(this.getApplication());
        engine.addCloudCoreManagerListener(createPrepareListener(engine));
        VeGameEngine.setDebug(true);
    }

    private static ICloudCoreManagerStatusListener createPrepareListener(final VeGameEngine engine) {
        return new ICloudCoreManagerStatusListener() {
            @Override
            public void onPrepared() {
                // Status 2 is treated as success here, as the inline comments say; any other
                // status leaves the engine marked as not prepared.
                if (engine.getStatus() == 2) {
                    //初始化成功
                    Setting.veGameEnginePrepared = true;
                } else {
                    //初始化失败
                    Setting.veGameEnginePrepared = false;
                }
                AcLog.d("VeGameEngine", "onPrepared :" + engine.getStatus());
            }

            @Override
            public void onInitialed() {
            }
        };
    }

    /**
     * Joins entries by hand as "key":"value", strips the trailing comma with substring and closes
     * the brace; for a=1 and b=2 it yields {"a":"1","b":"2"}, in HashMap iteration order.
     */
    private String buildDebugJson(Map<String, String> map) {
        String info = "";
        info += "{";
        for (String key : map.keySet()) {
            info += "\"" + key + "\":\"" + map.get(key) + "\",";
        }
        info = info.substring(0, info.length() - 1);
        info += "}";
        return info;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the pause in onPause, so the stream is paused whenever the activity is not in
        // the foreground.
        VeGameEngine.getInstance().resume();

        // messageChannel is only set in onServiceInit, so on the first resume after creation it is
        // normally null, and the receiver is registered there instead; later resumes register it
        // again.
        if (messageChannel != null) {
            messageChannel.setMessageListener(new IMessageChannel.IMessageReceiver() {
                @Override
                public void onReceiveMessage(IMessageChannel.IChannelMessage message) {
                    // The payload is handled as a payment page URL. URLs already saved as
                    // CloudPayMessage rows are ignored, so each distinct URL opens the browser
                    // only once. An empty payload skips the lookup and always opens.
                    String urlWeb = message.getPayload();
                    AcLog.d(logTag, "[onReceiveMessage] message: " + message);
                    AcLog.d(logTag, "[onReceiveMessage] message: " + urlWeb);
                    if (!urlWeb.isEmpty()) {
                        List<CloudPayMessage> allMessage = LitePal.findAll(CloudPayMessage.class);
                        if (allMessage != null && !allMessage.isEmpty()) {
                            for (CloudPayMessage msg : allMessage) {
                                String url = msg.getUrl();
                                if (urlWeb.equals(url)) {
                                    return;
                                }
                            }
                        }
                    }
                    BrowserCloudPayActivity.start(CloudVeGameHangupActivity.this, urlWeb, true, true);
                    // Saving after the browser launch records the URL, so the same message
                    // arriving again through either receiver hits the early return above.
                    new CloudPayMessage(urlWeb).save();
                }

                @Override
                public void onReceiveBinaryMessage(IMessageChannel.IChannelBinaryMessage message) {
                }

                @Override
                public void onSentResult(boolean success, String messageId) {
                    AcLog.d(logTag, "[onSentResult] success: " + success + ", messageId: " + messageId);
                }

                @Override
                public void ready() {
                    AcLog.d(logTag, "[ready]");
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    AcLog.d(logTag, "[onError] errorCode: " + errorCode + ", errorMessage: " + errorMessage);
                }

                @Override
                public void onRemoteOnline(String channelUid) {
                    AcLog.d(logTag, "[onRemoteOnline] channelUid: " + channelUid);
                }

                @Override
                public void onRemoteOffline(String channelUid) {
                    AcLog.d(logTag, "[onRemoteOffline] channelUid: " + channelUid);
                }
            });
        }
        // Keeps the display awake while the session is in the foreground; onPause clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
        VeGameEngine.getInstance().pause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void finish() {
        // Every path that closes the activity goes through here, so the engine stops even when the
        // caller has already stopped it.
        VeGameEngine.getInstance().stop();
        super.finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Passes the new orientation to the engine's rotate, then rebuilds the floating button and
        // the popup menu for the new configuration.
        AcLog.d(logTag, "[onConfigurationChanged] newConfig: " + newConfig.orientation);
        orientation = newConfig.orientation;
        VeGameEngine.getInstance().rotate(newConfig.orientation);
        super.onConfigurationChanged(newConfig);
        // Same floating-button setup as initViews; the delay text resets to 0ms until the next
        // onDetectDelay call.
        VeGameFloatManager.getInstance(CloudVeGameHangupActivity.this).initFloatView();
        VeGameFloatManager.getInstance(CloudVeGameHangupActivity.this)
                .setIcon(R.mipmap.ic_fragment_cloud_vegame_2);
        VeGameFloatManager.getInstance(CloudVeGameHangupActivity.this)
                .setDelayText("0ms");
        VeGameFloatManager.getInstance(CloudVeGameHangupActivity.this)
                .showFloatView();
        VeGameFloatManager.getInstance(CloudVeGameHangupActivity.this)
                .setOnClick(this);
        // Inflating a new menu view and popup replaces the ones from initViews; the click handlers
        // used here (openKefuCenter, showDefinitionMenuClick, exitGame) act the same as their
        // initViews counterparts.
        popMenuView = LayoutInflater.from(this).inflate(R.layout.pop_cloud_vegame_menu, null);
        networkStateText = popMenuView.findViewById(R.id.network_state);
        definitionText = popMenuView.findViewById(R.id.tv_hd);
        popMenuView.findViewById(R.id.kefu).setOnClickListener(CloudVeGameHangupActivity.this::openKefuCenter);
        definitionText.setOnClickListener(CloudVeGameHangupActivity.this::showDefinitionMenuClick);
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .setView(popMenuView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        popMenuView.findViewById(dalviro.com.mvvm.R.id.iv_back).setOnClickListener(CloudVeGameHangupActivity.this::exitGame);
    }

    private void openKefuCenter(View view) {
        FragmentHolderActivity.startFragmentInActivity(this, new NewKefuCenterFragment(), true);
    }

    /**
     * Builds a new clarity popup on every tap and centres it (17 is Gravity.CENTER). The four
     * options request profile IDs 2, 6, 14 and 16, which showMenu labels as smooth, standard, high
     * and ultra.
     */
    private void showDefinitionMenuClick(View view) {
        View popHdView = LayoutInflater.from(this).inflate(R.layout.pop_cloud_vegame_hdmenu, null);
        CustomPopWindow popHdWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .setView(popHdView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        popHdView.findViewById(R.id.tv_hd1).setOnClickListener(v -> switchToSmoothDef(popHdWindow, v));
        popHdView.findViewById(R.id.tv_hd2).setOnClickListener(v -> switchToStandardDef(popHdWindow, v));
        popHdView.findViewById(R.id.tv_hd3).setOnClickListener(v -> switchToHighDef(popHdWindow, v));
        popHdView.findViewById(R.id.tv_hd4).setOnClickListener(v -> switchToUltraDef(popHdWindow, v));
        popHdWindow.showAtLocation(popHdView, 17, 0, 0);
    }

    /**
     * Only requests the switch: videoStreamProfileId and the label change when
     * onVideoStreamProfileChange reports success. The popup closes even when no manager is
     * available.
     */
    private void switchToSmoothDef(CustomPopWindow popHdWindow, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(2);
        }
        if (popHdWindow.getPopupWindow().isShowing()) {
            popHdWindow.dismiss();
        }
    }

    /**
     * Requests profile 6; showMenu and the change callback also show the standard label for any ID
     * they do not list.
     */
    private void switchToStandardDef(CustomPopWindow popHdWindow, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(6);
        }
        if (popHdWindow.getPopupWindow().isShowing()) {
            popHdWindow.dismiss();
        }
    }

    /**
     * Requests profile 14, the same ID startGameEngine uses for the initial stream.
     */
    private void switchToHighDef(CustomPopWindow popHdWindow, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(14);
        }
        if (popHdWindow.getPopupWindow().isShowing()) {
            popHdWindow.dismiss();
        }
    }

    /**
     * Requests profile 16; like the others, a failure is reported only through the change
     * listener's toast.
     */
    private void switchToUltraDef(CustomPopWindow popHdWindow, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(16);
        }
        if (popHdWindow.getPopupWindow().isShowing()) {
            popHdWindow.dismiss();
        }
    }

    private void exitGame(View v) {
        // Stops a running stream at once; finish then calls stop again on every path.
        if (VeGameEngine.getInstance().isPlaying()) {
            VeGameEngine.getInstance().stop();
        }
        finish();
    }


    @Override
    protected void onUserInfoChanged() {
        super.onUserInfoChanged();
        UserInfoModel.getInstance().isLogined();
    }

    private void initViews() {
        // The container and icon IDs come from the core module's R class, while the other views
        // come from the app module or the mvvm library.
        gameContainer = findViewById(com.quavizo.app.core.R.id.container);
        lineUpLayout = findViewById(R.id.lin_line_up);
        lineUpText = findViewById(R.id.tv_lineup);
        contentLayout = findViewById(R.id.ll_content_layout);
        progressBar = findViewById(dalviro.com.mvvm.R.id.progress_bar);
        progressText = findViewById(R.id.tv_bar);
        loadingTimer = new Timer();
        // Phase one of the fake progress runs on the Timer's background thread every 100 ms,
        // starting at once; UI work is posted with runOnUiThread because views may only change on
        // the main thread. At +2 per tick it reaches 80 after 40 ticks (about 4 s), makes one last
        // update and cancels itself.
        loadingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (loadProgress < 80) {
                    loadProgress += 2;
                    runOnUiThread(this::updateProgress);
                } else {
                    runOnUiThread(this::finishProgress);
                    loadingTimer.cancel();
                }
            }

            private void updateProgress() {
                progressText.setText("游戏加载中..."+"("+loadProgress+"%)");
                progressBar.setProgress(loadProgress);
            }

            private void finishProgress() {
                progressText.setText("游戏加载中..."+"("+loadProgress+"%)");
                progressBar.setProgress(loadProgress);
            }
        }, 0, 100);
        ShapeableImageView itemIcon = findViewById(com.quavizo.app.core.R.id.icon);
        TextView itemName = findViewById(R.id.tv_name);
        TextView itemOther = findViewById(R.id.tv_other);
        itemName.setText(gameName);
        itemOther.setText(otherName);
        Glide.with(CloudVeGameHangupActivity.this).load(iconUrl).placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder).into(itemIcon);

        // getInstance is called with this activity each time, and the same object is released in
        // onDestroy; the delay text shows 0ms until onDetectDelay reports a measurement.
        VeGameFloatManager.getInstance(CloudVeGameHangupActivity.this)
                .initFloatView();
        VeGameFloatManager.getInstance(CloudVeGameHangupActivity.this)
                .setIcon(R.mipmap.ic_fragment_cloud_vegame_2);
        VeGameFloatManager.getInstance(CloudVeGameHangupActivity.this)
                .setDelayText("0ms");
        VeGameFloatManager.getInstance(CloudVeGameHangupActivity.this)
                .showFloatView();
        VeGameFloatManager.getInstance(CloudVeGameHangupActivity.this)
                .setOnClick(this);
        // The menu is built once here; onDetectDelay writes the latency into network_state, while
        // showMenu and the clarity callback set the tv_hd label.
        popMenuView = LayoutInflater.from(this).inflate(R.layout.pop_cloud_vegame_menu, null);
        networkStateText = popMenuView.findViewById(R.id.network_state);
        definitionText = popMenuView.findViewById(R.id.tv_hd);
        popMenuView.findViewById(R.id.kefu).setOnClickListener(CloudVeGameHangupActivity.this::openKefu);
        definitionText.setOnClickListener(CloudVeGameHangupActivity.this::showDefinitionMenu);
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .setView(popMenuView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        popMenuView.findViewById(dalviro.com.mvvm.R.id.iv_back).setOnClickListener(CloudVeGameHangupActivity.this::exitGameFromMenu);
    }

    private void openKefu(View view) {
        FragmentHolderActivity.startFragmentInActivity(this, new NewKefuCenterFragment(), true);
    }

    /**
     * Same popup as showDefinitionMenuClick, but used by the menu created in initViews.
     */
    private void showDefinitionMenu(View view) {
        View popHdView = LayoutInflater.from(this).inflate(R.layout.pop_cloud_vegame_hdmenu, null);
        CustomPopWindow popHdWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .setView(popHdView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        popHdView.findViewById(R.id.tv_hd1).setOnClickListener(v -> switchToSmooth(popHdWindow, v));
        popHdView.findViewById(R.id.tv_hd2).setOnClickListener(v -> switchToStandard(popHdWindow, v));
        popHdView.findViewById(R.id.tv_hd3).setOnClickListener(v -> switchToHigh(popHdWindow, v));
        popHdView.findViewById(R.id.tv_hd4).setOnClickListener(v -> switchToUltra(popHdWindow, v));
        popHdWindow.showAtLocation(popHdView, 17, 0, 0);
    }

    /**
     * Same as switchToSmoothDef: requests profile 2 and closes the popup.
     */
    private void switchToSmooth(CustomPopWindow popHdWindow, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(2);
        }
        if (popHdWindow.getPopupWindow().isShowing()) {
            popHdWindow.dismiss();
        }
    }

    /**
     * Requests profile 6 and closes the popup.
     */
    private void switchToStandard(CustomPopWindow popHdWindow, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(6);
        }
        if (popHdWindow.getPopupWindow().isShowing()) {
            popHdWindow.dismiss();
        }
    }

    /**
     * Requests profile 14 and closes the popup.
     */
    private void switchToHigh(CustomPopWindow popHdWindow, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(14);
        }
        if (popHdWindow.getPopupWindow().isShowing()) {
            popHdWindow.dismiss();
        }
    }

    /**
     * Requests profile 16 and closes the popup.
     */
    private void switchToUltra(CustomPopWindow popHdWindow, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(16);
        }
        if (popHdWindow.getPopupWindow().isShowing()) {
            popHdWindow.dismiss();
        }
    }

    /**
     * Back button of the initViews menu; it behaves the same as exitGame.
     */
    private void exitGameFromMenu(View v) {
        if (VeGameEngine.getInstance().isPlaying()) {
            VeGameEngine.getInstance().stop();
        }
        finish();
    }

    @Override
    public void onMyClick(View view) {
        if (popWindow == null) {
            return;
        }
        if (localInputManager != null) {
            if (localInputManager.getKeyboardEnable()) {
                // 输入中，退出键盘输入
                localInputManager.setKeyBoardEnable(false);
            }
        }
        if (popWindow.getPopupWindow().isShowing()) {
            popWindow.dismiss();
        } else {
            showMenu(view);
        }
    }

    private void showMenu(View view) {
        if (popWindow == null) {
            return;
        }
        if (definitionText != null) {
            // Refreshes the label before showing: 2 is smooth, 14 high, 16 ultra, and every other
            // ID, including 6, falls to the default standard label.
            switch (videoStreamProfileId) {
                case 2:
                    definitionText.setText("流畅");
                    break;
                default:
                    definitionText.setText("标清");
                    break;
                case 14:
                    definitionText.setText("高清");
                    break;
                case 16:
                    definitionText.setText("超清");
                    break;
            }
        }

        int[] position = new int[2];
        view.getLocationOnScreen(position);
        Log.d(logTag, "showMenu: " + popMenuView.getWidth());
        // The view reports width 0 until it has been laid out once, so the first showing uses the
        // 645 fallback; later showings use the measured width.
        if (popMenuView.getWidth() != 0) {
            menuWidth = popMenuView.getWidth();
        }

        int y = position[1];
        try {
            // Side 1 puts the menu 20 px past the button's width from the left edge. Side 2 puts
            // it to the left of the button, measured from the screen's right edge: with a 2400 px
            // screen, a 645 px menu and a 120 px button, x = 2400 − 645 − 120 − 20 = 1615. Any
            // other side value shows nothing, and an exception while showing is swallowed.
            switch (VeGameFloatManager.getInstance(CloudVeGameHangupActivity.this).getDockSide()) {
                case 1:
                    popWindow.showAtLocation(view.getRootView(), Gravity.NO_GRAVITY, view.getWidth() + 20, y);
                    break;
                case 2:
                    popWindow.showAtLocation(view.getRootView(), Gravity.NO_GRAVITY, SizeUtils.getScreenWidth(this) - menuWidth - view.getWidth() - 20, y);
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPlaySuccess(String roundId, int clarityId, Map<String, String> extra, String gameId, String reservedId) {
        VeGameFloatManager.getInstance(CloudVeGameHangupActivity.this)
                .setIcon(R.mipmap.ic_fragment_cloud_vegame_2);
        videoStreamProfileId = clarityId;
        if (loadingTimer != null) {
            loadingTimer.cancel();
        }
        loadingTimer = null;
        // Checks this.reservedId, the ID the activity was launched with; inside this block
        // reservedId is the callback parameter from the engine, and that value is what gets sent.
        if (this.reservedId.isEmpty()) {
            // TreeMap keeps the parameters in sorted key order (gameid, gid, reserved_id) when the
            // view model walks them.
            Map<String, String> params = new TreeMap<>();
            params.put("gid", gid);
            params.put("gameid", tsGameId);
            params.put("reserved_id", reservedId);

            Log.d(logTag, "reservedIdStart: " + reservedId);

            mViewModel.startHangup(params, new OnNetWorkListener<BaseVo>() {
                @Override
                public void onBefore() {}

                @Override
                public void onSuccess(BaseVo baseVo) {
                    // A null response or a state other than "ok" stops the timer, shows the server
                    // message and stops the engine, so no stream keeps running without a
                    // registered hangup.
                    if (baseVo == null || !"ok".equals(baseVo.getState())) {
                        if (loadingTimer != null) {
                            loadingTimer.cancel();
                        }
                        progressText.setText("开启挂机失败,请退出后重试!"+" "+"msg:" + (baseVo == null ? "" : baseVo.getMsg()));
                        contentLayout.setVisibility(View.VISIBLE);
                        VeGameEngine.getInstance().stop();
                        return;
                    }
                    // Phase two starts from 80 and adds 1 every 50 ms, so it reaches 100 after 20
                    // ticks (about 1 s), then hides the loading overlay.
                    loadingTimer = new Timer();
                    loadProgress = 80;
                    progressText.setText("游戏加载中..."+"("+loadProgress+"%)");
                    progressBar.setProgress(loadProgress);
                    // Asks the pod to enter session mode 1; the outcome comes back through the
                    // SessionModeListener set in onServiceInit. If onServiceInit has not run yet,
                    // the service is null and this step is skipped.
                    if (podControlService != null) {
                        podControlService.setSessionMode(1);
                    }

                    loadingTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (loadProgress < 100) {
                                loadProgress++;
                                runOnUiThread(this::updateProgress);
                            } else {
                                runOnUiThread(this::finishProgress);
                                loadingTimer.cancel();
                            }
                        }

                        private void updateProgress() {
                            progressText.setText("游戏加载中..."+"("+loadProgress+"%)");
                            progressBar.setProgress(loadProgress);
                        }

                        private void finishProgress() {
                            progressText.setText("游戏加载中..."+"("+loadProgress+"%)");
                            progressBar.setProgress(loadProgress);
                            contentLayout.setVisibility(View.GONE);
                        }
                    }, 0, 50);
                }

                @Override
                public void onFailure(String errorMsg) {
                    // A network failure shows the message and the overlay but does not stop the
                    // engine, unlike the non-ok response above.
                    progressText.setText("开启挂机失败,请退出后重试!");
                    contentLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAfter() {}
            });
        } else {
            // With a reserved ID the hangup already exists on the backend, so this branch repeats
            // phase two and the session-mode switch without calling startHangup.
            loadingTimer = new Timer();
            loadProgress = 80;
            progressText.setText("游戏加载中..."+"("+loadProgress+"%)");
            progressBar.setProgress(loadProgress);
            if (podControlService != null) {
                podControlService.setSessionMode(1);
            }

            loadingTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (loadProgress < 100) {
                        loadProgress++;
                        runOnUiThread(this::updateProgress);
                    } else {
                        runOnUiThread(this::finishProgress);
                        loadingTimer.cancel();
                    }
                }

                private void updateProgress() {
                    progressText.setText("游戏加载中..."+"("+loadProgress+"%)");
                    progressBar.setProgress(loadProgress);
                }

                private void finishProgress() {
                    progressText.setText("游戏加载中..."+"("+loadProgress+"%)");
                    progressBar.setProgress(loadProgress);
                    contentLayout.setVisibility(View.GONE);
                }
            }, 0, 50);
        }
        AcLog.d(logTag, "[onPlaySuccess] roundId " + roundId + " clarityId " + clarityId + "extra:" + extra + "gameId : " + gameId + " reservedId" + reservedId);
    }

    @Override
    public void onError(final int errorCode, String errorMessage) {
        AcLog.e(logTag, "IGamePlayerListener [onError] errorCode: " + errorCode + ", errorMessage: " + errorMessage);
        // Stops the progress timer so it no longer overwrites the error text, which includes the
        // engine's error code.
        if (loadingTimer != null) {
            loadingTimer.cancel();
        }
        contentLayout.setVisibility(View.VISIBLE);
        progressText.setText("加载失败,请退出后重试或联系客服"+" "+"错误代码:" + errorCode);

        // Only codes from 10012 to 10016 inclusive are reported to the backend with the game's
        // gid; the toast appears only when the backend confirms the report.
        if (10012 <= errorCode && errorCode <= 10016 && mViewModel != null) {
            Map<String, String> params = new HashMap<>();
            params.put("gid", gid);
            mViewModel.reportHangupOffline(params, new OnBaseCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo baseVo) {
                    if (baseVo != null && baseVo.isStateOK()) {
                        ToastT.warning("云端设备挂机已掉线,请重新开启挂机");
                    }
                }
            });
        }
    }

    @Override
    public void onWarning(int warningCode, String warningMessage) {
        AcLog.d(logTag, "[onWarning] warningCode: " + warningCode + ", warningMessage: " + warningMessage);
    }

    @Override
    public void onNetworkChanged(int inetworkType) {
        AcLog.d(logTag, "[onNetworkChanged] networkType: " + inetworkType);
    }

    /**
     * Set in onServiceInit, and also used by onResume to register the message receiver again.
     */
    private IMessageChannel messageChannel;

    /**
     * Used by onMyClick to switch off the remote keyboard before the menu opens.
     */
    private LocalInputManager localInputManager;

    /**
     * Used by onPlaySuccess to request session mode 1.
     */
    private GamePodControlService podControlService;

    @Override
    public void onServiceInit() {
        AcLog.d(logTag, "[onServiceInit]");

        messageChannel = VeGameEngine.getInstance().getMessageChannel();
        if (messageChannel != null) {
            // Same receiver as in onResume: each payment URL opens the browser once and is then
            // saved, so repeats are ignored.
            messageChannel.setMessageListener(new IMessageChannel.IMessageReceiver() {
                @Override
                public void onReceiveMessage(IMessageChannel.IChannelMessage message) {
                    String urlWeb = message.getPayload();
                    AcLog.d(logTag, "[onReceiveMessage] message: " + message);
                    AcLog.d(logTag, "[onReceiveMessage] message: " + urlWeb);
                    if (!urlWeb.isEmpty()) {
                        List<CloudPayMessage> allMessage = LitePal.findAll(CloudPayMessage.class);
                        if (allMessage != null && !allMessage.isEmpty()) {
                            for (CloudPayMessage msg : allMessage) {
                                String url = msg.getUrl();
                                if (urlWeb.equals(url)) {
                                    return;
                                }
                            }
                        }
                    }
                    BrowserCloudPayActivity.start(CloudVeGameHangupActivity.this, urlWeb, true, true);
                    new CloudPayMessage(urlWeb).save();
                }

                @Override
                public void onReceiveBinaryMessage(IMessageChannel.IChannelBinaryMessage message) {
                }

                @Override
                public void onSentResult(boolean success, String messageId) {
                    AcLog.d(logTag, "[onSentResult] success: " + success + ", messageId: " + messageId);
                }

                @Override
                public void ready() {
                    AcLog.d(logTag, "[ready]");
                }

                @Override
                public void onError(int error, String errorDescription) {
                    AcLog.d(logTag, "[onError] errorCode: " + error + ", errorMessage: " + errorDescription);
                }

                @Override
                public void onRemoteOnline(String remoteUid) {
                    AcLog.d(logTag, "[onRemoteOnline] channelUid: " + remoteUid);
                }

                @Override
                public void onRemoteOffline(String remoteUid) {
                    AcLog.d(logTag, "[onRemoteOffline] channelUid: " + remoteUid);
                }
            });
        }

        // 设置服务切换回调
        streamProfileManager = VeGameEngine.getInstance().getClarityService();
        if (streamProfileManager != null) {
            // A successful change stores the new ID and updates the label and toast with the same
            // ID-to-label mapping as showMenu, so any ID not listed is shown as standard. A failed
            // change or an error only shows the failure toast.
            streamProfileManager.setStreamProfileChangeListener(new StreamProfileChangeCallBack() {
                @Override
                public void onVideoStreamProfileChange(boolean isSuccess, int operatorType, int targetVideoStreamProfileID) {
                    if (isSuccess) {
                        videoStreamProfileId = targetVideoStreamProfileID;
                        if (definitionText != null) {
                            switch (videoStreamProfileId) {
                                case 2:
                                    definitionText.setText("流畅");
                                    ToastT.success(CloudVeGameHangupActivity.this, "切换至流畅");
                                    break;
                                default:
                                    definitionText.setText("标清");
                                    ToastT.success(CloudVeGameHangupActivity.this, "切换至标清");
                                    break;
                                case 14:
                                    definitionText.setText("高清");
                                    ToastT.success(CloudVeGameHangupActivity.this, "切换至高清");
                                    break;
                                case 16:
                                    definitionText.setText("超清");
                                    ToastT.success(CloudVeGameHangupActivity.this, "切换至超清");
                                    break;
                            }
                        }
                    } else {
                        ToastT.error(CloudVeGameHangupActivity.this, "清晰度切换失败");
                    }
                }

                @Override
                public void onError(int operatorType, String error) {
                    ToastT.error(CloudVeGameHangupActivity.this, "清晰度切换失败");
                }
            });
        }

        // 挂机监听
        podControlService = VeGameEngine.getInstance().getGamePodControlService();
        if (podControlService != null) {
            // Reports the result of setSessionMode: a failure shows an error, mode 1 shows the
            // enter-hangup toast, and any other mode shows the exit toast.
            podControlService.setListener(new GamePodControlService.SessionModeListener() {
                @Override
                public void onResult(int targetSessionMode, boolean isSuccess) {
                    if (!isSuccess) {
                        ToastT.error("切换挂机模式失败");
                    } else if (targetSessionMode == 1) {
                        ToastT.success("进入挂机模式");
                    } else {
                        ToastT.success("退出挂机模式");
                    }
                    AcLog.d(logTag, "[onResult] mode: " + targetSessionMode + ", result: " + isSuccess);
                }
            });
        }

        // 输入监听
        localInputManager = VeGameEngine.getInstance().getLocalInputManager();
        if (localInputManager != null) {
            // Every callback only logs; the callback is set so the manager is fully set up for the
            // keyboard check in onMyClick.
            LocalInputManager.RemoteInputCallBack inputCallback = new LocalInputManager.RemoteInputCallBack() {
                @Override
                public void onPrepare(final String preText, final int inputType) {
                    AcLog.d(logTag, "[onPrepare] hintText: " + preText + ", inputType: " + inputType);
                }

                @Override
                public void onCommandShow() {
                    AcLog.d(logTag, "[onCommandShow]");
                }

                @Override
                public void onCommandHide() {
                    AcLog.d(logTag, "[onCommandHide]");
                }

                @Override
                public void onTextChange(final String text) {
                    AcLog.d(logTag, "[onTextChange] text: " + text);
                }

                @Override
                public void onRemoteKeyBoardEnabled(boolean enable) {
                    AcLog.d(logTag, "[keyBoardEnable] enable: " + enable);
                }

                @Override
                public void onTextInputEnableStateChanged(final boolean isSuccess) {
                    AcLog.d(logTag, "[onTextInputEnableStateChanged] enable: " + isSuccess);
                }
            };

            localInputManager.setRemoteInputCallBack(inputCallback);
        }
    }

    @Override
    public void onQueueUpdate(List<QueueInfo> list) {
        // Shows the queue banner with the position from the first entry only;
        // onQueueSuccessAndStart hides the banner again.
        lineUpLayout.setVisibility(View.VISIBLE);
        QueueInfo queueInfo = list.get(0);
        lineUpText.setText("前面还有" + queueInfo.userPosition + "位玩家");
        AcLog.d(logTag, "[onQueueUpdate] list: " + list);
    }

    @Override
    public void onQueueSuccessAndStart(int remainTime) {
        lineUpLayout.setVisibility(View.GONE);
        AcLog.d(logTag, "[onQueueSuccessAndStart] remainTime: " + remainTime);
    }

    @Override
    public void onFirstAudioFrame(String s) {
        AcLog.d(logTag, "[onFirstAudioFrame] audioStreamId: " + s);
    }

    @Override
    public void onFirstRemoteVideoFrame(String s) {
        AcLog.d(logTag, "[onFirstRemoteVideoFrame] videoStreamId: " + s);
    }

    @Override
    public void onStreamStarted() {
        AcLog.d(logTag, "[onStreamStarted]");
    }

    @Override
    public void onStreamPaused() {
        AcLog.d(logTag, "[onStreamPaused]");
    }

    @Override
    public void onStreamResumed() {
        AcLog.d(logTag, "[onStreamResumed]");
    }

    @Override
    public void onStreamStats(StreamStats streamStats) {
        AcLog.d(logTag, "[onStreamStats] streamStats: " + streamStats);
    }

    @Override
    public void onLocalStreamStats(LocalStreamStats localStreamStats) {
        AcLog.d(logTag, "[onLocalStreamStats] localStreamStats: " + localStreamStats);
    }

    @Override
    public void onStreamConnectionStateChanged(int i) {
        AcLog.d(logTag, "[onStreamConnectionStateChanged] connectionState: " + i);
    }

    @Override
    public void onDetectDelay(long l) {
        AcLog.d(logTag, "[onDetectDelay] detectDelay: " + l);
        if (networkStateText != null) {
            networkStateText.setText(l + "ms");
        }

        VeGameFloatManager.getInstance(CloudVeGameHangupActivity.this)
                .setDelayText(l + "ms");
    }

    @Override
    public void onRotation(int i) {
        AcLog.d(logTag, "[onRotation] rotation: " + i);
        setOrientation(i);
    }

    protected void setOrientation(int orientation) {
        // 0 and 180 request sensor portrait, 90 and 270 request sensor landscape, and any other
        // value leaves the orientation as it is; the sensor variants still allow the device to
        // flip 180°.
        switch (orientation) {
            case 0:
            case 180:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                break;
            case 90:
            case 270:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPodExit(int exitCode, String exitMessage) {
        AcLog.d(logTag, "[onPodExit] reasonCode: " + exitCode + ", reasonMessage: " + exitMessage);
        showHangupDialog();
    }

    @Override
    public void onNetworkQuality(int i) {
        AcLog.d(logTag, "[onNetworkQuality] quality: " + i);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back is consumed and shows a confirmation dialog instead of closing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    private void showExitDialog() {
        // Bottom sheet: confirm closes the dialog, stops a running stream and finishes the
        // activity; cancel only closes the dialog.
        CustomDialog customDialog = new CustomDialog(this, LayoutInflater.from(this).inflate(R.layout.layout_dialog_cloud_ve_hold_exit, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        customDialog.findViewById(com.quavizo.app.core.R.id.tv_confirm).setOnClickListener(v -> {
            if (customDialog != null && customDialog.isShowing()) {
                customDialog.dismiss();
            }
            if (VeGameEngine.getInstance().isPlaying()) {
                VeGameEngine.getInstance().stop();
            }
            finish();
        });
        customDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (customDialog != null && customDialog.isShowing()) {
                customDialog.dismiss();
            }
        });
        // Any exception from show is swallowed, and in that case no dialog appears.
        try {
            customDialog.show();
        } catch (Exception ignored) {
        }
    }

    private void showHangupDialog() {
        // Offers no cancel button, so dismissing through it always ends the session and the
        // activity.
        CustomDialog customDialog = new CustomDialog(this, LayoutInflater.from(this).inflate(R.layout.layout_dialog_cloud_ve_hangup_out, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        customDialog.findViewById(com.quavizo.app.core.R.id.tv_confirm).setOnClickListener(v -> {
            if (VeGameEngine.getInstance().isPlaying()) {
                VeGameEngine.getInstance().stop();
            }
            if (customDialog != null && customDialog.isShowing()) {
                customDialog.dismiss();
            }
            finish();
        });
        try {
            customDialog.show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onEvent(EventCenter eventCenter) {
        super.onEvent(eventCenter);
        // Event code 30005 ends the session from elsewhere in the app: a running stream is stopped
        // and the activity finishes.
        if (eventCenter.getCode() == 30005) {
            if (VeGameEngine.getInstance().isPlaying()) {
                VeGameEngine.getInstance().stop();
            }
            finish();
        }
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cloud_vegame;
    }
}
