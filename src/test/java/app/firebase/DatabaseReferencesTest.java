package app.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.raldevia.ralvatra.model.ProgramsInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseReferencesTest {

    /** Reads the node once, as the app's listeners do, and returns what the listener got. */
    private static List<Object> readOnce(com.google.firebase.database.DatabaseReference reference) {
        List<Object> values = new ArrayList<>();
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                values.add(snapshot.getValue());
            }

            @Override
            public void onCancelled(DatabaseError error) {
                values.add(error);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return values;
    }

    @Test
    public void aProgramWrittenUnderTheUserIsReadBackUnderItsGetterNames() {
        DatabaseReferences references = new DatabaseReferences(new DatabaseConfig(RuntimeEnvironment.getApplication()));
        references.getPaymentReference().child("device-1").child("stress")
                .setValue(new ProgramsInformation(1, "2024-01-01 10:00:00", 3, "UNIVERSAL", "Stress", "08:00 PM", "MONTHLY"));
        references.getPaymentReference().child("device-1").updateChildren(Map.of("examAnxiety/count", 0));

        List<Object> values = readOnce(references.getPaymentReference().child("device-1"));

        assertEquals(1, values.size());
        Map<?, ?> programs = (Map<?, ?>) values.get(0);
        Map<?, ?> stress = (Map<?, ?>) programs.get("stress");
        assertEquals(3L, stress.get("count"));
        assertEquals("UNIVERSAL", stress.get("paymentType"));
        assertEquals("Stress", stress.get("programName"));
        assertEquals("2024-01-01 10:00:00", stress.get("updated_at"));
        assertEquals(Map.of("count", 0L), programs.get("examAnxiety"));
    }
}
