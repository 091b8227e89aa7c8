/*
 * Plain record holding an integer id, a name and an image string.
 */
package com.garroren.models.login

data class GuestSearchSaveInfoList(
    val save_info_id: Int,
    val save_info_name: String,
    val save_info_img: String
)
