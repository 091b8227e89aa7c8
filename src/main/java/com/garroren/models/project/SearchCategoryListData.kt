/*
 * Pairs a category id with its name; both are required strings.
 */
package com.garroren.models.project

data class SearchCategoryListData(
    val category_id: String,
    val category_name: String
)
