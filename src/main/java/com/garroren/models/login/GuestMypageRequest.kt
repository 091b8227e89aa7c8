package com.garroren.models.login

/**
 * ゲストマイページAPIリクエスト
 */
data class GuestMypageRequest(
    val token: String
)
