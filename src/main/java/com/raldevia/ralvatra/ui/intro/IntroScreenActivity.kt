/*
 * Shows ten intro pages in a ViewPager2 with a worm dot indicator and back and next arrows. Each
 * time a page is selected, the indicator and arrows are restyled and that page's background is
 * loaded. Preferences come from the application when it already holds them; otherwise a fresh
 * AppPrefs is built here. The adapter and both arrow listeners receive this activity as
 * IntroActionListener. Its onSubmit forwards any notification title and message to
 * RalvaTraActivity, marks the first launch as done and closes the task's activities.
 */
package com.raldevia.ralvatra.ui.intro

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.prefs.AppPrefs
import app.intro.ui.IntroActionListener
import app.intro.ui.IntroAdapter
import app.intro.ui.IntroNextClickListener
import app.intro.ui.IntroPreviousClickListener
import app.camera.CameraUtils
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import com.raldevia.ralvatra.R
import com.raldevia.ralvatra.app.RalvaTraApplication
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity
import java.util.concurrent.TimeUnit

/**
 * Ten-page intro pager. Finishing it opens RalvaTraActivity and clears the first-launch flag.
 */
class IntroScreenActivity : AppCompatActivity(), IntroActionListener {

    /**
     * Stays null if building AppPrefs throws, and in that case onSubmit leaves the first-launch
     * flag unchanged.
     */
    private var introPreferences: AppPrefs? = null
    var dotsIndicator: WormDotsIndicator? = null
    private var backArrow: ImageView? = null
    private var nextArrow: ImageView? = null
    private var introImageBackground: ImageView? = null
    private var arrowLayout: RelativeLayout? = null
    @JvmField
    var viewPager: ViewPager2? = null
    private val pages = ArrayList<IntroScreen>()

    companion object {
        const val START_PAGE = 0
    }

    data class IntroScreen(@JvmField val introText: String, @JvmField val introImageBackground: Int, @JvmField val imageIntro: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)

