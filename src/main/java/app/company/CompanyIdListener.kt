package app.company

import app.dialog.ZipUtils
import app.util.GeneralUtils
import e.g.c.s.b
import e.g.c.s.c
import e.g.c.s.q_2

internal class CompanyIdListener(private val snapshot: b, private val viewModel: CompanyViewModel) :
    q_2 {

    override fun a(error: c) {
        GeneralUtils.showLogD("ContentValues", "::>${error.b}")
    }

    override fun b(innerSnapshot: b) {

        if (innerSnapshot.c(snapshot.b().toString())) {

            viewModel.repo.b().b(snapshot.b().toString())
                .a(LicenseStatusListener(viewModel))

        } else {

            viewModel.statusLiveData.h("login")
            ZipUtils.prefix = ""
        }
    }

}
