/*
 * Shows menstruation history as one flat list grouped by start year, with a section header before
 * the first row of each new year and one data row per record. addItems appends pages and continues
 * the grouping from the last item already in the list, so a year split across two pages gets only
 * one header. clearItems empties the list. getItemViewType returns each holder's layout ID, and
 * onCreateViewHolder uses that ID to choose which holder to inflate.
 */
package jp.co.lanvonor.fincapp.ui.mydata.menstruation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.domain.model.menstruation.MyMenstruationDataSet
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface
import jp.co.fincapp.R

class MyDataMenstruationAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds section and data items mixed together, in display order.
     */
    private var items = ArrayList<MyMenstruationDataUIItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view type is a layout resource ID. Section IDs get the section holder; any other ID
        // gets the data holder.
        return if (viewType == MyMenstruationDataSectionViewHolder.LAYOUT_ID)
            MyMenstruationDataSectionViewHolder.create(layoutInflater, parent)
        else
            MyMenstruationDataViewHolder.create(layoutInflater, parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // These casts hold because getItemViewType pairs section items with the section layout and
        // all other items with the data layout.
        if (holder is MyMenstruationDataSectionViewHolder) {
            holder.bind(item as MyMenstruationSectionItem)
        }
        if (holder is MyMenstruationDataViewHolder) {
            holder.bind(item as MyMenstruationDataItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is MyMenstruationSectionItem -> MyMenstruationDataSectionViewHolder.LAYOUT_ID
            else -> MyMenstruationDataViewHolder.LAYOUT_ID
        }
    }

    fun clearItems() {
        // The size is read before clearing so the removal notice covers every former position; an
        // empty list gives a range of zero.
        val size = items.size
        items.clear()
        notifyItemRangeRemoved(0, size)
    }

    fun addItems(dataSet: MyMenstruationDataSet) {
        // New rows start directly after the existing ones.
        val positionStart = items.size
        // counts both section headers and data rows added below
        var insertedCount = 0
        // The year of the last item already shown decides whether the first new record needs a
        // header. An empty list gives -1, so the first record always gets one. Example: the list
        // ends with a 2023 row and the page holds 2023 then 2022; only a 2022 header is added, so
        // insertedCount is 3.
        val lastItem = items.lastOrNull()
        var lastYear = when (lastItem) {
            is MyMenstruationDataItem -> lastItem.menstruationPeriod.startDate.year
            is MyMenstruationSectionItem -> lastItem.year
            else -> -1
        }
        dataSet.menstruationDataSet.forEach {
            val year = it.menstruationPeriod.startDate.year
            if (lastYear != year) {
                items.add(MyMenstruationSectionItem(context, year))
                insertedCount++
                lastYear = year
            }
            items.add(
                MyMenstruationDataItem(
                    context,
                    it.menstruationPeriod,
                    it.menstruationCycle
                )
            )
            insertedCount++
        }

        // Sends one notice for the whole appended range: headers plus data rows.
        notifyItemRangeInserted(positionStart, insertedCount)
    }

    class MyMenstruationDataSectionViewHolder(view: View) : RecyclerView.ViewHolder(view),
        DataBindingInterface<Any> {
        /**
         * Looked up through findViewById on every access rather than cached.
         */
        private val title: TextView
            get() = itemView.findViewById(R.id.section_title)

        /**
         * This generic interface entry delegates to the typed overload below.
         */
        override fun bind(data: Any?) {
            bind(data as MyMenstruationSectionItem)
        }

        fun bind(item: MyMenstruationSectionItem?) {
            // A null item clears the title.
            title.text = item?.title
        }

        companion object {
            /**
             * This ID also serves as the adapter's view type for section rows.
             */
            @LayoutRes
            val LAYOUT_ID = R.layout.view_section
            fun create(inflater: LayoutInflater, group: ViewGroup): MyMenstruationDataSectionViewHolder {
                // attachToRoot is false because RecyclerView attaches the row itself.
                val layout = inflater.inflate(LAYOUT_ID, group, false)
                return MyMenstruationDataSectionViewHolder(layout)
            }
        }
    }

    class MyMenstruationDataViewHolder(view: View) : RecyclerView.ViewHolder(view),
        DataBindingInterface<Any> {
        private val period: TextView
            get() {
                return itemView.findViewById(R.id.period)
            }

        private val cycle: TextView
            get() {
                return itemView.findViewById(R.id.menstruation_cycle)
            }

        override fun bind(data: Any?) {
            bind(data as MyMenstruationDataItem)
        }

        fun bind(item: MyMenstruationDataItem?) {
            // A null item clears both texts.
            period.text = item?.periodText
            cycle.text = item?.cycleText
        }

        companion object {
            @LayoutRes
            val LAYOUT_ID = R.layout.view_menstruation_data_column
            fun create(inflater: LayoutInflater, group: ViewGroup): MyMenstruationDataViewHolder {
                val layout = inflater.inflate(LAYOUT_ID, group, false)
                return MyMenstruationDataViewHolder(layout)
            }
        }
    }
}
