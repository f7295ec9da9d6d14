package app.ralvatra.ui.session.callbacks

import kotlinx.coroutines.delay

suspend fun app.ralvatra.main.ui.programs.sleeplessness.SleeplessnessFragment.thinkCoroutine() {
    // After the 500 ms pause, binding and ralvaTraActivity must still be set, or !! throws.
    delay(500)
    binding!!.listenLayout.tvListen.text =
        getString(com.raldevia.ralvatra.R.string.think)
    app.camera.CameraUtils.loadImage(
        com.raldevia.ralvatra.R.drawable.ic_think,
        binding!!.listenLayout.ivListen,
        ralvaTraActivity!!
    )
    binding!!.listenLayout.waveView.animate().alpha(1f)
}
