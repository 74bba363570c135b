// Stand-in for OkServer's com.lzy.okserver.download.DownloadTask: downloads its URL over OkHttp on a
// background thread into its folder (resuming a partial file with a Range request), keeps its
// progress in com.lzy.okgo.db.DownloadManager and reports each step to its listeners on the main
// thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadTask {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final long REPORT_INTERVAL_MS = 200;

    public final Progress progress;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String folder;
    private volatile boolean pauseAsked;

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    /** The folder the file goes to (named after the URL's last path segment). */
    public DownloadTask folder(String folder) {
        this.folder = folder;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(Serializable extra2) {
        progress.extra2 = extra2;
        return this;
    }

    /** Stores the progress, so that the download is listed before it starts. */
    public DownloadTask save() {
        if (progress.filePath == null) {
            String name = progress.url.substring(progress.url.lastIndexOf('/') + 1);
            progress.filePath = new File(folder, name.isEmpty() ? progress.tag : name).getPath();
        }
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        synchronized (listeners) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            return;
        }
        pauseAsked = false;
        progress.status = Progress.WAITING;
        save();
        report(DownloadListener::onStart);
        EXECUTOR.execute(this::download);
    }

    public void pause() {
        pauseAsked = true;
    }

    /** Drops the downloaded part and downloads again (for a task that is not running). */
    public void restart() {
        new File(progress.filePath).delete();
        progress.currentSize = 0;
        progress.fraction = 0;
        progress.status = Progress.NONE;
        start();
    }

    private void download() {
        File file = new File(progress.filePath);
        long done = file.exists() ? file.length() : 0;
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(progress.url);
        if (done > 0) {
            request.header("Range", "bytes=" + done + "-");
        }
        try (okhttp3.Response response = OkGo.getClient().newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            boolean resumed = response.code() == 206;
            long length = response.body().contentLength();
            progress.currentSize = resumed ? done : 0;
            progress.totalSize = length < 0 ? -1 : progress.currentSize + length;
            progress.status = Progress.LOADING;
            file.getParentFile().mkdirs();
            long lastReport = 0;
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file, resumed)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (pauseAsked) {
                        progress.status = Progress.PAUSE;
                        save();
                        report(DownloadListener::onProgress);
                        return;
                    }
                    out.write(buf, 0, n);
                    progress.currentSize += n;
                    progress.fraction = progress.totalSize > 0 ? progress.currentSize * 1f / progress.totalSize : 0;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= REPORT_INTERVAL_MS) {
                        lastReport = now;
                        save();
                        report(DownloadListener::onProgress);
                    }
                }
            }
            progress.fraction = 1;
            progress.status = Progress.FINISH;
            save();
            report(DownloadListener::onProgress);
            report((l, p) -> l.onFinish(file, p));
        } catch (IOException e) {
            progress.exception = e;
            progress.status = Progress.ERROR;
            save();
            report(DownloadListener::onError);
        }
    }

    private void report(Step step) {
        main.post(() -> {
            DownloadListener[] now;
            synchronized (listeners) {
                now = listeners.values().toArray(new DownloadListener[0]);
            }
            for (DownloadListener listener : now) {
                step.run(listener, progress);
            }
        });
    }

    private interface Step {
        void run(DownloadListener listener, Progress progress);
    }
}
