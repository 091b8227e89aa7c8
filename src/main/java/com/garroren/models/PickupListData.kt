/*
 * One pickup item with id, name, image and URL, all non-null.
 */
package com.garroren.models

data class PickupListData(
        val pickup_id: Int,
        val pickup_name: String,
        val pickup_img: String,
        val pickup_url: String
)
