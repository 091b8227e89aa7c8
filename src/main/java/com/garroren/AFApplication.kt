/*
 * Starts attribution tracking once per process from onCreate, in this order: it initializes
 * ContextProvider, then configures and starts AppsFlyer with a listener that only logs results,
 * then builds an Adjust configuration, and finally registers activity callbacks that report resume
 * and pause to Adjust. The Adjust attribution callback is the only step that keeps data: it writes
 * the campaign and network into default shared preferences. Everything here runs on the main
 * thread during Application.onCreate.
 */
package com.garroren

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.preference.PreferenceManager

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.garroren.common.ContextProvider

class AFApplication() : Application() {

    // AppsFlyerのトークン
    private val devKey = "YOUR_APPSFLYER_DEV_KEY"
    // ログ名
    private val LOG_TAG: String = this.javaClass.name

    override fun onCreate() {
        super.onCreate()

        // ContextProvider
        ContextProvider.init(this)

        //広告キャンペーン効果測定用
        // AppsFlyer conversionDataListener
        val conversionDataListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener {
            // Each conversion attribute is logged on its own line; a null map logs nothing.
            override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
                conversionData?.map {
                    Log.i(LOG_TAG, "conversion_attribute:  ${it.key} = ${it.value}")
                }
            }

            override fun onConversionDataFail(s: String?) {
                Log.e(LOG_TAG, "error onAttributionFailure :  $s")
            }

            // Runs when the app is opened through an attribution link; the entries are only
            // logged, never stored.
            override fun onAppOpenAttribution(map: Map<String, String>?) {
                map?.map {
                    Log.d(LOG_TAG, "onAppOpen_attribute: ${it.key} = ${it.value}")
                }
            }

            override fun onAttributionFailure(s: String?) {
                Log.e(LOG_TAG, "error onAttributionFailure :  $s")
            }
        }
        // Appsflyer
        AppsFlyerLib.getInstance().init(devKey, conversionDataListener, this)
        // init only registers the key and listener, and AppsFlyer starts reporting only once start
        // is called after it.
        AppsFlyerLib.getInstance().start(this)

        val environment = "production"

        //広告キャンペーン効果測定用
        // Adjust
        val appToken = "YOUR_ADJUST_APP_TOKEN"
        val config = AdjustConfig(this, appToken, environment)
        config.setLogLevel(LogLevel.VERBOSE)
        // Returning true lets the Adjust SDK open the deferred deep link itself after it is logged
        // here.
        config.setOnDeferredDeeplinkResponseListener {
            Log.d("example", "Deferred deep link callback called!")
            Log.d("example", "Deep link URL: $it")
            true
        }
        val application: Application = this

        //広告キャンペーン効果測定用
        config.setOnAttributionChangedListener { attribution ->
            val network = attribution?.network
            val campaign = attribution?.campaign
            Log.d("Adjust Attribution", "Network: $network, Campaign: $campaign")
            // Campaign and network are saved under fixed keys so other code can read them later;
            // when the attribution or one of its fields is null, putString with a null value
            // removes that key rather than storing text.
            val preferences = PreferenceManager.getDefaultSharedPreferences(application.applicationContext)
            preferences.edit()
                .putString("adjustCampaignName", campaign)
                .putString("adjustNetworkName", network)
                .apply()
        }

        config.setFbAppId("YOUR_FACEBOOK_APP_ID")
        Adjust.initSdk(config)

        Log.d("adjust status", "$appToken : $environment")

        // Adjust tracks sessions from onResume and onPause on every activity, so these forwarders
        // are registered once here for the whole app.
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }

    //広告キャンペーン効果測定用
    private class AdjustLifecycleCallbacks: ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {}
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
