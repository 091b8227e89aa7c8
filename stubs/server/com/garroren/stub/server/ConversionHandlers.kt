// Stand-in for the service's backend (the real one cannot be had): the stand-in API server's
// conversion endpoints: starting a project, a step's photos and text form, reporting a step, and the
// member's task list. They change the member's conversions, which every later answer reads.
package com.garroren.stub.server

import com.garroren.models.conversion.CompleteImageData
import com.garroren.models.conversion.CompleteProjectList
import com.garroren.models.conversion.CompleteStepTextData
import com.garroren.models.conversion.CompletedProjectList
import com.garroren.models.conversion.ConversionCVStartRequest
import com.garroren.models.conversion.ConversionCVStartResponse
import com.garroren.models.conversion.ConversionCompleteImageInfo
import com.garroren.models.conversion.ConversionCompleteImageRequest
import com.garroren.models.conversion.ConversionCompleteImageResponse
import com.garroren.models.conversion.ConversionCompleteImgUploadRequest
import com.garroren.models.conversion.ConversionCompleteImgUploadResponse
import com.garroren.models.conversion.ConversionCompleteListInfo
import com.garroren.models.conversion.ConversionCompleteListRequest
import com.garroren.models.conversion.ConversionCompleteListResponse
import com.garroren.models.conversion.ConversionCompleteReportInfo
import com.garroren.models.conversion.ConversionCompleteReportRequest
import com.garroren.models.conversion.ConversionCompleteReportResponse
import com.garroren.models.conversion.ConversionCompleteStepTextInfo
import com.garroren.models.conversion.ConversionCompleteStepTextRequest
import com.garroren.models.conversion.ConversionCompleteStepTextResponse
import com.garroren.models.conversion.ConversionCompleteStepTextSaveInfo
import com.garroren.models.conversion.ConversionCompleteStepTextSaveRequest
import com.garroren.models.conversion.ConversionCompleteStepTextSaveResponse
import com.garroren.models.conversion.ConversionDeleteCompleteDataRequest
import com.garroren.models.conversion.ConversionDeleteCompleteDataResponse
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Locale

/**
 * Answers eight conversion API paths, each wired through route to a handler that first resolves
 * the member from token and member_id, then finds that member's Conversion and its Project in the
 * shared State. A step's work has to come in order: cvStart creates the Conversion, then photos
 * (completeImgUpload) and text answers (completeStepTextSave) are stored on it, and only then does
 * completeReport accept that step and append a date to stepDates. workableStep enforces the shared
 * rules for writes: a valid step no further than one past completeStatus, no approval yet, and not
 * past the report deadline. Refusals are thrown as Rejected, carrying a result code and message,
 * except invalid form answers, which come back in a VALIDATION_ERR reply with errors listed by
 * row. completeList and deleteCompleteData read or hide the same conversions without removing
 * them.
 */
class ConversionHandlers(state: State, baseUrl: () -> String) : Endpoints(state, baseUrl) {

    override val routes: Map<String, Route> = mapOf(
        "/api/conversion/cv_start" to route(::cvStart),
        "/api/conversion/complete_report" to route(::completeReport),
        "/api/conversion/complete_image" to route(::completeImage),
        "/api/conversion/complete_img_upload" to route(::completeImgUpload),
        "/api/conversion/complete_step_text" to route(::completeStepText),
        "/api/conversion/complete_step_text_save" to route(::completeStepTextSave),
        "/api/conversion/complete_list" to route(::completeList),
        "/api/conversion/del_complete_data" to route(::deleteCompleteData),
    )

    /**
     * Starts the project for the member, with the checks of the detail screen in the server's
     * order: public, open, not a coupon, unlocked, allowed to the member, its pair's step 1 not
     * reported. Starting again is answered OK and changes nothing.
     */
    private fun cvStart(q: ConversionCVStartRequest): ConversionCVStartResponse {
        val m = member(q.token, q.member_id)
        val p = state.project(q.project_id)
        if (p == null || state.now() < state.startsAt(p)) {
            throw Rejected("INVALID_PROJECT_ERROR", "このプロジェクトは現在公開されていません。")
        }
        if (state.conversionOf(m.member_id, p.project_id) != null) return ConversionCVStartResponse("OK", null)
        when {
            state.isEnded(p) -> throw Rejected("INVALID_PROJECT_ERROR", "このプロジェクトは終了しました。")
            p.reception_stopped -> throw Rejected("INVALID_PROJECT_ERROR", "このプロジェクトは現在受付を停止しています。")
            p.page_type == 2 || p.steps.isEmpty() -> throw Rejected(Handlers.BAD_PARAM, "このプロジェクトは開始の必要がありません。")
            !state.isUnlocked(m.member_id, p) ->
                throw Rejected("VALIDATION_ERR", "「${state.project(p.trigger_project_id)?.name}」を完了すると実施できます。")
            p.view_frame == 1 && m.group_id == null ->
                throw Rejected("VALIDATION_ERR", "こちらのプロジェクトは団体に所属している方のみ実施できます。")
            p.admin_only && m.admin_right == 0 ->
                throw Rejected("VALIDATION_ERR", "こちらのプロジェクトは実施対象外です。団体の管理者のみ実施できます。")
            state.conversionOf(m.member_id, p.pair_project_id ?: -1)?.let { it.completeStatus >= 1 } == true ->
                throw Rejected("VALIDATION_ERR", "既にこの協賛プロジェクトの別バージョンで完了報告を行っているため、実施できません。")
        }
        state.conversions.add(Conversion(state.nextId(), m.member_id, p.project_id, m.group_id, state.now()))
        return ConversionCVStartResponse("OK", null)
    }

