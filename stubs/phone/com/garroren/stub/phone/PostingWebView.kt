// Stand-in for the phone's part in web views: Robolectric's WebView records the pages it is told to
// load, but drops a page posted to it (WebView.postUrl, which the app's logged-in pages use). A
// posted page is recorded the same way, so that the web view shows that page.
package com.garroren.stub.phone

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/** Registered in src/test/resources/robolectric.properties. */
@Implements(WebView::class)
class PostingWebView : ShadowWebView() {
    @Suppress("UNUSED_PARAMETER")
    @Implementation
    protected fun postUrl(url: String, postData: ByteArray) {
        loadUrl(url)
    }
}
