/*
 * One row of the message list; when built in Kotlin code without that argument, data_nothing
 * defaults to false.
 */
package com.garroren.models.message

data class NewsMessageListData (
    val message_id: Int?,
    val message_title: String?,
    val read: Int?,
    val important_flag: Int?,
    val date: String?,
    val date_disp: String?,
    // obj内に情報がないというフラグ
    val data_nothing: Boolean? = false
)
