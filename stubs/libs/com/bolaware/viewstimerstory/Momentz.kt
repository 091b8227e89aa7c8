// Stand-in for the ViewsTimerStory library's Momentz (com.bolaware.viewstimerstory), not the
// library itself: the app only declares a nullable field of this type (MainActivity's
// storyController) and never makes or calls one, so no members are written.
package com.bolaware.viewstimerstory

import android.content.Context
import android.widget.FrameLayout

/** A story player view; the app only holds a reference to one, so it has nothing of its own. */
class Momentz(context: Context) : FrameLayout(context)
