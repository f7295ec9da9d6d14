/*
 * After 500 ms, posts HideBottomTask to the activity's UI thread.
 */
package app.ralvatra.session.tasks

import kotlinx.coroutines.delay

suspend fun anxietyOnViewCreatedContinuation(fragment: StressSessionFragment) {
    delay(500)
    fragment.ralvaTraActivity!!.runOnUiThread(HideBottomTask(fragment))
}
