/*
 * Handles the server's answer to a request to hide a completed-step row, which the adapter's
 * delete button starts. Each outcome first checks that the adapter's fragment is still added. It
 * then does one of four things: removes the row and clears the cached list data, shows an error
 * dialog, or hands a maintenance result to the forced-logout dialog. It uses the adapter's list,
 * root view and fragment, and relies on the row index captured when the button was tapped.
 */
package com.garroren.ui.task

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.garroren.Utils
import com.garroren.models.conversion.ConversionDeleteCompleteDataResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteCompleteCallback (private val adapter: TaskListViewAdapter, private val currentPosition: Int) : Callback<ConversionDeleteCompleteDataResponse> {
    override fun onResponse(
        call: Call<ConversionDeleteCompleteDataResponse>,
        response: Response<ConversionDeleteCompleteDataResponse>
    ) {
        // Fragment が既にアタッチされていなければ何もしない
        if (!adapter.projectListener.isAdded) return

        val apiResponse : ConversionDeleteCompleteDataResponse? = response.body()
        // A missing body, which Retrofit gives for a non-2xx status, is reported with the HTTP
        // message and code.
        if (apiResponse == null) {
            adapter.projectListener.showApiErrorDialog(response.message(), adapter.root, response.code()).show()
            adapter.projectListener.changeLoading(adapter.root, false)
            return
        }

        // API メンテチェック
        if (apiResponse.result == "API_MAINTENANCE") {
            // アクティビティ未紐付けで呼ばれた場合は強制ログアウト処理を行わない
            adapter.projectListener.activity?.let { activity ->
                // メンテ中のため強制ログアウト処理を行う
                Utils.forcedLogoutDialog(activity, apiResponse.return_data?.err_message)
            }

            // This branch returns without turning the loading indicator off.
            return
        }

        if (apiResponse.result == "OK") {

            // currentPosition must still index the tapped row, since removeAt throws if it is
            // beyond the list.
            adapter.taskList.removeAt(currentPosition)
            adapter.notifyDataSetChanged()

            val sharedPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(adapter.projectListener.requireActivity().applicationContext)
            val editor: SharedPreferences.Editor = sharedPref.edit()
            // Clears the cached task response and its timestamp from the default preferences.
            editor.putString("task_fragment_response", null)
                .putString("task_fragment_datetime", null)
                .apply()
        } else {
            // If the response has no err_message, no dialog is shown.
            val resultMessage = apiResponse.return_data?.err_message
            if (resultMessage != null) {
                adapter.projectListener.showApiErrorDialog(resultMessage, adapter.root).show()
            }
        }

        adapter.projectListener.changeLoading(adapter.root, false)
    }

    override fun onFailure(call: Call<ConversionDeleteCompleteDataResponse>, t: Throwable) {
        if (!adapter.projectListener.isAdded) return

        // Falls back to the throwable's string form when it has no message.
        adapter.projectListener.showApiErrorDialog(t.message ?: t.toString(), adapter.root).show()
        adapter.projectListener.changeLoading(adapter.root, false)
    }
}
