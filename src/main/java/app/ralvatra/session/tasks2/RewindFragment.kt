/*
 * Runs one guided audio session screen: on first view setup it reads the program data from the
 * arguments, shows the session counter and, after a short delay, reveals the rewind view. A click
 * event from the view model starts a headset check, after which showIntro plays the welcome clip
 * through showSittingStatus. Each clip's finish is handled by SittingStateCallback, which picks
 * the next step by comparing the finished file name with names from AudioFileResolver, so the
 * session moves forward as a chain of clips and delayed runnables. Delayed steps go through
 * showRunnable, and stopTracking pauses playback and cancels the last one when the fragment
 * pauses.
 */
package app.ralvatra.session.tasks2

import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.audio.player.AudioPlayer
import app.bluetooth.BluetoothCallback
import app.databinding.IntroBaseBinding
import app.dialog.CameraPermissionHelper
import app.headset.HeadsetCallback
import app.ralvatra.ui.BaseProgramFragment
import app.camera.CameraUtils.loadImage
import app.camera.CameraUtils.setGone
import app.camera.CameraUtils.setInvisible
import app.camera.CameraUtils.setVisible
import app.core.factory.ViewModelFactory as RalvaTraViewModelFactory
import app.util.GeneralUtils.showLogD as logDebug
import com.raldevia.ralvatra.R
import com.raldevia.ralvatra.model.ProgramsInformation
import com.raldevia.ralvatra.model.ToolbarConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import ui.programs.ProgramViewModel

class RewindFragment : BaseProgramFragment<IntroBaseBinding, ProgramViewModel>(), KodeinAware {
    @JvmField var audioPlayer: AudioPlayer? = null
    @JvmField var audioFileResolver: AudioFileResolver? = null
    private var cameraPermissionHelper: CameraPermissionHelper? = null
    private val scope = CoroutineScope(Dispatchers.Main)
    @JvmField var programsInformation: ProgramsInformation? = null
    @JvmField var pendingRunnable: Runnable? = null
    @JvmField val firstStep = 1
    @JvmField val secondStep = 2
    @JvmField val thirdStep = 3
    @JvmField var currentStep = 1
    @JvmField val handler = Handler()

    private val factory: RalvaTraViewModelFactory by instance()
    override val kodein: Kodein by closestKodein()

    override fun getToolbarConfiguration(): ToolbarConfiguration {
            return ToolbarConfiguration(R.drawable.ic_back, getContainerActivity()!!.getString(R.string.chronic_fatigue), true)
        }

