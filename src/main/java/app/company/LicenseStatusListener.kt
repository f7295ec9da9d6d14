package app.company

import com.raldevia.ralvatra.R
import app.dialog.ZipUtils
import e.g.c.s.b
import e.g.c.s.c
import e.g.c.s.q_2

internal class LicenseStatusListener(private val viewModel: CompanyViewModel) : q_2 {
    override fun a(error: c) {}

    override fun b(thirdLevelSnapshot: b) {
        val dataList: MutableMap<String, Any>? =
            thirdLevelSnapshot.b() as MutableMap<String, Any>
        val companyName = if (dataList != null) {
            viewModel.licenseCount =
                dataList["available_licenses"].toString().toInt()

            val keyStatus = dataList["key_status"].toString().toBoolean()

            if (keyStatus) {
                viewModel.statusLiveData.h(
                    viewModel.app.getString(R.string.already_logged) + " " + dataList["company_name"] + " " + viewModel.app.getString(
                        R.string.company
                    )
                )
                dataList["company_name"].toString()
            } else {
                viewModel.statusLiveData.h(
                    viewModel.app.getString(R.string.licence_for_company) + " " + dataList["company_name"] + " " + viewModel.app.getString(
                        R.string.has_been_cancelled
                    )
                )
                return
            }

        } else {
            viewModel.statusLiveData.h("login")
            ""
        }

        ZipUtils.prefix = companyName
    }


}
