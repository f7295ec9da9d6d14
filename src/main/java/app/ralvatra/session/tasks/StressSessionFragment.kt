package app.ralvatra.session.tasks

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.audio.player.AudioPlayer
import app.camera.CameraUtils
import app.camera2.CameraBuilder
import app.camera2.CameraController
import app.core.factory.ViewModelFactory
import app.databinding.ContentBindingImpl
import app.dialog.CameraPermissionHelper
import app.dialog.ViewCallbacks
import app.ixnotro.EyeData
import app.ixnotro.HeadPose
import app.ixnotro.HeadTrackListener
import app.ixnotro.MovementData
import app.ralvatra.session.displayDegrees
import app.ralvatra.session.gazeShifted
import app.ralvatra.session.requestTrackerKey
import app.ralvatra.session.startRing
import app.ralvatra.session.showEndSessionDialog
import app.ralvatra.session.showIntroBeforeStartDialog
import app.ralvatra.ui.BaseProgramFragment
import com.raldevia.ralvatra.R
import com.raldevia.ralvatra.model.ProgramsInformation
import com.raldevia.ralvatra.model.ToolbarConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import ui.programs.ProgramViewModel
import kotlin.reflect.KProperty

/**
 * The Anxiety session (program 2). Its steps are the helpers of this package: ShowIntroTask (camera
 * after the welcome clip), StartListenClickListener (start, SDK key), UmDataUpdateTask (frames),
 * OpeningAudioRunnable, StartSessionTask (question), ShowLaughTask (laugh and ring), ShowMessageTask
 * (interruption), StartMonitorTask and PostAudioRunnable (post), SessionCompletedTask (end clip) and
 * OpenNextScreenRunnable.
 */
