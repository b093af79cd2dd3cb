package com.lantelio.ruiliao.walk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The arc on top of the map panel of the live walk and run screens (v_arc): a white half ellipse
 * that rounds the panel's upper edge.
 */
class RAArcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ellipse is twice the view's height, so only its upper half shows.
        oval.set(0f, 0f, width.toFloat(), height * 2f)
        canvas.drawArc(oval, 180f, 180f, true, paint)
    }
}
