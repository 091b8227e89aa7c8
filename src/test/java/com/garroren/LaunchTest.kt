package com.garroren

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherActivityStartsWithTheApplication() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is AFApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(LoadingActivity::class.java, launch).setup().get()
        assertTrue(activity is LoadingActivity)
    }
}
