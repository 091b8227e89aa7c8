/*
 * Holds one product's name, image value, two price values and an array of step counts.
 */
package com.garroren.ui.nav.outcome

data class OutcomeGroup(
    val productName: String, val productImage: Int, val productAdmittedPrice: Int, val productNoAdmittedPrice: Int,
    val projectStepCount: Array<Int>
)
