/*
 * Holds one member's id, names and visibility flag with a notification time and text.
 */
package com.garroren.ui.task

data class Task (
        val visibleFlag: Int,
        val memberId: Int,
        val memberNickName: String,
        val memberRealName: String,
        val notifTime: String,
        val notifDescription: String
)
