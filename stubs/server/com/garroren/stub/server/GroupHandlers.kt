// Stand-in for the service's backend (the real one cannot be had): the stand-in API server's news,
// group and member endpoints: the member's messages and their read state, the group's activity, the
// member list and a member's detail, and joining a group by its join code.
package com.garroren.stub.server

import com.garroren.models.group.GroupActivityCvData
import com.garroren.models.group.GroupActivityCvDetail
import com.garroren.models.group.GroupActivityCvRequest
import com.garroren.models.group.GroupActivityCvResponse
import com.garroren.models.group.GroupActivityListData
import com.garroren.models.group.GroupActivityListDetail
import com.garroren.models.group.GroupActivityListRequest
import com.garroren.models.group.GroupActivityListResponse
import com.garroren.models.group.GroupInDetail
import com.garroren.models.group.GroupInRequest
import com.garroren.models.group.GroupInResponse
import com.garroren.models.member.MemberConversionData
import com.garroren.models.member.MemberConversionInfo
import com.garroren.models.member.MemberDetailData
import com.garroren.models.member.MemberDetailInfo
import com.garroren.models.member.MemberDetailRequest
import com.garroren.models.member.MemberDetailResponse
import com.garroren.models.member.MemberListData
import com.garroren.models.member.MemberListDetail
import com.garroren.models.member.MemberListGroupData
import com.garroren.models.member.MemberListRequest
import com.garroren.models.member.MemberListResponse
import com.garroren.models.member.MemberListV1Data
import com.garroren.models.member.MemberListV1Detail
import com.garroren.models.member.MemberListV1Request
import com.garroren.models.member.MemberListV1Response
import com.garroren.models.message.NewsMessageDetailData
import com.garroren.models.message.NewsMessageDetailRequest
import com.garroren.models.message.NewsMessageDetailResponse
import com.garroren.models.message.NewsMessageListArray
import com.garroren.models.message.NewsMessageListData
import com.garroren.models.message.NewsMessageListRequest
import com.garroren.models.message.NewsMessageListResponse

class GroupHandlers(state: State, baseUrl: () -> String) : Endpoints(state, baseUrl) {

    override val routes: Map<String, Route> = mapOf(
        "/api/message" to route(::messageList),
        "/api/message/detail" to route(::messageDetail),
        "/api/group/activity_cv" to route(::groupActivityCv),
        "/api/group/activity" to route(::groupActivity),
        "/api/group/in" to route(::groupIn),
        "/api/member/list_v1" to route(::memberListV1),
        "/api/member/list" to route(::memberList),
        "/api/member/detail" to route(::memberDetail),
    )

    // ---------- news ----------

    /** The member's messages, newest first, paged; read 1 once the member has opened one. */
    private fun messageList(q: NewsMessageListRequest): NewsMessageListResponse {
        val m = member(q.token, q.member_id)
        return NewsMessageListResponse(
            "OK",
            NewsMessageListArray(
                page(state.messagesOf(m.member_id), q.disp_list_num).map {
                    NewsMessageListData(
                        message_id = it.messageId,
                        message_title = it.title,
                        read = if (m.member_id in it.readBy) 1 else 0,
                        important_flag = if (it.important) 1 else 0,
                        date = dateTime(it.sentAt),
                        date_disp = dateDisp(it.sentAt)
                    )
                }.toTypedArray(),
                taskCount(m.member_id),
                null
            )
        )
    }

    /** A message of the member's (else BAD_MESSAGE_ERROR), which is read from now on. */
    private fun messageDetail(q: NewsMessageDetailRequest): NewsMessageDetailResponse {
        val m = member(q.token)
        val message = state.messages.find { it.messageId == q.message_id && it.isFor(m.member_id) }
            ?: throw Rejected("BAD_MESSAGE_ERROR", "このお知らせは存在しないか、削除されました。")
        message.readBy.add(m.member_id)
        return NewsMessageDetailResponse(
            "OK",
            NewsMessageDetailData(message.title, message.body, dateTime(message.sentAt), dateDisp(message.sentAt), taskCount(m.member_id), null)
        )
    }

    // ---------- group ----------

    private fun groupMembers(groupId: Int?) = if (groupId == null) emptyList() else state.members.filter { it.group_id == groupId }

    /** The group's members' conversions (of members who are in the group now). */
    private fun groupConversions(groupId: Int?): List<Conversion> {
        val ids = groupMembers(groupId).map { it.member_id }.toSet()
        return state.conversions.filter { it.memberId in ids }
    }

    private fun lastActivity(c: Conversion) = maxOf(c.startedAt, c.stepDates.lastOrNull() ?: 0L, c.approvalAt ?: 0L)

