package app.company

import app.core.base.ProgramsViewModel
import app.dialog.SingleLiveEvent
import app.firebase.DatabaseReferences
import app.prefs.AppPrefs
import com.raldevia.ralvatra.app.RalvaTraApplication

/**
 * State of the company key screen. The listeners of this package post each outcome of the licence
 * check to statusLiveData.
 */
class CompanyViewModel(@JvmField val repo: DatabaseReferences, @JvmField val app: RalvaTraApplication, appPrefs: AppPrefs?) :
    ProgramsViewModel(app, appPrefs) {
    val statusLiveData = SingleLiveEvent<String>()

    // the key the device is logged in with, "" when none
    var dbRoot = ""
    var licenseCount = 0

    // reads the device's current company key: CompanyLoginListener -> CompanyIdListener -> LicenseStatusListener
    fun checkLogin() {
        repo.getUserReference().child(getAndroidId()).child("company_key")
            .addListenerForSingleValueEvent(CompanyLoginListener(this))
    }

    // checks an entered key against CompanyKeys: CompanyKeyListener -> CompanyKeyFetchListener
    fun submitKey(companyName: String, companyKey: String) {
        repo.getCompanyReference().addListenerForSingleValueEvent(CompanyKeyListener(companyKey, this, companyName))
    }
}
