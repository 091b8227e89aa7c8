/*
 * Carries one slider entry; only slider_image can be reassigned, and link_type defaults to 1.
 */
package com.garroren.models

data class SliderListData(
    val slider_id: Int?,
    val link: String,
    var slider_image: String,
    val view_level: Int,
    val link_type: Int ?= 1,
)
