/*
 * Shared base for program screens: reads device identity, turns stored ProgramsInformation rows
 * into a ProgramsType that carries each program's lock and subscription state, and converts
 * timestamps. Stored timestamps use the pattern yyyy-MM-dd kk:mm:ss in UTC. getCurrentTimestamp
 * writes that form, and formatLastUsedTime and parseTimestampMillis read it back.
 * buildProgramsType calls getPaymentStatus and getSubscriptionType for every paid program, so
 * those two functions decide what the returned ProgramsType shows as locked or expired.
 */
package app.core.base

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.ImageView
import app.audio.control.PlaybackGate
import app.camera.CameraUtils
import app.core.base.AccessType.*
import app.prefs.AppPrefs
import app.util.GeneralUtils
import com.raldevia.ralvatra.model.ProgramsInformation
import com.raldevia.ralvatra.model.ProgramsType
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

abstract class ProgramsViewModel(@JvmField val context: Context, @JvmField var appPrefs: AppPrefs?) :
    ViewModel() {
    /**
     * Returns the ISO country code of the mobile network the device is registered on, as
     * TelephonyManager reports it.
     */
    fun getNetworkCountry(): String? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return tm.networkCountryIso
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        GeneralUtils.showLogD(
            "getDeviceId",
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        )
        // ANDROID_ID identifies the device; the company listeners use it as the per-device child
        // under the user and used-company-keys references.
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    fun isProUser(): Boolean {
        return PlaybackGate.instance().lock.isPro
    }

    /**
     * Each program's id is fixed: 1 stress, 2 anxiety, 3 sleeplessness, 4 depression, 5 fatigue
     * and 7 trauma come from data, while 6 comes from fastData. Ids 1, 3, 4, 5 and 7 must be
     * present in data, because a missing one hits !! and throws NullPointerException.
     */
    fun buildProgramsType(
        data: List<ProgramsInformation>,
        fastData: ProgramsInformation,
        isPurchased: Boolean,
        isSubscribed: Boolean
    ): ProgramsType {
        val unlocked = UNIVERSAL.toString()
        GeneralUtils.showLogD("purchasedProgramData", isPurchased.toString())

        // Stress ignores purchase state: its payment and subscription fields are both always
        // UNIVERSAL, like the fastData entry below.
        val stressInfo = data.find { it.id == 1 }!!
        val stress = ProgramsInformation(
            1,
            stressInfo.updated_at,
            stressInfo.count,
            UNIVERSAL.toString(),
            "Stress",
            stressInfo.reminderTime,
            UNIVERSAL.toString()
        )

        val fatigue = data.find { it.id == 5 }!!.let { it2 ->
            ProgramsInformation(
                5,
                it2.updated_at,
                it2.count,
                getPaymentStatus(it2, isPurchased),
                "Fatigue",
                it2.reminderTime,
                getSubscriptionType(it2, isSubscribed, isPurchased)
            )
        }

        val anxietyInfo = data.find { it.id == 2 }
        val programsJson = Gson().toJson(data)
        GeneralUtils.showLogD("purchasedProgramData", programsJson.toString())
        // A missing anxiety entry falls back to the current time and a zero count
        val anxiety = ProgramsInformation(
            2,
            anxietyInfo?.updated_at ?: getCurrentTimestamp()!!,
            anxietyInfo?.count ?: 0,
            getPaymentStatus(anxietyInfo!!, isPurchased),
            "Anxiety",
            anxietyInfo.reminderTime,
            getSubscriptionType(anxietyInfo, isSubscribed, isPurchased)
        )
        val depression = data.find { it.id == 4 }!!.let { it3 ->
            ProgramsInformation(
                4,
                it3.updated_at,
                it3.count,
                getPaymentStatus(it3, isPurchased),
                "Depression",
                it3.reminderTime,
                getSubscriptionType(it3, isSubscribed, isPurchased)
            )
        }
        val seelplessness = data.find { it.id == 3 }!!.let { it3 ->
            ProgramsInformation(
                3,
                it3.updated_at,
                it3.count,
                getPaymentStatus(it3, isPurchased),
                "Sleeplessness",
                it3.reminderTime,
                getSubscriptionType(it3, isSubscribed, isPurchased)
            )
        }

        val dailyReview =
            ProgramsInformation(
                6,
                fastData.updated_at,
                fastData.count,
                unlocked,
                "RalveLor",
                fastData.reminderTime,
                unlocked
            )

        val traumaInfo = data.find { it.id == 7 }
        GeneralUtils.showLogD("purchasedProgramDataTrauma", programsJson.toString())
        val trauma = traumaInfo!!.let { programsHub ->
            ProgramsInformation(
                7,
                programsHub.updated_at,
                programsHub.count,
                getPaymentStatus(programsHub, isPurchased),
                "Trauma",
                programsHub.reminderTime,
                getSubscriptionType(programsHub, isSubscribed, isPurchased)
            )
        }
        Log.e("fast reset purchased", dailyReview.paymentType.toString())

        // The eighth ProgramsType slot is always null here.
        return ProgramsType(
            stress,
            fatigue,
            anxiety,
            depression,
            seelplessness,
            dailyReview, trauma, null
        )
    }

    fun getCurrentTimestamp(): String? {
        // kk is the 1–24 hour field, so a time in the first hour after UTC midnight, such as
        // 00:15, is written as 24:15.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd kk:mm:ss")
        dateFormat.timeZone = TimeZone.getTimeZone("UTC");
        val cal = System.currentTimeMillis()
        val nowAsISO = dateFormat.format(Date(cal))
        return nowAsISO
    }

    fun getStartDate(): Date {
        return SimpleDateFormat("yyyy-MM-dd").parse("2021-07-01")
    }

    companion object {
        @JvmStatic
        fun loadProgramImage(imageView: ImageView?, image: Int) {
            // A null imageView throws here before any loading starts.
            CameraUtils.loadImage(image, imageView!!, imageView.context)
        }
    }

    /**
     * Gives a lowercase key for each program id from 1 to 8, matching buildProgramsType's ids for
     * 1 to 7; any other id gives an empty string.
     */
    fun getProgramName(programId: Int): String {
        return when (programId) {
            1 -> "stress"
            2 -> "anxiety"
            3 -> "sleeplessness"
            4 -> "depression"
            5 -> "fatigue"
            6 -> "ralveLor"
            7 -> "trauma"
            8 -> "examAnxiety"
            else -> ""
        }
    }

    /**
     * Parses a stored UTC timestamp and shows it in the device's zone and locale, so 14:05:00 UTC
     * reads 04:05 PM in an English locale at UTC+2. An unparsable string is logged and returns an
     * empty string.
     */
    fun formatLastUsedTime(lastUsedTime: String): String {
        try {
            val parser =
                SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
            val segmenterFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

            return segmenterFormat.format(parser.parse(lastUsedTime))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * PAID and RESEARCH_ID_ENABLED rows keep their own type whatever isPurchased says. Any other
     * type becomes PROGRAM_PURCHASED when purchased and EXPIRE when not, so a row holding EXPIRE
     * with isPurchased true yields PROGRAM_PURCHASED.
     */
    fun getPaymentStatus(
        paymentType: ProgramsInformation,
        isPurchased: Boolean
    ): String {
        return if (isPurchased) {
            if (paymentType.paymentType == PAID.toString() || paymentType.paymentType == RESEARCH_ID_ENABLED.toString()) paymentType.paymentType else PROGRAM_PURCHASED.toString()
        } else {
            if (paymentType.paymentType == PAID.toString() || paymentType.paymentType == RESEARCH_ID_ENABLED.toString()) paymentType.paymentType else EXPIRE.toString()
        }
    }


    /**
     * Reads the timestamp as UTC and returns epoch milliseconds; a null or malformed string throws
     * instead of giving a default.
     */
    fun parseTimestampMillis(timestamp: String?): Long {
        val parser = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
        return parser.parse(timestamp).also { parser.timeZone = TimeZone.getDefault() }!!.time
    }

    /**
     * Purchased users get MONTHLY when isSubscribed is true and YEARLY otherwise. Both inner
     * branches return text equal to that choice, so the row's stored duration never changes the
     * result. A user who has not purchased always gets EXPIRE.
     */
    fun getSubscriptionType(
        paymentType: ProgramsInformation,
        isSubscribed: Boolean,
        isPurchased: Boolean
    ): String {
        return if (isPurchased) {
            val type = if (isSubscribed) MONTHLY else YEARLY
            if (paymentType.subscriptionDuration != type.toString()) {
                type.toString()
            } else {
                return paymentType.subscriptionDuration
            }
        } else EXPIRE.toString()
    }
}
