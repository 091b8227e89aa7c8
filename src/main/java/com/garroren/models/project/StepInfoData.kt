/*
 * Holds step fields that may all be null; the generated equals and hashCode compare the image
 * array by reference, not by contents.
 */
package com.garroren.models.project

data class StepInfoData (
    val complete_step_title: String?,
    val complete_step_detail: String?,
    val complete_step_img_flag: Int?,
    val complete_step_img_num: Int?,
    val complete_image_list: Array<String>?,
    val complete_step_text_flag: Int?
)
