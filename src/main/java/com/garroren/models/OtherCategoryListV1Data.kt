/*
 * A category id paired with its name, both non-null.
 */
package com.garroren.models

data class OtherCategoryListV1Data(
        val category_id: Int,
        val category_name: String
)
