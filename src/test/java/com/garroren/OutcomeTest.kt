package com.garroren

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garroren.stub.server.Conversion
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/** What the outcome, payout and student card tests share: the lists and tabs of those screens. */
abstract class OutcomePhoneTest : PhoneTest() {
    fun tab(tabsId: String, index: Int) {
        (phone.view(tabsId) as TabLayout).getTabAt(index)!!.view.performClick()
        phone.settle()
    }

    /** The row at [position] of a list, scrolled onto the screen. */
    fun row(listId: String, position: Int): View {
        val list = phone.view(listId) as RecyclerView
        repeat(5) {
            list.findViewHolderForAdapterPosition(position)?.let { return it.itemView }
            list.scrollToPosition(position)
            phone.pass(50)
        }
        error("no row $position in $listId\n${phone.describe()}")
    }

    /** Taps the row that shows [text]. */
    fun tapRow(listId: String, text: String) = tapRow(listId, rows(listId).indexOfFirst { text in it }.also { require(it >= 0) { "no row with $text" } })

    /** Taps a row where the user would: its first view that answers a tap. */
    fun tapRow(listId: String, position: Int) {
        fun tappable(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tappable(g.getChildAt(it)) } }
        (tappable(row(listId, position)) ?: error("nothing to tap in row $position")).performClick()
        phone.settle()
    }

    /** Taps the view [id] inside the row at [position] of a list. */
    fun tapIn(listId: String, position: Int, id: Int) {
        row(listId, position).findViewById<View>(id).performClick()
        phone.settle()
    }

    private fun texts(v: View): List<String> = when {
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.isShown && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** Each row's visible texts, joined by " / ". */
    fun rows(listId: String): List<String> =
        (0 until (phone.view(listId) as RecyclerView).adapter!!.itemCount).map { texts(row(listId, it)).joinToString(" / ") }

    fun text(id: String) = (phone.view(id) as TextView).text.toString()
}

/** Outcomes of the member and the group, their details, and the recommend sheet. */
class OutcomeTest : OutcomePhoneTest() {

    @Test
    fun outcomeListShowsGroupAndPersonalMoneyAndOpensTheirScreens() {
        toMain("kenta@example.com")
        phone.nav("navigation_outcome")
        // group tab first (kenta's any_flag is 0): the group's panel, then its projects
        assertEquals("東都大学テニスサークル", text("outcome_groupname"))
        assertEquals("11,000", text("outcome_group_approval_money"))
        assertEquals("5,000", text("outcome_group_approval_billing"))
        assertEquals("6,000", text("outcome_group_approval_billed"))
        assertEquals(5, rows("outcome_group_product_list").size)
        tapRow("outcome_group_product_list", "冬合宿アンケート")
        assertEquals("navigation_outcome_group_detail", phone.destination())
        phone.back()
        tab("tabmenu_outcome", 1)
        assertEquals("けんた", text("outcome_nickname"))
        assertEquals("8,000", text("outcome_approval_money"))
        assertEquals("2,000", text("outcome_support_lock"))
        assertTrue(rows("outcome_person_product_list").toString(), "学園祭の協賛レポート / 否認" in rows("outcome_person_product_list")[2])
        tapRow("outcome_person_product_list", "学園祭の協賛レポート")
        assertEquals("navigation_outcome_detail_member", phone.destination())
        phone.back()
        tapIn("outcome_person_product_list", 0, R.id.outcome_demand_button)
        assertEquals("navigation_outcome_demand", phone.destination())
    }

