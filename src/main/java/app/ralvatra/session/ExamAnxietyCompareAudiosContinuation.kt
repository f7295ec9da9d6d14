/*
 * After a 500 ms pause, shows the ripple panel's think label and icon, then fades the panel in.
 */
package app.ralvatra.session

import app.camera.CameraUtils
import com.raldevia.ralvatra.R
import kotlinx.coroutines.delay

suspend fun examAnxietyCompareAudiosContinuation(fragment: ExamAnxietyFragment) {
    delay(500)
    // Sets views directly, so this must resume on the main thread.
    fragment.binding!!.lRipple.tvListen.text = fragment.getString(R.string.think)

    val icon = R.drawable.ic_think
    CameraUtils.loadImage(icon, fragment.binding!!.lRipple.ivListen, fragment.activity!!)

    fragment.binding!!.lRipple.relativeRoot.animate().alpha(1f)
}
