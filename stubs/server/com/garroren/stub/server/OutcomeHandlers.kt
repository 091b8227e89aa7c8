// Stand-in for the service's backend (the real one cannot be had): the stand-in API server's outcome
// endpoints: the money and projects of a member and of a group, their details, payout claims and
// their history, and the student card. The money is computed from the conversions: approved ones
// earn (the member price, a personal project's support money, a group project's group price), a
// claim takes the billable money into a payment.
package com.garroren.stub.server

import com.garroren.models.conversion.ConversionDetailGroupData
import com.garroren.models.conversion.ConversionDetailGroupInfo
import com.garroren.models.conversion.ConversionDetailGroupRequest
import com.garroren.models.conversion.ConversionDetailGroupResponse
import com.garroren.models.conversion.ConversionDetailMemberInfo
import com.garroren.models.conversion.ConversionDetailMemberRequest
import com.garroren.models.conversion.ConversionDetailMemberResponse
import com.garroren.models.conversion.ConversionListGroupData
import com.garroren.models.conversion.ConversionListGroupInfo
import com.garroren.models.conversion.ConversionListGroupRequest
import com.garroren.models.conversion.ConversionListGroupResponse
import com.garroren.models.conversion.ConversionListMemberData
import com.garroren.models.conversion.ConversionListMemberInfo
import com.garroren.models.conversion.ConversionListMemberRequest
import com.garroren.models.conversion.ConversionListMemberResponse
import com.garroren.models.member.MemberStudentCardCheckInfo
import com.garroren.models.member.MemberStudentCardCheckRequest
import com.garroren.models.member.MemberStudentCardCheckResponse
import com.garroren.models.member.MemberStudentCardRequest
import com.garroren.models.member.MemberStudentCardResponse
import com.garroren.models.member.MemberStudentCardV1Info
import com.garroren.models.member.MemberStudentCardV1Request
import com.garroren.models.member.MemberStudentCardV1Response
import com.garroren.models.payment.PaymentClaimGroupRequest
import com.garroren.models.payment.PaymentClaimGroupResponse
import com.garroren.models.payment.PaymentClaimMemberRequest
import com.garroren.models.payment.PaymentClaimMemberResponse
import com.garroren.models.payment.PaymentGroupHistoryList
import com.garroren.models.payment.PaymentGroupInfo
import com.garroren.models.payment.PaymentGroupRequest
import com.garroren.models.payment.PaymentGroupResponse
import com.garroren.models.payment.PaymentGroupTargetList
import com.garroren.models.payment.PaymentHistoryDetailGroupInfo
import com.garroren.models.payment.PaymentHistoryDetailGroupProjectList
import com.garroren.models.payment.PaymentHistoryDetailGroupRequest
import com.garroren.models.payment.PaymentHistoryDetailGroupResponse
import com.garroren.models.payment.PaymentHistoryDetailMemberInfo
import com.garroren.models.payment.PaymentHistoryDetailMemberProjectList
import com.garroren.models.payment.PaymentHistoryDetailMemberRequest
import com.garroren.models.payment.PaymentHistoryDetailMemberResponse
import com.garroren.models.payment.PaymentMemberHistoryList
import com.garroren.models.payment.PaymentMemberInfo
import com.garroren.models.payment.PaymentMemberRequest
import com.garroren.models.payment.PaymentMemberResponse
import com.garroren.models.payment.PaymentMemberTargetList
import com.garroren.models.payment.PaymentTargetInfo
import com.garroren.models.payment.PaymentTargetProjectList
import com.garroren.models.payment.PaymentTargetRequest
import com.garroren.models.payment.PaymentTargetResponse
import java.io.ByteArrayInputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Locale
import javax.imageio.ImageIO

/** An amount of money a conversion brings: its conversion, its project and the item (price, support or not). */
class Money(val c: Conversion, val p: Project, val item: PaymentItem)

class OutcomeHandlers(state: State, baseUrl: () -> String) : Endpoints(state, baseUrl) {

    override val routes: Map<String, Route> = mapOf(
        "/api/conversion/list/member" to route(::listMember),
        "/api/conversion/list/group" to route(::listGroup),
        "/api/conversion/detail/member" to route(::detailMember),
        "/api/conversion/detail/group" to route(::detailGroup),
        "/api/payment/member" to route(::paymentMember),
        "/api/payment/group" to route(::paymentGroup),
        "/api/payment/target" to route(::paymentTarget),
        "/api/payment/claim/member" to route(::claimMember),
        "/api/payment/claim/group" to route(::claimGroup),
        "/api/payment/history/detail/member" to route(::historyDetailMember),
        "/api/payment/history/detail/group" to route(::historyDetailGroup),
        "/api/member/student_card_check" to route(::studentCardCheck),
        "/api/member/student_card_v1" to route(::studentCardV1),
        "/api/member/student_card" to route(::studentCard),
    )

    // ---------- money ----------

