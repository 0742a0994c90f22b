/*
 * Lists the my-page setting entries and opens the matching screen when one is tapped. Once the
 * activity exists, every SETTING constant is copied into settingList in declaration order. That
 * list backs SettingListAdapter, and a tap uses its position to index the same list, so row order
 * and click handling stay aligned. Each row shows the string resource held by its enum constant.
 */
package jp.co.lanvonor.fincapp.ui.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.ListFragment
import jp.co.lanvonor.fincapp.ui.settings.privacy.SetTargetActivity
import jp.co.lanvonor.fincapp.ui.settings.stepnotification.StepNotificationActivity
import jp.co.lanvonor.fincapp.utils.FincLeakCanary
import jp.co.fincapp.R

class MyPageSettingFragment : ListFragment() {

    /**
     * Shared by the adapter and onListItemClick, so row N always maps to the Nth entry added here.
     */
    private val settingList = ArrayList<SETTING>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        listView.divider = null
        generateItemList()
    }

    private fun generateItemList() {
        // values() keeps declaration order, so GOAL becomes row 0 and STEP becomes row 1.
        SETTING.values().forEach { settingList.add(it) }

        // The adapter and background colour are set only while an activity is attached; otherwise
        // the list gets no adapter.
        activity?.let {
            val adapter = SettingListAdapter(it, R.layout.list_item_whole_settings, settingList)
            listAdapter = adapter
            listView.setBackgroundColor(ContextCompat.getColor(it, R.color.finc_primary))
            listView.setFooterDividersEnabled(false)
        }
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        super.onListItemClick(l, v, position, id)
        if (position > settingList.size) return
        val setting = settingList[position]
        // As an expression, this when must cover every SETTING constant, so a new constant does
        // not compile until it has a branch here.
        val intent = when (setting) {
            SETTING.GOAL -> SetTargetActivity.createIntent(activity!!)
            SETTING.STEP -> StepNotificationActivity.createIntent(activity!!)
        }
        startActivity(intent)
    }

    /**
     * resId is the title string shown for the row.
     */
    private enum class SETTING(@StringRes val resId: kotlin.Int) {
        GOAL(R.string.mydata_diet_program_goal_settings),
        STEP(R.string.mydata_setting_step)
    }

    private class SettingListAdapter(context: Context, private val layoutId: Int, objects: List<SETTING>) : ArrayAdapter<SETTING>(context, layoutId, objects) {
        private val inflater = LayoutInflater.from(context)

        private class ViewHolder {
            var titleView: TextView? = null
        }

        /**
         * A recycled convertView already carries its ViewHolder in the tag, which skips the title
         * lookup; a new row is inflated without attaching it to parent.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var view = convertView
            val holder: ViewHolder
            if (view == null) {
                view = inflater.inflate(layoutId, parent, false)
                holder = ViewHolder()
                // The title id comes from com.lanvonor.data.R, so the row layout must contain a view
                // with that id.
                holder.titleView = view!!.findViewById(com.lanvonor.data.R.id.title_text) as TextView
                view.setTag(holder)
            } else {
                holder = view.tag as ViewHolder
            }
            val setting = getItem(position)
            // When getItem returns null, the row keeps whatever title it already had.
            if (setting != null) {
                holder.titleView?.text = context.getString(setting.resId)
            }
            return view
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FincLeakCanary.watch(this)
    }
}
