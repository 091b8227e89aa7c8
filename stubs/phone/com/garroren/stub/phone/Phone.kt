// Stand-in for the phone: Robolectric is the host, and this does the rest of a phone's part. It starts
// the stand-in API server, points the app's API setting at it, installs the manifest's content
// providers and binds its services, launches the app as the home screen does, follows what the app
// starts and finishes, answers permission requests, the gallery and the camera, lets web pages go to
// a URL, delivers push messages to the app's messaging service and taps the notifications it posts,
// does what the service's web site would (a guest's sign-up, the SMS check) with the server's state,
// and plays a user's script one line at a time, printing what the screen shows after each line.
package com.garroren.stub.phone

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Parcel
import android.os.SystemClock
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.adjust.sdk.Adjust
import com.adjust.sdk.OnAdidReadListener
import com.garroren.stub.server.ApiServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessagingService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowApplicationPackageManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

class Phone(val server: ApiServer = ApiServer()) {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var answeredPermission: Any? = null
    /** What the app asked of other screens for a result, oldest first (the host keeps one list for all activities). */
    private val requests = ArrayList<ShadowActivity.IntentForResult>()

    /** The activities started so far, by class name, in order. */
    val started = ArrayList<String>()

    /** What the app asked other apps to open (a browser, the store...), oldest first. */
    val outside = ArrayList<Intent>()
    private var outsideShown = 0

    /** The device's id at Adjust (see answerAdjust). */
    val adjustAdid: String = java.util.UUID.randomUUID().toString().replace("-", "")

    /** The activity on top, or null when the app has left the screen. */
    val current: Activity? get() = stack.lastOrNull()?.get()

    /** Starts the server, points the app at it and installs the manifest's content providers. */
    fun boot(): Phone {
        System.setProperty("api.base.url", server.start())
        // Retrofit hands its answers to the main thread only on Android's VM, which it tells by java.vm.name once
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform", true, javaClass.classLoader)
        System.setProperty("java.vm.name", vm)
        network(true)
        // a camera app answers ACTION_IMAGE_CAPTURE (see pick)
        val camera = ComponentName("com.android.camera", "com.android.camera.Camera")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // and a messaging app takes shared text
        val messages = ComponentName("com.android.messaging", "com.android.messaging.Share")
        shadowOf(app.packageManager).addActivityIfNotPresent(messages)
        shadowOf(app.packageManager).addIntentFilterForActivity(messages, IntentFilter(Intent.ACTION_SEND, "text/plain").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // the phone's own camera, for apps that drive it themselves (see PhoneCamera)
        PhoneCamera.install(app.getSystemService(CameraManager::class.java))
        // bindService starts the manifest's service and hands back its binder, as the system does
        System.setProperty("robolectric.bindRealServices", "true")
        // a run is a new process, but the host keeps statics between runs: FileProvider's roots would be the last run's
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach { provider ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(provider.name) as Class<ContentProvider>
            Robolectric.buildContentProvider(type).create(provider)
        }
        return this
    }

    /** Wi-Fi on or off: the network the app sees. */
    fun network(online: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Lets time pass, on the app's clock and for its background threads. */
    fun pass(millis: Long) {
        val looper = shadowOf(android.os.Looper.getMainLooper())
        var left = millis
        while (left > 0) {
            val step = minOf(left, 100)
            Thread.sleep(step)
            looper.idleFor(Duration.ofMillis(step))
            left -= step
        }
        settle()
    }

    /** The user closes the app: every activity ends; what it stored stays. */
    fun close() {
        stack.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        stack.clear()
    }

    /** The phone is turned: the activity on top is made again in the new orientation, from its saved state, as the system does. */
    fun rotate() {
        val landscape = app.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        RuntimeEnvironment.setQualifiers(if (landscape) "+land" else "+port")
        stack.last().configurationChange(app.resources.configuration).visible()
        settle()
    }

    fun shutdown() {
        close()
        server.stop()
    }

    /** Taps the app's icon, or opens a garroren:// link. */
    fun launch(link: String? = null): Phone {
        val intent = if (link == null) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        }
        start(intent)
        // the launch screen stays until its splash time has passed (wait)
        settle(background = false)
        return this
    }

    /** Told of each screen the app opens (the start command prints them). */
    var trace: ((String) -> Unit)? = null

    private fun start(intent: Intent) {
        val resolved = app.packageManager.resolveActivity(intent, 0)
            ?: error("no activity answers $intent")
        val type = Class.forName(resolved.activityInfo.name).asSubclass(Activity::class.java)
        // single top (the flag or the manifest's launch mode): an activity of the type on top hears of the intent
        val singleTop = intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 || resolved.activityInfo.launchMode != ActivityInfo.LAUNCH_MULTIPLE
        var covered = false
        if (intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            stack.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
            stack.clear()
        } else if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            val index = stack.indexOfLast { it.get().javaClass == type }
            if (index >= 0) {
                val keep = if (singleTop) index + 1 else index
                covered = stack.size > keep
                while (stack.size > keep) stack.removeAt(stack.size - 1).let { runCatching { it.pause().stop().destroy() } }
            }
        }
        val top = stack.lastOrNull()
        if (singleTop && top?.get()?.javaClass == type) {
            trace?.invoke("  (${type.simpleName} takes the new intent)")
            // one the cleared activities covered hears of it stopped, then comes back; one on screen pauses for it
            if (covered) top!!.newIntent(intent).restart().resume() else top!!.pause().newIntent(intent).resume()
            return
        }
        trace?.invoke("  (opens ${type.simpleName})")
        top?.let { runCatching { it.pause().stop() } }
        started.add(type.simpleName)
        stack.add(Robolectric.buildActivity(type, intent).setup())
    }

