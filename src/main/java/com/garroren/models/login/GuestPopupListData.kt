/*
 * Holds one popup's image, link and id; link_type is 1 when not passed and may also be null.
 */
package com.garroren.models.login

data class GuestPopupListData(
    val popup_image:String,
    val popup_link:String,
    val popup_id:Int,
    val link_type: Int?=1
)
