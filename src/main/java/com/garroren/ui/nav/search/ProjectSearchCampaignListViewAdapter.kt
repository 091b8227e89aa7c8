/*
 * Shows campaign category images in a RecyclerView and turns a tap into a navigation to search
 * results. Each row loads its image with Glide. A click bundles the category id with the host
 * fragment's projectType, logs an analytics event and navigates to navigation_search_result.
 * updateData swaps in a whole new array and redraws every row.
 */
package com.garroren.ui.nav.search

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garroren.BaseActivity
import com.garroren.R
import com.garroren.models.project.SearchCampaignCategoyList

class ProjectSearchCampaignListViewAdapter(
    private var mCampaignList: Array<SearchCampaignCategoyList>,
    private val projectListener: ProjectSearchTopFragment,
    private val memberId: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * viewType is only logged; every row is inflated from campaign_layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectSearchCampaignListViewHolder {
        Log.d("PLVVAdapter", "onCreateViewHolder : "+viewType)
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.campaign_layout, parent, false)
        return ProjectSearchCampaignListViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as ProjectSearchCampaignListViewHolder

        Log.d("VerticalAdpt-iViewType", holder.itemViewType.toString())

        // Glide is tied to the host fragment, so each image load follows that fragment's
        // lifecycle.
        Glide.with(projectListener)
            .load(mCampaignList[position].campaign_category_img)
            .into(item.imageView)
        item.mainView.setOnClickListener {
            val bundle = bundleOf(
                "search_campaign_id" to mCampaignList[position].campaign_category_id,
                "search_type" to projectListener.projectType
            )
            // GA用イベント送信
            (projectListener.requireActivity() as BaseActivity).apply {
                // Logs a 1-based position and the category id parsed with toInt(). The host
                // activity must be a BaseActivity, or the cast throws before anything is logged.
                gaLogEvent(
                    "search_button_category",
                    position+1,
                    mCampaignList[position].campaign_category_id.toInt(),
                    memberId
                )
            }
            projectListener.findNavController().navigate(R.id.navigation_search_result, bundle)
        }
    }

    override fun getItemCount() = mCampaignList.size

    /**
     * Ids are the positions themselves, so they change whenever the array is replaced.
     */
    override fun getItemId(position: Int) : Long = position.toLong()


    class ProjectSearchCampaignListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mainView = view
        val imageView: ImageView = view.findViewById(R.id.imageView)
    }
    /**
     * The array is replaced rather than edited, so notifyDataSetChanged rebinds every row.
     */
    fun updateData(newCampaignCategoryList: Array<SearchCampaignCategoyList>) {
        mCampaignList = newCampaignCategoryList
        notifyDataSetChanged()
    }

}
