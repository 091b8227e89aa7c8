/*
 * Top-level reply to the account POST; neither field is declared nullable.
 */
package com.garroren.models.account

data class AccountInfoResponse (
        val result: String,
        val return_data: AccountInfoData
)
