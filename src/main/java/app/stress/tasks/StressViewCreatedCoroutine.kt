package app.stress.tasks

import kotlinx.coroutines.delay

internal suspend fun app.stress.tasks.StressFragment.viewCreatedCoroutine() {
    delay(500)
    ralvaTraActivity!!.runOnUiThread(app.stress.tasks.HideBottomLayoutTask(this))

    // Listening restarts only when userLost is set, 500 ms later; fetchAuthToken runs
    // either way.
    if (userLost) {
        noOpFlag = true
        pendingRunnable = Runnable { startListening() }
        mainHandler.postDelayed(pendingRunnable!!, 500)
    }

    fetchAuthToken()
}
