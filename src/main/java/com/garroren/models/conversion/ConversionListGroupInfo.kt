/*
 * Holds one group's conversion summary, the return_data of ConversionListGroupResponse: price
 * totals, counts, flags, a nested conversion_list and err_message. Every property is nullable, so
 * readers must handle any field being absent.
 */
package com.garroren.models.conversion

/**
 * Each price comes twice, as an Int and as a matching _disp String; they are separate fields, so
 * nothing here keeps the two consistent.
 */
data class ConversionListGroupInfo(val group_name: String?,
                                   val certified_flag: Int?,
                                   val confirmed_price: Int?,
                                   val confirmed_price_disp: String?,
                                   val unconfirmed_price: Int?,
                                   val unconfirmed_price_disp: String?,
                                   val billable_price: Int?,
                                   val billable_price_disp: String?,
                                   val billed_price: Int?,
                                   val billed_price_disp: String?,
                                   val conversion_list: Array<ConversionListGroupData>?,
                                   val complete_project_list_count: Int?,
                                   val conversion_list_count: Int?,
                                   val school_card_flag: Int?,
                                   val unconfirmed_complete_price: Int?,
                                   val unconfirmed_complete_price_disp: String?,
                                   val unconfirmed_completed_price: Int?,
                                   val unconfirmed_completed_price_disp: String?,
                                   val err_message: String?)
