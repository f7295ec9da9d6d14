/*
 * Runs one guided session screen. It opens the front camera for head and eye tracking, plays a
 * chain of narrated clips, and records tracking data in two windows. A tap event from the view
 * model passes through checks for a microphone or Bluetooth headset and for the count of past
 * sessions, then reaches startIntroduction, which requests the SDK key and starts the welcome
 * clip. playAudioUri links each finished clip to the next through delayed handler steps kept in
 * pendingRunnable, while the tracker callbacks count look-away reports, start the laugh and a
 * 3-second countdown, and feed pre and post data to the view model. stopTimers, run on pause and
 * stop, cancels the pending step, coroutines, countdown and tracking.
 */
package app.ui.programs.depression.tasks

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.raldevia.lib.RaldeviaJni
import com.raldevia.ralvatra.R
import com.raldevia.ralvatra.model.ProgramsInformation
import com.raldevia.ralvatra.model.ToolbarConfiguration
import com.raldevia.ralvatra.model.RaldeviaAuthModel
import app.core.factory.ViewModelFactory
import app.camera.CameraUtils
import app.camera2.CameraBuilder
import app.camera2.CameraController
import app.databinding.ContentBindingImpl
import app.dialog.CameraPermissionHelper
import app.ralvatra.session.showEndSessionDialog
import app.ralvatra.session.showIntroBeforeStartDialog
import app.network.ApiConfig
import app.ralvatra.ui.BaseProgramFragment
import app.network.ApiCallHandler
import app.audio.player.AudioPlayer
import app.bluetooth.BluetoothCallback
import app.headset.HeadsetCallback
import app.dialog.ViewCallbacks
import ui.programs.ProgramViewModel
import app.ixnotro.MovementData
import app.ixnotro.EyeData
import app.ixnotro.HeadPose
import app.ixnotro.HeadTrackListener
import android.util.Log.e as logE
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
 * The fragment is its own head tracking listener and its own dialog callback, so the mutable
 * fields below are shared by handler steps, main-dispatcher coroutines, the countdown and tracker
 * callbacks.
 */
