/*
 * A spinner adapter whose items are HashMaps. Each item shows its first value as the label and
 * uses its first key as the audience code. getView and getDropDownView draw the closed and open
 * spinner with platform layouts, and getItemAudience and getItemPosition map between positions and
 * keys.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * The resource ID passed to the base class is 0 because both view methods inflate their own
 * layouts.
 */
class PublicAudienceAdapter(context: Context) : ArrayAdapter<Any>(context, 0) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView

        if (view == null) {
            view = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        }

        val textView = view!!.findViewById<TextView>(android.R.id.text1)

        // An item that is not a HashMap, or is empty, throws here; with several entries, the label
        // depends on the map's iteration order.
        textView.text = (getItem(position) as HashMap<String, String>).values.toTypedArray()[0]

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View? = convertView

        if (view == null) {
            view = inflater.inflate(android.R.layout.simple_spinner_item, parent, false)
        }

        val textView = view!!.findViewById<TextView>(android.R.id.text1)

        textView.text = (getItem(position) as HashMap<String, String>).values.toTypedArray()[0]

        return view
    }

    fun getItemAudience(position: Int): String {

        return (getItem(position) as HashMap<String,String>).keys.toTypedArray()[0]
    }

    fun getItemPosition(audience: String): Int {
        var position = 0
        for (i in 0 until count) {
            // The loop has no break, so the last match wins; when nothing matches, 0 is returned
            // and the first item is selected.
            if (audience == (getItem(i) as HashMap<String, String>).keys.toTypedArray()[0]) {
                position = i
            }
        }

        return position
    }
}
