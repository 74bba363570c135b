/*
 * Runs one cloud-streamed game session: it takes game and token data from the launching intent,
 * shows a loading panel with a simulated progress bar, prepares the shared VeGameEngine if no
 * earlier launch has, and starts the stream into a FrameLayout. The engine then calls back into
 * this activity. onServiceInit wires the message channel, clarity service and remote input.
 * onPlaySuccess reports the start to the server and runs the progress bar to 100%. onError and
 * onPodExit bring the loading panel back with a message. A floating button opens a popup menu that
 * shows delay, remaining trial time and clarity, and offers support and exit. Web URLs arriving on
 * the message channel open in BrowserCloudPayActivity unless a CloudPayMessage record with the
 * same URL is already stored.
 */
package com.quavizo.app.core.view.cloud_vegame;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.volcengine.androidcloud.common.log.AcLog;
import com.volcengine.androidcloud.common.model.StreamStats;
import com.volcengine.cloudcore.common.mode.LocalStreamStats;
import com.volcengine.cloudcore.common.mode.QueueInfo;
import com.volcengine.cloudgame.GamePlayConfig;
import com.volcengine.cloudgame.VeGameEngine;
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

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * Serves as its own player listener, stream listener and float-button handler, so every engine
 * callback below reads and writes this instance's views, timers and service fields. Those views
 * are created in initViews, which must run before the engine is started.
 */
public class CloudVeGameDemoActivity extends BaseActivity<CloudViewModel> implements IGamePlayerListener, IStreamListener, VeGameFloatManager.OnClick {
    private final String logTag = "VeGameEngineActivity";

    protected String userId;
    protected String tsGameId;
    protected String gameId;

    protected String iconUrl;
    protected String gameName;
    protected String otherName;
    /**
     * Token response passed in as a Serializable extra and used once by handleTokenResult; it must
     * be non-null, because that method dereferences it straight away.
     */
    private VeTokenVo tokenVo;
    /**
     * Token expiry in epoch seconds; handleTokenResult compares it with System.currentTimeMillis()
     * / 1000 to size the countdown.
     */
    private long expireTime;

    /**
     * Render target handed to the engine through GamePlayConfig.container.
     */
    private FrameLayout gameContainer;
    // 屏幕方向
    int orientation = Configuration.ORIENTATION_PORTRAIT;
    Timer secondaryTimer;
    // 清晰度切换参数
    int clarityId = 14;
    // 加载时梯度显示进度,timer
    Timer loadingTimer;
    // 实时进度
    int loadingProgress = 0;
    /**
     * Fallback pixel width used to place the menu when it is docked on the right before menuView
     * has been laid out. showMenu replaces it with the measured width once that width is non-zero.
     */
    int menuWidth = 645;
    /**
     * Views from the inflated menu layout. onConfigurationChanged inflates them again, so these
     * fields always point at the menu that menuPopWindow currently holds.
     */
    View menuView;
    TextView networkStateView;
    TextView timeOverView;
    TextView clarityView;

    /**
     * Built in initViews and rebuilt on each configuration change. onDestroy sets it to null, and
     * onMyClick and showMenu return early when it is null.
     */
    CustomPopWindow menuPopWindow;
    /**
     * Trial countdown started from the token expiry; onDestroy cancels it.
     */
    private CountDownTimer playTimer;

    /**
     * Queue panel, shown by onQueueUpdate and hidden by onQueueSuccessAndStart.
     */
    LinearLayoutCompat queueLayout;
    TextView queueText;
    /**
     * Loading panel. Every failure path makes it visible again and writes the reason into
     * loadingText.
     */
    ConstraintLayout contentLayout;
    TextView loadingText;
    ProgressBar progressBar;

    long timestamp;

    /**
     * Entry point. The extra keys here must match the ones onCreate reads, or the matching fields
     * stay null. tokenVo travels as a Serializable.
     */
    public static void start2(Activity activity, String userId, String tsGameId, String gameId,
                              String iconUrl, String gameName, String otherName, VeTokenVo tokenVo) {
        Intent intent = new Intent(activity, CloudVeGameDemoActivity.class);
        intent.putExtra("uid", userId);
        intent.putExtra("ts_gameId", tsGameId);
        intent.putExtra("gameId", gameId);
        intent.putExtra("icon", iconUrl);
        intent.putExtra("gameName", gameName);
        intent.putExtra("otherName", otherName);
        intent.putExtra("tokenVo", tokenVo);
        activity.startActivity(intent);
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cloud_vegame;
    }

    /**
     * Called when the activity is starting.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getStringExtra yields null for a missing key, so a launch without these extras leaves
        // the fields null. A missing tokenVo makes handleTokenResult fail on its first call.
        this.userId = this.getIntent().getStringExtra("uid");
        this.tsGameId = this.getIntent().getStringExtra("ts_gameId");
        this.gameId = this.getIntent().getStringExtra("gameId");
        this.iconUrl = this.getIntent().getStringExtra("icon");
        this.gameName = this.getIntent().getStringExtra("gameName");
        this.otherName = this.getIntent().getStringExtra("otherName");
        this.tokenVo = (VeTokenVo) this.getIntent().getSerializableExtra("tokenVo");

        super.onCreate(savedInstanceState);

        // Immersive mode plus sticky fullscreen and hidden navigation give the stream the whole
        // screen, and the system bars stay hidden after a swipe reveals them.
        setImmersive(true);

        hideToolbar();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // The order matters. initViews creates the loading views and the menu that
        // handleTokenResult and the countdown write to, and initVeGameEngine requests engine
        // preparation before startPlay calls start.
        initViews();
        initVeGameEngine();
        startPlay();
    }


    /**
     * 初始化 VeGameEngine，已就绪时不再重复初始化
     */
    private void initVeGameEngine() {
        // Setting.veGameEnginePrepared is a process-wide flag written only by the prepare
        // listener. Once it is true, later launches skip prepare, listener registration and
        // setDebug; while it is false, every launch prepares again.
        if (Setting.veGameEnginePrepared) return;
        final VeGameEngine engine = VeGameEngine.getInstance();
        engine.prepare(getApplication());
        engine.addCloudCoreManagerListener(createPrepareListener(engine));

        VeGameEngine.setDebug(true);
    }

