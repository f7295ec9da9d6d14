/*
 * Runs one guided session screen in which a front-camera preview supplies per-frame eye and head
 * data, audio clips play in sequence, and bottom-sheet dialogs gate the start and end.
 * onViewCreated wires the click listeners, reads the program from the arguments, fills the intro
 * panel and totals the sessions already counted, and onResume opens the camera once the preview
 * texture exists. A click event posts CheckReadyRunnable, which checks for a microphone or
 * Bluetooth headset and then either shows an intro sheet or goes straight to the welcome clip.
 * Each finished clip is matched in playAudio against the resolver's URIs, and the next step is
 * posted on the shared handler through pendingTask so that stopTracking can cancel it. Tracking
 * state callbacks count lost frames and switch to a listen preview once a threshold is passed.
 */
package app.ralvatra.session.tasks2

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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.audio.player.AudioPlayer
import app.camera2.CameraBuilder
import app.camera2.CameraController
import app.core.factory.ViewModelFactory
import app.databinding.ContentBindingImpl
import app.dialog.CameraPermissionHelper
import app.databinding.IntroDialogBinding
import app.databinding.NextMessageBindingBase as EndSessionDialogBinding
import app.dialog.DismissCallbackClickListener
import app.dialog.DismissRetryClickListener
import app.network.ApiConfig
import app.dialog.ViewCallbacks
import app.bluetooth.BluetoothCallback
import app.headset.HeadsetCallback
import app.ralvatra.ui.BaseProgramFragment
import app.network.ApiCallHandler
import app.ixnotro.EyeData
import app.ixnotro.HeadPose
import app.ixnotro.HeadTrackListener
import app.ixnotro.MovementData
import app.camera.CameraUtils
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
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import ui.programs.ProgramViewModel

/**
 * Implements HeadTrackListener to receive the camera controller's callbacks and ViewCallbacks for
 * dialog show and dismiss. The nested Runnable and listener classes take the fragment as a
 * constructor argument and act directly on its fields.
 */
