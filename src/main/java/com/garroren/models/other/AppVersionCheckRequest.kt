/*
 * Request body passed to AppVersionCheck.getAppVersionCheck.
 */
package com.garroren.models.other

/**
 * Both values are non-null Strings and must be given at construction.
 */
data class AppVersionCheckRequest(
    val os_type: String ,
    val install_version: String

)