    /**
     * Static, so the listener holds the engine and no reference to any activity. onPrepared sets
     * the shared flag to true only when getStatus() returns 2 and to false otherwise. onInitialed
     * does nothing.
     */
    private static ICloudCoreManagerStatusListener createPrepareListener(final VeGameEngine engine) {
        return new ICloudCoreManagerStatusListener() {
            @Override
            public void onPrepared() {
                if (engine.getStatus() == 2) {
                    Setting.veGameEnginePrepared = true;
                } else {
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
     * Plays with the token that came with the intent; no new token is requested here.
     */
    private void startPlay() {
        handleTokenResult(tokenVo);
    }

    private static boolean isWebUrl(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && host != null && !host.isEmpty();
    }

    /**
     * Kept after start; nothing below reads them again.
     */
    private GamePlayConfig gamePlayConfig;
    private GamePlayConfig.Builder gamePlayConfigBuilder;


    @Override
    public void onDestroy() {
        super.onDestroy();
        menuPopWindow = null;

        // Stops the countdown so it cannot post its end event once the activity is gone.
        if (playTimer != null) {
            playTimer.cancel();
        }

        // Releases the float button tied to this activity; the next launch re-creates it in
        // initViews.
        VeGameFloatManager.getInstance((Activity) this).release(this);
    }

    /**
     * Three outcomes. If the state is not OK, the server message is shown, event 20033 is posted
     * and the activity finishes. If the state is OK but data or result is null, an error is shown
     * and the activity stays open without starting the engine. Otherwise the countdown starts and
     * the engine is launched with the token.
     */
    private void handleTokenResult(VeTokenVo tokenVo) {
        if (tokenVo.isStateOK()) {
            if (tokenVo.getData() == null || tokenVo.getData().getResult() == null) {
                ToastT.error("数据异常,稍后重试");
                if (loadingTimer != null) {
                    loadingTimer.cancel();
                }
                contentLayout.setVisibility(View.VISIBLE);
                loadingText.setText("数据异常,退出后重试");
                return;
            }

            // Example: expire_time 1,700,000,600 and current time 1,700,000,000 give 600 s, so the
            // countdown runs for ten minutes. A zero or negative remainder makes CountDownTimer
            // call onFinish at once, which posts the end event.
            expireTime = tokenVo.getData().getExpire_time();
            long currentTime = System.currentTimeMillis() / 1000;
            long remainingTime = expireTime - currentTime;
            Log.d(logTag, "还有" + remainingTime + "s后过期");
            startPlayTimer(remainingTime);

            // 获取参数
            String ak = tokenVo.getData().getResult().getAk();
            String sk = tokenVo.getData().getResult().getSk();
            String token = tokenVo.getData().getResult().getToken();
            // This local userId comes from the token data and shadows the field; the field, taken
            // from the intent, is the one onPlaySuccess reports.
            String userId = tokenVo.getData().getUid();

            Map<String, String> extra = new HashMap<>();

            // Without a login, get_extra stays empty and roundId stays "roundId_". With uid 42
            // they become "42_<token>_ds" and "roundId_42".
            String getExtraText = "";
            String roundId = "roundId_";
            if(UserInfoModel.getInstance().isLogined()){
                UserInfoVo.DataBean userInfoVoData = UserInfoModel.getInstance().getUserInfo();
                roundId = "roundId_"+ userInfoVoData.getUid();
                getExtraText = userInfoVoData.getUid() + "_" + userInfoVoData.getToken() + "_ds";
            }
            extra.put("enable_browser", String.valueOf(true));

            Log.d(logTag, "roundId: " + roundId);
            Log.d(logTag, "userId: " + userId);
            // get_extra 含用户 token，日志中不输出其内容
            Log.d(logTag, "get_extra: " + (getExtraText.isEmpty() ? "" : "***"));
            Log.d(logTag, "gameId: " + gameId);
            extra.put("get_extra", getExtraText);

            // The initial profile 14 matches the default clarityId, which showMenu labels as 高清.
            // The real profile arrives later in onPlaySuccess and onVideoStreamProfileChange.
            gamePlayConfigBuilder = new GamePlayConfig.Builder();
            gamePlayConfigBuilder.userId(userId)
                    .ak(ak)
                    .sk(sk)
                    .token(token)
                    .container(gameContainer)
                    .extra(extra)
                    .roundId(roundId)
                    .gameId(gameId)
                    .queuePriority(99)
                    .videoStreamProfileId(14)
                    .streamListener(this);
            gamePlayConfig = gamePlayConfigBuilder.build();

            // Passing this as the listener routes the result to onPlaySuccess or onError, and
            // queue progress to onQueueUpdate and onQueueSuccessAndStart.
            VeGameEngine.getInstance().start(gamePlayConfig, this);
        } else {
            // Stops the first-stage loading animation so it does not overwrite the message set
            // just below.
            if (loadingTimer != null) {
                loadingTimer.cancel();
            }
            contentLayout.setVisibility(View.VISIBLE);
            loadingText.setText(tokenVo.getMsg());
            ToastT.show("试玩已结束");
            // Same event code that the countdown's onFinish posts; this activity never subscribes
            // to it.
            EventBus.getDefault().post(new EventCenter<>(20033));
            // finish() also stops the engine, even though the engine was never started on this
            // path.
            this.finish();
        }

    }


    /**
     * The parameter is in seconds and is converted to milliseconds, with a tick each second.
     * Example: leftTime 3,725,400 ms gives 3725 s, which is 1 h, 2 min and 5 s, shown as
     * "01:02:05". Integer division drops the sub-second part.
     */
    private void startPlayTimer(long expireTime) {
        playTimer = new CountDownTimer(expireTime * 1000, 1000) {
            @Override
            public void onTick(long leftTime) {
                // timeOverView sits inside the popup menu; it is updated on every tick even while
                // the menu is hidden, so the time is current whenever the menu opens.
                if (timeOverView != null) {
                    timeOverView.setVisibility(View.VISIBLE);
                    long seconds = leftTime / 1000;
                    long hours = seconds / 3600;
                    long minutes = (seconds % 3600) / 60;
                    long remainingSeconds = seconds % 60;

                    String timeStr = String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds);
                    timeOverView.setText("试玩时间:" + timeStr);
                }
            }

            @Override
            public void onFinish() {
                if (timeOverView != null) {
                    // 将倒计时显示设置为时间到
                    timeOverView.setText("试玩时间结束");
                }
                // Only posts the event and updates the label. Neither the engine nor the activity
                // is stopped here; the session ends through onPodExit or the user.
                EventBus.getDefault().post(new EventCenter<>(20033));
            }
        };
        playTimer.start();
    }


    /**
     * Called when screen is ready for interaction.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resumes the stream that onPause paused.
        VeGameEngine.getInstance().resume();
        // messageChannel is null until onServiceInit has run. When it is set, this replaces the
        // receiver with one that has the same logic.
        if (messageChannel != null) {
            messageChannel.setMessageListener(new IMessageChannel.IMessageReceiver() {
                @Override
                public void onReceiveMessage(IMessageChannel.IChannelMessage message) {
                    // 处理收到的消息
                    String url = message.getPayload();

                    AcLog.d(logTag, "[onReceiveMessage] message: " + message);
                    AcLog.d(logTag, "[onReceiveMessage] message: " + url);
                    // isHave starts true and turns false only when a stored CloudPayMessage has
                    // the same URL. An empty payload leaves it true, but isWebUrl then rejects it,
                    // so nothing opens.
                    boolean isHave = true;

                    if (!url.isEmpty()) {
                        // Loads every stored record and compares the URLs one by one, so each
                        // message costs time in proportion to the number of URLs saved so far.
                        List<CloudPayMessage> messageList = LitePal.findAll(CloudPayMessage.class);
                        if (messageList != null && !messageList.isEmpty()) {
                            for (CloudPayMessage dbPayMessageVo : messageList) {
                                if (url.equals(dbPayMessageVo.getUrl())) {
                                    isHave = false;
                                    break;
                                }
                            }
                        }
                    }
                    // The record is saved after the launch. Because it lives in the LitePal
                    // database, the same URL is skipped in later messages and later sessions as
                    // well.
                    if (isHave && isWebUrl(url)) {
                        BrowserCloudPayActivity.start(CloudVeGameDemoActivity.this, url, true, true);
                        CloudPayMessage cloudPayMessage = new CloudPayMessage(url);
                        cloudPayMessage.save();
                    }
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
                public void onError(int error, String message) {
                    AcLog.d(logTag, "[onError] errorCode: " + error + ", errorMessage: " + message);
                }

                @Override
                public void onRemoteOnline(String uid) {
                    AcLog.d(logTag, "[onRemoteOnline] channelUid: " + uid);
                }

                @Override
                public void onRemoteOffline(String uid) {
                    AcLog.d(logTag, "[onRemoteOffline] channelUid: " + uid);
                }
            });
        }

        // Keeps the screen on only while the activity is in the foreground; onPause clears the
        // flag.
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
        // Every close path ends here, including the token-failure path and the dialog confirms, so
        // the engine is stopped whenever the activity finishes.
        VeGameEngine.getInstance().stop();
        super.finish();
    }


    /**
     * Stores the new orientation and rotates the stream, then rebuilds the float button and the
     * menu so they are laid out for the new configuration. The click handlers set here behave the
     * same as the ...FromPopup ones set in initViews.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AcLog.d(logTag, "[onConfigurationChanged] newConfig: " + newConfig.orientation);
        orientation = newConfig.orientation;
        VeGameEngine.getInstance().rotate(newConfig.orientation);
        super.onConfigurationChanged(newConfig);
        VeGameFloatManager.getInstance((Activity) this).initFloatView();
        VeGameFloatManager.getInstance((Activity) this).setIcon(R.mipmap.ic_fragment_cloud_vegame_2);
        VeGameFloatManager.getInstance((Activity) this).setDelayText("0ms");
        VeGameFloatManager.getInstance((Activity) this).showFloatView();
        VeGameFloatManager.getInstance((Activity) this).setOnClick(this);

        //////////////
        menuView = LayoutInflater.from(this).inflate(R.layout.pop_cloud_vegame_menu, null);
        networkStateView = menuView.findViewById(R.id.network_state);
        timeOverView = menuView.findViewById(R.id.tv_time_over);
        clarityView = menuView.findViewById(R.id.tv_hd);
        menuView.findViewById(R.id.kefu).setOnClickListener(this::onKefuClick);
        clarityView.setOnClickListener(this::onClarityClick);

        // Dismisses the old window before the field is replaced; otherwise it would stay on screen
        // with no field pointing to it.
        if (menuPopWindow != null && menuPopWindow.getPopupWindow().isShowing()) {
            menuPopWindow.dismiss();
        }
        menuPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .setView(menuView)
                .size(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        menuView.findViewById(dalviro.com.mvvm.R.id.iv_back).setOnClickListener(this::onBackClick);
        ////////////
    }

    private void onKefuClick(View view) {
        FragmentHolderActivity.startFragmentInActivity(CloudVeGameDemoActivity.this, new NewKefuCenterFragment(), true);
    }

    /**
     * Builds a fresh clarity popup on each click. Its four options ask for profiles 2, 6, 14 and
     * 16, and the label and toast are updated later by the profile-change callback.
     */
    private void onClarityClick(View view) {
        View clarityMenuView = LayoutInflater.from(this).inflate(R.layout.pop_cloud_vegame_hdmenu, null);
        CustomPopWindow clarityMenuPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .setView(clarityMenuView)
                .size(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        clarityMenuView.findViewById(R.id.tv_hd1).setOnClickListener((v) -> {
            switchToSmooth(clarityMenuPopWindow, v);
        });
        clarityMenuView.findViewById(R.id.tv_hd2).setOnClickListener((v) -> {
            switchToStandard(clarityMenuPopWindow, v);
        });
        clarityMenuView.findViewById(R.id.tv_hd3).setOnClickListener((v) -> {
            switchToHighDef(clarityMenuPopWindow, v);
        });
        clarityMenuView.findViewById(R.id.tv_hd4).setOnClickListener((v) -> {
            switchToUltra(clarityMenuPopWindow, v);
        });

        // 显示PopupWindow
        clarityMenuPopWindow.showAtLocation(clarityMenuView, Gravity.CENTER, 0, 0);
    }


    /**
     * Asks the engine for profile 2. Before onServiceInit, streamProfileManager is null and
     * nothing is requested, but the popup still closes. clarityId is left unchanged;
     * onVideoStreamProfileChange updates it on success.
     */
    private void switchToSmooth(CustomPopWindow clarityMenuPopWindow, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(2);
        }

        if (clarityMenuPopWindow.getPopupWindow().isShowing()) {
            clarityMenuPopWindow.dismiss();
        }
    }

    /**
     * Same as switchToSmooth, with profile 6.
     */
    private void switchToStandard(CustomPopWindow clarityMenuPopWindow, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(6);
        }

        if (clarityMenuPopWindow.getPopupWindow().isShowing()) {
            clarityMenuPopWindow.dismiss();
        }
    }

    /**
     * Same as switchToSmooth, with profile 14.
     */
    private void switchToHighDef(CustomPopWindow clarityMenuPopWindow, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(14);
        }

        if (clarityMenuPopWindow.getPopupWindow().isShowing()) {
            clarityMenuPopWindow.dismiss();
        }
    }

    /**
     * Same as switchToSmooth, with profile 16.
     */
    private void switchToUltra(CustomPopWindow clarityMenuPopWindow, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(16);
        }

        if (clarityMenuPopWindow.getPopupWindow().isShowing()) {
            clarityMenuPopWindow.dismiss();
        }
    }

