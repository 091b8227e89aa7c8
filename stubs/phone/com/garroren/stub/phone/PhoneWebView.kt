// Stand-in for the phone's web view engine, beside Robolectric's: a page the app posts to (the service's
// pages get the login as a form) is loaded like any other, so the page on screen, its history and the
// app's WebViewClient follow it; the posted form is kept. Registered in robolectric.properties.
package com.garroren.stub.phone

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

@Implements(WebView::class)
class PhoneWebView : ShadowWebView() {
    /** The form last posted, as the page receives it. */
    var postData: String? = null
        private set

    @Implementation
    protected fun postUrl(url: String, postData: ByteArray) {
        this.postData = String(postData, Charsets.UTF_8)
        loadUrl(url)
    }
}