    /** The member's conversion named by complete_step_id, and its project. */
    private fun ownConversion(m: Member, cvId: Int?): Pair<Conversion, Project> {
        val c = state.conversion(cvId)?.takeIf { it.memberId == m.member_id }
            ?: throw Rejected(Handlers.BAD_PARAM, "プロジェクトを開始していません。")
        val p = state.project(c.projectId) ?: throw Rejected(Handlers.BAD_PARAM, Handlers.BAD_PARAM_MESSAGE)
        return c to p
    }

    /** A step of the project that the member may work on: up to the next one, not after the report deadline. */
    private fun workableStep(c: Conversion, p: Project, step: Int?): Step {
        val s = step?.let { p.steps.getOrNull(it - 1) } ?: throw Rejected(Handlers.BAD_PARAM, "ステップが正しくありません。")
        if (step > c.completeStatus + 1) throw Rejected(Handlers.BAD_PARAM, "前のステップを完了してから実施してください。")
        if (c.approval != 0) throw Rejected("VALIDATION_ERR", "審査済みのプロジェクトは変更できません。")
        if (state.now() > state.reportEndsAt(p)) throw Rejected("VALIDATION_ERR", "完了報告の期限を過ぎています。")
        return s
    }

    /**
     * Reports the next step. A step that asks for photos needs one at least, and one with a text
     * form needs its answers saved. The last step ends the member's part: the staff's approval follows.
     */
    private fun completeReport(q: ConversionCompleteReportRequest): ConversionCompleteReportResponse {
        val m = member(q.token, q.member_id)
        val (c, p) = ownConversion(m, q.complete_step_id)
        if (state.isFinished(c)) throw Rejected(Handlers.BAD_PARAM, "すべてのステップを報告済みです。")
        if (q.complete_step != c.completeStatus + 1) throw Rejected(Handlers.BAD_PARAM, "報告するステップが正しくありません。")
        val s = workableStep(c, p, q.complete_step)
        if (s.img_num > 0 && c.images[q.complete_step].isNullOrEmpty()) {
            throw Rejected("VALIDATION_ERR", "STEP${q.complete_step}の画像をアップロードしてください。")
        }
        if (s.text_rows.isNotEmpty() && !c.answers.containsKey(q.complete_step)) {
            throw Rejected("VALIDATION_ERR", "STEP${q.complete_step}の回答フォームを送信してください。")
        }
        c.stepDates.add(state.now())
        val last = state.isFinished(c)
        return ConversionCompleteReportResponse(
            "OK",
            ConversionCompleteReportInfo(last, if (last) p.result_upload else null, null)
        )
    }

    /** The photos the member stored for a step of a started project (complete_status is the step). */
    private fun completeImage(q: ConversionCompleteImageRequest): ConversionCompleteImageResponse {
        val m = member(q.token, q.member_id)
        val p = state.project(q.project_id) ?: throw Rejected(Handlers.BAD_PARAM, Handlers.BAD_PARAM_MESSAGE)
        val c = state.conversionOf(m.member_id, p.project_id) ?: throw Rejected(Handlers.BAD_PARAM, "プロジェクトを開始していません。")
        val s = p.steps.getOrNull(q.complete_status - 1)?.takeIf { it.img_num > 0 }
            ?: throw Rejected(Handlers.BAD_PARAM, "このステップに画像はありません。")
        return ConversionCompleteImageResponse(
            "OK",
            ConversionCompleteImageInfo(
                project_id = p.project_id,
                project_name = p.name,
                project_icon = projectIcon(p),
                complete_step_id = c.cvId,
                complete_status = q.complete_status,
                complete_images = (c.images[q.complete_status] ?: emptyList<StepImage>())
                    .map { CompleteImageData(it.id, stepImageUrl(it)) }.toTypedArray(),
                complete_project_list_count = taskCount(m.member_id),
                complete_title = "STEP${q.complete_status}：${s.title}（${s.img_num}枚まで）",
                err_message = null
            )
        )
    }

