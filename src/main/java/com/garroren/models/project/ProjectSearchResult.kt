/*
 * Holds one project entry from a search result; most fields are nullable, and only view_frame and
 * pair_type default to null when omitted.
 */
package com.garroren.models.project

/**
 * Kotlin's generated equals and hashCode compare the two Array fields by reference, not by
 * contents.
 */
data class ProjectSearchResult(
    val project_id: Int,
    val project_name: String,
    val category_id: Array<Int>?,
    val cate_ad_title: String,
    val to_yyyymmdd: String?,
    val to_yyyymmdd_disp: String?,
    val in_24_hours: Boolean,
    val project_icon: String?,
    val project_price_text: String?,
    val view_frame: Int? = null,
    val pair_type: Int? = null,
    val project_status: Int?,
    val is_to_yyyymmdd: Int?,
    val is_project_price_text: Int?,
    val page_type: Int?,
    val project_tag: Array<String>?,
    val new_flag: Boolean?,
    val is_lock_flag: Int?
)
