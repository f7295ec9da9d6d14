/*
 * Last step of the stored-login check. It reads the user's company record and stores its
 * available_licenses in viewModel.licenseCount for the later key-change path. It then posts a
 * localized status saying either that the user is logged in to that company or that its licence
 * was cancelled. ZipUtils.prefix is set to the company name only for an active key.
 */
package app.company

import com.raldevia.ralvatra.R
import app.dialog.ZipUtils
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

internal class LicenseStatusListener(private val viewModel: CompanyViewModel) : ValueEventListener {
    override fun onCancelled(error: DatabaseError) {}

    override fun onDataChange(thirdLevelSnapshot: DataSnapshot) {
        // A null node value yields status "login" and an empty prefix; a non-map value fails the
        // cast.
        val dataList: MutableMap<String, Any>? =
            thirdLevelSnapshot.value as MutableMap<String, Any>
        val companyName = if (dataList != null) {
            viewModel.licenseCount =
                dataList["available_licenses"].toString().toInt()

            val keyStatus = dataList["key_status"].toString().toBoolean()

            if (keyStatus) {
                viewModel.statusLiveData.setValue(
                    viewModel.app.getString(R.string.already_logged) + " " + dataList["company_name"] + " " + viewModel.app.getString(
                        R.string.company
                    )
                )
                dataList["company_name"].toString()
            } else {
                viewModel.statusLiveData.setValue(
                    viewModel.app.getString(R.string.licence_for_company) + " " + dataList["company_name"] + " " + viewModel.app.getString(
                        R.string.has_been_cancelled
                    )
                )
                // Returning here leaves ZipUtils.prefix untouched when the key is cancelled.
                return
            }

        } else {
            viewModel.statusLiveData.setValue("login")
            ""
        }

        ZipUtils.prefix = companyName
    }


}
