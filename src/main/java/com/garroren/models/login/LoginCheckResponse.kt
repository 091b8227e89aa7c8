/*
 * Wraps a login-check reply: a result string, an optional payload and an error message.
 */
package com.garroren.models.login

data class LoginCheckResponse (
        val result: String,
        val return_data: LoginCheckInfo?,
        val err_message: String?)
