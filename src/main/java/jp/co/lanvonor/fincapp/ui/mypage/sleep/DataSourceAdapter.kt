/*
 * Fills a Spinner with sleep data sources. It draws the selected item and the drop-down rows from
 * two different layouts. Both paths go through one helper that reuses or inflates the row view and
 * writes the item's name into its text field.
 */
package jp.co.lanvonor.fincapp.ui.mypage.sleep

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.lanvonor.domain.lifelog.datasource.SleepVisibleDataSource

import jp.co.fincapp.R

internal class DataSourceAdapter(context: Context) :
    ArrayAdapter<SleepVisibleDataSource>(context, R.layout.view_lifelog_datasource_spinner, 0) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(
            convertView,
            parent,
            position,
            R.layout.view_lifelog_datasource_spinner
        )
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return createItemView(
            convertView,
            parent,
            position,
            R.layout.view_lifelog_datasource_spinner_drop_down
        )
    }

    private fun createItemView(
        convertView: View?,
        parent: ViewGroup?,
        position: Int,
        layoutResId: Int
    ): View {
        // The recycled view is reused as is. Inflating with attachToRoot false leaves it to the
        // Spinner to add the view to its parent.
        val view = convertView ?: LayoutInflater
            .from(context)
            .inflate(layoutResId, parent, false)

        val dataSourceText: TextView = view.findViewById(R.id.data_source_text)

        // When no item exists at this position, the view comes back untouched, so a recycled row
        // keeps whatever text it last showed.
        val item = getItem(position) ?: return view

        dataSourceText.setText(item.name)

        return view
    }

}
