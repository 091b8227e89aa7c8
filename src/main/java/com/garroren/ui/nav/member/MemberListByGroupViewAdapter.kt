/*
 * Turns an array of member list data into clickable rows that all use a single view type. Each row
 * is inflated from member_list_layout into a MemberListViewVerticalHolder. Binding shows either
 * the full name or the nickname, depending on a mode fixed at construction, and loads the icon
 * through Glide. It asks the owning MemberFragment to draw the certificate badge and the admin
 * icon. A click navigates to the member detail destination with that member's id in a bundle.
 */
package com.garroren.ui.nav.member

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garroren.R
import com.garroren.models.member.MemberListV1Data

class MemberListByGroupViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is never changed, so every position reports type 0 and onCreateViewHolder ignores
     * viewType.
     */
    private var LIST_AREA = 0
    private var memberList: Array<MemberListV1Data>
    private val memberListener: MemberFragment
    private var fullNameMode: Boolean

    constructor(
        memberList: Array<MemberListV1Data>,
        memberListener: MemberFragment,
        isFullName: Boolean
    ) {
        this.memberList = memberList
        this.memberListener = memberListener
        fullNameMode = isFullName
    }

    override fun getItemViewType(position: Int): Int {
        return LIST_AREA

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rowContent =
            LayoutInflater.from(parent.context).inflate(R.layout.member_list_layout, parent, false)
        return MemberListViewVerticalHolder(rowContent, true)
    }

    override fun getItemCount(): Int {
        return memberList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder creates only MemberListViewVerticalHolder
        // instances.
        val memberViewHolder = holder as MemberListViewVerticalHolder
        var member = memberList.get(position)
        // When fullNameMode is true the row shows name, and otherwise it shows nickname.
        memberViewHolder.memberTitle.setText(
            when (fullNameMode) {
                true -> member.name
                else -> member.nickname
            }
        )
        Glide.with(memberListener).load(member.member_icon)
            .into(memberViewHolder.memberIcon)
        memberListener.setCertificateBatch(
            member.certified_flag,
            memberViewHolder.memberBatch,
            memberListener.requireView()
        )
        // The admin icon and the graduation label are looked up from the row's root view on every
        // bind, not cached in the holder.
        val adminIcon =
            memberViewHolder.rootView.findViewById<ImageView>(R.id.member_list_name_admin_icon)
        val admin = member.admin_right
        memberListener.setAdminRightIcon(admin, adminIcon, memberListener.requireView())
        val graduationYear = memberViewHolder.rootView.findViewById<TextView>(
            R.id.member_graduation_year_label
        )
        graduationYear.text = member.graduation_year
        var memberId = member.member_id
        // The bundle is built at bind time, so a recycled row's click listener is replaced and
        // carries the id of the member now bound to it.
        val bundle = bundleOf(MEMBER_ID_DETAIL_KEY to memberId)
        memberViewHolder.listLayout.setOnClickListener {
            Log.d("onClick-newsId", position.toString())
            memberListener.findNavController()
                .navigate(R.id.navigation_member_detail, bundle)
        }
    }

    /**
     * The id equals the position, so an item's id changes whenever items before it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    companion object {
        private const val MEMBER_ID_DETAIL_KEY = "member_id_detail"
    }
}
