/*
 * Fills one program card from a ProgramsInformation model. The model id picks the title,
 * description and four drawables through parallel when blocks, and ids with no case get empty text
 * and -1 drawables. The count drives a progress bar and session text out of 10, and a tap starts
 * RestartSessionLambda. The session language and the screen diagonal set the hint image's aspect
 * ratio and the card's text direction. Only card id 1 can show the flFree view.
 */
package app.ralvatra.reset

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.camera.CameraUtils
import app.core.base.adapter.ItemBinder
import app.databinding.ProgressCardBaseBinding
import com.raldevia.ralvatra.R
import com.raldevia.ralvatra.model.ProgramsInformation

class ProgramItemBinder(val presenter: HomeFragment) : ItemBinder<ProgressCardBaseBinding, ProgramsInformation> {
    override fun bindItem(binder: ProgressCardBaseBinding, model: ProgramsInformation, position: Int, root: View) {
        // Ids 1–5, 7 and 8 are mapped. Id 6, for example, falls to the else branches, giving an
        // empty title and description and -1 for every drawable.
        val title = when (model.id) {

            1 -> presenter.activity!!.getString(R.string.chronic_stress)
            2 -> presenter.activity!!.getString(R.string.anxiety)
            3 -> presenter.activity!!.getString(R.string.sleeplessness)
            4 -> presenter.activity!!.getString(R.string.depression)
            7 -> presenter.activity!!.getString(R.string.trauma)
            5 -> presenter.activity!!.getString(R.string.chronic_fatigue)
            8 -> presenter.getString(R.string.exam_anxiety)
            else -> {
                ""
            }
        }
        binder.typeText.setText(title)

        val background = when (model.id) {

            1 -> R.drawable.ic_stress_bg
            2 -> R.drawable.ic_anxietybg
            3 -> R.drawable.ic_sleeplessness_bg
            4 -> R.drawable.ic_depression_bg
            7 -> R.drawable.ic_trauma_bg
            5 -> R.drawable.ic_fatigue_bg
            8 -> R.drawable.exam_anxiety_bg
            else -> -1
        }
        CameraUtils.loadImage(background, binder.ivBg, presenter.activity!!)
        val description = when (model.id) {
            1 -> presenter.activity!!.getString(R.string.stress_description)
            2 -> presenter.activity!!.getString(R.string.anxiety_description)
            3 -> presenter.activity!!.getString(R.string.sleep_less_description)
            4 -> presenter.activity!!.getString(R.string.depression_description)
            7 -> presenter.activity!!.getString(R.string.trauma_description)
            5 -> presenter.activity!!.getString(R.string.fatiuge_description)
            8 -> presenter.getString(R.string.exam_anxiety_desc)
            else -> ""
        }
        binder.descriptionText.setText(description)
        binder.amProgress.progress = model.count
        // Id 8 hides the bar and text container but keeps their space. Both branches set the
        // state, so a view bound earlier to another id does not keep its old visibility.
        if (model.id==8){
            CameraUtils.setInvisible(binder.amProgress)
            binder.progressTextContainer?.let {
                CameraUtils.setInvisible(it)
            }
        }else{
            CameraUtils.setVisible(binder.amProgress)
            binder.progressTextContainer?.let {
                CameraUtils.setVisible(it)
            }
        }
        // For example, a count of 3 gives "3/10 " followed by the sessions-completed string.
        binder.sessionCompleteText.setText(model.count.toString() + "/10 " + presenter.getString(R.string.sessions_completed))
        // Only a count of exactly 10 shows the trophy; any other count shows the progress
        // indicator.
        val trophy = if (model.count == 10) R.drawable.ic_trophy else R.drawable.ic_progress_indicator
        CameraUtils.loadImage(trophy, binder.progressIndicator, presenter.activity!!)
        val icon = when (model.id) {

            1 -> R.drawable.ic_stress_arrow
            2 -> R.drawable.ic_anxiety_arrow
            3 -> R.drawable.ic_sleepless_ness
            4 -> R.drawable.ic_depression
            7 -> R.drawable.ic_sleepless_ness
            5 -> R.drawable.ic_fatigue
            8 -> R.drawable.exam_anxiety_arrow
            else -> -1
        }
        CameraUtils.loadImage(icon, binder.ivArrow, presenter.activity!!)
        val mainIcon = when (model.id) {

            1 -> R.drawable.ic_stress_hint
            2 -> R.drawable.ic_anxiety_hint
            3 -> R.drawable.ic_sleeplessness_hint
            4 -> R.drawable.ic_depression_hint
            7 -> R.drawable.ic_trauma_illutsration
            5 -> R.drawable.ic_fatigue_hint
            8 -> R.drawable.exam_anxiety_illustration
            else -> -1
        }
        CameraUtils.loadImage(mainIcon, binder.ivHint, presenter.activity!!)
        CameraUtils.setOnSafeClick(binder.cardView, RestartSessionLambda(model, presenter))
        // Both the session and screenDiagonalInches must be non-null, or the !! throws.
        val selectdLanguage = presenter.session!!.selectedLanguage
        val screenDiagonalInches = presenter.activity!!.screenDiagonalInches!!
        // Hint image aspect ratio depends on screen size and on Hebrew layouts
        val params = binder.ivHint.layoutParams as ConstraintLayout.LayoutParams
        // The "H," prefix makes ConstraintLayout derive the height from the width. For example, a
        // 6.0-inch screen gives "H,.8:1" in any language, a 6.5-inch Hebrew screen gives "H,.9:1",
        // and a 4.7-inch English screen gives "H,1:1". Exactly 6.2 is matched by equality, so 6.21
        // takes the >6.2 branch.
        params.dimensionRatio = when {
            screenDiagonalInches > 5.5 ->
                when {
                    screenDiagonalInches > 6.2 ->
                        if (selectdLanguage == "iw" || selectdLanguage == "he") "H,.9:1"
                        else "H,.7:1"
                    screenDiagonalInches == 6.2 ->
                        if (selectdLanguage == "iw" || selectdLanguage == "he") "H,1.1:1"
                        else "H,.9:1"
                    else -> "H,.8:1"
                }
            else -> when {
                // Both "iw" and "he" are checked because Hebrew can be reported under either code.
                selectdLanguage == "iw" || selectdLanguage == "he" ->
                    when {
                        screenDiagonalInches >= 5.0 -> "H,1.4:1"
                        else -> "H,1.2:1"
                    }
                screenDiagonalInches >= 5.0 -> "H,1.2:1"
                else -> "H,1:1"
            }

        }
        binder.ivHint.layoutParams = params
        if (selectdLanguage == "iw" || selectdLanguage == "he") {
            // The background is turned 180 degrees and also flipped vertically, which together
            // leave it mirrored left to right. The arrow and the free icon are only turned.
            binder.ivArrow.animate().rotation(180.0f)
            binder.ivBg.animate().rotation(180.0f)
            binder.freeIcon.animate().rotation(180.0f)
            binder.ivBg.animate().scaleY(-1.0f)
            binder.cardView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binder.flFree.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binder.ivArrow.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binder.typeText.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binder.ivHint.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binder.amProgress.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binder.descriptionText.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            // Directions are set explicitly in both branches so the card does not keep a direction
            // from an earlier binding.
            binder.cardView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binder.flFree.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binder.ivArrow.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binder.typeText.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binder.ivHint.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binder.amProgress.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binder.descriptionText.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        if (model.id == 1) {
            // The view is hidden for card 1 only when the network country is IL (any case) and the
            // language is en or iw. A null country or language does not match, so the view shows.
            if (presenter.createViewModel().networkCountry?.equals("IL", ignoreCase = true) == true &&
                (presenter.session?.selectedLanguage?.equals("en", ignoreCase = true) == true ||
                    presenter.session?.selectedLanguage?.equals("iw", ignoreCase = true) == true)
            ) {
                CameraUtils.setGone(binder.flFree)
            } else {
                CameraUtils.setVisible(binder.flFree)
            }
        } else {
            // Every id other than 1 hides the view without taking up space.
            CameraUtils.setGone(binder.flFree)
        }

    }
}
