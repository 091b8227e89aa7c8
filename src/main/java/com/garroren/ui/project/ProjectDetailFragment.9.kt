package com.garroren.ui.project

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garroren.BaseFragment
import com.garroren.MainActivity
import com.garroren.R

class ProjectDetailFragment : BaseFragment() {

    private val logTag = this.javaClass.simpleName

    private lateinit var loadingView: ImageView
    private lateinit var projectDetailLayout: ConstraintLayout

    private fun showDialogWithoutBlur(schoolCardFlag: Int?) {
        Log.d(logTag, "showDialogWithoutBlur called with schoolCardFlag: $schoolCardFlag")
        
        try {
            // Check if fragment is still added and activity is available
            if (!isAdded || activity == null) {
                Log.w(logTag, "Fragment not added or activity is null in showDialogWithoutBlur")
                return
            }
        
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())

        // Only 2 and 3 get their own dialogs. Every other value, null included, gets the
        // invalid-card dialog with an upload button.
        when (schoolCardFlag) {
            2 -> {
                builder
                    .setTitle(getString(R.string.dialog_student_card_title_unregister))
                    .setMessage(
                        "協賛プロジェクトの閲覧には\n"
                                + getString(R.string.dialog_student_card_message_unregister)
                    )
                    .setPositiveButton(getString(R.string.dialog_button_message_register)) { dialog, which ->
                        if (isAdded) {
                            val intent = Intent(activity?.application, MainActivity::class.java)
                            intent.removeExtra("student_card_upload_finish")
                            // Tells MainActivity which screen to return to after the student card
                            // flow.
                            intent.putExtra("student_card_go_back_target", "project_detail")
                            activity?.startActivity(intent)
                            activity?.finish()
                        }
                    }
                    .setNegativeButton(getString(R.string.dialog_button_message_cancel)) { dialog, which ->
                        if (isAdded) {
                            activity?.finish()
                        }
                    }
            }
            3 -> {
                builder
                    .setTitle(getString(R.string.dialog_student_card_title_review))
                    .setMessage(getString(R.string.dialog_student_card_message_review))
                    .setPositiveButton(getString(R.string.dialog_button_message_ok)) { dialog, which ->
                        if (isAdded) {
                            activity?.finish()
                        }
                    }
            }
            else -> {
                builder
                    .setTitle(getString(R.string.dialog_student_card_title_invalid))
                    .setMessage(getString(R.string.dialog_student_card_message_invalid))
                    .setPositiveButton(getString(R.string.dialog_student_card_button_upload)) { dialog, which ->
                        if (isAdded) {
                            val intent = Intent(activity?.application, MainActivity::class.java)
                            intent.removeExtra("student_card_upload_finish")
                            intent.putExtra("student_card_go_back_target", "project_detail")
                            activity?.startActivity(intent)
                            activity?.finish()
                        }
                    }
                    .setNegativeButton(getString(R.string.dialog_button_close)) { dialog, which ->
                        if (isAdded) {
                            activity?.finish()
                        }
                    }
            }
        }

            // Posted to the main looper, so the fragment may be detached by the time this runs.
            // The isAdded/activity check is repeated here for that reason, and the builder is
            // captured from the enclosing call.
            Handler(Looper.getMainLooper()).post {
                try {
                    if (isAdded && activity != null) {
            stopLoading(loadingView, View.GONE)
            
                        // A cancel (back press or touch outside) finishes the activity too. Every
                        // way out of the dialog therefore leaves this screen, including status 3,
                        // which has no negative button.
                        builder.setOnCancelListener {
                            activity?.finish()
            }.show()
            
            // The detail layout is revealed behind the dialog and the background image is hidden,
            // so the dialog shows without the blurred backdrop.
            projectDetailLayout.visibility = View.VISIBLE
                        activity?.findViewById<ImageView>(R.id.dialog_background_image)?.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    Log.e(logTag, "Error showing dialog in showDialogWithoutBlur: ${e.message}")
                    e.printStackTrace()
                    // If the dialog cannot be shown, the activity is closed instead of staying
                    // behind the loading view.
                    activity?.finish()
                }
            }
            
        } catch (e: Exception) {
            Log.e(logTag, "Critical error in showDialogWithoutBlur: ${e.message}")
            e.printStackTrace()
            // finish() is guarded separately so that a second failure is only logged.
            try {
                activity?.finish()
            } catch (finishError: Exception) {
                Log.e(logTag, "Error finishing activity: ${finishError.message}")
            }
        }
    }

    private fun showExpiredAlert() {
        // The button needs no handler body because clicking it dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setMessage("成果判定期限を過ぎたため、受付を終了しました。")
            .setPositiveButton("閉じる") { dialog, which ->
                // Dialog will be dismissed
            }
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // セキュリティ設定を適用
        applySecurityToFragment(this)
    }
}
