/*
 * Category ID and name pair; unlike GuestSearchCategoryList, its ID is a String and it has no
 * image.
 */
package com.garroren.models.login

data class GuestSearchCategoryListData (val category_id : String, val category_name: String)
