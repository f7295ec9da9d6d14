package app.ralvatra.ui.session.callbacks

import kotlinx.coroutines.delay

internal suspend fun app.ralvatra.ui.session.callbacks.SleeplessnessFragment.viewCreatedCoroutine() {
    delay(500)
    // runOnUiThread puts the runnable on the main thread, whichever thread resumes after delay.
    ralvaTraActivity!!.runOnUiThread(app.ralvatra.ui.session.callbacks.HideBottomLayoutRunnable(this))
}
