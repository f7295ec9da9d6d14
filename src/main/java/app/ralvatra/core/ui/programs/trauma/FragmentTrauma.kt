/*
 * Runs one guided audio session for a program: it shows a front-camera preview, receives eye and
 * head tracking callbacks, and steps through a chain of audio clips. On first view creation it
 * reads the program from the arguments, fills the intro texts, totals past sessions into
 * sessionCount and schedules FadeInPreviewRunnable. A view-model click event posts IntroRunnable,
 * which shows a headphones dialog or a start sheet, or goes straight to resetSession. From there
 * playAudioUri links the clips: when a clip finishes, its path picks the next task to post on the
 * shared handler. onPause and onResume both call releaseResources, which stops audio, the stored
 * task, coroutines, the countdown and tracking.
 */
package app.ralvatra.core.ui.programs.trauma

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.camera.CameraUtils
import app.camera2.CameraBuilder
import app.camera2.CameraController
import app.core.callbacks.MessageCallback
import app.databinding.ContentBindingImpl
import app.databinding.IntroDialogBinding
import app.databinding.NextMessageBindingBase
import app.core.factory.ViewModelFactory
import app.network.ApiCallHandler
import app.network.ApiConfig
import app.ralvatra.ui.session.*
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
import com.raldevia.ralvatra.R
import com.raldevia.ralvatra.model.ProgramsInformation
import com.raldevia.ralvatra.model.ToolbarConfiguration
import com.raldevia.ralvatra.model.RaldeviaAuthModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import java.util.HashMap

