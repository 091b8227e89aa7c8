/*
 * Runs the screen where a student card is photographed or picked from the gallery, one side at a
 * time: target 1 is the top side and target 2 the side view. When the view is created, it reads
 * upload and error flags from the default SharedPreferences and a finish bundle from the host
 * activity's intent. These decide whether to leave the screen, jump to the completion screen, mark
 * sides as done, or show the error layout. Each button stores its target in nextTargetNum and then
 * launches the camera activity or the gallery picker for a result. onActivityResult saves the
 * image type and URI and navigates to the confirmation screen.
 */
package com.garroren.ui.nav.outcome

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Bundle
import android.provider.MediaStore
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager

import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.Constants
import com.garroren.MainActivity
import com.garroren.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sysdata.htmlspanner.HtmlSpanner

class OutcomeDemandStudentCardUploadFragment : BaseFragment() {

    /**
     * The tag is the full string form of the runtime class, so it includes the "class " prefix and
     * the package.
     */
    val LOG_NAME= javaClass.toString()

    /**
     * TOP_UPLOADED_KEY and SIDE_UPLOADED_KEY are read as preference booleans, while the other keys
     * go through the BaseActivity save helpers or the activity intent.
     */
    val TOP_UPLOADED_KEY = "student_card_top_uploaded"
    val SIDE_UPLOADED_KEY = "student_card_side_uploaded"
    val UPLOAD_FINISH_KEY = "student_card_upload_finish"
    val UPLOAD_TARGET_KEY = "student_card_upload_target"
    val SET_IMAGE_URI_KEY = "student_card_set_image_uri"
    val STUDENT_CARD_CAMERA_TEMP_KEY = "student_card_last_camera_temp"

    /**
     * STEP_IMAGE_TYPE_KEY records which source produced the image, using IMAGE_TYPE_CAMERA (0) or
     * IMAGE_TYPE_GALERRY (1), and is set only in onActivityResult.
     */
    private val STEP_IMAGE_TYPE_KEY = "project_step_image_type"
    private val IMAGE_TYPE_CAMERA = 0
    private val IMAGE_TYPE_GALERRY = 1

