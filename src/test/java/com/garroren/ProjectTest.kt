/*
 * Opens project detail screens by deep link for a signed-in member and checks several things: what
 * the screens show, what a start, a step report or a coupon leaves on the server, and where the
 * story, header and share controls lead. openProject writes the preferences a login leaves, with a
 * token the server issues for that member, so each test reaches a project without the login
 * screens. text and page are extensions of PhoneTest that read the current screen. Member and
 * project ids choose the server's records, and the expected messages show what each case is.
 */
package com.garroren

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garroren.stub.server.Image
import com.garroren.stub.server.Session
import com.garroren.stub.server.StepImage
import com.garroren.ui.WebViewActivity
import com.garroren.ui.nav.news.NewsFragment
import com.garroren.ui.project.ProjectDetailStepDoneFragment
import com.garroren.ui.task.TaskFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Signed in as [memberId] (what a login leaves behind), the app opened by the project's link. */
fun PhoneTest.openProject(memberId: Int, projectId: Int, wait: Long = 1000) {
    // first_start is what the tutorial's start button sets (see PromotionTest). The token comes
    // from the server for Session(memberId), so the app's requests are answered as that member.
    prefs.edit().putBoolean("first_start", true).putBoolean("first_login", true)
        .putString("login_token", server.issueToken(Session(memberId))).putInt("login_member_id", memberId)
        .putString("login_group_in", "is_in").apply()
    // The project id is the link's last segment. launch already waits 1000 ms, and wait adds more
    // on top; wait = 0 lets a test act before the screen settles.
    launch("garroren://sm/001/$projectId")
    phone.pass(wait)
}

/**
 * This throws a ClassCastException if the view is not a TextView.
 */
fun PhoneTest.text(id: String) = (phone.view(id) as TextView).text.toString()

/** The fragment shown in the project screen. */
fun PhoneTest.page() = (phone.current as FragmentActivity).supportFragmentManager.findFragmentById(R.id.product_detail_fragment)

class ProjectTest : PhoneTest() {

