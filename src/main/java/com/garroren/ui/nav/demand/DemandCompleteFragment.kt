/*
 * Shows the completion screen after a billing request and picks its message from the host intent's
 * "demand_conf_tab" extra. The header back arrow and the in-layout button share one back action.
 * onStart logs a screen view with the stored member id. When the screenshot preference is false,
 * FLAG_SECURE is lifted while this screen is resumed and set again in onStop. When the intent's
 * "demand_admin_right" extra is 2, an in-app review is requested, throttled by a timestamp kept in
 * shared preferences.
 */
package com.garroren.ui.nav.demand

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.findNavController
import androidx.preference.PreferenceManager

import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.R
import com.google.android.play.core.review.ReviewManagerFactory

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DemandCompleteFragment : BaseFragment() {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val root: View = inflater.inflate(R.layout.fragment_demand_complete, container, false)

        // 戻る処理
        val gobackAction: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v:View) {
                // popBackStack returns false when there is nothing to pop, and the host activity
                // is then finished, so the same listener works whether or not this screen has
                // anything behind it.
                if (!root.findNavController().popBackStack()) {
                    activity?.finish()
                }
            }
        }

        // ヘッダーUI
        setServiceLogoVisible(false)
        setTitleTextVisible(true, getString(R.string.title_account))

        // 戻るボタンUI
        setBackArrowVisible(true)
        val backButton : ImageView? = activity?.findViewById(R.id.go_back_arrow)
        backButton?.setOnClickListener(gobackAction)

        val demandCompletebtn = root.findViewById<TextView>(R.id.goback_demand)
        demandCompletebtn.setOnClickListener(gobackAction)

        // 完了メッセージ切り替え
        this.switchText(root)

        //レビュー促進
        val intent = activity?.intent
        // A missing extra reads as 0, so the review prompt appears only when the extra is exactly
        // 2.
        if(intent != null && intent.getIntExtra("demand_admin_right",0) == 2) callReview()

        return root
    }

    /**
     * Analytics用ロギング
     */
    override fun onStart() {
        super.onStart()
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        // Falls back to 0 when no login member id is stored.
        val memberId: Int = sharedPref.getInt("login_member_id", 0)
        (requireActivity() as BaseActivity).gaLogEventScreenView("billing_done", this.javaClass.simpleName, memberId)
    }

    /**
     * スクショ禁止設定時はFLAG_SECUREを一時解除する
     */
    override fun onResume() {
        super.onResume()
        val pref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        // The default is true, so nothing changes unless the preference is stored as false.
        if(!pref.getBoolean("is_screenshots",true)) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            Log.d("SSLock", "DemandCompleteFragment: FLAG_SECURE 一時解除")
        }
    }

    // FLAG_SECUREを復元する
    override fun onStop() {
        super.onStop()
        val pref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        // This is the same check as in onResume, so the flag is set again only in the case where
        // it was cleared.
        if(!pref.getBoolean("is_screenshots",true)) {
            requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            Log.d("SSLock", "DemandCompleteFragment: FLAG_SECURE 復元")
        }
    }

    private fun switchText(root: View) {
        val intent = this.activity?.intent
        val paymentMethod = intent?.getIntExtra("demand_conf_tab", 0)
        // paymentMethod is nullable. A missing extra gives 0 and the billing message, but a null
        // activity or intent gives null, which takes the else branch.
        if(paymentMethod == 0) {
            root.findViewById<TextView>(R.id.demand_complete_message).text = "請求処理が正しく完了しました。\n" +
                    "お支払いまで今しばらくお待ちください。\n" +
                    "請求内容はメールでも通知されます。"
            root.findViewById<View>(R.id.news_check_description_layout).visibility = View.GONE
        }
        else {
        /* Amazonギフト券 */
            root.findViewById<TextView>(R.id.demand_complete_message).text = "Amazonギフトコードを\n" +
                    "指定のアドレスまで送付いたしました。"
            root.findViewById<View>(R.id.news_check_description_layout).visibility = View.VISIBLE
        }
    }

    private fun callReview() {

        Log.d(this.javaClass.name, "callReview")

        val sharedPref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        val datetime = sharedPref.getString("app_in_review_datetime", null)
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The stored text is the earliest time of the next prompt, and a missing key allows the
        // prompt. Parsing uses the device's default time zone and locale, and text not matching
        // the pattern makes parse throw ParseException.
        if(datetime != null && Date().before(simpleDateFormat.parse(datetime))) {
            Log.d(this.javaClass.name, "callReview not enough time late.")
            return
        }

        //レビュー促進
        if (!isAdded || requireActivity().isFinishing) return
        val manager = ReviewManagerFactory.create(requireContext())
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            Log.d(this.javaClass.name, "callReview addOnCompleteListener")
            if (task.isSuccessful) {
                val reviewInfo = task.result
                // The request completes asynchronously, so the fragment may be detached by then.
                // activity is then null and no flow is launched.
                val hostActivity = activity ?: return@addOnCompleteListener
                val flow = manager.launchReviewFlow(hostActivity, reviewInfo)
                flow.addOnCompleteListener { _ ->

                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val appInReviewtDateTime: Calendar = Calendar.getInstance()
                    appInReviewtDateTime.time = Date()
                    // This runs when the flow completes, whatever the user did. It writes now plus
                    // 15552000 seconds, so the check at the top of callReview skips prompts until
                    // that moment passes.
                    appInReviewtDateTime.add(Calendar.SECOND, 15552000)
                    val sharedPref = PreferenceManager.getDefaultSharedPreferences(hostActivity.applicationContext)
                    sharedPref.edit().putString("app_in_review_datetime", simpleDateFormat.format(appInReviewtDateTime.time)).apply()


                    Log.d(this.javaClass.name, "callReview appInReviewtDateTime" + simpleDateFormat.format(appInReviewtDateTime.time))
                }
            }
        }
    }
}
