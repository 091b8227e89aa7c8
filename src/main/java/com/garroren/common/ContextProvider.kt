package com.garroren.common

import android.content.Context

/**
 * Holds the application context for code that has no context of its own (the API client).
 */
object ContextProvider {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun getContext(): Context = context
}
