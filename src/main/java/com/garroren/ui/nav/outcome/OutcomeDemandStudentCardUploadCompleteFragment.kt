/*
 * Shows the screen confirming a student card upload and sends the user back to MainActivity.
 * onCreateView inflates the layout and sets the header to show the title while hiding the logo and
 * back arrow. It also attaches one shared listener to both the activity's header arrow and the
 * link in the layout; the listener starts MainActivity and finishes the hosting activity. onStart
 * logs a screen view with the member id stored in default preferences.
 */
package com.garroren.ui.nav.outcome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.preference.PreferenceManager

import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.MainActivity
import com.garroren.R

/**
 * 学生証提出案内完了画面
 */
class OutcomeDemandStudentCardUploadCompleteFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_demand_student_card_upload_complete, container, false)

        val linkId = R.id.goback_demand
        // Both exits use this one listener, so the arrow and the link behave the same way.
        val backToMainListener = View.OnClickListener {
            // MainActivityに戻る
            startActivity(Intent(activity?.application, MainActivity::class.java))
            activity?.finish()
        }

        // ヘッダーを調整
        setServiceLogoVisible(false)
        setTitleTextVisible(true, getString(R.string.title_student_card_upload))
        setBackArrowVisible(false)
        // The arrow lives in the activity's layout, not in root, so it is looked up through
        // activity.
        activity?.findViewById<ImageView>(R.id.go_back_arrow)?.setOnClickListener(backToMainListener)
        root.findViewById<TextView>(linkId).setOnClickListener(backToMainListener)

        return root
    }

    override fun onStart() {
        super.onStart()
        // A member id of 0 is logged when no login id has been saved.
        val loginMemberId: Int = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext).getInt("login_member_id", 0)
        (requireActivity() as BaseActivity).gaLogEventScreenView("studentcard_done", this.javaClass.simpleName, loginMemberId)
    }
}
