// Stand-in for the service's backend (the real one cannot be had): the endpoints of the stand-in API
// server. Each answer is computed from the request and the State.
package com.garroren.stub.server

import com.garroren.models.account.AccountGroupData
import com.garroren.models.account.AccountInfoData
import com.garroren.models.account.AccountInfoRequest
import com.garroren.models.account.AccountInfoResponse
import com.garroren.models.account.AccountMemberData
import com.garroren.models.login.GuestLoginRequest
import com.garroren.models.login.GuestLoginResponse
import com.garroren.models.login.GuestLoginReturnData
import com.garroren.models.login.GuestUpgradeRequest
import com.garroren.models.login.GuestUpgradeResponse
import com.garroren.models.login.GuestUpgradeReturnData
import com.garroren.models.login.LoginCheckInfo
import com.garroren.models.login.LoginCheckResponse
import com.garroren.models.login.LoginInfo
import com.garroren.models.login.LoginInfoResponse
import com.garroren.models.login.LoginToken
import com.garroren.models.login.LoginUserInfo
import com.garroren.models.other.AppVersionCheckData
import com.garroren.models.other.AppVersionCheckRequest
import com.garroren.models.other.AppVersionCheckResponse
import com.garroren.models.other.NavNotificationData
import com.garroren.models.other.NavNotificationRequest
import com.garroren.models.other.NavNotificationResponse
import com.garroren.models.profile.MemberAddInputDataInfo
import com.garroren.models.profile.MemberAddInputDataRequest
import com.garroren.models.profile.MemberAddInputDataResponse
import com.garroren.models.profile.MemberUpdateInfo
import com.garroren.models.profile.MemberUpdateRequest
import com.garroren.models.profile.MemberUpdateResponse
import com.garroren.models.profile.validate_err_list
import java.net.URI
import java.util.Base64

/**
 * The endpoints by path. A token that is unknown or not the member's is answered with API_MAINTENANCE,
 * which the app takes for a forced logout (the token is dropped and the login screen opens).
 */
class Handlers(private val state: State, private val baseUrl: () -> String) {

    val routes: Map<String, Route> = mapOf(
        "/api/app_version_check" to route(::appVersionCheck, checksMaintenance = false) { r, m ->
            AppVersionCheckResponse(r, AppVersionCheckData(null, null, null, null, state.settings.nav_notification_interval, m))
        },
        "/api/member/login_check" to route(::loginCheck) { r, m ->
            LoginCheckResponse(r, LoginCheckInfo(null, null, null, null, null, null, null, m), m)
        },
        "/api/member/login" to route(::login) { r, m ->
            LoginInfoResponse(r, LoginUserInfo(null, null, null, null, null, null, null, null, null, null, null, m))
        },
        "/api/account" to route(::account) { r, m ->
            AccountInfoResponse(r, AccountInfoData(null, null, null, m))
        },
        "/api/guest/login" to route(::guestLogin) { r, m ->
            GuestLoginResponse(r, GuestLoginReturnData(null, null, m))
        },
        "/api/guest/upgrade" to route(::guestUpgrade) { r, m ->
            GuestUpgradeResponse(r, GuestUpgradeReturnData(null, null, null, null, null, null, null, null, null, null, null, m))
        },
        "/api/member/add_input_data" to route(::addInputData) { r, m ->
            MemberAddInputDataResponse(r, MemberAddInputDataInfo(null, null, m))
        },
        "/api/member/update" to route(::memberUpdate) { r, m ->
            MemberUpdateResponse(r, MemberUpdateInfo(m, null))
        },
        "/api/nav_notification" to route(::navNotification) { r, m ->
            NavNotificationResponse(r, NavNotificationData(null, null, null, null, state.settings.nav_notification_interval, null, null, null, null, null, m))
        },
    )

    private inline fun <reified Q : Any> route(
        crossinline answer: (Q) -> Any,
        checksMaintenance: Boolean = true,
        noinline fail: (String, String) -> Any
    ) = Route(checksMaintenance, fail) { body ->
        answer(State.moshi.adapter(Q::class.java).fromJson(body) ?: throw Rejected(BAD_PARAM, BAD_PARAM_MESSAGE))
    }

