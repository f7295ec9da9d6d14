/*
 * After a 500 ms pause, sets the listen layout's label and icon to think, then fades its root in.
 */
package app.ralvatra.session.tasks

import app.camera.CameraUtils
import com.raldevia.ralvatra.R
import kotlinx.coroutines.delay

suspend fun anxietyCompareAudiosContinuation(fragment: StressSessionFragment) {
    delay(500)
    fragment.binding!!.listenLayout.tvListen.text = fragment.getString(R.string.think)

    val icon = R.drawable.ic_think
    // activity!! throws if the fragment was detached during the delay.
    CameraUtils.loadImage(icon, fragment.binding!!.listenLayout.ivListen, fragment.activity!!)

    fragment.binding!!.listenLayout.relativeRoot.animate().alpha(1f)
}
