package app.ralvatra.core.ui.programs.trauma

import android.content.Context
import android.util.Log
import android.view.WindowManager
import app.network.ApiCallHandler
import com.raldevia.lib.RaldeviaJni
import com.raldevia.ralvatra.model.RaldeviaAuthModel

/**
 * Answer to the eye-SDK key request of FragmentTrauma.requestSdkAuth: the key goes to
 * RaldeviaJni.authenticate, tried up to three times; after the third refusal, or on a request
 * error, tracking starts anyway.
 */
class AuthResponseCallback(private val fragment: FragmentTrauma) : ApiCallHandler.ApiCallback<RaldeviaAuthModel> {
    override fun onSuccess(response: RaldeviaAuthModel) {
        fragment.activity?.dismissLoader()
        if (RaldeviaJni.authenticate(response.key) || fragment.authRetries == 3) {
            startTracking()
        } else {
            Log.e("RaldeviaResponseTriedIN>", fragment.authRetries.toString())
            fragment.authRetries += 1
            fragment.requestSdkAuth()
        }
    }

    override fun onError(message: String) {
        fragment.activity?.dismissLoader()
        startTracking()
    }

    private fun startTracking() {
        val rotation = (fragment.requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
        fragment.cameraHandle?.startTracking(true, rotation * 90)
    }
}
