/*
 * Shows the screen after a student card is verified, with an optional promotional block built from
 * fragment arguments. onCreateView blocks the back key for the view's lifetime and fills the text,
 * button and image from the "pr_*" arguments. Button taps go either to a browser for http(s) links
 * or through UrlSchemeConverter to an activity or a navigation destination, and image taps are
 * forwarded to the button. onStart clears the upload-state preference keys and logs a screen view.
 * onDestroyView drops the image reference and removes the back callback.
 */
package com.garroren.ui.nav.outcome

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager

import com.bumptech.glide.Glide
import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.UrlSchemeConverter

class OutcomeDemandStudentCardVerifyCompleteFragment : BaseFragment() {

    /**
     * Kept so onDestroyView can remove the callback and drop it.
     */
    private var backCallback: OnBackPressedCallback? = null
    /**
     * Set in onCreateView; onStart reads it, which runs after onCreateView in the fragment
     * lifecycle.
     */
    private lateinit var pref: SharedPreferences
    private var prText: TextView? = null
    private var prImageView: ImageView? = null
    private var prButton: Button? = null
    private var prLink: Button? = null
    private var prGroup: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_demand_student_card_verify_complete, container, false)

        // SharedPreferencesの取得
        pref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        // ヘッダーを調整
        setBackArrowVisible(false)
        // バックボタンを無効のまま
        backCallback = object : OnBackPressedCallback(true) {
            // The callback is enabled and its handler is empty, so a system back press does
            // nothing while this view exists.
            override fun handleOnBackPressed() {
                // 何もしない
            }
        }
        // Registering with viewLifecycleOwner also removes the callback when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback!!)
        // Bundleから値を取得
        val prText = arguments?.getString("pr_text")
        val prImg = arguments?.getString("pr_img")
        val prButton = arguments?.getString("pr_button")
        val prLink = arguments?.getString("pr_link")
        // A missing pr_id becomes "0", so the analytics toInt gets a numeric string in that case.
        val prId = arguments?.getString("pr_id") ?: "0"
        // A missing memberId or null arguments both yield 0.
        val memberId = arguments?.getInt("memberId", 0) ?: 0

        this.prText = root.findViewById(R.id.demand_complete_suggestion_text)
        this.prImageView = root.findViewById(R.id.demand_complete_api_image)
        this.prButton = root.findViewById(R.id.demand_pr_button)
        this.prGroup = root.findViewById(R.id.demand_complete_white_group)

        //提出完了文言取得成功
        if (!prText.isNullOrEmpty()) {
            this.prText?.text = prText
            this.prText?.visibility = View.VISIBLE
        } else {
            this.prText?.visibility = View.GONE
        }

        // The promotional block needs both a button label and an image URL; if either is null or
        // empty, the whole white group is hidden instead.
        if (!prButton.isNullOrEmpty() && !prImg.isNullOrEmpty()) {
            this.prButton?.text = prButton
            this.prButton?.visibility = View.VISIBLE
            this.prImageView?.visibility = View.VISIBLE

            this.prButton?.setOnClickListener {

                (requireActivity() as BaseActivity).gaLogEvent("studentcard_success_pr_button", 0, prId.toInt(), memberId)

                // With a null link the tap is still logged but nothing opens.
                if (prLink != null){
                    try {
                        if (prLink!!.matches("http://.+".toRegex()) || prLink.matches("https://.+".toRegex())) {
                            // "http://" または "https://" で始まる場合
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(prLink)))
                        } else {
                            val bundle = bundleOf()
                            // "http://" または "https://" で始まらない場合
                            // URLスキームに応じた処理
                            val intent = Intent(requireActivity().application, ProjectDetailActivity::class.java)
                            val pref =
                                PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
                            // The converter is given the intent and the bundle. Its action decides
                            // which one is used: ACTION_START_ACTIVITY launches the intent, and
                            // any other action navigates to navigateId with the bundle.
                            val converter = UrlSchemeConverter.handleUrlScheme(prLink, intent, bundle, pref)
                            when (
                                converter.action
                            ) {
                                UrlSchemeConverter.ACTION_START_ACTIVITY -> startActivity(intent) // インテントでアクティビティ遷移
                                else -> findNavController().navigate(converter.navigateId, bundle) // 画面遷移
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception from parsing or launching the link is logged, and the tap
                        // otherwise has no effect.
                        Log.e("LinkHandler", "Error handling link: ${e.message}")
                    }
                }
            }
            // The image tap logs the event, then runs the button's listener, so it follows the
            // same link handling.
            this.prImageView?.setOnClickListener {
                (requireActivity() as BaseActivity).gaLogEvent("studentcard_success_pr_button", 0, prId.toInt(), memberId)
                this.prButton?.performClick()
            }
            // The default mascot drawable shows while loading and stays if loading fails.
            Glide.with(requireContext())
                .load(prImg)
                .error(R.drawable.mascot_verifying_default)          // Fallback to a default image
                .placeholder(R.drawable.mascot_verifying_default)   // Placeholder while loading
                .fitCenter()                              // Use fitCenter to maintain aspect ratio
                .into(this.prImageView!!)                              // Set the result into ImageView
        } else {
            this.prGroup?.visibility = View.GONE
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the image view be collected once the view is gone while the
        // fragment instance lives on.
        if (prImageView != null) {
            prImageView = null
        }
        backCallback?.remove()
        backCallback = null
    }

    override fun onStart() {
        super.onStart()
        // Removes the four upload-state keys so that a later upload flow starts without the
        // previous values.
        if(isAdded) {
            // 画像の判定用の変数を削除
            pref.edit()
                .remove("student_card_top_uploaded")
                .remove("student_card_side_uploaded")
                .remove("student_card_upload_error_first_time")
                .remove("student_card_upload_error_second_time")
                .apply()
            Log.d("FragmentAction", "Keys successfully removed.")
        }
        val loginMemberId: Int = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext).getInt("login_member_id", 0)
        // An absent pr_id is sent here as an empty string, unlike the "0" used in onCreateView.
        val prId = arguments?.getString("pr_id") ?: ""
        (requireActivity() as BaseActivity).gaLogEventScreenView(screenName = "studentcard_success", screenClass = this.javaClass.simpleName, memberId = loginMemberId, studentCardPrId = prId)
    }
}
