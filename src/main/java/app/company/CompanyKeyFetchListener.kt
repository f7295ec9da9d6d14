package app.company

import app.dialog.ZipUtils
import app.util.GeneralUtils
import com.raldevia.ralvatra.model.CompanyInformation
import e.g.c.s.b
import e.g.c.s.c
import e.g.c.s.q_2
import java.util.Locale

internal class CompanyKeyFetchListener(
    private val companyKey: String,
    private val companyName: String,
    private val viewModel: CompanyViewModel
) : q_2 {
    override fun a(error: c) {
        GeneralUtils.showLogD("ContentValues", "::>${error.b}")
    }

    override fun b(snapshot: b) {
        GeneralUtils.showLogD("companyKey", "$snapshot")
        val keysNumber = (snapshot.b() as HashMap<String, Any>).keys
        val childData = keysNumber.toMutableList() as ArrayList<String>
        val dataList: MutableMap<String, Any> =
            snapshot.b() as MutableMap<String, Any>
        val companyList: MutableList<CompanyInformation> = ArrayList()
        val availableLicense = dataList["available_licenses"].toString().toInt()
        val companyName1 = dataList["company_name"].toString()
        val keyStatus = dataList["key_status"].toString().toBoolean()
        val licenseCount = dataList["total_licenses"].toString().toInt()
        val companyInformation = CompanyInformation(
            companyKey, availableLicense,
            companyName1,
            keyStatus, licenseCount
        )
        companyList.add(companyInformation)
        if (companyName.lowercase(Locale.getDefault()) == companyName1.lowercase(Locale.getDefault())) {
            if (keyStatus) {
                if (availableLicense > 0) {
                    viewModel.repo.c().b(viewModel.getAndroidId())
                        .b("company_key").d(companyKey)
                    viewModel.repo.b().b(companyKey)
                        .b("available_licenses")
                        .d(availableLicense.minus(1))

                    if (viewModel.dbRoot != "") {
                        if (viewModel.dbRoot == companyKey) {
                            viewModel.statusLiveData.h("already login")
                            ZipUtils.prefix = companyName1
                            viewModel.repo.b().b(viewModel.dbRoot)
                                .b("available_licenses")
                                .d(viewModel.licenseCount.plus(1))
                        } else {
                            viewModel.repo.b().b(viewModel.dbRoot)
                                .b("available_licenses")
                                .d(viewModel.licenseCount.plus(1))
                            viewModel.statusLiveData.h("success")
                            viewModel.repo.f()
                                .b(viewModel.dbRoot).b(viewModel.getAndroidId())
                                .d(null)
                            viewModel.repo.f().b(companyKey)
                                .b(viewModel.getAndroidId())
                                .d("")
                        }
                    } else {
                        viewModel.statusLiveData.h("success")
                        viewModel.repo.f().b(companyKey).b(viewModel.getAndroidId()).d("")
                    }
                } else {
                    viewModel.statusLiveData.h("exhusted_limit")
                }
            } else {
                viewModel.statusLiveData.h("Licence for the company has been cancelled")
            }
        } else {
            viewModel.statusLiveData.h("enter valid company details")
        }
        viewModel.appPrefs!!.putCompanyKeyData(companyList)

    }
}
