package com.telsaren.lib.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView

object BitmapUtil {

    /**
     * 把 View 画成图片（白底）。滚动容器画出其全部内容，而不只是可见部分。
     * 尚未布局（宽或高为 0）时返回 null。
     */
    fun getViewBitmap(view: View): Bitmap? {
        val content =
            if ((view is ScrollView || view is NestedScrollView) && (view as ViewGroup).childCount > 0) {
                view.getChildAt(0)
            } else {
                view
            }
        if (content.width <= 0 || content.height <= 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        content.draw(canvas)
        return bitmap
    }
}
