/*
 * Runs the pre-session check that the fragment's click observer posts on its handler. It reads the
 * fragment's connectionState, totalCount and programInfo, then either shows a dialog or starts the
 * welcome clip. It must therefore run after onViewCreated has set these up.
 */
package app.ralvelor

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.IntroDialogBinding as ItemIntroBeforeStartBinding
import app.dialog.DismissRetryClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raldevia.ralvatra.R

class SessionCheckRunnable(private val intro: RalveLorFragment) : Runnable {

    override fun run() {
        // The earphones dialog appears only when there is neither a connected Bluetooth headset
        // nor a microphone, and its callback decides what follows.
        if (!intro.connectionState!!.isBluetoothHeadsetConnected()) {
            if (!intro.connectionState!!.hasMicrophone()) {
                intro.showEarphonesIntroDialog(SessionDialogCallback(intro))
                return
            }
        }
        // Example: totalCount 2 gives 3, so the start sheet is shown. totalCount 3 gives 4, so the
        // session is recorded as played and the welcome clip starts at once.
        if (intro.totalCount + 1 <= 3){
            val activity = intro.getContainerActivity()!!
            val dialogBinding = DataBindingUtil.inflate<ItemIntroBeforeStartBinding>(
                LayoutInflater.from(activity), R.layout.item_intro_before_start, null, false
            )
            val sessionDialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
            sessionDialog.setContentView(dialogBinding.root)
            sessionDialog.setCancelable(false)
            sessionDialog.setCanceledOnTouchOutside(false)
            dialogBinding.btnStart.setOnClickListener(DismissRetryClickListener(sessionDialog, intro))
            sessionDialog.show()
        }else{
            val activity = intro.getContainerActivity()!!
            val programName = intro.getProgramCode(intro.programInfo!!)
            intro.programInfo?.count!!
            activity.sendSessionPlayed(programName)
            intro.playWelcomeAudio()
        }
    }
}
