package com.telsaren.lib.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.webkit.WebView
import java.io.ByteArrayOutputStream

object BitmapUtils {

    /** 分享图片的大小上限 */
    private const val MAX_SHARE_BYTES = 100 * 1024

    /**
     * 整页截图：按页面内容高度重新测量、布局 WebView 后绘制。未布局时返回 null。
     */
    fun getFullWebViewSnapshot(webView: WebView): Bitmap? {
        webView.measure(
            View.MeasureSpec.makeMeasureSpec(webView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        webView.layout(0, 0, webView.measuredWidth, webView.measuredHeight)
        return BitmapUtil.getViewBitmap(webView)
    }

    /**
     * 按 JPEG 质量逐步压缩，直到不超过 100KB（质量最低 10），返回压缩后的图片
     */
    fun compressImage(bitmap: Bitmap): Bitmap {
        val stream = ByteArrayOutputStream()
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        while (stream.size() > MAX_SHARE_BYTES && quality > 10) {
            stream.reset()
            quality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        }
        val bytes = stream.toByteArray()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: bitmap
    }
}
