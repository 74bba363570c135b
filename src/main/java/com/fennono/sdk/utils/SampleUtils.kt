package com.fennono.sdk.utils

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import com.fennono.sdk.log.FennoNoLog
import com.fennono.sdk.model.AppItemEnhance
import com.fennono.sdk.proxy.FennoNoHostContext
import java.io.File
import java.io.FileOutputStream

object SampleUtils {

    /**
     * An app item for an installed package; its icon is written to <cache>/icon_cache/<pkg>.png
     * and iconUri names that file. Null when the package has no application info or the icon
     * cannot be written.
     */
    @JvmStatic
    fun createAppItem(packageManager: PackageManager, packageInfo: PackageInfo?): AppItemEnhance? {
        val appInfo = packageInfo?.applicationInfo ?: return null
        return try {
            val iconDir = File(FennoNoHostContext.getContext().cacheDir, "icon_cache")
            iconDir.mkdirs()
            val iconFile = File(iconDir, "${packageInfo.packageName}.png")
            val icon = appInfo.loadIcon(packageManager)
            val bitmap = Bitmap.createBitmap(
                icon.intrinsicWidth.coerceAtLeast(1), icon.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            icon.setBounds(0, 0, canvas.width, canvas.height)
            icon.draw(canvas)
            FileOutputStream(iconFile).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            AppItemEnhance(
                lastUpdateTime = packageInfo.lastUpdateTime,
                apkPath = appInfo.sourceDir ?: "",
                appName = appInfo.loadLabel(packageManager).toString(),
                packageName = packageInfo.packageName,
                versionCode = packageInfo.longVersionCode,
                versionName = packageInfo.versionName ?: "",
                iconUri = iconFile.absolutePath,
            )
        } catch (e: Exception) {
            FennoNoLog.debug(">>>>>>>>>>>>>> createAppItem ${e.message}")
            null
        }
    }
}
