/*
 * Hosts the app's screens in one container and routes between them. onCreate wires the billing
 * clients, the share button, a device lookup whose navigator shows HomeFragment, locale, audio and
 * the FCM token check. replaceFragment records the screen in fragment, and onBackPressed and
 * onPause branch on that type to return to HomeFragment or close the task. Product details fetched
 * by setupSubscriptionClient are read later by startProgramSelection to launch purchases.
 * Receivers are registered in onResume and removed in onPause, and sharing runs from the share
 * button through shareEvent to createDeepLink and then shareApp.
 */
package com.raldevia.ralvatra.ui.ralvatra

import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import com.raldevia.ralvatra.R
import com.raldevia.ralvatra.app.RalvaTraApplication
import com.raldevia.ralvatra.model.ProgramsInformation
import com.raldevia.ralvatra.model.ProgramsType
import com.raldevia.ralvatra.model.ToolbarConfiguration
import app.core.base.BaseActivity
import app.core.factory.ViewModelFactory
import app.ralvatra.ui.AppUpdateHandler
import app.ralvatra.ui.DeviceInfoSnapshotListener
import app.ralvatra.ui.ExistingPurchasesListener
import app.ralvatra.ui.PurchaseHistoryListener
import app.ralvatra.ui.DeviceTokenSuccessListener
import app.ralvatra.ui.DeviceTokenUpdateListener
import app.ralvatra.ui.RalvaTraViewModel
import app.databinding.ScreenBinding
import app.databinding.ItemBinding
import app.core.callbacks.ProgramSelectionListener
import app.core.callbacks.SimpleCallback
import app.camera.CameraUtils
import app.audio.player.AudioPlayer
import app.bluetooth.BluetoothStateReceiver
import app.headset.HeadsetPlugReceiver
import app.ralvatra.reset.HomeFragment
import ui.payment.PaymentPurchaseNowFragment
import app.ralvatra.session.ExamAnxietyFragment
import app.ui.programs.depression.tasks.FragmentDepression
import app.ralvelor.RalveLorFragment
import app.ralvatra.session.tasks2.FatigueFragment
import app.ralvatra.session.tasks2.RewindFragment
import app.ralvatra.session.tasks.StressSessionFragment
import app.ralvatra.main.ui.programs.sleeplessness.SleeplessnessFragment
import app.stress.tasks.StressFragment
import app.ralvatra.core.ui.programs.trauma.FragmentTrauma as TraumaFragment
import com.example.ralvatra.ui.programs.trauma.RewindFragment as TraumaRewindFragment
import app.sessionresult.ResultFragment
import app.sessionresult.SessionCompleteFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance
import java.util.Locale
import kotlin.reflect.KProperty

/**
 * Uses ScreenBinding as its layout binding and RalvaTraViewModel as its view model through
 * BaseActivity; createViewModel builds the view model with the injected factory.
 */
class RalvaTraActivity : BaseActivity<ScreenBinding, RalvaTraViewModel>() {

    /**
     * Supplied by the Kodein instance() delegate and passed to ViewModelProvider in
     * createViewModel.
     */
    private val factory: ViewModelFactory by instance()
    @JvmField var analytics: AppEventsLogger? = null
    /**
     * The binding from BaseActivity, cast in onCreate; the many !! reads elsewhere rely on
     * onCreate having run first.
     */
    @JvmField var screenBinding: ScreenBinding? = null
    @JvmField var popupWindow: PopupWindow? = null
    @JvmField var selectedFilterPosition = 0
    private var reminderHour: Int = -1
    @JvmField var headsetReceiver: HeadsetPlugReceiver? = null
    @JvmField var bluetoothReceiver: BluetoothStateReceiver? = null
    @JvmField var audioPlayer: AudioPlayer? = null
    /**
     * Reassigned on every replaceFragment call and only used inside that call's coroutine.
     */
    private var fragmentTransaction: FragmentTransaction? = null
    /**
     * Set by the first back press on HomeFragment and cleared 2000 ms later; a second press while
     * it is set finishes the activity.
     */
    private var backPressedOnce = false
    /**
     * Assigned through runOnUiThread in startProgramSelection, while selectedProgram below is
     * assigned directly on the calling thread.
     */
    @JvmField var selectedProgramListener: ProgramSelectionListener? = null
    @JvmField var selectedProgram: ProgramsInformation? = null
    /**
     * Subscription client built in setupSubscriptionClient; used for the product queries and for
     * every launchBillingFlow call.
     */
    @JvmField var billingClient: BillingClient? = null
    /**
     * Second client built in onCreate with ExistingPurchasesListener; its connection callbacks
     * ignore the result.
     */
    @JvmField var inAppBillingClient: BillingClient? = null
    /**
     * Written only when the subscription client's setup finishes with OK, so startProgramSelection
     * launches nothing until then.
     */
    @JvmField var lastBillingResult: BillingResult? = null

