/*
 * List endpoint reply that pairs the result string with the message list payload.
 */
package com.garroren.models.message

data class NewsMessageListResponse (
    val result: String,
    val return_data: NewsMessageListArray
)
