/*
 * Shows one member's details. When the view is created it sets up the toolbar, hides the content
 * behind a loading image and fetches the member whose id is in the fragment arguments, sending the
 * stored login token with it. Retrofit's enqueue callback then fills in the name, icon, badge,
 * total amount and history list, or shows an error dialog whose retry button runs
 * setMemberDetailInfo again with the same root view. changeLoading(root, false) is called only
 * after a successful fill, so every error path leaves the content hidden.
 */
package com.garroren.ui.nav.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.member.MemberDetail
import com.garroren.models.member.MemberDetailRequest
import com.garroren.models.member.MemberDetailResponse
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MemberDetailFragment : BaseFragment() {

    companion object {
        /**
         * Argument key for the member id. It is read with a default of 0, so a missing argument
         * gives 0, and 0 makes setMemberDetailInfo skip the request.
         */
        private const val MEMBER_ID_DETAIL_KEY = "member_id_detail"
    }

    val LOG_NAME = "MemberDetailFragment"

    lateinit var historyData: ArrayList<MemberDetailHistory>

    /**
     * Set in onCreateView before setMemberDetailInfo runs, because the response callback assigns
     * its adapter or changes its visibility.
     */
    private lateinit var detailHistoriesList: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val root = inflater.inflate(R.layout.fragment_member_detail, container, false)

        setServiceLogoVisible(false)
        setTitleTextVisible(true, getString(R.string.title_member_detail))
        setBackArrowVisible(true)
        // The back arrow belongs to the host activity, so each new view of this fragment replaces
        // its listener. A tap hides the arrow and pops the navigation back stack. If nothing was
        // popped, it finishes the activity.
        activity?.findViewById<ImageView>(R.id.go_back_arrow)?.setOnClickListener {
            setBackArrowVisible(false)
            if (!findNavController().popBackStack()) {
                activity?.finish()
            }
        }

        detailHistoriesList = root.findViewById(R.id.member_detail_history)
        detailHistoriesList.layoutManager = LinearLayoutManager(activity)

        // Hides the content views before the request, so nothing half-filled shows while it is in
        // flight.
        changeLoading(root, true)
        setMemberDetailInfo(root)

        return root
    }

    private fun setMemberDetailInfo(root: View) {

        startLoading(root)

        // The offline check returns before any request is made. The retry button calls this whole
        // method again, so the connection is checked again on each attempt.
        if (!Utils.isOnline(this.requireActivity().applicationContext)) {
            // ネットなし
            showNetworkErrorDialog(false, root)
                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                    // もう一度試してみる
                    setMemberDetailInfo(root)
                }
                .show()
            return
        }

        // SharedPreferenceよりログイン情報取得
        val pref =
            PreferenceManager.getDefaultSharedPreferences(this.requireActivity().applicationContext)
        // The token has no default. If it is absent, the condition below fails and no request is
        // sent.
        val userToken = pref.getString("login_token", null)
        // A missing stored id gives 0. It is used only for the screen-view log.
        val userId = pref.getInt("login_member_id", 0)
        // This is null when the fragment has no arguments, and 0 when the key is missing.
        val viewMemberId = this.arguments?.getInt(MEMBER_ID_DETAIL_KEY, 0)

        // When the token is missing or the id is not positive, nothing else happens: no request
        // and no dialog, and the content views stay hidden from changeLoading(root, true).
        if (userToken != null && viewMemberId != null && viewMemberId > 0) {
            val api = RequestApi().apiRequestObjectPlane
            val service = api.create(MemberDetail::class.java)
            val memberDetailRequest = MemberDetailRequest(userToken, viewMemberId)
            service.getMemberDetail(memberDetailRequest)
                .enqueue(object : Callback<MemberDetailResponse> {
                    override fun onResponse(
                        call: Call<MemberDetailResponse>,
                        response: Response<MemberDetailResponse>
                    ) {
                        // アクティビティがnullの時とビューの遷移中がありアクティビティがfragmentに追加されていない可能性がある
                        if (!isAdded) {
                            return
                        }

                        // Retrofit returns a null body for unsuccessful HTTP responses, so this
                        // dialog shows the HTTP status message and code, not the server's error
                        // text.
                        if (response.body() == null) {
                            showApiErrorDialog(
                                response.message(),
                                root,
                                response.code()
                            )
                                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                    // もう一度試してみる
                                    setMemberDetailInfo(root)
                                }
                                .show()
                            return
                        }

                        // The null check above has already returned, so the non-null assertion
                        // holds here.
                        val data = response.body()!!
                        // A maintenance result shows the forced logout dialog with the server's
                        // message. The inner return exits onResponse, and the outer return covers
                        // the case where the activity is already gone.
                        if (data.result == "API_MAINTENANCE") {
                            // メンテナンス中の場合
                            activity?.run {
                                Utils.forcedLogoutDialog(this, data.return_data.err_message)
                                return
                            }
                            return
                        }
                        // A null err_message shows the dialog title alone.
                        if (data.result != "OK" || !isAdded) {
                            // 異常系終了
                            val errMessage = data.return_data.err_message ?: ""
                            showApiErrorDialog(
                                errMessage,
                                root
                            )
                                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                    // もう一度試してみる
                                    setMemberDetailInfo(root)
                                }
                                .show()
                            return
                        }

                        // メンバー名
                        root.findViewById<TextView>(R.id.member_name).text =
                            data.return_data.member_data.nickname

                        // ユーザーicon
                        val userIcon = root.findViewById<ImageView>(R.id.outcome_person_icon)
                        Glide.with(root.context).load(data.return_data.member_data.member_icon)
                            .into(userIcon)

                        // 認証バッチ
                        setCertificateBatch(
                            data.return_data.member_data.certified_flag,
                            root.findViewById<ImageView>(R.id.outcome_person_batch),
                            root
                        )

                        // 合計支援金額（支援ポイント変換額）
                        root.findViewById<TextView>(R.id.member_detail_price).text =
                            data.return_data.conversion_data.confirmed_price_disp

                        // ニックネームの文字数が多すぎる場合に"..."を付ける
                        var nickName = data.return_data.member_data.nickname
                        // Names longer than 12 characters keep their first 10 plus "...". For
                        // example, a 15-character name becomes 13 characters, and a name of
                        // exactly 12 is kept whole.
                        if (nickName.length > 12) {
                            nickName = nickName.substring(0, 10)
                            nickName = nickName + "..."
                        }

                        root.findViewById<TextView>(R.id.member_conversion_message).text =
                            nickName + "さんの協力で獲得した団体協賛金"

                        // An empty conversion list sets no adapter and shows the no-conversion
                        // label instead.
                        var isEmptyHistoryData = false
                        // 支援ポイント変換履歴
                        if (data.return_data.conversion_data.conversion_list.size == 0) {
                            isEmptyHistoryData = true
                        }
                        // 履歴がない場合は履歴リストを表示しない
                        if (!isEmptyHistoryData) {
                            // The adapter receives the conversion list, this fragment and the
                            // fragment's NavController.
                            val adapter =
                                MemberDetailHistoryViewAdapter(
                                    data.return_data.conversion_data.conversion_list,
                                    this@MemberDetailFragment,
                                    findNavController()
                                )
                            detailHistoriesList.adapter = adapter
                        } else {
                            detailHistoriesList.visibility = View.INVISIBLE
                            root.findViewById<TextView>(R.id.member_detail_no_conversion).visibility =
                                View.VISIBLE
                        }

                        // ログ取り
                        val activity = requireActivity() as BaseActivity
                        activity.gaLogEventScreenView(
                            "member_detail",
                            this@MemberDetailFragment.javaClass.simpleName,
                            userId, null, null, viewMemberId
                        )
                        // Shows the content only after every field above has been set.
                        changeLoading(root, false)
                    }

                    // A Throwable with a null message shows its class description instead.
                    override fun onFailure(call: Call<MemberDetailResponse>, t: Throwable) {
                        // アクティビティがnullの時とビューの遷移中がありアクティビティがfragmentに追加されていない可能性がある
                        if (!isAdded) {
                            return
                        }
                        (t.message ?: t.toString()).run {
                            showApiErrorDialog(
                                this,
                                root
                            )
                                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                    // もう一度試してみる
                                    setMemberDetailInfo(root)
                                }
                                .show()
                        }
                    }
                })
        }
    }

    /***
     * ローディング状態を変更するメソッド
     * @param root メンバー詳細のビュー
     * @param isLoading true=読み込み中
     */
    private fun changeLoading(root: View, isLoading: Boolean) {
        // Toggles the loading image and switches the same eleven views between GONE and VISIBLE. A
        // view added to the loading toggle must be listed in both branches, or it will stay hidden
        // or stay shown.
        val loading = root.findViewById<ImageView>(R.id.loading)
        if (isLoading) {
            // Unlike setMemberDetailInfo, which passes the whole root to startLoading, this passes
            // only the loading image.
            startLoading(loading)
            // 要素の非表示
            root.findViewById<FrameLayout>(R.id.outcome_person_nickname_frame).visibility =
                View.GONE
            root.findViewById<TextView>(R.id.member_name).visibility = View.GONE
            root.findViewById<ImageView>(R.id.member_list_name_admin_icon).visibility = View.GONE
            root.findViewById<TextView>(R.id.border_match).visibility = View.GONE
            root.findViewById<TextView>(R.id.textView16).visibility = View.GONE
            root.findViewById<TextView>(R.id.member_detail_price).visibility = View.GONE
            root.findViewById<TextView>(R.id.member_conversion_message).visibility = View.GONE
            root.findViewById<TextView>(R.id.border_match3).visibility = View.GONE
            root.findViewById<TextView>(R.id.member_count_message).visibility = View.GONE
            root.findViewById<TextView>(R.id.border_match4).visibility = View.GONE
            root.findViewById<RecyclerView>(R.id.member_detail_history).visibility = View.GONE
        } else {
            stopLoading(loading)
            // 要素の表示
            root.findViewById<FrameLayout>(R.id.outcome_person_nickname_frame).visibility =
                View.VISIBLE
            root.findViewById<TextView>(R.id.member_name).visibility = View.VISIBLE
            // The admin icon is made visible here without reference to the fetched member data.
            root.findViewById<ImageView>(R.id.member_list_name_admin_icon).visibility = View.VISIBLE
            root.findViewById<TextView>(R.id.border_match).visibility = View.VISIBLE
            root.findViewById<TextView>(R.id.textView16).visibility = View.VISIBLE
            root.findViewById<TextView>(R.id.member_detail_price).visibility = View.VISIBLE
            root.findViewById<TextView>(R.id.member_conversion_message).visibility = View.VISIBLE
            root.findViewById<TextView>(R.id.border_match3).visibility = View.VISIBLE
            root.findViewById<TextView>(R.id.member_count_message).visibility = View.VISIBLE
            root.findViewById<TextView>(R.id.border_match4).visibility = View.VISIBLE
            // This sets the history list VISIBLE whatever visibility the response callback gave it
            // earlier.
            root.findViewById<RecyclerView>(R.id.member_detail_history).visibility = View.VISIBLE
        }
    }

}
