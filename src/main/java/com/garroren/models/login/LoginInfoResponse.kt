package com.garroren.models.login

//ログイン結果レスポンス
data class LoginInfoResponse(
        val result: String,
        val return_data: LoginUserInfo
)
