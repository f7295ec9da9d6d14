/*
 * Waits half a second on the IO dispatcher, then posts a ShowBottomLayoutRunnable for this
 * fragment to the UI thread.
 */
package app.ralvatra.session.tasks2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun FatigueFragment.delayedTask() {
    lifecycleScope.launch(Dispatchers.IO) {
        delay(500)
        activity!!.runOnUiThread(ShowBottomLayoutRunnable(this@delayedTask))

    }
}
