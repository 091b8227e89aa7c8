/*
 * Provides fragments with shared helpers for the hosting activity's header, badges, loading
 * indicator, error dialogs and image loading. Most header helpers look up a view by id in the
 * activity, defaulting to ids such as R.id.service_logo, and quietly do nothing when the fragment
 * has no activity or the view is missing. The loading helpers and createSaveFileUri cast the host
 * to BaseActivity and use requireActivity, so they need an attached fragment hosted by that class.
 * The error-dialog helpers wire their close button and cancel to stopLoading, so dismissing an
 * error also hides a loading indicator started by startLoading.
 */
package com.garroren

import android.app.Activity
import android.app.AlertDialog
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.Objects

/**
 * Open so that screens can subclass it and call these helpers on their own host activity.
 */
open class BaseFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null means the base draws no UI of its own, so a subclass must override this
        // to supply its view.
        return null
    }
    //ログのID
    val BASE_LOG_NAME = this.javaClass.toString()
    fun setServiceLogoVisible(visibility:Boolean, logoRes:Int = R.id.service_logo){
        Log.d(BASE_LOG_NAME, "setServiceLogoVisible : " + visibility)
        val service_logo = activity?.findViewById<ImageView>(logoRes)
        if(service_logo != null){
            // The three checks together leave the logo VISIBLE exactly when visibility is true.
            // INVISIBLE rather than GONE keeps the logo's space in the header layout.
            if (service_logo.visibility == View.VISIBLE && !visibility){
                service_logo.visibility = View.INVISIBLE
            }
            if (service_logo.visibility == View.VISIBLE){
                return
            }
            if (visibility) {
                service_logo.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Visibility ends up matching the flag, and a null title keeps whatever text is already set,
     * as changeTitleHeader relies on when it only hides the title.
     */
    fun setTitleTextVisible(visibility:Boolean, title:String?, titleRes:Int = R.id.fragment_title){
        Log.d(BASE_LOG_NAME, "setTitleTextVisible : " + visibility)
        val title_text = activity?.findViewById<TextView>(titleRes)
        if(title_text != null){
            if (title_text.visibility == View.VISIBLE && !visibility){
                title_text.visibility = View.INVISIBLE
            }
            if (title_text.visibility != View.VISIBLE && visibility){
                title_text.visibility = View.VISIBLE
            }
            if (title !=null){
                title_text.text = title
            }
        }
    }

    /**
     * Showing the task indicator from a hidden state also re-shows the count badge, unless the
     * badge text is "0", the value setTaskCountNum writes when there is nothing to count.
     */
    fun setTaskCheckVisible(visibility:Boolean, checkRes:Int = R.id.task_check_layout, countRes:Int = R.id.task_count){
        val task_check = activity?.findViewById<FrameLayout>(checkRes)
        if(task_check != null){
            if (task_check.visibility == View.VISIBLE && !visibility){
                task_check.visibility = View.INVISIBLE
            }
            // An already visible indicator returns here, so the badge check below runs only on the
            // hidden-to-visible transition.
            if (task_check.visibility == View.VISIBLE){
                return
            }
            if (visibility) {
                task_check.visibility = View.VISIBLE
                val task_count = activity?.findViewById<TextView>(countRes)?.text
                // If the count view is missing, the text is null and prints as "null", which isn't
                // "0", so setTaskCountVisible runs but finds no view and changes nothing.
                if(task_count.toString() != "0"){
                    setTaskCountVisible(true, countRes)
                }
            }
        }
    }

    fun setSearchProjectVisible(visibility:Boolean, iconRes:Int = R.id.search_project){
        Log.d(BASE_LOG_NAME, "setSearchProjectVisible : " + visibility)
        val search_icon = activity?.findViewById<ImageView>(iconRes)
        if(search_icon != null){
            if (search_icon.visibility == View.VISIBLE && !visibility){
                search_icon.visibility = View.INVISIBLE
            }
            if (search_icon.visibility == View.VISIBLE){
                return
            }
            if (visibility) {
                search_icon.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same visible-or-invisible pattern as the logo, applied to the news layout container.
     */
    fun setNewsIconVisible(visibility:Boolean, iconRes:Int = R.id.news_view_layout){
        Log.d(BASE_LOG_NAME, "setNewsIconVisible : " + visibility)
        val news_check = activity?.findViewById<FrameLayout>(iconRes)
        if(news_check != null){
            if (news_check.visibility == View.VISIBLE && !visibility){
                news_check.visibility = View.INVISIBLE
            }
            if (news_check.visibility == View.VISIBLE){
                return
            }
            if (visibility) {
                news_check.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null count or a missing view leaves everything unchanged. Otherwise a positive count shows
     * the badge and the active task icon, while zero hides the badge and restores the plain icon.
     */
    fun setTaskCountNum(notifCount:Int?, countRes:Int = R.id.task_count, checkRes:Int = R.id.task_check){
        val task_count = activity?.findViewById<TextView>(countRes)
        if(task_count != null && notifCount != null){
            if(notifCount > 0){
                task_count.visibility = View.VISIBLE
                // Counts above nine are capped for display: 3 shows "3", but 12 shows "+9".
                task_count.text = if(notifCount > 9) "+9" else notifCount.toString()
                activity?.findViewById<ImageView>(R.id.task_check)?.visibility = View.INVISIBLE
                activity?.findViewById<ImageView>(R.id.task_check_active)?.visibility = View.VISIBLE
            } else {
                // Writing "0" rather than only hiding the badge lets setTaskCheckVisible tell
                // later that there is nothing to show.
                task_count.text = "0"
                task_count.visibility = View.INVISIBLE
                activity?.findViewById<ImageView>(R.id.task_check)?.visibility = View.VISIBLE
                activity?.findViewById<ImageView>(R.id.task_check_active)?.visibility = View.INVISIBLE
            }
            }
        }

    /**
     * Used only by setTaskCheckVisible, after it has checked that the count isn't "0".
     */
    private fun setTaskCountVisible(visibility:Boolean, countRes:Int = R.id.task_count){
        val task_count = activity?.findViewById<TextView>(countRes)
        if(task_count != null){
            if (visibility == false){
                task_count.visibility = View.INVISIBLE
            }
            if (visibility == true){
                task_count.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Unlike the logo helper, this sets the state directly with no early return, so repeated calls
     * just reapply the same visibility.
     */
    fun setBackArrowVisible(visibility:Boolean, gobackRes:Int = R.id.go_back_arrow){
        Log.d(BASE_LOG_NAME, "setBackArrowVisible : " + visibility)
        val go_back_arrow = activity?.findViewById<ImageView>(gobackRes)
        if(go_back_arrow != null){
            if (visibility == false){
                go_back_arrow.visibility = View.INVISIBLE
            }
            if (visibility == true){
                go_back_arrow.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The title is fixed to the communication-failure text and only the message varies. The OK
     * button just closes the dialog.
     */
    fun showErrorDialog(activity: Activity, errorMessage: String, okProcess: Any? = null) {
        val builder = AlertDialog.Builder(activity)
            .setTitle("通信に失敗しました。")
            .setMessage(errorMessage)
        
        if (okProcess != null) {
            builder.setPositiveButton("OK") { _, _ -> }
        } else {
            builder.setPositiveButton("OK") { _, _ -> }
        }
        
        builder.show()
    }

    fun setCertificateBatch(certificateFlag: Int?, batchView: ImageView, rootView: View){
        Log.d(this.javaClass.name, "certificateFlag : " + certificateFlag)

        // Flag 1 shows the single badge, flag 2 shows the group badge, and null or any other value
        // hides the view while keeping its space.
        if( certificateFlag != null && certificateFlag == 1){
            batchView.visibility = View.VISIBLE
            Glide.with(rootView.context).load(R.drawable.ic_badge_resize).into(batchView)
        } else if(certificateFlag != null && certificateFlag == 2) {
            batchView.visibility = View.VISIBLE
            Glide.with(rootView.context).load(R.drawable.ic_badge_group_resize).into(batchView)
        } else {
            batchView.visibility = View.INVISIBLE
        }
    }

    fun setAdminRightIcon(adminRight: Int?, iconView: ImageView, rootView: View){
        Log.d(this.javaClass.name, "adminRight : " + adminRight)
        // Level 2 loads the super key icon tinted with strong_message_color, level 1 loads the
        // plain key tinted with accept_button, and anything else clears the image. requireContext
        // means this needs an attached fragment.
        if( adminRight != null && adminRight == 2){
            Glide.with(rootView.context).load(R.drawable.ic_admin_super_key_resize).into(iconView)
            val iconBackgroundColor = ContextCompat.getColor(requireContext(), R.color.strong_message_color)
            val bgDrawable = ColorDrawable(iconBackgroundColor)
            iconView.imageTintList = ColorStateList.valueOf(bgDrawable.color)
        } else if(adminRight != null && adminRight == 1) {
            Glide.with(rootView.context).load(R.drawable.ic_admin_key_resize).into(iconView)
            val iconBackgroundColor = ContextCompat.getColor(requireContext(), R.color.accept_button)
            val bgDrawable = ColorDrawable(iconBackgroundColor)
            iconView.imageTintList = ColorStateList.valueOf(bgDrawable.color)
        } else {
            iconView.setImageResource(0)
        }
    }

    /**
     * The file name comes from the current time to the second, so two calls in the same second
     * share one file, and an existing file is reused with only a log entry. The activity must be a
     * BaseActivity, and the file must sit under a path the "com.garroren.provider"
     * FileProvider exposes, or the Uri call throws.
     */
    fun createSaveFileUri(saveTempKey:String): Uri {
        // Get Date String
        val mTimeStamp = android.text.format.DateFormat.format("yyyyMMdd_HHmmss", Date()).toString()

        // Get Filepath
        val mFilePath = this.activity?.filesDir.toString() + File.separator + mTimeStamp  + ".jpg"

        // Create file
        val mFile = File(mFilePath)
        if (!mFile.exists()) {
            try {
                // Creating the parent directories first lets createNewFile succeed. An IOException
                // is only logged, and the Uri is still built for the path.
                mFile.parentFile.mkdirs()
                mFile.createNewFile()
            } catch (e: IOException) {
                Log.e(BASE_LOG_NAME, e.printStackTrace().toString())
            }
        } else {
            Log.e(BASE_LOG_NAME, "${mFile}is exists!")
        }
        // Convert file to android style
        val mUri = FileProvider.getUriForFile(
            Objects.requireNonNull(requireActivity().applicationContext),
            "com.garroren.provider",
            mFile
        )
        (requireActivity() as BaseActivity).saveSingleStrData(saveTempKey, mUri.toString())

        Log.d(BASE_LOG_NAME, "Camera Uri Save uri : $mUri")
        return mUri
    }

    /**
     * Sets the header to show the logo and back arrow and to hide the title, while keeping the
     * title's text.
     */
    fun changeTitleHeader(){
        setServiceLogoVisible(true)
        setTitleTextVisible(false, null)
        setBackArrowVisible(true)
    }


    /**
     * Hides the indicator through BaseActivity.hideLoading. This is the close and cancel action
     * both dialog helpers below attach.
     */
    fun stopLoading(root:View, setVisibilityMode:Int = View.INVISIBLE) {
        Log.d("SettingFragment", "call hide loading dialog")
        (requireActivity() as BaseActivity).hideLoading()
    }

    /**
     * 画面にグルグルを表示させます。
     * @param root 画面
     */
    fun startLoading(root:View) {
        // Pairs with stopLoading, which the error dialogs call when the user closes or cancels
        // them.
        Log.d("SettingFragment", "call show loading dialog")
        (requireActivity() as BaseActivity).showLoading()
    }

    /**
     * ネットワークエラーのダイアログを表示させます。
     * @param root 画面
     */
    fun showNetworkErrorDialog(enableCancel:Boolean, root: View) = Utils.getNetworkErrorDialog(requireActivity(), enableCancel)
        .setNegativeButton(R.string.error_dialog_close_message) { _, _ -> stopLoading(root) }
        .setOnCancelListener { stopLoading(root) }


    /**
     * エラーダイアログ（ネットワーク以外）を表示させます。
     * @param root 画面
     * @param errorMessage メッセージ
     * @param errorHttpCode エラーコード
     * @param errorTitle エラータイトル
     * @param enableCancel キャンセルできるか
     */
    fun showApiErrorDialog(
        errorMessage: String,
        root:View,
        errorHttpCode: Int? = null,
        enableCancel: Boolean = false,
        errorTitle : String? = null,
    ) = Utils.getApiErrorDialog(requireActivity(), "", errorHttpCode, enableCancel, errorTitle)
        .setMessage(errorMessage)
        .setNegativeButton(R.string.error_dialog_close_message) { _, _ -> stopLoading(root) }
        .setOnCancelListener { stopLoading(root) }

    /**
     * Skips the Glide request once the fragment has been detached, for example when a late
     * callback arrives after the screen has gone.
     */
    fun setImageWithGrid(root: View, imageUrl: String?, imageView: ImageView) {
        // fragmentがアタッチされている場合のみ画像をセットします。
        if (this.isAdded) {
            Glide.with(root.context)
                .load(imageUrl)
                .into(imageView)
        }
    }
}