    interface UpdateListener {
        fun onUpdateSelection()

        fun onUpdateReset()
    }

    interface ResultCallback {
        fun onSuccess()

        fun onFailure()
    }

    /** The side-menu position of the page on screen (the same value the menu keeps as selectedFilterPosition). */
    fun setCurrentPage(page: Int) {
        selectedFilterPosition = page
    }

    companion object {
        /** The activity's delegated properties, as the decompiled helpers read them. */
        @JvmField val delegatedProperties: Array<KProperty<Any?>> = arrayOf(RalvaTraActivity::factory)

        /**
         * The same array object under a second name.
         */
        @JvmField val propertyDelegates: Array<KProperty<Any?>> = delegatedProperties
    }

    override fun getBindingVariableId() = 1

    override fun getCurrentActivity(): AppCompatActivity = this

    override fun getLayoutResId() = R.layout.activity_mind_reset

    /**
     * ViewModelProvider returns the instance already stored for this activity, so the many
     * createViewModel calls in this class all reach one shared view model.
     */
    override fun createViewModel(): RalvaTraViewModel =
        ViewModelProvider(this, factory).get(RalvaTraViewModel::class.java)

    /**
     * Registered with LocalBroadcastManager in onResume for reward_sent. Missing title or message
     * extras arrive as null, and toString turns them into the text "null" in the dialog.
     */
    private val rewardReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "reward_sent" -> {
                    val title = intent.getStringExtra("title")
                    val message = intent.getStringExtra("message")
                    showRewardDialog(title.toString(), message.toString())
                }
            }
        }
    }

    /**
     * Builds the dialog from the notification_dialog layout. Outside touches and the back key
     * cannot close it, so a tap on iconView is the only way to dismiss it. The transparent window
     * background means only the inflated layout's own background is drawn.
     */
    fun showRewardDialog(title: String, message: String) {
        val binding: ItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.notification_dialog,
            null,
            false
        )
        val dialog1 = Dialog(this@RalvaTraActivity)
        dialog1.setContentView(binding.root)
        dialog1.setCanceledOnTouchOutside(false)
        dialog1.setCancelable(false)
        binding.titleText.text = title
        binding.messageText.text = message
        binding.iconView.setOnClickListener { dialog1.dismiss() }
        val window = dialog1.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog1.show()
    }

    /**
     * Builds and connects the subscription client. On an OK setup it queries two product lists.
     * The results go asynchronously into allProgramsProductDetails and
     * allProgramsYearlyProductDetails, which startProgramSelection reads. An exception while
     * building or connecting is printed and swallowed.
     */
    fun setupSubscriptionClient() {
        try {
            billingClient = BillingClient.newBuilder(this)
                .setListener(PurchaseHistoryListener(this))
                .enablePendingPurchases()
                .build()
            billingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // A non-OK setup leaves lastBillingResult and both details lists as they were.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        lastBillingResult = billingResult
                        if (billingClient!!.isReady) {
                            ArrayList<String>()
                            val params = QueryProductDetailsParams.newBuilder()
                                .setProductList(allProgramsProducts)
                                .build()
                            GlobalScope.launch { }
                            // The callback fires later on its own, so until it does, callers see
                            // the earlier value of allProgramsProductDetails.
                            billingClient!!.queryProductDetailsAsync(params) { _, productDetails ->
                                allProgramsProductDetails = productDetails
                            }
                            billingClient!!.queryProductDetailsAsync(params) { _, _ -> }
                        } else {
                            println("Billing Client not ready")
                        }
                        // The yearly list is fetched independently, so either list can be ready
                        // while the other is still empty.
                        if (billingClient!!.isReady) {
                            val params = QueryProductDetailsParams.newBuilder()
                                .setProductList(allProgramsYearlyProducts)
                                .build()
                            billingClient!!.queryProductDetailsAsync(params) { _, productDetails ->
                                allProgramsYearlyProductDetails = productDetails
                            }
                        } else {
                            println("Billing Client not ready")
                        }
                    }
                }

                override fun onBillingServiceDisconnected() {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True only for the exact empty string; for example " " returns false.
     */
    fun isEmptyString(stringVal: String): Boolean {
        return stringVal == ""
    }

    /**
     * Acts on the screen last recorded by replaceFragment. HomeFragment needs two presses within
     * 2000 ms to exit. Result and program screens release and rewind the player and push a fresh
     * HomeFragment with animation.
     */
    override fun onBackPressed() {
        val fragment = this.fragment

        when (fragment) {
            is HomeFragment -> {
                if (backPressedOnce) {
                    finish()
                    return
                }
                backPressedOnce = true
                val layout = screenBinding!!.root

                val snackbar = Snackbar.make(
                    layout,
                    "To exit, Tap back button again.",
                    Snackbar.LENGTH_SHORT
                )
                // The text views are reached through the snackbar's first child, cast to
                // SnackbarContentLayout. Message and action are tinted white to sit on the
                // text_color background set below.
                val messageColor = ContextCompat.getColor(this, R.color.white)
                ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout)
                    .messageView.setTextColor(messageColor)
                val actionColor = ContextCompat.getColor(this, R.color.white)
                ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout)
                    .actionView.setTextColor(actionColor)
                snackbar.setAction("EXIT NOW") { finish() }
                val view = snackbar.view
                view.setBackgroundColor(ContextCompat.getColor(this, R.color.text_color))
                snackbar.show()

                // Clears the flag after 2000 ms, so presses further apart than that show the
                // snackbar again instead of exiting.
                Handler(Looper.getMainLooper()).postDelayed(
                    { backPressedOnce = false },
                    2000
                )
            }
            is ResultFragment, is SessionCompleteFragment -> {
                // The null-safe calls skip both steps when no player exists.
                audioPlayer?.release()
                audioPlayer?.seekTo(0)
                val homeFragment = HomeFragment()
                replaceFragment(homeFragment, true, true)
            }
            is RalveLorFragment, is StressFragment, is TraumaFragment, is ExamAnxietyFragment,
            is FatigueFragment, is SleeplessnessFragment, is PaymentPurchaseNowFragment,
            is TraumaRewindFragment, is StressSessionFragment, is RewindFragment,
            is FragmentDepression -> {
                // Program session screens get the same handling as the result screens. Any other
                // screen, including a null fragment, falls to popBackStackOrFinish.
                audioPlayer?.release()
                audioPlayer?.seekTo(0)
                val homeFragment = HomeFragment()
                replaceFragment(homeFragment, true, true)
            }
            else -> popBackStackOrFinish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Applies the stored language before any resources are loaded, so every string in this
     * activity uses it. The cast throws if newBase is null or the application is not a
     * RalvaTraApplication.
     */
    override fun attachBaseContext(newBase: Context?) {
        val helper = (newBase?.applicationContext as RalvaTraApplication).localeHelper
        if (helper != null) {
            val language = helper.getSelectedLanguage()
            val configuration = newBase!!.resources.configuration
            // Locale is built from the stored value as a language code only; for example a stored
            // "fr" gives French with no country.
            val locale = Locale(language)
            configuration.setLocale(locale)
            var context: Context = newBase
            // From API 24 the locale list also becomes the process default and a new configuration
            // context is built from it. Below that, only setLocale on newBase's configuration
            // object is applied, and newBase itself is wrapped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val localeList = LocaleList(locale)
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)
                context = newBase.createConfigurationContext(configuration)
            }
            super.attachBaseContext(ContextWrapper(context))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Order matters here. screenBinding is set first because the share button and later steps read
     * it. The navigator is assigned before the device lookup starts, because that lookup is what
     * ends up calling it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenBinding = binding as ScreenBinding
        // Removes every observer this activity already has on showViewEvent.
        createViewModel().showViewEvent.removeObservers(this)
        analytics = AppEventsLogger.newLogger(this)
        // Keeps the display on while this activity's window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        try {
            // Both clients are set up in one try, so an exception while building the in-app client
            // also skips setupSubscriptionClient.
            inAppBillingClient = BillingClient.newBuilder(this)
                .setListener(ExistingPurchasesListener(this))
                .enablePendingPurchases()
                .build()
            inAppBillingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                }

                override fun onBillingServiceDisconnected() {
                }
            })
            setupSubscriptionClient()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Setting shareEvent back to null before building the link means the null delivered right
        // after is skipped. One click therefore creates one link.
        createViewModel().shareEvent.observe(this, Observer {
            if (it != null) {
                createViewModel().shareEvent.value = null
                createDeepLink(createViewModel().getAndroidId())
            }
        })
        // Clicking iconBottom posts the view into shareEvent, which triggers the observer above
        // and through it createDeepLink.
        CameraUtils.setOnSafeClick(screenBinding?.iconBottom!!) {
            val viewModel = createViewModel()
            val view = screenBinding?.iconBottom!!
            Log.d("share Click", "click>>>>>")
            viewModel.shareEvent.value = view
        }
        showLoader()
        // Passes isFirst=true plus the launch intent's message and title extras as HomeFragment's
        // arguments. The fragment is shown without animation, and replaceFragment still puts it on
        // the back stack.
        createViewModel().navigator = object : SimpleCallback {
            override fun onConfirm() {
                val bundle = Bundle()
                Log.e("onLoadingComplete", "complete")
                bundle.putBoolean("isFirst", true)
                if (intent != null) {
                    bundle.putString("message", intent.getStringExtra("message"))
                    bundle.putString("title", intent.getStringExtra("title"))
                }
                val fragment = HomeFragment()

                replaceFragment(
                    addFragment(
                        fragment,
                        bundle
                    ), true, false
                )
            }

        }
        // The device's data: DeviceInfoSnapshotListener fills it in and then fires the navigator.
        createViewModel().repository.getUserReference().child(createViewModel().getAndroidId())
            .addListenerForSingleValueEvent(DeviceInfoSnapshotListener(createViewModel()))

        // Posted 300 ms later on the main looper; AppUpdateHandler receives this activity.
        Handler(Looper.getMainLooper()).postDelayed({
            createViewModel().checkAppUpdate(AppUpdateHandler(this))
        }, 300)

        // Applies storage's selected language to this activity; a null storage passes null.
        RalvaTraApplication.setAppLocale(this, storage?.getSelectedLanguage())
        headsetReceiver = HeadsetPlugReceiver()
        bluetoothReceiver = BluetoothStateReceiver()
        // One player per onCreate, shared with onBackPressed and onPause, which release and rewind
        // it.
        audioPlayer = AudioPlayer(this)
        // When the new player has no MediaPlayer yet, the full-session resource is started with
        // the no-op IndexCallback and released right away.
        if (audioPlayer!!.mediaPlayer == null) {
            audioPlayer!!.playResource(R.raw.ic_full_session_audio, IndexCallback())
            audioPlayer?.release()
        }

        // The stored device token must be non-null. An empty value means no token is stored yet;
        // otherwise the token is overwritten only when FCM returns a different one.
        val deviceToken = storage!!.deviceToken!!
        if (deviceToken.isEmpty()) {
            // DeviceTokenSuccessListener receives the fetched token; a failed fetch is ignored in
            // both branches.
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener(DeviceTokenSuccessListener(this))
                .addOnFailureListener { }
                .addOnCompleteListener { }
        } else {
            // For example, a stored "A" and a fetched "B" call DeviceTokenUpdateListener with "B",
            // while a fetched "A" does nothing.
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { token ->
                    if (token != deviceToken) {
                        DeviceTokenUpdateListener(this).onSuccess(token)
                    }
                }
                .addOnFailureListener { }
                .addOnCompleteListener { }
        }
    }

    /**
     * Runs on every pause, including when the app goes to the background. If a program session
     * screen is showing, finishAffinity closes this activity and the activities below it in the
     * task. PaymentPurchaseNowFragment is not in this list, so pausing on it keeps the activity.
     */
    override fun onPause() {
        super.onPause()
        audioPlayer?.release()
        audioPlayer?.seekTo(0)
        val fragment = this.fragment
        if (fragment is RalveLorFragment || fragment is StressFragment || fragment is StressSessionFragment
            || fragment is TraumaRewindFragment || fragment is RewindFragment || fragment is TraumaFragment
            || fragment is ExamAnxietyFragment || fragment is SleeplessnessFragment
            || fragment is FatigueFragment || fragment is FragmentDepression
        ) {
            finishAffinity()
        }
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. These calls therefore rely on onResume having registered both receivers.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(rewardReceiver)
        unregisterReceiver(bluetoothReceiver)
        unregisterReceiver(headsetReceiver)
    }


    /**
     * Rebuilds the plan set from the stored programs and the selected program, with isPurchased
     * fixed at true and isSubscribed taken from updateProgram. It then writes the result to three
     * places: the six plans to appPrefs, ralveLor separately, and the whole ProgramsType to the
     * payment node keyed by the Android ID.
     */
    fun updateProgramList(updateProgram: Boolean) {
        val viewModel = createViewModel()
        val selectedPrgs = viewModel.appPrefs!!.programs
        lateinit var programsType: ProgramsType
        programsType = viewModel.buildProgramsType(
            data = selectedPrgs,
            fastData = viewModel.appPrefs!!.selectedProgram!!,
            isPurchased = true, isSubscribed = updateProgram
        )

        // Each !! below throws if that program entry is null; savePlans receives them in the order
        // stress, anxiety, depression, sleeplessness, trauma, fatigue.
        val programsList = ArrayList<ProgramsInformation>()

        programsList.add(programsType.stress!!)
        programsList.add(programsType.anxiety!!)
        programsList.add(programsType.depression!!)
        programsList.add(programsType.sleeplessness!!)
        programsList.add(programsType.trauma!!)
        programsList.add(programsType.fatigue!!)

        viewModel.appPrefs!!.savePlans(programsList)
        viewModel.appPrefs!!.ralveLor = programsType.ralveLor!!
        viewModel.repository.getPaymentReference().child(viewModel.getAndroidId())
            .setValue(programsType)
    }

    /**
     * Increments the stored share count before sharing; for example a stored 2 is saved as 3 and
     * logged as share_count "3". The same bundle goes to saveBundle and to AppEventsLogger as
     * app_share.
     */
    fun shareApp(link: String) {
        dismissLoader()

        // Throws if storage or its share count is null.
        val count = storage?.getShareCount()!!

        storage?.setShareCount(count + 1)
        val bundle = Bundle()
        bundle.putString("share", "true")
        bundle.putString("share_count", (count + 1).toString())
        createViewModel().saveBundle(bundle, "app_share")
        analytics!!.logEvent("app_share", bundle)
        // The text and link are joined by a tab and a newline, so the link starts its own line in
        // the shared message.
        val shareMessage = getString(R.string.share_text) + "\t\n" + link
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            shareMessage
        )
        sendIntent.type = "text/plain"
        startActivity(
            Intent.createChooser(
                sendIntent, getString(R.string.in_app_name) + "\t App link"
            )
        )

    }

    /**
     * The review flow is launched only when the request task succeeded; a failed request is
     * dropped silently.
     */
    fun requestReview() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(this, task.result)
            }
        }
    }


    /**
     * A null config leaves the toolbar unchanged. Otherwise the right icon goes into iconEnd, the
     * title is set to toolText with an empty value clearing it, and the bottom share icon is shown
     * or removed according to showBottomShare.
     */
    fun applyToolbarConfiguration(config: ToolbarConfiguration?) {
        config?.let {
            CameraUtils.loadImage(
                it.rightIconRes,
                screenBinding!!.iconEnd, this
            )
            if (config.toolText != "") {
                screenBinding?.titleView?.text = config.toolText
            } else {
                screenBinding?.titleView?.text = ""
            }
            if (config.showBottomShare) {
                screenBinding?.iconBottom?.let { it1 -> CameraUtils.setVisible(it1) }
            } else {
                screenBinding?.iconBottom?.let { it1 -> CameraUtils.setGone(it1) }
            }
        }
    }


    /**
     * Returns the first stored program with the given id, so duplicate ids resolve to the earliest
     * one. With no match, indexing the empty result throws IndexOutOfBoundsException.
     */
    fun getProgramById(id: Int): ProgramsInformation {
        val programs = storage!!.programs
        return programs.filter {
            id == it.id
        }[0]
    }

    /**
     * Launches nothing unless the subscription setup reported OK and at least one details list is
     * non-empty. If only the other list has loaded, the loop over the chosen list is empty and
     * nothing is launched either. runOnUiThread sets the listener immediately when already on the
     * UI thread; otherwise the assignment is posted.
     */
    fun startProgramSelection(
        data: ProgramsInformation,
        mCallback: ProgramSelectionListener,
        updateProgram: Boolean
    ) {
        runOnUiThread {
            selectedProgramListener = mCallback
        }
        selectedProgram = data
        if (lastBillingResult?.responseCode == BillingClient.BillingResponseCode.OK
            && (allProgramsProductDetails.isNotEmpty() || allProgramsYearlyProductDetails.isNotEmpty())
        ) {
            // true uses allProgramsProductDetails and false uses allProgramsYearlyProductDetails; one billing
            // flow is launched for each product in the chosen list.
            if (updateProgram) {
                for (productDetails in allProgramsProductDetails) {
                    // Uses the first subscription offer; a product whose offer list is null makes
                    // offerToken!! throw, and an empty offer list makes get(0) throw.
                    val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken
                    val productDetailsParamsList = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(offerToken!!)
                            .build()
                    )
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()
                    billingClient!!.launchBillingFlow(this, billingFlowParams)
                }
            } else {
                for (productDetails in allProgramsYearlyProductDetails) {
                    val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken
                    val productDetailsParamsList = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(offerToken!!)
                            .build()
                    )
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()
                    billingClient!!.launchBillingFlow(this, billingFlowParams)
                }
            }
        }
    }

    /**
     * Logs through the view model under the event name SessionPlayed, with the program name as
     * ProgramName.
     */
    fun sendSessionPlayed(programFbName: String) {
        val bundle = Bundle()
        bundle.putString("ProgramName", programFbName)
        Log.e("SessionPlayed", "SessionPlayed")
        createViewModel().saveBundle(bundle, "SessionPlayed")
    }

    /**
     * Like sendSessionPlayed, plus EyeDetected, under the event name SessionTracked.
     */
    fun sendSessionTracked(programFbName: String, eyeDetected: Boolean) {
        val bundle = Bundle()
        bundle.putString("ProgramName", programFbName)
        bundle.putBoolean("EyeDetected", eyeDetected)
        Log.e("SessionTracked ", "SessionTracked ")
        createViewModel().saveBundle(bundle, "SessionTracked")

    }


    /**
     * Tries the store app's market scheme first; if no activity handles it, the same package page
     * opens over https.
     */
    fun openStore(appPackageName: String) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }

    }

    /**
     * Opens the fixed web profile through a chooser, so the user picks the app that views it.
     */
    fun openTwitter() {
        val webIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://twitter.com/exampleapp")
        )
        startActivity(Intent.createChooser(webIntent, "open with"))
    }

    /**
     * fragment is updated before the commit, so onBackPressed and onPause see the new
     * screen right away. The tag is the fragment's simple class name.
     */
    fun replaceFragment(
        fragment: Fragment,
        addToBacStack: Boolean,
        animate: Boolean
    ) {
        // The block is dispatched to the main thread rather than run inline. Both the fragment
        // field and the commit therefore take effect once the main looper reaches it.
        GlobalScope.launch(Dispatchers.Main) {
            this@RalvaTraActivity.fragment = fragment
            val fragmentManager = supportFragmentManager
            fragmentTransaction = fragmentManager.beginTransaction()
            if (addToBacStack) {
                fragmentTransaction!!.addToBackStack(fragment.javaClass.simpleName)
            }
            // HomeFragment transactions always go on the back stack, unnamed, even when
            // addToBacStack is false as in the onCreate navigator.
            if (this@RalvaTraActivity.fragment is HomeFragment) {
                fragmentTransaction!!.addToBackStack(null)
            }
            if (animate) {
                // Fades are used for this change and the left/right slides when it is popped,
                // following setCustomAnimations' enter, exit, popEnter, popExit order.
                fragmentTransaction!!.setCustomAnimations(
                    R.anim.fade_in, R.anim.fade_out,
                    R.anim.enter_from_left, R.anim.exit_to_right
                )
            }
            val containerViewId = screenBinding!!.containerLayout.id
            fragmentTransaction!!.replace(
                containerViewId,
                this@RalvaTraActivity.fragment!!,
                fragment.javaClass.simpleName
            )
            fragmentTransaction!!.commit()
        }
    }

    /**
     * Replaces any earlier arguments and returns the same instance, so the result can go straight
     * into replaceFragment.
     */
    fun addFragment(
        fragment: Fragment,
        bundle: Bundle
    ): Fragment {
        fragment.arguments = bundle
        return fragment
    }

    fun setBottomVisible(isVisible: Boolean) {
        if (isVisible)
            CameraUtils.setVisible(screenBinding!!.footerLayout)
        else
            CameraUtils.setGone(screenBinding!!.footerLayout)
    }



    /**
     * Unregisters again after onPause did; LocalBroadcastManager returns quietly for a receiver
     * that is not registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(rewardReceiver)

    }

    /**
     * Registers for headset plug events, Bluetooth ACL connect, disconnect-request and disconnect,
     * and the local reward_sent action. onPause removes all three, so each resume/pause pair
     * registers them once.
     */
    override fun onResume() {
        super.onResume()
        val filter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
        registerReceiver(headsetReceiver, filter)
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        registerReceiver(bluetoothReceiver, intentFilter)
        LocalBroadcastManager.getInstance(this).registerReceiver(
            rewardReceiver, IntentFilter("reward_sent")
        )
    }

    fun showToast(message: String) {
        Toast.makeText(
            this,
            message,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Builds a long dynamic link carrying inviteCode as the invitedBy query parameter and sends
     * two shortening requests. The first request only dismisses the loader on failure. The second
     * shares the result through shareApp, which dismisses the loader. The listeners are bound to
     * this activity, so they are removed if it stops before the task finishes.
     */
    fun createDeepLink(inviteCode: String) {
        showLoader()
        val uriPart = Uri.parse("http://203.0.113.10:8000?invitedBy=" + inviteCode)
        Log.e("inviteDeepLink", "Link -->$uriPart")

        // buildDynamicLink composes the long link locally; no request is made until
        // buildShortDynamicLink.
        val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(uriPart.toString()))
            .setDomainUriPrefix("https://links.example")
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder("ANDROID_PACKAGE_NAME")
                    .setMinimumVersion(84)
                    .build()
            )
            .setIosParameters(
                DynamicLink.IosParameters.Builder("IOS_BUNDLE_ID")
                    .setAppStoreId("APP_STORE_ID")
                    .build()
            )
            .buildDynamicLink()
        val dynamicLinkUri = dynamicLink.uri

        // This request's success result is not used.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLongLink(dynamicLinkUri)
            .buildShortDynamicLink()
            .addOnFailureListener(this) { dismissLoader() }

        // The long link is shared as-is when no short link is returned
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLongLink(Uri.parse(dynamicLinkUri.toString()))
            .buildShortDynamicLink()
            .addOnSuccessListener(this) { result ->
                shareApp(result.shortLink?.toString() ?: dynamicLinkUri.toString())
            }
            .addOnFailureListener(this) { dismissLoader() }
    }

}
