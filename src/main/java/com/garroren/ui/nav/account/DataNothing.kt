/*
 * Holds a message, with a default text, for when there is nothing to display.
 */
package com.garroren.ui.nav.account

data class DataNothing(
        val message: String = "表示する内容はありません"
)
