package com.garroren.models.conversion

//完了するための画像データ
data class CompleteImageData (
    val complete_image_id: Int,
    val complete_image: String
)
