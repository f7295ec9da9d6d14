package app.ralvatra.session.tasks

import kotlinx.coroutines.delay

internal suspend fun anxietyOnViewCreatedContinuation(fragment: FragmentAnxiety) {
    delay(500)
    // Runs HideBottomTask on the UI thread once the 500 ms pause ends.
    fragment.ralvaTraActivity!!.runOnUiThread(HideBottomTask(fragment))
}
