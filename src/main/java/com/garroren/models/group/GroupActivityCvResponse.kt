/*
 * Top-level activity_cv reply: a result string wrapping the GroupActivityCvDetail payload.
 */
package com.garroren.models.group

data class GroupActivityCvResponse (
    val result: String,
    val return_data: GroupActivityCvDetail
)