    /** The member's approved money: member prices and support money. */
    private fun memberMoney(memberId: Int) = state.conversions.filter { it.memberId == memberId }.flatMap { c ->
        val p = state.project(c.projectId) ?: return@flatMap emptyList()
        state.moneyOf(c, forGroup = false).map { Money(c, p, it) }
    }

    /** The group's approved money: the group prices of its members' group projects. */
    private fun groupMoney(groupId: Int?) = if (groupId == null) emptyList() else state.conversions.filter { it.groupId == groupId }.flatMap { c ->
        val p = state.project(c.projectId) ?: return@flatMap emptyList()
        state.moneyOf(c, forGroup = true).map { Money(c, p, it) }
    }

    /** Money not yet claimed; support money only once unlocked. */
    private fun billable(money: List<Money>, forGroup: Boolean) =
        money.filter { !state.isClaimed(it.c, it.item, forGroup) && !(it.item.support && state.isSupportLocked(it.c)) }

    /** What the member's conversions not yet approved would bring (not for denied ones). */
    private fun pending(list: List<Conversion>, price: (Project) -> Int, finished: Boolean) = list.filter { c ->
        c.approval == 0 && state.isFinished(c) == finished
    }.sumOf { c -> state.project(c.projectId)?.let(price) ?: 0 }

    private fun memberPrice(p: Project) = p.price_member

    private fun supportPrice(p: Project) = if (p.view_frame == 2) p.price_support else 0

    private fun groupPrice(p: Project) = if (p.view_frame == 1) p.price_group else 0

    /** A verdict of the last three days is marked with "!". */
    private fun isRecentVerdict(c: Conversion) = c.approval != 0 && (c.approvalAt ?: 0L) > state.now() - 3 * State.DAY

    /** The alert of locked support money, shown before a claim; null when nothing is locked. */
    private fun lockAlert(money: List<Money>): String? {
        val locked = money.filter { it.item.support && !state.isClaimed(it.c, it.item, false) && state.isSupportLocked(it.c) }
        if (locked.isEmpty()) return null
        return "ロック中の後援金（${yen(locked.sumOf { it.item.price })}円）は今回の請求に含まれません。"
    }

    // ---------- outcome lists ----------

    /** The member's money panel and projects (newest activity first, paged). */
    private fun listMember(q: ConversionListMemberRequest): ConversionListMemberResponse {
        val m = member(q.token, q.member_id)
        val conversions = state.conversions.filter { it.memberId == m.member_id && state.project(it.projectId) != null }
            .sortedByDescending { lastActivity(it) }
        val money = memberMoney(m.member_id)
        val price = money.filter { !it.item.support }
        val support = money.filter { it.item.support }
        val billablePrice = billable(price, false).sumOf { it.item.price }
        val billableSupport = billable(support, false).sumOf { it.item.price }
        val locked = support.filter { !state.isClaimed(it.c, it.item, false) && state.isSupportLocked(it.c) }
        val lockedSum = locked.sumOf { it.item.price }
        val unlockBy = locked.minOfOrNull { state.unlockBy(it.c) }
        val pendingDoing = pending(conversions, ::memberPrice, false)
        val pendingDone = pending(conversions, ::memberPrice, true)
        val pendingSupportDoing = pending(conversions, ::supportPrice, false)
        val pendingSupportDone = pending(conversions, ::supportPrice, true)
        return ConversionListMemberResponse(
            "OK",
            ConversionListMemberInfo(
                nickname = state.nickname(m),
                member_icon = memberIcon(m),
                certified_flag = m.certified_flag,
                confirmed_price = price.sumOf { it.item.price },
                confirmed_price_disp = yen(price.sumOf { it.item.price }),
                billable_price = billablePrice,
                billable_price_disp = yen(billablePrice),
                billed_price = price.filter { state.isClaimed(it.c, it.item, false) }.sumOf { it.item.price },
                billed_price_disp = yen(price.filter { state.isClaimed(it.c, it.item, false) }.sumOf { it.item.price }),
                confirmed_support_price = support.sumOf { it.item.price },
                confirmed_support_price_disp = yen(support.sumOf { it.item.price }),
                billable_support_price = billableSupport,
                billable_support_price_disp = yen(billableSupport),
                billed_support_price = support.filter { state.isClaimed(it.c, it.item, false) }.sumOf { it.item.price },
                billed_support_price_disp = yen(support.filter { state.isClaimed(it.c, it.item, false) }.sumOf { it.item.price }),
                lock_support_price = lockedSum,
                lock_support_price_disp = yen(lockedSum),
                lock_support_price_alert_date = unlockBy?.let { "${dateDisp(it)}までに新しいプロジェクトを完了すると、ロック中の後援金を請求できます" },
                lock_support_price_alert_price = if (lockedSum > 0) "ロック中の後援金 ${yen(lockedSum)}円" else null,
                unconfirmed_price = pendingDoing + pendingDone,
                unconfirmed_price_disp = yen(pendingDoing + pendingDone),
                unconfirmed_complete_price = pendingDoing,
                unconfirmed_complete_price_disp = yen(pendingDoing),
                unconfirmed_completed_price = pendingDone,
                unconfirmed_completed_price_disp = yen(pendingDone),
                unconfirmed_support_price = pendingSupportDoing + pendingSupportDone,
                unconfirmed_support_price_disp = yen(pendingSupportDoing + pendingSupportDone),
                unconfirmed_complete_support_price = pendingSupportDoing,
                unconfirmed_complete_support_price_disp = yen(pendingSupportDoing),
                unconfirmed_completed_support_price = pendingSupportDone,
                unconfirmed_completed_support_price_disp = yen(pendingSupportDone),
                conversion_list = page(conversions, q.disp_list_num).map { c ->
                    val p = state.project(c.projectId)!!
                    val last = c.stepDates.lastOrNull() ?: c.startedAt
                    ConversionListMemberData(
                        cv_id = c.cvId,
                        project_id = p.project_id,
                        project_icon = projectIcon(p),
                        project_title = p.name,
                        project_member_price = memberPrice(p),
                        project_member_price_disp = yen(memberPrice(p)),
                        approval_flag = c.approval,
                        complete_flag = c.completeStatus,
                        sket_flag = false,
                        res_sket_nickname = "",
                        approval_status = GroupHandlers.approvalStatus(c),
                        last_complete_date = dateTime(last),
                        last_complete_date_disp = dateDisp(last),
                        exclamation_flag = isRecentVerdict(c),
                        project_support_price = supportPrice(p),
                        project_support_price_disp = yen(supportPrice(p)),
                        is_lock_flag = if (c.approval == 1 && supportPrice(p) > 0 && c.supportPaymentId == null && state.isSupportLocked(c)) 1 else 0
                    )
                }.toTypedArray(),
                complete_project_list_count = taskCount(m.member_id),
                conversion_list_count = conversions.size,
                school_card_flag = m.school_card_flag,
                any_flag = m.any_flag,
                err_message = null
            )
        )
    }

