package app.stress.tasks

import kotlinx.coroutines.delay

internal suspend fun app.stress.tasks.StressFragment.thinkCoroutine() {
    // Waits 500 ms first; binding and ralvaTraActivity must be non-null afterwards, or !! throws.
    delay(500)
    binding!!.listenLayout.tvListen.text = getString(com.raldevia.ralvatra.R.string.think)
    app.camera.CameraUtils.loadImage(
        com.raldevia.ralvatra.R.drawable.ic_think,
        binding!!.listenLayout.ivListen,
        ralvaTraActivity!!
    )
    binding!!.listenLayout.waveView.animate().alpha(1f)
}
