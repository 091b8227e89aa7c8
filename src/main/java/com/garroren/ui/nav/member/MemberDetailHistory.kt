/*
 * Immutable value holding one history entry's product fields, step and time string.
 */
package com.garroren.ui.nav.member

data class MemberDetailHistory(
    val productName: String,
    val productImage: Int,
    val productStatus: Int,
    val productPrice: Int,
    val projectStep: Int,
    val productHistoryTime: String
)
