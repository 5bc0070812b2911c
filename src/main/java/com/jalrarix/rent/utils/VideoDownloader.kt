/*
 * Downloads a video through the system DownloadManager into the public Downloads folder and
 * reports the local file path when it finishes. downloadVideo enqueues the request, then registers
 * a one-shot broadcast receiver. That receiver matches the completion broadcast by download id,
 * queries the row's status, and calls the callback only on success.
 */
package com.jalrarix.rent.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment

class VideoDownloader(private val context: Context) {
    private var downloadId: Long = -1

    fun downloadVideo(videoUrl: String, onDownloadComplete: (String) -> Unit) {
        val request = DownloadManager.Request(Uri.parse(videoUrl))
            .apply {
                // Naming the file by the current time in milliseconds keeps names distinct for
                // calls made in different milliseconds.
                val fileName = "${System.currentTimeMillis()}.mp4"
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            }

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val requestId = downloadManager.enqueue(request)
        downloadId = requestId

        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                // The completion broadcast arrives for other downloads too, so those ids are
                // ignored and the receiver stays registered.
                if (id == requestId) {
                    val query = DownloadManager.Query().setFilterById(id)
                    val cursor = downloadManager.query(query)
                    if (cursor.moveToFirst()) {
                        val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            val uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                            // COLUMN_LOCAL_URI holds a file URI; only its path part is passed to
                            // the callback.
                            val path = Uri.parse(uriString).path!!
                            onDownloadComplete(path)
                        }
                    }
                    cursor.close()
                    // The receiver unregisters itself once its own id arrives, whether the
                    // download succeeded or not, so the callback runs at most once.
                    context.unregisterReceiver(this)
                }
            }
        }, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }
}
