/*
 * Holds one member's ids, names, visibility flag and notification details.
 */
package com.garroren.ui.nav.member

data class Member(
    val visibleFlag: Int,
    val memberId: Int,
    val memberNickName: String,
    val memberRealName: String,
    val notifTime: String,
    val notifDescription: String)
