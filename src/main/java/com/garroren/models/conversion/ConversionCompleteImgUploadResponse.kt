package com.garroren.models.conversion

//レスポンス
data class ConversionCompleteImgUploadResponse(
        val result: String,//	結果	文字列	“success”か“failure”
        val return_data: ConversionCompleteImgUploadInfo?//リターンデータ	オブジェクト	エラーメッセージ
)