    /**
     * The group's activity by project: how many members are at each stage (started, step 1..3 done,
     * approved) and how many have not started; the latest activity first. target_member_id is the
     * member asking.
     */
    private fun groupActivityCv(q: GroupActivityCvRequest): GroupActivityCvResponse {
        val m = member(q.token, q.target_member_id)
        val g = state.group(m.group_id)
        val memberCount = groupMembers(g?.group_id).size
        val rows = groupConversions(g?.group_id).groupBy { it.projectId }
            .mapNotNull { (projectId, list) -> state.project(projectId)?.let { it to list } }
            .sortedByDescending { (_, list) -> list.maxOf { lastActivity(it) } }
        return GroupActivityCvResponse(
            "OK",
            GroupActivityCvDetail(
                group_name = g?.group_name,
                certified_flag = g?.certified_flag,
                conversion_list = page(rows, q.disp_list_num).map { (p, list) ->
                    fun at(step: Int) = list.count { it.approval != 1 && it.completeStatus == step }
                    GroupActivityCvData(
                        project_id = p.project_id,
                        project_icon = projectIcon(p),
                        project_title = p.name,
                        complete_flag_step_start = at(0),
                        complete_flag_step_1 = at(1),
                        complete_flag_step_2 = at(2),
                        complete_flag_step_3 = at(3),
                        complete_flag_step_approval = list.count { it.approval == 1 },
                        not_start = memberCount - list.size,
                        is_lock_flag = if (p.trigger_project_id != null) 1 else 0
                    )
                }.toTypedArray(),
                complete_project_list_count = taskCount(m.member_id),
                conversion_list_count = rows.size,
                school_card_flag = m.school_card_flag,
                member_count = memberCount,
                admin_right = m.admin_right,
                err_message = null
            )
        )
    }

    /** The older activity log: starts, step reports and approvals of the group's members, newest first. */
    private fun groupActivity(q: GroupActivityListRequest): GroupActivityListResponse {
        val m = member(q.token, q.target_member_id)
        val g = state.group(m.group_id)
        class Log(val member: Member, val type: Int, val project: Project, val later: String, val at: Long)
        val logs = groupConversions(g?.group_id).flatMap { c ->
            val who = state.member(c.memberId) ?: return@flatMap emptyList()
            val p = state.project(c.projectId) ?: return@flatMap emptyList()
            listOf(Log(who, 1, p, "を開始しました", c.startedAt)) +
                c.stepDates.mapIndexed { i, at -> Log(who, 2, p, "のSTEP${i + 1}を完了しました", at) } +
                listOfNotNull(c.approvalAt?.takeIf { c.approval == 1 }?.let { Log(who, 3, p, "が承認されました", it) })
        }.sortedByDescending { it.at }
        return GroupActivityListResponse(
            "OK",
            GroupActivityListDetail(
                group_name = g?.group_name,
                certified_flag = g?.certified_flag,
                admin_right = m.admin_right,
                activity_list = page(logs, q.disp_list_num).map {
                    GroupActivityListData(
                        member_icon = memberIcon(it.member),
                        name = name(it.member),
                        name_sei = it.member.name_sei,
                        name_mei = it.member.name_mei,
                        name_kana = listOfNotNull(it.member.name_sei_kana, it.member.name_mei_kana).joinToString(" "),
                        name_sei_kana = it.member.name_sei_kana,
                        name_mei_kana = it.member.name_mei_kana,
                        nickname = state.nickname(it.member),
                        certified_flag = it.member.certified_flag,
                        log_prev_type = it.type,
                        log_prev = "「${it.project.name}」",
                        project_id = it.project.project_id,
                        log_later = it.later,
                        date = dateTime(it.at),
                        date_disp = dateDisp(it.at)
                    )
                }.toTypedArray(),
                complete_project_list_count = taskCount(m.member_id),
                member_count = groupMembers(g?.group_id).size,
                activity_list_count = logs.size,
                school_card_flag = m.school_card_flag,
                err_message = null
            )
        )
    }

    /**
     * Joins the group of the join code: confirm_flag 1 only names the group, 0 joins (as a member, in
     * the group mode: any_flag 0).
     */
    private fun groupIn(q: GroupInRequest): GroupInResponse {
        val m = member(q.token, q.member_id.toIntOrNull())
        val code = q.in_code.trim()
        if (code.isEmpty()) throw Rejected("VALIDATION_ERR", "入部コードを入力してください。")
        if (m.group_id != null) throw Rejected("VALIDATION_ERR", "既に団体に所属しています。")
        val g = state.groups.find { it.in_code.equals(code, ignoreCase = true) }
            ?: throw Rejected("VALIDATION_ERR", "入部コードが正しくありません。")
        if (q.confirm_flag == 0) {
            m.group_id = g.group_id
            m.admin_right = 0
            m.any_flag = 0
        }
        return GroupInResponse("OK", GroupInDetail(g.group_name, null))
    }

    // ---------- members ----------

