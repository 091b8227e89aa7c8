/*
 * Shows a student card image that reached this screen through the hosting activity's intent, lets
 * the user take or pick it again, and uploads it when the user taps the button. The upload sends a
 * base64 form of whatever bitmap the ImageView holds, together with the login token, the member ID
 * and a side label, through a Retrofit call. The result decides what happens next: a maintenance
 * logout, an error or retry flag written to default SharedPreferences and a pop back, or
 * navigation to the completion screen with PR data. The two uploaded-side flags in preferences are
 * read before the request to choose between a modal loading dialog and an in-layout loader, and
 * again afterwards to decide whether a zero result counts as a retry. isDialogLoading records
 * which loader is showing so that each exit path closes the right one. The image is set up in
 * order: the URI is resolved, then decoded and shown, and later retake results replace it through
 * onActivityResult.
 */
package com.garroren.ui.nav.outcome

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.bumptech.glide.Glide
import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.Constants
import com.garroren.MainActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.member.MemberStudentCardV1
import com.garroren.models.member.MemberStudentCardV1Request
import com.garroren.models.member.MemberStudentCardV1Response
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import android.os.Handler
import android.os.Looper

class OutcomeDemandStudentCardUploadConfirmFragment : BaseFragment()
{
    private lateinit var pref: SharedPreferences
    /**
     * Upload side read from the activity intent. 1 maps to API target "center" and
     * TOP_UPLOADED_KEY, and 2 maps to "right" and SIDE_UPLOADED_KEY. Any other value, or null,
     * still sends "right" but writes neither uploaded flag.
     */
    var nowTarget :Int? = null
    //　カメラフラグ
    private val IMAGE_TYPE_CAMERA = 0

    /**
     * Created lazily by changeLoading(true) and released by changeLoading(false) or onDestroyView.
     * The null check means repeated show calls reuse one dialog instead of stacking several.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Set when an upload starts while either uploaded flag is already true. Every response path
     * checks it to choose between closing the dialog and restoring the inline loader.
     */
    var isDialogLoading: Boolean = false

