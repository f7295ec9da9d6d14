package app.ralvatra.ui.session

import kotlinx.coroutines.delay

suspend fun app.ralvatra.core.ui.programs.trauma.FragmentTrauma.viewCreatedCoroutine() {
    delay(500)
    ralvaTraActivity!!.runOnUiThread(app.ralvatra.ui.session.BottomLayoutRunnable(this))

    // postDelayed returns at once, so requestSdkAuth starts before startListenPhase runs.
    if (userLost) {
        listenPhase = true
        pendingRunnable = Runnable { startListenPhase() }
        handler.postDelayed(pendingRunnable!!, 500)
    }

    requestSdkAuth()
}
