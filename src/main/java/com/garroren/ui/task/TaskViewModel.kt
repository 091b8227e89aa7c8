/*
 * Holds data for the task screen: a fixed string published through LiveData, and two hard-coded
 * sample lists. The lists are typed Any so that doneTaskList can put a MainPanel element first,
 * ahead of its Task entries, in a single sequence.
 */
package com.garroren.ui.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TaskViewModel: ViewModel() {

    /**
     * Kept private and mutable; other classes read it only through the read-only text below, so
     * only this ViewModel can change it.
     */
    private val _text = MutableLiveData<String>().apply {
        value = "This is news fragment."
    }
    val text: LiveData<String> = _text

    //とりあえず作っておく
    val taskList = arrayListOf<Any>(
            Task(1, 1, "ブタゴリラ", "熊田薫", "3分前", "<font color=\"#00BBEE\">家庭教師へのトライへ教師登録をしよう！</font>を開始しました。"),
            Task(1, 1, "ブタゴリラ", "熊田薫", "3分前", "<font color=\"#00BBEE\">家庭教師へのトライへ教師登録をしよう！</font>を開始しました。"),
            Task(1, 1, "ブタゴリラ", "熊田薫", "3分前", "<font color=\"#00BBEE\">家庭教師へのトライへ教師登録をしよう！</font>を開始しました。"),
            Task(1, 1, "ブタゴリラ", "熊田薫", "3分前", "<font color=\"#00BBEE\">家庭教師へのトライへ教師登録をしよう！</font>を開始しました。"),
            Task(1, 1, "ブタゴリラ", "熊田薫", "3分前", "<font color=\"#00BBEE\">家庭教師へのトライへ教師登録をしよう！</font>を開始しました。"),
            Task(1, 1, "ブタゴリラ", "熊田薫", "3分前", "<font color=\"#00BBEE\">家庭教師へのトライへ教師登録をしよう！</font>を開始しました。")
    )

    //とりあえず作っておく
    val doneTaskList = arrayListOf<Any>(
            MainPanel(1),
            Task(1, 1, "ブタゴリラ", "熊田薫", "3分前", "<font color=\"#00BBEE\">家庭教師へのトライへ教師登録をしよう！</font>を開始しました。"),
            Task(1, 1, "ブタゴリラ", "熊田薫", "3分前", "<font color=\"#00BBEE\">家庭教師へのトライへ教師登録をしよう！</font>を開始しました。")
    )

}