    /** The group's members by graduation year (the earliest year first); the whole list, or a page of it. */
    private fun memberListV1(q: MemberListV1Request): MemberListV1Response {
        val m = member(q.token, q.target_member_id)
        val g = state.group(m.group_id)
        val all = groupMembers(g?.group_id).sortedWith(compareBy({ it.graduation_year ?: "9999" }, { it.member_id }))
        val members = if (q.disp_list_num == null) all else page(all, q.disp_list_num)
        return MemberListV1Response(
            "OK",
            MemberListV1Detail(
                admin_right = m.admin_right,
                member_count = groupMembers(g?.group_id).size,
                certified_flag = g?.certified_flag,
                member_list = members.groupBy { graduation(it) }.map { (year, list) ->
                    MemberListGroupData(
                        year,
                        list.size,
                        list.map {
                            MemberListV1Data(
                                member_id = it.member_id,
                                admin_right = it.admin_right,
                                name = name(it),
                                name_sei = it.name_sei ?: "",
                                name_mei = it.name_mei ?: "",
                                nickname = state.nickname(it),
                                member_icon = memberIcon(it),
                                certified_flag = it.certified_flag,
                                graduation_year = graduation(it)
                            )
                        }.toTypedArray()
                    )
                }.toTypedArray(),
                complete_project_list_count = taskCount(m.member_id),
                school_card_flag = m.school_card_flag,
                err_message = null
            )
        )
    }

    /** The older member list: the group's members in pages (admins first). */
    private fun memberList(q: MemberListRequest): MemberListResponse {
        val m = member(q.token, q.target_member_id)
        val g = state.group(m.group_id)
        val members = groupMembers(g?.group_id).sortedWith(compareBy({ -it.admin_right }, { it.member_id }))
        return MemberListResponse(
            "OK",
            MemberListDetail(
                admin_right = m.admin_right,
                member_count = members.size,
                certified_flag = g?.certified_flag,
                member_list = page(members, q.disp_list_num).map {
                    MemberListData(it.member_id, it.admin_right, name(it), it.name_sei, it.name_mei, state.nickname(it), memberIcon(it), it.certified_flag)
                }.toTypedArray(),
                complete_project_list_count = taskCount(m.member_id),
                school_card_flag = m.school_card_flag,
                err_message = null
            )
        )
    }

    /**
     * A member of the asker's group (or the asker): the group money the member's approved group
     * projects brought (confirmed; billable what the group has not claimed) and the member's
     * projects, the latest first.
     */
    private fun memberDetail(q: MemberDetailRequest): MemberDetailResponse {
        val asker = member(q.token)
        val target = state.member(q.target_member_id)?.takeIf {
            it.member_id == asker.member_id || (asker.group_id != null && it.group_id == asker.group_id)
        } ?: throw Rejected(Handlers.BAD_PARAM, "メンバーが見つかりません。")
        val conversions = state.conversions.filter { it.memberId == target.member_id && state.project(it.projectId) != null }
            .sortedByDescending { lastActivity(it) }
        val groupMoney = conversions.filter { it.groupId != null && it.groupId == target.group_id }.flatMap { c -> state.moneyOf(c, forGroup = true).map { c to it } }
        val confirmed = groupMoney.sumOf { it.second.price }
        val billable = groupMoney.filter { it.first.groupPaymentId == null }.sumOf { it.second.price }
        return MemberDetailResponse(
            "OK",
            MemberDetailInfo(
                member_data = MemberDetailData(
                    member_id = target.member_id,
                    group_id = target.group_id ?: 0,
                    admin_right = target.admin_right,
                    name = name(target),
                    name_sei = target.name_sei ?: "",
                    name_mei = target.name_mei ?: "",
                    name_kana = listOfNotNull(target.name_sei_kana, target.name_mei_kana).joinToString(" "),
                    name_sei_kana = target.name_sei_kana ?: "",
                    name_mei_kana = target.name_mei_kana ?: "",
                    nickname = state.nickname(target),
                    member_icon = memberIcon(target),
                    certified_flag = target.certified_flag
                ),
                conversion_data = MemberConversionInfo(
                    confirmed_price = confirmed,
                    confirmed_price_disp = yen(confirmed),
                    billable_price = billable,
                    billable_price_disp = yen(billable),
                    conversion_list = (if (q.disp_list_num > 0) page(conversions, q.disp_list_num) else conversions).map { c ->
                        val p = state.project(c.projectId)!!
                        val price = if (p.view_frame == 1) p.price_group else 0
                        val last = c.stepDates.lastOrNull() ?: c.startedAt
                        MemberConversionData(
                            cv_id = c.cvId,
                            project_icon = projectIcon(p),
                            project_title = p.name,
                            project_group_price = price,
                            project_group_price_disp = yen(price),
                            approval_flag = approvalFlag(c),
                            complete_flag = c.completeStatus,
                            approval_status = approvalStatus(c),
                            last_complete_date = dateTime(last),
                            last_complete_date_disp = dateDisp(last)
                        )
                    }.toTypedArray()
                ),
                complete_project_list_count = taskCount(asker.member_id),
                conversion_list_count = conversions.size,
                err_message = null
            )
        )
    }

    /** 1 approved; 6 still in progress (no verdict to show); 0 waiting or denied. */
    private fun approvalFlag(c: Conversion) = when {
        c.approval == 1 -> 1
        !state.isFinished(c) -> 6
        else -> 0
    }

    companion object {
        /** 1 started, 2..4 step 1..3 done, 5 approved, 6 denied (the app's step labels). */
        fun approvalStatus(c: Conversion) = when (c.approval) {
            1 -> 5
            2 -> 6
            else -> c.completeStatus + 1
        }
    }
}
