/*
 * Gives bottom-sheet fragments shared helpers that toggle header widgets, show error dialogs, show
 * badges and loading animations through Glide, and load images. Every header helper finds its view
 * through the hosting activity, so it does nothing when the fragment is detached or the id is
 * absent from the activity's layout. Hiding always uses INVISIBLE rather than GONE, so hidden
 * widgets keep their space. The network and API dialog helpers return builders whose close and
 * cancel actions stop the loading animation, and the caller must show them. onCreateView returns
 * null, so each subclass supplies its own view.
 */
package com.garroren

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetFragment :  BottomSheetDialogFragment() {

    // ログ用
    val BASE_LOG_NAME: String = this.javaClass.toString()

    /**
     * ロゴ制御
     */
    fun setServiceLogoVisible(visibility: Boolean, logoRes: Int = R.id.service_logo) {

        Log.d(BASE_LOG_NAME, "setServiceLogoVisible : $visibility")

        var iconLogo: ImageView? = null
        activity?.let {act ->
            iconLogo = act.findViewById<ImageView>(logoRes)
        }

        // Hiding applies only to a view that is currently VISIBLE, so a GONE view stays GONE. A
        // view is shown only for a true request when it is not already visible; a visible view
        // returns early unchanged.
        iconLogo?.apply {
            if (visibility == false && this.visibility == View.VISIBLE) {
                setVisibility(View.INVISIBLE)
            }
            if (this.visibility == View.VISIBLE) {
                return
            }

            if (visibility == true) {
                setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * 画面タイトル制御
     */
    fun setTitleTextVisible(visibility: Boolean, title: String?, titleRes: Int = R.id.fragment_title) {

        Log.d(BASE_LOG_NAME, "setTitleTextVisible : $visibility")

        var titleView: TextView? = null

        activity?.let {act ->
            titleView = act.findViewById<TextView>(titleRes)
        }

        // Unlike the icon helpers, there is no early return here, so the text is updated even when
        // the title is being hidden; a null title keeps the current text.
        titleView?.apply {
            if (visibility == false && this.visibility == View.VISIBLE) {
                setVisibility(View.INVISIBLE)
            }

            if (this.visibility != View.VISIBLE && visibility == true) {
                setVisibility(View.VISIBLE)
            }

            if(title != null) {
                setText(title)
            }
        }
    }

    /**
     * タスク確認アイコン制御
     */
    fun setTaskCheckVisible(visibility: Boolean, checkRes: Int = R.id.task_check_layout, countRes: Int = R.id.task_count) {

        var taskCheckVeiw: FrameLayout? = null

        activity?.let {act ->
            taskCheckVeiw = act.findViewById<FrameLayout>(checkRes)
        }

        taskCheckVeiw?.apply {
            if (visibility == false && this.visibility == View.VISIBLE) {
                setVisibility(View.INVISIBLE)
            }

            if (this.visibility == View.VISIBLE) {
                return
            }

            if (visibility == true) {
                setVisibility(View.VISIBLE)

                // When the check icon is shown, the count badge is shown too unless its text reads
                // "0". A missing count view gives the string "null", which is not "0", and
                // setTaskCountVisible then finds no view and does nothing.
                var taskCount: CharSequence? = null
                activity?.let {act ->
                    taskCount = act.findViewById<TextView>(countRes)?.text
                }

                if(taskCount.toString() != "0") {
                     setTaskCountVisible(true, countRes)
                 }
            }
        }
    }

    /**
     * プロジェクト検索アイコン制御
     */
    fun setSearchProjectVisible(visibility: Boolean, iconRes: Int = R.id.search_project) {

        Log.d(BASE_LOG_NAME, "setSearchProjectVisible : $visibility")

        var searchView: ImageView? = null

        activity?.let {act ->
            searchView = act.findViewById<ImageView>(iconRes)
        }

        searchView?.apply {
            if (visibility == false && this.visibility == View.VISIBLE) {
                setVisibility(View.INVISIBLE)
            }

            if (this.visibility == View.VISIBLE) {
                return
            }

            if (visibility == true) {
                setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * お知らせアイコン制御
     */
    fun setNewsIconVisible(visibility: Boolean, iconRes: Int = R.id.news_view_layout) {

        Log.d(BASE_LOG_NAME, "setNewsIconVisible : $visibility")

        var newsIcon: FrameLayout? = null

        activity?.let {act ->
            newsIcon = act.findViewById<FrameLayout>(iconRes)
        }

        newsIcon?.apply {
            if (visibility == false && this.visibility == View.VISIBLE) {
                setVisibility(View.INVISIBLE)
            }

            if (this.visibility == View.VISIBLE) {
                return
            }

            if (visibility == true) {
                setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * タスク件数セット
     */
    fun setTaskCountNum(notifCount: Int?, countRes: Int = R.id.task_count, checkRes: Int = R.id.task_check) {

        var taskCountView: TextView? = null

        activity?.let {act ->
            taskCountView = act.findViewById<TextView>(countRes)
        }

        // A null count changes nothing. For example, 12 shows "+9" and 3 shows "3". Zero or a
        // negative count writes "0", the value setTaskCheckVisible tests, hides the badge, and
        // swaps the active check icon back to the plain one.
        if (notifCount != null) taskCountView?.apply {
            if (notifCount > 0) {
                setVisibility(View.VISIBLE)
                setText(if (notifCount > 9) "+9" else notifCount.toString())

                activity?.findViewById<ImageView?>(R.id.task_check)?.setVisibility(View.INVISIBLE)
                activity?.findViewById<ImageView?>(R.id.task_check_active)?.setVisibility(View.VISIBLE)
            }else{
                setText("0")
                setVisibility(View.INVISIBLE)

                activity?.findViewById<ImageView?>(R.id.task_check)?.setVisibility(View.VISIBLE)
                activity?.findViewById<ImageView?>(R.id.task_check_active)?.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * タスク確認通知件数制御
     *
     * @param visibility true:表示
     *                   false:非表示
     */
    private fun setTaskCountVisible(visibility: Boolean, countRes: Int = R.id.task_count) {

        var taskCountView: TextView? = null

        activity?.let {act ->
            taskCountView = act.findViewById<TextView>(countRes)
        }

        // Unlike the icon helpers, this sets the state directly, so it also changes a view that
        // was GONE.
        taskCountView?.apply {
            if (visibility == false) {
                setVisibility(View.INVISIBLE)
            }
            if (visibility == true) {
                setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * 戻るボタン制御
     */
    fun setBackArrowVisible(visibility: Boolean, gobackRes: Int = R.id.go_back_arrow) {

        Log.d(BASE_LOG_NAME, "setBackArrowVisible : $visibility")

        var backArrowView: ImageView? = null

        activity?.let {act ->
            backArrowView = act.findViewById<ImageView>(gobackRes)
        }

        // Sets the state directly like setTaskCountVisible, with no check of the current
        // visibility.
        backArrowView?.apply {
            if (visibility == false) {
                setVisibility(View.INVISIBLE)
            }
            if (visibility == true) {
                setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * エラーダイアログ
     */
    fun showErrorDialog(activity: Activity, errorMessage: String, okProcess: (() -> Any)? = null) {
        // Shown at once, unlike the builders returned below. The OK button closes the dialog and,
        // when okProcess is given, calls it and ignores its result.
        AlertDialog.Builder(activity)
                .setTitle("通信に失敗しました。")
                .setMessage(errorMessage)
                .also {
                    if (okProcess != null) {
                        it.setPositiveButton("OK") { dialog, which -> okProcess() }
                    } else {
                        it.setPositiveButton("OK") { dialog, which -> }
                    }
                }
                .show()
    }

    /**
     * 認定バッチをセットする
     */
    fun setCertificateBatch(certificateFlag: Int?, batchView: ImageView, rootView: View) {
        Log.d(this.javaClass.name, "certificateFlag : $certificateFlag")

        // Flag 1 loads the single badge and flag 2 the group badge. Null or any other value hides
        // the view without clearing the image it already holds.
        if(
            certificateFlag != null &&
            certificateFlag == 1
        ) {
            batchView.visibility = View.VISIBLE
            Glide.with(rootView.context).load(R.drawable.ic_badge_resize).into(batchView)

        }else if(
            certificateFlag != null &&
            certificateFlag == 2
        ) {
            batchView.visibility = View.VISIBLE
            Glide.with(rootView.context).load(R.drawable.ic_badge_group_resize).into(batchView)

        }else{
            batchView.visibility = View.INVISIBLE
            return
        }
    }

    /**
     * ローディングアニメーションを非表示にします。
     * @param root ビュー
     * @param setVisibilityMode 表示設定
     */
    fun stopLoading(root: View, setVisibilityMode: Int = View.INVISIBLE) {
        // A root that is itself an ImageView is treated as the loading view; otherwise its child
        // with id loading is changed. Passing View.GONE instead of the default also removes it
        // from layout.
        if(root is ImageView) {
            root.visibility = setVisibilityMode
        }else{
            root.findViewById<ImageView>(R.id.loading).visibility = setVisibilityMode
        }
    }

    /**
     * ローディングアニメーションを表示
     * @param root ビュー
     */
    fun startLoading(root: View) {
        if(root is ImageView) {
            // Glide is bound to this fragment, so the animation load follows the fragment's
            // lifecycle; the image is set before the view is made visible.
            Glide.with(this).load(R.drawable.loading).into(root)
            root.visibility = View.VISIBLE
        }else{
            Glide.with(this).load(R.drawable.loading).into(root.findViewById<ImageView>(R.id.loading))
            root.findViewById<ImageView>(R.id.loading).visibility = View.VISIBLE
        }
    }

    /**
     * ネットワークエラーダイアログ表示
     * @param enableCancel ダイアログ外タッチで閉じるか
     * @param root ビュー
     * @return ダイアログビルダー
     */
    fun showNetworkErrorDialog(enableCancel: Boolean, root: View): AlertDialog.Builder {
        // The close button and cancelling, such as a touch outside when enableCancel allows it,
        // both stop the loading animation under root; the builder is returned without being shown.
        return Utils.getNetworkErrorDialog(
            requireActivity(),
            enableCancel
        ).setNegativeButton(R.string.error_dialog_close_message) { dialog, _ ->
            stopLoading(root)
        }.setOnCancelListener {
            stopLoading(root)
        }
    }

    /**
     * APIエラーダイアログ表示
     * @param errorMessage エラーメッセージ
     * @param root ビュー
     * @param errorHttpCode エラーコード
     * @param enableCancel ダイアログ外タッチで閉じるか
     * @param errorTitle エラーダイアログタイトル
     * @return ダイアログビルダー
     */
    fun showApiErrorDialog(
        errorMessage: String,
        root: View,
        errorHttpCode: Int? = null,
        enableCancel: Boolean = false,
        errorTitle: String? = null
    ): AlertDialog.Builder {
        // Close and cancel are handled the same way as in showNetworkErrorDialog; the optional
        // code and title are passed to Utils unchanged.
        return Utils.getApiErrorDialog(
            requireActivity(),
            errorMessage,
            errorHttpCode,
            enableCancel,
            errorTitle
        ).setNegativeButton(R.string.error_dialog_close_message) { dialog, _ ->
            stopLoading(root)
        }.setOnCancelListener {
            stopLoading(root)
        }
    }

    fun setImageWithGrid(
        root: View,
        imageUrl: String?,
        imageView: ImageView
    ) {
        // The load starts only while the fragment is added to its activity, so nothing is
        // requested after it has been detached.
        if(isAdded) {
            Glide.with(root.context).load(imageUrl).into(imageView)
        }
    }
    /**
     * Returning null gives the sheet no content view, so a subclass must override this to show
     * anything.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }
}
