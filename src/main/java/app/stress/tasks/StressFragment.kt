/*
 * Runs one session of a stress program. The session has an intro screen, an earphone check with a
 * start dialog, a chain of narrated audio clips driven by completion callbacks, and a front-camera
 * face tracker whose lost frames can switch the screen to a listen state. Most delayed steps are
 * posted on mainHandler, and pendingRunnable keeps only the latest one. stopTracking tears down
 * the audio, that latest post, coroutine children, the countdown and tracking, and it runs from
 * both onPause and onStop. Helper runnables, listeners and IntroRunnable get the fragment passed
 * in and read or change its public fields directly.
 */
package app.stress.tasks

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.raldevia.ralvatra.R
import com.raldevia.ralvatra.model.ProgramsInformation
import com.raldevia.ralvatra.model.ToolbarConfiguration
import com.raldevia.ralvatra.model.RaldeviaAuthModel
import app.audio.player.AudioPlayer
import app.bluetooth.BluetoothCallback
import app.camera2.CameraBuilder
import app.camera2.CameraController
import app.camera.CameraUtils
import app.core.callbacks.MessageCallback
import app.core.factory.ViewModelFactory as RalvaTraViewModelFactory
import app.databinding.ContentBindingImpl
import app.databinding.IntroDialogBinding
import app.databinding.NextMessageBindingBase
import app.databinding.NextMessageBindingBase as EndSessionDialogBinding
import app.dialog.CameraPermissionHelper
import app.dialog.DismissCallbackClickListener
import app.dialog.DismissRetryClickListener
import app.dialog.ViewCallbacks
import app.headset.HeadsetCallback
import app.ralvatra.ui.BaseProgramFragment
import app.network.ApiCallHandler
import app.network.ApiConfig
import app.ixnotro.EyeData
import app.ixnotro.HeadPose
import app.ixnotro.HeadTrackListener
import app.ixnotro.MovementData
import ui.programs.ProgramViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import java.util.HashMap

/**
 * The fragment is its own tracking listener (frame, state and head callbacks) and its own
 * ViewCallbacks, so end-of-session dialogs can call back into onDismiss and onShow.
 */
