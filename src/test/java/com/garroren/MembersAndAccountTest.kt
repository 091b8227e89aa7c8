/*
 * Runs the member tab, member detail and account screens as different seeded members and checks
 * what each one sees and where their taps lead. Each test logs in with `loginAs` or `memberTab`,
 * sometimes after changing a member's group or admin right on the stub server. `row` climbs from a
 * text's view up to its list item, and `texts` collects every TextView below it depth-first. Row
 * checks therefore compare texts in layout order.
 */
package com.garroren

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garroren.stub.server.Conversion
import com.garroren.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A phone of today's height: the member screens stack their views. */
@Config(qualifiers = "w360dp-h800dp")
class MembersAndAccountTest : PhoneTest() {

    /** Logs in through the phone and lands on the main screen. */
    private fun loginAs(mail: String, password: String) {
        toLogin()
        login(mail, password)
        phone.tap("btn_allow_notification")
        phone.permit(true)
        on(MainActivity::class.java)
    }

    /** The texts of the list row that shows [title]. */
    private fun row(title: String): List<String> {
        // Climbs from the view that shows the title until its parent is the RecyclerView, so the
        // result is the whole list item; a text outside any list would climb past the root and
        // fail at the cast.
        var row: View = phone.find(title)
        while (row.parent !is RecyclerView) row = row.parent as View
        return texts(row)
    }

    /**
     * Children are walked in order, so the texts follow the layout's view order; empty texts stay
     * as empty strings, which is why one test filters them out.
     */
    private fun texts(v: View): List<String> =
        if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /**
     * shadowOf gives the Robolectric shadow of the current activity's webView; the `!!` fails if
     * that activity has none.
     */
    private fun webPage() = shadowOf((phone.current as BaseActivity).webView!!).lastLoadedUrl

    @Test
    fun groupActivityTabCountsEachProjectsStepsAndOpensItsDetail() {
        loginAs("taro@example.com", "taro1234")
        phone.nav("navigation_member")
        shows("東都大学テニスサークル")
        assertTrue(phone.view("group_badge").isShown)
        shows("4名が活動しています。")
        // kenta starts a project: the list is kept 20 seconds, until it is pulled down
        server.conversions.add(Conversion(9001, 1007, 205, 1, System.currentTimeMillis()))
        phone.nav("navigation_account")
        // Leaving the tab and coming back stays within that window, so the new row is missing
        // until the pull forces a reload.
        phone.nav("navigation_member")
        assertNull(phone.textView("動画アプリで3本視聴"))
        phone.pull("swipe_refresh_layout_1")
        // not started, started, step 1..3 done, approved
        assertEquals(listOf("動画アプリで3本視聴", "3", "1", "0", "0", "0", "0"), row("動画アプリで3本視聴"))
        // 101: taro approved, hanako started
        assertEquals(listOf("団体で新入生歓迎アンケート", "2", "1", "0", "0", "0", "1"), row("団体で新入生歓迎アンケート"))
        phone.tapText("学園祭の協賛レポート")
        assertEquals("navigation_outcome_group_detail", phone.destination())
        // the 12th project comes with the next page
        server.conversions.add(Conversion(9002, 1007, 206, 1, System.currentTimeMillis() - 300 * 86_400_000L))
        phone.back()
        // Scrolling the member layout to its end loads the next page.
        phone.scroll("outcome_group_product_detail_member_layout")
        shows("スマホゲームでレベル10達成")
    }

    /** [mail]'s member tab, from the app's start. */
    private fun memberTab(mail: String, password: String) {
        loginAs(mail, password)
        phone.nav("navigation_member")
    }

    @Test
    fun memberAloneWithoutAdminRightIsTurnedAway() {
        // Members 1001, 1002 and 1008 are taken out of their group before kenta logs in; the
        // member tab then sends him back to home.
        listOf(1001, 1002, 1008).forEach { server.member(it)!!.group_id = null }
        memberTab("kenta@example.com", "kenta1234")
        shows("団体に所属、または団体を作成後にご使用いただけます。")
        phone.dialog("positive")
        assertEquals("navigation_home_parent", phone.destination())
    }

    @Test
    fun adminWithoutAGroupIsTurnedAway() {
        // An admin with no group gets a different message, one that says the page is meant for
        // groups.
        server.member(1007)!!.apply { group_id = null; admin_right = 1 }
        memberTab("kenta@example.com", "kenta1234")
        shows("こちらは団体向けのページです")
    }

    @Test
    fun refusedStudentCardAsksForANewOne() {
        // misaki's seeded card was refused, so the member tab opens with the invalid-card dialog,
        // whose positive button leads to the upload screen.
        memberTab("misaki@example.com", "misaki1234")
        shows(app.getString(R.string.dialog_student_card_title_invalid))
        phone.dialog("positive")
        assertEquals("navigation_outcome_demand_student_card_upload", phone.destination())
    }

    @Test
    fun memberListGroupsByGraduationYearWithAdminTools() {
        memberTab("taro@example.com", "taro1234")
        phone.tapText("メンバー一覧")
        // The admin-change control opens the management page in the activity's own web view.
        phone.tap("leader_admin_change")
        assertTrue((phone.current as BaseActivity).webView!!.isShown)
        assertTrue(webPage()!!.endsWith("/app_project/group/member_management"))
        // Switching to full names shows the real name before the graduation year is folded.
        phone.tap("member_button_fullname")
        phone.find("中村 健太")
        // the year folds and unfolds
        phone.tapText("2025年卒（1名）")
        assertNull(phone.textView("中村 健太"))
        // The plus sign unfolds the year again so that the member can be tapped.
        phone.tapText("＋")
        phone.tapText("中村 健太")
        assertEquals("navigation_member_detail", phone.destination())
    }

