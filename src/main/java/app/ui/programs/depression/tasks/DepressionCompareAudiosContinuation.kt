/*
 * After a 500 ms pause, puts the ripple's status label and icon into the think state, then fades
 * vRipple in.
 */
package app.ui.programs.depression.tasks

import app.camera.CameraUtils
import com.raldevia.ralvatra.R
import kotlinx.coroutines.delay

internal suspend fun depressionCompareAudiosContinuation(fragment: FragmentDepression) {
    delay(500)
    fragment.viewDataBinding!!.lRipple.tvStatus.text = fragment.getString(R.string.think)

    val icon = R.drawable.ic_think
    // Loads with ralvaTraActivity as the context, not activity.
    CameraUtils.loadImage(icon, fragment.viewDataBinding!!.lRipple.ivListen, fragment.ralvaTraActivity!!)

    fragment.viewDataBinding!!.lRipple.vRipple.animate().alpha(1f)
}
