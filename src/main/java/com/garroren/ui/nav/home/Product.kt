/*
 * Immutable product record holding an id, title, image, description, company, price, time text and
 * an ended flag.
 */
package com.garroren.ui.nav.home

data class Product (
    val product_id: Int,
    val product_title: String,
    val product_image: Int,
    val product_description: String,
    val product_company: String,
    val product_price: Int,
    val product_time: String,
    val is_ended: Boolean
    )
