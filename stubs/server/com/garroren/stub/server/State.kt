// Stand-in for the service's backend (the real one cannot be had): the stand-in API server's state,
// held in memory and seeded from seed.json.
package com.garroren.stub.server

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.InputStream
import java.util.UUID

/** The shape of seed.json (the catalogue's classes are in ProjectState.kt, the activity's in ConversionState.kt). */
class Seed(
    val settings: Settings,
    val maintenance: Maintenance = Maintenance(),
    val app_versions: Map<String, AppVersion> = emptyMap(),
    val groups: List<Group> = emptyList(),
    val members: List<Member> = emptyList(),
    val guest: GuestSetup = GuestSetup(),
    val guests: List<Guest> = emptyList(),
    val categories: List<Category> = emptyList(),
    val campaigns: List<Campaign> = emptyList(),
    val features: List<Feature> = emptyList(),
    val save_infos: List<SaveInfo> = emptyList(),
    val sliders: List<Slider> = emptyList(),
    val pickups: List<Pickup> = emptyList(),
    val popup_banner: Popup? = null,
    val home_news: List<HomeNews> = emptyList(),
    val projects: List<Project> = emptyList(),
    val conversions: List<ConversionSeed> = emptyList(),
    val messages: List<MessageSeed> = emptyList(),
    val payments: List<PaymentSeed> = emptyList()
)

/** Values of the service that are not one member's or group's. */
class Settings(
    /** The nickname of a member who has not set one; the app's profile_default_nickname is the same text. */
    val default_nickname: String,
    val nickname_max_length: Int = 20,
    var icon_max_bytes: Int = 5_000_000,
    /** Seconds between the app's version and notification polls. */
    var nav_notification_interval: Int = 40,
    /** The web page where a member who is in no group makes one. */
    val group_regist_url: String,
    /** The web page that a group's join code is appended to, for the invitation URL. */
    val group_in_url: String,
    /** Rows per page of every paged list (disp_list_num is the page, from 1). */
    var page_size: Int = 10,
    /** Taken from a bank payout. */
    val transfer_fee: Int = 220,
    /** Days from a claim to its payment. */
    val payment_days: Int = 14,
    /** Days after an approval in which the member is asked to finish another project to unlock its support money. */
    val support_unlock_days: Int = 30,
    /** The web page where members edit their bank account. */
    val bank_edit_url: String = "https://garroren.com/member/bank",
    /** What a student card check that passes answers with (the verify-complete screen's PR). */
    val student_card_pr: StudentCardPr? = null,
    /** While set, the student card check takes too long and the service's gateway answers 504. */
    var student_card_gateway_timeout: Boolean = false
)

/** The PR a member sees after the student card has been read (pr_id a number in text: the app counts it as one). */
class StudentCardPr(val pr_id: String, val pr_text: String, val pr_color: String, val pr_button: String, val pr_link: String)

/**
 * A bank account for payouts; old: registered in a form the bank no longer takes (OLD_BANK_ERROR).
 * auto_pay_alert: shown before a bank claim (of the account's auto-pay); type 1 lets the claim go on.
 */
class BankAccount(
    val bank_name: String,
    val bank_branch: String,
    val bank_type: String = "普通",
    val bank_num: String,
    val bank_account: String,
    var old: Boolean = false,
    val auto_pay_alert: String? = null,
    val auto_pay_alert_type: Int? = null
)

/** While active, every call but the version check answers API_MAINTENANCE with this message. */
class Maintenance(var active: Boolean = false, var err_message: String = "ただいまメンテナンス中です。")

/** The published version for one OS (key: "android", "ios"). Older than min_version must update. */
class AppVersion(var current_version: String, var min_version: String, var store_url: String)

class Group(
    val group_id: Int,
    var group_name: String,
    /** The join code members enter to join this group. */
    var in_code: String,
    var certified_flag: Int = 0,
    /** The member id of the group's top administrator. */
    var supreme_administrator: Int? = null,
    var cate_manager_name: String? = null,
    var cate_manager_line_icon: String? = null,
    var cate_manager_addfriend: String? = null,
    var bank: BankAccount? = null
)

