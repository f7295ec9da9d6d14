package app.company

import app.dialog.ZipUtils
import app.util.GeneralUtils
import e.g.c.s.b
import e.g.c.s.c
import e.g.c.s.q_2

internal class CompanyLoginListener(private val viewModel: CompanyViewModel) : q_2 {
    override fun a(error: c) {
        GeneralUtils.showLogD("ContentValues", "::>${error.b}")
    }

    override fun b(snapshot: b) {
        if (snapshot.b() != null && snapshot.b() != "") {

            viewModel.dbRoot = snapshot.b().toString()

            viewModel.repo.b().a(
                CompanyIdListener(snapshot, viewModel)
            )

        } else {
            viewModel.statusLiveData.h("company login")
            viewModel.dbRoot = ""
            ZipUtils.prefix = ""
        }
    }
}
