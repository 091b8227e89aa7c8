// Stand-in for the service's backend (the real one cannot be had): what the stand-in API server's
// endpoint groups (ProjectHandlers, ConversionHandlers, GroupHandlers, OutcomeHandlers) share: reading
// requests, checking tokens, image URLs, money and date texts, and pages.
package com.garroren.stub.server

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A group of endpoints. Every answer of an error result has the shape each endpoint's response
 * class reads: result, and return_data holding err_message.
 */
abstract class Endpoints(protected val state: State, protected val baseUrl: () -> String) {

    abstract val routes: Map<String, Route>

    /** An endpoint that reads its request as Q. */
    protected inline fun <reified Q : Any> route(crossinline answer: (Q) -> Any) =
        Route(true, ::errorReply) { body ->
            answer(State.moshi.adapter(Q::class.java).fromJson(body) ?: throw Rejected(Handlers.BAD_PARAM, Handlers.BAD_PARAM_MESSAGE))
        }

    /** The member the token was issued to, when that is the member asked about; else a forced logout. */
    protected fun member(token: String, memberId: Int?): Member =
        state.memberOf(token, memberId) ?: throw Rejected("API_MAINTENANCE", Handlers.LOGIN_EXPIRED_MESSAGE)

    /** The member the token was issued to (for requests that name another member as the target). */
    protected fun member(token: String): Member =
        state.member(state.sessions[token]?.memberId) ?: throw Rejected("API_MAINTENANCE", Handlers.LOGIN_EXPIRED_MESSAGE)

    /** The guest the token was issued to; else a forced logout. */
    protected fun guest(token: String): Guest =
        state.sessions[token]?.guestUuid?.let { state.guest(it) } ?: throw Rejected("API_MAINTENANCE", Handlers.LOGIN_EXPIRED_MESSAGE)

    /** A solid-colour picture served by this server. */
    protected fun colorUrl(color: String, width: Int, height: Int) =
        "${baseUrl()}images/color/${color.removePrefix("#").uppercase()}/${width}x$height.png"

    protected fun projectIcon(p: Project) = colorUrl(p.color, 300, 300)

    /** The member's icon: uploaded, else seeded, else a grey one. */
    protected fun memberIcon(m: Member): String =
        state.memberIcons[m.member_id]?.let { "${baseUrl()}images/member_icon/${m.member_id}?v=${it.revision}" }
            ?: m.icon ?: colorUrl("B0BEC5", 120, 120)

    protected fun stepImageUrl(image: StepImage) = "${baseUrl()}images/step/${image.id}"

    protected fun name(m: Member) =
        listOfNotNull(m.name_sei, m.name_mei).joinToString(" ").ifEmpty { state.nickname(m) }

    protected fun taskCount(memberId: Int) = state.tasksOf(memberId).size

    /** "2026年卒", the label members are listed under. */
    protected fun graduation(m: Member) = m.graduation_year?.let { "${it}年卒" } ?: "卒業年度未設定"

    /** The rows of page (from 1) of a list. */
    protected fun <T> page(list: List<T>, page: Int?): List<T> {
        val size = state.settings.page_size
        val from = ((page ?: 1).coerceAtLeast(1) - 1) * size
        return if (from >= list.size) emptyList() else list.subList(from, minOf(list.size, from + size))
    }

    companion object {
        /** The error shape: result, and return_data.err_message, which every response class of the app reads. */
        fun errorReply(result: String, message: String): Any =
            mapOf("result" to result, "return_data" to mapOf("err_message" to message))

        /** 3000 → "3,000" */
        fun yen(amount: Int): String = NumberFormat.getNumberInstance(Locale.JAPAN).format(amount)

        /** The machine form every date field takes: "yyyy-MM-dd HH:mm:ss". */
        fun dateTime(at: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN).format(Date(at))

        /** "yyyy/MM/dd" */
        fun dateDisp(at: Long): String = SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).format(Date(at))

        /** "yyyy/MM/dd HH:mm" */
        fun dateTimeDisp(at: Long): String = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.JAPAN).format(Date(at))
    }
}