class Member(
    val member_id: Int,
    var mail: String,
    var password: String,
    var name_sei: String? = null,
    var name_mei: String? = null,
    var name_sei_kana: String? = null,
    var name_mei_kana: String? = null,
    /** null until the member sets one; answered as the default nickname. */
    var nickname: String? = null,
    /** An image URL; an icon uploaded through the app replaces it. */
    var icon: String? = null,
    var group_id: Int? = null,
    /** 0 member, 1 group admin, 2 group admin with a support staff. */
    var admin_right: Int = 0,
    var certified_flag: Int = 0,
    /** 0 while the member has not finished the registration on the web. */
    var is_hontouroku: Int = 1,
    /** 1 until the member has entered the first profile (nickname and icon). */
    var is_add_input: Int = 0,
    var any_flag: Int = 1,
    /** true while the member has not passed the SMS check. */
    var is_sms_flag: Boolean = false,
    var is_school_data_input: Boolean = false,
    var is_generic_input: Boolean = false,
    var is_job_hunt_input: Boolean = false,
    var generic_input_img: String? = null,
    var is_screenshots: Boolean = false,
    /** The game the main screen's game button opens; relative to this server for one of its pages. */
    var ow_project_url: String? = null,
    var device_token: String? = null,
    /** Like "2026": members are listed by it. */
    var graduation_year: String? = null,
    /** 1 approved, 2 not registered, 3 under review, 4 refused (upload again). */
    var school_card_flag: Int = 2,
    var bank: BankAccount? = null,
    /** Where a gift payout is sent; the login mail when not set. */
    var gift_mail: String? = null
)

/** What a guest who logs in for the first time starts with. */
class GuestSetup(val registration_status: Int = 0)

/**
 * A guest, known by the device's uuid. member_id is set once the guest has registered on the web,
 * which the guest upgrade then logs in as.
 */
class Guest(
    val uuid: String,
    var registration_status: Int = 0,
    var member_id: Int? = null,
    var device_token: String? = null
)

/** Who a token was issued to: a member or a guest. */
class Session(val memberId: Int? = null, val guestUuid: String? = null)

/** An image uploaded through the app; revision changes the URL so that caches load the new one. */
class Image(val bytes: ByteArray, val contentType: String, val revision: Int)

class State(seed: Seed) {
    val settings = seed.settings
    val maintenance = seed.maintenance
    val appVersions = seed.app_versions.mapKeys { it.key.lowercase() }.toMutableMap()
    val groups = seed.groups.toMutableList()
    val members = seed.members.toMutableList()
    val guestSetup = seed.guest
    val guests = seed.guests.toMutableList()

    /** The project details each member opened, with the referrer the app named: member id, project id, ref. */
    val detailViews = mutableListOf<Triple<Int, Int, String>>()

    /** Issued tokens. */
    val sessions = mutableMapOf<String, Session>()

    /** Uploaded member icons by member id. */
    val memberIcons = mutableMapOf<Int, Image>()

    /** The seed's relative times count from here. */
    val startedAt = System.currentTimeMillis()

    val categories = seed.categories
    val campaigns = seed.campaigns
    val features = seed.features
    val saveInfos = seed.save_infos
    val sliders = seed.sliders
    val pickups = seed.pickups
    val popupBanner = seed.popup_banner
    val homeNews = seed.home_news
    val projects = seed.projects

    val conversions = seed.conversions.map { c ->
        Conversion(c.cv_id, c.member_id, c.project_id, member(c.member_id)?.group_id, daysAgo(c.started_days_ago)).apply {
            c.steps_days_ago.forEach { stepDates.add(daysAgo(it)) }
            approval = c.approval
            approvalAt = c.approved_days_ago?.let { daysAgo(it) }
            approvalComment = c.approval_comment
            hidden = c.hidden
        }
    }.toMutableList()

    /** Uploaded step photos by image id. */
    val stepImages = mutableMapOf<Int, Image>()

    private var lastId = 10_000

