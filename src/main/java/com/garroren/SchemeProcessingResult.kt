/*
 * Mutable pair of an action flag and a navigation destination id, which defaults to
 * R.id.navigation_home_parent.
 */
package com.garroren

data class SchemeProcessingResult (
    var action: Int, // アクションを表すフラグ
    var navigateId: Int = R.id.navigation_home_parent
    )
