package com.garroren.models.login

/**
 * ログインチェックAPIリクエスト
 */
data class LoginToken(
    val token: String
)
