package com.garroren

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import com.garroren.stub.phone.Phone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Base of the tests that run the app on the stand-in phone against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
abstract class PhoneTest {
    val phone = Phone()
    val server get() = phone.server.state
    val app = RuntimeEnvironment.getApplication()
    val prefs: SharedPreferences get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun boot() {
        phone.boot()
    }

    @After
    fun shutdown() = phone.shutdown()

    /** Taps the icon (or opens the link) and lets the splash and the version check pass. */
    fun launch(link: String? = null) {
        phone.launch(link)
        phone.pass(1000)
    }

    /** From the app's first start past the tutorial pages to the login screen. */
    fun toLogin() {
        launch()
        phone.tap("tv_skip")
    }

    fun login(mail: String, password: String) {
        phone.type("login_mail_input", mail)
        phone.type("login_pass_input", password)
        phone.tap("loginButon")
    }

    /** The app shows [destination]. */
    fun at(destination: String) = assertEquals(phone.describe(), destination, phone.destination())

    /** The arguments the current destination was opened with. */
    fun args(): Map<String, Any?> {
        val host = (phone.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val bundle = host.childFragmentManager.fragments.first().arguments ?: return emptyMap()
        return bundle.keySet().associateWith { bundle.get(it) }
    }

    fun on(type: Class<*>) = assertEquals(phone.describe(), type, phone.current?.javaClass)

    fun shows(text: String) = assertTrue(phone.describe(), phone.texts().any { text in it })

    /** A small PNG photo to answer the gallery or camera with. */
    fun photo(): File = File.createTempFile("photo", ".png").also { file ->
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
