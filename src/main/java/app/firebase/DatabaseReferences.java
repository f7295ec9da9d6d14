/*
 * Builds Firebase Realtime Database references from the node names held by a DatabaseConfig
 * instance, and hands out the shared Storage and Analytics handles. Each reference getter reads
 * the static database handle on DatabaseConfig, which also triggers that class's one-time setup
 * including the anonymous sign-in check. Payment, sessions and user nodes are children of the
 * ralvaTraDbName node, while the company and used-company-key nodes sit at the root. Apart from
 * the config, no state is kept between calls.
 */
package app.firebase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

// used to get the different database references and firebase services
public final class DatabaseReferences {
    /**
     * Supplies the node names and, for getAnalytics, the Context; the database and storage handles
     * come from DatabaseConfig's static fields instead.
     */
    public final DatabaseConfig config;

    public DatabaseReferences(DatabaseConfig db) {
        Intrinsics.checkNotNullParameter(db, "db");
        this.config = db;
    }

    /**
     * Root-level node, not under ralvaTraDbName, so the path is just "CompanyKeys".
     */
    public final DatabaseReference getCompanyReference() {
        Objects.requireNonNull(config);
        FirebaseDatabase firebaseDatabase = DatabaseConfig.databaseInstance;
        // Throws a NullPointerException if the static handle was left null, rather than returning
        // an unusable reference.
        Intrinsics.checkNotNull(firebaseDatabase);
        DatabaseReference reference = firebaseDatabase.getReference(config.companyKeysTable);
        Intrinsics.checkNotNullExpressionValue(reference, "getInstance()!!.getReference(CompanyTableName)");
        return reference;
    }

    /**
     * Path is "RalvaTraDb/PaymentInformation" with the default table names.
     */
    public final DatabaseReference getPaymentReference() {
        Objects.requireNonNull(config);
        FirebaseDatabase firebaseDatabase = DatabaseConfig.databaseInstance;
        Intrinsics.checkNotNull(firebaseDatabase);
        // getReference resolves the parent node and child appends one segment, giving a two-level
        // path from the two name fields.
        DatabaseReference reference = firebaseDatabase.getReference(config.ralvaTraDbName).child(config.paymentTable);
        Intrinsics.checkNotNullExpressionValue(reference, "getInstance()!!.getRefer…e).child(PaymentDataBase)");
        return reference;
    }

    /**
     * Path is "RalvaTraDb/SessionsInformation".
     */
    public final DatabaseReference getSessionsReference() {
        Objects.requireNonNull(config);
        FirebaseDatabase firebaseDatabase = DatabaseConfig.databaseInstance;
        Intrinsics.checkNotNull(firebaseDatabase);
        // Same two-level shape as the payment path, differing only in the child name taken from
        // sessionsTable.
        DatabaseReference reference = firebaseDatabase.getReference(config.ralvaTraDbName).child(config.sessionsTable);
        Intrinsics.checkNotNullExpressionValue(reference, "getInstance()!!.getRefer…).child(SessionsDataBase)");
        return reference;
    }

    /**
     * Path is "RalvaTraDb/UserInformation".
     */
    public final DatabaseReference getUserReference() {
        Objects.requireNonNull(config);
        FirebaseDatabase firebaseDatabase = DatabaseConfig.databaseInstance;
        Intrinsics.checkNotNull(firebaseDatabase);
        // Same two-level shape, with the child name taken from userInformationTable.
        DatabaseReference reference = firebaseDatabase.getReference(config.ralvaTraDbName).child(config.userInformationTable);
        Intrinsics.checkNotNullExpressionValue(reference, "getInstance()!!.getRefer…Name).child(UserDataBase)");
        return reference;
    }

    /**
     * Like the company node this is root-level, "UsedCompanyKeys", so the two key nodes are
     * siblings outside RalvaTraDb.
     */
    public final DatabaseReference getUsedCompanyKeysReference() {
        DatabaseConfig databaseConfig = this.config;
        Objects.requireNonNull(databaseConfig);
        FirebaseDatabase firebaseDatabase = DatabaseConfig.databaseInstance;
        Intrinsics.checkNotNull(firebaseDatabase);
        DatabaseReference reference = firebaseDatabase.getReference(databaseConfig.usedCompanyKeysTable);
        Intrinsics.checkNotNullExpressionValue(reference, "getInstance()!!.getReference(UsedCompanyKeys)");
        return reference;
    }

    /**
     * Returns the Storage handle set during DatabaseConfig's static setup, failing with a
     * NullPointerException if it is null.
     */
    public final FirebaseStorage getStorage() {
        Objects.requireNonNull(this.config);
        FirebaseStorage firebaseStorage = DatabaseConfig.storageInstance;
        Intrinsics.checkNotNull(firebaseStorage);
        return firebaseStorage;
    }

    /**
     * Unlike the other getters it reads no static field of DatabaseConfig, so calling only this
     * one does not by itself trigger the anonymous sign-in setup.
     */
    public final FirebaseAnalytics getAnalytics() {
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.config.context);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(mContext)");
        return instance;
    }
}
