/*
 * Scans the recording output folder for saved videos on the service's worker thread and hands the
 * list back to the caller. onHandleIntent drives the work: getVideoFiles builds one VideoModel per
 * matching file, using convertTimestampToDate for the readable time, then sorts newest first. The
 * result goes back through a ResultReceiver taken from the start intent, under SOURCE_KEY.
 */
package com.fennono.sdk.utils

import android.app.Activity
import android.app.IntentService
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import com.fennono.sdk.log.FennoNoLog
import com.fennono.sdk.model.VideoModel
import com.fennono.sdk.permission.FennoNoRecordManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

class FennoNoVideoFilesService : IntentService("GetVideoFilesService") {
    
    companion object {
        /**
         * Read once, when the companion object is first used; the service scans this path from
         * then on.
         */
        private val DIRECTORY_PATH = FennoNoRecordManager.outputPath
        /**
         * Bundle key under which receivers find the parcelable list of VideoModel.
         */
        const val SOURCE_KEY = "VideoModelList"
        private const val TAG = "jdoe"
    }
    
    /**
     * 时间戳转时间
     */
    private fun convertTimestampToDate(timestamp: Long): String {
        // Uses the device's default locale and time zone, so 0L gives the epoch time as local
        // time, minute precision.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val date = Date(timestamp)
        return sdf.format(date)
    }
    
    /**
     * 扫描指定目录下的视频文件
     */
    private fun getVideoFiles(): ArrayList<VideoModel> {
        val videoFiles = arrayListOf<VideoModel>()
        
        val directory = File(DIRECTORY_PATH)
        
        // 确保目录存在且是文件夹
        if (directory.exists() && directory.isDirectory) {
            // listFiles can return null, for example on an I/O error; the list then stays empty
            // and is still sent.
            directory.listFiles()?.forEach { file ->
                // 过滤只获取 video_ 开头的 .mp4 格式的文件
                if (file.isFile && file.name.startsWith("video_") && file.name.endsWith(".mp4")) {
                    videoFiles.add(
                        VideoModel(
                            fileName = file.name,                      // 视频文件名
                            filePath = file.absolutePath,              // 文件的绝对路径
                            lastModified = convertTimestampToDate(file.lastModified()),  // 最后修改时间
                            lastModifiedTime = file.lastModified() // 最后修改时间戳
                        )
                    )
                }
            }
        } else {
            // 目录不存在或者不是一个文件夹的错误处理
            FennoNoLog.debug("Directory does not exist or is not a directory.")
        }
        
        // 按最后修改时间倒序排序
        Collections.sort(videoFiles) { file1, file2 ->
            file2.lastModifiedTime.compareTo( file1.lastModifiedTime)
        }
        return videoFiles
    }
    
    @Deprecated("Deprecated in Java")
    override fun onHandleIntent(intent: Intent?) {
        // The receiver must be put in the intent under this key. Without it the folder is still
        // scanned, but nothing is sent back.
        val resultReceiver: ResultReceiver? = intent?.getParcelableExtra("FennoNoVideoFilesService")
        val videoFiles = getVideoFiles()
        if (resultReceiver != null) {
            val resultData = Bundle()
            resultData.putParcelableArrayList(SOURCE_KEY, videoFiles)
            // RESULT_OK is sent even when the list is empty or the folder is missing.
            resultReceiver.send(Activity.RESULT_OK, resultData)
        }
    }
}
