/*
 * Carries search criteria with camel-case names; only projectType and sortType are required.
 */
package com.garroren.models.project

data class ProjectSearchV1Input (
    val projectType: Int,
    val freeWord: String?,
    val campaign: String?,
    val category: String?,
    val save_info: String?,
    val feature: String?,
    val sortType: Int
)
