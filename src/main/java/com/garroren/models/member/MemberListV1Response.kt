/*
 * Pairs the result string with its MemberListV1Detail payload for the member list call.
 */
package com.garroren.models.member

data class MemberListV1Response(val result: String, val return_data: MemberListV1Detail)
