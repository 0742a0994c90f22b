/*
 * Shows the default search tab's try contents in a pull-to-refresh list and turns user actions on
 * that list into logs and navigation. The fragment builds a SearchDefaultContentsAdapter from a
 * hashtag click handler and a callback object. The adapter reports displayed, hidden, clicked and
 * load-more events back through that callback. Content lists and load status come from a
 * TrySearchViewModel scoped to the activity and are observed with the view lifecycle. The feed
 * logger exists only from onResume to onPause, so feed events outside that window are silently
 * skipped by the null-safe calls.
 */
package jp.co.lanvonor.fincapp.ui.search.defaultcontents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.jp.lanvonor.domain.trial.PartialTryContent

import com.lanvonor.data.R
import com.lanvonor.domain.common.model.FincTryHashTag

import java.util.TimeZone

import jp.co.lanvonor.analytics.tracking.models.internal.ActionLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.TryContentFeedLogger
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.domain.model.trial.RecommendTryKind
import jp.co.lanvonor.fincapp.domain.model.trial.TryCarouselIdentifier
import jp.co.lanvonor.fincapp.log.HashTagClickLog
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailActivity
import jp.co.lanvonor.fincapp.ui.userhashtags.UserHashTagsActivity
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity
import jp.co.lanvonor.fincapp.utils.FincAccountUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.lanvonor.fincapp.utils.findView

class TrySearchFragment : FincTrackedFragment() {

    private val screen = Screen.Search()

    private var adapter: SearchDefaultContentsAdapter? = null
    private var tryContentFeedLogger: TryContentFeedLogger? = null

    /**
     * Scoped to the host activity, so the view model outlives this fragment's view; first access
     * while detached throws.
     */
    private val viewModel: TrySearchViewModel by lazy {
        val activity = activity ?: throw NullPointerException("activity must not be null.")
        ViewModelProvider(activity).get(TrySearchViewModel::class.java)
    }

    private val defaultContentsCallback: TrySearchDefaultContentsCallback
        by lazy {
            object : TrySearchDefaultContentsCallback {
                override fun onContentDisplayed(content: PartialTryContent, position: Int) {
                    context?.let {
                        // Each attached item is logged with a fixed contentIndex of 0 and an empty
                        // section name, and isDisplayed passes the current userVisibleHint.
                        tryContentFeedLogger?.onContentAttached(
                            context = it,
                            tryContent = content,
                            index = position,
                            contentIndex = 0,
                            sectionName = "",
                            isDisplayed = userVisibleHint
                        )
                    }
                }

                override fun onContentHidden(content: PartialTryContent, position: Int) {
                    tryContentFeedLogger?.logHidden(tryContent = content, index = position)
                }

                override fun onLoadMore(offset: Int?, carouselIdentifier: TryCarouselIdentifier) {
                    // Paging is left to the view model; offset is passed through unchanged,
                    // including null.
                    viewModel.onLoadMore(offset = offset, identifier = carouselIdentifier)
                }

                override fun onContainerClicked(
                    content: PartialTryContent,
                    position: Int,
                    theme: Boolean,
                    flag: RecommendTryKind?
                ) {
                    // When detached, the click is neither logged nor followed.
                    val context = context ?: return
                    tryContentFeedLogger?.logClicked(
                        context = context,
                        tryContent = content,
                        index = position,
                        contentIndex = 0,
                        sectionName = "",
                    )

                    val webUrl = content.webUrl
                    // The internal web view is used only when the item is flagged for web and has
                    // a URL; for example, isOpenInWeb true with a null webUrl falls back to
                    // TryDetailActivity by permalinkHash.
                    if (content.isOpenInWeb && webUrl != null) {
                        startActivity(
                            InternalWebViewActivity.createIntent(
                                context = context,
                                webComponent = WebComponent(
                                    url = webUrl,
                                    title = content.title
                                )
                            )
                        )
                    } else {
                        startActivity(
                            TryDetailActivity.createIntent(
                                context = context,
                                permalinkHash = content.permalinkHash
                            )
                        )
                    }
                }
            }
        }

