package app.company

import app.util.GeneralUtils
import e.g.c.s.b
import e.g.c.s.c
import e.g.c.s.q_2

class CompanyKeyListener(
    private val companyKey: String, private val viewModel: CompanyViewModel,
    private val companyName: String
) : q_2 {

    override fun a(error: c) {
        GeneralUtils.showLogD("ContentValues", "::>${error.b}")
    }

    override fun b(mainSnapshot: b) {
        if (mainSnapshot.c(companyKey)) {
            viewModel.repo.b().b(companyKey)
                .a(
                    CompanyKeyFetchListener(
                        companyKey, companyName,
                        viewModel
                    )
                )
        } else {
            viewModel.statusLiveData.h("enter valid company details")
        }
    }

}