    /**
     * Configures the shared toolbar, reads the image extras, and wires the retake and upload
     * buttons. If no usable image URI remains, it redirects to the upload screen instead.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        val root: View = inflater.inflate(R.layout.demand_upload_student_card_confirm, container, false)
        pref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        val defPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        setServiceLogoVisible(false)
        setTitleTextVisible(true, getString(R.string.title_student_card_upload))
        setBackArrowVisible(true)
        // The back arrow belongs to the activity layout, not this fragment's view. Tapping it pops
        // this fragment, or finishes the activity when the back stack has nothing to pop.
        val backBtn: ImageView? = activity?.findViewById(R.id.go_back_arrow)
        backBtn?.setOnClickListener(View.OnClickListener() {
            setBackArrowVisible(false)

            if (!findNavController().popBackStack()) {
                activity?.finish()
            }
        })

        (requireActivity() as MainActivity).onBackMyPageFlag = false
        // Extras come from the activity's intent, not from fragment arguments. Each value sits in
        // a bundle extra whose key is the same as the key of the value inside it.
        val activityIntent: Intent? = (requireActivity() as BaseActivity).intent
        //　カメラから取ってきたのかの判定
        this.nowTarget = activityIntent?.getBundleExtra(UPLOAD_TARGET_KEY)?.getInt(UPLOAD_TARGET_KEY)
        // Declared var because resolveImageUri may replace the string, or turn it into null.
        var openImgUri: String? = activityIntent?.getBundleExtra(SET_IMAGE_URI_KEY)?.getString(SET_IMAGE_URI_KEY)
        // The key is already a String, so toString returns it unchanged. The result is null
        // whenever the intent carries no such bundle.
        val stepImageType: Int? = activityIntent?.getBundleExtra(STEP_IMAGE_TYPE_KEY.toString())?.getInt(STEP_IMAGE_TYPE_KEY.toString())

        // カメラから戻ってきた場合はURIを変換
        if (!openImgUri.isNullOrEmpty()) {
            // A null result here sends the flow to the else branch below, which navigates back to
            // the upload screen.
            openImgUri = resolveImageUri(openImgUri, stepImageType)
        }
        
        Log.d("StudentCardConfirm", "openImgUri = $openImgUri")

        if (!openImgUri.isNullOrEmpty()) {
            val view: ImageView? = root.findViewById(R.id.demand_upload_student_card_image_confirm)
            // Type 0 makes the retake button re-run the camera permission flow. Any other type,
            // including null and the gallery value 1, relabels the button and opens the content
            // picker instead.
            if (stepImageType != null && stepImageType == IMAGE_TYPE_CAMERA) {
                root.findViewById<Button>(R.id.retake_start_button).setOnClickListener(View.OnClickListener() {
                    setListenerForCameraStart()
                })
            } else {
                root.findViewById<Button>(R.id.retake_start_button)
                    .setText("選択しなおす")
                root.findViewById<Button>(R.id.retake_start_button).setOnClickListener(View.OnClickListener() {
                    setListenerForImageUpload()
                })
            }
            // Token and member ID are read once when the view is built. The click listener
            // captures these values, so a later login change is seen only after the view is
            // recreated.
            val token: String? = defPref.getString("login_token", null)
            val memberId: Int = defPref.getInt("login_member_id", 0)

            val convUri = Uri.parse(openImgUri)

            // The stream is closed right after decoding. Only the decoded bitmap is kept for
            // display and for the later upload.
            val inputStream: InputStream? = activity?.contentResolver?.openInputStream(convUri)
            val bmp = BitmapFactory.decodeStream(inputStream)
            inputStream?.close()

            // The upload encodes this ImageView's drawable, so the bytes sent are the output of
            // Utils.resizeBitmap, or a later retake image, not the original file.
            view?.setImageBitmap(Utils.resizeBitmap(bmp))
            root.findViewById<Button>(R.id.card_upload_button).setOnClickListener(View.OnClickListener() {
                // When offline, only a dialog with a no-op OK button appears. No loader starts and
                // no request is made.
                if( !Utils.isOnline(requireActivity().applicationContext) ) {
                    // ネットワークにつながっていないエラーの場合
                    Utils.getNetworkErrorDialog(requireActivity(), false)
                        .setPositiveButton(R.string.dialog_button_message_ok)
                        { di, _ ->
                            // Do Nothing!
                        }
                        .show()
                } else {
                    // 裏表どちらかのアップロードに成功していた場合は、loadingのダイアログを出す。
                    val topSideUploadedBool = defPref.getBoolean(TOP_UPLOADED_KEY, false)
                    // Example: if the center side (target 1) was uploaded earlier,
                    // TOP_UPLOADED_KEY is true, so the second upload shows the modal dialog. A
                    // first upload with both flags false hides the form and shows the inline
                    // loader instead.
                    val sideUploadedBool = defPref.getBoolean(SIDE_UPLOADED_KEY, false)
                    if (topSideUploadedBool || sideUploadedBool) {
                        changeLoading(root,true)
                        isDialogLoading = true
                        
                    } else {
                        // 初回の場合は従来通りのローディング画像を表示
                        changeFirstLoading(root, true)
                    }

                    // Example: nowTarget 1 gives "center", while 2, 5 or null all give "right".
                    val target: String = when (nowTarget) {
                        1 -> "center"
                        else -> "right"
                    }
                    //　imageBitmapからString形にencodeする
                    val base64_str_img: String? = view?.drawable?.toBitmap()?.let { it1 -> Utils.encodeToBase64(it1) }

                    // With a null token, or a member ID at its default of 0, no request is
                    // enqueued and none of the callbacks below run.
                    if (token != null && memberId > 0) {
                        // Retrofit on Android delivers these callbacks on the main thread. By then
                        // the fragment may already be detached, which is why the callbacks keep
                        // checking isAdded before using the activity or the nav controller.
                        RequestApi().apiRequestObjectPlane.create(MemberStudentCardV1::class.java)
                            .sendStudentCardV1(MemberStudentCardV1Request(token, memberId, target, base64_str_img!!))
                            .enqueue(object : Callback<MemberStudentCardV1Response> {
                                override fun onResponse(
                                    call: Call<MemberStudentCardV1Response>,
                                    response: retrofit2.Response<MemberStudentCardV1Response>
                                ) {
                                    Log.d("StudentCardConfirm", "Response Body: " + response.body())
                                    // A non-2xx response normally has a null body. That case skips
                                    // this block and reaches the HTTP error dialog further down.
                                    val result: MemberStudentCardV1Response? = response.body()
                                    if (result != null) {
                                        // The maintenance result opens the forced logout dialog
                                        // with the server's message. This branch leaves the
                                        // loading state as it is.
                                        if (result.result == "API_MAINTENANCE") {
                                            if (activity != null) {
                                                Utils.forcedLogoutDialog(
                                                    activity!!,
                                                    result.return_data?.err_message
                                                )
                                            }
                                        } else if (result.result == "OK") {
                                            // A zero check result counts as a retry only when the
                                            // opposite side's flag is already set. Otherwise it
                                            // falls through to the block that records this side as
                                            // uploaded.
                                            if (result.return_data?.check_result_flag == 0) {
                                                // 判定結果が0の場合、もう一方の面がアップロード済みならリトライとして扱う
                                                val topSideUploadedBool = defPref.getBoolean(TOP_UPLOADED_KEY, false)
                                                val sideUploadedBool = defPref.getBoolean(SIDE_UPLOADED_KEY, false)
                                                // Example: with nowTarget 1 and SIDE_UPLOADED_KEY
                                                // true, retryFlag becomes true. With nowTarget 2 and
                                                // only SIDE_UPLOADED_KEY true, it stays false.
                                                var retryFlag = false
                                                when (nowTarget) {
                                                    1 -> if (sideUploadedBool) {
                                                        retryFlag = true
                                                    }

                                                    2 -> if (topSideUploadedBool) {
                                                        retryFlag = true
                                                    }
                                                    else -> {}
                                                }
                                                // リトライの場合はエラーフラグを保存して戻る
                                                if (retryFlag) {
                                                    if (isAdded) {
                                                        // commit writes synchronously, so the flag is stored
                                                        // before the pop back below returns to the previous
                                                        // screen.
                                                        defPref.edit().putBoolean("student_card_upload_error_second_time", true).commit()
                                                    }

                                                    if (isDialogLoading) {
                                                        changeLoading(root, false)
                                                    }
                                                    // The user may have left the screen before the answer.
                                                    if (!isAdded) return
                                                    (requireActivity() as BaseActivity).hideLoading()
                                                    // popBackStack returns false when nothing can be
                                                    // popped. In that case the activity itself is
                                                    // finished.
                                                    if (!findNavController().popBackStack()) {
                                                        activity?.finish()
                                                    }
                                                    return
                                                }
                                                // リトライでない場合はアップロード済みとして以降の処理に進む
                                            } else {
                                                // 判定結果に応じた処理
                                                if (result.return_data?.check_result_flag == 2 && result.return_data?.check_result_count == 2) {
                                                    // 二回エラーを踏んだ場合
                                                    if (isAdded) {
                                                        // Flag 2 with count 2 records the second-time error
                                                        // flag, the same key the retry branch uses, and then
                                                        // leaves the screen.
                                                        defPref.edit().putBoolean("student_card_upload_error_second_time", true).commit()
                                                    }

                                                    if (isDialogLoading) {
                                                        changeLoading(root, false)
                                                    }
                                                    if (!isAdded) return
                                                    (requireActivity() as BaseActivity).hideLoading()
                                                    if (!findNavController().popBackStack()) {
                                                        activity?.finish()
                                                    }
                                                    return
                                                } else if (result.return_data?.check_result_flag == 2 && result.return_data?.check_result_count == 1) {
                                                    // 一回エラーを踏んだ場合
                                                    if (isAdded) {
                                                        // Flag 2 with count 1 records the first-time error
                                                        // flag instead, and then leaves the screen the same
                                                        // way.
                                                        defPref.edit().putBoolean("student_card_upload_error_first_time", true).commit()
                                                    }

                                                    if (isDialogLoading) {
                                                        changeLoading(root, false)
                                                    }
                                                    if (!isAdded) return
                                                    (requireActivity() as BaseActivity).hideLoading()
                                                    if (!findNavController().popBackStack()) {
                                                        activity?.finish()
                                                    }
                                                    return
                                                } else if (result.return_data?.check_result_flag == 1) {
                                                    // 判定結果が1の場合は本人確認完了画面に遷移
                                                    if (isAdded && !isDetached) {
                                                        // The completion screen receives the PR fields,
                                                        // which are null when the server omits them, plus
                                                        // the member ID.
                                                        val bundle = Bundle()
                                                        bundle.putString("pr_text", result.return_data?.pr_text)
                                                        bundle.putString("pr_img", result.return_data?.pr_img)
                                                        bundle.putString("pr_button", result.return_data?.pr_button)
                                                        bundle.putString("pr_link", result.return_data?.pr_link)
                                                        bundle.putString("pr_id", result.return_data?.pr_id)
                                                        bundle.putInt("memberId", memberId)

                                                        if (isDialogLoading) {
                                                            changeLoading(root, false)
                                                        }
                                                        Log.d("StudentCardConfirm", "bundle_data: $bundle")
                                                        
                                                        // Navigation をメインスレッドで実行
                                                        val handler = Handler(Looper.getMainLooper())
                                                        // Posting defers navigation to a later main-loop
                                                        // turn. The fragment may be removed in between, so
                                                        // isAdded is checked again inside the posted block.
                                                        handler.post {
                                                            if (isAdded && !isDetached) {
                                                                try {
                                                                    // Navigation throws when the action cannot be
                                                                    // resolved from the current destination. The
                                                                    // exception is logged and the screen stays where it
                                                                    // is.
                                                                    findNavController().navigate(R.id.show_outcome_demand_student_card_verify_complete, bundle)
                                                                } catch (e: Exception) {
                                                                    Log.e("StudentCardConfirm", "Navigation error: ${e.message}")
                                                                    // ナビゲーションエラーが発生してもクラッシュを防ぐ
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Returning here skips the uploaded-flag block, so a
                                                    // verified result writes neither side flag.
                                                    return
                                                }
                                            }
                                            // アップロード済みフラグを保存して戻る
                                            if (isAdded) {
                                                // Reached for a non-retry zero result and for any
                                                // combination not matched above, such as flag 2 with
                                                // count 3 or a null return_data. Target 1 sets
                                                // TOP_UPLOADED_KEY, target 2 sets SIDE_UPLOADED_KEY,
                                                // and other targets set neither.
                                                if (nowTarget == 1) {
                                                    defPref.edit().putBoolean(TOP_UPLOADED_KEY, true)
                                                        .commit()
                                                } else if (nowTarget == 2) {
                                                    defPref.edit()
                                                        .putBoolean(SIDE_UPLOADED_KEY, true).commit()
                                                }

                                                (requireActivity() as BaseActivity).hideLoading()
                                                if (isDialogLoading) {
                                                    changeLoading(root, false)
                                                }

                                                if (!findNavController().popBackStack()) {
                                                    activity?.finish()
                                                }
                                            }
                                        } else {
                                            // Covers every non-null result that is neither the
                                            // maintenance result nor "OK". The loader that is
                                            // active is closed before any message appears.
                                            if (isDialogLoading) {
                                                changeLoading(root, false)
                                            } else if (isAdded) {
                                                changeFirstLoading(root, false)
                                            }
                                            // A non-OK result with no err_message closes the
                                            // loading state but shows nothing.
                                            if (isAdded) result.return_data?.err_message?.let { it1 ->
                                                Utils.getApiErrorDialog(requireActivity(), it1).show()
                                            }
                                        }
                                        // Ensures that a response with a body never falls through
                                        // to the HTTP error dialog below.
                                        return
                                    }
                                    // 通信エラーの場合
                                    if (isDialogLoading) {
                                        changeLoading(root, false)
                                    } else if (isAdded) {
                                        changeFirstLoading(root, false)
                                    }
                                    // response.message() is the HTTP reason phrase. It is shown
                                    // together with the status code.
                                    val errMsg: String = response.message()
                                    if (isAdded) Utils.getApiErrorDialog(requireActivity(), errMsg, response.code()).show()
                                }

                                // Called when the request fails with no HTTP response, for example
                                // on a connection or I/O failure.
                                override fun onFailure(call: Call<MemberStudentCardV1Response>, t: Throwable) {
                                    if (isDialogLoading) {
                                        changeLoading(root, false)
                                    } else if (isAdded) {
                                        changeFirstLoading(root, false)
                                    }
                                    Log.d("StudentCardConfirm", "onFailure: " + t.message)
                                    
                                    // タイムアウトエラーをチェック
                                    if (t is SocketTimeoutException || (t is IOException && t.message?.contains("504") == true)) {
                                        Log.d("StudentCardConfirm", "SocketTimeoutException detected")
                                        AlertDialog.Builder(requireActivity())
                                            .setMessage(getString(R.string.error_timeout_message))
                                            .setNegativeButton(R.string.dialog_button_close) { di, _ ->
                                                di.dismiss()
                                                // ホーム画面まで戻る
                                                if (!root.findNavController().popBackStack(R.id.navigation_home_parent, false)) {
                                                    // ホーム画面が見つからない場合はアクティビティを終了
                                                    activity?.finish()
                                                }
                                            }
                                            .show()
                                    } else if (isAdded) {
                                        // Other failures show the generic network dialog. This
                                        // happens only while the fragment is still added.
                                        Utils.getNetworkErrorDialog(requireActivity(), false)
                                            .setPositiveButton(R.string.dialog_button_message_ok)
                                            { di, _ ->
                                                // Do Nothing!
                                            }
                                            .show()
                                    }
                                }
                            })
                    }
                }
            })
        }
        else
        {
            // 不正な遷移をした場合に戻す
            findNavController().navigate(R.id.navigation_outcome_demand_student_card_upload)
        }
        return root
    }

    /**
     * Logs a screen view on every start, not only on first creation. The member ID is 0 when none
     * is stored.
     */
    override fun onStart()
    {
        super.onStart()

        // Reads the preferences again instead of using the pref field, so it does not depend on
        // onCreateView having run.
        val defPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        val memberId: Int = defPref.getInt("login_member_id",0)
        (requireActivity() as BaseActivity).gaLogEventScreenView("studentcard_upload",
                                                                this::class.java.simpleName, memberId)
    }

