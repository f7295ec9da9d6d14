/*
 * Waits a fixed 2.5 seconds, then opens the intro screen on first launch or the main screen
 * otherwise. It then closes the splash activity and those beneath it with the same affinity.
 */
package app.deeplink

import android.content.Intent
import com.raldevia.ralvatra.ui.intro.IntroScreenActivity
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity
import com.raldevia.ralvatra.ui.splash.MainActivity
import kotlinx.coroutines.delay

suspend fun splashRedirect(activity: MainActivity) {
    delay(2500)
    val introScreenActivity = Intent(activity, IntroScreenActivity::class.java)
    val mainActivity = Intent(activity, RalvaTraActivity::class.java)
    // A null session throws here, because of the non-null assertion.
    if (activity.session?.isFirstLaunch()!!){
        activity.startActivity(introScreenActivity)
    }else{
        activity.startActivity(mainActivity)
    }
    activity.finishAffinity()
}