    init {
        // a seeded step that is reported has what its report needed: a photo and the form's answers
        for (c in conversions) {
            val p = project(c.projectId) ?: continue
            for ((i, at) in c.stepDates.withIndex()) {
                val step = p.steps.getOrNull(i) ?: continue
                if (step.img_num > 0) {
                    val image = StepImage(nextId(), Image(Png.solid(p.color, 300, 300), "image/png", 0))
                    stepImages[image.id] = image.image
                    c.images[i + 1] = mutableListOf(image)
                }
                if (step.text_rows.isNotEmpty()) {
                    c.answers[i + 1] = step.text_rows.indices.associate { row ->
                        row + 1 to when (step.text_rows[row].type) {
                            "mail" -> member(c.memberId)?.mail ?: ""
                            "tel" -> "09012345678"
                            "day" -> Endpoints.dateDisp(at)
                            else -> "回答済み"
                        }
                    }
                }
            }
        }
    }

    val messages = seed.messages.map {
        Message(it.message_id, it.title, it.body, daysAgo(it.sent_days_ago), it.important, it.member_ids, it.read_by.toMutableSet())
    }.toMutableList()

    val payments = seed.payments.map { p ->
        val items = p.cv_ids.mapNotNull { conversion(it) }.flatMap { c ->
            if (p.group_id != null) {
                c.groupPaymentId = p.payment_id
            } else {
                c.memberPaymentId = p.payment_id
                c.supportPaymentId = p.payment_id
            }
            moneyOf(c, forGroup = p.group_id != null)
        }
        Payment(p.payment_id, p.member_id, p.group_id, p.pay_type, daysAgo(p.billed_days_ago), p.paid_days_ago?.let { daysAgo(it) },
            items, fee(p.pay_type))
    }.toMutableList()

    /** Student card checks per member: the sides read and the failures counted. */
    val studentCards = mutableMapOf<Int, StudentCard>()

    /** A new id for a conversion, photo or payment. */
    fun nextId() = ++lastId

    fun now() = System.currentTimeMillis()

    fun daysAgo(days: Double) = startedAt - (days * DAY).toLong()

    fun project(projectId: Int?) = projects.find { it.project_id == projectId }

    fun startsAt(p: Project) = startedAt - (p.starts_days_ago * DAY).toLong()

    fun endsAt(p: Project) = startedAt + (p.ends_in_days * DAY).toLong()

    /** Begun and not yet ended. */
    fun isOpen(p: Project) = now() in startsAt(p)..endsAt(p)

    fun isEnded(p: Project) = now() > endsAt(p)

    /** After this, steps can no longer be reported. */
    fun reportEndsAt(p: Project) = endsAt(p) + (p.report_days * DAY).toLong()

    fun conversion(cvId: Int?) = conversions.find { it.cvId == cvId }

    /** The member's conversion of the project (one per member and project). */
    fun conversionOf(memberId: Int, projectId: Int) = conversions.find { it.memberId == memberId && it.projectId == projectId }

    /** Every step reported. */
    fun isFinished(c: Conversion) = c.completeStatus >= (project(c.projectId)?.steps?.size ?: 0)

    /**
     * The money an approved conversion earns: for a group (the group price of a group project), else
     * for the member (the member price, and a personal project's support money apart).
     */
    fun moneyOf(c: Conversion, forGroup: Boolean): List<PaymentItem> {
        val p = project(c.projectId) ?: return emptyList()
        if (c.approval != 1) return emptyList()
        val at = c.approvalAt ?: c.stepDates.lastOrNull() ?: c.startedAt
        return if (forGroup) {
            listOfNotNull(if (p.view_frame == 1 && p.price_group > 0) PaymentItem(c.cvId, p.project_id, p.price_group, false, at) else null)
        } else {
            listOfNotNull(
                if (p.price_member > 0) PaymentItem(c.cvId, p.project_id, p.price_member, false, at) else null,
                if (p.view_frame == 2 && p.price_support > 0) PaymentItem(c.cvId, p.project_id, p.price_support, true, at) else null
            )
        }
    }

    /** The transfer fee of a payout type: only bank transfers cost one. */
    fun fee(payType: String) = if (payType == "bank") settings.transfer_fee else 0

