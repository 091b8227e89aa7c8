/*
 * Carries one project's fields; project_id and the last eight nullable fields have no defaults, so
 * every constructor call must pass them, even as null.
 */
package com.garroren.models

/**
 * Because category_id and project_tag are arrays, generated equals and hashCode compare them by
 * reference.
 */
data class ProjectData(
    val project_id: Int,
    val project_name: String ?= null,
    val category_id: Array<Int> ?= null,
    val cate_ad_title: String ?= null,
    val to_yyyymmdd: String ?= null,
    val to_yyyymmdd_disp: String ?= null,
    val in_24_hours: Boolean ?= null,
    val project_icon: String ?= null,
    val project_price_text: String ?= null,
    val view_frame: Int ?= null,
    val pair_type: Int ?= null,
    val project_status: Int?,
    val is_to_yyyymmdd: Int?,
    val is_project_price_text: Int?,
    val page_type: Int?,
    val project_tag: Array<String>?,
    val new_flag: Boolean?,
    val completed_flag: Boolean?,
    val is_lock_flag: Int?
)
