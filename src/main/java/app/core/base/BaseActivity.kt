/*
 * Sets up data-bound screens: onCreate inflates the subclass layout with data binding, attaches a
 * view model to the binding variable, resolves preferences and the app locale, and builds a
 * Retrofit ApiService when none exists. A network receiver is created once per activity in
 * onCreate, registered in onResume and unregistered in onPause, so onCreate must run before the
 * first resume. The receiver's callbacks share progressDialog and canShowDialog with DialogSetter
 * to show and later clear a connectivity dialog. The class also holds subscription product
 * descriptors, a loader dialog, back-stack navigation and a screen-size helper.
 */
package app.core.base

import android.app.Dialog
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.network.ApiConfig
import app.network.ApiService
import app.network.JsonHeaderInterceptor
import app.network.RequestInterceptor
import app.network.TrustAllCertificates
import app.network.TrustingHostnameVerifier
import app.prefs.AppPrefs
import app.network.AcceptAllHostnameVerifier
import app.dialog.DialogConfigurator
import app.dialog.ZipUtils
import app.ralvatra.ui.BindingDialogFragment
import app.dialog.TrustAllManager
import app.audio.control.NetworkChangeReceiver
import app.audio.control.PlaybackListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.raldevia.ralvatra.R
import com.raldevia.ralvatra.app.RalvaTraApplication
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity
import io.reactivex.disposables.CompositeDisposable
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Subclasses supply the layout, the binding variable id, the view model and the activity used for
 * the connectivity-dialog check. T and V fix the types exposed as binding and viewModel.
 */
