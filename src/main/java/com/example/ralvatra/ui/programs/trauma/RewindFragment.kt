/*
 * Runs an audio session of the trauma program inside a container activity. When the view is
 * created, it reads the program record from the fragment arguments, shows the session number, and
 * waits for the view model's click event. A click, after a short delay and an optional headset
 * prompt, calls resetScreen, which starts the welcome clip. From there playAudio drives the
 * session: each finished clip is matched against the paths from RewindAudioPaths to pick the next
 * step, usually a runnable posted on the shared handler. Every handler post is stored in
 * pendingTask, so stopAll, run on each pause, can cancel it along with playback and the wave
 * animation.
 */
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
import app.ralvatra.ui.session.*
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

    /** This screen's language under the name the session code calls it by. */
    fun getScreenName() = screenName

    private val factory: ViewModelFactory by instance()

    companion object {
        /** The fragment's delegated properties, as the decompiled helpers read them. */
        @JvmField val delegates: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(RewindFragment::factory)
    }
    /**
     * Runs coroutines on the main dispatcher; here it is used only for the delayed header fade.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Player owned by this fragment for the session clips, separate from the container activity's
     * player that resetScreen resumes and ducks.
     */
    @JvmField var audioPlayer: AudioPlayer? = null
    @JvmField var messages: RewindAudioPaths? = null
    /**
     * Answers the headset checks made before a session starts; it is created once and kept across
     * new views.
     */
    private var headsetMonitor: CameraPermissionHelper? = null
    @JvmField var programInfo: ProgramsInformation? = null

    /**
     * Holds the last runnable posted on handler and is overwritten on each post, so only this one
     * can be removed by stopAll or by the next click.
     */
    @JvmField var pendingTask: Runnable? = null

    @JvmField val modeOne = 1
    @JvmField val modeTwo = 2
    @JvmField val modeThree = 3

    @JvmField var stage = modeOne

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * posted steps run on that thread.
     */
    @JvmField val handler = Handler()
    /**
     * Gives the shared toolbar a back icon, the trauma title and a true flag.
     */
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

    /**
     * ViewModelProvider returns the same ProgramViewModel for this fragment on every call, so the
     * repeated createViewModel calls below share one instance and its state.
     */
    override fun createViewModel() = ViewModelProvider(this, factory)[ProgramViewModel::class.java]

    override fun isTitleVisible(): Boolean? {
        return true
    }

    override fun isBackEnabled(): Boolean? {
        return true
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The audio player and headset monitor are built once per instance; the view setup below
        // runs for every new view of this instance.
        run {
            val mainActivity = getContainerActivity()!!
            messages = RewindAudioPaths(mainActivity)
            mainActivity.screenBinding?.iconEnd?.setOnClickListener(BackClickListener2(this))
            binding!!.endImage.setOnClickListener(BackPressListener(this))
            if (audioPlayer == null) audioPlayer = AudioPlayer(mainActivity)
            // The argument under this key must be a ProgramsInformation; a missing argument throws
            // a null-pointer exception and a different type throws a cast exception.
            programInfo = arguments?.getSerializable("x-program-data")!! as ProgramsInformation
            if (headsetMonitor == null) headsetMonitor = CameraPermissionHelper(this, mainActivity)

            programInfo!!.paymentType
            binding!!.introductionLayout.tvIntroTime.text = getString(R.string.seven_minute_session)

            if (programInfo != null) {
                // Turns the zero-based count into the displayed session number: count 0 gives "1",
                // count 4 gives "05" and count 9 gives "10", shown in bold before "/10".
                val currentNumber: String = if (programInfo!!.count == 0) "1" else if (programInfo!!.count == 9) "10" else "0" + ((programInfo!!.count + 1).toString() + "")
                binding!!.introductionLayout.tvIntroCount.text = Html.fromHtml("<b>$currentNumber</b>/10")
            }
            // Both stores get callbacks whose handlers do nothing here.
            sessionStore.setCallback(object : BluetoothCallback {
                override fun onConnected() {}
                override fun onStateChanged() {
                }
            })
            userStore.setCallback(object : HeadsetCallback {
                override fun onHeadsetPlugged() {
                }

                override fun onHeadsetUnplugged() {}
            })
            // Half a second after the view is set up, the header fade runnable runs on the UI
            // thread.
            scope.launch {
                delay(500L)
                getContainerActivity()!!.runOnUiThread(HeaderFadeRunnable(this@RewindFragment))
            }
            // A non-null clicked view starts the session; null emissions are ignored.
            val clickEventChange = createViewModel().clickEvent
            clickEventChange.observe(
                viewLifecycleOwner,
                Observer<View> { view1 ->
                    if (view1 != null) {
                        // Without a wired or Bluetooth headset, ask the user before starting
                        val pendingTaskz = Runnable {
                            if (!headsetMonitor!!.hasMicrophone() && !headsetMonitor!!.isBluetoothHeadsetConnected) {
                                val callback: app.core.callbacks.MessageCallback = object : app.core.callbacks.MessageCallback {
                                    // Confirming the dialog leaves the screen through the
                                    // activity's back press; the other answer starts the session
                                    // without a headset, the same way as the else branch.
                                    override fun onSuccess(tag: String) {
                                        getContainerActivity()!!.onBackPressed()
                                    }

                                    override fun onError(tag: String) {
                                        activity!!.sendSessionPlayed(getProgramCode(programInfo!!))
                                        resetScreen(this@RewindFragment)
                                    }
                                }
                                showEarphonesIntroDialog(callback)
                            } else {
                                activity!!.sendSessionPlayed(getProgramCode(programInfo!!))
                                resetScreen(this@RewindFragment)
                            }
                        }
                        // Removing the earlier runnable debounces clicks, so two clicks within 200
                        // ms start only one session. Because pendingTask is shared, a click also
                        // cancels any step playAudio has posted but not yet run.
                        pendingTask?.let { handler.removeCallbacks(it) }
                        pendingTask = pendingTaskz
                        handler.postDelayed(pendingTaskz, 200)
                    }
                })
            binding!!.bottomL.setOnClickListener(RewindClickListener(this))
        }
    }

    /**
     * Called on every pause. Only the runnable held in pendingTask is removed. Once the view is
     * gone, a null binding makes the wave-animation call throw, and the exception is caught and
     * printed.
     */
    fun stopAll() {
        if (audioPlayer != null) {
            audioPlayer!!.pause()
        }
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask!!)
        }
        try {
            binding!!.rippleListenLayout.waveView.cancelAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Without a player, nothing is prepared. Each clip's finish handler compares the finished path
     * with the paths for the current screen name and count, and the first matching branch decides
     * the next step.
     */
    fun playAudio(audioPath: String?) {
        if (audioPlayer != null) {
            audioPlayer!!.prepare(audioPath, object : AudioPlayer.Finished {
                // Picks the next step from the clip that just finished
                override fun onFinished() {
                    // When the welcome clip ends, the intro step is posted after 500 ms.
                    if (messages!!.getWelcomeAudioPath(getScreenName(), programInfo!!.count) == audioPath) {
                        pendingTask = ShowIntroRunnable(this@RewindFragment)
                        handler.postDelayed(pendingTask!!, 500)
                    } else if (messages!!.getRewindIntroAudioPath(getScreenName(), programInfo!!.count) == audioPath) {
                        // When the intro clip ends, the listen layout and sitting frame fade to
                        // transparent and the sitting frame is made visible for the fade-in step
                        // posted after 200 ms. The movie clip then starts, and the bottom bar is
                        // hidden until that clip ends.
                        binding!!.rippleListenLayout.relativeRoot.animate().alpha(0f)
                        binding!!.llUserSittingFrame.animate().alpha(0f)
                        val fadeInRunnable = FadeInRunnable(this@RewindFragment)
                        CameraUtils.setVisible(binding!!.llUserSittingFrame)
                        pendingTask = fadeInRunnable
                        handler.postDelayed(fadeInRunnable, 200L)
                        playAudio(messages!!.getRewindPlayMovieAudioPath(getScreenName()))
                        CameraUtils.setInvisible(binding!!.bottomL)
                    } else if (messages!!.getRewindPlayMovieAudioPath(getScreenName()) == audioPath ||
                            messages!!.getRewindOneAudioPath(getScreenName()) == audioPath ||
                            messages!!.getRewindFiveAudioPath(getScreenName()) == audioPath) {
                        // The movie, one and five clips end by showing the bottom bar again, whose
                        // click is handled by RewindClickListener.
                        CameraUtils.setVisible(binding!!.bottomL)
                    } else if (messages!!.getRewindPostAudioPath(getScreenName()) == audioPath) {
                        // When the post clip ends, the completion step is posted after 500 ms. The
                        // same program record is sent both to the token update, with the device
                        // id, and to updateProgramsData.
                        pendingTask = SessionCompletedRunnable(this@RewindFragment)
                        handler.postDelayed(pendingTask!!, 500)
                        updateTokenOnServer(programInfo!!, createViewModel().getAndroidId())
                        createViewModel().updateProgramsData(programInfo!!)
                    } else {
                        // Any other path ends the session only if it equals the all-end clip for
                        // this count; otherwise the finish is ignored.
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

    /**
     * Always called here with this fragment as k. The activity's own player is resumed and ducked,
     * and any exception is printed so setup continues. Then the title is cleared, the intro fades,
     * the listen layout becomes opaque and the welcome clip plays, which starts the chain in
     * playAudio. The activity's bottom bar is hidden last.
     */
    private fun resetScreen(k: RewindFragment) {
        try {
            k.getContainerActivity()!!.audioPlayer?.resume()
            k.getContainerActivity()!!.audioPlayer?.duck()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val mainActivity = k.getContainerActivity()!!
        mainActivity.screenBinding?.titleView?.text = ""
        k.binding!!.introductionLayout.svIntroParent.animate().alpha(0f)
        k.binding!!.rippleListenLayout.relativeRoot.alpha = 1f
        CameraUtils.loadImage(
                R.drawable.ic_listen,
                k.binding!!.rippleListenLayout.ivListen,
                mainActivity)
        k.playAudio(k.messages!!.getWelcomeAudioPath(k.getScreenName(), k.programInfo!!.count))
        mainActivity.setBottomVisible(false)
    }
}