class FragmentDepression :
    BaseProgramFragment<ContentBindingImpl, ProgramViewModel>(),
    KodeinAware, HeadTrackListener, ViewCallbacks {

    // ─── Timer & Audio ───
    val handler = Handler()
    /**
     * Holds only the most recently posted delayed step; stopTimers and the click observer remove
     * just this one, so a step that was posted and then replaced here is no longer removed by
     * them.
     */
    var pendingRunnable: Runnable? = null
    /**
     * Set on the first onPause so the analytics event is logged once; playEndAudio also sets it,
     * after which onPause logs nothing.
     */
    var welcomeDone = false
    @JvmField
    var audioPathProvider: DepressionAudioPaths? = null
    /**
     * Sum of all loaded program counts plus ralveLorCount, built in onViewCreated; adding one
     * gives the number of the session now starting, and results up to 3 choose the dialogs.
     */
    var totalSessionCount = 0

    private val factory: ViewModelFactory by instance()
    override val kodein by closestKodein()
    /**
     * Main-dispatcher scope for delayed UI steps; only its children are cancelled, never the scope
     * itself.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * userLost is set on the first look-away crossing and blocks the look-away clip from playing
     * again; userLostRepeated is set on the second crossing and blocks a second not-tracked
     * report.
     */
    var userLost = false
    var userLostRepeated = false
    var audioPlayer: AudioPlayer? = null
    var eyeStatusChecker: CameraPermissionHelper? = null
    @JvmField
    var programInfo: ProgramsInformation? = null
    /**
     * Starts at 1 and is never reset here, so authenticateRaldevia sends at most three key
     * requests before it starts tracking regardless.
     */
    var authAttempts = 1
    var progressRunning = false
    var previousState = -1

    // ─── Eye Tracking / Camera ───
    var cameraController: CameraController? = null

    /**
     * onResume installs this listener only when the preview surface does not exist yet, so the
     * camera starts as soon as the surface appears; returning true from the destroyed callback
     * lets the TextureView release the surface.
     */
    private val surfaceTextureListener: TextureView.SurfaceTextureListener =
        object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surfaceTexture: SurfaceTexture, width: Int, height: Int
            ) {
                startCamera()
            }

            override fun onSurfaceTextureSizeChanged(
                texture: SurfaceTexture, width: Int, height: Int
            ) {
            }

            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean = true
            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
        }

    /**
     * Counts state-2 tracker reports since the last state-1 report; onStateChanged compares it
     * with 40.
     */
    var gazeCounter = 0

    // ─── State Machine ───
    val stateListening = 1
    /**
     * currentState is 0 before any stage, stateListening once the listen overlay has settled, and
     * stateWaiting while the countdown runs.
     */
    @JvmField
    val stateWaiting = 2
    val stateDone = 3
    var isPractisePhase = false
    var isQuestionnaireTaskPhase = false
    var isQuestionnaireInterventionPhase = false
    var isInterventionPhase = false
    @JvmField
    var currentState = 0
    /**
     * Checked by onStateChanged before the look-away clip may start.
     */
    var eyeTrackingEnabled = true
    /**
     * Set by showListenStage; after that the look-away trigger in onStateChanged can no longer
     * fire.
     */
    var listenStageShown = false
    var progressStopped = false
    @JvmField
    var progressStarted = false
    var audioPlaying = false
    /**
     * True from playEndAudio until that method's 4000 ms step; while true, onFrameUpdate sends
     * post data.
     */
    var endAudioRequested = false
    /**
     * The latest frame's eye data and the reference frame it is compared with in hasGazeChanged;
     * the reference moves only when the gaze jumps far enough.
     */
    var currentRaldeviaEyeData: EyeData? = null
    var storedEyeData: EyeData? = null
    /** Pre-data recording: on at the question, off at the interruption. */
    var preDataEnabled = false

    // ─── Progress ───
    var countDownTimer: CountDownTimer? = null
    /**
     * Countdown length. Ticks arrive every 10 ms, so for example 1200 ms remaining sets progress
     * to (3000 - 1200) / 3000 = 0.6.
     */
    val progressDurationMs: Long = 3000


    // ─── Listeners ───
    private class IntroRunnable(private val p: FragmentDepression) : Runnable {
        /**
         * Decides how the session starts after a tap. With neither a microphone nor a connected
         * Bluetooth headset, the earphones dialog appears first: its success answer leaves the
         * screen, and its error answer continues as below. Then, while totalSessionCount + 1 is at
         * most 3, the intro dialog is shown with the fragment as callback; otherwise the session
         * is reported played and the introduction starts at once. For example, a total of 2 gives
         * 3 and shows the dialog, and a total of 3 gives 4 and skips it.
         */
        override fun run() {
            if (!p.eyeStatusChecker!!.hasMicrophone() && !p.eyeStatusChecker!!.isBluetoothHeadsetConnected) {
                p.showEarphonesIntroDialog(object : app.core.callbacks.MessageCallback {
                    override fun onSuccess(tag: String) {
                        p.getContainerActivity()!!.onBackPressed()
                    }

                    override fun onError(tag: String) {
                        val count = p.totalSessionCount + 1
                        if (count <= 3) {
                            showIntroBeforeStartDialog(p.getContainerActivity()!!, p)
                        } else {
                            p.activity!!.sendSessionPlayed(p.getProgramCode(p.programInfo!!))
                            p.startIntroduction()
                        }
                    }
                })
                return
            }

            val count = p.totalSessionCount + 1
            if (count <= 3) {
                showIntroBeforeStartDialog(p.getContainerActivity()!!, p)
            } else {
                p.activity!!.sendSessionPlayed(p.getProgramCode(p.programInfo!!))

                p.startIntroduction()
            }
        }

    }


    // ─── Listen Stage ───
    fun showListenStage() {
        // Reports the session as tracked, then marks the listen stage as shown, which turns off
        // the look-away trigger.
        activity!!.sendSessionTracked(getProgramCode(programInfo!!), true)


        listenStageShown = true


        CameraUtils.loadImage(
            R.drawable.ic_listen, getViewDataBinding()!!.listenLayout.ivListen, getContainerActivity()!!
        )
        // Fades in the listen overlay, dims the camera preview and its container to 0.2, and hides
        // the information text.
        getViewDataBinding()!!.listenLayout.relativeRoot.animate().alpha(1f)
        getViewDataBinding()!!.listenLayout.tvListen.text = getString(R.string.listen)
        getViewDataBinding()!!.cameraLayout.cameraPreview.animate().alpha(0.2f)
        getViewDataBinding()!!.cameraLayout.rlCameraPreview.animate().alpha(0.2f)
        getViewDataBinding()!!.cameraLayout.tvInformation.animate().alpha(0f)

        // currentState becomes stateListening one second later; the step is stored so stopTimers
        // can remove it.
        pendingRunnable = Runnable { currentState = stateListening }
        handler.postDelayed(pendingRunnable!!, 1000)

    }

    // ─── Head Tracking ───
    override fun onStateChanged(state: Int) {
        // A state-1 report resets the count. Each state-2 report adds 1, or 2 while currentState
        // is stateWaiting, so the count passes 40 after 41 reports, or after 21 while waiting.
        if (state == 1) {
            gazeCounter = 0
        }
        if (state == 2) {
            gazeCounter++
            if (currentState == stateWaiting) gazeCounter++
        }
        // The first crossing stops tracking, resets the count and plays the look-away clip on the
        // UI thread. The clip's callback in playRawAudio then starts the laugh and the countdown.
        if (gazeCounter > 40 && eyeTrackingEnabled && !userLost && !listenStageShown) {
            cameraController?.stopTracking()
            gazeCounter = 0
            userLost = true
            Log.e("eyeUpdate", "one")
            logE("UserLost", "UserLost")
            getContainerActivity()!!.runOnUiThread { playRawAudio(R.raw.ic_user_looked_away) }
        }
        // Because the first crossing reset the count, this second report needs a fresh run above
        // 40, and it reports the session as not tracked only once.
        if (userLost && !userLostRepeated && gazeCounter > 40) {
            Log.e("eyeUpdate", "twice")
            userLostRepeated = true
            activity!!.sendSessionTracked(
                getProgramCode(programInfo!!), false
            )
        }
    }

    /**
     * Dialog callback that reports the session played and starts the introduction: the same steps
     * IntroRunnable takes when no dialog is needed.
     */
    override fun onDismiss() {
        activity!!.sendSessionPlayed(getProgramCode(programInfo!!))

        startIntroduction()
    }

    /**
     * Dialog callback that starts the closing sequence.
     */
    override fun onShow() {
        playEndAudio()
    }

    override fun onFrameUpdate(
        state: Int,
        headPose: HeadPose?,
        eyeData: EyeData?,
    ) {
        // Field updates and view model calls run on the UI thread, the same thread on which
        // handler steps and the countdown change the recording flags.
        getContainerActivity()!!.runOnUiThread {
            previousState = state
            currentRaldeviaEyeData = eyeData
            // currentRaldeviaEyeData is set first, so hasGazeChanged compares this frame with the
            // reference. The reference takes the first frame, and after that moves only on a
            // combined-position jump above 0.15 with positive confidence.
            if (storedEyeData == null || (eyeData != null && hasGazeChanged())) storedEyeData = eyeData
            // Pre data is recorded from the question to the interruption, post data after the post clip.
            if (preDataEnabled) createViewModel().updatePreData(headPose!!, eyeData!!, "Depression")
            // Both recording calls assert non-null pose and eye data, so the tracker must supply
            // both whenever either flag is on.
            if (endAudioRequested) createViewModel().updatePostData(headPose!!, eyeData!!, "Depression")
        }
    }

    override fun onHeadChange(blinkCount: Int) {
        logE("UMBlinkUpdate", blinkCount.toString())
    }

    override fun onDataUpdated(data: MovementData?) {

    }

    override fun getToolbarConfiguration(): ToolbarConfiguration {
        return ToolbarConfiguration(
            R.drawable.ic_back, getContainerActivity()!!.getString(R.string.depression), true
        )
    }

    /**
     * Pending steps are cancelled on every pause. The analytics event is logged only on the first
     * pause, and not at all if playEndAudio has already set welcomeDone.
     */
    override fun onPause() {
        stopTimers()

        if (!welcomeDone) {

            welcomeDone = true
            activity!!.analytics?.logEvent("Depression")
        }
        super.onPause()
    }

    /**
     * Repeats the cancellation after the base stop; removing callbacks and cancelling the timer
     * and coroutines again has no further effect.
     */
    override fun onStop() {
        super.onStop()

        stopTimers()
    }

    /**
     * Freezes the session in place: audio pauses, the stored step, running coroutines and the
     * countdown are cancelled, and tracking stops. The 4000 ms step in playEndAudio runs on its
     * own Handler and is not removed here, and onResume restarts only the camera, not the clip
     * chain.
     */
    fun stopTimers() {
        audioPlayer?.pause()
        pendingRunnable?.let { handler.removeCallbacks(it) }
        // Only the running coroutines are cancelled; the scope stays usable, so coroutines
        // launched on it later, such as the delayed preview fade in playWelcomeAudio, still run.
        coroutineScope.coroutineContext.cancelChildren()
        countDownTimer?.cancel()
        cameraController?.stopTracking()
        try {
            // A failure in the bounce view is printed and swallowed, so this last step never
            // throws.
            binding!!.listenLayout.bouncingFrame.stopBounce()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun getVariableId(): Int = 17

    override fun getLayoutRes(): Int = R.layout.fragment_stress

    /**
     * Called many times; ViewModelProvider returns the same ProgramViewModel for this fragment
     * each time, built once through the injected factory.
     */
    override fun createViewModel(): ProgramViewModel {
        return ViewModelProvider(this, factory).get(ProgramViewModel::class.java)
    }

    override fun getFragment(): Fragment = this

    override fun isBackEnabled(): Boolean? {
        return true
    }

    override fun isTitleVisible(): Boolean? {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // eyeStatusChecker is assigned below and cleared in onDestroyView, so this setup runs once
        // for each new view.
        if (eyeStatusChecker == null) {
            binding!!.iconView.setOnClickListener(BackClickListener(this))
            audioPlayer = AudioPlayer(getContainerActivity()!!)
            audioPathProvider = DepressionAudioPaths(getContainerActivity()!!)
            // The program must arrive in the arguments under x-program-data; a missing entry
            // throws here.
            programInfo = arguments?.getSerializable("x-program-data")!! as ProgramsInformation

            // count is the number of completed sessions, so count 0 gets the first-session length
            // text and any other count gets the other text.
            binding!!.emojiLayout.tvIntroTitle.text =
                if (programInfo!!.count + 1 == 1) getString(R.string.min_two_session) else getString(
                    R.string.two_half_seesion_length
                )

            eyeStatusChecker = CameraPermissionHelper(this, getContainerActivity()!!)
            val paymentType = programInfo!!.paymentType
            if (programInfo != null) {

                logE("Data", "Data Found")
                // Session label out of 10: count 0 gives 1, count 9 gives 10, and other counts get
                // a leading zero, so count 3 gives 04.
                val sessionNumber = if (programInfo!!.count == 0) {
                    "1"
                } else if (programInfo!!.count == 9) {
                    "10"
                } else if (programInfo!!.count == 9) {
                    "10"
                } else {
                    '0'.toString() + (programInfo!!.count + 1).toString()
                }


                // Html.fromHtml renders the label in bold followed by /10, for example 04/10.
                binding!!.emojiLayout.tvIntroDescription.text =
                    Html.fromHtml("<b>" + sessionNumber + "</b>" + "/10")
            } else {
                logE("Data", "Data Not Found")
            }
            // Both listeners only log events.
            sessionStore.setCallback(BluetoothListener())
            userStore.setCallback(HeadsetListener())
            // The start icon is hidden at once and the intro panel is shown 500 ms later on the UI
            // thread.
            coroutineScope.launch {
                CameraUtils.setGone(activity!!.screenBinding?.iconStart!!)
                delay(500)
                getContainerActivity()!!.runOnUiThread {
                    CameraUtils.setVisible(binding!!.emojiLayout.svIntroParent)
                }
            }
            // Reset before summing so that a new view does not add to an old total. For example,
            // program counts 2 and 1 with ralveLorCount 0 give 3, so the next session is the
            // fourth and both dialogs are skipped.
            totalSessionCount = 0
            for (i in session?.loadPrograms()!!.indices) {
                totalSessionCount += session?.loadPrograms()!![i].count
            }
            totalSessionCount += session?.ralveLorCount!!
            // Each non-null click removes the pending step and posts a fresh IntroRunnable 200 ms
            // later, so taps in quick succession start the intro once.
            createViewModel().clickEvent.observe(viewLifecycleOwner, Observer<View> {
                if (it != null) {
                    pendingRunnable?.let { handler.removeCallbacks(it) }
                    pendingRunnable = IntroRunnable(this)
                    handler.postDelayed(pendingRunnable!!, 200)
                }
            })
            // The continue tap: the laugh with its ring (PlayLaughRunnable).
            getViewDataBinding()!!.cameraLayout.bottomL.setOnClickListener { PlayLaughRunnable(this).run() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // IntroRunnable dereferences eyeStatusChecker, so it must not run after this point.
        eyeStatusChecker = null
    }

    override fun onResume() {
        super.onResume()
        try {
            // Starts the camera at once if the surface already exists, otherwise waits for
            // surfaceTextureListener; exceptions are recorded as a Crashlytics custom key.
            if (binding!!.cameraLayout.cameraPreview.isAvailable) {

                startCamera()
            } else {
                binding!!.cameraLayout.cameraPreview.surfaceTextureListener =
                    surfaceTextureListener
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance()
                .setCustomKey("Starting_Raldevia_Crash", e.message ?: e.toString())
        }

    }

    fun startCamera() {
        try {
            val cameraBuilder: CameraBuilder
            // both branches build the same front camera
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cameraBuilder = CameraBuilder(getContainerActivity()!!).apply {
                    facing = CameraBuilder.CameraFacing.Front
                    setTextureView(binding!!.cameraLayout.cameraPreview)
                    fixedSize = true
                }
            } else {
                cameraBuilder = CameraBuilder(getContainerActivity()!!).apply {
                    facing = CameraBuilder.CameraFacing.Front
                    setTextureView(binding!!.cameraLayout.cameraPreview)
                    fixedSize = true
                }
            }
            cameraBuilder.forVideo = true
            try {
                // The controller is built, opened and initialised with this fragment, then
                // tracking starts with false and the display rotation in degrees; for example
                // ROTATION_90 gives 90, and unknown values give 0.
                cameraController = cameraBuilder.build()
                cameraController!!.openCamera()
                cameraController?.init(this)
                cameraController?.let {
                    val rotation =
                        (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation

                    val x = when (rotation) {
                        Surface.ROTATION_0 -> 0
                        Surface.ROTATION_90 -> 90
                        Surface.ROTATION_180 -> 180
                        Surface.ROTATION_270 -> 270
                        else -> 0
                    }
                    it.startTracking(false, x)
                }
                // The controller stays open but not tracking. In this class, tracking with true is
                // started only from authenticateRaldevia.
                cameraController?.stopTracking()
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("Starting_Raldevia_Crash", e.message ?: e.toString())
            }
        } catch (e: InterruptedException) {
            FirebaseCrashlytics.getInstance().setCustomKey("InterruptedException", e.message!!)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("Exception", e.message!!)
        }
    }


    fun authenticateRaldevia() {

        // Requests the SDK key with the request time and fixed source fields. Each answer first
        // dismisses the loader. A success passes the key to RaldeviaJni.authenticate, and true
        // starts full tracking; false retries until authAttempts reaches 3 and then starts
        // tracking anyway. A network error also starts tracking.
        val queryParams = HashMap<String, String>()
        queryParams["requestTime"] = System.currentTimeMillis().toString()
        queryParams["type"] = "eyeSDK"
        queryParams["sourceType"] = "mobile"
        queryParams["source"] = "com.ralvatra"
        // navigator must return a request object; a null result throws at the assertion below.
        val obj = navigator?.getUrlRequest(
            ApiConfig.authUrl("https://auth.example/"),
            queryParams
        )
        val apiCallHandler = ApiCallHandler(getContainerActivity()!!, obj!!, RaldeviaAuthModel::class.java)
        apiCallHandler.subscribe(object : ApiCallHandler.ApiCallback<RaldeviaAuthModel> {
            override fun onSuccess(response: RaldeviaAuthModel) {
                activity!!.dismissLoader()
                var authKey = RaldeviaJni.authenticate(response.key)

                Log.e("RaldeviaResponseAuth>>", authKey.toString())
                if (authKey) {
                    cameraController?.let {
                        val rotation =
                            (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation

                        // Same rotation-to-degrees mapping as in startCamera.
                        val x = when (rotation) {
                            Surface.ROTATION_0 -> 0
                            Surface.ROTATION_90 -> 90
                            Surface.ROTATION_180 -> 180
                            Surface.ROTATION_270 -> 270
                            else -> 0
                        }
                        it.startTracking(true, x)

                    }
                } else {
                    // Starting from 1, the first two failures raise the count to 2 and then 3,
                    // each with a new request; the third failure falls through to start tracking.
                    if (authAttempts != 3) {
                        Log.e("RaldeviaResponseTriedIN>", authAttempts.toString())
                        authAttempts++
                        authenticateRaldevia()
                    } else {
                        Log.e("RaldeviaResponseTried>", authAttempts.toString())
                        cameraController?.let {
                            val rotation =
                                (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation

                            val x = when (rotation) {
                                Surface.ROTATION_0 -> 0
                                Surface.ROTATION_90 -> 90
                                Surface.ROTATION_180 -> 180
                                Surface.ROTATION_270 -> 270
                                else -> 0
                            }
                            it.startTracking(true, x)

                        }
                    }
                }
            }

            override fun onError(message: String) {
                activity!!.dismissLoader()

                cameraController?.let {
                    val rotation =
                        (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation

                    val x = when (rotation) {
                        Surface.ROTATION_0 -> 0
                        Surface.ROTATION_90 -> 90
                        Surface.ROTATION_180 -> 180
                        Surface.ROTATION_270 -> 270
                        else -> 0
                    }
                    it.startTracking(true, x)

                }
            }
        })
    }


    // ─── Intro & Countdown ───
    fun startIntroduction() {
        // The session starts: the SDK key is requested, and tracking starts once it is answered.
        authenticateRaldevia()
        // The container's own player is resumed and then ducked; any exception is printed and
        // ignored.
        try {
            getContainerActivity()!!.audioPlayer?.resume()
            getContainerActivity()!!.audioPlayer?.duck()
        } catch (E: Exception) {
            E.printStackTrace()
        }
        activity!!.screenBinding?.titleView?.text = ""

        // The intro panel fades and is set gone. The listen icon is loaded now for the later
        // listen stage.
        binding!!.emojiLayout.svIntroParent.animate().alpha(0f)


        CameraUtils.loadImage(R.drawable.ic_listen, binding!!.listenLayout.ivListen, activity!!)

        CameraUtils.setGone(binding!!.emojiLayout.svIntroParent)

        playWelcomeAudio()
    }

    private fun playWelcomeAudio() {
        // The welcome clip starts the chain in playAudioUri.
        playAudioUri(audioPathProvider!!.getWelcomeAudio(screenName, programInfo!!.count))
        activity!!.setBottomVisible(false)

        // Three seconds in, the preview container is made transparent and then visible, so
        // showListenStage can later fade it to 0.2.
        coroutineScope.launch {


            delay(3000)
            binding!!.cameraLayout.rlCameraPreview.animate().alpha(0f)
            CameraUtils.setVisible(binding!!.cameraLayout.rlCameraPreview)
        }
    }

    // ─── Countdown ───
    fun startCountdown() {
        // The alpha call asserts the progress bar exists in the binding.
        binding?.listenLayout?.progressBar?.setProgress(0f)
        binding?.listenLayout?.progressBar?.animate()!!.alpha(1f)

        // The waiting state makes onStateChanged count each state-2 report twice for the length of
        // the countdown.
        progressRunning = true
        progressStarted = true
        currentState = stateWaiting


        // Each tick sets the elapsed fraction, so 750 ms left gives 0.75. On finish, the
        // interruption clip plays and pre data recording stops.
        countDownTimer =
            object : CountDownTimer(progressDurationMs, 10) {
                override fun onTick(millisUntilFinished: Long) {
                    logE("onTick", "Tick Tock ")
                    binding?.listenLayout?.progressBar
                        ?.setProgress((progressDurationMs - millisUntilFinished).toFloat() / progressDurationMs)
                }

                override fun onFinish() {
                    logE("onFinish", "Tick Tock Finished")
                    getContainerActivity()!!.runOnUiThread {
                        playAudioUri(audioPathProvider!!.getInterruptionAudio(screenName, programInfo!!.count))
                        preDataEnabled = false
                    }
                }
            }.start()

    }

    /**
     * Requires both currentRaldeviaEyeData and storedEyeData to be non-null. Only the combined iris
     * position and the current distance decide the result. For example, stored combined (0.10,
     * 0.10) and current (0.20, 0.25) give sqrt(0.01 + 0.0225) ≈ 0.180, which is above 0.15, so the
     * gaze counts as changed if distance is positive.
     */
    fun hasGazeChanged(): Boolean {
        // Extracting current coordinates
        val currentLeftX = currentRaldeviaEyeData!!.leftEstimatedIrisPosition.x
        val currentLeftY = currentRaldeviaEyeData!!.leftEstimatedIrisPosition.y
        val currentRightX = currentRaldeviaEyeData!!.rightEstimatedIrisPosition.x
        val currentRightY = currentRaldeviaEyeData!!.rightEstimatedIrisPosition.y
        val currentCombinedX = currentRaldeviaEyeData!!.combinedEstimatedIrisPosition.x
        val currentCombinedY = currentRaldeviaEyeData!!.combinedEstimatedIrisPosition.y
        // The frame's confidence is held under this name; the change test below needs it above
        // zero.
        val currentDistance = currentRaldeviaEyeData!!.confidence

        // Extracting stored coordinates
        val storedLeftX = storedEyeData!!.leftEstimatedIrisPosition.x
        val storedLeftY = storedEyeData!!.leftEstimatedIrisPosition.y
        val storedRightX = storedEyeData!!.rightEstimatedIrisPosition.x
        val storedRightY = storedEyeData!!.rightEstimatedIrisPosition.y
        val storedCombinedX = storedEyeData!!.combinedEstimatedIrisPosition.x
        val storedCombinedY = storedEyeData!!.combinedEstimatedIrisPosition.y

        // Calculate the distance between current and stored coordinates
        val leftDistance = Math.sqrt(
            Math.pow((currentLeftX - storedLeftX).toDouble(), 2.0) + Math.pow(
                (currentLeftY - storedLeftY).toDouble(), 2.0
            )
        )

        val rightDistance = Math.sqrt(
            Math.pow((currentRightX - storedRightX).toDouble(), 2.0) + Math.pow(
                (currentRightY - storedRightY).toDouble(), 2.0
            )
        )

        val combinedDistance = Math.sqrt(
            Math.pow((currentCombinedX - storedCombinedX).toDouble(), 2.0) + Math.pow(
                (currentCombinedY - storedCombinedY).toDouble(), 2.0
            )
        )

        // Only the combined distance decides the result
        val distanceCondition =
            combinedDistance > 0.15 && currentDistance > 0

        return distanceCondition
    }


    // ─── Audio Completion ───
    fun playEndAudio() {
        // Opens the post-data window read by onFrameUpdate.
        endAudioRequested = true
        // welcomeDone is set from a background coroutine, which also keeps onPause from logging
        // the analytics event afterwards.
        GlobalScope.launch {

            welcomeDone = true
        }
        // The closing audio starts after one second. Its completion leaves the screen 500 ms
        // later, while post data is recorded until 4000 ms, when tracking stops.
        pendingRunnable = Runnable {
            playAudioUri(audioPathProvider!!.getCommonEndAudio(screenName, programInfo!!.count))
        }
        handler.postDelayed(pendingRunnable!!, 1000)
        // A separate main-looper Handler closes the window, so this step still fires after
        // stopTimers.
        Handler(Looper.getMainLooper()).postDelayed({
            endAudioRequested = false
            cameraController?.stopTracking()
        }, 4000)
    }

    /**
     * Each completion is matched by comparing the finished uri with each provider path in turn.
     * The branch order sets the chain: welcome, then opening after 500 ms, then question after
     * 1000 ms, then the listen stage after 3000 ms. Interruption leads to post after 1000 ms, and
     * closing leads to the next screen after 500 ms. If two getters return the same path, the
     * earlier branch wins. Pre data is recorded from the question to the interruption.
     */
    fun playAudioUri(uri: String) {
        // The callback compares uri with freshly computed paths. If screenName or
        // programInfo.count changes between the start and end of a clip, no branch matches and
        // nothing further is posted.
        audioPlayer?.prepare(uri, object : AudioPlayer.Finished {
            override fun onFinished() {
                if (audioPathProvider!!.getWelcomeAudio(screenName, programInfo!!.count) == uri) {
                    logE("compareAudios", "Welcome")
                    pendingRunnable = Runnable {
                        playAudioUri(audioPathProvider!!.getOpeningAudio(screenName, programInfo!!.count))
                    }
                    handler.postDelayed(pendingRunnable!!, 500)
                } else if (audioPathProvider!!.getOpeningAudio(screenName, programInfo!!.count) == uri) {
                    logE("compareAudios", "Opening")
                    pendingRunnable = Runnable {
                        playAudioUri(audioPathProvider!!.getQuestionAudio(screenName, programInfo!!.count))
                        preDataEnabled = true
                    }
                    handler.postDelayed(pendingRunnable!!, 1000)
                } else if (audioPathProvider!!.getQuestionAudio(screenName, programInfo!!.count) == uri) {
                    logE("compareAudios", "Question")
                    pendingRunnable = Runnable { showListenStage() }
                    handler.postDelayed(pendingRunnable!!, 3000)
                } else if (audioPathProvider!!.getInterruptionAudio(screenName, programInfo!!.count) == uri) {
                    logE("compareAudios", "Interruption")
                    pendingRunnable = Runnable {
                        playAudioUri(audioPathProvider!!.getPostAudio(screenName, programInfo!!.count))
                    }
                    handler.postDelayed(pendingRunnable!!, 1000)
                } else if (audioPathProvider?.getPostAudio(screenName, programInfo?.count!!) == uri) {
                    // Post ends the session. The session is recorded, and the
                    // first three sessions overall show the end dialog. Later sessions go straight
                    // to the closing audio.
                    logE("compareAudios", "Post")
                    // The token and program updates run before the dialog choice, so they happen
                    // on both paths.
                    updateTokenOnServer(programInfo!!, createViewModel().getAndroidId())
                    createViewModel().updateProgramsData(programInfo!!)
                    // With totalSessionCount 2 this is the third session and the dialog shows;
                    // with 3 it goes directly to playEndAudio.
                    if (totalSessionCount + 1 <= 3) {
                        showEndSessionDialog(getContainerActivity()!!, this@FragmentDepression)
                    } else {
                        playEndAudio()
                    }
                } else if (audioPathProvider?.getCommonEndAudio(screenName, programInfo?.count!!) == uri) {
                    pendingRunnable = OpenNextDepressionScreenRunnable(this@FragmentDepression)
                    handler.postDelayed(pendingRunnable!!, 500)
                }
            }
        })
    }

    /**
     * Only the look-away id starts the laugh, countdown and animation. The laugh is played through
     * this same method, but its id matches no branch, so nothing more happens when it reports.
     */
    fun playRawAudio(resId: Int) {
        audioPlayer?.playResource(resId, object : AudioPlayer.IndexCallback {
            override fun onIndex(resId: Int) {
                if (resId == R.raw.ic_user_looked_away) {
                    playRawAudio(R.raw.bably_laugh)
                    startCountdown()
                    // These repeat what startCountdown has just set.
                    progressRunning = true
                    currentState = stateWaiting
                    getViewDataBinding()!!.listenLayout.lottieView.playAnimation()
                }
            }
        })
    }

    /**
     * Only logs each event; nothing in the session reacts to Bluetooth changes.
     */
    private class BluetoothListener : BluetoothCallback {
        override fun onStateChanged() {
            logE("Receiver", "Blue Connected")
        }

        override fun onConnected() {
            logE("Receiver", "Blue Disconnected")
        }
    }


    /**
     * Only logs plug events; the earphone check in IntroRunnable reads eyeStatusChecker instead.
     */
    private class HeadsetListener : HeadsetCallback {
        override fun onHeadsetPlugged() {
            logE("Receiver", "Head Plugged In")
        }

        override fun onHeadsetUnplugged() {
            logE("Receiver", "Head Plugged OUT")
        }
    }

}
