/*
 * Draws a translucent black overlay over the whole view, leaving a clear trapezoid with a white
 * outline. The trapezoid is wide at the bottom and narrows at the top. The path and frame paint
 * are created once in init and reused by onDraw.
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

class TrapezoidGuidanceView : View {

    private var framePaint: Paint? = null
    private var trapezoidPath: Path? = null

    private val shadowPaint = Paint().apply {
        color = Color.argb(176, 0, 0, 0)// 黒の影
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

        trapezoidPath = Path()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The shadow is drawn into an offscreen layer so that CLEAR erases only that layer and the
        // trapezoid shows what lies beneath the view.
        val saveCount = canvas.saveLayer(
            0f, 0f,
            width.toFloat(), height.toFloat(), null
        )

        // 全体に影を描画
        canvas.drawPaint(shadowPaint)

        // 透過させたい部分（台形）をクリアするペイントを用意
        trapezoidPath?.reset()
        // The top edge is inset 150 px on each side; at width 1000 it runs from x=150 to 850,
        // while the bottom spans 0 to 1000.
        trapezoidPath?.moveTo(150f, 0f) // 左上の頂点
        trapezoidPath?.lineTo(width.toFloat() - 150f, 0f) // 右上の頂点
        trapezoidPath?.lineTo(width.toFloat(), height.toFloat()) // 右下の頂点
        trapezoidPath?.lineTo(0f, height.toFloat()) // 左下の頂点
        trapezoidPath?.close()

        val clearPaint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        trapezoidPath?.let { canvas.drawPath(it, clearPaint) }

        // The outline is stroked after the clear, so it stays visible around the cut-out.
        framePaint?.let { canvas.drawPath(trapezoidPath!!, it) }

        // Restoring merges the layer, holes included, onto the canvas.
        canvas.restoreToCount(saveCount)
    }
}
