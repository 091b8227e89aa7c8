/*
 * Supplies fixed data for the account screen: a placeholder text exposed as read-only LiveData,
 * plus two hard-coded lists of submenu rows for the adapter. The full list ends with a logout row,
 * while the guest list has fewer links and no logout row.
 */
package com.garroren.ui.nav.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AccountViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is notifications Fragment"
    }
    val text: LiveData<String> = _text

    /**
     * Every row except the last has action 1 and a URL. The last has action 0 and no URL, so the
     * adapter shows it without an arrow and treats it as logout.
     */
    val liveViewData = arrayListOf(
            AccountSubmenu(1, "ヘルプ", "https://campus-app.example/faq"),
            AccountSubmenu(1, "ご意見・不具合の報告", "https://campus-app.example/goiken"),
            AccountSubmenu(1, "お問い合わせ", "https://campus-app.example/app_project/questionnaire"),
            AccountSubmenu(1, "退部/退会について", "https://campus-app.example/member#edit2"),
            AccountSubmenu(1, "利用規約", "https://campus-app.example/rule"),
            AccountSubmenu(1, "プライバシーポリシー", "https://www.campus-app.example/privacy"),
            AccountSubmenu(1, "運営会社", "https://www.campus-app.example/company"),
            AccountSubmenu(0, "ログアウト"))

    /**
     * All five rows use action 1 with a URL, so this list never shows the logout dialog.
     */
    val guestUserMenuData = arrayListOf(
            AccountSubmenu(1, "ヘルプ", "https://campus-app.example/faq"),
            AccountSubmenu(1, "お問い合わせ", "https://campus-app.example/questionnaire"),
            AccountSubmenu(1, "利用規約", "https://campus-app.example/rule"),
            AccountSubmenu(1, "プライバシーポリシー", "https://www.campus-app.example/privacy"),
            AccountSubmenu(1, "運営会社", "https://www.campus-app.example/company")
    )

}
