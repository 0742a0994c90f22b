/*
 * Shows a paged list of menstruation periods backed by an activity-scoped
 * MyDataMenstruationViewModel, with pull-to-refresh and endless scrolling. onActivityCreated wires
 * the swipe layout, recycler view, adapter and scroll listener, observes isPageEnd, dataSet and
 * status, and then asks the view model for the first data. Each dataSet emission is converted into
 * a MyMenstruationDataSet and appended to the adapter, while status emissions switch between the
 * progress bar, the list and an empty or error message. A refresh clears the adapter and resets
 * the scroll listener before reloading, so old rows and paging state are dropped first.
 */
package jp.co.lanvonor.fincapp.ui.mydata.menstruation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanvonor.data.R
import jp.co.lanvonor.fincapp.domain.model.menstruation.MyMenstruationDataSet
import jp.co.lanvonor.fincapp.domain.network.MyMenstruationDataConverter
import jp.co.lanvonor.fincapp.ui.common.DividerItemDecoration
import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener
import jp.co.lanvonor.fincapp.ui.home.MainHelper
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.lanvonor.fincapp.utils.findView
import jp.co.lanvonor.fincapp.utils.setVisible

/**
 * 生理データを一覧で表示するクラス
 */
class MyMenstruationDataFragment : FincTrackedFragment(), SwipeRefreshLayout.OnRefreshListener {
    override fun getTrackingName(): String = TRACKING_NAME

    /**
     * Created in onActivityCreated, reset on each refresh and detached in onDestroy; it stays null
     * until setup runs.
     */
    private var scrollListener: RecyclerViewEndlessScrollListener? = null

    /**
     * Taken from the activity's ViewModelProvider, so the same instance outlives this fragment's
     * view and is shared with any other requester in that activity; it stays null if no activity
     * is attached during setup.
     */
    var viewModel: MyDataMenstruationViewModel? = null

    private val TRACKING_NAME = "MY_DATA_MENSTRUATION"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout comes from jp.co.fincapp.R, while the recycler_view and progress_bar ids
        // below are resolved through com.lanvonor.data.R.
        return inflater.inflate(jp.co.fincapp.R.layout.fragment_my_menstruation_data, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        swipeRefreshLayout?.setOnRefreshListener(this)
        context?.let { swipeRefreshLayout?.setDistanceToTriggerSync(MainHelper.getSwipeRefreshDistance(it)) }
        swipeRefreshLayout?.setColorSchemeResources(
            jp.co.fincapp.R.color.timeline_green,
            jp.co.fincapp.R.color.timeline_red,
            jp.co.fincapp.R.color.timeline_blue,
            jp.co.fincapp.R.color.timeline_yellow
        )
        recyclerView?.setHasFixedSize(true)
        recyclerView?.addItemDecoration(
            DividerItemDecoration(
                context
            )
        )
        recyclerView?.adapter = adapter

        val manager = recyclerView?.layoutManager
        // The recycler view must already have a LinearLayoutManager, because the cast runs here.
        // Each page the listener asks for only calls loadMore, and the results come back through
        // the dataSet observer.
        scrollListener = object : RecyclerViewEndlessScrollListener(manager as LinearLayoutManager) {
            override fun onLoadMore(page: Int) {
                viewModel?.loadMore()
            }
        }
        scrollListener?.let { recyclerView?.addOnScrollListener(it) }

        // The view model is fetched after the listener is built, which works because onLoadMore
        // reads viewModel only when it fires.
        activity?.let { viewModel = ViewModelProvider(it).get(MyDataMenstruationViewModel::class.java) }

        // All observers are bound to the fragment's view lifecycle.
        viewModel?.isPageEnd?.observe(viewLifecycleOwner,
            Observer { isEnd ->
                if (isEnd == null) return@Observer
                // True makes the listener stop asking for further pages; a null value leaves its
                // state unchanged.
                scrollListener?.setEndOfThePage(isEnd)
            })

        // Rows are appended, never replaced, so clearing for a reload happens in onRefresh. A null
        // set or a null period list adds nothing.
        viewModel?.dataSet
            ?.observe(viewLifecycleOwner,
                Observer { mdSet ->
                    val dataList = mdSet?.menstruationPeriods?.map { periodData ->
                        MyMenstruationDataConverter.fromFincMenstruationPeriod(
                            periodData
                        )
                    }
                    val dataset = dataList?.let { MyMenstruationDataSet(it) }
                    if (dataset != null) {
                        adapter.addItems(dataset)
                    }
                })

        // Any status other than the four handled here, including null, leaves the views unchanged.
        viewModel?.status?.observe(viewLifecycleOwner,
            Observer { currentStatus ->
                when (currentStatus) {
                    MyDataMenstruationViewModel.Status.LOADING -> {
                        showProgressBar()
                    }
                    MyDataMenstruationViewModel.Status.SUCCESS_WITH_LIST -> {
                        stopSwipeRefreshing()
                        hideProgressBar()
                        showPeriodList()
                    }
                    MyDataMenstruationViewModel.Status.SUCCESS_NO_DATA -> {
                        stopSwipeRefreshing()
                        emptyView?.text = context?.getString(jp.co.fincapp.R.string.menstruation_data_empty_message)
                        hideProgressBar()
                        showEmptyView()
                    }
                    MyDataMenstruationViewModel.Status.ERROR -> {
                        stopSwipeRefreshing()
                        emptyView?.text = context?.getString(jp.co.fincapp.R.string.error_load_message)
                        hideProgressBar()
                        showEmptyView()
                    }
                    else -> {
                    }
                }
            })

        // Called last, so every observer is already attached when the first load starts.
        viewModel?.loadDataList()
    }

    /**
     * Each access looks the view up again through findView, and the result is null when it cannot
     * be found.
     */
    private val recyclerView: RecyclerView?
        get() = findView(R.id.recycler_view)

    private val swipeRefreshLayout: SwipeRefreshLayout?
        get() = findView(jp.co.fincapp.R.id.swipe_refresh_layout)

    private val emptyView: TextView?
        get() = findView(jp.co.fincapp.R.id.empty_message)

    private val progressBar: ProgressBar?
        get() = findView(R.id.progress_bar)

    private fun showPeriodList() {
        recyclerView?.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
    }

    private fun showEmptyView() {
        emptyView?.visibility = View.VISIBLE
        recyclerView?.visibility = View.GONE
    }

    private fun showProgressBar() {
        progressBar?.setVisible(true)
    }

    private fun hideProgressBar() {
        progressBar?.setVisible(false)
    }

    private fun stopSwipeRefreshing() {
        swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * The order matters: old rows are removed and the paging state is reset before the reload, so
     * the reload's rows are not appended to stale data.
     */
    override fun onRefresh() {
        adapter.clearItems()
        scrollListener?.reset()
        viewModel?.reloadDataList()
    }

    /**
     * Detaches the scroll listener from the recycler view, if that view can still be found.
     */
    override fun onDestroy() {
        scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        super.onDestroy()
    }

    /**
     * Built lazily on first access, which happens in onActivityCreated. The call throws if the
     * fragment has no context at that moment.
     */
    private val adapter: MyDataMenstruationAdapter by lazy {
        val context = this.context ?: throw NullPointerException("context must not be null.")
        MyDataMenstruationAdapter(context)
    }

    companion object {
        fun newInstance(): MyMenstruationDataFragment = MyMenstruationDataFragment()
    }
}
