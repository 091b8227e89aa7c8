/*
 * Decodes a bitmap from a URL's stream, closing the stream afterwards.
 */
package com.garroren.ui.project

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL

internal suspend fun fetchBitmap(url: URL): Bitmap? {
    return url.openStream().use { BitmapFactory.decodeStream(it) }
}
