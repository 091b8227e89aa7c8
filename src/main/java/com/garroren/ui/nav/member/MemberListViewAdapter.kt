/*
 * Adapts one mixed list of rows into a RecyclerView for a member screen: a member-count header, a
 * tab row that switches between nickname and full name, an empty-state message, and either member
 * rows or project-progress rows. getItemViewType picks the row type from each entry's runtime
 * class, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the entry
 * back to that class. memberListMode decides the kind of ordinary row for the whole adapter. The
 * tab choice lives in btnStatus and fullNameMode, is saved through MainActivity under nameSavekey,
 * and is applied by rebinding every row.
 */
package com.garroren.ui.nav.member

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garroren.MainActivity
import com.garroren.R
import com.garroren.models.group.GroupActivityCvData
import com.garroren.models.member.MemberListData
import com.garroren.ui.DataNothingHolder
import com.garroren.ui.nav.account.DataNothing

/**
 * The list is typed Any, so each entry's class must match what its row type casts it to in
 * onBindViewHolder, or binding throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class MemberListViewAdapter(
    private var memberList: ArrayList<Any>,
    private val memberListener: MemberFragment,
    isFullName: Int,
    isList: Boolean,
    rootView: View,
    cvStartPosition: Int = 0
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Tab state: 0 selects nickname and any other value selects full name; it starts at 0 until
     * initTabSelected or switchTabSelected sets it.
     */
    private var btnStatus : Int = 0
    private var memberListMode : Boolean = isList
    /**
     * Positions above this index show a separator line in project-progress rows.
     */
    private var cvStartPositionNum : Int = cvStartPosition
    private var root: View = rootView
    /**
     * Starts equal to NAME_SAVE_KEY_ACTIVITY, and init switches it to NAME_SAVE_KEY_LIST in list
     * mode, so the two screens save their tab choice separately.
     */
    private var nameSavekey: String = "member_name_mode_activity"
    /**
     * Chooses which member field is shown as the title; init sets it only from isFullName, and
     * later only switchTabSelected changes it.
     */
    private var fullNameMode : Boolean = false

    companion object {
        private const val INFO_AREA = 1
        private const val LIST_AREA = 0
        private const val TAB_AREA = 2
        private const val NOTHING_VIEW_TYPE = 99
        private const val MEMBER_ID_DETAIL_KEY = "member_id_detail"
        private const val NAME_SAVE_KEY_ACTIVITY = "member_name_mode_activity"
        private const val NAME_SAVE_KEY_LIST = "member_name_mode_list"
    }

    init {
        // Any positive value turns full names on, so 1 or 5 both mean full name and 0 or -1 mean
        // nickname.
        if (isFullName > 0) {
            fullNameMode = true
        }
        if (isList) {
            nameSavekey = NAME_SAVE_KEY_LIST
        }
    }

    /**
     * The checks run in order and every unmatched entry, including null-free objects of any other
     * class, becomes LIST_AREA; a boxed Int entry marks the tab row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (memberList[position] is MemberFragment.MemberListInfoAreaData) {
            INFO_AREA
        } else if (memberList[position] is Int) {
            TAB_AREA
        } else if (memberList[position] is DataNothing) {
            NOTHING_VIEW_TYPE
        } else {
            LIST_AREA
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            INFO_AREA -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.member_info_area, parent, false)
                return MemberInfoAreaHolder(
                    view
                )
            }
            TAB_AREA -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.member_tab_area, parent, false)
                return MemberTabAreaHolder(
                    view
                )
            }
            NOTHING_VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.nothing_layout, parent, false)
                return DataNothingHolder(
                    view
                )
            }
            else -> {
                // Which ordinary layout is inflated is fixed by memberListMode, and the holder
                // gets the same flag so it looks up the matching view ids.
                val memberAreaLayout = if (memberListMode) {
                    R.layout.member_list_layout
                } else {
                    R.layout.member_cv_activate_list_layout
                }
                val view = LayoutInflater.from(parent.context)
                    .inflate(memberAreaLayout, parent, false)
                return MemberListViewVerticalHolder(
                    view, memberListMode
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return memberList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            INFO_AREA -> {
                val itemData = memberList[position] as MemberFragment.MemberListInfoAreaData
                val myHolder = holder as MemberInfoAreaHolder
                // The header text ends with the Japanese sentence meaning that this many members
                // are active.
                myHolder.memberCountMessage.text =
                    "${itemData.groupMemberCount}名が活動しています。"
                // 条件を満たさない時は非表示
                var leaderStatus = View.INVISIBLE
                // member_list_cvからきた時とadminRightがnullの時は非表示
                if (memberListMode && itemData.adminRight != null) {
                    // Reached only with a non-null adminRight, so the link shows for every
                    // non-zero value; 0 keeps it INVISIBLE.
                    if (itemData.adminRight == null || itemData.adminRight != 0) {
                        // 表示
                        leaderStatus = View.VISIBLE
                        // The click opens a fixed member-management page through the fragment,
                        // passing the adapter's root view.
                        myHolder.leaderAdminChange.setOnClickListener {
                            // Webviewに飛ばす
                            memberListener.startWebView(
                                "https://members.example/app_project/group/member_management",
                                root
                            )
                        }
                    }
                }
                // Set on every bind so a recycled header never keeps a visible link from an
                // earlier bind.
                myHolder.leaderAdminChange.visibility = leaderStatus
            }
            TAB_AREA -> {
                val myHolder = holder as MemberTabAreaHolder
                // Restores the saved tab appearance on each bind of the tab row, including the
                // rebind caused by switchTabSelected.
                initTabSelected(myHolder)
                // Listeners are set again on each bind; they pass 0 for nickname and 1 for full
                // name.
                myHolder.btnNickName.setOnClickListener() {
                    switchTabSelected(myHolder, 0)
                }
                myHolder.btnFullName.setOnClickListener() {
                    switchTabSelected(myHolder, 1)
                }
            }
            NOTHING_VIEW_TYPE -> {
                val myHolder = holder as DataNothingHolder
                val instanceData = memberList[position] as DataNothing
                myHolder.nothingMessage.text = instanceData.message
            }
            else -> {
                val myHolder = holder as MemberListViewVerticalHolder
                // cv_activate_layoutの処理
                if (!memberListMode) {
                    // In project mode every ordinary row must hold GroupActivityCvData.
                    val activityData = memberList[position] as GroupActivityCvData
                    // 新しいcvが始まるタイミングだったらの境界線
                    val separateLine = myHolder.rootView.findViewById<View>(R.id.separate_space)
                    // Example: with cvStartPosition 3, positions 4 and later show the line, while
                    // positions 0 to 3 hide it with GONE so it takes no space.
                    separateLine.visibility = if (position > cvStartPositionNum) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // Glide tied to the fragment stops the load when the fragment's lifecycle
                    // ends.
                    Glide.with(memberListener)
                        .load(activityData.project_icon)
                        .into(myHolder.memberIcon)

                    // Only the value 1 counts as a locked project; any other value shows the plain
                    // title.
                    if (activityData.is_lock_flag == 1) {
                        // 非公開プロジェクトの場合
                        val drawable =
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.icon_lock
                            )
                        // If the drawable cannot be loaded, the title text is not set in this
                        // bind, so a recycled row keeps its previous title.
                        drawable?.let { lock ->
                            // ビットマップサイズを調整
                            lock.setBounds(
                                0,
                                0,
                                (lock.intrinsicWidth * 0.5f).toInt(),
                                (lock.intrinsicHeight * 0.5f).toInt()
                            )
                            // 空白を2文字入れる。0文字目にアイコンを置く
                            val spannable = SpannableString("  " + activityData.project_title)
                            // The image replaces only character 0; the second space stays as a gap
                            // before the title. Bounds at half size mean a 48 by 48 icon is drawn
                            // 24 by 24.
                            spannable.setSpan(
                                ImageSpan(lock, ImageSpan.ALIGN_BASELINE),
                                0,
                                1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            myHolder.memberTitle.text = spannable
                        }
                    } else {
                        // 公開プロジェクトの場合
                        myHolder.memberTitle.text = activityData.project_title
                    }
                    // ex) 7 提出フラグ
                    myHolder.rootView.findViewById<TextView>(R.id.step_flag_text).text =
                        activityData.not_start.toString()
                    // Each counter is shown as a plain number, one TextView per stage from not
                    // started through approval.
                    myHolder.rootView.findViewById<TextView>(R.id.step_start_text).text =
                        activityData.complete_flag_step_start.toString()
                    myHolder.rootView.findViewById<TextView>(R.id.step_1_text).text =
                        activityData.complete_flag_step_1.toString()
                    myHolder.rootView.findViewById<TextView>(R.id.step_2_text).text =
                        activityData.complete_flag_step_2.toString()
                    myHolder.rootView.findViewById<TextView>(R.id.step_3_text).text =
                        activityData.complete_flag_step_3.toString()
                    myHolder.rootView.findViewById<TextView>(R.id.step_commit_text).text =
                        activityData.complete_flag_step_approval.toString()


                    // The bundle carries project_id for the group detail destination; the lambda
                    // captures this bind's data and position.
                    myHolder.listLayout.setOnClickListener {
                    // プロジェクトIDを渡してグループ詳細に飛ぶ
                    Log.d("onClick-projectId", position.toString())
                    val bundle = bundleOf("project_id" to activityData.project_id)
                    memberListener.findNavController()
                        .navigate(R.id.navigation_outcome_group_detail, bundle)
                    }
                } else {
                    // member_list_layoutの処理

                    val itemData = memberList[position] as MemberListData
                    // 本名かニックネーム
                    myHolder.memberTitle.text = when (fullNameMode) {
                        // Full-name mode shows name, otherwise nickname, following the current tab
                        // choice.
                        true -> itemData.name
                        false -> itemData.nickname
                    }
                    Glide.with(memberListener)
                        .load(itemData.member_icon)
                        .into(myHolder.memberIcon)

                    // The certificate badge and admin icon are set through the fragment from the
                    // member's flag and admin right, for every bind.
                    memberListener.setCertificateBatch(
                        itemData.certified_flag,
                        myHolder.memberBatch,
                        memberListener.requireView()
                    )
                    memberListener.setAdminRightIcon(
                        itemData.admin_right,
                        myHolder.rootView.findViewById(R.id.member_list_name_admin_icon),
                        memberListener.requireView()
                    )
                    // When member_id is null, the row's listener is cleared in this bind.
                    myHolder.listLayout.setOnClickListener(null)
                    itemData.member_id?.let {
                        val bundle =
                            bundleOf(MEMBER_ID_DETAIL_KEY to it)
                        // The bundle is built once per bind with the non-null member id and reused
                        // on each click.
                        myHolder.listLayout.setOnClickListener {
                            Log.d("onClick-newsId", position.toString())
                            memberListener.findNavController()
                                .navigate(R.id.navigation_member_detail, bundle)
                        }
                    }

                }
            }
        }
    }

    /**
     * The id is the position itself, so it follows the slot rather than the member in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Reads a bundle stored under nameSavekey from MainActivity's intent, then the int under the
     * same key inside it. If either is missing, btnStatus and the button styles keep their current
     * values. The cast throws if the host activity is not MainActivity.
     */
    private fun initTabSelected(tabAreaHolder: MemberTabAreaHolder) {
        memberListener.requireActivity().let {
            (it as MainActivity).intent?.let { intent ->
                // nullじゃなければbundleの構築
                intent.getBundleExtra(nameSavekey)?.let { bundle ->
                    // null出なければget
                    btnStatus = bundle.getInt(nameSavekey)
                    changeTabDrawable(
                        tabAreaHolder.btnNickName,
                        tabAreaHolder.btnFullName,
                        btnStatus
                    )
                }
            }
        }
    }

    /**
     * The parameter shadows the field, so this.btnStatus is written explicitly before the shared
     * value is used.
     */
    private fun switchTabSelected(tabAreaHolder: MemberTabAreaHolder, btnStatus: Int) {
        this.btnStatus = btnStatus
        changeTabDrawable(tabAreaHolder.btnNickName, tabAreaHolder.btnFullName, btnStatus)
        // The choice is stored before the rebind below, so the tab row's initTabSelected call can
        // read the new value rather than an older one.
        memberListener.requireActivity().let {
            // インテントに記録
            (it as MainActivity).saveSingleIntData(nameSavekey, btnStatus)
        }
        // フルネームを使うかどうか judge by btnstauts
        fullNameMode = btnStatus != 0
        // Rebinds every row so member titles switch between name and nickname at once.
        this.notifyDataSetChanged()
    }

    /**
     * Positive status styles the full-name button as active; zero or negative styles the nickname
     * button as active. The two buttons always get opposite styles.
     */
    private fun changeTabDrawable(nickName: Button, fullName: Button, btnStatus: Int) {
        if (btnStatus > 0) {
            // 本名
            nickName.setBackgroundResource(R.drawable.button_memberlist_left_normal)
            nickName.setTextColor(ContextCompat.getColor(nickName.context, R.color.accept_button))
            fullName.setBackgroundResource(R.drawable.button_memberlist_right_active)
            fullName.setTextColor(ContextCompat.getColor(nickName.context, R.color.white))
        } else {
            // ニックネーム
            nickName.setBackgroundResource(R.drawable.button_memberlist_left_active)
            nickName.setTextColor(ContextCompat.getColor(nickName.context, R.color.white))
            fullName.setBackgroundResource(R.drawable.button_memberlist_right_normal)
            fullName.setTextColor(ContextCompat.getColor(nickName.context, R.color.accept_button))
        }
    }
}
