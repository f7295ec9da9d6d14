package app.stress.tasks

import kotlinx.coroutines.delay

internal suspend fun app.stress.tasks.StressFragment.viewCreatedCoroutine() {
    delay(500)
    ralvaTraActivity!!.runOnUiThread(app.stress.tasks.HideBottomLayoutTask(this))

    // Listening restarts only when userLostReported is set, 500 ms later; fetchAuthToken runs
    // either way.
    if (userLostReported) {
        listeningActive = true
        pendingRunnable = Runnable { startListening() }
        mainHandler.postDelayed(pendingRunnable!!, 500)
    }

    app.stress.tasks.StressFragment.fetchAuthToken(this)
}
