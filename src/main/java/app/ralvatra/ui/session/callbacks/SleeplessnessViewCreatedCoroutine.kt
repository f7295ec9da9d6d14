/*
 * After 500 ms, queues HideBottomLayoutRunnable(this) on the activity's UI thread;
 * ralvaTraActivity must be non-null by then.
 */
package app.ralvatra.ui.session.callbacks

import kotlinx.coroutines.delay

suspend fun app.ralvatra.main.ui.programs.sleeplessness.SleeplessnessFragment.viewCreatedCoroutine() {
    delay(500)
    ralvaTraActivity!!.runOnUiThread(app.ralvatra.ui.session.callbacks.HideBottomLayoutRunnable(this))
}