class FatigueFragment :
    BaseProgramFragment<ContentBindingImpl, ProgramViewModel>(),
    KodeinAware,
    HeadTrackListener,
    ViewCallbacks {

    override
    /**
     * Closest Kodein container in the hierarchy, which the factory injection below resolves from.
     */
    val kodein by closestKodein()

    
    /**
     * The scope runs on the main thread and its children are cancelled in stopTracking. The scope
     * itself stays active, so launch calls after onStop still run.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    
    /**
     * Created with the looper of the thread that constructs the fragment. Most delayed session
     * steps are posted here and tracked in pendingTask.
     */
    @JvmField val handler = Handler()

    override fun getVariableId() = 17
    override fun getLayoutRes() = R.layout.fragment_stress

    
    /**
     * Injected lazily through kodein and passed to ViewModelProvider in createViewModel.
     */
    private val factory: ViewModelFactory by instance()
    /**
     * Set in onStateChanged when the lost-frame threshold is first passed, which stops that switch
     * from firing again.
     */
    @JvmField var userLost = false
    /**
     * Makes sure sendSessionTracked(false) is sent at most once for this fragment instance.
     */
    private var lostHandled = false
    @JvmField var videoPlayer: AudioPlayer? = null
    /**
     * Also serves as the marker that view setup has already run; it is nulled in onDestroyView.
     */
    private var headsetState: CameraPermissionHelper? = null

    @JvmField var programInfo: ProgramsInformation? = null
    /**
     * Only the most recently posted step is held here, so each new post replaces the reference and
     * only that last step can be removed by removeCallbacks.
     */
    @JvmField var pendingTask: Runnable? = null
    /**
     * Sum of every loaded program's count plus ralveLorCount. Checks of the form sessionCount + 1
     * <= 3 decide whether intro and end sheets appear.
     */
    private var sessionCount = 0
    /**
     * Starts at 1, and requestAuthentication recurses while it is not 3. Trace: fail at 1 gives 2,
     * fail at 2 gives 3, and a failure at 3 starts tracking, so authenticate runs at most three
     * times.
     */
    private var retryCount:Int = 1
    @JvmField var lookedAway = false
    @JvmField var lastState = -1

    /**
     * Length of the countdown in startProgressTimer. Progress is (3000 - remaining) / 3000, so
     * 1500 ms remaining draws 0.5.
     */
    private val progressDurationMs: Long = 3000L

    @JvmField var cameraController: CameraController? = null

    /**
     * Defers startCamera until the preview's SurfaceTexture is available. Returning true from
     * onSurfaceTextureDestroyed lets the TextureView release the texture itself.
     */
    private val surfaceListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            startCamera()
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }

    override fun isTitleVisible(): Boolean = true

    override fun isBackEnabled(): Boolean = true

    override fun getToolbarConfiguration(): ToolbarConfiguration {
            // The title comes from the container activity, so this throws if the fragment is
            // detached.
            val title = getContainerActivity()!!.getString(R.string.chronic_fatigue)
            return ToolbarConfiguration(R.drawable.ic_back, title, true)
        }

    
    /**
     * Converts the display's Surface rotation constant into degrees for startTracking. Any
     * unrecognised value falls back to 0.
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

    /**
     * ViewModelProvider returns the same fragment-scoped instance for each call, so the repeated
     * createViewModel calls in onViewCreated and playAudio share one view model.
     */
    override fun createViewModel(): ProgramViewModel {
        return ViewModelProvider(this, factory).get(ProgramViewModel::class.java)
    }

    override fun getFragment(): Fragment {
        return this
    }

    /**
     * Reports the session as played and starts the welcome clip, the same path CheckReadyRunnable
     * takes when no intro sheet is needed.
     */
    override fun onDismiss() {
        activity!!.sendSessionPlayed(getProgramCode(programInfo!!))
        playWelcomeAudio()
    }

    /**
     * Starts the end-of-session sequence when the dialog owner reports that it is shown.
     */
    override fun onShow() {
        playEndAudio()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // headsetState is set below and cleared in onDestroyView, so this setup runs again for
        // each new view.
        if (headsetState == null) {

            // The activity toolbar's end icon and the layout's iconView both route to
            // onBackPressed.
            getContainerActivity()!!.screenBinding?.iconEnd?.setOnClickListener(
                BackClickListener(
                    this
                )
            )
            getViewDataBinding()!!.iconView.setOnClickListener(ExitButtonClickListener(this))
            videoPlayer = AudioPlayer(getContainerActivity()!!)
            audioSelector = AudioFileResolver(getContainerActivity()!!)
            // The "x-program-data" argument is required, and the !! throws if it is absent.
            programInfo =
                arguments?.getSerializable("x-program-data")!! as ProgramsInformation
            // A count of 0 (count + 1 == 1) selects min_two_session, and any other count selects
            // the other length string.
            binding!!.emojiLayout.tvIntroTime.text =
                getString(if (programInfo!!.count + 1 == 1) R.string.min_two_session else R.string.two_half_seesion_length)
            headsetState = CameraPermissionHelper(this, getContainerActivity()!!)
            programInfo!!.paymentType
            // Builds the progress label: count 0 shows "1", count 9 shows "10", and any other
            // count shows the next number with a leading zero, so count 4 shows "05". The number
            // is rendered bold over "/10".
            if (programInfo != null) {
                var count: String? = null
                if (programInfo!!.count == 0) {
                    count = "1"

                } else if (programInfo!!.count == 9) {
                    count = "10"

                } else {
                    count = "0" + (programInfo!!.count + 1)
                }
                binding!!.emojiLayout.tvIntroCount.text =
                    Html.fromHtml("<b>" + count + "</b>/10")

            }
            // Both stores get listeners whose callback bodies are empty.
            sessionStore.setCallback(BluetoothListener())
            userStore.setCallback(HeadsetListener())
            // Hides the activity's bottom icon, then shows the intro panel after 500 ms. Because
            // it runs in coroutineScope, a stopTracking call during the delay cancels it.
            coroutineScope.launch {
                CameraUtils.setGone(activity!!.screenBinding?.iconBottom!!)
                delay(500)
                
                getContainerActivity()!!.runOnUiThread(ShowIntroPanelRunnable(this@FatigueFragment))
            }

            // Reset before summing so the total is not added to twice. Example: program counts 2
            // and 1 with ralveLorCount 0 give 3, and since 3 + 1 > 3 the intro sheet is skipped.
            sessionCount = 0
            for (i in 0 until session?.loadPrograms()!!.size) {
                sessionCount += session?.loadPrograms()!![i].count
            }
            sessionCount = session?.ralveLorCount!! + sessionCount

            // Debounces clicks: each event removes whatever step is pending and reposts
            // CheckReadyRunnable after 200 ms, so a quick double tap runs the check once. The
            // observer is bound to viewLifecycleOwner and detaches with the view.
            createViewModel().clickEvent.observe(viewLifecycleOwner, Observer { view: View? ->
                view?.let {
                    pendingTask?.let { handler.removeCallbacks(it) }
                    pendingTask = CheckReadyRunnable(this@FatigueFragment)
                    
                    handler.postDelayed(pendingTask!!, 200)
                }
            })



            binding!!.cameraLayout.bottomL.setOnClickListener(StartClickListener(this))


        }
    }

    override fun onDestroy() {

        // The analytics event is logged only when endAudioDone is still false. playEndAudio also
        // sets that flag.
        stopTracking()
        if (!endAudioDone) {
            endAudioDone = true
            
            activity!!.analytics?.logEvent("Stress")

        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it lets onViewCreated run its setup again when the view is recreated.
        headsetState = null
    }

    override fun onResume() {
        super.onResume()

        try {
            // When the texture already exists, for example on returning to the fragment, the
            // camera starts at once; otherwise it waits for surfaceListener. Failures are recorded
            // as a Crashlytics custom key and are not rethrown.
            if (getViewDataBinding()!!.cameraLayout.cameraPreview.isAvailable) {
                
                startCamera()
            } else {
                getViewDataBinding()!!.cameraLayout.cameraPreview.surfaceTextureListener = surfaceListener
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().setCustomKey(
                "Starting_Raldevia_Crash",
                ex.message ?: ex.toString()
            )
        }

    }


    /**
     * Builds a front-facing, fixed-size video controller on the preview TextureView, opens it and
     * registers this fragment as its listener. Tracking is started and then stopped at once here,
     * and requestAuthentication later calls startTracking(true, ...).
     */
    @SuppressLint("MissingPermission")
    private fun startCamera() {
        val facing = CameraBuilder.CameraFacing.Front
        try {
            
            val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                CameraBuilder(activity!!).apply {
                    this.facing = facing; setTextureView(binding!!.cameraLayout.cameraPreview); fixedSize = true }
            } else {

                CameraBuilder(activity!!).apply {
                    this.facing = facing; setTextureView(binding!!.cameraLayout.cameraPreview); fixedSize = true }
            }

            // Failures while building or opening the controller are recorded under
            // "Starting_Raldevia_Crash". The outer catches record under keys named for the
            // exception type.
            try {
                cameraController = builder.apply { forVideo = true }.build().apply {
                    openCamera()
                    init(this@FatigueFragment)
                    
                    
                    startTracking(false, rotationDegrees)
                    stopTracking()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "Starting_Raldevia_Crash",
                    e.message ?: e.toString()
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

    /**
     * Every paused or backgrounded state goes through stopTracking, so no clip, timer or delayed
     * step keeps running.
     */
    override fun onStop() {
        super.onStop()
        stopTracking()
    }

    /**
     * Stops the session's moving parts in turn: the player, the pending handler step, the bounce
     * animation (its errors are only printed), the coroutine children, the progress timer and
     * camera tracking. The scope is left active.
     */
    fun stopTracking() {
        videoPlayer?.pause()
        pendingTask?.let { handler.removeCallbacks(it) }
        try {
            binding!!.listenLayout.bouncingFrame.stopBounce()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        coroutineScope.coroutineContext.cancelChildren()
        progressTimer?.cancel()
        cameraController?.stopTracking()
    }

    
    /**
     * Continues only when a microphone or Bluetooth headset is present. The first three sessions
     * get a non-cancelable intro sheet; later sessions report the play and start the welcome clip.
     * With neither device, the earphones dialog is shown with DialogCallback.
     */
    private class CheckReadyRunnable(private val fragment: FatigueFragment) : Runnable {
        override fun run() {
            

            if (fragment.headsetState!!.hasMicrophone() || fragment.headsetState!!.isBluetoothHeadsetConnected) {

                // True only while sessionCount is 0, 1 or 2.
                if (fragment.sessionCount + 1 <= 3) {
                    val activity = fragment.getContainerActivity()!!
                    val binding = DataBindingUtil.inflate<IntroDialogBinding>(
                        LayoutInflater.from(activity), R.layout.item_intro_before_start, null, false
                    )
                    // Neither back nor an outside touch can close this sheet, so btnStart's
                    // listener is its only way out.
                    val introDialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
                    introDialog.setContentView(binding.root)
                    introDialog.setCancelable(false)
                    introDialog.setCanceledOnTouchOutside(false)

                    binding.btnStart.setOnClickListener(DismissRetryClickListener(introDialog, fragment))
                    introDialog.show()
                } else {
                    fragment.activity!!.sendSessionPlayed(fragment.getProgramCode(fragment.programInfo!!))
                    fragment.playWelcomeAudio()
                }

            }
            else {
                fragment.showEarphonesIntroDialog(DialogCallback(fragment))

            }

        }
    }

    
    /**
     * onSuccess leaves the screen. onError continues exactly as CheckReadyRunnable does when a
     * headset is found: the intro sheet for the first three sessions, otherwise the welcome clip.
     */
    private class DialogCallback(private val fragment: FatigueFragment) : app.core.callbacks.MessageCallback {
        override fun onSuccess(tag: String) {
            fragment.getContainerActivity()!!.onBackPressed()
        }

        override fun onError(tag: String) {
            if (fragment.sessionCount + 1 <= 3) {
                val activity = fragment.getContainerActivity()!!
                val binding = DataBindingUtil.inflate<IntroDialogBinding>(
                    LayoutInflater.from(activity), R.layout.item_intro_before_start, null, false
                )
                val introDialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
                introDialog.setContentView(binding.root)
                introDialog.setCancelable(false)
                introDialog.setCanceledOnTouchOutside(false)

                binding.btnStart.setOnClickListener(DismissRetryClickListener(introDialog, fragment))
                introDialog.show()
            } else {
                fragment.activity!!.sendSessionPlayed(fragment.getProgramCode(fragment.programInfo!!))
                fragment.playWelcomeAudio()
            }
        }
    }

    
    /**
     * Registered with the session and user stores in onViewCreated. Every callback here is a
     * no-op.
     */
    class BluetoothListener : BluetoothCallback {
        override fun onConnected() {}
        override fun onStateChanged() {}
    }
    class HeadsetListener : HeadsetCallback {
        override fun onHeadsetPlugged() {}
        override fun onHeadsetUnplugged() {}
    }

    @JvmField var audioSelector: AudioFileResolver? = null


    @JvmField var endAudioPlaying = false
    @JvmField var isQuestionAsked = false
    /**
     * Of these, phase is only ever set to PHASE_EYE_TRACK in this class, by
     * playAudioUntilLookedAway and startProgressTimer.
     */
    @JvmField val PHASE_WELCOME = 1
    @JvmField val PHASE_EYE_TRACK = 2
    @JvmField val PHASE_END = 3



    /**
     * Starts at 0. While it equals PHASE_EYE_TRACK, onStateChanged counts each lost frame twice.
     */
    @JvmField var phase = 0
    /** Set once a look-away is handled in a tracking round (UpdateDataRunnable). */
    @JvmField var lookAwayHandled = false
    @JvmField var isRunning = false
    @JvmField var isPaused = false
    @JvmField var isStarted = false
    @JvmField var isStopped = false
    /**
     * Must stay true for the lost-user switch in onStateChanged to fire.
     */
    private var isTracking = true
    /**
     * isUserLookingAway compares these two, and both must be non-null before it is called.
     */
    @JvmField var currentEyeData: EyeData? = null
    @JvmField var storedEyeData: EyeData? = null
    @JvmField var progressTimer: CountDownTimer? = null
    private var endAudioDone = false
    @JvmField var isListening = false
    @JvmField var timerActive = false
    private var lostCounter = 0
    /**
     * Brings back and ducks the activity's audio player, clears the title, fades out the intro
     * panel and plays the welcome clip. When that clip finishes, playAudio posts ShowIntroTask.
     */
    private fun playWelcomeAudio() {
        try {
            getContainerActivity()!!.audioPlayer?.resume()
            getContainerActivity()!!.audioPlayer?.duck()

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        getContainerActivity()!!.screenBinding?.titleView?.setText("")
        getViewDataBinding()!!.emojiLayout.svIntroParent.animate().alpha(0f)
        binding!!.listenLayout.relativeRoot.alpha = 1f
        CameraUtils.loadImage(R.drawable.ic_listen, binding!!.listenLayout.ivListen, activity!!)
        CameraUtils.setGone(binding!!.emojiLayout.svIntroParent)
        playAudio(
            audioSelector!!.getWelcomeAudio(
                screenName,
                programInfo!!.count
            )
        )

        
        activity!!.setBottomVisible(false)
        // After 3 s the preview container is made visible while its alpha animates toward 0, so it
        // ends up laid out but transparent. Cancelled by stopTracking if that runs first.
        coroutineScope.launch {
            delay(3000)
            getViewDataBinding()!!.cameraLayout.rlCameraPreview.animate().alpha(0f)
            CameraUtils.setVisible(binding!!.cameraLayout.rlCameraPreview)

        }

    }

    /**
     * Setting isListening blocks the lost-user switch in onStateChanged while this phase runs. The
     * camera view is dimmed to 0.2 and the opening clip starts after 1 s.
     */
    fun startListening() {
        isListening = true


        activity!!.sendSessionTracked(getProgramCode(programInfo!!), true)
        binding!!.listenLayout.relativeRoot.alpha = 1f
        CameraUtils.loadImage(R.drawable.ic_listen, binding!!.listenLayout.ivListen, activity!!)
        binding!!.listenLayout.linearRoot.animate().alpha(1f)
        binding!!.listenLayout.tvListen.text = getString(R.string.listen)
            getViewDataBinding()!!.cameraLayout.frameLayout.animate().alpha(0.2f)
            getViewDataBinding()!!.cameraLayout.rlCameraPreview.animate().alpha(0.2f)

        binding!!.cameraLayout.tvInformation.animate().alpha(0f)

            pendingTask = PlayOpeningTask(this)
            
            handler.postDelayed(pendingTask!!, 1000)

    }

    
    /**
     * Uses the same resolver call that playAudio compares against, so the opening clip's URI
     * matches and its finish posts StartProgramRunnable.
     */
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
     * Measures the Euclidean distance between the current and stored iris positions. Only the
     * combined distance and the confidence decide the result. Example: combined moves from (0.5,
     * 0.5) to (0.6, 0.62), giving sqrt(0.01 + 0.0144) ≈ 0.156 > 0.15, which is true if confidence
     * > 0.
     */
    fun isUserLookingAway(): Boolean {

        val prevLeftIris = currentEyeData!!.leftEstimatedIrisPosition
        val prevRightIris = currentEyeData!!.rightEstimatedIrisPosition
        val storedLeftIris = storedEyeData!!.leftEstimatedIrisPosition
        val storedRightIris = storedEyeData!!.rightEstimatedIrisPosition

        val prevCombined = currentEyeData!!.combinedEstimatedIrisPosition
        val storedCombined = storedEyeData!!.combinedEstimatedIrisPosition
        val detectedCount = currentEyeData!!.confidence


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
     * Each frame posts a new UpdateDataRunnable to the UI thread, and the eye data, head pose and
     * fps are handled there.
     */
    override fun onFrameUpdate(fps: Int, headPose: HeadPose?, eyeData: EyeData?) {
        getContainerActivity()!!.runOnUiThread(UpdateDataRunnable(this, eyeData, headPose, fps))
        
    }


    override fun onHeadChange(m: Int) {
        m.toString()
        
    }

    /**
     * State 1 resets the lost counter and state 2 increments it. Example: in the eye-track phase,
     * 21 consecutive state-2 calls reach 42 > 40; in other phases it takes 41.
     */
    override fun onStateChanged(state: Int) {

        if (state == 1) lostCounter = 0

        if (state == 2) {
            lostCounter++
            // eye-tracking phase counts a lost frame twice
            if (phase == PHASE_EYE_TRACK) lostCounter++
        }
        

        // Fires once: it stops camera tracking, resets the counter, flags userLost and shows the
        // listen preview on the UI thread. It never fires while listening.
        if (lostCounter > 40 && isTracking && !userLost && !isListening) {
            
            cameraController?.stopTracking()
            lostCounter = 0
            userLost = true
            getContainerActivity()!!.runOnUiThread(ShowListenPreviewTask(this@FatigueFragment))

        }

        
        // Because the counter was reset above, this needs a second run past 40 lost frames after
        // the switch. It then reports the session as untracked once.
        if (userLost && !lostHandled && lostCounter > 40) {
            Log.e("eyeUpdate", "twice")
            lostHandled = true
            activity!!.sendSessionTracked(getProgramCode(programInfo!!), false)

        }

    }


    /**
     * When the player reports the looked-away clip's resource, this plays the follow-up clip with
     * the same callback, starts the 3 s progress timer, enters the eye-track phase and starts the
     * Lottie animation.
     */
    fun playAudioUntilLookedAway(resId: Int) {
        videoPlayer?.playResource(resId, object : AudioPlayer.IndexCallback {
            override fun onIndex(index: Int) {
                if (index == R.raw.ic_user_looked_away) {
                    playAudioUntilLookedAway(R.raw.bably_laugh)
                    startProgressTimer()
                    lookedAway = true
                    phase = PHASE_EYE_TRACK
                    getViewDataBinding()!!.listenLayout.lottieView.playAnimation()
                }
            }
        })
    }

    /**
     * Ticks every 10 ms and fills the bar from 0 to 1 over progressDurationMs. On finish it posts
     * ShowProgramInfoRunnable. The timer is kept in progressTimer so stopTracking can cancel it.
     */
    fun startProgressTimer() {
        binding?.listenLayout?.progressBar?.setProgress(0f)
        binding?.listenLayout?.progressBar?.animate()!!.alpha(1f)
        lookedAway = true
        timerActive = true
        phase = PHASE_EYE_TRACK
        progressTimer = object : CountDownTimer(progressDurationMs, 10) {
            override fun onTick(millis: Long) {
                binding?.listenLayout?.progressBar?.setProgress((progressDurationMs - millis).toFloat() / progressDurationMs)
            }

            override fun onFinish() {
                activity?.runOnUiThread(ShowProgramInfoRunnable(this@FatigueFragment))
            }
        }.start()
    }



    /**
     * The first URI that matches sets the next step: welcome leads to ShowIntroTask after 500 ms,
     * opening to StartProgramRunnable after 1 s, question to StartSessionRunnable after 3 s,
     * interruption to ScheduleHideRunnable at once, post to a data upload, and end to
     * NextScreenRunnable after 500 ms. A URI that matches none does nothing.
     */
    fun playAudio(uri: String) {
        videoPlayer?.prepare(uri, object : AudioPlayer.Finished {
            override fun onFinished() {
                // the finished track decides the next step of the session
                if (audioSelector!!.getWelcomeAudio(screenName, programInfo!!.count) == uri) {
                    pendingTask = ShowIntroTask(this@FatigueFragment)
                    handler.postDelayed(pendingTask!!, 500)
                } else if (audioSelector!!.getOpeningAudio(screenName, programInfo!!.count) == uri) {
                    pendingTask = StartProgramRunnable(this@FatigueFragment)
                    handler.postDelayed(pendingTask!!, 1000)
                } else if (audioSelector!!.getQuestionAudio(screenName, programInfo!!.count) == uri) {
                    isQuestionAsked = true
                    GlobalScope.launch {
                        delay(1000)
                    }
                    pendingTask = StartSessionRunnable(this@FatigueFragment)
                    handler.postDelayed(pendingTask!!, 3000)
                } else if (audioSelector!!.getInterruptionAudio(screenName, programInfo!!.count) == uri) {
                    isQuestionAsked = false
                    GlobalScope.launch {
                        delay(5000)
                    }
                    ScheduleHideRunnable(this@FatigueFragment).run()
                } else if (audioSelector?.getPostAudio(screenName, programInfo?.count!!) == uri) {
                    // The token and program data are sent before deciding whether the end sheet
                    // appears.
                    updateTokenOnServer(programInfo!!, createViewModel().getAndroidId())
                    createViewModel().updateProgramsData(programInfo!!)
                    if (sessionCount + 1 <= 3) {
                        val activity = getContainerActivity()!!
                        val dialogBinding = DataBindingUtil.inflate<EndSessionDialogBinding>(
                            LayoutInflater.from(activity), R.layout.dilaog_item_end_session, null, false
                        )
                        val endDialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
                        endDialog.setContentView(dialogBinding.root)
                        endDialog.setCancelable(false)
                        endDialog.setCanceledOnTouchOutside(false)
                        dialogBinding.nextButton.setOnClickListener(
                            DismissCallbackClickListener(endDialog, this@FatigueFragment)
                        )
                        endDialog.show()
                        // When the sheet is shown, this branch returns without calling
                        // playEndAudio.
                        return
                    }
                    playEndAudio()
                } else if (audioSelector?.getAllEndAudio(screenName, programInfo?.count!!) == uri) {
                    pendingTask = NextScreenRunnable(this@FatigueFragment)
                    handler.postDelayed(pendingTask!!, 500)
                }
            }
        })
    }

    /**
     * Post data is recorded from here; the end clip (SessionCompletedTask) starts 1 s after this
     * call, and 4 s after it the post-data flag is cleared and tracking stops.
     */
    private fun playEndAudio() {
        // The 4 s step below uses its own main-looper Handler and is not stored in pendingTask, so
        // stopTracking does not remove it.
        endAudioPlaying = true
        GlobalScope.launch {
            endAudioDone = true
        }
        pendingTask = SessionCompletedTask(this)
        handler.postDelayed(pendingTask!!, 1000)
        Handler(Looper.getMainLooper()).postDelayed({
            ResetPostFlagRunnable(this).run()
            cameraController?.stopTracking()
        }, 4000)
    }

    /**
     * Requests a key with the current time and fixed source fields, then hands data.key to
     * RaldeviaJni.authenticate. Tracking starts in full mode on success, after the third failed
     * attempt, or on a network error, and the loader is dismissed on both callbacks.
     */
    fun requestAuthentication() {
        val queryParams: MutableMap<String, String> = HashMap()
        queryParams["requestTime"] = System.currentTimeMillis().toString()
        queryParams["type"] = "eyeSDK"
        queryParams["sourceType"] = "mobile"
        queryParams["source"] = "com.ralvatra"
        // The query map is copied into a new HashMap before it is passed to getUrlRequest.
        val request = navigator?.getUrlRequest(ApiConfig.authUrl("https://auth-api.example/"), HashMap(queryParams))
            ApiCallHandler(
                getContainerActivity()!!,
                request!!,
                RaldeviaAuthModel::class.java
            ).subscribe(object : app.network.ApiCallback<RaldeviaAuthModel> {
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

                override fun onError(error: String) {
                    getContainerActivity()!!.dismissLoader()
                    cameraController?.startTracking(true, rotationDegrees)
                }
            })
    }

    /**
     * Runs 500 ms after view setup. It fades in the intro panel and shows again the bottom icon
     * that onViewCreated hid.
     */
    private class ShowIntroPanelRunnable(private val fragment: FatigueFragment) : Runnable {
        override fun run() {
            fragment.getViewDataBinding()!!.emojiLayout.svIntroParent.animate().alpha(1f)
            fragment.getContainerActivity()!!.screenBinding?.iconBottom?.apply {
                animate().alpha(1f)
                CameraUtils.setVisible(this)
            }
        }
    }

    /**
     * Attached to the activity toolbar's end icon.
     */
    private class BackClickListener(private val fragment: FatigueFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            fragment.getContainerActivity()!!.onBackPressed()
        }
    }

    /**
     * Attached to the layout's iconView. It behaves exactly like BackClickListener.
     */
    private class ExitButtonClickListener(private val fragment: FatigueFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            fragment.getContainerActivity()!!.onBackPressed()
        }
    }











}
