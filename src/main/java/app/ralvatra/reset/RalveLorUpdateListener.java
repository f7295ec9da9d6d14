package app.ralvatra.reset;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.raldevia.ralvatra.model.ProgramsInformation;

import app.core.base.AccessType;
import app.prefs.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class RalveLorUpdateListener implements ValueEventListener {
    public final ProgramsPresenter viewModel;

    @Override
    public void onCancelled(DatabaseError context) {
        // The message is built but not written anywhere
        String localTag = viewModel.tag;
        String clean = "::>" + context.getMessage();
    }

    @Override
    public void onDataChange(DataSnapshot context) {
        if (context.getValue() != null) {
            Log.e("updateFast", "" + context.getValue());

            DatabaseReference data = viewModel.repository.getPaymentReference().child(viewModel.getAndroidId()).child("ralveLor").child("paymentType");
            AccessType universal = AccessType.UNIVERSAL;
            data.setValue(universal);
            viewModel.repository.getPaymentReference().child(viewModel.getAndroidId()).child("ralveLor").child("subscriptionDuration").setValue(universal);
            viewModel.repository.getPaymentReference();

            AppPrefs prefs = viewModel.appPrefs;
            Intrinsics.checkNotNull(prefs);
            ProgramsInformation timestamp = prefs.getRalveLor();
            String programTimestamp;
            if (timestamp == null || (programTimestamp = timestamp.getUpdated_at()) == null) {
                programTimestamp = viewModel.getCurrentTimestamp();
                Intrinsics.checkNotNull(programTimestamp);
            }
            int programCount = timestamp != null ? timestamp.getCount() : 0;
            String paymentType = universal.toString();
            String reminderTime = timestamp != null ? timestamp.getReminderTime() : null;
            Intrinsics.checkNotNull(reminderTime);
            String subscriptionDuration = universal.toString();

            ProgramsInformation fast2 = new ProgramsInformation(6, programTimestamp, programCount, paymentType, "RalveLor", reminderTime, subscriptionDuration);
            AppPrefs appPrefs = viewModel.appPrefs;
            Intrinsics.checkNotNull(appPrefs);
            appPrefs.setRalveLor(fast2);
        }

        Log.e("fastUpdate", "yes");
    }

    public RalveLorUpdateListener(ProgramsPresenter self) {
        viewModel = self;
    }
}
