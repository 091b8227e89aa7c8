/*
 * Holds a category id, name and image, all as non-null strings.
 */
package com.garroren.models.project

data class SearchCategoyList(
    val category_id: String,
    val category_name: String,
    val category_img: String
)