    private fun lastActivity(c: Conversion) = maxOf(c.startedAt, c.stepDates.lastOrNull() ?: 0L, c.approvalAt ?: 0L)

    private fun groupMembers(groupId: Int?) = if (groupId == null) emptyList() else state.members.filter { it.group_id == groupId }

    /** The group's money panel and its group projects with the members' stages (target_member_id is the asker). */
    private fun listGroup(q: ConversionListGroupRequest): ConversionListGroupResponse {
        val m = member(q.token, q.target_member_id)
        val g = state.group(m.group_id)
        val members = groupMembers(g?.group_id)
        val conversions = if (g == null) emptyList() else state.conversions.filter { c ->
            c.groupId == g.group_id && state.project(c.projectId)?.let { groupPrice(it) > 0 } == true
        }
        val money = groupMoney(g?.group_id)
        val billableSum = billable(money, true).sumOf { it.item.price }
        val billed = money.filter { state.isClaimed(it.c, it.item, true) }.sumOf { it.item.price }
        val pendingDoing = pending(conversions, ::groupPrice, false)
        val pendingDone = pending(conversions, ::groupPrice, true)
        val rows = conversions.groupBy { it.projectId }.map { (projectId, list) -> state.project(projectId)!! to list }
            .sortedByDescending { (_, list) -> list.maxOf { lastActivity(it) } }
        return ConversionListGroupResponse(
            "OK",
            ConversionListGroupInfo(
                group_name = g?.group_name,
                certified_flag = g?.certified_flag,
                confirmed_price = money.sumOf { it.item.price },
                confirmed_price_disp = yen(money.sumOf { it.item.price }),
                unconfirmed_price = pendingDoing + pendingDone,
                unconfirmed_price_disp = yen(pendingDoing + pendingDone),
                billable_price = billableSum,
                billable_price_disp = yen(billableSum),
                billed_price = billed,
                billed_price_disp = yen(billed),
                conversion_list = page(rows, q.disp_list_num).map { (p, list) ->
                    fun at(step: Int) = list.count { it.approval != 1 && it.completeStatus == step }
                    val projectBillable = billable(money.filter { it.p.project_id == p.project_id }, true).sumOf { it.item.price }
                    val undecided = list.count { it.approval == 0 } * groupPrice(p)
                    val last = list.maxOf { it.stepDates.lastOrNull() ?: it.startedAt }
                    ConversionListGroupData(
                        project_id = p.project_id,
                        last_complete_date = dateDisp(last),
                        project_icon = projectIcon(p),
                        project_title = p.name,
                        project_group_price = groupPrice(p),
                        project_group_price_disp = yen(groupPrice(p)),
                        not_start = members.size - list.size,
                        complete_flag_step_start = at(0),
                        complete_flag_step_1 = at(1),
                        complete_flag_step_2 = at(2),
                        complete_flag_step_3 = at(3),
                        complete_flag_step_approval = list.count { it.approval == 1 },
                        billable_price = projectBillable,
                        billable_price_disp = yen(projectBillable),
                        undecided_price = undecided,
                        undecided_price_disp = yen(undecided),
                        is_lock_flag = if (p.trigger_project_id != null) 1 else 0
                    )
                }.toTypedArray(),
                complete_project_list_count = taskCount(m.member_id),
                conversion_list_count = rows.size,
                school_card_flag = m.school_card_flag,
                unconfirmed_complete_price = pendingDoing,
                unconfirmed_complete_price_disp = yen(pendingDoing),
                unconfirmed_completed_price = pendingDone,
                unconfirmed_completed_price_disp = yen(pendingDone),
                err_message = null
            )
        )
    }

