/*
 * Holds one project's detail record as a flat set of nullable fields, with each step's values
 * written out three times under complete_step_1_, _2_ and _3_ prefixes. getStepInfo is the only
 * logic here. It picks one of those three groups by number and bundles its six values into a
 * StepInfoData, so callers can handle steps the same way instead of reading prefixed fields. All
 * properties are val, so nothing changes after construction and calls may come in any order. The
 * step method never checks complete_step_id or complete_status, so it returns a step's bundle
 * whatever stage the project is at.
 */
package com.garroren.models.project

import java.io.Serializable

/**
 * Every field is nullable, so any key can be absent and callers must handle null. Because the
 * image and story lists are arrays, the generated equals and hashCode compare them by reference,
 * not by content. Two instances holding equal lists in separate arrays are therefore not equal.
 * Serializable: TriggerProjectNavigatorActivity receives it as an intent extra.
 */
data class ProjectDetailInfo(
    val project_id: Int?,
    val cate_ad_title: String?,
    val project_title: String?,
    val project_title_short: String?,
    val project_summary: String?,
    val project_comment: String?,
    val project_price_group_text: String?,
    val project_price_member_text: String?,
    val project_price_sket_text: String?,
    val project_price_sum_text: String?,
    val project_price_group_detail: String?,
    val project_price_member_detail: String?,
    val project_price_friend_detail: String?,
    val project_price_sket_detail: String?,
    val project_exam: String?,
    val project_deny: String?,
    val admin_attention: String?,
    val final_attention: String?,
    val sket_attention: String?,
    val target: String?,
    val cv_conditions: String?,
    val prohibited_act: String?,
    val payment_schedule_group: String?,
    val payment_schedule_member: String?,
    val project_freeannounce_title: String?,
    val project_freeannounce: String?,
    val img_method: String?,
    val text_method: String?,
    val to_yyyymmdd: String?,
    val to_yyyymmdd_disp: String?,
    val to_yyyymmdd_disp_2: String?,
    val project_icon: String?,
    val view_frame: Int?,
    val invitetext: String?,
    val sket_flag: Int?,
    val sket_detail: String?,
    val action_button: String?,
    val action_button_sub: String?,
    val final_action_button: String?,
    val action_button_url: String?,
    val complete_step_id: Int?,
    val complete_status: Int?,
    val complete_step_1_title: String?,
    val complete_step_1_detail: String?,
    val complete_step_1_img_flag: Int?,
    val complete_step_1_img_num: Int?,
    val complete_1_image_list: Array<String>?,
    val complete_step_1_text_flag: Int?,
    val complete_step_2_title: String?,
    val complete_step_2_detail: String?,
    val complete_step_2_img_flag: Int?,
    val complete_step_2_img_num: Int?,
    val complete_2_image_list: Array<String>?,
    val complete_step_2_text_flag: Int?,
    val complete_step_3_title: String?,
    val complete_step_3_detail: String?,
    val complete_step_3_img_flag: Int?,
    val complete_step_3_img_num: Int?,
    val complete_3_image_list: Array<String>?,
    val complete_step_3_text_flag: Int?,
    val progress_status: Int?,
    val project_status: Int?,
    val is_action_button: Int?,
    val complete_project_list_count: Int?,
    val school_card_flag: Int?,
    val complete_step_free: String?,
    val text_target: String?,
    val force_complete_flag: Int?,
    val sket_project_price_group_text: String?,
    val sket_project_price_group_detail: String?,
    val is_to_yyyymmdd: Int?,
    val is_project_price_text: Int?,
    val page_title: String?,
    val page_type: Int?,
    val summary: String?,
    val project_price_detail_free: String?,
    val project_story_list: Array<StoryInfoData>?,
    val return_app_flag: Int?,
    val result_upload: String?,
    val approval_flag: Int?,
    val any_flag: Int?,
    val in_code: String?,
    val admin_right: Int?,
    val fadeout_flag: Boolean?,
    val sket_fadeout_flag: Boolean?,
    val in_24_hours: Boolean?,
    val is_pair_start_flag: Boolean?,
    val project_price_support_text: String?,
    val is_pair_step1_flag: Boolean?,
    val is_lock_flag: Int?,
    val lock_project_link_text: String?,
    val lock_modal_text: String?,
    val lock_modal_button_text: String?,
    val lock_modal_button_flag: Int?,
    val trigger_project_icon: String?,
    val trigger_project_title: String?,
    val trigger_project_id: String?,
    val is_admin_action: Int?,
    val trigger_to_yyyymmdd_disp: String?,
    val not_admin_action_text: String?,
    val is_screenshots: Boolean?,
    val is_complete_step_expired_flag: Boolean?,
    val project_reception_stop_flag: Boolean?,
    val err_message: String?
) : Serializable {
    // プロジェクトステップを取得する
    fun getStepInfo(stepNum: Int): StepInfoData? {
        // The when is an expression whose value is returned. Branches 1 to 3 yield a newly built
        // StepInfoData, and the else branch leaves early with null, so the return type must stay
        // nullable. Each call constructs a fresh object, so two calls with the same number give
        // separate instances.
        return when(stepNum) {
            // Step 1 reads the complete_step_1_ fields plus complete_1_image_list, whose name
            // drops the word "step" unlike its siblings.
            1 -> {
                // Arguments are positional: title, detail, image flag, image count, image list,
                // text flag. Title and detail are both String?, and the two flags and the count
                // are all Int?, so a swapped order would still compile and silently mix values.
                // Null fields are passed through, so a non-null result can still hold nulls.
                StepInfoData(
                    complete_step_1_title,
                    complete_step_1_detail,
                    complete_step_1_img_flag,
                    complete_step_1_img_num,
                    complete_1_image_list,
                    complete_step_1_text_flag
                )
            }
            // Same six-argument order as step 1, reading the step 2 group.
            2 -> {
                StepInfoData(
                    complete_step_2_title,
                    complete_step_2_detail,
                    complete_step_2_img_flag,
                    complete_step_2_img_num,
                    complete_2_image_list,
                    complete_step_2_text_flag
                )
            }
            // Same order again for step 3, the last numbered group this record carries.
            3 -> {
                StepInfoData(
                    complete_step_3_title,
                    complete_step_3_detail,
                    complete_step_3_img_flag,
                    complete_step_3_img_num,
                    complete_3_image_list,
                    complete_step_3_text_flag
                )
            }
            else -> {
                // Any other number, such as 0, 4 or a negative, yields null rather than throwing,
                // so a caller counting upward from 1 gets null from 4 on.
                return null
            }
        }

    }
}
