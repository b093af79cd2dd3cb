/*
 * Runs a file download on the IO dispatcher and relays DownloadFileUtil's progress, success and
 * failure to an IDownLoadBack. On success the listener gets downLoadFinish and then finishDown
 * with the file. On a reported failure, or an exception thrown by the call, it gets only
 * finishDown(null).
 */
package com.lantelio.ruiliao.utils

import com.telsaren.lib.net.utils.DownloadDTO
import com.telsaren.lib.net.utils.DownloadFileUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object HttpUtils {

    /**
     * Callbacks run off the UI thread.
     */
    interface IDownLoadBack {
        /** 进度 0..100 */
        fun onFileDownLoad(progress: Int)

        /** 文件已写完 */
        fun downLoadFinish()

        /** 下载结束：成功时为文件，失败时为 null */
        fun finishDown(file: File?)
    }

    /**
     * 下载 url 到 dirPath/fileName（目录不存在时建立，同名文件被替换）
     */
    fun downFilePic(url: String, dirPath: String, fileName: String, back: IDownLoadBack) {
        // A new scope that is tied to no lifecycle, so the download continues after the caller
        // goes away and cannot be cancelled from here.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The argument order here is url, fileName, dirPath, unlike this method's url,
                // dirPath, fileName.
                DownloadFileUtil.downloadFile(url, fileName, dirPath, object : DownloadDTO.DownloadCallback {
                    override fun onProgress(progress: Int) {
                        back.onFileDownLoad(progress)
                    }

                    override fun onSuccess(file: File) {
                        back.downLoadFinish()
                        back.finishDown(file)
                    }

                    override fun onFailure(e: Exception) {
                        back.finishDown(null)
                    }
                })
            } catch (e: Exception) {
                // the request itself failed (no connection, HTTP error)
                back.finishDown(null)
            }
        }
    }
}
