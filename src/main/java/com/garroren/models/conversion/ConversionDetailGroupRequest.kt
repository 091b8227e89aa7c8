/*
 * Holds the token, student and project ids, optional date range, completion steps and display
 * count for a group conversion query.
 */
package com.garroren.models.conversion

/**
 * complete_steps defaults to steps 0 through 5; only disp_list_num is var, so it can be
 * reassigned.
 */
data class ConversionDetailGroupRequest(
    val token: String,                                //トークン
    val target_member_id: Int,                        //学生id
    val project_id: Int,                              //プロジェクトid
    val start_date : String? = null,                                 //ユーザー指定の期間
    val end_date  : String? = null,                                  //ユーザー指定の期間
    val complete_steps : Array<Int> = arrayOf(0, 1, 2, 3, 4 ,5), //対象の完了ステップ
    var disp_list_num : Int? = null                                   // ユーザー指定の表示件数
)