    /** A member the asker may look at: the asker, or a member of the asker's group. */
    private fun visibleMember(asker: Member, memberId: Int?): Member =
        state.member(memberId)?.takeIf { it.member_id == asker.member_id || (asker.group_id != null && it.group_id == asker.group_id) }
            ?: throw Rejected(Handlers.BAD_PARAM, "メンバーが見つかりません。")

    /**
     * One member's run of a project (by cv_id, or by lock_project_id when no cv_id is given): the
     * step dates, the verdict, and for a locked project when its trigger was started and finished.
     */
    private fun detailMember(q: ConversionDetailMemberRequest): ConversionDetailMemberResponse {
        val asker = member(q.token)
        val target = visibleMember(asker, q.target_member_id)
        val c = (if (q.cv_id > 0) state.conversion(q.cv_id) else state.conversionOf(target.member_id, q.lock_project_id))
            ?.takeIf { it.memberId == target.member_id }
            ?: throw Rejected(Handlers.BAD_PARAM, "プロジェクトの実施情報が見つかりません。")
        val p = state.project(c.projectId)!!
        val trigger = state.project(p.trigger_project_id)?.let { state.conversionOf(target.member_id, it.project_id) }
        fun step(n: Int) = p.steps.getOrNull(n - 1)
        // a step not reported yet is dated "0000-00-00 00:00:00", which the app reads as no date
        fun date(n: Int) = c.stepDates.getOrNull(n - 1)?.let { dateTimeDisp(it) } ?: "0000-00-00 00:00:00"
        return ConversionDetailMemberResponse(
            "OK",
            ConversionDetailMemberInfo(
                member_icon = memberIcon(target),
                member_name = name(target),
                member_nickname = state.nickname(target),
                certified_flag = target.certified_flag,
                project_name = p.name,
                project_icon = projectIcon(p),
                complete_step_start_date = dateTimeDisp(c.startedAt),
                complete_step_1_title = step(1)?.title,
                complete_step_1_date = date(1),
                complete_step_2_title = step(2)?.title,
                complete_step_2_date = date(2),
                complete_step_3_title = step(3)?.title,
                complete_step_3_date = date(3),
                approval_flag = c.approval,
                approval_comment = c.approvalComment,
                approval_date = c.approvalAt?.let { dateTimeDisp(it) },
                complete_project_list_count = taskCount(asker.member_id),
                exclamation_flag = isRecentVerdict(c),
                unlock_date = trigger?.let { dateTimeDisp(it.startedAt) },
                unlock_comp_date = trigger?.takeIf { state.isFinished(it) }?.let { t -> t.stepDates.lastOrNull()?.let { dateTimeDisp(it) } },
                is_lock_flag = if (p.trigger_project_id != null) 1 else 0,
                err_message = null
            )
        )
    }

    /**
     * The filter code of a member's stage: 0 started, 1..3 steps done, 4 approved, 5 denied, 6 not
     * started; not started on a locked project, by its trigger project: 7 locked (not started),
     * 8 unlocking (started), 9 unlocked (every step reported).
     */
    private fun stageCode(m: Member, p: Project, c: Conversion?) = when {
        c == null && p.trigger_project_id != null -> state.conversionOf(m.member_id, p.trigger_project_id)
            .let { t -> if (t == null) 7 else if (state.isFinished(t)) 9 else 8 }
        c == null -> 6
        c.approval == 1 -> 4
        c.approval == 2 -> 5
        else -> minOf(c.completeStatus, 3)
    }