    private void onBackClick(View view) {
        showExitDialog();
    }

    /**
     * Any user-info change that leaves the user logged in stops the engine and closes the session.
     * A change that leaves the user logged out keeps the stream running.
     */
    @Override
    protected void onUserInfoChanged() {
        super.onUserInfoChanged();

        if (UserInfoModel.getInstance().isLogined()) {
            if (VeGameEngine.getInstance().isPlaying()) {
                VeGameEngine.getInstance().stop();
            }
            this.finish();
        }
    }

    private void initViews() {
        //////////////////////////////////////////////////////////////////////
        gameContainer = findViewById(com.quavizo.app.core.R.id.container);

        queueLayout = findViewById(R.id.lin_line_up);
        queueText = findViewById(R.id.tv_lineup);

        contentLayout = findViewById(R.id.ll_content_layout);
        progressBar = findViewById(dalviro.com.mvvm.R.id.progress_bar);
        loadingText = findViewById(R.id.tv_bar);


        // 添加一个计时器，每100毫秒执行一次
        loadingTimer = new Timer();
        loadingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 每次执行时，加2，直到达到80
                if (loadingProgress < 80) {
                    loadingProgress = loadingProgress + 2;
                    runOnUiThread(() -> {
                        loadingText.setText("游戏加载中..." + "(" + loadingProgress + "%)");
                        progressBar.setProgress(loadingProgress);
                    });
                } else {
                    runOnUiThread(() -> {
                        loadingText.setText("游戏加载中..." + "(" + loadingProgress + "%)");
                        progressBar.setProgress(loadingProgress);
                    });
                    // 当达到80时，停止计时器
                    loadingTimer.cancel();
                }
            }
        }, 0, 100);



        /////////////////////////////////////////////////////////////////////////
        ShapeableImageView icon = findViewById(com.quavizo.app.core.R.id.icon);
        TextView name = findViewById(R.id.tv_name);
        TextView other = findViewById(R.id.tv_other);

        name.setText(gameName);
        other.setText(otherName);

        // The placeholder image is shown while loading and also when iconUrl is null or fails to
        // load.
        Glide.with(CloudVeGameDemoActivity.this)
                .load(iconUrl)
                .placeholder(R.mipmap.ic_placeholder)
                .error(R.mipmap.ic_placeholder)
                .into(icon);

        //////////////
        VeGameFloatManager.getInstance((Activity) this).initFloatView();
        VeGameFloatManager.getInstance((Activity) this).setIcon(R.mipmap.ic_fragment_cloud_vegame_2);
        VeGameFloatManager.getInstance((Activity) this).setDelayText("0ms");
        VeGameFloatManager.getInstance((Activity) this).showFloatView();
        VeGameFloatManager.getInstance((Activity) this).setOnClick(this);

        //////////////
        menuView = LayoutInflater.from(this).inflate(R.layout.pop_cloud_vegame_menu, null);
        networkStateView = menuView.findViewById(R.id.network_state);
        timeOverView = menuView.findViewById(R.id.tv_time_over);
        clarityView = menuView.findViewById(R.id.tv_hd);
        menuView.findViewById(R.id.kefu).setOnClickListener(this::onKefuClickFromPopup);
        clarityView.setOnClickListener(this::onClarityClickFromPopup);

        // Created hidden; it is shown only by showMenu when the float button is tapped.
        menuPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .setView(menuView)
                .size(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        menuView.findViewById(dalviro.com.mvvm.R.id.iv_back).setOnClickListener(this::onBackClickFromPopup);
        ////////////
    }

    private void onKefuClickFromPopup(View view) {
        FragmentHolderActivity.startFragmentInActivity(CloudVeGameDemoActivity.this, new NewKefuCenterFragment(), true);
    }

    private void onClarityClickFromPopup(View view) {
        View clarityMenuView = LayoutInflater.from(this).inflate(R.layout.pop_cloud_vegame_hdmenu, null);
        CustomPopWindow clarityMenuPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .setView(clarityMenuView)
                .size(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        clarityMenuView.findViewById(R.id.tv_hd1).setOnClickListener((v) -> {
            switchToSmoothFromPopup(clarityMenuPopWindow, v);
        });
        clarityMenuView.findViewById(R.id.tv_hd2).setOnClickListener((v) -> {
            switchToStandardFromPopup(clarityMenuPopWindow, v);
        });
        clarityMenuView.findViewById(R.id.tv_hd3).setOnClickListener((v) -> {
            switchToHighDefFromPopup(clarityMenuPopWindow, v);
        });
        clarityMenuView.findViewById(R.id.tv_hd4).setOnClickListener((v) -> {
            switchToUltraFromPopup(clarityMenuPopWindow, v);
        });

        // 显示PopupWindow
        clarityMenuPopWindow.showAtLocation(clarityMenuView, Gravity.CENTER, 0, 0);
    }

    private void switchToSmoothFromPopup(CustomPopWindow clarityMenuPopWindow, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(2);
        }

        if (clarityMenuPopWindow.getPopupWindow().isShowing()) {
            clarityMenuPopWindow.dismiss();
        }
    }

    private void switchToStandardFromPopup(CustomPopWindow clarityMenuPopWindow, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(6);
        }

        if (clarityMenuPopWindow.getPopupWindow().isShowing()) {
            clarityMenuPopWindow.dismiss();
        }
    }

    private void switchToHighDefFromPopup(CustomPopWindow clarityMenuPopWindow, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(14);
        }

        if (clarityMenuPopWindow.getPopupWindow().isShowing()) {
            clarityMenuPopWindow.dismiss();
        }
    }

    private void switchToUltraFromPopup(CustomPopWindow clarityMenuPopWindow, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(16);
        }

        if (clarityMenuPopWindow.getPopupWindow().isShowing()) {
            clarityMenuPopWindow.dismiss();
        }
    }


    private void onBackClickFromPopup(View view) {
        showExitDialog();
    }

    /**
     * Float-button callback that toggles the menu. It does nothing after onDestroy has cleared
     * menuPopWindow, and it turns the remote keyboard off before opening or closing the menu.
     */
    @Override
    public void onMyClick(View view) {
        if (menuPopWindow == null) {
            return;
        }

        // 当前为键盘状态则关闭键盘
        if (localInputManager != null && localInputManager.getKeyboardEnable()) {
            localInputManager.setKeyBoardEnable(false);
        }

        if (menuPopWindow.getPopupWindow().isShowing()) {
            menuPopWindow.dismiss();
        } else {
            showMenu(view);
        }
    }

    private IMessageChannel messageChannel;
    private LocalInputManager localInputManager;
    private StreamProfileManager streamProfileManager;

    /**
     * Sets the clarity label from clarityId, then places the menu beside the float button
     * according to the side it is docked on.
     */
    private void showMenu(View view) {
        if (menuPopWindow == null) {
            return;
        }

        // 云游清晰度
        if (clarityView != null) {
            // 设置显示内容
            switch (clarityId) {
                case 2:
                    clarityView.setText("流畅");
                    break;
                case 6:
                    clarityView.setText("标清");
                    break;
                case 14:
                    clarityView.setText("高清");
                    break;
                case 16:
                    clarityView.setText("超清");
                    break;
                default:
                    // Ids other than 2, 6, 14 and 16 are labelled 标清, the same fallback the
                    // profile-change callback uses.
                    clarityView.setText("标清");
                    break;
            }
        }

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Log.d(logTag, "showMenu: " + menuView.getWidth());
        // The width is 0 until the menu has been laid out, usually before its first display, so
        // menuWidth keeps its fallback until then.
        if (menuView.getWidth() != 0) {
            menuWidth = menuView.getWidth();
        }
        // The menu's top edge lines up with the button's top edge on screen.
        int y = location[1];
        try {
            int mode = VeGameFloatManager.getInstance((Activity) this).getDockSide();
            switch (mode) {
                // Docked on side 1: the menu starts 20 px past the button's width from the left
                // edge.
                case 1:
                    menuPopWindow.showAtLocation(view.getRootView(), Gravity.NO_GRAVITY, view.getWidth() + 20, y);
                    break;
                case 2:
                    // Docked on side 2: the menu ends 20 px short of the button. Example: a 2400
                    // px screen, menuWidth 645 and a 120 px button give x = 2400 - 645 - 120 - 20
                    // = 1615.
                    int x = SizeUtils.getScreenWidth(this) - menuWidth - view.getWidth() - 20;
                    menuPopWindow.showAtLocation(view.getRootView(), Gravity.NO_GRAVITY, x, y);
                    break;
                // Dock side 0, or any other value, leaves the menu hidden. Any exception while
                // placing it is swallowed, so the tap has no effect.
                case 0:
                default:
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Stream is up. The engine's clarityId is recorded for the menu label, the first-stage loading
     * timer stops, and the start is reported to the server. Only an "ok" reply finishes the
     * progress bar; any other reply stops the engine and shows the failure.
     */
    @Override
    public void onPlaySuccess(String roundId, int clarityId, Map<String, String> extra, String gameId, String reservedId) {
        VeGameFloatManager.getInstance((Activity) this).setIcon(R.mipmap.ic_fragment_cloud_vegame_2);

        this.clarityId = clarityId;

        if (loadingTimer != null) {
            loadingTimer.cancel();
        }
        loadingTimer = null;
        // TreeMap keeps the report parameters in key order: gameid, reserved_id, uid. uid is the
        // intent's user id, not the one from the token.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", userId);
        map.put("gameid", tsGameId);
        map.put("reserved_id", reservedId);

        mViewModel.reportCloudPlayStart(map, new OnNetWorkListener() {
            @Override
            public void onFailure(String msg) {
                // loadingTimer is already null here, so this check skips; the message and panel
                // below carry the failure.
                if (loadingTimer != null) {
                    loadingTimer.cancel();
                }
                loadingText.setText("开启云试玩失败,请退出后重试!");
                contentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(BaseVo baseVo) {
                if (baseVo != null && "ok".equals(baseVo.getState())) {
                    // 进度条从80%继续走到100%
                    loadingTimer = new Timer();
                    loadingProgress = 80;
                    loadingText.setText("游戏加载中..." + "(" + loadingProgress + "%)");
                    progressBar.setProgress(loadingProgress);
                    // 每50毫秒执行一次
                    loadingTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (loadingProgress < 100) {
                                loadingProgress = loadingProgress + 1;
                                runOnUiThread(() -> {
                                    loadingText.setText("游戏加载中..." + "(" + loadingProgress + "%)");
                                    progressBar.setProgress(loadingProgress);
                                });
                            } else {
                                runOnUiThread(() -> {
                                    loadingText.setText("游戏加载中..." + "(" + loadingProgress + "%)");
                                    progressBar.setProgress(loadingProgress);
                                    contentLayout.setVisibility(View.GONE);
                                });
                                // 当达到100时，停止计时器
                                loadingTimer.cancel();
                            }
                        }
                    }, 0, 50);
                } else {
                    if (loadingTimer != null) {
                        loadingTimer.cancel();
                    }
                    // A null reply still reaches this branch and shows the failure with an empty
                    // msg.
                    loadingText.setText("开启云试玩失败,请退出后重试! msg:" + (baseVo != null ? baseVo.getMsg() : ""));
                    contentLayout.setVisibility(View.VISIBLE);

                    // Stopped here because the server did not accept the start; the activity stays
                    // open showing the message.
                    VeGameEngine.getInstance().stop();
                }
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {

            }
        });

        AcLog.d(logTag, "[onPlaySuccess] roundId " + roundId + " clarityId " + clarityId + "extra:" + extra + "gameId : " + gameId + " reservedId" + reservedId);
    }

    /**
     * Engine failure to start or play: the loading panel comes back with the error code. The
     * engine is not stopped and the activity is not finished; the user leaves through the back key
     * or the menu.
     */
    @Override
    public void onError(int errorCode, String errorMessage) {

        AcLog.e(logTag, "IGamePlayerListener [onError] errorCode: " + errorCode + ", errorMessage: " + errorMessage);
        if (loadingTimer != null) {
            loadingTimer.cancel();
        }
        contentLayout.setVisibility(View.VISIBLE);
        loadingText.setText("加载失败,请退出后重试或联系客服 错误代码:" + errorCode);
    }

    @Override
    public void onWarning(int warningCode, String warningMessage) {
        AcLog.d(logTag, "[onWarning] warningCode: " + warningCode + ", warningMessage: " + warningMessage);
    }

    @Override
    public void onNetworkChanged(int networkType) {
        AcLog.d(logTag, "[onNetworkChanged] networkType: " + networkType);
    }

    /**
     * Services are fetched only once the engine reports that they are ready. Until then
     * messageChannel, streamProfileManager and localInputManager are null, and the clarity buttons
     * and the keyboard check in onMyClick do nothing.
     */
    @Override
    public void onServiceInit() {
        AcLog.d(logTag, "[onServiceInit]");

        //////////////////////////////////////消息通道处理///////////////////////////////////
        messageChannel = VeGameEngine.getInstance().getMessageChannel();
        if (messageChannel != null) {
            // Same receiver logic that onResume installs; whichever call runs last is the receiver
            // in use.
            messageChannel.setMessageListener(new IMessageChannel.IMessageReceiver() {
                @Override
                public void onReceiveMessage(IMessageChannel.IChannelMessage message) {
                    // 处理收到的消息
                    String url = message.getPayload();

                    AcLog.d(logTag, "[onReceiveMessage] message: " + message);
                    AcLog.d(logTag, "[onReceiveMessage] message: " + url);
                    boolean isHave = true;

                    if (!url.isEmpty()) {
                        List<CloudPayMessage> messageList = LitePal.findAll(CloudPayMessage.class);
                        if (messageList != null && !messageList.isEmpty()) {
                            for (CloudPayMessage dbPayMessageVo : messageList) {
                                if (url.equals(dbPayMessageVo.getUrl())) {
                                    isHave = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (isHave && isWebUrl(url)) {
                        BrowserCloudPayActivity.start(CloudVeGameDemoActivity.this, url, true, true);
                        CloudPayMessage cloudPayMessage = new CloudPayMessage(url);
                        cloudPayMessage.save();
                    }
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
                public void onError(int error, String message) {
                    AcLog.d(logTag, "[onError] errorCode: " + error + ", errorMessage: " + message);
                }

                @Override
                public void onRemoteOnline(String uid) {
                    AcLog.d(logTag, "[onRemoteOnline] channelUid: " + uid);

                }

                @Override
                public void onRemoteOffline(String uid) {
                    AcLog.d(logTag, "[onRemoteOffline] channelUid: " + uid);

                }
            });
        }

        //////////////////////////////////////清晰度处理///////////////////////////////////
        streamProfileManager = VeGameEngine.getInstance().getClarityService();

        if (streamProfileManager != null) {
            streamProfileManager.setStreamProfileChangeListener(new StreamProfileChangeCallBack() {

                // On success clarityId takes persetTemplate, not videoProfileId, and the menu
                // label and toast follow the same 2, 6, 14, 16 mapping as showMenu. A failed
                // change or onError shows one error toast and leaves clarityId as it was.
                @Override
                public void onVideoStreamProfileChange(boolean success, int videoProfileId, int persetTemplate) {
                    if (success) {
                        clarityId = persetTemplate;
                        // 设置显示内容
                        if (clarityView != null) {
                            switch (clarityId) {
                                case 2:
                                    clarityView.setText("流畅");
                                    ToastT.success(CloudVeGameDemoActivity.this, "切换至流畅");
                                    break;
                                case 6:
                                    clarityView.setText("标清");
                                    ToastT.success(CloudVeGameDemoActivity.this, "切换至标清");
                                    break;
                                case 14:
                                    clarityView.setText("高清");
                                    ToastT.success(CloudVeGameDemoActivity.this, "切换至高清");
                                    break;
                                case 16:
                                    clarityView.setText("超清");
                                    ToastT.success(CloudVeGameDemoActivity.this, "切换至超清");
                                    break;
                                default:
                                    clarityView.setText("标清");
                                    ToastT.success(CloudVeGameDemoActivity.this, "切换至标清");
                                    break;
                            }
                        }
                    } else {
                        ToastT.error(CloudVeGameDemoActivity.this, "清晰度切换失败");
                    }
                }

                @Override
                public void onError(int errNo, String errMsg) {
                    ToastT.error(CloudVeGameDemoActivity.this, "清晰度切换失败");
                }
            });
        }

        //////////////////////////////////////云游输入法///////////////////////////////////
        localInputManager = VeGameEngine.getInstance().getLocalInputManager();
        if (localInputManager != null) {
            localInputManager.setRemoteInputCallBack(new LocalInputManager.RemoteInputCallBack() {

                @Override
                public void onPrepare(String defaultText, int type) {
                    AcLog.d(logTag, "[onPrepare] hintText: " + defaultText + ", inputType: " + type);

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
                public void onTextChange(String text) {
                    AcLog.d(logTag, "[onTextChange] text: " + text);

                }

                @Override
                public void onRemoteKeyBoardEnabled(boolean enable) {
                    AcLog.d(logTag, "[keyBoardEnable] enable: " + enable);
                }

                @Override
                public void onTextInputEnableStateChanged(boolean isEnable) {
                    AcLog.d(logTag, "[onTextInputEnableStateChanged] enable: " + isEnable);
                }
            });
        }
        //////////////////////////////////////////////////////////////////////////////////////////
    }

    /**
     * Expects a non-empty list and reads only the first entry's userPosition. The panel stays
     * visible until onQueueSuccessAndStart hides it.
     */
    @Override
    public void onQueueUpdate(List<QueueInfo> list) {
        queueLayout.setVisibility(View.VISIBLE);
        QueueInfo queueInfo = list.get(0);
        queueText.setText("前面还有" + queueInfo.userPosition + "位玩家");
        AcLog.d(logTag, "[onQueueUpdate] list: " + list);
    }

    @Override
    public void onQueueSuccessAndStart(int retCode) {
        // The queue has cleared; the loading panel stays until onPlaySuccess finishes the progress
        // bar.
        queueLayout.setVisibility(View.GONE);
        AcLog.d(logTag, "[onQueueSuccessAndStart] remainTime: " + retCode);
    }

    @Override
    public void onFirstAudioFrame(String streamType) {
        AcLog.d(logTag, "[onFirstAudioFrame] audioStreamId: " + streamType);

    }

    @Override
    public void onFirstRemoteVideoFrame(String streamType) {
        AcLog.d(logTag, "[onFirstRemoteVideoFrame] videoStreamId: " + streamType);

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
    public void onStreamConnectionStateChanged(int state) {
        AcLog.d(logTag, "[onStreamConnectionStateChanged] connectionState: " + state);
    }

    /**
     * Shows the measured delay in both the menu and the float button; for example, 35 becomes
     * "35ms" in both.
     */
    @Override
    public void onDetectDelay(long delay) {
        AcLog.d(logTag, "[onDetectDelay] detectDelay: " + delay);

        if (networkStateView != null) {
            networkStateView.setText(delay + "ms");
        }
        VeGameFloatManager.getInstance((Activity) this).setDelayText(delay + "ms");
    }

    @Override
    public void onRotation(int type) {
        AcLog.d(logTag, "[onRotation] rotation: " + type);
        // Rotation sent by the cloud side drives the requested orientation; onConfigurationChanged
        // then rebuilds the float button and the menu.
        setRequestedOrientationForRotation(type);
    }

    /**
     * 0 and 180 ask for sensor portrait, 90 and 270 ask for sensor landscape, and any other value
     * leaves the requested orientation as it is.
     */
    protected void setRequestedOrientationForRotation(int rotation) {
        switch (rotation) {
            case 0:
            case 180:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                break;
            case 90:
            case 270:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
        }
    }


    /**
     * Session ended on the cloud side. Code 40004 shows the idle-offline text and its dialog,
     * 40006 shows the trial-over text and its dialog, and any other code shows the code and
     * message in the loading panel with no dialog. Any exception here is swallowed.
     */
    @Override
    public void onPodExit(int reason, String message) {
        AcLog.d(logTag, "[onPodExit] reasonCode: " + reason + ", reasonMessage: " + message);
        try {
            if (reason == 40004) {
                if (loadingTimer != null) {
                    loadingTimer.cancel();
                }
                contentLayout.setVisibility(View.VISIBLE);
                loadingText.setText("长时间无操作,强制下线!");
                // 离线逻辑
                showOfflineDialog();
            } else if (reason == 40006) {
                if (loadingTimer != null) {
                    loadingTimer.cancel();
                }
                contentLayout.setVisibility(View.VISIBLE);
                loadingText.setText("试玩时间到,感谢您的试玩!可下载此游戏继续游玩~");
                // 离线逻辑
                showTimeOverDialog();
            } else {
                if (loadingTimer != null) {
                    loadingTimer.cancel();
                }
                contentLayout.setVisibility(View.VISIBLE);
                loadingText.setText("云游异常退出,请退出重试 reasonCode: " + reason + ", reasonMessage: " + message);
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onNetworkQuality(int quality) {
        AcLog.d(logTag, "[onNetworkQuality] quality: " + quality);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never closes the activity directly; the exit dialog asks first.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Bottom-anchored, full-width confirmation. An exception from show() is swallowed, so the
     * dialog simply does not appear and play goes on.
     */
    private void showExitDialog() {
        CustomDialog dialog = new CustomDialog(this, LayoutInflater.from(this).inflate(R.layout.layout_dialog_cloud_ve_exit, null), ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        dialog.findViewById(com.quavizo.app.core.R.id.tv_confirm).setOnClickListener((view) -> {
            onExitConfirm(dialog, view);
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener((view) -> {
            onExitCancel(dialog, view);
        });
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Stops the engine if it is playing, dismisses the dialog, then finishes; finish() calls stop
     * again.
     */
    private void onExitConfirm(CustomDialog dialog, View view) {
        if (VeGameEngine.getInstance().isPlaying()) {
            VeGameEngine.getInstance().stop();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        this.finish();
    }

    /**
     * Static because it only touches the dialog; play continues.
     */
    private static void onExitCancel(CustomDialog dialog, View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Has a confirm button only, so its one action ends the session the same way an exit confirm
     * does.
     */
    private void showOfflineDialog() {
        CustomDialog dialog = new CustomDialog(this, LayoutInflater.from(this).inflate(R.layout.layout_dialog_cloud_ve_taken_offline, null), ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        dialog.findViewById(com.quavizo.app.core.R.id.tv_confirm).setOnClickListener((view) -> {
            onOfflineConfirm(dialog, view);
        });
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }

    private void onOfflineConfirm(CustomDialog dialog, View view) {
        if (VeGameEngine.getInstance().isPlaying()) {
            VeGameEngine.getInstance().stop();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        this.finish();
    }


    /**
     * Confirm-only like the offline dialog; its confirm ends the session the same way.
     */
    private void showTimeOverDialog() {
        CustomDialog dialog = new CustomDialog(this, LayoutInflater.from(this).inflate(R.layout.layout_dialog_cloud_ve_time_over, null), ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        dialog.findViewById(com.quavizo.app.core.R.id.tv_confirm).setOnClickListener((view) -> {
            onTimeOverConfirm(dialog, view);
        });
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }

    private void onTimeOverConfirm(CustomDialog dialog, View view) {
        if (VeGameEngine.getInstance().isPlaying()) {
            VeGameEngine.getInstance().stop();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        this.finish();
    }

}
