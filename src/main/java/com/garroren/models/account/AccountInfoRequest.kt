/*
 * Body of the account POST; both fields are required, non-null values.
 */
package com.garroren.models.account

data class AccountInfoRequest (
        val token: String, val member_id: Int
)
