package app.ralvatra.reset

class ReferenceListener(
    val viewModel: ProgramsPresenter
) : e.g.c.s.q_2 {
    override fun b(snapshot: e.g.c.s.b) {
        // A null or empty value clears languageLiveData.
        if (snapshot.b() != null &&
            snapshot.b() != ""
        ) {
            viewModel.languageLiveData.setValue(snapshot.b().toString())
            // The outer snapshot is passed on so its value can be looked up at the next level.
            viewModel.repository.getDatabaseReference().a(
                ChildSnapshotListener(snapshot, viewModel)
            )
        } else
            viewModel.languageLiveData.setValue("")
    }

    /**
     * Errors are ignored, and languageLiveData keeps its last value.
     */
    override fun a(error: e.g.c.s.c) {}


    class ChildSnapshotListener(
        val snapshot: e.g.c.s.b,
        val viewModel: ProgramsPresenter
    ) : e.g.c.s.q_2 {
        override fun b(innerSnapshot: e.g.c.s.b) {
            if (innerSnapshot.c(snapshot.b().toString())) {
                viewModel.repository.getDatabaseReference()
                    .b(snapshot.b().toString())
                    .a(LeafSnapshotListener())
            } else {
                // When the check on the outer value fails, the language is cleared.
                viewModel.languageLiveData.setValue("")
            }
        }

        override fun a(error: e.g.c.s.c) {
        }

        class LeafSnapshotListener : e.g.c.s.q_2 {
            override fun a(error: e.g.c.s.c) {
            }

            override fun b(thirdLevelSnapshot: e.g.c.s.b) {
                // The value must be a map; the result itself is not used
                (thirdLevelSnapshot.b() as MutableMap<String, *>)
            }
        }
    }
}
