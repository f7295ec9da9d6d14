package app.ralvatra.session

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.databinding.IntroDialogBinding
import app.databinding.NextMessageBindingBase
import app.dialog.DismissCallbackClickListener
import app.dialog.DismissRetryClickListener
import app.dialog.ViewCallbacks
import app.camera2.CameraController
import app.ixnotro.EyeData
import app.network.ApiCallHandler
import app.network.ApiCallback
import app.network.ApiConfig
import app.ralvatra.ui.BaseProgramFragment
import com.raldevia.lib.RaldeviaJni
import com.raldevia.ralvatra.model.RaldeviaAuthModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raldevia.ralvatra.R
import com.raldevia.ralvatra.utils.progress.CircleProgressBar
import kotlin.math.hypot

/** The intro sheet of the first three sessions: its button reports onDismiss. */
fun showIntroBeforeStartDialog(activity: Activity, callbacks: ViewCallbacks) {
    val view = DataBindingUtil.inflate<IntroDialogBinding>(LayoutInflater.from(activity),
        R.layout.item_intro_before_start, null, false)
    val dialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
    dialog.setContentView(view.root)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    view.btnStart.setOnClickListener(DismissRetryClickListener(dialog, callbacks))
    dialog.show()
}

/** The end sheet of the first three sessions: its button reports onShow. */
fun showEndSessionDialog(activity: Activity, callbacks: ViewCallbacks) {
    val view = DataBindingUtil.inflate<NextMessageBindingBase>(LayoutInflater.from(activity),
        R.layout.dilaog_item_end_session, null, false)
    val dialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
    dialog.setContentView(view.root)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    view.nextButton.setOnClickListener(DismissCallbackClickListener(dialog, callbacks))
    dialog.show()
}

/** The display rotation in degrees, as CameraController.startTracking takes it. */
fun displayDegrees(context: Context): Int =
    when ((context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation) {
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> 0
    }

/**
 * The eye-SDK key request (type=eyeSDK): the key goes to RaldeviaJni.authenticate. A refused key is
 * asked for again up to the third try; then, as on success or a network error, tracking starts.
 */
fun requestTrackerKey(fragment: BaseProgramFragment<*, *>, attempt: Int, camera: () -> CameraController?) {
    val activity = fragment.activity ?: return
    val query = HashMap<String, String>()
    query["requestTime"] = System.currentTimeMillis().toString()
    query["type"] = "eyeSDK"
    query["sourceType"] = "mobile"
    query["source"] = "com.ralvatra"
    val request = fragment.navigator?.getUrlRequest(ApiConfig.authUrl("https://auth.example/"), query) ?: return
    ApiCallHandler(activity, request, RaldeviaAuthModel::class.java).subscribe(object : ApiCallback<RaldeviaAuthModel> {
        override fun onSuccess(response: RaldeviaAuthModel) {
            activity.dismissLoader()
            val accepted = RaldeviaJni.authenticate(response.key)
            Log.e("RaldeviaResponseAuth>>", accepted.toString())
            if (accepted || attempt == 3) camera()?.startTracking(true, displayDegrees(activity))
            else requestTrackerKey(fragment, attempt + 1, camera)
        }

        override fun onError(message: String) {
            activity.dismissLoader()
            camera()?.startTracking(true, displayDegrees(activity))
        }
    })
}

/** The combined iris point moved more than 0.15 from the baseline frame, with the eyes found. */
fun gazeShifted(now: EyeData?, base: EyeData?): Boolean {
    if (now == null || base == null) return false
    val moved = hypot(now.combinedEstimatedIrisPosition.x - base.combinedEstimatedIrisPosition.x,
        now.combinedEstimatedIrisPosition.y - base.combinedEstimatedIrisPosition.y)
    return moved > 0.15 && now.confidence > 0
}

/** The 3 s ring: the bar fills from empty, ticking every 10 ms, and done runs at its end. */
fun startRing(bar: CircleProgressBar, done: () -> Unit): CountDownTimer {
    bar.setProgress(0f)
    bar.animate().alpha(1f)
    return object : CountDownTimer(3000, 10) {
        override fun onTick(left: Long) = bar.setProgress((3000 - left) / 3000f)

        override fun onFinish() = done()
    }.start()
}
