/*
 * Shows the end-of-session screen for the program passed in the fragment arguments under
 * "x-program-data". On view creation it pauses and rewinds the activity's audio player, starts
 * animating completeAnimation to alpha 0, builds an HTML message with the program's name in bold,
 * and asks the view model to upload the program data. After 500 ms it runs LottieFadeRunnable on
 * the UI thread. It also observes completionEvent: a non-null value calls createDeepLink with the
 * Android id, then the event is reset to null. Kodein supplies the dependencies through
 * closestKodein, and the view model is built with ViewModelFactory.
 */
package app.sessionresult

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.factory.ViewModelFactory
import app.databinding.SessionCompleteBindingBase
import app.ralvatra.ui.BaseProgramFragment
import com.raldevia.ralvatra.R
import com.raldevia.ralvatra.model.ProgramsInformation
import com.raldevia.ralvatra.model.ToolbarConfiguration
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import java.util.concurrent.TimeUnit

class SessionCompleteFragment : BaseProgramFragment<SessionCompleteBindingBase, SessionCompleteViewModel>(), KodeinAware {


    /**
     * Set in onViewCreated from the arguments, before any of the later !! reads.
     */
    private var programInfo: ProgramsInformation? = null

    // Data binding variable id of the view model.
    override fun getVariableId(): Int = 10

    override fun getLayoutRes(): Int = R.layout.fragment_program_completed

    private val factory: ViewModelFactory by instance()
    override val kodein: Kodein by closestKodein()

    override fun getToolbarConfiguration(): ToolbarConfiguration? {
        return null
    }

    override fun getFragment(): Fragment = this

    override fun isTitleVisible(): Boolean? = true

    /**
     * ViewModelProvider is scoped to this fragment, so each call in onViewCreated returns the same
     * SessionCompleteViewModel instance.
     */
    override fun createViewModel(): SessionCompleteViewModel {
        return ViewModelProvider(this, factory).get(SessionCompleteViewModel::class.java)

    }

    override fun isBackEnabled(): Boolean? {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! is applied before the cast, so a missing argument throws here.
        programInfo =
                arguments?.getSerializable("x-program-data")!! as ProgramsInformation
        ralvaTraActivity!!.audioPlayer?.pause()
        ralvaTraActivity!!.audioPlayer?.seekTo(0)

        binding?.completeAnimation?.animate()?.alpha(0f)
        updateTokenOnServer(
                programInfo!!, createViewModel().getAndroidId()
        )
        // Only ids 1 to 5 map to a name. Any other id leaves the bold part empty; for example, id
        // 7 gives the success text, then "<b></b> ", then program_.
        val text: String = getString(R.string.success_fully_completed) + " <b>" + when (programInfo!!.id) {
            1 -> {
                getString(R.string.chronic_stress)
            }
            2 -> {
                getString(R.string.anxiety)
            }
            3 -> {
                getString(R.string.sleeplessness)
            }
            4 -> {
                getString(R.string.depression)
            }
            5 -> {
                getString(R.string.chronic_fatigue)
            }
            else -> {
                ""
            }
        } + "</b> " + getString(R.string.program_)


        // Html.fromHtml turns the <b> tags into bold spans.
        binding!!.reminderText.text =
                Html.fromHtml(text)





        createViewModel().uploadProgramData(programInfo!!)

        // Stores whole seconds as a string; for example, 1500 ms becomes "1".
        session?.setTimeStamp(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString())
        GlobalScope.launch {
            delay(500)
            ralvaTraActivity!!.runOnUiThread(LottieFadeRunnable(this@SessionCompleteFragment))
        }


        // Posting null after handling means the next delivery fails the null check, so
        // createDeepLink does not run again for that value.
        createViewModel().completionEvent.observe(viewLifecycleOwner, { results: View? ->
            if (results != null) {
                val mainActivity = ralvaTraActivity!!
                mainActivity.createDeepLink(
                        createViewModel().getAndroidId()
                )
                createViewModel().completionEvent.postValue(null)
            }
        })


        binding!!.ivEnd.setOnClickListener(ExitClickListener(this))
    }


    override val kodeinTrigger: KodeinTrigger?
        get() = null


}
