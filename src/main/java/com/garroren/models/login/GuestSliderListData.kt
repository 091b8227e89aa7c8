/*
 * Slider entry record, in which only slider_image is mutable, and link_type defaults to 1 when
 * omitted.
 */
package com.garroren.models.login

data class GuestSliderListData(
    val slider_id: Int?,
    val link: String,
    var slider_image: String,
    val view_level: Int,
    val link_type: Int? = 1
)