    @Test
    fun memberDetailShowsTheMoneyAndTheProjectHistory() {
        // kenta, without admin right, has neither the name toggle nor the management link
        memberTab("kenta@example.com", "kenta1234")
        phone.tapText("メンバー一覧")
        assertFalse(phone.view("leader_admin_change").isShown)
        // No full-name label appears for a member without admin right.
        assertNull(phone.textView("氏名"))
        phone.tapText("たろう")
        assertEquals("navigation_member_detail", phone.destination())
        shows("たろう")
        assertTrue(phone.view("outcome_person_batch").isShown)
        shows("5,000")
        shows("たろうさんの協力で獲得した団体協賛金")
        // in progress: no verdict yet; approved group project with its money
        assertEquals(listOf("家計簿アプリを1週間使ってみよう", "Step1"), row("家計簿アプリを1週間使ってみよう").filter { it.isNotEmpty() }.take(2))
        assertTrue(row("団体で新入生歓迎アンケート").containsAll(listOf("承認", "5,000")))
    }

    @Test
    fun memberInAGroupSeesItsCodeAndLinksAndLogsOut() {
        loginAs("taro@example.com", "taro1234")
        phone.nav("navigation_account")
        listOf("たろう", "東都大学テニスサークル", "4名", "TNS2024", "佐藤 健").forEach { shows(it) }
        assertTrue(phone.view("account_certified_batch").isShown && phone.view("account_admin_icon").isShown)
        phone.tap("btn_copy_join_code")
        // The join code is on the system clipboard before the confirmation dialog shows.
        assertEquals("TNS2024", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        shows("団体コードをコピーしました。")
        phone.dialog("positive")
        phone.tap("group_url_code_share_button")
        // The share goes out as a chooser: the real share intent sits in EXTRA_INTENT, and its
        // text carries the group's join link.
        val share = phone.outside.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://garroren.com/group_in?in_code=TNS2024"))
        phone.tap("line_friend_add")
        assertEquals("https://line.me/R/ti/p/@garroren", phone.outside.last().dataString)
        // Group edit opens in WebViewActivity, and the terms link opens a web view whose URL is in
        // its web_view_url extra.
        phone.tap("btn_group_edit")
        on(WebViewActivity::class.java)
        phone.back()
        phone.tapText("利用規約")
        assertEquals("https://campus-app.example/rule", phone.current!!.intent.getStringExtra("web_view_url"))
        phone.back()
        phone.tapText("ログアウト")
        shows("ログアウトします。")
        phone.dialog("positive")
        on(LoginActivity::class.java)
        // Logout removes login_token from prefs.
        assertNull(prefs.getString("login_token", null))
    }

    @Test
    fun theNextMemberSeesTheirOwnAccountAfterALogout() {
        loginAs("taro@example.com", "taro1234")
        phone.nav("navigation_account")
        phone.tapText("ログアウト")
        phone.dialog("positive")
        // login is called directly because logout already left the app on the login screen; if the
        // previous nickname is still found, the assertion message dumps the screen.
        login("jiro@example.com", "jiro1234")
        phone.nav("navigation_account")
        shows("じろう")
        assertFalse(phone.describe(), phone.texts().contains("たろう"))
    }

    @Test
    fun memberWithoutAGroupJoinsOneByItsCode() {
        loginAs("jiro@example.com", "jiro1234")
        phone.nav("navigation_account")
        assertTrue(phone.view("not_joined_area").isShown)
        phone.tap("btn_build_group")
        assertEquals("https://garroren.com/group_regist", phone.current!!.intent.getStringExtra("web_view_url"))
        phone.back()
        phone.tap("btn_join")
        shows("入部コードを入力してください。")
        phone.dialog("positive")
        // A wrong code is refused with an error dialog, and no join happens.
        phone.type("input_join", "WRONG1")
        phone.tap("btn_join")
        shows("入部コードが正しくありません。")
        phone.dialog("positive")
        phone.type("input_join", "TNS2024")
        phone.tap("btn_join")
        shows("東都大学テニスサークルのメンバーとして登録されます。")
        phone.dialog("positive")
        // The server now has member 1003 in group 1. The app stores login_any_flag 0, and the
        // default of 1 in the check means an absent key fails.
        assertEquals(1, server.member(1003)!!.group_id)
        shows("入部完了")
        phone.dialog("positive")
        assertEquals(0, prefs.getInt("login_any_flag", 1))
        assertTrue(phone.view("joined_area").isShown)
        // The member count rises from 4 to 5.
        shows("5名")
    }

    @Test
    fun guestSeesTheGuestAccountAndLogsIn() {
        toLogin()
        phone.tap("home_icon_button")
        phone.nav("navigation_account")
        shows("ゲスト")
        assertFalse(phone.view("btn_account_edit").isShown)
        phone.tap("btn_guest_register")
        on(WebViewActivity::class.java)
        phone.back()
        phone.tap("btn_guest_login")
        // Guest login is given 1000 ms before LoginActivity is expected, and by then the
        // guest_token and is_guest_user keys are gone from prefs.
        phone.pass(1000)
        on(LoginActivity::class.java)
        assertFalse(prefs.contains("guest_token") || prefs.contains("is_guest_user"))
    }
}
