// Stand-in for the service's backend (the real one cannot be had): the stand-in API server's state,
// held in memory and seeded from seed.json.
package com.garroren.stub.server

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.InputStream
import java.util.UUID

/**
 * The shape of seed.json. Projects, categories, campaigns, news, conversions and payments join it with
 * the endpoints that use them.
 */
class Seed(
    val settings: Settings,
    val maintenance: Maintenance = Maintenance(),
    val app_versions: Map<String, AppVersion> = emptyMap(),
    val groups: List<Group> = emptyList(),
    val members: List<Member> = emptyList(),
    val guest: GuestSetup = GuestSetup(),
    val guests: List<Guest> = emptyList()
)

/** Values of the service that are not one member's or group's. */
class Settings(
    /** The nickname of a member who has not set one; the app's profile_default_nickname is the same text. */
    val default_nickname: String,
    val nickname_max_length: Int = 20,
    var icon_max_bytes: Int = 5_000_000,
    /** Seconds between the app's version and notification polls. */
    val nav_notification_interval: Int = 40,
    /** The web page where a member who is in no group makes one. */
    val group_regist_url: String,
    /** The web page that a group's join code is appended to, for the invitation URL. */
    val group_in_url: String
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
    var cate_manager_addfriend: String? = null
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
    var ow_project_url: String? = null,
    var device_token: String? = null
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

    /** Issued tokens. */
    val sessions = mutableMapOf<String, Session>()

    /** Uploaded member icons by member id. */
    val memberIcons = mutableMapOf<Int, Image>()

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
        val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

        fun load(input: InputStream): State =
            State(input.bufferedReader(Charsets.UTF_8).use { moshi.adapter(Seed::class.java).fromJson(it.readText())!! })
    }
}
