/*
 * Lists recorded videos in a RecyclerView. Each row resolves a FileProvider URI for its file and
 * decodes a thumbnail on a background thread. It also shows the file's name and time. Tapping a
 * row opens a playback dialog. A long press asks for confirmation, then deletes the file through
 * the content resolver. After a successful delete it removes the row and tells the listener
 * whether the list is now empty.
 */
package com.fennono.sdk.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.fennono.sdk.dialog.FennoNoRecordVideoPlayDialog
import com.fennono.sdk.dialog.FennoNoTipDialog
import com.fennono.sdk.ext.Ext
import com.fennono.sdk.ext.showToast
import com.fennono.sdk.model.VideoModel
import com.fennono.sdk.utils.FennoNoLifecycleUtils
import com.calvitia.sdk.context.HostContext
import com.zalvono.sdk.R
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FennoNoVideoAdapter(
    val activity: Activity, var datas: ArrayList<VideoModel>, val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int
    ) {
        bindViewHolder(holder as ViewHolder, position)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the host application context rather than the parent's context.
        val rootView: View = LayoutInflater.from(HostContext.getApplicationContext())
            .inflate(R.layout.item_record_video, parent, false)
        return ViewHolder(rootView)
    }

    /**
     * A single worker thread, so thumbnails decode one at a time in the order their rows were
     * bound.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()


    /**
     * Returns null if the URI cannot be opened or any step throws. The retriever and descriptor
     * are released in finally either way.
     */
    fun loadThumbnail(videoUri: Uri): Bitmap? {
        var thumbnail: Bitmap? = null
        var pfd: ParcelFileDescriptor? = null
        var mmr: MediaMetadataRetriever? = null
        try {
            pfd = activity.contentResolver.openFileDescriptor(videoUri, "r")
            if (pfd != null) {
                val fd = pfd.fileDescriptor
                mmr = MediaMetadataRetriever()
                mmr.setDataSource(fd)

                // 获取视频时长（毫秒）, 获取视频中间时刻的帧
                val videoDuration =
                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0
                // The duration is in milliseconds, while getFrameAtTime takes microseconds. For
                // example, 10000 ms becomes 10,000,000 µs, and halving gives the frame at 5 s. A
                // missing duration yields 0, which means the first frame.
                val mVideoFrameGap = (videoDuration * 1000) / 2
                // OPTION_CLOSEST_SYNC takes the sync frame nearest the midpoint, so the frame may
                // not be exactly at the middle.
                val bitmap = mmr.getFrameAtTime(
                    mVideoFrameGap, MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                )

                // Scales the frame to 120×65 pixels; OPTIONS_RECYCLE_INPUT recycles the full-size
                // frame afterwards.
                thumbnail = ThumbnailUtils.extractThumbnail(
                    bitmap, 120, 65, ThumbnailUtils.OPTIONS_RECYCLE_INPUT
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                mmr?.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                pfd?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return thumbnail
    }


    fun bindViewHolder(holder: ViewHolder, position: Int) {
        val videoModel = datas[position]
        // Load thumbnail bitmap here using video path
        val uri: Uri = FileProvider.getUriForFile(
            HostContext.getApplicationContext(),
            Ext.providerAuthority,
            File(videoModel.filePath)
        )
        // Clears the old image so a recycled row does not show the previous video's thumbnail
        // while the new one loads.
        holder.thumbnail.setImageBitmap(null)
        // The tag records which file this row currently shows; the check on the UI thread relies
        // on it.
        holder.thumbnail.tag = videoModel.filePath
        executor.execute {
            val thumbnail = loadThumbnail(uri)
            if (thumbnail != null) {
                activity.runOnUiThread {
                    // Drops the result if the row was rebound to another file while decoding.
                    if (holder.thumbnail.tag == videoModel.filePath) {
                        holder.thumbnail.setImageBitmap(thumbnail)
                    }
                }
            }
        }

        holder.fileNameView.setText(videoModel.fileName)
        holder.fileTimeView.setText(videoModel.lastModified)

        holder.itemView.setOnLongClickListener {
            val top = FennoNoLifecycleUtils.getTopActivity()
            if (top != null) {
                // Uses the fragment manager of the current top activity, not the adapter's
                // activity.
                val fragmentManager = top.fragmentManager
                if (fragmentManager != null) FennoNoTipDialog.show(fragmentManager).setContent("确定删除视频?")
                    .setConfirmAction {
                        try {
                            // The position is read at confirm time, because earlier deletions can
                            // shift rows after binding.
                            val position = holder.adapterPosition
                            val videoUri = FileProvider.getUriForFile(
                                HostContext.getApplicationContext(), Ext.providerAuthority, File(datas[position].filePath)
                            )
                            val deletedRows = HostContext.getApplicationContext().contentResolver.delete(
                                videoUri, null, null
                            )
                            // Zero deleted rows counts as failure, and the list is left unchanged.
                            if (deletedRows > 0) {
                                datas.removeAt(position)
                                // The row is removed from datas before notifying, so the item
                                // count matches what RecyclerView expects.
                                notifyItemRemoved(position)
                                "删除成功".showToast(top)
                                // Reported after each successful delete, so the caller can switch
                                // to an empty state.
                                listener.onEmptyChanged(datas.isEmpty())
                            } else {
                                "删除失败".showToast(top)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            "删除失败！".showToast(top)
                        }
                    }.build()
            }
            // Consuming the long press keeps the click handler from also opening the player.
            true
        }

        holder.itemView.setOnClickListener {
            val top = FennoNoLifecycleUtils.getTopActivity()
            if (top != null) {
                val fragmentManager = top.fragmentManager
                // Plays the videoModel captured at bind time.
                if (fragmentManager != null) FennoNoRecordVideoPlayDialog.show(fragmentManager, videoModel)
                    .showDialog()
            }
        }
    }

    class ViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var thumbnail: ImageView

        var fileNameView: TextView

        var fileTimeView: TextView

        /**
         * Looks up the three child views once per holder, using the ids from the item layout.
         */
        init {
            thumbnail = itemView.findViewById(R.id.item_record_video_thumbnail)
            fileNameView = itemView.findViewById(R.id.item_record_video_filename)
            fileTimeView = itemView.findViewById(R.id.item_record_video_filetime)
        }
    }
}
