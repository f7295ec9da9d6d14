/*
 * First step of entering a company key. It checks that the companies node contains the typed key
 * and, if so, fetches only that company's record for CompanyKeyFetchListener to validate and claim
 * a license. Otherwise it posts "enter valid company details".
 */
package app.company

import app.util.GeneralUtils
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class CompanyKeyListener(
    private val companyKey: String, private val viewModel: CompanyViewModel,
    private val companyName: String
) : ValueEventListener {

    /**
     * Cancellation is only logged, so statusLiveData gets no value in that case.
     */
    override fun onCancelled(error: DatabaseError) {
        GeneralUtils.showLogD("ContentValues", "::>${error.message}")
    }

    override fun onDataChange(mainSnapshot: DataSnapshot) {
        if (mainSnapshot.hasChild(companyKey)) {
            viewModel.repo.getCompanyReference().child(companyKey)
                .addListenerForSingleValueEvent(
                    CompanyKeyFetchListener(
                        companyKey, companyName,
                        viewModel
                    )
                )
        } else {
            viewModel.statusLiveData.setValue("enter valid company details")
        }
    }

}
