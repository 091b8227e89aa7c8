package com.garroren.models.conversion

// 受信用データ
data class ConversionCompleteImageInfo (
        val project_id: Int?,
        val project_name: String?,
        val project_icon: String?,
        val complete_step_id: Int?,
        val complete_status: Int?,
        val complete_images: Array<CompleteImageData>?,
        val complete_project_list_count: Int?,
        val complete_title: String?,
        val err_message: String?
)
