package com.garroren

/**
 * Settings of the environment that the app talks to. The other environment values are in BuildConfig.
 */
object EnvConfigs {
    /**
     * The API server: the system property api.base.url when set (runs and tests point it at the
     * stand-in server), else the service's own.
     */
    val apiBaseUrl: String
        get() = System.getProperty("api.base.url") ?: "https://api.service.example/"
}
