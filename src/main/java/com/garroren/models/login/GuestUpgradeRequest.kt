package com.garroren.models.login

/**
 * リクエストデータ
 */
data class GuestUpgradeRequest(
    val guest_uuid: String
)
