package com.quavizo.app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lzy.okgo.model.Progress;
import com.quavizo.app.App;
import com.quavizo.app.core.data.model.game.GameExtraVo;

/**
 * The notification of a game's APK download, one per game (its id is the notification's id),
 * showing the download's progress.
 */
public class DownloadNotifyManager {

    private static final String CHANNEL_ID = "game_download";
    private static final DownloadNotifyManager INSTANCE = new DownloadNotifyManager();

    public static DownloadNotifyManager getInstance() {
        return INSTANCE;
    }

    public void notifyProgress(Progress progress) {
        GameExtraVo game = (GameExtraVo) progress.extra1;
        int percent = Math.round(progress.fraction * 100);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getContext(), CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("游戏" + App.getDownloadText() + "中")
                .setContentText(percent + "%")
                .setProgress(100, percent, false)
                .setOnlyAlertOnce(true);
        manager().notify(game.getGameid(), builder.build());
    }

    public void cancelNotification(int gameid) {
        manager().cancel(gameid);
    }

    private static NotificationManager manager() {
        NotificationManager manager = (NotificationManager) App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "游戏下载", NotificationManager.IMPORTANCE_LOW));
        }
        return manager;
    }
}
