/*
 * Detail endpoint reply that pairs the result string with its detail payload.
 */
package com.garroren.models.message

data class NewsMessageDetailResponse (
    val result: String,
    val return_data: NewsMessageDetailData
)
