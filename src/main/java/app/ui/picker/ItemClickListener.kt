package app.ui.picker

import android.view.View

class ItemClickListener(private val picker: FaqViewModel) : View.OnClickListener {

    override fun onClick(view: View) {
        val position = view.tag as Int
        // Tapping the expanded item again collapses it; -1 means no item is expanded.
        picker.expandedPosition = if (position == picker.expandedPosition) -1 else position
        picker.adapter?.notifyDataSetChanged()

        // Five taps in a row on the last item trigger the hidden action
        if (position == picker.faqList.size - 1) {
            picker.position += 1
            if (picker.position == 5) {
                picker.position = 0
                picker.onBackClick.setValue(view)
            }
        } else {
            // A tap on any other item restarts the count.
            picker.position = 0
        }
    }
}
