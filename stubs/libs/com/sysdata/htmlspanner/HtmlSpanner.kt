// Stand-in for the HtmlSpanner library (com.sysdata.htmlspanner), not the library itself:
// only what the app calls, written from the app's callers.
package com.sysdata.htmlspanner

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.text.HtmlCompat

/**
 * Renders an HTML fragment to a Spannable in the given base text colour and size (px), as the
 * callers hand over a TextView's own currentTextColor and textSize. Colours and sizes that the
 * HTML sets itself (`<font color>`, `<big>`, links, ...) win over the base ones.
 */
class HtmlSpanner(private val textColor: Int, private val textSize: Float) {

    /** Converts [html] (null gives an empty text); trailing blank lines of block tags are dropped. */
    fun fromHtml(html: String?): Spannable {
        val parsed: Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        val out = SpannableStringBuilder(parsed.toString())
        // The base spans go in first, so the spans copied after them are applied over them.
        out.setSpan(ForegroundColorSpan(textColor), 0, out.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        out.setSpan(AbsoluteSizeSpan(textSize.toInt()), 0, out.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        for (span in parsed.getSpans(0, parsed.length, Any::class.java)) {
            out.setSpan(span, parsed.getSpanStart(span), parsed.getSpanEnd(span), parsed.getSpanFlags(span))
        }
        var end = out.length
        while (end > 0 && out[end - 1].isWhitespace()) end--
        out.delete(end, out.length)
        return out
    }
}
