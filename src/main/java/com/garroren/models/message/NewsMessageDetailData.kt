/*
 * Detail payload inside the detail response; every field is nullable, so readers must handle
 * missing values.
 */
package com.garroren.models.message

data class NewsMessageDetailData (
    val message_title: String?,
    val message_body: String?,
    val date: String?,
    val date_disp: String?,
    val complete_project_list_count: Int?,
    val err_message: String?
        )
