package app.prefs;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.raldevia.ralvatra.model.ProgramsInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPrefsTest {

    private static AppPrefs open() {
        AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
        prefs.initPrefs();
        return prefs;
    }

    @Test
    public void languageChosenInSettingsIsTheOneStartUpApplies() {
        AppPrefs first = open();
        first.setSelectedLanguage("en");
        // as Settings' apply button stores it
        AppPrefs settings = open();
        settings.setLanguage("nl");
        settings.sharedPreferences.edit().putString(settings.langCodeKey, "nl").apply();
        // as the next start reads it
        AppPrefs restart = open();
        assertEquals("nl", restart.getUserLanguageSelected());
        assertEquals("nl", restart.getSelectedLanguage());
    }

    @Test
    public void valuesWrittenUnderOneNameAreReadUnderTheOthers() {
        AppPrefs prefs = open();
        // the inviter id as the deep link stores it, and the FCM token: neither clobbers the other
        prefs.prefs.edit().putString(prefs.senderDeviceIdKey, "inviter-1").apply();
        prefs.setDeviceToken("fcm-token");
        ProgramsInformation stress = new ProgramsInformation(1, "", 2, "FREE", "Stress", "", "");
        prefs.savePrograms(new ArrayList<>(List.of(stress)));
        prefs.setRalveLor(new ProgramsInformation(6, "", 4, "UNIVERSAL", "RalveLor", "", ""));

        AppPrefs restart = open();
        assertEquals("inviter-1", restart.getSenderDeviceId());
        assertEquals("fcm-token", restart.getDeviceToken());
        assertEquals("Stress", restart.loadPrograms().get(0).getProgramName());
        assertEquals(2, restart.getPrograms().get(0).getCount());
        assertEquals(6, restart.isRalveLor().getId());
        assertEquals(4, restart.getRalveLorCount());
    }
}
