package com.garroren.models.conversion

//レスポンス
data class ConversionCompleteReportResponse(
        val result: String,// 	結果	文字列	“success”か“failure”
        val return_data: ConversionCompleteReportInfo?// リターンデータ	オブジェクト	エラーメッセージ、完成フラグ、完成品画像URL(最終完了の場合のみ)
)
