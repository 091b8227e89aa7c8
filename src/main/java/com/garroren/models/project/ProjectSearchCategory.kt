/*
 * One category entry, an id and name pair, as listed in ProjectSearchInfo.category_list.
 */
package com.garroren.models.project

data class ProjectSearchCategory (
        val category_id: String,
        val category_name: String
    )
