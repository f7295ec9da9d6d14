/*
 * Drives one guided session as a chain of audio clips, where each finished clip picks the next
 * step. A view-model click posts SessionCheckRunnable, which leads through a dialog, or directly,
 * to playWelcomeAudio. The end of the welcome clip runs authenticateRaldevia, which starts head
 * tracking on the camera controller built in startCamera. onStateChanged counts lost frames until
 * the looked-away clip plays; that clip's end starts a 3-second countdown, and the countdown's end
 * calls userDetected for the question clip. Later clips post their steps on the shared handler,
 * and releaseResources cancels the latest posted step, audio, timer and tracking on pause or
 * destroy.
 */
package app.ralvelor

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.audio.player.AudioPlayer
import app.core.base.AccessType as PaymentType
import app.camera2.CameraBuilder
import app.camera2.CameraController
import app.core.factory.ViewModelFactory
import app.ralvatra.ui.BaseProgramFragment
import app.ralvelor.AudioPathResolver as AudioResolver
import app.databinding.ActivityBinding
import app.databinding.NextMessageBindingBase as DilaogItemEndSessionBinding
import app.dialog.CameraPermissionHelper
import app.dialog.DismissCallbackClickListener
import app.dialog.ViewCallbacks
import app.camera.CameraUtils.setGone
import app.camera.CameraUtils.setInvisible
import app.camera.CameraUtils.loadImage
import app.camera.CameraUtils.setVisible
import app.network.ApiCallHandler
import app.network.ApiConfig
import ui.programs.ProgramViewModel
import app.ixnotro.EyeData
import app.ixnotro.HeadPose
import app.ixnotro.HeadTrackListener
import app.ixnotro.MovementData
import android.util.Log.e as logE
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.raldevia.lib.RaldeviaJni
import com.raldevia.ralvatra.R
import com.raldevia.ralvatra.model.ProgramsInformation
import com.raldevia.ralvatra.model.ToolbarConfiguration
import com.raldevia.ralvatra.model.RaldeviaAuthModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Runs one session: an intro, then welcome audio, Raldevia authentication and tracking, the
 * looked-away countdown, and then the question, interruption and post audio.
 */
