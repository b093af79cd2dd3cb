package com.telsaren.lib.common.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

object SaveUtils {

    /**
     * 把图片存入系统相册（Pictures），成功返回 true；图片为空或写入失败返回 false
     */
    fun saveBitmapToAlbum(context: Context, bitmap: Bitmap?): Boolean {
        if (bitmap == null) {
            return false
        }
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        return try {
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            val saved = resolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            } ?: false
            if (!saved) {
                resolver.delete(uri, null, null)
            }
            saved
        } catch (e: Exception) {
            Log.e("SaveUtils", "saveBitmapToAlbum: $e")
            false
        }
    }
}
