/*
 * Holds one search type option: a numeric id and its name.
 */
package com.garroren.models.project

data class ProjectSearchType(
    val type_id: Int,
    val type_name: String
)
