/*
 * Validates a company key the user typed and, if it passes, claims one license for this device.
 * The fetched record is read into a CompanyInformation and then checked in order: name match
 * ignoring case, key_status true, and available_licenses above zero. The first check that fails
 * posts its own status to statusLiveData. On success it relies on dbRoot and licenseCount, which
 * the login lookup left in CompanyViewModel through CompanyLoginListener and
 * LicenseStatusListener, to release any key the device held before.
 */
package app.company

import app.dialog.ZipUtils
import app.util.GeneralUtils
import com.raldevia.ralvatra.model.CompanyInformation
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.util.Locale

internal class CompanyKeyFetchListener(
    private val companyKey: String,
    private val companyName: String,
    private val viewModel: CompanyViewModel
) : ValueEventListener {
    override fun onCancelled(error: DatabaseError) {
        GeneralUtils.showLogD("ContentValues", "::>${error.message}")
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        GeneralUtils.showLogD("companyKey", "$snapshot")
        // The record must be a map node; any other value fails this cast and throws.
        val keysNumber = (snapshot.value as HashMap<String, Any>).keys
        val childData = keysNumber.toMutableList() as ArrayList<String>
        val dataList: MutableMap<String, Any> =
            snapshot.value as MutableMap<String, Any>
        val companyList: MutableList<CompanyInformation> = ArrayList()
        // A missing or non-numeric count field turns into text such as "null", and toInt() throws
        // on it; key_status counts as true only when it reads "true", ignoring case.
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
        // Example: a typed "north" matches a stored "North", because both sides are lowercased
        // with the device locale.
        if (companyName.lowercase(Locale.getDefault()) == companyName1.lowercase(Locale.getDefault())) {
            if (keyStatus) {
                if (availableLicense > 0) {
                    // only an accepted key is stored: the stored key lets its programs open
                    viewModel.appPrefs!!.putCompanyKeyData(companyList)
                    viewModel.repo.getUserReference().child(viewModel.getAndroidId())
                        .child("company_key").setValue(companyKey)
                    // Writes the count read in this snapshot minus one, so 3 becomes 2.
                    viewModel.repo.getCompanyReference().child(companyKey)
                        .child("available_licenses")
                        .setValue(availableLicense.minus(1))

                    // A non-empty dbRoot means the device already held a key when the login lookup
                    // ran.
                    if (viewModel.dbRoot != "") {
                        if (viewModel.dbRoot == companyKey) {
                            viewModel.statusLiveData.setValue("already login")
                            ZipUtils.prefix = companyName1
                            // Here dbRoot is the same key, so this write goes to the same
                            // available_licenses path as the decrement above and is issued after
                            // it, using licenseCount from LicenseStatusListener.
                            viewModel.repo.getCompanyReference().child(viewModel.dbRoot)
                                .child("available_licenses")
                                .setValue(viewModel.licenseCount.plus(1))
                        } else {
                            viewModel.repo.getCompanyReference().child(viewModel.dbRoot)
                                .child("available_licenses")
                                .setValue(viewModel.licenseCount.plus(1))
                            viewModel.statusLiveData.setValue("success")
                            // Moves this device's entry in the used-keys tree: setValue(null)
                            // deletes it under the old key, and an empty string marks it under the
                            // new one.
                            viewModel.repo.getUsedCompanyKeysReference()
                                .child(viewModel.dbRoot).child(viewModel.getAndroidId())
                                .setValue(null)
                            viewModel.repo.getUsedCompanyKeysReference().child(companyKey)
                                .child(viewModel.getAndroidId())
                                .setValue("")
                        }
                    } else {
                        viewModel.statusLiveData.setValue("success")
                        viewModel.repo.getUsedCompanyKeysReference().child(companyKey).child(viewModel.getAndroidId()).setValue("")
                    }
                } else {
                    viewModel.statusLiveData.setValue("exhusted_limit")
                }
            } else {
                viewModel.statusLiveData.setValue("Licence for the company has been cancelled")
            }
        } else {
            viewModel.statusLiveData.setValue("enter valid company details")
        }

    }
}
