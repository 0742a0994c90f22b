/*
 * Shows one hashtag's default feed as a two-column grid that loads further pages on scroll and
 * reloads on swipe. Content comes from an activity-scoped view model. Its content pages are
 * appended to the adapter, its status drives the refresh spinner, and its last-page flag stops the
 * scroll listener. A click opens either an in-app web page or a detail screen. Display, hide and
 * click events are logged through a logger that exists only between onResume and onPause.
 */
package jp.co.lanvonor.fincapp.ui.userhashtags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.TryContentFeedLogger
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailActivity
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R
import jp.co.lanvonor.fincapp.databinding.RecyclerviewWithRefreshLayoutBinding

internal class UserHashTagDefaultPageFragment : FincTrackedFragment(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        private const val HASH_TAG = "HASH_TAG"

        fun newInstance(hashTag: String): UserHashTagDefaultPageFragment {
            return UserHashTagDefaultPageFragment().apply {
                arguments = Bundle().apply {
                    putString(HASH_TAG, hashTag)
                }
            }
        }
    }

    private var binding by autoCleared<RecyclerviewWithRefreshLayoutBinding>()
    /**
     * Empty when the fragment was created without the argument, for example not through
     * newInstance.
     */
    private val hashTag by lazy { arguments?.getString(HASH_TAG).orEmpty() }
    /**
     * Scoped to the activity, so view recreation gets the same instance back. It requires the
     * fragment to be attached when first read.
     */
    private val viewModel: UserHashTagsViewModel by lazy {
        val activity = activity ?: throw NullPointerException("activity must not be null.")
        val factory = UserHashTagsViewModel.Factory(activity.application, hashTag)
        ViewModelProvider(activity, factory).get(UserHashTagsViewModel::class.java)
    }

    /**
     * Null outside onResume to onPause, so every logging call here does nothing while the fragment
     * is paused.
     */
    private var tryContentFeedLogger: TryContentFeedLogger? = null
    private lateinit var endlessScrollListener: RecyclerViewEndlessScrollListener
    /**
     * The page last appended to the adapter, kept so a redelivery to a recreated view is skipped.
     */
    private var lastAddedItems: List<UserHashTagContentAdapterItem>? = null
    /**
     * Created with the fragment rather than its view, so the adapter keeps its rows when the view
     * is recreated.
     */
    private val userTagsAdapter = UserHashTagContentAdapter(object : UserHashTagContentListener {
        override fun onContentClicked(item: UserHashTagContentAdapterItem, position: Int) {
            if (item is UserHashTagRelatedContentItem) {
                val logContext = context ?: return
                tryContentFeedLogger?.logClicked(logContext, item.content, position, 0, "")

                val webUrl = item.content.webUrl
                // Opens in the in-app web view only when the content asks for it and has a URL.
                // Otherwise the detail screen opens by the content's permalink hash.
                if (item.content.isOpenInWeb && webUrl != null) {
                    startActivity(
                        InternalWebViewActivity.createIntent(
                            logContext, WebComponent(webUrl, item.content.title)
                        )
                    )
                } else {
                    startActivity(
                        TryDetailActivity.createIntent(logContext, item.content.permalinkHash)
                    )
                }
            }
        }

        override fun onContentDisplayed(item: UserHashTagRelatedContentItem, position: Int) {
            val logContext = context ?: return
            tryContentFeedLogger?.onContentAttached(
                logContext, item.content, position, 0, "", userVisibleHint
            )
        }

        override fun onContentHidden(item: UserHashTagRelatedContentItem, position: Int) {
            tryContentFeedLogger?.logHidden(item.content, position)
        }
    })

    override fun getTrackingName(): String = "user_hashtag_default"

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The logger is told when this page becomes visible, and onContentDisplayed also passes
        // the current hint.
        if (isVisibleToUser) {
            tryContentFeedLogger?.onPageVisible()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerviewWithRefreshLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // endlessScrollListener is assigned in initViews, which must run before this observer can
        // fire. A null flag counts as more pages to come.
        viewModel.isLastPage.observe(viewLifecycleOwner, Observer<Boolean> { isLastPage ->
            endlessScrollListener.setEndOfThePage(isLastPage == true)
        })
        viewModel.status.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                UserHashTagsViewModel.Status.LOADING -> {
                    binding.swipeRefreshLayout.isRefreshing = true
                    return@Observer
                }
                else -> {
                }
            }
            // Any status other than LOADING, including null, hides the spinner.
            binding.swipeRefreshLayout.isRefreshing = false
        })
        viewModel.content.observe(viewLifecycleOwner, Observer<List<UserHashTagContentAdapterItem>> { items ->
            if (items === lastAddedItems) return@Observer
            lastAddedItems = items
            userTagsAdapter.addItems(items)
        })
    }

    private fun initViews() {
        binding.recyclerView.apply {
            // Two columns. GridLayoutManager extends LinearLayoutManager, which the scroll
            // listener takes.
            val layoutManager = GridLayoutManager(context, 2)
            endlessScrollListener = createEndlessScrollListener(layoutManager)
            addOnScrollListener(endlessScrollListener)
            this.layoutManager = layoutManager
            setAdapter(userTagsAdapter)
        }
        binding.swipeRefreshLayout.apply {
            setOnRefreshListener(this@UserHashTagDefaultPageFragment)
            setColorSchemeResources(R.color.timeline_green, R.color.timeline_red, R.color.timeline_blue, R.color.timeline_yellow)
        }
    }

    private fun createEndlessScrollListener(linearLayoutManager: LinearLayoutManager): RecyclerViewEndlessScrollListener {
        return object : RecyclerViewEndlessScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int) {
                // Each page the scroll listener asks for is requested from the view model and
                // arrives through the content observer.
                viewModel.fetchDefaultContent(page)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (tryContentFeedLogger == null) {
            tryContentFeedLogger = TryContentFeedLogger(trackingName)
        }
    }

    override fun onPause() {
        // Logs are saved and the logger is dropped; onResume creates a new one.
        tryContentFeedLogger?.saveLog()
        tryContentFeedLogger = null
        super.onPause()
    }

    override fun onRefresh() {
        // Clearing first also empties the adapter's pending list, so pages delivered after the
        // refresh start a new list. The scroll listener is reset so its page counting starts over.
        userTagsAdapter.clear()
        endlessScrollListener.reset()
        viewModel.refresh()
    }
}
