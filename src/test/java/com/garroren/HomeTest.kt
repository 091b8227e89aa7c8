package com.garroren

import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The home tab: a tall phone, so that a feed's rows are on screen together. */
@Config(qualifiers = "w411dp-h4000dp")
class HomeTest : PhoneTest() {

    private fun list() = phone.view("home_item_list") as RecyclerView

    private fun firstRow() = (list().layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    /** Texts on screen, each asserted shown and in this order. */
    private fun inOrder(vararg texts: String) {
        val shown = phone.texts()
        val at = texts.map { text -> shown.indexOf(text).also { assertTrue("$text\n${phone.describe()}", it >= 0) } }
        assertEquals(phone.describe(), at.sorted(), at)
    }

    @Test
    fun groupMembersGetTwoTabsTheChosenOneIsKeptAndHomeScrollsBackUp() {
        toMain("misaki@example.com")
        assertTrue(phone.view("mypage_tab_layout").isShown)
        shows("団体で新入生歓迎アンケート")
        // every input done: no popup
        assertFalse(phone.view("popup_layout").isShown)
        list().scrollBy(0, 3000)
        phone.settle()
        assertTrue(firstRow() > 0)
        phone.nav("navigation_home_parent")
        phone.pass(1000)
        // back at the head (under the host the smooth scroll may stop with the ticker row just above)
        assertTrue(phone.describe(), firstRow() <= 1)
        phone.tapText("個人")
        assertTrue(prefs.getBoolean("home_tab_member", false))
        shows("家計簿アプリを1週間使ってみよう")
        phone.close()
        launch()
        assertEquals(1, (phone.view("mypage_pager") as ViewPager2).currentItem)
        shows("個人 ¥1,500")
    }

    @Test
    fun newsRotateOnlyWhileHomeIsShown() {
        toMain("taro@example.com")
        val left = phone.view("home_notif_message") as TextView
        val first = left.text.toString()
        phone.nav("navigation_outcome")
        phone.pass(5500)
        assertEquals(first, left.text.toString())
        phone.nav("navigation_home_parent")
        phone.pass(5500)
        assertNotEquals(first, (phone.view("home_notif_message") as TextView).text.toString())
    }

    @Test
    fun personalFeedIsBuiltFromTheServerInOrderPagesAndIsCachedUntilPulled() {
        toMain("taro@example.com")
        // one page for login_any_flag 1
        assertFalse(phone.view("mypage_tab_layout").isShown)
        inOrder("春のボーナスキャンペーン開催中！", "人気No.1", "受付中のプロジェクト", "新生活応援キャンペーン", "メンバー限定キャンペーン", "アンケート")
        assertEquals("2", phone.textView("2")?.text.toString())
        val rows = list().adapter!!.itemCount
        list().scrollBy(0, 2000)
        phone.settle()
        // other genres, cashback, then all projects (the cards that name their advertiser)
        inOrder("動画", "ポイント還元", "株式会社マネーノート")
        // 12 open personal projects: the second page comes with the scroll to the end
        phone.scroll("home_item_list")
        assertEquals(rows + 2, list().adapter!!.itemCount)
        // the feed is kept for 20 s; pulling it down asks again
        server.conversions.removeIf { it.cvId == 501 }
        phone.nav("navigation_search")
        phone.nav("navigation_home_parent")
        assertEquals("2", (phone.view("task_count") as android.widget.TextView).text.toString())
        phone.pull("swipe_refresh_layout")
        assertEquals("1", (phone.view("task_count") as android.widget.TextView).text.toString())
    }

    @Test
    fun guestFeedLeavesOutMemberItemsAndAsksToRegisterOrLogIn() {
        toMainAsGuest()
        assertFalse(phone.view("mypage_tab_layout").isShown)
        shows("新生活応援キャンペーン")
        assertFalse(phone.texts().contains("メンバー限定キャンペーン"))
        assertEquals(0, prefs.getInt("registration_status", -1))
        phone.tapText("家計簿アプリを1週間使ってみよう")
        shows("アカウント登録が必要です")
        phone.dialog("negative")
        // without the notification permission the slider's third page asks for it
        (phone.view("viewpager") as ViewPager).setCurrentItem(3, false)
        phone.settle()
        phone.tap("slide_image")
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, phone.outside.last().action)
        // a guest who has registered on the web is asked to log in
        server.guests.forEach { it.registration_status = 2 }
        phone.pull("swipe_refresh_layout")
        shows("ログインが必要です")
        assertEquals(2, prefs.getInt("registration_status", -1))
    }

