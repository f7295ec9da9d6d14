package app.ralvatra.ui.session

import kotlinx.coroutines.delay

internal suspend fun app.ralvatra.ui.session.FragmentTrauma.thinkCoroutine() {
    // Title, icon and ripple change only after 500 ms; a cleared binding then makes !! throw.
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
