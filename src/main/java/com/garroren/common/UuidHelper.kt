package com.garroren.common

import android.content.Context
import androidx.preference.PreferenceManager
import java.util.UUID

/**
 * One UUID per installation, made on first use and kept in the preferences.
 */
object UuidHelper {
    private const val KEY = "device_uuid"

    fun getOrCreateUuid(context: Context): String {
        val pref = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        pref.getString(KEY, null)?.let { return it }
        val uuid = UUID.randomUUID().toString()
        pref.edit().putString(KEY, uuid).apply()
        return uuid
    }
}
