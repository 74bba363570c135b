/*
 * Installs itself as the process-wide default uncaught-exception handler. When a throwable
 * arrives, it gathers the app's version and every readable static field of Build into a shared
 * map. It then writes that map and the stack trace into a timestamped log file on external
 * storage. init must run first, because it records the context, the application and the previous
 * default handler that uncaughtException relies on. The file path is handed to
 * ReportLog.reportCrashLog before the text is written, and the application's onTerminate is called
 * once handling ends.
 */
package com.quavizo.app.crash;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.orhanobut.logger.Logger;
import com.quavizo.app.report.ReportLog;
import com.quavizo.app.utils.sdcard.SdCardManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 自定义的系统异常捕获类，将设备信息和异常信息保存到日志文件
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	public static final String TAG = "CrashHandler";

	/**
	 * Created eagerly when the class loads, so getInstance needs no locking and always returns
	 * this one object.
	 */
	private static CrashHandler instance = new CrashHandler();

	private Context context;

	// 系统默认的UncaughtException处理类
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Application application;


	private CrashHandler() {
	}


	public static CrashHandler getInstance() {
		return instance;
	}

	/**
	 * 初始化
	 *
	 */
	public void init(Context context, Application app) {
		this.application = app;
		this.context = context;
		// The previous handler must be read before the replacement; swapping these two lines would
		// store this object as its own fallback.
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(final Thread thread, final Throwable throwable) {
		// handleCrash returns false only for a null throwable, so the saved default handler runs
		// only then; a non-null throwable goes to the log file instead.
		if (!handleCrash(throwable) && this.defaultHandler != null) {
			this.defaultHandler.uncaughtException(thread, throwable);
			return;
		}

		// 退出程序
		application.onTerminate();
	}

	/**
	 * 自定义错误处理，收集设备信息并保存错误日志.
	 * 
	 */
	private boolean handleCrash(final Throwable throwable) {
		if (throwable == null) {
			return false;
		}

		// The map must be filled before saving, since saveCrashLog writes only what deviceInfo
		// holds at that moment.
		collectDeviceInfo(context);

		saveCrashLog(throwable);

		return true;
	}
	
	/**
	 * Filled by collectDeviceInfo and read by saveCrashLog. Entries are overwritten by key and
	 * never cleared, and HashMap iteration order decides the line order in the log.
	 */
	private Map<String, String> deviceInfo = new HashMap<>();
	/**
	 * Gives the readable part of the name error-<yyyy-MM-dd-HH-mm-ss>-<epoch millis>.log; the
	 * millis suffix keeps two crashes within the same second apart.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

	/**
	 * 收集设备参数信息
	 *
	 */
	public void collectDeviceInfo(final Context ctx) {
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				// A missing versionName is stored as the text "null", so the map never holds a
				// null value.
				String versionName = pi.versionName == null ? "null" : pi.versionName;
				String versionCode = pi.versionCode + "";
				deviceInfo.put("versionName", versionName);
				deviceInfo.put("versionCode", versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Logger.t(TAG).e(e, "an error occured when collect package info");
		}
		// get(null) works only for static fields. Any field whose read fails, or whose null value
		// fails at toString, is logged and skipped without stopping the loop.
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				deviceInfo.put(field.getName(), field.get(null).toString());
			} catch (Exception e) {
				Logger.t(TAG).e(e, "an error occured when collect crash info");
			}
		}
	}

	/**
	 * 保存错误日志
	 * 
	 */
	private String saveCrashLog(Throwable ex) {
		StringBuffer sb = new StringBuffer();
		for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			sb.append(key + "=" + value + "\n");
		}

		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		for (Throwable cause = ex.getCause(); cause != null; cause = cause.getCause()) {
			cause.printStackTrace(printWriter);
		}
		printWriter.close();
		String result = writer.toString();
		sb.append(result);

		try {
			long timestamp = System.currentTimeMillis();
			String time = dateFormat.format(new Date());
			String fileName = "error-" + time + "-" + timestamp + ".log";

			// When external storage is not mounted, nothing is reported or written, yet the file
			// name is still returned.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				String path = SdCardManager.getInstance().getCrashLogDir().getPath();
				File dir = new File(path);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				File file = new File(path, fileName);
				String file_path = file.getAbsolutePath();

				ReportLog.reportCrashLog(file_path);

				FileOutputStream fos;
				fos = new FileOutputStream(file);
				// The finally block closes the stream even when write or flush throws; that
				// exception then reaches the outer catch, which logs it and returns null.
				try {
					fos.write(sb.toString().getBytes());
					fos.flush();
				} finally {
					fos.close();
				}
			}
			return fileName;
		} catch (Exception e) {
			Logger.t(TAG).e(e, "an error occured while writing file...");
		}
		return null;
	}
}