    /**
     * Dismissing the dialog before super.onDestroyView keeps it from outliving the view it covers.
     */
    override fun onDestroyView()
    {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }

    /**
     * Inline loader for a first upload. While loading, the whole form is set to GONE, not just
     * disabled, and it is made VISIBLE again when loading stops.
     */
    private fun changeFirstLoading(root: View, isLoading: Boolean)
    {
        val loadingView: ImageView = root.findViewById(R.id.loading)
        if (isLoading)
        {
            startLoading(loadingView)
            root.findViewById<ScrollView>(R.id.student_card_confirm_layout).visibility = View.GONE
        }
        else
        {
            stopLoading(loadingView)
            root.findViewById<ScrollView>(R.id.student_card_confirm_layout).visibility = View.VISIBLE
        }
    }

    /**
     * Modal loader used when one side was already uploaded. Each guard returns quietly when the
     * fragment has no activity or context, so callbacks that arrive late do nothing.
     */
    fun changeLoading(root: View, isLoading: Boolean) {
        if (!isAdded) return // Fragmentが有効でない場合は処理しない
        
        val currentActivity = activity ?: return // Activityがnullの場合は処理しない
        val currentContext = context ?: return // Contextがnullの場合は処理しない
        
        try {
            val baseActivity = currentActivity as? BaseActivity
            val activityIntent = baseActivity?.intent
            
            if (isLoading) {
                // ローディングダイアログを表示
                if (loadingDialog == null) {
                    // The dialog is non-cancelable and has a transparent window background, so it
                    // can only be closed by changeLoading(false) or onDestroyView.
                    loadingDialog = Dialog(currentContext).apply {
                        setContentView(R.layout.demand_verifying_popup)
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        setCancelable(false)
                        
                        val loadingView = findViewById<ImageView>(R.id.loading_dot)
                        // Inside apply, isAdded still refers to the fragment, because Dialog has
                        // no such property.
                        if (loadingView != null && isAdded) {
                            Glide.with(currentContext)
                                .asGif()
                                .load(R.drawable.mascot_loading_dot)
                                .into(loadingView)
                            loadingView.visibility = View.VISIBLE
                        }
                    }
                    
                    // show runs only when the dialog is first created, so a second true call does
                    // not show it again.
                    loadingDialog?.show()
                }
                
                // 背景のクリックを無効化
                root.findViewById<ScrollView>(R.id.student_card_confirm_layout)?.isEnabled = false
            } else {
                // ダイアログを非表示
                loadingDialog?.dismiss()
                // Clearing the reference lets the next true call build a fresh dialog.
                loadingDialog = null
                
                // 背景のクリックを有効化
                root.findViewById<ScrollView>(R.id.student_card_confirm_layout)?.isEnabled = true
            }
        } catch (e: Exception) {
            // エラーが発生した場合はログに記録するだけで、クラッシュを防ぐ
            Log.e("UploadConfirmFragment", "Error in changeLoading: ${e.message}")
        }
    }

