/*
 * Shows the account screen: a member's profile and group details, or sign-up and login options for
 * a guest. onCreateView reads the token, member id and guest flag from default shared preferences,
 * builds the submenu list, then calls createAccountInfo. That method either fills the guest layout
 * or gets account info from a 20-second preference cache or from the API, and passes it to
 * setAccountInfo, which switches to the joined or not-joined layout. The not-joined join button
 * runs groupInAction, a check-then-join request pair that reloads the screen on success.
 * changeLoading swaps a spinner with the account ScrollView around each load, and onResume and
 * onStop toggle FLAG_SECURE.
 */
package com.garroren.ui.nav.account

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.LoginActivity
import com.garroren.MainActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.account.AccountGroupData
import com.garroren.models.account.AccountInfo
import com.garroren.models.account.AccountInfoRequest
import com.garroren.models.account.AccountInfoResponse
import com.garroren.models.account.AccountMemberData
import com.garroren.models.group.GroupIn
import com.garroren.models.group.GroupInRequest
import com.garroren.models.group.GroupInResponse
import com.garroren.ui.WebViewActivity
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountFragment : BaseFragment() {

    private lateinit var accountViewModel: AccountViewModel
    private var pref: SharedPreferences? = null
    /**
     * Account content container, looked up in createAccountInfo. changeLoading hides it while
     * loading and shows it afterward, and leaves it alone while it is still null.
     */
    private var accountInfo: ScrollView? = null
    /**
     * Member login token, replaced by the guest token in onCreateView for guests.
     * createAccountInfo makes no request while it is null.
     */
    private var token: String? = null
    /**
     * Stays 0 when no id is stored, and createAccountInfo only fetches when it is above 0.
     */
    private var memberId = 0
    /**
     * Chooses between the guest and member paths in onCreateView and createAccountInfo.
     */
    private var isGuestUser = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_account, container, false)

        setServiceLogoVisible(false)
        setTitleTextVisible(true, getString(R.string.title_account))
        setBackArrowVisible(false)

        pref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        token = pref?.getString("login_token", null)
        memberId = pref!!.getInt("login_member_id", 0)
        isGuestUser = pref?.getBoolean("is_guest_user", false) ?: false
        // Guests get neither the task check nor the news icon in the header.
        if (!isGuestUser) {
            setTaskCheckVisible(true)
            setNewsIconVisible(true)
        } else {
            setTaskCheckVisible(false)
            setNewsIconVisible(false)
        }

        // Guest requests use the guest token, so this overwrites the login token read above.
        if (isGuestUser) token = pref?.getString("guest_token", null)

        val subMenu: RecyclerView = root.findViewById(R.id.account_submenu)
        val context = activity
        subMenu.layoutManager = LinearLayoutManager(context)

        // The submenu entries depend on the user type. The adapter also receives this fragment and
        // the root view.
        val accountMenuData = if (isGuestUser) {
            accountViewModel.guestUserMenuData
        } else {
            accountViewModel.liveViewData
        }

        subMenu.adapter = AccountSubmenuViewAdapter(accountMenuData, this, root)
        subMenu.addItemDecoration(DividerItemDecoration(subMenu.context, DividerItemDecoration.VERTICAL))

        // Runs with absolute left false, so a cached response younger than 20 seconds is reused.
        createAccountInfo(root)

        return root
    }

    /**
     * Loads and renders the account section. absolute=true skips the cache and forces an API call.
     * Each retry button on an error dialog calls this again with the same root and absolute value.
     */
    private fun createAccountInfo(root: View, absolute: Boolean = false) {

        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // method logs and returns instead of touching the UI.
        try {
            requireActivity()
        } catch (e: IllegalStateException) {
            Log.e(this::class.java.name, "requireActivity failed.")
            return
        }

        accountInfo = root.findViewById(R.id.account_info_layout)
        // The spinner goes on before any branch, and setAccountInfo or setGuestUserAccountInfo
        // turns it off once the views are filled.
        changeLoading(root, true)

        // Guests skip both the network check and the API and get a fixed layout.
        if (isGuestUser) {
            setGuestUserAccountInfo(root)
            return
        }

        // When offline, a network error dialog offers a reconnect button that retries the whole
        // method.
        if (!Utils.isOnline(requireActivity().applicationContext)) {
            showNetworkErrorDialog(false, root)
                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _
                ->
                    createAccountInfo(root, absolute)
                }.show()
            return
        }

        if (token != null && memberId > 0) {
            val accountInfoResponseCache: String? = pref?.getString("account_fragment_response", null)
            val accountInfoResponseCacheTimeLimit: String? = pref?.getString("account_fragment_datetime", null)
            // The same pattern is used to parse the stored expiry below and to write it after a
            // fetch, so both sides agree on the string layout.
            val dtf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // Use the cached response while it has not expired, unless a fresh fetch is forced
            if (accountInfoResponseCache != null && accountInfoResponseCacheTimeLimit != null
                && !absolute && Date().before(dtf.parse(accountInfoResponseCacheTimeLimit))){
                // Example: a fetch at 10:00:00 stores an expiry of 10:00:20. A call at 10:00:15
                // with absolute false renders the stored JSON here without a request. A call at
                // 10:00:21 fetches again.
                val accountResponse = Gson().fromJson(accountInfoResponseCache, AccountInfoResponse::class.java)
                setAccountInfo(accountResponse, root)
                return
            }

            val request = RequestApi().apiRequestObjectPlane.create(AccountInfo::class.java)
            // The request is asynchronous. Retrofit on Android runs these callbacks on the main
            // thread, so they can update views directly.
            request.getAccountInfo(AccountInfoRequest(token!!, memberId)).enqueue(object : Callback<AccountInfoResponse> {
                override fun onResponse(call: Call<AccountInfoResponse>, response: Response<AccountInfoResponse>)
                {
                    // The response can arrive after the fragment has been detached, and
                    // requireActivity would then throw. The isAdded checks stop each UI step in
                    // that case.
                    if (!isAdded) return

                    if (response.body() != null) {

                        val accountResponse = response.body()!!

                        // A maintenance result shows the forced logout dialog with the server's
                        // message, and nothing else is rendered.
                        if (accountResponse.result == "API_MAINTENANCE") {
                            getActivity()?.let { Utils.forcedLogoutDialog(it, accountResponse.return_data.err_message) }
                            return
                        }

                        if (accountResponse.result == "OK") {
                            if (!isAdded) return

                            // Cache the response for 20 seconds
                            val calendar = Calendar.getInstance().apply {
                                time = Date()
                                add(Calendar.SECOND, 20)
                            }

                            // Saves the serialized response and an expiry 20 seconds ahead in the
                            // format parsed above. apply writes it in the background.
                            PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
                                .edit()
                                .putString("account_fragment_response", Gson().toJson(accountResponse).toString())
                                .putString("account_fragment_datetime", dtf.format(calendar.time))
                                .apply()

                            setAccountInfo(accountResponse, root)
                            return
                        }

                        if (!isAdded) return

                        // Any other result shows the server's error message with a reconnect
                        // button. No dialog is shown when the message is null.
                        val message = accountResponse.return_data.err_message

                        if (message != null) {
                            showApiErrorDialog(message, root).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _
                            ->
                                createAccountInfo(root, absolute)
                            }.show()
                        }

                    } else {
                        // No body means a non-success HTTP status or an empty body. The dialog
                        // shows the HTTP message and status code.
                        if (!isAdded) return
                        showApiErrorDialog(response.message(), root, response.code()).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _
                        ->
                            createAccountInfo(root, absolute)
                        }.show()
                    }
                }

                override fun onFailure(call: Call<AccountInfoResponse>, t: Throwable)
                {
                    if (!isAdded) return

                    // Transport failures such as timeouts end up here. The dialog is shown only
                    // when the throwable carries a message.
                    val errMessage = t.message

                    if (errMessage != null) {
                        showApiErrorDialog(errMessage, root).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _
                        ->
                            createAccountInfo(root, absolute)
                        }.show()
                    }
                }
            })
        }
    }

    /**
     * Fills the profile header from member_data, picks the joined or not-joined layout depending
     * on whether group_data is present, and updates the task count. Afterward it logs a screen
     * view, clears the loading state, and notifies MainActivity and Utils.
     */
    private fun setAccountInfo(accountResponse: AccountInfoResponse, root: View) {

        val notJoinedArea = root.findViewById<ConstraintLayout>(R.id.not_joined_area)
        val joinedArea = root.findViewById<ConstraintLayout>(R.id.joined_area)
        val adminIconView = root.findViewById<ImageView>(R.id.account_admin_icon)
        val memberBatch = root.findViewById<ImageView>(R.id.account_certified_batch)
        val accountMemberNameView = root.findViewById<TextView>(R.id.account_name)

        // member_data may be null, which leaves the name text null.
        accountMemberNameView.text = accountResponse.return_data.member_data?.nickname

        root.findViewById<Button>(R.id.btn_account_edit).apply {
            setOnClickListener {
                // Both the account edit button and the admin group edit button open the same
                // portal page in WebViewActivity, with a different fragment part.
                val webUrl = "https://portal.example/member#edit2"
                startWebView(webUrl, root)
            }
        }

        // The icon, certified badge and admin icon each receive possibly null member fields. The
        // helpers decide how to show a missing value.
        setImageWithGrid(root, accountResponse.return_data.member_data?.member_icon, root.findViewById(R.id.account_icon))
        setCertificateBatch(accountResponse.return_data.member_data?.certified_flag, memberBatch, root)
        setAdminRightIcon(accountResponse.return_data.member_data?.admin_right, adminIconView, root)

        // A non-null group_data means the member belongs to a group.
        if (accountResponse.return_data.group_data != null) {
            switchViewToJoined(
                notJoinedArea,
                joinedArea,
                adminIconView,
                memberBatch,
                accountResponse.return_data.group_data,
                root,
                accountResponse.return_data.member_data?.admin_right,
                accountResponse.return_data.member_data?.nickname,
            )
        } else {
            switchViewToNotJoined(
                notJoinedArea,
                joinedArea,
                root,
                accountResponse.return_data.member_data
            )
        }

        // Passes the completed project count to the task count display.
        setTaskCountNum(accountResponse.return_data.complete_project_list_count)

        (requireActivity() as BaseActivity).gaLogEventScreenView("account", this::class.java.simpleName, memberId)

        // The spinner is cleared only after every view is filled, so the ScrollView never appears
        // half populated.
        changeLoading(root, false)

        (requireActivity() as MainActivity).setOutcomeFragment(false)

        Utils.checkSchoolEdit(requireActivity(), "${this::class.java.name} setAccountInfo")
    }

    /**
     * Fills the group card and shows or hides parts of it by adminRight. Admins with a value above
     * 0 get the edit and share buttons. Only the value 2 shows the support staff section.
     */
    private fun switchViewToJoined(
        notJoinedArea: ConstraintLayout,
        joinedArea: ConstraintLayout,
        adminIcon: ImageView,
        memberBatch: ImageView,
        groupData: AccountGroupData,
        root: View,
        adminRight: Int?,
        nickName: String?
    ) {
        // The group's certified badge and support staff image use the same helpers as the member
        // header.
        setCertificateBatch(groupData.certified_flag, root.findViewById(R.id.group_badge), root)
        setImageWithGrid(root, groupData.cate_manager_line_icon, root.findViewById(R.id.img_support_staff))

        root.findViewById<Button>(R.id.line_friend_add).apply {
            setOnClickListener {
                (requireActivity() as BaseActivity).gaLogEvent("lineadd_button", 0, 0, memberId)

                // cate_manager_addfriend is parsed as a URI and opened with ACTION_VIEW, so any
                // app that handles that URI can respond.
                val friendUri = Uri.parse(groupData.cate_manager_addfriend)
                startActivity(Intent(Intent.ACTION_VIEW, friendUri))
            }
        }

        root.findViewById<TextView>(R.id.group_name).apply {
            text = groupData.group_name
        }
        root.findViewById<TextView>(R.id.join_code).apply {
            text = groupData.in_code
        }
        root.findViewById<Button>(R.id.btn_copy_join_code).apply {
            setOnClickListener {
                val clipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                // Copies the code text shown on screen, then confirms the copy with a dialog.
                val mClipData = ClipData.newPlainText("16842753", root.findViewById<TextView>(R.id.join_code).text)
                clipboardManager.setPrimaryClip(mClipData)

                AlertDialog.Builder(getActivity())
                    .setTitle("団体コードをコピーしました。")
                    .setPositiveButton("OK") { _, _ -> }
                    .show()
            }
        }
        root.findViewById<TextView>(R.id.member_num).apply {
            // The member count from person_total, followed by a counter suffix.
            text = groupData.person_total.toString() + "名"
        }
        root.findViewById<TextView>(R.id.support_staff_name).apply {
            text = groupData.cate_manager_name
        }

        // Switches from the not-joined card to the joined card and shows the header badge and
        // admin icon.
        notJoinedArea.visibility = View.GONE
        joinedArea.visibility = View.VISIBLE
        memberBatch.visibility = View.VISIBLE
        adminIcon.visibility = View.VISIBLE

        // Examples: adminRight 1 keeps the edit and invite controls but hides support staff. 2
        // shows everything. 0 or null hides both groups of views.
        if (adminRight != null && adminRight > 0) {
            root.findViewById<Button>(R.id.btn_group_edit).apply {
                setOnClickListener {
                    val webUrl = "https://portal.example/member#edit1"
                    startWebView(webUrl, root)
                }
            }

            root.findViewById<Button>(R.id.group_url_code_share_button).apply {

                setOnClickListener {
                    // The invitation text combines the sender's nickname, the group name, the
                    // invite URL and the group code.
                    val groupInfo = "${nickName}様より、「${groupData.group_name}」" +
                            "への入部のご招待です。\n\n" +
                            "【招待用URL】\n${groupData.in_code_url}" +
                            "\n\n【所属団体コード】\n${groupData.in_code}" +
                            "\n\n※既にアカウントをお持ちの方は" +
                            "\n　アプリ内アカウントページにて" +
                            "\n　所属団体コードをご入力ください。"

                    // A plain-text ACTION_SEND intent wrapped in a chooser, so the user picks the
                    // app to share with.
                    val shareIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, groupInfo)
                    }
                    startActivity(Intent.createChooser(shareIntent, ""))
                }
            }
        } else {
            // Non-admins lose the edit button and every invite control, including the code, its
            // labels, its divider, and the share and copy buttons.
            root.findViewById<Button>(R.id.btn_group_edit).visibility = View.GONE
            root.findViewById<TextView>(R.id.label_invite).visibility = View.GONE
            root.findViewById<TextView>(R.id.label_join_code).visibility = View.GONE
            root.findViewById<TextView>(R.id.join_code).visibility = View.GONE
            root.findViewById<View>(R.id.join_incenter_border).visibility = View.GONE
            root.findViewById<Button>(R.id.group_url_code_share_button).visibility = View.GONE
            root.findViewById<Button>(R.id.btn_copy_join_code).visibility = View.GONE
        }

        // Any value other than 2, including null, hides the support staff block and the add-friend
        // button.
        if (adminRight == null || adminRight != 2) {
            root.findViewById<View>(R.id.border_4).visibility = View.GONE
            root.findViewById<View>(R.id.label_support_staff).visibility = View.GONE
            root.findViewById<View>(R.id.img_support_staff).visibility = View.GONE
            root.findViewById<View>(R.id.support_staff_name).visibility = View.GONE
            root.findViewById<View>(R.id.line_friend_add).visibility = View.GONE
        }
    }

    /**
     * Shows the not-joined card, with buttons to create a group or to join one by code.
     */
    private fun switchViewToNotJoined(notJoinedArea: ConstraintLayout, joinedArea: ConstraintLayout, root: View, memberData: AccountMemberData?) {

        notJoinedArea.visibility = View.VISIBLE
        joinedArea.visibility = View.GONE

        // The create-group button gets a listener only when the member data supplies a
        // registration URL. Otherwise tapping it does nothing.
        memberData?.group_regist_url?.let { registUrl ->
            root.findViewById<Button>(R.id.btn_build_group).apply {
                setOnClickListener {
                    (requireActivity() as BaseActivity).gaLogEvent("groupcreate_button", 0, 0, memberId)

                    startWebView(registUrl, root)
                }
            }
        }

        // Logs an analytics event, then starts the join flow with the code typed into the input
        // field.
        root.findViewById<Button>(R.id.btn_join).apply {
            setOnClickListener {
                (requireActivity() as BaseActivity).gaLogEvent("groupjoin_button", 0, 0, memberId)

                groupInAction(root)
            }
        }
    }

    /**
     * Joins a group in two phases. With checking=true the server validates the code and a
     * confirmation dialog shows the group name. Confirming calls this again with checking=false to
     * perform the join. groupName carries the name from the first response into the completion
     * dialog.
     */
    private fun groupInAction(root: View, checking: Boolean = true, groupName: String? = "") {
        val inputCode = root.findViewById<EditText>(R.id.input_join).text.toString()

        // An empty code shows a prompt dialog and sends no request.
        if (inputCode == "") {
            AlertDialog.Builder(getActivity())
                .setTitle("入部コードを入力してください。")
                .setPositiveButton("OK") { _, _ -> }
                .show()
            return
        }

        // The spinner is cleared only in the join phase, because only the confirmation step turns
        // it on.
        if (!Utils.isOnline(requireActivity().applicationContext)) {

            Utils.getNetworkErrorDialog(requireActivity(), true).show()
            if (!checking) changeLoading(root, false)
            return
        }

        val request = RequestApi().apiRequestObjectPlane.create(GroupIn::class.java)

        // The last argument is 1 for the check request and 0 for the real join.
        request.getGroupIn(GroupInRequest(token!!, memberId.toString(), inputCode, if (checking) 1 else 0)).enqueue(object : Callback<GroupInResponse> {
            override fun onResponse(call: Call<GroupInResponse>, response: Response<GroupInResponse>) {
                if (!isAdded) return

                if (response.body() != null) {
                    val groupInResponse: GroupInResponse = response.body()!!

                    if (groupInResponse.result == "API_MAINTENANCE") {

                        getActivity()?.let { Utils.forcedLogoutDialog(it, groupInResponse.return_data?.err_message) }
                        return
                    }

                    if (groupInResponse.result == "OK") {

                        // Check phase: nothing is registered yet, and the user must confirm.
                        if (checking) {
                            AlertDialog.Builder(getActivity())
                                .setTitle("入部確認")
                                .setMessage("${groupInResponse.return_data?.group_name}のメンバーとして登録されます。")
                                .setPositiveButton(R.string.dialog_button_message_ok) { _, _ ->

                                    changeLoading(root, true)

                                    // Turns the spinner on, then reruns with checking=false,
                                    // passing the group name from the check response.
                                    groupInAction(root, false, groupInResponse.return_data?.group_name)
                                }
                                .setNegativeButton(R.string.dialog_button_message_cancel) { _, _ -> }
                                .show()

                        } else {

                            // Join phase succeeded, so the spinner started by the confirmation
                            // button is cleared.
                            changeLoading(root, false)

                            AlertDialog.Builder(getActivity())
                                .setTitle("入部完了")
                                .setMessage("${groupName}のメンバーとして登録しました。")
                                .setPositiveButton(R.string.dialog_button_message_ok) { _, _ ->
                                    PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
                                        .edit().putInt("login_any_flag", 0).apply()

                                    (getActivity() as? MainActivity)?.updateGameIconSettings(null, 0)

                                    // Resets login_any_flag to 0, updates the game icon settings,
                                    // and reloads with absolute=true. This skips the 20-second
                                    // cache, which still holds the response from before the join.
                                    createAccountInfo(root, true)
                                }
                                .setOnCancelListener {
                                    // Dismissing the completion dialog without pressing OK runs
                                    // the same three steps, so the reload happens either way.
                                    PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
                                        .edit().putInt("login_any_flag", 0).apply()

                                    (getActivity() as? MainActivity)?.updateGameIconSettings(null, 0)

                                    createAccountInfo(root, true)
                                }
                                .show()
                        }
                    } else {
                        // Non-OK results clear the spinner only in the join phase. An error dialog
                        // appears when the server supplies a message.
                        if (!checking) changeLoading(root, false)
                        val errorMessage = groupInResponse.return_data?.err_message

                        if (errorMessage != null) {

                            Utils.getApiErrorDialog(requireActivity(), errorMessage, null, true).show()
                        }
                    }
                } else {

                    // No body means an HTTP-level error. The dialog shows the status message and
                    // code.
                    if (!checking) changeLoading(root, false)
                    val apiInformation = response.message()

                    Utils.getApiErrorDialog(requireActivity(), apiInformation, response.code(), true).show()
                }
            }

            override fun onFailure(call: Call<GroupInResponse>, t: Throwable)
            {
                // Network failures follow the same rules: an isAdded guard, spinner cleanup in the
                // join phase only, and a dialog only when a message exists.
                if (!isAdded) return
                if (!checking) changeLoading(root, false)

                val errorMessage = t.message

                if (errorMessage != null) {
                    Utils.getApiErrorDialog(requireActivity(), errorMessage, null, true).show()
                }
            }
        })
    }

    /**
     * Replaces the member header with a guest name and icon, hides the member-only controls, and
     * shows the guest register and login buttons. It then adjusts spacing for the shorter layout.
     */
    private fun setGuestUserAccountInfo(root: View) {

        root.findViewById<TextView>(R.id.account_name).text = "ゲスト"
        root.findViewById<ImageView>(R.id.account_icon).setImageResource(R.drawable.guest_profile)
        root.findViewById<Button>(R.id.btn_account_edit).visibility = View.GONE
        root.findViewById<ImageView>(R.id.account_admin_icon).visibility = View.GONE
        root.findViewById<ImageView>(R.id.account_certified_batch).visibility = View.GONE
        root.findViewById<View>(R.id.profile_border).visibility = View.VISIBLE
        root.findViewById<ConstraintLayout>(R.id.guest_buttons_area).visibility = View.VISIBLE

        // Clones the constraints of the ScrollView's first child so the top margin of border_1 can
        // be changed and applied back.
        val border1 = root.findViewById<ScrollView>(R.id.account_info_layout).getChildAt(0) as ConstraintLayout
        val set = ConstraintSet()
        set.clone(border1)
        // Converts 40dp to pixels. With a display density of 2.0 this gives 80px.
        set.setMargin(R.id.border_1, ConstraintSet.TOP, (40 * resources.displayMetrics.density).toInt())
        set.applyTo(border1)

        root.findViewById<Button>(R.id.btn_guest_register).apply {
            setOnClickListener {
                val intent = Intent(requireActivity(), WebViewActivity::class.java)
                intent.putExtra("web_view_url", "https://portal.example/member_regist/step1")
                startActivity(intent)
            }
        }
        root.findViewById<Button>(R.id.btn_guest_login).apply {
            setOnClickListener {
                (requireActivity() as BaseActivity).showLoading()

                // Removes the guest credentials and the cached home responses. commit writes
                // synchronously, so the keys are gone before LoginActivity starts.
                PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
                    .edit()
                    .remove("guest_token")
                    .remove("guest_uuid")
                    .remove("is_guest_user")

                    .remove("home_fragment_response")
                    .remove("home_fragment_datetime")
                    .remove("home_fragment_popup")
                    .remove("home_fragment_is_guest")

                    .remove("home_member_fragment_response")
                    .remove("home_member_fragment_datetime")
                    .remove("home_member_fragment_popup")
                    .commit()

                // NEW_TASK with CLEAR_TASK discards the existing back stack, so the login screen
                // starts fresh. The current activity is then finished.
                val loginThreadCallback: () -> Unit = {
                    val intent = Intent(requireActivity(), LoginActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    requireActivity().finish()
                }

                // Runs the restart on the main looper after 500 ms, while the loading indicator
                // shown above stays visible.
                Handler(Looper.getMainLooper()).postDelayed({ loginThreadCallback() }, 500)
            }
        }
        // Guests see no contents area, and the margin view above it has its top margin set to 0.
        root.findViewById<FrameLayout>(R.id.contents_area).visibility = View.GONE
        val marginArea = root.findViewById<View>(R.id.textView15)
        val params = marginArea.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = 0
        marginArea.layoutParams = params

        setTaskCheckVisible(false)
        changeLoading(root, false)
        (requireActivity() as BaseActivity).gaLogEventScreenView("account", this::class.java.simpleName, 0)
    }

    /**
     * Swaps the shared loading indicator with the account ScrollView. stopLoading receives
     * View.GONE to hide the indicator.
     */
    private fun changeLoading(root: View, isLoading:Boolean)
    {
        if (isLoading) {
            startLoading(root)
            accountInfo?.visibility = View.GONE
        } else {
            stopLoading(root, View.GONE)
            accountInfo?.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the URL in WebViewActivity through the "web_view_url" extra.
     */
    fun startWebView(url: String, root: View) {

        val intent = Intent(requireActivity(), WebViewActivity::class.java)
        intent.putExtra("web_view_url", url)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // is_screenshots defaults to true, so FLAG_SECURE changes only when it is stored as false.
        // In that case screenshots are allowed while this screen is in front.
        if (pref?.getBoolean("is_screenshots", true) == false) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            Log.d("SSLock", "AccountFragment: FLAG_SECURE 一時解除")
        }
    }

    override fun onStop() {
        super.onStop()
        if (pref?.getBoolean("is_screenshots", true) == false) {
            // Sets FLAG_SECURE again when the screen stops, under the same preference condition
            // used in onResume.
            requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            Log.d("SSLock", "AccountFragment: FLAG_SECURE 復元")
        }
    }
}
