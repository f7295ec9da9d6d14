package app.ralvatra.ui.session

import kotlinx.coroutines.delay

internal suspend fun app.ralvatra.ui.session.FragmentTrauma.viewCreatedCoroutine() {
    delay(500)
    ralvaTraActivity!!.runOnUiThread(app.ralvatra.ui.session.BottomLayoutRunnable(this))

    // postDelayed returns at once, so fetchAuthModel starts before startListenPhase runs.
    if (userLost) {
        listenPhase = true
        pendingRunnable = Runnable { startListenPhase() }
        handler.postDelayed(pendingRunnable!!, 500)
    }

    app.ralvatra.ui.session.FragmentTrauma.fetchAuthModel(this)
}
