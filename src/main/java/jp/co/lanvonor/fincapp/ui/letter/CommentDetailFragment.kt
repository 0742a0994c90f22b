/*
 * Shows the comment thread of one message and lets the user reply, like, refresh and load more
 * pages. The message id comes from the fragment arguments. The view sets up a RecyclerView with an
 * endless-scroll listener, a reply footer and swipe-to-refresh, then observes CommentViewModel
 * LiveData to switch between loading, error and content views. User events go to view-model
 * methods, and the results come back through observers bound to the view lifecycle. The view model
 * is connected only while the fragment is resumed.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanvonor.domain.common.Video
import com.lanvonor.domain.common.legacy.Resource
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import jp.co.lanvonor.fincapp.di.Injectable
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.ui.common.CommentFooterView
import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener
import jp.co.lanvonor.fincapp.ui.dietcoach.task.FincMoviePlayerActivity
import jp.co.lanvonor.fincapp.ui.legacy.timeline.ExpansionImageViewPagerActivity
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity
import jp.co.lanvonor.fincapp.utils.observeNonNull
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class CommentDetailFragment : Fragment(), Injectable, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so the factory is injected before first use; touching viewModel before injection fails
     * on the lateinit factory.
     */
    private val viewModel: CommentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CommentViewModel::class.java)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.fragment_comment_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expects the fragment to be built through newInstance, which stores this value with
        // putString; without arguments the non-null cast to String fails.
        val messageUuid = arguments?.getSerializable(ARG_MESSAGE_UUID) as String
        val recyclerView = view.findViewById<RecyclerView>(com.lanvonor.data.R.id.recycler_view)
        val commentFooter = view.findViewById<CommentFooterView>(R.id.comment_footer)
        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        val errorLayout = view.findViewById<RelativeLayout>(R.id.error_layout)
        val reloadButton = view.findViewById<Button>(R.id.reload_button)

        commentFooter.commentFooterListener = object : CommentFooterView.CommentFooterListener {
            override fun onTextSendClicked(commentText: String) {
                // The send button stays disabled until replyState emits a state other than
                // InProgress, which turns it back on.
                commentFooter.sendButtonViewActive(false)
                viewModel.reply(commentText)
            }
        }
        val layoutManager = recyclerView?.layoutManager
        // The layout manager is passed only when it is a LinearLayoutManager, otherwise null; the
        // page number is not used, since the view model tracks paging itself.
        val scroller = object : RecyclerViewEndlessScrollListener(layoutManager as? LinearLayoutManager) {
            override fun onLoadMore(page: Int) {
                viewModel.fetchNextPage()
            }
        }

        recyclerView?.apply {
            setHasFixedSize(true)
            // Qualified because inside apply a bare adapter would mean the RecyclerView's own
            // property, not the fragment's LetterViewDataAdapter.
            adapter = this@CommentDetailFragment.adapter
            addOnScrollListener(scroller)
        }
        // Reload repeats the initial load for the same message id.
        reloadButton.setOnClickListener(View.OnClickListener {
            viewModel.showComment(messageUuid)
        })
        swipeRefreshLayout?.run {
            setOnRefreshListener(this@CommentDetailFragment)
            setColorSchemeResources(R.color.timeline_green, R.color.timeline_red, R.color.timeline_blue, R.color.timeline_yellow)
        }
        // InProgress shows the refresh spinner, Failure shows only the error layout, and Success
        // shows the list and footer and applies the reply length limit and hint. Other states
        // leave the list and footer as they were.
        viewModel.fetchLetterCommentState.observeNonNull(viewLifecycleOwner) { it ->
            swipeRefreshLayout.isRefreshing = it is Resource.InProgress
            val isError = it is Resource.Failure
            errorLayout.setVisible(isError)
            if (isError) {
                recyclerView.setVisible(false)
                commentFooter.setVisible(false)
            } else if (it is Resource.Success) {
                recyclerView.setVisible(true)
                commentFooter.setVisible(true)
                commentFooter.maxTextCount = it.data.maximumNumberOfReplyTexts
                val hint = it.data.getHintText(requireContext())
                commentFooter.hintText = hint
            }
        }
        viewModel.letterViewDataList.observeNonNull(viewLifecycleOwner) { adapter.setItems(it) }
        // Tells the scroller whether the last page has been reached, so it stops calling
        // onLoadMore.
        viewModel.endPage.observeNonNull(viewLifecycleOwner) {scroller.setEndOfThePage(it)}
        // A failed reply re-enables sending and keeps the typed text; only Success clears the text
        // and scrolls to the first position.
        viewModel.replyState.observeNonNull(viewLifecycleOwner) { it ->
            commentFooter.sendButtonViewActive(it !is Resource.InProgress)
            when(it) {
                is Resource.Success -> {
                    commentFooter.clearComment()
                    recyclerView.scrollToPosition(0)
                }
                else -> Unit
            }
        }
        // Uses plain observe, so every emission shows the snackbar whatever its value.
        viewModel.likeFailed.observe(viewLifecycleOwner, Observer {
            Snackbar.make(view,R.string.letter_network_failed, Snackbar.LENGTH_SHORT).show()
        })

        // The load starts only after all observers are attached.
        viewModel.showComment(messageUuid)
    }


    /**
     * Created with the fragment instance rather than the view, so it lives across view recreation.
     * Most handlers use context?.apply and do nothing once the fragment is detached, while
     * onLikeCountClicked uses requireContext.
     */
    private val adapter = LetterViewDataAdapter(object : LetterViewDataAdapter.LetterViewEventListener {
        override fun onProfileClicked(userId: Long) {
            context?.apply { startActivity(UserTimelineFeedActivity.createIntent(this, userId.toInt())) }
        }

        override fun onImageClicked(url: String) {
            context?.apply { startActivity(ExpansionImageViewPagerActivity.createIntent(this, url)) }
        }

        override fun onVideoClicked(video: Video) {
            context?.apply { startActivity(FincMoviePlayerActivity.createIntent(this, "", "", video.data.normal.url, Screen.LetterComment())) }
        }

        override fun onLikeCountClicked(messageUuid: String) {
            startActivity(LikeUserListActivity.createIntent(requireContext(), messageUuid))
        }

        override fun onLikeButtonClicked(messageUuid: String) {
            viewModel.onLikeButtonClicked(messageUuid)
        }

        override fun onCommentClicked(messageUuid: String) {

        }
    })

    companion object {
        private const val ARG_MESSAGE_UUID = "arg_message_uuid"

        // The id is written under ARG_MESSAGE_UUID, the same key onViewCreated reads back.
        fun newInstance(messageUuid: String): CommentDetailFragment {
            val fragment = CommentDetailFragment()
            val bundle = Bundle()
            bundle.putString(ARG_MESSAGE_UUID, messageUuid)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Triggered by the swipe gesture registered in onViewCreated.
     */
    override fun onRefresh() {
        viewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        // Paired with disconnect in onPause, so the connection is held only while the fragment is
        // resumed.
        viewModel.connect()
    }

    override fun onPause() {
        super.onPause()
        viewModel.disconnect()
    }
}
