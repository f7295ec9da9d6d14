package app.ralvatra.session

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
import app.databinding.ImageHeaderBaseBinding
import app.dialog.CameraPermissionHelper
import app.ixnotro.EyeData
import app.ixnotro.HeadPose
import app.ixnotro.HeadTrackListener
import app.ixnotro.MovementData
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

/**
 * The Exam Anxiety session (program 8, six sessions). Its steps are the helpers of this package:
 * DelayedLookCheckRunnable (earphones), ShowCameraIntroRunnable (camera after the welcome clip),
 * StartButtonListener (start, SDK key), UmStateUpdateRunnable (frames), ShowCameraPreviewRunnable
 * (question), StartLaughRunnable (laugh and ring), ShowPreviewRunnable (interruption),
 * ResetStateRunnable and ShowCountMessageRunnable (post), ShowIntroRunnable and StartProgramRunnable.
 */
class ExamAnxietyFragment : BaseProgramFragment<ImageHeaderBaseBinding, ProgramViewModel>(),
    KodeinAware, HeadTrackListener {

    override val kodein by closestKodein()
    private val factory: ViewModelFactory by instance()

    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var pendingCallback: Runnable? = null
    @JvmField var coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    @JvmField var readinessChecker: CameraPermissionHelper? = null
    @JvmField var programInfo: ProgramsInformation? = null
    @JvmField var audioResolver: AudioFileResolver? = null
    @JvmField var eyeTracker: AudioPlayer? = null
    @JvmField var cameraSession: CameraController? = null
    @JvmField var countdownTimer: CountDownTimer? = null

    @JvmField val stateListening = 2
    @JvmField val stateWelcome = 1
    @JvmField val stateCalibrated = 3
    @JvmField var currentState = 0
    @JvmField var lookedAway = false
    @JvmField var timerRunning = false
    @JvmField var listenStarted = false
    /** Pre-data recording (question to interruption). */
    @JvmField var questionAsked = false
    /** Post-data recording (the post clip). */
    @JvmField var endAudioStarted = false
    @JvmField var userLost = false
    @JvmField var userLostReported = false
    @JvmField var lostFrames = 0
    @JvmField var currentEyeData: EyeData? = null
    @JvmField var storedEyeData: EyeData? = null
    @JvmField var lastEventCode = 0
    @JvmField var pendingFlagC = false
    @JvmField var pendingFlagV = false
    @JvmField var pendingFlagW = false
    @JvmField var pendingFlagX = false
    @JvmField var pendingFlagY = false

    override fun getLayoutRes(): Int = R.layout.fragment_exam_anxiety
    override fun getVariableId(): Int = 2
    override fun createViewModel(): ProgramViewModel = ViewModelProvider(this, factory).get(ProgramViewModel::class.java)
    override fun getFragment(): Fragment = this
    override fun isBackEnabled(): Boolean = true
    override fun isTitleVisible(): Boolean = true
    override fun getToolbarConfiguration(): ToolbarConfiguration =
        ToolbarConfiguration(R.drawable.ic_back, getString(R.string.exam_anxiety), true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity!!
        eyeTracker = AudioPlayer(activity)
        audioResolver = AudioFileResolver(activity)
        readinessChecker = CameraPermissionHelper(this, activity)
        programInfo = requireArguments().getSerializable("x-program-data") as ProgramsInformation
        val count = programInfo!!.count
        binding.headerImage.setOnClickListener(ExitActivityListener(this))
        binding.emojiBinding.tvIntroTime.text =
            getString(if (count == 0) R.string.min_two_session else R.string.two_half_seesion_length)
        binding.emojiBinding.tvIntroCount.text = Html.fromHtml("<b>0${count + 1}</b>/06")
        handler.postDelayed(FadeInIntroRunnable(this), 500)
        binding.llCameraPreview.bottomL.setOnClickListener(StartButtonListener(this))
        createViewModel().clickEvent.observe(viewLifecycleOwner, Observer<View> {
            if (it != null) DelayedLookCheckListener(this).onClick(it)
        })
    }

    /** After the earphones check: the welcome clip, and the camera 3 s later. */
    fun playWelcomeSequence() {
        activity!!.audioPlayer?.duck()
        CameraUtils.setGone(binding.emojiBinding.svIntroParent)
        playAudio(audioResolver!!.getWelcomeAudioPath(screenName, programInfo!!.count))
        handler.postDelayed({
            binding.llCameraPreview.rlCameraPreview.alpha = 0f
            CameraUtils.setVisible(binding.llCameraPreview.rlCameraPreview)
        }, 3000)
    }

    override fun onResume() {
        super.onResume()
        if (cameraSession == null) {
            cameraSession = CameraBuilder(activity!!).apply {
                facing = CameraBuilder.CameraFacing.Front
                setTextureView(binding.llCameraPreview.cameraPreview)
                fixedSize = true
                forVideo = true
            }.build()
            cameraSession!!.openCamera()
            cameraSession!!.init(this)
        }
    }

    /** The first tracked frame: listen UI, then the question 1 s later. */
    fun startListenPhase() {
        activity!!.sendSessionTracked(getProgramCode(programInfo!!), true)
        binding.lRipple.tvListen.text = getString(R.string.listen)
        CameraUtils.loadImage(R.drawable.ic_listen, binding.lRipple.ivListen, activity!!)
        binding.lRipple.relativeRoot.animate().alpha(1f)
        binding.llCameraPreview.rlCameraPreview.animate().alpha(0.2f)
        currentState = stateWelcome
        pendingCallback = ShowCameraPreviewRunnable(this)
        handler.postDelayed(pendingCallback!!, 1000)
    }

    /** The 3 s ring; at its end the interruption (ShowPreviewRunnable). */
    fun startCountdown() {
        timerRunning = true
        countdownTimer = startRing(binding.lRipple.progressBar) {
            timerRunning = false
            currentState = stateCalibrated
            activity?.runOnUiThread(ShowPreviewRunnable(this))
        }
    }

    /** The combined iris point moved more than 0.15 from the baseline frame, with the eyes found. */
    fun hasGazeShifted(): Boolean = gazeShifted(currentEyeData, storedEyeData)

    /** Raw clips: the looked-away clip leads back to the laugh and the ring. */
    fun waitForLookAway(resId: Int) {
        eyeTracker?.playResource(resId, object : AudioPlayer.IndexCallback {
            override fun onIndex(p0: Int) {
                if (p0 == R.raw.ic_user_looked_away) StartLaughRunnable(this@ExamAnxietyFragment).run()
            }
        })
    }

    /** The clip chain: each finished clip leads to the next step. */
    fun playAudio(path: String?) {
        val paths = audioResolver ?: return
        val count = programInfo!!.count
        if (path == paths.getQuestionAudioPath(screenName, count)) questionAsked = true
        if (path == paths.getPostAudioPath(screenName, count)) endAudioStarted = true
        eyeTracker?.prepare(path ?: "", object : AudioPlayer.Finished {
            override fun onFinished() {
                when (path) {
                    paths.getWelcomeAudioPath(screenName, count) -> ShowCameraIntroRunnable(this@ExamAnxietyFragment).run()
                    paths.getQuestionAudioPath(screenName, count) -> {
                        pendingCallback = StartLaughRunnable(this@ExamAnxietyFragment)
                        handler.postDelayed(pendingCallback!!, 3000)
                    }
                    paths.getInterruptionAudioPath(screenName, count) -> {
                        questionAsked = false
                        ResetStateRunnable(this@ExamAnxietyFragment).run()
                    }
                    paths.getPostAudioPath(screenName, count) -> finishSession()
                }
            }
        })
    }

    /** After the post clip: the session is saved, then the next screen (ShowIntroRunnable). */
    private fun finishSession() {
        endAudioStarted = false
        cameraSession?.stopTracking()
        updateTokenOnServer(programInfo!!, createViewModel().getAndroidId())
        createViewModel().updateProgramsData(programInfo!!)
        ShowIntroRunnable(this).run()
    }

    fun releaseResources() {
        handler.removeCallbacksAndMessages(null)
        countdownTimer?.cancel()
        eyeTracker?.release()
        cameraSession?.stopTracking()
        binding?.lRipple?.bouncingFrame?.stopBounce()
    }

    override fun onFrameUpdate(i: Int, headPose: HeadPose?, eyeData: EyeData?) {
        activity?.runOnUiThread(UmStateUpdateRunnable(this, eyeData, headPose, i))
    }

    /** Before listening, more than 40 lost frames (two a frame during the ring): the user-missing sheet; again: not tracked. */
    override fun onStateChanged(i: Int) {
        if (i == 1) lostFrames = 0
        if (i == 2) lostFrames += if (timerRunning) 2 else 1
        if (lostFrames > 40 && !userLost && !listenStarted) {
            userLost = true
            lostFrames = 0
            activity?.runOnUiThread(ShowListenRunnable(this))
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
}
