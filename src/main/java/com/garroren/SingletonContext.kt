/*
 * Application subclass that stores itself in a companion field when it is constructed, so code
 * without a Context can reach the application context and package info. Both of those throw a
 * RuntimeException if read before construction. It also holds whichever Activity and Fragment
 * callers last registered; for example, TutorialNotificationActivity registers itself in onResume.
 */
package com.garroren

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.Fragment

class SingletonContext: Application(){

    companion object {
        private var instance: SingletonContext? = null
        /**
         * These hold the last value passed to their setters, null included.
         */
        private var currentActivity: Activity? = null
        private var currentFragment: Fragment? = null

        fun applicationContext() : Context {
            if(instance == null ) throw RuntimeException("MyContext should be initialized!")
            return instance!!.applicationContext
        }
        fun setCurrentActivity(activity: Activity?) {
            currentActivity = activity
        }
        fun getCurrentActivity(): Activity? {
            return currentActivity
        }
        fun setCurrentFragment(fragment: Fragment?) {
            currentFragment = fragment
        }
        fun getCurrentFragment(): Fragment? {
            return currentFragment
        }

        /**
         * Queried again on every read. API 33 and above require the PackageInfoFlags overload,
         * older versions take plain int flags, and 0 asks for no optional fields.
         */
        val packageInfo : PackageInfo
            get() {
                if(instance == null ) throw RuntimeException("MyContext should be initialized!")
                return if(Build.VERSION.SDK_INT >= 33) {
                    instance!!.applicationContext.packageManager.getPackageInfo(
                        instance!!.applicationContext.packageName,
                        PackageManager.PackageInfoFlags.of(0)
                    )

                } else {
                    instance!!.applicationContext.packageManager.getPackageInfo(
                        instance!!.applicationContext.packageName,
                        0)
                }
            }
    }

    init {
        instance = this
    }

}