    /** The member the token was issued to, or a forced logout. */
    private fun member(token: String, memberId: Int?): Member =
        state.memberOf(token, memberId) ?: throw Rejected("API_MAINTENANCE", LOGIN_EXPIRED_MESSAGE)

    private fun appVersionCheck(q: AppVersionCheckRequest): AppVersionCheckResponse {
        val version = state.appVersions[q.os_type.lowercase()] ?: throw Rejected(BAD_PARAM, "対応していないOSです")
        if (!VERSION.matches(q.install_version)) throw Rejected(BAD_PARAM, "アプリのバージョンが正しくありません")
        return AppVersionCheckResponse(
            "OK",
            AppVersionCheckData(
                update_flag = if (compareVersions(q.install_version, version.current_version) < 0) 1 else 0,
                force_update_flag = if (compareVersions(q.install_version, version.min_version) < 0) 1 else 0,
                url = version.store_url,
                current_version = version.current_version,
                nav_notification_interval = state.settings.nav_notification_interval,
                err_message = null
            )
        )
    }

    private fun loginCheck(q: LoginToken): LoginCheckResponse {
        // a guest's token or an unknown one is not a member's login
        val m = state.member(state.sessions[q.token]?.memberId)
            ?: return LoginCheckResponse("OK", LoginCheckInfo(false, null, null, null, null, null, null, null), null)
        return LoginCheckResponse(
            "OK",
            LoginCheckInfo(
                is_login = true,
                is_school_data_input = m.is_school_data_input,
                any_flag = m.any_flag,
                is_sms_flag = m.is_sms_flag,
                is_generic_input = m.is_generic_input,
                is_job_hunt_input = m.is_job_hunt_input,
                generic_input_img = m.generic_input_img,
                err_message = null
            ),
            null
        )
    }

    private fun login(q: LoginInfo): LoginInfoResponse {
        if (q.login_mail.isBlank() || q.login_pw.isEmpty()) {
            throw Rejected("VALIDATION_ERR", "メールアドレスとパスワードを入力してください")
        }
        val m = state.memberByMail(q.login_mail)
        if (m == null || m.password != q.login_pw) {
            throw Rejected("LOGIN_ERROR", "メールアドレスまたはパスワードが正しくありません")
        }
        if (q.device_token.isNotEmpty()) m.device_token = q.device_token
        // a member who has not finished the registration gets its flags but no login
        val token = if (m.is_hontouroku == 1) state.issueToken(Session(memberId = m.member_id)) else null
        return LoginInfoResponse(
            "OK",
            LoginUserInfo(
                token = token,
                member_id = m.member_id,
                member_name = name(m),
                is_add_input = m.is_add_input,
                is_hontouroku = m.is_hontouroku,
                is_school_data_input = m.is_school_data_input,
                any_flag = m.any_flag,
                is_sms_flag = m.is_sms_flag,
                is_generic_input = m.is_generic_input,
                is_job_hunt_input = m.is_job_hunt_input,
                generic_input_img = m.generic_input_img,
                err_message = null
            )
        )
    }

    private fun account(q: AccountInfoRequest): AccountInfoResponse {
        val m = member(q.token, q.member_id)
        val g = state.group(m.group_id)
        return AccountInfoResponse(
            "OK",
            AccountInfoData(
                member_data = AccountMemberData(
                    member_id = m.member_id,
                    group_id = g?.group_id,
                    admin_right = m.admin_right,
                    name = name(m),
                    name_sei = m.name_sei,
                    name_mei = m.name_mei,
                    name_kana = listOfNotNull(m.name_sei_kana, m.name_mei_kana).joinToString(" ").ifEmpty { null },
                    name_sei_kana = m.name_sei_kana,
                    name_mei_kana = m.name_mei_kana,
                    nickname = state.nickname(m),
                    member_icon = iconUrl(m),
                    certified_flag = m.certified_flag,
                    group_regist_url = state.settings.group_regist_url
                ),
                group_data = g?.let {
                    AccountGroupData(
                        group_id = it.group_id,
                        group_name = it.group_name,
                        supreme_administrator = it.supreme_administrator,
                        cate_manager_name = it.cate_manager_name,
                        cate_manager_line_icon = it.cate_manager_line_icon,
                        cate_manager_addfriend = it.cate_manager_addfriend,
                        person_total = state.groupPersonTotal(it.group_id),
                        certified_flag = it.certified_flag,
                        in_code = it.in_code,
                        in_code_url = state.settings.group_in_url + it.in_code
                    )
                },
                complete_project_list_count = state.tasksOf(m.member_id).size,
                err_message = null
            )
        )
    }

