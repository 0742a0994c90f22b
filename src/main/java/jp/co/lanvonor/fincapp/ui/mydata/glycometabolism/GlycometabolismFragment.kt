/*
 * Shows glycometabolism records as a paged list, driven by the view model it shares with the host
 * activity. The dataSet observer appends each delivered page to the adapter. The status observer
 * switches between progress bar, list and no-data message, and on RELOADING it empties the adapter
 * and resets paging. A GlycometabolismScrollListener asks the view model for more rows as the list
 * scrolls, and isPageEnd tells it when to stop. Row taps go back to the view model as a selected
 * id, which the activity acts on.
 */
package jp.co.lanvonor.fincapp.ui.mydata.glycometabolism

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.data.R
import jp.co.lanvonor.fincapp.ui.common.DividerItemDecoration
import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener
import jp.co.lanvonor.fincapp.utils.findView
import jp.co.lanvonor.fincapp.utils.setVisible
import timber.log.Timber

class GlycometabolismFragment : Fragment(), GlycometabolismAdapter.OnUserGlycometabolismClickListener {

    companion object {
        fun newInstance(): GlycometabolismFragment {
            val bp = GlycometabolismFragment()
            val bundle = Bundle()
            bp.arguments = bundle
            return bp
        }
    }

    private var adapter: GlycometabolismAdapter? = null
    private var scrollListener: RecyclerViewEndlessScrollListener? = null

    private fun getRecyclerView() = findView<RecyclerView>(R.id.recycler_view)
    private fun getProgressBar() = findView<ProgressBar>(R.id.progress)
    private fun getNoDataView() = findView<TextView>(jp.co.fincapp.R.id.no_data_message)

    /**
     * Internal so the scroll listener can call loadMore on it; it stays null until onViewCreated
     * finds an activity.
     */
    internal var glycometabolismMyDataViewModel: GlycometabolismMyDataViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(jp.co.fincapp.R.layout.recyclerview_with_no_data_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = GlycometabolismAdapter()
        // Scoped to the activity, not the fragment, so it is the same instance the activity
        // watches for selections and reloads.
        activity?.let{
            glycometabolismMyDataViewModel = ViewModelProvider(it).get(GlycometabolismMyDataViewModel::class.java)
        }


        getRecyclerView()?.setHasFixedSize(true)
        getRecyclerView()?.addItemDecoration(DividerItemDecoration(activity))
        getRecyclerView()?.adapter = adapter
        adapter?.setOnClickListener(this)

        glycometabolismMyDataViewModel?.dataSet?.observe(viewLifecycleOwner, Observer { dataSet ->
            val dataList = dataSet?.dataSet?.dataList
            // Pages are appended rather than replaced, and only the RELOADING status clears the
            // list.
            if (dataList != null) {
                adapter?.addItems(dataList.map { data  -> GlycometabolismMyData(data) })
            } else {
                Timber.e("dataList is null")
            }
        })

        glycometabolismMyDataViewModel?.status?.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                GlycometabolismMyDataViewModel.Status.LOADING -> {
                    // LOADING only shows the progress bar and leaves rows already shown in place.
                    getProgressBar()?.let { it.setVisible(true) }
                }
                GlycometabolismMyDataViewModel.Status.RELOADING -> {
                    // Resetting the scroll listener and clearing rows here means data that arrives
                    // after a reload fills an empty list from its first page.
                    scrollListener?.reset()
                    getProgressBar()?.let { it.setVisible(true) }
                    adapter?.clearItems()

                }
                GlycometabolismMyDataViewModel.Status.SUCCESS_WITH_DATA -> {
                    showDataList()
                }
                GlycometabolismMyDataViewModel.Status.SUCCESS_WITH_NO_DATA -> {
                    showNoDataView()
                    // An empty result both shows a short toast and writes the no-data text into
                    // the message view.
                    Toast.makeText(activity, jp.co.fincapp.R.string.mydata_empty_data_title,  Toast.LENGTH_SHORT).show()
                    getNoDataView()?.setText(jp.co.fincapp.R.string.glycometabolism_no_data)

                }
                GlycometabolismMyDataViewModel.Status.ERROR -> {
                    showNoDataView()
                    getNoDataView()?.setText(jp.co.fincapp.R.string.error_load_message)
                }
                else -> {}
            }
        })

        glycometabolismMyDataViewModel
            ?.isPageEnd
            ?.observe(viewLifecycleOwner, Observer { isPageEnd ->
                scrollListener?.setEndOfThePage(isPageEnd)
            })

        val layoutManager = getRecyclerView()?.layoutManager
        // Built from the recycler view's layout manager, which must be a LinearLayoutManager for
        // the cast in GlycometabolismScrollListener to succeed.
        scrollListener = GlycometabolismScrollListener(this, layoutManager)
        getRecyclerView()?.addOnScrollListener(scrollListener!!)

        // Starts the first page load once all observers are in place.
        glycometabolismMyDataViewModel?.loadFirstDataList()
    }

    override fun onClick(id: Int) {
        glycometabolismMyDataViewModel?.selectItem(id)
    }

    override fun onDestroy() {
        // Detaches the scroll listener so it stops calling into the view model through this
        // fragment.
        scrollListener?.let{
            getRecyclerView()?.removeOnScrollListener(it)
        }
        super.onDestroy()
    }

    private fun showDataList() {
        getProgressBar()?.let { it.setVisible(false) }
        getRecyclerView()?.let { it.setVisible(true) }
        getNoDataView()?.let { it.setVisible(false) }
    }

    private fun showNoDataView() {
        getProgressBar()?.let { it.setVisible(false) }
        getRecyclerView()?.let { it.setVisible(false) }
        getNoDataView()?.let { it.setVisible(true) }
    }
}
