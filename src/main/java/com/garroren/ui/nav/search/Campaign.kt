/*
 * Pairs an image resource id with a string id for one campaign.
 */
package com.garroren.ui.nav.search

data class Campaign(val imageResId: Int, val id: String)
