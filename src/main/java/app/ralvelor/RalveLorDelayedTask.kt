/*
 * After a half-second wait, reveals the begin button and ripple image and flags the view model as
 * delayed.
 */
package app.ralvelor

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun RalveLorFragment.delayedTask() {
    lifecycleScope.launch(Dispatchers.IO) {
        delay(500)
        // The coroutine runs on IO, so view updates are posted back to the main thread.
        hostActivity!!.runOnUiThread {
            binding.btnBegin.alpha = 1f
            binding.listenLayout.ivRipple.alpha = 1f
            viewModel.isDelayed = true
        }
    }
}