    /**
     * Runs the main looper and follows what the app started and finished, until nothing moves; with
     * [background], also until the app's background work (network answers, timers) has landed.
     */
    fun settle(millis: Long = 0, background: Boolean = true) {
        repeat(50) { round ->
            answerAdjust()
            ShadowLooper.idleMainLooper(if (round == 0) millis else 0, java.util.concurrent.TimeUnit.MILLISECONDS)
            var moved = false
            val top = current
            if (top != null && PhoneCamera.showTextures(findViews(top.window.decorView).filterIsInstance<TextureView>())) moved = true
            if (top != null) {
                val started = shadowOf(app).nextStartedActivity ?: shadowOf(top).nextStartedActivity
                if (started != null && started.component?.packageName == app.packageName || started?.data?.scheme == "garroren") {
                    start(started!!)
                    moved = true
                } else if (started != null && started.action != PackageManager.ACTION_REQUEST_PERMISSIONS) {
                    outside.add(started)
                    moved = true
                }
            }
            stack.toList().forEach { controller ->
                if (controller.get().isFinishing) {
                    val index = stack.indexOf(controller)
                    val wasTop = index == stack.size - 1
                    stack.remove(controller)
                    runCatching { controller.pause().stop().destroy() }
                    if (wasTop) stack.lastOrNull()?.let { below ->
                        val result = shadowOf(controller.get())
                        val request = requests().lastOrNull { it.intent.component?.className == controller.get().javaClass.name }
                        if (request != null) requests.remove(request)
                        if (request != null) shadowOf(below.get()).receiveResult(request.intent, result.resultCode, result.resultIntent)
                        // restart() runs onRestart and onStart
                        below.restart().resume()
                    }
                    moved = true
                }
            }
            // Background work (network callbacks) lands on the main looper.
            if (!moved && background && waitForBackground()) moved = true
            if (!moved) return
        }
    }

    /**
     * Adjust's server is not reached (and the app's Adjust token is a placeholder its SDK refuses), so
     * the SDK never learns the device's adid and keeps the app's readers of it waiting: the phone
     * answers them with the device's adid, as the server's first answer would.
     */
    private fun answerAdjust() {
        val instance = Adjust.getDefaultInstance()
        val field = instance.javaClass.getDeclaredField("cachedAdidReadCallbacks").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val waiting = field.get(instance) as MutableList<OnAdidReadListener>
        val readers = waiting.toList()
        waiting.clear()
        readers.forEach { it.onAdidRead(adjustAdid) }
    }

