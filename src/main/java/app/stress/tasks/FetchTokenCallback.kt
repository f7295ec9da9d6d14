package app.stress.tasks

import android.content.Context
import android.util.Log
import android.view.WindowManager
import app.network.ApiCallHandler
import com.raldevia.lib.RaldeviaJni
import com.raldevia.ralvatra.model.RaldeviaAuthModel

/**
 * Answer to the eye-SDK key request: the key authenticates the tracker; a refused key is asked for
 * again until stepNumber reaches 3, and then (or on an error) tracking starts anyway.
 */
class FetchTokenCallback(private val fragment: StressFragment) : ApiCallHandler.ApiCallback<RaldeviaAuthModel> {
    override fun onSuccess(response: RaldeviaAuthModel) {
        fragment.activity!!.dismissLoader()
        val authenticated = RaldeviaJni.authenticate(response.key)
        Log.e("RaldeviaResponseAuth>>", authenticated.toString())
        if (!authenticated && fragment.stepNumber != 3) {
            fragment.stepNumber++
            fragment.fetchAuthToken()
            return
        }
        startTracking()
    }

    override fun onError(message: String) {
        fragment.activity!!.dismissLoader()
        startTracking()
    }

    private fun startTracking() {
        val windowManager = fragment.requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val degrees = when (windowManager.defaultDisplay.rotation) {
            1 -> 90
            2 -> 180
            3 -> 270
            else -> 0
        }
        fragment.cameraSession?.startTracking(true, degrees)
    }
}
