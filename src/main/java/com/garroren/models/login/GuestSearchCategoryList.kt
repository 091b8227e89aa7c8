/*
 * One category entry in the where list, holding an ID, a name and an image string.
 */
package com.garroren.models.login

data class GuestSearchCategoryList (val category_id : Int, val category_name: String, val category_img: String)
