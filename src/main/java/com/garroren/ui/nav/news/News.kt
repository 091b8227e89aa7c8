/*
 * Holds one news item; only isNoRead is a var, changeable after creation.
 */
package com.garroren.ui.nav.news

data class News(
    val newsId:Int,
    val newsDate: String,
    val newsTitle: String,
    var isNoRead:Int,
    val newsDetail:String
)