    /**
     * Looked up again on every read; it is null while the fragment has no view.
     */
    private val recyclerView: RecyclerView?
        get() = findView(R.id.recycler_view)

    /**
     * Each read re-registers the refresh listener and colors, and yields null unless the root view
     * is a SwipeRefreshLayout. The status observer is the only reader, so pull-to-refresh is wired
     * up only once a status has been delivered.
     */
    private val refreshLayout: SwipeRefreshLayout?
        get() = (view as? SwipeRefreshLayout)?.also { refreshLayout ->
            refreshLayout.setOnRefreshListener { onRefresh() }
            refreshLayout.setColorSchemeResources(
                jp.co.fincapp.R.color.timeline_green,
                jp.co.fincapp.R.color.timeline_red,
                jp.co.fincapp.R.color.timeline_blue,
                jp.co.fincapp.R.color.timeline_yellow
            )
        }

    override fun getTrackingName(): String = "search_default_try"

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            // Before onResume the logger is null, so becoming visible then logs nothing.
            tryContentFeedLogger?.onPageVisible()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(jp.co.fincapp.R.layout.fragment_try_search_default_contents, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is created before the observers are registered, so content updates have an
        // adapter to go to.
        initRecyclerView()
        setupBindings()
    }

    fun initRecyclerView() {
        // A new adapter replaces any previous one, and onRefresh also calls this method.
        adapter = SearchDefaultContentsAdapter(this::onHashtagClicked, defaultContentsCallback)
        recyclerView?.adapter = adapter
    }

    private fun setupBindings() {
        viewModel.defaultContents.observe(viewLifecycleOwner) { contents ->
            contents?.let {
                // A null list is ignored and the current items stay.
                adapter?.updateItems(it)
            }
        }
        viewModel.status.observe(viewLifecycleOwner) { status ->
            refreshLayout?.apply {
                // Only LOADING shows the spinner. Any other status, ERROR included, stops it.
                isRefreshing = (status == TrySearchViewModel.Status.LOADING)
                if (status == TrySearchViewModel.Status.ERROR) {
                    // The error toast appears only when the refresh layout exists.
                    showErrorMessage()
                }
            }
        }
    }

    private fun showErrorMessage() {
        Toast.makeText(activity, jp.co.fincapp.R.string.failure_message, Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()

        // A new logger is made on each resume, because onPause saves and discards the previous
        // one.
        if (tryContentFeedLogger == null) {
            tryContentFeedLogger = TryContentFeedLogger(trackingName)
        }
    }

    override fun onPause() {
        // The log is saved before the reference is cleared. Clearing first would lose the pending
        // entries.
        tryContentFeedLogger?.saveLog()
        tryContentFeedLogger = null

        super.onPause()
    }

    private fun onHashtagClicked(hashtag: FincTryHashTag) {
        if (activity == null) {
            // 存在しないActivityからはstartActivityしない
            return
        }
        val context = context ?: return

        // The click is logged with the current user id, this screen's tracking name and the
        // default time zone before navigation starts.
        val clickedId = FincAccountUtils.getUserId()
        clickLog(
            HashTagClickLog(
                id = clickedId,
                displayName = trackingName,
                hashtag = hashtag,
                screen = screen,
                timeZone = TimeZone.getDefault()
            )
        )
        startActivity(UserHashTagsActivity.createIntent(context, hashtag.hashtag))
    }

    private fun onRefresh() {
        // The list gets a new adapter, then the view model reloads. The results come back through
        // the defaultContents observer, and the spinner follows the status observer.
        initRecyclerView()
        viewModel.refresh()
    }

    private fun clickLog(log: ActionLog) {
        KinesisFirehoseTracker.getInstance().saveClickLog(log)
    }

    companion object {
        fun newInstance() =
            TrySearchFragment()
    }
}
