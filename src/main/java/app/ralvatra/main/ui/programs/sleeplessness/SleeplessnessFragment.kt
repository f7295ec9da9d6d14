/*
 * Runs one session of a guided audio program while the front camera tracks the user's eyes.
 * onViewCreated fills in the intro screen and the session counter, then waits for a view model
 * click event. That event leads, after an optional earphones check, to either an intro bottom
 * sheet or straight to showWelcome. From there playAudio chains the clips: when a clip finishes,
 * its path picks the next step, which is posted on the shared handler and kept in
 * returnPendingRunnable so it can be cancelled. onStop and onPause both call releaseResources,
 * which halts the audio, pending steps, coroutines, the countdown and tracking.
 */
package app.ralvatra.main.ui.programs.sleeplessness

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.camera.CameraUtils.setGone
import app.camera.CameraUtils.loadImage
import app.camera.CameraUtils.setVisible
import app.camera2.CameraBuilder
import app.camera2.CameraController
import app.core.factory.ViewModelFactory as RalvaTraViewModelFactory
import app.core.callbacks.MessageCallback as PermissionCallback
import app.databinding.NextMessageBindingBase as DilaogItemEndSessionBinding
import app.databinding.ContentBindingImpl as FragmentStressBinding
import app.databinding.IntroDialogBinding as ItemIntroBeforeStartBinding
import app.network.ApiCallHandler
import app.network.ApiConfig
import app.ralvatra.ui.session.callbacks.*
import app.ralvatra.ui.BaseProgramFragment
import ui.programs.ProgramViewModel
import app.dialog.CameraPermissionHelper
import app.dialog.DismissCallbackClickListener
import app.dialog.DismissRetryClickListener
import app.dialog.ViewCallbacks
import app.audio.player.AudioPlayer
import app.bluetooth.BluetoothCallback
import app.headset.HeadsetCallback
import app.ixnotro.EyeData
import app.ixnotro.HeadPose
import app.ixnotro.HeadTrackListener
import app.ixnotro.MovementData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.raldevia.lib.RaldeviaJni
import com.raldevia.ralvatra.R
import com.raldevia.ralvatra.model.ProgramsInformation
import com.raldevia.ralvatra.model.ToolbarConfiguration
import com.raldevia.ralvatra.model.RaldeviaAuthModel
import java.io.Serializable
import java.util.HashMap
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class SleeplessnessFragment : BaseProgramFragment<FragmentStressBinding, ProgramViewModel>(), KodeinAware,
    HeadTrackListener, ViewCallbacks {
    /**
     * Created with no explicit looper, so it posts to the looper of the thread that builds the
     * fragment. Session steps are posted here, and releaseResources removes the one stored in
     * returnPendingRunnable.
     */
    @JvmField
    val handler: Handler = Handler()

    private val factory: RalvaTraViewModelFactory by instance()

    override val kodein: Kodein by kodein()

    /**
     * Bound to the main dispatcher so launched blocks can touch views. releaseResources cancels
     * only the children, so the scope stays usable and later launches in onViewCreated or
     * showWelcome still run.
     */
    @JvmField
    val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun getVariableId() = 17

    override fun getLayoutRes() = R.layout.fragment_stress

    override fun getFragment() = this

    override fun getToolbarConfiguration(): ToolbarConfiguration {
        val title = getContainerActivity()!!.getString(com.raldevia.ralvatra.R.string.sleeplessness)
        return ToolbarConfiguration(com.raldevia.ralvatra.R.drawable.ic_back, title, true)
    }

    /**
     * onPause has already called releaseResources by this point, so the release runs twice per
     * stop. Each of its steps uses null-checked calls or cancellations that can repeat.
     */
    override fun onStop() {
        super.onStop()
        releaseResources()
    }

    /**
     * Player for the session clips. playAudio prepares each clip on it, and releaseResources
     * pauses it.
     */
    @JvmField
    var cameraView: AudioPlayer? = null

    /**
     * The most recently posted session step. It is reassigned before every post so that
     * releaseResources and the click observer can remove it from the handler.
     */
    @JvmField
    var returnPendingRunnable: Runnable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // eyeListener is only assigned further down in this method, so a non-null value means
        // setup already ran on this instance. In that case the session totals are not added again.
        val setupDone = eyeListener != null
        getContainerActivity()!!.screenBinding?.iconEnd?.setOnClickListener(BackButtonClickListener(this))
        binding!!.iconView.setOnClickListener(BackClickListener(this))
        cameraView = AudioPlayer(getContainerActivity()!!)
        audioPlayer = SleeplessnessAudioPaths(getContainerActivity()!!)
        // The fragment must be opened with a ProgramsInformation stored under this key; any other
        // value fails the cast.
        val serializable: Serializable? = arguments?.getSerializable("x-program-data")
        programInfo = serializable!! as ProgramsInformation
        // count is compared after adding one, so only a program with count 0 gets the first
        // intro-time text, and every later session gets the other one.
        binding!!.emojiLayout.tvIntroTime.text = if (programInfo!!.count + 1 == 1) {
            getString(com.raldevia.ralvatra.R.string.min_two_session)
        } else {
            getString(com.raldevia.ralvatra.R.string.two_half_seesion_length)
        }
        eyeListener = CameraPermissionHelper(this, getContainerActivity()!!)
        programInfo!!.paymentType
        if (programInfo != null) {
            // Builds the label for the session about to run. count 0 gives "1", count 9 gives
            // "10", and other values are zero-padded, for example count 4 gives "05", shown as
            // bold "05/10".
            val session_count = if (programInfo!!.count == 0) {
                "1"
            } else if (programInfo!!.count == 9) {
                "10"
            } else if (programInfo!!.count == 9) {
                "10"
            } else {
                '0'.toString() + (programInfo!!.count + 1).toString()
            }
            val counterText: Spanned = Html.fromHtml("<b>" + session_count + "</b>/10")
            binding!!.emojiLayout.tvIntroCount.text = counterText
        }
        // Both the session store and the user store get callbacks whose bodies are empty, so
        // connection and headset events are ignored on this screen.
        sessionStore.setCallback(object : BluetoothCallback {
            override fun onConnected() {
            }

            override fun onStateChanged() {
            }
        })
        userStore.setCallback(object : HeadsetCallback {
            override fun onHeadsetPlugged() {
            }

            override fun onHeadsetUnplugged() {
            }
        })
        // Hides the activity's bottom icon, then after 500 ms posts the intro fade-in to the UI
        // thread. Because it runs in coroutineScope, releaseResources cancels it if the screen
        // stops during the delay.
        coroutineScope.launch {
            setGone(activity!!.screenBinding?.iconBottom!!)
            delay(500L)
            activity!!.runOnUiThread(FadeInIntroRunnable(this@SleeplessnessFragment))
        }

        val test = getSession()?.getPrograms()
        if (!setupDone) {
            // Adds up the counts across all programs plus the getRalveLorCount value. For example,
            // program counts 1 and 0 plus a count of 1 give 2, so totalSessionCount + 1 is 3 and
            // the first-sessions intro dialog is still shown.
            for (i in 0..test!!.size - 1) {
                totalSessionCount += getSession()?.getPrograms()!![i].count
            }
            totalSessionCount += getSession()?.getRalveLorCount()!!
        }
        // Each non-null click cancels the step still pending from an earlier click and posts a new
        // one after 200 ms, so a burst of clicks produces one run.
        createViewModel().clickEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                returnPendingRunnable?.let { handler.removeCallbacks(it) }
                returnPendingRunnable = Runnable {
                    // The earphones dialog appears only when hasMicrophone is false and no
                    // Bluetooth headset is connected. Otherwise control falls through to the
                    // intro-or-welcome choice below.
                    if (!eyeListener!!.hasMicrophone()) {
                        if (!eyeListener!!.isBluetoothHeadsetConnected()) {
                            showEarphonesIntroDialog(object : PermissionCallback {
                                override fun onSuccess(tag: String?) {
                                    // Success from the earphones dialog leaves the screen instead
                                    // of starting the session.
                                    getContainerActivity()!!.onBackPressed()
                                }

                                override fun onError(tag: String?) {
                                    // Until three sessions have been played across all programs, a
                                    // non-cancelable bottom sheet is shown and its start button
                                    // goes through DismissRetryClickListener. After that, the
                                    // played session is reported and the welcome step starts at
                                    // once.
                                    if (totalSessionCount + 1 <= 3) {
                                        val mCtx = getContainerActivity()!!
                                        val dialogBinding = DataBindingUtil.inflate<ItemIntroBeforeStartBinding>(
                                            LayoutInflater.from(mCtx), R.layout.item_intro_before_start, null, false
                                        )
                                        val dialog = BottomSheetDialog(mCtx, R.style.AppBottomSheetDialogTheme)
                                        dialog.setContentView(dialogBinding.root)
                                        dialog.setCancelable(false)
                                        dialog.setCanceledOnTouchOutside(false)
                                        dialogBinding.btnStart.setOnClickListener(
                                            DismissRetryClickListener(dialog, this@SleeplessnessFragment)
                                        )
                                        dialog.show()
                                    } else {
                                        activity!!.sendSessionPlayed(getProgramCode(programInfo!!))
                                        showWelcome()
                                    }
                                }
                            })
                            return@Runnable
                        }
                    }
                    // Same threshold as in the earphones error path: with totalSessionCount at 0,
                    // 1 or 2 the intro sheet is shown, and at 3 or more the session is reported
                    // and showWelcome runs.
                    if (totalSessionCount + 1 <= 3) {
                        val mCtx = getContainerActivity()!!
                        val dialogBinding = DataBindingUtil.inflate<ItemIntroBeforeStartBinding>(
                            LayoutInflater.from(mCtx), R.layout.item_intro_before_start, null, false
                        )
                        val dialog = BottomSheetDialog(mCtx, R.style.AppBottomSheetDialogTheme)
                        dialog.setContentView(dialogBinding.root)
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialogBinding.btnStart.setOnClickListener(DismissRetryClickListener(dialog, this))
                        dialog.show()
                    } else {
                        activity!!.sendSessionPlayed(getProgramCode(programInfo!!))
                        showWelcome()
                    }
                }
                handler.postDelayed(returnPendingRunnable!!, 200)
            }
        })
        binding!!.cameraLayout.bottomL.setOnClickListener(StartClickListener(this))
    }

    /**
     * Wraps the frame index, head pose and eye data in DataUpdateRunnable and runs it on the
     * activity's UI thread, whatever thread delivered the frame.
     */
    override fun onFrameUpdate(frame: Int, fv: HeadPose?, ed: EyeData?) {
        getContainerActivity()!!.runOnUiThread(DataUpdateRunnable(this, ed, fv, frame))
    }

    /**
     * Stops audio first, then removes the pending step, so a step posted just before the pause
     * does not restart playback.
     */
    fun releaseResources() {
        cameraView?.pause()
        if (returnPendingRunnable != null) {
            handler.removeCallbacks(returnPendingRunnable!!)
        }

        // The bounce stop is wrapped so that a failure there does not keep the coroutine, timer
        // and tracking cancellations below from running.
        try {
            binding!!.listenLayout.bouncingFrame.stopBounce()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        coroutineScope.coroutineContext.cancelChildren()
        sessionTimer?.cancel()
        cameraSession?.stopTracking()
    }

    override fun createViewModel(): ProgramViewModel {
        return ViewModelProvider(this, factory).get(ProgramViewModel::class.java)
    }

    /**
     * Builds a front-facing, fixed-size video camera bound to the preview texture, opens it and
     * registers this fragment as its listener. Tracking is started with false and stopped right
     * away, and the true variant is started from authenticateRaldevia. Failures are recorded only
     * as Crashlytics custom keys, so cameraSession may stay null and later null-checked calls on
     * it do nothing.
     */
    fun startCamera() {
        val facing = CameraBuilder.CameraFacing.Front
        try {
            val builder: CameraBuilder
            if (Build.VERSION.SDK_INT >= 23) {
                builder = CameraBuilder(getContainerActivity()!!)
                builder.facing = facing
                builder.setTextureView(binding!!.cameraLayout!!.cameraPreview)
                builder.fixedSize = true
            } else {
                builder = CameraBuilder(getContainerActivity()!!)
                builder.facing = facing
                builder.setTextureView(binding!!.cameraLayout!!.cameraPreview)
                builder.fixedSize = true
            }
            builder.forVideo = true
            try {
                cameraSession = builder.build()
                cameraSession!!.openCamera()
                val session = cameraSession
                if (session != null) {
                    checkNotNull(getContainerActivity())
                    session.init(this@SleeplessnessFragment)
                }
                cameraSession?.startTracking(false, rotationDegrees(requireContext()))
                cameraSession?.stopTracking()
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("Starting_Raldevia_Crash", e.message.toString())
            }
        } catch (ex: InterruptedException) {
            FirebaseCrashlytics.getInstance().setCustomKey("InterruptedException", ex.message.toString())
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("Exception", ex.message.toString())
        }
    }

    // Converts the current display rotation into degrees for the tracker.
    private fun rotationDegrees(context: Context): Int {
        val rotation = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
        // Display rotation values 1 to 3 are the platform's quarter-turn constants, so for example
        // rotation 2 gives 180. Any other value gives 0.
        return when (rotation) {
            1 -> 90
            2 -> 180
            3 -> 270
            else -> 0
        }
    }

    /**
     * The camera needs the preview's SurfaceTexture. If it already exists, the camera starts now;
     * otherwise surfaceListener starts it once the texture becomes available.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (binding!!.cameraLayout.cameraPreview.isAvailable) {
                startCamera()
            } else {
                binding!!.cameraLayout.cameraPreview.setSurfaceTextureListener(surfaceListener)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().setCustomKey("Starting_Raldevia_Crash", ex.message.toString())
        }
    }

    /**
     * Only availability matters here: it triggers startCamera. Returning true from
     * onSurfaceTextureDestroyed lets the TextureView release the SurfaceTexture itself.
     */
    val surfaceListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(
            surfaceTexture: SurfaceTexture,
            i: Int,
            i1: Int
        ) {
            startCamera()
        }

        override fun onSurfaceTextureSizeChanged(
            surfaceTexture: SurfaceTexture,
            i: Int,
            i1: Int
        ) {
        }

        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
            return true
        }

        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
        }
    }

    /**
     * Resolves clip paths from screenName and the program's count. playAudio compares a finished
     * clip's path against these getters to pick the next step.
     */
    @JvmField
    var audioPlayer: SleeplessnessAudioPaths? = null

    /**
     * Answers the microphone and Bluetooth headset checks in the click observer.
     */
    var eyeListener: CameraPermissionHelper? = null

    @JvmField
    var programInfo: ProgramsInformation? = null

    /**
     * Holds one of the STATE_ values. startCountdown sets it to STATE_ACTIVE, which doubles the
     * blink increment in onStateChanged.
     */
    @JvmField
    var state = 0

    /**
     * Counts authentication attempts and is never reset, so a later authenticateRaldevia call on
     * the same fragment starts from the value left behind.
     */
    var authRetries: Int = 1

    /**
     * newState 1 resets the counter and newState 2 adds one, or two while state is STATE_ACTIVE.
     * For example, 21 state-2 events during the countdown reach 42, which passes 40 and, with
     * blink detection on and no session started, stops tracking and sets expired.
     */
    override fun onStateChanged(newState: Int) {
        if (newState == 1) {
            blinkCounter = 0
        }

        if (newState == 2) {
            blinkCounter++
            if (state == STATE_ACTIVE) blinkCounter++
        }

        if (blinkCounter > 40 && blinkDetection && !expired && !sessionStarted) {
            cameraSession?.stopTracking()
            blinkCounter = 0
            expired = true
        }

        // The counter was just reset to zero, so this report needs it to pass 40 again after
        // expiry. The twice flag makes sure the not-tracked result is sent one time at most.
        if (expired && !twice && blinkCounter > 40) {
            Log.e("eyeUpdate", "twice")
            twice = true

            activity!!.sendSessionTracked(getProgramCode(programInfo!!), false)
        }
    }

    /**
     * authRetries starts at 1 and a retry happens while it is not 3, so RaldeviaJni.authenticate is
     * tried at most three times. After the third failure, or on a request error, tracking still
     * starts.
     */
    fun authenticateRaldevia() {

        // Request parameters are a current timestamp plus fixed type and source fields. navigator
        // turns them and the auth URL into the request passed to ApiCallHandler.
        val request = run {
            val params = HashMap<String, String>()
            params["requestTime"] = System.currentTimeMillis().toString()
            params["type"] = "eyeSDK"
            params["sourceType"] = "mobile"
            params["source"] = "com.ralvatra"
            navigator?.getUrlRequest(ApiConfig.authUrl("https://auth-service.example/"), params)
        }
        ApiCallHandler(getContainerActivity()!!, request!!, RaldeviaAuthModel::class.java).subscribe(object :
            ApiCallHandler.ApiCallback<RaldeviaAuthModel> {
            override fun onSuccess(response: RaldeviaAuthModel) {

                // The loader is dismissed first on both success and error, so the screen is never
                // left blocked whatever the outcome.
                activity!!.dismissLoader()
                val auth = RaldeviaJni.authenticate(response.key)
                Log.e("RaldeviaResponseAuth>>", auth.toString())
                if (auth) {
                    cameraSession?.startTracking(true, rotationDegrees(requireContext()))
                } else {
                    // With authRetries starting at 1, a failed check raises it to 2 and then 3 and
                    // calls this method again each time. The failure seen at 3 starts tracking
                    // without authentication.
                    if (authRetries != 3) {
                        Log.e("RaldeviaResponseTriedIN>", authRetries.toString())
                        authRetries += 1
                        authenticateRaldevia()
                    } else {
                        Log.e("RaldeviaResponseTried>", authRetries.toString())
                        cameraSession?.startTracking(true, rotationDegrees(requireContext()))
                    }
                }
            }

            override fun onError(message: String) {
                activity!!.dismissLoader()
                cameraSession?.startTracking(true, rotationDegrees(requireContext()))
            }
        })
    }

    /**
     * Resumes and ducks the activity's background audio, clears the title, fades out the intro and
     * shows the listen layout, then starts the welcome clip. The clip's completion drives the next
     * step through playAudio.
     */
    fun showWelcome() {
        try {
            activity!!.audioPlayer?.resume()
            activity!!.audioPlayer?.duck()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        getContainerActivity()!!.screenBinding?.titleView?.text = ""

        binding!!.emojiLayout.svIntroParent.animate().alpha(0.0f)
        setGone(binding!!.emojiLayout.svIntroParent)
        binding!!.listenLayout.relativeRoot.alpha = 1.0f
        loadImage(com.raldevia.ralvatra.R.drawable.ic_listen,
            binding!!.listenLayout.ivListen,
            getContainerActivity()!!
        )
        playAudio(audioPlayer!!.getWelcomeAudio(screenName, programInfo!!.count))

        // The bottom bar is hidden for the session. Three seconds later the camera preview
        // container is made visible while its alpha animates to zero, so it takes its place in the
        // layout without showing.
        activity!!.setBottomVisible(false)
        coroutineScope.launch {
            delay(3000L)
            binding!!.cameraLayout.rlCameraPreview.animate().alpha(0.0f)
            setVisible(binding!!.cameraLayout.rlCameraPreview)
        }
    }

    /**
     * Runs the five-second countdown. Every 10 ms the progress is set to elapsed divided by the
     * duration: with 2000 ms left, that is (5000 - 2000) / 5000 = 0.6. The timer is kept in
     * sessionTimer so releaseResources can cancel it, and onFinish hands over to
     * ResetStateRunnable on the UI thread.
     */
    fun startCountdown() {

        binding?.listenLayout?.progressBar?.setProgress(0.0F)
        val value = binding?.listenLayout?.progressBar?.animate()
        value!!.alpha(1.0f)
        endRequested = true
        cameraReady = true
        state = STATE_ACTIVE
        sessionTimer = object : CountDownTimer(sessionDuration, 10) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.listenLayout?.progressBar?.setProgress((sessionDuration - millisUntilFinished).toFloat() / sessionDuration)
            }

            override fun onFinish() {
                activity!!.runOnUiThread(ResetStateRunnable(this@SleeplessnessFragment))
            }
        }.start()
    }

    @JvmField
    val STATE_IDLE = 1
    @JvmField
    val STATE_ACTIVE = 2
    @JvmField
    val STATE_COMPLETE = 3

    /**
     * Countdown length in milliseconds, also used as the divisor for progress.
     */
    val sessionDuration = 5 * 1000L
    var blinkDetection = true

    /**
     * Set once the blink counter passes 40 before a session starts. It blocks the stop-tracking
     * branch from repeating.
     */
    @JvmField
    var expired = false
    var twice = false

    @JvmField
    var sessionStarted = false

    var blinkCounter = 0

    @JvmField
    var sessionTimer: CountDownTimer? = null
    @JvmField
    var currentRaldeviaEyeData: EyeData? = null
    @JvmField
    var storedEyeData: EyeData? = null
    @JvmField
    var paused = false
    var waitingForUser = false
    var introDone = false
    var yawnDone = false
    @JvmField
    var postDataPending = false

    @JvmField
    var cameraReady = false
    @JvmField var lookedAway = false
    @JvmField var peekedFlag = false
    @JvmField var wanderFlag = false
    @JvmField var wanderLeftFlag = false
    @JvmField var wanderRightFlag = false

    @JvmField
    var questionPending = false

    @JvmField
    var endRequested = false

    var endStarted = false

    var endAudioPlayed = false

    /**
     * Sessions played across all programs plus getRalveLorCount, filled once per instance in
     * onViewCreated. Adding one and comparing with 3 decides between the intro or end bottom
     * sheets and the direct path.
     */
    var totalSessionCount = 0

    @JvmField
    var cameraSession: CameraController? = null

    override fun onHeadChange(value: Int) {
    }

    /**
     * The "Stress" analytics event is logged at most once per instance, and not at all if
     * playEndAudio already set endAudioPlayed. That flag is set inside a GlobalScope coroutine, so
     * it may still be false if a pause follows right after.
     */
    override fun onPause() {
        releaseResources()
        if (!endAudioPlayed) {
            endAudioPlayed = true
            activity!!.analytics!!.logEvent("Stress")
        }
        super.onPause()
    }

    override fun onShow() {
        playEndAudio()
    }

    /**
     * Posts SessionCompletedRunnable after one second through returnPendingRunnable, so a pause
     * within that second cancels it.
     */
    fun playEndAudio() {

        endStarted = true
        GlobalScope.launch {
            endAudioPlayed = true
        }
        returnPendingRunnable = SessionCompletedRunnable(this)
        handler.postDelayed(returnPendingRunnable!!, 1000)
    }


    /**
     * Returns to the welcome step and saves a "SessionPlayed" bundle holding the program code and
     * the one-based session number, for example "3" when count is 2.
     */
    override fun onDismiss() {
        showWelcome()
        var bundle = Bundle()
        bundle.putString("ProgramName", getProgramCode(programInfo!!))
        bundle.putString("SessionCount", (programInfo?.count!! + 1).toString())
        Log.e("SessionPlayed", "SessionPlayed")
        createViewModel().saveBundle(bundle, "SessionPlayed")
    }

    override fun onDataUpdated(movementData: MovementData?) {
    }

    /**
     * Requires both currentRaldeviaEyeData and storedEyeData to be set. The result depends on the
     * Euclidean shift of the combined iris position and on confidence. For example, a move from
     * (0.5, 0.5) to (0.6, 0.62) gives sqrt(0.01 + 0.0144) ≈ 0.156, which is above 0.15, so it
     * counts as moving if confidence is positive.
     */
    fun isEyeMoving(): Boolean {
        val EYE_DISTANCE_FACTOR = 0.15

        val movingLeft = Math.pow(
            (currentRaldeviaEyeData!!.leftEstimatedIrisPosition.x - storedEyeData!!.leftEstimatedIrisPosition.x).toDouble(),
            2.0
        ) + Math.pow(
            (currentRaldeviaEyeData!!.leftEstimatedIrisPosition.y - storedEyeData!!.leftEstimatedIrisPosition.y).toDouble(),
            2.0
        )

        val movingRight = Math.pow(
            (currentRaldeviaEyeData!!.rightEstimatedIrisPosition.x - storedEyeData!!.rightEstimatedIrisPosition.x).toDouble(),
            2.0
        ) + Math.pow(
            (currentRaldeviaEyeData!!.rightEstimatedIrisPosition.y - storedEyeData!!.rightEstimatedIrisPosition.y).toDouble(),
            2.0
        )

        val movingHead = Math.pow(
            (currentRaldeviaEyeData!!.combinedEstimatedIrisPosition.x - storedEyeData!!.combinedEstimatedIrisPosition.x).toDouble(),
            2.0
        ) + Math.pow(
            (currentRaldeviaEyeData!!.combinedEstimatedIrisPosition.y - storedEyeData!!.combinedEstimatedIrisPosition.y).toDouble(),
            2.0
        )

        val movingLeftResult = sqrt(movingLeft) > EYE_DISTANCE_FACTOR


        val movingRightResult = sqrt(movingRight) > EYE_DISTANCE_FACTOR

        val movingHeadResult = sqrt(movingHead) > EYE_DISTANCE_FACTOR

        val eyeDetected = currentRaldeviaEyeData!!.confidence > 0


        return movingHeadResult && eyeDetected
    }

    override fun isTitleVisible(): Boolean? {
        return true
    }

    override fun isBackEnabled(): Boolean? {
        return true
    }

    /**
     * When a clip finishes, its path is compared with each clip getter, using the current
     * screenName and count, in this order: welcome, opening, question, interruption, post,
     * all-end. The first match posts the next step. A path that matches none of them ends the
     * chain.
     */
    fun playAudio(uri: String) {

        cameraView?.prepare(uri, object : AudioPlayer.Finished {

            override fun onFinished() {

                if (uri == audioPlayer!!.getWelcomeAudio(screenName, programInfo!!.count)) {
                    returnPendingRunnable = ShowCameraPreviewRunnable(this@SleeplessnessFragment)
                    handler.postDelayed(returnPendingRunnable!!, 500)
                } else if (uri == audioPlayer!!.getOpeningAudio(screenName, programInfo!!.count)) {
                    returnPendingRunnable = StartSessionRunnable(this@SleeplessnessFragment)
                    handler.postDelayed(returnPendingRunnable!!, 1000)
                } else if (uri == audioPlayer!!.getQuestionAudio(screenName, programInfo!!.count)) {
                    // questionPending stays true from the end of the question clip until the
                    // interruption clip finishes.
                    questionPending = true
                    returnPendingRunnable = ShowSleepingRunnable(this@SleeplessnessFragment)
                    handler.postDelayed(returnPendingRunnable!!, 3000)
                } else if (uri == audioPlayer!!.getInterruptionAudio(
                        screenName,
                        programInfo!!.count
                    )
                ) {
                    questionPending = false
                    returnPendingRunnable = PlayYawnRunnable(this@SleeplessnessFragment)
                    handler.postDelayed(returnPendingRunnable!!, 1000)
                } else if (uri == audioPlayer?.getPostAudio(
                        screenName,
                        programInfo?.count!!
                    )
                ) {
                    // After the post clip, tracking stops and the program data is sent. Sessions
                    // under the three-session threshold then get the end-session sheet, whose next
                    // button goes through DismissCallbackClickListener; later sessions go straight
                    // to playEndAudio.
                    cameraSession?.stopTracking()
                    updateTokenOnServer(programInfo!!, createViewModel().getAndroidId())
                    createViewModel().updateProgramsData(programInfo!!)
                    if (totalSessionCount + 1 <= 3) {
                        val mCtx = getContainerActivity()!!
                        val dialogBinding = DataBindingUtil.inflate<DilaogItemEndSessionBinding>(
                            LayoutInflater.from(mCtx), R.layout.dilaog_item_end_session, null, false
                        )
                        val dialog = BottomSheetDialog(mCtx, R.style.AppBottomSheetDialogTheme)
                        dialog.setContentView(dialogBinding.root)
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialogBinding.nextButton.setOnClickListener(
                            DismissCallbackClickListener(dialog, this@SleeplessnessFragment)
                        )
                        dialog.show()
                    } else {
                        playEndAudio()
                    }
                    // Posted on a fresh main-looper Handler and not kept in returnPendingRunnable,
                    // so releaseResources does not remove this four-second step.
                    Handler(Looper.getMainLooper()).postDelayed(ClearPostDataFlagRunnable(this@SleeplessnessFragment), 4000)
                } else if (uri == audioPlayer?.getAllEndAudio(screenName, programInfo?.count!!)) {
                    // The all-end clip is the last link in the chain: half a second after it
                    // finishes, NavigateToResultRunnable runs.
                    returnPendingRunnable = NavigateToResultRunnable(this@SleeplessnessFragment)
                    handler.postDelayed(returnPendingRunnable!!, 500)
                }
            }
        })
    }
}