    @Test
    fun cardsRowsTagsSlidersAndPickupsOpenWhatTheyName() {
        toMain("taro@example.com")
        phone.tap("slide_image")
        on(ProjectDetailActivity::class.java)
        shows("家計簿アプリを1週間使ってみよう")
        phone.tap("go_back_arrow_demand")
        phone.tap("list_horizontal_category_search", "アンケート")
        at("navigation_search_result")
        assertEquals("1", args()["search_category_id"])
        assertEquals(2, args()["search_type"])
        phone.tap("go_back_arrow")
        phone.tap("list_horizontal_category_search", "新生活応援キャンペーン")
        assertEquals("1", args()["search_campaign_id"])
        phone.tap("go_back_arrow")
        phone.tap("project_horizontal_block", "もっと見る")
        assertEquals("3", args()["search_campaign_id"])
        phone.tap("go_back_arrow")
        phone.tapText("5分で完了")
        shows("5分で完了")
        assertEquals("quick", args()["search_feature_id"])
        phone.tap("go_back_arrow")
        phone.tapText("使い方ガイド")
        assertEquals("https://garroren.com/guide", phone.outside.last().dataString)
        phone.tapText("動画")
        assertEquals("5", args()["search_category_id"])
        phone.tap("go_back_arrow")
        phone.tapText("カフェクーポン 30%OFF")
        assertEquals("coupon", phone.current!!.intent.getStringExtra("start_fragment"))
        phone.tap("go_back_arrow_demand")
        // a card of all projects: its rank goes with it, and it reads as viewed afterwards
        phone.tapText("動画アプリで3本視聴")
        assertEquals("gkapp_home_allprojects_5", phone.current!!.intent.getStringExtra("ref"))
        phone.tap("go_back_arrow_demand")
        assertEquals(View.VISIBLE, phone.view("ribbon_read", "動画アプリで3本視聴").visibility)
    }

    @Test
    fun popupShowsOnceUntilClosedAndFollowsItsLink() {
        server.member(1001)!!.apply { is_school_data_input = false; is_generic_input = false; is_job_hunt_input = false }
        toMain("taro@example.com")
        assertTrue(phone.view("popup_layout").isShown)
        phone.tap("popup_close")
        assertFalse(phone.view("popup_layout").isShown)
        assertTrue(prefs.getBoolean("home_member_fragment_popup", false))
        phone.nav("navigation_search")
        phone.nav("navigation_home_parent")
        assertFalse(phone.view("popup_layout").isShown)
        // a fresh feed brings it back; its image follows the link
        phone.pull("swipe_refresh_layout")
        assertTrue(phone.view("popup_layout").isShown)
        phone.tap("popup_image")
        at("navigation_search_result")
        assertEquals("2", args()["search_campaign_id"])
        shows("春のボーナスキャンペーン")
    }

    @Test
    fun groupFeedShowsThePopupWhenAnyInputIsMissing() {
        // jiro has entered his school data only; the personal feed would want all three missing
        toMain("jiro@example.com")
        assertTrue(phone.view("popup_layout").isShown)
        phone.tap("popup_close")
        assertTrue(prefs.getBoolean("home_fragment_popup", false))
        assertFalse(phone.view("popup_layout").isShown)
    }
}
