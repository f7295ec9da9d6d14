/*
 * Records a completed program session against a company key in Firebase Realtime Database.
 * uploadProgramData builds a label from the program id and count, then reads the user's
 * company_key under their Android id. If that key is set, KeyExistenceListener checks the company
 * table for a child with that key, and CompanyStatusListener then reads that company's entry. Only
 * when key_status is true is the label written under the used company keys, at company key /
 * Android id / "timestamp" / current milliseconds. Each step is a single-value read that starts
 * the next step from its callback, and the label is shared through one Ref.ObjectRef.
 */
package app.sessionresult

import android.util.Log
import android.view.View
import app.core.base.ProgramsViewModel
import app.dialog.SingleLiveEvent
import app.firebase.DatabaseReferences
import app.prefs.AppPrefs
import com.raldevia.ralvatra.app.RalvaTraApplication
import com.raldevia.ralvatra.model.ProgramsInformation
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref
import java.util.Calendar

class SessionCompleteViewModel(
        @JvmField val repo: DatabaseReferences,
        mCtx: RalvaTraApplication,
        applicationPrefs: AppPrefs?
) : ProgramsViewModel(mCtx, applicationPrefs) {
    /**
     * The fragment observes this; a non-null View triggers deep link creation.
     */
    @JvmField
    val completionEvent = SingleLiveEvent<View>()

    /**
     * _ralvaTraResults is the user's company_key snapshot, and its value is the key looked up in
     * the company table.
     */
    class KeyExistenceListener(
            private val _ralvaTraResults: DataSnapshot,
            private val _intActivity: SessionCompleteViewModel, private val _cls_str: Ref.ObjectRef<String>
    ) : ValueEventListener {
        override fun onDataChange(innerSnapshot: DataSnapshot) {
            // hasChild uses the key's string form. If the company table has no such child, the
            // chain stops here.
            if (innerSnapshot.hasChild(_ralvaTraResults.value.toString())) {
                android.util.Log.e(
                        "ResultData:",
                        "key exist in company table"
                )
                _intActivity.repo.getCompanyReference().child(_ralvaTraResults.value.toString()).addListenerForSingleValueEvent(
                        CompanyStatusListener(_ralvaTraResults, _intActivity, _cls_str)
                )
            }
        }

        override fun onCancelled(error: DatabaseError) {
            // Cancellation is not handled.
        }

        class CompanyStatusListener(
                private val _ralvaTraResults: DataSnapshot,
                private val _intActivity: SessionCompleteViewModel,
                private val _cls_str: Ref.ObjectRef<String>
        ): ValueEventListener {
            override fun onDataChange(thirdLevelSnapshot: DataSnapshot) {
                // The company entry is read as a map of field names to values.
                val companyEntries: MutableMap<String, *> =
                        thirdLevelSnapshot.value as MutableMap<String, *>
                android.util.Log.e(
                        "ResultData:",
                        "key status company table :" + companyEntries["key_status"].toString()
                )
                // toBoolean is true only for "true", ignoring case. A missing key_status becomes
                // the string "null", which skips the write, as does any other value.
                if (companyEntries["key_status"].toString().toBoolean()) {
                    val currentDateTime = Calendar.getInstance().timeInMillis.toString()
                    android.util.Log.e(
                            "ResultData:",
                            "Adding timestamp to :" + currentDateTime
                    )
                    // The value written is the label, for example "Stress-3", under a child named
                    // by the current millisecond time.
                    _intActivity.repo.getUsedCompanyKeysReference().child(_ralvaTraResults.value.toString()).child(_intActivity.getAndroidId())
                            .child("timestamp").child(currentDateTime).setValue(_cls_str.element)
                }
            }

            override fun onCancelled(error: DatabaseError) {
            }
        }
    }

    fun uploadProgramData(programData: ProgramsInformation) {
        Log.e("programdata>>", programData.programName + " " + programData.id+" "+programData.count)
        // The Ref holds the label so the nested listeners can read it when their callbacks run
        // later.
        val keySOS = Ref.ObjectRef<String>()
        keySOS.element = ""
        // The label uses count + 1. For example, id 1 with count 2 gives "Stress-3", and any id
        // other than 1-5 or 7 gives "RalveLor".
        keySOS.element = when (programData.id) {
            1 -> "Stress-" + (programData.count + 1)
            2 -> "Anxiety-" + (programData.count + 1)
            3 -> "Sleeplessness" + "-" + (programData.count + 1)
            4 -> "Depression" + "-" + (programData.count + 1)
            5 -> "Fatigue" + "-" + (programData.count + 1)
            7 -> "Trauma" + "-" + (programData.count + 1)
            else -> {
                "RalveLor"
            }
        }
        repo.getUserReference().child(getAndroidId()).child("company_key").addListenerForSingleValueEvent(object :
                ValueEventListener {

            override fun onCancelled(error: DatabaseError) {
                // Cancellation is not handled.
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                // A null or empty company_key ends the chain, so no usage is recorded.
                if (snapshot.value != null && snapshot.value != "") {
                    android.util.Log.e("ResultData:", "currently used key in payment table found")
                    repo.getCompanyReference().addListenerForSingleValueEvent(KeyExistenceListener(_ralvaTraResults = snapshot, _intActivity = this@SessionCompleteViewModel, _cls_str = keySOS))
                }

            }

        })
    }
}
