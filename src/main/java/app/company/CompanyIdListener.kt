/*
 * Second step of the stored-login check: confirms that the company key CompanyLoginListener read
 * for this user still exists under the companies node, then passes that company's record on to
 * LicenseStatusListener.
 */
package app.company

import app.dialog.ZipUtils
import app.util.GeneralUtils
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

internal class CompanyIdListener(private val snapshot: DataSnapshot, private val viewModel: CompanyViewModel) :
    ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        GeneralUtils.showLogD("ContentValues", "::>${error.message}")
    }

    override fun onDataChange(innerSnapshot: DataSnapshot) {

        // snapshot holds the user's stored key and innerSnapshot is the whole companies node, so a
        // deleted company sends the user back to "login".
        if (innerSnapshot.hasChild(snapshot.value.toString())) {

            viewModel.repo.getCompanyReference().child(snapshot.value.toString())
                .addListenerForSingleValueEvent(LicenseStatusListener(viewModel))

        } else {

            viewModel.statusLiveData.setValue("login")
            ZipUtils.prefix = ""
        }
    }

}
