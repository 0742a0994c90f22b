/*
 * Shows a featured page, picked by a key from the arguments, as a swipe-to-refresh list of
 * sections. Its data and analytics calls go through a view model shared at activity scope.
 * Injection in onAttach sets the factory before the lazy view model is first used in
 * onViewCreated. There, three LiveData streams drive the refresh spinner, the list with its
 * background colour, and the error container, and a fetch starts. Swiping or the reload button
 * repeats that fetch, while the item and button listeners log clicks and open the matching screen.
 */
package jp.co.lanvonor.fincapp.ui.featuredpage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvonor.domain.featuredpage.FeaturedPage
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentFeaturedPageBinding
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailActivity
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R

class FeaturedPageFragment : FincTrackedFragment() {

    /**
     * True only between onResume and onPause. It is sent with each attach event so the view model
     * can tell which items appeared while the page was in the foreground.
     */
    private var isResume = false

    private val key by lazy {
        // Falls back to an empty string when there are no arguments or no "KEY" entry. Only
        // newInstance writes that entry.
        arguments?.getString("KEY") ?: ""
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity and stored under key, so fragments with the same key in one activity
     * share one view model, while different keys get separate ones.
     */
    private val viewModel: FeaturedPageViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(
            key,
            FeaturedPageViewModel::class.java
        )
    }

    private val contentSectionClickListener = object : FeaturedPageAdapter.ContentItemListener {
        override fun onClickItem(item: TryContentViewData) {
            openTryDetail(item)
            // The detail screen is started before the click is logged.
            viewModel.onTryContentClicked("FeaturedPageFragment", key, item)
        }

        override fun onViewAttached(item: TryContentViewData) {
            viewModel.onTryContentOnViewAttached("FeaturedPageFragment", key, item, isResume)
        }
    }

    /**
     * The click is logged before the intent is built, so it is recorded even when no screen opens.
     */
    private val buttonSectionActionListener: (ButtonViewData) -> Unit = { data: ButtonViewData ->
        val context = requireContext()
        viewModel.onButtonClicked("FeaturedPageFragment", key, data)

        val buttonSection = data.buttonSection
        val intent: Intent? = when (val action = buttonSection.action) {
            is FeaturedPage.Section.ButtonSection.Action.InternalWeb -> {
                InternalWebViewActivity.createIntent(
                    context,
                    WebComponent(
                        action.url,
                        buttonSection.title,
                        true
                    )
                )
            }
            is FeaturedPage.Section.ButtonSection.Action.ExternalWeb -> {
                Intent(Intent.ACTION_VIEW, Uri.parse(action.url))
            }
            is FeaturedPage.Section.ButtonSection.Action.CustomUrlScheme -> {
                // When no in-app navigation intent comes back, the same url opens through a plain
                // ACTION_VIEW.
                FincUrlSchemeUtils.getNativeNavigationIntent(context, action.url)
                    ?: Intent(Intent.ACTION_VIEW, Uri.parse(action.url))
            }
            is FeaturedPage.Section.ButtonSection.Action.UnKnown -> null
        }
        intent?.let {
            // An UnKnown action leaves intent null, so nothing is started.
            startActivity(it)
        }
    }

    private var binding: FragmentFeaturedPageBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val newBinding = FragmentFeaturedPageBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val swipeRefreshLayout = binding.swipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener {
            refreshView()
        }
        swipeRefreshLayout.setColorSchemeResources(
            R.color.timeline_green,
            R.color.timeline_red,
            R.color.timeline_blue,
            R.color.timeline_yellow
        )
        val recyclerView = binding.recyclerView
        val adapter = FeaturedPageAdapter(contentSectionClickListener, buttonSectionActionListener)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        val errorContainer = binding.featuredErrorContainer
        val reloadButton = binding.reloadButton

        viewModel.isShowProgress.observe(viewLifecycleOwner) { isShow ->
            swipeRefreshLayout.isRefreshing = isShow
        }

        viewModel.featuredPageViewDataList.observe(viewLifecycleOwner) { data ->
            binding.contentContainer.setBackgroundColor(data.bgColor)
            // The background colour is set again on every emission, together with the new list.
            adapter.submitList(data.list)
        }

        viewModel.isError.observe(viewLifecycleOwner) { isError ->
            errorContainer.setVisible(isError)
        }

        reloadButton.setOnClickListener {
            refreshView()
        }

        // Initial load. The swipe and reload listeners call the same fetch again.
        refreshView()
    }

    private fun refreshView() {
        viewModel.fetch(key)
    }

    override fun startTracking(params: String) {
        // Ignores params and always tracks "key=" plus the key, so a key of "spring" gives
        // "key=spring".
        super.startTracking("key=$key")
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        viewModel.onFeaturePageShown()
        viewModel.sendBackgroundViewLog("FeaturedPageFragment", key)
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before the lazy view
        // model can be created.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private fun openTryDetail(data: TryContentViewData) {
        // Returns without navigating when the fragment is not attached.
        val context = context ?: return
        val intent = TryDetailActivity.createIntent(context, data.tryContent.permalinkHash)
        startActivity(intent)
    }

    companion object {
        /**
         * The only place that writes the "KEY" argument that key reads.
         */
        fun newInstance(key: String): FeaturedPageFragment {
            return FeaturedPageFragment().apply {
                val args = android.os.Bundle()
                args.putString("KEY", key)
                arguments = args
            }
        }
    }

    override fun getTrackingName(): String {
        return "FeaturedPageFragment"
    }

}
