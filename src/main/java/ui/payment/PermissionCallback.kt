/*
 * Reacts to the start and stop of a permission request on a payment screen: on start it either
 * opens the program's content or leaves the screen, and on stop it records the denial in the view
 * model.
 */
package ui.payment

import android.os.Bundle

import com.raldevia.ralvatra.model.ProgramsInformation

import app.core.callbacks.StartStopCallback

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PermissionCallback(val fragment:PaymentPurchaseNowFragment,val program:ProgramsInformation) : StartStopCallback {
    override fun onStart() {
        // A missing x-bundle-from argument compares unequal to Home, so it takes the back-press
        // path.
        if(fragment.arguments?.getString("x-bundle-from").equals("Home")){
            fragment.notifyActivityStart()
            val bundle =  Bundle().apply { putSerializable("x-program-data",program) }
            fragment.loadProgramContent(bundle,fragment.buildNavigationData(program.id,program),fragment.createViewModel().repository.storage)
        }else{
            GlobalScope.launch {
                delay(500L)
                fragment.activity!!.runOnUiThread(BackPressRunnable(fragment))
            }
        }
    }

    override fun onStop() {
        val bundle = Bundle().apply { putString("PermissionDenied","true") }
        fragment.createViewModel().saveBundle(bundle, "CameraPermissionDenied")
    }


}
