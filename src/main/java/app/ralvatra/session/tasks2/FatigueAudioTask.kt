/*
 * Extension on FatigueFragment that, after half a second, swaps the listen layout's text and image
 * to the think resources and fades that layout in.
 */
package app.ralvatra.session.tasks2

import androidx.lifecycle.lifecycleScope
import app.camera.CameraUtils
import com.raldevia.ralvatra.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun FatigueFragment.audioTask() {
    // Runs on the main dispatcher because the views are updated directly
    lifecycleScope.launch {
        // Cancelled with the fragment's lifecycleScope if the fragment is destroyed during this
        // wait.
        delay(500)
        binding!!.listenLayout.tvListen.text = getString(R.string.think)
        CameraUtils.loadImage(
            R.drawable.ic_think,
            binding!!.listenLayout.ivListen,
            activity!!
        )
        // Fades from the current alpha to fully opaque.
        binding!!.listenLayout.relativeRoot.animate().alpha(1f)
    }
}
