/*
 * Runs the completion-photo screen of a project. It loads the images already on the server into
 * numbered slots and lets the user fill empty slots from the camera or a gallery chooser. Removing
 * an image shifts later slots down. The upload button first sends every queued server deletion,
 * then every locally picked image. Per-slot state (image type, image URI, the number of filled
 * slots, the slot being picked and the last camera file) is saved through ProjectDetailActivity's
 * saveSingle methods. It is read back from the host activity's intent as a bundle extra named
 * after the key, holding the value under that same key. Slot views are found by resource name with
 * the slot number appended, starting at 1. Each server call chain is recursive: an OK response
 * triggers the next request, doneDeleteCount and doneUploadCount mark progress, and a failure
 * shows the delete icons and content again.
 */
package com.garroren.ui.project

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.preference.PreferenceManager

import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.Constants
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.conversion.CompleteImageData
import com.garroren.models.conversion.ConversionCompleteImage
import com.garroren.models.conversion.ConversionCompleteImageRequest
import com.garroren.models.conversion.ConversionCompleteImageResponse
import com.garroren.models.conversion.ConversionCompleteImgUpload
import com.garroren.models.conversion.ConversionCompleteImgUploadRequest
import com.garroren.models.conversion.ConversionCompleteImgUploadResponse

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProjectDetailCarryOutImageUploadFragment : BaseFragment() {
    private val LOG_NAME = ProjectDetailCarryOutImageUploadFragment::class.java.name
    /**
     * Slot number the picker was opened for; onActivityResult reads it to know which slot receives
     * the chosen image.
     */
    private val STEP_IMAGE_TARGET_KEY = "project_step_image_target"
    /**
     * Prefix of a per-slot key; the slot number is appended, so slot 2 uses this prefix followed
     * by 2. It holds the image's content URI or server URL as a string.
     */
    private val STEP_IMAGE_URI_KEY = "project_step_image_uri"
    /**
     * Per-slot source kind, one of IMAGE_TYPE_CAMERA, IMAGE_TYPE_GALERRY or IMAGE_TYPE_URL.
     * uploadImages skips URL and absent slots, and doDeleteProcess removes the file only for
     * camera slots.
     */
    private val STEP_IMAGE_TYPE_KEY = "project_step_image_type"
    /**
     * Count of filled slots: slots 1 up to this number hold images, and the slot after it is the
     * one offered for a new pick.
     */
    private val STEP_IMAGE_VIEW_NUM_KEY = "project_step_image_view_num"
    /**
     * FileProvider URI string of the file the camera was last told to write into, saved by
     * createSaveFileUri before the chooser opens.
     */
    private val STEP_LAST_CAMERA_TEMP_KEY = "project_step_last_camera_temp"
    /**
     * Image type codes stored per slot; IMAGE_TYPE_URL marks an image that is already on the
     * server.
     */
    private var IMAGE_TYPE_CAMERA = 0
    private val IMAGE_TYPE_GALERRY = 1
    private val IMAGE_TYPE_URL = 2
    /**
     * Login values, read again from default shared preferences on each getDefaultImageSet call.
     * Every request is skipped while token is null, memberId is 0 or projectId is not positive.
     */
    private var token: String? = null
    private var memberId = 0
    private var completeStepId = 0
    private var projectId = 0
    private var completeStatus = 0
    /**
     * Maximum number of slots for this step, taken from the launching intent; slot reveals and the
     * upload loop stop at it.
     */
    private var needImageNum = 0
    /**
     * Index into deleteImageIds of the next server deletion to send.
     */
    private var doneDeleteCount = 0
    /**
     * 1-based slot the upload chain is on. It is raised before each slot is handled and lowered
     * again when that slot's upload fails, so the next press resends the same slot.
     */
    private var doneUploadCount = 0
    /**
     * Set once the first server fetch succeeds; after that a newly created view neither fetches
     * again nor binds slot 1's click.
     */
    private var firstRead = false
    /**
     * Server ids of removed images, all sent as deletions before any upload starts.
     */
    private val deleteImageIds = ArrayList<Int>()
    /**
     * Images returned by the first fetch, kept so that a server image shifted into another slot
     * can be matched back to its id by URL.
     */
    private val uploadedImages = ArrayList<CompleteImageData>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(LOG_NAME, "started fragment")
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_carry_out_image_upload, container, false)
        setTitleTextVisible(true, getString(R.string.title_product_image_upload), R.id.product_detail_fragment_title)
        // The back arrow pops this fragment until startWebView replaces its listener. The calls
        // that follow hide the host's bottom menus and show its blank area while this screen is on
        // top.
        setBackArrowOnClickListner()
        (activity as ProjectDetailActivity).changeBottomMenuVisible(false)
        (activity as ProjectDetailActivity).changeBottomCarryOutStartMenuVisible(false)
        (activity as ProjectDetailActivity).changeBottomCarryOutActionMenuVisible(false)
        (activity as ProjectDetailActivity).changeBottomCarryOutBlankVisible(true)
        Log.d(LOG_NAME, "parts done")

        // Slot 1 is the only slot clickable from the start; each later slot gets its picker
        // listener when the slot before it is filled.
        if (!firstRead) {
            root.findViewById<ImageView>(R.id.carry_out_step_image_1).setOnClickListener {
                setListenerForImageResourceSelect(1)
            }
        }

        // Content stays hidden behind the spinner until the fetch succeeds, or until
        // getDefaultImageSet sees that data was already loaded.
        changeLoading(root, true)
        getDefaultImageSet(root)
        return root
    }

    private fun getDefaultImageSet(root: View) {

        //通信チェック
        if (!Utils.isOnline(requireActivity().applicationContext)) {
            // Offline: a dialog offers to retry, which calls this method again with the same root;
            // nothing is loaded meanwhile.
            showNetworkErrorDialog(false, root).setPositiveButton(R.string.positive_button_message_reconnect_network){
                    _, _ -> getDefaultImageSet(root)
            }.show()
            return
        }

        // Login values and launch extras are read on every call, so a retry works with current
        // values.
        val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        token = pref.getString("login_token", null)
        memberId = pref.getInt("login_member_id", 0)

        val intent = (requireActivity() as ProjectDetailActivity).intent
        // Each launch extra is a bundle named after its key, holding an int under that same key; a
        // missing one falls back to 0.
        projectId = intent.getBundleExtra("project_id")?.getInt("project_id") ?: 0
        completeStatus = intent.getBundleExtra("complete_status")?.getInt("complete_status") ?: 0
        needImageNum = intent.getBundleExtra("img_upload_num")?.getInt("img_upload_num") ?: 0

        // The fetch runs once per fragment instance; once firstRead is set, the else branch only
        // clears the spinner.
        if (token != null && memberId != 0 && projectId > 0 && firstRead != true) {
            RequestApi().apiRequestObjectPlane.create(ConversionCompleteImage::class.java)
                .getCompleteImage(ConversionCompleteImageRequest(token!!, memberId, projectId, completeStatus))
                .enqueue(object: Callback<ConversionCompleteImageResponse> {
                    override fun onResponse(
                        call: Call<ConversionCompleteImageResponse>,
                        response: Response<ConversionCompleteImageResponse>
                    ) {
                        // Responses that arrive after the fragment is detached are dropped, since
                        // its activity and root are no longer usable.
                        if (isAdded) {
                            // No body, for example on an HTTP error: a dialog is shown whose retry
                            // reruns the whole fetch.
                            if (response?.body() == null) {
                                var errorMessage = response.message()
                                showApiErrorDialog("",root, response.code()).setPositiveButton(R.string.positive_button_message_reconnect_network){
                                        _, _ -> getDefaultImageSet(root)
                                }.show()
                                return
                            }

                            var responseBody = response.body()!!

                            // Maintenance answer: a forced logout dialog is shown and the spinner
                            // is left on.
                            if (responseBody.result == "API_MAINTENANCE") {
                                activity?.let { Utils.forcedLogoutDialog(it, responseBody.return_data?.err_message) }
                            } else if (responseBody.result == "OK" && isAdded) {
                                val orderText = root.findViewById<TextView>(R.id.carry_out_image_up_description)
                                orderText.text = responseBody.return_data?.complete_title

                                val privacyPolicyLink = root.findViewById<TextView>(R.id.carry_out_privacy_policy_link)
                                privacyPolicyLink.setOnClickListener {
                                    // The privacy page opens inside the layout's own WebView, not
                                    // in an external browser.
                                    startWebView("https://www.service-provider.example/privacy", root)
                                }

                                var completeImages = responseBody.return_data?.complete_images
                                var imageCount = completeImages?.size ?: 0

                                // The step id is sent with every later delete and upload request.
                                completeStepId = responseBody.return_data?.complete_step_id!!

                                // The lower row of slots appears only when more than one slot is
                                // allowed and at least one image came back.
                                if (imageCount > 0 && needImageNum > 1) {
                                    root.findViewById<ConstraintLayout>(R.id.step_upload_images_below).visibility = View.VISIBLE
                                }

                                // Server image i goes into slot i + 1. Example: with needImageNum
                                // 3 and two images, slots 1 and 2 are filled, frames 2 and 3 are
                                // revealed, and slot 3 is left as the next pick target.
                                for (i in 0 until imageCount) {
                                    var targetNum = i + 1
                                    var imageResult = getImageSetImageView(targetNum)
                                    var imageDeleteResult = getImageDeleteImageView(targetNum)
                                    var glideImageView = getGlideImageView(targetNum)
                                    var completeImageData = responseBody.return_data?.complete_images?.get(i)

                                    if (completeImageData != null) {
                                        uploadedImages.add(completeImageData)
                                    }
                                    // The bitmap loads in the background. When it arrives, the
                                    // slot's click switches to the zoom dialog and its delete icon
                                    // appears, bound to the server id.
                                    setImageBitMap(imageResult,
                                                   completeImageData?.complete_image,
                                                   targetNum,
                                                   root,
                                                   imageDeleteResult,
                                                   completeImageData?.complete_image_id)


                                    (requireActivity() as ProjectDetailActivity).saveSingleIntData(STEP_IMAGE_TYPE_KEY + targetNum, IMAGE_TYPE_URL)
                                    // Stored with URL type so that uploadImages skips the slot.
                                    // After the loop, the filled count equals the number of images
                                    // returned.
                                    completeImageData?.complete_image?.let {
                                        (requireActivity() as ProjectDetailActivity).saveSingleStrData(STEP_IMAGE_URI_KEY + targetNum, it)
                                    }
                                    (requireActivity() as ProjectDetailActivity).saveSingleIntData(STEP_IMAGE_VIEW_NUM_KEY, targetNum)

                                    // While the slot limit is not reached, the next frame is shown
                                    // and its image opens the picker.
                                    if (targetNum < needImageNum) {
                                        var imageFrame = activity?.resources?.getIdentifier("image_frame_" + (i + 2), "id", activity?.packageName)
                                        var nextImage = activity?.resources?.getIdentifier("carry_out_step_image_" + (i + 2), "id", activity?.packageName)
                                        if (imageFrame != null) {
                                            root.findViewById<LinearLayout>(imageFrame).visibility = View.VISIBLE
                                        }
                                        if (nextImage != null) {
                                            root.findViewById<ImageView>(nextImage).setOnClickListener {
                                                setListenerForImageResourceSelect(targetNum + 1)
                                            }
                                        }
                                    }
                                }
                                Log.d(LOG_NAME, "image set done.")
                                setTaskCountNum(responseBody.return_data!!.complete_project_list_count)

                                // GAログ
                                (requireActivity() as BaseActivity).gaLogEventScreenView("completereport_upload", this@ProjectDetailCarryOutImageUploadFragment::class.java.simpleName, memberId, projectId)

                                // Content is shown and firstRead is set only on this success path,
                                // so every failure keeps the retry behaviour.
                                changeLoading(root, false)
                                firstRead = true
                            } else {
                                // Any other result code: a generic error dialog with retry.
                                showApiErrorDialog("",root).setPositiveButton(R.string.positive_button_message_reconnect_network){
                                    _,_ -> getDefaultImageSet(root)
                                }.show()
                            }
                        }
                    }

                    override fun onFailure(call: Call<ConversionCompleteImageResponse>, t: Throwable) {
                        if (isAdded) {
                            // Only a failure that carries a message shows the retry dialog.
                            t.message?.let { _ ->
                                showApiErrorDialog(t.message!!,root).setPositiveButton(R.string.positive_button_message_reconnect_network){
                                    _,_ -> getDefaultImageSet(root)
                                }.show()
                            }
                        }
                    }
                })
        } else {
            // Data was already loaded once, so only the spinner is cleared.
            if (firstRead == true) {
                changeLoading(root, false)
            }
        }
    }

    /**
     * Shows the layout's WebView and registers it as the host's webView. It points the back arrow
     * at web history instead of popping the fragment, hides the title, and loads the page through
     * Utils.activateWebView with the login token.
     */
    private fun startWebView(url: String, root: View) {
        // the page is shown in it (it stayed gone, so the link showed nothing)
        (activity as BaseActivity).webView = root.findViewById<WebView>(R.id.web_layout).apply { visibility = View.VISIBLE }

        // 戻るボタンの処理
        activity?.let {
            it.findViewById<ImageView>(R.id.go_back_arrow_demand)?.let {
                it.setOnClickListener {
                    // Back only moves within the page history; on the first page the arrow does
                    // nothing, because setting this listener replaced the one that popped the
                    // fragment.
                    if ((activity as BaseActivity).webView!!.canGoBack()) {
                        (activity as BaseActivity).webView!!.goBack()
                    }
                }
            }
        }
        // onResume shows the title again when the screen comes back.
        setTitleTextVisible(false, null, R.id.product_detail_fragment_title)

        (activity as BaseActivity).webView?.let {
            Utils.activateWebView(
                it,
                url,
                this,
                true,
                token!!,
                memberId,
                requireActivity() as ProjectDetailActivity
            )
        }
    }

    /**
     * Shows the spinner and hides the content and upload frame, or does the reverse. Every request
     * path calls it with false on failure, so the screen becomes editable again.
     */
    private fun changeLoading(root: View, isLoading: Boolean) {
        val loading = root.findViewById<ImageView>(R.id.loading)
        if (isLoading) {
            startLoading(loading)
            root.findViewById<ConstraintLayout>(R.id.carry_out_image_upload_layout).visibility = View.GONE
            root.findViewById<FrameLayout>(R.id.start_upload_frame).visibility = View.GONE
        } else {
            stopLoading(loading)
            root.findViewById<ConstraintLayout>(R.id.carry_out_image_upload_layout).visibility = View.VISIBLE
            root.findViewById<FrameLayout>(R.id.start_upload_frame).visibility = View.VISIBLE
        }
    }

    /**
     * Shows or hides the delete icons of slots 1 to 5. They are hidden while a request chain runs
     * and shown again on each failure.
     */
    private fun setVisibilityDelete(visibilityId: Int) {
        for (i in 1..5) {
            var imageDeleteImageView = getImageDeleteImageView(i)
            if (imageDeleteImageView != null) {
                imageDeleteImageView.visibility = visibilityId
            }
        }
    }

    /**
     * Makes the button active. A press hides the delete icons, shows the spinner and starts the
     * chain: all queued deletions first, then uploadImages.
     */
    private fun enableUploadButton(root: View?) {
        root?.findViewById<Button>(R.id.start_upload_button)?.setBackgroundResource(R.drawable.enable_button)
        root?.findViewById<Button>(R.id.start_upload_button)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        root?.findViewById<Button>(R.id.start_upload_button)?.setOnClickListener {
            setVisibilityDelete(View.INVISIBLE)
            Log.d(javaClass.name, "deleteImageIds : " + deleteImageIds.size + " : " + deleteImageIds)
            changeLoading(root, true)
            deleteImageRequest()
        }
    }

    /**
     * Turns the button gray again and removes its click, so a press sends nothing.
     */
    private fun disableUploadButton() {
        view?.findViewById<Button>(R.id.start_upload_button)?.setBackgroundResource(R.drawable.disable_button)
        view?.findViewById<Button>(R.id.start_upload_button)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.deep_gray_color))
        view?.findViewById<Button>(R.id.start_upload_button)?.setOnClickListener(null)
    }

    /**
     * Sends the deletion at doneDeleteCount and calls itself again on OK; once the index passes
     * the end of the list, the upload chain starts. Example: with two ids queued, two requests go
     * out and the third call moves on to uploadImages.
     */
    private fun deleteImageRequest() {
        //通信チェック
        if (!Utils.isOnline(requireActivity())) {
            Utils.getNetworkErrorDialog(requireActivity(), false)
            .setNegativeButton(R.string.dialog_button_message_ok) { _, _ -> }
            .show()
            // Offline: delete icons and content are restored so the user can press again.
            setVisibilityDelete(View.VISIBLE)
            changeLoading(requireView(), false)
            return
        }

        Log.d(javaClass.name, "doneDeleteCount : " + doneDeleteCount)
        // doneDeleteCount persists across presses, so a later press continues after the last id
        // already deleted.
        if (doneDeleteCount >= deleteImageIds.size) {
            Log.d(javaClass.name, "Done delete upload.")
            uploadImages()
            return
        }

        // Reads the id at the current index; the index advances once the server returns OK.
        var deleteImageId = deleteImageIds[doneDeleteCount]

        // A deletion request carries a null image, the server id as a string and flag "1";
        // uploadImages sends base64 data, a null id and flag "0".
        if (token != null && memberId != 0 && projectId > 0) {
            RequestApi().apiRequestObjectPlane.create(ConversionCompleteImgUpload::class.java).sendImg(
                ConversionCompleteImgUploadRequest(
                    token!!, memberId.toString(), completeStepId.toString(), completeStatus.toString(), null, deleteImageId.toString(), "1"
                )
            ).enqueue(object : Callback<ConversionCompleteImgUploadResponse> {
                override fun onResponse(
                    call: Call<ConversionCompleteImgUploadResponse>,
                    response: Response<ConversionCompleteImgUploadResponse>
                ) {
                    if (response?.body() != null) {
                        var responseBody = response.body()!!
                        // Any result other than maintenance or OK stops the chain here with an
                        // error dialog.
                        if (responseBody.result == "API_MAINTENANCE") {
                            activity?.let { Utils.forcedLogoutDialog(it, responseBody.return_data?.err_message) }
                        } else if (responseBody.result == "OK") {
                            doneDeleteCount++
                            deleteImageRequest()
                        } else {
                            var errMessage = responseBody.return_data?.err_message
                            Utils.getApiErrorDialog(requireActivity(), errMessage ?: "")
                            .setPositiveButton(R.string.dialog_button_message_ok) { _, _ -> }
                            .show()
                            setVisibilityDelete(View.VISIBLE)
                            changeLoading(requireView(), false)
                        }
                    } else {
                        var errorMessage = response.message()
                        Utils.getApiErrorDialog(requireActivity(), errorMessage, response.code())
                        .setPositiveButton(R.string.dialog_button_message_ok) { _, _ -> }
                        .show()
                        setVisibilityDelete(View.VISIBLE)
                        changeLoading(requireView(), false)
                        return
                    }
                }

                // Network failure is handled like an error result; the index stays where it is, so
                // the next press resends this id.
                override fun onFailure(call: Call<ConversionCompleteImgUploadResponse>, t: Throwable) {
                    (t.message ?: t.toString()).let { m ->
                        Utils.getApiErrorDialog(requireActivity(), m)
                            .setPositiveButton(R.string.dialog_button_message_ok) { _, _ -> }
                            .show()

                        setVisibilityDelete(View.VISIBLE)
                        changeLoading(requireView(), false)
                    }
                }
            })
        }
    }

    /**
     * Walks slots 1 to needImageNum, sending each locally picked image and skipping all others;
     * past the last slot it switches to the done state.
     */
    private fun uploadImages() {
        //通信チェック
        if (!Utils.isOnline(requireActivity())) {
            Utils.getNetworkErrorDialog(requireActivity(), false)
            .setNegativeButton(R.string.dialog_button_message_ok) { _, _ -> }
            .show()
            setVisibilityDelete(View.VISIBLE)
            changeLoading(requireView(), false)

            return
        }

        // Increment comes first, so the value is the slot this call handles.
        doneUploadCount ++

        if (doneUploadCount > needImageNum) {
            // Example: needImageNum 3, slot 1 from the server, slot 2 from the gallery, slot 3
            // empty. Call 1 skips, call 2 uploads, its OK triggers call 3, which skips, and call 4
            // sees 4 > 3 and finishes.
            changeDoneButton()
            return
        }

        var intent = (requireActivity() as ProjectDetailActivity).intent
        var imageType = intent?.getBundleExtra(STEP_IMAGE_TYPE_KEY + doneUploadCount)?.getInt(STEP_IMAGE_TYPE_KEY + doneUploadCount)
        var imageUri = intent?.getBundleExtra(STEP_IMAGE_URI_KEY + doneUploadCount)?.getString(STEP_IMAGE_URI_KEY + doneUploadCount)
        // Server images need no upload; the chain moves straight on to the next slot.
        if (imageType != null && imageType == IMAGE_TYPE_URL) {
            uploadImages()
            return
        }
        if (imageType == null) {
            // Nothing is stored for this slot, so it is treated as empty.
            uploadImages()
            return
        }
        if (token != null && memberId != 0 && projectId > 0) {
            // The stored URI is read again. If it cannot be opened, the stream and bitmap are null
            // and an empty base64 string is sent.
            var uri = Uri.parse(imageUri)
            var inputStream = try { getActivity()?.contentResolver?.openInputStream(uri) } catch (e: Exception) { null }
            var bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream?.close()

            var base64 = if (bitmap != null) {
                Utils.encodeToBase64(bitmap)
            } else {
                ""
            }

            RequestApi().apiRequestObjectPlane.create(ConversionCompleteImgUpload::class.java).sendImg(
                ConversionCompleteImgUploadRequest(
                    token!!, memberId.toString(), completeStepId.toString(), completeStatus.toString(), base64, null, "0"
                )
            ).enqueue(object : Callback<ConversionCompleteImgUploadResponse> {
                override fun onResponse(
                    call: Call<ConversionCompleteImgUploadResponse>,
                    response: Response<ConversionCompleteImgUploadResponse>
                ) {
                    // A response that arrives after detach is ignored and leaves the counter
                    // unchanged.
                    if (isAdded) {
                        if (response?.body() != null) {
                            var responseBody = response.body()!!
                            if (responseBody.result == "API_MAINTENANCE") {
                                activity?.let { Utils.forcedLogoutDialog(it, responseBody.return_data?.err_message) }
                            } else if (responseBody.result == "OK") {
                                uploadImages()
                            } else {
                                // Counter moves back so that the next press starts with this slot
                                // again.
                                doneUploadCount--
                                var errMessage = responseBody.return_data?.err_message

                                (errMessage ?: "").let {
                                    Utils.getApiErrorDialog(requireActivity(), it)
                                    .setPositiveButton(R.string.dialog_button_message_ok) { _, _ -> }
                                    .show()

                                    setVisibilityDelete(View.VISIBLE)
                                    changeLoading(requireView(), false)
                                }
                            }
                        } else {
                            doneUploadCount--
                            var errorMessage = response.message()
                            Utils.getApiErrorDialog(requireActivity(), errorMessage, response.code())
                            .setPositiveButton(R.string.dialog_button_message_ok) { _, _ -> }
                            .show()
                            setVisibilityDelete(View.VISIBLE)
                            changeLoading(requireView(), false)
                            return
                        }
                    }
                }

                override fun onFailure(call: Call<ConversionCompleteImgUploadResponse>, t: Throwable) {
                    // A network failure rolls the counter back the same way an error result does.
                    doneUploadCount--
                    (t.message ?: t.toString()).let { m ->
                        Utils.getApiErrorDialog(requireActivity(), m)
                            .setPositiveButton(R.string.dialog_button_message_ok) { _, _ -> }
                            .show()

                        setVisibilityDelete(View.VISIBLE)
                        changeLoading(requireView(), false)
                    }
                }
            })
        }
    }

    /**
     * Done state. The filled count tells whether an empty slot is on offer; if so, its picker
     * click is removed, so nothing can be added after the upload.
     */
    private fun changeDoneButton() {
        var intent = (requireActivity() as ProjectDetailActivity).intent
        var viewNum = intent?.getBundleExtra(STEP_IMAGE_VIEW_NUM_KEY)?.getInt(STEP_IMAGE_VIEW_NUM_KEY) ?: 0
        if (viewNum < needImageNum) {
            var testImage = getImageSetImageView(viewNum + 1)
            testImage?.setOnClickListener(null)
        }
        changeLoading(requireView(), false)

        // The upload button is hidden and a done message plus a done button appear; the done
        // button pops this fragment off the host's back stack.
        view?.findViewById<Button>(R.id.start_upload_button)?.visibility = View.INVISIBLE
        view?.findViewById<TextView>(R.id.image_upload_done_message)?.visibility = View.VISIBLE
        view?.findViewById<Button>(R.id.upload_done_button)?.visibility = View.VISIBLE
        view?.findViewById<Button>(R.id.upload_done_button)?.setOnClickListener {
            (activity as ProjectDetailActivity).supportFragmentManager.popBackStack()
        }
    }

    /**
     * Sets the back arrow to pop this fragment; onCreateView calls it on each view creation, which
     * also replaces startWebView's history listener.
     */
    fun setBackArrowOnClickListner() {
        activity?.let {
            it.findViewById<ImageView>(R.id.go_back_arrow_demand)?.let {
                it.setOnClickListener {
                    (activity as ProjectDetailActivity).supportFragmentManager.popBackStack()
                }
            }
        }
    }

    /**
     * Asks for confirmation before removing slot targetNum. completeImageId is passed only for
     * server images, and only then is a server deletion queued.
     */
    fun setDeleteImageAction(targetNum: Int, completeImageId: Int? = null) {
        var dialog = AlertDialog.Builder(activity)
        dialog.setTitle("アップロード画像 削除")
            .setMessage("画像を削除します。\nよろしいですか？")
            .setPositiveButton("送信") { _, _ -> doDeleteProcess(targetNum, completeImageId) }
            .setNegativeButton("キャンセル", null)
            .show()
    }

    /**
     * Removes slot viewNum by shifting every later filled slot down one place and clearing the
     * last filled slot and the one after it. It then queues the server id and lowers the filled
     * count.
     */
    private fun doDeleteProcess(viewNum: Int, deleteImageId: Int?) {
        var intent = (requireActivity() as ProjectDetailActivity).intent
        var imageType = intent?.getBundleExtra(STEP_IMAGE_TYPE_KEY + viewNum)?.getInt(STEP_IMAGE_TYPE_KEY + viewNum)
        var imageUri = intent?.getBundleExtra(STEP_IMAGE_URI_KEY + viewNum)?.getString(STEP_IMAGE_URI_KEY + viewNum)
        var imageNum = intent?.getBundleExtra(STEP_IMAGE_VIEW_NUM_KEY)?.getInt(STEP_IMAGE_VIEW_NUM_KEY) ?: 0
        Log.d(LOG_NAME, "targetNum / " + viewNum.toString() + " : imageType / " + imageType + " : imageUri / " + imageUri + " : imageNum / " + imageNum.toString())

        // Nothing is stored for the slot, or no slot is filled: there is nothing to remove.
        if (imageType == null || imageUri == null || imageNum < 1) {
            return
        }

        // A camera capture lives in this app's own file behind the content provider, so that file
        // is deleted; gallery and server images are left alone.
        if (imageType == IMAGE_TYPE_CAMERA && imageUri != null) {
            var uri = Uri.parse(imageUri)
            uri?.let {
                requireActivity().contentResolver.delete(it, null, null)
                Log.d(LOG_NAME, "Removed " + imageUri)
            }
        }

        if (viewNum <= imageNum) {
            // Example: filled count 3, delete slot 1. Slot 1 takes slot 2's picture and data, slot
            // 2 takes slot 3's, slot 3 becomes the camera placeholder and slot 4 is hidden.
            for (i in viewNum..imageNum) {
                var targetImageSet = getImageSetImageView(i)
                var targetDeleteView = getImageDeleteImageView(i)
                if (targetImageSet != null && targetDeleteView != null) {
                    var nextImage = getImageSetImageView(i + 1)

                    if (i < imageNum) {
                        // Picture, type and URI move down one slot. Slot i's delete icon is
                        // rebound with the id of the image now shown there, found by URL, or with
                        // none for a local image.
                        moveImageRes(targetImageSet, nextImage)
                        var nextType = intent?.getBundleExtra(STEP_IMAGE_TYPE_KEY + (i + 1))?.getInt(STEP_IMAGE_TYPE_KEY + (i + 1))
                        var nextUri = intent?.getBundleExtra(STEP_IMAGE_URI_KEY + (i + 1))?.getString(STEP_IMAGE_URI_KEY + (i + 1))

                        (requireActivity() as ProjectDetailActivity).saveSingleIntData(STEP_IMAGE_TYPE_KEY + i, nextType!!)
                        (requireActivity() as ProjectDetailActivity).saveSingleStrData(STEP_IMAGE_URI_KEY + i, nextUri!!)
                        val nextImageId = if (nextType == IMAGE_TYPE_URL) uploadedImages.find { it.complete_image == nextUri }?.complete_image_id else null
                        targetDeleteView.setOnClickListener {
                            setDeleteImageAction(i, nextImageId)
                        }
                    } else if (i == imageNum) {
                        // The last filled slot becomes an empty pick target; its stored extras are
                        // removed so that uploadImages and later deletes treat it as empty.
                        targetImageSet.setImageResource(R.drawable.ic_image_up_camera_resize)
                        targetImageSet.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                        targetImageSet.setOnClickListener {
                            setListenerForImageResourceSelect(i)
                        }
                        targetDeleteView.visibility = View.INVISIBLE

                        intent?.removeExtra(STEP_IMAGE_TYPE_KEY + i)
                        intent?.removeExtra(STEP_IMAGE_URI_KEY + i)

                        // The slot after it, when its views exist, is set back to the placeholder
                        // and hidden, so only one empty slot stays on offer.
                        if (nextImage != null) {
                            nextImage.setImageResource(R.drawable.ic_image_up_camera_resize)
                            nextImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                            // Opens the picker for slot i, the slot just emptied, not for i + 1.
                            nextImage.setOnClickListener {
                                setListenerForImageResourceSelect(i)
                            }
                            getImageDeleteImageView(i + 1)?.visibility = View.INVISIBLE
                            getImageFrameView(i + 1)?.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }

        if (deleteImageId != null) {
            deleteImageIds.add(deleteImageId)
        }

        (requireActivity() as ProjectDetailActivity).saveSingleIntData(STEP_IMAGE_VIEW_NUM_KEY, imageNum - 1)
        // The filled count drops by one. With no slot filled, the lower row hides and the button
        // is disabled unless server deletions are still queued, since those still have to be sent.
        if ((imageNum - 1) < 1) {
            var belowLayout = view?.findViewById<ConstraintLayout>(R.id.step_upload_images_below)
            belowLayout?.visibility = View.GONE
            if (deleteImageIds.size < 1) {
                disableUploadButton()
            }
        } else {
            enableUploadButton(view)
        }
    }

    /**
     * Copies imageView2's current drawable into imageView1 as a bitmap; does nothing when either
     * view is null or imageView2 has no drawable.
     */
    private fun moveImageRes(imageView1: ImageView?, imageView2: ImageView?) {
        if (imageView1 != null && imageView2 != null) {
            if (imageView2 != null && imageView2.drawable != null) {
                var drawable = imageView2.drawable
                imageView1.setImageBitmap(drawable.toBitmap())
            }
        }
    }

    /**
     * Handles the picker result for the slot saved under STEP_IMAGE_TARGET_KEY; other request
     * codes, cancelled picks and missing slot views are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        var intent = (requireActivity() as ProjectDetailActivity).intent
        var targetNum = intent?.getBundleExtra(STEP_IMAGE_TARGET_KEY)?.getInt(STEP_IMAGE_TARGET_KEY) ?: 0

        var imageResult = getImageSetImageView(targetNum)
        var imageDeleteResult = getImageDeleteImageView(targetNum)

        Log.d(LOG_NAME,  "target imageView num = " + targetNum + " : requestCode = " + requestCode + " : resultCode = " + resultCode + " data = " + data)

        if (Constants.requestCode_imageup == requestCode
            && resultCode == Activity.RESULT_OK
            && imageResult != null
            && imageDeleteResult != null) {
            try {
                Log.d(LOG_NAME, "data : " + data?.data)

                // 端末のフォルダでカメラを起動してイメージの保存を行った場合はこの値はnull
                val inputStream = if (data?.data == null) {
                    // Camera path: EXTRA_OUTPUT made the camera write into the file from
                    // createSaveFileUri, whose URI was saved before the chooser opened.
                    var imageUri = intent?.getBundleExtra(STEP_LAST_CAMERA_TEMP_KEY)?.getString(STEP_LAST_CAMERA_TEMP_KEY)!!
                    Log.d(LOG_NAME, imageUri)
                    (requireActivity() as ProjectDetailActivity).saveSingleIntData(STEP_IMAGE_TYPE_KEY + targetNum, IMAGE_TYPE_CAMERA)
                    (requireActivity() as ProjectDetailActivity).saveSingleStrData(STEP_IMAGE_URI_KEY + targetNum, imageUri)
                    val uri = Uri.parse(imageUri)
                    getActivity()?.contentResolver?.openInputStream(uri)
                } else {
                    // Gallery path: the returned content URI is both read now and stored for the
                    // upload.
                    val selectedUri = data!!.data as Uri
                    val selectedStream = getActivity()?.contentResolver?.openInputStream(selectedUri)

                    (requireActivity() as ProjectDetailActivity).saveSingleIntData(STEP_IMAGE_TYPE_KEY + targetNum, IMAGE_TYPE_GALERRY)
                    (requireActivity() as ProjectDetailActivity).saveSingleStrData(STEP_IMAGE_URI_KEY + targetNum, selectedUri.toString())
                    selectedStream
                }
                val bitmap: Bitmap? = BitmapFactory.decodeStream(inputStream)
                inputStream?.close()

                // Only the resized copy is shown; uploadImages decodes the picture again from the
                // stored URI.
                imageResult.setImageBitmap(Utils.resizeBitmap(bitmap!!))
                imageResult.setScaleType(ImageView.ScaleType.FIT_CENTER)
                imageResult.setOnClickListener {
                    setListenerForImageZoomDialog(targetNum, getView())
                }

                // 画像削除用アイコンを表示
                imageDeleteResult.visibility = View.VISIBLE

                // 画像削除
                imageDeleteResult.setOnClickListener {
                    // No server id is passed, because a local image only needs its slot cleared.
                    setDeleteImageAction(targetNum)
                }

                if (needImageNum > 1) {
                    view?.findViewById<ConstraintLayout>(R.id.step_upload_images_below)?.visibility = View.VISIBLE
                }

                // ボタン状態の変更
                enableUploadButton(view)


                // 一番最後の画像スロットが埋まった場合に画像スロット数を増やす。
                var viewNum = intent?.getBundleExtra(STEP_IMAGE_VIEW_NUM_KEY)?.getInt(STEP_IMAGE_VIEW_NUM_KEY) ?: 0
                // Picking a slot beyond the filled count raises the count to that slot and, while
                // below needImageNum, reveals the next frame. Example: count 1, slot 2 picked with
                // needImageNum 3: the count becomes 2 and frame 3 opens.
                if (targetNum > viewNum) {
                    (requireActivity() as ProjectDetailActivity).saveSingleIntData(STEP_IMAGE_VIEW_NUM_KEY, targetNum)
                    Log.d(javaClass.name, "before " + viewNum + " / after " + targetNum)
                    if (targetNum < needImageNum) {
                        var nextFrame = getImageFrameView(targetNum + 1)
                        if (nextFrame != null) {
                            nextFrame.visibility = View.VISIBLE
                            getImageSetImageView(targetNum + 1)?.setOnClickListener {
                                setListenerForImageResourceSelect(targetNum + 1)
                            }
                        }
                        Log.d(javaClass.name, "on Visible " + (targetNum + 1))
                    }
                }
            } catch (e: FileNotFoundException) {
                // Read errors are only logged, and the slot's view stays as it was.
                Log.e(LOG_NAME, e.toString())
            }catch (e: IOException) {
                Log.e(LOG_NAME, e.toString())
            }
        }
    }

    /**
     * Opens the zoom dialog for a slot only when that slot shows an image.
     */
    fun setListenerForImageZoomDialog(targetNum: Int, view: View? = null) {
        var imageView = getImageSetImageView(targetNum)
        if (imageView != null && imageView?.drawable != null) {
            var dialog = ProjectDetailCarryOutImageUpDialog.newInstance(targetNum, view)
            var transaction = getActivity()?.supportFragmentManager?.beginTransaction()
            transaction?.let {
                dialog.show(it, "test")
            }
        }
    }

    /**
     * Opens a chooser offering the gallery picker plus the camera, which writes into a new file.
     * The slot number is saved so that onActivityResult can place the result.
     */
    private fun setListenerForImageResourceSelect(targetViewNum: Int) {

        // カメラが起動できるかチェック
        getActivity()?.packageManager?.let {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            // A camera app exists but permission is missing: the permission request starts and
            // this pick is dropped, so the user taps again after granting.
            val checkCamera = intent.resolveActivity(getActivity()?.packageManager!!)?.let {
                if (!(requireActivity() as ProjectDetailActivity).checkPermission()) {
                    // カメラ利用権限が無い場合は権限スクリーンを表示
                    grantCameraPermission()
                    return
                }
            }

            // No camera app: a toast is shown, yet the chooser still opens with the gallery.
            if (checkCamera == null) {
                Toast.makeText(getActivity(), "カメラを扱うアプリがありません", Toast.LENGTH_LONG).show()
            }
        }

        // インテントの作成
        var cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.addCategory(Intent.CATEGORY_DEFAULT)
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // Because EXTRA_OUTPUT is set, the camera writes into the file instead of returning data,
        // so onActivityResult gets null data for camera shots.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, createSaveFileUri(targetViewNum))

        var galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.setType("image/*")

        var chooserIntent = Intent.createChooser(galleryIntent, "写真のアップロードをしてください。")
        // The camera intent is added as an extra choice next to the gallery picker.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))

        (requireActivity() as ProjectDetailActivity).saveSingleIntData(STEP_IMAGE_TARGET_KEY, targetViewNum)

        startActivityForResult(chooserIntent, Constants.requestCode_imageup)
        Log.d(LOG_NAME,  "set imageView num = " + targetViewNum)
    }

    /**
     * Resolves image_frame_ plus the number by name in the current view; the number must match an
     * id in the layout, and the result is null when there is no view.
     */
    private fun getImageFrameView(imageViewNum: Int): LinearLayout? {
        var imageFrameId = getActivity()?.resources?.getIdentifier("image_frame_" + imageViewNum, "id", getActivity()?.packageName)

        var imageFrame: LinearLayout? = null

        imageFrameId?.let{
            imageFrame = getView()?.findViewById(it)
        }

        return imageFrame
    }

    /**
     * Same lookup for the slot's picture view, named carry_out_step_image_ plus the number.
     */
    private fun getImageSetImageView(imageViewNum: Int): ImageView? {
        var imageSetId = getActivity()?.resources?.getIdentifier("carry_out_step_image_" + imageViewNum, "id", getActivity()?.packageName)

        var imageSetView: ImageView? = null

        imageSetId?.let{
            imageSetView = getView()?.findViewById(it)
        }

        return imageSetView
    }

    /**
     * Same lookup for the slot's delete icon, named carry_out_step_image_delete_ plus the number.
     */
    private fun getImageDeleteImageView(imageViewNum: Int): ImageView? {
        var imageDeleteId = getActivity()?.resources?.getIdentifier("carry_out_step_image_delete_" + imageViewNum, "id", getActivity()?.packageName)

        var imageDeleteView: ImageView? = null

        imageDeleteId?.let{
            imageDeleteView = getView()?.findViewById(it)
        }

        return imageDeleteView
    }

    /**
     * Same lookup for a cache view, named grid_cache_image with the number appended without an
     * underscore.
     */
    private fun getGlideImageView(imageViewNum: Int): ImageView? {
        var glideImageId = getActivity()?.resources?.getIdentifier("grid_cache_image" + imageViewNum, "id", getActivity()?.packageName)

        var glideImageView: ImageView? = null

        glideImageId?.let{
            glideImageView = getView()?.findViewById(it)
        }

        return glideImageView
    }

    /**
     * Creates an empty file for the camera to write into, inside filesDir, named by the timestamp.
     * Two captures in the same second reuse one name.
     */
    private fun createSaveFileUri(targetViewNum: Int): Uri {
        // The file name is the current date and time to the second in the pattern shown, with .jpg
        // added.
        var timedate = DateFormat.format("yyyyMMdd_HHmmss", Date()).toString()

        var filepath = getActivity()?.filesDir.toString() + File.separator + timedate + ".jpg"

        var tempFile = File(filepath)

        if (!tempFile.exists()) {
            try{
                // Parent folders and an empty file are created; a failure is only logged and the
                // URI is still built.
                tempFile.parentFile.mkdirs()
                tempFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                Log.e(LOG_NAME, Unit.toString())
            }
        } else {
            Log.e(LOG_NAME, tempFile.toString() + "is exists!")
        }

        // The authority has to match a FileProvider configured for this file's folder, or
        // getUriForFile throws.
        var returnFormat = FileProvider.getUriForFile(requireActivity(), "com.garroren.provider", tempFile)

        // カメラ撮影用の一時ファイルのURIを保存
        (requireActivity() as ProjectDetailActivity).saveSingleStrData(STEP_LAST_CAMERA_TEMP_KEY, returnFormat.toString())

        return returnFormat!!
    }

    /**
     * Only request code 2 with every permission granted counts as granted. An empty result array,
     * as from a cancelled request, leaves the flag false and shows the toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        var permissionFlag: Boolean = false
        when (requestCode) {
            2 -> {
                if(grantResults.isNotEmpty()){
                    permissionFlag = (null == grantResults.find{result -> result != PackageManager.PERMISSION_GRANTED})
                }
            }
        }

        if (!permissionFlag) {
            Toast.makeText(getActivity(), "カメラの使用許可がありません", Toast.LENGTH_LONG).show()
        }
    }

    private fun grantCameraPermission(){
        getActivity()?.let{
            // Camera and storage are requested together, under request code 2; asked by this fragment so that
            // its onRequestPermissionsResult hears the answer (asked by the activity, a denial told nothing)
            requestPermissions(arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE),2)
        }
    }

    /**
     * Restores the title that startWebView hides and keeps the service logo hidden on every
     * return.
     */
    override fun onResume() {
        super.onResume()

        // 各要素の初期設定。
        setTitleTextVisible(true, getString(R.string.title_product_image_upload), R.id.product_detail_fragment_title)
        setServiceLogoVisible(false)
    }

    /**
     * Downloads a server image for a slot off the main thread, then on the main thread shows it,
     * switches the slot's click to zoom and shows the delete icon bound to the server id.
     */
    private fun setImageBitMap(
        viewImage: ImageView?,
        imageUrl: String?,
        targetViewNum: Int,
        root: View,
        deleteImage: ImageView?,
        completeImageId: Int?
    ) {
        // A null or malformed URL leaves the slot untouched.
        var imageObject = try { URL(imageUrl) } catch (e: MalformedURLException) { return }
        // 画像の取得はバックグラウンドで行う
        var imageBitmap = GlobalScope.async {
            // GlobalScope.async with no dispatcher runs on Dispatchers.Default; use closes the
            // stream after decoding.
            imageObject.openStream().use { BitmapFactory.decodeStream(it) }
        }
        GlobalScope.launch(Dispatchers.Main) {
            // An IO error from the download surfaces at await and skips the update, so the slot
            // keeps its placeholder.
            val bitmap = try { imageBitmap.await() } catch (e: IOException) { return@launch }
            viewImage?.setImageBitmap(bitmap)
            viewImage?.setScaleType(ImageView.ScaleType.FIT_CENTER)
            viewImage?.setOnClickListener {
                setListenerForImageZoomDialog(targetViewNum, root)
            }
            deleteImage?.visibility = View.VISIBLE
            deleteImage?.setOnClickListener {
                setDeleteImageAction(targetViewNum, completeImageId)
            }
        }
        return
    }
}
