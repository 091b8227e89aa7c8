/*
 * Builds the home screen's mixed RecyclerView from one heterogeneous list, where each entry's
 * runtime shape decides its row type. Tagged ArrayLists become horizontal carousels, a pickup
 * grid, a category tag cloud, a slideshow or a spacer; a list of NewsListData becomes a rotating
 * news ticker; DataNothing becomes a placeholder; ProjectData becomes a project card.
 * getItemViewType reads the shape, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it and wires clicks that log an analytics event through BaseActivity and
 * then navigate or start an activity. The ticker's Runnable, the cached default time colors and
 * the build-once flags are adapter state shared across binds.
 */
package com.garroren.ui.nav.home

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garroren.BaseActivity
import com.garroren.Constants
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.UrlSchemeConverter
import com.garroren.Utils
import com.garroren.models.NewsListData
import com.garroren.models.OtherCategoryListV1Data
import com.garroren.models.PickupListData
import com.garroren.models.ProjectData
import com.garroren.models.SliderListData
import com.garroren.ui.nav.account.DataNothing
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.sysdata.htmlspanner.HtmlSpanner

/**
 * The HomeFragment listener supplies the activity, context, navigation controller and Glide scope
 * for every row, and verticalStart is the adapter position of the first vertical card, used to
 * number cards from 1.
 */
