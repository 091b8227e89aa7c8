/*
 * Supplies the news screen with fixed sample data held in memory: a placeholder string exposed as
 * read-only LiveData and a list of three hard-coded News items. Both are built once when the
 * ViewModel is constructed, and nothing in this class changes them afterwards. Because it extends
 * ViewModel, one instance outlives configuration changes of its owner, so the same list object and
 * LiveData are handed back after a rotation instead of being rebuilt. A fragment would observe
 * text and pass the result of getLiveViewData to a list adapter.
 */
package com.garroren.ui.nav.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Has no constructor arguments, so the default ViewModelProvider factory can create it without a
 * custom factory being supplied.
 */
class NewsViewModel : ViewModel() {

    /**
     * The mutable holder stays private so only this class can set values; apply assigns the
     * initial value during construction, before any observer can subscribe.
     */
    private val _text = MutableLiveData<String>().apply {
        // Set directly rather than posted, which is allowed here because the ViewModel is created
        // on the main thread; an observer that subscribes later still receives this current value
        // once it becomes active.
        value = "This is news fragment."
    }
    /**
     * The same object as _text, upcast to LiveData, so outside code can observe it but has no
     * setValue or postValue to call.
     */
    val text: LiveData<String> = _text


    // 確認用のお知らせデータ
    private val liveViewData : ArrayList<News> = arrayListOf(
        News(newsId = 1,
            newsDate = "2020年4月1日 13:54",
            newsTitle = "『サンプル企業』から協賛オファーがありました！",
            isNoRead = 0,
            newsDetail = "<span style=\"font-weight:bold;color:black;font-size:130%;\">企業概要動画 <span style=\"font-size:80%;\">or</span> WEB座談会を<br>\n" +
                    "１社以上視聴（※途中参加OK）<br>\n" +
                    "&出席票メールのスクリーンショットを提出</span><br>\n"+
                    "<br>\n"+
                    "<span style=\"font-weight:bold;color:red;font-size:110%;\">①下記「計測用URL」よりイベントを予約</span><br>\n"+
                    "ご予約時には「学生団体コード」の記入が求められます。<br>\n"+
                    "SAMPLE CIRCLE様の学生団体コードは「1223」です。<br>\n"+
                    "<span style=\"font-size:85%;\"><br>\n"+
                    "<span style=\"font-weight:bold;color:blue;\">※予約には事前にマイナビ2022への会員登録が必要です。</span><br>\n"+
                    "　未登録の方は<a href=\"https://job.mynavi.jp/2022/\" target=\"_blank\">https://job.mynavi.jp/2022/</a>より登録の上、<br>\n"+
                    "　必ず「計測用URL」より予約してください。</span><br>\n"+
                    "<br>\n"+
                    "<span style=\"font-weight:bold;color:red;font-size:110%;\">②企業概要動画 or WEB座談会を視聴</span><br>\n"+
                    "予約完了後、<br>\n"+
                    "「マイナビ2022」マイページ内「お返事箱」へ<br>\n"+
                    "「入場予約確認メール」をお届けしますので、<br>\n"+
                    "当日は本メール内の「イベントホームページはこちら」よりご参加ください！<br>\n"+
                    "<br>\n"+
                    "<span style=\"font-weight:bold;color:red;font-size:110%;\">③出席票メールのスクリーンショットを指定のアドレスへ提出</span><br>\n"+
                    "「動画内のボタン or ZOOMチャット内のURL」<br>\n"+
                    "より出席票を提出後、<br>\n"+
                    "「お返事箱」内の下記件名の出席票メールを開き、<br>\n"+
                    "「件名」とご自身の「氏名」を含める形で<br>\n"+
                    "スクリーンショットを撮影してください。<br>\n"+
                    "撮影後の提出方法は下記の通りです。<br>\n" +
                    "<br>\n"+
                    "<span style=\"font-size:85%\">※出席票メール件名：【マイナビ WEBセミナー】出席票提出ありがとうございます<br>\n"+
                    "※出席票とは？：<a href=\"https://www.sponsor-service.example/images/cp/mynavi-web-attend.png\" target=\"_blank\">https://www.sponsor-service.example/images/cp/mynavi-web-attend.png</a><br>\n"+
                    "※スクリーンショットの提出は１社分（企業概要動画 or WEB座談会）で構いません。</span><br>\n"+
                    "<br>\n"+
                    "----------------------------------------------------<br>\n"+
                    "<b>【計測用URL】＜SAMPLE CIRCLE様専用＞</b><br>\n"+
                    "<a href=\"https://www.sponsor-service.example/request_url?data=Ic3xj0FGXHUOpThlOOpN0w%3D%3D&amp;encrypttype=1\" target=\"_blank\">https://www.sponsor-service.example/request_url?data=Ic3xj0FGXHUOpThlOOpN0w%3D%3D&amp;encrypttype=1</a><br>\n"+
                    "----------------------------------------------------<br>\n"+
                    "<b>【スクリーンショット 提出方法】</b><br>\n"+
                    "<b>◆提出先　　　：</b>submit+1223@company.example<br>\n"+
                    "<b>◆件名　　　　：</b>【マイナビ WEBセミナー】出席票提出ありがとうございます<br>\n"+
                    "<b>◆本文　　　　：</b>※ご自身の姓名（漢字とカナ）<br>\n"+
                    "<b>◆添付するもの：</b>スクリーンショット画像<br>\n"+
                    "<b>◆提出期限　　：</b>2020年12月25日(金)まで<br>\n"+
                    "----------------------------------------------------<br>\n"+
                    "<br>\n"+
                    "※イベント予約期限：<span style=\"font-weight:bold;color:red;\">12/20(日)13:00まで</span><br>\n"+
                    "※団体メンバーへ紹介される場合は、下記より「メンバー登録」を<br>\n"+
                    "　行った上で、各自マイページより実施するようご案内ください。<br>\n"+
                    "<br>\n"+
                    "<b>【SAMPLE CIRCLE様専用：メンバー登録用URL】</b><br>\n"+
                    "<a href=\"https://www.sponsor-service.example/member/step1?temp_key=V58apRV0qIjayD%2BTeMr%2BKA%3D%3D\" target=\"_blank\">https://www.sponsor-service.example/member/step1?temp_key=V58apRV0qIjayD%2BTeMr%2BKA%3D%3D</a>\n"+
                    "\n"+
                    "\n"+
                    "\n"
        ),
        News(newsId = 2,
            newsDate = "2020年5月5日 12:00",
            newsTitle = "招待URLからLINEポイントGET！",
            isNoRead = 0,
            newsDetail =
            "いつも『 サンプルサービス』をご利用いただきありがとうございます。\n"+
                    "\n"+
                    "ご利用の方に最新のお得な情報をお知らせいたします。\n"+
                    "※本メールは本案件の対象者の方に送信しています。\n"+
                    "\n"+
                    "————————————————————————\n"+
                    "　☆　友 達 紹 介 で LINEポイント を お 得 に GET！　☆\n"+
                    "————————————————————————\n"+
                    "\n"+
                    "【計測用URL】＜SAMPLE様デモアカウント：見本 デモ様専用＞\n"+
                    "※上記より上がった成果は、あなたの成果として反映されます。\n"+
                    "\n"+
                    "【対象者】\n"+
                    "「2020年・2021年」卒業予定の大学生・大学院生\n"+
                    "\n"+
                    "【実施期限】\n"+
                    "2019-06-30\n"+
                    "\n"+
                    "【成果地点】\n"+
                    "会員登録完了（基本情報の登録完了）\n"+
                    "\n"+
                    "【単価】\n"+
                    "　　300円\n"+
                    "(例)50名×300円=15,000円\n"+
                    "\n"+
                    "━━━━━━━━━━━━━━━━━━━━━━━━"
        ),
        News(newsId = 3,
            newsDate = "2020年8月22日 10:32",
            newsTitle = "おかげさまで会員数※※※※※※人を達成！期間限定で達成数が...",
            isNoRead = 0,
            newsDetail =
            "いつも『 サンプルサービス』をご利用いただきありがとうございます。\n"+
                    "\n"+
                    "ご利用の方に最新のお得な情報をお知らせいたします。\n"+
                    "※本メールは本案件の対象者の方に送信しています。\n"+
                    "\n"+
                    "————————————————————————\n"+
                    "　☆　会員数※※※※※※人を達成！期間限定協賛をご紹介！　☆\n"+
                    "————————————————————————\n"+
                    "\n"+
                    "【計測用URL】＜SAMPLE様デモアカウント：見本 デモ様専用＞\n"+
                    "※上記より上がった成果は、あなたの成果として反映されます。\n"+
                    "\n"+
                    "【対象者】\n"+
                    "「2020年・2021年」卒業予定の大学生・大学院生\n"+
                    "\n"+
                    "【実施期限】\n"+
                    "2019-06-30\n"+
                    "\n"+
                    "【成果地点】\n"+
                    "会員登録完了（基本情報の登録完了）\n"+
                    "\n"+
                    "【単価】\n"+
                    "　　300円\n"+
                    "(例)50名×300円=15,000円\n"+
                    "\n"+
                    "━━━━━━━━━━━━━━━━━━━━━━━━"
        )

    )

    /**
     * Returns the backing ArrayList itself rather than a copy, so every caller and any adapter
     * built from it share one instance, and adding, removing or editing entries through that
     * reference changes what later calls return. The list holds three items with newsId 1, 2 and
     * 3, each with isNoRead set to 0, a formatted date string and a title.
     */
    fun getLiveViewData(): ArrayList<News> {
        // The first item's newsDetail is HTML markup with span styles, br tags and anchors, while
        // the second and third are plain text broken by newline characters, so code that displays
        // newsDetail meets both forms. Passing the first body through an HTML parser turns its br
        // tags into line breaks, whereas the same parser would treat the plain bodies' newlines as
        // whitespace.
        return liveViewData
    }



}
