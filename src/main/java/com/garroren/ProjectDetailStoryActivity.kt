/*
 * Shows a full-screen sequence of images passed in the launching intent, each for its own
 * duration, with a StoriesProgressView driving the timing. The progress view calls back into
 * onNext, onPrev and onComplete. The first two move counter and load the matching image with
 * Glide, and onComplete closes the screen after the last one. Every touch passes through
 * dispatchTouchEvent, which pauses the progress while a finger is down and resumes it on release.
 * It also records whether the press was long and feeds a gesture detector that closes the screen
 * on a downward fling.
 */
package com.garroren

import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.core.view.MotionEventCompat
import androidx.preference.PreferenceManager

import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.teresaholfeld.stories.StoriesProgressView

class ProjectDetailStoryActivity : BaseActivity(),StoriesProgressView.StoriesListener {

    private val TAG = "ProductDetailStory"
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var storyDurations: IntArray
    private lateinit var durations: LongArray
    private var storiesProgressView: StoriesProgressView? = null
    private var storyImage: ImageView? = null
    private lateinit var storyImages: Array<String>
    private var counter = 0
    private var mGestureDetector: GestureDetector? = null
    private val fragmentManager = supportFragmentManager  //フラグメントマネージャーを取得

    private val SWIPE_MIN_DISTANCE = 50
    private val SWIPE_THRESHOLD_VELOCITY = 200
    private val SWIPE_MAX_OFF_PATH = 200

    private var storyActivate:Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        // You must call setContentView() before assigning the ID of the StoryView
        setContentView(R.layout.activity_story)

        // Both extras must be present, because the not-null assertions throw if either is missing
        // from the intent.
        storyDurations = intent.getIntArrayExtra("story_list_duration")!!
        storyImages = intent.getStringArrayExtra("story_list_image")!!
        // Sized by the image count so there is one duration per image, and each seconds value is
        // scaled to milliseconds: 5 becomes 5000.
        durations = LongArray(storyImages.count())
        for (i in storyDurations.indices) {
            val duration:Long=(storyDurations[i]*1000).toLong()
            durations[i] = duration
        }

        Log.d("setListenerForStory", "$durations : $storyImages : $counter")

        storiesProgressView = findViewById(R.id.stories)
        storiesProgressView?.setStoriesCount(storyImages.count())
        storiesProgressView?.setStoriesCountWithDurations(durations)
        storiesProgressView?.setStoriesListener(this)
        counter = 0

        storiesProgressView?.startStories(counter)

        storyImage = findViewById<View>(R.id.story_image) as ImageView
        Glide.with(baseContext).load(storyImages[counter]).into(storyImage!!)

        // 長押しの直後はタップとして扱わない
        val reverse = findViewById<View>(R.id.reverse)
        // lastPressLimit holds the value last set on ACTION_UP in dispatchTouchEvent. It is true
        // when the press lasted longer than limit, so a hold that paused the story does not also
        // reverse or skip.
        reverse.setOnClickListener {
            if (!lastPressLimit) {
                storiesProgressView?.reverse()
            }
        }

        val skip = findViewById<View>(R.id.skip)
        skip.setOnClickListener {
            if (!lastPressLimit) {
                storiesProgressView?.skip()
            }
        }

        // メンバーの生成
        mGestureDetector = GestureDetector(this, mOnGestureListener)
    }

    override fun onStart() {
        super.onStart()
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val memberId = prefs.getInt("login_member_id",0)

        val projectId= intent.getIntExtra("project_id",0)
        // Google Analytics用のログイベント&スクリーンビュー(画面遷移)イベントID・スクリーン名(クラス名)
        gaLogEventScreenView("story",javaClass.simpleName, memberId ,projectId )
    }

    override fun onNext() {
        // Stays on the last image when already there, since the progress view reports the end
        // through onComplete instead. With three images, counter 2 returns here.
        if (counter + 1 >= storyImages.count()) {
            return
        }
        Glide.with(baseContext).load(storyImages[++counter]).into(storyImage!!)
        Log.d("startStory", counter.toString())
    }

    override fun onPrev() {
        if (counter - 1 < 0) return
        Glide.with(baseContext).load(storyImages[--counter]).into(storyImage!!)
        Log.d("startStory", counter.toString())
    }


    override fun onComplete() {
        Log.d("startStory", "onComplete")
        finish()
    }

    override fun onDestroy() {
        // Very important !
        storiesProgressView?.destroy()
        super.onDestroy()
    }

    // on touch listener. for more interactions
    //ルートレイアウトのタッチに対するイベントリスナ
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        Log.d("onTouchEvent", ev?.action.toString())
        // The event goes to child views first, and their result is what this method returns in
        // every branch. The gesture detector only observes the same event.
        val touchPersist = super.dispatchTouchEvent(ev);
        ev?.let { mGestureDetector!!.onTouchEvent(it) }
        return when (MotionEventCompat.getActionMasked(ev)) {
            MotionEvent.ACTION_UP -> {
                val now = System.currentTimeMillis()
                storiesProgressView?.resume()
                Log.d("onTouchUp", "is up boolean = " + (limit < now - pressTime)
                        + " : " + limit
                        + " : " + now
                        + " : " + pressTime
                        + " : " + (now - pressTime))
                // Marks the press as long when it lasted more than limit milliseconds. Down at
                // 1000 and up at 1450 gives 450, which is above 300, so the next reverse or skip
                // click is ignored.
                lastPressLimit = limit < now - pressTime
                return touchPersist
            }
            MotionEvent.ACTION_DOWN -> {
                pressTime = System.currentTimeMillis()
                storiesProgressView?.pause()
                touchPersist
            }
            else -> {
                touchPersist
            }
        }
    }
    ////////////////クリックイベント
    private var limit : Long = 300
    private var pressTime: Long = 0
    private var lastPressLimit = false

    //////////////フリックイベント
    override fun finish(){
        // Every close path, including onComplete and the downward fling, goes through here, so the
        // same exit animation is applied.
        super.finish()
        overridePendingTransition(R.anim.detail_up,R.anim.story_down)
    }

    override fun onResume() {
        super.onResume()
        SingletonContext.setCurrentActivity(this)
    }

    //リスナークラス
    private val mOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Closes the screen on a downward fling longer than SWIPE_MIN_DISTANCE pixels at a
        // vertical speed over SWIPE_THRESHOLD_VELOCITY, unless the horizontal drift exceeds
        // SWIPE_MAX_OFF_PATH. An upward fling does nothing. A null start event makes the assertion
        // throw, which the empty catch absorbs, and false is returned in every case.
        override fun onFling(event1: MotionEvent?, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            try {
                Log.d("story onTouch onFling", "縦の移動距離:" + Math.abs(event1!!.y - event2.y) + " 縦の移動スピード:" + Math.abs(velocityY))
                // 横の移動距離の絶対値が大きいとき（横にフリックしたとき）は反応しないようにする
                if (Math.abs(event1.x - event2.x) > SWIPE_MAX_OFF_PATH) {
                    Log.d("story onTouch onFling", "横の移動距離が大きすぎます")
                    return false
                }
                // 2点間のY距離が一定以上、Y方向の移動速度の絶対値が一定以上の時、フリック動作と判定
                if (event2.y - event1.y > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                    // 上から下へのフリック時の処理
                    Log.d("story onTouch onFling", "上から下")
                    finish()
                } else if (event1.y - event2.y > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                    // 下から上へのフリック時の処理
                    Log.d("story onTouch onFling", "下から上")

                }
            } catch (e: Exception) {
            }
            return false;
        }
    }

}