class ProjectListViewVerticalAdapter(
    private val mProjectList: ArrayList<Any>,
    private val projectListener: HomeFragment,
    private val memberId: Int,
    private val verticalStart: Int,
    private val searchType: Int,
    private val isNotifEnable: Boolean,
    private var viewedDetails: List<Int>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes. Values 1 to 7 and 99 pick a branch in both onCreateViewHolder and
     * onBindViewHolder, so the two must stay in step. Any other value, including the 0 from the
     * default getItemViewType, falls to the project card layout.
     */
    private var HORIZONTAL_VIEW_TYPE: Int = 1
    private var SLIDESHOW_VIEW_TYPE: Int = 2
    private var NOTIF_VIEW_TYPE: Int = 3
    private var VERTICAL_HEAD_VIEW_TYPE: Int = 4
    private var PICKUP_VIEW_TYPE: Int = 5
    private var OTHER_CATEGORY_VIEW_TYPE: Int = 6
    private var HORIZONTAL_END_SPACE_VIEW_TYPE: Int = 7
    /**
     * Once set, these flags make later binds skip building the slideshow and pickup rows, so each
     * is built only once per adapter instance, even after notifyDataSetChanged.
     */
    private var slideShowEnabled = false
    private var pickupEnabled = false
    private var NOTHING_VIEW_TYPE: Int = 99

    /**
     * The single news-rotation task for this adapter. It is created on the first ticker bind and
     * kept so that later binds don't schedule a second rotation.
     */
    private var notifRunnable: Runnable? = null
    private val LOG_NAME: String = javaClass.name
    /**
     * Posts to the main looper because the rotation task changes views directly.
     */
    private val notifHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * The time label's colors as inflated, captured from the first project card that is created.
     * Binding restores them on cards that are not ending soon.
     */
    private var defaultTimeTextColors: ColorStateList? = null



    /**
     * A list entry is recognised by its first element, so every ArrayList in the data must be
     * non-empty. A tag string picks the row type; a NewsListData first element marks the news
     * ticker.
     */
    override fun getItemViewType(position: Int): Int {
        val currentProject = mProjectList[position]
        if (currentProject is ArrayList<*>) {
            val horizontalList = currentProject as ArrayList<*>
            when (horizontalList[0].toString()) {
                "project_category" -> {
                    return HORIZONTAL_VIEW_TYPE
                }
                "project_pickup" -> {
                    return PICKUP_VIEW_TYPE
                }
                "project_other_category" -> {
                    return OTHER_CATEGORY_VIEW_TYPE
                }
                "project_active" -> {
                    return HORIZONTAL_VIEW_TYPE
                }
                "project_space" -> {
                    return HORIZONTAL_END_SPACE_VIEW_TYPE
                }
                "project_cashback" -> {
                    return HORIZONTAL_VIEW_TYPE
                }
                "project_campaign" -> {
                    return HORIZONTAL_VIEW_TYPE
                }
                "slideshow" -> {
                    return SLIDESHOW_VIEW_TYPE
                }
                else -> {

                }
            }
            // Reached only when the first element matched no tag, for example a list that starts
            // with a NewsListData.
            if (horizontalList[0] is NewsListData) {
                return NOTIF_VIEW_TYPE
            }
        } else if (currentProject is DataNothing) {
            return NOTHING_VIEW_TYPE
        } else if (currentProject is String && currentProject == "project_vhead") {
            return VERTICAL_HEAD_VIEW_TYPE
        } else if (currentProject is String && currentProject == "project_vhead") {
            return VERTICAL_HEAD_VIEW_TYPE
        }
        // Anything unmatched, such as a ProjectData or a list with an unknown tag, gets
        // RecyclerView's default type 0, which onCreateViewHolder maps to the project card.
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.d("PLVVAdapter","onCreateViewHolder : " + viewType)
        if (viewType == HORIZONTAL_VIEW_TYPE) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.project_list_horizontal,parent,false)
            return ProjectListViewHorizontalHolder(v)
        } else if (viewType == SLIDESHOW_VIEW_TYPE) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.promotion_slider,parent,false)
            return PromotionSlideshowViewHolder(v, projectListener, memberId)
        } else if (viewType == NOTIF_VIEW_TYPE) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.home_notif_layout, parent, false)
            return HomeNotifListViewHolder(v)
        } else if (viewType == NOTHING_VIEW_TYPE) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.project_layout_nothing, parent, false)
            return ProjectNothingViewHolder(v)
        } else if (viewType == VERTICAL_HEAD_VIEW_TYPE) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.project_vertical_head, parent, false)
            return ProjectHeadViewHolder(v)
        } else if (viewType == PICKUP_VIEW_TYPE) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.pickup_grid, parent, false)
            return HomePickupGridViewHolder(v)
        } else if (viewType == OTHER_CATEGORY_VIEW_TYPE) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.other_category_flex_layout, parent, false)
            return HomeOtherCategoryFlexViewHolder(v)
        } else if (viewType == HORIZONTAL_END_SPACE_VIEW_TYPE) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.project_layout_space, parent, false)
            return ProjectHorizontalSpaceViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.project_layout_withtag, parent, false)
            val projectHolder = ProjectListViewHolder(v)
            // Records the colors only once, from a freshly inflated card, before any bind has
            // recoloured it.
            if (defaultTimeTextColors == null) {
                defaultTimeTextColors = projectHolder.timeTextView.textColors
            }
            return projectHolder
        }
    }

    override fun getItemCount(): Int {
        return mProjectList.size
    }

    // The news rotation ends when the list lets this adapter go: a new adapter, or the screen's
    // view destroyed. A later bind starts it again.
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        notifRunnable?.let { notifHandler.removeCallbacks(it) }
        notifRunnable = null
    }

    override fun onBindViewHolder(projectHolder: RecyclerView.ViewHolder, position: Int) {
        // The position is read from the holder at bind time. The click listeners below keep this
        // value, so a click reports the position the row had when it was bound.
        var pos = projectHolder.adapterPosition
        Log.d("VerticalAdpt-iViewType",projectHolder.itemViewType.toString())
        // Placeholder rows only show their inflated layout.
        if (projectHolder.itemViewType == NOTHING_VIEW_TYPE) {
            // Nothing to bind for the empty placeholder
        } else if (projectHolder.itemViewType == HORIZONTAL_VIEW_TYPE) {
            val horizontalProjectHolder = projectHolder as ProjectListViewHorizontalHolder
            val mList = mProjectList[pos]
            var isAllProject = false
            var searchCategoryId: String = "active"
            var searchCategoryNo = 0

            if (mList is ArrayList<*>) {
                val horizontalList = mList as ArrayList<*>

                // Category carousels get a white background and all other carousel tags get the
                // normal background color, so consecutive sections can be told apart.
                if(horizontalList[0].toString() == "project_category") {
                    horizontalProjectHolder.mainView.setBackgroundColor(ContextCompat.getColor(projectListener.requireActivity(), R.color.white))
                } else {
                    horizontalProjectHolder.mainView.setBackgroundColor(ContextCompat.getColor(projectListener.requireActivity(), R.color.normal_bg_color))
                }


                // The active carousel is ["project_active", projects...]. The others are [tag,
                // [id, title, categoryNo], projects...], so the title list sits at index 1 and
                // projects start at index 2.
                if (horizontalList[0].toString() == "project_active") {
                    horizontalProjectHolder.projectListHorizontalTitle.text = projectListener.getString(R.string.active_project_category)
                    isAllProject = true
                } else {
                    // Title list layout: index 0 is the search id (kept as a string), index 1 the
                    // display title, and index 2 an Int number used in event names.
                    val listTitle = horizontalList[1] as ArrayList<*>
                    horizontalProjectHolder.projectListHorizontalTitle.text = listTitle[1] as String
                    searchCategoryId = listTitle[0].toString()
                    searchCategoryNo = listTitle[2] as Int
                }
                val type = horizontalList[0] as String

                // drop strips the header entries, so the holder receives only projects: one
                // dropped for the active list, two for the others.
                horizontalProjectHolder.bindViewHolder(
                    mList.drop(if(isAllProject) 1 else 2),
                    isAllProject,
                    projectListener,
                    memberId,
                    type,
                    searchType,
                    searchCategoryId,
                    searchCategoryNo,
                    viewedDetails
                )
                // The "see more" link builds an event name from the tag. For example, a campaign
                // with number 3 and id 12 logs "category_textlink_3_12". It then opens search
                // results.
                horizontalProjectHolder.projectListHorizontalCategoryId.setOnClickListener {
                    var eventName = ""
                    if(type == "project_active") {
                        eventName = "ongoing_textlink"
                    } else {
                        if (type == "project_campaign") {
                            eventName = "category_textlink" + "_" + searchCategoryNo + "_" + searchCategoryId
                        } else {
                            eventName = "genre_textlink" + "_" + searchCategoryNo + "_" + searchCategoryId
                        }
                    }

                    (projectListener.requireActivity() as BaseActivity).gaLogEvent(
                        eventName, 0, 0, memberId)
                    val list = mList as ArrayList<*>

                    // Active and campaign lists search by campaign id and the others by category
                    // id. The active list passes the default "active" as its id.
                    val idKey = when(list[0]) {
                        "project_active","project_campaign" -> "search_campaign_id"
                        else -> "search_category_id"
                    }

                    val bundle = bundleOf(
                        idKey to searchCategoryId,
                        "search_type" to searchType
                    )
                    projectListener.findNavController().navigate(R.id.navigation_search_result, bundle)
                }
            }
        } else if (projectHolder.itemViewType == HORIZONTAL_END_SPACE_VIEW_TYPE) {
            // A spacer entry is [tag, colorResId]. The second element must be a color resource id,
            // which is applied as the row's background.
            val mList = mProjectList[pos]
            if (mList is ArrayList<*>) {
                val item = mList as ArrayList<*>
                projectHolder.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        projectListener.requireActivity(), item[1] as Int
                    )
                )
            }

        } else if (projectHolder.itemViewType == PICKUP_VIEW_TYPE) {


            // The grid is filled by adding views without clearing it, so this guard keeps a rebind
            // from appending a second set of boxes.
            if (!pickupEnabled) {
                val pickupGridHolder = projectHolder as HomePickupGridViewHolder
                val pickupList = mProjectList[pos] as ArrayList<*>
                // The index counts every entry of the list, header strings included
                var i = 0
                for (pickupItem in pickupList) {
                    if (pickupItem is String) {
                        i++
                        continue
                    }
                    // Every non-string entry must be a PickupListData; the cast fails otherwise.
                    val pickupPhoto = pickupItem as PickupListData

                    val areaView: View =
                        LayoutInflater.from(projectListener.requireActivity())
                            .inflate(
                                R.layout.pickup_box_layout,
                                pickupGridHolder.gridLayout, false
                            )

                    areaView.findViewById<TextView>(R.id.textView).text = pickupPhoto.pickup_name
                    Glide.with(projectListener)
                        .load(pickupPhoto.pickup_img)
                        .into(areaView.findViewById<ImageView>(R.id.imageView))

                    val eventSuffix = pickupPhoto.pickup_id

                    // Copies the counter so that each click listener logs its own box's index and
                    // not the final value of i.
                    val current = i
                    areaView.setOnClickListener {
                        (projectListener.requireActivity() as BaseActivity).gaLogEvent(
                            "pickup_img" + "_" + current + "_" + eventSuffix, 0, 0, memberId
                        )
                        // Regex.matches requires the whole URL to match, so only strings that
                        // start with the scheme and have at least one more character count as web
                        // links.
                        val isSchemeFound: Boolean = Regex("http://.+").matches(pickupPhoto.pickup_url)
                        val isHttpsSchemeFound: Boolean = Regex("https://.+").matches(pickupPhoto.pickup_url)


                        // A URL without a web scheme is an in-app link. UrlSchemeConverter fills
                        // the detail intent and bundle, then reports whether to start the detail
                        // activity for a result or to navigate to a destination inside the app.
                        if (!isSchemeFound && !isHttpsSchemeFound) {
                            val bundle = bundleOf()
                            val detailIntent = Intent(
                                projectListener.activity?.application,
                                ProjectDetailActivity::class.java
                            )

                            val prefs = PreferenceManager.getDefaultSharedPreferences(projectListener.requireActivity().applicationContext)
                            val converter = UrlSchemeConverter.handleUrlScheme(pickupPhoto.pickup_url, detailIntent, bundle, prefs)
                            if (converter.action == UrlSchemeConverter.ACTION_START_ACTIVITY) {
                                projectListener.activity?.startActivityForResult(
                                    detailIntent,
                                    Constants.requestCode_project
                                )
                            } else {
                                projectListener.findNavController().navigate(converter.navigateId, bundle)
                            }
                        } else {
                            // A web link is handed to whatever app handles ACTION_VIEW for it.
                            val uri = Uri.parse(pickupPhoto.pickup_url)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            projectListener.startActivity(intent,null)
                        }



                    }

                    pickupGridHolder.gridLayout.addView(areaView)

                    i++

                }
                // Pads the grid to four cells with invisible boxes so that a short list keeps its
                // layout. The header string counts in size, so [tag, A] gives size 2, i starts at
                // 3 and one filler is added. [tag] alone adds two fillers, and size 3 or more adds
                // none.
                if (pickupList.size + 1 < 4) {
                    i = pickupList.size + 1
                    while (i < 4) {
                        val buttonView: View = LayoutInflater.from(projectListener.requireActivity()).inflate(
                            R.layout.category_box_layout,
                            pickupGridHolder.gridLayout, false
                        )
                        buttonView.visibility = View.INVISIBLE
                        pickupGridHolder.gridLayout.addView(buttonView)
                        i++
                    }
                }

                pickupEnabled = true
            }
        } else if (projectHolder.itemViewType == OTHER_CATEGORY_VIEW_TYPE) {
            val categoryListHolder = projectHolder as HomeOtherCategoryFlexViewHolder
            // Clearing first makes this row safe to rebind, unlike the pickup grid, because the
            // tags are rebuilt on every bind.
            categoryListHolder.flexBox.removeAllViews()
            categoryListHolder.flexBox.setFlexWrap(FlexWrap.WRAP)

            // The index counts every entry of the list, header strings included
            var i = 0
            // With ["project_other_category", A, B], the header advances the index, so A logs
            // index 1 and B logs index 2.
            val categoryList = (mProjectList[pos] as ArrayList<*>).iterator()
            for (categoryItem in categoryList) {
            if(categoryItem is String) {
              i++
              continue
            }
            val otherCategory = categoryItem as OtherCategoryListV1Data
              val buttonView : View= LayoutInflater.from(projectListener.requireActivity()).inflate(
                  R.layout.other_category_tag_layout,
                  categoryListHolder.flexBox, false
              )
                buttonView.findViewById<Button>(R.id.other_category_tag_button).text = otherCategory.category_name
                val current = i
                buttonView.findViewById<Button>(R.id.other_category_tag_button).setOnClickListener {
                    // The category id is sent as a string, matching the string ids from the
                    // carousel links.
                    var bundle = bundleOf(
                        "search_category_id" to otherCategory.category_id.toString(),
                        "search_type" to searchType
                    )
                    (projectListener.requireActivity() as BaseActivity).gaLogEvent(
                        "genre_button" + "_" + current + "_" + otherCategory.category_id, 0, 0, memberId
                    )
                    projectListener.findNavController().navigate(R.id.navigation_search_result, bundle)
                }
                categoryListHolder.flexBox.addView(buttonView)
                i++
            }
        } else if (projectHolder.itemViewType == SLIDESHOW_VIEW_TYPE) {
            // Built only on the first bind, so later changes to the slider data or to
            // isNotifEnable are not shown.
            if (!slideShowEnabled) {
                val slideShowHolder = projectHolder as PromotionSlideshowViewHolder

                Log.d("VerticalAdpt-HVT", "before mList : " + mProjectList[pos])
                // The spacer above the slides is shown only when no news ticker is enabled.
                slideShowHolder.mainView.findViewById<View>(R.id.slide_space).visibility = if (isNotifEnable) View.GONE else View.VISIBLE

                var slideshowList = mProjectList[pos] as ArrayList<*>
                // Drops the "slideshow" tag and passes on only the SliderListData entries,
                // discarding any other types.
                slideshowList = ArrayList(slideshowList.drop(1))
                Log.d("VerticalAdpt-HVT", "after mList : " + slideshowList)
                slideShowHolder.bindViewHolder(slideshowList.filterIsInstance<SliderListData>())
                slideShowEnabled = true
            }
        } else if (projectHolder.itemViewType == NOTIF_VIEW_TYPE) {
            // Only a list can feed the ticker. Any other entry leaves the holder as it is.
            if (!(mProjectList[pos] is ArrayList<*>) ) {
                return
            }
            val notifHolder = projectHolder as HomeNotifListViewHolder
            val textView: TextView = notifHolder.messageTextView
            if (notifRunnable == null) {
                // The first run only clears isFirst, because the first headline is set directly
                // below. After that, each run shows item count and advances it. With three items,
                // index 1 appears at 5 s and index 2 at 10 s, count then wraps to 0, and index 0
                // appears at 15 s. When there is one item or none, the task is not posted again
                // and rotation stops.
                notifRunnable = object : Runnable {
                    var count = 1
                    var isFirst = true
                    override fun run() {
                        // The list is looked up again on each tick through the position captured
                        // at creation, so it reflects whatever entry is at that position now.
                        val notifList = mProjectList[pos] as ArrayList<NewsListData>
                        if (notifList.size > 1) {
                            if (!isFirst) {
                                switchText(notifHolder, count,mProjectList[pos] as ArrayList<NewsListData>)
                                count++
                                if ((mProjectList[pos] as ArrayList<NewsListData>).size > count) { } else {
                                    count = 0
                                }
                            } else {
                                isFirst = false
                            }
                            // Reposting itself every 5000 ms keeps the loop going until
                            // onDetachedFromRecyclerView removes the callback.
                            notifHandler.postDelayed(this, 5000)
                        }
                    }
                }
                // The first run is immediate, and the headline text and link below are set on this
                // same bind.
                notifHandler.post(notifRunnable as Runnable)
                val newsList = mProjectList[pos] as ArrayList<NewsListData>
                val firstNews = newsList[0]
                textView.text = firstNews.news_title
                val linkUrl: String? = firstNews.link
                var newsId: Int = 0
                // A missing news id is logged as 0.
                if (firstNews.news_id != null) {
                    newsId = firstNews.news_id
                }

                // The click is wired only for a non-empty link. Without one, messageBlock keeps
                // whatever listener it had before, until switchText replaces or clears it.
                if (linkUrl != null && linkUrl != "") {
                    val currentId = newsId
                    notifHolder.messageBlock.setOnClickListener(
                        View.OnClickListener {
                            (projectListener.requireActivity() as BaseActivity).gaLogEvent(
                                "news_textlink", 1, currentId, memberId
                            )
                            val uri: Uri = Uri.parse(linkUrl)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            ContextCompat.startActivity(projectListener.requireContext(), intent,null)
                        }
                    )

                }
            }
        } else if (projectHolder.itemViewType != VERTICAL_HEAD_VIEW_TYPE) {
            val project = mProjectList[pos]
            // A type-0 row whose entry is not a project, such as an unmatched tagged list, is left
            // unbound.
            if (project !is ProjectData) {
                return
            }
            val listHolder = projectHolder as ProjectListViewHolder

            Log.d(
                "Vertical Project",
                project.project_id.toString() + " / " + project.project_name + " / " + project.completed_flag
            )
            Glide.with(projectListener).load(project.project_icon).into(listHolder.projectImageView)


            // Completed projects show the approval ribbon. Otherwise the read ribbon appears only
            // if the id is in viewedDetails, which updateViewedDetail can replace.
            if (project.completed_flag == true) {
                listHolder.ribbonApproval.visibility = View.VISIBLE
                listHolder.ribbonRead.visibility = View.INVISIBLE
            } else {
                if (viewedDetails.contains(project.project_id)) {
                    listHolder.ribbonApproval.visibility = View.INVISIBLE
                    listHolder.ribbonRead.visibility = View.VISIBLE
                } else {
                    listHolder.ribbonApproval.visibility = View.INVISIBLE
                    listHolder.ribbonRead.visibility = View.INVISIBLE
                }
            }

            if (project.new_flag == true) {
                listHolder.newTagView.visibility = View.VISIBLE
            } else {
                listHolder.newTagView.visibility = View.GONE
            }
            // Any value other than 1, including null, shows the plain name.
            if (project.is_lock_flag!= 1 ){
                listHolder.descriptionTextView.text = project.project_name
            }else {
                // 案件名称先頭の鍵アイコン表示
                val lockDrawableBase = ContextCompat.getDrawable(projectListener.requireContext(), R.drawable.icon_lock)
                if (lockDrawableBase != null) {
                    // Shrinks the lock icon to 70 percent. A 40 by 40 drawable, for example, gets
                    // bounds of 28 by 28.
                    val scale = 0.7f
                    lockDrawableBase.setBounds(
                        0, 0,
                        (lockDrawableBase.intrinsicWidth * scale).toInt(),
                        (lockDrawableBase.intrinsicHeight * scale).toInt()
                    )
                    // Two leading spaces give the span a character to replace: the icon covers
                    // index 0, and index 1 stays as a gap before the name.
                    val iconNameStr = "  ".plus(project.project_name)
                    val spannableString = SpannableString(
                        iconNameStr
                    )
                    spannableString.setSpan(ImageSpan(lockDrawableBase, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    listHolder.descriptionTextView.text = spannableString
                }
            }
            listHolder.companyTextView.text = project.cate_ad_title

            if (project.is_project_price_text != 0 ) {

                listHolder.priceTextView.visibility = View.VISIBLE

                // HtmlSpanner is given the view's current color and size, so the rendered price
                // text matches the label's styling.
                val htmlSpanner = HtmlSpanner(listHolder.priceTextView.currentTextColor, listHolder.priceTextView.textSize)
                listHolder.priceTextView.text = htmlSpanner.fromHtml(project.project_price_text)
            }else{
                listHolder.priceTextView.visibility = View.GONE

            }
            if (project.is_to_yyyymmdd != 0) {
                listHolder.timeTextView.visibility = View.VISIBLE
                // Status 99 takes the done color and projects ending within 24 hours take the
                // limit color. Everything else gets back the colors captured in
                // onCreateViewHolder, so a recycled view doesn't keep another project's color.
                if(project.project_status == 99) {
                    Utils.setDoneBlackColor(listHolder.timeTextView)
                } else if (project.in_24_hours == true) {
                    Utils.setLimitRedColor(listHolder.timeTextView)
                } else {
                    defaultTimeTextColors?.let { listHolder.timeTextView.setTextColor(it) }
                }
                listHolder.timeTextView.text = project.to_yyyymmdd_disp
            }else{
                listHolder.timeTextView.visibility = View.GONE
            }

            // Fills the fixed tag views in order and hides the extras. With two tags and four
            // views, views 0 and 1 show text and views 2 and 3 are hidden. Tags beyond the number
            // of views are not shown.
            if (project.project_tag is Array<String> && project.project_tag!!.size != 0) {
                listHolder.projectTagLayout.visibility = View.VISIBLE
                val tagTextViewArray = listHolder.projectTagArr
                var tagCount = 0
                for(tagTextView in tagTextViewArray) {
                    if(tagCount < project.project_tag!!.size) {
                        tagTextView.visibility = View.VISIBLE
                        tagTextView.text = project.project_tag!![tagCount]
                    } else {
                        tagTextView.visibility = View.GONE
                    }
                    tagCount++
                }
            } else {
                listHolder.projectTagLayout.visibility = View.GONE
            }


            // 案件価格とTo_YYYYMMDDの表示有無によってレイアウトの高さを合わせる（すべて非表示の場合はTextViewをVIEW.INVISILBLEにして高さをもたせる）
            if (project.is_project_price_text == 0 && project.is_to_yyyymmdd == 0) {
                listHolder.priceTextView.visibility = View.INVISIBLE
            }

            listHolder.projectBlock.setOnClickListener {

                // Guest users get a limit dialog and never reach the detail screen.
                var sharedPreferences = PreferenceManager.getDefaultSharedPreferences(projectListener.requireContext())
                if( sharedPreferences.getBoolean("is_guest_user", false)){
                    (projectListener.requireActivity() as BaseActivity).showGuestUserProjectLimitDialog()
                } else {
                    Log.d("onClick-productId", pos.toString())
                    // Rank is counted from the first vertical card. With verticalStart 5, the card
                    // at position 5 is rank 1 and the one at position 7 is rank 3.
                    val source = "gkapp_home_allprojects_" + (pos - verticalStart + 1)
                    (projectListener.requireActivity() as BaseActivity).gaLogEvent(
                        "allprojects_img", pos - verticalStart + 1, project.project_id, memberId
                    )
                    val detailIntent = Intent(
                        projectListener.activity?.application,
                        ProjectDetailActivity::class.java
                    )
                    detailIntent.putExtra("project_id", project.project_id)
                    detailIntent.putExtra("ref", source)
                    // A null page type counts as 0; only type 2 opens the detail screen on its
                    // coupon fragment.
                    if ((project.page_type?: 0) == 2) {
                        detailIntent.putExtra("start_fragment", "coupon")
                    }
                    projectListener.activity?.startActivityForResult(
                        detailIntent,
                        Constants.requestCode_project
                    )
                }

            }

            // Only status 1 keeps the white background. Null or any other status gets the ended
            // color and replaces the time text with a fixed label, even when the time view was
            // hidden above.
            if (project.project_status != null && project.project_status!! == 1) {
                listHolder.projectBlock.setBackgroundColor(
                    ContextCompat.getColor(listHolder.projectBlock.context, R.color.white)
                )

            } else {
                listHolder.projectBlock.setBackgroundColor(
                    ContextCompat.getColor(listHolder.projectBlock.context, R.color.is_ended_bg_color)
                )
                listHolder.timeTextView.text = "終了"
            }
        }
    }

    class HomePickupGridViewHolder(  view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The root view must be a ConstraintLayout, or this cast fails when the holder is built.
         */
        val mainView = view as ConstraintLayout
        val gridLayout: GridLayout = view.findViewById(R.id.pickup_grid_layout)

    }

    class HomeOtherCategoryFlexViewHolder(  view: View) : RecyclerView.ViewHolder(view) {

        val mainView = view
        val flexBox: FlexboxLayout = view.findViewById(R.id.other_category_flexbox)
    }

    class ProjectHorizontalSpaceViewHolder(  view: View) : RecyclerView.ViewHolder(view) {
    }

    class ProjectNothingViewHolder(  view: View) : RecyclerView.ViewHolder(view) {
    }


    /**
     * Fades the message in over one second while showing headline i, then rebinds the click to
     * that headline's link. The analytics position is i + 1, so index 0 is logged as 1. Without a
     * link, the listener is cleared so a tap can't open the previous headline.
     */
    fun switchText(holder: HomeNotifListViewHolder, i: Int, newsList: ArrayList<NewsListData>) {
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = 1000
        anim.fillAfter = true
        val notifView = holder.messageTextView
        notifView.startAnimation(anim)
        notifView.text = newsList.get(i).news_title
        val newsId = newsList.get(i).news_id ?: 0
        if(newsList.get(i).link != null && newsList.get(i).link != "") {
            holder.messageBlock.setOnClickListener {

                (projectListener.requireActivity() as BaseActivity).gaLogEvent(
                    "news_textlink",
                    i + 1,
                    newsId,
                    memberId
                )
                val uri: Uri = Uri.parse(newsList.get(i).link)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                ContextCompat.startActivity(projectListener.requireContext(), intent,null)
            }
        } else {
            holder.messageBlock.setOnClickListener(null)
        }
    }

    /**
     * Replaces the set of viewed project ids and rebinds every row so the read ribbons update. The
     * slideshow and pickup rows stay as first built because their flags are already set.
     */
    fun updateViewedDetail(newViewedDetails: List<Int>) {
        viewedDetails =  newViewedDetails
        notifyDataSetChanged()
    }

}
