/*
 * Immutable pairing of an integer image value with a promotion ID.
 */
package com.garroren.ui.nav.home

data class Promotion(
    val image: Int,
    val promotionId: Int
)
