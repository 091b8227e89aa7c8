/*
 * Checks the news list, the message detail and the task list as seeded member 1001, against
 * messages and conversions held by the stub server. Tests may add messages with `message` or
 * conversions before logging in. They then read row styling: `bold` checks the title's typeface,
 * and `marked` checks the background colour of the row's news_noread view. `openedProject` reads
 * the project id from the bundle that started ProjectDetailActivity.
 */
package com.garroren

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.garroren.stub.server.Conversion
import com.garroren.stub.server.Endpoints
import com.garroren.stub.server.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class NewsAndTaskListTest : PhoneTest() {

    /** taro logs in through the phone and lands on the main screen. */
    private fun asTaro() {
        toLogin()
        login("taro@example.com", "taro1234")
        phone.tap("btn_allow_notification")
        phone.permit(true)
        on(MainActivity::class.java)
    }

    /**
     * A missing typeface counts as style 0, and the and with Typeface.BOLD tests only the bold
     * bit, so bold italic also counts as bold.
     */
    private fun bold(title: String) = (phone.textView(title)!!.typeface?.style ?: 0) and Typeface.BOLD != 0

    /** The unread marker of a row: shown unless painted white. */
    private fun marked(title: String) =
        ((phone.textView(title)!!.parent as View).findViewById<View>(R.id.news_noread).background as? ColorDrawable)?.color != Color.WHITE

    /** The project ProjectDetailActivity shows (it keeps its id in its intent as a bundle). */
    private fun openedProject() = phone.current!!.intent.getBundleExtra("project_id")?.getInt("project_id")

    /**
     * Stores the message on the server as sent now, with the list [1001] and an empty mutable set
     * that `readBy` checks later read, and returns it so tests can inspect it.
     */
    private fun message(id: Int, title: String, body: String, important: Boolean = false) =
        Message(id, title, body, System.currentTimeMillis(), important, listOf(1001), mutableSetOf()).also { server.messages.add(it) }

    @Test
    fun newsListIsMarkedSeenPagesAndRefreshes() {
        asTaro()
        phone.tap("news_view_layout")
        assertEquals("navigation_news", phone.destination())
        // Opening the list stores newest_message_list_viewed and hides the header badge.
        assertTrue(prefs.getBoolean("newest_message_list_viewed", false))
        assertFalse(phone.view("news_badge").isShown)
        assertEquals("2", (phone.view("task_count") as android.widget.TextView).text)
        // unread and important; unread; read
        assertTrue(bold("春のボーナスキャンペーン開始") && marked("春のボーナスキャンペーン開始"))
        assertTrue(bold("プロジェクトが承認されました") && !marked("プロジェクトが承認されました"))
        assertFalse(bold("メンテナンスのお知らせ"))
        // a new message shows once the list is pulled down
        message(813, "新着のお知らせ", "<p>本文</p>")
        // The new message is not shown yet, because the list does not reload until it is pulled.
        assertNull(phone.textView("新着のお知らせ"))
        phone.pull("swipe_refresh_layout")
        shows("新着のお知らせ")
        // the 12th message comes with the second page
        phone.scroll("news_list")
        shows("ガロレンへようこそ")
    }

    @Test
    fun unreadMessageOpensWithItsLinkAndIsThenShownRead() {
        val sent = message(813, "説明会のご案内", "<p>詳しくは<a href=\"https://garroren.com/seminar\">こちら</a>へ</p>", important = true)
        asTaro()
        phone.tap("news_view_layout")
        assertTrue(bold("説明会のご案内"))
        phone.tapText("説明会のご案内")
        assertEquals("navigation_news_detail", phone.destination())
        // The date must match the stub's Endpoints.dateDisp formatting of the same send time, so
        // both sides have to agree on the format.
        shows(Endpoints.dateDisp(sent.sentAt))
        shows("詳しくはこちらへ")
        // Opening the detail marks the message read on the server for member 1001.
        assertTrue(1001 in sent.readBy)
        phone.tapLink("こちら")
        assertEquals("https://garroren.com/seminar", phone.outside.last().dataString)
        phone.back()
        assertEquals("navigation_news", phone.destination())
        // Back on the list, the row is neither bold nor marked, and no pull is needed for that.
        assertFalse(bold("説明会のご案内") || marked("説明会のご案内"))
    }

    @Test
    fun newsOpensInsideAProjectScreen() {
        asTaro()
        phone.tap("task_check_layout")
        phone.tap("complete_report_button")
        on(ProjectDetailActivity::class.java)
        phone.tap("news_view_layout")
        phone.tapText("春のボーナスキャンペーン開始")
        shows("春のボーナスキャンペーンが始まりました。")
        assertTrue(1001 in server.messages.first { it.messageId == 802 }.readBy)
        // The demand-screen back arrow returns to the list, where the message opened inside the
        // project now shows as read.
        phone.tap("go_back_arrow_demand")
        assertFalse(bold("春のボーナスキャンペーン開始"))
    }

    @Test
    fun linkOpensAMessageDirectlyAndAMissingOneShowsItsError() {
        // The fourth pickup now links to message 809, so tapping its banner opens that message's
        // detail directly.
        server.pickups[3].pickup_url = "garroren://msg/809"
        asTaro()
        phone.tapText("使い方ガイド")
        assertEquals("navigation_news_detail", phone.destination())
        shows("今週のおすすめはクレジットカード発行です。")
        // a message gone from the service between the list and the tap
        phone.back()
        server.messages.removeIf { it.messageId == 802 }
        phone.tapText("春のボーナスキャンペーン開始")
        shows("このお知らせは存在しないか、削除されました。")
        // The negative button of the error dialog leaves the app on the news list.
        phone.dialog("negative")
        assertEquals("navigation_news", phone.destination())
    }

    @Test
    fun taskListShowsBothTabsHidesATaskAndOpensProjects() {
        asTaro()
        phone.tap("task_check_layout")
        assertEquals("navigation_task", phone.destination())
        shows("実施中(2)")
        listOf("冬のコスメ体験レポート", "STEP2：レポートを送信", "Step1", "¥2,000", "報告期限まであと").forEach { shows(it) }
        // the first task (213) is hidden after its confirm
        phone.tap("buttonDelete")
        shows("非表示にします。よろしいですか？")
        phone.dialog("positive")
        assertTrue(server.conversion(502)!!.hidden)
        assertNull(phone.textView("冬のコスメ体験レポート"))
        phone.tap("complete_report_button")
        on(ProjectDetailActivity::class.java)
        // complete_report_button opens project 201, read back from the bundle extra.
        assertEquals(201, openedProject())
        phone.back()
        assertEquals("navigation_task", phone.destination())
        phone.tapText("実施済")
        shows("3件")
        phone.tapText("春の新作コスメ体験レポート")
        on(ProjectDetailActivity::class.java)
        assertEquals(202, openedProject())
    }

    @Test
    fun eachTaskTabLoadsItsNextPage() {
        val now = System.currentTimeMillis()
        // `++id` numbers the added conversions 9001, 9002 and upward, one per conversion.
        var id = 9000
        // eight more done (every step reported), nine more in progress
        listOf(107, 209, 103, 106, 203, 205, 207, 210).forEach { p ->
            server.conversions.add(Conversion(++id, 1001, p, 1, now).apply { repeat(server.project(p)!!.steps.size) { stepDates.add(now) } })
        }
        listOf(102, 104, 105, 204, 206, 208, 211, 212, 215).forEach { server.conversions.add(Conversion(++id, 1001, it, 1, now)) }
        asTaro()
        phone.tap("task_check_layout")
        // The 2 seeded tasks plus 9 added give 11 in progress, and the done tab's 3 plus 8 added
        // give 11 done.
        shows("実施中(11)")
        // Scrolling each tab's list loads its second page, where a task beyond the first page
        // appears.
        phone.scroll("during_task_list")
        shows("クレジットカード発行")
        phone.tapText("実施済")
        shows("11件")
        phone.scroll("done_task_list")
        shows("秋の生活アンケート")
    }
}