    /** Stores a photo (base64 JPEG, PNG or GIF) for a step, or deletes one (del_flag 1 with its id). */
    private fun completeImgUpload(q: ConversionCompleteImgUploadRequest): ConversionCompleteImgUploadResponse {
        val m = member(q.token, q.member_id.toIntOrNull())
        val (c, p) = ownConversion(m, q.complete_step_id.toIntOrNull())
        val step = q.complete_step.toIntOrNull()
        val s = workableStep(c, p, step)
        val images = c.images.getOrPut(step!!) { mutableListOf() }
        if (q.del_flag == "1") {
            val image = images.find { it.id.toString() == q.complete_image_id }
                ?: throw Rejected(Handlers.BAD_PARAM, "削除する画像が見つかりません。")
            images.remove(image)
            state.stepImages.remove(image.id)
            return ConversionCompleteImgUploadResponse("OK", null)
        }
        if (images.size >= s.img_num) throw Rejected("VALIDATION_ERR", "画像は${s.img_num}枚までアップロードできます。")
        val bytes = try {
            Base64.getMimeDecoder().decode(q.image ?: "")
        } catch (e: IllegalArgumentException) {
            null
        }
        val type = bytes?.let { Handlers.imageType(it) } ?: throw Rejected("VALIDATION_ERR", "JPEG・PNG・GIF形式の画像を選択してください。")
        if (bytes.size > state.settings.icon_max_bytes) {
            throw Rejected("VALIDATION_ERR", "画像のサイズは${state.settings.icon_max_bytes / 1_000_000}MB以内にしてください。")
        }
        val image = StepImage(state.nextId(), Image(bytes, type, 0))
        state.stepImages[image.id] = image.image
        images.add(image)
        return ConversionCompleteImgUploadResponse("OK", null)
    }

    /** The rows of a step's text form, with what the member saved before. */
    private fun completeStepText(q: ConversionCompleteStepTextRequest): ConversionCompleteStepTextResponse {
        val m = member(q.token, q.member_id)
        val (c, p) = ownConversion(m, q.complete_step_id)
        val s = p.steps.getOrNull(q.complete_step - 1)?.takeIf { it.text_rows.isNotEmpty() }
            ?: throw Rejected(Handlers.BAD_PARAM, "このステップに回答フォームはありません。")
        val saved = c.answers[q.complete_step] ?: emptyMap()
        return ConversionCompleteStepTextResponse(
            "OK",
            ConversionCompleteStepTextInfo(
                s.text_rows.take(MAX_ROWS).mapIndexed { i, row ->
                    CompleteStepTextData(i + 1, row.title, row.type, saved[i + 1] ?: "", null)
                }.toTypedArray(),
                null
            )
        )
    }

    /**
     * Validates and saves a step's answers: required rows, a mail address, a telephone number of 10
     * or 11 digits, a real date (yyyy/MM/dd), the length limits. Errors come back by row.
     */
    private fun completeStepTextSave(q: ConversionCompleteStepTextSaveRequest): ConversionCompleteStepTextSaveResponse {
        val m = member(q.token, q.member_id)
        val (c, p) = ownConversion(m, q.complete_step_id)
        val s = workableStep(c, p, q.complete_step)
        if (s.text_rows.isEmpty()) throw Rejected(Handlers.BAD_PARAM, "このステップに回答フォームはありません。")
        val inputs = listOf(
            q.complete_step_text_input_1, q.complete_step_text_input_2, q.complete_step_text_input_3,
            q.complete_step_text_input_4, q.complete_step_text_input_5, q.complete_step_text_input_6,
            q.complete_step_text_input_7, q.complete_step_text_input_8, q.complete_step_text_input_9,
            q.complete_step_text_input_10
        ).map { it?.trim() ?: "" }
        val rows = s.text_rows.take(MAX_ROWS)
        val errors = rows.mapIndexed { i, row -> rowErrors(row, inputs[i]) }
        if (errors.any { it.isNotEmpty() }) {
            fun e(i: Int) = errors.getOrNull(i)?.takeIf { it.isNotEmpty() }?.toTypedArray<String?>()
            return ConversionCompleteStepTextSaveResponse(
                "VALIDATION_ERR",
                ConversionCompleteStepTextSaveInfo(e(0), e(1), e(2), e(3), e(4), e(5), e(6), e(7), e(8), e(9), "入力内容に誤りがあります。")
            )
        }
        c.answers[q.complete_step] = rows.indices.associate { it + 1 to inputs[it] }
        return ConversionCompleteStepTextSaveResponse("OK", ConversionCompleteStepTextSaveInfo(err_message = null))
    }

