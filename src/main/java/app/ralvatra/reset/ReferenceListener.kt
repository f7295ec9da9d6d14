/*
 * Reads a stored reference value, publishes it through languageLiveData, and then checks whether
 * the company node has a child with that name. A null or empty value publishes an empty string.
 * The three listeners chain single reads: the value, then the company node, then the named company
 * child. Cancelled reads do nothing.
 */
package app.ralvatra.reset

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class ReferenceListener(
    val viewModel: ProgramsPresenter
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.value != null &&
            snapshot.value != ""
        ) {
            // The value is posted before the company child is confirmed. If the child turns out to
            // be missing, an empty string is posted afterwards.
            viewModel.languageLiveData.setValue(snapshot.value.toString())
            viewModel.repository.getCompanyReference().addListenerForSingleValueEvent(
                ChildSnapshotListener(snapshot, viewModel)
            )
        } else
            viewModel.languageLiveData.setValue("")
    }

    override fun onCancelled(error: DatabaseError) {}


    class ChildSnapshotListener(
        val snapshot: DataSnapshot,
        val viewModel: ProgramsPresenter
    ) : ValueEventListener {
        override fun onDataChange(innerSnapshot: DataSnapshot) {
            // The text of the first snapshot's value is used as the child key, both for this check
            // and for the next read.
            if (innerSnapshot.hasChild(snapshot.value.toString())) {
                viewModel.repository.getCompanyReference()
                    .child(snapshot.value.toString())
                    .addListenerForSingleValueEvent(LeafSnapshotListener())
            } else {
                viewModel.languageLiveData.setValue("")
            }
        }

        override fun onCancelled(error: DatabaseError) {
        }

        class LeafSnapshotListener : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
            }

            override fun onDataChange(thirdLevelSnapshot: DataSnapshot) {
                // The value must be a map; the result itself is not used
                (thirdLevelSnapshot.value as MutableMap<String, *>)
            }
        }
    }
}
