// Stand-in for the AppsFlyer SDK's conversion listener (the served SDK cannot load under the host:
// it needs optional referrer libraries that no registry serves). Not the SDK itself.
package com.appsflyer

interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(conversionData: Map<String, Any>?)
    fun onConversionDataFail(s: String?)
    fun onAppOpenAttribution(map: Map<String, String>?)
    fun onAttributionFailure(s: String?)
}
