package app.ui.settings

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.telephony.TelephonyManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.factory.ViewModelFactory
import app.databinding.HomeBinding2
import app.ralvatra.ui.BaseProgramFragment
import com.raldevia.ralvatra.R
import com.raldevia.ralvatra.model.ToolbarConfiguration
import h.a.a.f0
import h.a.a.h_2
import h.a.a.m_2
import h.a.a.p_2
import h.a.a.t
import h.a.a.y
import java.util.Locale

class SettingsFragment : BaseProgramFragment<HomeBinding2, LanguageFilter>(), p_2 {
    private val factory: ViewModelFactory by e.m.a.b.b(this, h.a.a.a.a(ViewModelTypeRef().a), null)
    private val kodein: m_2 by e.m.a.b.p(this)

    override fun p(): m_2 = kodein
    override val toolbarConfiguration
        get() = ToolbarConfiguration(R.drawable.ic_back_arrow_new, getContainerActivity()!!.getString(R.string.setting), false)

    override fun getLayoutRes() = R.layout.fragment_settings

    override fun getVariableId() = 15

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getContainerActivity()!!.screenBinding?.iconEnd?.setOnClickListener(BackClickListener(this))

        getContainerActivity()!!.setCurrentPage(3)

        binding?.detailText?.setOnClickListener(OpenFragmentClickListener(this))
        binding?.titleText?.setOnClickListener((PrivacyPolicyClickListener(this)))
        binding?.footerText?.setOnClickListener((TermsClickListener(this)))

        binding!!.let {
            // The language row is hidden only for English systems outside IL and outside Dutch
            // regions; otherwise it is shown.
            if ((getSystemLanguage() == "en" && !createViewModel().getCountry().equals("IL", ignoreCase = true)) && !isDutchRegion()) {
                it.view6.gone()
                it.imageView5.gone()
                it.tvLanguage.gone()
            } else {
                it.view6.visible()
                it.imageView5.visible()
                it.tvLanguage.visible()
            }

            it.tvLanguage.setOnClickListener(LanguageDialogClickListener(this))
        }
    }

    override fun createViewModel(): LanguageFilter {
        // ViewModelProvider returns the instance already stored for this fragment, so repeated
        // calls share one view model.
        return ViewModelProvider(this, factory).get(LanguageFilter::class.java)
    }

    fun getSystemLanguage(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the user's preferred locale is the first entry of the locale list; older
            // versions expose one default locale.
            LocaleList.getDefault().get(0).language
        } else {
            Locale.getDefault().language
        }
    }

    fun isDutchRegion(): Boolean {
        val systemLanguage = getSystemLanguage()
        val telephonyManager = getContainerActivity()!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // Country of the registered network as a two-letter ISO code; it can be empty without
        // service, which matches no region below.
        val networkCountryIso = telephonyManager.networkCountryIso

        // A null code counts as not Dutch.
        val dutchRegions = networkCountryIso?.let {
            it.equals("NL", ignoreCase = true) ||
                    it.equals("BE", ignoreCase = true) ||
                    it.equals("SR", ignoreCase = true) ||
                    it.equals("AW", ignoreCase = true) ||
                    it.equals("CW", ignoreCase = true) ||
                    it.equals("SX", ignoreCase = true)
        } ?: false

        // A Dutch system language is enough on its own, whatever the network country.
        return systemLanguage == "nl" || dutchRegions
    }
    class ViewModelTypeRef : f0<ViewModelFactory>()

    override val isBackEnabled: Boolean
        get() = true

    override fun x(): y? = null

    override val isTitleVisible: Boolean
        get() = true

    override fun getFragment(): Fragment {
        return this
    }

    override fun z(): t<*> = h_2.a
}
