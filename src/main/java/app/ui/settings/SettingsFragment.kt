/*
 * Shows the settings screen. It wires the toolbar end icon and three text rows to click listeners,
 * marks page 3 as current on the host activity, and decides whether the language row appears. The
 * view model comes from ViewModelProvider using a Kodein-injected ViewModelFactory.
 */
package app.ui.settings

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.telephony.TelephonyManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.camera.CameraUtils
import app.core.factory.ViewModelFactory
import app.databinding.HomeBinding2
import app.ralvatra.ui.BaseProgramFragment
import com.raldevia.ralvatra.R
import com.raldevia.ralvatra.model.ToolbarConfiguration
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.TypeReference
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import java.util.Locale

class SettingsFragment : BaseProgramFragment<HomeBinding2, SettingViewModel>(), KodeinAware {
    private val factory: ViewModelFactory by instance()
    override val kodein: Kodein by closestKodein()

    override fun getToolbarConfiguration() =
        ToolbarConfiguration(R.drawable.ic_back_arrow_new, activity!!.getString(R.string.setting), false)

    override fun getLayoutRes() = R.layout.fragment_settings

    override fun getVariableId() = 15

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity!!.screenBinding?.iconEnd?.setOnClickListener(BackClickListener(this))

        activity!!.setCurrentPage(3)

        binding?.detailText?.setOnClickListener(OpenFragmentClickListener(this))
        binding?.titleText?.setOnClickListener((PrivacyPolicyClickListener(this)))
        binding?.footerText?.setOnClickListener((TermsClickListener(this)))

        binding!!.let {
            // The divider, icon and language row are hidden only for English devices whose network
            // country is not "IL" (ignoring case) and that are not in the Dutch set. For example,
            // "en" with "US" hides them, while "en" with "il", or any "nl" device, shows them.
            if ((getSystemLanguage() == "en" && !createViewModel().getNetworkCountry().equals("IL", ignoreCase = true)) && !isDutchRegion()) {
                CameraUtils.setGone(it.divider)
                CameraUtils.setGone(it.root.findViewById(R.id.imageView5))
                CameraUtils.setGone(it.subtitleText)
            } else {
                CameraUtils.setVisible(it.divider)
                CameraUtils.setVisible(it.root.findViewById(R.id.imageView5))
                CameraUtils.setVisible(it.subtitleText)
            }

            // The listener is attached even when the row is hidden.
            it.subtitleText.setOnClickListener(LanguageDialogClickListener(this))
        }
    }

    override fun createViewModel(): SettingViewModel {
        return ViewModelProvider(this, factory).get(SettingViewModel::class.java)
    }

    /**
     * On API 24 and later this reads the first entry of the user's locale list, and before that
     * the default Locale. Either way it returns a bare language code such as "en" or "nl".
     */
    fun getSystemLanguage(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.getDefault().get(0).language
        } else {
            Locale.getDefault().language
        }
    }

    /**
     * True when the system language is "nl" or the mobile network country code matches one of six
     * listed codes, compared ignoring case. A null country code counts as no match. The fragment
     * must be attached, because a missing activity throws here.
     */
    fun isDutchRegion(): Boolean {
        val systemLanguage = getSystemLanguage()
        val telephonyManager = activity!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        val networkCountryIso = telephonyManager.networkCountryIso

        val dutchRegions = networkCountryIso?.let {
            it.equals("NL", ignoreCase = true) ||
                    it.equals("BE", ignoreCase = true) ||
                    it.equals("SR", ignoreCase = true) ||
                    it.equals("AW", ignoreCase = true) ||
                    it.equals("CW", ignoreCase = true) ||
                    it.equals("SX", ignoreCase = true)
        } ?: false

        return systemLanguage == "nl" || dutchRegions
    }
    class ViewModelTypeRef : TypeReference<ViewModelFactory>()

    override fun isBackEnabled(): Boolean = true

    override fun isTitleVisible(): Boolean = true

    override fun getFragment(): Fragment {
        return this
    }
}
