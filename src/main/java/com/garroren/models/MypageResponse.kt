/*
 * Pairs a result string with a MypageData payload that may be null.
 */
package com.garroren.models

data class MypageResponse
(
        val result: String,
        val return_data: MypageData?
)
