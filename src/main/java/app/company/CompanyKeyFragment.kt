package app.company

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.camera.CameraUtils
import app.core.factory.ViewModelFactory
import app.databinding.CompanyKeyBaseBinding
import app.ralvatra.ui.BaseProgramFragment
import com.raldevia.ralvatra.BR
import com.raldevia.ralvatra.R
import com.raldevia.ralvatra.model.ToolbarConfiguration
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * Company key screen (side menu "Company Key"): shows the company the device is logged in with, or
 * the form that checks a company's name and key.
 */
class CompanyKeyFragment : BaseProgramFragment<CompanyKeyBaseBinding, CompanyViewModel>(), KodeinAware {
    private val factory: ViewModelFactory by instance()
    override val kodein: Kodein by closestKodein()

    override fun getToolbarConfiguration() =
        ToolbarConfiguration(R.drawable.ic_back_arrow_new, activity!!.getString(R.string.company_key), false)

    override fun getLayoutRes() = R.layout.fragment_company

    override fun getVariableId() = BR.viewModel

    override fun createViewModel(): CompanyViewModel = ViewModelProvider(this, factory).get(CompanyViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity!!.screenBinding?.iconEnd?.setOnClickListener { activity!!.onBackPressed() }
        val form = binding!!
        form.submitButton.setOnClickListener {
            val name = form.companyNameEdit.text.toString().trim()
            val key = form.companyKeyEdit.text.toString().trim()
            if (name.isEmpty() || key.isEmpty()) {
                showError("enter valid company details")
            } else {
                notifyActivityStop()
                createViewModel().submitKey(name, key)
            }
        }
        form.changeButton.setOnClickListener { showForm(true) }
        createViewModel().statusLiveData.observe(viewLifecycleOwner) { status ->
            notifyActivityStart()
            when {
                status == "login" || status == "company login" -> showForm(true)
                // the key was taken: show the company it belongs to
                status == "success" || status == "already login" -> createViewModel().checkLogin()
                status.startsWith(getString(R.string.already_logged)) -> {
                    form.emptyText.text = status
                    showForm(false)
                }
                else -> showError(status)
            }
        }
        notifyActivityStop()
        createViewModel().checkLogin()
    }

    private fun showForm(form: Boolean) {
        if (form) CameraUtils.setVisible(binding!!.mainLayout) else CameraUtils.setGone(binding!!.mainLayout)
        if (form) CameraUtils.setGone(binding!!.changeScreen) else CameraUtils.setVisible(binding!!.changeScreen)
    }

    override fun isBackEnabled(): Boolean = true

    override fun isTitleVisible(): Boolean = true

    override fun getFragment(): Fragment = this
}
