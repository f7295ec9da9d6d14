package app.ralvatra.session.tasks

import app.camera.CameraUtils
import com.raldevia.ralvatra.R
import kotlinx.coroutines.delay

internal suspend fun anxietyCompareAudiosContinuation(fragment: FragmentAnxiety) {
    // After a 500 ms pause, show the thinking state; each !! throws if the view or activity is
    // gone.
    delay(500)
    fragment.viewDataBinding!!.lRipple.tvStatus.text = fragment.getString(R.string.think)

    val icon = R.drawable.ic_think
    CameraUtils.loadImage(icon, fragment.viewDataBinding!!.lRipple.ivListen, fragment.ralvaTraActivity!!)

    fragment.viewDataBinding!!.lRipple.vRipple.animate().alpha(1f)
}
