/*
 * Tests that drive step 2 of project 201 on a simulated phone: the photo upload page, the text
 * answer form, and committing the last step. Each test opens the project for member 1001 and acts
 * through taps, picks, typing and dialog buttons. It then checks both the screen and what
 * conversion 501 on the server now holds: images and answers keyed by step number, step dates and
 * the completion status. The third test writes step 2's results into that record before opening
 * the project, so it starts from step 3.
 */
package com.garroren

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.garroren.ui.WebViewFragment
import com.garroren.ui.project.ProjectDetailCarryOutImageUpDialog
import com.garroren.ui.project.ProjectDetailCarryOutImageUploadFragment
import com.garroren.ui.project.ProjectDetailFragment
import com.garroren.ui.project.ProjectDetailStepDoneFragment
import com.garroren.ui.project.ProjectDetailTextFormFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** taro's project 201: step 1 reported, step 2 (two photos and a mail address) next. */
class StepWorkTest : PhoneTest() {
    /**
     * A getter, so each read looks the record up on the server again; the !! makes a missing
     * record fail at once.
     */
    private val cv get() = server.conversion(501)!!

    /**
     * isShown is true only when the view and all its ancestors are visible and attached, so a view
     * inside a hidden frame counts as not shown.
     */
    private fun shown(id: String) = phone.view(id).isShown

    @Test
    fun stepPhotosArePickedZoomedDeletedAndUploaded() {
        openProject(1001, 201)
        assertNotNull((phone.view("step_upload_images_2_1") as ImageView).drawable)
        phone.tap("step_upload_images_2")
        assertTrue(page() is ProjectDetailCarryOutImageUploadFragment)
        shows("STEP2：1週間記録する（2枚まで）")
        phone.tap("carry_out_step_image_1")
        // Refusing the camera permission ends in a toast. The next tap asks again and the grant is
        // given; only the third tap reaches the picker.
        phone.permit(false)
        assertEquals("カメラの使用許可がありません", ShadowToast.getTextOfLatestToast())
        phone.tap("carry_out_step_image_1")
        phone.permit(true)
        phone.tap("carry_out_step_image_1")
        phone.pick(photo())
        // One picked photo brings up slot 1's delete button and opens the second slot's frame.
        assertTrue(shown("carry_out_step_image_delete_1") && shown("image_frame_2"))
        phone.tap("carry_out_step_image_2")
        // The second photo comes from the camera rather than the gallery, so both sources end up
        // in one upload.
        phone.pick(photo(), camera = true)
        phone.tap("carry_out_step_image_1")
        // Tapping a filled slot opens the zoom dialog, which is looked up by its fragment tag.
        assertTrue((phone.current as FragmentActivity).supportFragmentManager.findFragmentByTag("test") is ProjectDetailCarryOutImageUpDialog)
        phone.tap("step_image_dialog_close")
        phone.tap("carry_out_step_image_delete_1")
        phone.dialog("positive")
        // After the confirmed delete, slot 2's delete button is hidden, so slot 2 is empty for the
        // next pick.
        assertFalse(shown("carry_out_step_image_delete_2"))
        phone.tap("carry_out_step_image_2")
        phone.pick(photo())
        phone.tap("carry_out_privacy_policy_link")
        assertTrue(shown("web_layout"))
        phone.tap("start_upload_button")
        // Both photos are stored under step 2 in pick order, each as JPEG.
        assertEquals(listOf("image/jpeg", "image/jpeg"), cv.images[2]!!.map { it.image.contentType })
        assertTrue(shown("image_upload_done_message"))
        phone.tap("upload_done_button")
        assertTrue(page() is ProjectDetailFragment)
        // again: the stored photos come back; one is deleted on the server
        phone.tap("step_upload_images_2")
        phone.tap("carry_out_step_image_delete_1")
        phone.dialog("positive")
        // Read before the upload. After it, the list must hold exactly this second entry, which
        // shows the deleted first photo was removed on the server.
        val kept = cv.images[2]!![1]
        phone.tap("start_upload_button")
        assertEquals(listOf(kept), cv.images[2])
        // a stored photo zoomed stays shown through a turn of the screen
        phone.tap("upload_done_button")
        phone.tap("step_upload_images_2")
        phone.tap("carry_out_step_image_1")
        // The rotation rebuilds the activity; the zoom view must reload the tapped photo.
        phone.rotate()
        val viewer = phone.view("step_up_image")
        // The viewer's private bitmapList is read by reflection; a size of 1 means the one zoomed
        // photo came back after the turn.
        assertEquals(1, (viewer.javaClass.getDeclaredField("bitmapList").apply { isAccessible = true }.get(viewer) as List<*>).size)
    }

