package com.garroren.models.conversion

//完成済み・閲覧済み完成品一覧のレスポンスの詳細
data class ConversionCompleteListInfo(
        //完成品の件数
        val complete_project_list_count: Int?,
        //閲覧済み完成品の件数
        val completed_project_list_count: Int?,
        //完成品一覧
        val complete_project_list: Array<CompleteProjectList>?,
        //閲覧済み完成品
        val completed_project_list: Array<CompletedProjectList>?,
        //エラーメッセージ
        val err_message: String?
)
