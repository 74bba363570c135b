// Stand-in for OkGo 3's com.lzy.okgo.db.DownloadManager: the downloads' progress rows in the app's
// SQLite database "okgo.db" (the extras as serialized bytes), kept across restarts.
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.IOUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();
    private static final String TABLE = "download";

    private SQLiteDatabase db;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    private synchronized SQLiteDatabase db() {
        if (db == null) {
            db = OkGo.getInstance().getContext().openOrCreateDatabase("okgo.db", 0, null);
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (tag TEXT PRIMARY KEY, url TEXT, filePath TEXT,"
                    + " fraction REAL, totalSize INTEGER, currentSize INTEGER, status INTEGER, extra1 BLOB, extra2 BLOB)");
        }
        return db;
    }

    /** The download of {@code tag}, or null when there is none. */
    public Progress get(String tag) {
        try (Cursor c = db().query(TABLE, null, "tag=?", new String[]{tag}, null, null, null)) {
            return c.moveToFirst() ? read(c) : null;
        }
    }

    public List<Progress> getAll() {
        List<Progress> all = new ArrayList<>();
        try (Cursor c = db().query(TABLE, null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                all.add(read(c));
            }
        }
        return all;
    }

    /** Stores the given columns of the download {@code tag}; true when it exists. */
    public boolean update(ContentValues values, String tag) {
        return db().update(TABLE, values, "tag=?", new String[]{tag}) > 0;
    }

    /** Stores the whole download, adding it when new. */
    public void replace(Progress progress) {
        ContentValues v = new ContentValues();
        v.put("tag", progress.tag);
        v.put("url", progress.url);
        v.put("filePath", progress.filePath);
        v.put("fraction", progress.fraction);
        v.put("totalSize", progress.totalSize);
        v.put("currentSize", progress.currentSize);
        v.put("status", progress.status);
        v.put("extra1", IOUtils.toByteArray(progress.extra1));
        v.put("extra2", IOUtils.toByteArray(progress.extra2));
        db().replace(TABLE, null, v);
    }

    private static Progress read(Cursor c) {
        Progress p = new Progress();
        p.tag = c.getString(c.getColumnIndexOrThrow("tag"));
        p.url = c.getString(c.getColumnIndexOrThrow("url"));
        p.filePath = c.getString(c.getColumnIndexOrThrow("filePath"));
        p.fraction = c.getFloat(c.getColumnIndexOrThrow("fraction"));
        p.totalSize = c.getLong(c.getColumnIndexOrThrow("totalSize"));
        p.currentSize = c.getLong(c.getColumnIndexOrThrow("currentSize"));
        p.status = c.getInt(c.getColumnIndexOrThrow("status"));
        p.extra1 = (Serializable) IOUtils.toObject(c.getBlob(c.getColumnIndexOrThrow("extra1")));
        p.extra2 = (Serializable) IOUtils.toObject(c.getBlob(c.getColumnIndexOrThrow("extra2")));
        return p;
    }
}