    /**
     * Handles both the content picker and the camera activity, because both launch with
     * Constants.requestCode_imageup. A cancelled result, or one with no usable data, leaves the
     * current image as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val baseActivity = requireActivity() as BaseActivity
        val activityIntent = baseActivity.intent

        Log.d(LOG_NAME, "target requestCode = " + requestCode + " : resultCode = " + resultCode +" data = " + data)

        if (requestCode == Constants.requestCode_imageup) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker returns its image in data.data. The camera activity instead returns a
                // file path extra, which is turned into a FileProvider URI under the package name
                // plus ".provider". With neither one present, uriStr is null.
                val uriStr = data?.data?.toString() ?: run {
                    val savedPath = data?.getStringExtra("outcome_student_card_saved_path")
                    if (!savedPath.isNullOrEmpty()) {
                        // 内部ストレージのファイルパスをFileProvider URIに変換
                        val file = java.io.File(savedPath)
                        androidx.core.content.FileProvider.getUriForFile(
                            requireContext(),
                            "${requireContext().applicationContext.packageName}.provider",
                            file
                        ).toString()
                    } else {
                        null
                    }
                }

                if (uriStr != null) {
                    val convUri = Uri.parse(uriStr)

                    val inputStream: InputStream? = activity?.contentResolver?.openInputStream(convUri)
                    val bmp = BitmapFactory.decodeStream(inputStream)

                    inputStream?.close()

                    // If the view is already gone, the bitmap is dropped. The URI is still saved
                    // through saveSingleStrData.
                    getView()?.findViewById<ImageView>(R.id.demand_upload_student_card_image_confirm)?.let { imageView ->
                        imageView.setImageBitmap(Utils.resizeBitmap(bmp))
                    }

                    (requireActivity() as BaseActivity).saveSingleStrData(SET_IMAGE_URI_KEY, uriStr)
                }
            }
        }
    }

    //  画像選択処理のダイアログを呼び出すメソッド
    private fun setListenerForImageUpload() {
        // Opens a content chooser limited to images. The chosen item comes back through
        // onActivityResult.
        val selIntent = Intent(Intent.ACTION_GET_CONTENT)
        selIntent.type = "image/*"

        startActivityForResult(selIntent, Constants.requestCode_imageup)
    }

    //　Cameraアプリを呼ぶ前のメソッド
    private fun setListenerForCameraStart() {
        // The toast only informs the user. The permission check below runs whether or not a camera
        // app was found.
        if (activity?.packageManager != null) {
            val intentCamera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            if (intentCamera.resolveActivity(activity?.packageManager!!) == null) {
                Toast.makeText(activity, "カメラを扱うアプリがありません", Toast.LENGTH_LONG).show()
            }
        }

        // The flow has three outcomes: permission already granted starts the camera, an earlier
        // denial shows a dialog pointing to settings, and a first request launches the system
        // prompt.
        if (PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED) {
            Log.d(this.javaClass.name, "checkAndRequestPushNotificationPermission Granted.")
            //　既に許可されている場合の処理

            startCamera()
        } else {
            // When a rationale is due, the dialog only points the user to settings. No new
            // permission request is made from this branch.
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
                Log.d(this.javaClass.name, "checkAndRequestPushNotificationPermission Rationale.")
                //　許可されていない、再要求した場合
                AlertDialog.Builder(requireContext())
                    .setTitle("カメラを起動できません。")
                    .setMessage("ガクセイ協賛アプリでカメラ機能を使用する権限がありません。設定アプリより使用権限の許可を設定してください。")
                    .setPositiveButton("閉じる") { dialog, which -> }
                    .setOnCancelListener { }
                    .show()
            } else {
                Log.d(this.javaClass.name, "checkAndRequestPushNotificationPermission startLaunch.")
                //　はじめて権限を取得する場合
                requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    //　権限リクエストの結果を受けて、カメラ起動前の処理をやり直す
    private val requestCameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        // Runs on a grant, or on a refusal that still allows a rationale. The permission is
        // re-checked, so a grant starts the camera and a refusal goes through the rationale branch.
        if (granted || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
            setListenerForCameraStart()
        }
    }



    /**
     * Starts the app's own camera activity with the side passed as a plain extra. Its result,
     * including the saved path extra, arrives in onActivityResult.
     */
    private fun startCamera() {
        val cameraIntent = Intent(this.activity?.application, StudentCardCameraActivity::class.java)
        // A boxed Int is Serializable. A null nowTarget is written as a null extra.
        cameraIntent.putExtra(UPLOAD_TARGET_KEY, nowTarget as Serializable?)

        startActivityForResult(cameraIntent, Constants.requestCode_imageup)
        Log.d(LOG_NAME, "set imageView num = " + this.nowTarget)
    }

