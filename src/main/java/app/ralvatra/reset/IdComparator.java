/*
 * Orders ProgramsInformation objects by ascending id through compareValues. Both arguments are
 * cast, so any other element type throws ClassCastException.
 */
package app.ralvatra.reset;

import com.raldevia.ralvatra.model.ProgramsInformation;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class IdComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((ProgramsInformation)o1).getId(), ((ProgramsInformation)o2).getId());
    }
}