    private fun guestLogin(q: GuestLoginRequest): GuestLoginResponse {
        if (q.uuid.isBlank()) throw Rejected(BAD_PARAM, "端末IDが取得できませんでした")
        val guest = state.guest(q.uuid) ?: Guest(q.uuid, state.guestSetup.registration_status).also { state.guests.add(it) }
        if (q.device_token.isNotEmpty()) guest.device_token = q.device_token
        val token = state.issueToken(Session(guestUuid = guest.uuid))
        return GuestLoginResponse("OK", GuestLoginReturnData(token, guest.uuid, null))
    }

    /** The guest has registered on the web; the app now logs in as the member that became. */
    private fun guestUpgrade(q: GuestUpgradeRequest): GuestUpgradeResponse {
        val guest = state.guest(q.guest_uuid) ?: throw Rejected(BAD_PARAM, "ゲストユーザーが見つかりません")
        val m = state.member(guest.member_id) ?: throw Rejected(BAD_PARAM, "会員登録が完了していません")
        // the guest's tokens end with the guest
        state.sessions.values.removeAll { it.guestUuid == guest.uuid }
        state.guests.remove(guest)
        if (guest.device_token != null) m.device_token = guest.device_token
        val token = state.issueToken(Session(memberId = m.member_id))
        return GuestUpgradeResponse(
            "OK",
            GuestUpgradeReturnData(
                token = token,
                member_id = m.member_id,
                member_name = name(m),
                is_add_input = m.is_add_input,
                is_hontouroku = m.is_hontouroku,
                is_school_data_input = m.is_school_data_input,
                any_flag = m.any_flag,
                is_sms_flag = m.is_sms_flag,
                is_generic_input = m.is_generic_input,
                is_job_hunt_input = m.is_job_hunt_input,
                generic_input_img = m.generic_input_img,
                err_message = null
            )
        )
    }

    private fun addInputData(q: MemberAddInputDataRequest): MemberAddInputDataResponse {
        val m = member(q.token, q.member_id.toIntOrNull())
        return MemberAddInputDataResponse("OK", MemberAddInputDataInfo(state.nickname(m), iconUrl(m), null))
    }

    /** The first profile: nickname and icon (base64), each validated; errors by field. */
    private fun memberUpdate(q: MemberUpdateRequest): MemberUpdateResponse {
        val m = member(q.token, q.member_id.toIntOrNull())
        val nickname = q.update_data.nickname.trim()
        val max = state.settings.nickname_max_length
        val nicknameErrors = listOfNotNull(
            if (nickname.isEmpty()) "ニックネームを入力してください" else null,
            if (nickname.length > max) "ニックネームは${max}文字以内で入力してください" else null
        )
        val iconData = q.update_data.member_icon?.takeIf { it.isNotBlank() }
        var icon: Image? = null
        var iconErrors = emptyList<String>()
        if (iconData != null) {
            val bytes = try {
                Base64.getMimeDecoder().decode(iconData)
            } catch (e: IllegalArgumentException) {
                null
            }
            val type = bytes?.let { imageType(it) }
            iconErrors = listOfNotNull(
                if (type == null) "JPEG・PNG・GIF形式の画像を選択してください" else null,
                if (bytes != null && bytes.size > state.settings.icon_max_bytes) {
                    "画像のサイズは${state.settings.icon_max_bytes / 1_000_000}MB以内にしてください"
                } else null
            )
            if (bytes != null && type != null) {
                icon = Image(bytes, type, (state.memberIcons[m.member_id]?.revision ?: 0) + 1)
            }
        }
        if (nicknameErrors.isNotEmpty() || iconErrors.isNotEmpty()) {
            return MemberUpdateResponse(
                "VALIDATION_ERR",
                MemberUpdateInfo(
                    "入力内容に誤りがあります",
                    validate_err_list(
                        nicknameErrors.takeIf { it.isNotEmpty() }?.toTypedArray(),
                        iconErrors.takeIf { it.isNotEmpty() }?.toTypedArray()
                    )
                )
            )
        }
        m.nickname = nickname
        icon?.let { state.memberIcons[m.member_id] = it }
        m.is_add_input = 0
        return MemberUpdateResponse("OK", MemberUpdateInfo(null, null))
    }

