/*
 * Pauses 500 ms, then shows the listen panel's thinking state: the think label and icon, with the
 * wave view faded to full opacity.
 */
package app.ralvatra.ui.session

import kotlinx.coroutines.delay

suspend fun app.ralvatra.core.ui.programs.trauma.FragmentTrauma.thinkCoroutine() {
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
