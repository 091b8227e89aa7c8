package com.garroren

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates as the screens show them (2024年01月31日) and as the API takes them (2024-01-31).
 */
private const val hyphenPattern = "yyyy-MM-dd"
private const val japanesePattern = "yyyy年MM月dd日"

fun dateToString(date: Date, format: String): String? {
    return SimpleDateFormat(format, Locale.JAPAN).format(date)
}

/**
 * 2024年01月31日 → 2024-01-31; null when the text is no such date.
 */
fun dateToHyphenNotation(date: String): String? {
    return convertDate(date, japanesePattern, hyphenPattern)
}

/**
 * 2024-01-31 (a time after it is ignored) → 2024年01月31日; null when the text is no such date.
 */
fun dateToJapaneseNotation(date: String?): String? {
    return date?.let { convertDate(it.take(hyphenPattern.length), hyphenPattern, japanesePattern) }
}

private fun convertDate(date: String, from: String, to: String): String? {
    return try {
        SimpleDateFormat(from, Locale.JAPAN).apply { isLenient = false }.parse(date)?.let { dateToString(it, to) }
    } catch (e: ParseException) {
        null
    }
}
