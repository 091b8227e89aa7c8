/*
 * Drives the main screen on a simulated phone against a stub server and checks where each tap,
 * link, push message and web page leads. Each test first reaches MainActivity as a logged-in
 * member or as a guest, then acts through `phone` and checks the result with `at`, `on` or
 * `shows`. Some tests change the server's seeded members, settings or guests before or during a
 * flow. After such a change they wait with `phone.pass` so the app can fetch the new state.
 * `shown`, `web` and `extra` read the current view, the WebView's shadow and the current
 * activity's intent extras.
 */
package com.garroren

import android.app.Notification
import android.content.Intent
import android.view.WindowManager
import android.webkit.WebView
import com.garroren.models.project.ProjectDetailInfo
import com.garroren.stub.phone.PhoneWebView
import com.garroren.stub.server.State
import com.garroren.ui.TriggerProjectNavigatorActivity
import com.garroren.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadow.api.Shadow

class MainScreenTest : PhoneTest() {

    /** From the first start through the login (and the first login's notification tutorial) to the main screen. */
    private fun toMain() {
        toLogin()
        login("taro@example.com", "taro1234")
        // The tutorial's button is tapped and the permission granted, in that order, before the
        // main screen is expected.
        phone.tap("btn_allow_notification")
        phone.permit(true)
        on(MainActivity::class.java)
    }

    /**
     * The home icon skips the login, so the app runs as a guest; tests that use this path later
     * read the guest's `guest_uuid` from prefs.
     */
    private fun toMainAsGuest() {
        toLogin()
        phone.tap("home_icon_button")
        on(MainActivity::class.java)
    }

    /**
     * isShown is true only when the view and every ancestor are visible, so a view inside a hidden
     * container counts as not shown.
     */
    private fun shown(id: String) = phone.view(id).isShown

    /**
     * Shadow.extract returns the Robolectric shadow of the WebView, cast to PhoneWebView, which
     * exposes what it was last asked to load, with which headers and post data.
     */
    private fun web(): PhoneWebView = Shadow.extract(phone.view("web_layout") as WebView)

    /**
     * Reads the extras of the current activity's intent and gives null when there are none; the
     * `!!` fails if no activity is open.
     */
    private fun extra(name: String) = phone.current!!.intent.extras?.get(name)

    @Test
    fun bottomNavigationOpensEachTab() {
        toMain()
        // Home comes last in this order, so the repeated home tap below hits a tab that is already
        // selected.
        for (tab in listOf("navigation_outcome", "navigation_search", "navigation_member", "navigation_account", "navigation_home_parent")) {
            phone.nav(tab)
            at(tab)
        }
        // home again scrolls home to the top and stays there
        phone.nav("navigation_home_parent")
        at("navigation_home_parent")
        // a payout (request 1) comes back to its complete screen
        val payments = server.payments.size
        // The payment count is taken before the claim, so the check at the end finds exactly one
        // new payment.
        phone.nav("navigation_outcome")
        phone.tap("outcome_demand_button")
        phone.tap("demand_start")
        // The dialog that demand_start opens must be confirmed before DemandActivity is expected.
        phone.dialog("positive")
        on(DemandActivity::class.java)
        phone.tap("commit_demand_button")
        // taro's bank alert lets the claim go on, then the locked support money is asked about
        phone.dialog("positive")
        phone.dialog("positive")
        at("navigation_demand_complete")
        assertEquals(payments + 1, server.payments.size)
    }

    @Test
    fun guestsAreHeldBackAsTheirRegistrationSays() {
        toMainAsGuest()
        // A guest sees neither the task entry nor the news entry in the header.
        assertFalse(shown("task_check_layout"))
        assertFalse(shown("news_view_layout"))
        phone.nav("navigation_outcome")
        shows("アカウント登録が必要です")
        // The negative button of the registration-required dialog leaves the app on home, not on
        // the member-only tab.
        phone.dialog("negative")
        at("navigation_home_parent")
        phone.tap("bottom_menu_game")
        shows("アカウント登録が必要です")
        phone.dialog("negative")
        // a member-only link or push brings home and the dialog
        phone.close()
        launch("garroren://ov/001")
        // Gives the app 500 ms to handle the launched link before the destination is checked.
        phone.pass(500)
        at("navigation_home_parent")
        shows("アカウント登録が必要です")
        phone.dialog("negative")
        // A tapped push carrying the same member-only link leads to the same dialog.
        phone.push("成果", "承認されました", "garroren://ov/001")
        phone.tapNotification()
        shows("アカウント登録が必要です")
        phone.dialog("negative")
        // registered on the web (the search screen learns it): a login is asked instead
        server.guest(prefs.getString("guest_uuid", null)!!)!!.registration_status = 1
        // The search tab is opened first so the new status is fetched before the member tab is
        // tried; the dialog then asks for a login instead of a registration.
        phone.nav("navigation_search")
        phone.nav("navigation_member")
        shows("ログインが必要です")
        phone.dialog("positive")
        on(LoginActivity::class.java)
    }

