// Stand-in for OkServer's com.lzy.okserver.OkDownload, which no registry serves: one task per tag
// in this process, made for a request or restored from its stored progress.
package com.lzy.okserver;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.util.HashMap;
import java.util.Map;

public class OkDownload {

    private static final Map<String, DownloadTask> TASKS = new HashMap<>();

    /** The task of {@code tag}: the running one, or a new one downloading the request's URL. */
    public static synchronized DownloadTask request(String tag, Request<?, ?> request) {
        DownloadTask task = TASKS.get(tag);
        if (task == null) {
            Progress progress = new Progress();
            progress.tag = tag;
            progress.url = request.getUrl();
            task = new DownloadTask(progress);
            TASKS.put(tag, task);
        }
        return task;
    }

    /** The task of the stored progress: the running one of its tag, or one resuming from it. */
    public static synchronized DownloadTask restore(Progress progress) {
        if (progress == null) {
            return null;
        }
        DownloadTask task = TASKS.get(progress.tag);
        if (task == null) {
            task = new DownloadTask(progress);
            TASKS.put(progress.tag, task);
        }
        return task;
    }
}