    /**
     * A project's detail for the asker's group: the money, the members at each stage, and the
     * members filtered by the date range (of their last activity, yyyy-MM-dd) and the stage codes,
     * paged (no page number is page 1).
     */
    private fun detailGroup(q: ConversionDetailGroupRequest): ConversionDetailGroupResponse {
        val m = member(q.token, q.target_member_id)
        val g = state.group(m.group_id)
        val p = state.project(q.project_id) ?: throw Rejected(Handlers.BAD_PARAM, "プロジェクトが見つかりません。")
        val from = q.start_date?.let { parseDay(it) }
        val to = q.end_date?.let { parseDay(it)?.plus(State.DAY - 1) }
        val members = groupMembers(g?.group_id)
        // each member with their conversion in the group (if any) and its stage code
        val stages = members.map { member ->
            state.conversionOf(member.member_id, p.project_id)?.takeIf { it.groupId == g?.group_id }.let { c -> Triple(member, c, stageCode(member, p, c)) }
        }
        val conversions = stages.mapNotNull { it.second }
        val money = groupMoney(g?.group_id).filter { it.p.project_id == p.project_id }
        val billableSum = billable(money, true).sumOf { it.item.price }
        val pendingSum = conversions.count { it.approval == 0 } * groupPrice(p)
        val last = conversions.maxOfOrNull { it.stepDates.lastOrNull() ?: it.startedAt }
        fun at(step: Int) = conversions.count { it.approval == 0 && it.completeStatus == step }
        fun count(code: Int) = stages.count { it.third == code }
        val shown = stages
            .filter { it.third in q.complete_steps }
            .filter { (_, c) ->
                val at = c?.let { lastActivity(it) }
                at == null || ((from == null || at >= from) && (to == null || at <= to))
            }
            .sortedByDescending { (_, c) -> c?.let { lastActivity(it) } ?: 0L }
        // a step the project does not have is titled "" (the app hides its row)
        fun step(n: Int) = p.steps.getOrNull(n - 1)
        return ConversionDetailGroupResponse(
            "OK",
            ConversionDetailGroupInfo(
                project_id = p.project_id,
                project_icon = projectIcon(p),
                project_title = p.name,
                billable_price = billableSum,
                billable_price_disp = yen(billableSum),
                unconfirmed_price = pendingSum,
                unconfirmed_price_disp = yen(pendingSum),
                last_complete_date = last?.let { dateTime(it) },
                last_complete_date_disp = last?.let { dateDisp(it) },
                complete_1_title = step(1)?.title ?: "",
                complete_1_detail = step(1)?.detail,
                complete_2_title = step(2)?.title ?: "",
                complete_2_detail = step(2)?.detail,
                complete_3_title = step(3)?.title ?: "",
                complete_3_detail = step(3)?.detail,
                complete_flag_step_start = at(0),
                complete_flag_step_1 = at(1),
                complete_flag_step_2 = at(2),
                complete_flag_step_3 = at(3),
                complete_flag_step_approval = conversions.count { it.approval == 1 },
                complete_flag_step_not_approval = conversions.count { it.approval == 2 },
                complete_lock = count(7),
                complete_unlock = count(8),
                cv_start_date = dateTime(conversions.minOfOrNull { it.startedAt } ?: state.startsAt(p)),
                member_cv_list = page(shown, q.disp_list_num).map { (member, c) ->
                    val lastAt = c?.let { it.stepDates.lastOrNull() ?: it.startedAt }
                    ConversionDetailGroupData(
                        member_id = member.member_id,
                        member_icon = memberIcon(member),
                        member_name = name(member),
                        member_nickname = state.nickname(member),
                        certified_flag = member.certified_flag,
                        cv_id = c?.cvId ?: 0,
                        approval_flag = c?.approval ?: 0,
                        complete_flag = c?.completeStatus ?: 0,
                        approval_status = c?.let { GroupHandlers.approvalStatus(it) } ?: 0,
                        member_last_complete_date = lastAt?.let { dateTime(it) },
                        member_last_complete_date_disp = lastAt?.let { dateDisp(it) } ?: "未実施",
                        group_project_price = groupPrice(p),
                        group_project_price_disp = yen(groupPrice(p)),
                        sket_flag = false,
                        sket_name = "",
                        graduation_year = graduation(member),
                        exclamation_flag = c?.let { isRecentVerdict(it) } ?: false
                    )
                }.toTypedArray(),
                complete_project_list_count = taskCount(m.member_id),
                member_cv_list_count = shown.size,
                admin_right = m.admin_right,
                school_card_flag = m.school_card_flag,
                is_lock_flag = if (p.trigger_project_id != null) 1 else 0,
                // a coupon page: the app's recommend mode opens the project as one
                is_recommend = p.page_type == 2,
                // the unlocked row of a locked project shows this count
                not_start = count(if (p.trigger_project_id != null) 9 else 6),
                err_message = null
            )
        )
    }

