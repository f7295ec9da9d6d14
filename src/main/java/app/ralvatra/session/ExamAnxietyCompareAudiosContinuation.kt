package app.ralvatra.session

import app.camera.CameraUtils
import com.raldevia.ralvatra.R
import kotlinx.coroutines.delay

internal suspend fun examAnxietyCompareAudiosContinuation(fragment: FragmentExamAnxiety) {
    delay(500)
    fragment.viewDataBinding!!.lRipple.tvStatus.text = fragment.getString(R.string.think)

    val icon = R.drawable.ic_think
    CameraUtils.loadImage(icon, fragment.viewDataBinding!!.lRipple.ivListen, fragment.ralvaTraActivity!!)

    // animate().alpha(1f) fades the ripple in over the default duration instead of showing it at
    // once.
    fragment.viewDataBinding!!.lRipple.vRipple.animate().alpha(1f)
}
