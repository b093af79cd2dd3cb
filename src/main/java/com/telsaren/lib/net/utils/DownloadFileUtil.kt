/*
 * Requests a URL through a RequestService created by RetrofitManager and streams the returned body
 * into a file on the IO dispatcher. downloadFile wraps the body, target location and callback into
 * a DownloadDTO and passes it to download. download creates the directory, deletes any existing
 * file, copies the body in 1024-byte chunks, and reports whole-percent progress and then success
 * or failure through the callback. download suspends until the copy ends, and outcomes are meant
 * to be read from the callback rather than the return value.
 */
package com.telsaren.lib.net.utils

import android.util.Log
import com.telsaren.lib.net.remote.RetrofitManager
import com.telsaren.lib.net.remote.service.RequestService
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

object DownloadFileUtil {

    suspend fun downloadFile(
        downloadUrl: String,
        filename: String,
        filepath: String,
        downloadCallback: DownloadDTO.DownloadCallback
    ) {
        val requestService: RequestService =
            RetrofitManager().create(RequestService::class.java);
        // A failure of the request itself propagates to the caller; only errors raised inside
        // download reach onFailure.
        val body = requestService.downloadFile(downloadUrl)
        val downloadDTO = DownloadDTO(filename, filepath, body, downloadCallback)
        download(downloadDTO)
    }

    suspend fun download(downloadDTO: DownloadDTO): Any {
        return coroutineScope {
            async(Dispatchers.IO) {
                try {
                    val dir = File(downloadDTO.filepath)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    val file = File(dir.canonicalPath, downloadDTO.filename)
                    if (file.exists()) {
                        file.delete()
                    }
                    try {
                        val bytes = ByteArray(1024)
                        val maxLength: Long = downloadDTO.body.contentLength()
                        var received: Long = 0
                        var lastProgress = 0
                        downloadDTO.body.byteStream().use { inputStream ->
                            FileOutputStream(file).use { outputStream ->
                                while (true) {
                                    val read = inputStream.read(bytes)
                                    if (read == -1) {
                                        break
                                    }
                                    outputStream.write(bytes, 0, read)
                                    received += read.toLong()
                                    // Whole percent, e.g. 2048 of 4096 bytes gives 50; onProgress
                                    // fires only when this rises, so each value is reported once,
                                    // and an unknown length of -1 keeps it negative so no progress
                                    // is sent.
                                    val currentProgress =
                                        (100 * received / maxLength).toInt()
                                    if (currentProgress > lastProgress) {
                                        downloadDTO.callback.onProgress(currentProgress)
                                        lastProgress = currentProgress
                                    }
                                }
                                outputStream.flush()
                            }
                        }
                        // Runs on the IO dispatcher thread, after both streams have been closed.
                        downloadDTO.callback.onSuccess(file)
                        Log.e("DownloadFileUtil", "download filepath: " + file.path)
                    } catch (e: Exception) {
                        // Drop the partially written file before reporting the failure
                        if (file.exists()) {
                            file.delete()
                        }
                        downloadDTO.callback.onFailure(e)
                    }
                } catch (e: Exception) {
                    // Reached when setting up the directory or file fails, e.g. canonicalPath
                    // throwing an IOException.
                    downloadDTO.callback.onFailure(e)
                }
            }
        }.await()
    }
}
