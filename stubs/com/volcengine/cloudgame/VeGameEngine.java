// Stand-in for the Volcengine cloud-game SDK's engine (com.volcengine.cloudgame.VeGameEngine), a
// native streaming client no registry serves. There is no cloud side: prepare makes the engine
// ready; start checks the session's keys, then reports the service, the stream and the session as
// started (a reserved id is made when the config has none); pause, resume and stop change the
// session's state. Callbacks run on the main thread, as the SDK's do.
package com.volcengine.cloudgame;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.volcengine.cloudphone.apiservice.GamePodControlService;
import com.volcengine.cloudphone.apiservice.IMessageChannel;
import com.volcengine.cloudphone.apiservice.LocalInputManager;
import com.volcengine.cloudphone.apiservice.StreamProfileManager;
import com.volcengine.cloudphone.apiservice.outinterface.ICloudCoreManagerStatusListener;
import com.volcengine.cloudphone.apiservice.outinterface.IGamePlayerListener;

import java.util.ArrayList;
import java.util.List;

public class VeGameEngine {

    /** Status once prepared. */
    private static final int STATUS_READY = 2;
    /** Error code of a start without complete keys. */
    private static final int ERROR_BAD_KEYS = 10001;

    private static final VeGameEngine INSTANCE = new VeGameEngine();
    private static boolean debug;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<ICloudCoreManagerStatusListener> statusListeners = new ArrayList<>();
    private int status;
    private int sessions;
    private GamePlayConfig config;
    private boolean playing;
    private boolean paused;
    private IMessageChannel messageChannel;
    private StreamProfileManager clarityService;
    private LocalInputManager localInputManager;
    private GamePodControlService podControlService;

    public static VeGameEngine getInstance() {
        return INSTANCE;
    }

    public static void setDebug(boolean on) {
        debug = on;
    }

    public void prepare(Application application) {
        status = STATUS_READY;
        main.post(() -> {
            for (ICloudCoreManagerStatusListener listener : new ArrayList<>(statusListeners)) {
                listener.onPrepared();
            }
        });
    }

    public void addCloudCoreManagerListener(ICloudCoreManagerStatusListener listener) {
        statusListeners.add(listener);
    }

    public int getStatus() {
        return status;
    }

    public void start(GamePlayConfig playConfig, IGamePlayerListener listener) {
        config = playConfig;
        if (TextUtils.isEmpty(playConfig.ak) || TextUtils.isEmpty(playConfig.sk) || TextUtils.isEmpty(playConfig.token)) {
            main.post(() -> listener.onError(ERROR_BAD_KEYS, "invalid ak/sk/token"));
            return;
        }
        sessions++;
        String reservedId = TextUtils.isEmpty(playConfig.reservedId) ? "reserved_" + sessions : playConfig.reservedId;
        playing = true;
        paused = false;
        messageChannel = receiver -> {
        };
        clarityService = new StreamProfileManager();
        localInputManager = new LocalInputManager();
        podControlService = new GamePodControlService();
        main.post(() -> {
            if (config != playConfig || !playing) {
                return;
            }
            listener.onServiceInit();
            if (playConfig.streamListener != null) {
                playConfig.streamListener.onStreamStarted();
            }
            listener.onPlaySuccess(playConfig.roundId, playConfig.videoStreamProfileId, playConfig.extra,
                    playConfig.gameId, reservedId);
        });
    }

    public void pause() {
        if (playing && !paused) {
            paused = true;
            if (config.streamListener != null) {
                config.streamListener.onStreamPaused();
            }
        }
    }

    public void resume() {
        if (playing && paused) {
            paused = false;
            if (config.streamListener != null) {
                config.streamListener.onStreamResumed();
            }
        }
    }

    public void stop() {
        playing = false;
        paused = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void rotate(int orientation) {
    }

    public IMessageChannel getMessageChannel() {
        return messageChannel;
    }

    public StreamProfileManager getClarityService() {
        return clarityService;
    }

    public LocalInputManager getLocalInputManager() {
        return localInputManager;
    }

    public GamePodControlService getGamePodControlService() {
        return podControlService;
    }
}
