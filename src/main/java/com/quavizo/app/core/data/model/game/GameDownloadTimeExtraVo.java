package com.quavizo.app.core.data.model.game;

import java.io.Serializable;

/**
 * The time an APK download has spent loading, kept with the download's progress and reported
 * when it finishes: the download log's id and type (2: a cloned game's APK), the loading time (ms)
 * and when it was last counted.
 */
public class GameDownloadTimeExtraVo implements Serializable {

    /** The type of a cloned game's APK download. */
    public static final int TYPE_BIPARTITION = 2;

    private final int id;
    private final int type;
    private long download_time;
    private long last_refresh_time;

    public GameDownloadTimeExtraVo(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public long getDownload_time() {
        return download_time;
    }

    public void setDownload_time(long download_time) {
        this.download_time = download_time;
    }

    public long getLast_refresh_time() {
        return last_refresh_time;
    }

    public void setLast_refresh_time(long last_refresh_time) {
        this.last_refresh_time = last_refresh_time;
    }
}