    @Test
    fun detailShowsTheProjectAndRemembersIt() {
        openProject(1001, 201)
        on(ProjectDetailActivity::class.java)
        assertEquals("家計簿アプリを1週間使ってみよう", text("project_title"))
        assertEquals("株式会社マネーノート", text("project_detail_company"))
        shows("家計簿アプリを使ったことがない方")
        assertTrue(text("project_detail_limit_date").endsWith("まで"))
        // viewed_detail holds the opened project ids as list text, so one visit to 201 gives
        // "[201]".
        assertEquals("[201]", prefs.getString("viewed_detail", null))
        assertTrue(phone.current!!.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
    }

    @Test
    fun cardChecksAndHiddenProjectsEndTheDetail() {
        // Each opening hits a different check. 1002 has no student card, and the positive answer
        // leads to the upload page. 1008's card is invalid, and project 215 is not public; for
        // both, the negative answer returns to MainActivity.
        openProject(1002, 201)
        shows("学生証が未登録です")
        phone.dialog("positive")
        assertEquals("navigation_outcome_demand_student_card_upload", phone.destination())
        openProject(1008, 201)
        shows(app.getString(R.string.dialog_student_card_title_invalid))
        phone.dialog("negative")
        on(MainActivity::class.java)
        openProject(1001, 215)
        shows("このプロジェクトは現在公開されていません。")
        phone.dialog("negative")
        on(MainActivity::class.java)
    }

    @Test
    fun startingAProjectRecordsItAndOpensItsPage() {
        openProject(1001, 205)
        // The count rises from 2 to 3 once the project is started, and the first step's button
        // appears.
        assertEquals("2", text("task_count"))
        assertEquals("実施する", text("start_project_button"))
        phone.tap("start_project_button")
        on(WebViewActivity::class.java)
        assertEquals("https://garroren.com/lp/205", phone.current!!.intent.getStringExtra("web_view_url"))
        assertNotNull(server.conversionOf(1001, 205))
        phone.back()
        phone.pass(500)
        on(ProjectDetailActivity::class.java)
        assertEquals("3", text("task_count"))
        assertTrue(phone.view("step_commit_1").isShown)
    }

    @Test
    fun startingOfflineGivesTheScreenBack() {
        openProject(1001, 205)
        phone.network(false)
        // Offline, the start fails; after the negative answer, the mask must be GONE again, or the
        // screen would stay blocked.
        phone.tap("start_project_button")
        phone.dialog("negative")
        assertEquals(View.GONE, phone.view("product_detail_fragment_mask").visibility)
        phone.network(true)
        phone.tap("start_project_button")
        on(WebViewActivity::class.java)
    }

    @Test
    fun lockedAndNotAllowedProjectsDoNotStart() {
        openProject(1001, 208)
        phone.tap("start_project_button")
        shows("このプロジェクトは「5分でできる生活アンケート」を完了すると実施できます。")
        phone.tap("trigger_modal_project_button")
        assertEquals("5分でできる生活アンケート", text("project_title"))
        openProject(1007, 102)
        phone.tap("start_project_button")
        shows("こちらのプロジェクトは実施対象外です。団体の管理者のみ実施できます。")
        // The elvis returns null only if neither member has a conversion, so both refused starts
        // are checked at once.
        assertNull(server.conversionOf(1001, 208) ?: server.conversionOf(1007, 102))
    }

    @Test
    fun couponButtonFollowsItsState() {
        openProject(1001, 209)
        assertEquals("お一人様1回限り", text("start_coupon_project_button_message"))
        phone.tap("coupon_start_button")
        // The coupon opens outside the app and records no conversion.
        assertEquals("https://garroren.com/coupon/209", phone.outside.last().dataString)
        assertNull(server.conversionOf(1001, 209))
        server.project(209)!!.reception_stopped = true
        openProject(1001, 209)
        assertEquals("受付停止中", text("coupon_start_button"))
        server.project(209)!!.reception_stopped = false
        // A negative ends_in_days puts the end in the past, so the button reads 終了.
        server.project(209)!!.ends_in_days = -1.0
        openProject(1001, 209)
        assertEquals("終了", text("coupon_start_button"))
    }

    @Test
    fun stepsAreReportedInOrderToTheLast() {
        openProject(1001, 201)
        // Step 3 is refused while step 2 is not reported.
        phone.tap("step_commit_3")
        shows("\"step2\"完了後にタップしてください。")
        phone.dialog("positive")
        phone.tap("step_commit_2")
        phone.dialog("positive")
        shows("STEP2の画像をアップロードしてください。")
        phone.dialog("positive")
        // what the step's photo and form screens store (see StepWorkTest)
        val c = server.conversion(501)!!
        // Images and answers are keyed by step number, so step 2 gets one image and one answer
        // here.
        c.images[2] = mutableListOf(StepImage(server.nextId(), Image(byteArrayOf(1), "image/png", 0)))
        c.answers[2] = mapOf(1 to "taro@example.com")
        phone.tap("step_commit_2")
        phone.dialog("positive")
        assertEquals(2, c.completeStatus)
        assertTrue(phone.view("step_done_2").isShown)
        // Step 3 is accepted with its second answer left empty, and the last step switches the
        // page to ProjectDetailStepDoneFragment.
        c.answers[3] = mapOf(1 to "2026/01/01", 2 to "")
        phone.tap("step_commit_3")
        phone.dialog("positive")
        assertTrue(page() is ProjectDetailStepDoneFragment)
        shows("承認されると成")
        assertEquals(0, server.tasksOf(1001).count { it.projectId == 201 })
    }

    @Test
    fun storyPlaysBeforeTheFirstStart() {
        openProject(1007, 201)
        on(ProjectDetailStoryActivity::class.java)
        val bars = phone.view("stories") as ViewGroup
        // For each progress bar, this returns whether its inner view's scaleX has reached 1,
        // meaning that page of the story is fully played.
        fun filled() = (0 until bars.childCount).map { (bars.getChildAt(it) as ViewGroup).getChildAt(0).scaleX >= 1f }
        phone.tap("skip")
        // skip fills the first bar and reverse empties it. Holding for 4 s leaves every bar empty,
        // so the story does not advance while held.
        assertEquals(listOf(true, false, false), filled())
        phone.tap("reverse")
        assertEquals(listOf(false, false, false), filled())
        phone.hold(4000)
        assertEquals(listOf(false, false, false), filled())
        // A fling leaves the story for the detail. Tapping the image replays the story, and after
        // 11 s it returns to the detail by itself.
        phone.fling()
        on(ProjectDetailActivity::class.java)
        assertTrue(phone.view("start_project_button").isShown)
        phone.tap("project_detail_image")
        phone.pass(500)
        on(ProjectDetailStoryActivity::class.java)
        phone.pass(11000)
        on(ProjectDetailActivity::class.java)
    }

    @Test
    fun backBeforeTheStoryOpensLeavesTheAppRunning() {
        // With no extra wait, back is pressed before the story opens; 3 s later, MainActivity must
        // be showing, not a closed app.
        openProject(1007, 202, wait = 0)
        on(ProjectDetailActivity::class.java)
        phone.back()
        phone.pass(3000)
        on(MainActivity::class.java)
    }

    @Test
    fun supportSheetAndShare() {
        openProject(1001, 201)
        phone.tap("reword_support_question")
        phone.tap("support_more_detail")
        assertEquals("https://service.example/guide/ouenkin", phone.outside.last().dataString)
        phone.back()
        phone.tap("friend_help_button")
        val share = phone.outside.last()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser carries the text intent in EXTRA_INTENT, and the share text is read from
        // there.
        assertEquals("家計簿アプリを使って協賛金をもらおう！", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun headerOpensTasksAndNewsAndTheNavGoesHome() {
        openProject(1001, 201)
        phone.tap("news_view_layout")
        assertTrue(page() is NewsFragment)
        phone.back()
        phone.tap("task_check_layout")
        assertTrue(page() is TaskFragment)
        // back from the news, the tasks are listed once
        val tasks = (phone.view("during_task_list") as RecyclerView).adapter!!.itemCount
        phone.tap("news_view_layout")
        phone.back()
        assertEquals(tasks, (phone.view("during_task_list") as RecyclerView).adapter!!.itemCount)
        // The tap records a detail view for project 213 with the ref gkapp_todolist_1 and opens
        // that project.
        phone.tap("complete_report_button#1")
        assertEquals(Triple(1001, 213, "gkapp_todolist_1"), server.detailViews.last())
        assertEquals("冬のコスメ体験レポート", text("project_title"))
        phone.back()
        phone.nav("navigation_outcome")
        on(MainActivity::class.java)
        assertEquals("navigation_outcome", phone.destination())
    }
}
