/*
 * Binds news list rows and opens the detail screen for a tapped row. If the first item has
 * data_nothing set, every holder uses the empty-state layout, and rows flagged that way are left
 * unbound. Each bound row shows its date and title, marks unread items in bold black and whitens
 * the unread marker for read or non-urgent items. On tap, a row logs an analytics event and
 * navigates according to the host activity's kind, reaching the host through the NewsFragment
 * passed in, so that fragment must still be attached.
 */
package com.garroren.ui.nav.news

import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.garroren.BaseActivity
import com.garroren.DemandActivity
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.models.message.NewsMessageListData
import java.util.ArrayList

class NewsListViewAdapter(
    private val mNewsList: ArrayList<NewsMessageListData>,
    private val productListener: NewsFragment,
    private val memberId: Int
) : RecyclerView.Adapter<NewsListViewVerticalHolder>() {

    // お知らせID
    private val newsMessageIdKey = "news_id"

    override fun onCreateViewHolder(
        parent: ViewGroup,
        @Suppress("UNUSED_PARAMETER") viewType: Int
    ): NewsListViewVerticalHolder {
        Log.d("Adapter", "onCreateViewHolder")
        // Only the first item decides the layout, and false is passed to the holder for the empty
        // state; !! throws when the flag is null.
        if (mNewsList[0].data_nothing!!) {
            // データが一件もない場合
            val nothingItem = LayoutInflater.from(parent.context)
                .inflate(R.layout.nothing_layout, parent, false)
            return NewsListViewVerticalHolder(nothingItem, false)
        }

        val productItem = LayoutInflater.from(parent.context)
            .inflate(R.layout.news_layout, parent, false)
        return NewsListViewVerticalHolder(productItem, true)
    }

    override fun getItemCount(): Int {
        return mNewsList.size
    }

    /**
     * Item ids are positions, so an id follows the row's place in the list, not the message.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so holders are pooled per position and
     * onCreateViewHolder runs for each distinct position shown.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: NewsListViewVerticalHolder, position: Int) {
        if (mNewsList[position].data_nothing!!) {
            return
        }

        val data = mNewsList[position]
        // This is a one-based row index for analytics: the row at position 0 is logged as itemId
        // 1.
        val position2 = position + 1
        val read = data.read
        val messageId = data.message_id
        val message_title = data.message_title
        Log.d(
            "NewsList",
            "position: $position / read : $read / message_id : $messageId / message_title : $message_title"
        )
        holder.newsDateTextView.text = data.date_disp
        holder.newsTitleTextView.text = data.message_title

        // 緊急でない時は白色
        if (data.important_flag == 0) {
            holder.newsNoReadTextView.setBackgroundColor(Color.WHITE)
        }

        // A null read flag leaves the title as the layout set it; read value 1 whitens the marker,
        // and any other value makes the title bold black. For example, important_flag 1 with read
        // 0 keeps the layout's marker color and bolds the title, while important_flag 0 whitens
        // the marker even when the item is unread.
        if (data.read != null) {
            if (data.read != 1) {
                holder.newsTitleTextView.setTextColor(
                    ContextCompat.getColor(
                        holder.newsTitleTextView.context, R.color.black
                    )
                )
                holder.newsTitleTextView.setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                holder.newsNoReadTextView.setBackgroundColor(Color.WHITE)
            }
        }

        holder.newsBlock.setOnClickListener {
            // idをとって詳細画面に飛ぶ
            Log.d("onClick-newsId", data.message_id.toString())

            (productListener.requireActivity() as BaseActivity).gaLogEvent(
                category = "notification_card",
                itemId = position2,
                itemName = data.message_id!!,
                value = memberId
            )

            // NewsDetailFragment reads the same "news_id" key, and it sends a request only when
            // the value is a positive Int.
            val bundle = bundleOf(newsMessageIdKey to data.message_id)
            // ProjectDetailActivity and DemandActivity host the detail as a back-stack transaction
            // in their own containers, which NewsDetailFragment.goBackAction pops; any other host
            // goes through the navigation graph.
            if (productListener.requireActivity() is ProjectDetailActivity) {
                val newsDetailFragment = NewsDetailFragment()
                newsDetailFragment.arguments = bundle

                productListener.requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.product_detail_fragment, newsDetailFragment).addToBackStack(null)
                    .commit()
            } else {
                if (productListener.requireActivity() is DemandActivity) {
                    val newsDetailFragment = NewsDetailFragment()
                    newsDetailFragment.arguments = bundle

                    productListener.requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.demand_fragment, newsDetailFragment).addToBackStack(null)
                        .commit()
                } else {
                    productListener.findNavController()
                        .navigate(R.id.navigation_news_detail, bundle)
                }
            }
        }
    }
}
