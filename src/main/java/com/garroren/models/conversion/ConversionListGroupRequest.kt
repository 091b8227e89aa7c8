/*
 * Parameters for the group list query; only disp_list_num may be null.
 */
package com.garroren.models.conversion

data class ConversionListGroupRequest(val token: String, val target_member_id: Int, val disp_list_num: Int?)
