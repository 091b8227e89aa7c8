package com.garroren

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

/** Payout requests, their lists and history, the request screen and its completion. */
class PayoutTest : OutcomePhoneTest() {

    /** The Play review package was asked for a review (the phone has no Play Store, so it goes no further). */
    private fun reviewAsked() = ShadowLog.getLogs().any { "requestInAppReview" in it.msg }

    @Test
    fun personalBankClaimMovesTheMoneyIntoTheHistory() {
        toMain("taro@example.com")
        phone.nav("navigation_outcome")
        tapIn("outcome_person_product_list", 0, R.id.outcome_demand_button)
        assertEquals("navigation_outcome_demand", phone.destination())
        assertEquals("12,200", text("outcome_not_approval_money"))
        assertEquals(3, rows("demand_person_product_list_detail").size)
        // taro's support money of the cosmetics report is locked: asked first, then the student card is checked
        tapIn("demand_person_product_list_detail", 0, R.id.demand_start)
        shows("ロック中の後援金（1,000円）は今回の請求に含まれません。 このまま請求しますか？")
        phone.dialog("positive")
        on(DemandActivity::class.java)
        assertEquals("みらい銀行　渋谷支店　普通\n7654321 ヤマダ タロウ", text("send_info_value"))
        assertEquals(listOf("12,200", "220", "11,980"), listOf("demand_target_price", "demand_usage_fee", "demand_total_price").map { text(it) })
        assertEquals("請求の内訳\n・春の新作コスメ体験レポート：12,000円\n・団体で新入生歓迎アンケート：200円", text("send_date_caution_message"))
        // the bank's auto-pay alert comes before the claim and lets it go on (type 1)
        phone.tap("commit_demand_button")
        shows("自動払込の登録が済んでいない")
        phone.dialog("positive")
        phone.dialog("positive")
        on(MainActivity::class.java)
        assertEquals("navigation_demand_complete", phone.destination())
        shows("請求処理が正しく完了しました。")
        // the main admin is asked for a review
        assertTrue(reviewAsked())
        val payment = server.payments.last()
        assertEquals(1001, payment.memberId)
        assertEquals(12_200, payment.items.sumOf { it.price })
        phone.tap("goback_demand")
        assertEquals("0", text("outcome_not_approval_money"))
        // nothing left to claim: the button does nothing
        tapIn("demand_person_product_list_detail", 0, R.id.demand_start)
        assertEquals("navigation_outcome_demand", phone.destination())
        tapIn("demand_person_product_list_detail", 0, R.id.demand_list_history_button)
        assertTrue(rows("demand_person_product_list_history")[1], rows("demand_person_product_list_history")[1].contains("銀行振込 / 12,200"))
    }

    @Test
    fun historyDetailShowsThePaymentAndItsProjects() {
        toMain("taro@example.com")
        launch("garroren://iv/001")
        assertEquals("navigation_outcome_demand", phone.destination())
        tapIn("demand_person_product_list_detail", 0, R.id.demand_list_history_button)
        tapRow("demand_person_product_list_history", "2,500")
        assertEquals("navigation_outcome_demand_history_detail", phone.destination())
        val rows = rows("demand_history_list_detail")
        assertTrue(rows.toString(), "銀行振込 / 2,500" in rows[0] && "振込済み" in rows[0])
        assertTrue(rows.toString(), "秋の生活アンケート" in rows[1] && "2,000" in rows[1])
    }

    @Test
    fun groupClaimIsForTheMainAdminOnly() {
        toMain("kenta@example.com")
        launch("garroren://iv/001")
        // the group tab first: the group's billable money, and a request button for the main admin only
        assertEquals("東都大学テニスサークル", text("outcome_demand_name"))
        assertEquals("5,000", text("outcome_not_approval_money"))
        tapIn("demand_group_product_list_detail", 0, R.id.demand_start)
        shows("主管理者のみ請求が可能です。")
        phone.dialog("positive")
        // a sub-admin reaches the request screen, and the server refuses the claim
        server.member(1007)!!.admin_right = 2
        launch("garroren://iv/001")
        tapIn("demand_group_product_list_detail", 0, R.id.demand_start)
        on(DemandActivity::class.java)
        assertEquals("みらい銀行　本店営業部　普通\n1234567 トウトダイガクテニスサークル", text("send_info_value"))
        phone.tap("commit_demand_button")
        shows("主管理者のみ請求が可能です。")
        assertEquals(2, server.payments.size)
    }

    @Test
    fun oldBankAccountIsSentToItsEditPage() {
        toMain("kenta@example.com")
        launch("garroren://iv/001")
        tab("tabmenu_demand", 1)
        tapIn("demand_person_product_list_detail", 0, R.id.demand_start)
        phone.dialog("positive")
        on(DemandActivity::class.java)
        phone.tap("commit_demand_button")
        phone.dialog("positive")
        shows("登録されている口座情報が古いため、口座情報を更新してください。")
        phone.dialog("positive")
        assertTrue(phone.describe(), "(web page: https://service.example/member/edit_bank?tar_type=1)" in phone.describe())
        assertEquals(2, server.payments.size)
        // the back arrow closes the page; the edit link opens the account page
        phone.tap("go_back_arrow")
        phone.tap("edit_send_info")
        assertTrue(phone.describe(), "(web page: https://app-portal.example/member#edit2)" in phone.describe())
    }

    @Test
    fun giftClaimAndTheHeaderOfTheRequestScreen() {
        // asked for a review less than 180 days ago: not again
        prefs.edit().putString("app_in_review_datetime", "2099-01-01 00:00:00").apply()
        toMain("taro@example.com")
        launch("garroren://iv/001")
        tapIn("demand_person_product_list_detail", 0, R.id.demand_start)
        phone.dialog("positive")
        tab("tabmenu_demand_type", 1)
        assertEquals("taro@example.com", text("send_info_value"))
        assertEquals(listOf("12,200", "0", "12,200"), listOf("demand_target_price", "demand_usage_fee", "demand_total_price").map { text(it) })
        // the header's task, search and news icons
        phone.tap("task_check_layout")
        shows("やることリスト")
        phone.back()
        phone.tap("news_view_layout")
        assertEquals("NewsFragment", phone.current!!.supportFragment())
        phone.back()
        phone.tap("search_project")
        assertEquals("ProjectSearchFragment", phone.current!!.supportFragment())
        phone.back()
        tab("tabmenu_demand_type", 1)
        phone.tap("commit_demand_button")
        phone.dialog("positive")
        shows("Amazonギフトコードを\n指定のアドレスまで送付いたしました。")
        assertEquals("amazon", server.payments.last().payType)
        assertFalse(reviewAsked())
    }

    private fun android.app.Activity.supportFragment() =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.demand_fragment)!!.javaClass.simpleName
}
