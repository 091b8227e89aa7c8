/*
 * List payload; message_list is a nullable Array, so data class equality compares it by reference.
 */
package com.garroren.models.message

data class NewsMessageListArray (
    val message_list: Array<NewsMessageListData>?,
    val complete_project_list_count: Int?,
    val err_message: String?
)