class FragmentTrauma : BaseProgramFragment<ContentBindingImpl, ProgramViewModel>(),
    KodeinAware, HeadTrackListener, ViewCallbacks {

    @JvmField
    val stageWelcome = 1
    @JvmField
    val stageListen = 2
    @JvmField
    val stageTrack = 3

    @JvmField
    var stageDone = false
    /**
     * Starts true and is never changed here; it is one of the guards that must hold before
     * onStateChanged marks the user as lost.
     */
    var cameraReady = true
    /**
     * Set only by startListenPhase; once it is true, onStateChanged no longer marks the user as
     * lost, however many away frames arrive.
     */
    @JvmField
    var listenPhase = false

    /**
     * Starts at 0, which matches no stage constant; stopTimerAndAnimate and showSessionAfter set
     * it to stageListen, which makes each away frame count twice in onStateChanged.
     */
    @JvmField
    var currentStage = 0
    @JvmField
    var trackingStarted = false

    @JvmField
    var countDownTimer: CountDownTimer? = null
    /**
     * Length of the countdown in stopTimerAndAnimate; with 10 ms ticks, that is about 300 progress
     * updates.
     */
    val timeoutMillis = 3000L
    @JvmField
    var timerActive = false
    @JvmField
    var tickingDone = false

    /**
     * Set to true when the question clip finishes and to false when the interruption clip
     * finishes.
     */
    @JvmField
    var retryPending = false
    var authRetries = 1
    @JvmField
    var endPending = false

    /**
     * Bound to the looper of the thread that constructs the fragment; every delayed task here goes
     * through it, except ResetPostFlagTask in playEndAudio.
     */
    @JvmField
    val handler = Handler()
    /**
     * Holds only the most recently posted task; assigning a new one does not remove the earlier
     * one, so releaseResources can cancel only the latest.
     */
    @JvmField
    var pendingRunnable: Runnable? = null
    /**
     * Null until startCameraPreview builds it, so every use is null-safe.
     */
    @JvmField
    var cameraHandle: CameraController? = null

    @JvmField
    var lookingAway = false
    /**
     * Sum of count over all loaded programs plus the getRalveLor count. The check sessionCount + 1
     * <= 3 picks the first-sessions path: a total of 2 gives 3 and shows the sheet, while a total
     * of 3 gives 4 and skips it.
     */
    var sessionCount: Int = 0

    /**
     * Resolved lazily from the closest Kodein, so it must be bound there before createViewModel
     * first runs.
     */
    val factory: ViewModelFactory by instance()
    override val kodein: Kodein by closestKodein()

    companion object {
        /** The fragment's delegated properties, as the decompiled helpers read them. */
        @JvmField val delegates: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(FragmentTrauma::factory)
    }

    /**
     * Runs on the main dispatcher, so launched blocks may touch views; releaseResources cancels
     * only its children, which leaves the scope usable for later launches.
     */
    @JvmField
    val coroutineScope = CoroutineScope(Dispatchers.Main)

    // Tracking / UX state
    var awayCounter = 0
    /**
     * Set once the away counter passes 40; together with userLostRetried, it limits the "tracked
     * false" report to a single call.
     */
    @JvmField
    var userLost = false
    var userLostRetried = false

    /**
     * When null, playAudioUri returns at once and no clip chain starts.
     */
    @JvmField
    var previewController: AudioPlayer? = null

    /**
     * The null check in onViewCreated uses this field as a one-time guard: it lives on the
     * fragment instance, so a recreated view does not repeat setup.
     */
    var introController: CameraPermissionHelper? = null
    @JvmField
    var programInfo: ProgramsInformation? = null
    @JvmField
    var audioResolver: TraumaAudioPaths? = null
    var mode = 1
    @JvmField
    var lastState = -1
    /**
     * isIrisMoved compares this frame against storedEyeData; both must be non-null before it is
     * called.
     */
    @JvmField
    var currentEyeData: EyeData? = null
    @JvmField
    var storedEyeData: EyeData? = null
    @JvmField
    var introShown = false
    /**
     * True from launchIntro until its delay ends; if releaseResources cancels the delay first, the
     * flag stays true and onResume relaunches the intro.
     */
    private var introPending = false
    @JvmField
    var listenStarted = false
    /**
     * One-shot guard for the analytics event in onResume; playEndAudio also sets it, so after the
     * end audio the event is not logged again.
     */
    var endAudioPlayed = false

    /**
     * Attached in onStart only when the texture is not yet available; the preview starts as soon
     * as a surface exists.
     */
    val surfaceListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, p1: Int, p2: Int) {
            startCameraPreview()
        }

        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, p1: Int, p2: Int) {
        }

        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
            // Returning true tells the TextureView to release the SurfaceTexture itself after this
            // callback.
            return true
        }

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity!!.screenBinding?.iconEnd?.setOnClickListener(BackClickListener(this))
        binding!!.iconView.setOnClickListener(ExitClickListener(this))
        binding!!.cameraLayout.bottomL.setOnClickListener(ListenClickListener(this))

        // Each non-null event removes the earlier stored task and posts IntroRunnable after 200
        // ms, so clicks inside that window lead to one run.
        val clickObserver = createViewModel().clickEvent
        clickObserver.observe(viewLifecycleOwner) {
            if (it != null) {
                pendingRunnable?.let { handler.removeCallbacks(it) }
                pendingRunnable = IntroRunnable(this)
                handler.postDelayed(pendingRunnable!!, 200)
            }
        }

        if (introController == null) {
            previewController = AudioPlayer(getContainerActivity()!!)
            audioResolver = TraumaAudioPaths(getContainerActivity()!!)

            // The "x-program-data" argument must be present and must be a ProgramsInformation;
            // otherwise the non-null assertion or the cast throws.
            programInfo = arguments?.getSerializable("x-program-data")!! as ProgramsInformation
            // count holds completed sessions, so a count of 0 (the first session) selects
            // min_two_session, and any other count selects the second string.
            binding!!.emojiLayout.tvIntroTime.text =
                getString(if (programInfo!!.count + 1 == 1) R.string.min_two_session else R.string.two_half_seesion_length)


            introController = CameraPermissionHelper(this, getContainerActivity()!!)

            if (programInfo != null) {
                // Turns count into a 1-based session label: 0 gives "1", 9 gives "10", and 4 gives
                // "0" + 5 = "05"; it is shown in bold before "/10".
                val countText = when {
                    programInfo?.count == 0 -> "1"
                    programInfo?.count == 9 -> "10"
                    else -> "0" + (programInfo?.count!! + 1)
                }
                binding!!.emojiLayout.tvIntroCount.setText(
                    Html.fromHtml(
                        "<b>$countText</b>/10"
                    )
                )
            }

            sessionStore.setCallback(BlueConnectionListener())
            userStore.setCallback(HeadPlugListener())

            launchIntro()
            // Adds every loaded program's count; for example, programs with counts 1 and 0 and a
            // getRalveLor count of 1 give a sessionCount of 2.
            getSession()?.loadPrograms()!!.forEachIndexed { index, _ ->
                sessionCount += getSession()?.loadPrograms()!![index].count
            }
            sessionCount += getSession()?.getRalveLor()!!.count


        }
    }

    /**
     * Marks the listen phase and reports the session as tracked. It dims the camera areas to 0.2
     * alpha, hides the information text and posts SetSessionTextTask after 1 s.
     */
    fun startListenPhase() {
        listenPhase = true
        activity!!.sendSessionTracked(getProgramCode(programInfo!!), true)

        binding!!.listenLayout.linearRoot.animate().alpha(1f)
        CameraUtils.loadImage(
            R.drawable.ic_listen,
            binding!!.listenLayout.ivListen,
            getContainerActivity()!!
        )

        binding!!.listenLayout.tvListen.animate().alpha(1f)
        binding!!.listenLayout.tvListen.text = getString(R.string.listen)
        binding!!.cameraLayout.frameLayout.animate().alpha(0.2f)
        binding!!.cameraLayout.rlCameraPreview.animate().alpha(0.2f)
        binding!!.cameraLayout.tvInformation.animate().alpha(0f)

        pendingRunnable = SetSessionTextTask(this)

        handler.postDelayed(pendingRunnable!!, 1000)
    }

    /**
     * State 1 resets the away counter and state 2 raises it, by two in the listen stage. So 21
     * away frames in that stage give 42 and trigger the check, while outside it 41 frames are
     * needed.
     */
    override fun onStateChanged(p0: Int) {

        if (p0 == 1) awayCounter = 0
        if (p0 == 2) {
            awayCounter++
            if (currentStage == stageListen) awayCounter++
        }
        // The first time the limit is passed, tracking stops, the counter resets and
        // ShowListenStateTask goes to the UI thread; listenPhase blocks this step.
        if (awayCounter > 40 && cameraReady && !userLost && !listenPhase) {
            cameraHandle?.stopTracking()
            awayCounter = 0
            userLost = true
            getContainerActivity()!!.runOnUiThread(ShowListenStateTask(this))
        }
        // Because the step above reset the counter, this needs another run of more than 40 counted
        // away frames after the user was lost, and then it reports once.
        if (userLost && !userLostRetried && awayCounter > 40) {
            userLostRetried = true
            Log.e("eyeUpdate", "twice")
            activity!!.sendSessionTracked(getProgramCode(programInfo!!), false)
        }
    }


    /**
     * Reports the session as played under the program code and then starts the session through
     * resetSession, the same sequence as the else branch in IntroRunnable.
     */
    override fun onDismiss() {
        val activity = getContainerActivity()!!
        val programCode = getProgramCode(programInfo!!)
        // the session count has to be present before the program is saved
        programInfo?.count!!
        activity.sendSessionPlayed(programCode)
        resetSession()

    }

    override fun onShow() {
        playEndAudio()
    }

    override fun getToolbarConfiguration(): ToolbarConfiguration =
        ToolbarConfiguration(R.drawable.ic_back, getContainerActivity()!!.getString(R.string.trauma), true)


    /**
     * Calls releaseResources first so that nothing left from before the pause keeps running, then
     * restarts the intro if its delay was cut short.
     */
    override fun onResume() {
        releaseResources()
        if (introPending) launchIntro()

        if (!endAudioPlayed) {
            endAudioPlayed = true
            // a signed-in user is required at this point
            activity!!.analytics!!.logEvent("Stress")
        }
        super.onResume()
    }

    /**
     * Sets introPending before the 500 ms delay so that a pause during the delay can be detected
     * and the intro retried on resume.
     */
    private fun launchIntro() {
        introPending = true
        coroutineScope.launch {
            delay(500)
            introPending = false
            activity!!.runOnUiThread(FadeInPreviewRunnable(this@FragmentTrauma))
        }
    }

    /**
     * Passes the frame data to StateUpdateTask on the UI thread; no work is done on the calling
     * thread.
     */
    override fun onFrameUpdate(p0: Int, p1: HeadPose?, eyeData: EyeData?) {
        getContainerActivity()!!.runOnUiThread(StateUpdateTask(this, eyeData, p1, p0))


    }

    override fun onHeadChange(p0: Int) {
    }

    override fun onDataUpdated(p0: MovementData) {
    }

    /**
     * Ducks and resumes the activity's audio player inside a try, so a failure there only prints.
     * It clears the title, hides the intro and plays the welcome clip, whose completion in
     * playAudioUri starts the clip chain.
     */
    fun resetSession() {
        try {
            getContainerActivity()!!.audioPlayer?.duck()
            getContainerActivity()!!.audioPlayer?.resume()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        activity!!.screenBinding?.titleView?.text = ""

        binding!!.emojiLayout.svIntroParent.animate().alpha(0f)
        binding!!.listenLayout.relativeRoot.alpha = 1f
        CameraUtils.loadImage(
            R.drawable.ic_listen,
            binding!!.listenLayout.ivListen, activity!!
        )
        playAudioUri(
            audioResolver!!.getWelcomeAudioPath(
                screenName,
                programInfo!!.count
            )
        )
        activity!!.setBottomVisible(false)

        // Runs in coroutineScope, so releaseResources can cancel the 3 s preview hide before it
        // fires.
        coroutineScope.launch {
            delay(3000)
            binding!!.cameraLayout.rlCameraPreview.animate().alpha(0f)
            CameraUtils.setGone(binding!!.cameraLayout.rlCameraPreview)
        }
    }

    /**
     * Enters stageListen, arms the baseline eye snapshot and runs a 3000 ms countdown with 10 ms ticks. onFinish hands
     * ResetStateRunnable to the UI thread.
     */
    fun stopTimerAndAnimate() {
        binding?.listenLayout?.progressBar?.progress = 0f
        binding?.listenLayout?.progressBar?.animate()!!.alpha(1f)
        lookingAway = true
        tickingDone = true
        currentStage = stageListen

        val totalMillis = timeoutMillis

        // Progress is the share of time elapsed: with 1500 ms remaining, (3000 - 1500) / 3000
        // gives 0.5.
        countDownTimer = object : CountDownTimer(totalMillis, 10) {
            override fun onTick(remainingMillis: Long) {
                val progress = (totalMillis - remainingMillis).toFloat() / totalMillis
                binding?.listenLayout?.progressBar?.progress = progress
            }

            override fun onFinish() {
                getContainerActivity()!!.runOnUiThread(ResetStateRunnable(this@FragmentTrauma))

            }
        }.start()
    }

    override fun getLayoutRes(): Int = R.layout.fragment_stress

    override fun getVariableId(): Int = 17

    /**
     * ViewModelProvider returns the same instance for this fragment on every call, so the repeated
     * createViewModel() calls here all share one view model.
     */
    override fun createViewModel(): ProgramViewModel =
        ViewModelProvider(this, factory).get(ProgramViewModel::class.java)

    override fun getFragment(): Fragment = this

    override fun isTitleVisible(): Boolean = true
    override fun isBackEnabled(): Boolean = true


    /**
     * Builds a front-facing camera on the preview texture, opens it and registers this fragment
     * through init. It then maps the display rotation to degrees and calls startTracking followed
     * at once by stopTracking. Errors from that work are recorded under "Starting_Raldevia_Crash",
     * and errors from the builder under the outer keys.
     */
    fun startCameraPreview() {

        val type = CameraBuilder.CameraFacing.Front
        try {
            val builder = CameraBuilder(getContainerActivity()!!).also {
                it.facing = type
                it.setTextureView(binding!!.cameraLayout!!.cameraPreview)
                it.fixedSize = true
                it.forVideo = true
            }
            try {
                cameraHandle = builder.build().also {

                    it.openCamera()
                }


                cameraHandle?.let {
                    // Evaluated only for its non-null assertion; with no activity it throws, and
                    // the inner catch records the failure.
                    getContainerActivity()!!
                    it.init(this)
                }
                var rotation = 0
                // Converts the Surface rotation constant to degrees: ROTATION_90 gives 90, and any
                // value not listed stays 0.
                when ((requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation) {
                    Surface.ROTATION_0 -> rotation = 0
                    Surface.ROTATION_90 -> rotation = 90
                    Surface.ROTATION_180 -> rotation = 180
                    Surface.ROTATION_270 -> rotation = 270
                }


                cameraHandle?.startTracking(false, rotation)
                cameraHandle?.stopTracking()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("Starting_Raldevia_Crash", e.message ?: e.toString())
            }
        } catch (e: InterruptedException) {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("InterruptedException", e.message ?: e.toString())
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("Exception", e.message ?: e.toString())

        }

    }


    /**
     * The texture may have no surface yet when the fragment starts, so the preview starts now or
     * waits for surfaceListener.
     */
    override fun onStart() {
        super.onStart()
        try {
            if (binding!!.cameraLayout.cameraPreview.isAvailable) {
                startCameraPreview()
            } else {
                binding!!.cameraLayout.cameraPreview.setSurfaceTextureListener(surfaceListener)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().setCustomKey("Starting_Raldevia_Crash", e.message ?: e.toString())

        }

    }


    /**
     * Releases everything after super.onPause(), so no audio, timer or tracking keeps running
     * while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        releaseResources()


    }

    /**
     * Called from both onPause and onResume; each step does nothing when nothing is running, and
     * the wave animation is cancelled inside a try.
     */
    fun releaseResources() {
        if (previewController != null) {
            previewController!!.pause()
        }
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable!!)
        }

        try {
            binding!!.listenLayout.waveView.cancelAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        coroutineScope.coroutineContext.cancelChildren()

        countDownTimer?.cancel()
        cameraHandle?.stopTracking()


    }

    /**
     * Computes Euclidean distances between current and stored iris points, and returns true only
     * when the combined point moved more than 0.15 and confidence is positive. For example, (0.3,
     * 0.2) against (0.2, 0.1) gives about 0.141, so not moved, while (0.4, 0.2) gives about 0.224,
     * so moved.
     */
    fun isIrisMoved(): Boolean {
        val p0 = currentEyeData!!.leftEstimatedIrisPosition
        val p1 = currentEyeData!!.rightEstimatedIrisPosition
        val p2 = storedEyeData!!.leftEstimatedIrisPosition
        val p3 = storedEyeData!!.rightEstimatedIrisPosition
        val p4 = currentEyeData!!.combinedEstimatedIrisPosition
        val p5 = storedEyeData!!.combinedEstimatedIrisPosition
        val p6 = currentEyeData!!.confidence
        val leftIrisDistance = Math.sqrt(
            Math.pow((p0.x - p2.x).toDouble(), 2.0) + Math.pow((p0.y - p2.y).toDouble(), 2.0)
        )
        val rightIrisDistance = Math.sqrt(
            Math.pow((p1.x - p3.x).toDouble(), 2.0) + Math.pow((p1.y - p3.y).toDouble(), 2.0)
        )
        val combinedIrisDistance = Math.sqrt(
            Math.pow((p4.x - p5.x).toDouble(), 2.0) + Math.pow((p4.y - p5.y).toDouble(), 2.0)
        )
        return combinedIrisDistance > 0.15 && p6 > 0
    }

    /**
     * Sets endPending and, from a GlobalScope coroutine, endAudioPlayed. It posts
     * SessionCompletedTask after 1 s through pendingRunnable and ResetPostFlagTask after 4 s on a
     * separate main-looper handler, which releaseResources does not cancel.
     */
    fun playEndAudio() {

        endPending = true
        GlobalScope.launch {
            endAudioPlayed = true
        }
        pendingRunnable = SessionCompletedTask(this)
        handler.postDelayed(pendingRunnable!!, 1000)

        Handler(Looper.getMainLooper()).postDelayed(ResetPostFlagTask(this), 4000)

    }


    /**
     * Prepares the clip with a completion callback. At completion, the uri is compared by equality
     * with each resolver path for the current screenName and count, in order; the first match
     * chooses the next task, and an unmatched uri does nothing.
     */
    fun playAudioUri(uri: String) {
        if (previewController == null) return
        previewController!!.prepare(uri, object : AudioPlayer.Finished {
            override fun onFinished() {
                when (uri) {
                    // Welcome clip: posts ShowPreviewTask after 500 ms.
                    audioResolver!!.getWelcomeAudioPath(screenName, programInfo!!.count) -> {
                        pendingRunnable = ShowPreviewTask(this@FragmentTrauma)
                        handler.postDelayed(pendingRunnable!!, 500)
                    }

                    // Opening clip: posts ShowSessionRunnable after 1 s.
                    audioResolver!!.getTraumaOpeningAudioPath(screenName, programInfo!!.count) -> {
                        pendingRunnable = ShowSessionRunnable(this@FragmentTrauma)
                        handler.postDelayed(pendingRunnable!!, 1000)
                    }

                    // Question clip: marks a retry as pending and posts ShowSessionIntroTask after
                    // 3 s.
                    audioResolver!!.getTraumaQuestionAudioPath(screenName, programInfo!!.count) -> {
                        retryPending = true
                        pendingRunnable = ShowSessionIntroTask(this@FragmentTrauma)


                        handler.postDelayed(pendingRunnable!!, 3000)
                    }

                    // Interruption clip: clears the pending retry and posts StartPlaybackTask
                    // after 1 s.
                    audioResolver!!.getTraumaInterruptionAudioPath(
                        screenName,
                        programInfo!!.count
                    ) -> {
                        retryPending = false
                        pendingRunnable = StartPlaybackTask(this@FragmentTrauma)
                        handler.postDelayed(pendingRunnable!!, 1000)
                    }

                    (audioResolver?.getTraumaPostAudioPath(
                        screenName,
                        programInfo?.count!!
                    )) -> {
                        // Post clip: sends the token and program data (tracking stops with the
                        // post-data flag, in ResetPostFlagTask). Within
                        // the first three sessions overall, it shows the continue sheet. Otherwise
                        // it goes straight to the end audio.
                        updateTokenOnServer(programInfo!!, createViewModel().getAndroidId())
                        createViewModel().updateProgramsData(programInfo!!)

                        // The sheet cannot be cancelled or dismissed from outside, so only its
                        // next button, wired to DismissCallbackClickListener with this fragment,
                        // closes it.
                        if (sessionCount + 1 <= 3) {
                            val activity = getContainerActivity()!!
                            val dialogBinding =
                                DataBindingUtil.inflate<NextMessageBindingBase>(
                                    LayoutInflater.from(activity),
                                    R.layout.dilaog_item_end_session,
                                    null,
                                    false
                                )
                            val dialog =
                                BottomSheetDialog(
                                    activity,
                                    R.style.AppBottomSheetDialogTheme
                                )
                            dialog.setContentView(dialogBinding.root)
                            dialog.setCancelable(false)
                            dialog.setCanceledOnTouchOutside(false)
                            dialogBinding.nextButton.setOnClickListener(
                                DismissCallbackClickListener(
                                    dialog,
                                    this@FragmentTrauma
                                )
                            )
                            dialog.show()

                        } else {
                            playEndAudio()
                        }

                    }

                    // End clip: posts NavigateAfterSessionTask after 500 ms.
                    audioResolver?.getAllEndAudioPath(screenName, programInfo?.count!!)
                    -> {

                        pendingRunnable = NavigateAfterSessionTask(this@FragmentTrauma)

                        handler.postDelayed(pendingRunnable!!, 500)
                    }
                }
            }
        })
    }

    /**
     * Plays a raw resource and watches the reported indices. When the looked-away clip is
     * reported, it chains the next clip by calling itself, starts the 3 s countdown, enters the
     * listen stage and starts the wave animation.
     */
    fun showSessionAfter(p: Int) {

        previewController?.playResource(p, object : AudioPlayer.IndexCallback {
            override fun onIndex(p0: Int) {
                if (p0 == R.raw.ic_user_looked_away) {
                    showSessionAfter(R.raw.bably_laugh)
                    stopTimerAndAnimate()
                    lookingAway = true
                    currentStage = stageListen
                    binding!!.listenLayout.waveView.playAnimation()
                }
            }
        })
    }

    /**
     * Builds the request parameters, including the current time in milliseconds, turns them into a
     * request through navigator and subscribes AuthResponseCallback to the parsed
     * RaldeviaAuthModel result.
     */
    fun requestSdkAuth() {
        val map = HashMap<String, String>()
        map["requestTime"] = System.currentTimeMillis().toString()
        map["type"] = "eyeSDK"
        map["sourceType"] = "mobile"
        map["source"] = "YOUR_APP_SOURCE_ID"
        val request = navigator?.getUrlRequest(ApiConfig.authUrl("https://auth-api.example/"), map)
        ApiCallHandler(getContainerActivity()!!, request!!, RaldeviaAuthModel::class.java)
            .subscribe(AuthResponseCallback(this))
    }


    /**
     * Registered in onViewCreated; both callbacks are empty, so Bluetooth state changes cause no
     * action here.
     */
    class BlueConnectionListener : BluetoothCallback {
        override fun onStateChanged() {
        }

        override fun onConnected() {
        }
    }

    /**
     * Registered in onViewCreated; plug and unplug events cause no action here.
     */
    class HeadPlugListener : HeadsetCallback {
        override fun onHeadsetPlugged() {
        }

        override fun onHeadsetUnplugged() {
        }
    }

    // Without wired or bluetooth earphones the earphones dialog is shown first.
    class IntroRunnable(private val fragment: FragmentTrauma) : Runnable {
        /**
         * The headphones dialog appears only when introController reports no microphone and no
         * connected Bluetooth headset. Success leaves the screen through onBackPressed, and error
         * continues with the usual start path.
         */
        override fun run() {
            if (!fragment.introController!!.hasMicrophone()) {
                if (!fragment.introController!!.isBluetoothHeadsetConnected()) {
                    fragment.showEarphonesIntroDialog(object : app.core.callbacks.MessageCallback {
                        override fun onSuccess(tag: String?) {
                            fragment.getContainerActivity()!!.onBackPressed()
                        }

                        override fun onError(tag: String?) {
                            if (fragment.sessionCount + 1 <= 3) {
                                val activity = fragment.getContainerActivity()!!
                                val dialogBinding =
                                    DataBindingUtil.inflate<IntroDialogBinding>(
                                        LayoutInflater.from(activity),
                                        R.layout.item_intro_before_start,
                                        null,
                                        false
                                    )
                                val dialog =
                                    BottomSheetDialog(
                                        activity,
                                        R.style.AppBottomSheetDialogTheme
                                    )
                                dialog.setContentView(dialogBinding.root)
                                dialog.setCancelable(false)
                                dialog.setCanceledOnTouchOutside(false)
                                dialogBinding.btnStart.setOnClickListener(
                                    DismissRetryClickListener(dialog, fragment)
                                )
                                dialog.show()
                            } else {
                                val activity = fragment.getContainerActivity()!!
                                val programCode = fragment.getProgramCode(fragment.programInfo!!)
                                // the session count has to be present before the program is saved
                                fragment.programInfo?.count!!
                                activity.sendSessionPlayed(programCode)
                                fragment.resetSession()
                            }
                        }
                    })
                    // Stops run from also reaching the start path below while the headphones
                    // dialog is open; that path runs later from onError.
                    return
                }
            }
            // Within the first three sessions, it shows a start sheet that cannot be cancelled,
            // whose button is handled by DismissRetryClickListener; later sessions report the
            // session as played and start it at once.
            if (fragment.sessionCount + 1 <= 3) {
                val activity = fragment.getContainerActivity()!!
                val dialogBinding =
                    DataBindingUtil.inflate<IntroDialogBinding>(
                        LayoutInflater.from(activity),
                        R.layout.item_intro_before_start,
                        null,
                        false
                    )
                val dialog =
                    BottomSheetDialog(
                        activity,
                        R.style.AppBottomSheetDialogTheme
                    )
                dialog.setContentView(dialogBinding.root)
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialogBinding.btnStart.setOnClickListener(
                    DismissRetryClickListener(dialog, fragment)
                )
                dialog.show()
            } else {
                val activity = fragment.getContainerActivity()!!
                val programCode = fragment.getProgramCode(fragment.programInfo!!)
                // the session count has to be present before the program is saved
                fragment.programInfo?.count!!
                activity.sendSessionPlayed(programCode)
                fragment.resetSession()
            }
        }
    }

}
