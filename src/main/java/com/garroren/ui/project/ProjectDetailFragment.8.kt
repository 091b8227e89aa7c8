package com.garroren.ui.project

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.garroren.BaseFragment
import com.garroren.MainActivity
import com.garroren.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

class ProjectDetailFragment : BaseFragment() {
    private lateinit var loadingView: ImageView
    private lateinit var projectDetailLayout: ConstraintLayout
    private val logTag = "ProjectDetailF"

    /**
     * ダイアログ表示
     */
    private fun showStudentCardDialog(
        root: View,
        schoolCardFlag: Int?,
    ) {
        Log.d("PDetailSCF", "$schoolCardFlag")
        //ダイアログ表示
        if (!isAdded || activity == null) {
            Log.w(logTag, "Fragment not added or activity is null")
            return
        }

        // ダイアログのレイアウトを取得
        val dialogLayout: ConstraintLayout? = root.findViewById(R.id.project_detail_layout)
        if (dialogLayout == null) {
            Log.e(logTag, "project_detail_layout not found")
            return
        }

        Log.d(
            logTag,
            "${dialogLayout.width} / ${dialogLayout.height} / ${dialogLayout.measuredWidth} / ${dialogLayout.measuredHeight}",
        )
        // projectDetailLayout must be initialised before this method runs. It is read here and
        // again in the posted block.
        Log.d(
            logTag,
            "${projectDetailLayout.width} / ${projectDetailLayout.height} / ${projectDetailLayout.measuredWidth} / ${projectDetailLayout.measuredHeight}",
        )
        //バグ防止
        if (dialogLayout.width <= 0 || dialogLayout.height <= 0) {
            Log.e(logTag, "Invalid view size: ${dialogLayout.width}x${dialogLayout.height}")
            showDialogWithoutBlur(schoolCardFlag)
            return
        }

        // レンダリングスクリプトの準備
        var rs: RenderScript? = null
        var blurInput: Allocation? = null

        try {
            // 一時ファイルのためのディレクトリ
            val cacheDir = activity?.cacheDir
            if (cacheDir == null) {
                Log.e(logTag, "Cache directory is null")
                showDialogWithoutBlur(schoolCardFlag)
                return
            }

            //RenderScript準備（クリーンアップは finallyで処理します）
            try {
                // RenderScript.create can throw on devices without support. Catching it here lets
                // the null check below fall back to the unblurred dialog instead of the generic
                // catch.
                rs = RenderScript.create(activity)
            } catch (e: Exception) {
                Log.e(logTag, "Failed to create RenderScript: ${e.message}")
                rs = null
            }

            //バグ防止
            if (rs == null) {
                Log.w(logTag, "RenderScript not available, showing dialog without blur")
                showDialogWithoutBlur(schoolCardFlag)
                return
            }

            // 一時ファイルを作成して保存
            val timeStampFormat = "yyyyMMdd_HHmmss"
            // The name has one-second resolution, so two calls within the same second write to the
            // same cache file.
            val filename = DateFormat.format(timeStampFormat, Date()).toString() + ".jpg"
            //バグ防止
            val backgroundBitmap =
                try {
                    Bitmap.createBitmap(
                        dialogLayout.width,
                        dialogLayout.height,
                        Bitmap.Config.ARGB_8888,
                    )
                } catch (e: IllegalArgumentException) {
                    Log.e(logTag, "IllegalArgumentException creating bitmap: ${e.message}")
                    showDialogWithoutBlur(schoolCardFlag)
                    return
                } catch (e: OutOfMemoryError) {
                    Log.e(logTag, "OutOfMemoryError creating bitmap: ${e.message}")
                    showDialogWithoutBlur(schoolCardFlag)
                    return
                }

            //バグ防止
            if (backgroundBitmap == null) {
                Log.e(logTag, "Bitmap is null unexpectedly")
                showDialogWithoutBlur(schoolCardFlag)
                return
            }

            val canvas = Canvas(backgroundBitmap)
            dialogLayout.draw(canvas)

            // 一時ファイルを作成して保存
            val file = File(cacheDir, filename)
            FileOutputStream(file).use { fos ->
                backgroundBitmap.compress(Bitmap.CompressFormat.PNG, 80, fos)
                fos.flush()
            }

            // ファイルからビットマップを読み込み
            val inputStream = activity?.contentResolver?.openInputStream(Uri.fromFile(file))
            val blurBitmap =
                if (inputStream != null) {
                    val decoded = BitmapFactory.decodeStream(inputStream)
                    inputStream.close()
                    decoded
                } else {
                    null
                }

            //バグ防止
            if (blurBitmap == null) {
                Log.w(logTag, "Failed to decode bitmap from stream, skipping blur effect")
            } else {
                try {
                    Log.d(logTag, "Applying blur effect to dialog background")
                    blurInput = Allocation.createFromBitmap(rs, blurBitmap)
                    val blurScript = ScriptIntrinsicBlur.create(rs, blurInput.element)

                    // 25 is the largest radius ScriptIntrinsicBlur accepts. A larger value makes
                    // setRadius throw, so raising it would always fall into the catch and leave
                    // the background unblurred.
                    blurScript.setRadius(25f)
                    blurScript.setInput(blurInput)
                    blurScript.forEach(blurInput)
                    // The blur writes back into its own input allocation, so the result is copied
                    // out here. The sizes match because blurBitmap was decoded from a PNG of
                    // backgroundBitmap itself. If decoding failed, the sharp snapshot is shown
                    // instead.
                    blurInput.copyTo(backgroundBitmap)
                    Log.d(logTag, "Blur effect applied successfully")
                } catch (e: OutOfMemoryError) {
                    Log.e(logTag, "OutOfMemoryError during blur: ${e.message}")
                    // ぼかし効果の適用に失敗しても、通常のダイアログは表示する
                } catch (e: Exception) {
                    Log.e(logTag, "Error during blur: ${e.message}")
                    // ぼかし効果の適用に失敗しても、通常のダイアログは表示する
                }
            }

            //バグ防止
            if (!isAdded || activity == null) {
                Log.w(logTag, "Fragment state changed during processing")
                return
            }

            // The builder is filled in now but only shown in the posted block below.
            val builder = AlertDialog.Builder(requireActivity())

            // ダイアログの表示
            // 未登録の場合は登録を促す
            if (schoolCardFlag == 2) {
                builder
                    .setTitle(getString(R.string.dialog_student_card_title_unregister))
                    .setMessage(
                        "協賛プロジェクトの閲覧には\n" + getString(R.string.dialog_student_card_message_unregister),
                    ).setPositiveButton(getString(R.string.dialog_button_message_register)) {
                            _, _ ->
                        // クリック時点でfragmentが未接続になっていないかをチェック
                        if (isAdded) {
                            // MainActivity reads student_card_go_back_target to know it should
                            // return to the project detail after the card upload.
                            val intent = Intent(activity?.application, MainActivity::class.java)
                            intent.removeExtra("student_card_upload_finish")
                            intent.putExtra(
                                "student_card_go_back_target",
                                "project_detail",
                            )
                            activity?.startActivity(intent)
                            activity?.finish()
                        }
                    }.setNegativeButton(
                        getString(R.string.dialog_button_message_cancel),
                    ) { _, _ ->
                        if (isAdded) {
                            activity?.finish()
                        }
                    }
            } else if (schoolCardFlag == 3) {
                // 審査中の場合はダイアログを表示する
                builder
                    .setTitle(getString(R.string.dialog_student_card_title_review))
                    .setMessage(getString(R.string.dialog_student_card_message_review))
                    .setPositiveButton(getString(R.string.dialog_button_message_ok)) { d, i ->
                        if (isAdded) {
                            activity?.finish()
                        }
                    }
            } else {
                // 無効の場合はダイアログを表示する
                builder
                    .setTitle(getString(R.string.dialog_student_card_title_invalid))
                    .setMessage(getString(R.string.dialog_student_card_message_invalid))
                    .setPositiveButton(getString(R.string.dialog_student_card_button_upload)) { _, _ ->
                        if (isAdded) {
                            val intent = Intent(activity?.application, MainActivity::class.java)
                            intent.removeExtra("student_card_upload_finish")
                            intent.putExtra(
                                "student_card_go_back_target",
                                "project_detail",
                            )
                            activity?.startActivity(intent)
                            activity?.finish()
                        }
                    }.setNegativeButton(getString(R.string.dialog_button_close)) { _, _ ->
                        if (isAdded) {
                            activity?.finish()
                        }
                    }
            }

            //バグ防止
            Handler(Looper.getMainLooper()).post {
                if (isAdded) {
                    stopLoading(loadingView, View.GONE)
                    builder
                        .setOnCancelListener {
                            // Cancelling by back press or an outside touch also finishes the
                            // activity. Under every flag, leaving the dialog leaves this screen.
                            activity?.finish()
                        }.show()
                    activity?.findViewById<ImageView>(R.id.dialog_background_image)?.setImageBitmap(
                        backgroundBitmap,
                    )
                    activity?.findViewById<ImageView>(R.id.dialog_background_image)
                        ?.visibility = View.VISIBLE
                    // INVISIBLE keeps the layout's space, so the blurred snapshot shown behind the
                    // dialog lines up with the hidden content.
                    projectDetailLayout.visibility = View.INVISIBLE
                }
            }
        } catch (e: IOException) {
            Log.e(logTag, "IOException in showStudentCardDialog: ${e.message}")
            e.printStackTrace()
            // エラー発生時は最小限のダイアログを表示
            showDialogWithoutBlur(schoolCardFlag)
        } catch (e: IllegalArgumentException) {
            Log.e(logTag, "IllegalArgumentException in showStudentCardDialog: ${e.message}")
            e.printStackTrace()
            // エラー発生時は最小限のダイアログを表示
            showDialogWithoutBlur(schoolCardFlag)
        } catch (e: Exception) {
            Log.e(logTag, "Unexpected error in showStudentCardDialog: ${e.message}")
            e.printStackTrace()
            // エラー発生時は最小限のダイアログを表示
            showDialogWithoutBlur(schoolCardFlag)
        } catch (e: OutOfMemoryError) {
            Log.e(logTag, "OutOfMemoryError in showStudentCardDialog: ${e.message}")
            e.printStackTrace()
            // エラー発生時は最小限のダイアログを表示
            showDialogWithoutBlur(schoolCardFlag)
        } finally {
            // すべてのリソースを確実に解放
            try {
                // RenderScriptのAllocationとRenderScirptを解放
                blurInput?.destroy()
                rs?.destroy()
            } catch (e: Exception) {
                Log.e(logTag, "Error releasing RenderScript resources: ${e.message}")
            }
        }
    }
}