        if (introPreferences == null) {
            val ralvaTraApplication = application as RalvaTraApplication
            // The application's instance is reused when it exists, so this screen writes through
            // the same preferences object as the rest of the app.
            if (ralvaTraApplication.localeHelper != null) {
                introPreferences = ralvaTraApplication.localeHelper
            } else {
                try {
                    introPreferences = AppPrefs(this)
                    // initPrefs must run before setTimeStamp. An exception in either is only
                    // printed, which leaves introPreferences set but possibly without a timestamp.
                    introPreferences!!.initPrefs()
                    // The timestamp is whole seconds as text: 1700000123456 ms becomes
                    // "1700000123".
                    val unixTime = "${TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())}"
                    introPreferences?.setTimeStamp(unixTime)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        
        dotsIndicator = findViewById(R.id.wormIndicator)
        backArrow = findViewById(R.id.backArrow)
        nextArrow = findViewById(R.id.nextArrow)
        arrowLayout = findViewById(R.id.arrow_intro)
        introImageBackground = findViewById(R.id.intro_image_background)
        viewPager = findViewById(R.id.view_pager)

        arrowLayout?.visibility = View.VISIBLE

        /**
         * The order of these entries fixes which page each position in onPageSelected styles.
         * Adding or removing a page means updating that when block too, because updateNavigation
         * finds the last page through pages.size - 1.
         */
        pages.add(IntroScreen(getString(R.string.intro_text_1), R.drawable.intro_screen_bg_1, R.drawable.intro_illustration_1))
        pages.add(IntroScreen(getString(R.string.intro_text_2), R.drawable.intro_screen_bg_2, R.drawable.intro_illustartion_2))
        pages.add(IntroScreen(getString(R.string.intro_text_3), R.drawable.intro_screen_bg_3, R.drawable.intro_illustartion_3))
        pages.add(IntroScreen(getString(R.string.intro_text_4), R.drawable.intro_screen_bg_4, R.drawable.intro_illustartion_4))
        pages.add(IntroScreen(getString(R.string.intro_text_5), R.drawable.intro_screen_bg_5, R.drawable.intro_illustration_5))
        pages.add(IntroScreen(getString(R.string.intro_text_6), R.drawable.intro_screen_bg_6, R.drawable.intro_illustration_6))
        pages.add(IntroScreen(getString(R.string.intro_text_7), R.drawable.intro_screen_bg_7, R.drawable.intro_illustration_7))
        pages.add(IntroScreen(getString(R.string.intro_text_8), R.drawable.intro_screen_bg_8, R.drawable.intro_illustration_8))
        pages.add(IntroScreen(getString(R.string.intro_text_9), R.drawable.intro_screen_bg_9, R.drawable.intro_illustration_9))
        pages.add(IntroScreen(getString(R.string.intro_text_10), R.drawable.intro_screen_bg_10, R.drawable.intro_illustration_10))

        /**
         * The adapter is assigned before the indicator is attached, so the indicator sees a pager
         * that already has its pages.
         */
        val adapter = IntroAdapter(this, pages, this)
        viewPager?.adapter = adapter
        dotsIndicator?.setViewPager2(viewPager!!)

        /**
         * All ten pages are kept alive, so swiping back and forth does not rebuild them.
         */
        viewPager?.offscreenPageLimit = pages.size

        nextArrow?.setOnClickListener(IntroNextClickListener(this))
        backArrow?.setOnClickListener(IntroPreviousClickListener(this))

        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Position 0 passes 0 as the back drawable and position 9 passes 0 as the next
                // drawable. updateNavigation hides those arrows without applying the zero
                // resource.
                when (position) {
                    0 -> {
                        updateNavigation(position, 0, R.drawable.next_arrow_intro_1, ContextCompat.getColor(this@IntroScreenActivity, R.color.intro_1))
                    }
                    1 -> {
                        updateNavigation(position, R.drawable.prev_arrow_intro_2, R.drawable.next_arrow_intro_2, ContextCompat.getColor(this@IntroScreenActivity, R.color.intro_2))
                    }
                    2 -> {
                        updateNavigation(position, R.drawable.prev_arrow_intro_3, R.drawable.next_arrow_intro_3, ContextCompat.getColor(this@IntroScreenActivity, R.color.intro_3))
                    }
                    3 -> {
                        updateNavigation(position, R.drawable.prev_arrow_intro_4, R.drawable.next_arrow_intro_4, ContextCompat.getColor(this@IntroScreenActivity, R.color.intro_4))
                    }
                    4 -> {
                        updateNavigation(position, R.drawable.prev_arrow_intro_5, R.drawable.next_arrow_intro_5, ContextCompat.getColor(this@IntroScreenActivity, R.color.intro_5))
                    }
                    5 -> {
                        updateNavigation(position, R.drawable.prev_arrow_intro_6, R.drawable.next_arrow_intro_6, ContextCompat.getColor(this@IntroScreenActivity, R.color.intro_6))
                    }
                    6 -> {
                        updateNavigation(position, R.drawable.prev_arrow_intro_7, R.drawable.next_arrow_intro_7, ContextCompat.getColor(this@IntroScreenActivity, R.color.intro_7))
                    }
                    7 -> {
                        updateNavigation(position, R.drawable.prev_arrow_intro_8, R.drawable.next_arrow_intro_8, ContextCompat.getColor(this@IntroScreenActivity, R.color.intro_8))
                    }
                    8 -> {
                        updateNavigation(position, R.drawable.prev_arrow_intro_9, R.drawable.next_arrow_intro_9, ContextCompat.getColor(this@IntroScreenActivity, R.color.intro_9))
                    }
                    9 -> {
                        updateNavigation(position, R.drawable.prev_arrow_intro_10, 0, ContextCompat.getColor(this@IntroScreenActivity, R.color.intro_10))
                    }
                    else -> return
                }
                // Only positions 0 to 9 reach this line, which matches the ten entries of pages.
                // It passes the page's background drawable id and the background view to
                // CameraUtils.loadImage.
                CameraUtils.loadImage(pages[position].introImageBackground, introImageBackground!!, this@IntroScreenActivity)
            }
        })
    }

    /**
     * Tints both the filled and the outlined dots with the page colour, then sets arrow visibility
     * by position. The first page shows only next, the last shows only back, and any other page
     * shows both with its own drawables.
     */
    private fun updateNavigation(position: Int, backRes: Int, nextRes: Int, color: Int) {
        dotsIndicator?.apply {
            setDotIndicatorColor(color)
            setStrokeDotsIndicatorColor(color)
        }
        if (position == 0) {
            nextArrow?.setImageResource(nextRes)
            backArrow?.visibility = View.GONE
            nextArrow?.visibility = View.VISIBLE
        } else if (position == pages.size - 1) {
            backArrow?.setImageResource(backRes)
            backArrow?.visibility = View.VISIBLE
            nextArrow?.visibility = View.GONE
        } else {
            nextArrow?.setImageResource(nextRes)
            backArrow?.setImageResource(backRes)
            backArrow?.visibility = View.VISIBLE
            nextArrow?.visibility = View.VISIBLE
        }
    }

        override fun onSubmit() {
        val mainIntent = Intent(this, RalvaTraActivity::class.java)
        val intent = intent

        // Extras that reached the intro from a notification tap are passed on, and getStringExtra
        // gives null when a key is absent.
        if (intent != null) {
            mainIntent.putExtra("message", intent.getStringExtra("message"))
            mainIntent.putExtra("title", intent.getStringExtra("title"))
        }

        // Writing false under the first-launch key lets later starts skip the intro. apply saves
        // in the background, so the write may finish after the new activity starts.
        introPreferences?.let { it.prefs!!.edit().putBoolean(it.firstLaunchKey, false).apply() }

        this.startActivity(mainIntent)
        // finishAffinity closes this activity and those beneath it in the task, so Back from
        // RalvaTraActivity does not return to the intro.
        finishAffinity()
    }
}
