/*
 * Request body for ProjectSearch.getProjectSearch; disp_list_num is sent as 1 unless the caller
 * passes another value.
 */
package com.garroren.models.project

data class ProjectSearchRequest (
        val token :String,
        val member_id : Int,
        val free_word: String,
        val category: String,
        val project_type: Int,
        val sort_type: Int,
        val disp_list_num: Int = 1
        )
