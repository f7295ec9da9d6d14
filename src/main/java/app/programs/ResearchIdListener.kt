/*
 * Handles the result of a research id lookup. A missing entry posts an invalid-id message.
 * Otherwise each flag set to true in the entry enables one numbered program through updateProgram,
 * a success message is posted, and this device's Android id is written back under the same key. A
 * cancelled read posts a network error.
 */
package app.programs

import app.firebase.DatabaseConfig
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.raldevia.ralvatra.R
import java.util.concurrent.TimeUnit

class ResearchIdListener(
    val survey: ProgramsViewModel,
    val key: String
) : ValueEventListener {
    /**
     * Requires survey.context to be set, or the !! throws.
     */
    override fun onCancelled(error: DatabaseError) {
        survey.messageEvent.setValue(
            survey.context!!.getString(R.string.network_error)
        )
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.value == null) {
            survey.messageEvent.setValue(
                survey.context!!.getString(R.string.enter_valid_reserch_id)
            )
        } else {
            // Values are turned into text before toBoolean, so both a boolean true and the text
            // "true" in any case enable a program. Absent keys and other values are skipped.
            val map = snapshot.value as HashMap<*, *>
            if (map["anxiety"]?.toString()?.toBoolean() == true)
                survey.updateProgram(2)
            if (map["depression"]?.toString()?.toBoolean() == true)
                survey.updateProgram(4)
            if (map["ralveLor"]?.toString()?.toBoolean() == true)
                survey.updateProgram(6)
            if (map["fatigue"]?.toString()?.toBoolean() == true)
                survey.updateProgram(5)
            if (map["sleeplessness"]?.toString()?.toBoolean() == true)
                survey.updateProgram(3)
            if (map["stress"]?.toString()?.toBoolean() == true)
                survey.updateProgram(1)
            if (map["trauma"]?.toString()?.toBoolean() == true)
                survey.updateProgram(7)
            survey.messageEvent.setValue(survey.context!!.getString(R.string.reserch_id_applied))
            // Records this device under the key, indexed by the current time in seconds
            val id = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
            val databaseConfig = survey.repository.config
            // The write path is discountedKeysTable/key/deviceId/<seconds>/id. For example, two
            // applications within the same second write to the same entry, and the later write
            // replaces the earlier one.
            DatabaseConfig.databaseInstance!!.getReference(
                databaseConfig.discountedKeysTable
            ).child(key).child(
                "deviceId"
            ).child(id).child("id").setValue(survey.getAndroidId())
        }
    }
}