    override fun createViewModel(): ProgramViewModel {
        // ViewModelProvider returns the instance already stored for this fragment, so the repeated
        // createViewModel calls in this class all share one ProgramViewModel.
        return ViewModelProvider(this, factory).get(ProgramViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // cameraPermissionHelper is assigned inside this block, so the setup runs once per
        // view: onDestroyView clears it.
        if (cameraPermissionHelper == null) {
            audioFileResolver = AudioFileResolver(getContainerActivity()!!)
            activity!!.screenBinding?.iconEnd?.setOnClickListener(ExitIntroClickListener(this))
            binding!!.endImage.setOnClickListener(ReturnIntroClickListener(this))
            audioPlayer = AudioPlayer(getContainerActivity()!!)
            // The cast and the !! make a missing or differently typed "x-program-data" argument
            // throw during setup.
            programsInformation = arguments?.getSerializable("x-program-data")!! as ProgramsInformation
            binding!!.introductionLayout.tvIntroTime.text = getString(R.string.seven_minute_session)
            cameraPermissionHelper = CameraPermissionHelper(this, getContainerActivity()!!)
            programsInformation!!.paymentType
            if (programsInformation != null) {
                logDebug("Data", "Data Found")
                // Session counter shown as "<b>n</b>/10"
                val sessionNumber = when {
                    programsInformation!!.count == 0 -> "1"
                    programsInformation!!.count == 9 -> "10"
                    // Any other count is zero-padded after adding one; for example, a count of 4
                    // gives "05", which is shown as 05/10.
                    programsInformation!!.count != 9 -> "0" + (programsInformation!!.count + 1)
                    else -> "10"
                }
                binding!!.introductionLayout.tvIntroCount.text = Html.fromHtml("<b>$sessionNumber</b>/10")
            } else {
                logDebug("Data", "Data Not Found")
            }
            sessionStore.setCallback(BluetoothListener())
            userStore.setCallback(HeadsetListener())
            // This runs on the main dispatcher: the bottom icon is hidden at once, and after 500
            // ms ShowRewindViewTask is posted to the UI thread.
            scope.launch {
                setGone(activity!!.screenBinding?.iconBottom!!)
                delay(500)
                activity!!.runOnUiThread(ShowRewindViewTask(this@RewindFragment))
            }
            createViewModel().clickEvent.observe(viewLifecycleOwner, Observer<View?> { clickedView ->
                if (clickedView != null) {
                    // The last pending runnable is cancelled before a new one is scheduled, so
                    // clicks less than 200 ms apart lead to a single ConnectionCheckTask.
                    pendingRunnable?.let { handler.removeCallbacks(it) }
                    showRunnable(200, ConnectionCheckTask(this))
                }
            })
            binding!!.bottomL.setOnClickListener(RewindClickListener(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cameraPermissionHelper = null
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_rewind
    }

    override fun getFragment(): Fragment? {
        return this
    }

    override fun isTitleVisible(): Boolean {
        return true
    }

    override fun getVariableId(): Int {
        return 14
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground pauses playback and cancels the last scheduled step, so that step
        // cannot advance the session while the fragment is paused.
        stopTracking()
    }

    fun stopTracking() {
        if (audioPlayer != null) {
            audioPlayer!!.pause()
        }
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable!!)
        }
        try {
            // binding!! sits inside the try, so a missing binding is caught and printed along with
            // any failure from stopBounce.
            binding!!.rippleListenLayout.bouncingFrame.stopBounce()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showRunnable(delayMillis: Long, runnable: Runnable) {
        // Only the most recent runnable is kept; an earlier one still queued on the handler can no
        // longer be cancelled through this field.
        pendingRunnable = runnable
        handler.postDelayed(pendingRunnable!!, delayMillis)
    }

    class BluetoothListener : BluetoothCallback {
        /**
         * This listener is registered with sessionStore, and HeadsetListener with userStore; both
         * only write debug logs.
         */
        override fun onConnected() {
            logDebug("Receiver", "Blue Connected")
        }

        override fun onStateChanged() {
            logDebug("Receiver", "Blue Disconnected")
        }
    }

    class HeadsetListener : HeadsetCallback {
        override fun onHeadsetPlugged() {
            logDebug("Receiver", "Head Plugged In")
        }

        override fun onHeadsetUnplugged() {
            logDebug("Receiver", "Head Plugged OUT")
        }
    }

    fun showSittingStatus(audioFileName: String) {
        if (audioPlayer != null) {
            // The callback carries the same file name, which is how the finish handler knows which
            // step has just ended.
            audioPlayer!!.prepare(audioFileName, SittingStateCallback(this, audioFileName))
        }
    }

    class SittingStateCallback(private val rewindFragment: RewindFragment, private val audioFileName: String) : AudioPlayer.Finished {
        override fun onFinished() {
            // The branches are tested in order and the first match wins; the welcome and all-end
            // names also depend on the session count.
            if (audioFileName == rewindFragment.audioFileResolver!!.getWelcomeAudio(rewindFragment.screenName, rewindFragment.programsInformation!!.count)) {
                rewindFragment.showRunnable(500, ShowScrollIntroRunnable(rewindFragment))
            } else if (audioFileName == rewindFragment.audioFileResolver!!.getRewindIntroAudio(rewindFragment.screenName)) {
                // After the rewind intro, the listening ripple and the sitting frame start fading
                // to alpha 0, and the frame is made visible while faded. ShowSittingFrameRunnable
                // runs after 200 ms, the movie clip starts at once, and bottomL stays hidden until
                // that clip ends.
                rewindFragment.binding!!.rippleListenLayout.relativeRoot.animate().alpha(0.0f)
                rewindFragment.getViewDataBinding()!!.llUserSittingFrame.animate().alpha(0.0f)
                setVisible(rewindFragment.getViewDataBinding()!!.llUserSittingFrame)
                rewindFragment.showRunnable(200, ShowSittingFrameRunnable(rewindFragment))
                rewindFragment.showSittingStatus(rewindFragment.audioFileResolver!!.getRewindPlayMovieAudio(rewindFragment.screenName))
                setInvisible(rewindFragment.getViewDataBinding()!!.bottomL)
            } else if (audioFileName == rewindFragment.audioFileResolver!!.getRewindPlayMovieAudio(rewindFragment.screenName) || audioFileName == rewindFragment.audioFileResolver!!.getRewindOneAudio(rewindFragment.screenName) || audioFileName == rewindFragment.audioFileResolver!!.getRewindFiveAudio(rewindFragment.screenName)) {
                // Showing bottomL after any of these clips brings back the control that
                // onViewCreated wired to RewindClickListener.
                setVisible(rewindFragment.getViewDataBinding()!!.bottomL)
            } else if (audioFileName == rewindFragment.audioFileResolver!!.getRewindPostAudio(rewindFragment.screenName)) {
                // After the post audio, the end step (all-end clip and SessionCompleted) is
                // scheduled and the session is saved on the server and through the view model.
                rewindFragment.showRunnable(500, CompleteSessionRunnable(rewindFragment))
                rewindFragment.updateTokenOnServer(rewindFragment.programsInformation!!, rewindFragment.createViewModel().getAndroidId())
                rewindFragment.createViewModel().updateProgramsData(rewindFragment.programsInformation!!)
            } else if (rewindFragment.audioFileResolver?.getAllEndAudio(rewindFragment.screenName, rewindFragment.programsInformation!!.count)!! == audioFileName) {
                // Finishing the all-end clip schedules NextSessionRunnable after 500 ms, the last
                // link in the chain.
                rewindFragment.showRunnable(500, NextSessionRunnable(rewindFragment))
            }
        }
    }

    private class ConnectionCheckTask internal constructor(private val fragment: RewindFragment) : Runnable {
        override fun run() {
            // The earphones dialog appears only when hasMicrophone and isBluetoothHeadsetConnected
            // are both false; either one being true goes straight to the intro.
            if (!fragment.cameraPermissionHelper!!.hasMicrophone() && !fragment.cameraPermissionHelper!!.isBluetoothHeadsetConnected) {
                fragment.showEarphonesIntroDialog(DialogCallback(fragment))
            } else {
                showIntro(fragment)
            }
        }
    }

    class DialogCallback(private val fragment: RewindFragment) : app.core.callbacks.MessageCallback {
        override fun onSuccess(tag: String) {
            // Confirming the dialog leaves the screen through the activity's back handling, while
            // the error path starts the intro anyway.
            fragment.getContainerActivity()!!.onBackPressed()
        }

        override fun onError(tag: String) {
            showIntro(fragment)
        }
    }

    companion object {
        private fun showIntro(fragment: RewindFragment) {
            try {
                // Resume and duck on the activity's own player are wrapped so that a failure there
                // does not stop the intro from starting.
                fragment.getContainerActivity()!!.audioPlayer?.resume()
                fragment.getContainerActivity()!!.audioPlayer?.duck()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            fragment.getContainerActivity()!!.screenBinding?.titleView?.text = ""
            fragment.binding!!.introductionLayout.svIntroParent.animate().alpha(0.0f)
            fragment.binding!!.rippleListenLayout.relativeRoot.animate().alpha(1.0f)
            loadImage(R.drawable.ic_listen, fragment.binding!!.rippleListenLayout.ivListen, fragment.activity!!)
            setGone(fragment.binding!!.introductionLayout.svIntroParent)
            // Starting the welcome clip begins the SittingStateCallback chain, and the activity's
            // bottom bar is then hidden.
            fragment.showSittingStatus(fragment.audioFileResolver!!.getWelcomeAudio(fragment.screenName, fragment.programsInformation!!.count))
            fragment.activity!!.setBottomVisible(false)
        }
    }

}
