/*
 * Writes log messages to files through the Mars xlog library. The constructor returns early if
 * xlog's classes are missing; otherwise it queues initXlog on a single-thread pool and returns at
 * once. initXlog opens xlog for the given directory, sets its limits and registers it behind
 * xlog's static Log, setting initialized last; until then write drops every message.
 */
package com.calvitia.sdk.logger.mars;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.tencent.mars.xlog.Xlog;
import com.calvitia.sdk.logger.FileLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MarsLogger extends FileLogger {
	
	/**
	 * Set on the pool thread and read by writing threads; volatile makes the final true visible to
	 * them.
	 */
	private volatile boolean initialized;
	
	public MarsLogger(final Context context, final File directory, final String pubKey) {
		super(directory);
		
		// Without xlog the logger stays uninitialized, so write discards everything.
		if (!isXlogAvailable()) {
			Log.w(MarsLogger.class.getSimpleName(), "mars-xlog not dependent");
			initialized = false;
			return;
		}
		initialized = false;
		com.calvitia.sdk.u406u4c0u4cf.InputStream.newSingleThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				initXlog(directory, context, pubKey);
			}
		});
	}
	
	private void initXlog(File directory, Context context, String pubKey) {
		final File xlogDir = new File(directory, "xlog");
		final int myPid = Process.myPid();
		String processTag = null;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// May be null, and the current pid may be absent; in both cases the process tag stays
		// null.
		List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
		if (list != null) {
			for (ActivityManager.RunningAppProcessInfo ai : list) {
				if (ai.pid == myPid) {
					// "main" for the main process, otherwise the process name suffix
					String packageName = context.getPackageName();
					// E.g. package "com.example.app" with process "com.example.app:push" gives
					// "push".
					processTag = packageName.equals(ai.processName) ? "main" : ai.processName.replace(packageName + ":", "");
					break;
				}
			}
		}
		Xlog xlog = new Xlog();
		Xlog.open(true, 0, 0, xlogDir.getAbsolutePath(), directory.getAbsolutePath(), processTag, pubKey);
		xlog.setConsoleLogOpen(0L, false);
		// Seven days: 7 * 24 hours, 604800 seconds.
		xlog.setMaxAliveTime(0L, TimeUnit.HOURS.toSeconds(7 * 24));
		// 10 * 1024 * 1024 = 10485760 bytes per file.
		xlog.setMaxFileSize(0L, 10 * 1024 * 1024);
		com.tencent.mars.xlog.Log.setLogImp(xlog);
		// Set only after the static Log has its implementation, so write never calls it before
		// then.
		initialized = true;
	}
	
	public MarsLogger(Context context) {
		this(context, getInternalLogDir(context));
	}
	
	public MarsLogger(Context context, File directory) {
		this(context, directory, readPubKey(context));
	}
	
	public static String readPubKey(Context context) {
		BufferedReader reader = null;
		InputStream in = null;
		try {
			in = context.getAssets().open("pubkey");
			reader = new BufferedReader(new InputStreamReader(in));
			// Only the first line of the "pubkey" asset is used; readLine gives null for an empty
			// asset, and any exception, such as a missing asset, also yields null.
			return reader.readLine();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Probes for the static Log class that write calls.
	 */
	public static boolean isXlogAvailable() {
		try {
			Class.forName("com.tencent.mars.xlog.Log");
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	public static File getInternalLogDir(Context context) {
		return new File(context.getCacheDir(), "logs");
	}
	
	public static File getExternalLogDir(Context context) {
		return new File(context.getExternalCacheDir(), "logs");
	}
	
	@Override
	public void write(int level, String tag, String message) {
		// Levels outside the five cases, such as Log.ASSERT, are dropped.
		if (initialized) {
			switch (level) {
				case Log.VERBOSE: com.tencent.mars.xlog.Log.v(tag, message); break;
				case Log.DEBUG: com.tencent.mars.xlog.Log.d(tag, message); break;
				case Log.INFO: com.tencent.mars.xlog.Log.i(tag, message); break;
				case Log.WARN: com.tencent.mars.xlog.Log.w(tag, message); break;
				case Log.ERROR: com.tencent.mars.xlog.Log.e(tag, message); break;
			}
		}
	}
}
