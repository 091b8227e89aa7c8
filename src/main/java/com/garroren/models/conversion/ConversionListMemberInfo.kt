/*
 * Holds one member's conversion summary as a flat record. It carries identity fields, and each
 * price and support-price amount appears as an Int with a matching _disp String. It also carries a
 * nested array of conversion entries with counts, flags and an error message. Every field is
 * nullable with no default, so callers must null-check each one.
 */
package com.garroren.models.conversion

/**
 * The generated equals and hashCode compare conversion_list by array identity, not contents, and
 * toString does not print its elements. conversion_list_count is stored separately rather than
 * computed from the array length.
 */
data class ConversionListMemberInfo(
    val nickname: String?,
    val member_icon: String?,
    val certified_flag: Int?,
    val confirmed_price: Int?,
    val confirmed_price_disp: String?,
    val billable_price: Int?,
    val billable_price_disp: String?,
    val billed_price: Int?,
    val billed_price_disp: String?,
    val confirmed_support_price: Int?,
    val confirmed_support_price_disp: String?,
    val billable_support_price: Int?,
    val billable_support_price_disp: String?,
    val billed_support_price: Int?,
    val billed_support_price_disp: String?,
    val lock_support_price: Int?,
    val lock_support_price_disp: String?,
    val lock_support_price_alert_date: String?,
    val lock_support_price_alert_price: String?,
    val unconfirmed_price: Int?,
    val unconfirmed_price_disp: String?,
    val unconfirmed_complete_price: Int?,
    val unconfirmed_complete_price_disp: String?,
    val unconfirmed_completed_price: Int?,
    val unconfirmed_completed_price_disp: String?,
    val unconfirmed_support_price: Int?,
    val unconfirmed_support_price_disp: String?,
    val unconfirmed_complete_support_price: Int?,
    val unconfirmed_complete_support_price_disp: String?,
    val unconfirmed_completed_support_price: Int?,
    val unconfirmed_completed_support_price_disp: String?,
    val conversion_list: Array<ConversionListMemberData>?,
    val complete_project_list_count: Int?,
    val conversion_list_count: Int?,
    val school_card_flag: Int?,
    val any_flag: Int?,
    val err_message: String?
)
