/*
 * Toggles which row is expanded from the position stored in the view's Int tag, and counts
 * consecutive taps on the last row in shared view-model state.
 */
package app.programs

import android.view.View

class ItemClickListener(val survey: ProgramsViewModel) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = view.tag as Int
        // Tapping the expanded row again collapses it (-1); any other tap makes that row the only
        // expanded one.
        survey.expandedId = if (position == survey.expandedId) -1 else position
        survey.adapter?.notifyDataSetChanged()
        // Five taps in a row on the last item fire itemClicks
        if (position == survey.items.size - 1) {
            survey.selectedPosition++
            if (survey.selectedPosition == 5) {
                survey.selectedPosition = 0
                survey.itemClicks.setValue(view)
            }
        } else {
            survey.selectedPosition = 0
        }
    }
}
