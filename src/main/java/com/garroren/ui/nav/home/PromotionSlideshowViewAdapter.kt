/*
 * Feeds a RecyclerView with promotion slides. setList stores the list, getItemCount reports its
 * size, and binding loads each element's slider_image into the row's image view through Glide.
 * Every position shares one layout and one holder type, and each element must be a SliderListData
 * even though the list is typed as Any.
 */
package com.garroren.ui.nav.home

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garroren.R
import com.garroren.models.SliderListData

class PromotionSlideshowViewAdapter(private val projectListener: HomeFragment) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mList: List<Any>? = null

    private val LOG_D_STR = "PromoAdpt"

    private var VIEW_ITEM_TYPE = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.d("$LOG_D_STR-onCVH-vT", "$viewType")
        val view = LayoutInflater.from(parent.context).inflate(R.layout.slide_layout, parent, false)
        return PromotionSlideViewHolder(view)
    }

    override fun getItemCount(): Int {
        // An unset list yields zero rows.
        return mList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val promotionSlideViewHolder: PromotionSlideViewHolder =
                holder as PromotionSlideViewHolder
        val data = mList?.get(position) as SliderListData

        // Glide ties loading to the fragment's activity, and requireActivity throws if the
        // fragment is detached.
        Glide
                .with(projectListener.requireActivity())
                .load(data.slider_image)
                .into(promotionSlideViewHolder.promotionImageView)
        Log.d("$LOG_D_STR-oBVH-nIpt", data.slider_image)
    }

    /**
     * Sets the list.
     *
     */
    fun setList(list : List<Any>) {
        // Only swaps the reference; nothing notifies the RecyclerView here.
        this.mList = list
    }

}
