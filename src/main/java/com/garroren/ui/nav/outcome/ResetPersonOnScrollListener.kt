/*
 * Loads further pages of the member conversion list as the user scrolls. EndlessScrollListener
 * calls onLoadMore with a page number. The request is posted to the person RecyclerView and
 * dropped when the fragment has no token or a non-positive member id; otherwise it is sent
 * asynchronously through Retrofit. Each item of a non-empty page is logged and appended to
 * OutcomeFragment.memberData before the adapter is refreshed. A failure shows the fragment's API
 * error dialog with a retry for the same page.
 */
package com.garroren.ui.nav.outcome

import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garroren.R
import com.garroren.RequestApi
import com.garroren.models.conversion.ConversionListMember
import com.garroren.models.conversion.ConversionListMemberRequest
import com.garroren.models.conversion.ConversionListMemberResponse
import com.garroren.ui.nav.home.EndlessScrollListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The layout manager must be a LinearLayoutManager, or the cast throws ClassCastException at
 * construction.
 */
class ResetPersonOnScrollListener(
    private val outcomeFragment: OutcomeFragment,
    layoutManager: RecyclerView.LayoutManager
) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

    override fun onLoadMore(currentPage: Int) {
        Log.d("onLoadMore", "request " + currentPage + " page's message")

        // リクエストパラメータの設定
        outcomeFragment.tabmenu_list_person.post { // トークンがnullの場合や、メンバーIDが不正な場合は処理をしない
            // Posting defers this check and the request to the view's message queue instead of the
            // scroll callback.
            if (outcomeFragment.token == null || outcomeFragment.memberId <= 0) {
                return@post
            }

            // 一覧を取得するように要求を投げる。
            val api = RequestApi().apiRequestObjectPlane
                .create(ConversionListMember::class.java)
            val call = api.getListMember(ConversionListMemberRequest(outcomeFragment.token!!, outcomeFragment.memberId, currentPage))
            call.enqueue(object : Callback<ConversionListMemberResponse> {
                override fun onResponse(call: Call<ConversionListMemberResponse>, response: Response<ConversionListMemberResponse>) {
                    // The callback can fire after the fragment is detached, so it returns before
                    // using the fragment's data or views.
                    if (!outcomeFragment.isAdded) {
                        return
                    }

                    // レスポンスは200以外の判定
                    if (response.body() == null) return
                    // Only reached with a non-null body; a non-2xx status gives a null body in
                    // Retrofit and ends the load quietly.
                    val body = response.body()!!

                    // 一覧が空の場合は何もしない
                    val memberDataList = body.return_data.conversion_list
                    // An empty or null page leaves memberData and the adapter unchanged.
                    if (memberDataList.isNullOrEmpty()) return


                    Log.d("onLoadMore", "add " + currentPage + " page's message")
                    for (i in memberDataList) {
                        Log.d("elements", i.toString())
                        outcomeFragment.memberData.add(i)
                    }

                    // notifyDataSetChanged rebinds every row, not only the new ones.
                    outcomeFragment.tabmenu_list_person.adapter?.notifyDataSetChanged()
                }

                // A failure shows an error dialog that offers to request the page again.
                override fun onFailure(call: Call<ConversionListMemberResponse>, t: Throwable) {
                    if (!outcomeFragment.isAdded) {
                        return
                    }
                    val root = outcomeFragment.view ?: return
                    // The positive button calls onLoadMore again with the same page, so a failed
                    // page 2 is fetched again as page 2.
                    outcomeFragment.showApiErrorDialog(t.message ?: t.toString(), root)
                        .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                            onLoadMore(currentPage)
                        }
                        .show()
                }
            })
        }
    }
}