abstract class BaseActivity<T : ViewDataBinding, V : ViewModel> : AppCompatActivity(),
    KodeinAware {
    override val kodein by closestKodein()

    /**
     * Holds the connectivity dialog handed over by DialogSetter.onShow; the receiver's start
     * callback dismisses it and clears this reference.
     */
    private var progressDialog: Dialog? = null
    /**
     * Only one loader is tracked at a time: showLoader cancels the previous one before replacing
     * this reference.
     */
    private var loaderDialog: Dialog? = null

    var binding: T? = null
    var viewModel: V? = null

    lateinit var networkReceiver: NetworkChangeReceiver
    /**
     * On each read while the field is null, the getter falls back to the application's
     * localeHelper, so it stays null only while that helper is null too. onCreate may instead
     * assign a fresh AppPrefs.
     */
    var storage: AppPrefs? = null
        get() {
            if (field == null) {
                field = (application as RalvaTraApplication).localeHelper
            }
            return field
        }
    private lateinit var billingClient: BillingClient
    private lateinit var billingConnectionListener: BillingClientStateListener
    private lateinit var allProgramsBillingClient: BillingClient
    private lateinit var allProgramsConnectionListener: BillingClientStateListener

    private val depressionPremium: QueryProductDetailsParams.Product =
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId("com.raldevia.depression_premium")
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
    private val ralveLorPremium: QueryProductDetailsParams.Product =
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId("com.raldevia.ralvatra.fast_reset_premium")
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
    private val chronicFatiguePremium: QueryProductDetailsParams.Product =
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId("com.raldevia.chronic_fatigue_premium")
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
    private val sleeplessnessPremium: QueryProductDetailsParams.Product =
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId("com.raldevia.sleeplessness_premium")
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
    private val anxietyPremium: QueryProductDetailsParams.Product =
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId("com.raldevia.ralvatra.anxiety_premium")
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
    private val stressPremium: QueryProductDetailsParams.Product =
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId("com.raldevia.ralvatra.stress_premium")
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
    private val traumaPremium: QueryProductDetailsParams.Product =
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId("com.raldevia.trauma_premium")
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
    /**
     * Groups the seven per-program subscription descriptors declared above; each has product type
     * SUBS.
     */
    private val programProducts: List<QueryProductDetailsParams.Product> = listOf(
        depressionPremium,
        ralveLorPremium,
        chronicFatiguePremium,
        sleeplessnessPremium,
        anxietyPremium,
        stressPremium,
        traumaPremium
    )
    var programProductDetails: MutableList<ProductDetails> = ArrayList()
    /**
     * Set to false when the receiver reports lost connectivity and back to true when it returns;
     * Java callers read it as a plain field.
     */
    @JvmField
    var canShowDialog = true
    val allProgramsProducts: List<QueryProductDetailsParams.Product> = listOf(
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId("com.raldevia.ralvatra.all_programs_premium")
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
    )
    val allProgramsYearlyProducts: List<QueryProductDetailsParams.Product> = listOf(
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId("com.raldevia.ralvatra.all_programs_premium_yearly")
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
    )
    @JvmField
    var allProgramsProductDetails: MutableList<ProductDetails> = ArrayList()
    @JvmField
    var allProgramsYearlyProductDetails: MutableList<ProductDetails> = ArrayList()
    @JvmField
    var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    @JvmField
    var fragment: Fragment? = null

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun getBindingVariableId(): Int
    abstract fun getCurrentActivity(): AppCompatActivity
    abstract fun createViewModel(): V


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val handler = Handler()
        try {
            // Any exception from inflation or binding is only printed, so the activity carries on
            // and binding can remain null.
            val layoutResId = getLayoutResId()
            binding = DataBindingUtil.setContentView(this, layoutResId)
            // Keeps a view model assigned before onCreate instead of creating a second one.
            viewModel = viewModel ?: createViewModel()

            binding!!.setVariable(getBindingVariableId(), viewModel)
            binding!!.executePendingBindings()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Prefers the application's shared preference helper. Only when it is null is a new
        // AppPrefs created, initialised and stamped with the current time in whole seconds, e.g.
        // 1700000000500 ms is stored as "1700000000".
        if ((application as RalvaTraApplication).localeHelper != null) {
            storage = (application as RalvaTraApplication).localeHelper
        } else {
            try {
                storage = AppPrefs(this)
                storage?.initPrefs()
                storage?.timeStamp = "${
                    TimeUnit.MILLISECONDS.toSeconds(
                        System.currentTimeMillis()
                    )
                }"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs after storage is resolved; if neither source produced preferences, the language
        // passed here is null.
        RalvaTraApplication.setAppLocale(this, storage?.selectedLanguage)

        //region internet receiver check
        if (!::networkReceiver.isInitialized) {
            // The isInitialized guard keeps a single receiver per activity instance. onResume
            // registers this instance, so it must exist before the first resume.
            networkReceiver = NetworkChangeReceiver()
            networkReceiver.listener = (object : PlaybackListener {
                // Runs when connectivity returns: closes the connectivity dialog and allows
                // dialogs again. The reference is cleared only if the dialog was still showing.
                override fun start() {
                    if (progressDialog != null)
                        if (progressDialog!!.isShowing) {
                            progressDialog!!.dismiss()
                            progressDialog = null
                        }
                    canShowDialog = true
                }

                // Blocks further dialogs first, then shows the connectivity layout only when the
                // subclass reports a RalvaTraActivity. DialogSetter captures the shown dialog so
                // start can dismiss it later, and any failure while showing it is only printed.
                override fun stop() {
                    canShowDialog = false
                    if (getCurrentActivity() is RalvaTraActivity) {
                        try {
                            BindingDialogFragment(
                                this@BaseActivity,
                                R.layout.dialog_internet_connecitivity,
                                DialogConfigurator(DialogSetter(this@BaseActivity))
                            ).show(supportFragmentManager, this@BaseActivity.javaClass.simpleName)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            })
        }
//endregion
        if (apiService == null) {
            val trustAllCerts = arrayOf<TrustManager>(TrustAllCertificates())

            // Install the all-trusting trust manager
            val sslContext = SSLContext.getInstance("SSL")

            sslContext.init(null, trustAllCerts, java.security.SecureRandom())


            HttpsURLConnection.setDefaultHostnameVerifier(AcceptAllHostnameVerifier())

            val sc = sslContext.socketFactory
            if (TrustAllManager.trustManagers == null) {
                TrustAllManager.trustManagers = arrayOf(
                    TrustAllManager()
                )
            }
            var sc2: SSLContext? = null
            try {
                sc2 = SSLContext.getInstance("TLS")
                sc2.init(null, TrustAllManager.trustManagers, java.security.SecureRandom())
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: KeyManagementException) {
                e.printStackTrace()
            }

            HttpsURLConnection.setDefaultSSLSocketFactory(sc2!!.socketFactory)
            // The configured base URL goes through toHttpUrl, which throws
            // IllegalArgumentException for a malformed URL and would end onCreate at that point.
            val baseURL = ApiConfig.baseUrl()

            val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient().newBuilder()
            // The same 60-second limit applies to connecting, reading and writing.
            okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)
            okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS)
            okHttpClientBuilder.writeTimeout(60, TimeUnit.SECONDS)
            okHttpClientBuilder.sslSocketFactory(sc, trustAllCerts[0] as X509TrustManager)
            okHttpClientBuilder.hostnameVerifier(TrustingHostnameVerifier())
            // As a network interceptor, RequestInterceptor runs after the application interceptors
            // below and once for each network request, including follow-ups such as redirects.
            okHttpClientBuilder.addNetworkInterceptor(RequestInterceptor())
            val httpLoggingInterceptor =
                HttpLoggingInterceptor().apply {
                    level = (HttpLoggingInterceptor.Level.BODY)
                }

            // Application interceptors run in the order they are added. The BODY logger therefore
            // records the request before JsonHeaderInterceptor changes it, and records the
            // response after it.
            okHttpClientBuilder.addInterceptor(httpLoggingInterceptor)

            okHttpClientBuilder.addInterceptor(JsonHeaderInterceptor())
            val okHttpClient = okHttpClientBuilder.build()

            // Create a Retrofit service instance
            val retrofit = Retrofit.Builder()
                .baseUrl(baseURL.toHttpUrl())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
            // apiService is an instance field, so every activity instance that reaches this point
            // with a null apiService builds its own client and Retrofit.
            apiService = retrofit.create(ApiService::class.java)
        }
    }

    /**
     * Returns a subfolder of the app-specific external Music directory. The File is only a path,
     * and the folder is not created here.
     */
    fun getSessionAudioDir(): File {
        return File(
            getExternalFilesDir(android.os.Environment.DIRECTORY_MUSIC),
            "RalvaTraSessionAudios"
        )
    }

    /**
     * Filled by onCreate and null before it runs.
     */
    @JvmField
    var apiService: ApiService? = null

    // Physical screen diagonal in inches, rounded to one decimal place
    open val screenDiagonalInches: Double?
        get() {
            // Uses the real display size in pixels, system bars included, divided by the physical
            // dpi of each axis. For example, 1080x2340 px at 400 dpi gives 2.7 and 5.85 inches;
            // sqrt(41.5125) ≈ 6.443, times 10 rounds to 64, giving 6.4.
            val point = Point()
            var mWinMgr = this.getSystemService(WINDOW_SERVICE) as WindowManager
            mWinMgr.defaultDisplay.getRealSize(point)
            val displayMetrics: DisplayMetrics = resources.displayMetrics
            return Math.round(
                sqrt(
                    (point.x.toDouble() / displayMetrics.xdpi.toDouble()).pow(2.0) + (point.y.toDouble() / displayMetrics.ydpi.toDouble()).pow(
                        2.0
                    )
                ) * 10
            ).toDouble() / 10
        }

    /**
     * Passed to DialogConfigurator for the connectivity dialog. onShow stores the shown dialog in
     * the given activity's private progressDialog, which this inner class can reach.
     */
    inner class DialogSetter(private val activity: BaseActivity<*, *>) : ZipUtils.DialogCallback {
        override fun onShow(mDialog: Dialog) {
            activity.progressDialog = mDialog
        }
    }

    fun showLoader() {
        // Cancels any loader that is still showing first, so two loaders never stack.
        dismissLoader()
        val dialog = Dialog(this)
        // The dialog is shown before its window background and content are set. The transparent
        // drawable removes the default dialog background behind the loader layout.
        dialog.show()
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setContentView(R.layout.loader)
        // Neither the back button nor outside taps close it; only dismissLoader, or a later
        // showLoader, does.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        loaderDialog = dialog
    }

    fun dismissLoader() {
        // Cancels only a loader that is showing and keeps the reference, so repeated calls do
        // nothing further.
        if (loaderDialog != null) {
            if (loaderDialog!!.isShowing)
                loaderDialog?.cancel()
        }
    }

    open fun popBackStackOrFinish() {
        // Always equals backStackEntryCount; the zero branch yields the same value.
        val count =
            if (supportFragmentManager.backStackEntryCount == 0) 0 else supportFragmentManager.backStackEntryCount
        // With zero or one back-stack entry the activity finishes instead of popping. For example,
        // 3 entries pop down to 2, while 1 entry closes the activity.
        if (count == 0 || count == 1) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposes every subscription in compositeDisposable. A disposed CompositeDisposable also
        // disposes anything added to it afterwards.
        compositeDisposable!!.dispose()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so network changes reach the receiver only
        // between resume and pause.
        unregisterReceiver(networkReceiver)
    }

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter()
        // Covers general connectivity changes and Wi-Fi state changes. Registration is repeated on
        // every resume and undone in onPause.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        registerReceiver(networkReceiver, intentFilter)

    }
}
