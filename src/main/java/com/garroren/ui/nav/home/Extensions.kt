/*
 * Small extensions for converting sizes and resolving colours.
 */
package com.garroren.ui.nav.home

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Uses the system display metrics and truncates: at density 2.625, 10.dp() gives 26.25, which
 * becomes 26.
 */
fun Int.dp(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun Context.getColorCompat(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)
