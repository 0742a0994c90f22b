/*
 * Shows hashtag-related content for one content type as a two-column grid with pull-to-refresh and
 * paged loading. onViewCreated sets up the RecyclerView, observes the view model's status,
 * last-page flag and content, then requests content. The endless scroll listener asks for later
 * pages, and a swipe clears the list and calls refresh. Clicks open either an internal web view or
 * a detail screen, and the logger records clicks and items shown or hidden. The logger exists only
 * between onResume and onPause, so events outside that window are not logged.
 */
package jp.co.lanvonor.fincapp.ui.userhashtags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import jp.co.lanvonor.fincapp.databinding.RecyclerviewWithRefreshLayoutBinding
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.TryContentFeedLogger
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailActivity
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R

class UserHashTagByContentTypePageFragment : FincTrackedFragment(),
    SwipeRefreshLayout.OnRefreshListener {

    private var tryContentFeedLogger: TryContentFeedLogger? = null
    private var binding by autoCleared<RecyclerviewWithRefreshLayoutBinding>()

    /**
     * Read once from the arguments set by newInstance; a missing value gives an empty string, so
     * the tracking name then ends in a bare colon.
     */
    private val contentType: String by lazy { arguments?.getString(CONTENT_TYPE_KEY) ?: "" }
    private val hashTag: String by lazy { arguments?.getString(HASH_TAG) ?: "" }
    /**
     * Scoped to this fragment and built by a factory keyed on the hash tag; first access must come
     * after the fragment is attached, or the activity check throws.
     */
    private val viewModel: UserHashTagsViewModel by lazy {
        val activity = activity ?: throw NullPointerException("activity must not be null.")
        ViewModelProvider(
            this@UserHashTagByContentTypePageFragment,
            UserHashTagsViewModel.Factory(activity.application, hashTag)
        ).get(UserHashTagsViewModel::class.java)
    }
    /**
     * Assigned in initRecyclerView; the isLastPage observer and onRefresh depend on it being set
     * first.
     */
    private lateinit var endlessScrollListener: RecyclerViewEndlessScrollListener

    /**
     * The listener reads context and the logger at call time, so each callback returns or skips
     * logging when the fragment is detached or paused.
     */
    private val userTagsAdapter = UserHashTagContentAdapter(object :
        UserHashTagContentListener {
        override fun onContentClicked(item: UserHashTagContentAdapterItem, position: Int) {
            // Any other item kind, such as a title row, is ignored.
            if (item !is UserHashTagRelatedContentItem) return
            val context = context ?: return
            tryContentFeedLogger?.logClicked(context, item.content, position, 0, "")
            val webUrl = item.content.webUrl
            // Only web items that carry a URL open in the web view; a web item with a null URL
            // falls back to the detail screen by permalink hash.
            if (item.content.isOpenInWeb && webUrl != null) {
                startActivity(
                    InternalWebViewActivity.createIntent(
                        context,
                        WebComponent(webUrl, item.content.title)
                    )
                )
            } else {
                startActivity(TryDetailActivity.createIntent(context, item.content.permalinkHash))
            }
        }

        override fun onContentDisplayed(item: UserHashTagRelatedContentItem, position: Int) {
            val context = context ?: return
            // Passes the current userVisibleHint along with the item and its position.
            tryContentFeedLogger?.onContentAttached(
                context,
                item.content,
                position,
                0,
                "",
                userVisibleHint
            )
        }

        override fun onContentHidden(item: UserHashTagRelatedContentItem, position: Int) {
            tryContentFeedLogger?.logHidden(item.content, position)
        }

    })

    /**
     * Each read sets this fragment as the refresh listener and applies the colours on the current
     * binding's layout; the status observer reads it on every change.
     */
    private val loadingIndicator: SwipeRefreshLayout
        get() {
            return binding.swipeRefreshLayout.apply {
                setOnRefreshListener(this@UserHashTagByContentTypePageFragment)
                setColorSchemeResources(
                    R.color.timeline_green,
                    R.color.timeline_red,
                    R.color.timeline_blue,
                    R.color.timeline_yellow
                )
            }
        }

    override fun getTrackingName(): String {
        // For content type "video" this gives "user_hashtag_by_content_type:video".
        return "user_hashtag_by_content_type:$contentType"
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The logger is null outside onResume and onPause, so a visibility change arriving then is
        // dropped.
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
        initRecyclerView()

        viewModel.status.observe(viewLifecycleOwner) {
            // Compares by enum name; any other status, or null, stops the spinner.
            when (it?.name) {
                UserHashTagsViewModel.Status.LOADING.name -> {
                    loadingIndicator.isRefreshing = true
                }
                else -> {
                    loadingIndicator.isRefreshing = false
                }
            }
        }
        viewModel.isLastPage.observe(viewLifecycleOwner) {
            // A null flag counts as not the last page, so scrolling keeps asking for more.
            endlessScrollListener.setEndOfThePage(it ?: false)
        }
        // The adapter outlives the view; start over from the first page and skip the replayed value.
        userTagsAdapter.clear()
        // Captured before observing: if non-null, LiveData hands it to the new observer at once,
        // and the identity check drops only that exact instance, so a later list is added even
        // when it is equal.
        val replayedContent = viewModel.content.value
        viewModel.content.observe(viewLifecycleOwner) {
            if (replayedContent == null || it !== replayedContent) {
                userTagsAdapter.addItems(it)
            }
        }
        // Called without a page, unlike onLoadMore, each time the view is created.
        viewModel.fetchContentForContentType(contentType)
    }

    private fun initRecyclerView() {
        // GridLayoutManager is a LinearLayoutManager, the type the scroll listener takes.
        val manager = GridLayoutManager(context, 2)
        binding.recyclerView.layoutManager = manager
        endlessScrollListener = createEndlessScrollListener(manager)
        binding.recyclerView.addOnScrollListener(endlessScrollListener)
        binding.recyclerView.adapter = userTagsAdapter
    }

    private fun createEndlessScrollListener(manager: LinearLayoutManager) =
        object : RecyclerViewEndlessScrollListener(manager) {
            override fun onLoadMore(page: Int) {
                // Uses the page number supplied by the listener; the results reach the adapter
                // through the content observer.
                viewModel.fetchContentForContentType(contentType, page)
            }
        }

    override fun onResume() {
        super.onResume()
        // trackingName includes the content type, so each logger is tied to this page.
        if (tryContentFeedLogger == null) {
            tryContentFeedLogger = TryContentFeedLogger(trackingName)
        }
    }

    override fun onPause() {
        // Saves the log before dropping the instance; callbacks skip logging until the next
        // onResume.
        tryContentFeedLogger?.saveLog()
        tryContentFeedLogger = null
        super.onPause()
    }

    override fun onRefresh() {
        // The list and the listener's paging state are reset before refreshing, so refreshed
        // results fill an empty list.
        userTagsAdapter.clear()
        endlessScrollListener.reset()
        viewModel.refresh(contentType)
    }

    companion object {
        private const val HASH_TAG = "HASH_TAG"
        private const val CONTENT_TYPE_KEY = "CONTENT_TYPE"

        fun newInstance(
            hashTag: String,
            contentType: String
        ): UserHashTagByContentTypePageFragment {
            return UserHashTagByContentTypePageFragment().apply {
                // Both values go into arguments, so they survive the fragment being recreated; the
                // lazy properties read them back.
                arguments = Bundle().apply {
                    putString(CONTENT_TYPE_KEY, contentType)
                    putString(HASH_TAG, hashTag)
                }
            }
        }
    }
}
