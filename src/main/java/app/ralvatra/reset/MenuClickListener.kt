/*
 * Opens the home screen's menu as a popup shown as a drop-down from the tapped view. Any popup the
 * activity already holds is dismissed and cleared first, so the activity keeps at most one. On
 * every click a fresh layout, adapter and fixed list of seven entries are built. Taps on entries
 * are routed to a MenuItemClickListener bound to the activity.
 */
package app.ralvatra.reset

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.ralvatra.ui.MenuItemClickListener
import app.ui.filtermenu.FilterItem
import app.ui.filtermenu.FilterMenuAdapter
import com.raldevia.ralvatra.R

class MenuClickListener(val presenter: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Throws if the fragment is no longer attached to an activity.
        val activity = presenter.activity!!
        if (activity.popupWindow != null) {
            if (activity.popupWindow!!.isShowing) {
                activity.popupWindow!!.dismiss()
            }
            // Cleared even when not showing, so the reference never points at a stale window.
            activity.popupWindow = null
        }
        val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val menuLayout = layoutInflater.inflate(R.layout.menu_layout, null)

        val recyclerView = menuLayout.findViewById<RecyclerView>(R.id.recyclerView)!!

        val menuItemsAdapter = FilterMenuAdapter(activity)
        // Entries are added in display order. The first six pass 0 as the drawable, and only the
        // last passes an icon and true as its fourth flag.
        val faqItem = FilterItem(0, activity.getString(R.string.faq), true, false)
        val learnMoreItem = FilterItem(0, activity.getString(R.string.learn_more), true, false)
        val tutorialItem = FilterItem(0, activity.getString(R.string.tutorial), true, false)
        val settingItem = FilterItem(0, activity.getString(R.string.setting), true, false)
        val companuKeyItem = FilterItem(0, activity.getString(R.string.company_key), true, false)
        val contactItem = FilterItem(0, activity.getString(R.string.contact_us), true, false)
        val twitterItem = FilterItem(R.drawable.twitter_icon, activity.getString(R.string.follow_us_on), true, true)
        val menuItems = ArrayList<FilterItem>()
        menuItems.add(faqItem)
        menuItems.add(learnMoreItem)
        menuItems.add(tutorialItem)
        menuItems.add(settingItem)
        menuItems.add(companuKeyItem)
        menuItems.add(contactItem)
        menuItems.add(twitterItem)
        menuItemsAdapter.items = menuItems
        recyclerView.adapter = menuItemsAdapter
        val position = activity.selectedFilterPosition
        // Refreshes only the row at selectedFilterPosition in the list just assigned.
        menuItemsAdapter.notifyItemRangeChanged(position, 1)
        menuItemsAdapter.listener=MenuItemClickListener(activity)
        activity.popupWindow=PopupWindow(menuLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        activity.popupWindow?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        activity.popupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A focusable popup that accepts outside touches closes when the user taps elsewhere or
        // presses back.
        activity.popupWindow?.isOutsideTouchable = true
        activity.popupWindow?.isFocusable = true
        activity.popupWindow?.showAsDropDown(view)
    }
}