    private fun waitForBackground(): Boolean {
        val looper = shadowOf(android.os.Looper.getMainLooper())
        repeat(20) {
            Thread.sleep(25)
            if (!looper.isIdle) return true
        }
        return false
    }

    /** The view with the id on the dialog or screen; "ID#N" is the Nth shown one (rows of a list). */
    fun view(idName: String): View {
        val name = idName.substringBefore('#')
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        require(id != 0) { "no id $name" }
        idName.substringAfter('#', "").toIntOrNull()?.let { n ->
            return listOfNotNull(dialogWindowRoot(), current?.window?.decorView).flatMap { findViews(it) }
                .filter { it.id == id && it.isShown }.getOrNull(n - 1) ?: error("no view $idName on ${current?.javaClass?.simpleName}")
        }
        dialogWindowRoot()?.findViewById<View>(id)?.let { return it }
        // the one on screen, when rows or pages repeat the id
        current?.let { top -> findViews(top.window.decorView).firstOrNull { it.id == id && onScreen(it) } }?.let { return it }
        // one that is shown below or above the screen is scrolled to, as a user would
        current?.let { top -> findViews(top.window.decorView).firstOrNull { it.id == id && it.isShown } }?.let {
            it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true)
            settle()
            return it
        }
        return current?.findViewById(id) ?: error("no view $idName on ${current?.javaClass?.simpleName}")
    }

    private fun onScreen(view: View) = view.isShown && view.getGlobalVisibleRect(Rect())

    /**
     * The view [idName] of the item (a card, a row) that shows [text] on screen: the one nearest that text.
     * Not on screen, the lists on screen are scrolled down, then up, for it.
     */
    fun view(idName: String, text: String): View {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        fun labels() = findViews(current!!.window.decorView).filter { it is TextView && onScreen(it) && it.text.toString() == text }
        val lists = findViews(current!!.window.decorView).filter { it is RecyclerView && onScreen(it) }
        val labels = scrollFor(lists) { labels().ifEmpty { null } } ?: emptyList()
        return labels.mapNotNull { label ->
            generateSequence(label) { it.parent as? View }.withIndex()
                .firstNotNullOfOrNull { (up, around) -> findViews(around).firstOrNull { it.id == id }?.let { up to it } }
        }.minByOrNull { it.first }?.second ?: error("no $idName by \"$text\" on screen\n${describe()}")
    }

    /** Taps the view [idName] of the item that shows [text] (the "see all" of a row titled so, say). */
    fun tap(idName: String, text: String) { view(idName, text).performClick(); settle() }

    private fun dialogWindowRoot(): View? = liveDialog()?.window?.decorView

    /** The dialog on screen: one the top activity shows (an ended activity's dialogs went with it). */
    private fun liveDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && activityOf(it.context) === current }

    private fun activityOf(context: Context): Activity? =
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull()

    fun tap(idName: String) { view(idName).performClick(); settle() }

    /** Taps into the field (it takes the focus from the one before) and types. */
    fun type(idName: String, text: String) = (view(idName) as EditText).run { requestFocus(); setText(text); settle() }

    /** Holds a finger on the screen for [millis]. */
    fun hold(millis: Long) {
        touch(MotionEvent.ACTION_DOWN to 200f)
        pass(millis)
        touch(MotionEvent.ACTION_UP to 200f)
    }

    /** Flings a finger down (or up) the screen. */
    fun fling(down: Boolean = true) {
        val (from, to) = if (down) 100f to 400f else 400f to 100f
        touch(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to (from + to) / 2, MotionEvent.ACTION_UP to to)
    }

    /** Touch events at the screen's middle column, 20 ms apart: action to y. */
    private fun touch(vararg moves: Pair<Int, Float>) {
        val start = SystemClock.uptimeMillis()
        moves.forEachIndexed { i, (action, y) ->
            val event = MotionEvent.obtain(start, start + 20L * i, action, 160f, y, 0)
            current!!.dispatchTouchEvent(event)
            event.recycle()
        }
        settle()
    }

    /** Taps what shows [text] (a list row, a tab, a button): the nearest clickable view that holds it. */
    fun tapText(text: String) {
        var target: View = find(text)
        while (!target.isClickable) target = target.parent as? View ?: error("nothing to tap at \"$text\"")
        target.performClick()
        settle()
    }

    /** The text that reads [text]; not on screen, the lists on screen are scrolled down, then up, for it, as a user looks for a row. */
    fun find(text: String): TextView =
        // a dialog's lists when one is on top
        scrollFor(findViews(dialogWindowRoot() ?: current!!.window.decorView).filter { it is RecyclerView && it.isShown }) { textView(text) }
            ?: error("no \"$text\" on screen\n${describe()}")

    /** What [look] finds, the [lists] scrolled half a screen at a time down to their end, then up, until it does. */
    private fun <T> scrollFor(lists: List<View>, look: () -> T?): T? {
        var found = look()
        for (direction in listOf(1, -1)) {
            while (found == null && lists.any { it.canScrollVertically(direction) }) {
                lists.forEach { it.scrollBy(0, direction * maxOf(1, it.height / 2)) }
                settle()
                found = look()
            }
        }
        return found
    }

    /** The text on screen that reads [text] (else one that holds it), if any. */
    fun textView(text: String): TextView? {
        val shown = listOfNotNull(dialogWindowRoot(), current?.window?.decorView).flatMap { findViews(it) }
            .filter { it is TextView && it.isShown }.map { it as TextView }
        return shown.firstOrNull { it.text.toString() == text } ?: shown.firstOrNull { text in it.text.toString() }
    }

    /** Taps the link that reads [text] in a text on screen. */
    fun tapLink(text: String) {
        val shown = findViews(current!!.window.decorView).filter { it is TextView && it.isShown }.map { it as TextView }
        for (view in shown) {
            val spanned = view.text as? Spanned ?: continue
            val link = spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
                .firstOrNull { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() == text } ?: continue
            link.onClick(view)
            settle()
            return
        }
        error("no link \"$text\" on screen")
    }

    /** Swipes the list or scrolling page [idName] up, a screen at a time, to its end (a paged list loads more on the way). */
    fun scroll(idName: String) {
        val list = view(idName)
        var swipes = 0
        do {
            list.scrollBy(0, maxOf(100, list.height))
            settle()
        } while (list.canScrollVertically(1) && ++swipes < 200)
    }

    /** Pulls [idName] (a pull-to-refresh layout) down and lets go. */
    fun pull(idName: String) {
        val layout = view(idName) as SwipeRefreshLayout
        val at = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) {
            val event = MotionEvent.obtain(at, SystemClock.uptimeMillis(), action, 10f, y, 0)
            layout.onTouchEvent(event)
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 10f)
        touch(MotionEvent.ACTION_MOVE, 2000f)
        touch(MotionEvent.ACTION_UP, 2000f)
        // the host draws no frames, so the spinner's animation is brought to its end as a frame would
        val onAnimationEnd = View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }
        findViews(layout).filter { it.animation != null }.forEach { onAnimationEnd.invoke(it) }
        pass(1000)
    }

    /** Back goes to the dialog on screen (which closes if it may), else to the activity. */
    fun back() {
        liveDialog()?.onBackPressed() ?: current?.onBackPressed()
        settle()
    }

    fun nav(itemName: String) {
        val id = app.resources.getIdentifier(itemName, "id", app.packageName)
        val bar = findViews(current!!.window.decorView).filterIsInstance<BottomNavigationView>().first()
        bar.selectedItemId = id
        settle()
    }

    /** Presses a button of the dialog on screen: positive, negative or neutral. */
    fun dialog(which: String) {
        val dialog = liveDialog() as? AlertDialog ?: liveDialog() as? androidx.appcompat.app.AlertDialog
        val button = when (dialog) {
            is AlertDialog -> dialog.getButton(buttonCode(which))
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(buttonCode(which))
            else -> error("no dialog on screen")
        }
        button.performClick()
        settle()
    }

    /** Answers the date picker on screen with a day (month 1 to 12) and presses its OK button. */
    fun date(year: Int, month: Int, day: Int) {
        val picker = liveDialog() as? DatePickerDialog ?: error("no date picker on screen")
        picker.datePicker.updateDate(year, month - 1, day)
        dialog("positive")
    }

    /** Turns the number picker on screen to the row that reads [text], as a finger turns its wheel (its listener hears of it). */
    fun wheel(text: String) {
        val picker = listOfNotNull(dialogWindowRoot(), current?.window?.decorView).flatMap { findViews(it) }
            .filterIsInstance<NumberPicker>().firstOrNull { it.isShown } ?: error("no number picker on screen")
        val rows = picker.displayedValues?.toList() ?: (picker.minValue..picker.maxValue).map { it.toString() }
        val row = rows.indexOf(text).takeIf { it >= 0 } ?: error("no row \"$text\" on the picker: $rows")
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(picker, picker.minValue + row, true)
        settle()
    }

    private fun buttonCode(which: String) = when (which) {
        "positive" -> AlertDialog.BUTTON_POSITIVE
        "negative" -> AlertDialog.BUTTON_NEGATIVE
        else -> AlertDialog.BUTTON_NEUTRAL
    }

    private val PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"

    /** Answers the gallery (or, with [camera], the camera) that the app opened with an image file. */
    fun pick(file: File, camera: Boolean = false) {
        val top = shadowOf(current!!)
        val request = requests().lastOrNull { it.intent.action != PERMISSIONS }?.also { requests.remove(it) } ?: error("nothing asked for an image")
        // a chooser carries the camera among its initial intents
        val intents = listOf(request.intent) +
            (request.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)?.map { it as Intent } ?: emptyList())
        val output = intents.firstNotNullOfOrNull { it.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT) }
        if (output != null && (camera || request.intent.action == MediaStore.ACTION_IMAGE_CAPTURE)) {
            app.contentResolver.openOutputStream(output)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
            top.receiveResult(request.intent, Activity.RESULT_OK, Intent())
        } else {
            top.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        settle()
    }

    /** Requests for a result (plain starts, -1, left out) that nothing answered yet, oldest first. */
    private fun requests(): MutableList<ShadowActivity.IntentForResult> {
        val host = shadowOf(current ?: return requests)
        // the host hands them newest first
        val newest = generateSequence { host.nextStartedActivityForResult }.filter { it.requestCode >= 0 }.toList()
        requests.addAll(newest.asReversed())
        return requests
    }

    /** Points the phone's camera at a picture: what the app's own camera captures from now on. */
    fun camera(file: File) {
        PhoneCamera.scene = file
    }

    /** The permission request on screen, if not answered yet. */
    private fun permissionRequest() = current?.let { shadowOf(it).lastRequestedPermission }?.takeIf { it !== answeredPermission }

    /** Answers the app's permission request: allow or deny. */
    fun permit(allow: Boolean) {
        val request = permissionRequest() ?: error("no permission asked")
        answeredPermission = request
        val permissions = request.requestedPermissions
        if (allow) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        // once denied, the system tells the app to explain why it asks
        if (!allow) permissions.forEach { (shadowOf(app.packageManager) as ShadowApplicationPackageManager).setShouldShowRequestPermissionRationale(it, true) }
        val results = IntArray(permissions.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        current!!.onRequestPermissionsResult(request.requestCode, permissions, results)
        settle()
    }

    /**
     * The web page on screen goes to [url], as the service's page would; the app's WebViewClient hears
     * of it: first whether the app takes the navigation over (as for a garroren:// link), else the load.
     */
    fun page(url: String) {
        val webs = findViews(current!!.window.decorView).filterIsInstance<WebView>()
        val web = webs.firstOrNull { it.isShown } ?: webs.firstOrNull() ?: error("no web page on screen")
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        if (shadowOf(web).webViewClient?.shouldOverrideUrlLoading(web, request) == true) {
            settle()
            return
        }
        // the history: the page the app loaded, then each page gone to
        web.url?.let { if (web.copyBackForwardList().size == 0) shadowOf(web).pushEntryToHistory(it) }
        shadowOf(web).performSuccessfulPageLoadClientCallbacks()
        web.loadUrl(url)
        shadowOf(web).pushEntryToHistory(url)
        settle()
    }

    /**
     * What the service's web site does (it cannot be had), with the server's state: `signup MAIL`, the
     * app's guest signs up as that member and the site hands back its guest-upgrade link, which opens;
     * `sms`, the member whose login the SMS page was posted passes the check and the page goes to its outcome.
     */
    fun site(what: String, mail: String?) {
        val state = server.state
        when (what) {
            "signup" -> {
                val uuid = PreferenceManager.getDefaultSharedPreferences(app).getString("guest_uuid", null) ?: error("the app has no guest")
                state.registerGuest(uuid, state.memberByMail(mail ?: "")?.member_id ?: error("no member $mail"))
                launch("garroren://guest-upgrade?og_cd=$uuid")
            }
            "sms" -> {
                val web = findViews(current!!.window.decorView).filterIsInstance<WebView>().firstOrNull() ?: error("no web page on screen")
                val token = Uri.parse("?" + (shadowOf(web) as PhoneWebView).postData).getQueryParameter("token")
                state.verifySms(state.sessions[token]?.memberId ?: error("the page has no login"))
                page("https://garroren.com/member/re_edit_tel")
            }
            else -> error("unknown site step: $what")
        }
    }

    /** Opens one of the app's screens as another app or the system would, with [intent] (its extras cross as a parcel). */
    fun open(intent: Intent) {
        val parcel = Parcel.obtain()
        intent.setPackage(app.packageName).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        start(Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle(); it.setExtrasClassLoader(app.classLoader) })
        settle()
    }

    /**
     * Delivers a push message as Firebase hands it to the manifest's messaging service: the
     * notification's title and body and the data's url, as extras of the MESSAGING_EVENT intent.
     */
    fun push(title: String?, body: String?, url: String?) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val service = app.packageManager.resolveService(intent, 0)?.serviceInfo ?: error("no messaging service")
        intent.setClassName(app.packageName, service.name)
            .putExtra("google.message_id", "0:${System.nanoTime()}")
            .putExtra("gcm.notification.title", title)
            .putExtra("gcm.notification.body", body)
        url?.let { intent.putExtra("url", it) }
        val type = Class.forName(service.name).asSubclass(FirebaseMessagingService::class.java)
        Robolectric.buildService(type, intent).create().get().handleIntent(intent)
        settle()
    }

    /** The newest notification the app shows, or null. */
    fun notification(): Notification? = app.getSystemService(NotificationManager::class.java).activeNotifications.lastOrNull()?.notification

    /** Taps the newest notification: what its intent holds opens (an auto-cancel notification goes). */
    fun tapNotification() {
        val manager = app.getSystemService(NotificationManager::class.java)
        val posted = manager.activeNotifications.lastOrNull() ?: error("no notification")
        if (posted.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(posted.tag, posted.id)
        shadowOf(posted.notification.contentIntent).savedIntents.forEach { intent ->
            if (intent.component?.packageName == app.packageName) start(intent) else outside.add(intent)
        }
        settle()
    }

    private fun findViews(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { findViews(root.getChildAt(it)) } else listOf(root)

    /** Visible texts of the screen, the dialog's last. */
    fun texts(): List<String> {
        val roots = listOfNotNull(current?.window?.decorView, dialogWindowRoot())
        return roots.flatMap { root ->
            findViews(root).filter { it is TextView && it.isShown && it.text.isNotBlank() }.map { (it as TextView).text.toString() }
        }
    }

    fun destination(): String {
        val activity = current as? FragmentActivity ?: return "-"
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull() ?: return "-"
        val id = host.navController.currentDestination?.id ?: return "-"
        return app.resources.getResourceEntryName(id)
    }

    fun describe(): String =
        "activity: ${current?.javaClass?.simpleName ?: "(none)"}  destination: ${destination()}\n" +
            texts().joinToString("\n") { "  | $it" } +
            (permissionRequest()?.let { "\n  | (asks for ${it.requestedPermissions.joinToString()})" } ?: "") +
            (current?.let { a -> findViews(a.window.decorView).filterIsInstance<WebView>().firstOrNull { it.isShown }?.url }?.let { "\n  | (web page: $it)" } ?: "") +
            (notification()?.extras?.let { "\n  | (notification: ${it.getCharSequence(Notification.EXTRA_TITLE)} / ${it.getCharSequence(Notification.EXTRA_TEXT)})" } ?: "") +
            outside.drop(outsideShown).also { outsideShown = outside.size }.joinToString("") { o ->
                // a share sheet (the chooser): the text it hands on
                o.takeIf { it.action == Intent.ACTION_CHOOSER }?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)?.let { "\n  | (shares: $it)" }
                    ?: "\n  | (another app opens ${o.dataString ?: o})"
            }

    /** Saves what the screen shows as a PNG. */
    fun screenshot(file: File) {
        val root = current!!.window.decorView
        val screen = app.resources.displayMetrics
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, screen.widthPixels, screen.heightPixels)
        val bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // a dialog on screen is drawn over the dimmed screen where its window sits
        liveDialog()?.window?.let { window ->
            val dialog = window.decorView
            fun spec(size: Int, full: Int) = View.MeasureSpec.makeMeasureSpec(full, if (size == ViewGroup.LayoutParams.MATCH_PARENT) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST)
            dialog.measure(spec(window.attributes.width, screen.widthPixels), spec(window.attributes.height, screen.heightPixels))
            dialog.layout(0, 0, dialog.measuredWidth, dialog.measuredHeight)
            canvas.drawColor(0x99000000.toInt())
            val bottom = window.attributes.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM
            canvas.translate((screen.widthPixels - dialog.measuredWidth) / 2f, (screen.heightPixels - dialog.measuredHeight) / (if (bottom) 1f else 2f))
            dialog.draw(canvas)
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Plays one script line: launch [link] · tap ID [TEXT] · taptext TEXT · link TEXT · scroll ID · pull ID · type ID TEXT · back · hold MILLIS · fling [down|up] · nav ITEM ·
     * dialog positive|negative|neutral · date YYYY-MM-DD · pick FILE [camera] · camera FILE · permit yes|no · page URL · wait MILLIS ·
     * network on|off · close · shot FILE · push TITLE | BODY [| URL] · notification (taps it) ·
     * open .ACTIVITY · wheel TEXT · site signup MAIL · site sms · maintenance on|off. Blank lines and # comments
     * are skipped; {server} reads as the server's address.
     */
    fun play(script: String) {
        val line = script.replace("{server}", server.baseUrl.removeSuffix("/"))
        val words = line.trim().split(Regex("\\s+"), limit = 3)
        when (words[0]) {
            "", "#" -> return
            "launch" -> launch(words.getOrNull(1))
            "tap" -> if (words.size > 2) tap(words[1], words[2]) else tap(words[1])
            "taptext" -> tapText(line.trim().substringAfter(' ').trim())
            "link" -> tapLink(line.trim().substringAfter(' ').trim())
            "scroll" -> scroll(words[1])
            "pull" -> pull(words[1])
            "type" -> type(words[1], words.getOrElse(2) { "" })
            "back" -> back()
            "hold" -> hold(words[1].toLong())
            "fling" -> fling(words.getOrNull(1) != "up")
            "nav" -> nav(words[1])
            "dialog" -> dialog(words[1])
            "date" -> words[1].split("-").map { it.toInt() }.let { (y, m, d) -> date(y, m, d) }
            "pick" -> pick(File(words[1]), words.getOrNull(2) == "camera")
            "camera" -> camera(File(words[1]))
            "permit" -> permit(words[1] == "yes")
            "page" -> page(words[1])
            "close" -> close()
            "rotate" -> rotate()
            "wait" -> pass(words[1].toLong())
            "network" -> { network(words[1] == "on"); settle() }
            "shot" -> screenshot(File(words[1]))
            "push" -> line.trim().removePrefix("push").split("|").map { it.trim() }.let { push(it[0], it.getOrNull(1), it.getOrNull(2)) }
            "notification" -> tapNotification()
            "wheel" -> wheel(line.trim().substringAfter(' ').trim())
            "site" -> site(words[1], words.getOrNull(2))
            "maintenance" -> server.state.maintenance.active = words[1] == "on"
            "open" -> open(Intent().setClassName(app.packageName, words[1].let { if (it.startsWith(".")) app.packageName + it else it }))
            else -> if (!words[0].startsWith("#")) error("unknown script line: $line")
        }
    }
}