class StressFragment : BaseProgramFragment<ContentBindingImpl, ProgramViewModel>(), KodeinAware,
    HeadTrackListener, ViewCallbacks {
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. Intro,
     * listen, audio-chain and end steps are all posted here.
     */
    @JvmField
    val mainHandler = Handler()

    /**
     * Resolved lazily through kodein on first use, which happens in createViewModel.
     */
    private val factory: RalvaTraViewModelFactory by instance()

    override val kodein by closestKodein()

    /** The base class's language, under the name this session reads it by. */
    val language: String get() = screenName

    @JvmField
    val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Each new post overwrites this reference. An earlier post that is still waiting can then no
     * longer be removed by stopTracking, which only cancels the runnable held here.
     */
    @JvmField
    var pendingRunnable: Runnable? = null
    /**
     * Set once on the first onPause, and also from the coroutine in playEndAudio.
     */
    var sessionEnded = false
    @JvmField
    var audioPaths: StressAudioPaths? = null
    /**
     * Set the first time the lost-frame count passes 40; the count is then reset to 0.
     */
    var userLost = false
    /**
     * Set when the count passes 40 again after userLost. That is when the session is reported with
     * tracked set to false.
     */
    var userLostTwice = false
    @JvmField
    var audioPlayer: AudioPlayer? = null
    /**
     * Sum of count over every loaded program plus getRalveLor's count. The start and end dialogs
     * are only shown while sessionCount + 1 is at most 3.
     */
    var sessionCount: Int = 0
    /**
     * Doubles as the marker that this view is already set up (see onViewCreated). IntroRunnable
     * also uses it for the microphone and bluetooth headset checks.
     */
    var sessionChecker: CameraPermissionHelper? = null
    @JvmField
    var programInfo: ProgramsInformation? = null
    var stepNumber: Int = 1
    @JvmField
    var noOpFlag: Boolean = false
    @JvmField
    var currentIndex: Int = -1
    @JvmField
    var cameraSession: CameraController? = null
    /**
     * Running count of lost-tracking frames that onStateChanged keeps and resets.
     */
    var status: Int = 0

    /**
     * Registered in onStart only when the preview surface is not ready yet, so the camera opens as
     * soon as the surface exists. Returning true from onSurfaceTextureDestroyed lets the
     * TextureView release the SurfaceTexture itself.
     */
    val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(st: SurfaceTexture, width: Int, height: Int) {
            openCamera()
        }
        override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, width: Int, height: Int) = Unit
        override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean = true
        override fun onSurfaceTextureUpdated(st: SurfaceTexture) = Unit
    }

    /**
     * Values stored in trackingState. onStateChanged counts faster while trackingState equals
     * stateTracking.
     */
    @JvmField val statePeeking = 1
    @JvmField val stateTracking = 2
    @JvmField val stateWandering = 3
    @JvmField var wanderLeftFlag: Boolean = false
    @JvmField var wanderRightFlag: Boolean = false
    @JvmField var wanderFlag: Boolean = false
    @JvmField var peekedFlag: Boolean = false
    /**
     * Starts at 0, which matches none of the three constants, so lost frames count once each until
     * startTimer or setResponse sets stateTracking.
     */
    @JvmField var trackingState: Int = 0
    var trackingEnabled: Boolean = true
    /**
     * Set by startListening. While it is true, onStateChanged will not trigger the listen state
     * again.
     */
    var isListening: Boolean = false
    @JvmField var lookAwayHandled: Boolean = false
    @JvmField var userLookedAway: Boolean = false
    @JvmField
    var timerRunning: Boolean = false
    @JvmField
    var questionActive: Boolean = false
    @JvmField
    var finishPending: Boolean = false
    @JvmField
    var currentRaldeviaEyeData: EyeData? = null
    @JvmField
    var storedEyeData: EyeData? = null
    @JvmField
    var countDownTimer: CountDownTimer? = null
    /**
     * A three-second countdown. At 10 ms ticks this gives about 300 progress updates.
     */
    val timerDuration: Long = 3000

    override fun getLayoutRes(): Int {
        return R.layout.fragment_stress
    }

    override fun getVariableId(): Int {
        return 17
    }

    override fun createViewModel(): ProgramViewModel {
        // ViewModelProvider caches per owner, so the repeated createViewModel calls in playAudio
        // return the same fragment-scoped instance.
        return ViewModelProvider(this, factory).get(ProgramViewModel::class.java)
    }

    /**
     * Counts lost-tracking frames. State 1 resets the count and state 2 adds one, or two while
     * trackingState is stateTracking. A frame with any other state leaves the count unchanged.
     */
    override fun onStateChanged(state: Int) {
        if (state == 1) {
            status = 0
        }
        if (state == 2) {
            status = status + 1
            if (trackingState == stateTracking) {
                status = status + 1
            }
        }
        // Past 40 counts, tracking stops once and the listen state is shown. That takes 41 state-2
        // frames in a row, or 21 while trackingState is stateTracking, since each then adds 2.
        if (status > 40 && trackingEnabled && !userLost && !isListening) {
            cameraSession?.stopTracking()
            status = 0
            userLost = true
            // runOnUiThread runs the task at once on the main thread, or posts it there from any
            // other thread.
            getContainerActivity()!!.runOnUiThread(ShowListenStateTask(this))
        }
        if (userLost && !userLostTwice && status > 40) {
            Log.e("eyeUpdate", "twice")
            userLostTwice = true
            // startListening reports the same program code with tracked set to true, so this marks
            // the session as lost a second time.
            activity!!.sendSessionTracked(getProgramCode(programInfo!!), false)
        }
    }

    /**
     * Records the session as played and goes straight to the intro audio. This is the same path
     * IntroRunnable takes once sessionCount + 1 exceeds 3.
     */
    override fun onDismiss() {
        val activity = getContainerActivity()!!
        val programCode = getProgramCode(programInfo!!)
        programInfo?.count!!
        activity.sendSessionPlayed(programCode)
        showIntro()
    }

    /**
     * Called when an end dialog is shown; it starts the end-of-session sequence.
     */
    override fun onShow() {
        playEndAudio()
    }

    override fun onHeadChange(blinkCount: Int) {
    }

    /**
     * Every frame posts its own StressStateUpdateTask to the UI thread, carrying that frame's eye
     * data, head pose and state.
     */
    override fun onFrameUpdate(state: Int, headPose: HeadPose?, eyeData: EyeData?) {
        getContainerActivity()!!.runOnUiThread(StressStateUpdateTask(this, eyeData, headPose, state))
    }

    override fun onDataUpdated(data: MovementData?) {}

    override fun onPause() {
        // Teardown runs before super.onPause. The sessionEnded guard makes the analytics access
        // happen only once.
        stopTracking()
        if (!sessionEnded) {
            sessionEnded = true
            activity!!.analytics!!
        }
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Also runs in onPause, so a normal stop calls stopTracking twice.
        stopTracking()
    }

    override fun onStart() {
        super.onStart()
        try {
            // If the preview surface already exists the camera opens now; otherwise
            // surfaceTextureListener opens it later.
            if (binding!!.cameraLayout.cameraPreview.isAvailable) {
                openCamera()
            } else {
                binding!!.cameraLayout.cameraPreview.surfaceTextureListener = surfaceTextureListener
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure is recorded as a custom crash key, falling back to toString when the
            // exception has no message.
            FirebaseCrashlytics.getInstance().setCustomKey("Starting_Raldevia_Crash", e.message ?: e.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // sessionChecker is cleared in onDestroyView, so a recreated view gets its listener
        // registration and audio setup.
        if (sessionChecker == null) {
            activity!!.binding?.iconEnd?.setOnClickListener(BackClickListener(this))
            binding!!.iconView.setOnClickListener(BackClickListener2(this))
            audioPlayer = AudioPlayer(getContainerActivity()!!)
            audioPaths = StressAudioPaths(getContainerActivity()!!)
            // The program data must be passed under this argument key; the !! throws if it is
            // missing.
            programInfo = arguments?.getSerializable("x-program-data")!! as ProgramsInformation
            val information = programInfo!!
            // A count of 0 (first session) picks min_two_session; any other count picks
            // two_half_seesion_length.
            binding!!.emojiLayout.tvIntroTime.text = getString(
                if (information.count + 1 == 1) R.string.min_two_session else R.string.two_half_seesion_length
            )
            sessionChecker = CameraPermissionHelper(this, getContainerActivity()!!)
            programInfo!!.paymentType
            if (programInfo != null) {
                // Session number out of ten, zero-padded from the second session on
                val countText = when (programInfo!!.count) {
                    0 -> "1"
                    9 -> "10"
                    else -> "0" + (programInfo!!.count + 1)
                }
                binding!!.emojiLayout.tvIntroCount.text = Html.fromHtml("<b>$countText</b>/10")
            }

            sessionStore.setCallback(BluetoothStateListener())
            userStore.setCallback(HeadPlugListener())
            // Hides the start icon, then fades the intro in 500 ms later. Because it runs on
            // coroutineScope, stopTracking cancels it if the delay is still pending.
            coroutineScope.launch {
                CameraUtils.setGone(activity!!.binding?.iconStart!!)
                delay(500)
                getContainerActivity()!!.runOnUiThread(FadeInIntroTask(this@StressFragment))
            }
            // Example: two programs with counts 1 and 0 plus a getRalveLor count of 1 give 2. Then
            // sessionCount + 1 is 3, which still shows the start dialog.
            sessionCount = 0
            for (i in 0 until getSession()?.loadPrograms()!!.size) {
                sessionCount = sessionCount + getSession()?.loadPrograms()!![i].count
            }
            sessionCount = sessionCount + getSession()?.getRalveLor()?.count!!
            // Observing with viewLifecycleOwner drops the observer when the view is destroyed.
            // Each non-null click removes the pending IntroRunnable and reposts it after 200 ms,
            // so two clicks within that window run it once.
            createViewModel().clickEvent.observe(viewLifecycleOwner, Observer<View?> { clickedView ->
                if (clickedView != null) {
                    pendingRunnable?.let { mainHandler.removeCallbacks(it) }
                    pendingRunnable = IntroRunnable(this@StressFragment)
                    mainHandler.postDelayed(pendingRunnable!!, 200)
                }
            })
            binding!!.cameraLayout.bottomL.setOnClickListener(StartSessionClickListener(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sessionChecker = null
    }

    /**
     * Dims the camera preview and shows the listen ripple. The opening clip follows 1 s later unless
     * stopTracking removes it first.
     */
    fun startListening() {
        isListening = true
        // Reports tracking as working for this program before the opening clip is scheduled.
        activity!!.sendSessionTracked(getProgramCode(programInfo!!), true)
        binding!!.listenLayout.linearRoot.animate().alpha(1.0f)
        CameraUtils.loadImage(R.drawable.ic_listen, binding!!.listenLayout.ivListen, activity!!)
        binding!!.listenLayout.waveView.animate().alpha(1.0f)
        binding!!.listenLayout.tvListen.text = getString(R.string.listen)

        binding!!.cameraLayout.frameLayout.animate().alpha(0.2f)
        binding!!.cameraLayout.rlCameraPreview.animate().alpha(0.2f)
        binding!!.cameraLayout.tvInformation.animate().alpha(0f)
        // The clip path is built with screenName. language returns screenName, so playAudio's
        // completion check matches this path and schedules the camera preview step.
        pendingRunnable = Runnable { playAudio(audioPaths!!.getOpeningAudio(screenName, programInfo!!.count)) }
        mainHandler.postDelayed(pendingRunnable!!, 1000)
    }

    /**
     * Fills the ring over timerDuration, ticking every 10 ms. Setting trackingState to stateTracking
     * makes lost frames count double in onStateChanged.
     */
    fun startTimer() {
        binding?.listenLayout?.progressBar?.setProgress(0f)
        binding?.listenLayout?.progressBar?.animate()!!.alpha(1.0f)
        noOpFlag = true
        timerRunning = true
        trackingState = stateTracking
        countDownTimer = object : CountDownTimer(timerDuration, 10) {
            override fun onFinish() {
                // Progress reaches 1 on the last tick; ShowResultsTask then runs on the UI thread.
                activity!!.runOnUiThread(ShowResultsTask(this@StressFragment))
            }
            override fun onTick(millisUntilFinished: Long) {
                val circle = binding?.listenLayout?.progressBar
                // Example: with 1500 ms left, progress is (3000 − 1500) / 3000 = 0.5.
                circle?.setProgress((timerDuration - millisUntilFinished).toFloat() / timerDuration)
            }
        }.start()
    }

    override fun getToolbarConfiguration(): ToolbarConfiguration {
        return ToolbarConfiguration(R.drawable.ic_back, getContainerActivity()!!.getString(R.string.chronic_stress), true)
    }

    override fun isTitleVisible(): Boolean? {
        return true
    }

    override fun isBackEnabled(): Boolean? {
        return true
    }

    override fun getFragment(): Fragment {
        return this@StressFragment
    }

    /**
     * Builds a front-facing camera session on the preview TextureView, opens it and registers the
     * fragment as its listener. Failures go to crash keys rather than being rethrown.
     */
    fun openCamera() {
        val facing = CameraBuilder.CameraFacing.Front
        try {
            val builder: CameraBuilder
            if (Build.VERSION.SDK_INT >= 23) {
                builder = CameraBuilder(getContainerActivity()!!)
                builder.facing = facing
                builder.setTextureView(binding!!.cameraLayout!!.cameraPreview)
                builder.forVideo = true
            } else {
                builder = CameraBuilder(getContainerActivity()!!)
                builder.facing = facing
                builder.setTextureView(binding!!.cameraLayout!!.cameraPreview)
                builder.forVideo = true
            }
            builder.showPreview = true
            try {
                val session = builder.build()
                cameraSession = session
                session.openCamera()
                cameraSession?.let {
                    getContainerActivity()!!
                    it.init(this)
                }
                cameraSession?.let {
                    val context = requireContext()
                    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    // Maps display rotation values 1, 2 and 3 to 90, 180 and 270 degrees; any
                    // other value gives 0.
                    val deg = when (windowManager.defaultDisplay.rotation) {
                        1 -> 90
                        2 -> 180
                        3 -> 270
                        else -> 0
                    }
                    it.startTracking(false, deg)
                }
                // Tracking is started once with that rotation and then stopped at once, leaving
                // the camera open with tracking off.
                cameraSession?.stopTracking()
            } catch (e3: Exception) {
                e3.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("Starting_Raldevia_Crash", e3.message ?: e3.toString())
            }
        } catch (e: InterruptedException) {
            FirebaseCrashlytics.getInstance().setCustomKey("InterruptedException", e.message!!)
        } catch (e2: Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("Exception", e2.message!!)
        }
    }

    /**
     * Only the children of coroutineScope are cancelled, so later launches on it still run.
     */
    fun stopTracking() {
        audioPlayer?.release()
        // Only the runnable currently held in pendingRunnable is removed.
        pendingRunnable?.let {
            mainHandler.removeCallbacks(it)
        }
        try {
            // binding!! throws when the binding is gone; the catch keeps the rest of the teardown
            // running.
            binding!!.listenLayout.waveView.cancelAnimation()
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        coroutineScope.coroutineContext.cancelChildren()
        countDownTimer?.cancel()
        cameraSession?.stopTracking()
    }


    class HeadPlugListener : HeadsetCallback {
        override fun onHeadsetPlugged() {
        }
        override fun onHeadsetUnplugged() {
        }
    }

    class BluetoothStateListener : BluetoothCallback {
        override fun onStateChanged() {
        }
        override fun onConnected() {
        }
    }


    /**
     * Stops and releases the activity's player, not the fragment's own audioPlayer. It then clears
     * the title, hides the intro and plays the welcome clip. When that clip completes, playAudio
     * posts ShowIntroTask.
     */
    fun showIntro() {
        try {
            activity!!.audioPlayer?.stop()
            activity!!.audioPlayer?.release()
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        activity!!.binding?.titleView?.text = ""
        binding!!.emojiLayout.svIntroParent.animate().alpha(0f)
        binding!!.listenLayout.linearRoot.animate().alpha(1.0f)
        CameraUtils.loadImage(R.drawable.ic_listen, binding!!.listenLayout.ivListen, activity!!)
        CameraUtils.setGone(binding!!.emojiLayout.svIntroParent)
        playAudio(audioPaths!!.getWelcomeAudio(language, programInfo!!.count))
        activity!!.setBottomVisible(false)
        // Three seconds later the preview is faded to alpha 0 and made visible, so it takes its
        // place in the layout while still transparent.
        coroutineScope.launch {
            delay(3000)
            binding!!.cameraLayout.rlCameraPreview.animate().alpha(0f)
            CameraUtils.setVisible(binding!!.cameraLayout.rlCameraPreview)
        }
    }

    fun playEndAudio() {
        finishPending = true
        GlobalScope.launch {
            sessionEnded = true
        }
        // Posted through mainHandler and held in pendingRunnable, so stopTracking can cancel it
        // within the first second.
        pendingRunnable = ShowSessionCompletedRunnable(this@StressFragment)
        mainHandler.postDelayed(pendingRunnable!!, 1000)
        // This goes through a separate Handler, so stopTracking cannot remove it; it runs 4 s
        // later regardless.
        Handler(Looper.getMainLooper()).postDelayed(ResetFlagRunnable(this@StressFragment), 4000)
    }

    fun playAudio(uri: String) {
        // Without a player nothing plays, and no completion callback continues the chain.
        if (audioPlayer == null) {
            return
        }
        // On completion the finished path is compared with each clip path for the current language
        // and count, and the first match wins. Welcome leads to ShowIntroTask after 500 ms.
        // Opening leads to the camera preview after 1 s. Question leads to StartRecordingTask
        // after 3 s. Interruption leads to ResetStateTask after 1 s. Post saves progress, and
        // all-end opens the next screen.
        audioPlayer?.prepare(uri, object : AudioPlayer.Finished {
            override fun onFinished() {
                val fragment = this@StressFragment
                if (audioPaths!!.getWelcomeAudio(language, programInfo!!.count) == uri) {
                    pendingRunnable = ShowIntroTask(fragment)
                    mainHandler.postDelayed(pendingRunnable!!, 500)
                    return
                }
                if (audioPaths!!.getOpeningAudio(language, programInfo!!.count) == uri) {
                    pendingRunnable = ShowCameraPreviewRunnable(fragment)
                    mainHandler.postDelayed(pendingRunnable!!, 1000)
                } else if (audioPaths!!.getQuestionAudio(language, programInfo!!.count) == uri) {
                    questionActive = true
                    GlobalScope.launch { }
                    pendingRunnable = StartRecordingTask(fragment)
                    mainHandler.postDelayed(pendingRunnable!!, 3000)
                } else if (audioPaths!!.getInterruptionAudio(language, programInfo!!.count) == uri) {
                    questionActive = false
                    pendingRunnable = ResetStateTask(fragment)
                    mainHandler.postDelayed(pendingRunnable!!, 1000)
                } else if (audioPaths?.getPostAudio(language, programInfo?.count!!) == uri) {
                    // Tracking stops before the session results are sent. The token update and
                    // program data update both use the current programInfo.
                    cameraSession?.stopTracking()
                    updateTokenOnServer(programInfo!!, createViewModel().getAndroidId())
                    createViewModel().updateProgramsData(programInfo!!)
                    // Example: sessionCount 2 gives 3, so the end dialog is shown. sessionCount 3
                    // gives 4, which goes straight to playEndAudio.
                    if (sessionCount + 1 <= 3) {
                        val context = getContainerActivity()!!
                        val dialogView = DataBindingUtil.inflate<EndSessionDialogBinding>(
                            LayoutInflater.from(context),
                            R.layout.dilaog_item_end_session, null, false
                        )
                        val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
                        dialog.setContentView(dialogView.root)
                        // With cancelling and outside touches off, only the next button closes the
                        // dialog. It gets the fragment as its ViewCallbacks.
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialogView.nextButton.setOnClickListener(DismissCallbackClickListener(dialog, fragment))
                        dialog.show()
                        return
                    }
                    playEndAudio()
                } else if (audioPaths?.getAllEndAudio(screenName, programInfo?.count!!) == uri) {
                    pendingRunnable = OpenNextScreenTask(fragment)
                    mainHandler.postDelayed(pendingRunnable!!, 500)
                }
            }
        })
    }

    fun setResponse(resId: Int) {
        // Plays a raw resource. When the looked-away clip is reported, the laugh clip is chained,
        // and the countdown and wave animation start. The laugh clip's own index does not match,
        // so the chain stops there.
        audioPlayer?.playResource(resId, object : AudioPlayer.IndexCallback {
            override fun onIndex(index: Int) {
                if (index == R.raw.ic_user_looked_away) {
                    setResponse(R.raw.bably_laugh)
                    startTimer()
                    noOpFlag = true
                    trackingState = stateTracking
                    binding!!.listenLayout.waveView.playAnimation()
                }
            }
        })
    }

    /**
     * Returns true only when the combined iris position has moved more than 0.15 from the stored
     * one and confidence is above 0. Example: stored (0.5, 0.5) and current (0.6, 0.62) give
     * √(0.01 + 0.0144) ≈ 0.156, which is true when confidence is positive. Both eye data fields
     * must be set.
     */
    fun isTrackingValid(): Boolean {
        val currentLeft = currentRaldeviaEyeData!!.leftEstimatedIrisPosition
        val currentRight = currentRaldeviaEyeData!!.rightEstimatedIrisPosition
        val storedLeft = storedEyeData!!.leftEstimatedIrisPosition
        val storedRight = storedEyeData!!.rightEstimatedIrisPosition
        val currentCombined = currentRaldeviaEyeData!!.combinedEstimatedIrisPosition
        val storedCombined = storedEyeData!!.combinedEstimatedIrisPosition
        // This local shadows the trackingState field and holds the frame's confidence.
        val trackingState = currentRaldeviaEyeData!!.confidence
        val leftDistance = Math.sqrt(
            Math.pow((currentLeft.x - storedLeft.x).toDouble(), 2.0) + Math.pow((currentLeft.y - storedLeft.y).toDouble(), 2.0))
        val rightDistance = Math.sqrt(
            Math.pow((currentRight.x - storedRight.x).toDouble(), 2.0) + Math.pow((currentRight.y - storedRight.y).toDouble(), 2.0))
        val combinedDistance = Math.sqrt(
            Math.pow((currentCombined.x - storedCombined.x).toDouble(), 2.0) + Math.pow((currentCombined.y - storedCombined.y).toDouble(), 2.0))
        return combinedDistance > 0.15 && trackingState > 0
    }

    /**
     * Builds request parameters stamped with the current time in milliseconds and passes them
     * through navigator's getUrlRequest. The resulting request goes to ApiCallHandler, with
     * FetchTokenCallback receiving the result. If navigator is null, the !! throws.
     */
    fun fetchAuthToken() {
        val args = HashMap<String, String>()
        args["requestTime"] = System.currentTimeMillis().toString()
        args["type"] = "eyeSDK"
        args["sourceType"] = "mobile"
        args["source"] = "com.ralvatra"

        val encryptedArgs = navigator?.getUrlRequest(ApiConfig.authUrl("https://auth-service.example/"), args)
        ApiCallHandler(getContainerActivity()!!,
                            encryptedArgs!!, RaldeviaAuthModel::class.java)
                            .subscribe(FetchTokenCallback(this))
    }

}

/**
 * Runs when the intro is clicked. It first checks for earphones, then shows the start dialog
 * during the first three sessions, or else records the session as played and starts the intro
 * audio directly.
 */
class IntroRunnable(private val fragment: StressFragment) : Runnable {

    /**
     * Called back from the earphones dialog. onError falls through to the same dialog-or-intro
     * choice as run, and onSuccess leaves the screen through the activity's back handling.
     */
    class IntroDialogCallback(private val fragment: StressFragment) : MessageCallback {
        override fun onError(tag: String) {
            val count = fragment.sessionCount + 1
            if (count <= 3) {
                val context = fragment.getContainerActivity()!!
                val dialogView = DataBindingUtil.inflate<IntroDialogBinding>(LayoutInflater.from(context),
                    R.layout.item_intro_before_start, null, false)
                val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
                dialog.setContentView(dialogView.root)
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialogView.btnStart.setOnClickListener(DismissRetryClickListener(dialog, fragment))
                dialog.show()
            } else {
                val activity = fragment.getContainerActivity()!!
                val programCode = fragment.getProgramCode(fragment.programInfo!!)
                fragment.programInfo?.count!!
                activity.sendSessionPlayed(programCode)
                fragment.showIntro()
            }
        }
        override fun onSuccess(tag: String) {
            fragment.getContainerActivity()!!.onBackPressed()
        }
    }

    override fun run() {
        // Without wired or bluetooth earphones the user is asked to connect them first
        if (!fragment.sessionChecker!!.hasMicrophone() && !fragment.sessionChecker!!.isBluetoothHeadsetConnected()) {
            fragment.showEarphonesIntroDialog(IntroDialogCallback(fragment))
            return
        }
        // Example: sessionCount 3 gives 4, so no dialog appears and the intro plays straight away.
        val count = fragment.sessionCount + 1
        if (count <= 3) {
            val context = fragment.getContainerActivity()!!
            val dialogView = DataBindingUtil.inflate<IntroDialogBinding>(LayoutInflater.from(context),
                R.layout.item_intro_before_start, null, false)
            val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
            dialog.setContentView(dialogView.root)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialogView.btnStart.setOnClickListener(DismissRetryClickListener(dialog, fragment))
            dialog.show()
        } else {
            val activity = fragment.getContainerActivity()!!
            val programCode = fragment.getProgramCode(fragment.programInfo!!)
            fragment.programInfo?.count!!
            activity.sendSessionPlayed(programCode)
            fragment.showIntro()
        }
    }
}
