/*
 * Shows a list of recorded videos that slides up from the bottom and lays out under the status
 * bar. setupView wires the back button and builds an adapter over an initially empty list. It then
 * starts FennoNoVideoFilesService with a ResultReceiver in the intent extras, and the service's
 * reply either fills the adapter or switches to the empty view. Nothing is loaded until that reply
 * arrives. A reply that is not RESULT_OK, or that carries no bundle, leaves the screen unchanged.
 */
package com.fennono.sdk.dialog

import android.app.FragmentManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.fennono.easyfloat.utils.DisplayUtils
import com.fennono.sdk.adapter.FennoNoVideoAdapter
import com.fennono.sdk.adapter.OnItemClickListener
import com.fennono.sdk.model.VideoModel
import com.fennono.sdk.utils.FennoNoVideoFilesService
import com.calvitia.sdk.context.HostContext
import com.zalvono.sdk.R

/**
 * 录屏的dialog
 */
class FennoNoRecordVideoDialog : FennoNoBaseDialogFragment<FennoNoRecordVideoDialog>() {

    companion object {
        fun show(fragmentManager: FragmentManager): FennoNoRecordVideoDialog {
            return FennoNoRecordVideoDialog()
                .setGravity(Gravity.BOTTOM)
                .setImmerseBar(true)
                .setAnimStyle(R.style.DialogSlideAnimation)
                .apply {
                    setFragmentManager(fragmentManager)
                }
        }
    }

    override fun getLayoutRes() = R.layout.float_video_record_list

    override fun setupView(view: View) {
        view.findViewById<LinearLayout>(R.id.float_video_record_list_back).setOnClickListener {
            onBackClick(it)
        }
        val empty = view.findViewById<LinearLayout>(R.id.float_video_record_list_empty)
        val list = view.findViewById<RecyclerView>(R.id.float_video_record_list_recyclerview)

        val fl = view.findViewById<FrameLayout>(R.id.float_video_record_list_bar_fl)
        val lp = fl.layoutParams as LinearLayout.LayoutParams
        // The bar container is pushed down by the status bar height because show enables the
        // immersive bar. Without this margin the bar's content would sit under the status bar.
        lp.topMargin = DisplayUtils.getStatusBarHeight(fl.context)
        fl.layoutParams = lp
        val dataList = ArrayList<VideoModel>()
        // The adapter reports when its contents become empty, and this callback then swaps the
        // list for the empty placeholder.
        val adapter = FennoNoVideoAdapter(activity, dataList, object : OnItemClickListener {
            override fun onEmptyChanged(isEmpty: Boolean) {
                if (isEmpty) {
                    empty.visibility = View.VISIBLE
                    list.visibility = View.GONE
                }
            }
        })
        list.adapter = adapter
        val intent = Intent(HostContext.getApplicationContext(), FennoNoVideoFilesService::class.java)
        // Handler() binds to the looper of the thread running setupView. The ResultReceiver posts
        // onReceiveResult through that handler, so the view updates below run on that thread.
        val handler = Handler()
        // The receiver is passed in the intent under this key. The reply's list is read from the
        // result bundle under VideoModelList.
        intent.putExtra("FennoNoVideoFilesService", object : ResultReceiver(handler) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                super.onReceiveResult(resultCode, resultData)
                if (resultCode == android.app.Activity.RESULT_OK && resultData != null) {
                    // Sets the bundle's class loader to the one that loaded VideoModel, so its
                    // parcelables can be rebuilt when the list is read.
                    resultData.classLoader = VideoModel::class.java.classLoader

                    var videoList = ArrayList<VideoModel>()
                    // API 33 and later use the typed getParcelableArrayList overload, and older
                    // versions use the untyped one. On both paths a missing key becomes an empty
                    // list.
                    videoList = if (Build.VERSION.SDK_INT >= 33) {
                        resultData.getParcelableArrayList(
                            "VideoModelList",
                            VideoModel::class.java
                        ) ?: ArrayList()
                    } else {
                        resultData.getParcelableArrayList<VideoModel>(
                            "VideoModelList"
                        ) ?: ArrayList()
                    }

                    // An empty result shows the placeholder. Otherwise the adapter's data is
                    // replaced wholesale and fully redrawn.
                    if (videoList.isEmpty()) {
                        empty.visibility = View.VISIBLE
                        list.visibility = View.GONE
                    } else {
                        adapter.datas = videoList
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })
        // The service starts only after the receiver is attached to the intent, so its reply has a
        // path back to this dialog's views.
        HostContext.getApplicationContext().startService(intent)
    }

    private fun onBackClick(view: View){
        dismissAllowingStateLoss()
    }

}
