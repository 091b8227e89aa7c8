/*
 * Holds one home-screen row: a title, a category text, and a nested horizontal RecyclerView of
 * project cards. Each bindViewHolder call builds a fresh ProjectListViewHorizontalAdapter from the
 * row's parameters and attaches it. It then sets the list, the carry-out flag and the parent
 * context, and notifies last, so parentContext is set before any card binds.
 */
package com.garroren.ui.nav.home

import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.garroren.R
import com.garroren.models.ProjectData

class ProjectListViewHorizontalHolder internal constructor(val mainView: View) : ViewHolder(mainView) {
    /**
     * The horizontal layout manager is set once in init and reused across binds, since only the
     * adapter is replaced.
     */
    private val mHorizontalRecyclerView: RecyclerView = mainView.findViewById(R.id.project_list_horizontal)
    val projectListHorizontalTitle: TextView = mainView.findViewById(R.id.list_horizontal_title)
    val projectListHorizontalCategoryId: TextView = mainView.findViewById(R.id.list_horizontal_category_search)

    init {
        val layoutManager = LinearLayoutManager(mainView.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mHorizontalRecyclerView.layoutManager = layoutManager
    }

    private lateinit var mProjectListViewHorizontalAdapter: ProjectListViewHorizontalAdapter
    fun bindViewHolder(mList: List<Any?>, isActiveProject: Boolean, parentContext: HomeFragment,
                       memberId: Int, viewType: String, searchType: Int, searchCategory: String, categoryHorizontalNo: Int,
                       viewedDetails: List<Int>) {
        mProjectListViewHorizontalAdapter = ProjectListViewHorizontalAdapter(parentContext, memberId, viewType, searchType,
            searchCategory, categoryHorizontalNo, viewedDetails)
        mHorizontalRecyclerView.adapter = mProjectListViewHorizontalAdapter
        (mList[0] as ProjectData).project_name?.let { Log.d("HorizonHldr-bVH", it) }
        mProjectListViewHorizontalAdapter.setList(mList)
        mProjectListViewHorizontalAdapter.setCarryOutFlag(isActiveProject)
        mProjectListViewHorizontalAdapter.setParentContext(parentContext)
        mProjectListViewHorizontalAdapter.notifyDataSetChanged()
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
