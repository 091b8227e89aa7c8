package com.garroren.models.conversion

//完了するためのトークを送るフラグ
data class CompleteStepTextBottom (
    //データを送ったかどうか
    var isSent: Boolean = false
)
