/*
 * Shows a full-screen camera preview behind a card-shaped guide frame, captures one JPEG still,
 * crops and shrinks it, saves it under the app's external Pictures directory and returns the saved
 * path to the caller. onCreate sizes the guide frame and registers textureListener. When the
 * preview surface is ready, openCamera picks the preview and JPEG sizes, creates the ImageReader
 * and opens the camera. stateCallback then builds the preview session, and the shutter button
 * triggers takePicture, whose image arrives in imageAvailableListener. cameraDevice,
 * cameraCaptureSession and imageReader are filled by these callbacks in that order, released by
 * closeCamera on pause and destroy, and reopened from onResume.
 */
package com.garroren.ui.nav.outcome

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.garroren.Constants
import com.garroren.R
import com.garroren.SingletonContext
import com.sysdata.htmlspanner.HtmlSpanner
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StudentCardCameraActivity : AppCompatActivity() {

    //region Variables

    //region Companion objects

    companion object {
        /**
         * Request code passed to requestPermissions in openCamera when the camera permission has
         * not yet been granted.
         */
        const val REQUEST_CAMERA_PERMISSION = 200 // カメラ権限要求コード
    }

    //endregion

    private lateinit var textureView: TextureView

    /**
     * Set in openCamera to the first entry of cameraIdList; no lens-facing check is made.
     */
    private lateinit var cameraId: String
    /**
     * Set in onOpened and cleared on disconnect, on error and in closeCamera; onResume treats null
     * as "reopen needed".
     */
    private var cameraDevice: CameraDevice? = null
    private var cameraCaptureSession: CameraCaptureSession? = null
    /**
     * Preview-only request builder; it targets the preview surface alone, so the ImageReader only
     * receives frames from takePicture.
     */
    private var captureRequestBuilder: CaptureRequest.Builder? = null
    /**
     * Created in openCamera before the camera is opened, so createCameraPreviewSession and
     * takePicture can rely on its surface.
     */
    private lateinit var imageReader: ImageReader
    private lateinit var cameraCharacteristics: CameraCharacteristics
    /**
     * Chosen in openCamera and later used as the TextureView buffer size in
     * createCameraPreviewSession.
     */
    private lateinit var previewSize: Size

    /**
     * Value 1 selects the front (オモテ) guidance and frame math; any other value selects the angled
     * (ナナメ) layout.
     */
    private var modeType: Int = 0

    //endregion

    //region Init

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_student_card_camera_ver2)
        textureView = findViewById(R.id.camera_preview)
        // The camera is opened only once this listener reports the surface as available, or later
        // from onResume.
        textureView.surfaceTextureListener = textureListener

        // 戻るボタン
        findViewById<ImageView>(R.id.go_back_arrow_camera).setOnClickListener {
            // Cancelling returns no data Intent.
            setResult(RESULT_CANCELED)
            finish()
        }

        // ガイダンス表示のモードタイプ
        modeType = intent.getIntExtra("student_card_upload_target", 1)
        val intentBundle = intent.extras
        Log.d("cameraMode", "intent.extras = $intentBundle :: modeType = $modeType")

        val cardSideTitle: String
        if (modeType == 1) {
            // オモテ
            findViewById<View>(R.id.square_guidance_view).visibility = View.VISIBLE
            findViewById<View>(R.id.trapezoid_guidance_view).visibility = View.GONE
            cardSideTitle = "オモテ"
        } else {
            // ナナメ
            findViewById<View>(R.id.square_guidance_view).visibility = View.GONE
            findViewById<View>(R.id.trapezoid_guidance_view).visibility = View.VISIBLE
            cardSideTitle = "ナナメ"
        }
        // ガイダンステキスト上
        findViewById<TextView>(R.id.guidance_up).apply {
            // Renders the title with the view's own text color and size, so the XML styling is
            // kept.
            text = HtmlSpanner(currentTextColor, textSize).fromHtml(cardSideTitle)
        }
        // ガイダンステキスト右
        findViewById<TextView>(R.id.guidance_right).apply {
            text = HtmlSpanner(currentTextColor, textSize).fromHtml("ワクに学生証の<font color=\"#FFD278\">フチを合わせて</font>撮影してください")
        }

        // 外枠をauto resizeする
        var cardFrameDisplayHeight: Int
        val cardFrame = findViewById<FrameLayout>(R.id.card_frame)
        val cardFrameLayoutParams = cardFrame.layoutParams
        Log.d("cameraFrame", "before layoutParams = ${cardFrameLayoutParams.width} / ${cardFrameLayoutParams.height}")
        // Height is derived from the layout width; front uses integer math, so width 600 gives
        // 600/31 = 19, then 19*49 = 931; angled gives 1.5*600 = 900.
        cardFrameDisplayHeight = if (modeType == 1) {
            // オモテ
            cardFrameLayoutParams.width / 31 * 49
        } else {
            // ナナメ
            (1.5 * cardFrameLayoutParams.width).toInt()
        }
        // screen & button
        val screenHeight = resources.displayMetrics.heightPixels
        // Both system dimension lookups fall back to 0 when the identifier is not found.
        val statusBarHeinghtId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (statusBarHeinghtId > 0) resources.getDimensionPixelSize(statusBarHeinghtId) else 0
        val navigationBarHeightId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarHeight = if (navigationBarHeightId > 0) resources.getDimensionPixelSize(navigationBarHeightId) else 0
        // Reserves 170dp for the button area; at density 3.0 that is 510px.
        val buttonTotalHeight = 170 * resources.displayMetrics.density
        // For example, a 2400px screen with a 72px status bar, a 144px navigation bar and 510px of
        // buttons leaves 1674px.
        val usableScreenHeight = screenHeight - statusBarHeight - navigationBarHeight - buttonTotalHeight.toInt()
        // The frame never grows taller than the usable area.
        cardFrameLayoutParams.height = minOf(cardFrameDisplayHeight, usableScreenHeight)
        Log.d("cameraFrame", "after layoutParams = ${cardFrameLayoutParams.width} / ${cardFrameLayoutParams.height}"
                + " : height = $cardFrameDisplayHeight" + "  : usableScreenHeight = $usableScreenHeight")
        Log.d("cameraFrame.height", "screenHeight = $screenHeight : statusBarHeight = $statusBarHeight"
                + " : navigationBarHeight = $navigationBarHeight : buttonTotalHeight = $buttonTotalHeight")
        // Only when the height was clamped is the width shrunk to keep the frame's proportions,
        // for example 1674/49*33 = 1127.
        if (cardFrameLayoutParams.height == usableScreenHeight) {
            cardFrameLayoutParams.width = (cardFrameLayoutParams.height.toDouble() / 49 * 33).toInt()
        }
        cardFrame.layoutParams = cardFrameLayoutParams

        // 左側の黒いオーバーレイ
        findViewById<View>(R.id.shadow_left)
        // ナナメの画像に合わせて黒いオーバーレイ変更
        if (modeType != 1) {
            // ナナメ
            cardFrameLayoutParams.width = (cardFrameLayoutParams.height.toDouble() / 3).toInt()
            cardFrame.layoutParams = cardFrameLayoutParams
            val shadowRight = findViewById<View>(R.id.shadow_right)
            val shadowLpR = (shadowRight.layoutParams as RelativeLayout.LayoutParams)
            shadowLpR.width = (120 * resources.displayMetrics.density).toInt()
            shadowRight.layoutParams = shadowLpR
        }

    }

    //endregion

    //region Camera Api

    private val textureListener = object : TextureView.SurfaceTextureListener{
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            openCamera()
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

        // Returning true lets the TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean { return true }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }

    /**
     * openCamera passes a null handler, so these callbacks run on the looper of the thread that
     * called it, here the main thread.
     */
    private val stateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            // The field must be set before createCameraPreviewSession, which reads it rather than
            // taking a parameter.
            cameraDevice = camera
            createCameraPreviewSession()
        }

        override fun onDisconnected(camera: CameraDevice) {
            // Clearing the field makes takePicture and onConfigured treat the camera as gone.
            camera.close()
            cameraDevice = null
            Log.d("StudentCardCamera", "Camera disconnected")
        }

        override fun onError(camera: CameraDevice, error: Int) {
            camera.close()
            cameraDevice = null
            Log.e("StudentCardCamera", "Camera error: $error")
        }
    }

    /**
     * Runs once per captured JPEG. For JPEG images, plane 0 holds the whole compressed stream, so
     * it is copied out and decoded as a file.
     */
    private val imageAvailableListener = ImageReader.OnImageAvailableListener { reader ->
        val image = reader.acquireNextImage()
        val buffer = image.planes[0].buffer
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

        // 画像の左側をカットする
        val rotatedBitmap = rotateBitmap(bitmap, 0)
        // 保存処理
        val savedImagePath = saveImage(rotatedBitmap)
        // On success, the path goes back under "outcome_student_card_saved_path" and the activity
        // finishes. On failure, the buttons are re-enabled so the user can retry.
        if (savedImagePath != null) {
            Log.d("StudentCameraActivity", "savedImagePath = $savedImagePath")
            // 保存完了したらResultに入れて前の画面に戻す
            val intent = Intent().apply {
                putExtra("outcome_student_card_saved_path", savedImagePath)
            }
            setResult(RESULT_OK, intent)
            finish()
        } else {
            // 保存処理エラー時
            restoreButtonListeners()
        }
        // Closing the image frees one of the reader's two slots.
        image.close()
    }

    private fun openCamera() {
        val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            cameraId = cameraManager.cameraIdList[0]
            cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
            // A missing stream configuration map throws RuntimeException, which the
            // CameraAccessException handler below does not catch.
            val map = cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: throw RuntimeException("Cannot get available preview/video sizes")

            // カメラ権限の確認
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
                return
            }

            // TextureViewのサイズを設定
            val displaySize = Point()
            windowManager.defaultDisplay.getSize(displaySize)
            val sizes = map.getOutputSizes(SurfaceTexture::class.java)
            // Sizes are matched against the display in pixels, with x as width and y as height.
            previewSize = chooseOptimalSize(sizes, displaySize.x, displaySize.y)

            // UIスレッドでTextureViewのサイズを変更
            runOnUiThread {
                val layoutParams = textureView.layoutParams
                layoutParams.height = displaySize.y
                // Height fills the display and width follows the preview aspect; for example,
                // display height 2400 with preview 1920x1080 gives width 2400/1080*1920 = 4266.
                layoutParams.width =
                    (displaySize.y.toFloat() / previewSize.height * previewSize.width).toInt()
                textureView.layoutParams = layoutParams
            }

            val width = previewSize.width
            val height = previewSize.height
            var previewValue = "width = $width : height = $height"
            Log.d("previewSize", previewValue)
            val textWidth = textureView.layoutParams.width
            val textHeight = textureView.layoutParams.height
            previewValue = "width = $textWidth : height = $textHeight"
            Log.d("textureView", previewValue)

            // 撮影画像のサイズはTextureViewの1/3（上限1200x800）
            val MAX_RESOLUTION_WIDTH = 1200
            val MAX_RESOLUTION_HEIGHT = 800
            // Continuing the example, 4266/3 = 1422 is capped to 1200, and 2400/3 = 800 stays 800.
            val imageWidth = minOf(textureView.layoutParams.width / 3, MAX_RESOLUTION_WIDTH)
            val imageHeight = minOf(textureView.layoutParams.height / 3, MAX_RESOLUTION_HEIGHT)
            // The reader uses the largest supported JPEG size within that bound, or the smallest
            // supported one if none fits.
            val jpegSizes = map.getOutputSizes(ImageFormat.JPEG)
            // For example, with a 1200x800 bound and JPEG sizes 1280x720, 1024x768 and 640x480,
            // 1280 is too wide, so 1024x768 is chosen as the larger remaining area. The final Size
            // fallback applies only when the JPEG list is empty.
            val jpegSize = jpegSizes.filter { it.width <= imageWidth && it.height <= imageHeight }
                .maxWithOrNull(CompareSizesByArea())
                ?: jpegSizes.minWithOrNull(CompareSizesByArea())
                ?: Size(imageWidth, imageHeight)
            // maxImages 2 allows at most two acquired images open at once.
            imageReader = ImageReader.newInstance(jpegSize.width, jpegSize.height, ImageFormat.JPEG, 2)
            imageReader.setOnImageAvailableListener(imageAvailableListener, null)

            // カメラを開く
            cameraManager.openCamera(cameraId, stateCallback, null)

        } catch (e: CameraAccessException) {
            // Only CameraAccessException is handled here; other exceptions propagate.
            e.printStackTrace()
        }
    }

    /**
     * Keeps sizes no larger than the display on either axis, then picks the one whose width/height
     * ratio is closest to the display's height/width. For a 1080x2400 display the target is 2.22:
     * from 1920x1080, 960x720 and 720x480, only the last two fit, with differences 0.89 and 0.72,
     * so 720x480 wins. On ties the earlier size stays because the comparison is strict. choices
     * must be non-empty for the choices[0] fallback.
     */
    private fun chooseOptimalSize(choices: Array<Size>, width: Int, height: Int): Size {
        val displayRatio = height.toDouble() / width
        var bestSize: Size? = null

        // 画面サイズ以下の解像度をフィルタリング
        val preferredChoices = choices.filter { it.height <= height && it.width <= width }

        if (preferredChoices.isNotEmpty()) {
            var closestSize = preferredChoices.first()
            // アスペクト比が最も近い解像度を探す
            for (size in preferredChoices) {
                val aspectRatioDiff = Math.abs(size.width.toDouble() / size.height - displayRatio)
                if (Math.abs(closestSize.width.toDouble() / closestSize.height - displayRatio) > aspectRatioDiff) {
                    closestSize = size
                }
            }
            bestSize = closestSize
        }

        // 画面サイズ以下が見つからない場合のフォールバック
        return bestSize ?: choices[0]
    }

    class CompareSizesByArea : Comparator<Size> {
        override fun compare(lhs: Size, rhs: Size): Int {
            // Areas are multiplied as Long so large sizes cannot overflow Int, and signum reduces
            // the difference to -1, 0 or 1.
            return Math.signum((lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height).toDouble()).toInt()
        }
    }

    /**
     * Both the preview surface and the ImageReader surface must be declared when the session is
     * created, or the later still capture could not target the reader. The method depends on
     * openCamera having set previewSize and imageReader.
     */
    private fun createCameraPreviewSession() {
        val cameraDevice = this.cameraDevice
        if (cameraDevice == null) {
            Log.e("StudentCardCamera", "Camera device is null in createCameraPreviewSession")
            return
        }

        try {
            val texture = textureView.surfaceTexture
            // The texture can be null if the surface is already gone; no session is created then.
            if (texture == null) {
                Log.e("StudentCardCamera", "Surface texture is null")
                return
            }

            // Matches the camera output buffer to the chosen preview size.
            texture.setDefaultBufferSize(previewSize.width, previewSize.height)
            val previewSurface = Surface(texture)

            captureRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)?.apply {
                addTarget(previewSurface)
            }

            val surfaces = listOf(previewSurface, imageReader.surface)

            cameraDevice.createCaptureSession(surfaces, object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    // The device may have been closed by closeCamera or onDisconnected while the
                    // session was being configured.
                    if (this@StudentCardCameraActivity.cameraDevice == null) {
                        Log.e("StudentCardCamera", "Camera closed during session configuration")
                        return
                    }
                    cameraCaptureSession = session
                    captureRequestBuilder?.set(
                        CaptureRequest.CONTROL_MODE,
                        CameraMetadata.CONTROL_MODE_AUTO
                    )

                    try {
                        captureRequestBuilder?.build()?.let {
                            // A repeating request keeps the preview streaming until the session is
                            // closed.
                            session.setRepeatingRequest(it, null, null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("StudentCardCamera", "Failed to start camera preview: ${e.message}")
                    }
                }

                // On failure cameraCaptureSession stays null, so takePicture reports "Camera not
                // available".
                override fun onConfigureFailed(session: CameraCaptureSession) {
                    Log.e("StudentCardCamera", "Failed to configure camera session")
                }
            }, null)

            // カメラシャッターボタン
            findViewById<ImageButton>(R.id.capture_button).setOnClickListener {
                takePicture()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("StudentCardCamera", "Error creating camera preview session: ${e.message}")
        }
    }

    /**
     * Both buttons are disabled while a capture is in flight, so the user cannot trigger a second
     * capture or leave mid-capture. They come back only through restoreButtonListeners on a
     * failure path; on success the activity finishes.
     */
    private fun takePicture() {
        // 写真を撮影する前に、ボタンのタッチを無効にする
        val cameraDevice = this.cameraDevice
        val cameraCaptureSession = this.cameraCaptureSession

        if (cameraDevice == null || cameraCaptureSession == null) {
            Log.e("StudentCardCamera", "Camera not available")
            restoreButtonListeners()
            return
        }

        findViewById<ImageButton>(R.id.capture_button).setOnClickListener(null)
        findViewById<ImageView>(R.id.go_back_arrow_camera).setOnClickListener(null)

        try {
            // A one-shot still request that targets only the reader, so the result reaches
            // imageAvailableListener and not the preview.
            val captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
                addTarget(imageReader.surface)
                set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
            }
            cameraCaptureSession.capture(captureBuilder.build(), null, null)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("StudentCardCamera", "Failed to take picture: ${e.message}")
            restoreButtonListeners()
        }
    }

    /**
     * The angle is not applied and the matrix is identity. For width 1024, cutWidth is 93 and the
     * result is 931 wide with the full height; widths under 11 give cutWidth 0 and keep the whole
     * image.
     */
    private fun rotateBitmap(source: Bitmap, angle: Int): Bitmap {
        val matrix = Matrix()

        // 画像の1/11を左側からカット
        val cutWidth = source.width / 11
        val croppedBitmap = Bitmap.createBitmap(
            source,
            cutWidth, // 左側カットの開始位置
            0, // 上からカットする位置
            source.width - cutWidth, // カット後の幅
            source.height, // 高さはそのまま
            matrix, // 変換行列（回転なし）
            true // フィルタを適用
        )
        return croppedBitmap
    }

    // 長辺600pxにリサイズし、JPEG・画質75%で保存
    private fun saveImage(src: Bitmap): String? {
        // Returns null if the directory cannot be created; an IOException while writing also
        // yields null.
        val photoFile = getOutputMediaFile() ?: return null
        return try {
            // apply keeps the resized bitmap as the receiver, so compress runs on the scaled
            // image; use closes the stream even on error.
            resizeToMaxConfig(src).apply {
                FileOutputStream(photoFile).use { fos -> compress(Bitmap.CompressFormat.JPEG, Constants.maxJpegQuaulityStudentCard, fos) }
            }
            photoFile.absolutePath
        } catch (e: IOException) { null }
    }

    /**
     * Scales so the longest side equals maxLen, keeping the aspect ratio; with maxLen 600,
     * 1200x800 becomes 600x400. Images already within the limit, or with a zero dimension, are
     * returned as the same instance.
     */
    private fun resizeToMaxConfig(src: Bitmap, maxLen: Int = Constants.maxUploadImagePixelsStudentCard): Bitmap {
        var ret = src
        val w = ret.width
        val h = ret.height

        if (w > 0 && h > 0) {
            val maxSize = maxOf(w, h)
            if (maxSize > maxLen) {
                val ratio = maxLen / maxSize.toFloat()
                ret = Bitmap.createScaledBitmap(
                    ret,
                    (w * ratio).toInt(),
                    (h * ratio).toInt(),
                    true
                )
            }
        }
        return ret
    }

    private fun getOutputMediaFile(): File? {
        // Uses the app-specific external Pictures directory, creating the "student_card" subfolder
        // on first use.
        val mediaStorageDir = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "student_card")
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            return null
        }
        // Names have one-second resolution, so two saves within the same second map to the same
        // file and the second one overwrites the first.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        return File(mediaStorageDir.path + File.separator + "IMG_" + timeStamp + ".jpg")
    }

    /**
     * Posts to the UI thread because it is also called from camera and image callbacks; it
     * restores the same behavior that onCreate and createCameraPreviewSession install.
     */
    private fun restoreButtonListeners() {
        runOnUiThread {
            // 戻るボタンのリスナーを再設定
            findViewById<ImageView>(R.id.go_back_arrow_camera).setOnClickListener {
                setResult(RESULT_CANCELED)
                finish()
            }

            // シャッターボタンのリスナーを再設定
            findViewById<ImageButton>(R.id.capture_button).setOnClickListener {
                takePicture()
            }
        }
    }

    /**
     * Session, device and reader are released in that order, and the fields are nulled so onResume
     * reopens. If openCamera never created the reader, the lateinit access throws and is caught
     * here after the session and device are already closed.
     */
    private fun closeCamera() {
        try {
            cameraCaptureSession?.close()
            cameraCaptureSession = null

            cameraDevice?.close()
            cameraDevice = null

            imageReader.close()

            Log.d("StudentCardCamera", "Camera closed")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //endregion

    //region LifeCycle

    override fun onResume() {
        super.onResume()
        // 現在のActivityを設定
        SingletonContext.setCurrentActivity(this)
        // Reopens only when the surface already exists, since otherwise onSurfaceTextureAvailable
        // will do it, and only when no device is open.
        if (textureView.isAvailable && cameraDevice == null) {
            openCamera()
        }
    }

    override fun onPause() {
        super.onPause()
        // Releasing the camera on pause frees it for other apps; onResume opens it again.
        closeCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        closeCamera()
    }

    //endregion
}
