package com.garroren.ui.project

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import com.garroren.BaseFragment
import com.garroren.ProjectDetailActivity
import com.garroren.R

class ProjectDetailFragment : BaseFragment() {

    val logTag = "ProjectDetailFragment"

    private lateinit var root: View
    private lateinit var projectDetailLayout: ConstraintLayout

    private lateinit var fromIntent: Intent

    var mainImageLoaded = false
    var storyMainLoaded = false
    private var isZoomed = false

    private var projectId = 0
    private var memberId = 0

    private var token: String? = null
    private var projectTitle: String? = null

    private var lastScrollPositionY = 0

    // ヘッダータイトル
    private var headerTitle: String = ""

    private var pref: SharedPreferences? = null

    private var currentAnimator: Animator? = null
    private var startBounds: RectF? = null
    private var finalBounds: RectF? = null
    private var startScale: Float = 0f
    /**
     * Display density in pixels per dp; on a 2.0 screen 10dp is 20 pixels. Null until onCreateView
     * runs.
     */
    private var displayScale: Float? = null
    private var expandedImageView: ImageView? = null
    private var attentionFlag = true
    private var isScreenshotProtectionEnabled = false

    private var activityContext: Activity? = null
    private var inviteText: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        root = inflater.inflate(R.layout.fragment_project_detail_ver2, container, false)
        // Looked up in the activity rather than in root, so this view must be in the activity's
        // layout; it stays null if absent.
        expandedImageView = requireActivity().findViewById(R.id.project_detail_image_zoom)
        // 読み込みじゅんひ
        // ディスプレイのスケールを取得。（高精細・高解像ディスプレイでは1.0以上となる）
        displayScale = resources.displayMetrics.density
        // Throws ClassCastException unless the host is ProjectDetailActivity, as do the casts
        // below.
        activityContext = requireActivity() as ProjectDetailActivity
        headerTitle = getString(R.string.title_product)
        setBackArrowOnClickListener()
        (requireActivity() as ProjectDetailActivity).changeBottomMenuVisible(false)
        pref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        // レイアウト情報を取得
        fromIntent = (requireActivity() as ProjectDetailActivity).intent
        loadingView = root.findViewById(R.id.loading)
        projectDetailLayout = root.findViewById(R.id.project_detail_layout)
        detailLayout = root.findViewById(R.id.detail_layout)
        // INVISIBLE rather than GONE keeps the layout measured while hidden.
        projectDetailLayout.visibility = View.INVISIBLE
        // 表示データ設定
        setViewValue(root)

        return root
    }

    /**
     * Nullable because these views are only assigned in onCreateView.
     */
    private var detailLayout: ConstraintLayout? = null

    private var borderView: ImageView? = null
    private var thumbView: ImageView? = null
    private var loadingView: ImageView? = null

}
