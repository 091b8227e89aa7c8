/*
 * Shows one step image full screen in a title-less dialog with a close button, chosen by the
 * target number passed through the fragment arguments. The image kind and location are read from
 * the host activity's intent. A URL image is copied from an image view inside the view given to
 * newInstance, or downloaded again when that view is absent. Any other kind is decoded from a
 * content URI. newInstance sets both the target and the listener view before the dialog is built.
 */
package com.garroren.ui.project

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.DialogFragment
import com.garroren.ImageFreeShowerView
import com.garroren.ProjectDetailActivity
import com.garroren.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.URL

class ProjectDetailCarryOutImageUpDialog : DialogFragment(){
    companion object {
        private const val ARG_TARGET_NUM = "arg_target_num"
        fun newInstance(targetNum: Int, listener: View?) : ProjectDetailCarryOutImageUpDialog {
            val instance = ProjectDetailCarryOutImageUpDialog()
            val arg = Bundle()
            arg.putInt(ARG_TARGET_NUM, targetNum)
            instance.arguments = arg
            instance.viewListener = listener
            return instance
        }
    }

    private var viewListener: View? = null
    private var target = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when there is no arguments bundle, and getInt also gives 0 for a missing
        // key.
        target = arguments?.getInt(ARG_TARGET_NUM) ?: 0
    }

    /**
     * Each key is suffixed with the target number, so target 3 reads the bundle extra
     * project_step_image_uri3 and the same key inside it.
     */
    private val STEP_IMAGE_URI_KEY = "project_step_image_uri"
    private val STEP_IMAGE_TYPE_KEY = "project_step_image_type"
    /**
     * Type value for which the stored string is opened as a web URL; any other value is read as a
     * content URI.
     */
    private val IMAGE_TYPE_URL = 2

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.run {
            // The title feature has to be requested before setContentView, which the window
            // otherwise rejects with an exception.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.product_step_image_zoom_dialog)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            Log.d("IMAGE_DIALOG_TEST", "set match parent done.")
            findViewById<ImageButton>(R.id.step_image_dialog_close).setOnClickListener {
                dialog.cancel()
            }
            // The cast throws if the dialog is hosted by any other activity.
            val activity = requireActivity() as ProjectDetailActivity
            val carryOutArguments = activity.intent

            val showerView = findViewById<ImageFreeShowerView>(R.id.step_up_image)

            var bitmap: Bitmap? = null
            val imageType = carryOutArguments?.getBundleExtra(STEP_IMAGE_TYPE_KEY + target)
                ?.getInt(STEP_IMAGE_TYPE_KEY + target)
            var uriString = carryOutArguments?.getBundleExtra(STEP_IMAGE_URI_KEY + target)
                ?.getString(STEP_IMAGE_URI_KEY + target)

            // Nothing is loaded unless both extras are present, but the viewer is still resized
            // below.
            if (imageType != null && uriString != null) {

                if (imageType == IMAGE_TYPE_URL) {
                    // URL images are already shown in the listener view; reuse its drawable
                    val resources = activity?.resources
                    val imageResourceId = if(activity != null && resources != null) {
                        // Looks up the view id by name, so target 2 resolves
                        // carry_out_step_image_2 in the app's package.
                        resources.getIdentifier("carry_out_step_image_$target", "id", activity?.packageName)
                    } else {
                        null
                    }

                    if (imageResourceId != null) {
                        // Gives null if the listener view, the image view or its drawable is
                        // missing.
                        bitmap = viewListener?.findViewById<ImageView>(imageResourceId)?.drawable?.toBitmap()
                    }
                    // Made again by the system (the screen turned), the dialog has no listener
                    // view: the image is read from its URL again, off the main thread.
                    if (viewListener == null) {
                        // Sets the viewer from the coroutine after onCreateDialog has returned; an
                        // IOException during download leaves the viewer empty.
                        GlobalScope.launch(Dispatchers.Main) {
                            val loaded = try { withContext(Dispatchers.IO) { fetchBitmap(URL(uriString)) } } catch (e: IOException) { null }
                            loaded?.let { showerView.setBitmapList(listOf(it)) }
                        }
                    }
                } else {
                    val uri = Uri.parse(uriString!!)
                    try {
                        val stream = requireActivity().contentResolver.openInputStream(uri!!)
                        // decodeStream returns null for data it cannot decode, which leaves the
                        // viewer unset.
                        bitmap = BitmapFactory.decodeStream(stream)
                        stream?.close()
                    } catch (e: Exception) {
                        Log.w("IMAGE_DIALOG_TEST", "step image could not be read.", e)
                    }
                }

                // Only the synchronous paths fill bitmap; the download path sets the viewer
                // itself.
                if (bitmap != null) {
                    showerView.setBitmapList(listOf(bitmap))
                }
            }
            // Applies match-parent layout params to the viewer whether or not an image was loaded.
            showerView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        return dialog
    }
}
