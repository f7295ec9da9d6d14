package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldevia.ralvatra.model.CompanyInformation;
import com.raldevia.ralvatra.model.ProgramsInformation;

import java.util.ArrayList;
import java.util.List;

// the app's stored settings, kept in one SharedPreferences file; lists are stored as JSON
public final class AppPrefs {
    private final Context context;
    private final Gson gson = new Gson();

    // one SharedPreferences, reached under the three names the callers use; set by initPrefs()
    public SharedPreferences prefs;
    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;

    // key names, also used by callers that read and write the SharedPreferences directly
    public final String firstLaunchKey = "firstLaunch";
    public final String timeStampKey = "timeStamp";
    public final String senderDeviceIdKey = "senderDeviceId";
    public final String permissionDialogKey = "permissionDialog";
    public final String ratingCountKey = "ratingCount";
    public final String ratingStatusKey = "ratingStatus";
    public final String versionUpdateKey = "versionUpdate";
    public final String singleProgramKey = "singleProgram";
    public final String legalDisclaimerKey = "legalDisclaimer";
    public final String liAlertShownKey = "liAlertShown";
    // the language code: selectedLanguage, language and userLanguageSelected are this one value
    public final String langCodeKey = "langCode";
    private final String rewardTypeKey = "rewardType";
    private final String deviceTokenKey = "deviceToken";
    private final String shareCountKey = "shareCount";
    // the programs list: loadPrograms, getPrograms, savePlans and savePrograms are this one value
    private final String programsKey = "programs";
    // the RalveLor program: ralveLor, isRalveLor, selectedProgram and currentProgram are this one value
    private final String ralveLorKey = "ralveLor";
    private final String ralveLorStatusKey = "ralveLorStatus";
    private final String companyKeyDataKey = "companyKeyData";

    public AppPrefs(Context context) {
        this.context = context;
    }

    public void initPrefs() {
        prefs = context.getSharedPreferences("ralvatra_prefs", Context.MODE_PRIVATE);
        preferences = prefs;
        sharedPreferences = prefs;
    }

    public boolean isFirstLaunch() {
        return prefs.getBoolean(firstLaunchKey, true);
    }

    public String getTimeStamp() {
        return prefs.getString(timeStampKey, null);
    }

    public void setTimeStamp(String timeStamp) {
        prefs.edit().putString(timeStampKey, timeStamp).apply();
    }

    public String getSelectedLanguage() {
        return prefs.getString(langCodeKey, "");
    }

    public void setSelectedLanguage(String language) {
        prefs.edit().putString(langCodeKey, language).apply();
    }

    public String getLanguage() {
        return getSelectedLanguage();
    }

    public void setLanguage(String language) {
        setSelectedLanguage(language);
    }

    public String getUserLanguageSelected() {
        return getSelectedLanguage();
    }

    public String getRewardType() {
        return prefs.getString(rewardTypeKey, null);
    }

    public void setRewardType(String rewardType) {
        prefs.edit().putString(rewardTypeKey, rewardType).apply();
    }

    // the inviter's id from the invite link, written under senderDeviceIdKey
    public String getSenderDeviceId() {
        return prefs.getString(senderDeviceIdKey, "");
    }

    // this device's FCM token, apart from the inviter's id
    public String getDeviceToken() {
        return prefs.getString(deviceTokenKey, "");
    }

    public void setDeviceToken(String deviceToken) {
        prefs.edit().putString(deviceTokenKey, deviceToken).apply();
    }

    public int getShareCount() {
        return prefs.getInt(shareCountKey, 0);
    }

    public void setShareCount(int shareCount) {
        prefs.edit().putInt(shareCountKey, shareCount).apply();
    }

    public ArrayList<ProgramsInformation> loadPrograms() {
        ArrayList<ProgramsInformation> programs = gson.fromJson(prefs.getString(programsKey, "[]"),
                new TypeToken<ArrayList<ProgramsInformation>>() { }.getType());
        return programs != null ? programs : new ArrayList<>();
    }

    public ArrayList<ProgramsInformation> getPrograms() {
        return loadPrograms();
    }

    public void savePlans(List<ProgramsInformation> programs) {
        prefs.edit().putString(programsKey, gson.toJson(programs)).apply();
    }

    public void savePrograms(List<ProgramsInformation> programs) {
        savePlans(programs);
    }

    public ProgramsInformation getRalveLor() {
        return gson.fromJson(prefs.getString(ralveLorKey, null), ProgramsInformation.class);
    }

    public void setRalveLor(ProgramsInformation ralveLor) {
        prefs.edit().putString(ralveLorKey, gson.toJson(ralveLor)).apply();
    }

    public ProgramsInformation isRalveLor() {
        return getRalveLor();
    }

    public ProgramsInformation getSelectedProgram() {
        return getRalveLor();
    }

    public ProgramsInformation getCurrentProgram() {
        return getRalveLor();
    }

    public int getRalveLorCount() {
        ProgramsInformation ralveLor = getRalveLor();
        return ralveLor != null ? ralveLor.getCount() : 0;
    }

    public void setRalveLorStatus(String status) {
        prefs.edit().putString(ralveLorStatusKey, status).apply();
    }

    // the server's user id is the device's ANDROID_ID, as the view models send it
    public String getUserId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void putCompanyKeyData(List<CompanyInformation> companies) {
        prefs.edit().putString(companyKeyDataKey, gson.toJson(companies)).apply();
    }

    // the key of the company the user last entered, "" when none
    public String getCompanyKey() {
        List<CompanyInformation> companies = gson.fromJson(prefs.getString(companyKeyDataKey, "[]"),
                new TypeToken<ArrayList<CompanyInformation>>() { }.getType());
        return companies == null || companies.isEmpty() ? "" : companies.get(0).getKey();
    }
}
