/*
 * Holds one pickup entry's id, name, image and URL, all of them non-null.
 */
package com.garroren.models.login

data class GuestPickupListData(
    val pickup_id:Int,
    val pickup_name:String,
    val pickup_img:String,
    val pickup_url:String,
)
