/*
 * A FrameLayout that runs a BouncingRunnable on its own Handler. startBounce posts the task and
 * stopBounce removes pending posts. Both do nothing while the view is detached, because the
 * handler is then null.
 */
package com.raldevia.ralvatra.utils.bounceanimation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.animation.BouncingRunnable

public class BouncingFrameView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet?
) :
    FrameLayout(context, attributes) {

    @JvmField
    var parentView: View? = null

    private val bounceTask: Runnable =
        BouncingRunnable(this)

    fun stopBounce() {
        // This removes only queued posts, not a run that is already executing.
        handler?.removeCallbacks(bounceTask)
    }

    fun startBounce() {
        handler?.post(bounceTask)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        parentView = parent as View
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
