/*
 * Holds one news item's id, link, title and view level, and any of these may be null.
 */
package com.garroren.models.login

data class GuestNewsListData(
    val news_id:Int?,
    val link:String?,
    val news_title:String?,
    val view_level:Int?
)