    /**
     * An approved conversion's support money is locked until the member finishes another project
     * after the approval (the recommend sheet suggests one); it unlocks by itself never.
     */
    fun isSupportLocked(c: Conversion): Boolean {
        val approvedAt = c.approvalAt ?: return false
        return conversions.none { it !== c && it.memberId == c.memberId && isFinished(it) && (it.stepDates.lastOrNull() ?: 0L) > approvedAt }
    }

    /** The day by which the member should finish another project to unlock a conversion's support money. */
    fun unlockBy(c: Conversion) = (c.approvalAt ?: now()) + settings.support_unlock_days * DAY

    /** Whether the money of the item has been claimed (by the member, or by the group when forGroup). */
    fun isClaimed(c: Conversion, item: PaymentItem, forGroup: Boolean) = when {
        forGroup -> c.groupPaymentId != null
        item.support -> c.supportPaymentId != null
        else -> c.memberPaymentId != null
    }

    /** A payment is paid when it was paid, or on its scheduled day. */
    fun paidAt(p: Payment) = p.paidAt ?: (p.billedAt + settings.payment_days * DAY).takeIf { it <= now() }

    fun scheduledAt(p: Payment) = p.paidAt ?: (p.billedAt + settings.payment_days * DAY)

    /** The member has reported every step of the trigger project (so a project locked by it opens). */
    fun isUnlocked(memberId: Int?, p: Project): Boolean {
        val trigger = p.trigger_project_id ?: return true
        val c = conversionOf(memberId ?: return false, trigger) ?: return false
        return isFinished(c)
    }

    /**
     * The member's in-progress projects (the task list, whose size is the header's task count):
     * started, steps left, still reportable and not hidden; the nearest deadline first.
     */
    fun tasksOf(memberId: Int) = conversions.filter { c ->
        c.memberId == memberId && !c.hidden && !isFinished(c) &&
            project(c.projectId)?.let { now() <= reportEndsAt(it) } == true
    }.sortedBy { project(it.projectId)?.let { p -> endsAt(p) } }

    /** The member's messages, newest first. */
    fun messagesOf(memberId: Int) = messages.filter { it.isFor(memberId) }.sortedByDescending { it.sentAt }

    /** What the service's staff do when they review a reported conversion. */
    fun approve(cvId: Int, approved: Boolean, comment: String? = null) {
        val c = conversion(cvId) ?: return
        c.approval = if (approved) 1 else 2
        c.approvalAt = now()
        c.approvalComment = comment
    }

    /** What the service's staff do when they check a student card. */
    fun setStudentCard(memberId: Int, flag: Int) {
        member(memberId)?.school_card_flag = flag
    }

    fun member(memberId: Int?) = members.find { it.member_id == memberId }

    fun memberByMail(mail: String) = members.find { it.mail.equals(mail.trim(), ignoreCase = true) }

    fun group(groupId: Int?) = groups.find { it.group_id == groupId }

    fun groupPersonTotal(groupId: Int) = members.count { it.group_id == groupId }

    fun guest(uuid: String) = guests.find { it.uuid == uuid }

    fun nickname(member: Member) = member.nickname ?: settings.default_nickname

    fun issueToken(session: Session): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[token] = session
        return token
    }

    /** The member the token was issued to, when that is the member asked about. */
    fun memberOf(token: String?, memberId: Int?): Member? {
        val session = sessions[token ?: return null] ?: return null
        if (session.memberId == null || session.memberId != memberId) return null
        return member(session.memberId)
    }

    /** What the service's sign-up page does when a guest registers: links the guest to the new member. */
    fun registerGuest(uuid: String, memberId: Int) {
        val guest = guest(uuid) ?: Guest(uuid, guestSetup.registration_status).also { guests.add(it) }
        guest.member_id = memberId
        guest.registration_status = 2
    }

    /** What the service's SMS page does when the member passes the check. */
    fun verifySms(memberId: Int) {
        member(memberId)?.is_sms_flag = false
    }

    companion object {
        const val DAY = 24 * 60 * 60 * 1000L

        val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

        fun load(input: InputStream): State =
            State(input.bufferedReader(Charsets.UTF_8).use { moshi.adapter(Seed::class.java).fromJson(it.readText())!! })
    }
}
