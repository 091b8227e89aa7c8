package com.garroren

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log

/**
 * Holds no state; all behaviour lives in the companion object.
 */
class UrlSchemeConverter {

    companion object {
        /**
         * Values of SchemeProcessingResult.action: 1 is set when a branch filled the Intent; 2,
         * the starting value, is kept by branches that fill the Bundle and navigateId.
         */
        const val ACTION_NAVIGATE = 2
        const val ACTION_START_ACTIVITY = 1
        /**
         * Regex.matches needs the whole string to match, so the trailing ".*" lets query strings
         * or extra path follow the id. The iv, pr and mp links are compared with == and must have
         * nothing after them.
         */
        fun handleUrlScheme(
            url: String,
            intent: Intent,
            args: Bundle,
            pref: SharedPreferences,
        ) : SchemeProcessingResult
        {
            // Starts as ACTION_NAVIGATE; only the sm and cp branches switch it to
            // ACTION_START_ACTIVITY.
            val result = SchemeProcessingResult(ACTION_NAVIGATE)

            if(Regex("garroren://sm/001/\\d+.*").matches(url)){
                val id = url.replace("garroren://sm/001/", "").let { idString ->
                    // 数字列を抽出して整数に変換
                    val regex = Regex("\\d+")
                    val matchResult = regex.find(idString)
                    matchResult?.value?.toInt()
                }
                if (id != null) {
                    // id に値が存在する場合に実行する処理
                    id.toInt() // Int に変換
                    intent.putExtra("project_id", id)
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target activity
                    // to the front and finishes the activities above it, instead of stacking a new
                    // copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // Unlike the other Intent branches, sm/001 records the referrer target and
                    // segment; sm/004 and cp/001 set start_fragment instead.
                    intent.putExtra("urlscheme_referrer_target", "sm")
                    intent.putExtra("urlscheme_referrer_segment", "001")

                    Log.d("handleUrlScheme", "sm/001 : ${intent.extras}")
                    result.action = ACTION_START_ACTIVITY
                }
            } else if(Regex("garroren://sm/004/\\d+.*").matches(url)) {
                intent.putExtra("project_id", url.replace("garroren://sm/004/", "").takeWhile { it.isDigit() }.toInt())
                intent.putExtra("start_fragment", "detail")
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                result.action = ACTION_START_ACTIVITY
            } else if(Regex("garroren://cp/001/\\d+.*").matches(url)){
                intent.putExtra("project_id", url.replace("garroren://cp/001/", "").takeWhile { it.isDigit() }.toInt())
                intent.putExtra("start_fragment", "coupon")
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                result.action = ACTION_START_ACTIVITY
            } else if(Regex("garroren://srh\\?.*").matches(url)) {
                Log.d("handleUrlScheme", "go to srh")

                val uri: Uri? = Uri.parse(url)
                if (uri != null) {
                    // Each missing parameter becomes an empty string, so the search screen
                    // receives every key.
                    val category = uri.getQueryParameter("category") ?: ""
                    val genre = uri.getQueryParameter("genre") ?: ""
                    val save = uri.getQueryParameter("save") ?: ""
                    val feature = uri.getQueryParameter("feature") ?: ""
                    // URLにパラメータが含まれていない場合、searchTypeはデフォルト値0
                    val searchType = uri.getQueryParameter("type")?.toIntOrNull() ?: 0
                    // Only 0, 1 and 2 are kept: type=2 stays 2, while type=5 or type=-1 becomes 0.
                    // A non-numeric type already became 0 above. Sort is not range checked.
                    val searchTypeFixed = if(searchType <= 2 && searchType >= 0){searchType}else{0}
                    val word = uri.getQueryParameter("word") ?: ""
                    val sortType = uri.getQueryParameter("sort")?.toIntOrNull() ?: 0

                    args.putString("search_campaign_id", category)
                    args.putString("search_category_id", genre)
                    args.putString("search_save_info_id", save)
                    args.putString("search_feature_id", feature)
                    args.putInt("search_type", searchTypeFixed)
                    args.putString("search_word", word)
                    args.putInt("search_sort", sortType)
                    args.putString("urlscheme_referrer_target", "srh")
                    args.putString("urlscheme_referrer_segment", "")
                } else {
                    args.putString("search_campaign_id", "")
                    args.putString("search_category_id", "")
                    args.putString("search_save_info_id", "")
                    args.putString("search_feature_id", "")
                    args.putInt("search_type", 0)
                    args.putString("search_word", "")
                    args.putInt("search_sort", 0)
                }
                // ダイレクトから検索されたということを保存
                args.putBoolean("search_result_direct", true)
                // Written again after the if/else so the referrer target is present in both
                // branches; the segment is written only in the parsed branch.
                args.putString("urlscheme_referrer_target", "srh")
                Log.d("", "srh : $args")
                result.navigateId = R.id.navigation_search_result
            } else if(Regex("garroren://msg/\\d+.*").matches(url)){
                val id = url.replace("garroren://msg/", "").let { idString ->
                    // 数字列を抽出して整数に変換
                    val regex = Regex("\\d+")
                    val matchResult = regex.find(idString)
                    matchResult?.value?.toInt()
                }
                // With an id, msg fills the Bundle and sets navigateId to the news screen; action
                // stays ACTION_NAVIGATE.
                if (id != null) {
                    // id に値が存在する場合に実行する処理
                    args.putInt("news_id", id)
                    args.putBoolean("news_detail_direct", true)
                    args.putString("urlscheme_referrer_target", "msg")
                    args.putString("urlscheme_referrer_segment", "")
                    Log.d("handleUrlScheme", "msg : $args")
                    result.navigateId = R.id.navigation_news
                }
            } else if(Regex("garroren://ov/001.*").matches(url)){
                args.putInt("outcome_tab", 1)
                args.putString("urlscheme_referrer_target", "ov")
                args.putString("urlscheme_referrer_segment", "")
                Log.d("handleUrlScheme", "ov/001 : $args")
                result.navigateId = R.id.navigation_outcome
            } else if(Regex("garroren://ov/002.*").matches(url)) {
                args.putInt("outcome_tab", 0)
                args.putString("urlscheme_referrer_target", "ov")
                args.putString("urlscheme_referrer_segment", "")
                Log.d("handleUrlScheme", "ov/002 : $args")
                result.navigateId = R.id.navigation_outcome
            } else if(url == "garroren://iv/001"){
                result.navigateId = R.id.navigation_outcome_demand
            } else if(url == "garroren://pr/006"){
                result.navigateId = R.id.navigation_outcome_demand_student_card_upload
            } else if(url == "garroren://mp/002"){
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so later reads in this process see the new value.
                pref.edit().putBoolean("home_tab_member", true).apply()
                args.putString("urlscheme_referrer_target", "mp")
                args.putString("urlscheme_referrer_segment", "")
                result.navigateId = R.id.navigation_home_parent
            } else {
                pref.edit().putBoolean("home_tab_member", false).apply()
                args.putString("urlscheme_referrer_target", "mp")
                args.putString("urlscheme_referrer_segment", "")
                result.navigateId = R.id.navigation_home_parent
            }

            return result
        }

        /**
         * data must be a Uri or a String; any other type throws ClassCastException at the cast
         * below. Results go only into toIntent extras, and the navigation extras are added only
         * when a branch sets startFromUrlscheme.
         */
        fun urlSchemeIntentSet(data:Any, toIntent:Intent, pref:SharedPreferences) {
            // URIまたは文字列で渡されているかチェック
            val host:String?
            val pathSegments:List<String>

            if(data is Uri) {
                host = data.host // data.host
                pathSegments = data.pathSegments
            } else {
                // A string is read as "host/seg/...": "sm/001/42" gives host "sm" and segments
                // ["001", "42"].
                host = (data as String).split("/")[0]
                pathSegments = (data as String).split("/").drop(1)
            }

            // Filled by the when below and written as extras at the end; 0, "" and null each mean
            // "not set".
            var goToTabPosition :Int? = null
            var goToFragment = ""
            var goToProjectId = 0
            var startFromUrlscheme = false
            var goToView:Int = 0

            Log.d(javaClass.name, "urlSchemeIntentSet : ${host} : ${pathSegments}")

            when(host){
                "srh" -> {
                    Log.d("util.urlschemeSrh", "data = ${data}")
                    // Query parameters can only be read from a Uri. A String input gets the empty
                    // defaults and leaves startFromUrlscheme false, so no start_navigation is
                    // sent.
                    if(data is Uri) {
                        startFromUrlscheme = true
                        goToView = R.id.navigation_search_result
                        val category = data.getQueryParameter("category") ?: ""
                        val genre = data.getQueryParameter("genre") ?: ""
                        val save = data.getQueryParameter("save") ?: ""
                        val feature = data.getQueryParameter("feature") ?: ""
                        // URLにパラメータが含まれていない場合、searchTypeはデフォルト値0
                        val searchType = (data.getQueryParameter("type")?.toIntOrNull() ?: 0)
                        val searchTypeFixed = if(searchType <= 2 && searchType >= 0){searchType}else{0}
                        val word = data.getQueryParameter("word") ?: ""
                        val sortType = data.getQueryParameter("sort")?.toIntOrNull() ?: 0

                        toIntent.putExtra("search_campaign_id", category)
                        toIntent.putExtra("search_category_id", genre)
                        toIntent.putExtra("search_save_info_id", save)
                        toIntent.putExtra("search_feature_id", feature)
                        toIntent.putExtra("search_type", searchTypeFixed)
                        toIntent.putExtra("search_word", word)
                        toIntent.putExtra("search_sort", sortType)

                        Log.d("Util.urlSHSearch", "first sortType = ${sortType} / category : ${genre} / campaign : ${category} / saveinfo : ${save} / feature : ${feature} / free_word : ${word}")
                    } else {
                        toIntent.putExtra("search_campaign_id", "")
                        toIntent.putExtra("search_category_id", "")
                        toIntent.putExtra("search_save_info_id", "")
                        toIntent.putExtra("search_feature_id", "")
                        toIntent.putExtra("search_type", 0)
                        toIntent.putExtra("search_word", "")
                        toIntent.putExtra("search_sort", 0)
                    }
                    // ダイレクトから検索されたということを保存
                    toIntent.putExtra("search_result_direct", true)
                }
                "sm" -> {
                    // Uri の Host が一致したときの処理
                    if(pathSegments.size > 1 &&
                        (pathSegments[0] == "001" || pathSegments[0] == "004")){
                        // Both 001 and 004 open the detail fragment here. At least two segments
                        // are needed so that pathSegments[1] exists.
                        goToFragment = "detail"
                    }
                    if(goToFragment.length > 0) {
                        startFromUrlscheme = true
                        // A non-numeric id such as "sm/001/abc" gives 0, which the final block
                        // skips, so start_fragment is sent without project_id.
                        goToProjectId = pathSegments[1].toIntOrNull() ?: 0
                    }
                }
                "cp" -> {
                    // Uri の Host が一致したときの処理
                    if(pathSegments.size > 1 && pathSegments[0] == "001"){
                        goToFragment = "coupon"
                    }
                    if(goToFragment.length > 0) {
                        startFromUrlscheme = true
                        goToProjectId = pathSegments[1].toIntOrNull() ?: 0
                    }

                }
                "ov" -> {
                    if(!pathSegments.isEmpty()) {
                        // 001 maps to tab 1 and 002 to tab 0, as in handleUrlScheme; any other
                        // segment leaves the tab null and nothing is started.
                        goToTabPosition = if (pathSegments[0] == "001") {
                            1
                        } else if (pathSegments[0] == "002") {
                            0
                        } else {
                            null
                        }
                        Log.d(javaClass.name, "set navigation_outcome : goToTabPosition: $goToTabPosition")

                        if (goToTabPosition != null) {
                            startFromUrlscheme = true
                            Log.d(javaClass.name, "set navigation_outcome")
                            goToView = R.id.navigation_outcome // 表示したい画面のViewID(R.id.~)に合わせて設定
                        }
                    }
                }
                "iv" -> {
                    // iv and pr start without checking any path segments.
                    startFromUrlscheme = true

                    goToView = R.id.navigation_outcome_demand
                }
                "mp" -> {
                    // mp only stores the home tab flag; it never sets startFromUrlscheme, so no
                    // navigation extras follow.
                    if(!pathSegments.isEmpty() && pathSegments[0] == "002"){
                        pref.edit().putBoolean("home_tab_member", true).apply()
                    } else {
                        pref.edit().putBoolean("home_tab_member", false).apply()
                    }
                }
                "pr" -> {
                    startFromUrlscheme = true

                    goToView = R.id.navigation_outcome_demand_student_card_upload
                }
                "webview" -> {
                    if(data is Uri){
                        val openUrl = data.getQueryParameter("url")
                        // Only a non-empty url query parameter triggers the start; a String input
                        // never does.
                        if(!openUrl.isNullOrEmpty()){
                            startFromUrlscheme = true
                            toIntent.putExtra("web_view_url", openUrl)
                        }
                    }
                }

            }

            if(data is Uri) {
                val params = data.getQueryParameter("ref") ?: ""
                toIntent.putExtra("urlscheme_referrer_string", params)
                toIntent.putExtra("urlscheme_referrer_target", host)
                toIntent.putExtra("urlscheme_referrer_segment", if(pathSegments.size > 1){pathSegments[0]}else{""})
                Log.d("urlSchemeReferrer", "${params} / ${host} / ${pathSegments}")
            }

            // Each extra below is put only when its value differs from its "not set" value, so
            // absent keys mean the link did not supply them.
            if (startFromUrlscheme) {

                Log.d("urlSchemeIntentSet", "goToTabPosition = ${goToTabPosition} / goToView = ${goToView} / goToProjectId = ${goToProjectId} / goToFragment = ${goToFragment}")

                // ホーム画面からの呼び出し
                toIntent.putExtra("home_start_flag", 1)
                // Outcome画面表示タブ
                if (goToTabPosition != null){
                    toIntent.putExtra("outcome_tab", goToTabPosition)
                }
                // 表示したい画面のViewID(R.id.~)に合わせて設定
                if (goToView > 0){
                    toIntent.putExtra("start_navigation", goToView)
                }
                // 詳細画面へプロジェクトID渡し
                if (goToProjectId > 0){
                    toIntent.putExtra("project_id", goToProjectId)
                }
                // 開く画面(detail / coupon)の指定
                if (goToFragment != ""){
                    toIntent.putExtra("start_fragment", goToFragment)
                }
            }
        }
    }
}
