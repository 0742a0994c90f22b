/*
 * Turns GlycometabolismMyData rows into list items that show the measurement time and the
 * formatted value, and passes a tapped row's id to one registered listener. Items only grow
 * through addItems, which appends, and only shrink through clearItems, which empties the list.
 * Each of the two reports the exact changed range to RecyclerView.
 */
package jp.co.lanvonor.fincapp.ui.mydata.glycometabolism

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.utils.Format
import jp.co.lanvonor.fincapp.utils.format
import jp.co.fincapp.R

class GlycometabolismAdapter: RecyclerView.Adapter<GlycometabolismAdapter.MyDataGlycometabolismViewHolder>() {

    private val items = mutableListOf<GlycometabolismMyData>()
    private var listener: OnUserGlycometabolismClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyDataGlycometabolismViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_data_glycometabolism, parent, false)
        return MyDataGlycometabolismViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyDataGlycometabolismViewHolder, position: Int) {
        val value = items[position]
        // findViewById yields null when the layout lacks an id, so each view is filled only if it
        // was found.
        holder.mMeasuredAtView?.let {
            it.text = value.formattedMeasuredAt.format(it.context, Format.YYYYMMDDHHMM)
        }
        holder.mValueView?.let {
            it.text = holder.itemView?.context?.getString(R.string.glycometabolism_format, value.measuredValue)
        }
        // The id comes from the item bound at this position, and with no listener set a tap does
        // nothing.
        holder.itemView?.setOnClickListener {
            listener?.onClick(value.id)
        }
    }

    override fun getItemCount() = items.size

    fun addItems(values: List<GlycometabolismMyData>?) {
        // Null input is ignored. New rows go after the current ones: with 20 items and 10 new, the
        // inserted range starts at 20 and spans 10.
        values?.let { val currentSize = items.size
            items.addAll(values)
            notifyItemRangeInserted(currentSize, values.size)
        }
    }

    fun clearItems() {
        val currentSize = items.size
        items.clear()
        notifyItemRangeRemoved(0, currentSize)
    }

    fun setOnClickListener(listener: OnUserGlycometabolismClickListener) {
        this.listener = listener
    }

    interface OnUserGlycometabolismClickListener {
        fun onClick(id: Int)
    }

    class MyDataGlycometabolismViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mMeasuredAtView: TextView? = view.findViewById(R.id.measured_at)
        val mValueView: TextView? = view.findViewById(R.id.glycometabolism_value)
    }
}
