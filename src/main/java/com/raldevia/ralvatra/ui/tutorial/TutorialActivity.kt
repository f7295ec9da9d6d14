/*
 * Plays a tutorial video in a YouTubePlayerView and then moves on. onCreate shows a loader that
 * cannot be dismissed and gets the shared AppPrefs, or creates one and stamps the current time in
 * seconds. It then hands the player view to the activity lifecycle, initializes the player by hand
 * with a caption option, and wires the skip button. The player reports back to this activity:
 * onReady loads the video, and onCurrentSecond reveals the player, shows the skip button after 10
 * s and leaves at 209 s. When it leaves, it opens RalvaTraActivity and clears the task, or goes
 * back if ZipUtils reports an extraction running.
 */
package com.raldevia.ralvatra.ui.tutorial

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.raldevia.ralvatra.R
import com.raldevia.ralvatra.app.RalvaTraApplication
import app.prefs.AppPrefs
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity
import app.dialog.ZipUtils
import app.camera.CameraUtils
import app.tutorial.TutorialNextClickListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.TimeUnit

class TutorialActivity : AppCompatActivity(), YouTubePlayerListener {
    /**
     * Null until onCreate fills it. The setup in onCreate is guarded on this being null.
     */
    private var session: AppPrefs? = null
    var skipView: TextView? = null
    private var loadingDialog: Dialog? = null
    private val uiScope = CoroutineScope(Dispatchers.Main)
    companion object{
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube)
        // On a new instance session is always null here, so the setup runs once per activity
        // creation.
        if(session == null) {
            // Any loader that is still showing is cancelled before the reference is replaced, so
            // an old dialog is not left on screen.
            if (loadingDialog != null) {
                if(loadingDialog!!.isShowing){
                    loadingDialog?.cancel()
                }
            }
            loadingDialog = Dialog(this)
            loadingDialog!!.show()
            if(loadingDialog?.window != null) {
                loadingDialog!!.window?.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    )
                )
            }
            loadingDialog!!.setContentView(R.layout.loader)
            // The loader cannot be dismissed by the user. It stays up until onCurrentSecond() sees the first
            // progress callback.
            loadingDialog!!.setCancelable(false)
            loadingDialog!!.setCanceledOnTouchOutside(false)


            if((application as RalvaTraApplication).localeHelper != null){
                session = (application as RalvaTraApplication).localeHelper
            }else {
               // If building the prefs or writing the stamp fails, the error is only printed and
               // session can stay null. selectedLanguage then reads as null, and captions stay
               // off.
               try {
                   session = AppPrefs(this).also {
                       it.initPrefs()
                   }
                   // toSeconds truncates, so 5,250 ms becomes "5".
                   val seconds: String = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString() + ""
                   session?.timeStamp = seconds
               }catch (e:Exception){
                 e.printStackTrace()
               }
            }

            getPlayerView().let{

                // As a lifecycle observer, the player view follows this activity's lifecycle.
                lifecycle.addObserver(it as LifecycleObserver)
            }

            // Automatic setup is turned off so the player is built with the caption options below
            // rather than the defaults.
            getPlayerView().enableAutomaticInitialization = false
            val isLanguage = session?.selectedLanguage == "iw"
            // captions are turned on for Hebrew
            val optionsBuilder = IFramePlayerOptions.Builder()
            // A value of 1 asks the iframe player to show captions by default; 0 does not.
            optionsBuilder.ccLoadPolicy(if(isLanguage) 1 else 0)
            val options = optionsBuilder.build()

            getPlayerView().let {
                // This activity is the listener, and the true flag lets the player handle network
                // changes and resume after connectivity returns.
                it.initialize(this, true, options)

            }

            skipView = findViewById(R.id.tvSkip)

            skipView?.setOnClickListener(TutorialNextClickListener(this))



        }
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        "$duration".toString()
    }

    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerConstants.PlaybackQuality) {

    }

    /**
     * The player calls this repeatedly during playback, so each step checks state before acting.
     */
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        "$second".toString()
        // Once the player view is no longer fully transparent, this branch stops running and the
        // loader is not touched again.
        if(getPlayerView().alpha  == 0F) {
            getPlayerView().animate().alpha(1F)
            loadingDialog?.let {
                if (it.isShowing) {
                    loadingDialog?.cancel()
                }
            }
        }

        // At 209 s the tutorial is over. If no extraction is running, open RalvaTraActivity and
        // clear the task; otherwise just go back.
        if (second >= 209F) {
            // Playback is paused first so the video does not keep running during the transition.
            youTubePlayer.pause()
            if (!ZipUtils.extracting) {
                startActivity(Intent(this, RalvaTraActivity::class.java))
                // finishAffinity also finishes the activities below this one in the task, so Back
                // from RalvaTraActivity does not come back here.
                finishAffinity()
            } else {
                onBackPressed()
            }
        }

        // At 10.5 s the skip button is handed to CameraUtils.setVisible, but only if it is GONE;
        // an INVISIBLE view is left alone.
        if(second > 10F){
            skipView?.let{
                if(it.visibility == View.GONE){
                    CameraUtils.setVisible(it)
                }
            }
        }

    }

    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlayerConstants.PlaybackRate) {
    }

    override fun onApiChange(youTubePlayer: YouTubePlayer) {

    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {

    }

   /**
    * The view is looked up on every call instead of being cached.
    */
   fun getPlayerView() : YouTubePlayerView {
       return findViewById(R.id.ytPlayer)
   }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
    }

    /**
     * The video starts at 0 s, and loadVideo also starts playback.
     */
    override fun onReady(youTubePlayer: YouTubePlayer) {
        val video_id = "_TcbzUcTiVw"
        youTubePlayer.loadVideo( video_id, 0f);
    }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, fraction: Float) {

    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {

    }


}
