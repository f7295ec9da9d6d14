/*
 * Entry point of the stored-login check: reads the company key saved for this user and, when one
 * is present, records it as viewModel.dbRoot and starts CompanyIdListener on the whole companies
 * node.
 */
package app.company

import app.dialog.ZipUtils
import app.util.GeneralUtils
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

internal class CompanyLoginListener(private val viewModel: CompanyViewModel) : ValueEventListener {
    override fun onCancelled(error: DatabaseError) {
        GeneralUtils.showLogD("ContentValues", "::>${error.message}")
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // A missing value and an empty string both count as no key, so status becomes "company
        // login" and dbRoot and ZipUtils.prefix are cleared.
        if (snapshot.value != null && snapshot.value != "") {

            viewModel.dbRoot = snapshot.value.toString()

            viewModel.repo.getCompanyReference().addListenerForSingleValueEvent(
                CompanyIdListener(snapshot, viewModel)
            )

        } else {
            viewModel.statusLiveData.setValue("company login")
            viewModel.dbRoot = ""
            ZipUtils.prefix = ""
        }
    }
}
