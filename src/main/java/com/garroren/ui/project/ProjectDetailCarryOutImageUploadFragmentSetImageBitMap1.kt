/*
 * Awaits a deferred bitmap and, only when it is non-null, shows it fit-centered, makes a tap open
 * the zoom dialog through the fragment, and reveals a delete button bound to the same target
 * number and image id; a null result changes nothing.
 */
package com.garroren.ui.project

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import kotlinx.coroutines.Deferred

private suspend fun applyImageBitmap(result: Deferred<Bitmap?>, imageView: ImageView?, imageDeleteView: ImageView?, fragment: ProjectDetailCarryOutImageUploadFragment, targetViewNum: Int, root: View, imageId: Int?) {
    val bitmap = result.await()
    if(bitmap != null) {
        imageView?.setImageBitmap(bitmap)
        imageView?.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView?.setOnClickListener {
            fragment.setListenerForImageZoomDialog(targetViewNum, root)
        }
        imageDeleteView?.visibility = View.VISIBLE
        imageDeleteView?.setOnClickListener {
            fragment.setDeleteImageAction(targetViewNum, imageId)
        }
    }

}
