package com.garroren

import com.garroren.stub.phone.Phone
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val phone = Phone()

    @After
    fun tearDown() = phone.shutdown()

    @Test
    fun launcherActivityStartsWithTheApplication() {
        assertTrue(RuntimeEnvironment.getApplication() is AFApplication)
        phone.boot().launch()
        assertTrue(phone.current is LoadingActivity)
    }
}
