/*
 * Holds the Firebase Realtime Database and Storage handles as static fields, filled once when the
 * class is first loaded, plus fixed node names that each instance carries with an Android Context.
 * Class loading also checks Firebase Auth and starts an anonymous sign-in when no user is signed
 * in, and LoginCompleteListener receives the result. DatabaseReferences reads the static handles
 * and the name fields to build its paths, so its first read of either handle loads this class and
 * runs the sign-in check.
 */
package app.firebase;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// used for config the firebase databse and storage code
public final class DatabaseConfig {
    public static FirebaseDatabase databaseInstance;
    public static FirebaseStorage storageInstance;
    public final String appUpdateStatusTable;
    public final String companyKeysTable;
    public final Context context;
    public final String discountedKeysTable;
    public final String ralvaTraDbName;
    public final String paymentTable;
    public final String sessionsTable;
    public final String userInformationTable;
    public final String usedCompanyKeysTable;
    public static final Companion Companion = new Companion(null);

    static {
        // Runs once per class load, before any instance exists, so every DatabaseConfig and every
        // DatabaseReferences shares these two handles.
        databaseInstance = FirebaseDatabase.getInstance();
        storageInstance = FirebaseStorage.getInstance();
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        // signs in anonymously when no user is signed in yet
        if (instance.getCurrentUser() == null) {
            // The sign-in is asynchronous: class loading finishes without waiting, and the outcome
            // reaches only the listener.
            instance.signInAnonymously().addOnCompleteListener(LoginCompleteListener.INSTANCE);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public DatabaseConfig(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // ralvaTraDbName is the parent node of the payment, sessions and user nodes, while the two
        // company-key names are used directly at the database root.
        this.ralvaTraDbName = "RalvaTraDb";
        this.usedCompanyKeysTable = "UsedCompanyKeys";
        this.companyKeysTable = "CompanyKeys";
        this.userInformationTable = "UserInformation";
        this.sessionsTable = "SessionsInformation";
        this.paymentTable = "PaymentInformation";
        this.appUpdateStatusTable = "AppUpDateStatus";
        this.discountedKeysTable = "AppDiscountedKeys";
    }
}
