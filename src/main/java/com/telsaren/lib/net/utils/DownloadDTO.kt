/*
 * Carries the target filename and directory, the response body to stream, and the callback told of
 * progress and outcome.
 */
package com.telsaren.lib.net.utils

import java.io.File
import okhttp3.ResponseBody

data class DownloadDTO(
    val filename: String,
    val filepath: String,
    val body: ResponseBody,
    val callback: DownloadCallback,
) {
    interface DownloadCallback {
        fun onProgress(progress: Int)
        fun onSuccess(file: File)
        fun onFailure(e: Exception)
    }
}
