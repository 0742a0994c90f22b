/*
 * Shows the users who liked one message, named by a UUID passed in the arguments, in a list that
 * can be pulled to refresh. A fetch starts when the view is created, on a pull to refresh, and on
 * the error layout's reload button. The next page is requested when the adapter binds its last
 * item. The view model sends two LiveData streams. One carries the list data with flags for
 * submitting it and for showing the error view. The other carries the load status, which drives
 * the refresh spinner and a snackbar on failure. Tapping a row opens that user's timeline feed.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.common.legacy.Resource
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentLetterLikeUserListBinding
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerFragment
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class LikeUserListFragment : FincTrackedDaggerFragment() {

    companion object {
        /**
         * Key that newInstance writes the UUID under and messageUuid reads it back from.
         */
        private const val ARG_MESSAGE_UUID = "ARG_MESSAGE_UUID"

        fun newInstance(messageUuid: String) =
            LikeUserListFragment().apply {
                arguments = bundleOf(ARG_MESSAGE_UUID to messageUuid)
            }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var binding by autoCleared<FragmentLetterLikeUserListBinding>()
    private val viewModel: LikeUserListViewModel by viewModels { viewModelFactory }
    /**
     * Read once, on first use. It throws if the fragment was not built through newInstance,
     * because requireArguments throws when there are no arguments and the !! throws when the key
     * is missing.
     */
    private val messageUuid by lazy {
        requireArguments()
            .getString(ARG_MESSAGE_UUID)!!
    }

    override fun getTrackingName(): String = "LIKE_USER_LIST"

    /**
     * The adapter lives in a fragment field, so the same instance, with its list, is reused if the
     * view is created again.
     */
    private val likeUserListAdapter by lazy {
        LikeUserListAdapter(
            object : LikeUserListAdapter.AdapterListener {
                // Called when the adapter binds its final item, which asks the view model for more
                // users.
                override fun onLastItemBind() {
                    viewModel.fetchNext()
                }
            },
            object : LikeUserListViewHolder.ViewHolderListener {
                override fun onItemClicked(item: LikeUserViewData) {
                    startActivity(
                        UserTimelineFeedActivity.createIntent(
                            requireContext(),
                            item.fincUserId
                        )
                    )
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot set to false, because the fragment attaches the returned view
        // itself.
        return FragmentLetterLikeUserListBinding.inflate(inflater, container, false).let {
            binding = it
            binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setOnRefreshListener {
            viewModel.fetch(messageUuid)
        }
        binding.likeUsersRecycler.adapter = likeUserListAdapter
        binding.errorLayout.reloadButton.setOnClickListener {
            viewModel.fetch(messageUuid)
        }

        // When shouldSubmitData is false, the list and the empty text keep their last state and
        // only the error layout changes. A submitted empty list shows the empty text.
        viewModel.likeUsers.observe(viewLifecycleOwner) { viewData ->
            with(viewData) {
                if (shouldSubmitData) {
                    likeUserListAdapter.submitList(data)
                    binding.emptyText.setVisible(data.isEmpty())
                }
                binding.errorLayout.root.setVisible(showErrorView)
            }
        }
        // Only Failure shows a snackbar; InProgress and Success just turn the refresh spinner on
        // or off.
        viewModel.likeUsersLoadStatus.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.InProgress -> {
                    binding.root.isRefreshing = true
                }
                is Resource.Success -> {
                    binding.root.isRefreshing = false
                }
                is Resource.Failure -> {
                    binding.root.isRefreshing = false
                    Snackbar.make(
                        view,
                        R.string.letter_network_failed,
                        BaseTransientBottomBar.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // This initial fetch runs each time the view is created, not only once per fragment.
        viewModel.fetch(messageUuid)
    }
}