    @Test
    fun groupDetailNarrowsItsMembersByDateAndStatus() {
        // taro's approval of the welcome survey is given again today; hanako started it three days ago
        server.approve(505, true, "承認されました。")
        server.member(1007)!!.admin_right = 1
        toMain("kenta@example.com")
        phone.nav("navigation_outcome")
        tapRow("outcome_group_product_list", "団体で新入生歓迎アンケート")
        assertEquals("団体で新入生歓迎アンケート", text("outcome_group_project_history_detail_title"))
        assertEquals("1", text("outcome_group_project_history_detail_step_commit_count"))
        assertEquals("2", text("outcome_group_project_history_detail_step_flag_count"))
        val list = "outcome_group_product_detail_member_list"
        assertEquals(listOf("たろう", "ニックネーム未設定"), rows(list).drop(1).map { it.substringAfter(" / ").substringBefore(" / ") })
        // without the approved ones
        row(list, 0)
        phone.tap("outcome_group_project_history_detail_step_commit_check")
        assertEquals(1, rows(list).size - 1)
        assertTrue(rows(list)[1], "ニックネーム未設定" in rows(list)[1])
        row(list, 0)
        phone.tap("outcome_group_project_history_detail_step_commit_check")
        // from today on: only taro; admins see full names
        row(list, 0)
        phone.tap("outcome_collect_start_date")
        val today = Calendar.getInstance()
        phone.date(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
        row(list, 0)
        phone.tap("member_button_fullname")
        assertEquals(2, rows(list).size)
        assertTrue(rows(list)[1], "山田 太郎" in rows(list)[1])
        tapRow(list, 1)
        assertEquals("navigation_outcome_detail_member", phone.destination())
        shows("承認されました。")
        // a turn of the screen closes an open date picker, and the date can be picked again
        phone.back()
        row(list, 0)
        phone.tap("outcome_collect_start_date")
        phone.rotate()
        row(list, 0)
        phone.tap("outcome_collect_start_date")
        phone.date(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
        assertEquals("${today.get(Calendar.YEAR)}年${today.get(Calendar.MONTH) + 1}月${today.get(Calendar.DAY_OF_MONTH)}日", text("outcome_collect_start_date"))
    }

    @Test
    fun groupDetailPagesItsMembersOnce() {
        toMain("kenta@example.com")
        phone.nav("navigation_outcome")
        server.settings.page_size = 1
        tapRow("outcome_group_product_list", "団体で新入生歓迎アンケート")
        val list = "outcome_group_product_detail_member_list"
        phone.scroll(list)
        // taro and hanako, a page each
        assertEquals(listOf("たろう", "ニックネーム未設定"), rows(list).drop(1).map { it.substringAfter(" / ").substringBefore(" / ") })
    }

    @Test
    fun groupDetailCountsTheMembersOfALockedProject() {
        // the premium monitor opens once the survey is done: taro did it and started the monitor, kenta started the survey
        server.conversions.add(Conversion(server.nextId(), 1001, 203, 1, server.now()).apply { stepDates.add(server.now()) })
        server.conversions.add(Conversion(server.nextId(), 1001, 208, 1, server.now()))
        server.conversions.add(Conversion(server.nextId(), 1007, 203, 1, server.now()))
        toMain("taro@example.com")
        phone.nav("navigation_member")
        phone.tapText("プレミアム体験モニター")
        // hanako locked, kenta unlocking, misaki (who did the survey before) unlocked
        assertEquals(listOf("1", "1", "1"), listOf("locked", "unlocking", "unlocked").map { text("outcome_group_project_history_detail_${it}_count") })
    }

    @Test
    fun memberDetailShowsStepsVerdictAndUnlockDates() {
        // kenta finished the survey that unlocks the premium monitor, and started the monitor
        server.conversions.add(Conversion(server.nextId(), 1007, 203, null, server.now()).apply { stepDates.add(server.now()) })
        server.conversions.add(Conversion(server.nextId(), 1007, 208, null, server.now()))
        toMain("kenta@example.com")
        phone.nav("navigation_outcome")
        tab("tabmenu_outcome", 1)
        val date = Regex("""\d{4}/\d\d/\d\d \d\d:\d\d""")
        tapRow("outcome_person_product_list", "学園祭の協賛レポート")
        assertEquals("学園祭の協賛レポート", text("outcome_group_project_history_detail_title"))
        shows("写真が不鮮明なため否認となりました。")
        assertTrue(text("outcome_group_product_history_detail_step_3_date").matches(date))
        assertTrue(text("outcome_group_product_history_detail_step_denied_date").matches(date))
        assertFalse(phone.current!!.findViewById<View>(R.id.unlockedStepLayout).isShown)
        phone.back()
        tapRow("outcome_person_product_list", "プレミアム体験モニター")
        assertEquals("プレミアム体験モニター", text("outcome_group_project_history_detail_title"))
        // not reported yet: the step's title where its date goes
        assertEquals("商品を受け取る", text("outcome_group_product_history_detail_step_1_date"))
        assertTrue(phone.view("unlockedStepLayout").isShown)
        assertTrue(text("outcome_group_product_history_detail_unlocked_step_flag_date").matches(date))
    }

    @Test
    fun recommendSheetListsProjectsThatUnlockTheSupportMoney() {
        toMain("kenta@example.com")
        phone.nav("navigation_outcome")
        tab("tabmenu_outcome", 1)
        tapIn("outcome_person_product_list", 0, R.id.outcome_support_message_bubble_layout)
        assertTrue(text("bottom_sheet_title").endsWith("ロック中の後援金を請求できます"))
        val projects = rows("outcome_recommend_project_list")
        assertEquals("ロック中の後援金 2,000円", projects[0])
        assertTrue(projects.toString(), projects.size > 10)
        tapRow("outcome_recommend_project_list", "カフェクーポン")
        on(ProjectDetailActivity::class.java)
        shows("カフェクーポン 30%OFF")
    }

    @Test
    fun groupTabIsRefusedOutsideTheGroupMode() {
        toMain("taro@example.com")
        phone.nav("navigation_outcome")
        // taro's any_flag is 1: the personal tab, and the group tab is refused
        assertEquals("たろう", text("outcome_nickname"))
        tab("tabmenu_outcome", 0)
        shows("こちらは団体向けのページです")
        phone.dialog("positive")
        assertEquals(1, (phone.view("tabmenu_outcome") as TabLayout).selectedTabPosition)
    }

    @Test
    fun outcomesNeedAnApprovedStudentCard() {
        // misaki's card was refused: its dialog leads to the upload; closing it leaves the outcomes
        toMain("misaki@example.com")
        phone.nav("navigation_outcome")
        shows("学生証を確認できませんでした")
        phone.dialog("negative")
        assertEquals("navigation_home_parent", phone.destination())
        phone.nav("navigation_outcome")
        phone.dialog("positive")
        assertEquals("navigation_outcome_demand_student_card_upload", phone.destination())
    }
}
