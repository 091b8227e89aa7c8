/*
 * Pairs an image resource id with a name for one category.
 */
package com.garroren.ui.nav.search

data class Category(val imageResId: Int, val name: String)
