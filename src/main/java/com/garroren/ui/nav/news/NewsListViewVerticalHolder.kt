/*
 * Caches the child views of one news list row so an adapter can bind them without repeated
 * lookups, and declares the callback through which a row tap is reported by position.
 */
package com.garroren.ui.nav.news

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.garroren.R

class NewsListViewVerticalHolder(view: View, isNews:Boolean) : RecyclerView.ViewHolder(view){
    lateinit var newsBlock : ConstraintLayout
    lateinit var newsTitleTextNoReadView : TextView
    lateinit var newsDateTextView : TextView
    lateinit var newsTitleTextView : TextView
    lateinit var newsNoReadTextView : View

    /**
     * With isNews false no field is assigned, and reading any of them then throws
     * UninitializedPropertyAccessException.
     */
    init {
        if(isNews){
            newsBlock = view.findViewById(R.id.news_block)
            newsDateTextView = view.findViewById(R.id.news_date)
            newsTitleTextView = view.findViewById(R.id.news_title)
            newsNoReadTextView = view.findViewById(R.id.news_noread)
        }
    }

    /**
     * ２：クリックリスナー
     * 　２－１：リスナークラス
     */
    interface ItemClickListener{
        fun onItemClick(view : View, position:Int)
    }

}
