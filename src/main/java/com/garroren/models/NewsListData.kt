/*
 * One news entry; every field is nullable, so callers must handle a missing id, link, title or
 * level.
 */
package com.garroren.models

data class NewsListData(
        val news_id: Int?,
        val link: String?,
        val news_title: String?,
        val view_level: Int?
)