class   RalveLorFragment : BaseProgramFragment<ActivityBinding, ProgramViewModel>(),
    KodeinAware, HeadTrackListener, ViewCallbacks{

    /**
     * Latest runnable posted on handler. Each new post overwrites it, so releaseResources and the
     * click observer can remove only this one.
     */
    @JvmField var pendingRunnable: Runnable? = null
    /**
     * Guards the one-time Stress analytics event in onDestroy. playEndAudio's coroutine also sets
     * it, which suppresses that event.
     */
    var pointsUpdated = false
    /**
     * Maps screenName and program count to the welcome, question, interruption and post clip
     * paths. playAudio compares finished URIs against these same paths to pick the next step.
     */
    @JvmField var audioHelper: AudioResolver? = null
    /**
     * Sum of completed counts over all programs plus the current one, filled in onViewCreated. The
     * intro and end-session sheets appear only while totalCount + 1 is at most 3.
     */
    var totalCount = 0
    /**
     * Set once the lost-frame threshold is crossed. It blocks a second looked-away clip and
     * enables the not-tracked report.
     */
    private var userLost = false
    /**
     * Ensures the not-tracked report in onStateChanged is sent at most once.
     */
    private var lostLogged = false
    /**
     * Player for the URI clips and the raw resource clips alike. It is created in onViewCreated
     * and stopped in releaseResources.
     */
    @JvmField var eyeAudio: AudioPlayer? = null
    /**
     * Also serves as the run-once marker for the setup in onViewCreated. SessionCheckRunnable asks
     * it about the Bluetooth headset and the microphone.
     */
    var connectionState: CameraPermissionHelper?= null
    @JvmField
    var programInfo: ProgramsInformation? = null
    private var listening = false
    /**
     * Camera controller from startCamera. It stays null if building failed, and then
     * authentication never starts tracking.
     */
    private var raldeviaSession: CameraController? = null
    /**
     * Count of tracking-lost frames, reset by any state-1 report.
     */
    private var lostFrameCount = 0
    private var isReady = false
    private var isPaused = false
    private var isStopped = false
    private var isBusy = false
    /**
     * Set by userDetected. Once it is true, lost frames no longer trigger the looked-away clip.
     */
    @JvmField var userDetected = false
    private var isCalibrated = false
    @JvmField var isTimerRunning = false
    @JvmField var isWelcomeDone = false
    @JvmField var isUpdating = false
    /**
     * Latest eye sample from onFrameUpdate, written only on the UI thread.
     */
    private var currentEyeData: EyeData? = null
    /**
     * Reference sample that hasEyesMoved measures the current sample against.
     */
    private var storedEyeData: EyeData? = null
    /**
     * Countdown from startCountdown, kept so releaseResources can cancel it.
     */
    @JvmField var countDownTimer: CountDownTimer? = null

    @JvmField
    val handler = Handler()
    /**
     * Resolved lazily from the closest Kodein container on first use in createViewModel.
     */
    private val factory: ViewModelFactory by instance()
    override val kodein by closestKodein()
    /**
     * Main-dispatcher scope for delayed UI changes. It is cancelled in releaseResources, which
     * also drops any of those steps still waiting.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var raldeviaRetries = 1
    @JvmField var lastState = -1

    /**
     * Starts the camera once the preview texture exists, for the case where onResume ran before
     * the texture was available.
     */
    private val surfaceListener =
        object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                texture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                startCamera()
            }

            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureSizeChanged(
                texture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
        }

    private val STATE_IDLE = 1
    private val STATE_ACTIVE = 2
    private val STATE_DONE = 3
    /**
     * Set to STATE_ACTIVE when the countdown starts. While it is active, lost frames count double.
     */
    @JvmField var state = 0
    private var isTracking = true
    /**
     * Countdown length in milliseconds. Tick progress is elapsed time divided by this value.
     */
    private val timeoutMs = 3000L

    /**
     * Runs when the countdown ends. It reports the session as tracked, dims the camera preview,
     * switches the listen panel to the think label after 500 ms, and plays the question clip 1 s
     * later.
     */
    fun userDetected() {
        userDetected = true
        activity!!.sendSessionTracked(getProgramCode(programInfo!!), true)
        binding!!.listenLayout.linearRoot.animate().alpha(1f)
        loadImage(R.drawable.ic_listen, binding!!.listenLayout.ivListen, activity!!)
        binding!!.listenLayout.waveView.animate().alpha(1f)
        binding!!.listenLayout.tvListen.text = getString(R.string.listen)
        binding!!.cameraLayout.frameLayout.animate().alpha(0.2f)
        binding!!.cameraLayout.rlCameraPreview.animate().alpha(0.2f)
        binding!!.cameraLayout.tvInformation.animate().alpha(0f)
        binding!!.listenLayout.waveView.animate().alpha(1f)
        binding!!.listenLayout.linearRoot.animate().alpha(1f)
        // A new alpha animation replaces the one running on the same view, so this fade to 0
        // overrides the fade to 1 just above. The coroutine below restores it after 500 ms.
        binding!!.listenLayout.waveView.animate().alpha(0f)
        scope.launch {
            delay(500)
            binding!!.listenLayout.tvListen.text = getString(R.string.think)
            loadImage(R.drawable.ic_think, binding!!.listenLayout.ivListen, activity!!)
            binding!!.listenLayout.waveView.animate().alpha(1f)
        }
        binding!!.cameraLayout.frameLayout.animate().alpha(0.2f)
        binding!!.cameraLayout.rlCameraPreview.animate().alpha(0.2f)
        setVisible(binding!!.cameraLayout.rlCameraPreview)
        setInvisible(binding!!.cameraLayout.tvInformation)
        listening = false
        GlobalScope.launch {
            isWelcomeDone = true
        }
        // The posted path must equal audioHelper.questionAudioPath for playAudio's completion
        // branch to recognise the question clip.
        val runnable = Runnable {
            playAudio(audioHelper!!.questionAudioPath(screenName, programInfo!!.count))
        }
        pendingRunnable = runnable
        handler.postDelayed(runnable, 1000)
    }

    /**
     * Per frame, state 1 resets the lost counter and state 2 increments it. Any other value leaves
     * the counter unchanged.
     */
    override fun onStateChanged(trackingState: Int) {
        if (trackingState == 1)
            lostFrameCount = 0
        if (trackingState == 2) {
            lostFrameCount++
            // frames count double while the countdown is running
            if (state == STATE_ACTIVE)
                lostFrameCount++
        }
        // Threshold example: with STATE_ACTIVE, 21 consecutive state-2 reports reach 42 and cross
        // 40; otherwise 41 are needed. Tracking then stops and the looked-away clip plays on the
        // UI thread, and that clip's end starts the countdown.
        if (lostFrameCount > 40 && isTracking && !userLost && !userDetected) {
            raldeviaSession?.stopTracking()
            lostFrameCount = 0
            userLost = true
            logE("UserLost", "UserLost")
            getContainerActivity()!!.runOnUiThread {
                playRawAudio(R.raw.ic_user_looked_away)
            }
        }
        // The counter was reset when userLost was set, so this branch needs more than 40 further
        // counted frames and cannot fire in the same call. It then reports the session as not
        // tracked, once.
        if (userLost && !lostLogged && lostFrameCount > 40) {
            Log.e("eyeUpdate", "twice")
            lostLogged = true
            activity!!.sendSessionTracked(getProgramCode(programInfo!!), false)
        }
    }

    /**
     * Records the session as played and starts the welcome clip. SessionCheckRunnable takes the
     * same path once past the dialog limit.
     */
    override fun onDismiss() {
        val activity = getContainerActivity()!!
        val programName = getProgramCode(programInfo!!)
        programInfo?.count!!
        activity.sendSessionPlayed(programName)
        playWelcomeAudio()
    }

    override fun getToolbarConfiguration(): ToolbarConfiguration {
        return ToolbarConfiguration(R.drawable.ic_back, getContainerActivity()!!.getString(R.string.fast_reset), true)
    }

    /**
     * Releases playback, timers and tracking first. The Stress event is then logged only if
     * pointsUpdated is still false.
     */
    override fun onDestroy() {
        releaseResources()
        if (!pointsUpdated) {
            pointsUpdated = true
            activity!!.analytics!!.logEvent("Stress")
        }
        super.onDestroy()
    }

    /**
     * Posts the write to the UI thread so currentEyeData changes only there. frameState and
     * headPose are ignored.
     */
    override fun onFrameUpdate(frameState: Int, headPose: HeadPose?, eyeData: EyeData?) {
        getContainerActivity()!!.runOnUiThread {
            currentEyeData = eyeData
        }
    }

    override fun onHeadChange(value: Int) {
        logE("UMBlinkUpdate", value.toString())
    }

    override fun onPause() {
        super.onPause()
        releaseResources()
    }

    /**
     * Called from both onPause and onDestroy. The wave animation cancel is wrapped because the
     * binding may be null by then, and the !! would throw.
     */
    fun releaseResources() {
        if (eyeAudio != null) {
            eyeAudio!!.stop()
        }
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable!!)
        }
        try {
            binding!!.listenLayout.waveView.cancelAnimation()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // After this the scope accepts no new coroutines, so delayed UI steps launched on it later
        // are cancelled at once.
        scope.cancel()
        countDownTimer?.cancel()
        raldeviaSession?.stopTracking()
    }

    /**
     * The provider returns the same view-model instance for this fragment on every call, so
     * onViewCreated and playAudio share one.
     */
    override fun createViewModel(): ProgramViewModel {
        return ViewModelProvider(this, factory).get(ProgramViewModel::class.java)
    }

    /**
     * Builds a front-facing video camera controller on the preview texture with the preview shown,
     * opens it and passes this fragment to init. It then starts and stops tracking with the
     * display rotation; the lasting tracking begins in authenticateRaldevia.
     */
    private fun startCamera(){
        try {
            val builder: CameraBuilder
            if (Build.VERSION.SDK_INT >= 23) {
                builder = CameraBuilder(getContainerActivity()!!)
                builder.facing = CameraBuilder.CameraFacing.Front
                builder.setTextureView(binding!!.cameraLayout!!.cameraPreview)
                builder.showPreview = true
            } else {
                builder = CameraBuilder(getContainerActivity()!!)
                builder.facing = CameraBuilder.CameraFacing.Front
                builder.setTextureView(binding!!.cameraLayout!!.cameraPreview)
                builder.showPreview = true
            }
            builder.forVideo = true
            try {
                raldeviaSession = builder.build()
                raldeviaSession!!.openCamera()
                raldeviaSession?.init(this)
                if (raldeviaSession != null) {
                    val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    // Display rotation constants 0 to 3 map to 0, 90, 180 and 270 degrees; for
                    // example, rotation 2 gives 180.
                    val degrees = when (windowManager.defaultDisplay.rotation) {
                        1 -> 90
                        2 -> 180
                        3 -> 270
                        else -> 0
                    }
                    raldeviaSession!!.startTracking(false, degrees)
                }
                // Tracking is stopped right after it starts. authenticateRaldevia starts it again
                // with true as the first argument.
                raldeviaSession?.stopTracking()
            } catch (exception: Exception) {
                exception.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("Starting_Raldevia_Crash", exception.message ?: exception.toString())
            }
        } catch (exception: InterruptedException) {
            FirebaseCrashlytics.getInstance().setCustomKey("InterruptedException", exception.message!!)
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("Exception", exception.message!!)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Starts the camera at once when the texture is ready. Otherwise the listener starts
            // it when the texture becomes available.
            if (binding!!.cameraLayout.cameraPreview.isAvailable) {
                startCamera()
            } else {
                binding!!.cameraLayout.cameraPreview.surfaceTextureListener = surfaceListener
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().setCustomKey("Starting_Raldevia_Crash", exception.message ?: exception.toString())
        }
    }

    /**
     * Pauses and releases the activity's own player, clears the title, hides the intro and plays
     * the welcome clip, whose end leads to authentication. 3 s later the camera preview becomes
     * visible at alpha 0.
     */
    fun playWelcomeAudio() {
        try {
            activity!!.audioPlayer?.pause()
            activity!!.audioPlayer?.release()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        activity!!.binding?.titleView?.text = ""
        getViewDataBinding()!!.lIntroduction.svIntroParent.animate().alpha(0f)
        binding!!.listenLayout.linearRoot.animate().alpha(1f)
        loadImage(R.drawable.ic_listen, binding!!.listenLayout.ivListen, activity!!)
        setGone(binding!!.lIntroduction.svIntroParent)
        playAudio(audioHelper!!.welcomeAudioPath(screenName, programInfo!!.count))
        activity!!.setBottomVisible(false)
        scope.launch {
            delay(3000)
            binding!!.cameraLayout.rlCameraPreview.animate().alpha(0f)
            setVisible(binding!!.cameraLayout.rlCameraPreview)
        }
    }

    /**
     * Shows the progress bar and runs a 3000 ms timer that ticks every 10 ms. Each tick sets
     * progress to elapsed over total; for example, 1200 ms left gives (3000 - 1200) / 3000 = 0.6.
     */
    fun startCountdown() {
        binding?.listenLayout?.progressBar?.setProgress(0f)
        binding?.listenLayout?.progressBar?.animate()!!.alpha(1f)
        listening = true
        isTimerRunning = true
        state = STATE_ACTIVE
        countDownTimer = object : CountDownTimer(timeoutMs, 10) {
            override fun onFinish() {
                logE("onFinish", "Tick Tock Finished")
                // Moves to the UI thread before userDetected touches views.
                getContainerActivity()!!.runOnUiThread {
                    userDetected()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                logE("onTick", "Tick Tock ")
                binding?.listenLayout?.progressBar
                    ?.setProgress((timeoutMs - millisUntilFinished).toFloat() / timeoutMs)
            }
        }.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // connectionState is assigned further down in this block, so the setup runs once per
        // view: onDestroyView clears it. totalCount is reset before the sum, which keeps it from
        // being summed twice.
        if (connectionState == null) {
            activity!!.binding?.iconEnd?.setOnClickListener {
                getContainerActivity()!!.onBackPressed()
            }
            getViewDataBinding()!!.lIntroduction!!.tvIntroTime.text = getString(R.string.fast_reset_time)
            getViewDataBinding()!!.lIntroduction.tvIntroTitle.text = getString(R.string.fast_reset_heading)
            getViewDataBinding()!!.lIntroduction.tvIntroTitle.setTextSize(0, resources.getDimension(R.dimen._16sdp))
            setGone(binding!!.lIntroduction!!.tvIntroHeading)
            eyeAudio = AudioPlayer(getContainerActivity()!!)
            audioHelper = AudioResolver(getContainerActivity()!!)
            // Program data comes from the fragment arguments, and a missing entry throws here.
            programInfo = arguments?.getSerializable("x-program-data")!! as ProgramsInformation
            connectionState = CameraPermissionHelper(this, getContainerActivity()!!)
            // Only FREE programs show the extra intro information line.
            if (programInfo!!.paymentType!! == PaymentType.FREE.toString()) {
                setVisible(binding!!.lIntroduction.tvIntroInformation)
            } else {
                setGone(binding!!.lIntroduction.tvIntroInformation)
            }
            if (programInfo != null) {
                logE("Data", "Data Found")
                // Session number shown as N/10: count 0 gives "1", count 9 gives "10", and other
                // counts get a leading zero, for example count 3 gives "04".
                val progress = if (programInfo!!.count == 0) {
                    "1"
                } else if (programInfo!!.count != 9) {
                    if (programInfo!!.count != 9) {
                        "0" + (programInfo!!.count + 1)
                    } else {
                        "10"
                    }
                } else {
                    "10"
                }
                getViewDataBinding()!!.lIntroduction.tvIntroCount.text =
                    Html.fromHtml("<b>$progress</b>/10")
            } else {
                logE("Data", "Data Not Found")
            }
            getViewDataBinding()!!.lIntroduction.tvIntroDescription.text = ""
            // Registers this package's connection and plug listeners, which only log.
            sessionStore.setCallback(BluetoothListener())
            userStore.setCallback(HeadsetListener())
            // Hides the activity's start icon, then fades the intro in after 500 ms.
            scope.launch {
                setGone(activity!!.binding?.iconStart!!)
                delay(500)
                getContainerActivity()!!.runOnUiThread {
                    getViewDataBinding()!!.lIntroduction.svIntroParent.animate().alpha(1f)
                }
            }
            val programs = session?.getPrograms()!!
            // Example: programs with counts 1 and 0 plus a current count of 1 give totalCount 2,
            // so totalCount + 1 = 3 still shows the sheets.
            totalCount = 0
            for (i in 0 until programs.size) {
                totalCount += session?.getPrograms()!![i].count
            }
            totalCount += session?.getCurrentProgram()?.count!!
            // Each click removes whatever step is pending and posts the check 200 ms later. Clicks
            // closer together than that therefore lead to a single SessionCheckRunnable run.
            createViewModel().clickEvent.observe(viewLifecycleOwner, Observer<View> {
                if (it != null) {
                    pendingRunnable?.let { handler.removeCallbacks(it) }
                    val runnable = SessionCheckRunnable(this)
                    pendingRunnable = runnable
                    handler.postDelayed(runnable, 200)
                }
            })
            binding!!.cameraLayout.ivClose.setOnClickListener {
                setGone(binding!!.cameraLayout.rlCameraPreview)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        connectionState = null
    }

    /**
     * Requests a key, stamped with the request time in epoch milliseconds, and passes it to
     * RaldeviaJni.authenticate. It then starts tracking with the current rotation; request errors
     * and used-up retries start tracking too.
     */
    fun authenticateRaldevia() {
        val params = HashMap<String, String>()
        params["requestTime"] = System.currentTimeMillis().toString()
        params["type"] = "eyeSDK"
        params["sourceType"] = "mobile"
        params["source"] = "com.ralvatra"
        val request = navigator?.getUrlRequest(ApiConfig.authUrl("https://patient-api.example/"), params)
        ApiCallHandler(getContainerActivity()!!, request!!, RaldeviaAuthModel::class.java)
            .subscribe(object : ApiCallHandler.ApiCallback<RaldeviaAuthModel> {
                override fun onSuccess(response: RaldeviaAuthModel) {
                    activity!!.dismissLoader()
                    Log.e("UmooveResponse>>>>", "key received")
                    val authenticated = RaldeviaJni.authenticate(response.key)
                    Log.e("RaldeviaResponseAuth>>", authenticated.toString())
                    val session: CameraController
                    if (authenticated) {
                        // A null controller from a failed startCamera ends the callback without
                        // tracking.
                        session = raldeviaSession ?: return
                    } else {
                        // raldeviaRetries starts at 1, so a failed authentication re-requests the
                        // key at values 1 and 2. That makes at most three requests before tracking
                        // starts anyway on the value-3 pass.
                        if (raldeviaRetries != 3) {
                            Log.e("RaldeviaResponseTriedIN>", raldeviaRetries.toString())
                            raldeviaRetries++
                            authenticateRaldevia()
                            return
                        }
                        Log.e("RaldeviaResponseTried>", raldeviaRetries.toString())
                        session = raldeviaSession ?: return
                    }
                    val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val degrees = when (windowManager.defaultDisplay.rotation) {
                        1 -> 90
                        2 -> 180
                        3 -> 270
                        else -> 0
                    }
                    session.startTracking(true, degrees)
                }

                // A failed request starts tracking straight away, with no retry and no key.
                override fun onError(message: String) {
                    activity!!.dismissLoader()
                    val session = raldeviaSession
                    if (session != null) {
                        val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val degrees = when (windowManager.defaultDisplay.rotation) {
                            1 -> 90
                            2 -> 180
                            3 -> 270
                            else -> 0
                        }
                        session.startTracking(true, degrees)
                    }
                }
            })
    }

    override fun getVariableId(): Int {
        return 4
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_fast_reset
    }

    /**
     * ViewCallbacks entry that goes straight to playEndAudio.
     */
    override fun onShow() {
        playEndAudio()
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    override fun onDataUpdated(data: MovementData?) {
    }

    override fun isTitleVisible(): Boolean {
        return true
    }

    /**
     * Euclidean distance between the current and stored combined iris positions; true above 0.15
     * with positive confidence. Example: stored (0, 0) and current (0.1, 0.12) give sqrt(0.01 +
     * 0.0144) ≈ 0.156, so true. A null sample throws.
     */
    fun hasEyesMoved(): Boolean {
        val currentLeft = currentEyeData!!.leftEstimatedIrisPosition
        val currentRight = currentEyeData!!.rightEstimatedIrisPosition
        val storedLeft = storedEyeData!!.leftEstimatedIrisPosition
        val storedRight = storedEyeData!!.rightEstimatedIrisPosition
        val currentCombined = currentEyeData!!.combinedEstimatedIrisPosition
        val storedCombined = storedEyeData!!.combinedEstimatedIrisPosition
        val confidence = currentEyeData!!.confidence
        val leftDistance = sqrt(
            (currentLeft.x - storedLeft.x).toDouble().pow(2.0) + (currentLeft.y - storedLeft.y).toDouble().pow(2.0)
        )
        val rightDistance = sqrt(
            (currentRight.x - storedRight.x).toDouble().pow(2.0) + (currentRight.y - storedRight.y).toDouble().pow(2.0)
        )
        val combinedDistance = sqrt(
            (currentCombined.x - storedCombined.x).toDouble().pow(2.0) +
                    (currentCombined.y - storedCombined.y).toDouble().pow(2.0)
        )
        return combinedDistance > 0.15 && confidence > 0
    }

    /**
     * Fetches user information on a background coroutine, then marks points as updated. Separately
     * it posts SessionCompletedRunnable 1 s later, and neither waits for the other.
     */
    fun playEndAudio() {
        GlobalScope.launch {
            fetchUserInformation(session?.getUserId()!!, session?.getCompanyKey()!!, programInfo?.id!!)
            Log.e("updatePoint", session?.getUserId()!!)
            isUpdating = false
            pointsUpdated = true
        }
        val runnable = SessionCompletedRunnable(this)
        pendingRunnable = runnable
        handler.postDelayed(runnable, 1000)
    }

    /**
     * Prepares the clip, and when it finishes compares its URI with each stage path to choose the
     * next step. Welcome leads to authentication after 500 ms, question to
     * InterruptionAudioRunnable after 3 s, interruption to ResetProgressRunnable after 1 s, and
     * post to the end flow. Any other URI ends the chain.
     */
    fun playAudio(uri: String) {
        eyeAudio?.prepare(uri, object : AudioPlayer.Finished {
            override fun onFinished() {
                if (audioHelper!!.welcomeAudioPath(screenName, programInfo!!.count) == uri) {
                    logE("compareAudios", "Welcome")
                    val runnable = Runnable { authenticateRaldevia() }
                    pendingRunnable = runnable
                    handler.postDelayed(runnable, 500)
                } else if (audioHelper!!.questionAudioPath(screenName, programInfo!!.count) == uri) {
                    logE("compareAudios", "Question")
                    val runnable = InterruptionAudioRunnable(this@RalveLorFragment)
                    pendingRunnable = runnable
                    handler.postDelayed(runnable, 3000)
                } else if (audioHelper!!.interruptionAudioPath(screenName, programInfo!!.count) == uri) {
                    logE("compareAudios", "Interruption")
                    val runnable = ResetProgressRunnable(this@RalveLorFragment)
                    pendingRunnable = runnable
                    handler.postDelayed(runnable, 1000)
                } else if (audioHelper?.postAudioPath(screenName, programInfo?.count!!) == uri) {
                    logE("compareAudios", "Post")
                    // Stops tracking and saves program data. Within the first three sessions an
                    // end-session sheet waits for its button; otherwise playEndAudio runs at once,
                    // for example when totalCount 3 gives 4.
                    raldeviaSession?.stopTracking()
                    createViewModel().updateProgramsData(programInfo!!)
                    if (totalCount + 1 <= 3) {
                        val activity = getContainerActivity()!!
                        val dialogBinding = DataBindingUtil.inflate<DilaogItemEndSessionBinding>(
                            LayoutInflater.from(activity), R.layout.dilaog_item_end_session, null, false
                        )
                        val dialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
                        dialog.setContentView(dialogBinding.root)
                        // Back and outside touches can't close the sheet, so its next button is
                        // the only way on.
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialogBinding.nextButton.setOnClickListener(
                            DismissCallbackClickListener(dialog, this@RalveLorFragment)
                        )
                        dialog.show()
                        return
                    }
                    playEndAudio()
                }
            }
        })
    }

    /**
     * Plays a raw clip, and the callback reports which resource played. Only the looked-away clip
     * chains on, to the laugh clip and the countdown, so the laugh clip ends the chain.
     */
    fun playRawAudio(rawId: Int) {
        eyeAudio?.playResource(rawId, object : AudioPlayer.IndexCallback {
            override fun onIndex(rawId: Int) {
                if (rawId == R.raw.ic_user_looked_away) {
                    playRawAudio(R.raw.bably_laugh)
                    startCountdown()
                    listening = true
                    state = STATE_ACTIVE
                    binding!!.listenLayout.waveView.playAnimation()
                }
            }
        })
    }
}
