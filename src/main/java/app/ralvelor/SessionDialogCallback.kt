/*
 * Answers the earphones dialog that SessionCheckRunnable shows when neither a headset nor a
 * microphone is found. Success backs out of the screen through the container activity. Error
 * carries on as the check would have: while totalCount + 1 is at most 3, an intro sheet appears
 * that back and outside touches cannot close, with a DismissRetryClickListener on its start
 * button. Beyond that limit, the session is recorded as played and the welcome clip starts.
 */
package app.ralvelor

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.core.callbacks.MessageCallback
import app.databinding.IntroDialogBinding as ItemIntroBeforeStartBinding
import app.dialog.DismissRetryClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raldevia.ralvatra.R

class SessionDialogCallback(private val fragment: RalveLorFragment) : MessageCallback {
    override fun onSuccess(tag: String) {
        fragment.getContainerActivity()!!.onBackPressed()
    }

    override fun onError(tag: String) {
        if (fragment.totalCount + 1 <= 3){
            val activity = fragment.getContainerActivity()!!
            val dialogBinding = DataBindingUtil.inflate<ItemIntroBeforeStartBinding>(
                LayoutInflater.from(activity), R.layout.item_intro_before_start, null, false
            )
            val sessionDialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
            sessionDialog.setContentView(dialogBinding.root)
            sessionDialog.setCancelable(false)
            sessionDialog.setCanceledOnTouchOutside(false)
            dialogBinding.btnStart.setOnClickListener(DismissRetryClickListener(sessionDialog, fragment))
            sessionDialog.show()
        }else{
            val activity = fragment.getContainerActivity()!!
            val programName = fragment.getProgramCode(fragment.programInfo!!)
            fragment.programInfo?.count!!
            activity.sendSessionPlayed(programName)
            fragment.playWelcomeAudio()
        }    }

}