class StressSessionFragment : BaseProgramFragment<ContentBindingImpl, ProgramViewModel>(),
    KodeinAware, HeadTrackListener, ViewCallbacks {

    override val kodein by closestKodein()
    private val factory: ViewModelFactory by instance()

    @JvmField val uiHandler = Handler(Looper.getMainLooper())
    @JvmField var pendingRunnable: Runnable? = null
    @JvmField var coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    @JvmField var audioCatalog: AudioPathProvider? = null
    @JvmField var eyeCameraController: AudioPlayer? = null
    @JvmField var eyeSdkHandle: CameraController? = null
    @JvmField var readinessChecker: CameraPermissionHelper? = null
    @JvmField var programInfo: ProgramsInformation? = null
    @JvmField var countdownTimer: CountDownTimer? = null
    @JvmField var totalSessionCount = 0

    @JvmField val phaseTracking = 2
    @JvmField val phaseIdle = 1
    @JvmField val phaseDone = 3
    @JvmField var phase = 0
    @JvmField var recoveringFromLookAway = false
    @JvmField var listenPromptShown = false
    @JvmField var listenPromptDone = false
    @JvmField var countdownRunning = false
    /** Pre-data recording (between the laugh and the interruption). */
    @JvmField var welcomeDone = false
    /** Post-data recording (the end clip). */
    @JvmField var endAudioDone = false
    @JvmField var userLost = false
    @JvmField var userLostReported = false
    @JvmField var lostFrames = 0
    @JvmField var emojiAnimation = 0
    @JvmField var peekedFlag = false
    @JvmField var wanderLeftFlag = false
    @JvmField var wanderRightFlag = false
    @JvmField var wanderBothFlag = false
    @JvmField var currentEyeData: EyeData? = null
    @JvmField var storedEyeData: EyeData? = null

    override fun getLayoutRes(): Int = R.layout.fragment_stress
    override fun getVariableId(): Int = 17
    override fun createViewModel(): ProgramViewModel = ViewModelProvider(this, factory).get(ProgramViewModel::class.java)
    override fun getFragment(): Fragment = this
    override fun isBackEnabled(): Boolean = true
    override fun isTitleVisible(): Boolean = true
    override fun getToolbarConfiguration(): ToolbarConfiguration =
        ToolbarConfiguration(R.drawable.ic_back, getString(R.string.anxiety), true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity!!
        eyeCameraController = AudioPlayer(activity)
        audioCatalog = AudioPathProvider(activity)
        readinessChecker = CameraPermissionHelper(this, activity)
        programInfo = requireArguments().getSerializable("x-program-data") as ProgramsInformation
        val count = programInfo!!.count
        binding.iconView.setOnClickListener(BackButtonListener(this))
        binding.emojiLayout.tvIntroTime.text =
            getString(if (count == 0) R.string.min_two_session else R.string.two_half_seesion_length)
        val shown = if (count == 9) "10" else "0" + (count + 1)
        binding.emojiLayout.tvIntroCount.text = Html.fromHtml("<b>$shown</b>/10")
        totalSessionCount = 0
        for (program in session.loadPrograms()) totalSessionCount += program.count
        totalSessionCount += session.ralveLorCount
        uiHandler.postDelayed(FadeInHintTask(this), 500)
        binding.cameraLayout.bottomL.setOnClickListener(StartListenClickListener(this))
        createViewModel().clickEvent.observe(viewLifecycleOwner, Observer<View> {
            if (it != null) uiHandler.postDelayed({ checkEarphones() }, 200)
        })
    }

    /** Without wired or Bluetooth earphones the earphones sheet comes first (yes = leave). */
    private fun checkEarphones() {
        if (!readinessChecker!!.hasMicrophone() && !readinessChecker!!.isBluetoothHeadsetConnected) {
            showEarphonesIntroDialog(object : app.core.callbacks.MessageCallback {
                override fun onSuccess(message: String) { activity!!.onBackPressed() }
                override fun onError(error: String) { showIntroSheet() }
            })
        } else showIntroSheet()
    }

    private fun showIntroSheet() {
        if (totalSessionCount + 1 <= 3) showIntroBeforeStartDialog(activity!!, this) else onDismiss()
    }

    /** The intro sheet closed (or none was due): the welcome clip, and the camera 3 s later. */
    override fun onDismiss() {
        val activity = activity!!
        activity.sendSessionPlayed(getProgramCode(programInfo!!))
        activity.audioPlayer?.duck()
        CameraUtils.setGone(binding.emojiLayout.svIntroParent)
        playAudio(audioCatalog!!.getWelcomeAudio(screenName, programInfo!!.count))
        uiHandler.postDelayed({
            binding.cameraLayout.rlCameraPreview.alpha = 0f
            CameraUtils.setVisible(binding.cameraLayout.rlCameraPreview)
        }, 3000)
    }

    /** The end sheet confirmed. */
    override fun onShow() = playEndAudio()

    override fun onResume() {
        super.onResume()
        if (eyeSdkHandle == null) {
            eyeSdkHandle = CameraBuilder(activity!!).apply {
                facing = CameraBuilder.CameraFacing.Front
                setTextureView(binding.cameraLayout.cameraPreview)
                fixedSize = true
                forVideo = true
            }.build()
            eyeSdkHandle!!.openCamera()
            eyeSdkHandle!!.init(this)
        }
    }

    /** Started by StartListenClickListener: tracking begins after the SDK-key request. */
    fun authenticateTracker() = requestTrackerKey(this, 1) { eyeSdkHandle }

    /** The first tracked frame: listen UI, then the opening clip 1 s later. */
    fun showListenPrompt() {
        activity!!.sendSessionTracked(getProgramCode(programInfo!!), true)
        binding.listenLayout.tvListen.text = getString(R.string.listen)
        CameraUtils.loadImage(R.drawable.ic_listen, binding.listenLayout.ivListen, activity!!)
        binding.listenLayout.relativeRoot.animate().alpha(1f)
        binding.cameraLayout.rlCameraPreview.animate().alpha(0.2f)
        phase = phaseIdle
        pendingRunnable = OpeningAudioRunnable(this)
        uiHandler.postDelayed(pendingRunnable!!, 1000)
    }

    /** The 3 s ring; at its end the interruption (ShowMessageTask). */
    fun startCountdown() {
        countdownRunning = true
        countdownTimer = startRing(binding.listenLayout.progressBar) {
            countdownRunning = false
            phase = phaseDone
            activity?.runOnUiThread(ShowMessageTask(this))
        }
    }

    /** The combined iris point moved more than 0.15 from the baseline frame, with the eyes found. */
    fun isEyeDrifting(): Boolean = gazeShifted(currentEyeData, storedEyeData)

    /** Raw clips: the looked-away clip leads back to the laugh and the ring. */
    fun playLookAwayResponse(resId: Int) {
        eyeCameraController?.playResource(resId, object : AudioPlayer.IndexCallback {
            override fun onIndex(p0: Int) {
                if (p0 == R.raw.ic_user_looked_away) ShowLaughTask(this@StressSessionFragment).run()
            }
        })
    }

    /** The clip chain: each finished clip leads to the next step. */
    fun playAudio(path: String) {
        eyeCameraController?.prepare(path, object : AudioPlayer.Finished {
            override fun onFinished() {
                val paths = audioCatalog ?: return
                val count = programInfo!!.count
                pendingRunnable = when (path) {
                    paths.getWelcomeAudio(screenName, count) -> ShowIntroTask(this@StressSessionFragment)
                    paths.getOpeningAudio(screenName, count) -> StartSessionTask(this@StressSessionFragment)
                    paths.getQuestionAudio(screenName, count) -> ShowLaughTask(this@StressSessionFragment)
                    paths.getInterruptionAudio(screenName, count) -> StartMonitorTask(this@StressSessionFragment)
                    paths.getPostAudio(screenName, count) -> { finishSession(); return }
                    paths.getAllEndAudio(screenName, count) -> OpenNextScreenRunnable(this@StressSessionFragment)
                    else -> return
                }
                uiHandler.postDelayed(pendingRunnable!!, when (path) {
                    paths.getQuestionAudio(screenName, count) -> 3000L
                    paths.getAllEndAudio(screenName, count) -> 500L
                    else -> 0L
                })
            }
        })
    }

    /** After the post clip: the session is saved, then the end sheet or the end clip. */
    private fun finishSession() {
        updateTokenOnServer(programInfo!!, createViewModel().getAndroidId())
        createViewModel().updateProgramsData(programInfo!!)
        if (totalSessionCount + 1 <= 3) showEndSessionDialog(activity!!, this) else playEndAudio()
    }

    /** Post data is recorded for 4 s (then tracking stops); the end clip starts 1 s on. */
    fun playEndAudio() {
        endAudioDone = true
        pendingRunnable = SessionCompletedTask(this)
        uiHandler.postDelayed(pendingRunnable!!, 1000)
        uiHandler.postDelayed({
            endAudioDone = false
            eyeSdkHandle?.stopTracking()
        }, 4000)
    }

    fun releaseResources() {
        pendingRunnable?.let { uiHandler.removeCallbacks(it) }
        uiHandler.removeCallbacksAndMessages(null)
        countdownTimer?.cancel()
        eyeCameraController?.release()
        eyeSdkHandle?.stopTracking()
        binding?.listenLayout?.bouncingFrame?.stopBounce()
    }

    override fun onFrameUpdate(i: Int, headPose: HeadPose?, eyeData: EyeData?) {
        activity?.runOnUiThread(UmDataUpdateTask(this, eyeData, headPose, i))
    }

    /** Before listening, more than 40 lost frames (two a frame during the ring): the user-missing sheet; again: not tracked. */
    override fun onStateChanged(i: Int) {
        if (i == 1) lostFrames = 0
        if (i == 2) lostFrames += if (countdownRunning) 2 else 1
        if (lostFrames > 40 && !userLost && !listenPromptShown) {
            userLost = true
            lostFrames = 0
            activity?.runOnUiThread(ResetUiTask(this))
        } else if (lostFrames > 40 && userLost && !userLostReported) {
            userLostReported = true
            activity?.sendSessionTracked(getProgramCode(programInfo!!), false)
        }
    }

    override fun onHeadChange(i: Int) {}
    override fun onDataUpdated(movementData: MovementData?) {}

    override fun onPause() {
        releaseResources()
        coroutineScope.cancel()
        super.onPause()
    }

    companion object {
        /** The fragment's delegated properties, as the decompiled tasks read them. */
        @JvmField val delegatedProperties: Array<KProperty<Any?>> = arrayOf(StressSessionFragment::factory)
    }
}
