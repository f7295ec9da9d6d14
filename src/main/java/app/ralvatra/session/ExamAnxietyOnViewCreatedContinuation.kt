/*
 * After 500 ms, posts HideBottomRunnable to the UI thread, queues startListenPhase when userLost
 * is set, then calls requestTrackerKey.
 */
package app.ralvatra.session

import kotlinx.coroutines.delay

suspend fun examAnxietyOnViewCreatedContinuation(fragment: ExamAnxietyFragment) {
    delay(500)
    fragment.ralvaTraActivity!!.runOnUiThread(HideBottomRunnable(fragment))
    if (fragment.userLost) {
        fragment.listenStarted = true
        fragment.pendingCallback = Runnable { fragment.startListenPhase() }
        // Runs 500 ms after this post, about one second after the call began.
        fragment.handler.postDelayed(fragment.pendingCallback!!, 500)
    }
    requestTrackerKey(fragment, 1) { fragment.cameraSession }
}
