/*
 * Lets a logged-in member set a nickname and profile picture, then moves on to MainActivity.
 * onCreate reads a token and member id from default shared preferences and fetches the current
 * profile through a Retrofit call, filling the nickname field and image from the reply. The upload
 * button opens a chooser that offers both gallery picking and camera capture into an app-private
 * file exposed through FileProvider; onActivityResult decodes the picked image into the bitmap
 * field. The register button asks for confirmation, encodes that bitmap with Utils.encodeToBase64
 * if one was picked, and sends an update request. Both requests hide the content behind a loading
 * animation until their callbacks end it, and the camera file URI is kept in instance state so a
 * recreated activity can still find the photo.
 */
package com.garroren

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.preference.PreferenceManager

import com.bumptech.glide.Glide
import com.garroren.models.profile.MemberAddInputData
import com.garroren.models.profile.MemberAddInputDataRequest
import com.garroren.models.profile.MemberAddInputDataResponse
import com.garroren.models.profile.MemberUpdate
import com.garroren.models.profile.MemberUpdateRequest
import com.garroren.models.profile.MemberUpdateResponse
import com.garroren.models.profile.UpdateData
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileActivity : BaseActivity() {
    /**
     * Log tag: the fully qualified class name.
     */
    private val LOG_NAME: String = javaClass.name

    private var token: String? = null

    /**
     * Read with a default of 0, so 0 stands for "no stored member"; both requests are skipped when
     * it is 0 or the token is null.
     */
    private var memberId: Int? = null

    private lateinit var profileNicknameInput: EditText

    private lateinit var profileImageView: ShapeableImageView

    /**
     * Stays null until an image is picked and decoded, and the update then sends a null icon
     * field.
     */
    private var bitmap: Bitmap? = null

    /**
     * String form of the FileProvider URI the camera writes to. Camera results usually carry no
     * data Intent URI, so onActivityResult falls back to this value; it is written by
     * createSaveFileUri and saved in onSaveInstanceState.
     */
    private var cameraImageUri: String? = null

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var content: ConstraintLayout

    private lateinit var loading: ImageView

    private lateinit var profileNicknameInputErrMsg: TextView

    private lateinit var profileImageUploadErrMsg: TextView

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseAnalytics = Firebase.analytics

        // Restored first so that a camera result delivered to a recreated activity can still
        // locate the file.
        cameraImageUri = savedInstanceState?.getString("cameraImageUri")

        setContentView(R.layout.activity_profile)

        // ログイン情報処理
        val preference = PreferenceManager.getDefaultSharedPreferences(
            applicationContext
        )

        token = preference.getString("login_token", null)
        memberId = preference.getInt("login_member_id", 0)

        profileNicknameInput = findViewById(R.id.profileNicknameInput)
        profileImageView = findViewById(R.id.profileImageView)
        content = findViewById(R.id.content)
        loading = findViewById(R.id.loading)
        profileNicknameInputErrMsg = findViewById(R.id.profileNicknameInputErrMsg)
        profileImageUploadErrMsg = findViewById(R.id.profileImageUploadErrMsg)

        // 情報を取得してデータをセット
        sendMemberAddInputDataRequest()

        val imageUploadButton: Button = findViewById(R.id.profileImageUploadButton)

        imageUploadButton.setOnClickListener {
            // 画像アップロードのリスナー設定
            setListenerForImageResourceSelect()
        }

        val registerButton: Button = findViewById(R.id.profileRegisterButton)

        // The update is sent only after the member confirms; the cancel button just closes the
        // dialog.
        registerButton.setOnClickListener {
            AlertDialog.Builder(this).apply {
                setMessage("入力した内容で登録してもよろしいですか？")
                setPositiveButton("OK"
                ) { _, _ ->
                    // 入力ニックネームが空の場合、デフォルトニックネームを設定
                    val nickname = if (profileNicknameInput.text.toString() == "") {
                        // Only exactly empty text is replaced, so a nickname of two spaces is sent
                        // as is.
                        getString(R.string.profile_default_nickname)
                    } else {
                        // 入力されたら入力されたニックネーム
                        profileNicknameInput.text.toString()
                    }
                    // Stays null when no image was picked, so only a newly chosen picture is
                    // uploaded; an icon shown from the server is not re-sent.
                    var iconData: String? = null
                    bitmap?.let { bitmapData ->
                        iconData = Utils.encodeToBase64(bitmapData)
                    }

                    sendMemberUpdateRequest(UpdateData(nickname, iconData))
                }
                setNegativeButton("キャンセル", null)
            }.show()
        }
    }

    /**
     * Runs on every start, so the screen view is logged again each time the activity becomes
     * visible, with memberId 0 when no login is stored.
     */
    public override fun onStart() {
        super.onStart()

        // GA
        gaLogEventScreenView(
            "firstprofile",
            javaClass.simpleName,
            memberId
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or a cancelled pick falls through, leaving the previous bitmap
        // and image unchanged.
        if (Constants.requestCode_imageup == requestCode && resultCode == RESULT_OK) {
            try {
                // A gallery pick returns its URI in data.data; a camera capture with EXTRA_OUTPUT
                // normally does not, so the file prepared by createSaveFileUri is read instead.
                val inputStream: InputStream? = if (data?.data == null) {
                    val uri = Uri.parse(cameraImageUri)
                    contentResolver?.openInputStream(uri)
                } else {
                    contentResolver?.openInputStream(data.data!!)
                }

                // An undecodable stream yields a null bitmap, which clears the preview and means
                // no icon is sent.
                bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream?.close()

                profileImageView.setImageBitmap(bitmap)
                profileImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            } catch (e: FileNotFoundException) {
                // Errors are only logged; the user sees no message and the earlier image stays.
                Log.e(LOG_NAME, e.toString())
            } catch (e: IOException) {
                Log.e(LOG_NAME, e.toString())
            }
        }
    }

    /**
     * When a camera app exists and checkPermission() returns false, this requests permissions and
     * returns without opening the chooser, so the member must tap the button again after granting.
     * When no camera app exists, a toast is shown but the chooser still opens.
     */
    private fun setListenerForImageResourceSelect() {
        // カメラの起動チェック
        if (packageManager != null) {

            // カメラが起動けるか判定
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            if (cameraIntent.resolveActivity(packageManager) != null) {
                // カメラを使用する権限があるか判定
                if (!checkPermission()) {
                    grantCameraPermission()
                    return
                }
            } else {
                Toast.makeText(this, "カメラを扱うアプリがありません", Toast.LENGTH_LONG).show()
            }
        }

        // アプリプライベートで管理した一時ファイル保存先のUriを取得
        val intentCamera = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION) // アクセスを付与
            // A new empty file is created and cameraImageUri is overwritten each time the chooser
            // is built, even if the member then picks from the gallery.
            this.putExtra(MediaStore.EXTRA_OUTPUT, createSaveFileUri())
        }

        val intentGallery = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }

        val intentChooser = Intent.createChooser(
            intentGallery,
            "写真のアップロードをしてください。"
        ).apply {
            // Adds the camera Intent as an extra entry next to the gallery targets in the same
            // chooser.
            putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(intentCamera))
        }

        // The same request code is what onActivityResult checks before reading the result.
        startActivityForResult(intentChooser, Constants.requestCode_imageup)
    }

    /**
     * Names the file after the current time to the second, so two calls within the same second
     * produce the same name and take the "exists" branch, reusing that file.
     */
    private fun createSaveFileUri(): Uri {
        val dateTime = DateFormat.format("yyyyMMdd_HHmmss", Date()).toString()
        val file = File(filesDir, "${dateTime}.jpg")

        if (!file.exists()) {
            try {
                file.parentFile?.mkdirs()
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                Log.e(LOG_NAME, Unit.toString())
            }
        } else {
            Log.e(LOG_NAME, "$file"  + "is exists!")
        }

        // ContentProviderに宣言したauthoritiesを指定
        val res: Uri = FileProvider.getUriForFile(this, "com.garroren.provider", file)
        // Storing the URI here is a side effect the camera-result path in onActivityResult depends
        // on.
        cameraImageUri = res.toString()
        return res
    }

    /**
     * Both permissions are asked for in one request; the outcome arrives in
     * onRequestPermissionsResult under CAMERA_PERMISSION_REQUEST_CODE.
     */
    private fun grantCameraPermission() {
        ActivityCompat.requestPermissions(
            this@ProfileActivity, arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), CAMERA_PERMISSION_REQUEST_CODE
        )
    }

    /**
     * The flag becomes true only when the code matches, the result array is non-empty and every
     * entry is granted. For example, camera granted but storage denied gives false and shows the
     * toast; an empty array or another request code also shows it. The chooser is not reopened
     * here either way.
     */
    @Deprecated("Deprecated in Java")
    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 結果の分岐
        var flag = false
        // requestPermissionで指定した2：カメラ・ギャラリーのパーミッションがget出来たか否か
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE && grantResults.isNotEmpty()) {
            flag = true
            for (grant in grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    flag = false
                }
            }
        }

        if (!flag) {
            Toast.makeText(this, "カメラの使用許可がありません", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Offline, a dialog is shown and the method returns before the loading state starts, so
     * nothing needs undoing. Online, a reply body with result "API_MAINTENANCE" opens the forced
     * logout dialog, "OK" fills the form, and any other result shows an error dialog only when
     * err_message is non-null.
     */
    private fun sendMemberAddInputDataRequest() {
        if (!Utils.isOnline(this)) {
            Utils.getNetworkErrorDialog(
                this, false
            ).setNegativeButton(
                R.string.dialog_button_message_ok
            ) { _, _ -> }.show()
            return
        }

        // From here the content is hidden, so every branch below must end with finishLoading or
        // the screen stays on the animation.
        startLoading(content, loading, this)

        // The loading indicator started above is stopped inside the callbacks below, or at once
        // when no login is stored.
        if (token != null && memberId != 0) {
            // プロフィール入力データ取得API
            val client = RequestApi().apiRequestObjectPlane
            val service =
                client.create(MemberAddInputData::class.java)

            service.send(
                MemberAddInputDataRequest(
                    token!!, memberId.toString()
                )
            )
                .enqueue(
                    object : Callback<MemberAddInputDataResponse> {
                        override fun onResponse(
                            call: Call<MemberAddInputDataResponse>,
                            response: Response<MemberAddInputDataResponse>
                        ) {
                            // Retrofit gives a null body for non-success HTTP statuses, which
                            // lands in the run block and shows the HTTP message and status code.
                            response.body()?.also { body ->
                                if (body.result == "API_MAINTENANCE") {
                                    Utils.forcedLogoutDialog(
                                        this@ProfileActivity, body.return_data.err_message
                                    )
                                } else if (body.result == "OK") {
                                    // 取得データの流し込み
                                    if (body.return_data.nickname != getString(R.string.profile_default_nickname)) {
                                        // A nickname equal to the default string is not copied
                                        // into the field, so the field stays empty and registering
                                        // sends the default again.
                                        profileNicknameInput.setText(body.return_data.nickname, TextView.BufferType.EDITABLE)
                                    }
                                    // プロフィール画像設定
                                    if (!body.return_data.member_icon.isNullOrBlank()) {
                                        // Only the view is updated; the bitmap field is untouched,
                                        // so this server image is not uploaded back unless a new
                                        // one is picked.
                                        Glide
                                            .with(this@ProfileActivity)
                                            .load(body.return_data.member_icon)
                                            .into(profileImageView)
                                    }
                                } else {
                                    val errMessage = body.return_data.err_message
                                    errMessage?.let {
                                        Utils.getApiErrorDialog(
                                            this@ProfileActivity, it
                                        ).setPositiveButton(
                                            R.string.dialog_button_message_ok
                                        ) { _, _ -> }.show()
                                    }
                                }
                            } ?: run {
                                val errMessage = response.message()
                                Utils.getApiErrorDialog(
                                    this@ProfileActivity, errMessage, response.code()
                                ).setPositiveButton(
                                    R.string.dialog_button_message_ok
                                ) { _, _ -> }.show()
                            }
                            // インジケータ停止などの処理
                            finishLoading(content, loading)
                        }

                        // Reached on network or conversion failures rather than HTTP error
                        // statuses.
                        override fun onFailure(
                            call: Call<MemberAddInputDataResponse>,
                            t: Throwable
                        ) {
                            // 「message」がnullの場合はThrowableの文字列で表示する
                            (t.message ?: t.toString()).let {
                                Utils.getApiErrorDialog(
                                    this@ProfileActivity, it
                                ).setPositiveButton(
                                    R.string.dialog_button_message_ok
                                ) { _, _ -> }.show()
                            }
                            // インジケータ停止などの処理
                            finishLoading(content, loading)
                        }
                    }
                )
        } else {
            // With no stored login, the loading state ends at once and the form stays empty
            // without any message.
            finishLoading(content, loading)
        }
    }

    /**
     * Offline, a dialog is shown and nothing is sent. Otherwise result "OK" opens MainActivity and
     * finishes this screen, "API_MAINTENANCE" opens the forced logout dialog, and any other result
     * shows validation messages under the fields.
     */
    private fun sendMemberUpdateRequest(updateData: UpdateData) {
        if (!Utils.isOnline(this)) {
            Utils.getNetworkErrorDialog(
                this, false
            ).setNegativeButton(
                R.string.dialog_button_message_ok
            ) { _, _ -> }.show()
            return
        }

        startLoading(content, loading, this)

        // 隠す
        profileNicknameInputErrMsg.visibility = View.GONE
        // Both messages are hidden before each attempt so errors from an earlier attempt do not
        // remain next to new input.
        profileImageUploadErrMsg.visibility = View.GONE

        if (token != null && memberId != 0) {
            // プロフィール更新API
            val client = RequestApi().apiRequestObjectPlane
            val service =
                client.create(MemberUpdate::class.java)

            service.send(
                MemberUpdateRequest(
                    token!!, memberId.toString(), updateData
                )
            ).enqueue(
                object : Callback<MemberUpdateResponse> {
                    override fun onResponse(
                        call: Call<MemberUpdateResponse>,
                        response: Response<MemberUpdateResponse>
                    ) {
                        response.body()?.also { body ->
                            if (body.result == "API_MAINTENANCE") {
                                Utils.forcedLogoutDialog(
                                    this@ProfileActivity, body.return_data?.err_message
                                )
                            } else if (body.result == "OK") {
                                // Built from the application context and started without extra
                                // flags.
                                val intent = Intent(application, MainActivity::class.java)
                                startActivity(intent)

                                finish()
                                // Because also is inline, this return leaves onResponse itself,
                                // skipping finishLoading since the activity is finishing anyway.
                                return
                            } else {
                                // バリデーションエラーの出力
                                body.return_data?.validate_err_list?.nickname?.get(0)
                                    ?.let {
                                        // Only the first entry of each validation list is shown; a
                                        // result other than OK with neither list present just ends
                                        // the loading state with nothing displayed.
                                        profileNicknameInputErrMsg.text = it
                                        profileNicknameInputErrMsg.visibility = View.VISIBLE
                                    }

                                body.return_data?.validate_err_list?.member_icon?.get(0)
                                    ?.let {
                                        profileImageUploadErrMsg.text = it
                                        profileImageUploadErrMsg.visibility = View.VISIBLE
                                    }
                            }
                        } ?: run {
                            val errMessage = response.message()
                            Utils.getApiErrorDialog(
                                this@ProfileActivity, errMessage, response.code()
                            ).setPositiveButton(
                                R.string.dialog_button_message_ok
                            ) { _, _ -> }.show()
                        }
                        // インジケータ停止などの処理
                        finishLoading(content, loading)
                    }

                    // The screen stays as entered, so the member can press register again after
                    // the dialog.
                    override fun onFailure(
                        call: Call<MemberUpdateResponse>,
                        t: Throwable
                    ) {
                        // 「message」がnullの場合はThrowableの文字列で表示する
                        (t.message ?: t.toString()).let {
                            Utils.getApiErrorDialog(
                                this@ProfileActivity, it
                            ).setPositiveButton(
                                R.string.dialog_button_message_ok
                            ) { _, _ -> }.show()
                        }
                        // インジケータ停止などの処理
                        finishLoading(content, loading)
                    }
                }
            )
        } else {
            // Without a stored login nothing is sent and no message explains it; only the loading
            // state is ended.
            finishLoading(content, loading)
        }
    }

    /**
     * Hides [content] and shows the loading animation in [loading] while a request runs.
     */
    private fun startLoading(content: View, loading: ImageView, activity: Activity) {
        // INVISIBLE rather than GONE keeps the form's space in the layout, so nothing shifts when
        // it reappears.
        content.visibility = View.INVISIBLE
        // Glide plays the loading drawable in the image view, which covers animated formats a
        // plain setImageResource would not animate.
        Glide.with(activity).load(R.drawable.loading).into(loading)
        loading.visibility = View.VISIBLE
    }

    /**
     * Stops the loading animation and shows [content] again.
     */
    private fun finishLoading(content: View, loading: ImageView) {
        // GONE removes the animation view from the layout; it is reloaded by Glide on the next
        // startLoading.
        loading.visibility = View.GONE
        content.visibility = View.VISIBLE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved even when null, so a restore simply yields null and the gallery path is
        // unaffected.
        outState.putString("cameraImageUri", cameraImageUri)
    }

    /**
     * Each return to the foreground records this instance as the current activity in
     * SingletonContext.
     */
    public override fun onResume() {
        super.onResume()

        // CurrentActivityの設定
        SingletonContext.setCurrentActivity(this)
    }
}