    private lateinit var root: View
    /**
     * Set when either side is already uploaded, then consumed in onStart to scroll the view.
     */
    private var scrollToUpload = false
    /**
     * Holds 1 for the top side or 2 for the side view, and is written by the click listeners just
     * before an activity is launched.
     */
    private var nextTargetNum = 0
    /**
     * Keeps the first-failure flag after onCreateView has deleted it from preferences, so that
     * onStart can still choose the failure analytics event.
     */
    private var uploadErrorFirstTime = false
    private lateinit var pref: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        root = inflater.inflate(R.layout.demand_upload_student_card, container, false)
        pref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)

        //画面タイトルを設定
        setServiceLogoVisible(false)
        setTitleTextVisible(true, getString(R.string.title_student_card_upload))
        setBackArrowVisible(true)
        (requireActivity() as MainActivity).onBackMyPageFlag = true

        //インテントデータ初期化
        val intent = (requireActivity() as BaseActivity).getIntent()
        // Clears the image type and URI left by an earlier selection, so this visit starts without
        // a chosen image.
        intent.removeExtra(STEP_IMAGE_TYPE_KEY)
        intent.removeExtra(SET_IMAGE_URI_KEY)

        //戻り判定
        var uploadFinish = intent.getBundleExtra(UPLOAD_FINISH_KEY)?.getInt(UPLOAD_FINISH_KEY)
        val topUploaded = pref.getBoolean(TOP_UPLOADED_KEY, false)
        val sideUploaded = pref.getBoolean(SIDE_UPLOADED_KEY, false)
        val firstTimeUploadImageError = pref.getBoolean("student_card_upload_error_first_time", false)
        uploadErrorFirstTime = firstTimeUploadImageError
        val secondTimeUploadImageError = pref.getBoolean("student_card_upload_error_second_time", false)

        //既にアップロード済の場合
        if (uploadFinish != null){
            //前の画面へ戻る
            if(!findNavController().popBackStack()) activity?.finish()
            // Returning here skips all listener wiring, since the screen is being left.
            return root
        } else if(secondTimeUploadImageError) {    //2回目の処理失敗の時は完了画面へ
            (requireActivity() as BaseActivity).saveSingleIntData(UPLOAD_FINISH_KEY, 1)
            if (isAdded) {
                // Removes both uploaded flags and both error flags, so a later attempt starts from
                // an empty state. The guard skips this when the fragment is not attached.
                pref.edit()
                    .remove("student_card_top_uploaded")
                    .remove("student_card_side_uploaded")
                    .remove("student_card_upload_error_first_time")
                    .remove("student_card_upload_error_second_time")
                    .apply()
                Log.d("FragmentAction", "Keys successfully removed.")
            }
            // Navigates forward instead of showing the upload layout.
            findNavController().navigate(R.id.show_outcome_demand_student_card_upload_complete)
            return root
        } else if(topUploaded){
            // Hides the upload panel for side 1 and shows its done label in its place.
            this.root.findViewById<ConstraintLayout>(R.id.student_card_upload_1)?.visibility = View.GONE
            this.root.findViewById<TextView>(R.id.demand_upload_student_card_done_1)?.visibility = View.VISIBLE
            scrollToUpload = true
        }
        if(sideUploaded) {
            // Side 2 is checked even when side 1 was not uploaded, so either side can be marked
            // done on its own.
            this.root.findViewById<ConstraintLayout>(R.id.student_card_upload_2)?.visibility = View.GONE
            this.root.findViewById<TextView>(R.id.demand_upload_student_card_done_2)?.visibility = View.VISIBLE
            scrollToUpload = true
        }

        // The buttons take the camera path, and the links below take the gallery path. Both paths
        // set the target first, because the launch methods read nextTargetNum.
        root.findViewById<Button>(R.id.demand_upload_student_card_button_1).setOnClickListener{
            nextTargetNum = 1
            setListenerForCameraStart()
        }
        root.findViewById<Button>(R.id.demand_upload_student_card_button_2).setOnClickListener{
            nextTargetNum = 2
            setListenerForCameraStart()
        }

        //カメラが難しい際のアップロード誘導クリックイベント
        root.findViewById<TextView>(R.id.cant_start_camera_info_link1).setOnClickListener {
            nextTargetNum = 1
            setListenerForImageUpload()
        }
        root.findViewById<TextView>(R.id.cant_start_camera_info_link2).setOnClickListener {
            nextTargetNum = 2
            setListenerForImageUpload()
        }

        //個人情報保護リンク押下でリンク先へ遷移
        root.findViewById<TextView>(R.id.student_card_privacy_policy_link).setOnClickListener(){
            val url = "https://www.sponsor-app.example/privacy"
            // Passes the URL to startWebView, which saves it under "web_view_url" before
            // navigating.
            startWebView(url,root)
        }

        //プロフィール設定確認リンク押下でリンク先へ遷移
        root.findViewById<TextView>(R.id.check_student_profile_setting_info_link).setOnClickListener(){
            val link = "https://sponsor-app.example/member#edit2"
            startWebView(link, root)
            //現在地修正
            val bottomNavigationView = requireActivity().findViewById<BottomNavigationView>(R.id.nav_view)
            val navMenu = bottomNavigationView.menu
            val navItem = navMenu.findItem(R.id.navigation_account)
            navItem.setChecked(true)
        }

        //注意文表示時のHTML形式表示対応
        var desc : TextView =  root.findViewById<TextView>(R.id.demand_upload_student_card_security_guide)!!
        var htmlText : String = "公開される協賛プロジェクトは、いずれも<font color=\"#F80808\">学生のみに公開・参加を許可されているプロジェクト</font>となります。\n" +
                "サンプルサービスでは以下の目的を達成するため、\n" +
                "本人確認（学生証認証）を徹底しています。"
        // Builds the spanner from the TextView's current color and size, so unstyled text matches
        // the view and only the font tag changes color.
        var spanner = HtmlSpanner(desc.currentTextColor, desc.textSize)
        var htmlTextSpanned : Spanned = spanner.fromHtml(htmlText)
        desc.text = htmlTextSpanned

        //最初のアップロード時に失敗時の場合
        Log.d("StudentCardConfirm", "firstTimeError: " + firstTimeUploadImageError.toString())
        // On a first failure, both upload panels are shown again even if their flags said they
        // were uploaded, and the title and description switch to their error versions.
        if(firstTimeUploadImageError) {
            this.root.findViewById<ConstraintLayout>(R.id.student_card_upload_1)?.visibility = View.VISIBLE
            this.root.findViewById<TextView>(R.id.demand_upload_student_card_done_1)?.visibility = View.GONE

            this.root.findViewById<ConstraintLayout>(R.id.student_card_upload_2)?.visibility = View.VISIBLE
            this.root.findViewById<TextView>(R.id.demand_upload_student_card_done_2)?.visibility = View.GONE

            //エラー時に不要なテキスト削除
            this.root.findViewById<TextView>(R.id.demand_upload_student_card_image_up_title)?.visibility = View.GONE
            this.root.findViewById<ImageView>(R.id.demand_upload_student_card_error_icon)?.visibility = View.VISIBLE
            this.root.findViewById<TextView>(R.id.demand_upload_student_card_image_up_description)?.visibility = View.GONE
            this.root.findViewById<TextView>(R.id.demand_upload_student_card_image_up_description_2)?.visibility = View.VISIBLE

            //該当箇所までスクロール
            this.scrollToErrorIcon()

            //画像アップロード失敗ステータスを一旦削除
            if (isAdded) {
                // Only the first-time error flag and the uploaded flags are removed. The
                // second-time error flag is kept for the check on the next creation.
                pref.edit()
                    .remove("student_card_top_uploaded")
                    .remove("student_card_side_uploaded")
                    .remove("student_card_upload_error_first_time")
                    .apply()
                Log.d("FragmentAction", "Keys and intent extras successfully removed.")
            }
            return root
        }
        return root
    }

    fun startWebView(url: String, root: View){
        (requireActivity() as MainActivity).saveSingleStrData("web_view_url", url)
        findNavController().navigate(R.id.navigation_webview)
    }

    /**
     * Runs after onCreateView has set scrollToUpload and uploadErrorFirstTime, and uses both of
     * them here.
     */
    override fun onStart(){
        super.onStart()
        if(scrollToUpload) {
            this.setScrollDefaultPositionUpload()
        }

        val pref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        // Falls back to 0 when no member id is stored.
        val loginMemberId = pref.getInt( "login_member_id", 0)
        // The value true sends the "studentcard_fail" screen event, and false sends "studentcard".
        val student_card_error = uploadErrorFirstTime
        //エラー時かエラーなしのGAタグ送信
        if(student_card_error) {
            (requireActivity() as BaseActivity).gaLogEventScreenView("studentcard_fail", javaClass.simpleName, loginMemberId)
        } else {
            (requireActivity() as BaseActivity).gaLogEventScreenView("studentcard", javaClass.simpleName, loginMemberId)
        }
    }

    override fun onResume() {
        // Clears the same extras as onCreateView on every resume, so returning to this screen from
        // another destination never reuses an old image type or URI.
        Log.d(LOG_NAME, "onResume start")
        //インテントデータ初期化
        (requireActivity() as BaseActivity).getIntent().removeExtra(STEP_IMAGE_TYPE_KEY)
        (requireActivity() as BaseActivity).getIntent().removeExtra(SET_IMAGE_URI_KEY)
        (requireActivity() as MainActivity).onBackMyPageFlag = true

        //マイページへの戻りボタン
        val arrowBtn = activity?.findViewById<ImageView>(R.id.go_back_arrow)
        // Replaces the shared back arrow's listener while this screen is shown. A tap starts a new
        // MainActivity and finishes the current one.
        arrowBtn?.setOnClickListener {
            setBackArrowVisible(false)
            val intent = Intent(
                activity?.application,
                MainActivity::class.java
            )
            startActivity(intent)
            activity?.finish()
        }

        super.onResume()
    }

    private fun setListenerForImageUpload(){
        // 一枚だけ選ばせる
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"

        (requireActivity() as BaseActivity).saveSingleIntData(UPLOAD_TARGET_KEY, nextTargetNum)
        // Shares its request code with the camera path, so onActivityResult tells the two apart by
        // whether data.data is present.
        startActivityForResult(intent, Constants.requestCode_imageup)
        Log.d(LOG_NAME,"set imageView num = $nextTargetNum")
    }

    private fun setListenerForCameraStart(){
        // Only shows a toast when no app handles ACTION_IMAGE_CAPTURE. The permission check below
        // runs in every case, and the camera actually started is StudentCardCameraActivity.
        activity?.packageManager?.also {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takePictureIntent.resolveActivity(activity!!.packageManager)?.also {
            } ?: Toast.makeText(activity,"カメラを扱うアプリがありません", Toast.LENGTH_LONG).show()
        }

        //カメラ起動のパーミッションを確認
        val granted = PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        // Three outcomes follow: start the camera if permission is granted, show the denial dialog
        // if Android reports that a rationale should be shown after an earlier denial, or
        // otherwise ask the system for permission.
        if(granted == PackageManager.PERMISSION_GRANTED){
            // 既にパーミッションが許可されている場合、カメラを起動
            Log.d(javaClass.name, "checkAndRequestPushNotificationPermission Granted.")
            startCamera()
        }else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
            // 拒否した時にこの部分が呼び出される
            Log.d(javaClass.name, "checkAndRequestPushNotificationPermission Rationale.")
            showCameraDeniedDialog()
        }else{
            // パーミッションの許諾ダイアログを表示、結果はrequestCameraPermissionLauncherに返る
            Log.d(javaClass.name, "checkAndRequestPushNotificationPermission startLaunch.")
            // The answer arrives in requestCameraPermissionLauncher's callback, which then starts
            // the camera or shows the dialog.
            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun startCamera(){
        // An explicit intent to the in-app camera activity. The target is both passed as an extra
        // and saved through BaseActivity.
        val cameraIntent = Intent(activity?.application, StudentCardCameraActivity::class.java )
        cameraIntent.putExtra(UPLOAD_TARGET_KEY, nextTargetNum)

        (requireActivity() as BaseActivity).saveSingleIntData(UPLOAD_TARGET_KEY, nextTargetNum)
        startActivityForResult(cameraIntent, Constants.requestCode_imageup)
        Log.d(LOG_NAME,"set imageView num = $nextTargetNum")
    }

    //学生証アップロードカスタム実装
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (requireActivity() as BaseActivity).getIntent()
        Log.d(LOG_NAME,"target requestCode = $requestCode : resultCode = $resultCode data = $data")

        // Results with a different request code, or with any code other than RESULT_OK (such as a
        // cancel), leave the screen unchanged.
        if(Constants.requestCode_imageup == requestCode && resultCode == Activity.RESULT_OK) {
            Log.d(LOG_NAME,"data : " + data?.extras.toString())
            var resultUri: String? = null

            // The camera activity returns no data URI, so its saved file path is read from the
            // "outcome_student_card_saved_path" extra. For example, a null data.data stores type 0
            // together with that path.
            if(data?.data == null){
                //stepで選択した画像をIntentに保持
                (requireActivity() as BaseActivity).saveSingleIntData(STEP_IMAGE_TYPE_KEY,IMAGE_TYPE_CAMERA)
                resultUri = data?.getStringExtra("outcome_student_card_saved_path")
            }else{
                (requireActivity() as BaseActivity).saveSingleIntData(STEP_IMAGE_TYPE_KEY,IMAGE_TYPE_GALERRY)
                // A gallery result stores type 1 and the content URI's string form.
                resultUri = data?.data.toString()
            }

            //確認画面へ遷移
            if (resultUri != null) {
                (requireActivity() as BaseActivity).saveSingleStrData(SET_IMAGE_URI_KEY,resultUri)
                findNavController().navigate(R.id.navigation_outcome_demand_student_card_upload_confirm)
            }
        }
    }
    /**
     * Returns the view's top-left corner in window coordinates, with x and y as the two array
     * entries.
     */
    private fun getLocationPoints(view: View): Point {
        var position = IntArray(2)
        view.getLocationInWindow(position)
        return Point(position[0], position[1])
    }

    /**
     * Works in two stages: it registers a one-shot scroll listener, then posts a 1-pixel scroll
     * whose scroll change fires that listener. By then layout is done, so the title's measured
     * position is valid.
     */
    private fun setScrollDefaultPositionUpload() {
        val scrollView = root.findViewById<ScrollView>(R.id.demand_upload_student_card_layout)
        // For example, if the action title sits at window x 32, y 840, the listener scrolls to y
        // 840. An x of 0 or less means no scroll.
        scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val point = scrollView.findViewById<TextView>(R.id.demand_upload_student_card_image_up_action_title)
            val actionTitle = checkNotNull(point)
            val pointPosition = getLocationPoints(actionTitle)

            Log.d("studentcardscroll","x: ${pointPosition.x} y: ${pointPosition.y}" +
                    " x: ${actionTitle.x} y: ${actionTitle.y} top: ${actionTitle.top}")
            //表示位置までスクロールし、リスナーを解除
            if (pointPosition.x > 0) {
                scrollView.post(Runnable {
                    scrollView.scrollTo(0, pointPosition.y)
                })
            }
            // The listener is removed after its first call whether or not it scrolled, so later
            // user scrolling is never redirected.
            scrollView.setOnScrollChangeListener(null)
        }
        // checkNotNull throws IllegalStateException if the layout lacks the title view.
        var point = scrollView.findViewById<TextView>(R.id.demand_upload_student_card_image_up_action_title) as View?
        point = checkNotNull(point)

        val pointPosition = getLocationPoints(point)
        Log.d(
            "studentcardscroll",
            "x: ${pointPosition.x} y: ${pointPosition.y} x: ${point.x} y: ${point.y} top: ${point.top}"
        )

        // The tiny scroll exists only to trigger the listener registered above.
        scrollView.post(Runnable {
            scrollView.scrollTo(
                0,
                1
            )
        })
    }

    /**
     * ScrollViewをErrorIconの位置までスクロール
     */
    private fun scrollToErrorIcon() {
        val scrollView = root.findViewById<ScrollView>(R.id.demand_upload_student_card_layout)
        val errorIcon = root.findViewById<ImageView>(R.id.demand_upload_student_card_error_icon)

        // Measuring inside post waits for layout. For example, an icon at screen y 900 in a
        // ScrollView whose top is 120 gives smoothScrollTo(0, 780).
        scrollView.post {
            val coordinates = IntArray(2)
            errorIcon.getLocationOnScreen(coordinates)  // 座標取得
            scrollView.smoothScrollTo(0, coordinates[1] - scrollView.top)  // 該当箇所までスクロール
        }
    }

    /**
     * Registered in a property initializer so it exists before the fragment is created. The
     * callback starts the camera when granted, and otherwise shows the settings guidance dialog.
     */
    private val requestCameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                // Runs only when the user grants the request started in setListenerForCameraStart.
                startCamera()
            } else {
                showCameraDeniedDialog()
            }
        }

    /** The guidance to allow the camera in the settings app. */
    private fun showCameraDeniedDialog() {
        // Used both after a rationale check and after a refused request. The close button and
        // cancel only dismiss the dialog and open no settings screen.
        AlertDialog.Builder(requireContext())
            .setTitle("カメラを起動できません。")
            .setMessage("サンプルサービスアプリでカメラ機能を使用する権限がありません。設定アプリより使用権限の許可を設定してください。")
            .setPositiveButton("閉じる"){_, _ ->
            }
            .setOnCancelListener { }
            .show()
    }
}
