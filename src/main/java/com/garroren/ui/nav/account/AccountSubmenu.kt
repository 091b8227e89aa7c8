/*
 * One account menu row: action 0 marks the logout row, and any other value opens webUrl.
 */
package com.garroren.ui.nav.account

data class AccountSubmenu(val action: Int, val menuTitle: String, val webUrl: String? = null)
