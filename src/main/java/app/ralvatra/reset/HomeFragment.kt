package app.ralvatra.reset

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.base.AccessType
import app.core.base.adapter.BindingAdapter
import app.core.callbacks.DialogBinder
import app.core.callbacks.StartStopCallback
import app.core.factory.ViewModelFactory
import app.databinding.HomeBaseBinding
import app.databinding.ProgressCardBaseBinding
import app.dialog.CameraPermissionHelper
import app.network.ApiCallHandler
import app.ralvatra.ui.BaseProgramFragment
import app.ralvatra.ui.BindingDialogFragment
import com.google.gson.JsonObject
import com.raldevia.ralvatra.R
import com.raldevia.ralvatra.model.ProgramsInformation
import com.raldevia.ralvatra.model.ToolbarConfiguration
import com.raldevia.ralvatra.model.UserInformation
import com.raldevia.ralvatra.model.UserInformationResponse
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import ui.payment.PaymentMonthlyYearlyFragment

/**
 * Home screen: the program cards, the RalveLor button with its free-uses label, the points, the
 * side menu and the disclaimers shown on the first start.
 */
class HomeFragment : BaseProgramFragment<HomeBaseBinding, ProgramsPresenter>(), ProgramsLoadCallback, KodeinAware {

    override val kodein: Kodein by closestKodein()
    private val factory: ViewModelFactory by instance()

    /** RalveLor runs used so far and whether the server counts this device as new (check-ralvelor). */
    @JvmField
    var cachedCount: Int? = null
    @JvmField
    var cachedFlag: Boolean? = null
    @JvmField
    var hasCompanyKey: Boolean = false
    @JvmField
    var userInformation: UserInformation? = null

    private val programs = ArrayList<ProgramsInformation>()

    override fun getLayoutRes(): Int = R.layout.fragment_home

    override fun getVariableId(): Int = 5

    // The view model lives in this fragment's store, so every call returns the same presenter.
    override fun createViewModel(): ProgramsPresenter =
        ViewModelProvider(this, factory).get(ProgramsPresenter::class.java)

    override fun getToolbarConfiguration(): ToolbarConfiguration = ToolbarConfiguration(R.drawable.ic_menu, "", true)

    override fun getFragment(): Fragment = this

    override fun isTitleVisible(): Boolean = false

    override fun isBackEnabled(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val presenter = createViewModel()
        presenter.view = this
        hasCompanyKey = !session?.companyKey.isNullOrEmpty()
        binding.homeItemsList.adapter = BindingAdapter(programs, R.layout.home_carousel_view, ProgramItemBinder(this), requireContext())
        presenter.programLiveData.observe(viewLifecycleOwner, Observer { program ->
            if (program != null) openProgram(program)
        })
        ExamAnxietyCheckRunnable(this).run()

        binding.ralveLorContainer.setOnClickListener(ProgramStartClickListener(this))
        binding.positiveImpactContainer.setOnClickListener(UserDataClickListener(this))
        activity!!.screenBinding!!.iconEnd.setOnClickListener(MenuClickListener(this))
        val deviceId = presenter.getAndroidId()
        ApiCallHandler(activity!!, navigator.checkRalveLor(deviceId), JsonObject::class.java)
            .subscribe(RalveLorCountCallback(this))
        ApiCallHandler(activity!!, navigator.getUserPoints(deviceId), UserInformationResponse::class.java)
            .subscribe(UserInfoCallback(this))
        Handler(Looper.getMainLooper()).postDelayed(CrossfadeRunnable(this), 2000)

        // The disclaimers come once, on the home screen the loader opens (isFirst).
        if (arguments?.getBoolean("isFirst") == true) {
            val prefs = session!!
            if (!prefs.prefs!!.getBoolean(prefs.legalDisclaimerKey, false)) {
                showDialog(R.layout.dialog_legal_disclaimer, RetryDialogBinder(false, this))
            } else {
                continueAfterDialog(this)
            }
        }
    }

    /** A card tap: locked programs open the paywall, the others start. */
    private fun openProgram(program: ProgramsInformation) {
        val type = program.paymentType
        val locked = type == AccessType.LOCKED.toString() || type == AccessType.EXPIRE.toString()
        if (locked && !hasCompanyKey) {
            val bundle = Bundle()
            bundle.putSerializable("x-program-data", program)
            showFragment(attachFragment(PaymentMonthlyYearlyFragment(), bundle), true, true)
        } else {
            handleProgramClick(program)
        }
    }

    /** Asks for the camera (and media) permission, then opens the program's content pack. */
    fun handleProgramClick(program: ProgramsInformation) {
        CameraPermissionHelper(this, activity!!).checkCameraPermission(object : StartStopCallback {
            override fun onStart() {
                val bundle = Bundle()
                bundle.putSerializable("x-program-data", program)
                loadProgramContent(bundle, buildNavigationData(program.id, program), createViewModel().repository.storage)
            }

            override fun onStop() {
                val bundle = Bundle()
                bundle.putString("PermissionDenied", "true")
                createViewModel().logEvent(bundle, "CameraPermissionDenied")
            }
        })
    }

    /** The one-time notice for Israel (dialog_message_for_il), until it is dismissed. */
    fun showIsraelDisclaimer() {
        val prefs = session ?: return
        if (!prefs.prefs!!.getBoolean(prefs.liAlertShownKey, false)) {
            showDialog(R.layout.dialog_message_for_il, SkipDialogBinder(this))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun showDialog(layout: Int, binder: DialogBinder<*>) {
        BindingDialogFragment(activity!!, layout, binder as DialogBinder<ViewDataBinding>)
            .show(childFragmentManager, layout.toString())
    }

    override fun onLoadStarted() {
        notifyActivityStop()
    }

    override fun onLoadSucceeded(results: ArrayList<ProgramsInformation>) {
        notifyActivityStart()
        if (results !== programs) {
            programs.clear()
            programs.addAll(results)
        }
        binding?.homeItemsList?.adapter?.notifyDataSetChanged()
    }

    override fun onLoadFailed() {
        notifyActivityStart()
    }

    companion object {
        /** The Israel notice is shown at most once per process. */
        @JvmField
        var israelMessageShown = false

        /** After the legal disclaimer: the message and title the screen was opened with, if any. */
        @JvmStatic
        fun continueAfterDialog(fragment: HomeFragment) {
            val title = fragment.arguments?.getString("title")
            val message = fragment.arguments?.getString("message")
            if (!title.isNullOrEmpty() && !message.isNullOrEmpty()) {
                fragment.activity?.showRewardDialog(title, message)
            }
        }
    }
}
