/*
 * Binds slider items into a looping pager, loading each image with Glide and growing the pager's
 * height to match the tallest image loaded so far. When an image finishes loading, the view is
 * posted, and a one-shot pre-draw listener compares its height with largestHeight. That value is
 * shared across all pages and only ever increases. Tapping an image logs a "slider_img" event
 * through the hosting fragment's BaseActivity and then offers the link to Utils.handleLinkByType.
 * If that returns false, http/https links open through an ACTION_VIEW intent, and other non-empty
 * links go through UrlSchemeConverter, which either starts ProjectDetailActivity or navigates
 * within the fragment's nav graph.
 */
package com.garroren.ui.nav.home

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.asksira.loopingviewpager.LoopingPagerAdapter
import com.asksira.loopingviewpager.LoopingViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garroren.BaseActivity
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.UrlSchemeConverter
import com.garroren.Utils
import com.garroren.models.SliderListData

class LoopingViewPagerAdapter(
    private val context: Context,
    itemList: List<SliderListData>,
    isInfinite: Boolean,
    private val projectListener: Fragment,
    private val memberId: Int,
    private val loopingViewPager:LoopingViewPager
) : LoopingPagerAdapter<SliderListData>(itemList, isInfinite) {

    /**
     * Tallest page height applied to the pager so far. It starts at 0 and only grows, so binding a
     * shorter page never shrinks the pager.
     */
    private var largestHeight: Int = 0

    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        // With attachToRoot false, the view is returned unattached but still gets layout params
        // from the container.
        return LayoutInflater.from(container.context).inflate(R.layout.slide_layout, container, false)
    }

    override fun bindView(convertView: View, listPosition: Int, viewType: Int) {

        // sliderDataを利用してViewにバインドする
        val sliderData: SliderListData? = itemList?.get(listPosition)

        Log.d("LoopingViewPager.bindView", "sliderData = ${sliderData}")

        var view: ImageView = convertView.findViewById(R.id.slide_image)

        // Both callbacks return false, so Glide still handles the target itself after the listener
        // runs.
        Glide.with(context)
            .load(sliderData?.slider_image)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Posting defers the height check until after the drawable has been set, so
                    // the measured height reflects the loaded image.
                    convertView.post{
                        updateViewPagerHeight(view)
                    }
                    return false
                }
            })
            .into(view!!)
        Log.d("loopingViewPager.bindView", "layout.size: ${convertView.width} / ${convertView.height}")

        convertView
            .findViewById<ImageView>(R.id.slide_image)
            .setOnClickListener {
                // The item is read again from itemList at click time instead of reusing the
                // sliderData captured at bind time.
                val sliderItem = itemList?.get(listPosition) as? SliderListData
                val linkType = sliderItem?.link_type
                val url: String = sliderItem?.link ?: ""

                // A click is handled only while the fragment is attached, and only for a non-empty
                // link or link_type 2. For example, url "" with link_type 2 gives true, while url
                // "" with link_type 1 gives false.
                val shouldProcess = (projectListener.isAdded && (url.count() > 0
                        || (linkType != null && linkType == 2)))

                Log.d("LoopingViewPager", "Click: " +
                        "url=${url}, link_type=${linkType}, shouldProcess=${shouldProcess}")

                if (shouldProcess && sliderItem != null) {
                    val act = projectListener.requireActivity() as BaseActivity
                    // The position is reported 1-based, so the first slide logs 1.
                    act.gaLogEvent(
                        "slider_img",
                        listPosition + 1,
                        sliderData?.slider_id!!,
                        memberId
                    )
                    val projectListenerContext = projectListener.requireContext()

                    // handleLinkByType gets the first chance. The URL fallbacks below run only
                    // when it returns false.
                    if (!Utils.handleLinkByType(projectListenerContext, url, linkType)) {
                        if (Regex("http://.+").matches(url)
                            || Regex("https://.+").matches(url)) {
                            val uri = Uri.parse(url)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            projectListener.startActivity(intent, null)
                        }
                        else if (url.count() > 0) {
                            val bundle = bundleOf()
                            // handleUrlScheme fills this intent and the bundle. Its result action
                            // then chooses between starting the activity and navigating with the
                            // same bundle.
                            val intent = Intent(
                                projectListener.activity?.application,
                                ProjectDetailActivity::class.java
                            )
                            val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                                projectListener.requireActivity().applicationContext)
                            val schemeResult = UrlSchemeConverter.handleUrlScheme(url, intent, bundle, sp)
                            if (schemeResult.action == UrlSchemeConverter.ACTION_START_ACTIVITY) {
                                projectListener.startActivity(intent)
                                return@setOnClickListener
                            } else {
                                // Any action other than ACTION_START_ACTIVITY navigates to the
                                // returned navigateId.
                                projectListener.findNavController().navigate(schemeResult.navigateId, bundle)
                                return@setOnClickListener
                            }
                        }
                    }
                }
            }
    }

    private fun updateViewPagerHeight(view: View) {
        view.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {

                override fun onPreDraw(): Boolean {
                    // The listener removes itself on its first call, so the height check runs once
                    // per loaded image instead of on every frame.
                    view.viewTreeObserver.removeOnPreDrawListener(this)

                    Log.d("loopingViewPagerAdapter",
                        "updateViewPagerHeight child_height: " + view.height + " before_height: " + largestHeight + " ")

                    // Example: pages measuring 300, 450 and 400 set the pager to 300, then 450,
                    // and it stays at 450.
                    if (largestHeight < view.height) {
                        val params = loopingViewPager.getLayoutParams()
                        params.height = view.height
                        loopingViewPager.setLayoutParams(params)
                        largestHeight = view.height
                    }
                    // Returning true lets the current frame draw normally.
                    return true
                }
            })
    }
}
