package com.example.ralvatra.ui.programs.trauma

import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.camera.CameraUtils
import app.core.factory.ViewModelFactory
import app.core.callbacks.MessageCallback
import app.databinding.IntroBaseBinding
import app.ralvatra.ui.BaseProgramFragment
import ui.programs.ProgramViewModel
import app.dialog.CameraPermissionHelper
import app.audio.player.AudioPlayer
import app.bluetooth.BluetoothCallback
import app.headset.HeadsetCallback
import com.raldevia.ralvatra.R
import com.raldevia.ralvatra.model.ProgramsInformation
import com.raldevia.ralvatra.model.ToolbarConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class RewindFragment : BaseProgramFragment<IntroBaseBinding, ProgramViewModel>(), KodeinAware {
    override val kodein by closestKodein()

    private val factory: ViewModelFactory by instance()
    private val scope = CoroutineScope(Dispatchers.Main)
    private var audioPlayer: AudioPlayer? = null
    private var messages: RewindAudioPaths? = null
    private var headsetMonitor: CameraPermissionHelper? = null
    private var programInfo: ProgramsInformation? = null

    /**
     * Holds only the most recently posted runnable, so stopAll can remove just that one from the
     * handler.
     */
    private var pendingTask: Runnable? = null

    private val modeOne = 1
    private val modeTwo = 2
    private val modeThree = 3

    private var stage = modeOne

    private val handler = Handler()
    override fun getToolbarConfiguration(): ToolbarConfiguration {
        return ToolbarConfiguration(R.drawable.ic_back, getContainerActivity()!!.getString(R.string.trauma), true)
    }

    override fun onPause() {
        super.onPause()
        stopAll()
    }

    override fun getVariableId(): Int {
        return 14
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_rewind
    }

    override fun getViewModel() = ViewModelProvider(this, factory)[ProgramViewModel::class.java]

    override fun isTitleVisible(): Boolean? {
        return true
    }

    override fun isToolbarVisible(): Boolean? {
        return true
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Setup runs only while headsetMonitor is still null; it is assigned further down, so a
        // later onViewCreated on this same instance skips the whole block.
        if (headsetMonitor == null) {
            val mainActivity = getContainerActivity()!!
            messages = RewindAudioPaths(mainActivity)
            mainActivity.screenBinding?.iconEnd?.setOnClickListener(BackClickListener2(this))
            getViewDataBinding()!!.introImage.setOnClickListener(BackPressListener(this))
            audioPlayer = AudioPlayer(mainActivity)
            programInfo = arguments?.getSerializable("x-program-data")!! as ProgramsInformation
            headsetMonitor = CameraPermissionHelper(this, mainActivity)

            programInfo!!.paymentType
            getViewDataBinding()!!.rippleBinding.footerLayout.text = getString(R.string.seven_minute_session)

            if (programInfo != null) {
                // Shows the 1-based session number padded to two digits, e.g. count 0 gives "1",
                // count 3 gives "04" and count 9 gives "10", rendered as "<b>04</b>/10".
                val currentNumber: String = if (programInfo!!.count == 0) "1" else if (programInfo!!.count == 9) "10" else "0" + ((programInfo!!.count + 1).toString() + "")
                getViewDataBinding()!!.rippleBinding.titleView.text = Html.fromHtml("<b>$currentNumber</b>/10")
            }
            sessionStore.setListener(object : BluetoothCallback {
                override fun onConnected() {}
                override fun onStateChanged() {
                }
            })
            userStore.setListener(object : HeadsetCallback {
                override fun onHeadsetPlugged() {
                }

                override fun onHeadsetUnplugged() {}
            })
            scope.launch {
                // Waits 500 ms, then runs the header fade on the UI thread.
                delay(500L)
                getContainerActivity()!!.runOnUiThread(HeaderFadeRunnable(this@RewindFragment))
            }
            val clickEventChange = getViewModel().clickEvent
            clickEventChange.observe(
                viewLifecycleOwner,
                Observer<View> { view1 ->
                    if (view1 != null) {
                        // Without a wired or Bluetooth headset, ask the user before starting
                        val pendingTaskz = Runnable {
                            // With neither a microphone nor a Bluetooth headset, the dialog
                            // decides the outcome: onSuccess leaves the screen and onError starts
                            // the program anyway.
                            if (!headsetMonitor!!.hasMicrophone() && !headsetMonitor!!.isBluetoothHeadsetConnected) {
                                val callback: MessageCallback = object : MessageCallback {
                                    override fun onSuccess(tag: String) {
                                        getContainerActivity()!!.onBackPressed()
                                    }

                                    override fun onError(tag: String) {
                                        getContainerActivity()!!.startProgram(getProgramCode(programInfo!!), programInfo?.count!!)
                                        resetScreen(this@RewindFragment)
                                    }
                                }
                                showEarphonesIntroDialog(callback)
                            } else {
                                getContainerActivity()!!.startProgram(getProgramCode(programInfo!!), programInfo?.count!!)
                                resetScreen(this@RewindFragment)
                            }
                        }
                        // Kept in pendingTask so that stopAll can cancel it if the fragment pauses
                        // within the 200 ms delay.
                        pendingTask = pendingTaskz
                        handler.postDelayed(pendingTaskz, 200)
                    }
                })
            getViewDataBinding()!!.rippleContainer.setOnClickListener(RewindClickListener(this))
        }
    }

    /**
     * Called from onPause; it pauses audio and drops the pending step so that no clip or delayed
     * screen change fires while the fragment is paused.
     */
    private fun stopAll() {
        if (audioPlayer != null) {
            audioPlayer!!.pause()
        }
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask!!)
        }
        try {
            // Any exception from stopping the icon animation is printed and swallowed, so onPause
            // still completes.
            getViewDataBinding()!!.progressBinding.iconStart.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun playAudio(audioPath: String?) {
        if (audioPlayer != null) {
            audioPlayer!!.prepare(audioPath, object : AudioPlayer.Finished {
                // Picks the next step from the clip that just finished
                override fun onFinished() {
                    // Each finished clip decides the next step: welcome leads to the intro screen,
                    // rewind intro leads to the movie clip, the movie and rewind one/five clips
                    // bring the ripple button back, post completes the session, and the all-end
                    // clip finishes it.
                    if (messages!!.getWelcomeAudioPath(getScreenName(), programInfo!!.count) == audioPath) {
                        pendingTask = ShowIntroRunnable(this@RewindFragment)
                        handler.postDelayed(pendingTask!!, 500)
                    } else if (messages!!.getRewindIntroAudioPath(getScreenName(), programInfo!!.count) == audioPath) {
                        getViewDataBinding()!!.progressBinding.iconEnd.animate().alpha(0f)
                        getViewDataBinding()!!.userFrame.animate().alpha(0f)
                        val fadeInRunnable = FadeInRunnable(this@RewindFragment)
                        CameraUtils.setVisible(getViewDataBinding()!!.userFrame)
                        pendingTask = fadeInRunnable
                        handler.postDelayed(fadeInRunnable, 200L)
                        // Starts the next clip on the same player from inside this callback, so
                        // the chain keeps going without user input.
                        playAudio(messages!!.getRewindPlayMovieAudioPath(getScreenName()))
                        // The ripple stays hidden while the movie clip plays and is shown again
                        // when that clip finishes.
                        CameraUtils.setInvisible(getViewDataBinding()!!.rippleContainer)
                    } else if (messages!!.getRewindPlayMovieAudioPath(getScreenName()) == audioPath ||
                            messages!!.getRewindOneAudioPath(getScreenName()) == audioPath ||
                            messages!!.getRewindFiveAudioPath(getScreenName()) == audioPath) {
                        CameraUtils.setVisible(getViewDataBinding()!!.rippleContainer)
                    } else if (messages!!.getRewindPostAudioPath(getScreenName()) == audioPath) {
                        pendingTask = SessionCompletedRunnable(this@RewindFragment)
                        handler.postDelayed(pendingTask!!, 500)
                        // The token and program data are updated only after the post clip has
                        // played to its end.
                        updateTokenOnServer(programInfo!!, getViewModel().getToken())
                        getViewModel().updateProgramsData(programInfo!!)
                    } else {
                        val isAllEnd = messages?.getAllEndAudioPath(getScreenName(), programInfo!!.count)
                        if (isAllEnd!! == audioPath) {
                            pendingTask = SessionFinishedTask(this@RewindFragment)
                            handler.postDelayed(pendingTask!!, 500)
                        }
                    }
                }
            })
        }
    }

    private fun resetScreen(k: RewindFragment) {
        try {
            // Resumes and then ducks the activity's player so it plays quietly under the session
            // audio. A failure here is logged and the reset goes on.
            k.getContainerActivity()!!.audioPlayer?.resume()
            k.getContainerActivity()!!.audioPlayer?.duck()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val mainActivity = k.getContainerActivity()!!
        mainActivity.screenBinding?.titleView?.text = ""
        k.getViewDataBinding()!!.rippleBinding.iconCenter.animate().alpha(0f)
        k.getViewDataBinding()!!.progressBinding.menuLayout.alpha = 1f
        CameraUtils.loadImage(
                R.drawable.ic_listen,
                k.getViewDataBinding()!!.progressBinding.iconCenter,
                mainActivity)
        // Playing the welcome clip starts the chain of steps handled in playAudio's onFinished.
        k.playAudio(k.messages!!.getWelcomeAudioPath(k.getScreenName(), k.programInfo!!.count))
        mainActivity.setSessionRunning(false)
    }
}
