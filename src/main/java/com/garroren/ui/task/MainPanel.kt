/*
 * Carries a panel mode and a done count that defaults to zero.
 */
package com.garroren.ui.task

data class MainPanel (val panelMode: Int, val doneCount: Int = 0)
