/*
 * Pairs an integer view time with an image string and is Java Serializable.
 */
package com.garroren.models.project

import java.io.Serializable

data class StoryInfoData(
    val view_time: Int,
    val project_story_img: String
) : Serializable
