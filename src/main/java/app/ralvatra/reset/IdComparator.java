package app.ralvatra.reset;

import com.raldevia.ralvatra.model.ProgramsInformation;

import java.util.Comparator;

/**
 * Orders ProgramsInformation by id. Other element types fail the cast.
 */
public final class IdComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return e.e.e_2.q(((ProgramsInformation)o1).getId(), ((ProgramsInformation)o2).getId());
    }
}
