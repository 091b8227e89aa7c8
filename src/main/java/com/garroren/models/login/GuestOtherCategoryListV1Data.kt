/*
 * Pairs a category id with its name, and both fields must be non-null.
 */
package com.garroren.models.login

data class GuestOtherCategoryListV1Data(
    val category_id:Int,
    val category_name:String,
)
