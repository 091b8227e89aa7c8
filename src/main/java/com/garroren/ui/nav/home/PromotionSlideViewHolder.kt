/*
 * Carousel slide holder that looks up its ImageView (R.id.slide_image) once at construction, so
 * binding code can set the slide's image directly.
 */
package com.garroren.ui.nav.home

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.garroren.R

class PromotionSlideViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
    val promotionImageView: ImageView

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    init {
        //スライドカルーセルViewHolder
        promotionImageView = view.findViewById(R.id.slide_image)
    }
}
