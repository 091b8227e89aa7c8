/*
 * Draws a translucent black overlay with a clear, white-outlined trapezoid cut out. The cut-out
 * spans the full height on the left and narrows toward the right edge. The path and frame paint
 * are created once in init and reused on each draw.
 */
package com.garroren.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

class TrapezoidRightGuidanceView : View {

    private var framePaint: Paint? = null
    private var path: Path? = null

    private val shadowPaint = Paint().apply {
        color = Color.argb(176, 0, 0, 0) // 黒の影
        style = Paint.Style.FILL
    }

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        framePaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 2f
            isAntiAlias = true
        }

        path = Path()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The offscreen layer keeps CLEAR from erasing anything beyond this view's own shadow.
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        canvas.drawPaint(shadowPaint)

        // 透過させたい部分（台形）をクリアするペイントを用意
        path?.reset()
        path?.moveTo(0f, 0f) // 左上の頂点
        path?.lineTo(0f, height.toFloat()) // 左下の頂点
        // The right edge is inset 250 px at top and bottom; at height 1000 it runs from y=250 to
        // 750.
        path?.lineTo(width.toFloat(), height.toFloat() - 250f) // 右下の頂点
        path?.lineTo(width.toFloat(), 250f) // 右上の頂点
        path?.lineTo(0f, 0f) // 左上の頂点に戻る
        path?.close()

        val clearPaint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        path?.let { canvas.drawPath(it, clearPaint) }
        // The outline is stroked after clearing, so it remains on the cut-out border.
        framePaint?.let { canvas.drawPath(path!!, it) }

        canvas.restoreToCount(saveCount)
    }
}
