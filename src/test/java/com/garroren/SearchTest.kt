package com.garroren

import android.view.KeyEvent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Project search, on a phone tall enough for a few result cards (a page does not fit). */
@Config(qualifiers = "h1000dp")
class SearchTest : PhoneTest() {

    /** Turns the number picker dialog on screen to [row] and presses OK. */
    private fun pick(row: String) {
        phone.wheel(row)
        phone.dialog("positive")
    }

    private fun rows() = (phone.view("search_result_project_list") as RecyclerView).adapter!!.itemCount

    /** The name on the top card of the results. */
    private fun firstCard() = (phone.view("project_description") as TextView).text.toString()

    private fun search(word: String) {
        phone.type("search_free_word", word)
        phone.tap("exec_search_button")
    }

    @Test
    fun searchTopListsTheConditionsOfTheChosenTypeAndOpensTheirResults() {
        toMain("misaki@example.com")
        phone.nav("navigation_search")
        shows("アンケート")
        shows("1万円以上")
        // no group project is done in five minutes
        assertFalse(phone.texts().contains("5分で終わる"))
        phone.tapText("個人")
        assertEquals(2, prefs.getInt("project_search_type_selected", 0))
        shows("5分で終わる")
        phone.tapText("アプリ")
        at("navigation_search_result")
        assertEquals("2", args()["search_category_id"])
        shows("アプリ  4件")
        phone.tap("go_back_arrow")
        phone.tap("cardView")
        assertEquals("1", args()["search_campaign_id"])
        shows("新生活応援キャンペーン  2件")
        phone.tap("go_back_arrow")
        phone.tapText("5分で終わる")
        shows("5分で終わる  2件")
        phone.tap("go_back_arrow")
        // the keyboard's Enter searches too; the conditions were kept for 20 s per type
        assertTrue(prefs.contains("project_search_where_type_member_response"))
        phone.type("search_free_word", "アンケート")
        phone.view("search_free_word").dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        phone.settle()
        assertEquals("アンケート", args()["search_word"])
        shows("アンケート  1件")
    }

    @Test
    fun resultsSortPageAndOpenTheirCards() {
        toMain("taro@example.com")
        phone.nav("navigation_search")
        search("アプリ")
        shows("アプリ  3件")
        assertEquals("家計簿アプリを1週間使ってみよう", firstCard())
        phone.tap("search_input_sort")
        pick("安い順")
        shows("安い順")
        assertEquals("動画アプリで3本視聴", firstCard())
        phone.tapText("動画アプリで3本視聴")
        on(ProjectDetailActivity::class.java)
        assertEquals("gkapp_search_word_アプリ", phone.current!!.intent.getStringExtra("ref"))
        phone.tap("go_back_arrow_demand")
        phone.tap("go_back_arrow")
        at("navigation_search")
        search("該当なし")
        shows("「該当なし」に一致する情報は見つかりませんでした。")
        phone.tap("go_back_arrow")
        // a word is looked for in the advertiser's name too
        search("ハナコスメ")
        shows("ハナコスメ  2件")
        phone.tap("go_back_arrow")
        // every personal project: 12, ten to a page
        search("")
        shows("すべて  12件")
        assertEquals(10, rows())
        phone.scroll("search_result_project_list")
        assertEquals(12, rows())
    }

    @Test
    fun badParametersAreSearchedAgainWithoutGenreAndType() {
        toMain("taro@example.com")
        phone.close()
        launch("garroren://srh?genre=99")
        at("navigation_search_result")
        shows("一致する情報は見つかりませんでした。")
        // no page to go back to: home
        phone.tap("go_back_arrow")
        at("navigation_home_parent")
        // with a word the retry's results show, of every type
        phone.close()
        launch("garroren://srh?genre=99&word=%E3%82%A2%E3%83%97%E3%83%AA")
        // three personal projects and one group project
        shows("アプリ  4件")
    }

    @Test
    fun guestsSearchWithTheGuestTokenAndAreAskedToRegisterOrLogIn() {
        toMainAsGuest()
        phone.nav("navigation_search")
        assertFalse(phone.view("search_tab_layout").isShown)
        assertEquals(0, prefs.getInt("registration_status", -1))
        phone.tapText("アプリ")
        shows("アプリ  4件")
        phone.tapText("家計簿アプリを1週間使ってみよう")
        shows("アカウント登録が必要です")
        phone.dialog("negative")
        server.guests.forEach { it.registration_status = 2 }
        phone.tap("search_input_sort")
        pick("新着順")
        phone.pass(500)
        shows("ログインが必要です")
        assertEquals(2, prefs.getInt("registration_status", -1))
    }

    @Test
    fun olderSearchFromTheClaimScreenFiltersByWordGenreTypeAndSort() {
        toMain("kenta@example.com")
        phone.nav("navigation_outcome")
        phone.tap("outcome_demand_button")
        phone.tapText("個人")
        phone.tap("demand_start")
        // his locked support money is not claimed
        phone.dialog("positive")
        on(DemandActivity::class.java)
        phone.tap("search_project")
        shows("検索")
        shows("団体 の検索結果 6件")
        search("アンケート")
        shows("アンケート,団体 の検索結果 1件")
        phone.tap("search_input_category")
        pick("アプリ")
        shows("アプリ,団体 の検索結果 2件")
        phone.tap("search_input_type_member")
        shows("個人 の検索結果 12件")
        phone.tap("search_input_sort")
        pick("高い順")
        shows("高い順")
        phone.tapText("プレミアム体験モニター")
        on(ProjectDetailActivity::class.java)
        shows("プレミアム体験モニター")
        // a turn of the screen closes an open picker
        phone.back()
        phone.tap("search_input_category")
        phone.rotate()
        assertNull((phone.current as FragmentActivity).supportFragmentManager.findFragmentByTag("span_setting_dialog"))
    }
}
