/*
 * Holds one sort option, pairing a numeric id with its name.
 */
package com.garroren.models.project

data class ProjectSearchSort(
    val sort_id: Int,
    val sort_name: String
)
