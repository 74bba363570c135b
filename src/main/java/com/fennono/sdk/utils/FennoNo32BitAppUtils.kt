/*
 * Drives installing, uninstalling and launching apps inside the CalviTia virtual space from an
 * Activity's intent extras. Each FromIntent entry reads its extras and turns the optional binder
 * in the "callback" bundle into an AIDL callback. It then checks its input on the calling thread
 * and hands the real work to FennoNoExecutorService. The private workers report through that
 * callback and finish the activity on most paths. Install, and launch-by-reinstall, first pass the
 * APK path through copyApkToCache so content URIs become readable files.
 */
package com.fennono.sdk.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.core.content.FileProvider
import com.fennono.sdk.FennoNoObject
import com.fennono.sdk.IExtInstallCallback
import com.fennono.sdk.IExtLaunchCallback
import com.fennono.sdk.IExtUnInstallCallback
import com.fennono.sdk.ext.Ext
import com.fennono.sdk.log.FennoNoLog
import com.fennono.sdk.model.AppItemEnhance
import com.fennono.sdk.proxy.FennoNoHostContext
import com.calvitia.sdk.CalviTia
import com.calvitia.sdk.context.HostContext
import com.calvitia.sdk.utils.GsonUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FennoNo32BitAppUtils {

    /**
     * 虚拟空间内安装32位App
     */
    fun installFromIntent(activity: Activity) {
        // A missing mPath extra returns without a callback and without finishing the activity; a
        // present but blank one reports an error and finishes.
        val mPath =
            activity.intent.getStringExtra("mPath") ?: return
        val mHostPkg = activity.intent.getStringExtra("hostPackageName") ?: ""
        val mSourceApkPath = activity.intent.getStringExtra("mSourceApkPath") ?: ""
        val bundle = activity.intent.getBundleExtra("callback")
        val binder = bundle?.getBinder("callback")
        // asInterface wraps the remote binder; with no bundle or binder the callback is null and
        // every result is dropped.
        val callback = binder?.let { IExtInstallCallback.Stub.asInterface(it) }
        if (mPath.isBlank()) {
            callback?.onResult(null, "安装路径为空！")
            activity.finish()
            return
        }
        val executorService = FennoNoExecutorService.getInstance()
        // Copying and installing do file and package work, so they run off the calling thread, and
        // installApk finishes the activity itself.
        executorService.submit {
            installApk(mPath, activity, callback, mHostPkg, mSourceApkPath)
        }
    }

    /**
     * 虚拟空间内卸载32位App
     */
    fun uninstallFromIntent(activity: Activity) {
        val mPackageName = activity.intent.getStringExtra("mPackageName") ?: return
        val bundle = activity.intent.getBundleExtra("callback")
        val binder = bundle?.getBinder("callback")
        val callback = binder?.let { IExtUnInstallCallback.Stub.asInterface(it) }
        // Same pattern as install: a missing extra returns silently, a blank one fails through the
        // callback and finishes.
        if (mPackageName.isBlank()) {
            callback?.onFailure("卸载包名为空！")
            activity.finish()
            return
        }
        val executorService = FennoNoExecutorService.getInstance()
        executorService.submit {
            finishUninstall(mPackageName, callback, activity)
        }
    }

    /**
     * 页面启动32位App
     */
    fun launchFromIntent(activity: Activity) {
        val mAppItem =
            activity.intent.getStringExtra("mAppItem") ?: return
        val mAppItemBean = GsonUtils.fromJson(mAppItem, AppItemEnhance::class.java)
        val bundle = activity.intent.getBundleExtra("callback")
        val binder = bundle?.getBinder("callback")
        val callback = binder?.let { IExtLaunchCallback.Stub.asInterface(it) }
        // A JSON string that parses to null finishes the activity without calling the callback.
        if (mAppItemBean == null) {
            activity.finish()
            return
        }
        val packageName = mAppItemBean.packageName
        val executorService = FennoNoExecutorService.getInstance()
        executorService.submit {
            launchApp(packageName, callback, activity)
        }
    }

    /// ------------------------ private method ---------------------------

    /**
     * 安装32位App
     */
    private fun installApk(
        apkPath: String,
        activity: Activity,
        callback: IExtInstallCallback?,
        hostPackageName: String,
        mSourceApkPath: String
    ) {
        // This is either a private copy made from a content URI or apkPath itself, when that file
        // is readable or copying fails.
        val localFileCache = copyApkToCache(apkPath, activity)
        val result = FennoNoObject.installPackage(localFileCache, null)
        if (result.isSuccess) {
            // A missing package_name key yields an empty string, which is still passed to
            // getPackageInfo.
            val packageName = result.data.getString("package_name") ?: ""
            val packageInfo = CalviTia.get().getPackageInfo(packageName, 0)
            val packageManager = HostContext.getApplicationContext().packageManager
            val mAppItem = SampleUtils.createAppItem(packageManager, packageInfo)
            if (mAppItem == null) {
                callback?.onResult(null, "生成AppItem异常!")
            } else {
                // iconUri is used as a file path, and FileProvider turns it into a content URI
                // under Ext.providerAuthority.
                mAppItem.iconExtUri = mAppItem.iconUri
                val uri = FileProvider.getUriForFile(activity, Ext.providerAuthority, File(mAppItem.iconUri))
                // Read access goes to hostPackageName, the package whose callback receives this
                // URI string.
                activity.grantUriPermission(hostPackageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                mAppItem.lastUpdateTime = packageInfo.lastUpdateTime
                mAppItem.isExt32 = true
                // apkPath is set to the source path from the intent, not to the cached copy
                // installed above.
                mAppItem.apkPath = mSourceApkPath
                // Success sends the item as JSON plus the icon URI; every failure sends null plus
                // a message.
                callback?.onResult(GsonUtils.toJson(mAppItem), uri.toString())
            }
            activity.finish()
        } else {
            callback?.onResult(null, result.message.toString())
            activity.finish()
        }
    }

    private fun finishUninstall(packageName: String, callback: IExtUnInstallCallback?, activity: Activity) {
        // When the package is not installed, success is still reported and only the cached icon
        // PNG is removed.
        val isInstalled = CalviTia.get().isInstalled(packageName)
        if (isInstalled) {
            val isUninstalled = CalviTia.get().uninstallPackage(packageName)
            if (isUninstalled) {
                callback?.onSuccess(packageName)
            } else {
                callback?.onFailure("安装失败！")
            }
            activity.finish()
        } else {
            callback?.onSuccess(packageName)
            val cacheDir = FennoNoHostContext.getContext().cacheDir.absolutePath
            val oldIconFile = File(cacheDir + File.separator + "icon_cache", "${packageName}.png")
            oldIconFile.delete()
            activity.finish()
        }
    }

    /**
     * 启动32位App
     */
    private fun launchApp(packageName: String, callback: IExtLaunchCallback?, activity: Activity) {
        // An installed app launches directly, through launchAsOriginal when CalviTia flags it for
        // that. Otherwise an mApkPath extra lets it be installed from the APK and then launched.
        val isInstalled = CalviTia.get().isInstalled(packageName)
        if (isInstalled) {
            val asOriginal = CalviTia.get().isLaunchAsOriginal(packageName)
            if (asOriginal) {
                CalviTia.get().launchAsOriginal(packageName)
            } else {
                CalviTia.get().launchApplication(packageName)
            }
            // Neither success path finishes the activity here.
            callback?.onSuccess()
        } else {
            val mApkPath = activity.intent.getStringExtra("mApkPath")
            if (mApkPath != null) {
                val localFileCache = copyApkToCache(mApkPath, activity)
                val result = FennoNoObject.installPackage(localFileCache, null)
                if (result.isSuccess) {
                    CalviTia.get().launchApplication(packageName)
                    callback?.onSuccess()
                } else {
                    activity.finish()
                    callback?.onFailure()
                }
            } else {
                activity.finish()
                callback?.onFailure()
            }
        }
    }

    /**
     * Returns a path that installPackage can read. A readable apkPath comes back as is. Otherwise
     * apkPath is parsed as a URI and streamed into a new file in filesDir named after the current
     * millisecond. A null descriptor, or any exception, which is logged, falls through to
     * returning the original apkPath.
     */
    fun copyApkToCache(apkPath: String, activity: Activity): String {
        val file = File(apkPath)
        if (!file.canRead()) {
            try {
                val uri = Uri.parse(apkPath)
                val parcelFileDescriptor: ParcelFileDescriptor? = activity.contentResolver.openFileDescriptor(uri, "r")
                // use closes the descriptor and both streams even when copying throws, and the
                // return inside these inline lambdas exits copyApkToCache itself.
                parcelFileDescriptor?.use {
                    val fileInputStream = FileInputStream(it.fileDescriptor)
                    fileInputStream.use { input ->
                        val outFile = File(activity.filesDir, System.currentTimeMillis().toString() + ".apk")
                        // A leftover file with the same millisecond name is removed before
                        // createNewFile.
                        if (outFile.exists()) {
                            outFile.delete()
                        }
                        outFile.createNewFile()
                        val outputStream = FileOutputStream(outFile)
                        outputStream.use {
                            // Copies in 5120-byte chunks until read returns -1, so a 12000-byte
                            // APK takes reads of 5120, 5120 and 1760 bytes.
                            val buffer = ByteArray(5 * 1024)
                            var bytesRead: Int
                            while (input.read(buffer).also { bytesRead = it } != -1) {
                                it.write(buffer, 0, bytesRead)
                            }
                            it.flush()
                        }
                        return outFile.absolutePath
                    }
                }
            } catch (e: Exception) {
                FennoNoLog.debug(">>>>>>>>>>>>>>重新安装已经卸载的应用 ${e.message}")
            }
        }
        return apkPath
    }

}
