package app.ralvatra.reset;

import com.raldevia.ralvatra.model.ProgramsInformation;

import java.util.ArrayList;

public interface ProgramsLoadCallback {
    void onLoadStarted();

    void onLoadSucceeded(ArrayList<ProgramsInformation> results);

    void onLoadFailed();
}
