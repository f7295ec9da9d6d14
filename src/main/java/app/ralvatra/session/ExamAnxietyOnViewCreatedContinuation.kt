package app.ralvatra.session

import kotlinx.coroutines.delay

internal suspend fun examAnxietyOnViewCreatedContinuation(fragment: FragmentExamAnxiety) {
    delay(500)
    fragment.ralvaTraActivity!!.runOnUiThread(HideBottomRunnable(fragment))
    if (fragment.userLost) {
        // Set before posting, so listenStarted is already true while startListenPhase waits its
        // 500 ms.
        fragment.listenStarted = true
        fragment.pendingCallback = Runnable { fragment.startListenPhase() }
        fragment.handler.postDelayed(fragment.pendingCallback!!, 500)
    }
    sendAuthRequest(fragment)
}
