package com.garroren

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.garroren.ui.nav.outcome.StudentCardCameraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The student card, by camera or gallery, its check and the verdict screens. */
class StudentCardTest : OutcomePhoneTest() {

    /** A photo of a card: 800 x 500. */
    private fun card(): File = File.createTempFile("card", ".jpg").also { file ->
        val picture = BufferedImage(800, 500, BufferedImage.TYPE_INT_RGB)
        // A 600 x 300 filled rectangle with a 100 px border on each side; dispose releases the
        // graphics before the image is written.
        picture.createGraphics().apply { color = Color.ORANGE; fillRect(100, 100, 600, 300); dispose() }
        // The "jpg" format argument sets the encoding; the temp file's suffix only names it.
        ImageIO.write(picture, "jpg", file)
    }

    /** misaki, whose card was refused, opens the upload page from a link. */
    private fun toUpload() {
        toMain("misaki@example.com")
        launch("garroren://pr/006")
        // The link opens the upload destination directly, with no page in between.
        assertEquals("navigation_outcome_demand_student_card_upload", phone.destination())
    }

    /**
     * The button on the confirm page that sends the picked or captured side.
     */
    private fun upload() = phone.tap("card_upload_button")

    @Test
    fun uploadPageAsksForTheCameraAndLinksToItsPages() {
        toUpload()
        phone.tap("demand_upload_student_card_button_1")
        // A refused camera permission gives a dialog saying the camera can't start.
        phone.permit(false)
        shows("カメラを起動できません。")
        phone.dialog("positive")
        // a second refusal is not asked again: the rationale only
        phone.tap("demand_upload_student_card_button_2")
        shows("カメラを起動できません。")
        phone.dialog("positive")
        phone.tap("student_card_privacy_policy_link")
        assertEquals("navigation_webview", phone.destination())
        // The URL is in a bundle extra that is itself stored under web_view_url, so it is read in
        // two steps.
        assertEquals("https://www.sponsor-app.example/privacy", phone.current!!.intent.getBundleExtra("web_view_url")?.getString("web_view_url"))
        phone.back()
        phone.tap("check_student_profile_setting_info_link")
        assertEquals("https://sponsor-app.example/member#edit2", phone.current!!.intent.getBundleExtra("web_view_url")?.getString("web_view_url"))
    }

    @Test
    fun cameraCapturesTheFrontInsideItsGuide() {
        toUpload()
        phone.tap("demand_upload_student_card_button_1")
        phone.permit(true)
        on(StudentCardCameraActivity::class.java)
        shows("オモテ")
        assertTrue(phone.view("square_guidance_view").isShown)
        // The card file is fed in as the camera's frame, so the capture below has known pixels.
        phone.camera(card())
        phone.tap("capture_button")
        assertEquals("navigation_outcome_demand_student_card_upload_confirm", phone.destination())
        assertNotNull((phone.view("demand_upload_student_card_image_confirm") as ImageView).drawable)
        // cropped by a left eleventh, its long side made 600 px, a JPEG in the app's pictures folder
        val saved = File(app.getExternalFilesDir("Pictures"), "student_card").listFiles()!!.single()
        assertTrue(saved.name.endsWith(".jpg"))
        val photo = ImageIO.read(saved)
        assertEquals(600, photo.width)
        // If only the left eleventh is cut, 800 becomes about 727 wide. Scaling that to 600 turns
        // the 500 height into about 412, which is inside this range.
        assertTrue(photo.height in 400..500)
        // retaking goes back to the camera
        phone.tap("retake_start_button")
        on(StudentCardCameraActivity::class.java)
    }