    @Test
    fun textFormShowsRowErrorsUntilCorrected() {
        openProject(1001, 201)
        assertEquals("回答フォーム", text("step_text_form_title_2"))
        phone.tap("step_text_form_2")
        assertTrue(page() is ProjectDetailTextFormFragment)
        phone.tap("text_form_privacy_policy_link")
        assertTrue(page() is WebViewFragment)
        phone.back()
        shows("登録メールアドレス")
        // The #1 suffix picks the form's first row. An address with nothing after @ is rejected
        // before anything is sent.
        phone.type("input_text#1", "taro@")
        phone.tap("send_form_button")
        assertEquals("メールアドレスの形式が正しくありません。", text("input_text_error"))
        // A rejected send stores nothing for step 2.
        assertFalse(cv.answers.containsKey(2))
        phone.type("input_text#1", "taro@example.com")
        phone.tap("send_form_button")
        // Answers are kept per step, then per row number: row 1 of step 2 holds the address.
        assertEquals(mapOf(1 to "taro@example.com"), cv.answers[2])
        assertTrue(shown("text_form_done_message"))
        phone.tap("send_done_button")
        assertEquals("回答済", text("step_text_form_title_2"))
    }

    @Test
    fun lastStepLeadsToTheDoneScreenAndRecommendations() {
        // step 2 reported (its photos and answers as the tests above store them)
        cv.images[2] = server.conversion(505)!!.images[1]!!
        cv.answers[2] = mapOf(1 to "taro@example.com")
        cv.stepDates.add(server.now())
        openProject(1001, 201)
        phone.tap("step_text_form_3")
        // 201 characters is one over the 200 limit, so a single send shows both row 2's length
        // error and row 1's missing-date error.
        phone.type("input_text#2", "あ".repeat(201))
        phone.tap("send_form_button")
        assertEquals("利用開始日を入力してください。", text("input_text_error#1"))
        assertEquals("200文字以内で入力してください。", text("input_text_error#2"))
        // Tapping row 1 opens a date dialog; confirming it fills the date that the regex below
        // checks, for example 2-digit or 1-digit month and day after a 4-digit year.
        phone.tap("input_text#1")
        phone.dialog("positive")
        phone.type("input_text#2", "便利でした")
        phone.tap("send_form_button")
        assertTrue(Regex("""\d{4}/\d{1,2}/\d{1,2}""").matches(cv.answers[3]!![1]!!))
        phone.tap("send_done_button")
        phone.tap("step_commit_3")
        // Committing step 3 needs the confirm dialog; after it the done screen appears.
        phone.dialog("positive")
        assertTrue(page() is ProjectDetailStepDoneFragment)
        shows("承認されると成")
        // The first recommended project opens its own detail page; back returns to the done
        // screen.
        phone.tap("project_block#1")
        assertEquals("5分でできる生活アンケート", text("project_title"))
        phone.back()
        phone.tap("goback_product_detail_step")
        assertTrue(page() is ProjectDetailFragment)
        // Status 3 is what the server keeps after the last step is committed.
        assertEquals(3, cv.completeStatus)
    }
}
