/*
 * Wraps confirmed and billable totals, each with display text, plus the array of conversion
 * records.
 */
package com.garroren.models.member

data class MemberConversionInfo (
    val confirmed_price: Int,
    val confirmed_price_disp: String,
    val billable_price: Int,
    val billable_price_disp: String,
    val conversion_list: Array<MemberConversionData>
)
