/*
 * After 500 ms, runs ShowBottomRunnable on the activity's UI thread.
 */
package app.ui.programs.depression.tasks

import kotlinx.coroutines.delay

internal suspend fun depressionOnViewCreatedContinuation(fragment: FragmentDepression) {
    delay(500)
    fragment.ralvaTraActivity!!.runOnUiThread(ShowBottomRunnable(fragment))
}