    private fun parseDay(text: String): Long? = try {
        SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN).apply { isLenient = false }.parse(text)?.time
    } catch (e: ParseException) {
        throw Rejected(Handlers.BAD_PARAM, "日付が正しくありません。")
    }

    // ---------- payments ----------

    /** "銀行振込", "Amazonギフトコード", "LINE PAY": the history's labels, which the app compares. */
    private fun payTypeLabel(type: String) = when (type) {
        "bank" -> "銀行振込"
        "line_pay" -> "LINE PAY"
        else -> "Amazonギフトコード"
    }

    private fun memberHistory(p: Payment) = PaymentMemberHistoryList(
        payment_id = p.paymentId,
        pay_date = dateTime(state.scheduledAt(p)),
        pay_date_disp = dateDisp(state.scheduledAt(p)),
        pay_flag = if (state.paidAt(p) != null) 1 else 0,
        pay_flag_disp = if (state.paidAt(p) != null) "振込済み" else "振込手続き中",
        pay_type = payTypeLabel(p.payType),
        billed_date = dateTime(p.billedAt),
        billed_date_disp = dateDisp(p.billedAt),
        achieve_price_total = p.total,
        achieve_price_total_disp = yen(p.total)
    )

    /** The member's billable money by project, and the member's claims. */
    private fun paymentMember(q: PaymentMemberRequest): PaymentMemberResponse {
        val m = member(q.token, q.member_id)
        val money = memberMoney(m.member_id)
        val targets = billable(money, false).sortedByDescending { it.item.approvedAt }
        val history = state.payments.filter { it.memberId == m.member_id }.sortedByDescending { it.billedAt }
        return PaymentMemberResponse(
            "OK",
            PaymentMemberInfo(
                nickname = state.nickname(m),
                billable_price = targets.sumOf { it.item.price },
                billable_price_disp = yen(targets.sumOf { it.item.price }),
                target_list = (q.target_disp_list_num?.let { page(targets, it) } ?: targets).map {
                    PaymentMemberTargetList(
                        it.p.project_id, it.p.name, projectIcon(it.p), dateTime(it.item.approvedAt), dateDisp(it.item.approvedAt),
                        it.item.price, yen(it.item.price), if (it.item.support) 1 else 0
                    )
                }.toTypedArray(),
                payment_history_list = (q.payment_target_disp_list_num?.let { page(history, it) } ?: history).map { memberHistory(it) }.toTypedArray(),
                complete_project_list_count = taskCount(m.member_id),
                payment_history_list_count = history.size,
                target_list_count = targets.size,
                is_claim_sms_check = if (m.is_sms_flag) 1 else 0,
                any_flag = m.any_flag,
                is_lock_support_price_alert = lockAlert(money),
                err_message = null
            )
        )
    }

    /** The group's billable money by project, and the group's claims (target_member_id is the asker). */
    private fun paymentGroup(q: PaymentGroupRequest): PaymentGroupResponse {
        val m = member(q.token, q.target_member_id)
        val g = state.group(m.group_id)
        val targets = billable(groupMoney(g?.group_id), true).sortedByDescending { it.item.approvedAt }
        val history = if (g == null) emptyList() else state.payments.filter { it.groupId == g.group_id }.sortedByDescending { it.billedAt }
        return PaymentGroupResponse(
            "OK",
            PaymentGroupInfo(
                group_name = g?.group_name,
                billable_price = targets.sumOf { it.item.price },
                billable_price_disp = yen(targets.sumOf { it.item.price }),
                target_list = (q.target_disp_list_num?.let { page(targets, it) } ?: targets).map {
                    PaymentGroupTargetList(it.p.project_id, it.p.name, projectIcon(it.p), dateTime(it.item.approvedAt), dateDisp(it.item.approvedAt), it.item.price, yen(it.item.price))
                }.toTypedArray(),
                payment_history_list = (q.payment_target_disp_list_num?.let { page(history, it) } ?: history).map { p ->
                    memberHistory(p).let {
                        PaymentGroupHistoryList(
                            it.payment_id, it.pay_date, it.pay_date_disp, it.pay_flag, it.pay_flag_disp, it.pay_type,
                            it.billed_date, it.billed_date_disp, it.achieve_price_total, it.achieve_price_total_disp
                        )
                    }
                }.toTypedArray(),
                complete_project_list_count = taskCount(m.member_id),
                payment_history_list_count = history.size,
                target_list_count = targets.size,
                school_card_flag = m.school_card_flag,
                certified_flag = g?.certified_flag,
                admin_right = m.admin_right,
                is_claim_sms_check = if (m.is_sms_flag) 1 else 0,
                err_message = null
            )
        )
    }

    private fun checkPayType(type: String) {
        if (type !in listOf("bank", "amazon", "line_pay")) throw Rejected(Handlers.BAD_PARAM, "お支払い方法が正しくありません。")
    }

    /** The breakdown of the billable money, a line a project (support money apart), in HTML. */
    private fun payDetail(targets: List<Money>) = if (targets.isEmpty()) null else "請求の内訳<br>" +
        targets.joinToString("<br>") { "・${it.p.name}${if (it.item.support) "（後援金）" else ""}：${yen(it.item.price)}円" }

    /**
     * What a claim of the type would pay: to the member (payment_target "member") or to the group
     * ("group", for the group's admins only: NOT_ADMIN_ERROR else), with the bank or mail it goes to,
     * the money's breakdown and, for a bank transfer, the bank's auto-pay alert.
     */
    private fun paymentTarget(q: PaymentTargetRequest): PaymentTargetResponse {
        val m = member(q.token, q.target_member_id)
        checkPayType(q.payment_type)
        val forGroup = when (q.payment_target) {
            "member" -> false
            "group" -> true
            else -> throw Rejected(Handlers.BAD_PARAM, "請求先が正しくありません。")
        }
        val g = state.group(m.group_id)
        if (forGroup && (g == null || m.admin_right == 0)) throw Rejected("NOT_ADMIN_ERROR", "管理者権限がないため、処理を実行できませんでした。")
        val money = if (forGroup) groupMoney(g!!.group_id) else memberMoney(m.member_id)
        val targets = billable(money, forGroup).sortedByDescending { it.item.approvedAt }
        val total = targets.sumOf { it.item.price }
        val fee = state.fee(q.payment_type)
        val bank = if (forGroup) g!!.bank else m.bank
        val mail = if (forGroup) state.member(g!!.supreme_administrator)?.let { it.gift_mail ?: it.mail } else m.gift_mail ?: m.mail
        return PaymentTargetResponse(
            "OK",
            PaymentTargetInfo(
                target_name = if (forGroup) g!!.group_name else name(m),
                email_address = mail,
                bank_name = bank?.bank_name ?: "",
                bank_branch = bank?.bank_branch ?: "",
                bank_type = bank?.bank_type ?: "",
                bank_num = bank?.bank_num ?: "",
                bank_account = bank?.bank_account ?: "",
                payment_schedule_date = dateDisp(state.now() + state.settings.payment_days * State.DAY),
                billable_price = total,
                billable_price_disp = yen(total),
                transfer_fee = fee,
                transfer_fee_disp = yen(fee),
                billable_price_deducting = maxOf(0, total - fee),
                billable_price_deducting_disp = yen(maxOf(0, total - fee)),
                target_list = targets.map {
                    PaymentTargetProjectList(it.p.project_id, it.p.name, projectIcon(it.p), dateTime(it.item.approvedAt), dateDisp(it.item.approvedAt), it.item.price, yen(it.item.price))
                }.toTypedArray(),
                complete_project_list_count = taskCount(m.member_id),
                admin_right = m.admin_right,
                certified_flag = if (forGroup) g!!.certified_flag else m.certified_flag,
                is_lock_support_price_alert = if (forGroup) null else lockAlert(money),
                err_message = null,
                billable_pay_detail = payDetail(targets),
                bank_auto_pay_alert = bank?.auto_pay_alert?.takeIf { q.payment_type == "bank" },
                bank_auto_pay_alert_type = bank?.auto_pay_alert_type?.takeIf { q.payment_type == "bank" }
            )
        )
    }

    /**
     * Claims the billable money into a new payment (the money leaves the billable total and joins the
     * history): the student card must be approved, a bank payout needs a bank that is not old
     * (OLD_BANK_ERROR) and more money than the fee.
     */
    private fun claim(m: Member, payType: String, groupId: Int?): Payment {
        checkPayType(payType)
        if (m.school_card_flag != 1) throw Rejected("VALIDATION_ERR", "学生証の認証が完了していないため請求できません。")
        val forGroup = groupId != null
        val targets = billable(if (forGroup) groupMoney(groupId) else memberMoney(m.member_id), forGroup)
        val fee = state.fee(payType)
        if (payType == "bank") {
            val bank = if (forGroup) state.group(groupId)?.bank else m.bank
            if (bank == null) throw Rejected("VALIDATION_ERR", "振込先の口座が登録されていません。")
            if (bank.old) throw Rejected("OLD_BANK_ERROR", "登録されている口座情報が古いため、口座情報を更新してください。")
        }
        if (targets.sumOf { it.item.price } - fee < 1) throw Rejected("VALIDATION_ERR", "請求できる協賛金がありません。")
        val payment = Payment(state.nextId(), if (forGroup) null else m.member_id, groupId, payType, state.now(), null, targets.map { it.item }, fee)
        for (t in targets) {
            when {
                forGroup -> t.c.groupPaymentId = payment.paymentId
                t.item.support -> t.c.supportPaymentId = payment.paymentId
                else -> t.c.memberPaymentId = payment.paymentId
            }
        }
        state.payments.add(payment)
        return payment
    }

    private fun claimMember(q: PaymentClaimMemberRequest): PaymentClaimMemberResponse {
        claim(member(q.token, q.member_id), q.payment_type, null)
        return PaymentClaimMemberResponse("OK", null)
    }

    /** Only the group's top administrator claims for the group (NOT_ADMIN_ERROR else). */
    private fun claimGroup(q: PaymentClaimGroupRequest): PaymentClaimGroupResponse {
        val m = member(q.token, q.target_member_id)
        val g = state.group(m.group_id)
        if (g == null || g.supreme_administrator != m.member_id) throw Rejected("NOT_ADMIN_ERROR", "主管理者のみ請求が可能です。")
        claim(m, q.payment_type, g.group_id)
        return PaymentClaimGroupResponse("OK", null)
    }

    private fun historyDetailMember(q: PaymentHistoryDetailMemberRequest): PaymentHistoryDetailMemberResponse {
        val m = member(q.token, q.member_id)
        val p = state.payments.find { it.paymentId == q.payment_id && it.memberId == m.member_id }
            ?: throw Rejected(Handlers.BAD_PARAM, "請求履歴が見つかりません。")
        val h = memberHistory(p)
        return PaymentHistoryDetailMemberResponse(
            "OK",
            PaymentHistoryDetailMemberInfo(
                h.payment_id, h.pay_date, h.pay_date_disp, h.pay_flag, h.pay_flag_disp, h.pay_type, h.billed_date, h.billed_date_disp,
                h.achieve_price_total, h.achieve_price_total_disp,
                p.items.mapNotNull { item ->
                    state.project(item.projectId)?.let {
                        PaymentHistoryDetailMemberProjectList(it.project_id, it.name, projectIcon(it), dateTime(item.approvedAt), dateDisp(item.approvedAt),
                            item.price, yen(item.price), if (item.support) 1 else 0)
                    }
                }.toTypedArray(),
                taskCount(m.member_id),
                null
            )
        )
    }

    private fun historyDetailGroup(q: PaymentHistoryDetailGroupRequest): PaymentHistoryDetailGroupResponse {
        val m = member(q.token, q.target_member_id)
        val p = state.payments.find { it.paymentId == q.payment_id && it.groupId != null && it.groupId == m.group_id }
            ?: throw Rejected(Handlers.BAD_PARAM, "請求履歴が見つかりません。")
        val h = memberHistory(p)
        return PaymentHistoryDetailGroupResponse(
            "OK",
            PaymentHistoryDetailGroupInfo(
                h.payment_id, h.pay_date, h.pay_date_disp, h.pay_flag, h.pay_flag_disp, h.pay_type, h.billed_date, h.billed_date_disp,
                h.achieve_price_total, h.achieve_price_total_disp,
                p.items.mapNotNull { item ->
                    state.project(item.projectId)?.let {
                        PaymentHistoryDetailGroupProjectList(it.project_id, it.name, projectIcon(it), dateTime(item.approvedAt), dateDisp(item.approvedAt), item.price, yen(item.price))
                    }
                }.toTypedArray(),
                taskCount(m.member_id),
                null
            )
        )
    }

    // ---------- student card ----------

    private fun studentCardCheck(q: MemberStudentCardCheckRequest): MemberStudentCardCheckResponse {
        val m = member(q.token, q.member_id)
        return MemberStudentCardCheckResponse("OK", MemberStudentCardCheckInfo(m.school_card_flag, null))
    }

    /** The picture decodes (JPEG, PNG, GIF...) and each side is between 200 and 10000 pixels. */
    private fun readable(base64: String): Boolean {
        val bytes = try {
            Base64.getMimeDecoder().decode(base64)
        } catch (e: IllegalArgumentException) {
            return false
        }
        val image = try {
            ImageIO.read(ByteArrayInputStream(bytes))
        } catch (e: IOException) {
            null
        } ?: return false
        return image.width in 200..10_000 && image.height in 200..10_000
    }

    private fun checkCardType(type: String) {
        if (type != "center" && type != "right") throw Rejected(Handlers.BAD_PARAM, "学生証の面が正しくありません。")
    }

    /**
     * One side of the student card ("center" the front, "right" the angled one). A picture that does
     * not read counts a failure (check_result_flag 2 with the count; both sides are asked again; the
     * second failure hands the card to the staff: school_card_flag 3). A readable side waits for the
     * other (0); both read verifies the card (1, with the PR; school_card_flag 1).
     */
    private fun studentCardV1(q: MemberStudentCardV1Request): MemberStudentCardV1Response {
        val m = member(q.token, q.member_id)
        checkCardType(q.card_type)
        if (state.settings.student_card_gateway_timeout) throw GatewayTimeout()
        if (m.school_card_flag == 1) throw Rejected("VALIDATION_ERR", "学生証は認証済みです。")
        val card = state.studentCards.getOrPut(m.member_id) { StudentCard() }
        if (!readable(q.student_card)) {
            card.failures++
            card.sides.clear()
            if (card.failures >= 2) m.school_card_flag = 3
            return MemberStudentCardV1Response("OK", MemberStudentCardV1Info(2, minOf(card.failures, 2), null, null, null, null, null, null))
        }
        card.sides.add(q.card_type)
        if (card.sides.size < 2) {
            return MemberStudentCardV1Response("OK", MemberStudentCardV1Info(0, card.failures, null, null, null, null, null, null))
        }
        m.school_card_flag = 1
        card.failures = 0
        val pr = state.settings.student_card_pr
        return MemberStudentCardV1Response(
            "OK",
            MemberStudentCardV1Info(1, 0, pr?.pr_id, pr?.pr_text, pr?.let { colorUrl(it.pr_color, 600, 300) }, pr?.pr_button, pr?.pr_link, null)
        )
    }

    /** The older upload: a readable side is kept; with both sides the card goes to the staff (school_card_flag 3). */
    private fun studentCard(q: MemberStudentCardRequest): MemberStudentCardResponse {
        val m = member(q.token, q.member_id)
        checkCardType(q.card_type)
        if (!readable(q.student_card)) throw Rejected("VALIDATION_ERR", "学生証の画像を読み取れませんでした。もう一度撮影してください。")
        val card = state.studentCards.getOrPut(m.member_id) { StudentCard() }
        card.sides.add(q.card_type)
        if (card.sides.size >= 2 && m.school_card_flag != 1) m.school_card_flag = 3
        return MemberStudentCardResponse("OK", null)
    }
}
