/*
 * Shows coupons in a RecyclerView with pull-to-refresh, an empty-state layout and an error layout
 * with a reload button, and can also open one coupon's detail page in a web view. The companion
 * factory stores an optional index id in the arguments, and onViewCreated reads it and launches
 * the web activity at most once per fragment instance. Both the swipe gesture and the reload
 * button lead to refresh, which clears the list and resets the endless scroll listener. Views are
 * looked up through getters on each access, so they are null before onCreateView and after the
 * view is destroyed.
 */
package jp.co.lanvonor.fincapp.ui.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanvonor.domain.store.StoreUserCoupon
import jp.co.lanvonor.fincapp.di.Injectable
import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener
import jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity
import jp.co.fincapp.R
import javax.inject.Inject

class CouponListFragment : Fragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This is lazy so the factory is read on first access; viewModelFactory must be injected by
     * then, or the lateinit read throws.
     */
    private val viewModel: CouponListViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CouponListViewModel::class.java)
    }

    /**
     * This is null when the fragment was built by newInstance(), because couponNewInstance then
     * leaves the arguments null.
     */
    private val couponIndexedId: Int? by lazy {
        arguments?.getInt(KEY_COUPON_INDEXED_ID)
    }

    /**
     * Rebuilt in onViewCreated, so it reads the layout manager of the view that exists
     * at that moment.
     */
    private var endlessScrollListener: RecyclerViewEndlessScrollListener = createEndlessScrollListener()

    /**
     * This flag is kept in the fragment instance, not in the saved state. When the view is rebuilt
     * from the back stack, savedInstanceState is null but this is true, so the detail is not
     * opened a second time.
     */
    private var couponDetailShown = false

    /**
     * The as? cast yields null when there is no view yet or the manager is not a
     * LinearLayoutManager. So the instance built by the field initializer gets null.
     */
    private fun createEndlessScrollListener(): RecyclerViewEndlessScrollListener =
        object : RecyclerViewEndlessScrollListener(recyclerView?.layoutManager as? LinearLayoutManager) {
            override fun onLoadMore(page: Int) {}
        }

    private val adapter = CouponListAdapter {
        if (activity != null) {
            throw NullPointerException()
        }
    }

    /**
     * This id comes from com.lanvonor.data.R, while the other lookups use the app's R.
     */
    private val recyclerView
        get() = view?.findViewById<RecyclerView>(com.lanvonor.data.R.id.recycler_view)

    private val noDataLinearLayout
        get() = view?.findViewById<LinearLayout>(R.id.no_data_layout)

    private val errorLayout
        get() = view?.findViewById<LinearLayout>(R.id.error_layout)

    private val reloadButton
        get() = view?.findViewById<Button>(R.id.reload_button)

    private val swipeRefreshLayout
        get() = view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)

    /**
     * This runs after onViewCreated, so the swipe layout already exists here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        swipeRefreshLayout?.setOnRefreshListener {
            refresh()
        }
        swipeRefreshLayout?.setColorSchemeResources(
            R.color.timeline_green,
            R.color.timeline_red,
            R.color.timeline_blue,
            R.color.timeline_yellow
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_coupon_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter
        endlessScrollListener = createEndlessScrollListener()
        endlessScrollListener.reset()
        recyclerView?.addOnScrollListener(endlessScrollListener)
        reloadButton?.setOnClickListener {
            errorLayout?.visibility = View.GONE
            refresh()
        }
        // The detail opens on top of the list once, when the view is first created.
        if (savedInstanceState == null && !couponDetailShown) couponIndexedId?.let {
            couponDetailShown = true
            val url = StoreUserCoupon.buildCouponDetailWebUrl(it)
            activity?.let { activity -> startActivity(FincWebViewBaseActivity.createIntent(activity, url)) }
        }
    }

    /**
     * The spinner and the empty view are hidden first, then the list is emptied and the scroll
     * listener is reset.
     */
    fun refresh() {
        swipeRefreshLayout?.isRefreshing = false
        noDataLinearLayout?.visibility = View.GONE
        adapter.submitList(emptyList())
        endlessScrollListener.reset()
    }

    companion object {

        private const val KEY_COUPON_INDEXED_ID = "coupon_indexed_id"

        fun newInstance(): CouponListFragment = couponNewInstance()

        fun newInstance(couponIndexedId: Int): CouponListFragment = couponNewInstance(couponIndexedId)

        /**
         * Arguments are set only for a non-null id, so couponIndexedId only reads an id that was
         * actually given.
         */
        private fun couponNewInstance(couponIndexedId: Int? = null) = CouponListFragment().apply {
            couponIndexedId?.let {
                arguments = Bundle().apply {
                    putInt(KEY_COUPON_INDEXED_ID, it)
                }
            }
        }
    }
}
