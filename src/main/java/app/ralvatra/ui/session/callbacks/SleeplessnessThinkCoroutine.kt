package app.ralvatra.ui.session.callbacks

import kotlinx.coroutines.delay

internal suspend fun app.ralvatra.ui.session.callbacks.SleeplessnessFragment.thinkCoroutine() {
    // After the 500 ms pause, binding and ralvaTraActivity must still be set, or !! throws.
    delay(500)
    binding!!.lRipple.title.text =
        getString(com.raldevia.ralvatra.R.string.think)
    app.camera.CameraUtils.loadImage(
        com.raldevia.ralvatra.R.drawable.ic_think,
        binding!!.lRipple.ivListen,
        ralvaTraActivity!!
    )
    binding!!.lRipple.ivRipple.animate().alpha(1f)
}
