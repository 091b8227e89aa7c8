/*
 * Stacks a list of bitmaps down the view. setBitmapList stores the list and invalidates. onDraw
 * then gives each entry an equal slot of the height, scales its bitmap to fit that slot and
 * centres it there. Null or zero-sized entries leave their slot empty.
 */
package com.garroren

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * Shows a list of bitmaps one below another, each scaled to fit its share of the view and centred.
 */
class ImageFreeShowerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var bitmapList: List<Bitmap?> = emptyList()
    private val destination = Rect()

    fun setBitmapList(bitmaps: List<Bitmap?>) {
        bitmapList = bitmaps
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bitmapList.isEmpty()) {
            return
        }
        // Integer division, so a 1000 px view with 3 entries gets 333 px slots.
        val slotHeight = height / bitmapList.size
        bitmapList.forEachIndexed { index, bitmap ->
            if (bitmap == null || bitmap.width == 0 || bitmap.height == 0) {
                return@forEachIndexed
            }
            // The smaller ratio keeps the whole bitmap inside both the width and the slot.
            val scale = minOf(width.toFloat() / bitmap.width, slotHeight.toFloat() / bitmap.height)
            val drawWidth = (bitmap.width * scale).toInt()
            val drawHeight = (bitmap.height * scale).toInt()
            val left = (width - drawWidth) / 2
            val top = index * slotHeight + (slotHeight - drawHeight) / 2
            destination.set(left, top, left + drawWidth, top + drawHeight)
            canvas.drawBitmap(bitmap, null, destination, null)
        }
    }
}
