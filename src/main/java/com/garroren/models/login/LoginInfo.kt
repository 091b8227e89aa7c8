/*
 * The request body for MemberLogin.login: credentials plus device token and OS type.
 */
package com.garroren.models.login

data class LoginInfo(val login_mail: String,
                     val login_pw: String,
                     val device_token: String,
                     val os_type: String)
