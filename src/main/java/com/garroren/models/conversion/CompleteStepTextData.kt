package com.garroren.models.conversion

//完了するためのテキストデータ
data class CompleteStepTextData(
    val complete_step_text_input_row: Int,
    //テキストをタイトルみたいなものがあるやつ
    val complete_step_text_title: String,
    val complete_step_text_type: String,
    //フォームにより入力する値
    var complete_step_text_input: String,
    //エラーメッセージのフォーム下のメッセージ(任意)
    var complete_step_text_errors: Array<String>? = null
)