    @Test
    fun headerIconsAndBadgesFollowThePoller() {
        // Shortens the notification poll interval so the waits below are long enough for server
        // changes to reach the app.
        server.settings.nav_notification_interval = 1
        toMain()
        assertTrue(shown("news_badge"))
        assertTrue(shown("bottom_menu_outcome"))
        // The bitwise and isolates FLAG_SECURE, which is expected on at first and off once the
        // server's is_screenshots turns true and the poller has run.
        assertTrue(phone.current!!.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        server.member(1001)!!.is_screenshots = true
        phone.pass(1500)
        assertTrue(phone.current!!.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE == 0)
        phone.tap("task_check_layout")
        at("navigation_task")
        phone.tap("news_view_layout")
        at("navigation_news")
        // Tapping the outcome entry opens the outcome tab, hides the entry and stores
        // newest_outcome_viewed in prefs.
        phone.tap("bottom_menu_outcome")
        at("navigation_outcome")
        assertFalse(shown("bottom_menu_outcome"))
        assertTrue(prefs.getBoolean("newest_outcome_viewed", false))
    }

    @Test
    fun gameButtonAsksForTheStudentCardOrHides() {
        server.settings.nav_notification_interval = 1
        // As the dialog checks below show, card status 3 gives the review dialog, 4 the invalid
        // one and 2 the unregistered one, whose positive button leads to the upload screen.
        server.setStudentCard(1001, 3)
        toMain()
        phone.tap("bottom_menu_game")
        shows(app.getString(R.string.dialog_student_card_title_review))
        phone.dialog("positive")
        server.setStudentCard(1001, 4)
        phone.tap("bottom_menu_game")
        shows(app.getString(R.string.dialog_student_card_title_invalid))
        phone.dialog("negative")
        server.setStudentCard(1001, 2)
        phone.tap("bottom_menu_game")
        shows(app.getString(R.string.dialog_student_card_title_unregister))
        phone.dialog("positive")
        at("navigation_outcome_demand_student_card_upload")
        // in a group's mode (any_flag 0) there is no game
        server.member(1001)!!.any_flag = 0
        // Waits for the poller to bring the new any_flag to the app before the game button is
        // checked.
        phone.pass(1500)
        assertFalse(shown("bottom_menu_game"))
    }

    @Test
    fun linksOpenTheirScreensAtLaunch() {
        toMain()
        for ((link, destination) in listOf(
            "garroren://ov/001" to "navigation_outcome",
            "garroren://srh?word=%E3%82%A2%E3%83%97%E3%83%AA&sort=1" to "navigation_search_result",
            "garroren://iv/001" to "navigation_outcome_demand",
            "garroren://pr/006" to "navigation_outcome_demand_student_card_upload"
        )) {
            // Each link is launched on a closed app, so the destination comes from the launch
            // itself and not from the previous screen.
            phone.close()
            launch(link)
            at(destination)
        }
        phone.close()
        // The web view loads the decoded url with member_id appended and posts the login token
        // with it.
        launch("garroren://webview?url=https%3A%2F%2Fgarroren.com%2Fcampaign")
        on(WebViewActivity::class.java)
        assertEquals("https://garroren.com/campaign?member_id=1001", web().lastLoadedUrl)
        // startsWith is used because the post data may carry more fields after the token.
        assertTrue(web().postData!!.startsWith("token=" + prefs.getString("login_token", null)))
        phone.close()
        // A cp link opens the project detail on the coupon fragment, while the sm link below is
        // checked by the project's name.
        launch("garroren://cp/001/209")
        on(ProjectDetailActivity::class.java)
        assertEquals("coupon", extra("start_fragment"))
        phone.close()
        launch("garroren://sm/001/201")
        on(ProjectDetailActivity::class.java)
        shows(server.project(201)!!.name)
        // the project's own bottom menu answers with the tab (result 4: member) that main then opens
        phone.nav("navigation_member")
        at("navigation_member")
    }

    @Test
    fun gameButtonOpensTheGameAndBackResumesIt() {
        server.settings.nav_notification_interval = 1
        // The game URL is saved and removed so that the first tap finds none and shows the
        // unavailable dialog; after restoring it, the test waits for the poller before tapping
        // again.
        val game = server.member(1001)!!.ow_project_url
        server.member(1001)!!.ow_project_url = null
        toMain()
        phone.tap("bottom_menu_game")
        shows("現在ご利用いただけません。")
        phone.dialog("positive")
        server.member(1001)!!.ow_project_url = game
        phone.pass(1500)
        phone.tap("bottom_menu_game")
        assertTrue(shown("web_layout"))
        shows("ゲーム")
        // the seed's game: the server's page of the game genre
        assertEquals(phone.server.baseUrl + "pages/category/6.html", web().lastLoadedUrl)
        // Opening news hides the game web view, and back shows it again.
        phone.tap("news_view_layout")
        at("navigation_news")
        assertFalse(shown("web_layout"))
        phone.back()
        assertTrue(shown("web_layout"))
    }

    @Test
    fun webViewActivityLoadsWithItsHeadersAndGoesBack() {
        toMainAsGuest()
        phone.nav("navigation_outcome")
        // The positive button of a guest's registration dialog opens the registration page in
        // WebViewActivity.
        phone.dialog("positive")
        on(WebViewActivity::class.java)
        assertEquals("https://www.service.example/member_regist/step1", web().lastLoadedUrl)
        val headers = web().lastAdditionalHttpHeaders
        // Og-Cd carries the guest_uuid and Adjust-Adid the phone's id; campaign-name and
        // network-name only need to be present.
        assertEquals(prefs.getString("guest_uuid", null), headers["Og-Cd"])
        assertEquals(phone.adjustAdid, headers["Adjust-Adid"])
        assertTrue(headers.keys.containsAll(listOf("campaign-name", "network-name")))
        // page makes the web view reach a new URL, and go_back_arrow then steps back through the
        // web history.
        phone.page("https://www.service.example/member_regist/step2")
        phone.tap("go_back_arrow")
        assertEquals("https://www.service.example/member_regist/step1", (phone.view("web_layout") as WebView).url)
        // Once regist_finish is reached, the back arrow closes the web view into home. The default
        // true in the check below means the flag must have been written false, not merely left
        // absent.
        phone.page("https://www.service.example/member_regist/regist_finish")
        phone.tap("go_back_arrow")
        on(MainActivity::class.java)
        at("navigation_home_parent")
        assertFalse(prefs.getBoolean("should_reload_home_after_registration", true))
    }

    @Test
    fun webPagesHandTheirLinksToTheApp() {
        toMain()
        phone.close()
        launch("garroren://webview?url=https%3A%2F%2Fgarroren.com%2Fcampaign")
        // A webview link from inside a page reopens WebViewActivity with the new url in its
        // web_view_url extra.
        phone.page("garroren://webview?url=https%3A%2F%2Fgarroren.com%2Fnews")
        assertEquals("https://garroren.com/news", extra("web_view_url"))
        // open/browser hands the url to an outside app, which phone.outside records.
        phone.page("garroren://open/browser?url=https://garroren.com/shop")
        assertEquals("https://garroren.com/shop", phone.outside.last().dataString)
        // webview_close returns to the web view that holds the campaign page.
        phone.page("garroren://webview_close")
        assertEquals("https://garroren.com/campaign", extra("web_view_url"))
        phone.page("garroren://sm/001/201")
        on(ProjectDetailActivity::class.java)
        phone.back()
        // A re_mypage page inside a web view returns the app to MainActivity.
        phone.page("https://garroren.com/re_mypage")
        on(MainActivity::class.java)
        for ((link, destination) in listOf(
            "garroren://iv/001" to "navigation_outcome_demand",
            "garroren://ov/002" to "navigation_outcome",
            "https://garroren.com/group_regist/re_account" to "navigation_account",
            "https://garroren.com/member/re_graduation_year" to "navigation_home_parent"
        )) {
            phone.close()
            // Each case starts from a fresh web view, so one case's routing cannot leave the next
            // case on a different screen.
            launch("garroren://webview?url=https%3A%2F%2Fgarroren.com%2Fcampaign")
            phone.page(link)
            on(MainActivity::class.java)
            at(destination)
        }
    }

    @Test
    fun webViewsInsideMainFollowTheirPages() {
        // A game URL of its own gives the game web view a page from which links can be followed.
        server.member(1001)!!.ow_project_url = "https://game.example/play"
        toMain()
        phone.tap("bottom_menu_game")
        // An app link loaded inside the game view switches main to the outcome tab and hides the
        // game view.
        phone.page("garroren://ov/002")
        at("navigation_outcome")
        assertFalse(shown("web_layout"))
        // the student card's privacy page opens in the web view destination
        phone.close()
        launch("garroren://pr/006")
        phone.tap("student_card_privacy_policy_link")
        at("navigation_webview")
        assertEquals("https://www.sponsor-app.example/privacy", web().lastLoadedUrl)
        // A re_mypage page in this in-app web view returns to home.
        phone.page("https://www.sponsor-app.example/re_mypage")
        at("navigation_home_parent")
    }

    @Test
    fun pushMessageNotifiesAndItsTapOpensTheLink() {
        toMain()
        phone.push("新着プロジェクト", "家計簿アプリが始まりました", "garroren://sm/001/201")
        // The notification must use the default channel and carry the push title as EXTRA_TITLE.
        val notification = phone.notification()!!
        assertEquals(app.getString(R.string.default_notification_channel_id), notification.channelId)
        assertEquals("新着プロジェクト", notification.extras.getString(Notification.EXTRA_TITLE))
        phone.tapNotification()
        on(ProjectDetailActivity::class.java)
        shows(server.project(201)!!.name)
        phone.push("成果", "承認されました", "garroren://ov/002")
        phone.tapNotification()
        on(MainActivity::class.java)
        at("navigation_outcome")
        phone.push("お知らせ", "キャンペーン", "https://garroren.com/campaign")
        phone.tapNotification()
        // An https push link goes to an outside app rather than to a screen of the app.
        assertEquals("https://garroren.com/campaign", phone.outside.last().dataString)
    }

    @Test
    fun pushBeforeLoginOpensItsLinkAfterTheLogin() {
        toLogin()
        phone.close()
        // The push arrives on a closed app before any login; its link opens once the login and the
        // notification tutorial are done.
        phone.push("成果", "承認されました", "garroren://ov/001")
        phone.tapNotification()
        on(LoginActivity::class.java)
        login("taro@example.com", "taro1234")
        phone.tap("btn_allow_notification")
        phone.permit(true)
        on(MainActivity::class.java)
        at("navigation_outcome")
    }

    @Test
    fun triggerOpensTheProjectFromItsInfo() {
        toMain()
        // The info is parsed from JSON with the stub's Moshi instance and passed as the extra;
        // with page_type 2, the project opens on the coupon fragment.
        val info = State.moshi.adapter(ProjectDetailInfo::class.java)
            .fromJson("""{"project_id": 209, "page_type": 2, "project_story_list": [{"view_time": 3, "project_story_img": "s.png"}]}""")
        phone.open(Intent(app, TriggerProjectNavigatorActivity::class.java).putExtra("EXTRA_PROJECT_INFO", info))
        on(ProjectDetailActivity::class.java)
        assertEquals("coupon", extra("start_fragment"))
        shows(server.project(209)!!.name)
    }

    @Test
    fun htmlSampleShowsAPageTheServerServes() {
        // TestActivity needs no login. An empty URL gives the prompt dialog, and a URL of a page
        // that the stub server serves then shows that page's text.
        phone.open(Intent(app, TestActivity::class.java))
        phone.tap("sample_urlread")
        shows("URLを入力してください。")
        phone.dialog("positive")
        phone.type("sample_url", phone.server.baseUrl + "pages/message/802.html")
        phone.tap("sample_urlread")
        shows("春のボーナスキャンペーンが始まりました。")
    }
}
