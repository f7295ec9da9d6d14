package app.ralvatra.session.tasks2

import androidx.lifecycle.lifecycleScope
import app.camera.CameraUtils
import com.raldevia.ralvatra.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun FatigueFragment.audioTask() {
    // Runs on the main dispatcher because the views are updated directly
    lifecycleScope.launch {
        // Suspends without blocking the main thread; lifecycleScope cancels this wait if the
        // lifecycle is destroyed first.
        delay(500)
        getViewDataBinding()!!.lRipple.title.text = getString(R.string.think)
        CameraUtils.loadImage(
            R.drawable.ic_think,
            getViewDataBinding()!!.lRipple.ivListen,
            hostActivity!!
        )
        getViewDataBinding()!!.lRipple.ivRipple.animate().alpha(1f)
    }
}
