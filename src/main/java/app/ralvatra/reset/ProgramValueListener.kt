/*
 * Turns a database snapshot of per-program child maps into ProgramsInformation objects and hands
 * the list to the presenter for sorting. The company_key child is skipped, and the record with id
 * 6 goes to the presenter's preferences rather than the list. If no record has id 8, a locked
 * default is built, written back under the device's node and appended before sorting.
 */
package app.ralvatra.reset

import android.util.Log

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.raldevia.ralvatra.model.ProgramsInformation

import app.core.base.AccessType

class ProgramValueListener(
    val presenter: ProgramsPresenter,
    val userKey: String
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        snapshot.value?.let {
            // keyList and the loop both come from one map, so keyList[index] matches the current
            // entry only while index rises once per entry, skipped ones included.
            val keyList = (it as HashMap<String, *>).keys.toMutableList()
            val valueMap = snapshot.value as MutableMap<String, *>
            val programsList = ArrayList<ProgramsInformation>()
            var index = 0

            for (child in valueMap.entries) {
                // Skip processing if the current child is the company_key
                if (keyList[index] == "company_key") {
                    index++
                    continue
                }

                // The id is read as text: a missing or null id gives "null" and maps to 0,
                // otherwise the text is parsed, so a stored 3 yields 3.
                val id = if ((((valueMap.get(keyList[index]) as Map<String, *>).get("id")).toString() == "null")) 0 else ((valueMap.get(
                    keyList[index]
                ) as Map<String, *>).get("id").toString()).toInt()
                val updated_at: String = (valueMap.get(keyList[index]) as Map<String, *>).get("updated_at").toString()
                // count has no null fallback and must parse as an integer, while the string fields
                // below keep "null" as text when absent.
                val count: Int = ((valueMap.get(keyList[index]) as Map<String, *>).get("count").toString()).toInt()
                val paymentType: String = (valueMap.get(keyList[index]) as Map<String, *>).get("paymentType").toString()
                val programName: String = (valueMap.get(keyList[index]) as Map<String, *>).get("programName").toString()
                val reminderTime: String = (valueMap.get(keyList[index]) as Map<String, *>).get("reminderTime").toString()
                val subscriptionDuration: String = (valueMap.get(keyList[index]) as Map<String, *>).get("subscriptionDuration").toString()
                val programsInformation = ProgramsInformation(id, updated_at, count, paymentType, programName, reminderTime, subscriptionDuration)

                // Id 6 is kept out of the returned list and stored through appPrefs.setRalveLor
                // instead, and appPrefs must be non-null when that record appears.
                if (programsInformation.id != 6) {
                    programsList.add(programsInformation)
                } else if (programsInformation.id == 6) {
                    presenter.appPrefs!!.setRalveLor(programsInformation)
                    Log.e("fast reset getHome", programsInformation.paymentType.toString() + "")
                }
                index++
            }
            // When no record has id 8, a locked default with count 0 and an 08:00 PM reminder is
            // created, persisted and added, so the sorted list always holds id 8.
            val isExistExamAnxiety = programsList.any { it.id == 8 }
            Log.e("isExistExamAnxiety",isExistExamAnxiety.toString())
            if (!isExistExamAnxiety) {
                val id = 8
                val updated_at = presenter.getCurrentTimestamp()!!
                val count = 0
                val paymentType = AccessType.LOCKED.toString()
                val programName = "Exam Anxiety"
                val reminderTime = "08:00 PM"
                val subscriptionDuration = AccessType.LOCKED.toString()
                val programsInformation = ProgramsInformation(id, updated_at, count, paymentType, programName, reminderTime, subscriptionDuration)
                val userPrefsCopy = HashMap<String, Any>()

                // Convert the ProgramsInformation object to a map
                val programsInformationMap = linkedMapOf(
                    "id" to programsInformation.id,
                    "updated_at" to programsInformation.updated_at,
                    "count" to programsInformation.count,
                    "paymentType" to programsInformation.paymentType,
                    "programName" to programsInformation.programName,
                    "reminderTime" to programsInformation.reminderTime,
                    "subscriptionDuration" to programsInformation.subscriptionDuration
                )
                // The record goes in as a plain map under the examAnxiety key, and updateChildren
                // changes only that child of the node keyed by getAndroidId, leaving its siblings
                // as they are.
                userPrefsCopy["examAnxiety"] = programsInformationMap

                // Write the default Exam Anxiety entry under the user's node
                presenter.repository.paymentReference.child(presenter.getAndroidId()).updateChildren(userPrefsCopy)
                programsList.add(programsInformation)
            }
            presenter.sortPrograms(programsList, userKey)
        }


    }

    override fun onCancelled(error: DatabaseError) {
        val tag = presenter.tag
        val message = "::>" + error.message
    }
}
