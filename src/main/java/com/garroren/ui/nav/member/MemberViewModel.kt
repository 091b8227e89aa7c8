/*
 * Holds fixed sample data for a member screen: a preset text LiveData, a mixed list of Ints and
 * Member entries, and a list of MemberDetailHistory entries.
 */
package com.garroren.ui.nav.member

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garroren.R

class MemberViewModel : ViewModel() {
    /**
     * The mutable holder stays private, and apply sets its starting value at construction.
     */
    private val _text = MutableLiveData<String>().apply {
        value = "This is dashboard Fragment"
    }
    /**
     * Read-only view, so only this class can change the value.
     */
    val text: LiveData<String> = _text

    /**
     * Typed Any because it mixes the Ints 1 and 2 with Member objects, so readers must check each
     * element's type.
     */
    val liveViewData = arrayListOf<Any>(
        1,
        2,
        Member(1,0,"ブタゴリラ","熊田薫",
            "3分前","<b><font color=\"#0066CC\">家庭教師へのトライへ教師登録をしよう！</font></b>を開始しました。"),
        Member(1,0,"ブタゴリラ","熊田薫",
            "3時間前","家庭教師へのトライへ教師登録をしよう！のステップ1を完了しました。"),
        Member(1,1,"ブタゴリラ","熊田薫",
            "3分前","家庭教師へのトライへ教師登録をしよう！を開始しました。"),
        Member(1,1,"ブタゴリラ","熊田薫",
            "3時間前","家庭教師へのトライへ教師登録をしよう！のステップ1を完了しました。"),
        Member(1,1,"ブタゴリラ","熊田薫",
            "3分前","<b>Dancing Crew JADE</b>に入部しました。"),
        Member(1,1,"ブタゴリラ","熊田薫",
            "3時間前","家庭教師へのトライへ教師登録をしよう！を開始しました。"),
        Member(1,1,"ブタゴリラ","熊田薫",
            "3分前","家庭教師へのトライへ教師登録をしよう！のステップ1を完了しました。"),
        Member(1,1,"ブタゴリラ","熊田薫",
            "3時間前","家庭教師へのトライへ教師登録をしよう！を開始しました。"),
        Member(1,1,"ブタゴリラ","熊田薫",
            "3分前","家庭教師へのトライへ教師登録をしよう！のステップ1を完了しました。"),
    )

    /**
     * The third entry carries 0 in all three numeric fields.
     */
    val detailViewData = arrayListOf<MemberDetailHistory>(
        MemberDetailHistory("オンライン家庭教師に登録しよう！",R.drawable.product01
            , 2,15000,1,"3分前"),
        MemberDetailHistory("TWINGOオータムフェアへ無料参加登録",R.drawable.product04, 1
            ,5000,3,"3時間前"),
        MemberDetailHistory("オンライン家庭教師に登録しよう！",R.drawable.product01, 0
            ,0,0,"3分前"),


        )
}