    /**
     * 画像タイプに応じて適切なURIを取得する
     */
    private fun resolveImageUri(openImgUri: String, stepImageType: Int?): String? {
        return try {
            when {
                // すでにcontent://形式の場合はそのまま返す
                openImgUri.startsWith("content://") -> {
                    Log.d("StudentCardConfirm", "Using existing content URI: $openImgUri")
                    openImgUri
                }
                
                // カメラから撮影した場合はFileProviderでURIを生成
                stepImageType == IMAGE_TYPE_CAMERA -> {
                    val outputFile = File(openImgUri)
                    if (outputFile.exists()) {
                        val fileUri = androidx.core.content.FileProvider.getUriForFile(
                            requireContext(),
                            "${requireContext().applicationContext.packageName}.provider",
                            outputFile
                        )
                        Log.d("StudentCardConfirm", "Generated URI from file: $fileUri")
                        fileUri.toString()
                    } else {
                        Log.e("StudentCardConfirm", "File does not exist: $openImgUri")
                        // 外部ストレージのパスの場合（/storage/で始まるパス）
                        if (openImgUri.startsWith("/storage/") && openImgUri.contains("/0000-0000/")) {
                            // 外部ストレージのファイルパスから直接URIを取得を試行
                            try {
                                val contentUri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                // Looks up the image row whose DATA column equals the path. The
                                // content URI is built from the _ID of the first match.
                                val cursor = requireContext().contentResolver.query(
                                    contentUri,
                                    arrayOf(android.provider.MediaStore.Images.Media._ID),
                                    android.provider.MediaStore.Images.Media.DATA + "=?",
                                    arrayOf(openImgUri),
                                    null
                                )
                                
                                cursor?.use {
                                    if (it.moveToFirst()) {
                                        val columnIndex = it.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media._ID)
                                        val id = it.getLong(columnIndex)
                                        val imageUri = android.content.ContentUris.withAppendedId(contentUri, id)
                                        Log.d("StudentCardConfirm", "Got URI from MediaStore: $imageUri")
                                        // A non-local return from inside use still closes the
                                        // cursor before the function returns.
                                        return imageUri.toString()
                                    }
                                }
                            } catch (e: Exception) {
                                Log.e("StudentCardConfirm", "Failed to get URI from content resolver: ${e.message}")
                            }
                            
                            // フォールバック: ファイルを直接コピー
                            try {
                                val sourceFile = File(openImgUri)
                                // The file name includes the current time in milliseconds, so each
                                // fallback writes a new copy under student_card in the app's
                                // external pictures folder. mkdirs creates that folder when it is
                                // missing.
                                val destFile = File(requireContext().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "student_card/copy_${System.currentTimeMillis()}.jpg")
                                destFile.parentFile?.mkdirs()
                                
                                sourceFile.inputStream().use { input ->
                                    destFile.outputStream().use { output ->
                                        input.copyTo(output)
                                    }
                                }
                                
                                val fileUri = androidx.core.content.FileProvider.getUriForFile(
                                    requireContext(),
                                    "${requireContext().applicationContext.packageName}.provider",
                                    destFile
                                )
                                Log.d("StudentCardConfirm", "File copied to internal storage: $fileUri")
                                return fileUri.toString()
                            } catch (e: Exception) {
                                Log.e("StudentCardConfirm", "Failed to copy file: ${e.message}")
                            }
                            
                            // Null tells onCreateView to redirect to the upload screen.
                            null
                        } else {
                            null
                        }
                    }
                }
                
                // その他の場合は元のURIをそのまま使用
                else -> {
                    openImgUri
                }
            }
        } catch (e: IllegalArgumentException) {
            // FileProvider throws IllegalArgumentException for a file outside its configured
            // paths. In that case, as with any other exception, the original string is returned.
            Log.e("StudentCardConfirm", "FileProvider error: ${e.message}")
            // FileProviderエラーの場合は元のURIをそのまま使用
            Log.d("StudentCardConfirm", "Using original URI as fallback: $openImgUri")
            openImgUri
        } catch (e: Exception) {
            Log.e("StudentCardConfirm", "Error getting image URI: ${e.message}", e)
            Log.d("StudentCardConfirm", "Using original URI as fallback after exception: $openImgUri")
            openImgUri
        }
    }

    /**
     * These are instance properties, not companion constants, so they are only usable through an
     * instance. LOG_NAME is the Class toString(), for example "class com.garroren...".
     */
    val LOG_NAME = this.javaClass.toString()

    // 学生証の裏側に当たる、センターの画像をアップしたことを示すboolean
    val TOP_UPLOADED_KEY = "student_card_top_uploaded"

    // 学生証の表側に当たる、サイドの画像をアップしたことを示すboolean
    val SIDE_UPLOADED_KEY = "student_card_side_uploaded"

    // アップロードしているのが、表か裏か
    val UPLOAD_TARGET_KEY = "student_card_upload_target"

    // カメラから帰ってきたときに、imageViewに設定する画像のuri
    val SET_IMAGE_URI_KEY = "student_card_set_image_uri"

    // カメラで画像を撮ったときに、imageViewに設定する画像のuri
    val STUDENT_CARD_CAMERA_TEMP_KEY = "student_card_last_camera_temp"

    /**
     * Used both as the bundle extra key and as the key of the int inside it. That int is compared
     * with the camera type 0.
     */
    private val STEP_IMAGE_TYPE_KEY = "project_step_image_type"

    //　画像取得ギャラリーフラグ
    private val IMAGE_TYPE_GALERRY = 1
}
