package com.garroren.ui.project

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garroren.BaseFragment
import com.garroren.ProjectDetailActivity
import com.garroren.R

class ProjectDetailFragment: BaseFragment() {

    private val logTag: String = ""

    /**
     * Calling Story関連変数
     */
    // Hold a reference to the current animator.
    private var currentAnimator: Animator? = null
    // The end bounds for the expanded image.
    private var finalBounds: RectF? = null

    // The start bounds for the expanded image.
    private var startBounds: RectF? = null

    // The expanded image view.
    private var expandedImageView: ImageView? = null

    // The start scaling factor for the expanded image.
    private var startScale: Float = 0f

    // Story Icon View
    private lateinit var thumbView: ImageView
    private lateinit var borderView: ImageView
    private lateinit var inviteText: String
    private lateinit var projectTitle: String

    // 拡大状態かどうかの判定
    private var isZoomed: Boolean = false

    private var headerTitle: String = ""

    /**
     * Callingをタップした時の拡大アニメーション
     */
    private fun startZoomInCallStory(root: View, intent: Intent){

        // 画面がまだ表示されてない場合、処理を実行しない
        if(!isAdded){
            return
        }

        // View Storyを取得
        thumbView = root.findViewById(R.id.project_detail_image)
        borderView = root.findViewById(R.id.project_detail_story_icon)

        // Calculate the starting and ending bounds for the zoomed-in image.
        // This step involves lots of math. Yay, math.
        val startBoundsInt = Rect()
        val finalBoundsInt = Rect()
        val globalOffset = Point()

        // The start bounds are the global visible rectangle of the thumbnail,
        // and the final bounds are the global visible rectangle of the container
        // view. Also set the container view's offset as the origin for the
        // bounds, since that's the origin for the positioning animation
        // properties (X, Y).
        thumbView.getGlobalVisibleRect(startBoundsInt)
        requireActivity()
            .findViewById<ConstraintLayout>(R.id.activity_project_detail_layout)
            .getGlobalVisibleRect(finalBoundsInt, globalOffset)
        // X and Y are animated in the container's coordinates, so both rectangles are shifted from
        // screen coordinates to the container's origin.
        startBoundsInt.offset(-globalOffset.x, -globalOffset.y)
        finalBoundsInt.offset(-globalOffset.x, -globalOffset.y)

        // Adjust the start bounds to be the same aspect ratio as the final
        // bounds using the "center crop" technique. This prevents undesirable
        // stretching during the animation. Also calculate the start scaling
        // factor (the end scaling factor is always 1.0).
        startBounds = RectF(startBoundsInt)
        finalBounds = RectF(finalBoundsInt)

        // Pick the axis so that the start rectangle grows to the container's aspect ratio instead
        // of stretching. For example, with a 1080x1920 container and a 200x200 thumbnail, 0.5625
        // is not greater than 1, so the else branch runs. startScale is 200/1080 ≈ 0.185 and
        // startHeight is about 355.6. deltaHeight is about 77.8, which truncates to 77, so top and
        // bottom each move out by 77.
        if (finalBounds!!.width() / finalBounds!!.height()
            > startBounds!!.width() / startBounds!!.height()) {
            // Extend start bounds horizontally
            startScale = startBounds!!.height() / finalBounds!!.height()
            val startWidth: Float = startScale * finalBounds!!.width()
            val deltaWidth: Float = (startWidth - startBounds!!.width()) / 2
            startBounds!!.left -= deltaWidth.toInt()
            startBounds!!.right += deltaWidth.toInt()
        } else {
            // Extend start bounds vertically
            startScale = startBounds!!.width() / finalBounds!!.width()
            val startHeight: Float = startScale * finalBounds!!.height()
            val deltaHeight: Float = (startHeight - startBounds!!.height()) / 2
            startBounds!!.top -= deltaHeight.toInt()
            startBounds!!.bottom += deltaHeight.toInt()
        }

        // Hide the thumbnail and show the zoomed-in view. When the animation
        // begins, it will position the zoomed-in view in the place of the
        // thumbnail.
        thumbView.alpha = 0f
        borderView.alpha = 0f
        expandedImageView!!.visibility = View.VISIBLE

        // Set the pivot point for SCALE_X and SCALE_Y transformations
        // to the top-left corner of the zoomed-in view (the default
        // is the center of the view).
        expandedImageView!!.pivotX = 0f
        expandedImageView!!.pivotY = 0f

        val target = requireActivity()

        // クリックNG
        target.findViewById<Button>(R.id.start_project_button).isEnabled = false
        (requireActivity() as ProjectDetailActivity).setFriendHelpFragmentOnClick(isClick = false, title = "", inviteMsg = "")

        // Construct and run the parallel animation of the four translation and
        // scale properties (X, Y, SCALE_X, and SCALE_Y).
        currentAnimator = AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(expandedImageView, View.X,
                startBounds!!.left, finalBounds!!.left))
                .apply {
                    with(ObjectAnimator.ofFloat(expandedImageView, View.Y,
                        startBounds!!.top, finalBounds!!.top))
                    with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X,
                        startScale, 1f))
                    with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y,
                        startScale, 1f))
                }
            duration = 100
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // If the fragment was detached mid-animation, isZoomed stays false and no
                    // zoom-out runs on resume.
                    if (!isAdded){
                        return
                    }
                    // Set only after the zoom-in completes, so onResume reverses only when the
                    // stored bounds and startScale exist.
                    isZoomed = true
                    // The next screen is launched only once the expanded image fills the
                    // container.
                    startActivity(intent)
                    requireActivity().overridePendingTransition(R.anim.story_up, R.anim.detail_down)

                    currentAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    currentAnimator = null
                }
            })
            start()
        }
    }

    override fun onResume() {
        super.onResume()

        // セキュリティ設定を適用する
        applySecurityToFragment(this)

        Log.d(logTag, "onResume Test")
        // Bottom Menuを非表示にする
        (activity as ProjectDetailActivity).changeBottomCarryOutStartMenuVisible(isVisible = false)
        (activity as ProjectDetailActivity).changeBottomCarryOutBlankVisible(isVisible = false)
        (activity as ProjectDetailActivity).changeBottomNavMenuVisible(isVisible = false)
        (activity as ProjectDetailActivity).changeBottomCarryOutActionMenuVisible(isVisible = false)
        (activity as ProjectDetailActivity).changeBottomHelpFriendMenuVisible(isVisible = false)

        // このフラグメントが起動されてからひとつ前の画面に戻れるようにする
        setBackArrowOnClickListener()

        // Activityのタイトルを設定する
        this.setActivityTitle()

        // お知らせアイコンを表示する
        setNewsIconVisible(true)

        // Plays the zoom-in in reverse, from finalBounds back to startBounds and from scale 1 to
        // startScale.
        if (isZoomed) {
            // 拡大状態を解除する
            currentAnimator = AnimatorSet().apply {
                play(ObjectAnimator.ofFloat(expandedImageView, View.X,
                    finalBounds!!.left, startBounds!!.left))
                    .apply {
                        with(ObjectAnimator.ofFloat(expandedImageView, View.Y,
                            finalBounds!!.top, startBounds!!.top))
                        with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X,
                            1f, startScale))
                        with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y,
                            1f, startScale))
                    }
                duration = 300
                interpolator = DecelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {

                        // 画面がまだ表示されてない場合、処理を実行しない
                        if(!isAdded){
                            return
                        }

                        isZoomed = false
                        thumbView.alpha = 1f
                        borderView.alpha = 1f
                        expandedImageView!!.visibility = View.INVISIBLE

                        // クリック有効化
                        requireActivity().findViewById<Button>(R.id.start_project_button).isEnabled = true
                        (requireActivity() as ProjectDetailActivity).setFriendHelpFragmentOnClick(isClick = true, title = projectTitle, inviteMsg = inviteText)

                        currentAnimator = null
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        currentAnimator = null
                    }
                })
                start()
            }
        }

    }


    /**
     * Activityのタイトルを変更する
     */
    private fun setActivityTitle() {
        (activity as ProjectDetailActivity).changeHeaderTitle(title = headerTitle)
    }

    /**
     * Activityの戻るボタン押下時の処理
     */
    private fun setBackArrowOnClickListener(){

        // 画面がまだ表示されてない場合、処理を実行しない
        if(!isAdded){
            return
        }

        // 現在の画面を破棄する
        val headerBackButton: ImageView = activity?.findViewById(R.id.go_back_arrow_demand) ?: return
        // The listener lives on the activity's view and can fire after this fragment is removed,
        // so it rechecks isAdded.
        headerBackButton.setOnClickListener{
            if(!isAdded){
                return@setOnClickListener
            }
            activity?.finish()
        }
    }

}
