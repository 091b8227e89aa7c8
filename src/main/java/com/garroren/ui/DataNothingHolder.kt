/*
 * Holds the message TextView of a RecyclerView row shown when there is no data.
 */
package com.garroren.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garroren.R

/**
 * データが取得できない時のデータホルダー
 * @param view ビュー
 */
class DataNothingHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nothingMessage: TextView = view.findViewById(R.id.nothing_message)
}