    private fun navNotification(q: NavNotificationRequest): NavNotificationResponse {
        val m = member(q.token, q.member_id)
        return NavNotificationResponse(
            "OK",
            NavNotificationData(
                // the newest approval of the member's (or the member's group's) conversions, and the newest message
                last_approval_date = state.conversions
                    .filter { it.approval != 0 && (it.memberId == m.member_id || (m.group_id != null && it.groupId == m.group_id)) }
                    .mapNotNull { it.approvalAt }.maxOrNull()?.let { Endpoints.dateTime(it) },
                last_message_send_date = state.messagesOf(m.member_id).firstOrNull()?.let { Endpoints.dateTime(it.sentAt) },
                is_school_data_input = m.is_school_data_input,
                any_flag = m.any_flag,
                nav_notification_interval = state.settings.nav_notification_interval,
                is_generic_input = m.is_generic_input,
                is_job_hunt_input = m.is_job_hunt_input,
                generic_input_img = m.generic_input_img,
                // a seeded game page of this server is named relative to it
                ow_project_url = m.ow_project_url?.let { URI(baseUrl()).resolve(it).toString() },
                is_screenshots = m.is_screenshots,
                err_message = null
            )
        )
    }

    private fun name(m: Member) =
        listOfNotNull(m.name_sei, m.name_mei).joinToString(" ").ifEmpty { state.nickname(m) }

    /** The uploaded icon, served by this server, else the seeded URL. */
    private fun iconUrl(m: Member): String? =
        state.memberIcons[m.member_id]?.let { "${baseUrl()}images/member_icon/${m.member_id}?v=${it.revision}" } ?: m.icon

    companion object {
        const val BAD_PARAM = "BAD_PARAM_ERROR"
        const val BAD_PARAM_MESSAGE = "パラメータが正しくありません"
        const val LOGIN_EXPIRED_MESSAGE = "ログイン情報の有効期限が切れました。再度ログインしてください。"
        private val VERSION = Regex("""\d+(\.\d+)*""")

        /** Compares dotted version numbers part by part (1.9 < 1.10). */
        fun compareVersions(a: String, b: String): Int {
            val x = a.split('.').map { it.toInt() }
            val y = b.split('.').map { it.toInt() }
            for (i in 0 until maxOf(x.size, y.size)) {
                val d = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
                if (d != 0) return d
            }
            return 0
        }

        /** The content type of a JPEG, PNG or GIF by its first bytes, else null. */
        fun imageType(b: ByteArray): String? = when {
            b.size > 3 && b[0] == 0xFF.toByte() && b[1] == 0xD8.toByte() && b[2] == 0xFF.toByte() -> "image/jpeg"
            b.size > 8 && b[0] == 0x89.toByte() && b[1] == 'P'.code.toByte() && b[2] == 'N'.code.toByte() && b[3] == 'G'.code.toByte() -> "image/png"
            b.size > 6 && b[0] == 'G'.code.toByte() && b[1] == 'I'.code.toByte() && b[2] == 'F'.code.toByte() -> "image/gif"
            else -> null
        }
    }
}
