/*
 * Groups an id, a name and an image string; all three are required.
 */
package com.garroren.models.project

data class SearchSaleInfoList(
    val save_info_id: String,
    val save_info_name: String,
    val save_info_img: String
)