    @Test
    fun bothSidesByCameraAndGalleryReachTheVerdict() {
        toUpload()
        phone.tap("demand_upload_student_card_button_1")
        phone.permit(true)
        phone.camera(card())
        phone.tap("capture_button")
        upload()
        // back on the upload page, the front is done
        assertEquals("navigation_outcome_demand_student_card_upload", phone.destination())
        assertTrue(phone.view("demand_upload_student_card_done_1").isShown)
        // The front is recorded on the server as the side named center.
        assertEquals(mutableSetOf("center"), server.studentCards[1008]!!.sides)
        phone.tap("cant_start_camera_info_link2")
        phone.pick(card())
        // After a gallery pick, the retake button carries the gallery wording instead of the
        // camera's.
        assertEquals("選択しなおす", text("retake_start_button"))
        upload()
        assertEquals("navigation_outcome_demand_student_card_verify_complete", phone.destination())
        shows("学生証の確認が完了しました。協賛金の請求ができるようになりました！")
        // Flag 1 after both sides pass; the stored front marker is cleared as well.
        assertEquals(1, server.member(1008)!!.school_card_flag)
        assertFalse(prefs.contains("student_card_top_uploaded"))
        // back stays; the PR's garroren:// link goes through the app's link handling
        phone.back()
        // Back is swallowed on the verdict page.
        assertEquals("navigation_outcome_demand_student_card_verify_complete", phone.destination())
        phone.tap("demand_pr_button")
        assertEquals("navigation_search_result", phone.destination())
    }

    @Test
    fun aBadImageTwiceHandsTheCardToTheStaff() {
        toUpload()
        phone.tap("cant_start_camera_info_link1")
        phone.pick(photo())
        upload()
        // the first failure: both sides asked again, with the error
        assertEquals("navigation_outcome_demand_student_card_upload", phone.destination())
        // After the first failure the error icon shows and the upload title is hidden.
        assertTrue(phone.view("demand_upload_student_card_error_icon").isShown)
        assertEquals(View.GONE, phone.current!!.findViewById<View>(R.id.demand_upload_student_card_image_up_title).visibility)
        phone.tap("cant_start_camera_info_link2")
        phone.pick(photo())
        upload()
        assertEquals("navigation_outcome_demand_student_card_upload_complete", phone.destination())
        shows("スタッフが学生証を確認します。確認が完了するまでお待ちください。")
        // A second failure sets the flag to 3 and the staff-check page appears.
        assertEquals(3, server.member(1008)!!.school_card_flag)
        phone.tap("goback_demand")
        // Its button leads to the home graph.
        assertEquals("navigation_home_parent", phone.destination())
    }

    @Test
    fun aRefusedUploadGivesTheConfirmPageBack() {
        toUpload()
        phone.tap("cant_start_camera_info_link1")
        phone.pick(card())
        // the staff verified the card meanwhile
        server.member(1008)!!.school_card_flag = 1
        upload()
        shows("学生証は認証済みです。")
        assertEquals(View.VISIBLE, phone.current!!.findViewById<View>(R.id.student_card_confirm_layout).visibility)
    }

    @Test
    fun leavingBeforeTheCheckAnswersKeepsTheApp() {
        toUpload()
        phone.tap("cant_start_camera_info_link1")
        phone.pick(photo())
        // back, before the check's answer (a first failure) lands
        phone.view("card_upload_button").performClick()
        phone.current!!.onBackPressed()
        (phone.current as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.executePendingTransactions()
        // The pending fragment moves run first, then the late answer arrives; the app must still
        // be on the upload page.
        phone.settle()
        assertEquals("navigation_outcome_demand_student_card_upload", phone.destination())
    }

    @Test
    fun aCheckThatTimesOutShowsItsDialog() {
        // Set before the page opens, so the first upload's check times out.
        server.settings.student_card_gateway_timeout = true
        toUpload()
        phone.tap("cant_start_camera_info_link1")
        phone.pick(card())
        upload()
        shows("通信がタイムアウトしました。")
        // The dialog's negative button leaves for home, and no front marker is stored.
        phone.dialog("negative")
        assertEquals("navigation_home_parent", phone.destination())
        assertFalse(prefs.contains("student_card_top_uploaded"))
    }
}
