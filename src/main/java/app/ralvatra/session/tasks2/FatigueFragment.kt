package app.ralvatra.session.tasks2

import android.animation.ValueAnimator
import android.annotation.SuppressLint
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
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.audio.player.AudioPlayer
import app.camera2.CameraBuilder
import app.camera2.CameraController
import app.core.factory.ViewModelFactory
import app.databinding.ContentBindingImpl
import app.databinding.EndSessionDialogBinding
import app.databinding.IntroDialogBinding
import app.dialog.CameraPermissionHelper
import app.dialog.DismissCallbackClickListener
import app.dialog.DismissRetryClickListener
import app.dialog.NextClickCallback
import app.dialog.ViewCallbacks
import app.bluetooth.BluetoothCallback
import app.headset.HeadsetCallback
import app.ralvatra.ui.BaseProgramFragment
import app.network.ApiCallHandler
import app.ixnotro.EyeData
import app.ixnotro.HeadPose
import app.ixnotro.HeadTrackListener
import app.ixnotro.MovementData
import app.util.loadImage
import app.util.setGone
import app.util.setVisible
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
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import ui.programs.ProgramViewModel

class FatigueFragment :
    BaseProgramFragment<ContentBindingImpl, ProgramViewModel>(),
    KodeinAware,
    HeadTrackListener,
    ViewCallbacks {

    override
    val kodein by closestKodein()

    
    /**
     * The scope runs on the main thread and is cancelled in stopTracking. A cancelled scope does
     * not start new coroutines, so launch calls after onStop do nothing.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    
    private val handler = Handler()

    override fun getVariableId() = 17
    override fun getLayoutRes() = R.layout.fragment_stress

    
    private val factory: ViewModelFactory by instance()
    private var userLost = false
    private var lostHandled = false
    private var videoPlayer: AudioPlayer? = null
    private var headsetState: CameraPermissionHelper? = null

    private var programInfo: ProgramsInformation? = null
    /**
     * Holds only the most recently posted task. Each post overwrites it, so stopTracking can
     * remove just that one and earlier posts still run.
     */
    private var pendingTask: Runnable? = null
    private var sessionCount = 0
    /**
     * Counts authentication attempts starting from 1. The request made when retryCount is 3 is the
     * last one, so there are three requests in total.
     */
    private var retryCount:Int = 1
    private var lookedAway = false
    private var lastState = -1

    private val progressDurationMs: Long = 3000L

    private var cameraController: CameraController? = null

    private val surfaceListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            startCamera()
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
        // Returning true lets the TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }

    override val isTitleVisible: Boolean?
        get() = true

    override val isBackEnabled: Boolean?
        get() = true

    override val toolbarConfiguration: ToolbarConfiguration
        get() {
            val title = getContainerActivity()!!.getString(R.string.chronic_fatigue)
            return ToolbarConfiguration(
                iconResId = R.drawable.ic_back,
                title = title,
                showNavigationIcon = true
            )
        }

    
    /**
     * Converts the display rotation constant to degrees for startTracking. Unknown values fall
     * back to 0.
     */
    private val rotationDegrees: Int
        get() {
            val wm = requireContext()
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager
            return when (wm.defaultDisplay.rotation) {
                Surface.ROTATION_0   -> 0
                Surface.ROTATION_90  -> 90
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 270
                else                 -> 0
            }
        }

    override fun getViewModel(): ProgramViewModel {
        return ViewModelProvider(this, factory).get(ProgramViewModel::class.java)
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun onIntroFinished() {
        getContainerActivity()!!.completeProgram(getProgramCode(programInfo!!))
        playWelcomeAudio()
    }

    override fun onSessionEnd() {
        playEndAudio()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // headsetState is set once below, so this setup runs once per fragment instance even if
        // the view is created again.
        if (headsetState == null) {

            getContainerActivity()!!.screenBinding?.iconEnd?.setOnClickListener(
                BackClickListener(
                    this
                )
            )
            getViewDataBinding()!!.iconView.setOnClickListener(ExitButtonClickListener(this))
            videoPlayer = AudioPlayer(getContainerActivity()!!)
            audioSelector = AudioFileResolver(getContainerActivity()!!)
            programInfo =
                arguments?.getSerializable("x-program-data")!! as ProgramsInformation
            getViewDataBinding()!!.emojiLayout.sessionLengthText.text =
                getString(if (programInfo!!.count + 1 == 1) R.string.min_two_session else R.string.two_half_seesion_length)
            headsetState = CameraPermissionHelper(this, getContainerActivity()!!)
            programInfo!!.paymentType
            if (programInfo != null) {
                var count: String? = null
                // Turns the zero-based count into a two-digit session label. Count 0 gives "1", 4
                // gives "05", and 9 gives "10", shown as a bold number over /10.
                if (programInfo!!.count == 0) {
                    count = "1"

                } else if (programInfo!!.count == 9) {
                    count = "10"

                } else {
                    count = "0" + (programInfo!!.count + 1)
                }
                getViewDataBinding()!!.emojiLayout.sessionCountText.text =
                    Html.fromHtml("<b>" + count + "</b>/10")

            }
            sessionStore.addListener(BluetoothListener())
            userStore.addListener(HeadsetListener())
            coroutineScope.launch {
                getContainerActivity()!!.screenBinding?.iconBottom!!.setGone()
                delay(500)
                
                getContainerActivity()!!.runOnUiThread(ShowIntroPanelRunnable(this@FatigueFragment))
            }

            // Sums the counts of all loaded programs plus the fast reset count. Total 0 to 2 means
            // one of the first three sessions, which get the intro and end dialogs.
            for (i in 0 until session?.loadPrograms()!!.size) {
                sessionCount += session?.loadPrograms()!![i].count
            }
            sessionCount = session?.getRalveLor()!!.count + sessionCount

            // Each click replaces pendingTask with a readiness check posted 200 ms later.
            getViewModel().clickEvent.observe(viewLifecycleOwner, Observer { view: View? ->
                view?.let {

                    pendingTask = CheckReadyRunnable(this@FatigueFragment)
                    
                    handler.postDelayed(pendingTask!!, 200)
                }
            })



            getViewDataBinding()!!.cameraLayout.bottomLayout.setOnClickListener(StartClickListener(this))


        }
    }

    override fun onDestroy() {

        stopTracking()
        // Logs the event only if the end audio path has not already set endAudioDone. That flag is
        // set inside a GlobalScope coroutine, so it may still be false here.
        if (!endAudioDone) {
            endAudioDone = true
            
            getContainerActivity()!!.loadUser()!!.logEvent("Stress")

        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // If the surface already exists, the camera starts now. Otherwise surfaceListener starts
        // it once the TextureView reports the surface.
        try {
            if (getViewDataBinding()!!.cameraLayout.cameraPreview.isAvailable) {
                
                startCamera()
            } else {
                getViewDataBinding()!!.cameraLayout.cameraPreview.surfaceTextureListener = surfaceListener
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().setCustomKey(
                "Starting_Raldevia_Crash",
                ex.message!!
            )
        }

    }


    @SuppressLint("MissingPermission")
    private fun startCamera() {
        val facing = CameraBuilder.CameraFacing.Front
        try {
            
            val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                CameraBuilder(getContainerActivity()!!)
                    .setFacing(facing)
                    .setTextureView(getViewDataBinding()!!.cameraLayout.cameraPreview)
                    .sizeFixed(true)
            } else {

                CameraBuilder(getContainerActivity()!!)
                    .setFacing(facing)
                    .setTextureView(getViewDataBinding()!!.cameraLayout.cameraPreview)
                    .sizeFixed(true)
            }

            try {
                cameraController = builder.forVideo(true).build().apply {
                    openCamera()
                    init(this@FatigueFragment)
                    
                    
                    // Opening the camera leaves tracking stopped. It is started with true only
                    // from the callbacks in requestAuthentication.
                    startTracking(false, rotationDegrees)
                    stopTracking()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "Starting_Raldevia_Crash",
                    e.message!!
                )
            }
        } catch (e: InterruptedException) {
            FirebaseCrashlytics.getInstance().setCustomKey(
                "InterruptedException",
                e.message!!
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey(
                "Exception",
                e.message!!
            )
        }

    }

    override fun onStop() {
        super.onStop()
        stopTracking()
    }

    private fun stopTracking() {
        videoPlayer?.pause()
        pendingTask?.let { handler.removeCallbacks(it) }
        try {
            getViewDataBinding()!!.lRipple.bouncingFrame.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        coroutineScope.cancel()
        progressTimer?.cancel()
        cameraController?.stopTracking()
    }

    
    private class CheckReadyRunnable(private val fragment: FatigueFragment) : Runnable {
        override fun run() {
            

            // A microphone or a connected Bluetooth headset is required before the session starts.
            // Otherwise the settings dialog decides whether to leave or continue.
            if (fragment.headsetState!!.hasMicrophone || fragment.headsetState!!.isBluetoothHeadsetConnected) {

                if (fragment.sessionCount + 1 <= 3) {
                    val activity = fragment.getContainerActivity()!!
                    val binding = DataBindingUtil.inflate<IntroDialogBinding>(
                        LayoutInflater.from(activity), R.layout.item_intro_before_start, null, false
                    )
                    val introDialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
                    introDialog.setContentView(binding.root)
                    introDialog.setCancelable(false)
                    introDialog.setCanceledOnTouchOutside(false)

                    binding.nextButton.setOnClickListener(DismissRetryClickListener(introDialog, fragment))
                    introDialog.show()
                } else {
                    fragment.getContainerActivity()!!.completeProgram(fragment.getProgramCode(fragment.programInfo!!))
                    fragment.playWelcomeAudio()
                }

            }
            else {
                fragment.showSettingsDialog(DialogCallback(fragment))

            }

        }
    }

    
    private class DialogCallback(private val fragment: FatigueFragment) : NextClickCallback {
        override fun onNextFirst(tag: String) {
            fragment.getContainerActivity()!!.onBackPressed()
        }

        /**
         * Same branch as in CheckReadyRunnable, taken once the user continues from the settings
         * dialog.
         */
        override fun onNextSecond(tag: String) {
            if (fragment.sessionCount + 1 <= 3) {
                val activity = fragment.getContainerActivity()!!
                val binding = DataBindingUtil.inflate<IntroDialogBinding>(
                    LayoutInflater.from(activity), R.layout.item_intro_before_start, null, false
                )
                val introDialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
                introDialog.setContentView(binding.root)
                introDialog.setCancelable(false)
                introDialog.setCanceledOnTouchOutside(false)

                binding.nextButton.setOnClickListener(DismissRetryClickListener(introDialog, fragment))
                introDialog.show()
            } else {
                fragment.getContainerActivity()!!.completeProgram(fragment.getProgramCode(fragment.programInfo!!))
                fragment.playWelcomeAudio()
            }
        }
    }

    
    class BluetoothListener : BluetoothCallback {
        override fun onConnected() {}
        override fun onStateChanged() {}
    }
    class HeadsetListener : HeadsetCallback {
        override fun onHeadsetPlugged() {}
        override fun onHeadsetUnplugged() {}
    }

    private var audioSelector: AudioFileResolver? = null


    private var endAudioPlaying = false
    private var isQuestionAsked = false
    private val PHASE_WELCOME = 1
    private val PHASE_EYE_TRACK = 2
    private val PHASE_END = 3



    private var phase = 0                
    private var isTracking = true
    private var currentEyeData: EyeData? = null
    private var storedEyeData: EyeData? = null
    private var progressTimer: CountDownTimer? = null
    private var endAudioDone = false
    private var isListening = false
    private var timerActive = false
    private var lostCounter = 0
    private fun playWelcomeAudio() {
        // A failure to resume or duck the container's player is only printed, so the welcome
        // sequence still runs.
        try {
            getContainerActivity()!!.audioPlayer?.resume()
            getContainerActivity()!!.audioPlayer?.duck()

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        getContainerActivity()!!.screenBinding?.titleView?.setText("")
        getViewDataBinding()!!.emojiLayout.svIntroParent.animate().alpha(0f)
        getViewDataBinding()!!.lRipple.relativeRoot.alpha = 1f
        R.drawable.ic_listen.loadImage(
            getViewDataBinding()!!.lRipple.ivListen,
            getContainerActivity()!!
        )
        getViewDataBinding()!!.emojiLayout.svIntroParent.setGone()
        playAudio(
            audioSelector!!.getWelcomeAudio(
                screenName,
                programInfo!!.count
            )
        )

        
        getContainerActivity()!!.setListenEnabled(false)
        // Three seconds after the welcome audio starts, the camera preview is made visible with a
        // fade-out animation to alpha 0.
        coroutineScope.launch {
            delay(3000)
            getViewDataBinding()!!.cameraLayout.rlCameraPreview.animate().alpha(0f)
            getViewDataBinding()!!.cameraLayout.rlCameraPreview.setVisible()

        }

    }

    private fun startListening() {
        // Set first so that lost-user handling in onStateChanged stays off while the opening audio
        // plays.
        isListening = true


        getContainerActivity()!!.openProgram(getProgramCode(programInfo!!), true)
        getViewDataBinding()!!.lRipple.relativeRoot.alpha = 1f
        R.drawable.ic_listen.loadImage(
            getViewDataBinding()!!.lRipple.ivListen,
            getContainerActivity()!!
        )
        getViewDataBinding()!!.lRipple.linearRoot.animate().alpha(1f)
        getViewDataBinding()!!.lRipple.messageText.text = getString(R.string.listen)
            getViewDataBinding()!!.cameraLayout.frameLayout.animate().alpha(0.2f)
            getViewDataBinding()!!.cameraLayout.rlCameraPreview.animate().alpha(0.2f)

        getViewDataBinding()!!.cameraLayout.informationText.animate().alpha(0f)

            pendingTask = PlayOpeningTask(this)
            
            handler.postDelayed(pendingTask!!, 1000)

    }

    
    private class PlayOpeningTask(private val fragment: FatigueFragment) : Runnable {
        override fun run() {

            fragment.playAudio(
                fragment.audioSelector!!.getOpeningAudio(
                    fragment.screenName,
                    fragment.programInfo!!.count
                )
            )
        }
    }





    /**
     * Needs both currentEyeData and storedEyeData to be non-null. Only the combined iris distance
     * and detectedCount decide the result. For example, stored combined (0.50, 0.50) and current
     * (0.60, 0.62) give sqrt(0.01 + 0.0144) ≈ 0.156, which is above 0.15, so this returns true if
     * detectedCount > 0.
     */
    private fun isUserLookingAway(): Boolean {

        val prevLeftIris = currentEyeData!!.leftEstimatedIrisPosition
        val prevRightIris = currentEyeData!!.rightEstimatedIrisPosition
        val storedLeftIris = storedEyeData!!.leftEstimatedIrisPosition
        val storedRightIris = storedEyeData!!.rightEstimatedIrisPosition

        val prevCombined = currentEyeData!!.combinedEstimatedIrisPosition
        val storedCombined = storedEyeData!!.combinedEstimatedIrisPosition
        val detectedCount = currentEyeData!!.detectedCount


        val leftEyeLookingAwayDistance: Double = Math.sqrt(
            Math.pow((prevLeftIris.x - storedLeftIris.x).toDouble(), 2.0) +
                    Math.pow((prevLeftIris.y - storedLeftIris.y).toDouble(), 2.0)
        )
        val rightEyeLookingAwayDistance: Double = Math.sqrt(
            Math.pow((prevRightIris.x - storedRightIris.x).toDouble(), 2.0) +
                    Math.pow((prevRightIris.y - storedRightIris.y).toDouble(), 2.0)
        )


        val combinedLookingAwayDistance: Double = Math.sqrt(
            Math.pow((prevCombined.x - storedCombined.x).toDouble(), 2.0) +
                    Math.pow((prevCombined.y - storedCombined.y).toDouble(), 2.0)
        )


        
        return combinedLookingAwayDistance > 0.15 && detectedCount > 0

    }

    override fun onDataUpdated(movementData: MovementData) {

    }

    /**
     * Passes frame data to the UI thread so currentEyeData is written only there.
     */
    override fun onFrameUpdate(fps: Int, headPose: HeadPose?, eyeData: EyeData?) {
        getContainerActivity()!!.runOnUiThread(UpdateDataRunnable(this, eyeData, headPose, fps))
        
    }

    private class UpdateDataRunnable(
        private val fragment: FatigueFragment,
        private val eyeData: EyeData?,
        private val headPose: HeadPose?,
        private val fps: Int
    ) : Runnable {
        override fun run() {
            fragment.currentEyeData = eyeData
        }
    }

    override fun onHeadChange(m: Int) {
        m.toString()
        
    }

    /**
     * State 1 clears the lost count and state 2 adds to it. Outside the eye-tracking phase the
     * user is treated as lost after 41 lost states in a row; in that phase each state counts
     * twice, so 21 are enough. Both isTracking and !isListening must hold, so
     * CameraDismissRunnable and startListening switch this check off.
     */
    override fun onStateChanged(state: Int) {

        if (state == 1) lostCounter = 0

        if (state == 2) {
            lostCounter++
            // eye-tracking phase counts a lost frame twice
            if (phase == PHASE_EYE_TRACK) lostCounter++
        }
        

        if (lostCounter > 40 && isTracking && !userLost && !isListening) {
            
            cameraController?.stopTracking()
            // Zeroing the count here means the block below needs a further run over 40 before it
            // fires. lostHandled limits that second step to once per fragment.
            lostCounter = 0
            userLost = true
            getContainerActivity()!!.runOnUiThread(ShowListenPreviewTask(this@FatigueFragment))

        }

        
        if (userLost && !lostHandled && lostCounter > 40) {
            Log.e("eyeUpdate", "twice")
            lostHandled = true
            getContainerActivity()!!.openProgram(getProgramCode(programInfo!!), false)

        }

    }

    private class ShowListenPreviewTask(private val fragment: FatigueFragment) : Runnable {
        override fun run() {

            val binding = fragment.getViewDataBinding()!!
            val listen  = binding.lRipple

            listen.relativeRoot.apply {
                animate().alpha(1f)
                ValueAnimator.ofFloat(0.8f, 0f).apply {
                    duration = 1500
                    addUpdateListener {
                        // The alpha fraction is scaled to 0 to 255. At the start value 0.8 it is
                        // 204, and it fades to 0 over 1500 ms.
                        setBackgroundColor(
                            ColorUtils.setAlphaComponent(
                                ContextCompat.getColor(context, R.color.black),
                                (it.animatedValue as Float * 255).toInt()
                            )
                        )
                    }
                    start()
                }
            }

            listen.bouncingFrame.apply {
                animate().alpha(0f).scaleX(0.4f).scaleY(0.4f)
                start()
            }

            listen.progressBar.apply {
                setVisible()
                setProgress(0f)
                animate().alpha(1f)
            }

            fragment.playAudioUntilLookedAway(R.raw.ic_user_looked_away)
        }
    }

    /**
     * The callback acts only when the reported index equals R.raw.ic_user_looked_away. The
     * follow-up track uses a different resource, so the chain advances one step, starting the
     * timer and the eye-tracking phase once.
     */
    private fun playAudioUntilLookedAway(resId: Int) {
        videoPlayer?.playResource(resId, object : AudioPlayer.IndexCallback {
            override fun onIndex(index: Int) {
                if (index == R.raw.ic_user_looked_away) {
                    playAudioUntilLookedAway(R.raw.bably_laugh)
                    startProgressTimer()
                    lookedAway = true
                    phase = PHASE_EYE_TRACK
                    getViewDataBinding()!!.lRipple.lottieView.playAnimation()
                }
            }
        })
    }

    /**
     * Fills the progress bar over progressDurationMs in 10 ms ticks. With 750 ms elapsed, millis
     * is 2250 and progress is (3000 - 2250) / 3000 = 0.25. stopTracking cancels the timer, so
     * onFinish and the end sequence do not run after onStop.
     */
    private fun startProgressTimer() {
        getViewDataBinding()?.lRipple?.progressBar?.setProgress(0f)
        getViewDataBinding()?.lRipple?.progressBar?.animate()!!.alpha(1f)
        lookedAway = true
        timerActive = true
        phase = PHASE_EYE_TRACK
        progressTimer = object : CountDownTimer(progressDurationMs, 10) {
            override fun onTick(millis: Long) {
                getViewDataBinding()?.lRipple?.progressBar?.setProgress((progressDurationMs - millis).toFloat() / progressDurationMs)
            }

            override fun onFinish() {
                getContainerActivity()!!.runOnUiThread(ScheduleHideRunnable(this@FatigueFragment))
            }
        }.start()
    }


    private class ScheduleHideRunnable(private val fragment: FatigueFragment) : Runnable {
        override fun run() {

            fragment.getViewDataBinding()!!.lRipple.progressBar.animate().alpha(0f)
            fragment.getViewDataBinding()!!.lRipple.bouncingFrame.setGone()
            fragment.getViewDataBinding()!!.lRipple.relativeRoot.animate().alpha(0f)
            fragment.getViewDataBinding()!!.cameraLayout.rlCameraPreview.animate().alpha(0.2f)
            fragment.videoPlayer?.pause()
            // Leaving PHASE_EYE_TRACK stops lost states from being counted twice.
            fragment.phase = fragment.PHASE_END
            fragment.getViewDataBinding()!!.cameraLayout.informationText.animate().alpha(0f)
            fragment.getViewDataBinding()!!.cameraLayout.frameLayout.animate().alpha(0f)
            fragment.playEndAudio()
        }
    }

    /**
     * Each completed uri is matched against the tracks for the current screen and program count.
     * The first matching branch wins, so if two selectors ever return the same uri, the earlier
     * branch handles it.
     */
    fun playAudio(uri: String) {
        videoPlayer?.play(uri, object : AudioPlayer.CompletionCallback {
            override fun onComplete() {
                // the finished track decides the next step of the session
                if (audioSelector!!.getWelcomeAudio(screenName, programInfo!!.count) == uri) {
                    pendingTask = StartSessionRunnable(this@FatigueFragment)
                    handler.postDelayed(pendingTask!!, 500)
                } else if (audioSelector!!.getOpeningAudio(screenName, programInfo!!.count) == uri) {
                    pendingTask = ReturnToIntroRunnable(this@FatigueFragment)
                    handler.postDelayed(pendingTask!!, 1000)
                } else if (audioSelector!!.getQuestionAudio(screenName, programInfo!!.count) == uri) {
                    isQuestionAsked = true
                    GlobalScope.launch {
                        delay(1000)
                    }
                    pendingTask = CameraDismissRunnable(this@FatigueFragment)
                    handler.postDelayed(pendingTask!!, 3000)
                } else if (audioSelector!!.getInterruptionAudio(screenName, programInfo!!.count) == uri) {
                    isQuestionAsked = false
                    GlobalScope.launch {
                        delay(5000)
                    }
                    pendingTask = PlayingTextRunnable2(this@FatigueFragment)
                    handler.postDelayed(pendingTask!!, 1000)
                } else if (audioSelector?.getPostAudio(screenName, programInfo?.count!!) == uri) {
                    cameraController?.stopTracking()
                    saveSession(programInfo!!, getViewModel().getUserData())
                    getViewModel().updateProgram(programInfo!!)
                    // While the total is at most 2 (the first three sessions), the end dialog is
                    // shown and the return skips playEndAudio. Later sessions go straight to the
                    // end audio.
                    if (sessionCount + 1 <= 3) {
                        val activity = getContainerActivity()!!
                        val dialogBinding = DataBindingUtil.inflate<EndSessionDialogBinding>(
                            LayoutInflater.from(activity), R.layout.dilaog_item_end_session, null, false
                        )
                        val endDialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
                        endDialog.setContentView(dialogBinding.root)
                        endDialog.setCancelable(false)
                        endDialog.setCanceledOnTouchOutside(false)
                        dialogBinding.endButton.setOnClickListener(
                            DismissCallbackClickListener(endDialog, this@FatigueFragment)
                        )
                        endDialog.show()
                        return
                    }
                    playEndAudio()
                } else if (audioSelector?.getOutroAudio(screenName, programInfo?.count!!) == uri) {
                    pendingTask = ResetPostFlagRunnable(this@FatigueFragment)
                    handler.postDelayed(pendingTask!!, 500)
                }
            }
        })
    }

    /**
     * The text fades 1 s after this call, and the background and end icon fade 4 s after it.
     */
    private fun playEndAudio() {
        endAudioPlaying = true
        GlobalScope.launch {
            endAudioDone = true
        }
        pendingTask = PlayingTextRunnable(this)
        handler.postDelayed(pendingTask!!, 1000)
        // This runs on its own Handler and is not stored in pendingTask, so stopTracking does not
        // remove it.
        Handler(Looper.getMainLooper()).postDelayed(PlayingResetScreenRunnable(this), 4000)
    }

    private fun requestAuthentication() {
        val queryParams: MutableMap<String, String> = HashMap()
        // The request time is the current epoch time in milliseconds.
        queryParams["requestTime"] = System.currentTimeMillis().toString()
        queryParams["type"] = "eyeSDK"
        queryParams["sourceType"] = "mobile"
        queryParams["source"] = "com.ralvatra"
        val request = apiService?.getUrlRequest("https://auth-api.example/", queryParams)
            ApiCallHandler(
                getContainerActivity()!!,
                request!!,
                RaldeviaAuthModel::class.java
            ).subscribe(object : ApiCallHandler.ApiCallback<RaldeviaAuthModel> {
                override fun onSuccess(data: RaldeviaAuthModel) {
                    getContainerActivity()!!.dismissLoader()
                    Log.e("UmooveResponse>>>>", "key received")
                    val response = RaldeviaJni.authenticate(data.key)
                    Log.e("RaldeviaResponseAuth>>", response.toString() + "")
                    if (response) {
                        cameraController?.startTracking(true, rotationDegrees)
                    } else {
                        // retry authentication up to three times, then start tracking anyway
                        if (retryCount != 3) {
                            Log.e("RaldeviaResponseTriedIN>", retryCount.toString() + "")
                            retryCount++
                            requestAuthentication()
                        } else {
                            Log.e("RaldeviaResponseTried>", retryCount.toString() + "")
                            cameraController?.startTracking(true, rotationDegrees)
                        }
                    }
                }

                // On a network error, tracking starts without another authentication attempt.
                override fun onError(error: String) {
                    getContainerActivity()!!.dismissLoader()
                    cameraController?.startTracking(true, rotationDegrees)
                }
            })
    }

    private class ShowIntroPanelRunnable(private val fragment: FatigueFragment) : Runnable {
        override fun run() {
            fragment.getViewDataBinding()!!.emojiLayout.svIntroParent.animate().alpha(1f)
            fragment.getContainerActivity()!!.screenBinding?.iconBottom?.apply {
                animate().alpha(1f)
                setVisible()
            }
        }
    }

    private class BackClickListener(private val fragment: FatigueFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            fragment.getContainerActivity()!!.onBackPressed()
        }
    }

    private class ExitButtonClickListener(private val fragment: FatigueFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            fragment.getContainerActivity()!!.onBackPressed()
        }
    }

    private class StartClickListener(private val fragment: FatigueFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            fragment.getViewModel().onButtonClick(view)
        }
    }

    private class PlayingResetScreenRunnable(private val fragment: FatigueFragment) : Runnable {
        override fun run() {
            fragment.getViewDataBinding()!!.emojiLayout.backgroundImageView.animate().alpha(0f)
                .setDuration(2000L)
            fragment.getContainerActivity()!!.screenBinding?.iconEnd?.animate()?.alpha(0f)?.setDuration(2000L)
        }
    }

    private class PlayingTextRunnable2(private val fragment: FatigueFragment) : Runnable {
        override fun run() {
            fragment.getViewDataBinding()!!.lRipple.messageCircleText.animate().alpha(1f)
            fragment.getViewDataBinding()!!.lRipple.capabalityCircleImage.animate().alpha(1f)
        }
    }

    private class StartSessionRunnable(private val fragment: FatigueFragment) : Runnable {
        override fun run() {
            fragment.startListening()
        }
    }

    private class ResetPostFlagRunnable(private val fragment: FatigueFragment) : Runnable {
        override fun run() {
            fragment.getContainerActivity()!!.setPostReset(false)
        }
    }

    private class PlayingTextRunnable(private val fragment: FatigueFragment) : Runnable {
        override fun run() {
            fragment.getViewDataBinding()!!.emojiLayout.textvieww.animate().alpha(0f)
            fragment.getViewDataBinding()!!.emojiLayout.backgroundImageView.animate().alpha(0f)
            fragment.getContainerActivity()!!.screenBinding?.iconEnd?.animate()?.alpha(0f)?.setDuration(2000L)
        }
    }

    private class CameraDismissRunnable(private val fragment: FatigueFragment) : Runnable {
        override fun run() {
            fragment.getViewDataBinding()!!.lRipple.progressBar.animate().alpha(0f)
            fragment.getViewDataBinding()!!.lRipple.bouncingFrame.animate().alpha(0f)
            fragment.getViewDataBinding()!!.lRipple.relativeRoot.animate().alpha(0f)
            fragment.getViewDataBinding()!!.cameraLayout.rlCameraPreview.animate().alpha(0.2f)
            fragment.videoPlayer!!.pause()

            // With isTracking false, onStateChanged no longer marks the user as lost.
            fragment.isTracking = false

            fragment.getViewDataBinding()!!.cameraLayout.informationText.animate().alpha(0f)
            fragment.getViewDataBinding()!!.cameraLayout.frameLayout.animate().alpha(0f)
        }
    }

    private class ReturnToIntroRunnable(private val fragment: FatigueFragment) : Runnable {
        override fun run() {
            fragment.getViewDataBinding()!!.cameraLayout.informationText.animate().alpha(1f)
            fragment.getViewDataBinding()!!.cameraLayout.frameLayout.animate().alpha(1f)
        }
    }
}
