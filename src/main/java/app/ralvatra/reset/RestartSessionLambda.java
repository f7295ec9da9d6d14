package app.ralvatra.reset;

import android.os.Bundle;
import android.view.View;

import com.raldevia.ralvatra.model.ProgramsInformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RestartSessionLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final ProgramsInformation programInfo;
    public final HomeFragment owner;

    @Override
    public Unit invoke(View it) {
        if (programInfo.getCount() == 6 && programInfo.getId() == 8 || programInfo.getCount() == 10) {
            Bundle persistentData2 = new Bundle();
            persistentData2.putString("ProgramName", String.valueOf(programInfo.getProgramName()));
            owner.createViewModel().logEvent(persistentData2, "SessionRestarted");
            // addProgram publishes the reset entry itself, so the completed entry is not
            // published after it.
            owner.createViewModel().addProgram(programInfo);
        } else {
            owner.createViewModel().programLiveData.setValue(programInfo);
        }
        return Unit.INSTANCE;
    }

    public RestartSessionLambda(ProgramsInformation searchResponse, HomeFragment androidFragment) {
        super(1);
        programInfo = searchResponse;
        owner = androidFragment;
    }
}