    private fun rowErrors(row: TextRow, input: String): List<String> {
        if (input.isEmpty()) return if (row.required) listOf("${row.title}を入力してください。") else emptyList()
        val errors = mutableListOf<String>()
        when (row.type) {
            "mail" -> if (!MAIL.matches(input)) errors.add("メールアドレスの形式が正しくありません。")
            "tel" -> if (!TEL.matches(input)) errors.add("電話番号は10桁または11桁の数字で入力してください。")
            "day" -> if (!isDate(input)) errors.add("日付が正しくありません。")
        }
        val max = row.max_length ?: when (row.type) {
            "mail" -> 256
            "tel" -> 15
            else -> 1000
        }
        if (input.length > max) errors.add("${max}文字以内で入力してください。")
        return errors
    }

    private fun isDate(input: String): Boolean {
        if (!Regex("""\d{4}/\d{1,2}/\d{1,2}""").matches(input)) return false
        return try {
            SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).apply { isLenient = false }.parse(input)
            true
        } catch (e: ParseException) {
            false
        }
    }

    /**
     * The task list: in progress (the tasks, paged by complete_disp_list_num) and done (every step
     * reported, newest first, paged by completed_disp_list_num).
     */
    private fun completeList(q: ConversionCompleteListRequest): ConversionCompleteListResponse {
        val m = member(q.token, q.member_id)
        val doing = state.tasksOf(m.member_id)
        val done = state.conversions.filter { it.memberId == m.member_id && state.isFinished(it) && state.project(it.projectId) != null }
            .sortedByDescending { it.stepDates.lastOrNull() ?: it.startedAt }
        return ConversionCompleteListResponse(
            "OK",
            ConversionCompleteListInfo(
                complete_project_list_count = doing.size,
                completed_project_list_count = done.size,
                complete_project_list = page(doing, q.complete_disp_list_num).map { c ->
                    val p = state.project(c.projectId)!!
                    val next = p.steps.getOrNull(c.completeStatus)
                    CompleteProjectList(
                        project_id = p.project_id,
                        project_name = p.name,
                        category_id = p.category_ids.joinToString(","),
                        to_yyyymmdd = dateTime(state.endsAt(p)),
                        to_yyyymmdd_disp = timeLeft(p),
                        project_icon = projectIcon(p),
                        project_price_text = "¥${yen(p.listPrice)}",
                        view_frame = p.view_frame,
                        complete_step_id = c.cvId,
                        complete_status = c.completeStatus,
                        complete_title = next?.let { "STEP${c.completeStatus + 1}：${it.title}" } ?: "",
                        complete_detail = next?.detail ?: ""
                    )
                }.toTypedArray(),
                completed_project_list = page(done, q.completed_disp_list_num).map { c ->
                    val p = state.project(c.projectId)!!
                    CompletedProjectList(
                        project_id = p.project_id,
                        project_name = p.name,
                        category_id = p.category_ids.joinToString(","),
                        to_yyyymmdd = dateTime(state.endsAt(p)),
                        to_yyyymmdd_disp = when (c.approval) {
                            1 -> "承認済み"
                            2 -> "否認"
                            else -> "審査中"
                        },
                        project_icon = projectIcon(p),
                        project_price_text = "¥${yen(p.listPrice)}",
                        view_frame = p.view_frame
                    )
                }.toTypedArray(),
                err_message = null
            )
        )
    }

    /** "あと3日", "あと5時間" (the app reds a text with 時間), or the report deadline of an ended project. */
    private fun timeLeft(p: Project): String {
        val now = state.now()
        val end = state.endsAt(p)
        return if (now <= end) {
            left(end - now, "あと")
        } else {
            left(state.reportEndsAt(p) - now, "報告期限まであと")
        }
    }

    private fun left(millis: Long, prefix: String) =
        if (millis < State.DAY) "$prefix${maxOf(1, millis / HOUR)}時間" else "$prefix${millis / State.DAY}日"

    /** Hides a task from the member's in-progress list (the conversion itself stays). */
    private fun deleteCompleteData(q: ConversionDeleteCompleteDataRequest): ConversionDeleteCompleteDataResponse {
        val m = member(q.token, q.member_id)
        val (c, _) = ownConversion(m, q.complete_step_id)
        c.hidden = true
        return ConversionDeleteCompleteDataResponse("OK", null)
    }

    private companion object {
        const val MAX_ROWS = 10
        const val HOUR = 60 * 60 * 1000L
        val MAIL = Regex("""[A-Za-z0-9._%+\-]+@[A-Za-z0-9\-]+(\.[A-Za-z0-9\-]+)+""")
        val TEL = Regex("""\d{10,11}""")
    }
}
