/*
 * Popup banner with image, link and id; link_type is nullable and defaults to 1 when the
 * constructor omits it.
 */
package com.garroren.models

data class PopupListData(
        val popup_image: String,
        val popup_link: String,
        val popup_id: Int,
        val link_type: Int? = 1
)
