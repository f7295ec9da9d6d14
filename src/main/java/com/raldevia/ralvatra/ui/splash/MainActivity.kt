/*
 * Splash screen that builds its AppViewModel through an injected factory and then resolves any
 * Firebase Dynamic Link carried by the launching intent. Before that lookup, onCreate reuses the
 * application's shared AppPrefs if it has one, or else creates and initializes a fresh one. A
 * successful lookup goes to DeepLinkHandler and a failed one to DeepLinkErrorHandler, both built
 * with this activity. A later intent delivered to the running activity is only logged.
 */
package com.raldevia.ralvatra.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.raldevia.ralvatra.R
import com.raldevia.ralvatra.app.RalvaTraApplication
import app.core.base.BaseActivity
import app.core.factory.ViewModelFactory
import app.deeplink.AppViewModel
import app.deeplink.DeepLinkErrorHandler
import app.deeplink.DeepLinkHandler
import app.prefs.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.kodein.di.generic.instance

@SuppressLint("CustomSplashScreen")
class MainActivity : BaseActivity<ViewDataBinding, AppViewModel>() {
    @JvmField
    var session: AppPrefs? = null
    @JvmField
    val uiScope = CoroutineScope(Dispatchers.Main)


    /**
     * Kodein resolves this delegate when it is first read, which happens inside createViewModel.
     */
    private val factory: ViewModelFactory by instance()

    override fun createViewModel(): AppViewModel {
        // ViewModelProvider gives back the same AppViewModel for this activity across
        // configuration changes.
        return ViewModelProvider(this, factory).get(AppViewModel::class.java)
    }

    override fun getBindingVariableId(): Int {
        // BR id of the layout's data-binding variable
        return 16
    }

    override fun getCurrentActivity(): AppCompatActivity {
        return this
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }


    @RequiresApi(Build.VERSION_CODES.S)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

            // The app-wide prefs object is used whenever one exists. rewardType is cleared only
            // when a new AppPrefs is built here, so an existing session keeps its reward type.
            if((application as RalvaTraApplication).localeHelper != null){
                session = (application as RalvaTraApplication).localeHelper
            }else{
                session = AppPrefs(this).also {
                    it.initPrefs()
                }
                session?.rewardType = null
            }
        // Passing the activity to both listeners scopes them to it, so Play Services removes them
        // when the activity stops.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this, DeepLinkHandler(this))
            .addOnFailureListener(this, DeepLinkErrorHandler(this))


    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Nothing here repeats the dynamic-link lookup from onCreate, and getIntent() is not
        // replaced.
        if(intent != null)
            Log.d("onNewIntent", intent.getBundleExtra("data").toString() + " "+intent.getStringExtra("rewardType"))
    }
}
