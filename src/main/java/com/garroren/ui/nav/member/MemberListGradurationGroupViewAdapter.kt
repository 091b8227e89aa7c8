/*
 * Builds the member list screen as one RecyclerView whose row kind is chosen from each element's
 * runtime type: an info-area header, a nickname/full-name tab row for an Int element, an
 * empty-data message, or a graduation-year group that hosts its own nested
 * MemberListByGroupViewAdapter. Group rows remember their open or closed state per adapter
 * position in isOpened, which survives rebinding. Tapping a tab passes the choice to MainActivity,
 * flips fullNameMode and calls notifyDataSetChanged, so every group row is bound again with a
 * fresh nested adapter in the new name mode. The save key depends on whether the adapter was built
 * for list mode.
 */
package com.garroren.ui.nav.member

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garroren.MainActivity
import com.garroren.R
import com.garroren.models.member.MemberListGroupData
import com.garroren.ui.DataNothingHolder
import com.garroren.ui.nav.account.DataNothing

/**
 * isFullName above zero starts in full-name mode, e.g. 1 gives true and 0 gives false. isList both
 * picks the save key and is required before the admin switch in the info area can appear.
 */
class MemberListGradurationGroupViewAdapter(
    private val memberList: ArrayList<out Any?>,
    private val memberListener: MemberFragment,
    isFullName: Int,
    isList: Boolean,
    rootView: View
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var memberListMode = isList
    private val root = rootView
    private var fullNameMode = false
    /**
     * Open state of each group row keyed by adapter position; a missing key is filled with true on
     * first bind, so groups start expanded.
     */
    private val isOpened = mutableMapOf<Int, Boolean>()
    companion object {
        private const val GROUP_AREA = 0
        private const val INFO_AREA = 1
        private const val TAB_AREA = 2
        private const val NOTHING_VIEW_TYPE = 99

        private const val NAME_SAVE_KEY_ACTIVITY = "member_name_mode_activity"
        private const val NAME_SAVE_KEY_LIST = "member_name_mode_list"

        private const val MEMBER_ID_DETAIL_KEY = "member_id_detail"
    }
    /**
     * Last tab choice, 0 for nickname and 1 for full name; only values above zero mark the
     * full-name button as active.
     */
    private var btnStatus = 0
    init {
        if (isFullName > 0) fullNameMode = true
    }

    private var nameSavekey = NAME_SAVE_KEY_ACTIVITY
    /**
     * Chosen once at construction: list mode reads and passes on the tab choice under the list
     * key, otherwise under the activity key, so the two modes keep separate choices.
     */
    init {
        if (memberListMode) {
            nameSavekey = NAME_SAVE_KEY_LIST
        }
    }

    inner class MemberListGroupHolder (var rootView: View) : RecyclerView.ViewHolder(rootView)

    /**
     * Checks run in order; an element that is none of the three listed types is treated as a group
     * and must be a MemberListGroupData, or the cast in onBindViewHolder fails.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            memberList[position] is MemberFragment.MemberListInfoAreaData -> INFO_AREA
            memberList[position] is Int -> TAB_AREA
            memberList[position] is DataNothing -> NOTHING_VIEW_TYPE
            else -> GROUP_AREA
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            GROUP_AREA -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.member_group_layout,parent, false)
                MemberListGroupHolder(v)
            }
            INFO_AREA -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.member_info_area,parent, false)
                MemberInfoAreaHolder(v)
            }
            TAB_AREA -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.member_tab_area,parent, false)
                MemberTabAreaHolder(v)
            }
            else -> {
                val nothingView = LayoutInflater.from(parent.context).inflate(R.layout.nothing_layout, parent, false)
                DataNothingHolder(nothingView)
            }
        }
    }

    override fun getItemCount(): Int {
        return memberList.size
    }

    /**
     * Ids equal positions, so an item's id changes whenever items are inserted or removed before
     * it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            GROUP_AREA -> {
                val viewHolder = holder as MemberListGroupHolder
                val bodyData = memberList[position] as MemberListGroupData
                val graduationLabelTv = viewHolder.rootView.findViewById<TextView>(R.id.graduation_label)
                // For example graduation_year 2020 and graduation_count 15 show as 2020（15名）.
                graduationLabelTv.text = "${bodyData.graduation_year}（${bodyData.graduation_count}名）"

                // 配置するリストのインスタンスを生成
                val memberListAdapter =
                    MemberListByGroupViewAdapter(bodyData.member_detail, memberListener, fullNameMode)
                // The nested adapter built just above is recreated on every bind, which is how a
                // tab switch reaches the member rows inside each group.
                val recyclerView = viewHolder.rootView.findViewById<RecyclerView>(R.id.member_list)

                // レイアウトマネージャーをセット
                recyclerView.layoutManager = LinearLayoutManager(memberListener.context)
                // アダプターをセット
                recyclerView.adapter = memberListAdapter

                val visibilityButton = viewHolder.rootView.findViewById<TextView>(R.id.member_group_visibility_button)

                // 初期状態は開いた状態
                if (!isOpened.containsKey(position)) {
                    isOpened[position] = true
                }
                // 開閉状態を反映
                changeMemberListOpened(recyclerView, visibilityButton, position, isOpened[position]!!)

                // 期間情報エリアのクリック時処理
                viewHolder.rootView.findViewById<ConstraintLayout>(R.id.group_label).setOnClickListener {
                        // The label and the +/- button both pass the inverse of the stored state;
                        // position is captured at bind time, so the entry toggled is the one for
                        // the position this row was bound at.
                        changeMemberListOpened(recyclerView, visibilityButton, position, !isOpened[position]!!)
                }

                // ＋／－部分クリック時の処理
                visibilityButton.setOnClickListener {
                    changeMemberListOpened(recyclerView, visibilityButton, position, !isOpened[position]!!)
                }
            }

            INFO_AREA -> {
                val headerInfo = memberList[position] as MemberFragment.MemberListInfoAreaData
                val viewHolder = holder as MemberInfoAreaHolder

                // 活動中メッセージ
                viewHolder.memberCountMessage.text = "${headerInfo.groupMemberCount}名が活動しています。"

                // メンバー・管理者切替関連表示及び処理
                viewHolder.leaderAdminChange.visibility =
                    if (memberListMode && headerInfo.adminRight != null) {
                        // The switch shows only in list mode with a non-null, non-zero adminRight;
                        // e.g. adminRight 1 shows it and wires the click to open the management
                        // page in a web view with root, while 0 or null leaves it invisible but
                        // still taking its space.
                        if (headerInfo.adminRight != 0) {
                            viewHolder.leaderAdminChange.setOnClickListener {
                                memberListener.startWebView("https://app.example/app_project/group/member_management", root)
                            }
                            View.VISIBLE
                        } else View.INVISIBLE
                    } else View.INVISIBLE
            }

            TAB_AREA -> {
                val viewHolder = holder as MemberTabAreaHolder

                // タブ選択状態の取得
                initTabSelected(viewHolder)

                // タブボタン処理
                viewHolder.btnNickName.setOnClickListener {
                    switchTabSelected(viewHolder, 0)
                }
                viewHolder.btnFullName.setOnClickListener {
                    switchTabSelected(viewHolder, 1)
                }
            }

            else -> {
                val nothingHolder = holder as DataNothingHolder
                val dataNothing = memberList[position] as DataNothing
                nothingHolder.nothingMessage.text = dataNothing.message
            }
        }
    }

    /**
     * 会員リスト表示・非表示切り替え処理
     *
     * @param memberList
     * @param visibilityButton
     * @param position
     * @param toChangeFlag
     */
    private fun changeMemberListOpened(
        memberList: RecyclerView,
        visibilityButton: TextView,
        position: Int,
        toChangeFlag: Boolean
    ) {
        // 会員リスト表示・非表示切り替え処理
        if (!toChangeFlag && memberList.visibility == View.VISIBLE) {
            // トグルを閉じる場合の処理
            memberList.visibility = View.GONE
            // The view changes only when its current visibility disagrees with the target, e.g. a
            // recycled row left GONE with a stored true is shown again, while a row already
            // VISIBLE with target true is left as it is.
            visibilityButton.text = "＋"
        } else if (toChangeFlag && memberList.visibility == View.GONE) {
            // トグルを開く場合の処理
            memberList.visibility = View.VISIBLE
            visibilityButton.text = "－"
        }
        // The target is stored even when nothing visible changed, so the map always holds the last
        // requested state for the position.
        isOpened[position] = toChangeFlag
    }

    /**
     * 選択状態初期化
     * @param tabAreaHolder
     */
    private fun initTabSelected(tabAreaHolder: MemberTabAreaHolder) {
        val mainActivity= this.memberListener.requireActivity() as MainActivity
        // Without the bundle extra, btnStatus keeps its previous value and the buttons are not
        // restyled, so they keep whatever backgrounds they already had.
        mainActivity.intent?.getBundleExtra(nameSavekey)?.let {
            btnStatus = it.getInt(nameSavekey)
            changeTabDrawable(tabAreaHolder.btnNickName, tabAreaHolder.btnFullName, btnStatus)
        }
    }

    /**
     * タブ切り替え処理
     * @param tabAreaHolder
     * @param fullNameFlg
     */
    private fun switchTabSelected(tabAreaHolder: MemberTabAreaHolder, fullNameFlg: Int) {
        btnStatus = fullNameFlg

        changeTabDrawable(tabAreaHolder.btnNickName, tabAreaHolder.btnFullName, btnStatus)

        val mainActivity= this.memberListener.requireActivity() as MainActivity
        // The choice goes to MainActivity.saveSingleIntData under nameSavekey, the same key
        // initTabSelected looks up.
        mainActivity.saveSingleIntData(nameSavekey, btnStatus)

        // リセット
        fullNameMode = fullNameFlg != 0

        // Full rebind: every group row builds a new nested adapter with the updated mode and the
        // tab row is styled again, while the open or closed states persist through isOpened.
        notifyDataSetChanged()
    }

    /**
     * ボタン色変更
     * @param nickName
     * @param fullName
     * @param btnStatus
     */
    private fun changeTabDrawable(nickName: Button, fullName: Button, btnStatus: Int) {
        // Any value above zero makes the right full-name button active with white text and sets
        // the left one back to normal; zero or a negative value does the reverse.
        if (btnStatus > 0) {
            nickName.setBackgroundResource(R.drawable.button_memberlist_left_normal)
            nickName.setTextColor(ContextCompat.getColor(nickName.context, R.color.accept_button))
            fullName.setBackgroundResource(R.drawable.button_memberlist_right_active)
            fullName.setTextColor(ContextCompat.getColor(nickName.context, R.color.white))
        } else {
            nickName.setBackgroundResource(R.drawable.button_memberlist_left_active)
            nickName.setTextColor(ContextCompat.getColor(nickName.context, R.color.white))
            fullName.setBackgroundResource(R.drawable.button_memberlist_right_normal)
            fullName.setTextColor(ContextCompat.getColor(nickName.context, R.color.accept_button))
        }
    }
}
