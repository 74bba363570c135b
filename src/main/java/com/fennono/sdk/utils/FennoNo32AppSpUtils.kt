/*
 * Stores and removes app records through one lazily built DBManager. Saving first asks on a
 * background thread whether the package already has a record, then from the main-thread callback
 * updates that record or inserts a new one. Removing deletes the record and, when that reports
 * true, deletes the cached icon PNG on another background task.
 */
package com.fennono.sdk.utils

import com.fennono.sdk.log.FennoNoLog
import com.fennono.sdk.model.AppItemEnhance
import com.fennono.sdk.proxy.FennoNoHostContext
import java.io.File

object FennoNo32AppSpUtils {

    private val dbManager: DBManager by lazy {
        DBManager()
    }

    fun get32BitAppInfo(): List<AppItemEnhance> {
        // Synchronous read on the calling thread.
        val items = dbManager.getAppItems()
        FennoNoLog.debug(">>>>>>>>>>>>>>>>>>get32BitAppInfo size  ${items.size}")
        return items
    }

    fun save32BitAppInfo(mAppItem: AppItemEnhance, callback: (() -> Unit)) {
        dbManager.checkOverridden(mAppItem.packageName) {
            // callback fires before the update or insert is even submitted, so it does not mean
            // the row is written yet.
            callback.invoke()
            // isOverride records whether a row already existed, and is set before the item is
            // handed to the write.
            mAppItem.isOverride = it
            if (it) {
                dbManager.deleteAppItem(mAppItem)
            } else {
                dbManager.insertAppItem(mAppItem)
            }
        }
    }

    fun delete32BitAppInfo(packageName: String) {
        dbManager.hasPackage(packageName) {
            if (it) {
                FennoNoExecutorService.getInstance().submit {
                    val cacheDir = FennoNoHostContext.getContext().cacheDir.absolutePath
                    // For example, package com.example.app maps to
                    // <cacheDir>/icon_cache/com.example.app.png; a missing file just makes delete
                    // return false.
                    val oldIconFile = File(cacheDir + File.separator + "icon_cache", "${packageName}.png")
                    oldIconFile.delete()
                }
            }
        }
    }

}
