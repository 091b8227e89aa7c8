// Stand-in for the AppsFlyer SDK's entry point (see AppsFlyerConversionListener.kt). It keeps the
// dev key and listener and reaches no server: no attribution ever arrives.
package com.appsflyer

import android.content.Context

class AppsFlyerLib private constructor() {
    private var devKey: String? = null
    private var listener: AppsFlyerConversionListener? = null

    fun init(devKey: String, listener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        this.devKey = devKey
        this.listener = listener
        return this
    }

    fun start(context: Context) {}

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
