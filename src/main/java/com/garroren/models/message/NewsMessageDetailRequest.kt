/*
 * JSON body for the detail endpoint; both token and message_id are non-null.
 */
package com.garroren.models.message

data class NewsMessageDetailRequest (
    val token: String,
    val message_id: Int,
)
